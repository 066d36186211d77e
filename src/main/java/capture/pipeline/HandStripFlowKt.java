/*
 * Measures the white hand strip in camera frames and turns changes in its width into two signals:
 * an EllaVio trigger in measureEllaVioStrip, and a redeal signal in handleStripRedealReturn. It
 * also routes opening-reveal recognitions through a hold gate. measureHandStrip resolves a region
 * and asks the EllaVio tracker for the strip. The two signals compare that strip against two
 * separate baselines kept on the controller, and shouldTriggerEllaVio combines the strip trigger
 * with a timer on the ROI indicator. Baselines are set through updateStripBaselines or after an
 * emit. resetStripFlowState clears the counters, log keys and fallback timer that build up across
 * frames. Log lines are deduplicated by bucketed keys stored on the controller, so steady frames
 * do not repeat them.
 */
package capture.pipeline;

import app.pridevex.GameMode;
import app.pridevex.HandPreset;
import app.pridevex.OpeningCardRevealPreset;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import android.graphics.Bitmap;
import android.util.Log;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.HandWhiteStrip;
import app.capture.recognition.HandWhiteStripMeasurement;
import app.capture.recognition.OpeningRevealEmitDelayResult;
import app.capture.recognition.OpeningRevealEmitGeometryDecision;
import app.capture.recognition.OpeningRevealEmitGeometryGuard;
import app.capture.recognition.OpponentRecognitionObservation;
import app.capture.recognition.OpponentRecognitionSnapshot;
import app.capture.recognition.RevealAction;
import app.capture.recognition.EllaVioStripTrigger;

import app.round.CardCountMathKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.ellavio.NormalizedRegion;

import kotlin.math.MathKt;

import app.orchestration.CardRoundOrchestrator;

import org.opencv.core.Rect;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;

import kotlin.ranges.RangesKt;

/**
 * All functions are static and take the CaptureController, which holds every piece of state they
 * read or change; the class itself has no fields.
 */
public final class HandStripFlowKt {
    /**
     * Reads only the global verbose-logging and diagnostics flags; the controller argument is not
     * consulted, so strip logging switches on or off for every controller at once.
     */
    public static final boolean isStripLogEnabled(@NotNull CaptureController controller) {
        return CaptureDebugFlags.isVerboseLoggingEnabled() || CaptureDebugFlags.isDiagnosticsEnabled();
    }

