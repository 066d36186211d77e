/*
 * Runs the automatic round flow of the frame pipeline on a CaptureController. Recognition
 * snapshots of the player's hand and the opponent seats become normalized count maps, which are
 * compared and then written into the controller's per-seat state. Helpers confirm a lazily
 * recognized hand with a full recognition pass, fetch the trace of a hand read whose counts match,
 * and commit primary, left or right plays. runAutoStubRound initializes the hand on a frame where
 * that succeeds and returns; on later frames it updates the opponent ledgers, the overlay and
 * events. retryLandlordHandRescue re-reads the hand for the landlord opening. State is shared
 * through the controller and through Ref holders the callers pass in, so anything a commit writes
 * is visible to the caller through those refs.
 */
package capture.pipeline;

import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import android.graphics.Bitmap;
import android.util.Log;

import app.game.GameProfile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.OpponentRecognitionSnapshot;

import app.round.CardCountMathKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.MapsKt;

import app.ellavio.AdjacentEmitSuitNewDecision;
import app.ellavio.RegionDetector;
import app.ellavio.V3DoubleRowTriggerMode;

import app.recognition.HybridRecognitionEngine;

import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;

@SourceDebugExtension({"SMAP\nFramePipelineAutomaticRoundFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FramePipelineAutomaticRoundFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineAutomaticRoundFlowKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,3362:1\n1#2:3363\n188#3,3:3364\n295#4,2:3367\n1761#4,3:3369\n*S KotlinDebug\n*F\n+ 1 FramePipelineAutomaticRoundFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineAutomaticRoundFlowKt\n*L\n1247#1:3364,3\n3018#1:3367,2\n3029#1:3369,3\n*E\n"})
public final class FramePipelineAutomaticRoundFlowKt {

