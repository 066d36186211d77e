/*
 * A shared get/set handle onto a RoundTrackingState's int leftOpponentEmptyStreak counter.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class LeftOpponentEmptyStreakProperty extends MutablePropertyReference1Impl {
    public static final LeftOpponentEmptyStreakProperty INSTANCE = new LeftOpponentEmptyStreakProperty();

    public LeftOpponentEmptyStreakProperty() {
        super(RoundTrackingState.class, "leftOpponentEmptyStreak", "getLeftOpponentEmptyStreak()I", 0);
    }

    /**
     * Any Number is narrowed via intValue, so 4L stores 4. Null throws NullPointerException and a
     * non-Number throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLeftOpponentEmptyStreak(((Number)obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getLeftOpponentEmptyStreak();
    }
}
