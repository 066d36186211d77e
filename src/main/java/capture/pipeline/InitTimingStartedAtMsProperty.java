/*
 * Gives one reusable object that reads and writes RoundTrackingState's long initTimingStartedAtMs.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.initTimingStartedAtMs. set narrows any Number with
 * longValue.
 */
public final class InitTimingStartedAtMsProperty extends MutablePropertyReference1Impl {
    public static final InitTimingStartedAtMsProperty INSTANCE = new InitTimingStartedAtMsProperty();

    public InitTimingStartedAtMsProperty() {
        // Owner class, name and the "()J" getter descriptor fix this reference's identity. The
        // last argument is passed as 0.
        super(RoundTrackingState.class, "initTimingStartedAtMs", "getInitTimingStartedAtMs()J", 0);
    }

    /**
     * Any Number subtype is accepted, so a Short 7 stores 7L. Non-Number input throws
     * ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitTimingStartedAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the long to Long.
        return ((RoundTrackingState) obj).getInitTimingStartedAtMs();
    }
}
