/*
 * Records and reads each opponent side's latest play in one shared RoundTrackingState, and moves
 * tile counts into and out of that state's full-deck count map. Side-keyed methods recognize only
 * the strings "primary", "left" and "right"; "left" and "right" feed the upper-seat and lower-seat
 * played-card counters and histories. For any other side, commitPlay throws, the readers return
 * null or a fallback, and the setters do nothing. commitPlay writes both a side's detected counts
 * and its play baseline. setSideFullCounts and setSideBaseline each write only one of the two,
 * after padding the counts to the deck's key set through withAllTileKeys. drawFromPool takes
 * counts out of the deck map, and reduceSidePool and addToPool put counts into it.
 */
package app.round;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

@SourceDebugExtension("SMAP\nOpponentPlayCommitter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OpponentPlayCommitter.kt\ncom/samplevendor/card_watch/capture/round/OpponentPlayCommitter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,182:1\n1563#2:183\n1634#2,3:184\n1563#2:187\n1634#2,3:188\n1285#2,2:191\n1299#2,4:193\n*S KotlinDebug\n*F\n+ 1 OpponentPlayCommitter.kt\ncom/samplevendor/card_watch/capture/round/OpponentPlayCommitter\n*L\n43#1:183\n43#1:184,3\n132#1:187\n132#1:188,3\n177#1:191,2\n177#1:193,4\n*E\n")
public final class OpponentPlayCommitter {
   /**
    * The single RoundTrackingState every method reads and mutates; it is held by reference, so
    * changes made here are seen by any other holder of the same object.
    */
   @NotNull
   public final RoundTrackingState state;

   public OpponentPlayCommitter(@NotNull RoundTrackingState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      this.state = state;
   }

