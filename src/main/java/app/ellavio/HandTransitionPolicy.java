/*
 * Checks card-count snapshots, each a map from label to count, against expected totals and derives
 * what was added or removed between them. The builders drop non-positive entries with
 * positiveCounts, take one snapshot from another with subtractCounts, and compare sums from
 * sumCounts with the totals the caller passes. They return null as soon as a sum or a subtraction
 * does not fit. The boolean checks tell when a pickup or the opening has reached a known state,
 * and expectedHandSize gives each side's target size. The resolve and alias methods forward
 * unchanged to these rules, results come back as OpeningTransition and PickupTransition values,
 * and the class keeps no state between calls.
 */
package app.ellavio;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nOneVsRestRolePolicy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OneVsRestRolePolicy.kt\ncom/example/card_watch/capture/OneVsRestRolePolicy\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 4 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,168:1\n1#2:169\n188#3,3:170\n504#4,7:173\n*S KotlinDebug\n*F\n+ 1 OneVsRestRolePolicy.kt\ncom/example/card_watch/capture/OneVsRestRolePolicy\n*L\n114#1:170,3\n164#1:173,7\n*E\n"})
public final class HandTransitionPolicy  {
   // The single shared instance; the class has no other fields, so every result depends only on
   // the arguments.
   @NotNull
   public static final HandTransitionPolicy INSTANCE = new HandTransitionPolicy();

   // Default-argument entry for buildPlayedCounts: when bit 4 of mask is set, the maxCounts
   // argument is replaced by null, so no limit check runs; the marker argument is not read.
   public static Map buildPlayedCounts$default(HandTransitionPolicy policy, Map playedCounts, int expectedTotal, Map maxCounts, int mask, Object marker) {
      return policy.buildPlayedCounts(playedCounts, expectedTotal, (mask & 4) != 0 ? null : maxCounts);
   }

