package capture.pipeline;

import app.geometry.RecognizerDebugTrace;

import app.round.CardCountMathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.ranges.RangesKt;

@SourceDebugExtension({"SMAP\nOrderedSuitResetFallbackPolicy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OrderedSuitResetFallbackPolicy.kt\ncom/exampledev/card_watch/capture/pipeline/OrderedSuitResetFallbackPolicy\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,128:1\n1761#2,3:129\n188#3,3:132\n*S KotlinDebug\n*F\n+ 1 OrderedSuitResetFallbackPolicy.kt\ncom/exampledev/card_watch/capture/pipeline/OrderedSuitResetFallbackPolicy\n*L\n23#1:129,3\n31#1:132,3\n*E\n"})
public final class OrderedSuitResetFallbackPolicy {
   @NotNull
   public static final OrderedSuitResetFallbackPolicy INSTANCE = new OrderedSuitResetFallbackPolicy();
   @NotNull
   public static final Set<String> SUIT_NAMES;
   @NotNull
   public static final Set<String> JOKER_NAMES;

   static {
      SUIT_NAMES = SetsKt.setOf(new String[]{"spade", "heart", "club", "diamond"});
      JOKER_NAMES = SetsKt.setOf(new String[]{"joker", "big_joker", "little_joker"});
   }

   @Nullable
   public final List<String> resolveSequence(@NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace) {
      Intrinsics.checkNotNullParameter(counts, "counts");
      Iterator<Map.Entry<String, Integer>> entries = counts.entrySet().iterator();
      int total = 0;

      // Jokers are not part of the suit sequence
      while (entries.hasNext()) {
         Map.Entry<String, Integer> entry = entries.next();
         String name = entry.getKey();
         int count = ((Number) entry.getValue()).intValue();
         int contribution;
         if (JOKER_NAMES.contains(name)) {
            contribution = 0;
         } else {
            contribution = RangesKt.coerceAtLeast(count, 0);
         }

         total += contribution;
      }

      List<String> result = null;
      if (total <= 0 || trace == null) {
         return result;
      } else {
         List<String> sequence = trace.getOrderedSuitSequence();
         if (sequence.size() != total) {
            return result;
         } else {
            for (String suit : sequence) {
               if (!SUIT_NAMES.contains(suit)) {
                  return result;
               }
            }

            Integer exact = (Integer) trace.getSuitStateCountsAliasTwo().get("exact");
            // A missing "exact" entry counts as 0, which never equals the positive total here.
            if ((exact != null ? exact.intValue() : 0) != total) {
               return null;
            }

            result = CollectionsKt.toList(sequence);
            return result;
         }
      }
   }

   // Checks that current appears in order within baseline, with gaps allowed. [heart, club] in
   // [spade, heart, diamond, club] is true; [club, heart] is false. An empty current is always
   // true.
   public final boolean isSubsequence(@NotNull List<String> current, @NotNull List<String> baseline) {
      Intrinsics.checkNotNullParameter(current, "current");
      Intrinsics.checkNotNullParameter(baseline, "baseline");
      boolean result;
      if (current.size() > baseline.size()) {
         result = false;
      } else {
         Iterator<String> iterator = baseline.iterator();
         int matched = 0;

         while (iterator.hasNext()) {
            String name = iterator.next();
            if (matched < current.size() && Intrinsics.areEqual(current.get(matched), name)) {
               matched++;
            }
         }

         result = matched == current.size();
      }

      return result;
   }

   // The count grows only when previous counts exist, pass the CardCountMathKt.sameCounts check against the
   // current counts, and the sequences are equal. Any other case restarts at 1.
   public final int nextRepeatCount(@Nullable Map<String, Integer> previousCounts, @NotNull List<String> previousSequence, int previousRepeatCount, @NotNull Map<String, Integer> currentCounts, @NotNull List<String> currentSequence) {
      Intrinsics.checkNotNullParameter(previousSequence, "previousSequence");
      Intrinsics.checkNotNullParameter(currentCounts, "currentCounts");
      Intrinsics.checkNotNullParameter(currentSequence, "currentSequence");
      int repeatCount;
      if (previousCounts != null && CardCountMathKt.sameCounts(previousCounts, currentCounts) && Intrinsics.areEqual(previousSequence, currentSequence)) {
         repeatCount = RangesKt.coerceAtLeast(previousRepeatCount, 0) + 1;
      } else {
         repeatCount = 1;
      }

      return repeatCount;
   }

   // True when any name in current has a higher count than in baseline. Names missing from
   // baseline count as 0. {heart:3} vs {heart:2} is true, {heart:2} vs {} is true, and an empty
   // current is false.
   public final boolean hasIncreasedCount(@NotNull Map<String, Integer> current, @NotNull Map<String, Integer> baseline) {
      Intrinsics.checkNotNullParameter(current, "current");
      Intrinsics.checkNotNullParameter(baseline, "baseline");
      boolean result;
      if (current.isEmpty()) {
         result = false;
      } else {
         Iterator<Map.Entry<String, Integer>> iterator = current.entrySet().iterator();

         boolean increased;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            Map.Entry<String, Integer> entry = iterator.next();
            String name = entry.getKey();
            int count = ((Number) entry.getValue()).intValue();
            Integer baselineCount = baseline.get(name);
            int previous = 0;
            if (baselineCount != null) {
               previous = baselineCount.intValue();
            }

            increased = false;
            if (count > previous) {
               increased = true;
            }
         } while(!increased);

         result = true;
      }

      return result;
   }
}
