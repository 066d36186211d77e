package app.ellavio;

/**
 * What the self-play emit guards decide for a candidate emit: let it through, hold it for another
 * frame, or drop it.
 */
public enum EmitAction {
    ACCEPT,
    HOLD,
    REJECT
}
