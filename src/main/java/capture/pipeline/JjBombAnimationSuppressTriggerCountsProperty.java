/*
 * A shared get/set handle onto the jjBombAnimationSuppressTriggerCounts map of a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class JjBombAnimationSuppressTriggerCountsProperty extends MutablePropertyReference1Impl {
    /**
     * The class has no other fields, so this single instance works for any state object.
     */
    public static final JjBombAnimationSuppressTriggerCountsProperty INSTANCE = new JjBombAnimationSuppressTriggerCountsProperty();

    public JjBombAnimationSuppressTriggerCountsProperty() {
        super(RoundTrackingState.class, "jjBombAnimationSuppressTriggerCounts", "getJjBombAnimationSuppressTriggerCounts()Ljava/util/Map;", 0);
    }

    /**
     * The raw Map cast leaves key and value types unchecked here. Null passes the cast, and any
     * non-Map throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setJjBombAnimationSuppressTriggerCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState, or ClassCastException is thrown.
        return ((RoundTrackingState) obj).getJjBombAnimationSuppressTriggerCounts();
    }
}
