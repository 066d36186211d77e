/*
 * An enum of four stateless constants; their declaration order fixes ordinal() and compareTo.
 */
package app.capture.recognition;

/**
 * What the opening-reveal delay gate does with a candidate emit: let it through, hold it,
 * drop it, or release the held one.
 */
public enum RevealAction {
    PASS,
    HOLD,
    DISCARD,
    RELEASE
}
