package app.ellavio;

/**
 * Holds no state, and its single method needs no instance.
 */
public final class BooleanUtils {
    // Returns the flag unchanged; the second argument is ignored.
    public static final boolean passThrough(boolean value, int marker) {
        return value;
    }
}
