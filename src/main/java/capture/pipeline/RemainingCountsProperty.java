/*
 * Exposes one RoundTrackingState value as a Kotlin property reference, so code can read it from
 * any state instance through a single shared handle.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for the round's remaining counts, which RoundTrackingState keeps in
 * fullDeckCounts (the map the committers debit); its getRemainingCounts reads another field.
 */
public final class RemainingCountsProperty extends PropertyReference1Impl {
    public static final RemainingCountsProperty INSTANCE = new RemainingCountsProperty();

    public RemainingCountsProperty() {
        super(RoundTrackingState.class, "remainingCounts", "getRemainingCounts()Ljava/util/Map;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The cast throws ClassCastException when obj is not a RoundTrackingState.
        return ((RoundTrackingState) obj).getFullDeckCounts();
    }
}
