/*
 * Gives the manual debug flows the same recognition steps as the automatic round by forwarding to
 * FramePipelineRecognitionFlowKt, and keeps the controller's roundActive flag in line with the
 * manual state. Preset resolution always sanitizes the profile first, so a manual frame is
 * analysed on the same profile the automatic path would use. applyState is the only code here that
 * writes controller state or emits a round_state event.
 */
package capture.pipeline;

import android.graphics.Bitmap;
import android.util.Log;

import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.OpponentRecognitionSnapshot;
import app.capture.recognition.ResolvedRecognitionPreset;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;
import app.ellavio.V3DoubleRowTriggerMode;
import app.geometry.DetectionMode;
import app.pridevex.V3GameProfile;
import app.recognition.HybridRecognitionEngine;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Recognition as the manual debug flows run it: the same hand and region recognition as the
 * automatic round, on the profile as sanitized for the adaptive-ROI switch, and the state the
 * manual flows move the capture state machine to.
 */
public final class FrameRecognitionKt {
    /**
     * A round is active from the hand init on. The state is logged as a round_state event only
     * when it changed or the caller forces it.
     */
    public static final void applyState(@NotNull CaptureController controller, @NotNull CaptureStateMachine.State state,
            long timestampMs, boolean force) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(state, "state");
        // WAITING_HAND is the only inactive state: moving from WAITING_HAND to any other state
        // flips roundActive to true, and moving back flips it to false.
        boolean active = state != CaptureStateMachine.State.WAITING_HAND;
        boolean changed = controller.isRoundActive() != active;
        // The flag is written even when nothing is logged, so it always matches the last state
        // applied.
        controller.setRoundActive(active);
        // Applying the same state twice logs it once, unless force is set to announce it again.
        if (!force && !changed) {
            return;
        }
        Log.i("CardWatchCapture", "Manual pipeline state=" + state.name() + " roundActive=" + active);
        // The event carries the state and the current game profile id; its description is "manual"
        // plus the state name lower-cased with the root locale, so the text does not change with
        // the device language.
        V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "round_state", timestampMs, null, null, null, null, null, null,
                "manual " + state.name().toLowerCase(java.util.Locale.ROOT),
                MapsKt.mapOf(TuplesKt.to("state", state.name()), TuplesKt.to("game_profile",
                        FramePipelineRoundRulesKt.getRulesEngine(controller).getGameProfileId())), 200, null);
    }

    @NotNull
    public static final String formatRegion(@NotNull CaptureController controller, @NotNull NormalizedRegion region) {
        return FramePipelineRecognitionFlowKt.formatRegion(controller, region);
    }

    public static HandRecognitionSnapshot recognizeHand$default(CaptureController controller, RegionDetector detector,
            HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean runDetector, boolean skipSuitRecognition,
            int mask, Object marker) {
        // The mask and marker are forwarded unchanged, so buildFrameResult$default resolves the
        // defaults.
        return FramePipelineRecognitionFlowKt.buildFrameResult$default(controller, detector, engine, frameBitmap, mode, runDetector,
                skipSuitRecognition, mask, marker);
    }

    public static OpponentRecognitionSnapshot recognizeOpponents$default(CaptureController controller, RegionDetector detector,
            HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean runDetector, boolean doubleRowEnabled,
            boolean applyTightStart, int mask, Object marker) {
        // The mask and marker go through unchanged to detectAllRegions$default, as for the hand.
        return FramePipelineRecognitionFlowKt.detectAllRegions$default(controller, detector, engine, frameBitmap, mode, runDetector,
                doubleRowEnabled, applyTightStart, mask, marker);
    }

    @NotNull
    public static final ResolvedRecognitionPreset resolveEllaVioPreset(@NotNull CaptureController controller,
            @NotNull V3GameProfile profile, @NotNull Bitmap frameBitmap) {
        // The profile is sanitized before analysis, so this and resolveProfile agree on the
        // profile used.
        return FramePipelineRecognitionFlowKt.analyzeFrame(controller, resolveProfile(controller, profile), frameBitmap);
    }

    @NotNull
    public static final V3GameProfile resolveProfile(@NotNull CaptureController controller, @NotNull V3GameProfile profile) {
        return FramePipelineRecognitionFlowKt.sanitizeProfile(controller, profile);
    }
}
