/*
 * Exposes the boolean flag preOverflowActive of RoundTrackingState through a mutable Kotlin
 * property reference that works for any state object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.preOverflowActive. set needs a Boolean.
 */
public final class PreOverflowActiveProperty extends MutablePropertyReference1Impl {
    /**
     * One instance serves all states because the receiver comes in as the argument of get and set.
     */
    public static final PreOverflowActiveProperty INSTANCE = new PreOverflowActiveProperty();

    public PreOverflowActiveProperty() {
        super(RoundTrackingState.class, "preOverflowActive", "getPreOverflowActive()Z", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPreOverflowActive((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getPreOverflowActive();
    }
}
