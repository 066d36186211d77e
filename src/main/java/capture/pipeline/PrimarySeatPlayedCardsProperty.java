/*
 * Gives generic code get and set access to the integer card count primarySeatPlayedCards on any
 * RoundTrackingState through a shared property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.primarySeatPlayedCards. set narrows any Number with
 * intValue.
 */
public final class PrimarySeatPlayedCardsProperty extends MutablePropertyReference1Impl {
    public static final PrimarySeatPlayedCardsProperty INSTANCE = new PrimarySeatPlayedCardsProperty();

    public PrimarySeatPlayedCardsProperty() {
        super(RoundTrackingState.class, "primarySeatPlayedCards", "getPrimarySeatPlayedCards()I", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setPrimarySeatPlayedCards(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getPrimarySeatPlayedCards();
    }
}
