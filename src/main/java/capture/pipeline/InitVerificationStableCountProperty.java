/*
 * A shared get/set handle onto a RoundTrackingState's int stable count.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class InitVerificationStableCountProperty extends MutablePropertyReference1Impl {
    public static final InitVerificationStableCountProperty INSTANCE = new InitVerificationStableCountProperty();

    public InitVerificationStableCountProperty() {
        super(RoundTrackingState.class, "initVerificationStableCount", "getInitVerificationStableCount()I", 0);
    }

    /**
     * Any Number is narrowed through intValue, so 2L stores 2. Null throws NullPointerException
     * and a non-Number throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitVerificationStableCount(((Number)obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getInitVerificationStableCount();
    }
}
