/*
 * Folds recognition events into one shared RoundTrackingState and a replaceable
 * CardRoundOrchestrator, and returns a RoundTransition after every event. The constructor builds
 * the orchestrator and the tracking state from four factories. It then gives that single state
 * object to three editors: the self-hand committer, the opponent committer and the suit ledger
 * editor. Edits made through any of them therefore show up in every later snapshot. reduce sends
 * each event kind to the orchestrator or to one editor, then builds a snapshot that copies the
 * state's maps, ledgers and lists. Reset paths call the factories again, and several public
 * methods are aliases of reduce, buildSnapshot or resetOrchestrator.
 */
package app.round;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import app.orchestration.CardRoundOrchestrator;

/**
 * Reduces {@link RecognitionScene} events against the tracked round state.
 * Each event yields a {@link RoundTransition} carrying a fresh {@link RoundSnapshot}.
 */
public final class RoundReducer {
   /**
    * Invoked once in the constructor and again on every resetOrchestrator call; each result
    * becomes the current orchestrator.
    */
   public final @NotNull Function0<CardRoundOrchestrator> orchestratorFactory;
   /**
    * The three state factories are invoked at construction and again each time a ResetRequested
    * with component3 set rebuilds roundState, so they feed the same three state slots every time.
    */
   public final @NotNull Function0<Map<String, Integer>> fullDeckCountsFactory;
   public final @NotNull Function0<SuitRemainingLedger> fullSuitLedgerFactory;
   public final @NotNull Function0<SuitRemainingLedger> emptySelfHandLedgerFactory;
   /**
    * Not final because resetOrchestrator replaces it; buildSnapshot and getOrchestrator always
    * read whichever orchestrator is current.
    */
   public @NotNull CardRoundOrchestrator orchestrator;
   /**
    * Final: reinitialize is called on this same object rather than replacing it, so the three
    * editors built over it keep working on the state that snapshots read.
    */
   public final @NotNull RoundTrackingState roundState;
   public final @NotNull EllaVioCommitter selfHand;
   public final @NotNull OpponentPlayCommitter opponentHand;
   public final @NotNull SuitLedgerStateEditor suitLedgerEditor;

   public RoundReducer(@NotNull Function0<CardRoundOrchestrator> orchestratorFactory,
         @NotNull Function0<? extends Map<String, Integer>> fullDeckCountsFactory,
         @NotNull Function0<SuitRemainingLedger> fullSuitLedgerFactory,
         @NotNull Function0<SuitRemainingLedger> emptySelfHandLedgerFactory) {
      Intrinsics.checkNotNullParameter(orchestratorFactory, "orchestratorFactory");
      Intrinsics.checkNotNullParameter(fullDeckCountsFactory, "fullDeckCountsFactory");
      Intrinsics.checkNotNullParameter(fullSuitLedgerFactory, "fullSuitLedgerFactory");
      Intrinsics.checkNotNullParameter(emptySelfHandLedgerFactory, "emptySelfHandLedgerFactory");
      this.orchestratorFactory = orchestratorFactory;
      // The factory only produces values, so widening its type argument is safe
      this.fullDeckCountsFactory = (Function0<Map<String, Integer>>) (Function0) fullDeckCountsFactory;
      this.fullSuitLedgerFactory = fullSuitLedgerFactory;
      this.emptySelfHandLedgerFactory = emptySelfHandLedgerFactory;
      // The orchestrator and roundState are created before the editors, because each editor takes
      // roundState in its constructor.
      this.orchestrator = this.orchestratorFactory.invoke();
      this.roundState = new RoundTrackingState(
            this.fullDeckCountsFactory.invoke(),
            this.fullSuitLedgerFactory.invoke(),
            this.emptySelfHandLedgerFactory.invoke()
      );
      this.selfHand = new EllaVioCommitter(this.roundState);
      this.opponentHand = new OpponentPlayCommitter(this.roundState);
      this.suitLedgerEditor = new SuitLedgerStateEditor(this.roundState);
   }

   /**
    * Builds a new ledger from mutable copies of the exact, color and rank count maps, so a
    * snapshot's ledger shares no map with roundState and later edits to the tracked ledger leave
    * handed-out snapshots unchanged.
    */
   public final SuitRemainingLedger copyLedger(SuitRemainingLedger ledger) {
      return new SuitRemainingLedger(MapsKt.toMutableMap(ledger.exactCounts()), MapsKt.toMutableMap(ledger.colorCounts()), MapsKt.toMutableMap(ledger.rankCounts()));
   }

