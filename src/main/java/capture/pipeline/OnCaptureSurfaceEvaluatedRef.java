/*
 * Turns CaptureFlowKt.applyEvaluation into a one-argument callback bound to a single
 * CaptureController, for delivering surface evaluations.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.screen.CaptureSurfaceEvaluation;

/**
 * One-argument function bound to a CaptureController; each evaluated surface size goes to
 * CaptureFlowKt.applyEvaluation.
 */
public final class OnCaptureSurfaceEvaluatedRef extends FunctionReferenceImpl implements Function1 {
    public OnCaptureSurfaceEvaluatedRef(Object obj) {
        super(1, obj, CaptureFlowKt.class, "applyEvaluation", "applyEvaluation(Lcapture/pipeline/CaptureController;Lapp/screen/CaptureSurfaceEvaluation;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of the wrong type fails this cast; a null one passes the cast but is
        // rejected by the null check in applyEvaluation.
        applyEvaluation((CaptureSurfaceEvaluation) obj);
        return Unit.INSTANCE;
    }

    public final void applyEvaluation(CaptureSurfaceEvaluation p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver stored by the constructor becomes the controller argument.
        CaptureFlowKt.applyEvaluation((CaptureController) this.receiver, p0);
    }
}
