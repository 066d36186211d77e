/*
 * Lets handInitialized be read and written through a reflective property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.handInitialized. set needs a Boolean.
 */
public final class HandInitializedProperty extends MutablePropertyReference1Impl {
    public static final HandInitializedProperty INSTANCE = new HandInitializedProperty();

    public HandInitializedProperty() {
        // Z in the getter signature marks a boolean return.
        super(RoundTrackingState.class, "handInitialized", "getHandInitialized()Z", 0);
    }

    /**
     * A value that is not a Boolean throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setHandInitialized((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getHandInitialized();
    }
}
