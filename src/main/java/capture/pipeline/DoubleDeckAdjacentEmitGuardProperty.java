/*
 * Lets code read a RoundTrackingState's double-deck adjacent emit guard through a Kotlin read-only
 * property reference, shared as one INSTANCE.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.doubleDeckAdjacentEmitGuard; it offers get only, so the
 * reference can't be replaced through it.
 */
public final class DoubleDeckAdjacentEmitGuardProperty extends PropertyReference1Impl {
    public static final DoubleDeckAdjacentEmitGuardProperty INSTANCE = new DoubleDeckAdjacentEmitGuardProperty();

    public DoubleDeckAdjacentEmitGuardProperty() {
        super(RoundTrackingState.class, "doubleDeckAdjacentEmitGuard", "getDoubleDeckAdjacentEmitGuard()Lcom/example/card_watch/capture/DoubleDeckAdjacentEmitGuard;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a RoundTrackingState, or it throws ClassCastException; the getter's
        // result is returned as is.
        return ((RoundTrackingState) obj).getDoubleDeckAdjacentEmitGuard();
    }
}