   // All three must hold: some cards picked up, an expected count above the baseline, and the hand
   // exactly at the expected count. Example: hand 12, expected 12, baseline 10, pickup 2 gives
   // true; hand 11 or expected 10 gives false.
   public final boolean isPickupComplete(int handCount, int expectedCount, int baselineCount, int pickupCount) {
      boolean result;
      if ((pickupCount > 0) && (expectedCount > baselineCount) && (handCount == expectedCount)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   // Example: playedTotal 2, buriedCount 2, committedTotal equal to baseHandCount, selfHasRole
   // false, roleSide null and playedCount 0 gives true; a buriedCount of 0 gives false whatever
   // else holds.
   public final boolean isOpeningSettled(
      int playedTotal, int buriedCount, int committedTotal, int baseHandCount, boolean selfHasRole, @Nullable String roleSide, int playedCount
   ) {
      boolean result;
      // Every condition must hold: a positive buried count played exactly, the committed total at
      // the base hand count, and no role or play yet.
      if (buriedCount > 0 && playedTotal == buriedCount && committedTotal == baseHandCount && !selfHasRole && roleSide == null && playedCount == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   // Keeps only the entries with a positive count, in their original order.
   public final Map<String, Integer> positiveCounts(Map<String, Integer> counts) {
      Map<String, Integer> filtered = new LinkedHashMap<>();
      for (Map.Entry<String, Integer> entry : counts.entrySet()) {
         if (entry.getValue().intValue() > 0) {
            filtered.put(entry.getKey(), entry.getValue());
         }
      }

      // toMap fills the given new LinkedHashMap and returns it, so the result keeps the input's
      // order.
      return MapsKt.toMap(filtered, new LinkedHashMap<String, Integer>());
   }

   // Derives the buried cards as what the pickup hand held and the final hand no longer does.
   // Example: pickup {A:2, K:2, Q:1} with total 5, final {A:1, K:2} with total 3, and buriedTotal
   // 2 gives {A:1, Q:1}; a final hand holding a label the pickup lacks makes the subtraction fail
   // and returns null.
   @Nullable
   public final Map<String, Integer> buildBuriedCounts(@NotNull Map<String, Integer> pickupCounts,
         @NotNull Map<String, Integer> finalHandCounts, int pickupTotal, int finalHandTotal, int buriedTotal) {
      Intrinsics.checkNotNullParameter(pickupCounts, "pickupCounts");
      Intrinsics.checkNotNullParameter(finalHandCounts, "finalHandCounts");
      // Totals are compared with the raw maps before filtering, so zero entries do not matter
      // there, but a negative entry lowers the sum.
      if (sumCounts(pickupCounts) == pickupTotal && sumCounts(finalHandCounts) == finalHandTotal) {
         Map<String, Integer> buried = subtractCounts(positiveCounts(pickupCounts), positiveCounts(finalHandCounts));
         if (buried == null) {
            return null;
         }

         if (INSTANCE.sumCounts(buried) == buriedTotal) {
            return buried;
         }
      }

      return null;
   }

   // Accepts the played counts only when their positive entries sum to expectedTotal and, if
   // maxCounts is given, no label exceeds its positive limit; the filtered map is what comes back.
   // Example: played {A:2}, expectedTotal 2 and limits {A:1} gives null, while limits {A:2} gives
   // {A:2}.
   @Nullable
   public final Map<String, Integer> buildPlayedCounts(@NotNull Map<String, Integer> playedCounts, int expectedTotal, @Nullable Map<String, Integer> maxCounts) {
      Intrinsics.checkNotNullParameter(playedCounts, "playedCounts");
      // A total of zero or less rejects even an empty play.
      if (expectedTotal <= 0) {
         return null;
      }

      Map<String, Integer> played = positiveCounts(playedCounts);
      if (sumCounts(played) != expectedTotal) {
         return null;
      }

      if (maxCounts != null) {
         Map<String, Integer> limits = positiveCounts(maxCounts);
         if (limits != null) {
            if (played.isEmpty()) {
               return played;
            }

            // No played key may exceed its limit; a key missing from the limits allows none.
            for (Map.Entry<String, Integer> entry : played.entrySet()) {
               String key = entry.getKey();
               int count = entry.getValue().intValue();
               // A limit of zero or less was dropped by positiveCounts, so such a label also
               // allows none.
               Integer limit = limits.get(key);
               if (count > (limit != null ? limit.intValue() : 0)) {
                  return null;
               }
            }
         }
      }

      return played;
   }

   // Builds the opening result: the filtered final hand, a ledger increment over the baseline, no
   // known buried labels, and unknownBuriedCount passed through. The increment comes from the
   // pickup snapshot when one is given and its filtered sum equals pickupTotal, otherwise from the
   // final hand. Either way it must be a non-negative difference whose sum matches the difference
   // of the totals.
   @Nullable
   public final OpeningTransition buildOpeningTransition(@NotNull Map<String, Integer> baselineCounts, @Nullable Map<String, Integer> pickupCounts,
         @NotNull Map<String, Integer> finalHandCounts, int baselineTotal, int pickupTotal, int finalHandTotal, int unknownBuriedCount) {
      Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
      Intrinsics.checkNotNullParameter(finalHandCounts, "finalHandCounts");
      // Final and baseline totals are checked on the raw maps; pickupTotal is checked later, and
      // only against the filtered pickup.
      if (sumCounts(finalHandCounts) == finalHandTotal && sumCounts(baselineCounts) == baselineTotal) {
         Map<String, Integer> finalHand = positiveCounts(finalHandCounts);
         Map<String, Integer> baseline = positiveCounts(baselineCounts);
         Map<String, Integer> pickup;
         if (pickupCounts != null) {
            pickup = positiveCounts(pickupCounts);
         } else {
            pickup = null;
         }

         // A pickup snapshot of the expected size gives the ledger; otherwise it comes from the final hand.
         if (pickup != null && sumCounts(pickup) == pickupTotal) {
            Map<String, Integer> ledger = subtractCounts(pickup, baseline);
            if (ledger == null) {
               return null;
            }

            // A successful subtraction sums to the pickup sum minus the filtered baseline sum, so
            // this fails only when filtering changed the baseline's total, as with a negative
            // entry.
            if (sumCounts(ledger) != pickupTotal - baselineTotal) {
               return null;
            }

            // Both return paths leave buriedCounts empty; buried cards are only counted through
            // unknownBuriedCount.
            return new OpeningTransition(finalHand, ledger, MapsKt.emptyMap(), unknownBuriedCount);
         }

         // Example: baseline {A:1, K:1} with total 2 and final {A:2, K:1, Q:1} with total 4 gives
         // the increment {A:1, Q:1}, whose sum 2 equals 4 - 2. pickupTotal plays no part on this
         // path.
         Map<String, Integer> ledger = subtractCounts(finalHand, baseline);
         if (ledger == null) {
            return null;
         }

         if (sumCounts(ledger) != finalHandTotal - baselineTotal) {
            return null;
         }

         return new OpeningTransition(finalHand, ledger, MapsKt.emptyMap(), unknownBuriedCount);
      }

      return null;
   }

   // Same ledger rule as the opening, without a fallback: the pickup must contain the baseline.
   // Example: baseline {A:1} with total 1 and pickup {A:1, K:2} with total 3 gives pickup {A:1,
   // K:2} with increment {K:2}; a baseline label missing from the pickup gives null.
   @Nullable
   public final PickupTransition buildPickupTransition(@NotNull Map<String, Integer> baselineCounts, @NotNull Map<String, Integer> pickupCounts, int baselineTotal,
         int pickupTotal) {
      Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
      Intrinsics.checkNotNullParameter(pickupCounts, "pickupCounts");
      if (sumCounts(baselineCounts) == baselineTotal && sumCounts(pickupCounts) == pickupTotal) {
         Map<String, Integer> baseline = positiveCounts(baselineCounts);
         Map<String, Integer> pickup = positiveCounts(pickupCounts);
         Map<String, Integer> ledger = subtractCounts(pickup, baseline);
         if (ledger == null) {
            return null;
         }

         // As in the opening, this fails only when filtering changed the baseline's total.
         if (sumCounts(ledger) != pickupTotal - baselineTotal) {
            return null;
         }

         return new PickupTransition(pickup, ledger);
      }

      return null;
   }

   // For "self", a positive selfCount wins, then roleSize if self has the role, else baseSize. For
   // any other side, baseSize when self has the role.
   public final int expectedHandSize(@NotNull String side, int baseSize, int roleSize, int selfCount, boolean selfHasRole, @Nullable String roleSide) {
      Intrinsics.checkNotNullParameter(side, "side");
      // Example with baseSize 10 and roleSize 12: self with selfCount 13 gets 13, and self with
      // the role gets 12. When self lacks the role, any other side gets 12 while roleSide is null
      // or equals that side, and 10 once roleSide names a different side.
      if (Intrinsics.areEqual(side, "self")) {
         if (selfCount > 0) {
            return selfCount;
         }

         if (selfHasRole) {
            return roleSize;
         }
      } else if (!selfHasRole) {
         // An unknown role side counts as this side, so both other sides expect roleSize until
         // it is known.
         if (Intrinsics.areEqual(roleSide, side) || roleSide == null) {
            return roleSize;
         }

         return baseSize;
      }

      // Reached by self with selfCount 0 or less and no role, and by every other side when self
      // has the role.
      return baseSize;
   }

   // Returns null when the second map holds more of any key than the first.
   public final Map<String, Integer> subtractCounts(Map<String, Integer> minuend, Map<String, Integer> subtrahend) {
      // Walks the minuend's keys, then keys found only in the subtrahend, keeping positive
      // differences in that order; an absent key counts as 0. Example: {A:3, K:1} minus {A:1}
      // gives {A:2, K:1}, and {A:3, K:1} minus {Q:1} gives null.
      Set<String> keys = new LinkedHashSet<>();
      keys.addAll(minuend.keySet());
      keys.addAll(subtrahend.keySet());
      Map<String, Integer> result = new LinkedHashMap<>();
      for (String key : keys) {
         Integer have = minuend.get(key);
         int haveCount = have != null ? have.intValue() : 0;
         int takeCount = 0;
         Integer take = subtrahend.get(key);
         if (take != null) {
            takeCount = take;
         }

         int difference = haveCount - takeCount;
         if (difference < 0) {
            return null;
         }

         // Zero differences are left out, so equal inputs give an empty map, not null.
         if (difference > 0) {
            result.put(key, difference);
         }
      }

      return result;
   }

   // Adds all values, including zero and negative ones; an empty map gives 0, and a sum beyond the
   // int range wraps around.
   public final int sumCounts(Map<String, Integer> counts) {
      return CollectionsKt.sumOfInt(counts.values());
   }

   // The policy's rules under the names the commit flow calls them by.
   // The self play read as the buried cards: exactly buriedCount cards, none beyond the pickup.
   @Nullable
   public final Map<String, Integer> resolveBuriedFromEllaVio(@NotNull Map<String, Integer> playedCounts, int buriedCount, @Nullable Map<String, Integer> pickupCounts) {
      Intrinsics.checkNotNullParameter(playedCounts, "playedCounts");
      return buildPlayedCounts(playedCounts, buriedCount, pickupCounts);
   }

   @Nullable
   public final Map<String, Integer> resolveBuriedFromPickup(@NotNull Map<String, Integer> pickupCounts, @NotNull Map<String, Integer> finalHandCounts, int pickupTotal, int finalHandTotal, int buriedTotal) {
      Intrinsics.checkNotNullParameter(pickupCounts, "pickupCounts");
      Intrinsics.checkNotNullParameter(finalHandCounts, "finalHandCounts");
      return buildBuriedCounts(pickupCounts, finalHandCounts, pickupTotal, finalHandTotal, buriedTotal);
   }

   @Nullable
   public final PickupTransition resolvePickup(@NotNull Map<String, Integer> baselineCounts, @NotNull Map<String, Integer> pickupCounts, int baselineTotal, int pickupTotal) {
      Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
      Intrinsics.checkNotNullParameter(pickupCounts, "pickupCounts");
      return buildPickupTransition(baselineCounts, pickupCounts, baselineTotal, pickupTotal);
   }

   @Nullable
   public final OpeningTransition resolveOpening(@NotNull Map<String, Integer> baselineCounts, @Nullable Map<String, Integer> pickupCounts,
         @NotNull Map<String, Integer> finalHandCounts, int baselineTotal, int pickupTotal, int finalHandTotal, int unknownBuriedCount) {
      Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
      Intrinsics.checkNotNullParameter(finalHandCounts, "finalHandCounts");
      return buildOpeningTransition(baselineCounts, pickupCounts, finalHandCounts, baselineTotal, pickupTotal, finalHandTotal, unknownBuriedCount);
   }

   // The hand size a seat is expected to hold: base size, or role size for the seat with the role.
   public final int expectedHandSizeOf(@NotNull String side, int baseSize, int roleSize, int selfCount, boolean selfHasRole, @Nullable String roleSide) {
      Intrinsics.checkNotNullParameter(side, "side");
      return expectedHandSize(side, baseSize, roleSize, selfCount, selfHasRole, roleSide);
   }

   // An opponent's opening play can be the buried cards only while the opening is settled: the
   // play holds exactly the buried count, self still holds the base hand, no role and no play yet.
   public final boolean canResolveBuried(int playedTotal, int buriedCount, int committedTotal, int baseHandCount, boolean selfHasRole, @Nullable String roleSide, int totalPlayed) {
      return isOpeningSettled(playedTotal, buriedCount, committedTotal, baseHandCount, selfHasRole, roleSide, totalPlayed);
   }

   // A pickup hand complete at pickup size (above the role size, with buried cards) already
   // carried the buried cards into the debited increment.
   public final boolean isBuriedDebited(int handTotal, int pickupHandCount, int roleHandCount, int buriedCount) {
      // The arguments map in order onto isPickupComplete's hand count, expected count, baseline
      // and pickup count, so buriedCount must be positive and pickupHandCount above roleHandCount.
      return isPickupComplete(handTotal, pickupHandCount, roleHandCount, buriedCount);
   }

   // Result of the opening: the filtered final hand, the increment over the baseline, the known
   // buried labels and the number of buried cards whose labels are unknown. Equality and hashing
   // use all four fields, and the get aliases below return the same maps.
   public static final class OpeningTransition {
      @NotNull
      public final Map<String, Integer> finalHandCounts;
      @NotNull
      public final Map<String, Integer> ledgerIncrementCounts;
      @NotNull
      public final Map<String, Integer> buriedCounts;
      public final int unknownBuriedCount;

      public OpeningTransition(@NotNull Map<String, Integer> finalHandCounts, @NotNull Map<String, Integer> ledgerIncrementCounts, @NotNull Map<String, Integer> buriedCounts, int unknownBuriedCount) {
         super();
         Intrinsics.checkNotNullParameter(finalHandCounts, "finalHandCounts");
         Intrinsics.checkNotNullParameter(ledgerIncrementCounts, "ledgerIncrementCounts");
         Intrinsics.checkNotNullParameter(buriedCounts, "buriedCounts");
         this.finalHandCounts = finalHandCounts;
         this.ledgerIncrementCounts = ledgerIncrementCounts;
         this.buriedCounts = buriedCounts;
         this.unknownBuriedCount = unknownBuriedCount;
      }

      /**
       * Each set mask bit keeps the current field in place of the argument: 1 for the final hand,
       * 2 for the increment, 4 for buried and 8 for the unknown count; the marker is not read.
       */
      public static OpeningTransition copy$default(OpeningTransition transition, Map finalHandCounts, Map ledgerIncrementCounts, Map buriedCounts, int unknownBuriedCount, int mask, Object marker) {
         return transition.copy((mask & 1) != 0 ? transition.finalHandCounts : finalHandCounts, (mask & 2) != 0 ? transition.ledgerIncrementCounts : ledgerIncrementCounts,
               (mask & 4) != 0 ? transition.buriedCounts : buriedCounts, (mask & 8) != 0 ? transition.unknownBuriedCount : unknownBuriedCount);
      }

      @NotNull
      public final Map<String, Integer> component1() {
         return this.finalHandCounts;
      }

      @NotNull
      public final Map<String, Integer> component2() {
         return this.ledgerIncrementCounts;
      }

      @NotNull
      public final Map<String, Integer> component3() {
         return this.buriedCounts;
      }

      public final int component4() {
         return this.unknownBuriedCount;
      }

      @NotNull
      public final OpeningTransition copy(@NotNull Map<String, Integer> finalHandCounts, @NotNull Map<String, Integer> ledgerIncrementCounts,
            @NotNull Map<String, Integer> buriedCounts, int unknownBuriedCount) {
         Intrinsics.checkNotNullParameter(finalHandCounts, "finalHandCounts");
         Intrinsics.checkNotNullParameter(ledgerIncrementCounts, "ledgerIncrementCounts");
         Intrinsics.checkNotNullParameter(buriedCounts, "buriedCounts");
         return new OpeningTransition(finalHandCounts, ledgerIncrementCounts, buriedCounts, unknownBuriedCount);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof OpeningTransition)) {
            return false;
         } else {
            OpeningTransition transition = (OpeningTransition)other;
            if (!Intrinsics.areEqual(this.finalHandCounts, transition.finalHandCounts)) return false;
            if (!Intrinsics.areEqual(this.ledgerIncrementCounts, transition.ledgerIncrementCounts)) return false;
            if (!Intrinsics.areEqual(this.buriedCounts, transition.buriedCounts)) return false;
            return this.unknownBuriedCount == transition.unknownBuriedCount;
         }
      }

      @NotNull
      public final Map<String, Integer> getBuriedCounts() {
         return this.buriedCounts;
      }

      @NotNull
      public final Map<String, Integer> getFinalHandCounts() {
         return this.finalHandCounts;
      }

      @Override
      public int hashCode() {
         // Folds the four fields with factor 31, using the same fields as equals, so equal
         // transitions hash alike.
         return ((this.finalHandCounts.hashCode() * 31 + this.ledgerIncrementCounts.hashCode()) * 31 + this.buriedCounts.hashCode()) * 31 + Integer.hashCode(this.unknownBuriedCount);
      }

      @NotNull
      public final Map<String, Integer> getLedgerIncrementCounts() {
         return this.ledgerIncrementCounts;
      }

      public final int getUnknownBuriedCount() {
         return this.unknownBuriedCount;
      }

      // Under the names the commit flow reads.
      @NotNull
      public final Map<String, Integer> getFinalCounts() {
         return this.finalHandCounts;
      }

      @NotNull
      public final Map<String, Integer> getLedgerIncrement() {
         return this.ledgerIncrementCounts;
      }

      public final int getUnknownBuried() {
         return this.unknownBuriedCount;
      }

      @Override
      @NotNull
      public String toString() {
         return "OpeningTransition(finalHandCounts=" + this.finalHandCounts + ", ledgerIncrementCounts=" + this.ledgerIncrementCounts + ", buriedCounts=" + this.buriedCounts
               + ", unknownBuriedCount=" + this.unknownBuriedCount + ")";
      }
   }

   // Result of a pickup: the filtered pickup hand and its increment over the baseline, compared
   // and hashed by both maps.
   public static final class PickupTransition {
      @NotNull
      public final Map<String, Integer> pickupHandCounts;
      @NotNull
      public final Map<String, Integer> ledgerIncrementCounts;

      public PickupTransition(@NotNull Map<String, Integer> pickupHandCounts, @NotNull Map<String, Integer> ledgerIncrementCounts) {
         super();
         Intrinsics.checkNotNullParameter(pickupHandCounts, "pickupHandCounts");
         Intrinsics.checkNotNullParameter(ledgerIncrementCounts, "ledgerIncrementCounts");
         this.pickupHandCounts = pickupHandCounts;
         this.ledgerIncrementCounts = ledgerIncrementCounts;
      }

      /**
       * Mask bit 1 keeps the current pickup hand and bit 2 the current increment; the marker is
       * not read.
       */
      public static PickupTransition copy$default(PickupTransition transition, Map pickupHandCounts, Map ledgerIncrementCounts, int mask, Object marker) {
         return transition.copy((mask & 1) != 0 ? transition.pickupHandCounts : pickupHandCounts, (mask & 2) != 0 ? transition.ledgerIncrementCounts : ledgerIncrementCounts);
      }

      @NotNull
      public final Map<String, Integer> component1() {
         return this.pickupHandCounts;
      }

      @NotNull
      public final Map<String, Integer> component2() {
         return this.ledgerIncrementCounts;
      }

      @NotNull
      public final PickupTransition copy(@NotNull Map<String, Integer> pickupHandCounts,
            @NotNull Map<String, Integer> ledgerIncrementCounts) {
         Intrinsics.checkNotNullParameter(pickupHandCounts, "pickupHandCounts");
         Intrinsics.checkNotNullParameter(ledgerIncrementCounts, "ledgerIncrementCounts");
         return new PickupTransition(pickupHandCounts, ledgerIncrementCounts);
      }

      @NotNull
      public final Map<String, Integer> getLedgerIncrementCounts() {
         return this.ledgerIncrementCounts;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PickupTransition)) {
            return false;
         } else {
            PickupTransition transition = (PickupTransition)other;
            if (!Intrinsics.areEqual(this.pickupHandCounts, transition.pickupHandCounts)) return false;
            if (!Intrinsics.areEqual(this.ledgerIncrementCounts, transition.ledgerIncrementCounts)) return false;
            return true;
         }
      }

      @NotNull
      public final Map<String, Integer> getPickupHandCounts() {
         return this.pickupHandCounts;
      }

      // Under the names the commit flow reads.
      @NotNull
      public final Map<String, Integer> getPickupCounts() {
         return this.pickupHandCounts;
      }

      @NotNull
      public final Map<String, Integer> getIncrement() {
         return this.ledgerIncrementCounts;
      }

      @Override
      public int hashCode() {
         return this.pickupHandCounts.hashCode() * 31 + this.ledgerIncrementCounts.hashCode();
      }

      @Override
      @NotNull
      public String toString() {
         return "PickupTransition(pickupHandCounts=" + this.pickupHandCounts + ", ledgerIncrementCounts=" + this.ledgerIncrementCounts + ")";
      }
   }
}
