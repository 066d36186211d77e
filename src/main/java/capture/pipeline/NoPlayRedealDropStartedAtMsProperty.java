/*
 * Exposes RoundTrackingState's long noPlayRedealDropStartedAtMs through a shared Kotlin property
 * reference that forwards get and set to the accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealDropStartedAtMs. set narrows any Number with
 * longValue.
 */
public final class NoPlayRedealDropStartedAtMsProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealDropStartedAtMsProperty INSTANCE = new NoPlayRedealDropStartedAtMsProperty();

    public NoPlayRedealDropStartedAtMsProperty() {
        // The descriptor ending in J marks the long getter. Name and descriptor must match the
        // real property.
        super(RoundTrackingState.class, "noPlayRedealDropStartedAtMs", "getNoPlayRedealDropStartedAtMs()J", 0);
    }

    /**
     * longValue accepts any Number, e.g. Integer 60 becomes 60L and Double 60.9 becomes 60. Null
     * throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealDropStartedAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the long as Long.
        return ((RoundTrackingState) obj).getNoPlayRedealDropStartedAtMs();
    }
}
