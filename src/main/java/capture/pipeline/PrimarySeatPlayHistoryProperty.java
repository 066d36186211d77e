/*
 * A read-only Kotlin property reference to the primarySeatPlayHistory list of a
 * RoundTrackingState, with one instance for every state object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.primarySeatPlayHistory; it offers get only, so the
 * reference can't be replaced through it.
 */
public final class PrimarySeatPlayHistoryProperty extends PropertyReference1Impl {
    public static final PrimarySeatPlayHistoryProperty INSTANCE = new PrimarySeatPlayHistoryProperty();

    public PrimarySeatPlayHistoryProperty() {
        // The signature declares ArrayList as the getter's return type, so get yields that list
        // object for callers to cast back.
        super(RoundTrackingState.class, "primarySeatPlayHistory", "getPrimarySeatPlayHistory()Ljava/util/ArrayList;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getPrimarySeatPlayHistory();
    }
}
