/*
 * Runs once per captured frame and keeps all its state on the CaptureController. Each branch of
 * runAutoRecognition ends the frame with a return, so at most one of rollback, hand init, redeal,
 * landlord pickup or the emit path acts on a given frame. tryInitHand, commitOpponents and
 * commitSelfPlay are the steps those branches call. Each one writes the controller's hand, counts
 * and flags, then informs the orchestrator, the state machine and, when present, the advice
 * coordinator. The overlay is re-rendered only on frames that changed something.
 */
package capture.pipeline;

import android.graphics.Bitmap;
import android.util.Log;

import app.capture.recognition.EllaVioStripTrigger;
import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.OpponentRecognitionSnapshot;
import app.ellavio.HandTransitionPolicy;
import app.ellavio.RegionDetector;
import app.game.GameProfile;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;
import app.orchestration.CardRoundOrchestrator;
import app.pridevex.OpeningCardRevealPreset;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;
import app.round.CardCountMathKt;
import app.round.CardIdentity;
import app.round.LastHandEmitVerification;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * The automatic per-frame recognition. A profile without the round orchestrator runs the stub
 * round (FramePipelineAutomaticRoundFlowKt.runAutoStubRound). Otherwise, in this order: the hand
 * is recognised; the last self emit is verified (a rollback tracks the ended round again); until
 * the hand is initialized (or, after a round end, while the next deal shows) each
 * frame only tries the hand init, held by the membership expiry gate; once it is, a redeal before
 * any play starts it over, a hand grown to
 * the landlord's takes the bottom cards, the hand strip runs, the
 * opponent and self-play rows are recognised, the opening-reveal delay decides whether they emit
 * now, the opponents' plays are committed to the round, the self play is committed on a strip
 * trigger (the last hand on the frame the hand empties), the orchestrator follows, and the advice gets its triggers. FrameCompletionKt then
 * publishes the snapshot.
 */
