/*
 * Wraps RoundTrackingState's int handResetFallbackStreak in a Kotlin mutable property reference,
 * so code can read and write it through one object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.handResetFallbackStreak. set narrows any Number with
 * intValue.
 */
public final class HandResetFallbackStreakProperty extends MutablePropertyReference1Impl {
    public static final HandResetFallbackStreakProperty INSTANCE = new HandResetFallbackStreakProperty();

    /**
     * The "()I" descriptor says the getter returns int, and it must agree with the real property's
     * name.
     */
    public HandResetFallbackStreakProperty() {
        super(RoundTrackingState.class, "handResetFallbackStreak", "getHandResetFallbackStreak()I", 0);
    }

    /**
     * Fractional input truncates toward zero, so a Double 2.9 stores 2. Non-Number input throws
     * ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setHandResetFallbackStreak(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the int to Integer.
        return ((RoundTrackingState) obj).getHandResetFallbackStreak();
    }
}
