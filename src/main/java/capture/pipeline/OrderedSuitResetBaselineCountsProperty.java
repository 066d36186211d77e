/*
 * A shared get/set handle onto the orderedSuitResetBaselineCounts map of a RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OrderedSuitResetBaselineCountsProperty extends MutablePropertyReference1Impl {
    /**
     * This single instance carries no per-state data, so any number of states can share it.
     */
    public static final OrderedSuitResetBaselineCountsProperty INSTANCE = new OrderedSuitResetBaselineCountsProperty();

    public OrderedSuitResetBaselineCountsProperty() {
        super(RoundTrackingState.class, "orderedSuitResetBaselineCounts", "getOrderedSuitResetBaselineCounts()Ljava/util/Map;", 0);
    }

    /**
     * The raw Map cast leaves key and value types unchecked here; null passes the cast itself.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOrderedSuitResetBaselineCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState, or ClassCastException is thrown.
        return ((RoundTrackingState) obj).getOrderedSuitResetBaselineCounts();
    }
}
