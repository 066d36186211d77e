/*
 * Lets generic code get and set the orderedSuitResetCandidateCounts map of a RoundTrackingState,
 * with one shared reference serving every state object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.orderedSuitResetCandidateCounts. set casts to a raw Map,
 * so entry types are not checked here.
 */
public final class OrderedSuitResetCandidateCountsProperty extends MutablePropertyReference1Impl {
    public static final OrderedSuitResetCandidateCountsProperty INSTANCE = new OrderedSuitResetCandidateCountsProperty();

    public OrderedSuitResetCandidateCountsProperty() {
        // The owner class, property name and getter signature identify the member this reference
        // stands for.
        super(RoundTrackingState.class, "orderedSuitResetCandidateCounts", "getOrderedSuitResetCandidateCounts()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOrderedSuitResetCandidateCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getOrderedSuitResetCandidateCounts();
    }
}
