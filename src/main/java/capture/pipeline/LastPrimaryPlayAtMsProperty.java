/*
 * Gives get and set access to RoundTrackingState's long lastPrimaryPlayAtMs through a shared
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastPrimaryPlayAtMs. set narrows any Number with
 * longValue.
 */
public final class LastPrimaryPlayAtMsProperty extends MutablePropertyReference1Impl {
    public static final LastPrimaryPlayAtMsProperty INSTANCE = new LastPrimaryPlayAtMsProperty();

    public LastPrimaryPlayAtMsProperty() {
        // The "()J" descriptor marks a long getter.
        super(RoundTrackingState.class, "lastPrimaryPlayAtMs", "getLastPrimaryPlayAtMs()J", 0);
    }

    /**
     * Any Number is accepted: Short 10 stores 10L, and Float 10.8f stores 10. Null throws
     * NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastPrimaryPlayAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the long to Long.
        return ((RoundTrackingState) obj).getLastPrimaryPlayAtMs();
    }
}
