/*
 * Wraps CaptureFlowKt.processFrame as a Function1 bound to one CaptureController, so each frame
 * delivered to the callback is processed for that controller.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.screen.CaptureFrame;

/**
 * One-argument function bound to a CaptureController; the capture session's ticker hands each
 * converted frame to CaptureFlowKt.processFrame through it.
 */
public final class ProcessCaptureFrameRef extends FunctionReferenceImpl implements Function1 {
    public ProcessCaptureFrameRef(Object obj) {
        super(1, obj, CaptureFlowKt.class, "processFrame", "processFrame(Lcapture/pipeline/CaptureController;Lapp/screen/CaptureFrame;)V", 1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of the wrong type fails this cast; the Unit return only satisfies Function1,
        // which must return an object.
        processFrame((CaptureFrame) obj);
        return Unit.INSTANCE;
    }

    public final void processFrame(CaptureFrame p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // this.receiver is the controller that was given to the constructor.
        CaptureFlowKt.processFrame((CaptureController) this.receiver, p0);
    }
}
