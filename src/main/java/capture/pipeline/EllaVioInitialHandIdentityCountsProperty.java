package capture.pipeline;

import app.round.RoundTrackingState;

import java.util.Map;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * Get/set handle for RoundTrackingState.ellaVioInitialHandIdentityCounts; set casts to a raw Map,
 * so the key and value types are not checked here.
 */
public final class EllaVioInitialHandIdentityCountsProperty extends MutablePropertyReference1Impl {
    public static final EllaVioInitialHandIdentityCountsProperty INSTANCE = new EllaVioInitialHandIdentityCountsProperty();

    public EllaVioInitialHandIdentityCountsProperty() {
        super(RoundTrackingState.class, "ellaVioInitialHandIdentityCounts", "getEllaVioInitialHandIdentityCounts()Ljava/util/Map;", 0);
    }

    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setEllaVioInitialHandIdentityCounts((Map) obj2);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getEllaVioInitialHandIdentityCounts();
    }
}
