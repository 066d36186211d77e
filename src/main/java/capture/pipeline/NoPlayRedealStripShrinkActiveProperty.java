/*
 * Wraps the boolean flag noPlayRedealStripShrinkActive of RoundTrackingState in a Kotlin mutable
 * property reference that is shared across all state objects.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealStripShrinkActive. set needs a Boolean.
 */
public final class NoPlayRedealStripShrinkActiveProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealStripShrinkActiveProperty INSTANCE = new NoPlayRedealStripShrinkActiveProperty();

    public NoPlayRedealStripShrinkActiveProperty() {
        super(RoundTrackingState.class, "noPlayRedealStripShrinkActive", "getNoPlayRedealStripShrinkActive()Z", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealStripShrinkActive((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean comes back boxed as a Boolean.
        return ((RoundTrackingState) obj).getNoPlayRedealStripShrinkActive();
    }
}
