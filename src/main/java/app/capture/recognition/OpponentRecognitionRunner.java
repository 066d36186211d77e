/*
 * Recognizes the opponents' cards in one captured frame and returns them as an
 * OpponentRecognitionObservation. recognize runs the EllaVio pass first and may turn its card
 * rects into a crop region. It then runs recognizeSide for the primary side (2 or 4 players) and
 * for the left and right sides (any count other than 2). In 3-player setups it can also reject one
 * of two conflicting left/right single rows. Each recognizeSide call first asks a per-side cheap
 * gate whether to skip, runs a single-row pass and, depending on the trigger mode, double-row and
 * triple-row passes, and then reports back to the gate whether cards were seen. Gate windows and
 * several per-side log-dedupe maps are mutable state that carries across frames, and resetState
 * clears all of it.
 */
package app.capture.recognition;

import app.pridevex.DoubleRowTriggerMode;
import app.pridevex.OpponentSidePreset;
import app.pridevex.V3GameProfile;
import app.pridevex.RowMode;
import app.pridevex.V3ModeRules;
import app.pridevex.RoiResolution;
import app.geometry.DetectionMode;
import app.geometry.OpponentRecognitionResult;
import org.opencv.core.Rect;
import app.geometry.RecognitionResult;
import app.geometry.Scene;
import app.recognition.HybridRecognitionEngine;
import app.round.CardCountMath;
import app.ellavio.CheapGateDecision;
import app.ellavio.DecisionFallbackPolicy;
import app.ellavio.NormalizedRegion;
import app.ellavio.EllaVioOpponentExclusionPolicy;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

public final class OpponentRecognitionRunner {
    @NotNull
    public static final String CAPTURE_LOG_TAG = "CardWatchCapture";
    /**
     * Window size in frames, passed to DecisionFallbackPolicy.adjustCount both when a side is
     * skipped and when a full recognition finishes.
     */
    public static final int OPPONENT_CHEAP_GATE_WINDOW_FRAMES = 12;
    /**
     * Sampling period in frames: startCheapGate tests frameIndex modulo this value, and
     * DecisionFallbackPolicy.decide receives it as well.
     */
    public static final long OPPONENT_CHEAP_GATE_SAMPLE_INTERVAL = 3L;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Used for two cheap image checks: classifyRois for the gate and whiteRatio for ROI_DETECTION
     * double-row triggering.
     */
    public final OpeningRevealDetector activityDetector;
    /**
     * Timing sink for this runner. Most setters here add elapsed milliseconds to the running
     * value, opponentTotalMs is overwritten, and opponentSkipped is only ever set to true.
     */
    public final RecognitionCounters performanceStats;
    /**
     * Runs every real recognition pass, reached only through runRecognition.
     */
    public final RecognitionExecutor executor;
    /**
     * Produces the EllaVio outcome that recognize obtains before any opponent side is processed.
     */
    public final EllaVioRecognitionRunner ellaVioRunner;
    /**
     * Turns a RecognitionRequest into a placeholder result. Every empty, skipped, disabled or
     * rejected result in this class is built through it by createEmptyResult.
     */
    public final Function1<RecognitionRequest, RecognitionResult> emptyResultFactory;
    /**
     * Gate state per side, created once for the keys primary, left and right. startCheapGate reads
     * it with getValue, so any other sideLabel throws NoSuchElementException.
     */
    public final LinkedHashMap<String, OpponentCheapGateState> sideStates;
    /**
     * Last debug decision key per side. A debug line is written only when the new key differs from
     * the stored one, so a steady result logs once instead of every frame.
     */
    public final HashMap<String, String> lastDecisionByLabel;
    /**
     * Last key per side for logTrialOnce with kind trial.
     */
    public final HashMap<String, String> trialLogKeys;
    /**
     * Last key per side for logTrialOnce with any kind other than trial.
     */
    public final HashMap<String, String> resultLogKeys;
    /**
     * Last key per side for logWarnOnce, used by the triple-row report.
     */
    public final HashMap<String, String> warnLogKeys;
    /**
     * Last logged white-ratio percent per side. -1 marks a reading below the 10 percent floor, so
     * the next reading at or above it is logged again.
     */
    public final HashMap<String, Integer> lastRatioByLabel;

    /**
     * Fills in the arguments selected by the bitmask: bit 8 sets the source to
     * threshold_triggered_double and bit 16 sets the region override to null; other bits are
     * ignored. Callers pass 16 to keep their own source and 24 to take both defaults, as for the
     * single-row plan, where buildProbePlan ignores the source anyway.
     */
    public static SideSelection buildProbePlanDefaults$default(OpponentRecognitionRunner opponentRecognitionRunner, OpponentSidePreset opponentSidePreset, RowMode rowMode, String str, String str2, NormalizedRegion normalizedRegion, int i, Object obj) {
        if ((i & 8) != 0) {
            str2 = "threshold_triggered_double";
        }
        if ((i & 16) != 0) {
            normalizedRegion = null;
        }
        return opponentRecognitionRunner.buildProbePlan(opponentSidePreset, rowMode, str, str2, normalizedRegion);
    }

    /**
     * Tells the gate whether the outcome has any positive count and returns the outcome unchanged.
     * When gateStart carries no context, as on a skip, commitGateDecision does nothing.
     */
    public static final SideOutcome commitGateOutcome(OpponentRecognitionRunner runner, GateStart gateStart, SideOutcome outcome) {
        runner.commitGateDecision(gateStart.getContext(), CardCountMath.hasPositiveCount(outcome.getResultRef().getCountsValue()));
        return outcome;
    }

