/*
 * A read-only handle onto a RoundTrackingState's lowerSeatPlayHistory list.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * This class extends PropertyReference1Impl rather than the mutable variant, so the handle has no
 * set.
 */
public final class LowerSeatPlayHistoryProperty extends PropertyReference1Impl {
    public static final LowerSeatPlayHistoryProperty INSTANCE = new LowerSeatPlayHistoryProperty();

    public LowerSeatPlayHistoryProperty() {
        // The descriptor says the getter returns a java.util.ArrayList.
        super(RoundTrackingState.class, "lowerSeatPlayHistory", "getLowerSeatPlayHistory()Ljava/util/ArrayList;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState.
        return ((RoundTrackingState) obj).getLowerSeatPlayHistory();
    }
}
