package app.geometry;

/**
 * The opponent seats whose results the coordinator keys: the primary (top or only) seat, left and
 * right.
 */
public enum HandZone {
    PRIMARY,
    LEFT,
    RIGHT
}