public final class AutoFramePipelineKt {
    public static final void runAutoRecognition(@NotNull CaptureController controller, @NotNull Bitmap sourceBitmap,
            @NotNull Bitmap frameBitmap, long timestampMs, @NotNull RegionDetector detector, @NotNull DetectionMode mode,
            boolean debug) throws JSONException {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(mode, "mode");
        GameProfile rules = FramePipelineRoundRulesKt.getRulesEngine(controller);
        if (!FramePipelineRoundRulesKt.isOrchestratorProfile(controller, rules)) {
            FramePipelineAutomaticRoundFlowKt.runAutoStubRound(controller, frameBitmap, timestampMs, detector, mode, debug, rules);
            return;
        }
        // Without an active profile both openingReveal and modeRules are null, which also disables
        // the landlord pickup branch below.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        OpeningCardRevealPreset openingReveal = profile != null ? profile.getOpeningCardReveal() : null;
        CardRoundOrchestrator orchestrator = controller.getRoundOrchestrator();
        // Logged on every orchestrator frame, before any recognition.
        FramePipelineRoundCommitFlowKt.logInitStart(controller, V3RuntimeConfig.INSTANCE.getGameId(), orchestrator.getRoundState());

        HandRecognitionSnapshot hand = FramePipelineRepairFlowKt.buildFrameResult(controller, detector,
                controller.getRecognitionEngine(), frameBitmap, mode, false, false);
        RecognizerDebugTrace handTrace = hand.getResult().getTrace();
        // handCounts are the suit-gated counts that drive the round; the raw hand.getCounts() is
        // still passed separately to the redeal check.
        Map<String, Integer> handCounts = FramePipelineRoundRulesKt.gateSuitCompleteness(controller, "hand", hand.getCounts(),
                handTrace, orchestrator.getCurrentSettings().getSuitGateOption());
        // A hand-only request. It is replaced once opponents are read, so a frame that returns
        // before that point leaves this one pending.
        controller.setPendingFrameResult(controller.getRecognitionCoordinator().buildRequest(hand, null, null, timestampMs));
        RecognitionLogKt.logRecognitionResult$default(controller, "hand", hand.getResult(), mode, debug, false, 16, null);

        // A self emit the hand still shows is rolled back before anything else of this frame
        // counts, and the round end it brought with it: the round is tracked again.
        if (controller.isHandInitialized()
                && FramePipelineRoundCommitFlowKt.verifyLastSelfEmit(controller, hand, timestampMs, frameBitmap)) {
            FramePipelineRecognitionFlowKt.logRoundState(controller, orchestrator.resumeRound("last_hand_emit_rollback"),
                    timestampMs, true);
            controller.setRoundEnded(false);
            PipelineOverlayFlowKt.renderOverlay(controller);
            return;
        }
        // After a round end the orchestrator waits for a round again: a starting hand other than
        // the one held is the next deal, read as the first one was.
        if (!controller.isHandInitialized() || orchestrator.getRoundState() == CardRoundOrchestrator.RoundState.WAITING_ROUND
                && !CardCountMathKt.countsEqual(handCounts, controller.getHandCounts())) {
            tryInitHand(controller, frameBitmap, timestampMs, orchestrator, handCounts, handTrace);
            return;
        }
        // While nothing is played, a hand strip that shrank and came back with a new hand of the
        // dealt total is a redeal after nobody bid: the round starts over from the new hand.
        Map<String, Integer> redealt = controller.getPlayedTurnCount() > 0 ? null : HandStripFlowKt.handleStripRedealReturn(controller,
                frameBitmap, timestampMs, controller.getCommittedTotal(), hand.getCounts(), CardCountMathKt.totalCount(hand.getCounts()),
                handCounts, CardCountMathKt.totalCount(handCounts), controller.getHandCounts());
        if (redealt != null) {
            // The round is reset before the init so the orchestrator's observeHand sees the
            // redealt hand as a fresh start.
            FramePipelineRecognitionFlowKt.logRoundState(controller, orchestrator.resetRound("strip_redeal_reset"), timestampMs, true);
            tryInitHand(controller, frameBitmap, timestampMs, orchestrator, redealt, handTrace);
            return;
        }
        // The dealt hand grown to the landlord's (the bottom cards picked up): only the increment
        // leaves the remaining counts, and the self seat is the landlord.
        int handTotal = CardCountMathKt.totalCount(handCounts);
        V3ModeRules modeRules = profile != null ? profile.getModeRules() : null;
        // isSelfRole false means the self seat is not yet the landlord, so a hand already grown to
        // the landlord's total is not taken for a pickup twice.
        if (modeRules != null && modeRules.isLandlordMode() && !controller.isSelfRole()
                && handTotal == FramePipelineRoundCommitFlowKt.resolveLandlordTotal(controller)) {
            Map<String, Integer> baseline = controller.getHandCounts();
            HandTransitionPolicy.PickupTransition pickup = HandTransitionPolicy.INSTANCE.resolvePickup(baseline, handCounts,
                    modeRules.getFarmerHandCount(), handTotal);
            // A null pickup means the growth could not be matched as a pickup from the held hand;
            // the frame then continues on the normal path.
            if (pickup != null) {
                FramePipelineRoundCommitFlowKt.applyLandlordIncreaseLedger(controller, pickup.getIncrement(), handCounts,
                        baseline, handTrace, "landlord_increase");
                FramePipelineRoundCommitFlowKt.applyLandlordIncrease(controller, modeRules.getFarmerHandCount(), baseline,
                        pickup.getIncrement(), handCounts, SuitLabelFlowKt.buildSuitLabels(controller, handCounts, handTrace),
                        frameBitmap, "landlord_increase");
                PipelineOverlayFlowKt.renderOverlay(controller);
                return;
            }
        }
        HandStripFlowKt.processEllaVioFrame(controller, frameBitmap, openingReveal, timestampMs);
        // The strip flow may have reset the round; the next frame starts with the hand init.
        if (!controller.isHandInitialized()) {
            return;
        }
        OpponentRecognitionSnapshot opponents = FramePipelineRepairFlowKt.detectAllRegions$default(controller, detector,
                controller.getRecognitionEngine(), frameBitmap, mode, false, true, false, 64, null);
        // Replaces the hand-only request: from here on the pending request carries both the
        // opponents and the last opponent observation.
        controller.setPendingFrameResult(controller.getRecognitionCoordinator().buildRequest(hand, opponents,
                controller.getLastOpponentObservation(), timestampMs));
        // The emit guard compares the rows' card centres in frame pixels: it takes the frame width.
        OpeningRevealDeferredRecognition released = HandStripFlowKt.captureObservationForEmit(controller, opponents,
                controller.getLastOpponentObservation(), openingReveal, frameBitmap.getWidth(), timestampMs);
        // Nothing to emit on this frame; the orchestrator's observeFrame is not called and
        // roundEnded is not touched.
        if (released == null) {
            return;
        }
        // The released candidate sits in pendingEmits only while both commits run, and is cleared
        // right after them.
        controller.getPendingEmits().add(released);
        OpponentRecognitionSnapshot candidate = released.getCandidate();
        boolean changed = commitOpponents(controller, orchestrator, candidate, timestampMs);
        // |= always evaluates its right side, so the self play is committed even on a frame where
        // the opponents already changed.
        changed |= commitSelfPlay(controller, frameBitmap, candidate, handCounts, handTrace, timestampMs);
        controller.getPendingEmits().clear();
        CardRoundOrchestrator.RoundDecision decision = orchestrator.observeFrame(
                new CardRoundOrchestrator.FrameInput(timestampMs, CardCountMathKt.totalCount(handCounts)));
        FramePipelineRecognitionFlowKt.logRoundState(controller, decision, timestampMs, changed);
        // roundEnded only ever turns on here; a decision without a round end cannot clear a flag
        // set earlier.
        controller.setRoundEnded(controller.isRoundEnded() || decision.getRoundEnded());
        if (changed) {
            PipelineOverlayFlowKt.renderOverlay(controller);
        }
    }

