package app.geometry;

import org.jetbrains.annotations.NotNull;

/* compiled from: CardSuit.kt */
public enum MatchState {
    EXACT("exact"),
    COLOR_ONLY("color_only"),
    JOKER("joker"),
    UNKNOWN("unknown");

    @NotNull
    private final String label;

    MatchState(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
