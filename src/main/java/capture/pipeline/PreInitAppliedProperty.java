/*
 * Gives read and write access to the boolean flag preInitApplied of any RoundTrackingState through
 * one shared Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.preInitApplied. set needs a Boolean.
 */
public final class PreInitAppliedProperty extends MutablePropertyReference1Impl {
    public static final PreInitAppliedProperty INSTANCE = new PreInitAppliedProperty();

    public PreInitAppliedProperty() {
        super(RoundTrackingState.class, "preInitApplied", "getPreInitApplied()Z", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPreInitApplied((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The flag is returned as a boxed Boolean.
        return ((RoundTrackingState) obj).getPreInitApplied();
    }
}
