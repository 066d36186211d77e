/*
 * Lets callers read and update the right opponent's empty streak on a RoundTrackingState through
 * one shared mutable property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.rightOpponentEmptyStreak. set narrows any Number with
 * intValue.
 */
public final class RightOpponentEmptyStreakProperty extends MutablePropertyReference1Impl {
    public static final RightOpponentEmptyStreakProperty INSTANCE = new RightOpponentEmptyStreakProperty();

    public RightOpponentEmptyStreakProperty() {
        super(RoundTrackingState.class, "rightOpponentEmptyStreak", "getRightOpponentEmptyStreak()I", 0);
    }

    /**
     * Any Number is accepted: a Long 3 is stored as int 3, and a null value throws
     * NullPointerException at intValue.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setRightOpponentEmptyStreak(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int comes back boxed as an Integer.
        return ((RoundTrackingState) obj).getRightOpponentEmptyStreak();
    }
}
