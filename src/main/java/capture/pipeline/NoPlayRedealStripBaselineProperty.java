/*
 * Exposes RoundTrackingState's HandWhiteStrip-typed noPlayRedealStripBaseline through one reusable
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;
import app.capture.recognition.HandWhiteStrip;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealStripBaseline.
 */
public final class NoPlayRedealStripBaselineProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealStripBaselineProperty INSTANCE = new NoPlayRedealStripBaselineProperty();

    public NoPlayRedealStripBaselineProperty() {
        // Passes the owner class, the property name and the getter descriptor. Together these are
        // what this reference reports about the property.
        super(RoundTrackingState.class, "noPlayRedealStripBaseline", "getNoPlayRedealStripBaseline()Lcom/example/card_watch/capture/recognition/HandWhiteStrip;", 0);
    }

    /**
     * Values other than a HandWhiteStrip or null throw ClassCastException. Null is forwarded to
     * the setter unchanged.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealStripBaseline((HandWhiteStrip) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's object directly, with no copy made in this method.
        return ((RoundTrackingState) obj).getNoPlayRedealStripBaseline();
    }
}
