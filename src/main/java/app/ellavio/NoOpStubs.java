/*
 * Offers a single static method with no arguments and an empty body.
 */
package app.ellavio;

public final class NoOpStubs {
    public static void noOp() {
    }
}
