/*
 * Runs the screen-capture recognition session as static helpers over a CaptureController, which
 * holds all the trackers, guards and flags they read and write. startCapture calls stopCapture
 * first, resets recognition and overlay state, loads the V3 runtime config and starts projection.
 * After that, processFrame hands each captured frame to runFrameCapture. In runFrameCapture,
 * screen-switch tracking or the interruption guard can skip recognition and publish an empty
 * snapshot; otherwise the bitmap is rotated, downscaled and passed to the debug pipeline.
 * recoverCaptureState rebuilds the per-side count trackers after an interruption, and
 * reportRoundState returns the round to waiting. applyMetrics, applyEvaluation and
 * syncDisplayOrientation keep the overlay, the status hint and the guard's orientation in step
 * with the surface size.
 */
package capture.pipeline;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import app.pridevex.RoiPrefsCache;
import app.pridevex.V3RuntimeConfig;
import app.debug.RecognitionDebugExporter;
import app.geometry.Backend;
import app.recognition.GameSettings;
import app.round.CardCountMathKt;
import app.round.RecognitionScene;
import app.round.SelfOneFrameEmitEntry;
import app.screen.CaptureDisplayMetrics;
import app.screen.CaptureFrame;
import app.screen.CaptureSurfaceEvaluation;
import app.screen.CaptureSurfaceMetrics;
import app.screen.CardWatchCapture;
import app.screen.FrameBitmapConverter;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;
import app.ellavio.V3DoubleRowTriggerMode;
import capture.overlay.RegionSnapshot;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.orchestration.CardRoundOrchestrator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import app.game.GameProfile;

