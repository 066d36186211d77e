/*
 * Wraps PipelineOverlayFlowKt.renderOverlay as a Kotlin Function0, with the controller fixed at
 * construction, so callers can hold the redraw as a plain callback.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument function bound to a CaptureController; the advice coordinator redraws the
 * overlay through it.
 */
public final class RenderOverlayRef extends FunctionReferenceImpl implements Function0 {
    public RenderOverlayRef(Object obj) {
        super(0, obj, PipelineOverlayFlowKt.class, "renderOverlay", "renderOverlay(Lcapture/pipeline/CaptureController;)V", 1);
    }

    @Override
    public final Object invoke() {
        // The receiver stored by the constructor is cast back here, so it must be a
        // CaptureController.
        PipelineOverlayFlowKt.renderOverlay((CaptureController) this.receiver);
        return Unit.INSTANCE;
    }
}
