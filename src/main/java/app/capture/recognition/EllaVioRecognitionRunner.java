/*
 * Runs hand-row recognition for the self-play scene one frame at a time, and decides for each
 * frame whether a full pass is worth running. recognizeFrame first asks DecisionFallbackPolicy
 * whether to recognize, giving it the frame index, an optional cheap activity sample and the
 * active-window counter. A skipped frame returns an empty outcome from emptyResultFactory. A full
 * pass goes through runRowRecognition, which calls the executor, applies the center-spread guard
 * and may retry on a narrower center cluster; the whole row may then run again on a vertically
 * shifted ROI. The instance carries state across calls (the active window, the last activity state
 * and two log keys), so each call shapes the next until resetAll clears it.
 */
package app.capture.recognition;

import app.pridevex.V3GameProfile;
import app.pridevex.RowMode;
import app.pridevex.V3ModeRules;

import app.debug.RecognitionDebugFormatter;

import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import org.opencv.core.Rect;
import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;

import app.recognition.HybridRecognitionEngine;

import app.round.CardCountMathKt;

import app.ellavio.ActivityState;
import app.ellavio.CenterSpreadGuardPolicy;
import app.ellavio.CheapGateDecision;
import app.ellavio.DecisionFallbackPolicy;
import app.ellavio.NormalizedRegion;
import app.ellavio.EllaVioCenterSpreadDecision;

import android.graphics.Bitmap;
import android.util.Log;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nEllaVioRecognitionRunner.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EllaVioRecognitionRunner.kt\ncom/sampledev/card_watch/capture/recognition/EllaVioRecognitionRunner\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,496:1\n472#1,4:505\n478#1,4:509\n478#1,4:513\n1#2:497\n504#3,7:498\n*S KotlinDebug\n*F\n+ 1 EllaVioRecognitionRunner.kt\ncom/sampledev/card_watch/capture/recognition/EllaVioRecognitionRunner\n*L\n264#1:505,4\n391#1:509,4\n396#1:513,4\n263#1:498,7\n*E\n")
public final class EllaVioRecognitionRunner {

   @NotNull
   public static final EllaVioRecognitionRunner.Companion Companion = new EllaVioRecognitionRunner.Companion((DefaultConstructorMarker)null);
   /**
    * Every log line in this class uses this tag, some of them through the same string literal.
    */
   @NotNull
   public static final String TAG = "CardWatchCapture";
   /**
    * Sampling period. recognizeFrame uses it for the sample grid and passes it to its gate
    * decision.
    */
   public static final long SAMPLE_INTERVAL = 3L;
   /**
    * Skip-streak cap. recognizeFrame passes it to adjustCount.
    */
   public static final int MAX_SKIP_STREAK = 12;
   /**
    * Used only for the cheap classifyRoi sample in recognizeFrame; it never runs full recognition.
    */
   @NotNull
   public final OpeningRevealDetector activityDetector;
   /**
    * Counters that recognizeFrame changes on each call: gate and recognition milliseconds are
    * added, and the skipped flag is set when the gate skips the frame.
    */
   @NotNull
   public final RecognitionCounters performanceStats;
   /**
    * Runs every full recognition pass: the base row, the shifted row and the center-cluster retry.
    */
   @NotNull
   public final RecognitionExecutor executor;
   /**
    * Builds the empty result for cheap skips and for center-spread rejections, from a request that
    * records why the result is empty.
    */
   @NotNull
   public final Function1<RecognitionRequest, RecognitionResult> emptyResultFactory;
   /**
    * Frames left in the active window. It changes only through adjustCount or a reset to 0, and
    * while it is above 0 recognizeFrame takes no cheap sample.
    */
   public int activeWindowFramesRemaining;
   /**
    * Whether the last cheap sample read ACTIVE_OR_UNCERTAIN. It is left unchanged on frames
    * without a sample, and it is null before the first sample or after resetSkipState.
    */
   @Nullable
   public Boolean lastActiveState;
   /**
    * Last key written by the recognition log. A line is logged only when the new key differs from
    * this one, so a hand that stays the same logs once.
    */
   @Nullable
   public String lastRecogKey;
   /**
    * Last key written by the guard logs. Keep, reject and logGuardOnce all share it, so a reject
    * key also re-enables the next keep line.
    */
   @Nullable
   public String lastGuardKey;

