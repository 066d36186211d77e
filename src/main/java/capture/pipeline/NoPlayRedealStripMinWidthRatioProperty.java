/*
 * Gives get and set access to RoundTrackingState's double noPlayRedealStripMinWidthRatio through a
 * shared Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealStripMinWidthRatio. set takes any Number
 * through doubleValue.
 */
public final class NoPlayRedealStripMinWidthRatioProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealStripMinWidthRatioProperty INSTANCE = new NoPlayRedealStripMinWidthRatioProperty();

    public NoPlayRedealStripMinWidthRatioProperty() {
        // "()D" marks a double-returning getter. Name and descriptor must match the real property.
        super(RoundTrackingState.class, "noPlayRedealStripMinWidthRatio", "getNoPlayRedealStripMinWidthRatio()D", 0);
    }

    /**
     * doubleValue widens other input, so Integer 1 stores 1.0 and Float 0.5f stores 0.5. Long
     * values above 2^53 can round. Null throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealStripMinWidthRatio(((Number) obj2).doubleValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the double as Double.
        return ((RoundTrackingState) obj).getNoPlayRedealStripMinWidthRatio();
    }
}
