package app.geometry;

import org.jetbrains.annotations.NotNull;

/**
 * The recognition backend named in traces and lifecycle events under "backend"; GENERAL goes with
 * the "general_model" label.
 */
public enum Backend {
    V3("v3"),
    GENERAL("general");

    @NotNull
    private final String id;

    Backend(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getWireName() {
        return this.id;
    }

    @NotNull
    public final String getValue() {
        return this.id;
    }
}
