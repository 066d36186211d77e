/*
 * Read and write handle for the orderedSuitResetCandidateSequence list of RoundTrackingState,
 * shared as a single unbound Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.orderedSuitResetCandidateSequence. set casts to a raw
 * List, so element types are not checked here.
 */
public final class OrderedSuitResetCandidateSequenceProperty extends MutablePropertyReference1Impl {
    /**
     * Unbound, so this one object works for every RoundTrackingState; the state is the first
     * argument of get and set.
     */
    public static final OrderedSuitResetCandidateSequenceProperty INSTANCE = new OrderedSuitResetCandidateSequenceProperty();

    public OrderedSuitResetCandidateSequenceProperty() {
        super(RoundTrackingState.class, "orderedSuitResetCandidateSequence", "getOrderedSuitResetCandidateSequence()Ljava/util/List;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOrderedSuitResetCandidateSequence((List) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getOrderedSuitResetCandidateSequence();
    }
}
