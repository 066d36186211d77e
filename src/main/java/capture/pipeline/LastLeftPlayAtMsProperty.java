/*
 * Exposes RoundTrackingState's long lastLeftPlayAtMs through a shared Kotlin property reference
 * whose get and set forward to the accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastLeftPlayAtMs. set narrows any Number with longValue.
 */
public final class LastLeftPlayAtMsProperty extends MutablePropertyReference1Impl {
    public static final LastLeftPlayAtMsProperty INSTANCE = new LastLeftPlayAtMsProperty();

    public LastLeftPlayAtMsProperty() {
        // "()J" marks the long getter.
        super(RoundTrackingState.class, "lastLeftPlayAtMs", "getLastLeftPlayAtMs()J", 0);
    }

    /**
     * An Integer 1200 widens to 1200L, and a Double truncates toward zero. Null throws
     * NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastLeftPlayAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the long to Long.
        return ((RoundTrackingState) obj).getLastLeftPlayAtMs();
    }
}
