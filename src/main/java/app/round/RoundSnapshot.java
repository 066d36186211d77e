/*
 * Holds one value for each tracked round field: orchestrator state, remaining and detected count
 * maps, two suit ledgers, per-seat played counts and histories, and round flags. It provides
 * componentN accessors in constructor order, copy, a mask-driven copyWithDefaults, field-by-field
 * equals and hashCode, and a toString listing every field. RoundReducer.buildSnapshot fills it
 * with copies of the live round state. Fields are final, but the constructor stores the maps,
 * lists and ledgers it receives without copying them. A second set of accessors exposes the same
 * fields under the names the overlay and layout code call.
 */
package app.round;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import app.orchestration.CardRoundOrchestrator;

/**
 * Immutable view of all tracked round state.
 */
public final class RoundSnapshot {
   /**
    * initialHandCounts, pointDeductionNotice and confirmedLandlordSide are the only reference
    * fields that the constructor does not pass to Intrinsics.p. hashCode and toString both accept null
    * for these three.
    */
   public final @NotNull CardRoundOrchestrator.OrchestratorState orchestratorState;
   /**
    * True once a hand has been observed; in reducer-built snapshots it is copied from roundState's
    * hand flag.
    */
   public final boolean handInitialized;
   /**
    * In reducer-built snapshots, a copy of roundState's full-deck counts; getRankCounts and
    * component3 return this same map.
    */
   public final @NotNull Map<String, Integer> remainingCounts;
   /**
    * Both ledgers are separate copies made by copyLedger, so each snapshot's ledgers hold maps of
    * their own.
    */
   public final @NotNull SuitRemainingLedger suitRemainingLedger;
   public final @NotNull SuitRemainingLedger selfHandRemainingLedger;
   /**
    * In reducer-built snapshots, a copy of the last observed hand counts.
    */
   public final @NotNull Map<String, Integer> handCounts;
   public final @Nullable Map<String, Integer> initialHandCounts;
   /**
    * The three detected-count maps are copies of roundState's last primary, left and right
    * detections.
    */
   public final @NotNull Map<String, Integer> primaryCounts;
   public final @NotNull Map<String, Integer> leftCounts;
   public final @NotNull Map<String, Integer> rightCounts;
   /**
    * Played-card totals for the four seats, in the same primary, upper, self, lower order as the
    * histories below.
    */
   public final int primaryPlayedCards;
   public final int upperPlayedCards;
   public final int selfPlayedCards;
   public final int lowerPlayedCards;
   /**
    * Each history is a copy of the seat's play history list taken when the snapshot was built.
    */
   public final @NotNull List<String> primaryHistory;
   public final @NotNull List<String> upperHistory;
   public final @NotNull List<String> selfHistory;
   public final @NotNull List<String> lowerHistory;
   /**
    * The reset point-deduction notice, also returned by getHintText; null when the state holds
    * none.
    */
   public final @Nullable String pointDeductionNotice;
   public final boolean overflowAwaitingRoundEnd;
   public final @Nullable String confirmedLandlordSide;
   public final boolean selfIsLandlord;
   /**
    * The committed initial hand total, read straight from roundState.
    */
   public final int committedInitialHandTotal;
   /**
    * Derived in buildSnapshot from the last hand emit verification's freeze flag.
    */
   public final boolean freezeOpponentRoundEnd;

