/*
 * A plain enum of three constants with no fields; bubbleColor maps RED and YELLOW directly and
 * every other constant to blue.
 */
package capture.overlay;

/**
 * Colour of the overlay's message bubble: RED for the black-screen warning, YELLOW for the
 * screen-switch prompt, BLUE for status and membership notices. CaptureOverlayController picks the
 * bubble's background from it.
 */
public enum BubbleStyle {
    RED,
    YELLOW,
    BLUE;
}
