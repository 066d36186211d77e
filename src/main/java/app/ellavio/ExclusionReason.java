package app.ellavio;

/**
 * Why the cheap self-play gate ran or skipped full recognition on a frame (CheapGateDecision), in
 * DecisionFallbackPolicy's priority order.
 */
public enum ExclusionReason {
    FINAL_HAND_FALLBACK,
    ACTIVE_WINDOW,
    PROBE,
    CHEAP_EMPTY_SKIP,
    ACTIVE_OR_UNCERTAIN
}
