/*
 * Read access to the noPlayRedealTrace list of any RoundTrackingState through one unbound Kotlin
 * property reference, typed as ArrayList by its getter signature.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.noPlayRedealTrace; it offers get only, so the reference
 * can't be replaced through it.
 */
public final class NoPlayRedealTraceProperty extends PropertyReference1Impl {
    public static final NoPlayRedealTraceProperty INSTANCE = new NoPlayRedealTraceProperty();

    public NoPlayRedealTraceProperty() {
        super(RoundTrackingState.class, "noPlayRedealTrace", "getNoPlayRedealTrace()Ljava/util/ArrayList;", 0);
    }

    @Override
    public Object get(Object obj) {
        // An argument that is not a RoundTrackingState fails the cast with ClassCastException.
        return ((RoundTrackingState) obj).getNoPlayRedealTrace();
    }
}
