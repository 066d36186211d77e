/*
 * Shares one read/write property reference to the suit-remaining ledger held by a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;
import app.round.SuitRemainingLedger;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.suitRemainingLedger.
 */
public final class SuitRemainingLedgerProperty extends MutablePropertyReference1Impl {
    public static final SuitRemainingLedgerProperty INSTANCE = new SuitRemainingLedgerProperty();

    public SuitRemainingLedgerProperty() {
        super(RoundTrackingState.class, "suitRemainingLedger", "getSuitRemainingLedger()Lcom/example/card_watch/capture/round/SuitRemainingLedger;", 0);
    }

    /**
     * The value is cast to SuitRemainingLedger before it reaches the setter; any other type throws
     * ClassCastException, while null passes the cast.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setSuitRemainingLedger((SuitRemainingLedger) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returned as Object, so callers cast it back.
        return ((RoundTrackingState) obj).getSuitRemainingLedger();
    }
}
