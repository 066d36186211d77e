/*
 * Lets the overflowHandSignature map of any RoundTrackingState be read and replaced through one
 * shared Kotlin mutable property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.overflowHandSignature. set casts to a raw Map, so entry
 * types are not checked here.
 */
public final class OverflowHandSignatureProperty extends MutablePropertyReference1Impl {
    public static final OverflowHandSignatureProperty INSTANCE = new OverflowHandSignatureProperty();

    public OverflowHandSignatureProperty() {
        super(RoundTrackingState.class, "overflowHandSignature", "getOverflowHandSignature()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOverflowHandSignature((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getOverflowHandSignature();
    }
}
