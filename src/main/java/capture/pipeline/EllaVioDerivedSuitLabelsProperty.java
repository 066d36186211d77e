package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.ellaVioDerivedSuitLabels. set casts to a raw Map, so
 * entry types are not checked here.
 */
public final class EllaVioDerivedSuitLabelsProperty extends MutablePropertyReference1Impl {
    public static final EllaVioDerivedSuitLabelsProperty INSTANCE = new EllaVioDerivedSuitLabelsProperty();

    public EllaVioDerivedSuitLabelsProperty() {
        super(RoundTrackingState.class, "ellaVioDerivedSuitLabels", "getEllaVioDerivedSuitLabels()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setEllaVioDerivedSuitLabels((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getEllaVioDerivedSuitLabels();
    }
}
