package app.ellavio;

/**
 * What the cheap white-pixel sample says about the self-play area: confidently empty, or active
 * (or too unclear to tell).
 */
public enum ActivityState {
    CONFIDENT_EMPTY,
    ACTIVE_OR_UNCERTAIN
}
