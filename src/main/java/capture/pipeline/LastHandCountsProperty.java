/*
 * Gives get and set access to RoundTrackingState's Map-typed lastHandCounts through one shared
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastHandCounts. set casts to a raw Map, so entry types are
 * not checked here.
 */
public final class LastHandCountsProperty extends MutablePropertyReference1Impl {
    public static final LastHandCountsProperty INSTANCE = new LastHandCountsProperty();

    public LastHandCountsProperty() {
        // The getter descriptor returns java.util.Map.
        super(RoundTrackingState.class, "lastHandCounts", "getLastHandCounts()Ljava/util/Map;", 0);
    }

    /**
     * Entry types are unchecked, so a map of mismatched types is stored and fails only where its
     * entries are used. Non-Map input throws ClassCastException, and null passes.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastHandCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getLastHandCounts();
    }
}
