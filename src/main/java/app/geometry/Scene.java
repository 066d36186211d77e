package app.geometry;

/**
 * The screen area a recognition pass reads: the own hand, an opponent's played-card row (left,
 * top, right), or the self-play row.
 */
public enum Scene {
    HAND,
    LEFT,
    TOP,
    RIGHT,
    SELF_PLAY
}
