/*
 * Runs the per-frame recognition steps for a CaptureController. It resolves a recognition preset
 * from the active V3 profile and the frame bitmap, then asks the controller's recognition
 * coordinator to recognize either the hand region or the opponent, primary and EllaVio regions,
 * optionally alongside a RegionDetector pass over the same bitmap. When no profile is active or a
 * region is unusable, the methods return placeholder results whose counts come from the rules
 * engine's rank counts and whose note records the reason. Preset resolution reads the controller's
 * frame index, and the opponent path writes the last observation and its ROIs and row types back
 * onto the coordinator, so later readers of that state see the latest frame. The remaining helpers
 * emit hand_init and round_state events through V3DoubleRowTriggerMode, format regions for logs,
 * and reset coordinator and anchor counter state.
 */
package capture.pipeline;

import android.graphics.Bitmap;
import android.util.Log;

import app.pridevex.V3GameProfile;
import app.pridevex.RowMode;
import app.pridevex.V3RuntimeConfig;

import app.capture.recognition.HandRecognitionRequest;
import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.OpponentRecognitionObservation;
import app.capture.recognition.OpponentRecognitionSnapshot;
import app.capture.recognition.RecognitionCounters;
import app.capture.recognition.RegionUtils;
import app.capture.recognition.ResolvedRecognitionPreset;
import app.capture.recognition.EllaVioRecognitionRunner;

import app.round.CardCountMathKt;

import app.ellavio.HandMatchDebugInfo;
import app.ellavio.NormalizedRegion;
import app.ellavio.OpponentMatchDebugInfo;
import app.ellavio.RegionDetector;
import app.ellavio.RegionMatchDebugInfo;
import app.ellavio.V3DoubleRowTriggerMode;

import app.recognition.HybridRecognitionEngine;

import app.geometry.Backend;
import app.geometry.DetectionMode;
import app.geometry.OpponentRecognitionResult;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;

import app.orchestration.CardRoundOrchestrator;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.LinkedHashMap;
import java.util.Map;

