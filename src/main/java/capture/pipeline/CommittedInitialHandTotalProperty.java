/*
 * Lets code read and write a RoundTrackingState's committed initial hand total through a Kotlin
 * mutable property reference, shared as one INSTANCE.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.committedInitialHandTotal. set narrows any Number with
 * intValue.
 */
public final class CommittedInitialHandTotalProperty extends MutablePropertyReference1Impl {
    public static final CommittedInitialHandTotalProperty INSTANCE = new CommittedInitialHandTotalProperty();

    public CommittedInitialHandTotalProperty() {
        super(RoundTrackingState.class, "committedInitialHandTotal", "getCommittedInitialHandTotal()I", 0);
    }

    /**
     * A null value throws NullPointerException at intValue. A fractional Number loses its
     * fraction, so 3.9 is stored as 3.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setCommittedInitialHandTotal(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getCommittedInitialHandTotal();
    }
}
