/*
 * Reads and writes RoundTrackingState's long jjBombAnimationSuppressUntilMs through one shared
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.jjBombAnimationSuppressUntilMs. set narrows any Number
 * with longValue.
 */
public final class JjBombAnimationSuppressUntilMsProperty extends MutablePropertyReference1Impl {
    public static final JjBombAnimationSuppressUntilMsProperty INSTANCE = new JjBombAnimationSuppressUntilMsProperty();

    public JjBombAnimationSuppressUntilMsProperty() {
        // The descriptor ending in J matches the long getter. This string and the name must match
        // the real member.
        super(RoundTrackingState.class, "jjBombAnimationSuppressUntilMs", "getJjBombAnimationSuppressUntilMs()J", 0);
    }

    /**
     * longValue accepts any Number: Integer 250 becomes 250L, and Double 250.9 becomes 250. Null
     * throws NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setJjBombAnimationSuppressUntilMs(((Number) obj2).longValue());
    }

    @Override
    public Object get(Object obj) {
        // Boxes the stored long as a Long.
        return ((RoundTrackingState) obj).getJjBombAnimationSuppressUntilMs();
    }
}
