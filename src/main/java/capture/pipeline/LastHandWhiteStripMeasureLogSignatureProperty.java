/*
 * Exposes RoundTrackingState's String lastHandWhiteStripMeasureLogSignature as a Kotlin mutable
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastHandWhiteStripMeasureLogSignature.
 */
public final class LastHandWhiteStripMeasureLogSignatureProperty extends MutablePropertyReference1Impl {
    /**
     * Single shared instance. get and set carry no state of their own, so it can serve every
     * caller.
     */
    public static final LastHandWhiteStripMeasureLogSignatureProperty INSTANCE = new LastHandWhiteStripMeasureLogSignatureProperty();

    public LastHandWhiteStripMeasureLogSignatureProperty() {
        // The descriptor's return type, java.lang.String, matches the getter.
        super(RoundTrackingState.class, "lastHandWhiteStripMeasureLogSignature", "getLastHandWhiteStripMeasureLogSignature()Ljava/lang/String;", 0);
    }

    /**
     * Non-String values throw ClassCastException, while null passes the cast and goes to the
     * setter.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastHandWhiteStripMeasureLogSignature((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the stored String as is.
        return ((RoundTrackingState) obj).getLastHandWhiteStripMeasureLogSignature();
    }
}
