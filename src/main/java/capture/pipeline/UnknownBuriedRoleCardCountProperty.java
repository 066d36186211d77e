/*
 * Shares one read/write property reference to RoundTrackingState's unknown buried role card count,
 * with the state passed as the receiver on each call.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.unknownBuriedRoleCardCount. set narrows any Number with
 * intValue.
 */
public final class UnknownBuriedRoleCardCountProperty extends MutablePropertyReference1Impl {
    public static final UnknownBuriedRoleCardCountProperty INSTANCE = new UnknownBuriedRoleCardCountProperty();

    public UnknownBuriedRoleCardCountProperty() {
        super(RoundTrackingState.class, "unknownBuriedRoleCardCount", "getUnknownBuriedRoleCardCount()I", 0);
    }

    /**
     * A Short 2 or a Long 2 is stored as int 2, and a null value throws NullPointerException at
     * intValue.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setUnknownBuriedRoleCardCount(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is boxed to Integer on return.
        return ((RoundTrackingState) obj).getUnknownBuriedRoleCardCount();
    }
}
