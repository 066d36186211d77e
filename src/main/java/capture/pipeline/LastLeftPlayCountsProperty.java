/*
 * Wraps RoundTrackingState's Map-typed lastLeftPlayCounts in a Kotlin mutable property reference,
 * with get and set forwarding to its accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastLeftPlayCounts. set casts to a raw Map, so entry types
 * are not checked here.
 */
public final class LastLeftPlayCountsProperty extends MutablePropertyReference1Impl {
    public static final LastLeftPlayCountsProperty INSTANCE = new LastLeftPlayCountsProperty();

    public LastLeftPlayCountsProperty() {
        // The getter descriptor returns java.util.Map.
        super(RoundTrackingState.class, "lastLeftPlayCounts", "getLastLeftPlayCounts()Ljava/util/Map;", 0);
    }

    /**
     * Non-Map values throw ClassCastException, and null passes the cast to the setter.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastLeftPlayCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the map from the getter, not a copy made here.
        return ((RoundTrackingState) obj).getLastLeftPlayCounts();
    }
}
