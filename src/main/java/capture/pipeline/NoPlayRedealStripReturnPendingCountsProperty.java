/*
 * Exposes one map-valued field of RoundTrackingState as a Kotlin mutable property reference, so
 * code that takes a KMutableProperty1 can read and write it on any state object passed in.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealStripReturnPendingCounts. set casts to a raw
 * Map, so entry types are not checked here.
 */
public final class NoPlayRedealStripReturnPendingCountsProperty extends MutablePropertyReference1Impl {
    /**
     * One shared instance is enough because the reference is unbound: the state object arrives as
     * the argument of each get or set call.
     */
    public static final NoPlayRedealStripReturnPendingCountsProperty INSTANCE = new NoPlayRedealStripReturnPendingCountsProperty();

    public NoPlayRedealStripReturnPendingCountsProperty() {
        super(RoundTrackingState.class, "noPlayRedealStripReturnPendingCounts", "getNoPlayRedealStripReturnPendingCounts()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealStripReturnPendingCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getNoPlayRedealStripReturnPendingCounts();
    }
}
