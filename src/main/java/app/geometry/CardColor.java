package app.geometry;

import org.jetbrains.annotations.NotNull;

/* compiled from: CardSuit.kt */
public enum CardColor {
    RED("red"),
    BLACK("black");

    @NotNull
    private final String label;

    CardColor(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
