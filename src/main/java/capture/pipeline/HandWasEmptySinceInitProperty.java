/*
 * Gives read and write access to RoundTrackingState's boolean handWasEmptySinceInit through a
 * single Kotlin property reference object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.handWasEmptySinceInit. set needs a Boolean.
 */
public final class HandWasEmptySinceInitProperty extends MutablePropertyReference1Impl {
    public static final HandWasEmptySinceInitProperty INSTANCE = new HandWasEmptySinceInitProperty();

    public HandWasEmptySinceInitProperty() {
        // "()Z" in the descriptor marks a boolean-returning getter.
        super(RoundTrackingState.class, "handWasEmptySinceInit", "getHandWasEmptySinceInit()Z", 0);
    }

    /**
     * Any value that is neither Boolean nor null fails the cast with ClassCastException, so an
     * Integer 1 is not accepted as true.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setHandWasEmptySinceInit((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean result is boxed to Boolean to fit the Object return type.
        return ((RoundTrackingState) obj).getHandWasEmptySinceInit();
    }
}
