/*
 * Three row counts, each with a key and a label. The two are currently the same lower-case word
 * but are read in different places: the label in observations and traces, the key in the ROI cache
 * key.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;

/**
 * How many rows of cards a recognition read: the opponent runners pick DOUBLE or TRIPLE when the
 * single row overflows. The label is what the observations and debug traces carry as the seat's
 * play style ("single", "double", "triple"); the key goes into the ROI cache key.
 */
public enum RowMode {
    SINGLE("single", "single"),
    DOUBLE("double", "double"),
    TRIPLE("triple", "triple");

    @NotNull
    private final String key;
    @NotNull
    private final String label;

    RowMode(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
