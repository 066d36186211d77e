package capture.pipeline;

import oc.Unit;

import od.Function0;

import pd.i0_2;

import capture.overlay.CaptureOverlayController;

/**
 * Zero-argument function bound to a CaptureOverlayController; invoke calls restoreAfterWarning and
 * returns Unit.
 */
public final class RestoreAfterWarningRef extends i0_2 implements Function0 {
    public RestoreAfterWarningRef(Object obj) {
        super(0, obj, CaptureOverlayController.class, "restoreAfterWarning", "restoreAfterWarning()V", 0);
    }

    @Override
    public Object invoke() {
        relayRestoreAfterWarning();
        return Unit.INSTANCE;
    }

    public final void relayRestoreAfterWarning() {
        ((CaptureOverlayController)this.b).restoreAfterWarning();
    }
}
