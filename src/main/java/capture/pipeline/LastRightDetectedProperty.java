/*
 * Exposes RoundTrackingState's Map-typed lastRightDetected as a Kotlin mutable property reference,
 * with get and set forwarding to the accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastRightDetected. set casts to a raw Map, so entry types
 * are not checked here.
 */
public final class LastRightDetectedProperty extends MutablePropertyReference1Impl {
    public static final LastRightDetectedProperty INSTANCE = new LastRightDetectedProperty();

    public LastRightDetectedProperty() {
        // The getter descriptor returns java.util.Map.
        super(RoundTrackingState.class, "lastRightDetected", "getLastRightDetected()Ljava/util/Map;", 0);
    }

    /**
     * The raw cast accepts any Map, whatever its entry types. Null passes, and other types throw
     * ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastRightDetected((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's Map directly.
        return ((RoundTrackingState) obj).getLastRightDetected();
    }
}
