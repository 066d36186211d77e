/*
 * Read and write handle for the preInitHandCounts map of RoundTrackingState, shared as a single
 * unbound Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.preInitHandCounts. set casts to a raw Map, so entry types
 * are not checked here.
 */
public final class PreInitHandCountsProperty extends MutablePropertyReference1Impl {
    public static final PreInitHandCountsProperty INSTANCE = new PreInitHandCountsProperty();

    public PreInitHandCountsProperty() {
        // The getter signature declares a Map return, which matches the raw Map cast in set.
        super(RoundTrackingState.class, "preInitHandCounts", "getPreInitHandCounts()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPreInitHandCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // obj must be a RoundTrackingState, or the cast throws.
        return ((RoundTrackingState) obj).getPreInitHandCounts();
    }
}
