/*
 * Exposes the noPlayRedealStripTrace list of a RoundTrackingState as a read-only Kotlin property
 * reference shared by every state object.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Read-only handle for RoundTrackingState.noPlayRedealStripTrace; it offers get only, so the
 * reference can't be replaced through it.
 */
public final class NoPlayRedealStripTraceProperty extends PropertyReference1Impl {
    public static final NoPlayRedealStripTraceProperty INSTANCE = new NoPlayRedealStripTraceProperty();

    public NoPlayRedealStripTraceProperty() {
        super(RoundTrackingState.class, "noPlayRedealStripTrace", "getNoPlayRedealStripTrace()Ljava/util/ArrayList;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Returns the getter's ArrayList itself; only replacing the field is ruled out, not
        // changing the list's contents.
        return ((RoundTrackingState) obj).getNoPlayRedealStripTrace();
    }
}