    // Returns null when there is no deferred snapshot. A snapshot whose suit recognition already
    // ran is returned unchanged. Otherwise it reruns full recognition on the same frame and keeps
    // that result, also storing it back into deferredRef, only if its normalized, gated counts
    // equal the normalized expected counts. The context string only labels the log lines.
    public static final HandRecognitionSnapshot confirmFullHandReset(
            Ref.ObjectRef<HandRecognitionSnapshot> deferredRef,
            CaptureController controller,
            RegionDetector detector,
            Bitmap frameBitmap,
            DetectionMode mode,
            String context,
            Map<String, Integer> expectedCounts) {
        HandRecognitionSnapshot previousLazy = deferredRef.element;
        if (previousLazy == null) return null;
        // Only a snapshot that skipped suit recognition needs the costlier full pass below.
        if (!previousLazy.isSuitRecognitionSkipped()) return previousLazy;
        // The elapsed time measures only the full recognition pass and is reported in both the
        // accept and the reject log.
        long fullStartMs = System.currentTimeMillis();
        HandRecognitionSnapshot full = FramePipelineRepairFlowKt.buildFrameResult(controller, detector,
                controller.getRecognitionEngine(), frameBitmap, mode, false, false);
        long fullMs = System.currentTimeMillis() - fullStartMs;
        Map expectedNormalized = FramePipelineRoundRulesKt.normalizeCounts(controller, expectedCounts);
        // Suit completeness gating uses the round's current suit gate option before the
        // comparison, so a full read with incomplete suits can end up unequal to the expected
        // counts and be rejected. The copy replaces only its first field with the gated counts;
        // mask 14 keeps the other three arguments as they are in full.
        HandRecognitionSnapshot fullGated = HandRecognitionSnapshot.copy$default(full, FramePipelineRoundRulesKt.gateSuitCompleteness(controller, "hand_full_reset", full.getCountsMap(), full.getResultValue().getTraceValue(), controller.getRoundOrchestrator().getCurrentSettings().getSuitGateOption()), null, null, false,
                14, null);
        Map fullNormalized = FramePipelineRoundRulesKt.normalizeCounts(controller, fullGated.getCountsMap());
        // Both sides go through the same normalizeCounts, so the two maps are compared in one
        // form. On rejection deferredRef keeps the lazy snapshot, and the caller gets null rather
        // than the lazy read.
        if (!CardCountMathKt.sameCounts(fullNormalized, expectedNormalized)) {
            Log.w("CardWatchCapture",
                    (("Full hand reset confirmation rejected reason=" + context) + " elapsed=" + fullMs) + "ms expected=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, expectedNormalized) + " lazy=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, previousLazy.getCountsMap()) + " full=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, fullNormalized));
            return null;
        }
        // From here on, this method and findMatchingHandCounts read the gated full snapshot
        // instead of the lazy one.
        deferredRef.element = fullGated;
        Log.i("CardWatchCapture",
                (("Full hand reset confirmation accepted reason=" + context) + " elapsed=" + fullMs) + "ms counts=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, fullNormalized));
        return fullGated;
    }

    // Returns a trace only when the deferred snapshot is a full one, meaning suit recognition was
    // not skipped, and its normalized counts equal the normalized counts passed in. Every other
    // case gives null; for example, a lazy snapshot with identical counts still returns null.
    public static final RecognizerDebugTrace findMatchingHandCounts(
            Ref.ObjectRef<HandRecognitionSnapshot> deferredRef,
            CaptureController controller,
            Map<String, Integer> counts) {
        HandRecognitionSnapshot deferred = deferredRef.element;
        if (deferred == null) {
            return null;
        }
        HandRecognitionSnapshot fullSnapshot = deferred.isSuitRecognitionSkipped() ? null : deferred;
        if (fullSnapshot == null) {
            return null;
        }
        HandRecognitionSnapshot matching = CardCountMathKt.sameCounts(FramePipelineRoundRulesKt.normalizeCounts(controller, fullSnapshot.getCountsMap()), FramePipelineRoundRulesKt.normalizeCounts(controller, counts))
                ? fullSnapshot : null;
        if (matching == null) {
            return null;
        }
        RecognitionResult result = matching.getResultValue();
        // A matching snapshot without a recognition result also yields null.
        return result != null ? result.getTraceValue() : null;
    }

    // Formats one seat as side:played/required. For example, side "left" with 3 of 5 cards played
    // gives "left:3/5".
    public static final CharSequence formatSeatEntry(PlayedCountSeatCompletion it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.sideName() + ":" + it.playedCount() + "/" + it.requiredCount();
    }

    // Produces exactly the same text as formatSeatEntry.
    public static final CharSequence formatSeatEntryLabel(PlayedCountSeatCompletion it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.sideName() + ":" + it.playedCount() + "/" + it.requiredCount();
    }

    // Evaluates the adjacent-emit decision for the primary seat under the label "primary".
    public static final AdjacentEmitSuitNewDecision buildPrimaryHand(
            CaptureController controller,
            Map primaryNormalized,
            List fullCards) {
        return FramePipelineRoundRulesKt.evaluateAdjacentEmit(controller, "primary", primaryNormalized, fullCards);
    }

    // Only reads the Lazy. When a decision is wrapped in one, it is computed on first access and
    // the same value is returned on every later call.
    public static final AdjacentEmitSuitNewDecision resolvePrimaryHand(Lazy<AdjacentEmitSuitNewDecision> primaryHand) {
        return primaryHand.getValue();
    }

    // Records a committed primary-seat play in the controller. The seat's played-card total grows
    // by the total of delta, not of normalized. For example, normalized counts totalling 5 with a
    // delta totalling 2 add 2. The committed flag and committedCountsRef report the commit back to
    // the caller.
    public static final Unit commitPrimaryRound(
            CaptureController controller,
            Ref.BooleanRef committed,
            Ref.ObjectRef committedCountsRef,
            Map normalized,
            Map delta,
            List fullCards,
            long nowMs) {
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(delta, "delta");
        Intrinsics.checkNotNullParameter(fullCards, "fullCards");
        // Each setter gets its own new mutable copy, so later changes to one map do not show up in
        // the other or in the caller's normalized map.
        controller.setLastPrimaryDetected(MapsKt.toMutableMap(normalized));
        controller.setLastPrimaryPlayCounts(MapsKt.toMutableMap(normalized));
        // Stored cards have their labels stripped, while the superset record below still receives
        // the full card list.
        controller.setLastPrimaryPlayCards(FramePipelineRoundRulesKt.stripCardLabels(controller, fullCards));
        controller.setLastPrimaryPlayAtMs(nowMs);
        FramePipelineRoundRulesKt.recordSupersetEmit(controller, "primary", normalized, fullCards);
        controller.setPrimarySeatPlayedCards(controller.getPrimarySeatPlayedCards() + CardCountMathKt.totalCount(delta));
        // Bomb animation suppression is armed with the full normalized counts and the same
        // timestamp that was stored as the play time.
        BombSuppressionFlowKt.armBombAnimationSuppression(controller, "primary", normalized, nowMs);
        // The caller's refs are set only after all controller state for the play has been updated.
        committed.element = true;
        committedCountsRef.element = normalized;
        return Unit.INSTANCE;
    }

    // Evaluates the adjacent-emit decision for the left seat under the label "left".
    public static final AdjacentEmitSuitNewDecision buildLeftHand(
            CaptureController controller,
            Map leftNormalized,
            List fullCards) {
        return FramePipelineRoundRulesKt.evaluateAdjacentEmit(controller, "left", leftNormalized, fullCards);
    }

    // Reads the left decision through its Lazy, so it is computed at most once.
    public static final AdjacentEmitSuitNewDecision resolveLeftHand(Lazy<AdjacentEmitSuitNewDecision> leftHand) {
        return leftHand.getValue();
    }

    // Same steps as commitPrimaryRound for the left seat, except that the delta total is added to
    // the upper seat's played-card count.
    public static final Unit commitLeftRound(
            CaptureController controller,
            Ref.BooleanRef committed,
            Ref.ObjectRef committedCountsRef,
            Map normalized,
            Map delta,
            List fullCards,
            long nowMs) {
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(delta, "delta");
        Intrinsics.checkNotNullParameter(fullCards, "fullCards");
        controller.setLastLeftDetected(MapsKt.toMutableMap(normalized));
        controller.setLastLeftPlayCounts(MapsKt.toMutableMap(normalized));
        controller.setLastLeftPlayCards(FramePipelineRoundRulesKt.stripCardLabels(controller, fullCards));
        controller.setLastLeftPlayAtMs(nowMs);
        FramePipelineRoundRulesKt.recordSupersetEmit(controller, "left", normalized, fullCards);
        controller.setUpperSeatPlayedCards(controller.getUpperSeatPlayedCards() + CardCountMathKt.totalCount(delta));
        BombSuppressionFlowKt.armBombAnimationSuppression(controller, "left", normalized, nowMs);
        committed.element = true;
        committedCountsRef.element = normalized;
        return Unit.INSTANCE;
    }

    // Evaluates the adjacent-emit decision for the right seat under the label "right".
    public static final AdjacentEmitSuitNewDecision buildRightHand(
            CaptureController controller,
            Map rightNormalized,
            List fullCards) {
        return FramePipelineRoundRulesKt.evaluateAdjacentEmit(controller, "right", rightNormalized, fullCards);
    }

    // Reads the right decision through its Lazy, so it is computed at most once.
    public static final AdjacentEmitSuitNewDecision resolveRightHand(Lazy<AdjacentEmitSuitNewDecision> rightHand) {
        return rightHand.getValue();
    }

    // Same steps as commitPrimaryRound for the right seat, except that the delta total is added to
    // the lower seat's played-card count.
    public static final Unit commitRightRound(
            CaptureController controller,
            Ref.BooleanRef committed,
            Ref.ObjectRef committedCountsRef,
            Map normalized,
            Map delta,
            List fullCards,
            long nowMs) {
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(delta, "delta");
        Intrinsics.checkNotNullParameter(fullCards, "fullCards");
        controller.setLastRightDetected(MapsKt.toMutableMap(normalized));
        controller.setLastRightPlayCounts(MapsKt.toMutableMap(normalized));
        controller.setLastRightPlayCards(FramePipelineRoundRulesKt.stripCardLabels(controller, fullCards));
        controller.setLastRightPlayAtMs(nowMs);
        FramePipelineRoundRulesKt.recordSupersetEmit(controller, "right", normalized, fullCards);
        controller.setLowerSeatPlayedCards(controller.getLowerSeatPlayedCards() + CardCountMathKt.totalCount(delta));
        BombSuppressionFlowKt.armBombAnimationSuppression(controller, "right", normalized, nowMs);
        committed.element = true;
        committedCountsRef.element = normalized;
        return Unit.INSTANCE;
    }

    // True only when the check is enabled, the first map has a positive count, and all three maps
    // are equal, checked pairwise as counts against B and B against C. For example, {A=1} three
    // times gives true, while three empty maps give false.
    public static final boolean isConsistentHandCounts(boolean enabled, Map<String, Integer> counts, Map<String, Integer> countsB, Map<String, Integer> countsC) {
        return enabled && CardCountMathKt.hasPositiveCount(counts) && CardCountMathKt.sameCounts(counts, countsB) && CardCountMathKt.sameCounts(countsB, countsC);
    }

    // Each call recognizes the hand region. Until the hand is initialized it tries to initialize
    // from that read and then stops for this frame. Once initialized, it recognizes the opponent
    // regions, processes their ledgers, and emits an event only when they changed.
    public static final void runAutoStubRound(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, long nowMs, @NotNull RegionDetector detector, @NotNull DetectionMode mode, boolean requestTraceOutput, @NotNull GameProfile gameProfile) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(gameProfile, "gameProfile");
        HandRecognitionSnapshot handObs = FramePipelineRepairFlowKt.buildFrameResult$default(controller, detector,
                controller.getRecognitionEngine(), frameBitmap, mode, false,
                false, 32, null);
        // The hand-only request is stored first, so the frame still has a pending request when the
        // init branch or the uninitialized early return ends the call.
        controller.setPendingFrameResult(controller.getRecognitionCoordinator().buildRequest(handObs, null, null, nowMs));
        Map handLedger = FramePipelineRoundRulesKt.buildStubLedger$default(controller, "stub_hand", handObs.getCountsMap(), handObs.getResultValue().getTraceValue(), null, 8, null);
        int handTotal = CardCountMathKt.totalCount(handLedger);
        // All four conditions must hold: the hand is not yet initialized, the ledger has a
        // positive count, its total is an allowed card count, and the gate check passes. If any
        // fails on an uninitialized hand, the check below ends the call.
        if ((!controller.isHandInitialized()) && CardCountMathKt.hasPositiveCount(handLedger) && FramePipelineRoundRulesKt.isAllowedCardCount(controller, handTotal) && MembershipExpiryGateKt.checkGate$default(controller, false, 1, null)) {
            // The flag is set before initHand runs, so a later frame cannot start a second
            // initialization.
            controller.setHandInitialized(true);
            FramePipelineRoundCommitFlowKt.initHand(controller, handLedger, handObs.getResultValue().getTraceValue());
            PipelineOverlayFlowKt.renderOverlay(controller);
            FramePipelineRoundCommitFlowKt.applySideUpdate$default(controller, "hand", handObs.getResultValue(), mode, requestTraceOutput, false, 16, null);
            Log.i("CardWatchCapture",
                    (("Auto stub hand init profile=" + gameProfile.getProfileId()) + " total=" + handTotal) + " counts=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, handLedger));
            Map extraPayload;
            // The extra payload is built only when trace output is requested; otherwise the event
            // receives null.
            if (requestTraceOutput) {
                extraPayload = MapsKt.toMutableMap(FramePipelineRoundCommitFlowKt.traceSummaryToMap(handObs.getResultValue().getTraceValue().getDebugSummary()));
                extraPayload.put("game_profile", gameProfile.getProfileId());
                extraPayload.put("auto_round", gameProfile.getRuleHooks().getAutoRoundMode().name());
            } else {
                extraPayload = null;
            }
            // The init event carries the hand ledger; the opponent slots are left null.
            V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "hand_init", nowMs, handLedger, null, null, null, null, null, "auto hand init (stub)", extraPayload, 200, null);
            return;
        }
        // Reached when initialization was not possible on this frame: nothing more is done until a
        // later frame initializes the hand.
        if (!controller.isHandInitialized()) return;
        OpponentRecognitionSnapshot opponentObs = FramePipelineRepairFlowKt.detectAllRegions$default(controller, detector, controller.getRecognitionEngine(), frameBitmap, mode, false, false, false, 64, null);
        // Supersedes the hand-only request, now with opponent observations and the last opponent observation.
        controller.setPendingFrameResult(controller.getRecognitionCoordinator().buildRequest(handObs, opponentObs, controller.getLastOpponentObservation(), nowMs));
        V3GameProfile selectedProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules rules;
        // Two-player layouts only track the primary opponent seat.
        boolean isTwoPlayer = selectedProfile != null && (rules = selectedProfile.getRules()) != null && rules.getPlayerCount() == 2;
        Map<String, Integer> primaryCounts = opponentObs.getPrimaryCounts();
        RecognitionResult primaryResult = opponentObs.getPrimaryResult();
        // The primary result may be null, in which case the ledger is built without a trace. The
        // left and right results are read without a null check.
        Map primaryLedger = FramePipelineRoundRulesKt.buildStubLedger$default(controller, "stub_primary", primaryCounts, primaryResult != null ? primaryResult.getTraceValue() : null, null, 8, null);
        Map leftLedger = FramePipelineRoundRulesKt.buildStubLedger$default(controller, "stub_left", opponentObs.getLeftCounts(), opponentObs.getLeftResult().getTraceValue(), null, 8, null);
        Map rightLedger = FramePipelineRoundRulesKt.buildStubLedger$default(controller, "stub_right", opponentObs.getRightCounts(), opponentObs.getRightResult().getTraceValue(), null, 8, null);
        boolean opponentsChanged;
        // In two-player mode only the primary ledger is processed, but the left and right ledgers
        // are still built and appear in the debug log.
        if (isTwoPlayer) {
            RecognitionResult primaryRecheck = opponentObs.getPrimaryResult();
            opponentsChanged = FramePipelineRoundCommitFlowKt.processPrimaryCounts(controller, primaryLedger, primaryRecheck != null ? primaryRecheck.getTraceValue() : null);
        } else {
            opponentsChanged = FramePipelineRoundCommitFlowKt.processOpponentCounts(controller, leftLedger, rightLedger, opponentObs.getLeftResult().getTraceValue(), opponentObs.getRightResult().getTraceValue());
        }
        // The overlay is redrawn only when processing reported a change.
        if (opponentsChanged) PipelineOverlayFlowKt.renderOverlay(controller);
        RecognitionResult primaryUpdate = opponentObs.getPrimaryResult();
        // The primary side update runs whenever a primary result exists, in both two-player and
        // other layouts.
        if (primaryUpdate != null) {
            FramePipelineRoundCommitFlowKt.applySideUpdate$default(controller, "primary", primaryUpdate, mode, requestTraceOutput, false, 16, null);
        }
        if (!isTwoPlayer) {
            FramePipelineRoundCommitFlowKt.applySideUpdate$default(controller, "left", opponentObs.getLeftResult(), mode, requestTraceOutput, false, 16, null);
            FramePipelineRoundCommitFlowKt.applySideUpdate$default(controller, "right", opponentObs.getRightResult(), mode, requestTraceOutput, false, 16, null);
        }
        Log.d("CardWatchCapture",
                (((("Auto stub opponent update profile=" + gameProfile.getProfileId()) + " changed=" + opponentsChanged) + " primary=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, primaryLedger)) + " left=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, leftLedger)) + " right=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, rightLedger));
        Map<String, String> roundLogTrace;
        if (requestTraceOutput) {
            // A LinkedHashMap keeps the trace keys in the order they are put.
            roundLogTrace = new LinkedHashMap<>();
            RecognitionResult primaryTrace = opponentObs.getPrimaryResult();
            if (primaryTrace != null) {
                roundLogTrace.put("primary", primaryTrace.getTraceValue().getDebugSummary().toString());
                // writeTraceOutput receives the same map that is still being filled.
                FramePipelineRoundCommitFlowKt.writeTraceOutput(controller, roundLogTrace, "primary", primaryTrace.getTraceValue());
            }
            if (!isTwoPlayer) {
                roundLogTrace.put("left", opponentObs.getLeftResult().getTraceValue().getDebugSummary().toString());
                roundLogTrace.put("right", opponentObs.getRightResult().getTraceValue().getDebugSummary().toString());
                FramePipelineRoundCommitFlowKt.writeTraceOutput(controller, roundLogTrace, "left", opponentObs.getLeftResult().getTraceValue());
                FramePipelineRoundCommitFlowKt.writeTraceOutput(controller, roundLogTrace, "right", opponentObs.getRightResult().getTraceValue());
            }
            roundLogTrace.put("reason", "stub_hook");
            roundLogTrace.put("game_profile", gameProfile.getProfileId());
            roundLogTrace.put("auto_round", gameProfile.getRuleHooks().getAutoRoundMode().name());
        } else {
            roundLogTrace = null;
        }
        // Traces are written even when nothing changed, but the opponents event is sent only on a
        // change.
        if (!opponentsChanged) return;
        // Two-player layouts send only the last primary detection; other layouts send the left and
        // right detections. The hand slot is always null.
        V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "opponents", nowMs, null, isTwoPlayer ? controller.getLastPrimaryDetected() : null, isTwoPlayer ? null : controller.getLastLeftDetected(), isTwoPlayer ? null : controller.getLastRightDetected(), null, null,
                "auto opponents update (stub)", roundLogTrace, 192, null);
    }

