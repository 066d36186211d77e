/*
 * Exposes the pendingRolePickupSuitLabels map of RoundTrackingState as a mutable Kotlin property
 * reference, with one instance serving every state object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.pendingRolePickupSuitLabels. set casts to a raw Map, so
 * entry types are not checked here.
 */
public final class PendingRolePickupSuitLabelsProperty extends MutablePropertyReference1Impl {
    public static final PendingRolePickupSuitLabelsProperty INSTANCE = new PendingRolePickupSuitLabelsProperty();

    public PendingRolePickupSuitLabelsProperty() {
        // The name and getter signature identify the property, and the getter's declared return
        // type is Map.
        super(RoundTrackingState.class, "pendingRolePickupSuitLabels", "getPendingRolePickupSuitLabels()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPendingRolePickupSuitLabels((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // An obj of the wrong type fails the cast with ClassCastException.
        return ((RoundTrackingState) obj).getPendingRolePickupSuitLabels();
    }
}