    /**
     * The hand init needs a hand the mode deals and a starting hand for the orchestrator; the
     * membership expiry gate holds it (HandInitGuardKt), and then the hand stays uncounted.
     */
    public static final void tryInitHand(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap, long timestampMs,
            @NotNull CardRoundOrchestrator orchestrator, @NotNull Map<String, Integer> handCounts,
            @Nullable RecognizerDebugTrace handTrace) {
        int total = CardCountMathKt.totalCount(handCounts);
        // An empty hand, or a total the rules do not allow, leaves every piece of state untouched.
        if (!CardCountMathKt.hasPositiveCount(handCounts) || !FramePipelineRoundRulesKt.isAllowedCardCount(controller, total)) {
            return;
        }
        // Runs before the expiry gate, so it happens on every candidate frame, including the ones
        // the gate then holds back.
        FramePipelineRoundCommitFlowKt.markFirstHand(controller, total, true, timestampMs, handCounts);
        if (!HandInitGuardKt.canInitHand$default(controller, false, 1, null)) {
            return;
        }
        // After this flag is set, runAutoRecognition stops routing frames here unless the
        // orchestrator waits for a round and the hand counts differ.
        controller.setHandInitialized(true);
        FramePipelineRoundCommitFlowKt.initHand(controller, handCounts, handTrace);
        // The committed initial hand: one dealt at the landlord's total makes the self seat the landlord.
        controller.setCommittedTotal(total);
        FramePipelineRoundCommitFlowKt.inferSelfRoleFromInitial(controller, "auto_hand_init");
        CardRoundOrchestrator.RoundDecision decision = orchestrator.observeHand(handCounts, "auto_hand_init");
        FramePipelineRecognitionFlowKt.logRoundState(controller, decision, timestampMs, true);
        FramePipelineRecognitionFlowKt.logHandInit(controller, handCounts, timestampMs, "auto");
        HandAnchorFlowKt.storeHandAnchor(controller, frameBitmap, "auto_hand_init");
        HandStripFlowKt.updateStripBaselines(controller, frameBitmap, "hand_init");
        controller.getStateMachine().dispatch(new PipelineEvent.HandInitialized(handCounts, "auto_hand_init"));
        FramePipelineRoundCommitFlowKt.logInitFinished(controller, "hand_init", total, "auto");
        // Advice hears the initial hand only when a coordinator exists; without one the init still
        // completes.
        if (controller.hasAiAdviceCoordinator()) {
            AdviceFlowKt.emitHandCountsWithReason(controller, "hand_init", handCounts);
        }
        PipelineOverlayFlowKt.renderOverlay(controller);
    }

