/*
 * Thin wrappers that route manual debug results into the round commit and format them for logs.
 * Counts are applied through FramePipelineRoundCommitFlowKt, so manual and automatic input update
 * the same round state. Log text comes either from that class or from
 * RecognitionDebugFormatter.INSTANCE. The $default variants fill in left-out arguments from a bit
 * mask, and traceToMap turns trace lines into an ordered map.
 */
package capture.pipeline;

import app.debug.RecognitionDebugFormatter;
import app.ellavio.RegionMatchDebugInfo;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the manual debug flows log and apply: their counts go through the same round commit as the
 * automatic round (hand init, opponent emits), and their results are logged in the formats of the
 * round commit and RecognitionDebugFormatter.
 */
public final class RecognitionLogKt {
    /**
     * A manual hand init is a full hand init of the round commit.
     */
    public static final void applyHandCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts,
            @Nullable RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // The trace may be null; it is passed through unchanged together with the counts.
        FramePipelineRoundCommitFlowKt.initHand(controller, counts, trace);
    }

    public static final boolean applyOpponentCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> leftCounts,
            @NotNull Map<String, Integer> rightCounts, @Nullable RecognizerDebugTrace leftTrace, @Nullable RecognizerDebugTrace rightTrace) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(leftCounts, "leftCounts");
        Intrinsics.checkNotNullParameter(rightCounts, "rightCounts");
        // Returns the boolean from processOpponentCounts unchanged; either trace may be null.
        return FramePipelineRoundCommitFlowKt.processOpponentCounts(controller, leftCounts, rightCounts, leftTrace, rightTrace);
    }

    public static final boolean applyPrimaryOpponentCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> primaryCounts,
            @Nullable RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(primaryCounts, "primaryCounts");
        // The same pass-through as applyOpponentCounts, but for the primary opponent's counts
        // alone.
        return FramePipelineRoundCommitFlowKt.processPrimaryCounts(controller, primaryCounts, trace);
    }

    /**
     * A frame that runs no automatic recognition leaves nothing for the snapshot: the pending
     * frame result and a held opening-reveal emit are dropped.
     */
    public static final void clearPendingOverlay(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Both pieces of pending state are cleared together, so the next frame starts with
        // neither.
        controller.setPendingFrameResult(null);
        controller.getPendingEmits().clear();
    }

    @NotNull
    public static final String describeAnchor(@NotNull CaptureController controller, @NotNull HandAnchor anchor) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        // Example: an anchor with edges 10, 20, 110 and 60, width ratio 0.5 and source hand gives
        // "[10,20,110,60] widthRatio=" followed by the formatted 0.5 and then " source=hand".
        return "[" + anchor.getLeft() + "," + anchor.getTop() + "," + anchor.getRight() + "," + anchor.getBottom() + "] widthRatio="
                + formatDecimal(controller, anchor.getWidthRatio()) + " source=" + anchor.getSource();
    }

    @NotNull
    public static final String formatCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Uses the same count text as the round commit's own logs, so manual and automatic entries
        // read alike.
        return FramePipelineRoundCommitFlowKt.formatCounts(controller, counts);
    }

    @NotNull
    public static final String formatDecimal(@NotNull CaptureController controller, double value) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The controller is only null-checked; the formatting depends on value alone.
        return RecognitionDebugFormatter.INSTANCE.formatDouble(value);
    }

    @NotNull
    public static final String formatDecimal(@NotNull CaptureController controller, float value) {
        // The float is widened to double first, so the formatter sees its exact binary value: 0.1f
        // arrives as 0.10000000149011612.
        return formatDecimal(controller, (double) value);
    }

    @NotNull
    public static final String formatTemplates(@NotNull CaptureController controller, @NotNull Map<String, Integer> templates) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(templates, "templates");
        // Unlike formatCounts, this goes through formatCountsDetail, which is the round commit's
        // detailed count layout.
        return FramePipelineRoundCommitFlowKt.formatCountsDetail(controller, templates);
    }

    @NotNull
    public static final String formatTopCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts, int limit) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Delegates to the shared formatter so that top-count lines match the rest of the
        // recognition debug output.
        return RecognitionDebugFormatter.INSTANCE.formatTopCounts(counts, limit);
    }

    /**
     * Bit 2 of mask means limit was left out; it then is 8.
     */
    public static String formatTopCounts$default(CaptureController controller, Map counts, int limit, int mask, Object marker) {
        // With mask 2 or 6 the limit becomes 8 whatever was passed; with mask 0 the passed limit
        // stays, and marker is never read.
        return formatTopCounts(controller, counts, (mask & 2) != 0 ? 8 : limit);
    }

    @NotNull
    public static final String formatTopScores(@NotNull CaptureController controller, @NotNull Map<String, Double> scores, int limit) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(scores, "scores");
        // Scores are doubles, so this uses the formatter's score variant rather than
        // formatTopCounts.
        return RecognitionDebugFormatter.INSTANCE.formatTopScores(scores, limit);
    }

    /**
     * Bit 2 of mask means limit was left out; it then is 8.
     */
    public static String formatTopScores$default(CaptureController controller, Map scores, int limit, int mask, Object marker) {
        // Example: mask 2 with limit 0 formats with limit 8, while mask 0 with limit 3 keeps 3.
        return formatTopScores(controller, scores, (mask & 2) != 0 ? 8 : limit);
    }

    public static final void logOpponentRegion(@NotNull CaptureController controller, @NotNull String sideLabel,
            @NotNull RegionMatchDebugInfo debug) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Manual opponent region details go through the round commit's manual-debug logger.
        FramePipelineRoundCommitFlowKt.logManualOpponentDebug(controller, sideLabel, debug);
    }

    public static final void logRecognitionResult(@NotNull CaptureController controller, @NotNull String sideLabel,
            @NotNull RecognitionResult result, @NotNull DetectionMode mode, boolean enabled, boolean logCandidates) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // enabled and logCandidates are forwarded as given; what they switch on is decided by
        // logHybridTrace.
        FramePipelineRoundCommitFlowKt.logHybridTrace(controller, sideLabel, result, mode, enabled, logCandidates);
    }

    /**
     * Bit 16 of mask means logCandidates was left out; it then is false.
     */
    public static void logRecognitionResult$default(CaptureController controller, String sideLabel, RecognitionResult result,
            DetectionMode mode, boolean enabled, boolean logCandidates, int mask, Object marker) {
        // Example: mask 16 with logCandidates true still logs with false, while mask 0 keeps true;
        // other bits leave every argument as passed.
        logRecognitionResult(controller, sideLabel, result, mode, enabled, (mask & 16) != 0 ? false : logCandidates);
    }

    public static final void putTraceSummary(@NotNull CaptureController controller, @NotNull Map<String, String> output,
            @NotNull String prefix, @NotNull RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Writes into the caller's output map under the given prefix and returns nothing.
        RecognitionDebugFormatter.INSTANCE.writeTrace(output, prefix, trace);
    }

    /**
     * Trace lines keyed by their position, "line_0", "line_1", ..., for the event log.
     */
    @NotNull
    public static final Map<String, String> traceToMap(@NotNull List<String> lines) {
        Intrinsics.checkNotNullParameter(lines, "lines");
        // LinkedHashMap keeps insertion order, so the keys iterate line_0, line_1 and so on, in
        // the order the lines came.
        Map<String, String> map = new LinkedHashMap<>();
        // Example: ["a", "b"] gives {line_0=a, line_1=b}. An empty list gives an empty map, and
        // equal lines stay separate because the keys are indices.
        for (int i = 0; i < lines.size(); i++) {
            map.put("line_" + i, lines.get(i));
        }
        return map;
    }
}
