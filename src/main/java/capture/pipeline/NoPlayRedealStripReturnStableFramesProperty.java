/*
 * Lets callers read and write the integer frame counter noPlayRedealStripReturnStableFrames on any
 * RoundTrackingState through one unbound Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealStripReturnStableFrames. set narrows any
 * Number with intValue.
 */
public final class NoPlayRedealStripReturnStableFramesProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealStripReturnStableFramesProperty INSTANCE = new NoPlayRedealStripReturnStableFramesProperty();

    public NoPlayRedealStripReturnStableFramesProperty() {
        super(RoundTrackingState.class, "noPlayRedealStripReturnStableFrames", "getNoPlayRedealStripReturnStableFrames()I", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealStripReturnStableFrames(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getNoPlayRedealStripReturnStableFrames();
    }
}
