/*
 * Wraps RoundTrackingState's Map-typed noPlayRedealReturnPendingCounts in a Kotlin mutable
 * property reference, passing values unchanged between caller and accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealReturnPendingCounts. set casts to a raw Map,
 * so entry types are not checked here.
 */
public final class NoPlayRedealReturnPendingCountsProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealReturnPendingCountsProperty INSTANCE = new NoPlayRedealReturnPendingCountsProperty();

    public NoPlayRedealReturnPendingCountsProperty() {
        // Owner, name and the Map-returning getter descriptor identify this reference.
        super(RoundTrackingState.class, "noPlayRedealReturnPendingCounts", "getNoPlayRedealReturnPendingCounts()Ljava/util/Map;", 0);
    }

    /**
     * The raw cast checks only that the value is a Map, so mistyped entries fail where they are
     * later read. Null passes, and other types throw ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealReturnPendingCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's Map, with no copy made here.
        return ((RoundTrackingState) obj).getNoPlayRedealReturnPendingCounts();
    }
}
