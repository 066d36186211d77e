/*
 * Provides get and set access to RoundTrackingState's long initTimingFirstHandAtMs through one
 * shared Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.initTimingFirstHandAtMs. set narrows any Number with
 * longValue.
 */
public final class InitTimingFirstHandAtMsProperty extends MutablePropertyReference1Impl {
    public static final InitTimingFirstHandAtMsProperty INSTANCE = new InitTimingFirstHandAtMsProperty();

    /**
     * Passes the owner class, the property name and a JVM getter descriptor ending in J, meaning
     * long.
     */
    public InitTimingFirstHandAtMsProperty() {
        super(RoundTrackingState.class, "initTimingFirstHandAtMs", "getInitTimingFirstHandAtMs()J", 0);
    }

    /**
     * longValue keeps integral values exactly, so Integer 42 stores 42L. A value that is not a
     * Number throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitTimingFirstHandAtMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Returns the long boxed as a Long.
        return ((RoundTrackingState) obj).getInitTimingFirstHandAtMs();
    }
}
