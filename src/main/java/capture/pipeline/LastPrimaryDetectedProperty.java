/*
 * Exposes RoundTrackingState's Map-typed lastPrimaryDetected through a reusable Kotlin property
 * reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastPrimaryDetected. set casts to a raw Map, so entry
 * types are not checked here.
 */
public final class LastPrimaryDetectedProperty extends MutablePropertyReference1Impl {
    public static final LastPrimaryDetectedProperty INSTANCE = new LastPrimaryDetectedProperty();

    public LastPrimaryDetectedProperty() {
        // Owner, name and the Map-returning descriptor identify this reference.
        super(RoundTrackingState.class, "lastPrimaryDetected", "getLastPrimaryDetected()Ljava/util/Map;", 0);
    }

    /**
     * Entry types are unchecked, so mistyped entries fail only where they are read. Null passes
     * the cast, and a non-Map throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastPrimaryDetected((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's Map directly.
        return ((RoundTrackingState) obj).getLastPrimaryDetected();
    }
}