    /**
     * All three sides start with fresh gate state and every dedupe map starts empty, so the first
     * debug decision for each side is always logged.
     */
    @SuppressWarnings("unchecked")
    public OpponentRecognitionRunner(@NotNull OpeningRevealDetector activityDetector, @NotNull RecognitionCounters performanceStats, @NotNull RecognitionExecutor executor, @NotNull EllaVioRecognitionRunner ellaVioRunner, @NotNull Function1<? super RecognitionRequest, RecognitionResult> emptyResultFactory) {
        Intrinsics.checkNotNullParameter(activityDetector, "activityDetector");
        Intrinsics.checkNotNullParameter(performanceStats, "performanceStats");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(ellaVioRunner, "ellaVioRunner");
        Intrinsics.checkNotNullParameter(emptyResultFactory, "emptyResultFactory");
        this.activityDetector = activityDetector;
        this.performanceStats = performanceStats;
        this.executor = executor;
        this.ellaVioRunner = ellaVioRunner;
        // The factory is stored under the narrower type. This is sound because createEmptyResult
        // only ever invokes it with a RecognitionRequest.
        this.emptyResultFactory = (Function1<RecognitionRequest, RecognitionResult>) emptyResultFactory;
        this.sideStates = MapsKt.linkedMapOf(TuplesKt.to("primary", new OpponentCheapGateState(0, 1, null)), TuplesKt.to("left", new OpponentCheapGateState(0, 1, null)), TuplesKt.to("right", new OpponentCheapGateState(0, 1, null)));
        this.lastDecisionByLabel = new HashMap<>();
        this.trialLogKeys = new HashMap<>();
        this.resultLogKeys = new HashMap<>();
        this.warnLogKeys = new HashMap<>();
        this.lastRatioByLabel = new HashMap<>();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Point that decides which side owns a single row. x is the normalized horizontal edge of the
     * chosen card rect and y its normalized vertical centre, both clamped to [0,1]. The rect is
     * kept for the log note.
     */
    public static final class OwnershipAnchor {
        public final float x;
        public final float y;
        @NotNull
        public final Rect box;

        /**
         * Copies the anchor, taking from the original each field whose bit is set in the mask: 1
         * for x, 2 for y, 4 for box.
         */
        public static OwnershipAnchor copyDefaults(OwnershipAnchor ownershipAnchor, float f, float f2, Rect rect2, int i, Object obj) {
            if ((i & 1) != 0) {
                f = ownershipAnchor.x;
            }
            if ((i & 2) != 0) {
                f2 = ownershipAnchor.y;
            }
            if ((i & 4) != 0) {
                rect2 = ownershipAnchor.box;
            }
            return ownershipAnchor.copyAnchor(f, f2, rect2);
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        @NotNull
        public final Rect getBox() {
            return this.box;
        }

        public OwnershipAnchor(float f, float f2, @NotNull Rect box) {
            Intrinsics.checkNotNullParameter(box, "box");
            this.x = f;
            this.y = f2;
            this.box = box;
        }

        public final float component1() {
            return this.x;
        }

        public final float component2() {
            return this.y;
        }

        @NotNull
        public final Rect component3() {
            return this.box;
        }

        @NotNull
        public final OwnershipAnchor copyAnchor(float f, float f2, @NotNull Rect box) {
            Intrinsics.checkNotNullParameter(box, "box");
            return new OwnershipAnchor(f, f2, box);
        }

        /**
         * Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
         * This matches hashCode, which uses Float.hashCode.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OwnershipAnchor)) {
                return false;
            }
            OwnershipAnchor ownershipAnchor = (OwnershipAnchor) other;
            return Float.compare(this.x, ownershipAnchor.x) == 0 && Float.compare(this.y, ownershipAnchor.y) == 0 && Intrinsics.areEqual(this.box, ownershipAnchor.box);
        }

        public int hashCode() {
            return (((Float.hashCode(this.x) * 31) + Float.hashCode(this.y)) * 31) + this.box.hashCode();
        }

        @NotNull
        public String toString() {
            return "OwnershipAnchor(x=" + this.x + ", y=" + this.y + ", box=" + this.box + ')';
        }

        /**
         * Compact form used in guardSingleRow's rejection note, e.g.
         * x=0.1,y=0.48,box=[100,200,50,80].
         */
        @NotNull
        public final String describe() {
            return "x=" + this.x + ",y=" + this.y + ",box=[" + this.box.x + "," + this.box.y + "," + this.box.width + "," + this.box.height + ']';
        }
    }

    /**
     * Result of startCheapGate: either a ready skipOutcome with a null context, or a null outcome
     * with a context that the caller must later pass to commitGateDecision. startCheapGate never
     * builds both or neither.
     */
    public static final class GateStart {
        @Nullable
        public final SideOutcome skipOutcome;
        @Nullable
        public final GateContext context;

        /**
         * Copies the start, taking skipOutcome from the original when bit 1 is set and context
         * when bit 2 is set.
         */
        public static GateStart copyDefaults(GateStart gateStart, SideOutcome recognitionOutcome, GateContext gateContext, int i, Object obj) {
            if ((i & 1) != 0) {
                recognitionOutcome = gateStart.skipOutcome;
            }
            if ((i & 2) != 0) {
                gateContext = gateStart.context;
            }
            return gateStart.copyStart(recognitionOutcome, gateContext);
        }

        @Nullable
        public final SideOutcome getSkipOutcome() {
            return this.skipOutcome;
        }

        @Nullable
        public final GateContext getContext() {
            return this.context;
        }

        public GateStart(@Nullable SideOutcome recognitionOutcome, @Nullable GateContext gateContext) {
            this.skipOutcome = recognitionOutcome;
            this.context = gateContext;
        }

        @Nullable
        public final SideOutcome component1() {
            return this.skipOutcome;
        }

        @Nullable
        public final GateContext component2() {
            return this.context;
        }

        @NotNull
        public final GateStart copyStart(@Nullable SideOutcome skipOutcome, @Nullable GateContext context) {
            return new GateStart(skipOutcome, context);
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GateStart)) {
                return false;
            }
            GateStart gateStart = (GateStart) other;
            return Intrinsics.areEqual(this.skipOutcome, gateStart.skipOutcome) && Intrinsics.areEqual(this.context, gateStart.context);
        }

        public int hashCode() {
            SideOutcome recognitionOutcome = this.skipOutcome;
            int hashCode = (recognitionOutcome == null ? 0 : recognitionOutcome.hashCode()) * 31;
            GateContext gateContext = this.context;
            return hashCode + (gateContext != null ? gateContext.hashCode() : 0);
        }

        @NotNull
        public String toString() {
            return "CheapGateStart(skipOutcome=" + this.skipOutcome + ", context=" + this.context + ')';
        }
    }

    /**
     * Snapshot taken when the gate lets a frame through: the side's mutable state, the window
     * count read before the decision, and the decision itself. commitGateDecision recomputes the
     * window from previousWindow, not from whatever the state holds later.
     */
    public static final class GateContext {
        @NotNull
        public final OpponentCheapGateState state;
        public final int previousWindow;
        @NotNull
        public final CheapGateDecision decision;

        /**
         * Copies the context, taking state, previousWindow and decision from the original for mask
         * bits 1, 2 and 4 respectively.
         */
        public static GateContext copyDefaults(GateContext gateContext, OpponentCheapGateState opponentCheapGateState, int i, CheapGateDecision cheapGateDecision, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                opponentCheapGateState = gateContext.state;
            }
            if ((i2 & 2) != 0) {
                i = gateContext.previousWindow;
            }
            if ((i2 & 4) != 0) {
                cheapGateDecision = gateContext.decision;
            }
            return gateContext.copyContext(opponentCheapGateState, i, cheapGateDecision);
        }

        @NotNull
        public final OpponentCheapGateState getState() {
            return this.state;
        }

        public final int getPreviousWindow() {
            return this.previousWindow;
        }

        @NotNull
        public final CheapGateDecision getDecision() {
            return this.decision;
        }

