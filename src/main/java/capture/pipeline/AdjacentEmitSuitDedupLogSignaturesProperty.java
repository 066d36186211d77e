/*
 * Shared singleton property reference: get casts its argument to RoundTrackingState and returns
 * that object's current map, not a copy made here.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.adjacentEmitSuitDedupLogSignatures; it offers get only,
 * so the reference can't be replaced through it.
 */
public final class AdjacentEmitSuitDedupLogSignaturesProperty extends PropertyReference1Impl {
    public static final AdjacentEmitSuitDedupLogSignaturesProperty INSTANCE = new AdjacentEmitSuitDedupLogSignaturesProperty();

    public AdjacentEmitSuitDedupLogSignaturesProperty() {
        // The name and getter signature given to the superclass describe the property and must
        // stay in step with the getter that get calls.
        super(RoundTrackingState.class, "adjacentEmitSuitDedupLogSignatures", "getAdjacentEmitSuitDedupLogSignatures()Ljava/util/HashMap;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getAdjacentEmitSuitDedupLogSignatures();
    }
}
