/*
 * Gives get and set access to RoundTrackingState's long lastRightPlayAtMs through a shared Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastRightPlayAtMs. set narrows any Number with longValue.
 */
public final class LastRightPlayAtMsProperty extends MutablePropertyReference1Impl {
    public static final LastRightPlayAtMsProperty INSTANCE = new LastRightPlayAtMsProperty();

    public LastRightPlayAtMsProperty() {
        // "()J" marks the long getter.
        super(RoundTrackingState.class, "lastRightPlayAtMs", "getLastRightPlayAtMs()J", 0);
    }

    /**
     * Integer 800 widens to 800L, and Double 800.5 truncates to 800. Null throws
     * NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastRightPlayAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes to Long.
        return ((RoundTrackingState) obj).getLastRightPlayAtMs();
    }
}
