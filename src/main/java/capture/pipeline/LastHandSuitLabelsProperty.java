/*
 * Reads and writes RoundTrackingState's Map-typed lastHandSuitLabels through one reusable Kotlin
 * property reference.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.lastHandSuitLabels. set casts to a raw Map, so entry types
 * are not checked here.
 */
public final class LastHandSuitLabelsProperty extends MutablePropertyReference1Impl {
    public static final LastHandSuitLabelsProperty INSTANCE = new LastHandSuitLabelsProperty();

    public LastHandSuitLabelsProperty() {
        // The descriptor's return type is java.util.Map, matching the getter.
        super(RoundTrackingState.class, "lastHandSuitLabels", "getLastHandSuitLabels()Ljava/util/Map;", 0);
    }

    /**
     * The reference passed in reaches the setter unconverted. A non-Map throws ClassCastException,
     * while null passes the cast.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setLastHandSuitLabels((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's Map directly.
        return ((RoundTrackingState) obj).getLastHandSuitLabels();
    }
}
