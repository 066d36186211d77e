/*
 * Shares one read-only property reference to the self seat's play history on a RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.selfSeatPlayHistory; it offers get only, so the
 * reference can't be replaced through it.
 */
public final class SelfSeatPlayHistoryProperty extends PropertyReference1Impl {
    public static final SelfSeatPlayHistoryProperty INSTANCE = new SelfSeatPlayHistoryProperty();

    public SelfSeatPlayHistoryProperty() {
        super(RoundTrackingState.class, "selfSeatPlayHistory", "getSelfSeatPlayHistory()Ljava/util/ArrayList;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The getter's ArrayList comes back typed as Object, so callers cast it back.
        return ((RoundTrackingState) obj).getSelfSeatPlayHistory();
    }
}
