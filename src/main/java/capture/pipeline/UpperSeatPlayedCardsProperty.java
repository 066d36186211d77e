/*
 * Shares one read/write property reference to the upper seat's played-card count on a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.upperSeatPlayedCards. set narrows any Number with
 * intValue.
 */
public final class UpperSeatPlayedCardsProperty extends MutablePropertyReference1Impl {
    public static final UpperSeatPlayedCardsProperty INSTANCE = new UpperSeatPlayedCardsProperty();

    public UpperSeatPlayedCardsProperty() {
        super(RoundTrackingState.class, "upperSeatPlayedCards", "getUpperSeatPlayedCards()I", 0);
    }

    /**
     * Narrowing through intValue means a Double 4.7 is stored as 4, and a null value throws
     * NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setUpperSeatPlayedCards(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int comes back boxed as Integer.
        return ((RoundTrackingState) obj).getUpperSeatPlayedCards();
    }
}
