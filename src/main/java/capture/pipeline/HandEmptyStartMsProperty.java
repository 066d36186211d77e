/*
 * Lets handEmptyStartMs be read and written through a reflective property reference, boxing the
 * long on get and unboxing it on set.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.handEmptyStartMs. set narrows any Number with longValue.
 */
public final class HandEmptyStartMsProperty extends MutablePropertyReference1Impl {
    public static final HandEmptyStartMsProperty INSTANCE = new HandEmptyStartMsProperty();

    public HandEmptyStartMsProperty() {
        // "getHandEmptyStartMs()J" is the JVM getter signature; J marks a long return.
        super(RoundTrackingState.class, "handEmptyStartMs", "getHandEmptyStartMs()J", 0);
    }

    /**
     * A value that is not a Number throws ClassCastException; a Double of 3.9 would be stored as
     * 3.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setHandEmptyStartMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getHandEmptyStartMs();
    }
}