@SourceDebugExtension("SMAP\nFramePipelineCaptureFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FramePipelineCaptureFlow.kt\ncom/sampledev/card_watch/capture/pipeline/FramePipelineCaptureFlowKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,481:1\n1#2:482\n*E\n")
public final class CaptureFlowKt {
    /**
     * Sets the hint only when a redeal is pending, the hand is not initialized and the surface is
     * landscape (width strictly greater than height). For example, 1920x1080 qualifies, while
     * 1080x1920 and a square surface leave the status text unchanged.
     */
    public static final void showRecognitionHint(@NotNull CaptureController controller, int width, int height) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (controller.isRedealPending() && !controller.getHandInitialized() && width > height) {
            FramePipelineRoiOverlayFlowKt.setStatusText(controller, "识别会在下一次发牌后开始");
        }
    }

    /**
     * Picks counts for one side from that side's live tracker when the name is "primary", "left"
     * or "right"; any other name uses the base counts from getRankCounts. If the normalized live
     * counts have no positive entry, the side's last emitted counts are used, but only when the
     * side has an emit time above zero and those counts have a positive entry; otherwise the base
     * counts are returned. Example: the left tracker is all zeros and the left emit time is 0, so
     * the base counts come back even if stored emit counts are positive.
     */
    @NotNull
    public static final Map<String, Integer> resolveSideMap(@NotNull CaptureController controller, @NotNull String side) {
        Map<String, Integer> rankCounts;
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        // string switch on the side name
        int i10 = side.hashCode();
        // Each hash test is confirmed with equals, so a name that only shares a hash still ends in
        // the base-count branch.
        if (i10 != -314765822) {
            if (i10 != 3317767) {
                if (i10 == 108511772 && side.equals("right")) {
                    rankCounts = controller.getRoundOrchestrator().getRightTracker().getCounts();
                } else {
                    rankCounts = FramePipelineRoundRulesKt.getRankCounts(controller);
                }
            } else if (side.equals("left")) {
                rankCounts = controller.getRoundOrchestrator().getLeftTracker().getCounts();
            } else {
                rankCounts = FramePipelineRoundRulesKt.getRankCounts(controller);
            }
        } else if (side.equals("primary")) {
            rankCounts = controller.getRoundOrchestrator().getPrimaryTracker().getCounts();
        } else {
            rankCounts = FramePipelineRoundRulesKt.getRankCounts(controller);
        }
        // Live counts win only after normalization and only if at least one count is positive.
        Map<String, Integer> normalized = FramePipelineRoundRulesKt.normalizeCounts(controller, rankCounts);
        if (CardCountMathKt.hasPositiveCount(normalized)) {
            return normalized;
        }
        // fall back to the counts last emitted for this side
        Map<String, Integer> sideCounts = FramePipelineRepairFlowKt.getSideCounts(controller, side);
        // A side with no stored map yields null here, which is replaced by the base counts below.
        Map<String, Integer> normalizedFallback = sideCounts != null ? FramePipelineRoundRulesKt.normalizeCounts(controller, sideCounts) : null;
        if (normalizedFallback == null) {
            normalizedFallback = FramePipelineRoundRulesKt.getRankCounts(controller);
        }
        // An emit time of zero or less is treated as "never emitted", so stored counts are ignored
        // even when positive.
        if (FramePipelineRepairFlowKt.getSideLastEmitTime(controller, side) <= 0 || !CardCountMathKt.hasPositiveCount(normalizedFallback)) {
            return FramePipelineRoundRulesKt.getRankCounts(controller);
        }
        return normalizedFallback;
    }

    /**
     * Uses the same preference order as resolveSideMap, applied to the self counts. First come the
     * live EllaVio tracker counts, then the counts in the round reducer's current state entry,
     * then the base rank counts. A candidate is chosen only if, after normalization, it has a
     * positive count. Unlike the side version, there is no emit-time check.
     */
    @NotNull
    public static final Map<String, Integer> resolveSelfMap(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Map<String, Integer> normalized = FramePipelineRoundRulesKt.normalizeCounts(controller, controller.getRoundOrchestrator().getEllaVioTracker().getCounts());
        if (CardCountMathKt.hasPositiveCount(normalized)) {
            return normalized;
        }
        // The reducer state may be null; the entry step is then skipped and the base counts stand
        // in.
        SelfOneFrameEmitEntry value = controller.getRoundReducer().getStateFlow().getValue();
        Map<String, Integer> counts = value != null ? value.getCounts() : null;
        Map<String, Integer> normalizedEntry = counts != null ? FramePipelineRoundRulesKt.normalizeCounts(controller, counts) : null;
        if (normalizedEntry == null) {
            normalizedEntry = FramePipelineRoundRulesKt.getRankCounts(controller);
        }
        if (CardCountMathKt.hasPositiveCount(normalizedEntry)) {
            return normalizedEntry;
        }
        return FramePipelineRoundRulesKt.getRankCounts(controller);
    }

    /**
     * Resolves all four maps before any setCounts and before the ScreenInterrupted dispatch. This
     * way, resolveSelfMap reads the reducer state as it was before the interruption is recorded,
     * and no resolve reads a tracker already overwritten in this call.
     */
    public static final void recoverCaptureState(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Map<String, Integer> primary = resolveSideMap(controller, "primary");
        Map<String, Integer> left = resolveSideMap(controller, "left");
        Map<String, Integer> right = resolveSideMap(controller, "right");
        Map<String, Integer> selfMap = resolveSelfMap(controller);

        controller.getRoundOrchestrator().getPrimaryTracker().setCounts(primary);
        controller.getRoundOrchestrator().getLeftTracker().setCounts(left);
        controller.getRoundOrchestrator().getRightTracker().setCounts(right);
        controller.getRoundOrchestrator().getEllaVioTracker().setCounts(selfMap);

        // The dispatched scene carries the caller's reason after a "capture_recovery:" prefix.
        controller.getRoundReducer().dispatch(new RecognitionScene.ScreenInterrupted("capture_recovery:" + reason));

        Map<String, Integer> hand = controller.getRoundOrchestrator().getHandTracker().getCounts();
        // Suit labels are rebuilt from the hand tracker when it has a positive count, otherwise
        // from the last recorded hand counts. takeLabelsByCount then pairs the normalized counts
        // with the last hand suit labels.
        Map<String, Integer> chosenCounts = CardCountMathKt.hasPositiveCount(hand) ? hand : null;
        Map<String, Integer> basisCounts = chosenCounts != null ? chosenCounts : controller.getLastHandCounts();
        Map<String, Integer> normalizedBasis = FramePipelineRoundRulesKt.normalizeCounts(controller, basisCounts);
        controller.setEllaVioDerivedSuitLabels(PipelineOverlayFlowKt.takeLabelsByCount(controller, normalizedBasis, controller.getLastHandSuitLabels()));

        // Clears the trigger timer, strip state, pending emits, candidate gate and round-ended
        // flag, so the frames after recovery start detection from an empty strip and gate.
        HandStripFlowKt.resetTriggerTimer(controller);
        HandStripFlowKt.resetStripState(controller, false);
        HandStripFlowKt.resetPendingEmits(controller);
        controller.getCandidateGate().reset();
        controller.setRoundEnded(false);

        // Logs the resolved maps, which match what the four trackers now hold.
        Log.i("CardWatchCapture",
            "【恢复】清理临时识别状态 reason=" + reason
                + " primary=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, primary)
                + " left=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, left)
                + " right=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, right)
                + " self=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, selfMap));
    }

    public static final int getPreviewWidth(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.getCaptureSession().getPreviewSize().getWidth();
    }

    public static final int getPreviewHeight(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.getCaptureSession().getPreviewSize().getHeight();
    }

    public static final boolean isBlackGuardActiveAt(@NotNull CaptureController controller, long currentTimeMs) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.getInterruptionGuard().isBlackGuardActive(currentTimeMs);
    }

    /**
     * Mask bit 1 means no time was passed, and the current wall-clock time is used instead.
     */
    public static /* synthetic */ boolean isBlackGuardActiveAt$default(CaptureController captureController, long j10, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            j10 = System.currentTimeMillis();
        }
        return isBlackGuardActiveAt(captureController, j10);
    }

    /**
     * True only when the hand is initialized, the orchestrator is in TRACKING and buildResultBadge
     * returns null; any non-null badge makes it false. syncOverlayBounds passes this flag to the
     * interruption guard.
     */
    public static final boolean isTrackingReady(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (!controller.getHandInitialized()) {
            return false;
        }
        if (controller.getRoundOrchestrator().getTrackingState() != CardRoundOrchestrator.TrackingState.TRACKING) {
            return false;
        }
        return PipelineOverlayFlowKt.buildResultBadge(controller) == null;
    }

    /**
     * Setting lastRoiLogWidth and lastRoiLogHeight to -1 (they hold the last logged frame width and
     * height) makes the next overlay frame log its ROI debug line, since no real size equals -1.
     */
    public static final void applyMetrics(@NotNull CaptureController controller, @NotNull CaptureSurfaceMetrics metrics) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        controller.setLastRoiLogWidth(-1);
        controller.setLastRoiLogHeight(-1);
        // The pipeline reset and overlay refresh run before applyEvaluation, so the hint and the
        // guard's orientation check see the new size with no recognition state left from the old
        // one.
        FramePipelineRecognitionFlowKt.resetPipeline(controller);
        FramePipelineRoiOverlayFlowKt.refreshIfActive(controller);
        // Called with the portrait argument left at its default.
        FramePipelineRoiOverlayFlowKt.applyOverlayState$default(controller, null, 1, null);
        applyEvaluation(controller, new CaptureSurfaceEvaluation(metrics.getSurfaceWidth(), metrics.getSurfaceHeight()));
    }

    /**
     * Both steps take the evaluated size: the hint tests for landscape, and syncOverlayBounds
     * passes the size to the guard together with the tracking-ready flag.
     */
    public static final void applyEvaluation(@NotNull CaptureController controller, @NotNull CaptureSurfaceEvaluation evaluation) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(evaluation, "evaluation");
        showRecognitionHint(controller, evaluation.getWidth(), evaluation.getHeight());
        syncOverlayBounds(controller, evaluation.getWidth(), evaluation.getHeight());
    }

    /**
     * Any Throwable from runFrameCapture, JSONException included, is logged with the frame index
     * and swallowed, so one failing frame does not end capture. The finally block recycles the
     * frame bitmap unless it is already recycled, so the frame cannot be reused after this call.
     * frameIndex advances only on runFrameCapture's return paths, so a frame that throws leaves
     * the index unchanged and the next frame logs the same number.
     */
    public static final void processFrame(@NotNull CaptureController controller, @NotNull CaptureFrame frame) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frame, "frame");
        try {
            runFrameCapture(controller, frame);
        } catch (Throwable e) {
            Log.e("CardWatchCapture", "Frame processing failed (frame=" + controller.getFrameIndex() + "), skipping: " + e.getMessage(), e);
        } finally {
            if (!frame.getFrameBitmap().isRecycled()) {
                frame.getFrameBitmap().recycle();
            }
        }
    }

    /**
     * Every return path advances frameIndex, which serves as the frame counter in logs and
     * snapshots.
     */
    public static final void runFrameCapture(@NotNull CaptureController controller, @NotNull CaptureFrame frame) throws JSONException {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frame, "frame");
        int width = frame.getWidthPx();
        int height = frame.getHeightPx();
        Bitmap source = frame.getFrameBitmap();
        long now = frame.getTimeMs();
        frame.getConversionTimeMs();
        frame.getConversionTimeMs();
        // The refresh request is consumed on one frame: the flag is cleared first, then the
        // pipeline is reset and the cached ROI preferences are cleared.
        if (CardWatchSettings.isRefreshPending()) {
            CardWatchSettings.setRefreshPending(false);
            FramePipelineRecognitionFlowKt.resetPipeline(controller);
            RoiPrefsCache.INSTANCE.clear2(controller.getApplicationContext2());
            Log.i("CardWatchCapture", "V3 adaptive ROI manual reset (cache cleared)");
        }
        FramePipelineRoiOverlayFlowKt.updateOverlayFlags$default(controller, false, 1, null);
        // While a screen switch is being tracked, the frame is skipped. The warm-up after the
        // switch counts down one frame and a snapshot with no result is published.
        if (isSessionBusy(controller)) {
            controller.getInterruptionGuard().decrementWarmup();
            CaptureSessionKt.publishSnapshot(controller, now, null);
            controller.setFrameIndex(controller.getFrameIndex() + 1);
            return;
        }
        // With the ROI overlay on and a recognizer present, the opening-reveal region is scored on
        // the unrotated source bitmap and the score is handed to the overlay. The score is null
        // when the snapshot has no such region.
        if (CardWatchSettings.isRoiOverlayEnabled()) {
            RegionDetector recognizer = controller.getOpenCvRecognizer();
            if (recognizer != null) {
                RegionSnapshot snapshot = FramePipelineRoiOverlayFlowKt.buildRoiState(controller, recognizer);
                NormalizedRegion openingRegion = snapshot.getOpeningReveal();
                Float openingScore = openingRegion != null ? Float.valueOf(controller.getOpeningRevealDetector().measureRegion(source, openingRegion)) : null;
                // The ROI debug line is written only when the frame size or the region snapshot
                // changed. Because applyMetrics and startCapture store -1 as the size, the first
                // frame after them always logs.
                boolean sizeChanged = width != controller.getLastRoiLogWidth() || height != controller.getLastRoiLogHeight();
                boolean roiChanged = FramePipelineRoiOverlayFlowKt.hasRegionSnapshotChanged(controller, snapshot);
                if (sizeChanged || roiChanged) {
                    controller.setLastRoiLogWidth(width);
                    controller.setLastRoiLogHeight(height);
                    FramePipelineRoiOverlayFlowKt.logRoiDebug(controller, width, height, snapshot);
                }
                controller.getOverlayController().setMeasuredScore(openingScore);
            }
        }
        controller.getRecognitionCounters().setTimestampMs(0L);
        // When onFrame returns true, given the frame, the session-ready flag and the frame time,
        // an empty snapshot is published and recognition is skipped for this frame.
        if (controller.getInterruptionGuard().onFrame(source, HandStripFlowKt.isSessionReady(controller), now)) {
            CaptureSessionKt.publishSnapshot(controller, now, null);
            controller.setFrameIndex(controller.getFrameIndex() + 1);
            return;
        }
        FrameBitmapConverter frameBitmapConverter = FrameBitmapConverter.INSTANCE;
        // rotateToLandscape and downscale may return their input. The finally block below recycles
        // only bitmaps they newly created and leaves source for processFrame to recycle. Example:
        // if rotated is source and recognizable is a new bitmap, only recognizable is recycled
        // here.
        Bitmap rotated = frameBitmapConverter.rotateToLandscape(source);
        Bitmap recognizable = frameBitmapConverter.downscale(rotated);

        System.currentTimeMillis();
        try {
            // The debug pipeline receives both the full-size source and the downscaled landscape
            // bitmap, plus the frame time.
            FramePipelineDebugFlowKt.runFrameDebugPipeline(controller, source, recognizable, now);
        } finally {
            if (recognizable != rotated) {
                recognizable.recycle();
            }
            if (rotated != source) {
                rotated.recycle();
            }
        }
        System.currentTimeMillis();
        controller.setFrameIndex(controller.getFrameIndex() + 1);
        // The frame size and time are recorded only for frames that reached recognition; skipped
        // frames return before this line.
        V3DoubleRowTriggerMode.INSTANCE.recordFrame(width, height, now, CardWatchSettings.getEmptyBytes());
    }

    /**
     * Resets screen-switch tracking on the interruption guard. The call is skipped when the
     * controller has no guard, so it can also run from stopCapture when no guard exists.
     */
    public static final void markSessionEvent(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (controller.hasInterruptionGuard()) {
            controller.getInterruptionGuard().resetScreenSwitch(reason);
        }
    }

    /**
     * Returns the round to waiting. It clears the hand, round, manual-request and logging flags;
     * resets the guard, round start time, stable-frame count, reducer and round commit state;
     * posts refreshCaptureState to the main handler; and redraws the overlay. Only then does it
     * emit a round_state event describing the active game profile. A null message becomes a
     * waiting text built from the profile's display name.
     */
    public static final void reportRoundState(@NotNull CaptureController controller, @NotNull String reason, long timestampMs, @Nullable String message) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        GameProfile profile = FramePipelineRoundRulesKt.getRulesEngine(controller);
        boolean roundOrchestrator = FramePipelineRoundRulesKt.isOrchestratorProfile(controller, profile);
        if (message == null) {
            message = "等待" + profile.getDisplayName2() + "开局";
        }
        controller.setHandInitialized(false);
        controller.setRoundActive(false);
        controller.setManualOpponentDetectRequested(false);
        controller.setLastHandEmitVerificationBlackGuardLogged(false);
        // Pending capture state is reset only while a redeal is pending.
        if (controller.isRedealPending()) {
            FramePipelineRoiOverlayFlowKt.resetPendingCapture(controller);
        }
        controller.getInterruptionGuard().resetAll();
        controller.setManualHandInitRequested(false);
        controller.setRoundStartMs(0L);
        controller.setStableFrameCount(0);
        controller.getRoundReducer().clear();
        FramePipelineRoundCommitFlowKt.resetRoundState(controller, reason);
        // Because the call is posted, sendPlayedState runs later on the main handler's thread,
        // after this method has returned.
        controller.getMainHandler().post(() -> refreshCaptureState(controller));
        PipelineOverlayFlowKt.renderOverlay(controller);

        V3DoubleRowTriggerMode v3 = V3DoubleRowTriggerMode.INSTANCE;
        Map<String, Object> fields = new LinkedHashMap<>();
        // Orchestrator profiles report the orchestrator's tracking state name; every other profile
        // reports STUB_WAITING.
        fields.put("state", roundOrchestrator ? controller.getRoundOrchestrator().getTrackingState().name() : "STUB_WAITING");
        fields.put("reason", reason);
        fields.put("game_profile", profile.getProfileId2());
        fields.put("player_count", String.valueOf(profile.getPlayerCount2()));
        fields.put("deck_count", String.valueOf(profile.getDeckCount2()));
        // Rank maxima are joined as comma-separated key:value pairs through formatEntry, so {A=8,
        // K=8} becomes "A:8,K:8". A limit of -1 means the list is never truncated.
        fields.put("rank_max_counts", CollectionsKt.joinToString(profile.getRankMaxCounts2().entrySet(), ",", "", "", -1, "...", (Function1<? super Map.Entry<String, Integer>, ? extends CharSequence>) entry -> formatEntry(entry)));
        fields.put("auto_round", profile.getRuleHooks2().getAutoRound().name());
        V3DoubleRowTriggerMode.emitEvent$default(v3, "round_state", timestampMs, null, null, null, null, null, null, message, fields, 200, null);
    }

    /**
     * Mask bit 2 sets the timestamp to the current time, and bit 4 sets the message to null, which
     * reportRoundState turns into the waiting text. For example, startCapture passes mask 2, so
     * the time is filled in and its own message is kept.
     */
    public static /* synthetic */ void reportRoundState$default(CaptureController captureController, String str, long j10, String str2, int i10, Object obj) {
        if ((i10 & 2) != 0) {
            j10 = System.currentTimeMillis();
        }
        String str3;
        if ((i10 & 4) != 0) {
            str3 = null;
        } else {
            str3 = str2;
        }
        reportRoundState(captureController, str, j10, str3);
    }

    public static final void refreshCaptureState(CaptureController controller) {
        PipelineOverlayFlowKt.sendPlayedState(controller);
    }

    /**
     * Produces "key:value"; a null count prints as "null".
     */
    public static final CharSequence formatEntry(Map.Entry<String, Integer> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String key = it.getKey();
        Integer value = it.getValue();
        return key + ":" + value;
    }

    @NotNull
    public static final CaptureDisplayMetrics getScreenMetrics(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.getCaptureSession().getDisplayMetrics();
    }

    /**
     * Moves stored start and deadline times forward by durationMs, so a span of that length is not
     * counted in time measured from them. A zero or negative duration changes nothing. Each
     * controller time moves only when above zero, because zero marks an unset time. Example: with
     * a 2000 ms shift, a hand-empty start of 5000 becomes 7000, while an unset 0 stays 0.
     */
    public static final void shiftTimestamps(@NotNull CaptureController controller, long durationMs) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (durationMs <= 0) {
            return;
        }
        if (controller.getOpponentAnchorStartedAtMs() > 0) {
            controller.setOpponentAnchorStartedAtMs(controller.getOpponentAnchorStartedAtMs() + durationMs);
        }
        // The opening-reveal detector and the candidate gate shift their own stored times.
        controller.getOpeningRevealDetector().shift(durationMs);
        controller.getCandidateGate().shift(durationMs);
        if (controller.getNoPlayRedealDropStartedAtMs() > 0) {
            controller.setNoPlayRedealDropStartedAtMs(controller.getNoPlayRedealDropStartedAtMs() + durationMs);
        }
        if (controller.getNoPlayRedealStripStartedAtMs() > 0) {
            controller.setNoPlayRedealStripStartedAtMs(controller.getNoPlayRedealStripStartedAtMs() + durationMs);
        }
        if (controller.getHandEmptyStartMs() > 0) {
            controller.setHandEmptyStartMs(controller.getHandEmptyStartMs() + durationMs);
        }
        if (controller.getJjBombAnimationSuppressStartedAtMs() > 0) {
            controller.setJjBombAnimationSuppressStartedAtMs(controller.getJjBombAnimationSuppressStartedAtMs() + durationMs);
        }
        if (controller.getJjBombAnimationSuppressUntilMs() > 0) {
            controller.setJjBombAnimationSuppressUntilMs(controller.getJjBombAnimationSuppressUntilMs() + durationMs);
        }
    }

    /**
     * True while the guard is tracking a screen switch; runFrameCapture skips recognition for such
     * frames.
     */
    public static final boolean isSessionBusy(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.getInterruptionGuard().isScreenSwitchTracking();
    }

    /**
     * stopCapture runs first, so a repeated start tears down the previous projection. Recognition,
     * logged frame size and ROI overlay flag state is then cleared before the config is loaded.
     */
    public static final void startCapture(@NotNull CaptureController controller, int resultCode, @NotNull Intent resultData, int metricsHint) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(resultData, "resultData");
        stopCapture(controller);
        controller.setHandInitialized(false);
        controller.setRoundActive(false);
        controller.setManualOpponentDetectRequested(false);
        controller.setManualHandInitRequested(false);
        controller.setFrameIndex(0L);
        controller.setLastTrueVisualFrame(null);
        FramePipelineRecognitionFlowKt.resetPipeline(controller);
        // Each recognition region is reset with a null argument, and clearAll then runs over the
        // whole coordinator.
        controller.getRecognitionCoordinator().resetPrimary(null);
        controller.getRecognitionCoordinator().resetLeft(null);
        controller.getRecognitionCoordinator().resetRight(null);
        controller.getRecognitionCoordinator().resetEllaVio(null);
        controller.getRecognitionCoordinator().resetHandRegion(null);
        controller.getRecognitionCoordinator().resetOpeningRevealRegion(null);
        controller.getRecognitionCoordinator().clearAll();
        controller.setLastRoiLogWidth(-1);
        controller.setLastRoiLogHeight(-1);
        controller.setLastRegionSnapshot(null);
        controller.setRoiWindowShown(null);
        controller.setRoiRegionsVisible(null);
        controller.setRoiTouchEditing(null);
        // With debugging on, a debug session is opened, tagged with the backend id and the V3 game
        // and mode ids; otherwise the debug directory is reset.
        if (GameSettings.INSTANCE.isDebugEnabled()) {
            RecognitionDebugExporter debugExporter = controller.getDebugExporter();
            String versionName = FramePipelineDebugFlowKt.getBackendId(controller);
            debugExporter.startSession(versionName, V3RuntimeConfig.INSTANCE.getGameId(), V3RuntimeConfig.INSTANCE.getModeId());
        } else {
            controller.getDebugExporter().resetDebugDir();
        }
        // If the config refresh fails, the error is logged and emitted as a native_error event,
        // both carrying an error code (V3_PROFILE_INVALID when none is given) and the V3 backend's
        // wire name. The service then stops before the overlay or projection starts.
        V3RuntimeConfig.ConfigResult v3Config = V3RuntimeConfig.INSTANCE.refresh();
        if (!v3Config.getSuccess()) {
            String errorMessage = v3Config.getErrorMessage();
            if (errorMessage == null) {
                errorMessage = "V3 config invalid";
            }
            V3DoubleRowTriggerMode v3 = V3DoubleRowTriggerMode.INSTANCE;
            long timestampMs = System.currentTimeMillis();
            String readErrorCode = v3Config.getErrorCode();
            if (readErrorCode == null) {
                readErrorCode = "V3_PROFILE_INVALID";
            }
            Pair<String, String>[] pairArr = new Pair[2];
            pairArr[0] = TuplesKt.to("error_code", readErrorCode);
            Backend backend = Backend.V3;
            pairArr[1] = TuplesKt.to("backend", backend.getWireName());

            Map<String, String> eventFields = MapsKt.mapOf(pairArr);
            v3.logEvent("error", timestampMs, errorMessage, eventFields);
            long timestampMs2 = System.currentTimeMillis();
            String readErrorCode2 = v3Config.getErrorCode();
            if (readErrorCode2 == null) {
                readErrorCode2 = "V3_PROFILE_INVALID";
            }
            Pair[] pairArr3 = new Pair[2];
            pairArr3[0] = TuplesKt.to("error_code", readErrorCode2);
            pairArr3[1] = TuplesKt.to("backend", backend.getWireName());

            V3DoubleRowTriggerMode.emitEvent$default(v3, "native_error", timestampMs2, null, null, null, null, null, null, errorMessage, MapsKt.mapOf(pairArr3), 200, null);
            controller.stopService();
            return;
        }
        // The round is reported with reason capture_started, using the current time, before the
        // overlay flow and projection start.
        reportRoundState$default(controller, "capture_started", 0L, "进入游戏，记牌自动开始", 2, null);
        controller.setStatusText("进入游戏，记牌自动开始");
        FramePipelineRoiOverlayFlowKt.startOverlayFlow(controller);
        // If startProjection returns false, an error is logged and the service stops. On success,
        // a running event records the backend, the session debug path ("disabled" when there is
        // none) and the debug root for the current debug setting.
        if (controller.getCaptureSession().startProjection(resultCode, resultData, metricsHint)) {
            V3DoubleRowTriggerMode v3 = V3DoubleRowTriggerMode.INSTANCE;
            long timestampMs = System.currentTimeMillis();
            Pair[] pairArr4 = new Pair[3];
            pairArr4[0] = TuplesKt.to("backend", FramePipelineDebugFlowKt.getBackendId(controller));
            String currentSessionPath = controller.getDebugExporter().currentSessionPath();
            if (currentSessionPath == null) {
                currentSessionPath = "disabled";
            }
            pairArr4[1] = TuplesKt.to("sessionDebugPath", currentSessionPath);
            pairArr4[2] = TuplesKt.to("debugRootPath", controller.getDebugExporter().debugDirPath(GameSettings.INSTANCE.isDebugEnabled()));

            v3.logEvent("running", timestampMs, "Android capture running", MapsKt.mapOf(pairArr4));
            return;
        }
        Log.e("CardWatchCapture", "Unable to start MediaProjection capture session");
        controller.stopService();
    }

    /**
     * Records the stop with the advice coordinator and interruption guard when they exist, and
     * stops projection when a session exists. It then resets the debug directory, round start
     * time, stable-frame count and pipeline. The presence checks let this run even when those
     * parts were never created.
     */
    public static final void stopCapture(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (controller.hasAiAdviceCoordinator()) {
            controller.getAiAdviceCoordinator().record("capture_stopped");
        }
        markSessionEvent(controller, "capture_stopped");
        if (controller.hasCaptureSession()) {
            controller.getCaptureSession().stopProjection();
        }
        controller.getDebugExporter().resetDebugDir();
        controller.setRoundStartMs(0L);
        controller.setStableFrameCount(0);
        FramePipelineRecognitionFlowKt.resetPipeline(controller);
    }

    public static final void syncDisplayOrientation(@NotNull CaptureController controller, @NotNull CaptureDisplayMetrics metrics) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // Portrait means capture height strictly greater than width, so a square capture counts as
        // landscape.
        boolean portrait = metrics.getCaptureHeight() > metrics.getCaptureWidth();
        Boolean preInitFlag = controller.getPreInitFlag();
        controller.setPreInitFlag(portrait);
        // The new flag is stored before the comparison. The log line is written only on a change,
        // including the first call, when the stored flag is still null.
        if (!Intrinsics.areEqual(preInitFlag, portrait)) {
            Log.i("CardWatchCapture", "Display orientation changed. sync overlay immediately portrait=" + portrait + " metrics=" + metrics.getCaptureWidth() + "x" + metrics.getCaptureHeight() + " source=" + metrics.getSourceName());
        }
        // The overlay state, overlay refresh and hint run on every call, whether or not the
        // orientation changed.
        FramePipelineRoiOverlayFlowKt.applyOverlayState(controller, portrait);
        FramePipelineRoiOverlayFlowKt.refreshIfActive(controller);
        showRecognitionHint(controller, metrics.getCaptureWidth(), metrics.getCaptureHeight());
    }

    /**
     * Passes the tracking-ready flag and the size to the guard's onFrameOrientation; mask 8 leaves
     * its time argument at its default.
     */
    public static final void syncOverlayBounds(@NotNull CaptureController controller, int width, int height) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        CardWatchCapture.onFrameOrientation$default(controller.getInterruptionGuard(), isTrackingReady(controller), width, height, 0L, 8, null);
    }
}
