/*
 * Wraps CaptureFlowKt.syncDisplayOrientation as a Kotlin Function1 whose bound receiver is the
 * controller, so a display listener can pass metrics straight in.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.screen.CaptureDisplayMetrics;

/**
 * One-argument function bound to a CaptureController; a display change re-syncs the overlay at
 * once through CaptureFlowKt.syncDisplayOrientation.
 */
public final class SyncOverlayImmediatelyForDisplayChangeRef extends FunctionReferenceImpl implements Function1 {
    public SyncOverlayImmediatelyForDisplayChangeRef(Object obj) {
        super(1, obj, CaptureFlowKt.class, "syncDisplayOrientation", "syncDisplayOrientation(Lcapture/pipeline/CaptureController;Lapp/screen/CaptureDisplayMetrics;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped argument is cast to CaptureDisplayMetrics, and a wrong type throws
        // ClassCastException.
        syncDisplayOrientation((CaptureDisplayMetrics) obj);
        return Unit.INSTANCE;
    }

    public final void syncDisplayOrientation(CaptureDisplayMetrics p0) {
        // A null metrics argument fails here, before CaptureFlowKt is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        CaptureFlowKt.syncDisplayOrientation((CaptureController) this.receiver, p0);
    }
}
