/*
 * Shares one read/write property reference to the self seat's played-card count on a
 * RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.selfSeatPlayedCards. set narrows any Number with intValue.
 */
public final class SelfSeatPlayedCardsProperty extends MutablePropertyReference1Impl {
    public static final SelfSeatPlayedCardsProperty INSTANCE = new SelfSeatPlayedCardsProperty();

    public SelfSeatPlayedCardsProperty() {
        super(RoundTrackingState.class, "selfSeatPlayedCards", "getSelfSeatPlayedCards()I", 0);
    }

    /**
     * Any Number is narrowed with intValue, so a Long 5 is stored as 5, and a null value throws
     * NullPointerException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setSelfSeatPlayedCards(((Number) obj2).intValue());
    }

    @Override
    public Object get(Object obj) {
        // The int is boxed to Integer on return.
        return ((RoundTrackingState) obj).getSelfSeatPlayedCards();
    }
}
