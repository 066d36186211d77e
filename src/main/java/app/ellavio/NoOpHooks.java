/*
 * Provides one static method that takes no arguments and does nothing.
 */
package app.ellavio;

public final class NoOpHooks {
    public static void noOp() {
    }
}
