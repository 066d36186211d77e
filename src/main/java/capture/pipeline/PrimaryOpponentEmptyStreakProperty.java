/*
 * Read and write access to the integer streak primaryOpponentEmptyStreak of any RoundTrackingState
 * through one shared Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.primaryOpponentEmptyStreak. set narrows any Number with
 * intValue.
 */
public final class PrimaryOpponentEmptyStreakProperty extends MutablePropertyReference1Impl {
    public static final PrimaryOpponentEmptyStreakProperty INSTANCE = new PrimaryOpponentEmptyStreakProperty();

    public PrimaryOpponentEmptyStreakProperty() {
        super(RoundTrackingState.class, "primaryOpponentEmptyStreak", "getPrimaryOpponentEmptyStreak()I", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPrimaryOpponentEmptyStreak(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The value is returned boxed as an Integer.
        return ((RoundTrackingState) obj).getPrimaryOpponentEmptyStreak();
    }
}
