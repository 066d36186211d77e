/*
 * Gives read and write access to RoundTrackingState's List-typed lastLeftPlayCards through one
 * Kotlin property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastLeftPlayCards. set casts to a raw List, so element
 * types are not checked here.
 */
public final class LastLeftPlayCardsProperty extends MutablePropertyReference1Impl {
    public static final LastLeftPlayCardsProperty INSTANCE = new LastLeftPlayCardsProperty();

    public LastLeftPlayCardsProperty() {
        // The getter descriptor returns java.util.List.
        super(RoundTrackingState.class, "lastLeftPlayCards", "getLastLeftPlayCards()Ljava/util/List;", 0);
    }

    /**
     * The raw cast only checks for a List, so a list holding the wrong element type is stored and
     * fails later where elements are used. Null passes, and other types throw ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastLeftPlayCards((List) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getLastLeftPlayCards();
    }
}
