/*
 * Reads and writes RoundTrackingState's long lastNoPlayRedealResetAtMs through one shared Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastNoPlayRedealResetAtMs. set narrows any Number with
 * longValue.
 */
public final class LastNoPlayRedealResetAtMsProperty extends MutablePropertyReference1Impl {
    public static final LastNoPlayRedealResetAtMsProperty INSTANCE = new LastNoPlayRedealResetAtMsProperty();

    public LastNoPlayRedealResetAtMsProperty() {
        // The descriptor ending in J matches the long getter. Name and descriptor must agree with
        // the real property.
        super(RoundTrackingState.class, "lastNoPlayRedealResetAtMs", "getLastNoPlayRedealResetAtMs()J", 0);
    }

    /**
     * longValue narrows fractional input, so Double 3000.6 stores 3000, while Integer 3000 widens
     * exactly. Null throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastNoPlayRedealResetAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the long as Long.
        return ((RoundTrackingState) obj).getLastNoPlayRedealResetAtMs();
    }
}
