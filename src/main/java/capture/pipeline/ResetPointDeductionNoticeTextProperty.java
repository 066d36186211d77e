/*
 * Lets callers read and write a RoundTrackingState's point-deduction notice text through one
 * shared mutable property reference, with the state passed as the receiver on every call.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.resetPointDeductionNoticeText.
 */
public final class ResetPointDeductionNoticeTextProperty extends MutablePropertyReference1Impl {
    public static final ResetPointDeductionNoticeTextProperty INSTANCE = new ResetPointDeductionNoticeTextProperty();

    public ResetPointDeductionNoticeTextProperty() {
        super(RoundTrackingState.class, "resetPointDeductionNoticeText", "getResetPointDeductionNoticeText()Ljava/lang/String;", 0);
    }

    /**
     * The value is cast to String before it reaches the setter, and a non-String throws
     * ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setResetPointDeductionNoticeText((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getResetPointDeductionNoticeText();
    }
}