    /**
     * Two players track the primary seat only; three and four track left and right, four also the
     * primary. Each seat's counts are filtered first. The advice hears of every committed play.
     */
    public static final boolean commitOpponents(@NotNull CaptureController controller, @NotNull CardRoundOrchestrator orchestrator,
            @NotNull OpponentRecognitionSnapshot candidate, long timestampMs) throws JSONException {
        int playerCount = FramePipelineRoundRulesKt.getRulesEngine(controller).getPlayerCount();
        RecognitionResult primaryResult = candidate.getPrimaryResult();
        RecognizerDebugTrace primaryTrace = primaryResult != null ? primaryResult.getTrace() : null;
        // The primary row may have no result, so its trace can be null. The left and right results
        // are read without a null check.
        Map<String, Integer> primary = CountFilteringKt.filterCounts$default(controller, "primary", candidate.getPrimaryCounts(),
                primaryTrace, null, 8, null);
        Map<String, Integer> left = CountFilteringKt.filterCounts$default(controller, "left", candidate.getLeftCounts(),
                candidate.getLeftResult().getTrace(), null, 8, null);
        Map<String, Integer> right = CountFilteringKt.filterCounts$default(controller, "right", candidate.getRightCounts(),
                candidate.getRightResult().getTrace(), null, 8, null);
        // Snapshots taken before processing: a count that grew afterwards shows which side played
        // on this frame.
        int leftPlayed = controller.getLeftPlayedCount();
        int rightPlayed = controller.getRightPlayedCount();
        boolean changed = false;
        // Example: 2 players gives primary only, 3 gives left and right, 4 gives all three.
        if (playerCount == 2 || playerCount == 4) {
            changed = FramePipelineRoundCommitFlowKt.processPrimaryCounts(controller, primary, primaryTrace);
        }
        if (playerCount != 2) {
            changed |= FramePipelineRoundCommitFlowKt.processOpponentCounts(controller, left, right,
                    candidate.getLeftResult().getTrace(), candidate.getRightResult().getTrace());
        }
        // The orchestrator receives all three filtered maps whatever the player count, and whether
        // or not any play counted.
        CardRoundOrchestrator.RoundDecision decision = orchestrator.recordOpponents(primary, left, right, "auto");
        FramePipelineRecognitionFlowKt.logRoundState$default(controller, decision, timestampMs, false, 4, null);
        // The orchestrator's round end settles the round until the next hand init clears it.
        controller.setRoundEnded(controller.isRoundEnded() || decision.getRoundEnded());
        if (changed) {
            controller.getStateMachine().dispatch(new PipelineEvent.OpponentsDetected(primary, left, right, "auto"));
            if (controller.hasAiAdviceCoordinator()) {
                // Right plays after self and before left, so when both played in one frame right's goes first.
                if (controller.getRightPlayedCount() > rightPlayed) {
                    AdviceFlowKt.emitSideCounts(controller, "right", controller.getLastRightPlayCounts(), "auto");
                }
                if (controller.getLeftPlayedCount() > leftPlayed) {
                    AdviceFlowKt.emitSideCounts(controller, "left", controller.getLastLeftPlayCounts(), "auto");
                }
                AdviceFlowKt.emitTrigger(controller, "opponent_play");
            }
        }
        return changed;
    }

