/*
 * A zero-argument function object bound to one overlay controller; each invoke calls that
 * controller's restoreAfterWarning.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import capture.overlay.CaptureOverlayController;

public final class RestoreAfterWarningRef extends FunctionReferenceImpl implements Function0 {
    public RestoreAfterWarningRef(Object obj) {
        // The receiver is stored untyped and is cast only when the function runs.
        super(0, obj, CaptureOverlayController.class, "restoreAfterWarning", "restoreAfterWarning()V", 0);
    }

    @Override
    public Object invoke() {
        relayRestoreAfterWarning();
        // Unit is returned because Function0.invoke must yield an Object.
        return Unit.INSTANCE;
    }

    public final void relayRestoreAfterWarning() {
        ((CaptureOverlayController)this.receiver).restoreAfterWarning();
    }
}
