/*
 * Exposes a RoundTrackingState's strip baseline through one shared property handle whose get and
 * set forward to the state's own accessor pair.
 */
package capture.pipeline;

import app.capture.recognition.HandWhiteStrip;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.ellaVioStripBaseline; set casts to HandWhiteStrip, so any
 * other type throws ClassCastException before the state changes.
 */
public final class EllaVioStripBaselineProperty extends MutablePropertyReference1Impl {
    /**
     * The class has no fields besides this one, so the same handle serves every
     * RoundTrackingState.
     */
    public static final EllaVioStripBaselineProperty INSTANCE = new EllaVioStripBaselineProperty();

    public EllaVioStripBaselineProperty() {
        // The descriptor registered here declares a getter returning an object, not a primitive.
        super(RoundTrackingState.class, "ellaVioStripBaseline", "getEllaVioStripBaseline()Lcom/example/card_watch/capture/recognition/HandWhiteStrip;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setEllaVioStripBaseline((HandWhiteStrip) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a RoundTrackingState; any other type throws ClassCastException.
        return ((RoundTrackingState) obj).getEllaVioStripBaseline();
    }
}
