/*
 * Lets code read a RoundTrackingState's map of double-deck adjacent emit log signatures, a HashMap
 * by its declared type, through a Kotlin read-only property reference shared as one INSTANCE.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.doubleDeckAdjacentEmitLogSignatures; it offers get only,
 * so the reference can't be replaced through it.
 */
public final class DoubleDeckAdjacentEmitLogSignaturesProperty extends PropertyReference1Impl {
    public static final DoubleDeckAdjacentEmitLogSignaturesProperty INSTANCE = new DoubleDeckAdjacentEmitLogSignaturesProperty();

    public DoubleDeckAdjacentEmitLogSignaturesProperty() {
        super(RoundTrackingState.class, "doubleDeckAdjacentEmitLogSignatures", "getDoubleDeckAdjacentEmitLogSignatures()Ljava/util/HashMap;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument that is not a RoundTrackingState throws ClassCastException here. The map is
        // returned as the getter gives it.
        return ((RoundTrackingState) obj).getDoubleDeckAdjacentEmitLogSignatures();
    }
}
