/*
 * A shared get/set handle onto a RoundTrackingState's opponentHasPlayed flag.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OpponentHasPlayedProperty extends MutablePropertyReference1Impl {
    public static final OpponentHasPlayedProperty INSTANCE = new OpponentHasPlayedProperty();

    public OpponentHasPlayedProperty() {
        // The descriptor suffix Z marks a primitive boolean getter.
        super(RoundTrackingState.class, "opponentHasPlayed", "getOpponentHasPlayed()Z", 0);
    }

    /**
     * Any value other than a Boolean throws ClassCastException before the state is touched.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOpponentHasPlayed((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getOpponentHasPlayed();
    }
}
