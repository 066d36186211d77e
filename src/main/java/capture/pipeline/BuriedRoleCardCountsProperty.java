/*
 * Wraps the buriedRoleCardCounts map of a RoundTrackingState as a Kotlin property reference, so
 * code can read and replace that map on any instance through untyped get and set.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.buriedRoleCardCounts. set casts to a raw Map, so entry
 * types are not checked here.
 */
public final class BuriedRoleCardCountsProperty extends MutablePropertyReference1Impl {
    /**
     * One shared handle; it keeps no per-object state.
     */
    public static final BuriedRoleCardCountsProperty INSTANCE = new BuriedRoleCardCountsProperty();

    public BuriedRoleCardCountsProperty() {
        // The descriptor names the getter with return type java.util.Map, so the reference reports
        // a map-typed property.
        super(RoundTrackingState.class, "buriedRoleCardCounts", "getBuriedRoleCardCounts()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setBuriedRoleCardCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getBuriedRoleCardCounts();
    }
}