    /**
     * Self-play counts are only usable while the tracker is active, not suppressed, and the counts hold cards.
     */
    public static final boolean canUseEllaVioCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts) {
        return controller.getEllaVioTracker().isActive() && !controller.isEllaVioSuppressed() && CardCountMathKt.countsHaveAny(counts);
    }

    public static final boolean canEnterEllaVioStripSession(@NotNull CaptureController controller, @NotNull EllaVioStripTrigger stripTrigger,
            @Nullable HandRecognitionSnapshot deferredCandidate, long nowMs) {
        return false;
    }

    /**
     * Formats the four count maps of a candidate for the opening-reveal log lines; a null
     * candidate becomes the fixed text candidate=none rather than an exception.
     */
    public static final String describeCandidate(OpponentRecognitionSnapshot candidate) {
        if (candidate == null) {
            return "candidate=none";
        }
        CardRoundOrchestrator.Companion companion = CardRoundOrchestrator.Companion;
        return "primary=" + companion.formatCounts(candidate.getPrimaryCounts()) + " left=" + companion.formatCounts(candidate.getLeftCounts())
                + " right=" + companion.formatCounts(candidate.getRightCounts()) + " self=" + companion.formatCounts(candidate.getSelfCounts());
    }

    /**
     * Watches the hand strip for a shrink followed by a return to the baseline width; once the restored hand
     * composition is stable for two frames, returns it as the new initial hand.
     */
    @Nullable
    public static final Map<String, Integer> handleStripRedealReturn(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, long nowMs, int targetCount,
            @NotNull Map<String, Integer> rawHandCounts, int rawCount, @NotNull Map<String, Integer> confirmedHand, int confirmedCount,
            @NotNull Map<String, Integer> lastInit) {
        // Without a recorded redeal baseline there is nothing to compare against, so every frame
        // returns null.
        HandWhiteStrip baseline = controller.getRedealStripBaseline();
        if (baseline == null) {
            return null;
        }
        HandWhiteStrip current = measureHandStrip$default(controller, frameBitmap, null, 2, null);
        // A frame where no strip can be measured returns before the shrink state is read or
        // changed.
        if (current == null) {
            return null;
        }
        // Ratio of current to baseline width; coerceAtLeast(1) keeps a zero-width baseline from
        // dividing by zero. Example: a 500 px baseline and a 460 px current strip give 0.92.
        double widthRatio = (double) current.getWidth() / RangesKt.coerceAtLeast(baseline.getWidth(), 1);
        FramePipelineLogKt.recordStripWidthRatio(controller, widthRatio);
        // A shrink starts only when none is active and the ratio is 0.94 or below (460/500 = 0.92
        // qualifies, 475/500 = 0.95 does not). Starting records the start time, seeds the minimum
        // ratio and drops any pending composition left from earlier frames.
        if (!controller.isRedealShrinkActive() && widthRatio <= 0.94) {
            controller.setRedealShrinkActive(true);
            controller.setRedealShrinkStartMs(nowMs);
            controller.setRedealMinWidthRatio(widthRatio);
            controller.setRedealPendingCounts(null);
            controller.setRedealPendingStable(0);
            Log.i("CardWatchCapture",
                    "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011strip shrink started target=" + targetCount
                    + " raw=" + rawCount + " widthRatio=" + FramePipelineLogKt.formatRatio(controller, widthRatio) + " baseline="
                    + FramePipelineLogKt.formatStripDetail(controller, baseline) + " current="
                    + FramePipelineLogKt.formatStripDetail(controller, current) + " trace=" + FramePipelineLogKt.formatHandTrail(controller));
        }
        // Until a shrink has started every frame returns null, so a full-width hand on its own
        // never produces a redeal.
        if (!controller.isRedealShrinkActive()) {
            return null;
        }
        // Keeps the narrowest ratio seen during the current shrink; it is used only in the log
        // lines.
        if (widthRatio < controller.getRedealMinWidthRatio()) {
            controller.setRedealMinWidthRatio(widthRatio);
        }
        long elapsed = nowMs - controller.getRedealShrinkStartMs();
        // A shrink that has not come back within 5000 ms is abandoned through resetRedealShrink,
        // and the method returns null. Example: a start at 10000 ms and a frame at 15001 ms give
        // an elapsed time of 5001 and expire.
        if (elapsed > 5000L) {
            Log.i("CardWatchCapture",
                    "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011strip shrink expired elapsed=" + elapsed
                    + "ms target=" + targetCount + " minWidthRatio=" + FramePipelineLogKt.formatRatio(controller, controller.getRedealMinWidthRatio())
                    + " trace=" + FramePipelineLogKt.formatHandTrail(controller));
            FramePipelineLogKt.resetRedealShrink(controller, false);
        } else {
            // Edge drift compares the relative left and right edge positions with the baseline.
            // Ratios between 0.94 and 0.95 neither start a shrink nor count as restored, which
            // leaves a small band between the two thresholds.
            double leftEdgeError = Math.abs(current.getLeftEdgeRatio() - baseline.getLeftEdgeRatio());
            double rightEdgeError = Math.abs(current.getRightEdgeRatio() - baseline.getRightEdgeRatio());
            // The strip must be back to nearly full width with both edges near the baseline.
            if (!(widthRatio >= 0.95) || !(leftEdgeError <= 0.05 && rightEdgeError <= 0.05)) {
                // Any frame that fails the restore test drops the pending composition, so the two
                // stable frames must be consecutive restored frames.
                controller.setRedealPendingCounts(null);
                controller.setRedealPendingStable(0);
                return null;
            }
            Map<String, Integer> normalizedRaw = FramePipelineCountsKt.normalizeHandCounts(controller, rawHandCounts);
            // Picks the restored hand in order: the normalized raw counts if they hold exactly
            // targetCount cards and differ from lastInit; otherwise the normalized confirmed hand
            // under the same two tests; otherwise null. A hand equal to lastInit is never returned
            // as the new initial hand.
            Map<String, Integer> restoredCounts = rawCount == targetCount && !CardCountMathKt.countsEqual(normalizedRaw, lastInit) ? normalizedRaw
                    : confirmedCount == targetCount && !CardCountMathKt.countsEqual(confirmedHand, lastInit)
                            ? FramePipelineCountsKt.normalizeHandCounts(controller, confirmedHand) : null;
            if (restoredCounts != null) {
                Map<String, Integer> pendingCounts = controller.getRedealPendingCounts();
                // The same composition on consecutive restored frames raises the stable count; a
                // different composition replaces the pending counts and restarts the count at 1.
                if (pendingCounts != null && CardCountMathKt.countsEqual(pendingCounts, restoredCounts)) {
                    controller.setRedealPendingStable(controller.getRedealPendingStable() + 1);
                } else {
                    controller.setRedealPendingCounts(restoredCounts);
                    controller.setRedealPendingStable(1);
                }
                Log.i("CardWatchCapture",
                        "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011strip restore pending stable="
                        + controller.getRedealPendingStable() + "/2 target=" + targetCount + " minWidthRatio="
                        + FramePipelineLogKt.formatRatio(controller, controller.getRedealMinWidthRatio()) + " widthRatio="
                        + FramePipelineLogKt.formatRatio(controller, widthRatio) + " edgeError=" + FramePipelineLogKt.formatRatio(controller, leftEdgeError)
                        + "/" + FramePipelineLogKt.formatRatio(controller, rightEdgeError) + " elapsed=" + elapsed
                        + "ms trace=" + FramePipelineLogKt.formatHandTrail(controller) + " current=" + FramePipelineLogKt.formatCounts(controller, restoredCounts)
                        + " lastInit=" + FramePipelineLogKt.formatCounts(controller, lastInit));
                // The second consecutive equal composition is returned as the redeal result; this
                // method does not clear the shrink flags or pending counts on that path.
                if (controller.getRedealPendingStable() >= 2) {
                    Log.i("CardWatchCapture",
                            "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011RESET strip_redeal_reset target="
                            + targetCount + " minWidthRatio=" + FramePipelineLogKt.formatRatio(controller, controller.getRedealMinWidthRatio())
                            + " elapsed=" + elapsed + "ms trace=" + FramePipelineLogKt.formatHandTrail(controller)
                            + " lastInit=" + FramePipelineLogKt.formatCounts(controller, lastInit));
                    return restoredCounts;
                }
                return null;
            }
            // A restored width without a usable composition clears the pending counts, so
            // stability counting starts over once the hand reads with the target count.
            controller.setRedealPendingCounts(null);
            controller.setRedealPendingStable(0);
            Log.d("CardWatchCapture",
                    "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011strip restored but composition not ready target="
                    + targetCount + " raw=" + rawCount + " confirmed=" + confirmedCount + " widthRatio="
                    + FramePipelineLogKt.formatRatio(controller, widthRatio) + " edgeError="
                    + FramePipelineLogKt.formatRatio(controller, leftEdgeError) + "/" + FramePipelineLogKt.formatRatio(controller, rightEdgeError)
                    + " trace=" + FramePipelineLogKt.formatHandTrail(controller));
        }
        return null;
    }

    public static final void processEllaVioFrame(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @Nullable OpeningCardRevealPreset openingReveal, long nowMs) {
        // Any nonzero played count for self, left, right or table marks the round as having played
        // cards, and this flag is passed to the tracker.
        CardRoundOrchestrator.Phase phase = controller.getOrchestrator().getPhase();
        boolean hasPlayedCards = controller.getSelfPlayedCount() > 0 || controller.getLeftPlayedCount() > 0
                || controller.getRightPlayedCount() > 0 || controller.getTablePlayedCount() > 0;
        // The tracking flag is true only when the controller is initialized and the orchestrator
        // phase is TRACKING. The last argument is "not_initialized" before initialization and
        // "state_" afterwards. A result that requests a reset resets the whole round.
        if (controller.getEllaVioTracker()
                .update(frameBitmap, openingReveal, controller.isInitialized() && phase == CardRoundOrchestrator.Phase.TRACKING, hasPlayedCards, nowMs,
                        !controller.isInitialized() ? "not_initialized" : "state_")
                .isResetRequested()) {
            FramePipelineRoundKt.resetRound(controller);
        }
    }

    /**
     * Runs the candidate through the opening-reveal emit delay; returns the recognition to emit now, or null
     * while it is held or after it was discarded.
     */
    @Nullable
    public static final OpeningRevealDeferredRecognition captureObservationForEmit(@NotNull CaptureController controller,
            @Nullable OpponentRecognitionSnapshot candidate, @Nullable OpponentRecognitionObservation observation,
            @Nullable OpeningCardRevealPreset openingReveal, int targetCount, long nowMs) {
        // hasPlayedCards and candidateHasCards go to the emit gate; a null candidate counts as
        // having no cards.
        boolean hasPlayedCards = controller.getSelfPlayedCount() > 0 || controller.getLeftPlayedCount() > 0
                || controller.getRightPlayedCount() > 0 || controller.getTablePlayedCount() > 0;
        boolean candidateHasCards = candidate != null && (CardCountMathKt.countsHaveAny(candidate.getPrimaryCounts())
                || CardCountMathKt.countsHaveAny(candidate.getLeftCounts()) || CardCountMathKt.countsHaveAny(candidate.getRightCounts())
                || CardCountMathKt.countsHaveAny(candidate.getSelfCounts()));
        OpeningRevealEmitGeometryGuard guard = OpeningRevealEmitGeometryGuard.INSTANCE;
        Map<String, Integer> leftCounts;
        boolean leftHasCards;
        // The left and right sides are handled the same way. A side has cards when its count map
        // holds any, and its card boxes come from the recognizer debug trace; an empty list is
        // used when the result or trace is missing.
        if (candidate != null && (leftCounts = candidate.getLeftCounts()) != null && CardCountMathKt.countsHaveAny(leftCounts)) {
            leftHasCards = true;
        } else {
            leftHasCards = false;
        }
        NormalizedRegion leftRegion = observation != null ? observation.getLeftRegion() : null;
        RecognitionResult leftResult;
        RecognizerDebugTrace leftTrace;
        List<Rect> leftBoxes;
        if (candidate != null && (leftResult = candidate.getLeftResult()) != null && (leftTrace = leftResult.getDebugTrace()) != null) {
            leftBoxes = leftTrace.getCardBoxes();
        } else {
            leftBoxes = null;
        }
        List<Rect> leftBoxList = leftBoxes == null ? CollectionsKt.emptyList() : leftBoxes;
        Map<String, Integer> rightCounts;
        boolean rightHasCards;
        if (candidate != null && (rightCounts = candidate.getRightCounts()) != null && CardCountMathKt.countsHaveAny(rightCounts)) {
            rightHasCards = true;
        } else {
            rightHasCards = false;
        }
        NormalizedRegion rightRegion = observation != null ? observation.getRightRegion() : null;
        RecognitionResult rightResult;
        RecognizerDebugTrace rightTrace;
        List<Rect> rightBoxes;
        if (candidate != null && (rightResult = candidate.getRightResult()) != null && (rightTrace = rightResult.getDebugTrace()) != null) {
            rightBoxes = rightTrace.getCardBoxes();
        } else {
            rightBoxes = null;
        }
        // The final argument tells the geometry guard whether the primary or self counts hold
        // cards. The decision is stored with the candidate so that it can be logged when a held
        // emit is released.
        OpeningRevealEmitGeometryDecision geometry = guard.evaluate(targetCount, leftHasCards, leftRegion, leftBoxList, rightHasCards, rightRegion,
                rightBoxes == null ? CollectionsKt.emptyList() : rightBoxes,
                candidate != null && (CardCountMathKt.countsHaveAny(candidate.getPrimaryCounts()) || CardCountMathKt.countsHaveAny(candidate.getSelfCounts())));
        // With no candidate there is nothing to hold, and the gate receives a null payload.
        OpeningRevealDeferredRecognition deferred = candidate != null ? new OpeningRevealDeferredRecognition(candidate, observation, geometry) : null;
        // The gate treats an opening reveal as applying only when a preset is given and the
        // controller is initialized; it also sees whether the EllaVio tracker is active.
        OpeningRevealEmitDelayResult delayResult = controller.getRevealEmitGate().process(openingReveal != null && controller.isInitialized(),
                controller.getEllaVioTracker().isActive(), hasPlayedCards, deferred, candidateHasCards, nowMs);
        RevealAction action = delayResult.getAction();
        switch (action) {
            case HOLD:
                // An elapsed time of zero marks the first frame of a hold, so the hold is logged
                // once rather than on every held frame.
                if (delayResult.getElapsedMs() == 0L) {
                    Log.w("CardWatchCapture",
                            "\u3010OpeningReveal\u3011\u9996\u4e2aEmit\u6682\u5b58\uff1await=500ms " + describeCandidate(candidate)
                            + " geometry=" + geometry.describe() + " discardEligible=" + geometry.isDiscardEligible());
                }
                break;
            case RELEASE:
                {
                    // On release, the gate's reveal-protection flag is copied onto the controller
                    // before the log line is built.
                    controller.setOpeningRevealProtected(delayResult.isRevealProtected());
                    long elapsedMs = delayResult.getElapsedMs();
                    boolean revealProtected = delayResult.isRevealProtected();
                    // The candidate and geometry text on release come from the gate's payload, not
                    // from the candidate passed in on this call.
                    OpeningRevealDeferredRecognition released = (OpeningRevealDeferredRecognition) delayResult.getPayload();
                    String candidateText = describeCandidate(released != null ? released.getCandidate() : null);
                    OpeningRevealDeferredRecognition releasedForGeometry = (OpeningRevealDeferredRecognition) delayResult.getPayload();
                    OpeningRevealEmitGeometryDecision releasedGeometry;
                    String geometryText;
                    if (releasedForGeometry != null && (releasedGeometry = releasedForGeometry.getGeometry()) != null) {
                        geometryText = releasedGeometry.describe();
                    } else {
                        geometryText = null;
                    }
                    Log.w("CardWatchCapture",
                            "\u3010OpeningReveal\u3011\u6682\u5b58Emit\u91ca\u653e\uff1aelapsed=" + elapsedMs
                            + "ms revealProtected=" + revealProtected + " " + candidateText + " geometry=" + geometryText);
                    break;
                }
            case DISCARD:
                {
                    Log.w("CardWatchCapture",
                            "\u3010OpeningReveal\u3011\u6682\u5b58Emit\u4e22\u5f03\uff1areason=opening_reveal_entered elapsed="
                            + delayResult.getElapsedMs() + "ms");
                    break;
                }
            case PASS:
                break;
            // Reached only for an enum constant outside the four handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // DISCARD is the only action that forces null. For HOLD, RELEASE and PASS the gate's
        // payload is returned unchanged, so the gate decides what a held frame yields.
        if (delayResult.getAction() == RevealAction.DISCARD) {
            return null;
        }
        return (OpeningRevealDeferredRecognition) delayResult.getPayload();
    }

    /**
     * Compares the current hand strip with the self-play baseline; the trigger is present once the strip has
     * shrunk by at least the threshold.
     */
    @NotNull
    public static final EllaVioStripTrigger measureEllaVioStrip(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, boolean roi) {
        HandWhiteStrip baseline = controller.getEllaVioStripBaseline();
        // With the ROI flag off, the stable count is reset and a non-present "disabled" trigger is
        // returned without measuring; logStripTrigger never logs this reason.
        if (!roi) {
            controller.setEllaVioStripStableCount(0);
            return new EllaVioStripTrigger(false, baseline, null, 1.0, 0, 0, "disabled");
        }
        // With no baseline, an initialized controller adopts the current strip as its baseline,
        // subject to the 0.2 width-ratio check that the $default call turns on. The trigger is not
        // present on this frame.
        if (baseline == null) {
            HandWhiteStrip current = measureHandStrip$default(controller, frameBitmap, null, 2, null);
            if (current != null && controller.isInitialized()) {
                setEllaVioStripBaseline$default(controller, current, "auto_missing_baseline", false, 4, null);
            } else {
                controller.setEllaVioStripStableCount(0);
            }
            EllaVioStripTrigger trigger = new EllaVioStripTrigger(false, null, current, 1.0, 0, 0, "baseline_missing");
            logStripTrigger(controller, trigger);
            return trigger;
        }
        int threshold = stripShrinkThreshold(controller, baseline);
        HandWhiteStrip current = measureHandStrip$default(controller, frameBitmap, null, 2, null);
        // A missing strip counts as fully shrunk: the stable count rises, and because one frame is
        // enough the trigger is present at once, with a width ratio of 0 and a shrink equal to the
        // baseline width.
        if (current == null) {
            controller.setEllaVioStripStableCount(controller.getEllaVioStripStableCount() + 1);
            boolean present;
            if (controller.getEllaVioStripStableCount() >= 1) {
                present = true;
            } else {
                present = false;
            }
            EllaVioStripTrigger trigger = new EllaVioStripTrigger(present, baseline, null, 0.0, baseline.getWidth(), threshold,
                    present ? "current_missing_shrunk_stable" : "current_missing_pending");
            logStripTrigger(controller, trigger);
            return trigger;
        }
        double widthRatio = (double) current.getWidth() / RangesKt.coerceAtLeast(baseline.getWidth(), 1);
        int shrink = baseline.getWidth() - current.getWidth();
        // A change in ROI width makes the pixel widths not comparable, so the current strip
        // becomes the baseline and this frame does not trigger.
        if (current.getRoiWidth() != baseline.getRoiWidth()) {
            setEllaVioStripBaseline$default(controller, current, "roi_width_changed", false, 4, null);
            EllaVioStripTrigger trigger = new EllaVioStripTrigger(false, baseline, current, widthRatio, shrink, threshold, "roi_width_changed");
            logStripTrigger(controller, trigger);
            return trigger;
        }
        // A strip at least threshold pixels wider than the baseline also becomes the new baseline.
        // Example: a 600 px baseline has a threshold of 9, and a 612 px strip gives a shrink of
        // -12, which replaces the baseline.
        if (shrink <= -threshold) {
            setEllaVioStripBaseline$default(controller, current, "widened", false, 4, null);
            EllaVioStripTrigger trigger = new EllaVioStripTrigger(false, baseline, current, widthRatio, shrink, threshold, "widened");
            logStripTrigger(controller, trigger);
            return trigger;
        }
        // Only frames shrunk by at least the threshold raise the stable count; every other frame
        // resets it to 0. Example: a 600 px baseline (threshold 9) and a 590 px strip give a
        // shrink of 10, which is present on that first frame.
        if (shrink >= threshold) {
            controller.setEllaVioStripStableCount(controller.getEllaVioStripStableCount() + 1);
        } else {
            controller.setEllaVioStripStableCount(0);
        }
        boolean present;
        if (controller.getEllaVioStripStableCount() >= 1) {
            present = true;
        } else {
            present = false;
        }
        EllaVioStripTrigger trigger = new EllaVioStripTrigger(present, baseline, current, widthRatio, shrink, threshold,
                present ? "shrunk_stable" : shrink >= threshold ? "shrunk_pending" : "not_shrunk");
        logStripTrigger(controller, trigger);
        return trigger;
    }

    @NotNull
    public static final String formatStripSource(@NotNull CaptureController controller, @NotNull String source) {
        // Drops everything from the first "(" on and keeps the whole source when there is none, so
        // sources that differ only in a parenthesized suffix share one log key.
        return StringsKt.substringBefore(source, "(", source);
    }

    /**
     * Rounds a pixel value to the nearest 4 px bucket so log keys stay stable across small jitter.
     */
    public static final int roundToStripBucket(@NotNull CaptureController controller, int value) {
        // The bucket size is fixed at 4. Adding half a bucket before the integer division rounds
        // to the nearest multiple: 9 becomes 8 and 10 becomes 12.
        int bucket = RangesKt.coerceAtLeast(4, 1);
        return (value + bucket / 2) / bucket * bucket;
    }

    @NotNull
    public static final String formatStripBucket(@NotNull CaptureController controller, @NotNull HandWhiteStrip strip) {
        // Example: left 101, right 503 and width 402 in a 1080 px ROI give "100-504-404/1080"; the
        // ROI width is not bucketed.
        return roundToStripBucket(controller, strip.getLeft()) + "-" + roundToStripBucket(controller, strip.getRight()) + "-"
                + roundToStripBucket(controller, strip.getWidth()) + "/" + strip.getRoiWidth();
    }

    /**
     * Builds a stable log signature for a measurement, or null when the strip is within the baseline tolerance.
     */
    @Nullable
    public static final String buildStripMeasureKey(@NotNull CaptureController controller, @NotNull String reason, @NotNull HandWhiteStrip strip,
            @NotNull String source) {
        // A null result suppresses logging in logStripMeasure. Only strips that differ from the
        // EllaVio baseline by at least the threshold are logged, or any strip while no baseline
        // exists.
        if (!differsFromBaseline(controller, strip)) {
            return null;
        }
        return reason + "|" + formatStripBucket(controller, strip) + "|" + formatStripSource(controller, source);
    }

    public static final boolean isEllaVioStripEnabled(@NotNull CaptureController controller) {
        // True only when an active profile exists, it has mode rules, and those rules enable the
        // EllaVio strip.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null && rules.isEllaVioStripEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same threshold as measureEllaVioStrip but in both directions. With a 600 px
     * baseline (threshold 9), a 591 px strip differs and a 592 px strip does not; a different ROI
     * width always differs.
     */
    public static final boolean differsFromBaseline(@NotNull CaptureController controller, @NotNull HandWhiteStrip strip) {
        HandWhiteStrip baseline = controller.getEllaVioStripBaseline();
        if (baseline == null) {
            return true;
        }
        if (strip.getRoiWidth() != baseline.getRoiWidth()) {
            return true;
        }
        int threshold = stripShrinkThreshold(controller, baseline);
        return Math.abs(baseline.getWidth() - strip.getWidth()) >= threshold;
    }

    /**
     * Logs a strip measurement only in debug mode and only when its signature changed since the last log.
     */
    public static final void logStripMeasure(@NotNull CaptureController controller, @NotNull String reason, @NotNull String details,
            @Nullable String signature) {
        // A null signature means the measurement is skipped. Otherwise the reason-prefixed key
        // must differ from the last logged key; resetStripFlowState clears that key.
        if (isStripLogEnabled(controller) && signature != null) {
            String key = reason + "|" + signature;
            if (!Intrinsics.areEqual(key, controller.getLastStripMeasureLogKey())) {
                controller.setLastStripMeasureLogKey(key);
                Log.i("CardWatchCapture", "Hand strip measure reason=" + reason + " " + details);
                return;
            }
        }
    }

    /**
     * Overload for an omitted signature: when bit 4 of the mask is set, the reason is also used as
     * the signature.
     */
    public static void logStripMeasure$default(CaptureController controller, String reason, String details, String signature, int mask,
            Object marker) {
        logStripMeasure(controller, reason, details, (mask & 4) != 0 ? reason : signature);
    }

    public static final void logStripTrigger(@NotNull CaptureController controller, @NotNull EllaVioStripTrigger trigger) {
        // Skips "disabled" triggers, and "not_shrunk" triggers whose shrink magnitude is below the
        // threshold; every other trigger goes on to the deduplication key.
        if (!Intrinsics.areEqual(trigger.getReason(), "disabled")
                && (!Intrinsics.areEqual(trigger.getReason(), "not_shrunk") || Math.abs(trigger.getShrinkPx()) >= trigger.getThresholdPx())) {
            // The shrink is bucketed in 8 px steps that truncate toward zero: 13 and 15 both
            // become 8, and -13 becomes -8, so small jitter keeps the same key.
            int shrinkBucket = trigger.getShrinkPx() / 8 * 8;
            HandWhiteStrip baseline = trigger.getBaseline();
            String fallback = "none";
            String baselineKey;
            if (baseline == null || (baselineKey = formatStripBucket(controller, baseline)) == null) {
                baselineKey = "none";
            }
            HandWhiteStrip current = trigger.getCurrent();
            String currentKey;
            if (current == null || (currentKey = formatStripBucket(controller, current)) == null) {
                currentKey = "none";
            }
            String key = trigger.isPresent() + "/" + trigger.getReason() + "/" + shrinkBucket + "/" + trigger.getThresholdPx() + "/"
                    + baselineKey + "/" + currentKey;
            // A line is logged only when the bucketed key differs from the last one.
            // setEllaVioStripBaseline and resetStripFlowState clear the key, so the first trigger
            // after a re-base is always logged.
            if (!Intrinsics.areEqual(key, controller.getLastStripTriggerLogKey())) {
                controller.setLastStripTriggerLogKey(key);
                boolean present = trigger.isPresent();
                String reason = trigger.getReason();
                int shrinkPx = trigger.getShrinkPx();
                int thresholdPx = trigger.getThresholdPx();
                // The stable count is read from the controller, not from the trigger, and is
                // printed against the fixed requirement of 1.
                int stableCount = controller.getEllaVioStripStableCount();
                String widthRatioText = FramePipelineLogKt.formatRatio(controller, trigger.getWidthRatio());
                HandWhiteStrip baselineStrip = trigger.getBaseline();
                String baselineText;
                if (baselineStrip == null || (baselineText = FramePipelineLogKt.formatStripDetail(controller, baselineStrip)) == null) {
                    baselineText = "none";
                }
                HandWhiteStrip currentStrip = trigger.getCurrent();
                if (currentStrip != null) {
                    String currentText = FramePipelineLogKt.formatStripDetail(controller, currentStrip);
                    if (currentText != null) {
                        fallback = currentText;
                    }
                }
                Log.i("CardWatchCapture",
                        "EllaVio strip trigger present=" + present + " reason=" + reason + " shrink=" + shrinkPx + "/" + thresholdPx
                        + " stable=" + stableCount + "/1 widthRatio=" + widthRatioText + " baseline=" + baselineText + " current=" + fallback);
                return;
            }
        }
    }

    /**
     * Measures the white hand strip inside the given region, falling back to the tracked hand region and then
     * to the active profile's hand preset.
     */
    @Nullable
    public static final HandWhiteStrip measureHandStrip(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @Nullable NormalizedRegion region) {
        // The region is resolved in this order: the explicit argument, then the EllaVio runtime's
        // hand region, then the active profile's self-hand preset. If all are missing, the tracker
        // is called with a null region.
        if (region == null) {
            region = controller.getEllaVioRuntime().getHandRegion();
            if (region == null) {
                V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
                if (profile != null) {
                    HandPreset handPreset = profile.getHandPreset();
                    if (handPreset != null) {
                        region = handPreset.getSelfHandRegion();
                    } else {
                        region = null;
                    }
                } else {
                    region = null;
                }
            }
        }
        HandWhiteStripMeasurement measurement = controller.getEllaVioTracker().measureStrip(frameBitmap, region);
        HandWhiteStrip strip = measurement.getStrip();
        // With both a strip and a source, the signature is the bucketed key, which is null near
        // the baseline. Otherwise the plain reason serves as the signature, so a failed
        // measurement is logged whenever its reason differs from the last logged key.
        String signature = strip != null && measurement.getSource() != null
                ? buildStripMeasureKey(controller, measurement.getReason(), strip, measurement.getSource()) : measurement.getReason();
        logStripMeasure(controller, measurement.getReason(), measurement.getDetails(), signature);
        return strip;
    }

    /**
     * Overload for an omitted region: bit 2 of the mask discards the region, so every call in this
     * file with mask 2 uses the fallback chain of measureHandStrip.
     */
    public static HandWhiteStrip measureHandStrip$default(CaptureController controller, Bitmap bitmap, NormalizedRegion region, int mask,
            Object marker) {
        return measureHandStrip(controller, bitmap, (mask & 2) != 0 ? null : region);
    }

    public static final void updateStripBaselines(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, @NotNull String source) {
        // Each update measures the strip itself, so one call measures the frame twice, redeal
        // baseline first.
        updateRedealStripBaseline(controller, frameBitmap, source);
        updateEllaVioStripBaseline(controller, frameBitmap, source);
    }

    /**
     * Records the redeal baseline strip for three-player Doudizhu when the no-call redeal rule applies.
     */
    public static final void updateRedealStripBaseline(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, @NotNull String source) {
        // Any other game mode or player count, or a disabled no-call redeal rule, leaves the
        // redeal baseline unchanged.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null && rules.getGameMode() == GameMode.DOUDIZHU && rules.getPlayerCount() == 3 && rules.isNoCallRedealEnabled()) {
                HandWhiteStrip strip = measureHandStrip$default(controller, frameBitmap, null, 2, null);
                if (strip != null) {
                    // A strip with a width ratio below 0.35 is ignored and any previous baseline
                    // stays. Accepting a baseline also cancels any shrink in progress.
                    if (strip.getWidthRatio() < 0.35) {
                        Log.d("CardWatchCapture",
                                "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011baseline ignored source="
                                + source + " strip=" + FramePipelineLogKt.formatStripDetail(controller, strip) + " widthRatio="
                                + FramePipelineLogKt.formatRatio(controller, strip.getWidthRatio()));
                        return;
                    }
                    controller.setRedealStripBaseline(strip);
                    FramePipelineLogKt.resetRedealShrink(controller, false);
                    Log.d("CardWatchCapture",
                            "\u3010\u4e09\u5bb6\u4e0d\u53eb\u91cd\u65b0\u53d1\u724c\u3011baseline source=" + source
                            + " strip=" + FramePipelineLogKt.formatStripDetail(controller, strip));
                }
            }
        }
    }

    public static final void updateEllaVioStripBaseline(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, @NotNull String source) {
        // When no strip can be measured, the EllaVio baseline is cleared along with the stable
        // count, log keys and ROI fallback. A measured strip goes through the $default call, which
        // applies the 0.2 minimum width ratio.
        HandWhiteStrip strip = measureHandStrip$default(controller, frameBitmap, null, 2, null);
        if (strip == null) {
            resetStripFlowState(controller, true);
            Log.d("CardWatchCapture", "EllaVio strip baseline skipped source=" + source + " strip=none");
            return;
        }
        setEllaVioStripBaseline$default(controller, strip, source, false, 4, null);
    }

    public static final void setEllaVioStripBaseline(@NotNull CaptureController controller, @NotNull HandWhiteStrip strip, @NotNull String source,
            boolean checkMinWidth) {
        // A strip rejected by the width check leaves the previous baseline, stable count and
        // trigger log key as they were.
        if (checkMinWidth && strip.getWidthRatio() < 0.2) {
            Log.d("CardWatchCapture",
                    "EllaVio strip baseline ignored source=" + source + " strip=" + FramePipelineLogKt.formatStripDetail(controller, strip)
                    + " widthRatio=" + FramePipelineLogKt.formatRatio(controller, strip.getWidthRatio()));
            return;
        }
        // Clearing the trigger log key and the stable count makes the next trigger start counting,
        // and logging, afresh against the new baseline.
        controller.setEllaVioStripBaseline(strip);
        controller.setLastStripTriggerLogKey(null);
        controller.setEllaVioStripStableCount(0);
        Log.i("CardWatchCapture", "EllaVio strip baseline source=" + source + " strip=" + FramePipelineLogKt.formatStripDetail(controller, strip));
    }

    /**
     * Overload for an omitted checkMinWidth: bit 4 of the mask forces it to true, so callers that
     * pass false together with mask 4 still get the width check.
     */
    public static void setEllaVioStripBaseline$default(CaptureController controller, HandWhiteStrip strip, String source, boolean checkMinWidth,
            int mask, Object marker) {
        setEllaVioStripBaseline(controller, strip, source, (mask & 4) != 0 ? true : checkMinWidth);
    }

    public static final void updateEllaVioStripBaselineForEmit(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull EllaVioStripTrigger trigger, boolean emitted) {
        // The condition comes down to emitted alone, so only an emitted frame replaces the
        // baseline. It prefers the strip already measured for the trigger, measures again only
        // when that is missing, and skips the minimum-width check.
        if ((emitted || trigger.isPresent()) && emitted) {
            HandWhiteStrip strip = trigger.getCurrent();
            if (strip == null) {
                strip = measureHandStrip$default(controller, frameBitmap, null, 2, null);
            }
            if (strip != null) {
                setEllaVioStripBaseline(controller, strip, "self_play_emit", false);
                return;
            }
            // If nothing could be measured after an emit, the baseline is cleared, so the next
            // measureEllaVioStrip call takes the missing-baseline path.
            resetStripFlowState(controller, true);
            Log.i("CardWatchCapture",
                    new StringBuilder().append("EllaVio strip baseline cleared source=").append("self_play_emit")
                    .append(" strip=none").toString());
        }
    }

    /**
     * The poll and emit cadences are separate objects on the EllaVio runtime; resetTriggerTimer
     * resets only the poll cadence.
     */
    public static final void resetPollCadence(@NotNull CaptureController controller) {
        controller.getEllaVioRuntime().getPollCadence().reset();
    }

    public static final void resetEmitCadence(@NotNull CaptureController controller) {
        controller.getEllaVioRuntime().getEmitCadence().reset();
    }

    public static final void resetRoiFallback(@NotNull CaptureController controller) {
        // A start time of 0 means no fallback is running, matching the "<= 0" check in
        // shouldTriggerEllaVio.
        controller.setRoiFallbackStartMs(0L);
        controller.setRoiFallbackLogged(false);
    }

    /**
     * The black-frame watch of the interruption guard runs only while a round is tracked.
     */
    public static final boolean isSessionReady(@NotNull CaptureController controller) {
        return CaptureFlowKt.isTrackingReady(controller);
    }

    /**
     * A capture recovery drops what the self-play flow held for this frame: a held opening-reveal
     * emit, the pending emits and the emit cadence.
     */
    public static final void resetPendingEmits(@NotNull CaptureController controller) {
        controller.getRevealEmitGate().reset();
        controller.getPendingEmits().clear();
        resetEmitCadence(controller);
    }

    // Callers outside this file reset the strip and the trigger timer under these names.
    public static final void resetStripState(@NotNull CaptureController controller, boolean clearBaseline) {
        resetStripFlowState(controller, clearBaseline);
    }

    public static final void resetTriggerTimer(@NotNull CaptureController controller) {
        resetPollCadence(controller);
    }

    /**
     * Clears the trigger progress that builds up across frames: both log keys, the stable count
     * and the ROI fallback timer. The baseline is kept unless clearBaseline is set.
     */
    public static final void resetStripFlowState(@NotNull CaptureController controller, boolean clearBaseline) {
        controller.setLastStripTriggerLogKey(null);
        controller.setLastStripMeasureLogKey(null);
        controller.setEllaVioStripStableCount(0);
        resetRoiFallback(controller);
        if (clearBaseline) {
            controller.setEllaVioStripBaseline(null);
        }
    }

    /**
     * Fires on a strip trigger, or on the ROI indicator alone once it has held for at least 1200 ms.
     */
    public static final boolean shouldTriggerEllaVio(@NotNull CaptureController controller, boolean indicatorHit,
            @NotNull EllaVioStripTrigger stripTrigger, long nowMs) {
        // A present strip trigger fires at once and cancels any running ROI-only timer.
        if (stripTrigger.isPresent()) {
            resetRoiFallback(controller);
            return true;
        }
        if (!indicatorHit) {
            resetRoiFallback(controller);
            return false;
        }
        // A non-positive timestamp is replaced by the wall clock, so the timer still gets a start
        // time.
        if (nowMs <= 0L) {
            nowMs = System.currentTimeMillis();
        }
        // The first frame with the indicator only starts the timer. Example: a start at 10000 ms
        // with the indicator still hit at 11000 ms gives 1000 elapsed and false; at 11200 ms it
        // gives 1200 elapsed and true.
        if (controller.getRoiFallbackStartMs() <= 0L) {
            controller.setRoiFallbackStartMs(nowMs);
            controller.setRoiFallbackLogged(false);
            return false;
        }
        long elapsed = nowMs - controller.getRoiFallbackStartMs();
        if (elapsed < 1200L) {
            return false;
        }
        // The fallback line is logged once per timer run. Later frames keep returning true without
        // logging until a strip trigger or a frame without the indicator resets the timer.
        if (!controller.isRoiFallbackLogged()) {
            controller.setRoiFallbackLogged(true);
            String stripReason = stripTrigger.getReason();
            HandWhiteStrip baseline = stripTrigger.getBaseline();
            String currentText = "none";
            String baselineText;
            if (baseline == null || (baselineText = FramePipelineLogKt.formatStripDetail(controller, baseline)) == null) {
                baselineText = "none";
            }
            HandWhiteStrip current = stripTrigger.getCurrent();
            if (current != null) {
                String formatted = FramePipelineLogKt.formatStripDetail(controller, current);
                if (formatted != null) {
                    currentText = formatted;
                }
            }
            Log.i("CardWatchCapture",
                    "EllaVio ROI-only fallback trigger elapsed=" + elapsed + "ms stripReason=" + stripReason + " baseline=" + baselineText
                    + " current=" + currentText);
        }
        return true;
    }

    @Nullable
    public static final Integer resolveStripTargetCount(@NotNull CaptureController controller, @NotNull EllaVioStripTrigger stripTrigger) {
        return null;
    }

    /**
     * Minimum width change in pixels that counts as a shrink: 1.5% of the baseline width, at least 8 px.
     */
    public static final int stripShrinkThreshold(@NotNull CaptureController controller, @NotNull HandWhiteStrip baseline) {
        // Example: a 400 px baseline gives round(6.0) = 6, so the floor of 8 applies; a 1000 px
        // baseline gives 15.
        return Math.max(8, MathKt.roundToInt(baseline.getWidth() * 0.015));
    }
}
