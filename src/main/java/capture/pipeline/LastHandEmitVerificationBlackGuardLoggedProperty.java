/*
 * Wraps RoundTrackingState's boolean lastHandEmitVerificationBlackGuardLogged in a Kotlin mutable
 * property reference, so it can be read and written through one object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastHandEmitVerificationBlackGuardLogged. set needs a
 * Boolean.
 */
public final class LastHandEmitVerificationBlackGuardLoggedProperty extends MutablePropertyReference1Impl {
    public static final LastHandEmitVerificationBlackGuardLoggedProperty INSTANCE = new LastHandEmitVerificationBlackGuardLoggedProperty();

    public LastHandEmitVerificationBlackGuardLoggedProperty() {
        // "()Z" marks a boolean-returning getter. The name and descriptor must agree with the real
        // property.
        super(RoundTrackingState.class, "lastHandEmitVerificationBlackGuardLogged", "getLastHandEmitVerificationBlackGuardLogged()Z", 0);
    }

    /**
     * The cast checks type only, so Integer 0 or String "false" throws ClassCastException rather
     * than being read as false.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastHandEmitVerificationBlackGuardLogged((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean comes back boxed as Boolean.
        return ((RoundTrackingState) obj).getLastHandEmitVerificationBlackGuardLogged();
    }
}
