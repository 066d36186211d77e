/*
 * Reads and writes RoundTrackingState's boolean initTimingActive flag through a reusable Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.initTimingActive. set needs a Boolean.
 */
public final class InitTimingActiveProperty extends MutablePropertyReference1Impl {
    /**
     * One shared reference, so callers can pass INSTANCE instead of building a new object per use.
     */
    public static final InitTimingActiveProperty INSTANCE = new InitTimingActiveProperty();

    public InitTimingActiveProperty() {
        super(RoundTrackingState.class, "initTimingActive", "getInitTimingActive()Z", 0);
    }

    /**
     * The cast does not convert other types, so a String "true" throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitTimingActive((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Autoboxes the flag to Boolean.
        return ((RoundTrackingState) obj).getInitTimingActive();
    }
}
