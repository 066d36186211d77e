/*
 * A shared get/set handle onto a RoundTrackingState's noPlayRedealDropActive flag.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class NoPlayRedealDropActiveProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealDropActiveProperty INSTANCE = new NoPlayRedealDropActiveProperty();

    public NoPlayRedealDropActiveProperty() {
        // The descriptor suffix Z marks a getter returning a primitive boolean.
        super(RoundTrackingState.class, "noPlayRedealDropActive", "getNoPlayRedealDropActive()Z", 0);
    }

    /**
     * A non-Boolean value, such as the Integer 1, throws ClassCastException rather than being read
     * as true.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealDropActive((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getNoPlayRedealDropActive();
    }
}
