package app.ellavio;

/**
 * What separates the current emit from the position's previous one: nothing, a semantic boundary
 * (a new hand epoch), or a frame in which the self-play area was verified clear.
 */
public enum BoundaryKind {
    NONE,
    SEMANTIC,
    VERIFIED_VISUAL_CLEAR
}