   /**
    * Copies counts into a fresh mutable map before touching state, so later edits to the caller's
    * map do not reach the stored play. The same countsMutable instance goes to the detected setter
    * and to the result. The play-counts setter gets its own toMutableMap copy, so those two stored
    * maps are separate objects.
    */
   @NotNull
   public final OpponentPlayCommitResult commitPlay(@NotNull String side, @NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards, long playedAtMs, boolean countAsPlayed) {
      Intrinsics.checkNotNullParameter(side, "side");
      Intrinsics.checkNotNullParameter(counts, "counts");
      Intrinsics.checkNotNullParameter(cards, "cards");
      Map<String, Integer> countsMutable = MapsKt.toMutableMap(counts);
      // Keep independent copies of the played cards.
      ArrayList<CardIdentity> cardsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
      Iterator<CardIdentity> iterator = cards.iterator();

      while(iterator.hasNext()) {
         cardsCopy.add(CardIdentity.copy$default(iterator.next(), null, null, null, null, false, 31, null));
      }

      // The hash switch only narrows the choice: each case still checks equals, and a string with
      // a matching hash but different text reaches the same IllegalStateException as the default
      // branch. Nothing is written to state before a side matches, so a rejected side leaves the
      // state untouched.
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            this.state.setLastPrimaryDetected(countsMutable);
            this.state.setLastPrimaryPlayCounts(MapsKt.toMutableMap(countsMutable));
            this.state.setLastPrimaryPlayCards(cardsCopy);
            this.state.setLastPrimaryPlayAtMs(playedAtMs);
            // When countAsPlayed is true, the side's played-card count grows by the total of the
            // played counts. When it is false, the counter keeps its value.
            if (countAsPlayed) {
               RoundTrackingState trackingState = this.state;
               // Example: with the primary counter at 4 and a total of 3 for the played counts,
               // the counter becomes 7.
               trackingState.setPrimarySeatPlayedCards(trackingState.getPrimarySeatPlayedCards() + CardCountMathKt.totalCount(countsMutable));
            }
            break;
         }
         throw new IllegalStateException(("Unsupported opponent side: " + side).toString());
      case 3317767:
         if (side.equals("left")) {
            this.state.setLastLeftDetected(countsMutable);
            this.state.setLastLeftPlayCounts(MapsKt.toMutableMap(countsMutable));
            this.state.setLastLeftPlayCards(cardsCopy);
            this.state.setLastLeftPlayAtMs(playedAtMs);
            if (countAsPlayed) {
               RoundTrackingState trackingState = this.state;
               trackingState.setUpperSeatPlayedCards(trackingState.getUpperSeatPlayedCards() + CardCountMathKt.totalCount(countsMutable));
            }
            break;
         }
         throw new IllegalStateException(("Unsupported opponent side: " + side).toString());
      case 108511772:
         if (side.equals("right")) {
            this.state.setLastRightDetected(countsMutable);
            this.state.setLastRightPlayCounts(MapsKt.toMutableMap(countsMutable));
            this.state.setLastRightPlayCards(cardsCopy);
            this.state.setLastRightPlayAtMs(playedAtMs);
            if (countAsPlayed) {
               RoundTrackingState trackingState = this.state;
               trackingState.setLowerSeatPlayedCards(trackingState.getLowerSeatPlayedCards() + CardCountMathKt.totalCount(countsMutable));
            }
            break;
         }
         throw new IllegalStateException(("Unsupported opponent side: " + side).toString());
      default:
         throw new IllegalStateException(("Unsupported opponent side: " + side).toString());
      }

      // This runs only after a known side was written, so the opponent-has-played flag and superset repair baseline side
      // never name a rejected side.
      this.state.setOpponentHasPlayed(true);
      this.state.setOpponentSupersetRepairBaselineSide(side);
      // The reported total is computed from countsMutable again, so it equals the amount added to
      // the played-card counter when countAsPlayed is true, and it is still reported when
      // countAsPlayed is false.
      return new OpponentPlayCommitResult(side, countsMutable, playedAtMs, CardCountMathKt.totalCount(countsMutable));
   }

   /**
    * These readers return null for an unknown side. getSideLastPlayAtMs and getSidePlayCards return fallback
    * values instead.
    */
   @Nullable
   public final Map<String, Integer> getSideCountsMap(@NotNull String side) {
      Intrinsics.checkNotNullParameter(side, "side");
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            return this.state.getLastPrimaryDetected();
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            return this.state.getLastLeftDetected();
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            return this.state.getLastRightDetected();
         }
      }

      return null;
   }

   /**
    * Play histories are only read in this class; no method here writes them.
    */
   @Nullable
   public final List<String> getSidePlayHistory(@NotNull String side) {
      Intrinsics.checkNotNullParameter(side, "side");
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            return this.state.getPrimarySeatPlayHistory();
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            return this.state.getUpperSeatPlayHistory();
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            return this.state.getLowerSeatPlayHistory();
         }
      }

      return null;
   }

   /**
    * The 0 returned for an unknown side cannot be told apart from a recognized side whose stored
    * time is 0, so a caller needing that distinction must validate the side first.
    */
   public final long getSideLastPlayAtMs(@NotNull String side) {
      Intrinsics.checkNotNullParameter(side, "side");
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            return this.state.getLastPrimaryPlayAtMs();
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            return this.state.getLastLeftPlayAtMs();
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            return this.state.getLastRightPlayAtMs();
         }
      }

      return 0L;
   }

   /**
    * An unknown side gets CollectionsKt.emptyList() rather than null.
    */
   @NotNull
   public final List<CardIdentity> getSidePlayCards(@NotNull String side) {
      Intrinsics.checkNotNullParameter(side, "side");
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            return this.state.getLastPrimaryPlayCards();
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            return this.state.getLastLeftPlayCards();
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            return this.state.getLastRightPlayCards();
         }
      }

      return CollectionsKt.emptyList();
   }

   /**
    * Reads the second count map, the one commitPlay fills with its own copy and setSideBaseline
    * replaces, as opposed to the detected map that getSideCountsMap returns.
    */
   @Nullable
   public final Map<String, Integer> getSidePlayCounts(@NotNull String side) {
      Intrinsics.checkNotNullParameter(side, "side");
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            return this.state.getLastPrimaryPlayCounts();
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            return this.state.getLastLeftPlayCounts();
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            return this.state.getLastRightPlayCounts();
         }
      }

      return null;
   }

   /** Returns a map with every tile key of the full deck, taking non-negative counts from the given map. */
   public final Map<String, Integer> withAllTileKeys(Map<String, Integer> counts) {
      // The output's keys and their order come from the full deck map alone. Keys present only in
      // counts are dropped, deck keys absent from counts become 0, and negative counts are raised
      // to 0. Example: deck keys a, b, c with counts {a=2, b=-1, z=4} give {a=2, b=0, c=0}.
      Iterable<String> keys = this.state.getFullDeckCounts().keySet();
      // The capacity is sized from the deck key count with 16 as the floor, so the map does not
      // need to grow while it is filled.
      Map<String, Integer> result = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10)), 16));

      for(String key : keys) {
         Integer count = counts.get(key);
         result.put(key, RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0));
      }

      return result;
   }

   /**
    * Boxes the counter so that null can mark an unknown side; a recognized side always yields a
    * non-null value.
    */
   @Nullable
   public final Integer getSidePlayedCards(@NotNull String side) {
      Intrinsics.checkNotNullParameter(side, "side");
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            return this.state.getPrimarySeatPlayedCards();
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            return this.state.getUpperSeatPlayedCards();
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            return this.state.getLowerSeatPlayedCards();
         }
      }

      return null;
   }

   /**
    * Increases deck counts. Each positive count is added to the matching full-deck entry, and a
    * missing entry is treated as 0 and then created. Zero and negative counts are skipped.
    * Example: deck {a=1} with counts {a=2, b=3, c=0} becomes {a=3, b=3}.
    */
   public final void reduceSidePool(@NotNull Map<String, Integer> counts) {
      Intrinsics.checkNotNullParameter(counts, "counts");
      for(Map.Entry<String, Integer> entry : counts.entrySet()) {
         String key = entry.getKey();
         int count = ((Number)entry.getValue()).intValue();
         if (count > 0) {
            Map<String, Integer> fullDeckCounts = this.state.getFullDeckCounts();
            Integer current = this.state.getFullDeckCounts().get(key);
            fullDeckCounts.put(key, (current != null ? current.intValue() : 0) + count);
         }
      }

   }

   /**
    * Pads counts to the deck's keys before the side is checked, then replaces only the detected
    * map. An unrecognized side is ignored without error, whereas commitPlay throws.
    */
   public final void setSideFullCounts(@NotNull String side, @NotNull Map<String, Integer> counts) {
      Intrinsics.checkNotNullParameter(side, "side");
      Intrinsics.checkNotNullParameter(counts, "counts");
      Map<String, Integer> fullCounts = MapsKt.toMutableMap(this.withAllTileKeys(counts));
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            this.state.setLastPrimaryDetected(fullCounts);
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            this.state.setLastLeftDetected(fullCounts);
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            this.state.setLastRightDetected(fullCounts);
         }
      }

   }

   /**
    * Sets the side's second count map, pile and time. The first count map and the played-card count
    * are left alone, and unknown sides are ignored.
    */
   public final void setSideBaseline(@NotNull String side, @NotNull Map<String, Integer> counts, long playedAtMs, @NotNull List<CardIdentity> cards) {
      Intrinsics.checkNotNullParameter(side, "side");
      Intrinsics.checkNotNullParameter(counts, "counts");
      Intrinsics.checkNotNullParameter(cards, "cards");
      // Unlike commitPlay, the stored play counts here are padded to every deck key and clamped at
      // 0 by withAllTileKeys, so they can hold more keys than the counts passed in.
      Map<String, Integer> fullCounts = MapsKt.toMutableMap(this.withAllTileKeys(counts));
      ArrayList<CardIdentity> cardsCopy = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
      Iterator<CardIdentity> iterator = cards.iterator();

      while(iterator.hasNext()) {
         cardsCopy.add(CardIdentity.copy$default(iterator.next(), null, null, null, null, false, 31, null));
      }

      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            this.state.setLastPrimaryPlayCounts(fullCounts);
            this.state.setLastPrimaryPlayCards(cardsCopy);
            this.state.setLastPrimaryPlayAtMs(playedAtMs);
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            this.state.setLastLeftPlayCounts(fullCounts);
            this.state.setLastLeftPlayCards(cardsCopy);
            this.state.setLastLeftPlayAtMs(playedAtMs);
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            this.state.setLastRightPlayCounts(fullCounts);
            this.state.setLastRightPlayCards(cardsCopy);
            this.state.setLastRightPlayAtMs(playedAtMs);
         }
      }

   }

   /**
    * This overwrites the played-card count that commitPlay adds to when countAsPlayed is true.
    */
   public final void setSidePlayedCards(@NotNull String side, int value) {
      Intrinsics.checkNotNullParameter(side, "side");
      // The value is stored without clamping, and an unrecognized side changes nothing.
      switch(side.hashCode()) {
      case -314765822:
         if (side.equals("primary")) {
            this.state.setPrimarySeatPlayedCards(value);
         }
         break;
      case 3317767:
         if (side.equals("left")) {
            this.state.setUpperSeatPlayedCards(value);
         }
         break;
      case 108511772:
         if (side.equals("right")) {
            this.state.setLowerSeatPlayedCards(value);
         }
      }

   }

   /** Takes the requested counts out of the full deck, as far as available, and returns what was taken. */
   @NotNull
   public final Map<String, Integer> drawFromPool(@NotNull Map<String, Integer> counts) {
      Intrinsics.checkNotNullParameter(counts, "counts");
      Map<String, Integer> refill = new LinkedHashMap<>();

      for(Map.Entry<String, Integer> entry : counts.entrySet()) {
         String key = entry.getKey();
         int reqCount = ((Number)entry.getValue()).intValue();
         // Zero and negative requests are skipped entirely: they neither appear in the result nor
         // touch the deck.
         if (reqCount > 0) {
            Integer available = this.state.getFullDeckCounts().get(key);
            int target;
            if (available != null) {
               target = available;
            } else {
               target = 0;
            }

            // remaining is the deck count after the draw, floored at 0. needed is what actually
            // left the deck, which is the smaller of request and stock when the stock is
            // non-negative. Example: stock a=3 with request a=5 gives remaining 0 and needed 3. A
            // key with no stock gives needed 0 and is left out of the result.
            int remaining = RangesKt.coerceAtLeast(target - reqCount, 0);
            int needed = target - remaining;
            if (needed > 0) {
               refill.put(key, needed);
            }

            // This write runs even when nothing was drawn, so a requested key missing from the
            // deck is added with 0, and a negative stock is reset to 0.
            this.state.getFullDeckCounts().put(key, remaining);
         }
      }

      return refill;
   }

   /** Same as reduceSidePool: puts the counts back into the full deck. */
   public final void addToPool(@NotNull Map<String, Integer> counts) {
      Intrinsics.checkNotNullParameter(counts, "counts");
      reduceSidePool(counts);
   }
}
