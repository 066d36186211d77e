/*
 * Forwards the hand-strip flow's log formatting and trail recording to
 * FramePipelineRoundCommitFlowKt, so every formatter shares one style. resetRedealShrink returns
 * every redeal-shrink field on the controller to its idle value in one call. A later shrink
 * therefore never inherits a start time, minimum or pending hand from an earlier one.
 */
package capture.pipeline;

import app.capture.recognition.HandWhiteStrip;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Log formatting for the hand-strip flow, and the redeal-shrink state it resets. The strip width
 * ratios seen while a redeal shrink is watched go into the controller's hand trail.
 */
public final class FramePipelineLogKt {
    @NotNull
    public static final String formatCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return FramePipelineRoundCommitFlowKt.formatCounts(controller, counts);
    }

    @NotNull
    public static final String formatHandTrail(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return FramePipelineRoundCommitFlowKt.formatHandTrail(controller);
    }

    @NotNull
    public static final String formatRatio(@NotNull CaptureController controller, double ratio) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Ratios are printed with formatScore, the same formatter used for scores.
        return FramePipelineRoundCommitFlowKt.formatScore(controller, ratio);
    }

    @NotNull
    public static final String formatStripDetail(@NotNull CaptureController controller, @NotNull HandWhiteStrip strip) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(strip, "strip");
        return FramePipelineRoundCommitFlowKt.describeStrip(controller, strip);
    }

    /**
     * The trail keeps the last 12 distinct ratios, so a shrink's log shows how the strip moved.
     */
    public static final void recordStripWidthRatio(@NotNull CaptureController controller, double widthRatio) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Each ratio goes into the controller's hand trail, which formatHandTrail then prints.
        FramePipelineRoundCommitFlowKt.recordHandTrail(controller, widthRatio);
    }

    /**
     * Ends a watched shrink: no start time, minimum ratio back to 1.0 and no pending restored
     * hand. The baseline strip is dropped only when asked.
     */
    public static final void resetRedealShrink(@NotNull CaptureController controller, boolean clearBaseline) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        controller.setRedealShrinkActive(false);
        controller.setRedealShrinkStartMs(0L);
        controller.setRedealMinWidthRatio(1.0);
        controller.setRedealPendingCounts(null);
        // The stable count is cleared together with the pending counts, so no stability tally
        // outlives the pending hand it belonged to.
        controller.setRedealPendingStable(0);
        // Passing false ends the shrink but keeps the baseline strip for whatever reads it next.
        if (clearBaseline) {
            controller.setRedealStripBaseline(null);
        }
    }
}
