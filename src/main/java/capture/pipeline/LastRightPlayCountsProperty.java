/*
 * A shared get/set handle onto the lastRightPlayCounts map of a RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class LastRightPlayCountsProperty extends MutablePropertyReference1Impl {
    /**
     * This is the only instance the class declares, and it carries no per-state data.
     */
    public static final LastRightPlayCountsProperty INSTANCE = new LastRightPlayCountsProperty();

    public LastRightPlayCountsProperty() {
        super(RoundTrackingState.class, "lastRightPlayCounts", "getLastRightPlayCounts()Ljava/util/Map;", 0);
    }

    /**
     * The raw Map cast leaves key and value types unchecked; a non-Map throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastRightPlayCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState.
        return ((RoundTrackingState) obj).getLastRightPlayCounts();
    }
}
