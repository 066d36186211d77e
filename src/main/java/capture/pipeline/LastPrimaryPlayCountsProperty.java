/*
 * Reads and writes RoundTrackingState's Map-typed lastPrimaryPlayCounts through a single Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastPrimaryPlayCounts. set casts to a raw Map, so entry
 * types are not checked here.
 */
public final class LastPrimaryPlayCountsProperty extends MutablePropertyReference1Impl {
    /**
     * One shared instance serves every caller, since get and set keep no state of their own.
     */
    public static final LastPrimaryPlayCountsProperty INSTANCE = new LastPrimaryPlayCountsProperty();

    public LastPrimaryPlayCountsProperty() {
        // The descriptor's return type is java.util.Map.
        super(RoundTrackingState.class, "lastPrimaryPlayCounts", "getLastPrimaryPlayCounts()Ljava/util/Map;", 0);
    }

    /**
     * Non-Map input throws ClassCastException, and null reaches the setter unchanged.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastPrimaryPlayCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getLastPrimaryPlayCounts();
    }
}