    /**
     * The self-play row counts only with the self-play tracker active, and it emits on a strip
     * trigger (or the row alone, held long enough). The played cards leave the hand; the ledger
     * already holds the own hand as known since the hand init, so only the hand, the own history
     * and the played total change.
     */
    public static final boolean commitSelfPlay(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull OpponentRecognitionSnapshot candidate, @NotNull Map<String, Integer> handCounts,
            @Nullable RecognizerDebugTrace handTrace, long timestampMs) throws JSONException {
        // normalizeCounts runs before the tracker sees the counts, so the reset, observe and
        // change checks all use the normalized map.
        Map<String, Integer> selfCounts = FramePipelineRoundRulesKt.normalizeCounts(controller, candidate.getSelfCounts());
        EllaVioStripTrigger trigger = HandStripFlowKt.measureEllaVioStrip(controller, frameBitmap,
                HandStripFlowKt.isEllaVioStripEnabled(controller));
        boolean usable = HandStripFlowKt.canUseEllaVioCounts(controller, selfCounts);
        // The self-play tracker holds the play already counted (CaptureFlowKt.recoverCaptureState
        // keeps it over an interruption): the row counts again only once it shows another play, or
        // once it has cleared, as a seat does (empty for STABLE_FRAMES frames in a row).
        if (CardCountMathKt.hasCards(selfCounts)) {
            controller.getEllaVioTracker().seat.reset("self_row_shown");
        } else {
            controller.getEllaVioTracker().seat.observe(selfCounts);
        }
        // The play that empties the hand (the last hand) counts on the frame the hand reads empty,
        // and only then; verifyLastSelfEmit then checks it.
        boolean lastHand = !CardCountMathKt.hasCards(handCounts);
        // Reads as (no trigger and not the last hand) or not usable or no count change. The last
        // hand therefore skips only the trigger requirement; it still needs usable counts that
        // differ from the tracker's.
        if (!HandStripFlowKt.shouldTriggerEllaVio(controller, usable, trigger, timestampMs) && !lastHand || !usable
                || !FramePipelineRoundCommitFlowKt.hasCountChange(controller, controller.getEllaVioTracker().getCounts(), selfCounts)) {
            return false;
        }
        // Example: a hand with five cards and a row of two leaves three, which passes. A row that
        // would leave nothing while the hand still reads cards is rejected, because only the last
        // hand may empty the hand.
        Map<String, Integer> remainingHand = AdviceFlowKt.subtractPlayedCounts(controller, controller.getHandCounts(), selfCounts);
        if (!lastHand && !CardCountMathKt.hasCards(remainingHand)) {
            return false;
        }
        // The poll cadence is marked as soon as the play is accepted; the emit cadence is marked
        // after the commit below.
        controller.getEllaVioRuntime().getPollCadence().mark(timestampMs);
        RecognitionResult selfResult = candidate.getEllaVioResult();
        List<CardIdentity> cards = CardLedgerFlowKt.buildCardIdentities(controller, selfCounts,
                selfResult != null ? selfResult.getTrace() : null);
        // Built before the tracker, hand and played-total updates, so it captures their values
        // from before this play and verifyLastSelfEmit can compare and roll back.
        if (lastHand) {
            controller.setLastHandEmitVerification(new LastHandEmitVerification(selfCounts,
                    SuitLabelFlowKt.buildSuitLabels(controller, selfCounts, selfResult != null ? selfResult.getTrace() : null),
                    controller.getSelfSeatPlayedCards(), controller.getHandCounts(), controller.getEllaVioTracker().getCounts(),
                    controller.getSelfSeatPlayHistory().size(), controller.getAdviceTracker().roundIndex,
                    controller.getLastHandSuitLabels(), controller.getEllaVioDerivedSuitLabels(), true, timestampMs));
        }
        controller.getEllaVioTracker().setCounts(selfCounts);
        // The remaining hand becomes the held hand; runAutoRecognition's later comparisons use
        // this map rather than the strip reading.
        controller.setHandCounts(MapsKt.toMutableMap(remainingHand));
        controller.setSelfSeatPlayedCards(controller.getSelfSeatPlayedCards() + CardCountMathKt.totalCount(selfCounts));
        PlayHistoryFlowKt.appendPlayHistory(controller, controller.getSelfSeatPlayHistory(), selfCounts, cards);
        // The orchestrator receives the hand after the play, matching the controller's hand set
        // just above.
        controller.getRoundOrchestrator().onHandCommitted(remainingHand);
        HandStripFlowKt.updateEllaVioStripBaselineForEmit(controller, frameBitmap, trigger, true);
        controller.getEllaVioRuntime().getEmitCadence().mark(timestampMs);
        Log.i("CardWatchCapture", "Self play committed played=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, selfCounts)
                + " hand=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, remainingHand));
        if (controller.hasAiAdviceCoordinator()) {
            AdviceFlowKt.emitSideCounts(controller, "self", selfCounts, "auto");
            AdviceFlowKt.emitTrigger(controller, "self_play");
        }
        return true;
    }
}
