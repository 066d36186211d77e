/*
 * Adapts CaptureFlowKt.recoverCaptureState to a Kotlin Function1. The controller passed at
 * construction becomes the fixed first argument, and each invoke supplies the String.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument function bound to a CaptureController; the interruption guard's capture-recovery
 * callback clears the transient tracking state through CaptureFlowKt.recoverCaptureState.
 */
public final class ClearTransientTrackingStateRef extends FunctionReferenceImpl implements Function1 {
    public ClearTransientTrackingStateRef(Object obj) {
        super(1, obj, CaptureFlowKt.class, "recoverCaptureState", "recoverCaptureState(Lcapture/pipeline/CaptureController;Ljava/lang/String;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails this cast. A null passes the cast and is then rejected by
        // the not-null check in recoverCaptureState.
        recoverCaptureState((String) obj);
        return Unit.INSTANCE;
    }

    public final void recoverCaptureState(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        CaptureFlowKt.recoverCaptureState((CaptureController) this.receiver, p0);
    }
}
