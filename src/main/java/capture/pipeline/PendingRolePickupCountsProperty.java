/*
 * Read and write access to the pendingRolePickupCounts map of any RoundTrackingState through one
 * unbound Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.pendingRolePickupCounts. set casts to a raw Map, so entry
 * types are not checked here.
 */
public final class PendingRolePickupCountsProperty extends MutablePropertyReference1Impl {
    /**
     * A shared singleton; the reference carries no receiver, so each get or set names the state
     * object it acts on.
     */
    public static final PendingRolePickupCountsProperty INSTANCE = new PendingRolePickupCountsProperty();

    public PendingRolePickupCountsProperty() {
        super(RoundTrackingState.class, "pendingRolePickupCounts", "getPendingRolePickupCounts()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPendingRolePickupCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getPendingRolePickupCounts();
    }
}