@SourceDebugExtension("SMAP\nFramePipelineRecognitionFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FramePipelineRecognitionFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineRecognitionFlowKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,466:1\n1#2:467\n*E\n")
public final class FramePipelineRecognitionFlowKt {
    /**
     * When the profile-sanitize setting is on, returns a new profile made by
     * V3GameProfile.copy$default with the argument values and mask shown, so the caller gets a
     * different instance; when it is off, the same profile object comes back unchanged. Callers
     * should use the return value, not the argument.
     */
    public static final V3GameProfile sanitizeProfile(CaptureController captureController, V3GameProfile profile) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return CardWatchSettings.getIsProfileSanitized() ? V3GameProfile.copy$default(profile, null, null, null, null, false, null, null, null, false, null, null, null, null, null, null, null, null, 126975, null) : profile;
    }

    /**
     * Builds a placeholder result for a scene that could not be recognized. The rules engine's
     * rank counts serve as the result counts and fill three count slots of the trace, which is
     * tagged Backend.V3, "v3" and "v3_empty" and carries the note as its only note. The trace also
     * records the rules engine's game profile id, player count and deck count, the runtime game
     * and mode ids, the row mode's label (null when rowMode is null), and the row and ROI strings
     * as given. Example: a missing profile on the hand path yields note "v3_profile_missing" with
     * roiRect "none".
     */
    public static final RecognitionResult buildEmptyResult(CaptureController captureController, Scene scene, DetectionMode mode, RowMode rowMode, String rowSource, String roiKey, String roiRect, String roiDetail, String note) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(note, "note");
        Map<String, Integer> rankCounts = FramePipelineRoundRulesKt.getRankCounts(captureController);
        return new RecognitionResult(rankCounts, new RecognizerDebugTrace(mode, scene, Backend.V3, "v3", null, null, FramePipelineRoundRulesKt.getRankCounts(captureController), FramePipelineRoundRulesKt.getRankCounts(captureController), rankCounts, 0, 0, MapsKt.emptyMap(), 0, 0, 0L, 0L, 0L, "v3_empty", null, null, null, FramePipelineRoundRulesKt.getRulesEngine(captureController).getGameProfileId(), Integer.valueOf(FramePipelineRoundRulesKt.getRulesEngine(captureController).getPlayerCount()), Integer.valueOf(FramePipelineRoundRulesKt.getRulesEngine(captureController).getDeckCount()), null, null, null, null, null, null, null, null, null, null, CollectionsKt.listOf(note), false, null, null, null, null, null, null, null, null, null, null, null, null, null, V3RuntimeConfig.INSTANCE.getGameId(), V3RuntimeConfig.INSTANCE.getModeId(), rowMode != null ? rowMode.getLabel() : null, rowSource, roiKey, roiRect, roiDetail, -14942160, 131067, null), null, 4, null);
    }

    /**
     * Default-argument entry point: when mask bit 64 is set, roiDetail is replaced by null before
     * delegating; every other argument passes through unchanged.
     */
    public static RecognitionResult buildEmptyResult$default(CaptureController captureController, Scene scene, DetectionMode detectionMode, RowMode rowMode, String rowSource, String roiKey, String roiRect, String roiDetail, String note, int mask, Object marker) {
        String detail = (mask & 64) != 0 ? null : roiDetail;
        return buildEmptyResult(captureController, scene, detectionMode, rowMode, rowSource, roiKey, roiRect, detail, note);
    }

    /**
     * Renders a region as its four edges in left, top, right, bottom order, each passed through
     * formatScore, comma-separated inside square brackets, as in "[l,t,r,b]". detectDalsaNia uses
     * it as the roiRect text when it rejects a hand region.
     */
    public static final String formatRegion(CaptureController captureController, NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(region, "region");
        StringBuilder append = new StringBuilder().append("[").append(FramePipelineRoundCommitFlowKt.formatScore(captureController, region.getLeftEdge())).append(",").append(FramePipelineRoundCommitFlowKt.formatScore(captureController, region.getTopEdge())).append(",");
        return append.append(FramePipelineRoundCommitFlowKt.formatScore(captureController, region.getRightEdge())).append(",").append(FramePipelineRoundCommitFlowKt.formatScore(captureController, region.getBottomEdge())).append("]").toString();
    }

    /**
     * Emits a "hand_init" event and then an info log for the same counts. The counts are
     * normalized once up front, so the event payload, the logged total and the logged counts all
     * describe the normalized map rather than the raw input. The event message is the source
     * followed by " hand init" (source "reset" gives "reset hand init"), and its extras carry the
     * source and the rules engine's game profile id.
     */
    public static final void logHandInit(CaptureController captureController, Map<String, Integer> handCounts, long timestamp, String source) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(source, "source");
        Map<String, Integer> normalizeCounts = FramePipelineRoundRulesKt.normalizeCounts(captureController, handCounts);
        V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "hand_init", timestamp, normalizeCounts, null, null, null, null, null, source + " hand init", MapsKt.mapOf(TuplesKt.to("hand_init_source", source), TuplesKt.to("game_profile", FramePipelineRoundRulesKt.getRulesEngine(captureController).getGameProfileId())), 200, null);
        Log.i("CardWatchCapture", "Committed hand_init emitted source=" + source + " total=" + CardCountMathKt.totalCount(normalizeCounts) + " counts=" + FramePipelineRoundCommitFlowKt.formatCounts(captureController, normalizeCounts));
    }

    /**
     * Emits a "round_state" event with the decision's summary text, but only when force is true or
     * the decision reports a change or a pending state; otherwise nothing is emitted.
     */
    public static final void logRoundState(CaptureController captureController, CardRoundOrchestrator.RoundDecision decision, long timestamp, boolean force) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(decision, "decision");
        if (force || decision.getHasChanged() || decision.getHasPending()) {
            // Insertion order is kept, so the four context keys come first. The decision's details
            // are added last and overwrite any of those keys they share.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("previous_state", decision.getPreviousState().name());
            linkedHashMap.put("game_profile", FramePipelineRoundRulesKt.getRulesEngine(captureController).getGameProfileId());
            linkedHashMap.put("player_count", String.valueOf(FramePipelineRoundRulesKt.getRulesEngine(captureController).getPlayerCount()));
            linkedHashMap.put("deck_count", String.valueOf(FramePipelineRoundRulesKt.getRulesEngine(captureController).getDeckCount()));
            linkedHashMap.putAll(decision.getDetails());
            V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "round_state", timestamp, null, null, null, null, null, null, decision.getSummaryText(), linkedHashMap, 200, null);
        }
    }

    /**
     * Default-argument entry point: mask bit 4 resets force to false, so by default only changed
     * or pending decisions are logged.
     */
    public static void logRoundState$default(CaptureController captureController, CardRoundOrchestrator.RoundDecision decision, long timestamp, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }
        logRoundState(captureController, decision, timestamp, force);
    }

    /**
     * Placeholder hand detector result used when the detector is skipped: the flag is false, the
     * numeric fields are zero, the counts are the rules engine's rank counts and both maps are
     * empty.
     */
    public static final HandMatchDebugInfo emptyDetectorResult(CaptureController captureController) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        return new HandMatchDebugInfo(false, 0, 0, 0.0d, 0.0f, FramePipelineRoundRulesKt.getRankCounts(captureController), MapsKt.emptyMap(), MapsKt.emptyMap(), 0, 0);
    }

    /**
     * Each side comes from its own emptySideResult call, so left and right are distinct objects
     * with the same contents.
     */
    public static final OpponentMatchDebugInfo emptyDualResult(CaptureController captureController) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        return new OpponentMatchDebugInfo(emptySideResult(captureController), emptySideResult(captureController));
    }

    /**
     * Side placeholder shaped like emptyDetectorResult. It also puts the rank counts in its two
     * extra count slots and "disabled" in both trailing text fields.
     */
    public static final RegionMatchDebugInfo emptySideResult(CaptureController captureController) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        return new RegionMatchDebugInfo(false, 0, 0, 0.0d, 0.0f, FramePipelineRoundRulesKt.getRankCounts(captureController), MapsKt.emptyMap(), MapsKt.emptyMap(), 0, 0, FramePipelineRoundRulesKt.getRankCounts(captureController), FramePipelineRoundRulesKt.getRankCounts(captureController), "disabled", "disabled");
    }

    /**
     * Produces the hand snapshot for one frame. The region detector runs only when runDetector is
     * true, while hand recognition through detectDalsaNia runs on every call, even when it ends in
     * a placeholder.
     */
    public static final HandRecognitionSnapshot buildFrameResult(CaptureController captureController, RegionDetector detector, HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean runDetector, boolean captureDebug) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        HandMatchDebugInfo detectFrame = runDetector ? detector.detectFrame(frameBitmap) : emptyDetectorResult(captureController);
        RecognitionResult detectDalsaNia = detectDalsaNia(captureController, engine, frameBitmap, mode, captureDebug);
        // The snapshot's counts are the recognized counts clamped by clampToLimits. The full,
        // unclamped result object is stored next to them, along with the detector result and the
        // debug flag.
        return new HandRecognitionSnapshot(FramePipelineRoundRulesKt.clampToLimits(captureController, detectDalsaNia.getCountsValue()), detectDalsaNia, detectFrame, captureDebug);
    }

    /**
     * Default-argument entry point: mask bit 32 turns captureDebug off.
     */
    public static HandRecognitionSnapshot buildFrameResult$default(CaptureController captureController, RegionDetector regionDetector, HybridRecognitionEngine hybridRecognitionEngine, Bitmap bitmap, DetectionMode detectionMode, boolean runDetector, boolean captureDebug, int mask, Object marker) {
        if ((mask & 32) != 0) {
            captureDebug = false;
        }
        return buildFrameResult(captureController, regionDetector, hybridRecognitionEngine, bitmap, detectionMode, runDetector, captureDebug);
    }

    /**
     * Recognizes the hand region of a frame, with three outcomes. With no active profile it
     * returns a "config_missing" placeholder. If the resolved preset's primary region fails
     * RegionUtils.isValidRegion, it returns an "invalid_roi" placeholder whose roiRect is the
     * formatted region. Otherwise it stores the region on the coordinator and delegates to
     * recognizeHand.
     */
    public static final RecognitionResult detectDalsaNia(CaptureController captureController, HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean captureDebug) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (activeProfile == null) {
            return buildEmptyResult(captureController, Scene.HAND, mode, null, "config_missing", "hand.roi", "none", captureController.getRecognitionCoordinator().getRoiDebugTag(), "v3_profile_missing");
        }
        // Each call resolves the preset again from the profile, the frame and the current frame
        // index; that one resolved preset supplies both the region and the adaptive summary used
        // below.
        ResolvedRecognitionPreset resolvePreset = analyzeFrame(captureController, activeProfile, frameBitmap);
        NormalizedRegion primaryRegion = resolvePreset.peekPreset().getRoiSet().getPrimaryRegion();
        if (!RegionUtils.isValidRegion(primaryRegion)) {
            return buildEmptyResult(captureController, Scene.HAND, mode, null, "invalid_roi", "hand.roi", formatRegion(captureController, primaryRegion), resolvePreset.peekAdaptiveSummary(), "v3_hand_invalid_roi");
        }
        // The ROI source label reflects whether the coordinator's adaptive state is locked at this
        // point, after preset resolution has run.
        String roiSource = captureController.getRecognitionCoordinator().getAdaptiveState().isAdaptiveLocked() ? "adaptive_locked" : "preset_fixed";
        // Only a valid region reaches this line, so an invalid one never replaces the region
        // stored on the coordinator. It is stored before recognizeHand is called.
        captureController.getRecognitionCoordinator().setDalsaNia(primaryRegion);
        return captureController.getRecognitionCoordinator().recognizeHand(new HandRecognitionRequest(engine, frameBitmap, mode, activeProfile, primaryRegion, roiSource, resolvePreset.peekAdaptiveSummary(), captureDebug));
    }

    /**
     * Default-argument entry point: mask bit 8 turns captureDebug off.
     */
    public static RecognitionResult detectDalsaNia$default(CaptureController captureController, HybridRecognitionEngine hybridRecognitionEngine, Bitmap bitmap, DetectionMode detectionMode, boolean captureDebug, int mask, Object marker) {
        if ((mask & 8) != 0) {
            captureDebug = false;
        }
        return detectDalsaNia(captureController, hybridRecognitionEngine, bitmap, detectionMode, captureDebug);
    }

    /**
     * Produces the opponent snapshot for one frame. It runs the detector on both sides when
     * runDetector is true, runs region recognition with the force-double-row setting read from
     * CardWatchSettings, and collects the primary, left, right and EllaVio counts. The left and
     * right results are read directly, while the primary and EllaVio results may be null and are
     * handled below.
     */
    public static final OpponentRecognitionSnapshot detectAllRegions(CaptureController captureController, RegionDetector detector, HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean runDetector, boolean fullScan, boolean captureDebug) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        OpponentMatchDebugInfo opponentMatchDebugInfo = runDetector ? detector.detectBothSides(frameBitmap) : emptyDualResult(captureController);
        OpponentRecognitionResult detectOpponentsAndEllaVio = detectOpponentsAndEllaVio(captureController, engine, frameBitmap, mode, fullScan, CardWatchSettings.getIsForceDoubleRowRecognition(), captureDebug);
        RecognitionResult primaryValue = detectOpponentsAndEllaVio.getPrimaryValue();
        // When the primary result is missing, its counts fall back to the rules engine's rank
        // counts; the primary result itself is still passed on as null.
        Map<String, Integer> rankCounts = primaryValue != null ? primaryValue.getCountsValue() : null;
        if (rankCounts == null) {
            rankCounts = FramePipelineRoundRulesKt.getRankCounts(captureController);
        }
        Map<String, Integer> countsValue = detectOpponentsAndEllaVio.getLeftValue().getCountsValue();
        Map<String, Integer> countsValue2 = detectOpponentsAndEllaVio.getRightValue().getCountsValue();
        RecognitionResult ellaVioValue = detectOpponentsAndEllaVio.getEllaVioValue();
        // The same fallback applies to the EllaVio counts.
        Map<String, Integer> countsValue3 = ellaVioValue != null ? ellaVioValue.getCountsValue() : null;
        if (countsValue3 == null) {
            countsValue3 = FramePipelineRoundRulesKt.getRankCounts(captureController);
        }
        RecognitionResult primaryValue2 = detectOpponentsAndEllaVio.getPrimaryValue();
        RecognitionResult leftValue = detectOpponentsAndEllaVio.getLeftValue();
        RecognitionResult rightValue = detectOpponentsAndEllaVio.getRightValue();
        RecognitionResult ellaVioValue2 = detectOpponentsAndEllaVio.getEllaVioValue();
        // A missing EllaVio result is replaced by a SELF_PLAY, single-row placeholder noted
        // "v3_ellavio_missing". The snapshot therefore never holds a null EllaVio result, while
        // its primary result can be null.
        if (ellaVioValue2 == null) {
            ellaVioValue2 = buildEmptyResult(captureController, Scene.SELF_PLAY, mode, RowMode.SINGLE, "ellavio_missing", "ellaVio.roi", "none", captureController.getRecognitionCoordinator().getRoiDebugTag(), "v3_ellavio_missing");
        }
        return new OpponentRecognitionSnapshot(rankCounts, countsValue, countsValue2, countsValue3, primaryValue2, leftValue, rightValue, ellaVioValue2, opponentMatchDebugInfo);
    }

    /**
     * Default-argument entry point: mask bit 64 turns captureDebug off.
     */
    public static OpponentRecognitionSnapshot detectAllRegions$default(CaptureController captureController, RegionDetector regionDetector, HybridRecognitionEngine hybridRecognitionEngine, Bitmap bitmap, DetectionMode detectionMode, boolean runDetector, boolean fullScan, boolean captureDebug, int mask, Object marker) {
        if ((mask & 64) != 0) {
            captureDebug = false;
        }
        return detectAllRegions(captureController, regionDetector, hybridRecognitionEngine, bitmap, detectionMode, runDetector, fullScan, captureDebug);
    }

    /**
     * Resolves the preset, runs opponent recognition through the coordinator, and records the
     * observation and its regions on the controller before returning its result.
     */
    public static final OpponentRecognitionResult detectOpponentsAndEllaVio(CaptureController captureController, HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, boolean fullScan, boolean forceDoubleRow, boolean captureDebug) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (activeProfile == null) {
            // With no active profile, left, right and EllaVio get "config_missing" placeholders
            // and the primary slot is null. Nothing is timed or stored on the controller, so the
            // previous observation, ROIs and row types stay as they were.
            return new OpponentRecognitionResult(buildEmptyResult(captureController, Scene.LEFT, mode, null, "config_missing", "opponent.left.none", "none", captureController.getRecognitionCoordinator().getRoiDebugTag(), "v3_profile_missing"), buildEmptyResult(captureController, Scene.RIGHT, mode, null, "config_missing", "opponent.right.none", "none", captureController.getRecognitionCoordinator().getRoiDebugTag(), "v3_profile_missing"), null, buildEmptyResult(captureController, Scene.SELF_PLAY, mode, null, "config_missing", "ellaVio.none", "none", captureController.getRecognitionCoordinator().getRoiDebugTag(), "v3_profile_missing"), 4, null);
        }
        // Only preset resolution is timed; its wall-clock milliseconds are added to presetResolveMs.
        long currentTimeMillis = System.currentTimeMillis();
        ResolvedRecognitionPreset resolvePreset = analyzeFrame(captureController, activeProfile, frameBitmap);
        RecognitionCounters recognitionCounters = captureController.getRecognitionCounters();
        recognitionCounters.setPresetResolveMs(recognitionCounters.getPresetResolveMs() + (System.currentTimeMillis() - currentTimeMillis));
        // Opponent recognition gets the frame index, the count of frames handed on so far.
        OpponentRecognitionObservation recognizeOpponents = captureController.getRecognitionCoordinator().recognizeOpponents(engine, frameBitmap, mode, activeProfile, resolvePreset.peekPreset(), resolvePreset.peekAdaptiveSummary(), fullScan, forceDoubleRow, captureDebug, captureController.getFrameIndex());
        // The observation is kept as the last opponent observation, then its ROIs and row types are copied to
        // the coordinator. Self-play gets an ROI here but no row type.
        captureController.setLastOpponentObservation(recognizeOpponents);
        captureController.getRecognitionCoordinator().setPrimaryRoi(recognizeOpponents.getPrimaryRoiValue());
        captureController.getRecognitionCoordinator().setLeftRoi(recognizeOpponents.getLeftRoiValue());
        captureController.getRecognitionCoordinator().setRightRoi(recognizeOpponents.getRightRoiValue());
        captureController.getRecognitionCoordinator().setEllaVioRoi(recognizeOpponents.getEllaVioRoiValue());
        captureController.getRecognitionCoordinator().setPrimaryRowType(recognizeOpponents.getPrimaryRowTypeValue());
        captureController.getRecognitionCoordinator().setLeftRowType(recognizeOpponents.getLeftRowTypeValue());
        captureController.getRecognitionCoordinator().setRightRowType(recognizeOpponents.getRightRowTypeValue());
        // The returned result is the same object held inside the stored observation.
        return recognizeOpponents.getResultValue();
    }

    /**
     * Default-argument entry point: mask bit 32 turns captureDebug off.
     */
    public static OpponentRecognitionResult detectOpponentsAndEllaVio$default(CaptureController captureController, HybridRecognitionEngine hybridRecognitionEngine, Bitmap bitmap, DetectionMode detectionMode, boolean fullScan, boolean forceDoubleRow, boolean captureDebug, int mask, Object marker) {
        if ((mask & 32) != 0) {
            captureDebug = false;
        }
        return detectOpponentsAndEllaVio(captureController, hybridRecognitionEngine, bitmap, detectionMode, fullScan, forceDoubleRow, captureDebug);
    }

    /**
     * Retries recognition on the preset's fallback region through the EllaVio runner. It returns
     * null when no profile is active, when the preset has no fallback region, or when that region
     * fails RegionUtils.isValidRegion. Unlike detectDalsaNia, it stores no region on the
     * coordinator.
     */
    public static final RecognitionResult retryDalsaNia(CaptureController captureController, HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, String rowSource) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (activeProfile == null) {
            return null;
        }
        ResolvedRecognitionPreset resolvePreset = analyzeFrame(captureController, activeProfile, frameBitmap);
        NormalizedRegion fallbackRegion = resolvePreset.peekPreset().getFallbackRegion();
        if (fallbackRegion == null) {
            return null;
        }
        // An invalid region is turned into null, so the check below covers both the absent case
        // and the invalid case.
        if (!RegionUtils.isValidRegion(fallbackRegion)) {
            fallbackRegion = null;
        }
        if (fallbackRegion == null) {
            return null;
        }
        // The row is recognized with the caller's rowSource, the label "direct_retry" and a true
        // flag. The trailing mask 128 leaves the argument it marks to the runner's default. Only
        // the inner result value is returned.
        return EllaVioRecognitionRunner.recognizeRowWithDefaults$default(captureController.getRecognitionCoordinator().getEllaVioRunner(), engine, frameBitmap, mode, activeProfile, fallbackRegion, resolvePreset.peekAdaptiveSummary(), rowSource, null, "direct_retry", true, 128, null).getResultValue();
    }

    /**
     * Resets the coordinator's recognition state and clears the awaiting-first-frame flag; the
     * anchor counters are left to resetCounters.
     */
    public static final void resetPipeline(CaptureController captureController) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        captureController.getRecognitionCoordinator().reset();
        captureController.setAwaitingFirstFrame(false);
    }

    /**
     * Zeroes the opponent anchor emit count and its start time; the coordinator is not touched.
     */
    public static final void resetCounters(CaptureController captureController) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        captureController.setOpponentAnchorEmitCount(0);
        captureController.setOpponentAnchorStartedAtMs(0L);
    }

    /**
     * Delegates preset resolution to the coordinator with the controller's current frame index.
     * detectDalsaNia, detectOpponentsAndEllaVio and retryDalsaNia each call it, so a frame that
     * goes through both the hand and opponent paths resolves its preset twice.
     */
    public static final ResolvedRecognitionPreset analyzeFrame(CaptureController captureController, V3GameProfile profile, Bitmap frameBitmap) {
        Intrinsics.checkNotNullParameter(captureController, "<this>");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        return captureController.getRecognitionCoordinator().resolvePreset(profile, frameBitmap, captureController.getFrameIndex());
    }
}
