/*
 * Reads and writes RoundTrackingState's int noPlayRedealReturnStableFrames through a shared Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealReturnStableFrames. set narrows any Number
 * with intValue.
 */
public final class NoPlayRedealReturnStableFramesProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealReturnStableFramesProperty INSTANCE = new NoPlayRedealReturnStableFramesProperty();

    public NoPlayRedealReturnStableFramesProperty() {
        // The "()I" descriptor matches the int getter. It and the name must agree with the real
        // property.
        super(RoundTrackingState.class, "noPlayRedealReturnStableFrames", "getNoPlayRedealReturnStableFrames()I", 0);
    }

    /**
     * Any Number is accepted and narrowed: Long 3 stores 3, and Double 3.99 stores 3. A non-Number
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealReturnStableFrames(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the int as Integer.
        return ((RoundTrackingState) obj).getNoPlayRedealReturnStableFrames();
    }
}
