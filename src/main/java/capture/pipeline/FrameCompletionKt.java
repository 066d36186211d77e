/*
 * Closes out a frame in a fixed order on the same controller: the snapshot is published first and
 * the overlay is rendered second.
 */
package capture.pipeline;

import app.capture.recognition.RecognitionFrameResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The end of every frame that entered the debug pipeline: the frame's snapshot is published
 * (true-visual rows) and the overlay shows what the frame changed.
 */
public final class FrameCompletionKt {
    public static final void finishFrame(@NotNull CaptureController controller, long timestampMs,
            @Nullable RecognitionFrameResult frameResult) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // A null frameResult is handed on unchanged.
        CaptureSessionKt.publishSnapshot(controller, timestampMs, frameResult);
        PipelineOverlayFlowKt.renderOverlay(controller);
    }

    /**
     * Bit 2 of mask means no result was passed; the pending frame result is published then.
     */
    public static void finishFrame$default(CaptureController controller, long timestampMs, RecognitionFrameResult frameResult,
            int mask, Object marker) {
        if ((mask & 2) != 0) {
            // The mask wins over any passed value: with bit 2 set, an explicit frameResult is
            // replaced by the pending one.
            frameResult = controller.getPendingFrameResult();
        }
        finishFrame(controller, timestampMs, frameResult);
    }
}
