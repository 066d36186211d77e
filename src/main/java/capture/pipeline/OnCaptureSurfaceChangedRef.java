/*
 * Adapts CaptureFlowKt.applyMetrics into a Function1 tied to one CaptureController, so surface
 * size changes can be reported through a plain callback.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.screen.CaptureSurfaceMetrics;

/**
 * One-argument function bound to a CaptureController; a new capture surface size goes to
 * CaptureFlowKt.applyMetrics.
 */
public final class OnCaptureSurfaceChangedRef extends FunctionReferenceImpl implements Function1 {
    public OnCaptureSurfaceChangedRef(Object obj) {
        // Arity 1, with obj kept as the bound receiver that applyMetrics later passes on as its
        // controller argument.
        super(1, obj, CaptureFlowKt.class, "applyMetrics", "applyMetrics(Lcapture/pipeline/CaptureController;Lapp/screen/CaptureSurfaceMetrics;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        applyMetrics((CaptureSurfaceMetrics) obj);
        // Function1 must return an object, so the void call is followed by Unit.
        return Unit.INSTANCE;
    }

    public final void applyMetrics(CaptureSurfaceMetrics p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        CaptureFlowKt.applyMetrics((CaptureController) this.receiver, p0);
    }
}