   public EllaVioRecognitionRunner(@NotNull OpeningRevealDetector activityDetector, @NotNull RecognitionCounters performanceStats, @NotNull RecognitionExecutor executor, @NotNull Function1<? super RecognitionRequest, RecognitionResult> emptyResultFactory) {
      Intrinsics.checkNotNullParameter(activityDetector, "activityDetector");
      Intrinsics.checkNotNullParameter(performanceStats, "performanceStats");
      Intrinsics.checkNotNullParameter(executor, "executor");
      Intrinsics.checkNotNullParameter(emptyResultFactory, "emptyResultFactory");
      this.activityDetector = activityDetector;
      this.performanceStats = performanceStats;
      this.executor = executor;
      this.emptyResultFactory = (Function1)emptyResultFactory;
   }

   /**
    * Mask bit 0x40 drops the given decision, so the guard evaluates the accepted rects itself
    * against roi; the retry path passes 64 to get this.
    */
   public static RecognitionResult applyCenterSpreadGuardDefaults(EllaVioRecognitionRunner runner, RecognitionResult result, V3GameProfile profile, NormalizedRegion roi, int frameWidth, DetectionMode mode, String summary, EllaVioCenterSpreadDecision decision, int mask, Object marker) {
        return runner.applyCenterSpreadGuard(result, profile, roi, frameWidth, mode, summary, (mask & 0x40) != 0 ? null : decision);
    }

   /**
    * Mask bits choose defaults: 0x40 rowSource "default_single", 0x80 roiKey "ellaVio.roi", 0x100
    * rowNote null, 0x200 bypassIdentityGate false. For example, 960 = 0x40|0x80|0x100|0x200 uses all four
    * defaults.
    */
   public static SideOutcome runRowRecognitionDefaults(EllaVioRecognitionRunner runner, HybridRecognitionEngine engine, Bitmap frame, DetectionMode mode, V3GameProfile profile, NormalizedRegion roi, String summary, String rowSource, String roiKey, String rowNote, boolean bypassIdentityGate, int mask, Object marker) {
        return runner.runRowRecognition(engine, frame, mode, profile, roi, summary,
                (mask & 0x40) != 0 ? "default_single" : rowSource,
                (mask & 0x80) != 0 ? "ellaVio.roi" : roiKey,
                (mask & 0x100) != 0 ? null : rowNote,
                (mask & 0x200) != 0 ? false : bypassIdentityGate);
    }

   /**
    * Uses the same default bits as runRowRecognitionDefaults, but goes through recognizeRow, which
    * null-checks the parameters before running the row.
    */
   public static SideOutcome recognizeRowDefaults(EllaVioRecognitionRunner runner, HybridRecognitionEngine engine, Bitmap frame, DetectionMode mode, V3GameProfile profile, NormalizedRegion roi, String summary, String rowSource, String roiKey, String rowNote, boolean bypassIdentityGate, int mask, Object marker) {
        return runner.recognizeRow(engine, frame, mode, profile, roi, summary,
                (mask & 0x40) != 0 ? "default_single" : rowSource,
                (mask & 0x80) != 0 ? "ellaVio.roi" : roiKey,
                (mask & 0x100) != 0 ? null : rowNote,
                (mask & 0x200) != 0 ? false : bypassIdentityGate);
    }

   // The name the direct retry of the capture pipeline calls.
   public static SideOutcome recognizeRowWithDefaults$default(EllaVioRecognitionRunner runner, HybridRecognitionEngine engine, Bitmap frame, DetectionMode mode, V3GameProfile profile, NormalizedRegion roi, String summary, String rowSource, String roiKey, String rowNote, boolean bypassIdentityGate, int mask, Object marker) {
        return recognizeRowDefaults(runner, engine, frame, mode, profile, roi, summary, rowSource, roiKey, rowNote, bypassIdentityGate, mask, marker);
    }