   /**
    * Every null check runs before any field is assigned, so a failing check leaves no partly built
    * snapshot.
    */
   public RoundSnapshot(@NotNull CardRoundOrchestrator.OrchestratorState orchestratorState, boolean handInitialized, @NotNull Map<String, Integer> remainingCounts, @NotNull SuitRemainingLedger suitRemainingLedger, @NotNull SuitRemainingLedger selfHandRemainingLedger, @NotNull Map<String, Integer> handCounts, @Nullable Map<String, Integer> initialHandCounts, @NotNull Map<String, Integer> primaryCounts, @NotNull Map<String, Integer> leftCounts, @NotNull Map<String, Integer> rightCounts, int primaryPlayedCards, int upperPlayedCards, int selfPlayedCards, int lowerPlayedCards, @NotNull List<String> primaryHistory, @NotNull List<String> upperHistory, @NotNull List<String> selfHistory, @NotNull List<String> lowerHistory, @Nullable String pointDeductionNotice, boolean overflowAwaitingRoundEnd, @Nullable String confirmedLandlordSide, boolean selfIsLandlord, int committedInitialHandTotal, boolean freezeOpponentRoundEnd) {
      Intrinsics.checkNotNullParameter(orchestratorState, "orchestratorState");
      Intrinsics.checkNotNullParameter(remainingCounts, "remainingCounts");
      Intrinsics.checkNotNullParameter(suitRemainingLedger, "suitRemainingLedger");
      Intrinsics.checkNotNullParameter(selfHandRemainingLedger, "selfHandRemainingLedger");
      Intrinsics.checkNotNullParameter(handCounts, "handCounts");
      Intrinsics.checkNotNullParameter(primaryCounts, "primaryCounts");
      Intrinsics.checkNotNullParameter(leftCounts, "leftCounts");
      Intrinsics.checkNotNullParameter(rightCounts, "rightCounts");
      Intrinsics.checkNotNullParameter(primaryHistory, "primaryHistory");
      Intrinsics.checkNotNullParameter(upperHistory, "upperHistory");
      Intrinsics.checkNotNullParameter(selfHistory, "selfHistory");
      Intrinsics.checkNotNullParameter(lowerHistory, "lowerHistory");
      this.orchestratorState = orchestratorState;
      this.handInitialized = handInitialized;
      this.remainingCounts = remainingCounts;
      this.suitRemainingLedger = suitRemainingLedger;
      this.selfHandRemainingLedger = selfHandRemainingLedger;
      this.handCounts = handCounts;
      this.initialHandCounts = initialHandCounts;
      this.primaryCounts = primaryCounts;
      this.leftCounts = leftCounts;
      this.rightCounts = rightCounts;
      this.primaryPlayedCards = primaryPlayedCards;
      this.upperPlayedCards = upperPlayedCards;
      this.selfPlayedCards = selfPlayedCards;
      this.lowerPlayedCards = lowerPlayedCards;
      this.primaryHistory = primaryHistory;
      this.upperHistory = upperHistory;
      this.selfHistory = selfHistory;
      this.lowerHistory = lowerHistory;
      this.pointDeductionNotice = pointDeductionNotice;
      this.overflowAwaitingRoundEnd = overflowAwaitingRoundEnd;
      this.confirmedLandlordSide = confirmedLandlordSide;
      this.selfIsLandlord = selfIsLandlord;
      this.committedInitialHandTotal = committedInitialHandTotal;
      this.freezeOpponentRoundEnd = freezeOpponentRoundEnd;
   }

   /**
    * The getters return the stored references as they are; a caller that mutates a returned map or
    * list changes what this snapshot holds.
    */
   public final int getCommittedInitialHandTotal() {
      return this.committedInitialHandTotal;
   }

   public final @Nullable String getConfirmedLandlordSide() {
      return this.confirmedLandlordSide;
   }

   public final boolean getFreezeOpponentRoundEnd() {
      return this.freezeOpponentRoundEnd;
   }

   public final @NotNull Map<String, Integer> getHandCounts() {
      return this.handCounts;
   }

   public final boolean getHandInitialized() {
      return this.handInitialized;
   }

   public final @Nullable Map<String, Integer> getInitialHandCounts() {
      return this.initialHandCounts;
   }

   public final @NotNull Map<String, Integer> getLeftCounts() {
      return this.leftCounts;
   }

   public final @NotNull List<String> getLowerHistory() {
      return this.lowerHistory;
   }

   public final int getLowerPlayedCards() {
      return this.lowerPlayedCards;
   }

   public final @NotNull CardRoundOrchestrator.OrchestratorState getOrchestratorState() {
      return this.orchestratorState;
   }

   public final boolean getOverflowAwaitingRoundEnd() {
      return this.overflowAwaitingRoundEnd;
   }

   public final @Nullable String getPointDeductionNotice() {
      return this.pointDeductionNotice;
   }

   public final @NotNull Map<String, Integer> getPrimaryCounts() {
      return this.primaryCounts;
   }

