/*
 * Publishes a per-frame snapshot of recognition state for the true-visual display. When that
 * display is off, the stored frame is cleared and nothing else happens. Otherwise a
 * TrueVisualFrame is built from the frame index, time and result, then stored and appended to the
 * debug TSV. The overlay is redrawn only when the snapshot's region states differ from the
 * previous frame's.
 */
package capture.pipeline;

import app.capture.recognition.RecognitionFrameResult;
import app.debug.TrueVisualFrame;
import app.recognition.GameSettings;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureSessionKt {
    public static final void publishSnapshot(@NotNull CaptureController controller, long timestampMs, @Nullable RecognitionFrameResult frameResult) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (!CardWatchSettings.isTrueVisualDisplay()) {
            controller.setLastTrueVisualFrame(null);
            return;
        }
        TrueVisualFrame snapshot = TrueVisualFrame.Companion.create(controller.getFrameIndex(), timestampMs, frameResult);
        // The comparison must use the previous frame before the next line replaces it.
        boolean sameFrame = isSameSnapshot(controller.getLastTrueVisualFrame(), snapshot);
        controller.setLastTrueVisualFrame(snapshot);
        controller.getDebugExporter().appendVisualTsv(snapshot, GameSettings.INSTANCE.isDebugEnabled());
        if (!sameFrame) {
            PipelineOverlayFlowKt.renderOverlay(controller);
        }
    }

    /**
     * Bit 2 of the mask means no result was passed, and the controller's pending frame result is used
     * instead.
     */
    public static /* synthetic */ void publishSnapshot$default(CaptureController captureController, long j10, RecognitionFrameResult recognitionFrameResult, int i10, Object obj) {
        if ((i10 & 2) != 0) {
            recognitionFrameResult = captureController.getPendingFrameResult();
        }
        publishSnapshot(captureController, j10, recognitionFrameResult);
    }

    /**
     * Counts as the same frame only when all five region states are equal; frame index and time
     * are not compared. A null previous frame always counts as changed, so the first snapshot
     * redraws the overlay.
     */
    public static final boolean isSameSnapshot(@Nullable TrueVisualFrame previous, @NotNull TrueVisualFrame current) {
        return previous != null && Intrinsics.areEqual(previous.getHandState(), current.getHandState()) && Intrinsics.areEqual(previous.getEllaVioState(), current.getEllaVioState()) && Intrinsics.areEqual(previous.getPrimaryState(), current.getPrimaryState()) && Intrinsics.areEqual(previous.getLeftState(), current.getLeftState()) && Intrinsics.areEqual(previous.getRightState(), current.getRightState());
    }
}
