/*
 * Gives read and write access to RoundTrackingState's int noPlayRedealMinHandTotal through one
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.noPlayRedealMinHandTotal. set narrows any Number with
 * intValue.
 */
public final class NoPlayRedealMinHandTotalProperty extends MutablePropertyReference1Impl {
    public static final NoPlayRedealMinHandTotalProperty INSTANCE = new NoPlayRedealMinHandTotalProperty();

    public NoPlayRedealMinHandTotalProperty() {
        // "()I" marks an int-returning getter.
        super(RoundTrackingState.class, "noPlayRedealMinHandTotal", "getNoPlayRedealMinHandTotal()I", 0);
    }

    /**
     * intValue truncates and narrows: Double 5.7 stores 5, and a Long 4294967301 keeps only its
     * low 32 bits, storing 5. Null throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setNoPlayRedealMinHandTotal(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the int to Integer.
        return ((RoundTrackingState) obj).getNoPlayRedealMinHandTotal();
    }
}