   public final @NotNull List<String> getPrimaryHistory() {
      return this.primaryHistory;
   }

   public final int getPrimaryPlayedCards() {
      return this.primaryPlayedCards;
   }

   public final @NotNull Map<String, Integer> getRemainingCounts() {
      return this.remainingCounts;
   }

   public final @NotNull Map<String, Integer> getRightCounts() {
      return this.rightCounts;
   }

   public final @NotNull SuitRemainingLedger getSelfHandRemainingLedger() {
      return this.selfHandRemainingLedger;
   }

   public final @NotNull List<String> getSelfHistory() {
      return this.selfHistory;
   }

   public final boolean getSelfIsLandlord() {
      return this.selfIsLandlord;
   }

   public final int getSelfPlayedCards() {
      return this.selfPlayedCards;
   }

   public final @NotNull SuitRemainingLedger getSuitRemainingLedger() {
      return this.suitRemainingLedger;
   }

   public final @NotNull List<String> getUpperHistory() {
      return this.upperHistory;
   }

   public final int getUpperPlayedCards() {
      return this.upperPlayedCards;
   }

   /**
    * componentN numbers follow constructor parameter positions, not declaration order here; for
    * example, component10 is rightCounts, the tenth parameter, and component24 is
    * freezeOpponentRoundEnd.
    */
   public final @NotNull CardRoundOrchestrator.OrchestratorState component1() {
      return this.orchestratorState;
   }

   public final @NotNull Map<String, Integer> component10() {
      return this.rightCounts;
   }

   public final int component11() {
      return this.primaryPlayedCards;
   }

   public final int component12() {
      return this.upperPlayedCards;
   }

   public final int component13() {
      return this.selfPlayedCards;
   }

   public final int component14() {
      return this.lowerPlayedCards;
   }

   public final @NotNull List<String> component15() {
      return this.primaryHistory;
   }

   public final @NotNull List<String> component16() {
      return this.upperHistory;
   }

   public final @NotNull List<String> component17() {
      return this.selfHistory;
   }

   public final @NotNull List<String> component18() {
      return this.lowerHistory;
   }

   public final @Nullable String component19() {
      return this.pointDeductionNotice;
   }

   public final boolean component2() {
      return this.handInitialized;
   }

   public final boolean component20() {
      return this.overflowAwaitingRoundEnd;
   }

   public final @Nullable String component21() {
      return this.confirmedLandlordSide;
   }

   public final boolean component22() {
      return this.selfIsLandlord;
   }

   public final int component23() {
      return this.committedInitialHandTotal;
   }

   public final boolean component24() {
      return this.freezeOpponentRoundEnd;
   }

   public final @NotNull Map<String, Integer> component3() {
      return this.remainingCounts;
   }

   public final @NotNull SuitRemainingLedger component4() {
      return this.suitRemainingLedger;
   }

   public final @NotNull SuitRemainingLedger component5() {
      return this.selfHandRemainingLedger;
   }

   public final @NotNull Map<String, Integer> component6() {
      return this.handCounts;
   }

   public final @Nullable Map<String, Integer> component7() {
      return this.initialHandCounts;
   }

   public final @NotNull Map<String, Integer> component8() {
      return this.primaryCounts;
   }

   public final @NotNull Map<String, Integer> component9() {
      return this.leftCounts;
   }

