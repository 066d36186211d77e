/*
 * Reads and writes RoundTrackingState's Map-typed lastLeftDetected through a single Kotlin
 * property reference object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastLeftDetected. set casts to a raw Map, so entry types
 * are not checked here.
 */
public final class LastLeftDetectedProperty extends MutablePropertyReference1Impl {
    public static final LastLeftDetectedProperty INSTANCE = new LastLeftDetectedProperty();

    public LastLeftDetectedProperty() {
        // Owner, name and the Map-returning getter descriptor identify this reference.
        super(RoundTrackingState.class, "lastLeftDetected", "getLastLeftDetected()Ljava/util/Map;", 0);
    }

    /**
     * Non-Map input throws ClassCastException, and null passes the cast unchanged.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastLeftDetected((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's Map, with no copy made in this method.
        return ((RoundTrackingState) obj).getLastLeftDetected();
    }
}
