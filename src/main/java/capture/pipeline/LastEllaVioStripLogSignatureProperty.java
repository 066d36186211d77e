/*
 * Reads and writes a RoundTrackingState's last strip log signature string through one shared
 * handle.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastEllaVioStripLogSignature.
 */
public final class LastEllaVioStripLogSignatureProperty extends MutablePropertyReference1Impl {
    /**
     * The class holds no other fields, so one instance serves every state object.
     */
    public static final LastEllaVioStripLogSignatureProperty INSTANCE = new LastEllaVioStripLogSignatureProperty();

    public LastEllaVioStripLogSignatureProperty() {
        super(RoundTrackingState.class, "lastEllaVioStripLogSignature", "getLastEllaVioStripLogSignature()Ljava/lang/String;", 0);
    }

    /**
     * A non-String value throws ClassCastException before the setter is reached; null passes the
     * cast itself.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastEllaVioStripLogSignature((String) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState; any other object throws ClassCastException.
        return ((RoundTrackingState) obj).getLastEllaVioStripLogSignature();
    }
}
