package app.game;

/**
 * How a profile starts and ends rounds: GENERAL_ROUND_ORCHESTRATOR lets the round orchestrator
 * track rounds on its own (catalog rules.autoRound true), STUB_NO_OP leaves that off.
 */
public enum AutoRoundStrategy {
    GENERAL_ROUND_ORCHESTRATOR,
    STUB_NO_OP
}
