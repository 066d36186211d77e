/*
 * A shared get/set handle onto a RoundTrackingState's SuitRemainingLedger.
 */
package capture.pipeline;

import app.round.RoundTrackingState;
import app.round.SuitRemainingLedger;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class SelfHandRemainingLedgerProperty extends MutablePropertyReference1Impl {
    /**
     * The class has no other fields, so one instance serves every state object.
     */
    public static final SelfHandRemainingLedgerProperty INSTANCE = new SelfHandRemainingLedgerProperty();

    public SelfHandRemainingLedgerProperty() {
        super(RoundTrackingState.class, "selfHandRemainingLedger", "getSelfHandRemainingLedger()Lcom/example/card_watch/capture/round/SuitRemainingLedger;", 0);
    }

    /**
     * A value that isn't a SuitRemainingLedger throws ClassCastException before the setter runs;
     * null passes the cast itself.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setSelfHandRemainingLedger((SuitRemainingLedger) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState, or ClassCastException is thrown.
        return ((RoundTrackingState) obj).getSelfHandRemainingLedger();
    }
}
