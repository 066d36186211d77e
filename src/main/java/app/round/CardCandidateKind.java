/*
 * SuitRemainingLedger.debitOf reads this value to decide which ledger tables a played card is
 * taken from.
 */
package app.round;

/**
 * How precisely a card was identified: EXACT knows rank and suit, COLOR rank and suit colour only,
 * RANK the rank alone.
 */
public enum CardCandidateKind {
    EXACT,
    COLOR,
    RANK
}
