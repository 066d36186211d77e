/*
 * Wraps the top-level autoDumpMissingSuitDebug as a Function3 with a CaptureController bound as
 * its receiver. invoke casts its three arguments, forwards them after the receiver, and returns
 * Unit, so callers can treat it as a plain three-argument function.
 */
package capture.pipeline;

import android.graphics.Bitmap;

import app.geometry.RecognitionResult;
import app.geometry.Scene;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument function bound to a CaptureController; the recognition coordinator reports each
 * recognition through it, and FrameSnapshotFlowKt.autoDumpMissingSuitDebug dumps the ones whose
 * suits went missing.
 */
public final class AutoDumpMissingSuitDebugRef extends FunctionReferenceImpl implements Function3 {
    public AutoDumpMissingSuitDebugRef(Object obj) {
        // Arity 3 and the signature string must match the target method. obj becomes the receiver
        // and is cast back to CaptureController on every call.
        super(3, obj, FrameSnapshotFlowKt.class, "autoDumpMissingSuitDebug", "autoDumpMissingSuitDebug(Lcapture/pipeline/CaptureController;Landroid/graphics/Bitmap;Lapp/geometry/RecognitionResult;Lapp/geometry/Scene;)V", 1);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // A wrong argument type throws ClassCastException here; a null argument fails the checks
        // below with an exception naming p0, p1 or p2.
        autoDumpMissingSuitDebug((Bitmap) p0, (RecognitionResult) p1, (Scene) p2);
        return Unit.INSTANCE;
    }

    public final void autoDumpMissingSuitDebug(Bitmap p0, RecognitionResult p1, Scene p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        FrameSnapshotFlowKt.autoDumpMissingSuitDebug((CaptureController) this.receiver, p0, p1, p2);
    }
}
