/*
 * Shares one read-only property reference to the upper seat's play history list on a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.upperSeatPlayHistory; it offers get only, so the
 * reference can't be replaced through it.
 */
public final class UpperSeatPlayHistoryProperty extends PropertyReference1Impl {
    /**
     * One instance serves every state, since the receiver is passed to get rather than stored.
     */
    public static final UpperSeatPlayHistoryProperty INSTANCE = new UpperSeatPlayHistoryProperty();

    public UpperSeatPlayHistoryProperty() {
        super(RoundTrackingState.class, "upperSeatPlayHistory", "getUpperSeatPlayHistory()Ljava/util/ArrayList;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getUpperSeatPlayHistory();
    }
}
