/*
 * Exposes the boolean flag overflowAwaitingRoundEnd of RoundTrackingState as a mutable Kotlin
 * property reference usable with any state object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.overflowAwaitingRoundEnd. set needs a Boolean.
 */
public final class OverflowAwaitingRoundEndProperty extends MutablePropertyReference1Impl {
    public static final OverflowAwaitingRoundEndProperty INSTANCE = new OverflowAwaitingRoundEndProperty();

    public OverflowAwaitingRoundEndProperty() {
        // The Z ending the getter signature marks a boolean property.
        super(RoundTrackingState.class, "overflowAwaitingRoundEnd", "getOverflowAwaitingRoundEnd()Z", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOverflowAwaitingRoundEnd((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The flag is returned boxed as a Boolean.
        return ((RoundTrackingState) obj).getOverflowAwaitingRoundEnd();
    }
}
