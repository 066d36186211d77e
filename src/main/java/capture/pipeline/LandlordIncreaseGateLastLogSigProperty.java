/*
 * Exposes RoundTrackingState's String landlordIncreaseGateLastLogSig as a Kotlin mutable property
 * reference, with get and set delegating to the accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.landlordIncreaseGateLastLogSig.
 */
public final class LandlordIncreaseGateLastLogSigProperty extends MutablePropertyReference1Impl {
    public static final LandlordIncreaseGateLastLogSigProperty INSTANCE = new LandlordIncreaseGateLastLogSigProperty();

    public LandlordIncreaseGateLastLogSigProperty() {
        // The descriptor's return type is java.lang.String, matching the getter.
        super(RoundTrackingState.class, "landlordIncreaseGateLastLogSig", "getLandlordIncreaseGateLastLogSig()Ljava/lang/String;", 0);
    }

    /**
     * Only a String or null passes the cast, and other types throw ClassCastException even if
     * their toString would fit. Null reaches the setter unchanged.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLandlordIncreaseGateLastLogSig((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's String as is.
        return ((RoundTrackingState) obj).getLandlordIncreaseGateLastLogSig();
    }
}