        public GateContext(@NotNull OpponentCheapGateState state, int i, @NotNull CheapGateDecision decision) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(decision, "decision");
            this.state = state;
            this.previousWindow = i;
            this.decision = decision;
        }

        @NotNull
        public final OpponentCheapGateState component1() {
            return this.state;
        }

        public final int component2() {
            return this.previousWindow;
        }

        @NotNull
        public final CheapGateDecision component3() {
            return this.decision;
        }

        @NotNull
        public final GateContext copyContext(@NotNull OpponentCheapGateState state, int previousWindow, @NotNull CheapGateDecision decision) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(decision, "decision");
            return new GateContext(state, previousWindow, decision);
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GateContext)) {
                return false;
            }
            GateContext gateContext = (GateContext) other;
            return Intrinsics.areEqual(this.state, gateContext.state) && this.previousWindow == gateContext.previousWindow && Intrinsics.areEqual(this.decision, gateContext.decision);
        }

        public int hashCode() {
            return (((this.state.hashCode() * 31) + Integer.hashCode(this.previousWindow)) * 31) + this.decision.hashCode();
        }

        @NotNull
        public String toString() {
            return "CheapGateContext(state=" + this.state + ", previousWindow=" + this.previousWindow + ", decision=" + this.decision + ')';
        }
    }

    /**
     * Applies the single-row ownership guard to the left and right outcomes of a 3-player frame,
     * then settles a conflict. If both sides still show positive single rows and one side's counts
     * are a strict subset of the other's, the subset side is rejected and replaced by an empty
     * result. The pair comes back in left, right order.
     */
    public final Pair<SideOutcome, SideOutcome> resolveSingleRowConflicts(SideOutcome leftOutcome, SideOutcome rightOutcome, OpponentSidePreset leftPreset, OpponentSidePreset rightPreset, V3ModeRules rules, int width, int height, DetectionMode mode, String adaptiveSummary) {
        SideOutcome recognitionOutcome = leftOutcome;
        SideOutcome recognitionOutcome2 = rightOutcome;
        // Outside three-player games, or with the guard rule off, both outcomes pass through
        // untouched.
        if (!rules.getOpponentSingleRowOwnershipGuard() || rules.getPlayerCount() != 3) {
            return TuplesKt.to(recognitionOutcome, recognitionOutcome2);
        }
        // Each side is first checked on its own against its home ROI. A null home ROI leaves that
        // side as it is.
        SideOutcome recognitionOutcomeGuardSingleRow = guardSingleRow("left", Scene.LEFT, recognitionOutcome, leftPreset.getHomeRoi(), width, height, mode, adaptiveSummary);
        SideOutcome recognitionOutcomeGuardSingleRow2 = guardSingleRow("right", Scene.RIGHT, recognitionOutcome2, rightPreset.getHomeRoi(), width, height, mode, adaptiveSummary);
        // A conflict is only possible when both sides are still single-row and both have at least
        // one card after the individual guards.
        if (recognitionOutcomeGuardSingleRow.getRowTypeRef() != RowMode.SINGLE || recognitionOutcomeGuardSingleRow2.getRowTypeRef() != RowMode.SINGLE || !CardCountMath.hasPositiveCount(recognitionOutcomeGuardSingleRow.getResultRef().getCountsValue()) || !CardCountMath.hasPositiveCount(recognitionOutcomeGuardSingleRow2.getResultRef().getCountsValue())) {
            return TuplesKt.to(recognitionOutcomeGuardSingleRow, recognitionOutcomeGuardSingleRow2);
        }
        // Right is tested first, so when right's counts are a strict subset of left's, right is
        // dropped. Example: left {A:2,K:1} and right {A:1} rejects right. Because isDominatedBy is
        // strict, both branches can never hold at once, and equal counts keep both sides.
        if (isDominatedBy(recognitionOutcomeGuardSingleRow2.getResultRef().getCountsValue(), recognitionOutcomeGuardSingleRow.getResultRef().getCountsValue())) {
            String str = "right";
            Scene scene = Scene.RIGHT;
            SideOutcome outcome = recognitionOutcomeGuardSingleRow2;
            NormalizedRegion homeRoi = rightPreset.getHomeRoi();
            // The rejection records the home ROI, or the single-row ROI when the preset has no
            // home ROI.
            if (homeRoi == null) {
                homeRoi = rightPreset.getSingleRow();
            }
            return TuplesKt.to(recognitionOutcomeGuardSingleRow, rejectWithSingleRowGuard(str, scene, outcome, homeRoi, mode, adaptiveSummary, "v3_single_row_ownership_guard_conflict_subset_rejected"));
        }
        if (isDominatedBy(recognitionOutcomeGuardSingleRow.getResultRef().getCountsValue(), recognitionOutcomeGuardSingleRow2.getResultRef().getCountsValue())) {
            String str2 = "left";
            Scene scene2 = Scene.LEFT;
            SideOutcome outcome2 = recognitionOutcomeGuardSingleRow;
            NormalizedRegion homeRoi2 = leftPreset.getHomeRoi();
            return TuplesKt.to(rejectWithSingleRowGuard(str2, scene2, outcome2, homeRoi2 == null ? leftPreset.getSingleRow() : homeRoi2, mode, adaptiveSummary, "v3_single_row_ownership_guard_conflict_subset_rejected"), recognitionOutcomeGuardSingleRow2);
        }
        return TuplesKt.to(recognitionOutcomeGuardSingleRow, recognitionOutcomeGuardSingleRow2);
    }

    /**
     * Rejects a positive single-row outcome whose ownership anchor lies outside guardRoi. A double
     * or triple row, empty counts, a null guardRoi or a missing anchor all return the outcome
     * unchanged.
     */
    public final SideOutcome guardSingleRow(String sideLabel, Scene scene, SideOutcome outcome, NormalizedRegion guardRoi, int width, int height, DetectionMode mode, String adaptiveSummary) {
        if (outcome.getRowTypeRef() != RowMode.SINGLE || !CardCountMath.hasPositiveCount(outcome.getResultRef().getCountsValue()) || guardRoi == null) {
            return outcome;
        }
        // The anchor comes from the rects of the recognition trace, normalized by the frame size
        // that recognize passes down.
        OwnershipAnchor ownershipAnchorFindOwnershipAnchor = findOwnershipAnchor(sideLabel, outcome.getResultRef().getTraceValue().getRects(), width, height);
        if (ownershipAnchorFindOwnershipAnchor == null || containsAnchor(guardRoi, ownershipAnchorFindOwnershipAnchor.getX(), ownershipAnchorFindOwnershipAnchor.getY())) {
            return outcome;
        }
        // The anchor is written into the note so the rejection can be traced from the empty
        // result.
        String str = "v3_single_row_ownership_guard_rejected anchor=" + ownershipAnchorFindOwnershipAnchor.describe();
        return rejectWithSingleRowGuard(sideLabel, scene, outcome, guardRoi, mode, adaptiveSummary, str);
    }

    /**
     * Keeps the outcome but swaps its result for an empty single-row result with source
     * single_row_ownership_guard. The mask 6 leaves the other two copy arguments to the outcome's
     * own values.
     */
    public final SideOutcome rejectWithSingleRowGuard(String sideLabel, Scene scene, SideOutcome outcome, NormalizedRegion roi, DetectionMode mode, String adaptiveSummary, String note) {
        return SideOutcome.copyDefaults(outcome, createEmptyResult(scene, mode, RowMode.SINGLE, "single_row_ownership_guard", "opponent." + sideLabel + ".singleRowHomeRoi", roi, adaptiveSummary, note), null, null, 6, null);
    }

    /**
     * The bounds are inclusive and in normalized coordinates, so an anchor lying exactly on an
     * edge counts as inside.
     */
    public final boolean containsAnchor(NormalizedRegion region, float x, float y) {
        return x >= region.getLeftEdge() && x <= region.getRightEdge() && y >= region.getTopEdge() && y <= region.getBottomEdge();
    }

    /**
     * Picks the outermost card rect on a side and turns its edge into normalized coordinates. Left
     * and primary take the rect with the smallest x (the first one on ties), and right takes the
     * rect with the largest x+width. Example with width 1000, height 500 and rects (100,200,50,80)
     * and (300,210,50,80): left gives x=0.1 and y=(200+40)/500=0.48; right gives x=350/1000=0.35
     * and y=0.5.
     */
    public final OwnershipAnchor findOwnershipAnchor(String sideLabel, List<Rect> rects, int width, int height) {
        // With no rects, or a frame size that is not positive, there is no anchor. The size check
        // also keeps the divisions below from dividing by zero.
        if (rects.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Rect anchorRect = null;
        if (Intrinsics.areEqual(sideLabel, "right")) {
            // The right opponent is anchored on the rightmost card edge, the others on the leftmost one.
            int maxRight = 0;
            for (Rect rect : rects) {
                int right = rect.x + rect.width;
                // The null test admits the first rect, so the starting value 0 never beats real
                // data. The strict comparison keeps the earlier rect on ties.
                if (anchorRect == null || maxRight < right) {
                    anchorRect = rect;
                    maxRight = right;
                }
            }
        } else {
            int minLeft = 0;
            for (Rect rect : rects) {
                int left = rect.x;
                if (anchorRect == null || minLeft > left) {
                    anchorRect = rect;
                    minLeft = left;
                }
            }
        }
        Rect rect2 = anchorRect;
        if (rect2 == null) {
            return null;
        }
        // Right uses the right edge and other sides the left edge. Both coordinates are then
        // clamped into [0,1].
        float left = Intrinsics.areEqual(sideLabel, "right") ? rect2.x + rect2.width : rect2.x;
        return new OwnershipAnchor(RangesKt.coerceIn(left / width, 0.0f, 1.0f), RangesKt.coerceIn((rect2.y + (rect2.height / 2.0f)) / height, 0.0f, 1.0f), rect2);
    }

    /**
     * True when dominated is a strict subset of dominator as counts: no key has a higher count, at
     * least one key is lower, no positive key exists only in dominated, and dominated passes
     * hasPositiveCount. {A:1} against {A:2,K:1} is true. Two equal maps give false, since nothing
     * is strictly lower. {A:1,Q:1} against {A:2} gives false, because Q is missing from dominator.
     */
    public final boolean isDominatedBy(Map<String, Integer> dominated, Map<String, Integer> dominator) {
        boolean z = false;
        for (Map.Entry<String, Integer> entry : dominator.entrySet()) {
            String key = entry.getKey();
            int iIntValue = entry.getValue().intValue();
            Integer num = dominated.get(key);
            // A key missing from dominated counts as zero, which is how extra ranks in dominator
            // make it strictly larger.
            int iIntValue2 = num == null ? 0 : num.intValue();
            if (iIntValue2 > iIntValue) {
                return false;
            }
            if (iIntValue2 < iIntValue) {
                z = true;
            }
        }
        // The first loop walks only dominator's keys, so keys present only in dominated are
        // checked here. A zero entry there is allowed.
        for (Map.Entry<String, Integer> entry2 : dominated.entrySet()) {
            String key2 = entry2.getKey();
            if (entry2.getValue().intValue() > 0 && !dominator.containsKey(key2)) {
                return false;
            }
        }
        // Without a strictly lower key the maps are equal on dominator's keys. A dominated map
        // that fails hasPositiveCount is never reported as dominated.
        return z && CardCountMath.hasPositiveCount(dominated);
    }

    /**
     * Writes the side's new window length, computed from the window read at gate time, the gate's
     * decision and whether the finished recognition found any card. A null gate, as on a skipped
     * frame, is a no-op. Each path in recognizeSide that ran recognition calls this exactly once.
     */
    public final void commitGateDecision(GateContext gate, boolean hasPositive) {
        if (gate == null) {
            return;
        }
        OpponentCheapGateState state = gate.getState();
        state.setActiveWindowFramesRemaining(DecisionFallbackPolicy.INSTANCE.adjustCount(gate.getPreviousWindow(), gate.getDecision(), hasPositive, OPPONENT_CHEAP_GATE_WINDOW_FRAMES));
    }

    /**
     * Runs EllaVio and then the opponent sides, adds each stage's elapsed time to
     * performanceStats, and assembles the results, ROIs and row labels into an observation whose
     * slots depend on the player count. The applyTightStart and frameIndex arguments reach the
     * EllaVio runner directly, while the sides take tight start from the rules.
     */
    @NotNull
    public final OpponentRecognitionObservation recognize(@Nullable HybridRecognitionEngine recognizer, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull V3GameProfile profile, @NotNull RoiResolution.Resolved preset, @NotNull String adaptiveSummary, boolean doubleRowEnabled, boolean forceDouble, boolean applyTightStart, long frameIndex) {
        SideOutcome recognitionOutcomeRecognizeFrame;
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(preset, "preset");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        V3ModeRules rules = profile.getRules();
        OpponentSidePreset leftPreset = preset.getSides().getLeft();
        OpponentSidePreset rightPreset = preset.getSides().getRight();
        OpponentSidePreset primary = preset.getSides().getPrimary();
        long jCurrentTimeMillis = System.currentTimeMillis();
        NormalizedRegion ellaVioRoi = preset.getEllaVioRoi();
        // When the preset has no EllaVio ROI, or the EllaVio runner returns null, a placeholder
        // SELF_PLAY single-row result with note v3_ellavio_roi_missing stands in. Later code
        // therefore always has a non-null EllaVio outcome.
        if (ellaVioRoi == null || (recognitionOutcomeRecognizeFrame = this.ellaVioRunner.recognizeFrame(recognizer, frameBitmap, mode, profile, rules, ellaVioRoi, adaptiveSummary, applyTightStart, frameIndex)) == null) {
            Scene scene = Scene.SELF_PLAY;
            RowMode rowMode = RowMode.SINGLE;
            recognitionOutcomeRecognizeFrame = new SideOutcome(createEmptyResult(scene, mode, rowMode, "ellavio_roi_missing", "ellaVio.roi", null, adaptiveSummary, "v3_ellavio_roi_missing"), rowMode, null);
        }
        SideOutcome recognitionOutcome = recognitionOutcomeRecognizeFrame;
        // EllaVio time is added even when the pass was replaced by the missing-ROI placeholder.
        this.performanceStats.setEllaVioMs(this.performanceStats.getEllaVioMs() + (System.currentTimeMillis() - jCurrentTimeMillis));
        // With the center-spread guard enabled and at least one EllaVio card, the EllaVio rects
        // yield a crop region that each side receives as ellaVioRejectRoi. Otherwise every side
        // gets null.
        NormalizedRegion normalizedRegionComputeCropRect = (!rules.getEllaVioCenterSpreadGuard() || !CardCountMath.hasPositiveCount(recognitionOutcome.getResultRef().getCountsValue())) ? null : EllaVioOpponentExclusionPolicy.INSTANCE.computeCropRect(recognitionOutcome.getResultRef().getTraceValue().getRects(), frameBitmap.getWidth(), frameBitmap.getHeight());
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        // Two players: only the primary preset is recognized, under Scene.LEFT and without tight
        // start.
        if (rules.getPlayerCount() == 2) {
            long jCurrentTimeMillis3 = System.currentTimeMillis();
            SideOutcome recognitionOutcomePrimary = recognizeSide("primary", Scene.LEFT, recognizer, frameBitmap, mode, profile, primary, normalizedRegionComputeCropRect, doubleRowEnabled, forceDouble, adaptiveSummary, rules.getOpponentSingleRowMaxCardsAlias(), false, frameIndex);
            this.performanceStats.setPrimaryMs(this.performanceStats.getPrimaryMs() + (System.currentTimeMillis() - jCurrentTimeMillis3));
            // opponentTotalMs is overwritten with this frame's total opponent time, while the other
            // counters accumulate.
            this.performanceStats.setOpponentTotalMs(System.currentTimeMillis() - jCurrentTimeMillis2);
            // The left and right slots get disabled_2p placeholders, the primary result goes in
            // the third slot and the EllaVio result in the fourth.
            OpponentRecognitionResult opponentSceneResult = new OpponentRecognitionResult(createEmptyResult(Scene.LEFT, mode, null, "disabled_2p", "opponent.left.disabled_2p", null, adaptiveSummary, "v3_left_disabled_2p"), createEmptyResult(Scene.RIGHT, mode, null, "disabled_2p", "opponent.right.disabled_2p", null, adaptiveSummary, "v3_right_disabled_2p"), recognitionOutcomePrimary.getResultRef(), recognitionOutcome.getResultRef());
            NormalizedRegion roiRef = recognitionOutcomePrimary.getRoiRef();
            NormalizedRegion roiRef2 = recognitionOutcome.getRoiRef();
            String strLabel = recognitionOutcomePrimary.getRowTypeRef().getLabel();
            // The primary side's ROI and row label fill the slots that four-player games use for
            // the top side. The left and right ROI and label slots stay null.
            return new OpponentRecognitionObservation(opponentSceneResult, roiRef, null, null, roiRef2, strLabel, null, null);
        }
        SideOutcome recognitionOutcomeTop;
        // Four players add a top side recognized from the primary preset. Three players leave it
        // null.
        if (rules.getPlayerCount() == 4) {
            long jCurrentTimeMillis4 = System.currentTimeMillis();
            recognitionOutcomeTop = recognizeSide("primary", Scene.TOP, recognizer, frameBitmap, mode, profile, primary, normalizedRegionComputeCropRect, doubleRowEnabled, forceDouble, adaptiveSummary, rules.getOpponentSingleRowMaxCardsAlias(), false, frameIndex);
            this.performanceStats.setPrimaryMs(this.performanceStats.getPrimaryMs() + (System.currentTimeMillis() - jCurrentTimeMillis4));
        } else {
            recognitionOutcomeTop = null;
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        // Left and right take tight start from the rules, whereas primary always gets false. All
        // sides share the same EllaVio crop region.
        SideOutcome recognitionOutcomeLeft = recognizeSide("left", Scene.LEFT, recognizer, frameBitmap, mode, profile, leftPreset, normalizedRegionComputeCropRect, doubleRowEnabled, forceDouble, adaptiveSummary, rules.getOpponentSingleRowMaxCardsAlias(), rules.getOpponentDoubleRowTightStartAlias(), frameIndex);
        this.performanceStats.setLeftMs(this.performanceStats.getLeftMs() + (System.currentTimeMillis() - jCurrentTimeMillis5));
        long jCurrentTimeMillis6 = System.currentTimeMillis();
        SideOutcome recognitionOutcomeRight = recognizeSide("right", Scene.RIGHT, recognizer, frameBitmap, mode, profile, rightPreset, normalizedRegionComputeCropRect, doubleRowEnabled, forceDouble, adaptiveSummary, rules.getOpponentSingleRowMaxCardsAlias(), rules.getOpponentDoubleRowTightStartAlias(), frameIndex);
        this.performanceStats.setRightMs(this.performanceStats.getRightMs() + (System.currentTimeMillis() - jCurrentTimeMillis6));
        // Set before conflict resolution, so the ownership guard's time is not included.
        this.performanceStats.setOpponentTotalMs(System.currentTimeMillis() - jCurrentTimeMillis2);
        // The frame size is passed so the guard can normalize anchor positions.
        Pair<SideOutcome, SideOutcome> resolvedPair = resolveSingleRowConflicts(recognitionOutcomeLeft, recognitionOutcomeRight, leftPreset, rightPreset, rules, frameBitmap.getWidth(), frameBitmap.getHeight(), mode, adaptiveSummary);
        SideOutcome recognitionOutcomeComponent1 = resolvedPair.component1();
        SideOutcome recognitionOutcomeComponent2 = resolvedPair.component2();
        // The top result is null unless four players are set.
        OpponentRecognitionResult opponentSceneResult2 = new OpponentRecognitionResult(recognitionOutcomeComponent1.getResultRef(), recognitionOutcomeComponent2.getResultRef(), recognitionOutcomeTop != null ? recognitionOutcomeTop.getResultRef() : null, recognitionOutcome.getResultRef());
        NormalizedRegion roiRef3 = recognitionOutcomeTop != null ? recognitionOutcomeTop.getRoiRef() : null;
        NormalizedRegion roiRef4 = recognitionOutcomeComponent1.getRoiRef();
        NormalizedRegion roiRef5 = recognitionOutcomeComponent2.getRoiRef();
        NormalizedRegion roiRef6 = recognitionOutcome.getRoiRef();
        RowMode rowTypeRef;
        String strLabel2 = (recognitionOutcomeTop == null || (rowTypeRef = recognitionOutcomeTop.getRowTypeRef()) == null) ? null : rowTypeRef.getLabel();
        String strLabel3 = recognitionOutcomeComponent1.getRowTypeRef().getLabel();
        return new OpponentRecognitionObservation(opponentSceneResult2, roiRef3, roiRef4, roiRef5, roiRef6, strLabel2, strLabel3, recognitionOutcomeComponent2.getRowTypeRef().getLabel());
    }

    /**
     * Returns the outcome for one side. After the gate: a forced double runs only the double pass.
     * Otherwise a single pass always runs, and its result is kept unless the trigger mode allows a
     * double trial, the double-row ROI is valid, and the double or triple pass finds strictly more
     * cards.
     */
    public final SideOutcome recognizeSide(String sideLabel, Scene scene, HybridRecognitionEngine recognizer, Bitmap bitmap, DetectionMode mode, V3GameProfile profile, OpponentSidePreset sidePreset, NormalizedRegion ellaVioRejectRoi, boolean doubleRowEnabled, boolean forceDouble, String adaptiveSummary, int maxCards, boolean applyTightStart, long frameIndex) {
        // A skipped side returns here with the window already adjusted. Any other path must end in
        // commitGateDecision with this context.
        GateStart gateStart = startCheapGate(sideLabel, scene, bitmap, mode, profile, sidePreset, doubleRowEnabled, forceDouble, adaptiveSummary, maxCards, frameIndex);
        SideOutcome skipOutcome = gateStart.getSkipOutcome();
        if (skipOutcome != null) {
            return skipOutcome;
        }
        GateContext context = gateStart.getContext();
        // forceDouble skips the single pass entirely and emits the double pass whatever its count,
        // even zero.
        if (forceDouble) {
            RowMode rowMode = RowMode.DOUBLE;
            // Mask 16 keeps force_double_row as the source and leaves the region override null.
            SideSelection sideSelectionBuildProbePlanDefaults$default = buildProbePlanDefaults$default(this, sidePreset, rowMode, sideLabel, "force_double_row", null, 16, null);
            long jCurrentTimeMillis = System.currentTimeMillis();
            RecognitionResult recognitionResult = runRecognition(recognizer, bitmap, mode, scene, profile, adaptiveSummary, sideSelectionBuildProbePlanDefaults$default, sidePreset, ellaVioRejectRoi, applyTightStart);
            this.performanceStats.setMultiRowPassMs(this.performanceStats.getMultiRowPassMs() + (System.currentTimeMillis() - jCurrentTimeMillis));
            int iTotalCount = CardCountMath.totalCount(recognitionResult.getCountsValue());
            String strFormatRankKeys = formatRankKeys(recognitionResult);
            String str = "force_double|" + iTotalCount + "|" + strFormatRankKeys;
            // Dedupe pattern used throughout: log only when this side's key differs from the last
            // one, then store the new key.
            if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str)) {
                this.lastDecisionByLabel.put(sideLabel, str);
                Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": force_double_row double=" + iTotalCount + " ranks=[" + strFormatRankKeys + "] → emit double");
            }
            commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult.getCountsValue()));
            return new SideOutcome(recognitionResult, rowMode, sideSelectionBuildProbePlanDefaults$default.getRoiValue());
        }
        // Mask 24 takes both defaults. For a SINGLE plan, buildProbePlan replaces the source with
        // default_single anyway.
        SideSelection sideSelectionBuildProbePlanDefaults$default2 = buildProbePlanDefaults$default(this, sidePreset, RowMode.SINGLE, sideLabel, null, null, 24, null);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        // The single pass never uses tight start; only double passes get applyTightStart.
        RecognitionResult recognitionResult2 = runRecognition(recognizer, bitmap, mode, scene, profile, adaptiveSummary, sideSelectionBuildProbePlanDefaults$default2, sidePreset, ellaVioRejectRoi, false);
        this.performanceStats.setSinglePassMs(this.performanceStats.getSinglePassMs() + (System.currentTimeMillis() - jCurrentTimeMillis2));
        int singleCount = CardCountMath.totalCount(recognitionResult2.getCountsValue());
        // Without double rows enabled, the single result is final.
        if (!doubleRowEnabled) {
            commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
            return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
        }
        String strFormatRankKeys2 = formatRankKeys(recognitionResult2);
        DoubleRowTriggerMode doubleRowTriggerModeAlias = profile.getRules().getDoubleRowTriggerModeAlias();
        String str2;
        switch (doubleRowTriggerModeAlias) {
            case DISABLED:
                String str3 = "double_disabled|" + singleCount + "|" + strFormatRankKeys2;
                if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str3)) {
                    this.lastDecisionByLabel.put(sideLabel, str3);
                    Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": single=" + singleCount + " ranks=[" + strFormatRankKeys2 + "] doubleRowTriggerMode=disabled → emit single");
                }
                commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
                return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
            case COUNT_THRESHOLD:
                // COUNT_THRESHOLD only tries a double row once the single row reaches maxCards.
                // With maxCards 8: single 5 emits single here, single 0 falls to the next branch,
                // and 8 or more triggers a double trial. With maxCards at or below 0 neither
                // branch can hold, so every frame gets a double trial.
                if (singleCount > 0 && singleCount < maxCards) {
                    String str4 = "below|" + singleCount + "|" + strFormatRankKeys2;
                    if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str4)) {
                        this.lastDecisionByLabel.put(sideLabel, str4);
                        Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": single=" + singleCount + "/" + maxCards + " ranks=[" + strFormatRankKeys2 + "] → emit single");
                    }
                    commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
                    return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
                }
                // Reached only when singleCount is at most 0 and below maxCards, which means an
                // empty single row. Its key stores maxCards in place of the rank list.
                if (singleCount < maxCards) {
                    String str5 = "empty_threshold|" + singleCount + "|" + maxCards;
                    if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str5)) {
                        this.lastDecisionByLabel.put(sideLabel, str5);
                        Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": single=" + singleCount + "/" + maxCards + " threshold not reached → emit single");
                    }
                    commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
                    return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
                }
                str2 = "threshold_triggered_double";
                break;
            case ROI_DETECTION:
                // ROI_DETECTION decides by brightness in a separate detection ROI. Without that
                // ROI the single result stands.
                NormalizedRegion detectionRoi = sidePreset.getDetectionRoi();
                if (detectionRoi == null) {
                    String str6 = "roi_detection_missing|" + singleCount + "|" + strFormatRankKeys2;
                    if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str6)) {
                        this.lastDecisionByLabel.put(sideLabel, str6);
                        Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": roi_detection missing single=" + singleCount + " ranks=[" + strFormatRankKeys2 + "] → emit single");
                    }
                    commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
                    return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                // The white ratio is measured on the frame within detectionRoi and its time is
                // added to roiDetectionMs.
                float fWhiteRatio = this.activityDetector.whiteRatio(bitmap, detectionRoi);
                this.performanceStats.setRoiDetectionMs(this.performanceStats.getRoiDetectionMs() + (System.currentTimeMillis() - jCurrentTimeMillis3));
                float opponentDoubleRowMinWhiteRatioAlias = profile.getRules().getOpponentDoubleRowMinWhiteRatio();
                // The threshold is inclusive: a ratio of 0.35 against a threshold of 0.35 counts
                // as lit.
                boolean lit = fWhiteRatio >= opponentDoubleRowMinWhiteRatioAlias;
                // Called for every measurement, lit or not; the method limits its own output.
                updateRoiRatioLog(sideLabel, fWhiteRatio, opponentDoubleRowMinWhiteRatioAlias, lit);
                if (!lit) {
                    String str7 = "roi_detection_off|" + singleCount + "|" + strFormatRankKeys2;
                    if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str7)) {
                        this.lastDecisionByLabel.put(sideLabel, str7);
                        Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": single=" + singleCount + " ranks=[" + strFormatRankKeys2 + "] roi_detection=false → emit single");
                    }
                    commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
                    return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
                }
                str2 = "roi_detection_double";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String doubleSource = str2;
        // The trial key combines source, counts and ranks, so the info line repeats only when one
        // of them changes.
        String str9 = doubleSource + "|" + singleCount + "|" + maxCards + "|" + strFormatRankKeys2;
        // The message is a lambda, so the string is only built when the key has changed.
        logTrialOnce(sideLabel, "trial", str9, false, () -> "\u3010\u53cc\u884c\u8bd5\u8dd1\u3011" + sideLabel + " single=" + singleCount + "/" + maxCards + " source=" + doubleSource + " ranks=[" + strFormatRankKeys2 + "] \u2192 run double");
        // The trial is logged even when the double-row ROI turns out to be invalid; in that case
        // the single result is kept.
        if (!RegionUtils.isValidRegion(sidePreset.getDoubleRow())) {
            commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
            return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
        }
        RowMode rowMode2 = RowMode.DOUBLE;
        SideSelection sideSelectionBuildProbePlanDefaults$default3 = buildProbePlanDefaults$default(this, sidePreset, rowMode2, sideLabel, doubleSource, null, 16, null);
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        // The double pass uses the caller's tight-start flag.
        RecognitionResult recognitionResult3 = runRecognition(recognizer, bitmap, mode, scene, profile, adaptiveSummary, sideSelectionBuildProbePlanDefaults$default3, sidePreset, ellaVioRejectRoi, applyTightStart);
        this.performanceStats.setMultiRowPassMs(this.performanceStats.getMultiRowPassMs() + (System.currentTimeMillis() - jCurrentTimeMillis4));
        int doubleCount = CardCountMath.totalCount(recognitionResult3.getCountsValue());
        String strFormatRankKeys3 = formatRankKeys(recognitionResult3);
        // Triple geometry exists only with triple-row recognition enabled. Without it,
        // secondRowCount stays 0 and no triple pass runs.
        TripleRowGeometry tripleRowGeometryBuildGeometry = profile.getRules().getTripleRowRecognition() ? TripleRowRecognitionPolicy.INSTANCE.buildGeometry(sidePreset, profile.getRules()) : null;
        // Counts how many double-pass rects TripleRowRecognitionPolicy places in the geometry's
        // row, using the bitmap height.
        int secondRowCount = tripleRowGeometryBuildGeometry == null ? 0 : TripleRowRecognitionPolicy.INSTANCE.countRectsInRow(recognitionResult3.getTraceValue().getRects(), bitmap.getHeight(), tripleRowGeometryBuildGeometry);
        // shouldRunTripleRow decides from the rule flag, secondRowCount and maxCards.
        if (tripleRowGeometryBuildGeometry != null && TripleRowRecognitionPolicy.INSTANCE.shouldRunTripleRow(profile.getRules().getTripleRowRecognition(), secondRowCount, maxCards)) {
            RowMode rowMode3 = RowMode.TRIPLE;
            // The triple pass uses the geometry's derived ROI, which buildProbePlan would replace
            // with the double-row ROI if it were null.
            SideSelection sideSelectionBuildProbePlan = buildProbePlan(sidePreset, rowMode3, sideLabel, "second_row_threshold_triggered_triple", tripleRowGeometryBuildGeometry.getRoiValue());
            long jCurrentTimeMillis5 = System.currentTimeMillis();
            // The triple pass runs without tight start.
            RecognitionResult recognitionResult4 = runRecognition(recognizer, bitmap, mode, scene, profile, adaptiveSummary, sideSelectionBuildProbePlan, sidePreset, ellaVioRejectRoi, false);
            this.performanceStats.setMultiRowPassMs(this.performanceStats.getMultiRowPassMs() + (System.currentTimeMillis() - jCurrentTimeMillis5));
            int tripleCount = CardCountMath.totalCount(recognitionResult4.getCountsValue());
            // Triple is emitted only if it strictly beats both earlier passes. Single 6, double 9,
            // triple 9 falls through to the double check; triple 10 is emitted.
            int iMax = Math.max(singleCount, doubleCount);
            String str10 = secondRowCount + "|" + maxCards + "|" + singleCount + "|" + doubleCount + "|" + tripleCount;
            // Logged once per distinct count tuple through warnLogKeys.
            logWarnOnce(sideLabel, str10, () -> "\u3010\u4e09\u884c\u8bc6\u522b\u3011" + sideLabel + " second=" + secondRowCount + "/" + maxCards + " single=" + singleCount + " double=" + doubleCount + " triple=" + tripleCount + " " + (tripleCount > iMax ? "\u2192 emit triple" : "\u2192 keep existing"));
            if (tripleCount > iMax) {
                // The decision key is written directly with no debug line, because the warn above
                // already reported this outcome.
                this.lastDecisionByLabel.put(sideLabel, "triple_upgrade|" + singleCount + "|" + doubleCount + "|" + tripleCount);
                commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult4.getCountsValue()));
                return new SideOutcome(recognitionResult4, rowMode3, sideSelectionBuildProbePlan.getRoiValue());
            }
        }
        // Double must strictly exceed single. A tie keeps the single result and its ROI.
        if (doubleCount > singleCount) {
            String str11 = "upgrade|" + doubleSource + "|" + singleCount + "|" + doubleCount + "|" + strFormatRankKeys2 + "|" + strFormatRankKeys3;
            logTrialOnce(sideLabel, "result", str11, true, () -> "\u3010\u53cc\u884c\u8bc6\u522b\u3011" + sideLabel + " single=" + singleCount + " double=" + doubleCount + " \u2192 emit double");
            // The stored debug key has a different shape from the result key, which also carries
            // the source and ranks.
            this.lastDecisionByLabel.put(sideLabel, "upgrade|" + singleCount + "|" + doubleCount);
            commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult3.getCountsValue()));
            return new SideOutcome(recognitionResult3, rowMode2, sideSelectionBuildProbePlanDefaults$default3.getRoiValue());
        }
        // The result key also carries the double pass's ranks, so a change in them alone repeats
        // the warn line.
        String str12 = "nodouble|" + doubleSource + "|" + singleCount + "|" + doubleCount + "|" + strFormatRankKeys2 + "|" + strFormatRankKeys3;
        logTrialOnce(sideLabel, "result", str12, true, () -> "\u3010\u53cc\u884c\u8bc6\u522b\u3011" + sideLabel + " single=" + singleCount + " double=" + doubleCount + " \u2192 keep single");
        // This debug key leaves out the source and the double ranks, so it can stay equal across
        // frames where the result key changed.
        String str13 = "nodouble|" + singleCount + "|" + doubleCount + "|" + strFormatRankKeys2;
        if (!Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), str13)) {
            this.lastDecisionByLabel.put(sideLabel, str13);
            Log.d(CAPTURE_LOG_TAG, "Opponent recog " + sideLabel + ": single=" + singleCount + "/" + maxCards + " double=" + doubleCount + " → emit single");
        }
        // The gate is told about the single result, since that is what this side emits.
        commitGateDecision(context, CardCountMath.hasPositiveCount(recognitionResult2.getCountsValue()));
        return new SideOutcome(recognitionResult2, RowMode.SINGLE, sideSelectionBuildProbePlanDefaults$default2.getRoiValue());
    }

    /**
     * Wraps all inputs in one SideRecognitionRequest and returns whatever executor.execute
     * produces. The executor is the only place real recognition happens.
     */
    public final RecognitionResult runRecognition(HybridRecognitionEngine recognizer, Bitmap bitmap, DetectionMode mode, Scene scene, V3GameProfile profile, String adaptiveSummary, SideSelection selection, OpponentSidePreset sidePreset, NormalizedRegion ellaVioRejectRoi, boolean applyTightStart) {
        return this.executor.execute(new SideRecognitionRequest(recognizer, bitmap, mode, scene, profile, adaptiveSummary, selection, sidePreset, ellaVioRejectRoi, applyTightStart, false, 1024, null));
    }

    /**
     * Picks the dedupe map by kind: trial uses trialLogKeys, and every other kind uses
     * resultLogKeys. It logs at warn or info only when this side's key has changed, and invokes
     * message only in that case.
     */
    public final void logTrialOnce(String sideLabel, String logKind, String key, boolean warn, Function0<String> message) {
        HashMap<String, String> map2;
        if (Intrinsics.areEqual(logKind, "trial")) {
            map2 = this.trialLogKeys;
        } else {
            map2 = this.resultLogKeys;
        }
        if (Intrinsics.areEqual(map2.get(sideLabel), key)) {
            return;
        }
        map2.put(sideLabel, key);
        String strInvoke = message.invoke();
        if (warn) {
            Log.w(CAPTURE_LOG_TAG, strInvoke);
            return;
        }
        Log.i(CAPTURE_LOG_TAG, strInvoke);
    }

    /**
     * Shares lastDecisionByLabel with the inline dedupe in recognizeSide, so a key stored by
     * either suppresses the same key from the other.
     */
    public final void logDebugOnce(String sideLabel, String key, Function0<String> message) {
        if (Intrinsics.areEqual(this.lastDecisionByLabel.get(sideLabel), key)) {
            return;
        }
        this.lastDecisionByLabel.put(sideLabel, key);
        Log.d(CAPTURE_LOG_TAG, message.invoke());
    }

    /**
     * Same once-per-key rule as logTrialOnce, applied to warnLogKeys and always at warn level.
     */
    public final void logWarnOnce(String sideLabel, String key, Function0<String> message) {
        if (Intrinsics.areEqual(this.warnLogKeys.get(sideLabel), key)) {
            return;
        }
        this.warnLogKeys.put(sideLabel, key);
        Log.w(CAPTURE_LOG_TAG, message.invoke());
    }

    /**
     * Logs the white ratio as a whole percent only when it changes; the cast truncates, so 0.456
     * becomes 45. Readings below 10 percent are never logged and reset the stored value to -1. The
     * next reading of 10 or more is then logged even if it equals the last logged value.
     */
    public final void updateRoiRatioLog(String sideLabel, float ratio, float threshold, boolean lit) {
        int percent = (int) (ratio * 100);
        Integer num = this.lastRatioByLabel.get(sideLabel);
        int iIntValue = num == null ? -1 : num.intValue();
        if (percent < 10) {
            this.lastRatioByLabel.put(sideLabel, -1);
        } else if (percent != iIntValue) {
            Log.d(CAPTURE_LOG_TAG, "Opponent doubleRow detection " + sideLabel + " ratio=" + percent + "% threshold=" + (int) (threshold * 100) + "% lit=" + lit);
            this.lastRatioByLabel.put(sideLabel, Integer.valueOf(percent));
        }
    }

    /**
     * Decides whether this side's frame can skip full recognition. The remaining window count is
     * read before any update, and that same value goes to decide, to the skip adjustment and into
     * the GateContext. Time spent here is added to opponentGateMs.
     */
    public final GateStart startCheapGate(String sideLabel, Scene scene, Bitmap bitmap, DetectionMode mode, V3GameProfile profile, OpponentSidePreset sidePreset, boolean doubleRowEnabled, boolean forceDouble, String adaptiveSummary, int maxCards, long frameIndex) {
        OpponentCheapGateState state = MapsKt.getValue(this.sideStates, sideLabel);
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = frameIndex % OPPONENT_CHEAP_GATE_SAMPLE_INTERVAL == 0;
        // The activity classification runs only when the window has no frames left and frameIndex
        // is not a multiple of 3; otherwise decide receives null activity. At frame 7 with
        // remaining 0 it classifies; frame 9, or any frame with remaining 4, does not.
        EllaVioCheapActivitySample cheapActivitySampleClassifyRois = (state.getRemainingFrames() > 0 || z) ? null : this.activityDetector.classifyRois(bitmap, buildCheapGateRois(profile, sidePreset, doubleRowEnabled, forceDouble, maxCards));
        int remainingFrames = state.getRemainingFrames();
        DecisionFallbackPolicy decisionFallbackPolicy = DecisionFallbackPolicy.INSTANCE;
        CheapGateDecision cheapGateDecisionDecide = decisionFallbackPolicy.decide(frameIndex, remainingFrames, false, OPPONENT_CHEAP_GATE_SAMPLE_INTERVAL, cheapActivitySampleClassifyRois == null ? null : cheapActivitySampleClassifyRois.peekActivity());
        this.performanceStats.setOpponentGateMs(this.performanceStats.getOpponentGateMs() + (System.currentTimeMillis() - jCurrentTimeMillis));
        // On a skip no recognition follows to call commitGateDecision. The window is therefore
        // adjusted here with hasPositive false, and opponentSkipped is set.
        if (!cheapGateDecisionDecide.runsFullRecognitionFlag()) {
            this.performanceStats.setOpponentSkipped(true);
            state.setActiveWindowFramesRemaining(decisionFallbackPolicy.adjustCount(remainingFrames, cheapGateDecisionDecide, false, OPPONENT_CHEAP_GATE_WINDOW_FRAMES));
            // The skip outcome's row mode follows forceDouble alone, not the trigger mode.
            return new GateStart(buildCheapSkipOutcome(sideLabel, scene, mode, sidePreset, forceDouble, adaptiveSummary), null);
        }
        // The frame runs. The context carries the state so the caller can adjust the window after
        // seeing the counts.
        return new GateStart(null, new GateContext(state, remainingFrames, cheapGateDecisionDecide));
    }

    /**
     * Builds the placeholder that a skipped side emits: an empty result tagged cheap_empty_skip.
     * It uses the double-row ROI when doubleRow is set and the single-row ROI otherwise, and the
     * same ROI becomes the outcome's region.
     */
    @NotNull
    public final SideOutcome buildCheapSkipOutcome(@NotNull String sideLabel, @NotNull Scene scene, @NotNull DetectionMode mode, @NotNull OpponentSidePreset sidePreset, boolean doubleRow, @NotNull String adaptiveSummary) {
        Intrinsics.checkNotNullParameter(sideLabel, "sideLabel");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(sidePreset, "sidePreset");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        RowMode rowMode = doubleRow ? RowMode.DOUBLE : RowMode.SINGLE;
        NormalizedRegion doubleRow2 = doubleRow ? sidePreset.getDoubleRow() : sidePreset.getSingleRow();
        return new SideOutcome(createEmptyResult(scene, mode, rowMode, "cheap_empty_skip", doubleRow ? "opponent." + sideLabel + ".doubleRowRoi" : "opponent." + sideLabel + ".singleRowRoi", doubleRow2, adaptiveSummary, "v3_opponent_" + sideLabel + "_cheap_empty_skip"), rowMode, doubleRow2);
    }

    /**
     * Formats the ROI for the request, using none when roi is null or the formatter returns null,
     * and delegates building the result to emptyResultFactory.
     */
    public final RecognitionResult createEmptyResult(Scene scene, DetectionMode mode, RowMode rowState, String rowSource, String roiKey, NormalizedRegion roi, String adaptiveSummary, String note) {
        String roiText;
        if (roi == null || (roiText = RegionUtils.formatRegion(roi)) == null) {
            roiText = "none";
        }
        return this.emptyResultFactory.invoke(new RecognitionRequest(scene, mode, rowState, rowSource, roiKey, roiText, adaptiveSummary, note));
    }

    /**
     * Comma-joins the keys that have a positive count, in the map's iteration order, with no
     * truncation since the limit is -1. {A:2,K:0,Q:1} gives A,Q.
     */
    public final String formatRankKeys(RecognitionResult result) {
        Map<String, Integer> counts = result.getCountsValue();
        LinkedHashMap<String, Integer> positiveCounts = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue().intValue() > 0) {
                positiveCounts.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionsKt.joinToString(CollectionsKt.toList(positiveCounts.keySet()), ",", "", "", -1, "...", null);
    }

    /**
     * Clears the gate windows and every log-dedupe key, so each side logs its first decisions
     * again.
     */
    public final void resetState() {
        resetSideStates();
        this.lastDecisionByLabel.clear();
        this.trialLogKeys.clear();
        this.resultLogKeys.clear();
        this.warnLogKeys.clear();
        this.lastRatioByLabel.clear();
    }

    /**
     * Zeroes each side's window. The state objects themselves are kept, so any GateContext still
     * refers to live state.
     */
    public final void resetSideStates() {
        for (OpponentCheapGateState state : this.sideStates.values()) {
            state.setActiveWindowFramesRemaining(0);
        }
    }

    /**
     * Lists the regions the cheap activity check examines for one side, following where
     * recognizeSide could find cards. forceDouble watches only the double row. Otherwise the list
     * has the single row, plus the double row under COUNT_THRESHOLD when maxCards is at most 0, or
     * the detection ROI under ROI_DETECTION when the preset has one. With maxCards at most 0,
     * every frame tries a double pass.
     */
    public final List<NormalizedRegion> buildCheapGateRois(V3GameProfile profile, OpponentSidePreset sidePreset, boolean doubleRowEnabled, boolean forceDouble, int maxCards) {
        if (forceDouble) {
            return CollectionsKt.listOf(sidePreset.getDoubleRow());
        }
        ArrayList<NormalizedRegion> arrayListArrayListOf = CollectionsKt.arrayListOf(new NormalizedRegion[]{sidePreset.getSingleRow()});
        if (doubleRowEnabled) {
            DoubleRowTriggerMode doubleRowTriggerModeAlias = profile.getRules().getDoubleRowTriggerModeAlias();
            switch (doubleRowTriggerModeAlias) {
                case DISABLED:
                    break;
                case COUNT_THRESHOLD:
                    if (maxCards <= 0) {
                        arrayListArrayListOf.add(sidePreset.getDoubleRow());
                    }
                    break;
                case ROI_DETECTION:
                    NormalizedRegion detectionRoi = sidePreset.getDetectionRoi();
                    if (detectionRoi != null) {
                        arrayListArrayListOf.add(detectionRoi);
                        return arrayListArrayListOf;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return arrayListArrayListOf;
    }

    /**
     * Builds the probe selection for one pass: region, rowSource, roiKey and a row=<label> note.
     * TRIPLE uses roi when given and the double-row ROI otherwise. DOUBLE always uses the
     * double-row ROI and ignores roi, and any other mode uses the single-row ROI.
     */
    public final SideSelection buildProbePlan(OpponentSidePreset sidePreset, RowMode rowMode, String sideLabel, String source, NormalizedRegion roi) {
        NormalizedRegion region;
        switch (rowMode) {
            case TRIPLE:
                region = roi == null ? sidePreset.getDoubleRow() : roi;
                break;
            case DOUBLE:
                region = sidePreset.getDoubleRow();
                break;
            default:
                region = sidePreset.getSingleRow();
                break;
        }
        // A SINGLE plan always reports default_single, whatever source was passed.
        String rowSource = rowMode == RowMode.SINGLE ? "default_single" : source;
        String roiKey;
        switch (rowMode) {
            case TRIPLE:
                roiKey = "opponent." + sideLabel + ".derivedTripleRowRoi";
                break;
            case DOUBLE:
                roiKey = "opponent." + sideLabel + ".doubleRowRoi";
                break;
            default:
                roiKey = "opponent." + sideLabel + ".singleRowRoi";
                break;
        }
        String note = "row=" + rowMode.getLabel();
        return new SideSelection(rowMode, rowSource, region, roiKey, note);
    }
}
