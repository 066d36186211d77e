/*
 * Exposes RoundTrackingState's LastHandEmitVerification-typed property through a shared Kotlin
 * property reference whose get and set forward to the public accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;
import app.round.LastHandEmitVerification;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastHandEmitVerification.
 */
public final class LastHandEmitVerificationProperty extends MutablePropertyReference1Impl {
    public static final LastHandEmitVerificationProperty INSTANCE = new LastHandEmitVerificationProperty();

    public LastHandEmitVerificationProperty() {
        // Passes the owner, the property name and the getter descriptor. These three values are
        // what the reference reports about the property.
        super(RoundTrackingState.class, "lastHandEmitVerification", "getLastHandEmitVerification()Lcom/example/card_watch/capture/round/LastHandEmitVerification;", 0);
    }

    /**
     * Anything other than a LastHandEmitVerification or null throws ClassCastException. Null is
     * forwarded to the setter unchanged.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastHandEmitVerification((LastHandEmitVerification) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's object, with no copy made here.
        return ((RoundTrackingState) obj).getLastHandEmitVerification();
    }
}