   public final @NotNull SuitLedgerStateEditor getSuitLedgerEditor() {
      return this.suitLedgerEditor;
   }

   public final @NotNull OpponentPlayCommitter getOpponentHand() {
      return this.opponentHand;
   }

   public final @NotNull CardRoundOrchestrator getOrchestrator() {
      return this.orchestrator;
   }

   public final @NotNull EllaVioCommitter getSelfHand() {
      return this.selfHand;
   }

   public final @NotNull RoundTrackingState getRoundState() {
      return this.roundState;
   }

   /**
    * Only FrameObserved, HandObserved, OpponentsObserved and a ResetRequested with component2 set
    * produce a decision. Only RemainingDebited fills remainingCounts, and only
    * OpponentPlayObserved fills opponentPlay; every other slot stays null or empty.
    */
   public final @NotNull RoundTransition reduce(@NotNull RecognitionScene event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Starts as an empty map, so transitions for events other than RemainingDebited carry an
      // empty map, never null.
      Map<String, Integer> remainingCounts = MapsKt.emptyMap();
      CardRoundOrchestrator.RoundDecision decision = null;
      OpponentPlayCommitResult opponentPlay = null;
      if (event instanceof RecognitionScene.FrameObserved) {
         decision = this.orchestrator.observeFrame(((RecognitionScene.FrameObserved)event).component1());
      } else if (event instanceof RecognitionScene.HandObserved) {
         // Within this class the hand-initialized flag is cleared only by a ResetRequested that has both
         // component2 and component3 set.
         this.roundState.setHandInitialized(true);
         // The event's counts are stored as a mutable copy before observeHand runs, so later edits
         // to the stored counts do not alias the event's map.
         this.roundState.setLastHandCounts(MapsKt.toMutableMap(((RecognitionScene.HandObserved)event).component1()));
         decision = this.orchestrator.observeHand(((RecognitionScene.HandObserved)event).component1(), ((RecognitionScene.HandObserved)event).component2());
      } else if (event instanceof RecognitionScene.OpponentPlayObserved) {
         opponentPlay = this.opponentHand.commitPlay(((RecognitionScene.OpponentPlayObserved)event).component1(), ((RecognitionScene.OpponentPlayObserved)event).component2(), ((RecognitionScene.OpponentPlayObserved)event).component3(), ((RecognitionScene.OpponentPlayObserved)event).component4(), ((RecognitionScene.OpponentPlayObserved)event).isCountAsPlayed());
      } else if (event instanceof RecognitionScene.EllaVioObserved) {
         this.selfHand.applySnapshot(((RecognitionScene.EllaVioObserved)event).component1(), ((RecognitionScene.EllaVioObserved)event).component2(), ((RecognitionScene.EllaVioObserved)event).component3());
      } else if (event instanceof RecognitionScene.OpponentsObserved) {
         decision = this.orchestrator.recordOpponents(((RecognitionScene.OpponentsObserved)event).component1(), ((RecognitionScene.OpponentsObserved)event).component2(), ((RecognitionScene.OpponentsObserved)event).component3(), ((RecognitionScene.OpponentsObserved)event).component4());
      } else if (event instanceof RecognitionScene.RemainingDebited) {
         // component1 picks the side whose remaining counts are debited. A null side would throw
         // when switched on, and the default branch throws NoWhenBranchMatchedException.
         switch (((RecognitionScene.RemainingDebited)event).component1()) {
            case OPPONENT:
               // The returned map becomes the transition's remainingCounts; for example, a SELF
               // debit yields withdrawCounts' result, with decision and opponentPlay both null.
               remainingCounts = this.opponentHand.drawFromPool(((RecognitionScene.RemainingDebited)event).component2());
               break;
            case SELF:
               remainingCounts = this.selfHand.withdrawCounts(((RecognitionScene.RemainingDebited)event).component2());
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else if (event instanceof RecognitionScene.RemainingRestored) {
         // Restoring mirrors debiting, but the editors' return values are not kept, so the
         // transition's remainingCounts stays empty.
         switch (((RecognitionScene.RemainingRestored)event).component1()) {
            case OPPONENT:
               this.opponentHand.addToPool(((RecognitionScene.RemainingRestored)event).component2());
               break;
            case SELF:
               this.selfHand.commitCounts(((RecognitionScene.RemainingRestored)event).component2());
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else if (event instanceof RecognitionScene.ScreenInterrupted) {
         // The same component1 goes first to the state resetter, then to the primary, upper, lower
         // and self trackers in that order; no decision is produced.
         this.orchestrator.getStateResetter().reset(((RecognitionScene.ScreenInterrupted)event).component1());
         this.orchestrator.getPrimaryTracker().reset(((RecognitionScene.ScreenInterrupted)event).component1());
         this.orchestrator.getUpperTracker().reset(((RecognitionScene.ScreenInterrupted)event).component1());
         this.orchestrator.getLowerTracker().reset(((RecognitionScene.ScreenInterrupted)event).component1());
         this.orchestrator.getSelfTracker().reset(((RecognitionScene.ScreenInterrupted)event).component1());
      } else {
         // Any event not matched by an earlier branch must be a ResetRequested, or reduce throws.
         if (!(event instanceof RecognitionScene.ResetRequested)) {
            throw new NoWhenBranchMatchedException();
         }

         // component2 and component3 act independently. For example, (reason, true, false) resets
         // the orchestrator's round and returns its decision but keeps the tracked state. (reason,
         // false, true), as cancelRound sends, rebuilds only roundState.
         if (((RecognitionScene.ResetRequested)event).component2()) {
            decision = this.orchestrator.resetRound(((RecognitionScene.ResetRequested)event).component1());
         }

         if (((RecognitionScene.ResetRequested)event).component3()) {
            // Each factory is invoked afresh here, so the rebuilt state starts from the same
            // full-deck counts and ledgers the constructor used.
            this.roundState.reinitialize(this.fullDeckCountsFactory.invoke(), this.fullSuitLedgerFactory.invoke(), this.emptySelfHandLedgerFactory.invoke());
         }

         // The hand flag is only cleared when both the orchestrator and the tracked state were reset
         if (((RecognitionScene.ResetRequested)event).component2() && ((RecognitionScene.ResetRequested)event).component3()) {
            this.roundState.setHandInitialized(false);
         }
      }

      // The snapshot is built after the branch runs, so it reflects this event's effects,
      // including a state just rebuilt by a reset.
      return new RoundTransition(event, decision, this.buildSnapshot(), remainingCounts, opponentPlay);
   }

   /**
    * Swaps only the orchestrator; roundState and the three editors are untouched and no transition
    * is produced.
    */
   public final void resetOrchestrator() {
      this.orchestrator = this.orchestratorFactory.invoke();
   }

   /**
    * component2 is false here, so the orchestrator is kept, the decision is null, and the hand-initialized
    * flag is left as it was. Only roundState is reinitialized.
    */
   public final @NotNull RoundTransition cancelRound(@NotNull String reason) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      return this.reduce(new RecognitionScene.ResetRequested(reason, false, true));
   }

   /**
    * Maps are copied with toMap, lists with toList and ledgers with copyLedger, so the snapshot
    * holds copies rather than the live collections; scalar fields are read directly.
    */
   public final @NotNull RoundSnapshot buildSnapshot() {
      CardRoundOrchestrator.OrchestratorState orchestratorState = this.orchestrator.getState();
      boolean handInitialized = this.roundState.getHandInitialized();
      Map remainingCounts = MapsKt.toMap(this.roundState.getFullDeckCounts());
      SuitRemainingLedger suitRemainingLedger = this.copyLedger(this.roundState.getFullSuitLedger());
      SuitRemainingLedger selfHandRemainingLedger = this.copyLedger(this.roundState.getEmptySelfHandLedger());
      Map handCounts = MapsKt.toMap(this.roundState.getLastHandCounts());
      Map<String, Integer> lastInitHandCounts = this.roundState.getLastInitHandCounts();
      // initialHandCounts is null exactly when roundState has no last init hand counts. The snapshot accepts
      // null in that slot.
      Map initialHandCounts = lastInitHandCounts != null ? MapsKt.toMap(lastInitHandCounts) : null;
      Map primaryCounts = MapsKt.toMap(this.roundState.getLastPrimaryDetected());
      Map leftCounts = MapsKt.toMap(this.roundState.getLastLeftDetected());
      Map rightCounts = MapsKt.toMap(this.roundState.getLastRightDetected());
      // Seat values are read in primary, upper, self, lower order, matching the positions
      // RoundSnapshot's constructor expects.
      int primaryPlayedCards = this.roundState.getPrimarySeatPlayedCards();
      int upperPlayedCards = this.roundState.getUpperSeatPlayedCards();
      int selfPlayedCards = this.roundState.getSelfSeatPlayedCards();
      int lowerPlayedCards = this.roundState.getLowerSeatPlayedCards();
      List primaryHistory = CollectionsKt.toList(this.roundState.getPrimarySeatPlayHistory());
      List upperHistory = CollectionsKt.toList(this.roundState.getUpperSeatPlayHistory());
      List selfHistory = CollectionsKt.toList(this.roundState.getSelfSeatPlayHistory());
      List lowerHistory = CollectionsKt.toList(this.roundState.getLowerSeatPlayHistory());
      String pointDeductionNotice = this.roundState.getResetPointDeductionNoticeText();
      boolean overflowAwaitingRoundEnd = this.roundState.getOverflowAwaitingRoundEnd();
      String confirmedLandlordSide = this.roundState.getConfirmedLandlordSide();
      boolean selfIsLandlord = this.roundState.getSelfIsLandlord();
      int committedInitialHandTotal = this.roundState.getCommittedInitialHandTotal();
      LastHandEmitVerification lastHandEmitVerification = this.roundState.getLastHandEmitVerification();
      // With no last hand emit verification the freeze flag reads as false.
      boolean freezeOpponentRoundEnd = lastHandEmitVerification != null && lastHandEmitVerification.isFreezeOpponentsFlag();
      return new RoundSnapshot(orchestratorState, handInitialized, remainingCounts, suitRemainingLedger, selfHandRemainingLedger, handCounts, initialHandCounts, primaryCounts, leftCounts, rightCounts, primaryPlayedCards, upperPlayedCards, selfPlayedCards, lowerPlayedCards, primaryHistory, upperHistory, selfHistory, lowerHistory, pointDeductionNotice, overflowAwaitingRoundEnd, confirmedLandlordSide, selfIsLandlord, committedInitialHandTotal, freezeOpponentRoundEnd);
   }

   // Members under the names their callers use.
   public final @NotNull RoundTransition dispatch(@NotNull RecognitionScene event) {
      Intrinsics.checkNotNullParameter(event, "event");
      return this.reduce(event);
   }

   public final @NotNull RoundSnapshot getSnapshot() {
      return this.buildSnapshot();
   }

   public final @NotNull RoundSnapshot currentSnapshot() {
      return this.buildSnapshot();
   }

   /**
    * Returns whichever orchestrator is current; a reference held by a caller goes stale after
    * resetOrchestrator swaps in a new one.
    */
   public final @NotNull CardRoundOrchestrator eventDispatcherOrchestrator() {
      return this.getOrchestrator();
   }

   // The commit flow debits and restores the remaining counts through the reducer.
   public final @NotNull RoundReducer getLedger() {
      return this;
   }

   public final @NotNull RoundTransition apply(@NotNull RecognitionScene event) {
      Intrinsics.checkNotNullParameter(event, "event");
      return this.reduce(event);
   }

   /** Rebuilds the tracked state (remaining counts, ledgers, seats) for a new round. */
   public final @NotNull RoundTransition reset(@NotNull String reason) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      // Unlike the no-argument reset, this overload keeps the orchestrator and rebuilds only
      // roundState through a ResetRequested event.
      return this.cancelRound(reason);
   }

   /** A fresh orchestrator, as the factory builds it for the active profile. */
   public final void reset() {
      // Both this overload and clear only swap the orchestrator; roundState, its counts and
      // histories are kept.
      this.resetOrchestrator();
   }

   public final void clear() {
      this.resetOrchestrator();
   }

   /** The last self one-frame emit entry, read as the current value of the reducer's state. */
   public final @NotNull StateFlow getStateFlow() {
      // Each call wraps the same roundState in a new holder. The value is read when getValue is
      // called, not captured here.
      return new StateFlow(this.roundState);
   }

   /**
    * A thin holder over roundState whose getValue reads the current action at call time and
    * returns null when the state has none.
    */
   public static final class StateFlow {
      public final @NotNull RoundTrackingState state;

      public StateFlow(@NotNull RoundTrackingState state) {
         Intrinsics.checkNotNullParameter(state, "state");
         this.state = state;
      }

      public final @org.jetbrains.annotations.Nullable SelfOneFrameEmitEntry getValue() {
         return this.state.getCurrentAction();
      }
   }
}
