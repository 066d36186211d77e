/*
 * Groups the resets a round commit runs into three baselines (strip, emit and trigger), each
 * delegating to HandStripFlowKt, FramePipelineLogKt or the controller's gates, so callers can
 * reset each one separately. The two snapshot helpers write debug frames only when their setting
 * is on and the bitmap is not recycled. A failed commit save is only logged and does not stop the
 * commit.
 */
package capture.pipeline;

import android.graphics.Bitmap;
import android.util.Log;

import app.geometry.RecognitionResult;
import app.geometry.Scene;
import app.recognition.GameSettings;
import app.round.CardCountMathKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Baselines the round commit resets when a round's card state is reset or rolled back, and the
 * frames it keeps for debugging: the frame of each commit, and frames whose recognized cards
 * lost their suits.
 */
public final class FrameSnapshotFlowKt {
    /**
     * The self-play strip baseline and the redeal baseline both go, with the strip flow state.
     */
    public static final void resetStripBaseline(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        HandStripFlowKt.resetStripState(controller, true);
        FramePipelineLogKt.resetRedealShrink(controller, true);
    }

    /**
     * A held opening-reveal emit and the pending emits are dropped, and the emit cadence starts
     * over.
     */
    public static final void resetEmitBaseline(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The reveal gate is reset and the pending list is cleared before the cadence restarts, so
        // no held or pending emit survives into the new cadence.
        controller.getRevealEmitGate().reset();
        controller.getPendingEmits().clear();
        HandStripFlowKt.resetEmitCadence(controller);
    }

    /**
     * The trigger timer and the ROI fallback restart together, so neither carries state from
     * before the reset.
     */
    public static final void resetTriggerBaseline(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        HandStripFlowKt.resetTriggerTimer(controller);
        HandStripFlowKt.resetRoiFallback(controller);
    }

    /**
     * With debug on, the frame of a commit is saved as commit_&lt;time&gt;_&lt;scope&gt;.png in the
     * debug directory.
     */
    public static final void saveCommitSnapshot(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull String scope) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // A recycled bitmap cannot be written, so it is skipped silently, as is every commit while
        // debug is off.
        if (!GameSettings.INSTANCE.isDebugEnabled() || frameBitmap.isRecycled()) {
            return;
        }
        File directory = FramePipelineDebugFlowKt.getDebugDirectory(controller);
        // The timestamp is taken at save time, not frame time, and scope goes into the name as
        // given.
        File file = new File(directory, "commit_" + FramePipelineDebugFlowKt.formatTimestamp(controller, System.currentTimeMillis())
                + "_" + scope + ".png");
        // A failed save is logged as a warning and nothing else happens.
        if (!FramePipelineDebugFlowKt.saveFrame(controller, frameBitmap, file)) {
            Log.w("CardWatchCapture", "Commit snapshot not saved scope=" + scope + " file=" + file.getPath());
        }
    }

    /**
     * A recognition whose cards outnumber the suits it read is dumped with its trace, when the
     * host turned the missing-suit dump on.
     */
    public static final void autoDumpMissingSuitDebug(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull RecognitionResult result, @NotNull Scene scene) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (!CardWatchSettings.isMissingSuitAutoDebugDumpEnabled() || frameBitmap.isRecycled()) {
            return;
        }
        // Example: counts totalling 5 cards with 3 entries in the ordered suit sequence are
        // dumped; 5 suits, or a total of 0, return early.
        int total = CardCountMathKt.totalCount(result.getCounts());
        int suited = result.getTrace().getOrderedSuitSequence().size();
        if (total <= 0 || suited >= total) {
            return;
        }
        Log.i("CardWatchCapture", "Missing suit auto dump scene=" + scene.name() + " cards=" + total + " suits=" + suited);
        FramePipelineDebugFlowKt.exportFrameDebug(controller, frameBitmap, result, scene);
    }
}
