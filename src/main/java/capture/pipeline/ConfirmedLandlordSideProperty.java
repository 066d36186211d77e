/*
 * Lets code read and write a RoundTrackingState's confirmed landlord side through a Kotlin mutable
 * property reference, shared as one INSTANCE.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.confirmedLandlordSide.
 */
public final class ConfirmedLandlordSideProperty extends MutablePropertyReference1Impl {
    public static final ConfirmedLandlordSideProperty INSTANCE = new ConfirmedLandlordSideProperty();

    public ConfirmedLandlordSideProperty() {
        super(RoundTrackingState.class, "confirmedLandlordSide", "getConfirmedLandlordSide()Ljava/lang/String;", 0);
    }

    /**
     * The value is only cast to String, so null reaches the setter unchanged and a non-String
     * throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setConfirmedLandlordSide((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getConfirmedLandlordSide();
    }
}