   /**
    * copy runs the same twelve Intrinsics.p checks as the constructor, on the same parameters. It then
    * builds a new snapshot and leaves this one unchanged.
    */
   public final @NotNull RoundSnapshot copy(@NotNull CardRoundOrchestrator.OrchestratorState orchestratorState, boolean handInitialized, @NotNull Map<String, Integer> remainingCounts, @NotNull SuitRemainingLedger suitRemainingLedger, @NotNull SuitRemainingLedger selfHandRemainingLedger, @NotNull Map<String, Integer> handCounts, @Nullable Map<String, Integer> initialHandCounts, @NotNull Map<String, Integer> primaryCounts, @NotNull Map<String, Integer> leftCounts, @NotNull Map<String, Integer> rightCounts, int primaryPlayedCards, int upperPlayedCards, int selfPlayedCards, int lowerPlayedCards, @NotNull List<String> primaryHistory, @NotNull List<String> upperHistory, @NotNull List<String> selfHistory, @NotNull List<String> lowerHistory, @Nullable String pointDeductionNotice, boolean overflowAwaitingRoundEnd, @Nullable String confirmedLandlordSide, boolean selfIsLandlord, int committedInitialHandTotal, boolean freezeOpponentRoundEnd) {
      Intrinsics.checkNotNullParameter(orchestratorState, "orchestratorState");
      Intrinsics.checkNotNullParameter(remainingCounts, "remainingCounts");
      Intrinsics.checkNotNullParameter(suitRemainingLedger, "suitRemainingLedger");
      Intrinsics.checkNotNullParameter(selfHandRemainingLedger, "selfHandRemainingLedger");
      Intrinsics.checkNotNullParameter(handCounts, "handCounts");
      Intrinsics.checkNotNullParameter(primaryCounts, "primaryCounts");
      Intrinsics.checkNotNullParameter(leftCounts, "leftCounts");
      Intrinsics.checkNotNullParameter(rightCounts, "rightCounts");
      Intrinsics.checkNotNullParameter(primaryHistory, "primaryHistory");
      Intrinsics.checkNotNullParameter(upperHistory, "upperHistory");
      Intrinsics.checkNotNullParameter(selfHistory, "selfHistory");
      Intrinsics.checkNotNullParameter(lowerHistory, "lowerHistory");
      // Every value comes from the arguments; copyWithDefaults is the path that keeps selected
      // fields of an existing snapshot.
      return new RoundSnapshot(orchestratorState, handInitialized, remainingCounts, suitRemainingLedger, selfHandRemainingLedger, handCounts, initialHandCounts, primaryCounts, leftCounts, rightCounts, primaryPlayedCards, upperPlayedCards, selfPlayedCards, lowerPlayedCards, primaryHistory, upperHistory, selfHistory, lowerHistory, pointDeductionNotice, overflowAwaitingRoundEnd, confirmedLandlordSide, selfIsLandlord, committedInitialHandTotal, freezeOpponentRoundEnd);
   }

