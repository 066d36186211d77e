/*
 * A plain enum of two constants with no fields, constructors or methods of its own.
 */
package app.screen;

/**
 * The two screen interruptions CardWatchCapture warns about. CaptureController's showWarning
 * callback picks the bubble colour from it: red for a black screen, yellow for a screen switch.
 */
public enum InterruptionType {
    BLACK_SCREEN,
    SCREEN_SWITCH
}
