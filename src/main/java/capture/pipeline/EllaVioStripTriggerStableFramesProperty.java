/*
 * Reads and writes a RoundTrackingState's int stable-frame counter through one shared handle,
 * boxing the value at the Object boundary.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.ellaVioStripTriggerStableFrames.
 */
public final class EllaVioStripTriggerStableFramesProperty extends MutablePropertyReference1Impl {
    public static final EllaVioStripTriggerStableFramesProperty INSTANCE = new EllaVioStripTriggerStableFramesProperty();

    public EllaVioStripTriggerStableFramesProperty() {
        super(RoundTrackingState.class, "ellaVioStripTriggerStableFrames", "getEllaVioStripTriggerStableFrames()I", 0);
    }

    /**
     * Any Number is accepted and truncated through intValue, so 7L stores 7. A non-Number throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setEllaVioStripTriggerStableFrames(((Number)obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is autoboxed to Integer for the Object return.
        return ((RoundTrackingState) obj).getEllaVioStripTriggerStableFrames();
    }
}
