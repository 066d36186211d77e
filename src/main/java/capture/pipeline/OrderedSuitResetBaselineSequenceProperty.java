/*
 * Provides read and write access to the list field orderedSuitResetBaselineSequence of any
 * RoundTrackingState through a single unbound Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.orderedSuitResetBaselineSequence. set casts to a raw List,
 * so element types are not checked here.
 */
public final class OrderedSuitResetBaselineSequenceProperty extends MutablePropertyReference1Impl {
    public static final OrderedSuitResetBaselineSequenceProperty INSTANCE = new OrderedSuitResetBaselineSequenceProperty();

    public OrderedSuitResetBaselineSequenceProperty() {
        super(RoundTrackingState.class, "orderedSuitResetBaselineSequence", "getOrderedSuitResetBaselineSequence()Ljava/util/List;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOrderedSuitResetBaselineSequence((List) obj2);
    }

    @Override
    public Object get(Object obj) {
        // get returns the getter's List typed as Object, so callers cast it back.
        return ((RoundTrackingState) obj).getOrderedSuitResetBaselineSequence();
    }
}
