/*
 * Exposes one int field of RoundTrackingState as a reusable Kotlin property reference, with reads
 * and writes going through its public getter and setter.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.handResetFallbackMissFrames. set narrows any Number with
 * intValue.
 */
public final class HandResetFallbackMissFramesProperty extends MutablePropertyReference1Impl {
    public static final HandResetFallbackMissFramesProperty INSTANCE = new HandResetFallbackMissFramesProperty();

    /**
     * The "()I" descriptor marks an int-returning getter. Owner, name and descriptor together
     * identify this reference when references are compared.
     */
    public HandResetFallbackMissFramesProperty() {
        super(RoundTrackingState.class, "handResetFallbackMissFrames", "getHandResetFallbackMissFrames()I", 0);
    }

    /**
     * A null value throws NullPointerException at intValue. A Long 4294967297 narrows to 1, since
     * only the low 32 bits are kept.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setHandResetFallbackMissFrames(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int result is autoboxed to Integer to fit the Object return.
        return ((RoundTrackingState) obj).getHandResetFallbackMissFrames();
    }
}
