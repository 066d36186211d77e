package app.geometry;

import org.jetbrains.annotations.NotNull;

/* compiled from: CardSuit.kt */
public enum CardSuit {
    SPADE("spade", CardColor.BLACK),
    HEART("heart", CardColor.RED),
    CLUB("club", CardColor.BLACK),
    DIAMOND("diamond", CardColor.RED);

    @NotNull
    private final String label;
    @NotNull
    private final CardColor color;

    CardSuit(String label, CardColor color) {
        this.label = label;
        this.color = color;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final CardColor getColor() {
        return this.color;
    }
}
