/*
 * Wraps RoundTrackingState's List-typed lastPrimaryPlayCards in a Kotlin mutable property
 * reference that forwards to the public accessors.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastPrimaryPlayCards. set casts to a raw List, so element
 * types are not checked here.
 */
public final class LastPrimaryPlayCardsProperty extends MutablePropertyReference1Impl {
    public static final LastPrimaryPlayCardsProperty INSTANCE = new LastPrimaryPlayCardsProperty();

    public LastPrimaryPlayCardsProperty() {
        // The getter descriptor returns java.util.List.
        super(RoundTrackingState.class, "lastPrimaryPlayCards", "getLastPrimaryPlayCards()Ljava/util/List;", 0);
    }

    /**
     * Only the List type is checked, so a list of the wrong element type is accepted and fails
     * where elements are read. Null passes the cast.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastPrimaryPlayCards((List) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's List, with no copy made here.
        return ((RoundTrackingState) obj).getLastPrimaryPlayCards();
    }
}
