/*
 * A shared get/set handle onto a RoundTrackingState's int remaining-frames counter.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class InitVerificationRemainingFramesProperty extends MutablePropertyReference1Impl {
    public static final InitVerificationRemainingFramesProperty INSTANCE = new InitVerificationRemainingFramesProperty();

    public InitVerificationRemainingFramesProperty() {
        super(RoundTrackingState.class, "initVerificationRemainingFrames", "getInitVerificationRemainingFrames()I", 0);
    }

    /**
     * Any Number is narrowed through intValue, so 3.9 stores 3. Null throws NullPointerException,
     * and a non-Number throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitVerificationRemainingFrames(((Number)obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getInitVerificationRemainingFrames();
    }
}