   /**
    * Copies {@code snapshot}, keeping its own value for every field whose bit is set in {@code mask}.
    */
   public static RoundSnapshot copyWithDefaults(RoundSnapshot snapshot, CardRoundOrchestrator.OrchestratorState orchestratorState, boolean handInitialized, Map remainingCounts, SuitRemainingLedger suitRemainingLedger, SuitRemainingLedger selfHandRemainingLedger, Map handCounts, Map initialHandCounts, Map primaryCounts, Map leftCounts, Map rightCounts, int primaryPlayedCards, int upperPlayedCards, int selfPlayedCards, int lowerPlayedCards, List primaryHistory, List upperHistory, List selfHistory, List lowerHistory, String pointDeductionNotice, boolean overflowAwaitingRoundEnd, String confirmedLandlordSide, boolean selfIsLandlord, int committedInitialHandTotal, boolean freezeOpponentRoundEnd, int mask, Object marker) {
      // Bit i of mask (counting from zero) matches constructor parameter i+1, from 1 for
      // orchestratorState up to 8388608 for freezeOpponentRoundEnd. For example, mask 1028 (4 plus
      // 1024) keeps this snapshot's remainingCounts and primaryPlayedCards and takes every other
      // field from the arguments. Bits above 8388608 have no effect.
      if ((mask & 1) != 0) {
         orchestratorState = snapshot.orchestratorState;
      }

      if ((mask & 2) != 0) {
         handInitialized = snapshot.handInitialized;
      }

      if ((mask & 4) != 0) {
         remainingCounts = snapshot.remainingCounts;
      }

      if ((mask & 8) != 0) {
         suitRemainingLedger = snapshot.suitRemainingLedger;
      }

      if ((mask & 16) != 0) {
         selfHandRemainingLedger = snapshot.selfHandRemainingLedger;
      }

      if ((mask & 32) != 0) {
         handCounts = snapshot.handCounts;
      }

      if ((mask & 64) != 0) {
         initialHandCounts = snapshot.initialHandCounts;
      }

      if ((mask & 128) != 0) {
         primaryCounts = snapshot.primaryCounts;
      }

      if ((mask & 256) != 0) {
         leftCounts = snapshot.leftCounts;
      }

      if ((mask & 512) != 0) {
         rightCounts = snapshot.rightCounts;
      }

      if ((mask & 1024) != 0) {
         primaryPlayedCards = snapshot.primaryPlayedCards;
      }

      if ((mask & 2048) != 0) {
         upperPlayedCards = snapshot.upperPlayedCards;
      }

      if ((mask & 4096) != 0) {
         selfPlayedCards = snapshot.selfPlayedCards;
      }

      if ((mask & 8192) != 0) {
         lowerPlayedCards = snapshot.lowerPlayedCards;
      }

      if ((mask & 16384) != 0) {
         primaryHistory = snapshot.primaryHistory;
      }

      if ((mask & 32768) != 0) {
         upperHistory = snapshot.upperHistory;
      }

      if ((mask & 65536) != 0) {
         selfHistory = snapshot.selfHistory;
      }

      if ((mask & 131072) != 0) {
         lowerHistory = snapshot.lowerHistory;
      }

      if ((mask & 262144) != 0) {
         pointDeductionNotice = snapshot.pointDeductionNotice;
      }

      if ((mask & 524288) != 0) {
         overflowAwaitingRoundEnd = snapshot.overflowAwaitingRoundEnd;
      }

      if ((mask & 1048576) != 0) {
         confirmedLandlordSide = snapshot.confirmedLandlordSide;
      }

      if ((mask & 2097152) != 0) {
         selfIsLandlord = snapshot.selfIsLandlord;
      }

      if ((mask & 4194304) != 0) {
         committedInitialHandTotal = snapshot.committedInitialHandTotal;
      }

      if ((mask & 8388608) != 0) {
         freezeOpponentRoundEnd = snapshot.freezeOpponentRoundEnd;
      }

      // The result goes through copy, so a null passed for a non-null field whose bit is clear
      // still fails that field's check.
      return snapshot.copy(orchestratorState, handInitialized, remainingCounts, suitRemainingLedger, selfHandRemainingLedger, handCounts, initialHandCounts, primaryCounts, leftCounts, rightCounts, primaryPlayedCards, upperPlayedCards, selfPlayedCards, lowerPlayedCards, primaryHistory, upperHistory, selfHistory, lowerHistory, pointDeductionNotice, overflowAwaitingRoundEnd, confirmedLandlordSide, selfIsLandlord, committedInitialHandTotal, freezeOpponentRoundEnd);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The identity check returns early for the same object; the instanceof test also rejects
      // null.
      if (this == other) {
         return true;
      } else if (!(other instanceof RoundSnapshot)) {
         return false;
      } else {
         // Fields are compared in constructor order and the first mismatch returns false;
         // reference fields use Intrinsics.areEqual, which treats two nulls as equal.
         RoundSnapshot snapshot = (RoundSnapshot)other;
         // orchestratorState is compared by reference, not through Intrinsics.g like the other reference
         // fields.
         if (this.orchestratorState != snapshot.orchestratorState) {
            return false;
         } else if (this.handInitialized != snapshot.handInitialized) {
            return false;
         } else if (!Intrinsics.areEqual(this.remainingCounts, snapshot.remainingCounts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suitRemainingLedger, snapshot.suitRemainingLedger)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selfHandRemainingLedger, snapshot.selfHandRemainingLedger)) {
            return false;
         } else if (!Intrinsics.areEqual(this.handCounts, snapshot.handCounts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.initialHandCounts, snapshot.initialHandCounts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryCounts, snapshot.primaryCounts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leftCounts, snapshot.leftCounts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rightCounts, snapshot.rightCounts)) {
            return false;
         } else if (this.primaryPlayedCards != snapshot.primaryPlayedCards) {
            return false;
         } else if (this.upperPlayedCards != snapshot.upperPlayedCards) {
            return false;
         } else if (this.selfPlayedCards != snapshot.selfPlayedCards) {
            return false;
         } else if (this.lowerPlayedCards != snapshot.lowerPlayedCards) {
            return false;
         } else if (!Intrinsics.areEqual(this.primaryHistory, snapshot.primaryHistory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.upperHistory, snapshot.upperHistory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selfHistory, snapshot.selfHistory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lowerHistory, snapshot.lowerHistory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pointDeductionNotice, snapshot.pointDeductionNotice)) {
            return false;
         } else if (this.overflowAwaitingRoundEnd != snapshot.overflowAwaitingRoundEnd) {
            return false;
         } else if (!Intrinsics.areEqual(this.confirmedLandlordSide, snapshot.confirmedLandlordSide)) {
            return false;
         } else if (this.selfIsLandlord != snapshot.selfIsLandlord) {
            return false;
         } else if (this.committedInitialHandTotal != snapshot.committedInitialHandTotal) {
            return false;
         } else {
            // Reached only when all 23 earlier fields match, so this last flag decides the result.
            return this.freezeOpponentRoundEnd == snapshot.freezeOpponentRoundEnd;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.orchestratorState.hashCode();
      result = (result * 31 + Boolean.hashCode(this.handInitialized)) * 31;
      result = (result + this.remainingCounts.hashCode()) * 31 + this.suitRemainingLedger.hashCode();
      result = (result * 31 + this.selfHandRemainingLedger.hashCode()) * 31 + this.handCounts.hashCode();
      Map initialCounts = this.initialHandCounts;
      // A null initialHandCounts contributes 0, the same as any map whose hashCode is 0.
      result = (result * 31 + (initialCounts == null ? 0 : initialCounts.hashCode())) * 31;
      result = (result + this.primaryCounts.hashCode()) * 31 + this.leftCounts.hashCode();
      result = (result * 31 + this.rightCounts.hashCode()) * 31 + Integer.hashCode(this.primaryPlayedCards);
      result = (result * 31 + Integer.hashCode(this.upperPlayedCards)) * 31 + Integer.hashCode(this.selfPlayedCards);
      result = (result * 31 + Integer.hashCode(this.lowerPlayedCards)) * 31;
      result = (result + this.primaryHistory.hashCode()) * 31 + this.upperHistory.hashCode();
      result = (result * 31 + this.selfHistory.hashCode()) * 31 + this.lowerHistory.hashCode();
      // Nullable strings contribute 0 when null, so a null notice and one whose hashCode is 0 add
      // the same amount.
      result = result * 31 + (this.pointDeductionNotice == null ? 0 : this.pointDeductionNotice.hashCode());
      result = (result * 31 + Boolean.hashCode(this.overflowAwaitingRoundEnd)) * 31;
      String landlordSide = this.confirmedLandlordSide;
      result = (result + (landlordSide == null ? 0 : landlordSide.hashCode())) * 31;
      result = (result + Boolean.hashCode(this.selfIsLandlord)) * 31;
      result = (result + Integer.hashCode(this.committedInitialHandTotal)) * 31;
      return result + Boolean.hashCode(this.freezeOpponentRoundEnd);
   }

   @Override
   public @NotNull String toString() {
      // Fields are read into locals and joined in constructor order; null fields print as "null",
      // and maps, lists and ledgers print through their own toString.
      CardRoundOrchestrator.OrchestratorState orchestratorState = this.orchestratorState;
      boolean handInitialized = this.handInitialized;
      Map remainingCounts = this.remainingCounts;
      SuitRemainingLedger suitRemainingLedger = this.suitRemainingLedger;
      SuitRemainingLedger selfHandRemainingLedger = this.selfHandRemainingLedger;
      Map handCounts = this.handCounts;
      Map initialHandCounts = this.initialHandCounts;
      Map primaryCounts = this.primaryCounts;
      Map leftCounts = this.leftCounts;
      Map rightCounts = this.rightCounts;
      int primaryPlayedCards = this.primaryPlayedCards;
      int upperPlayedCards = this.upperPlayedCards;
      int selfPlayedCards = this.selfPlayedCards;
      int lowerPlayedCards = this.lowerPlayedCards;
      List primaryHistory = this.primaryHistory;
      List upperHistory = this.upperHistory;
      List selfHistory = this.selfHistory;
      List lowerHistory = this.lowerHistory;
      String pointDeductionNotice = this.pointDeductionNotice;
      boolean overflowAwaitingRoundEnd = this.overflowAwaitingRoundEnd;
      String confirmedLandlordSide = this.confirmedLandlordSide;
      boolean selfIsLandlord = this.selfIsLandlord;
      int committedInitialHandTotal = this.committedInitialHandTotal;
      boolean freezeOpponentRoundEnd = this.freezeOpponentRoundEnd;
      return "RoundSnapshot(orchestratorState=" + orchestratorState + ", handInitialized=" + handInitialized + ", remainingCounts=" + remainingCounts + ", suitRemainingLedger=" + suitRemainingLedger + ", selfHandRemainingLedger=" + selfHandRemainingLedger + ", handCounts=" + handCounts + ", initialHandCounts=" + initialHandCounts + ", primaryCounts=" + primaryCounts + ", leftCounts=" + leftCounts + ", rightCounts=" + rightCounts + ", primaryPlayedCards=" + primaryPlayedCards + ", upperPlayedCards=" + upperPlayedCards + ", selfPlayedCards=" + selfPlayedCards + ", lowerPlayedCards=" + lowerPlayedCards + ", primaryHistory=" + primaryHistory + ", upperHistory=" + upperHistory + ", selfHistory=" + selfHistory + ", lowerHistory=" + lowerHistory + ", pointDeductionNotice=" + pointDeductionNotice + ", overflowAwaitingRoundEnd=" + overflowAwaitingRoundEnd + ", confirmedLandlordSide=" + confirmedLandlordSide + ", selfIsLandlord=" + selfIsLandlord + ", committedInitialHandTotal=" + committedInitialHandTotal + ", freezeOpponentRoundEnd=" + freezeOpponentRoundEnd + ")";
   }

   // Accessors under the names their callers use.
   public final boolean isHandInitialized() {
      // These is-prefixed booleans return the same flags as the matching get methods.
      return getHandInitialized();
   }

   public final boolean isSelfIsLandlord() {
      return getSelfIsLandlord();
   }

   public final boolean isFreezeOpponentRoundEnd() {
      return getFreezeOpponentRoundEnd();
   }

   // The overlay reads the remaining counts per rank and the seats by lane, in RenderModel's order
   // primary, upper, self, lower: left is the primary seat, right the upper seat, bottom the lower
   // seat (CaptureOverlayController draws them as primary, left, self, right).
   public final @NotNull Map<String, Integer> getRankCounts() {
      // Returns the very same map as getRemainingCounts and component3, not a copy.
      return getRemainingCounts();
   }

   public final @NotNull List<String> getLeftHistory() {
      // Each lane history returns the stored seat list itself, so it compares equal to the
      // matching get method's result.
      return getPrimaryHistory();
   }

   public final @NotNull List<String> getRightHistory() {
      return getUpperHistory();
   }

   public final @NotNull List<String> getBottomHistory() {
      return getLowerHistory();
   }

   /**
    * Null whenever the snapshot carries no point-deduction notice.
    */
   public final @Nullable String getHintText() {
      return getPointDeductionNotice();
   }

   // Lane sizes go to OverlayLayoutCalculator.computeLayout: the hand must be initialised before
   // any lane shows, the own committed hand total overrides the self lane, and the landlord (self,
   // or the side named) starts from the role hand size; the played counts are subtracted per lane.
   public final boolean isSelfVisual() {
      return this.handInitialized;
   }

   public final int getLeftCardCount() {
      return this.committedInitialHandTotal;
   }

   public final boolean getRightCardCount() {
      return this.selfIsLandlord;
   }

   public final @Nullable String getBottomCardCount() {
      return this.confirmedLandlordSide;
   }

   /**
    * The play counts map primary to left, upper to right and lower to bottom, and getEllaVioCount
    * returns the self seat's played cards.
    */
   public final int getLeftPlayCount() {
      return this.primaryPlayedCards;
   }

   public final int getRightPlayCount() {
      return this.upperPlayedCards;
   }

   public final int getEllaVioCount() {
      return this.selfPlayedCards;
   }

   public final int getBottomPlayCount() {
      return this.lowerPlayedCards;
   }
}
