/*
 * Wraps CaptureController.stopSelf as a Kotlin Function0 with the controller bound at
 * construction, so it can be passed around as a plain stop callback.
 */
package capture.pipeline;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument function bound to a CaptureController; the capture session calls it when the
 * system revokes the projection, and it stops the service.
 */
public final class StopSelfRef extends FunctionReferenceImpl implements Function0 {
    public StopSelfRef(Object obj) {
        super(0, obj, CaptureController.class, "stopSelf", "stopSelf()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptureController) this.receiver).stopSelf();
        // Returns Unit because Function0 must return an object.
        return Unit.INSTANCE;
    }
}
