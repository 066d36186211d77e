/*
 * Wraps the Boolean awaitingOneVsRestBuriedEllaVio of a RoundTrackingState as a Kotlin property
 * reference, so code can read and write that flag on any instance through get and set with untyped
 * arguments.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.awaitingOneVsRestBuriedEllaVio. set needs a Boolean.
 */
public final class AwaitingOneVsRestBuriedEllaVioProperty extends MutablePropertyReference1Impl {
    /**
     * One shared handle; it keeps no per-object state.
     */
    public static final AwaitingOneVsRestBuriedEllaVioProperty INSTANCE = new AwaitingOneVsRestBuriedEllaVioProperty();

    public AwaitingOneVsRestBuriedEllaVioProperty() {
        // The descriptor names the getter with return type Z, a primitive boolean.
        super(RoundTrackingState.class, "awaitingOneVsRestBuriedEllaVio", "getAwaitingOneVsRestBuriedEllaVio()Z", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setAwaitingOneVsRestBuriedEllaVio((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getAwaitingOneVsRestBuriedEllaVio();
    }
}
