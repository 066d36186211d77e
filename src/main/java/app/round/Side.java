/*
 * A plain two-value tag with no fields or behaviour of its own.
 */
package app.round;

/**
 * Whose cards a remaining-count debit or restore concerns (RecognitionScene.RemainingDebited and
 * RemainingRestored): the user's own (SELF) or an opponent's.
 */
public enum Side {
    OPPONENT,
    SELF
}