    /**
     * Retries the landlord-hand region on the same frame. The retried counts are
     * debited only if they still match the committed opening play counts;
     * otherwise the rank counts are returned.
     */
    @NotNull
    public static final Map<String, Integer> retryLandlordHandRescue(@NotNull CaptureController controller, @NotNull RegionDetector detector, @Nullable HybridRecognitionEngine recognitionEngine, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull Map<String, Integer> originalInitialCounts, @NotNull Map<String, Integer> openingPlayCounts) {
        // Receives the retried counts when the retry result carries them.
        Map<String, Integer> counts;
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(originalInitialCounts, "originalInitialCounts");
        Intrinsics.checkNotNullParameter(openingPlayCounts, "openingPlayCounts");
        // The elapsed time in both log lines covers the full hand read and the retry together.
        long rescueStartMs = System.currentTimeMillis();
        // The full read of the current hand is kept for the debit step below.
        HandRecognitionSnapshot current = FramePipelineRepairFlowKt.buildFrameResult(controller, detector,
                recognitionEngine, frameBitmap, mode, false, false);
        // The retry may return null or a result without counts. In either case the controller's
        // rank counts stand in for the retried counts.
        RecognitionResult recheck = FramePipelineRepairFlowKt.retryDalsaNia(controller, recognitionEngine, frameBitmap, mode, "self_opening_landlord_retry_rescue");
        Map recheckCounts = FramePipelineRoundRulesKt.normalizeCounts(controller, (recheck == null || (counts = recheck.getCountsValue()) == null) ? FramePipelineRoundRulesKt.getRankCounts(controller) : counts);
        // Normalizing both maps the same way lets them be compared directly.
        Map normalizedPlayCounts = FramePipelineRoundRulesKt.normalizeCounts(controller, openingPlayCounts);
        // For example, if the retry fails, the rank counts are compared with the committed opening
        // play and are usually rejected here, leaving the rank counts returned unchanged.
        if (!CardCountMathKt.sameCounts(recheckCounts, normalizedPlayCounts)) {
            Log.i("CardWatchCapture",
                    (("Doudizhu self landlord hand retry rescue rejected by play retry committed=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, normalizedPlayCounts)) + " retried=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, recheckCounts)) + " elapsed=" + (System.currentTimeMillis() - rescueStartMs) + "ms");
            return FramePipelineRoundRulesKt.getRankCounts(controller);
        }
        // The debit uses the original initial counts, the current full read, the retried counts
        // and, when present, the retry trace on the same frame.
        Map debited = FramePipelineRoundCommitFlowKt.rescueLandlordHandRetry(controller, originalInitialCounts, current, recheckCounts, recheck != null ? recheck.getTraceValue() : null, frameBitmap);
        Log.i("CardWatchCapture",
                (((("Doudizhu self landlord hand retry completed elapsed=" + (System.currentTimeMillis() - rescueStartMs)) + "ms") + " current=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, current.getCountsMap())) + " opening=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, recheckCounts)) + " debited=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, debited));
        return debited;
    }

}
