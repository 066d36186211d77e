/*
 * Shared singleton property reference: get casts its argument to RoundTrackingState and returns
 * its current deduplicator; any other argument type throws ClassCastException.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.adjacentEmitSuitDeduplicator; it offers get only, so the
 * reference can't be replaced through it.
 */
public final class AdjacentEmitSuitDeduplicatorProperty extends PropertyReference1Impl {
    public static final AdjacentEmitSuitDeduplicatorProperty INSTANCE = new AdjacentEmitSuitDeduplicatorProperty();

    public AdjacentEmitSuitDeduplicatorProperty() {
        // The name and getter signature given to the superclass describe the property and must
        // stay in step with the getter that get calls.
        super(RoundTrackingState.class, "adjacentEmitSuitDeduplicator", "getAdjacentEmitSuitDeduplicator()Lcom/example/card_watch/capture/AdjacentEmitSuitDeduplicator;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getAdjacentEmitSuitDeduplicator();
    }
}
