/*
 * Exposes RoundTrackingState's long initTimingAdaptiveReadyAtMs as a Kotlin mutable property
 * reference, so it can be read and written without naming the getter and setter.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.initTimingAdaptiveReadyAtMs. set narrows any Number with
 * longValue.
 */
public final class InitTimingAdaptiveReadyAtMsProperty extends MutablePropertyReference1Impl {
    public static final InitTimingAdaptiveReadyAtMsProperty INSTANCE = new InitTimingAdaptiveReadyAtMsProperty();

    public InitTimingAdaptiveReadyAtMsProperty() {
        // "()J" marks a long-returning getter. Owner, name and descriptor must agree with the real
        // property.
        super(RoundTrackingState.class, "initTimingAdaptiveReadyAtMs", "getInitTimingAdaptiveReadyAtMs()J", 0);
    }

    /**
     * Any Number works: an Integer 5000 widens to 5000L, and a Double 1500.7 truncates to 1500.
     * Null throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitTimingAdaptiveReadyAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getInitTimingAdaptiveReadyAtMs();
    }
}
