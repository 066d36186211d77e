package app.debug;

/**
 * What the true-visual display saw in one region on one frame: cards (SEEN), nothing (EMPTY), or
 * no look at all because recognition skipped the region (SKIPPED).
 */
public enum TrueVisualState {
    SEEN,
    EMPTY,
    SKIPPED
}
