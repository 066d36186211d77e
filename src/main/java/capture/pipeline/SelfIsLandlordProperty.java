/*
 * A shared get/set handle onto a RoundTrackingState's selfIsLandlord flag.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class SelfIsLandlordProperty extends MutablePropertyReference1Impl {
    public static final SelfIsLandlordProperty INSTANCE = new SelfIsLandlordProperty();

    public SelfIsLandlordProperty() {
        // The descriptor suffix Z marks a primitive boolean getter.
        super(RoundTrackingState.class, "selfIsLandlord", "getSelfIsLandlord()Z", 0);
    }

    /**
     * A non-Boolean value throws ClassCastException before the setter runs.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setSelfIsLandlord((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getSelfIsLandlord();
    }
}
