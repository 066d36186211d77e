/*
 * Gives generic code get and set access to the millisecond timestamp noPlayRedealStripStartedAtMs
 * of any RoundTrackingState through one unbound property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealStripStartedAtMs. set narrows any Number with
 * longValue.
 */
public final class NoPlayRedealStripStartedAtMsProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealStripStartedAtMsProperty INSTANCE = new NoPlayRedealStripStartedAtMsProperty();

    public NoPlayRedealStripStartedAtMsProperty() {
        super(RoundTrackingState.class, "noPlayRedealStripStartedAtMs", "getNoPlayRedealStripStartedAtMs()J", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealStripStartedAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getNoPlayRedealStripStartedAtMs();
    }
}
