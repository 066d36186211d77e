/*
 * A shared get/set handle onto a RoundTrackingState's long jjBombAnimationSuppressStartedAtMs
 * value.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class JjBombAnimationSuppressStartedAtMsProperty extends MutablePropertyReference1Impl {
    public static final JjBombAnimationSuppressStartedAtMsProperty INSTANCE = new JjBombAnimationSuppressStartedAtMsProperty();

    public JjBombAnimationSuppressStartedAtMsProperty() {
        // The descriptor suffix J marks a getter returning a primitive long.
        super(RoundTrackingState.class, "jjBombAnimationSuppressStartedAtMs", "getJjBombAnimationSuppressStartedAtMs()J", 0);
    }

    /**
     * Any Number is widened or narrowed through longValue, so an Integer 5 stores 5L. Null throws
     * NullPointerException and a non-Number throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setJjBombAnimationSuppressStartedAtMs(((Number)obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // The long is autoboxed to Long for the Object return.
        return ((RoundTrackingState) obj).getJjBombAnimationSuppressStartedAtMs();
    }
}
