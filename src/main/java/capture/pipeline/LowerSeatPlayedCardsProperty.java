/*
 * A shared get/set handle onto a RoundTrackingState's int lowerSeatPlayedCards count.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class LowerSeatPlayedCardsProperty extends MutablePropertyReference1Impl {
    public static final LowerSeatPlayedCardsProperty INSTANCE = new LowerSeatPlayedCardsProperty();

    public LowerSeatPlayedCardsProperty() {
        super(RoundTrackingState.class, "lowerSeatPlayedCards", "getLowerSeatPlayedCards()I", 0);
    }

    /**
     * Any Number is narrowed via intValue, so 2.0 stores 2. Null throws NullPointerException and a
     * non-Number throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLowerSeatPlayedCards(((Number)obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is autoboxed for the Object return.
        return ((RoundTrackingState) obj).getLowerSeatPlayedCards();
    }
}
