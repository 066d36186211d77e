/*
 * Gives get and set access to RoundTrackingState's Map-typed lastInitHandCounts through a shared
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastInitHandCounts. set casts to a raw Map, so entry types
 * are not checked here.
 */
public final class LastInitHandCountsProperty extends MutablePropertyReference1Impl {
    public static final LastInitHandCountsProperty INSTANCE = new LastInitHandCountsProperty();

    public LastInitHandCountsProperty() {
        // The getter descriptor returns java.util.Map.
        super(RoundTrackingState.class, "lastInitHandCounts", "getLastInitHandCounts()Ljava/util/Map;", 0);
    }

    /**
     * Because the cast is raw, a Map with the wrong key or value types is accepted here and fails
     * only where entries are read. Null passes, and other types throw ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastInitHandCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getLastInitHandCounts();
    }
}
