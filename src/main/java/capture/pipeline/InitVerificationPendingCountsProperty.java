/*
 * A shared get/set handle onto the initVerificationPendingCounts map of a RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class InitVerificationPendingCountsProperty extends MutablePropertyReference1Impl {
    /**
     * The class holds no other fields, so this one instance serves every state object.
     */
    public static final InitVerificationPendingCountsProperty INSTANCE = new InitVerificationPendingCountsProperty();

    public InitVerificationPendingCountsProperty() {
        super(RoundTrackingState.class, "initVerificationPendingCounts", "getInitVerificationPendingCounts()Ljava/util/Map;", 0);
    }

    /**
     * The value is cast to a raw Map, so its key and value types go unchecked here; null passes
     * the cast itself.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitVerificationPendingCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState, or ClassCastException is thrown.
        return ((RoundTrackingState) obj).getInitVerificationPendingCounts();
    }
}