   /**
    * Checks whether the accepted candidates of a non-empty result sit in the center of the ROI,
    * and on rejection swaps the counts for an empty result. The result comes back untouched when
    * the profile turns the guard off or no count is positive. A decision passed in is reused;
    * otherwise the policy evaluates one here.
    */
   public final RecognitionResult applyCenterSpreadGuard(RecognitionResult result, V3GameProfile profile, NormalizedRegion roi, int frameWidth, DetectionMode mode, String summary, EllaVioCenterSpreadDecision precomputedDecision) {
        if (!profile.getRules().getEllaVioCenterSpreadGuard() || !CardCountMathKt.hasPositiveCount(result.getCountsValue())) {
            return result;
        }

        if (precomputedDecision == null) {
            List<Rect> acceptedRects = result.getTraceValue().getAcceptedCandidateFrameRectsAlias();
            CenterSpreadGuardPolicy policy = CenterSpreadGuardPolicy.INSTANCE;
            // ROI edges are normalized, so they are scaled to pixels to match the candidate rects:
            // left 0.25 and right 0.75 in a frame 1080 wide give 270 and 810.
            float leftPx = roi.getLeftEdge() * frameWidth;
            float rightPx = roi.getRightEdge() * frameWidth;
            precomputedDecision = policy.evaluate(acceptedRects, leftPx, rightPx);
        }
        EllaVioCenterSpreadDecision decision = precomputedDecision;

        // Both outcomes start from this copy, which records decision.describe() in the trace.
        RecognizerDebugTrace keepTrace = RecognizerDebugTrace.copy$default(
                result.getTraceValue(), null, null, null, null, null, null, null, null, null,
                0, 0, null, 0, 0, 0L, 0L, 0L, null, null, null, null,
                null, null, null, null, null, null,
                decision.describe(), null, null, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                -134217729, 16777215, null);

        if (decision.isAccepted()) {
            // The key joins verdict, candidate count and reason. For example, keep|5|r is logged
            // once and then stays silent until a different keep or reject key appears.
            String keepKey = "keep|" + decision.getCandidateCountValue() + "|" + decision.getReason();
            if (!Intrinsics.areEqual(lastGuardKey, keepKey)) {
                lastGuardKey = keepKey;
                Log.d(TAG, "EllaVio center-spread guard keep: " + decision.describe());
            }
            return RecognitionResult.copy$default(result, null, keepTrace, null, 5, null);
        }

        String rejectKey = "reject|" + decision.getCandidateCountValue() + "|" + decision.getReason();
        if (!Intrinsics.areEqual(lastGuardKey, rejectKey)) {
            lastGuardKey = rejectKey;
            Log.d(TAG, "EllaVio center-spread guard reject: " + decision.describe() + " counts=" +
                    RecognitionDebugFormatter.INSTANCE.formatPositiveCounts(result.getCountsValue()));
        }

        // On rejection the factory is asked for an empty result tagged center_spread_guard, with
        // the ROI and summary, and its counts are adopted.
        RecognitionResult emptyResult = this.emptyResultFactory.invoke(new RecognitionRequest(
                Scene.SELF_PLAY,
                mode,
                RowMode.SINGLE,
                "center_spread_guard",
                "ellaVio.roi",
                RegionUtils.formatRegion(roi),
                summary,
                "v3_self_play_center_spread_guard_empty"
        ));
        Map<String, Integer> emptyCounts = emptyResult.getCountsValue();
        // The visual counts of the rejected result are kept, so only the emitted counts become
        // empty.
        Map<String, Integer> visualCounts = result.getVisualCountsValue();

        // The rejection note is added to the trace notes, and only the last 40 notes are kept.
        RecognizerDebugTrace rejectTrace = RecognizerDebugTrace.copy$default(
                keepTrace, null, null, null, null, null, null, null, null,
                emptyCounts,
                0, 0, null, 0, 0, 0L, 0L, 0L,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                CollectionsKt.takeLast(CollectionsKt.plus(keepTrace.getNotesAlias(), "v3_self_play_center_spread_rejected " + decision.describe()), 40),
                false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                -257, 16777211, null);

        return new RecognitionResult(emptyCounts, rejectTrace, visualCounts);
    }


