/*
 * A shared get/set handle onto the opponentSupersetRepairBaselineSide string of a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OpponentSupersetRepairBaselineSideProperty extends MutablePropertyReference1Impl {
    /**
     * The class has no other fields, so one instance serves all state objects.
     */
    public static final OpponentSupersetRepairBaselineSideProperty INSTANCE = new OpponentSupersetRepairBaselineSideProperty();

    public OpponentSupersetRepairBaselineSideProperty() {
        super(RoundTrackingState.class, "opponentSupersetRepairBaselineSide", "getOpponentSupersetRepairBaselineSide()Ljava/lang/String;", 0);
    }

    /**
     * A non-String value throws ClassCastException before the setter runs; null passes the cast
     * itself.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOpponentSupersetRepairBaselineSide((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState, or ClassCastException is thrown.
        return ((RoundTrackingState) obj).getOpponentSupersetRepairBaselineSide();
    }
}
