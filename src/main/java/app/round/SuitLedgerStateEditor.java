/*
 * Holds a RoundTrackingState and replaces its full suit ledger on each debit. debitCards turns
 * played cards into a SuitLedgerDebit, and debit reads the current ledger, measures the excess
 * against it, then stores the debited ledger back. getLedger reads the same field, so it always
 * reflects the latest debit.
 */
package app.round;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Debits and restores the round's suit ledger (RoundTrackingState's full suit ledger). Like the
 * other editors of RoundReducer it works on the shared state it was given.
 */
public final class SuitLedgerStateEditor {
    @NotNull
    public final RoundTrackingState state;

    public SuitLedgerStateEditor(@NotNull RoundTrackingState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @NotNull
    public final SuitRemainingLedger getLedger() {
        return this.state.getFullSuitLedger();
    }

    /**
     * Takes the played cards out of the suit ledger and returns the keys asked beyond what was
     * left (empty when the play fits). The ledger is debited either way, never below 0.
     */
    @NotNull
    public final List<SuitLedgerExcess> debitCards(@NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        return debit(SuitRemainingLedger.Companion.debitOf(cards));
    }

    @NotNull
    public final List<SuitLedgerExcess> debit(@NotNull SuitLedgerDebit debit) {
        Intrinsics.checkNotNullParameter(debit, "debit");
        SuitRemainingLedger ledger = this.state.getFullSuitLedger();
        // Excess is measured before debiting. If it were measured after, a play that exactly
        // empties a key, say 2 asked of 2 left, would be reported as excess.
        List<SuitLedgerExcess> excess = ledger.excessOf(debit);
        this.state.setFullSuitLedger(ledger.debit(debit));
        return excess;
    }
}
