/*
 * Wraps RoundTrackingState's long initTimingLastHeartbeatAtMs in a Kotlin mutable property
 * reference whose get and set delegate straight to the public accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.initTimingLastHeartbeatAtMs. set narrows any Number with
 * longValue.
 */
public final class InitTimingLastHeartbeatAtMsProperty extends MutablePropertyReference1Impl {
    public static final InitTimingLastHeartbeatAtMsProperty INSTANCE = new InitTimingLastHeartbeatAtMsProperty();

    public InitTimingLastHeartbeatAtMsProperty() {
        // The descriptor names the long-returning getter. It and the property name are what this
        // reference reports about the member, so both must match the real one.
        super(RoundTrackingState.class, "initTimingLastHeartbeatAtMs", "getInitTimingLastHeartbeatAtMs()J", 0);
    }

    /**
     * A Float 99.9f truncates to 99 under longValue. Null throws NullPointerException before the
     * setter runs.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitTimingLastHeartbeatAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getInitTimingLastHeartbeatAtMs();
    }
}
