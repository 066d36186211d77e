/*
 * Reads and writes RoundTrackingState's List-typed lastRightPlayCards through one reusable Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastRightPlayCards. set casts to a raw List, so element
 * types are not checked here.
 */
public final class LastRightPlayCardsProperty extends MutablePropertyReference1Impl {
    public static final LastRightPlayCardsProperty INSTANCE = new LastRightPlayCardsProperty();

    public LastRightPlayCardsProperty() {
        // The descriptor's return type is java.util.List.
        super(RoundTrackingState.class, "lastRightPlayCards", "getLastRightPlayCards()Ljava/util/List;", 0);
    }

    /**
     * Only List-ness is checked, so wrong element types surface later where elements are read.
     * Null passes the cast, and a non-List throws ClassCastException.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastRightPlayCards((List) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's List as is.
        return ((RoundTrackingState) obj).getLastRightPlayCards();
    }
}
