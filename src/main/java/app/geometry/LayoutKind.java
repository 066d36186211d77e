package app.geometry;

/**
 * The row layout found in an opponent's card area.
 */
public enum LayoutKind {
    NONE,
    SINGLE_ROW,
    DOUBLE_ROW
}
