/*
 * A one-argument function object bound to one overlay controller that forwards a warning string to
 * updateWarningText.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import capture.overlay.CaptureOverlayController;

public final class UpdateWarningTextRef extends FunctionReferenceImpl implements Function1 {
    public UpdateWarningTextRef(Object obj) {
        super(1, obj, CaptureOverlayController.class, "updateWarningText", "updateWarningText(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String here, so a non-String throws ClassCastException before
        // the overlay is reached.
        relayWarningText((String)obj);
        return Unit.INSTANCE;
    }

    public final void relayWarningText(String p0) {
        // Null is rejected at this point, before the overlay controller is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((CaptureOverlayController)this.receiver).updateWarningText(p0);
    }
}
