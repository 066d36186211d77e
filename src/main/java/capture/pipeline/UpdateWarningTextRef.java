package capture.pipeline;

import oc.Unit;

import od.Function1;

import pd.Intrinsics;
import pd.i0_2;

import capture.overlay.CaptureOverlayController;

/**
 * One-argument function bound to a CaptureOverlayController; invoke forwards the warning text and
 * returns Unit.
 */
public final class UpdateWarningTextRef extends i0_2 implements Function1 {
    public UpdateWarningTextRef(Object obj) {
        super(1, obj, CaptureOverlayController.class, "updateWarningText", "updateWarningText(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        relayWarningText((String)obj);
        return Unit.INSTANCE;
    }

    public final void relayWarningText(String p0) {
        // A null argument fails here, before the overlay is touched.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((CaptureOverlayController)this.b).updateWarningText(p0);
    }
}
