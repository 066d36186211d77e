/*
 * Exposes RoundTrackingState's Map-typed initVerificationCandidate through a Kotlin mutable
 * property reference, passing values unchanged to and from its accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.initVerificationCandidate. set casts to a raw Map, so
 * entry types are not checked here.
 */
public final class InitVerificationCandidateProperty extends MutablePropertyReference1Impl {
    public static final InitVerificationCandidateProperty INSTANCE = new InitVerificationCandidateProperty();

    public InitVerificationCandidateProperty() {
        // The getter descriptor returns java.util.Map. Owner, name and descriptor identify this
        // reference.
        super(RoundTrackingState.class, "initVerificationCandidate", "getInitVerificationCandidate()Ljava/util/Map;", 0);
    }

    /**
     * A null value passes the cast and reaches the setter as is, and a non-Map throws
     * ClassCastException. A map with the wrong key or value types fails only later, where entries
     * are read.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setInitVerificationCandidate((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns whatever Map the getter yields, with no copy made in this method.
        return ((RoundTrackingState) obj).getInitVerificationCandidate();
    }
}
