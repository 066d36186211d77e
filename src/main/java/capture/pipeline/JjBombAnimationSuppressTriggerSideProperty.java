/*
 * A shared get/set handle onto the jjBombAnimationSuppressTriggerSide string of a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class JjBombAnimationSuppressTriggerSideProperty extends MutablePropertyReference1Impl {
    public static final JjBombAnimationSuppressTriggerSideProperty INSTANCE = new JjBombAnimationSuppressTriggerSideProperty();

    public JjBombAnimationSuppressTriggerSideProperty() {
        // The descriptor declares a getter returning java.lang.String.
        super(RoundTrackingState.class, "jjBombAnimationSuppressTriggerSide", "getJjBombAnimationSuppressTriggerSide()Ljava/lang/String;", 0);
    }

    /**
     * Any non-String value throws ClassCastException before the setter runs; null passes the cast
     * itself.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setJjBombAnimationSuppressTriggerSide((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState, or ClassCastException is thrown.
        return ((RoundTrackingState) obj).getJjBombAnimationSuppressTriggerSide();
    }
}