   @NotNull
   public final SideOutcome cheapEmptySkip(@NotNull DetectionMode mode, @NotNull NormalizedRegion roi, @NotNull String adaptiveSummary) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        RecognitionResult emptyResult = this.emptyResultFactory.invoke(new RecognitionRequest(Scene.SELF_PLAY,mode,
                RowMode.SINGLE,"cheap_empty_skip","ellaVio.roi", RegionUtils.formatRegion(roi),adaptiveSummary,
                "v3_ellavio_cheap_empty_skip"));

        return new SideOutcome(emptyResult ,RowMode.SINGLE,roi);
    }

   public final int getActiveWindowFramesRemaining(){
        return this.activeWindowFramesRemaining;
    }

   /**
    * The message is built and logged only when key differs from the last guard key, so the message
    * function is not invoked on repeats.
    */
   public final void logGuardOnce(String key, Function0<String> message){
        if (!Intrinsics.areEqual(this.lastGuardKey, key)) {
            this.lastGuardKey = key;
            Log.d(TAG, message.invoke());
        }
    }

   /**
    * Follows the same rule with lastRecogKey, the key that runRowRecognition also updates.
    */
   public final void logRecogOnce(String key,Function0<String> message){
        if (!Intrinsics.areEqual(this.lastRecogKey, key)) {
            this.lastRecogKey = key;
            Log.d(TAG, message.invoke());
        }
    }

    //应用最终手牌偏移补偿
   public final SideOutcome applyFinalHandEmptyShift(
            SideOutcome base,
            HybridRecognitionEngine engine,
            Bitmap frame,
            DetectionMode mode,
            V3GameProfile profile,
            V3ModeRules rules,
            NormalizedRegion roi,
            String summary,
            boolean isEllaVio
    ){
        // Gives a second chance to a frame whose base pass found nothing: recognition runs again
        // on the ROI moved by this offset, and the shifted outcome wins only if it has positive
        // counts.
        float offsetY = rules.getEllaVioFinalHandEmptyYOffset();

        // 条件1：必须是自玩模式，且 Y 偏移量不为 0，否则直接返回原结果
        if (!isEllaVio || offsetY == 0.0f) {
            return base;
        }

        // 条件2：如果当前 ROI 区域已经识别出了有效手牌，说明原位置没问题，也直接返回
        if (CardCountMathKt.hasPositiveCount(base.getResultRef().getCountsValue())) {
            return base;
        }

        // 计算偏移后的 ROI 区域
        NormalizedRegion shiftedRoi = RegionUtils.shiftRegion(roi, offsetY);
        // A shifted region that is null, equal to roi or invalid keeps base, so no second pass
        // runs on the same region or on an invalid one.
        if (shiftedRoi == null
                || Intrinsics.areEqual(shiftedRoi, roi)
                || !RegionUtils.isValidRegion(shiftedRoi)) {
            return base;
        }

        // 格式化 offsetY 作为行备注（使用美国区域以确保小数点格式）
        StringCompanionObject var16 = StringCompanionObject.INSTANCE;
        // For example, offsetY 0.05 formats as "0.0500", and the shifted row key becomes
        // "row=<single key>|offsetY=0.0500". Mask 512 (0x200) sets bypassIdentityGate to false for the
        // shifted pass.
        String offsetStr = String.format(
                Locale.US,
                "%.4f",
                Arrays.copyOf(new Object[]{Float.valueOf(offsetY)}, 1)
        );

        // 对偏移后的 ROI 区域再执行一次识别
        SideOutcome shifted = runRowRecognitionDefaults(
                this,
                engine,
                frame,
                mode,
                profile,
                shiftedRoi,
                summary,
                "final_hand_empty_y_offset",
                "ellaVio.roi.finalHandEmptyYOffset",
                "offsetY=" + offsetStr,
                false,
                512,
                null
        );

        // 如果偏移识别成功（识别到了牌），打印日志并返回偏移后的结果
        if (CardCountMathKt.hasPositiveCount(shifted.getResultRef().getCountsValue())) {
            // A shifted hit is logged at info level on every hit; the dedupe keys are not used
            // here.
            Log.i(
                    "CardWatchCapture",
                    "EllaVio final hand-empty shifted ROI hit: offsetY=" + offsetY
                            + " base=" + RegionUtils.formatRegion(roi)
                            + " shifted=" + RegionUtils.formatRegion(shiftedRoi)
                            + " counts=" + RecognitionDebugFormatter.INSTANCE.formatPositiveCounts(shifted.getResultRef().getCountsValue())
            );
            return shifted;
        }

        // 如果偏移后识别还是为空，返回原结果
        return base;

    }

    //手牌行识别
   public final SideOutcome runRowRecognition(
           HybridRecognitionEngine engine,
           Bitmap frame,
           DetectionMode mode,
           V3GameProfile profile,
           NormalizedRegion roi,
           String summary,
           String rowSource,
           String roiKey,
           String rowNote,
           boolean bypassIdentityGate
   ) {
        // Runs one SINGLE row pass in this order: executor, center-spread guard, optional
        // center-cluster retry, then a deduplicated log line. The row key starts with row= and the
        // SINGLE key.
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("row=");
        keyBuilder.append(RowMode.SINGLE.getKey());

        if (rowNote != null) {
            // A note made only of spaces adds no suffix, so it gives the same key as a null note.
            String nonBlankNote = StringsKt.isBlank(rowNote) ? null : rowNote;
            if (nonBlankNote != null) {
                keyBuilder.append("|");
                keyBuilder.append(nonBlankNote);
            }
        }

        String rawRowNote = keyBuilder.toString();

        SideSelection selection = new SideSelection(
                RowMode.SINGLE,
                rowSource,
                roi,
                roiKey,
                rawRowNote
        );

        // The pass runs on the self-play scene with the caller's identity-gate flag, and the retry
        // reuses the same flag.
        RecognitionResult rawResult = this.executor.execute(
                new SideRecognitionRequest(
                        engine,
                        frame,
                        mode,
                        Scene.SELF_PLAY,
                        profile,
                        summary,
                        selection,
                        null,
                        null,
                        false,
                        bypassIdentityGate
                )
        );

        String countSummary;
        // The decision is computed once here, under the same conditions the guard checks, and
        // handed to both the guard and the retry so both use one verdict. It stays null when the
        // guard is off or nothing was counted, and then both later steps return their input.
        EllaVioCenterSpreadDecision spreadDecision = null;
        if (profile.getRules().getEllaVioCenterSpreadGuard()
                && CardCountMathKt.hasPositiveCount(rawResult.getCountsValue())) {
            spreadDecision = CenterSpreadGuardPolicy.INSTANCE.evaluate(
                    rawResult.getTraceValue().getAcceptedCandidateFrameRectsAlias(),
                    selection.getRoiValue().getLeftEdge() * frame.getWidth(),
                    selection.getRoiValue().getRightEdge() * frame.getWidth()
            );
        }

        RecognitionResult guardedResult = this.applyCenterSpreadGuard(
                rawResult,
                profile,
                selection.getRoiValue(),
                frame.getWidth(),
                mode,
                summary,
                spreadDecision
        );

        // The retry receives guardedResult, so a failed retry falls back to the result the guard
        // already emptied.
        RecognitionResult retried = this.tryCenterClusterRetry(
                guardedResult,
                spreadDecision,
                engine,
                frame,
                mode,
                profile,
                selection,
                summary,
                bypassIdentityGate
        );

        // The log uses the counts after the retry: a total from totalCount, and the ranks with
        // positive counts, sorted and joined by commas with no length limit. For counts {K=2, 3=0,
        // A=1} the ranks read A,K.
        int playSize = CardCountMathKt.totalCount(retried.getCountsValue());
        Map<String, Integer> originalMap = retried.getCountsValue();
        Map<String, Integer> filteredMap = new LinkedHashMap();
        for (Map.Entry<String, Integer> entry : originalMap.entrySet()) {
            if (((Number) entry.getValue()).intValue() > 0) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }
        countSummary = CollectionsKt.joinToString(
                CollectionsKt.sorted(filteredMap.keySet()),
                ",", "", "", -1, "...", null);

        // The key joins source, total and ranks, so the line appears again only when one of them
        // changes.
        String logKey = rowSource + "|" + playSize + "|" + countSummary;

        if (!Intrinsics.areEqual(this.lastRecogKey, logKey)) {
            this.lastRecogKey = logKey;
            Log.d(
                    TAG,
                    "EllaVio recog: source=" + rowSource
                            + " single=" + playSize
                            + " ranks=[" + countSummary + "]"
                            + " → emit single"
            );
        }

        // The outcome carries the selection ROI, which is the roi passed in.
        return new SideOutcome(retried, RowMode.SINGLE, selection.getRoiValue());
    }

    //结果归零
   public final void resetAll(){
        // Clears the skip window, the activity state and both log keys, so the next guard and
        // recognition lines are logged again.
        this.resetSkipState();
        this.lastRecogKey = null;
        this.lastGuardKey = null;
    }

    //重置跳帧计数
   public final void resetSkipState(){
        // Sets the window to 0 so the next frame is gated from scratch, and forgets the last
        // activity.
        this.activeWindowFramesRemaining = 0;
        this.lastActiveState = null;
    }


   /**
    * Retries recognition on the pixel span the guard proposes after it rejected the initial
    * candidates. It needs a rejected decision with both retry X values, a non-null engine and a
    * positive frame width; in every other case result is returned as it is.
    */
   public final RecognitionResult tryCenterClusterRetry(RecognitionResult result, EllaVioCenterSpreadDecision decision, HybridRecognitionEngine engine, Bitmap frame, DetectionMode mode, V3GameProfile profile, SideSelection selection, String summary, boolean bypassIdentityGate){
        if (decision != null) {
            Float retryLeft = decision.getRetryLeftX();
            if (retryLeft != null) {
                float retryLeftX = retryLeft;
                Float retryRight = decision.getRetryRightX();
                if (retryRight != null) {
                    float retryRightX = retryRight;
                    if (!decision.isAccepted() && engine != null && frame.getWidth() > 0) {
                        // 把重试区间限制在原 ROI 之内
                        float left = Math.max(selection.getRoiValue().getLeftEdge(), RangesKt.coerceIn(retryLeftX / frame.getWidth(), 0.0F, 1.0F));
                        // Pixel X values are divided by the frame width, clamped to 0..1 and
                        // intersected with the ROI. For example, width 1000, retry 300..650 and
                        // ROI 0.2..0.8 give 0.3..0.65.
                        float right = Math.min(selection.getRoiValue().getRightEdge(), RangesKt.coerceIn(retryRightX / frame.getWidth(), 0.0F, 1.0F));
                        NormalizedRegion retryRoi = new NormalizedRegion(left, selection.getRoiValue().getTopEdge(), right, selection.getRoiValue().getBottomEdge());
                        // The retry runs only when the region is valid and strictly narrower than
                        // the ROI: a width of 0.35 against 0.6 passes, while a span covering the
                        // whole ROI is skipped.
                        if (RegionUtils.isValidRegion(retryRoi) && !(retryRoi.getRightEdge() - retryRoi.getLeftEdge() >= selection.getRoiValue().getRightEdge() - selection.getRoiValue().getLeftEdge())) {
                            // The retry selection gets its own source, a .centerCluster key suffix
                            // and a center_cluster_retry note suffix, so its trace and logs stay
                            // separate from the base pass.
                            SideSelection retrySelection = SideSelection.copyDefaults(selection, null, "center_cluster_retry", retryRoi, selection.getRoiKeyValue() + ".centerCluster", selection.getRowNoteValue() + "|center_cluster_retry", 1, null);
                            // The retry result goes through the guard again with mask 64, so a
                            // fresh decision is evaluated on retryRoi.
                            RecognitionResult retried = applyCenterSpreadGuardDefaults(this,
                                    this.executor.execute(new SideRecognitionRequest(engine, frame, mode, Scene.SELF_PLAY, profile, summary, retrySelection, null, null, false, bypassIdentityGate)),
                                    profile, retryRoi, frame.getWidth(), mode, summary, null, 64, null);
                            // An empty retry returns the original result, which is the one the
                            // guard emptied.
                            if (!CardCountMathKt.hasPositiveCount(retried.getCountsValue())) {
                                Log.d("CardWatchCapture", "EllaVio center-cluster retry rejected: initial=" + decision.describe() + " retryRoi=" + RegionUtils.formatRegion(retryRoi));
                                return result;
                            }
                            String retryNote = "v3_self_play_center_cluster_retry initial=" + decision.describe() + " retryRoi=" + RegionUtils.formatRegion(retryRoi);
                            Log.i("CardWatchCapture", "EllaVio center-cluster retry accepted: counts=" + RecognitionDebugFormatter.INSTANCE.formatPositiveCounts(retried.getCountsValue()) + " initial=" + decision.describe() + " retryRoi=" + RegionUtils.formatRegion(retryRoi));
                            RecognizerDebugTrace retriedTrace = retried.getTraceValue();
                            String initialSummary = decision.describe();
                            String retrySummary = retried.getTraceValue().getEllaVioCenterSpreadGuardSummary();
                            // An accepted retry replaces the guard summary with both the initial
                            // and the retry summaries, writing none when the retry has no summary.
                            // It also adds the retry note and keeps the last 40 notes.
                            return RecognitionResult.copy$default(retried, null,
                                    RecognizerDebugTrace.copy$default(retriedTrace, null, null, null, null, null, null, null, null, null,
                                            0, 0, null, 0, 0, 0L, 0L, 0L,
                                            null, null, null, null, null, null, null, null, null, null,
                                            "center_cluster_retry accepted=true initial={" + initialSummary + "} retry={" + (retrySummary == null ? "none" : retrySummary) + "}",
                                            null, null, null, null, null, null,
                                            CollectionsKt.takeLast(CollectionsKt.plus(retried.getTraceValue().getNotesAlias(), retryNote), 40),
                                            false,
                                            null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, null, null, null,
                                            -134217729, 16777211, null),
                                    null, 5, null);
                        }
                    }
                }
            }
        }
        return result;
    }

   /**
    * Handles one frame: the gate, then either an empty skip or a full base pass plus the optional
    * final-hand shift. Both paths update the timing counters and the active window. frameIndex
    * drives the sample grid, and when engine is null no center-cluster retry runs.
    */
   @NotNull
   public final SideOutcome recognizeFrame(
           @Nullable HybridRecognitionEngine engine,
           @NotNull Bitmap frame,
           @NotNull DetectionMode mode,
           @NotNull V3GameProfile profile,
           @NotNull V3ModeRules rules,
           @NotNull NormalizedRegion roi,
           @NotNull String summary,
           boolean isEllaVio,
           long frameIndex
   ) {
        NormalizedRegion roi1 = roi;
        Intrinsics.checkNotNullParameter(frame, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(rules, "rules");
        Intrinsics.checkNotNullParameter(roi1, "roi");
        Intrinsics.checkNotNullParameter(summary, "adaptiveSummary");

        // A nonzero final-hand offset on the EllaVio path forces full recognition, and it also
        // rules out the cheap sample.
        boolean requiresFullRecognition =
                isEllaVio && rules.getEllaVioFinalHandEmptyYOffset() != 0.0f;
        long gateStartMillis = System.currentTimeMillis();

        // cheapSample一个瞬间变量，只在本函数作用域存在
        EllaVioCheapActivitySample cheapSample = null;

        // 检测是否需要进行抽样
        boolean shouldSample = frameIndex % SAMPLE_INTERVAL == 0L;
        // A cheap sample is taken only off the sample grid, outside an active window and when full
        // recognition is not forced. frameIndex 7 gives 7 % 3 = 1 and is sampled; frameIndex 9
        // lands on the grid, so the gate gets null activity.
        if (!requiresFullRecognition && this.activeWindowFramesRemaining <= 0 && !shouldSample) {
            // 只判断活动状态,不得做任何全量识别行为
            cheapSample = this.activityDetector.classifyRoi(frame, roi);
        }

        RecognitionCounters count;
        SideOutcome baseOutcome;
        if(cheapSample != null) {
            EllaVioCheapActivitySample sample = cheapSample;
            // Activity is recorded only when a sample was taken.
            this.lastActiveState = sample.peekActivity() == ActivityState.ACTIVE_OR_UNCERTAIN;
        }

        CheapGateDecision gateDecision = DecisionFallbackPolicy.INSTANCE.decide(frameIndex, this.activeWindowFramesRemaining, requiresFullRecognition, SAMPLE_INTERVAL, cheapSample != null?cheapSample.peekActivity():null);
        RecognitionCounters gateCounters = this.performanceStats;
        // Gate time accumulates into ellaVioGateMs and recognition time into ellaVioRecognitionMs, both in
        // milliseconds.
        gateCounters.setEllaVioGateMs(gateCounters.getEllaVioGateMs() + (System.currentTimeMillis() - gateStartMillis));
        // A skipped frame sets ellaVioSkipped, advances the streak with "no hit", and returns an empty
        // outcome without touching the engine.
        if(!gateDecision.runsFullRecognitionFlag()) {
            this.performanceStats.setEllaVioSkipped(true);
            this.activeWindowFramesRemaining = DecisionFallbackPolicy.INSTANCE.adjustCount(this.activeWindowFramesRemaining, gateDecision, false, MAX_SKIP_STREAK);
            return this.cheapEmptySkip(mode, roi, summary);
        }

        long recognitionStartMillis = System.currentTimeMillis();
        count = this.performanceStats;
        // Mask 960 applies every default, so the base pass always runs with bypassIdentityGate false and
        // key "ellaVio.roi".
        baseOutcome = runRowRecognitionDefaults(this, engine, frame, mode, profile, roi, summary, null, null, null, false, 960, null);

        // The shift runs only when the base pass found nothing, and the recognition time covers
        // both passes.
        SideOutcome finalOutcome =this.applyFinalHandEmptyShift(baseOutcome,engine,frame,mode,profile,rules,roi,summary,isEllaVio);
        count.setEllaVioRecognitionMs(count.getEllaVioRecognitionMs() + (System.currentTimeMillis() - recognitionStartMillis));
        // The window is updated with whether the final outcome, shifted or not, holds a positive
        // count.
        this.activeWindowFramesRemaining = DecisionFallbackPolicy.INSTANCE.adjustCount(this.activeWindowFramesRemaining, gateDecision, CardCountMathKt.hasPositiveCount(finalOutcome.getResultRef().getCountsValue()), MAX_SKIP_STREAK);
        return finalOutcome;
    }

    //底层的手牌行识别
   @NotNull
   public final SideOutcome recognizeRow(@Nullable HybridRecognitionEngine engine, @NotNull Bitmap frame, @NotNull DetectionMode mode, @NotNull V3GameProfile profile, @NotNull NormalizedRegion roi, @NotNull String summary, @NotNull String rowSource, @NotNull String roiKey, @Nullable String rowNote, boolean bypassIdentityGate){
        // Null-checks the non-null parameters, then runs runRowRecognition with the same
        // arguments; engine and rowNote may be null.
        Intrinsics.checkNotNullParameter(frame, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(summary, "adaptiveSummary");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        return this.runRowRecognition(engine,frame,mode,profile,roi,summary,rowSource,roiKey,rowNote,bypassIdentityGate);
    }

   /**
    * Holds no members; only the static Companion instance uses it.
    */
   public static final class Companion {
        public Companion(){}

       public Companion(DefaultConstructorMarker marker) {
           this();
       }
    }
}
