/*
 * Passes FramePipelineRecognitionFlowKt's recognition calls through unchanged, including the
 * default-argument mask and marker. It also adds lookups of each opponent seat's last emitted
 * counts and play time. The lookups map the side names "primary", "left" and "right" to the
 * matching controller getters. They answer null or 0 for anything else, so a caller can ask about
 * any side without a check of its own.
 */
package capture.pipeline;

import android.graphics.Bitmap;

import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.OpponentRecognitionSnapshot;
import app.ellavio.RegionDetector;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.recognition.HybridRecognitionEngine;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The recognition calls the automatic round repairs its state with (the hand, all regions, the
 * direct hand retry, as FramePipelineRecognitionFlowKt runs them), and the stored emit of each
 * opponent seat.
 */
public final class FramePipelineRepairFlowKt {
    @NotNull
    public static final HandRecognitionSnapshot buildFrameResult(@NotNull CaptureController controller, @NotNull RegionDetector detector,
            @Nullable HybridRecognitionEngine engine, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, boolean runDetector,
            boolean skipSuitRecognition) {
        // Unlike the seat lookups below, this forwarder checks no argument for null before passing
        // it on.
        return FramePipelineRecognitionFlowKt.buildFrameResult(controller, detector, engine, frameBitmap, mode, runDetector, skipSuitRecognition);
    }

    public static HandRecognitionSnapshot buildFrameResult$default(CaptureController controller, RegionDetector detector,
            HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean runDetector, boolean skipSuitRecognition,
            int mask, Object marker) {
        // mask and marker go through untouched, so which arguments take defaults is decided
        // entirely by the callee.
        return FramePipelineRecognitionFlowKt.buildFrameResult$default(controller, detector, engine, frameBitmap, mode, runDetector,
                skipSuitRecognition, mask, marker);
    }

    public static OpponentRecognitionSnapshot detectAllRegions$default(CaptureController controller, RegionDetector detector,
            HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean runDetector, boolean doubleRowEnabled,
            boolean applyTightStart, int mask, Object marker) {
        // Only the default-argument form of detectAllRegions is forwarded from this class.
        return FramePipelineRecognitionFlowKt.detectAllRegions$default(controller, detector, engine, frameBitmap, mode, runDetector,
                doubleRowEnabled, applyTightStart, mask, marker);
    }

    @Nullable
    public static final RecognitionResult retryDalsaNia(@NotNull CaptureController controller, @Nullable HybridRecognitionEngine engine,
            @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull String rowSource) {
        // May return null. The rowSource string is passed along exactly as given.
        return FramePipelineRecognitionFlowKt.retryDalsaNia(controller, engine, frameBitmap, mode, rowSource);
    }

    /**
     * The counts the seat last emitted; null for a side that is not an opponent seat.
     */
    @Nullable
    public static final Map<String, Integer> getSideCounts(@NotNull CaptureController controller, @NotNull String side) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        // The String switch compares with equals, so matching is exact and case-sensitive: "Left"
        // or " left" falls to the default.
        switch (side) {
            case "primary":
                return controller.getPrimaryCounts();
            case "left":
                return controller.getLeftCounts();
            case "right":
                return controller.getRightCounts();
            default:
                // An empty string or any other name gets null rather than an exception.
                return null;
        }
    }

    /**
     * When the seat last emitted a play; 0 for no emit yet or a side that is not an opponent seat.
     */
    public static final long getSideLastEmitTime(@NotNull CaptureController controller, @NotNull String side) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        switch (side) {
            case "primary":
                return controller.getLastPrimaryPlayAtMs();
            case "left":
                return controller.getLastLeftPlayAtMs();
            case "right":
                return controller.getLastRightPlayAtMs();
            default:
                // Because unknown sides get 0, a caller computing now minus this value sees the
                // whole clock value as elapsed; for example, now 5000 gives 5000.
                return 0L;
        }
    }
}
