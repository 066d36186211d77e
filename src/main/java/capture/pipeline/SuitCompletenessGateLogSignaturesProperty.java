/*
 * Shares one read-only property reference to the suit-completeness gate's log signatures, a
 * HashMap held by RoundTrackingState.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.suitCompletenessGateLogSignatures; it offers get only,
 * so the reference can't be replaced through it.
 */
public final class SuitCompletenessGateLogSignaturesProperty extends PropertyReference1Impl {
    /**
     * A single shared instance is enough because the reference holds no receiver, and the state is
     * passed to get on each call.
     */
    public static final SuitCompletenessGateLogSignaturesProperty INSTANCE = new SuitCompletenessGateLogSignaturesProperty();

    public SuitCompletenessGateLogSignaturesProperty() {
        super(RoundTrackingState.class, "suitCompletenessGateLogSignatures", "getSuitCompletenessGateLogSignatures()Ljava/util/HashMap;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RoundTrackingState) obj).getSuitCompletenessGateLogSignatures();
    }
}
