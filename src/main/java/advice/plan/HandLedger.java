/*
 * Works out per-rank card counts from maps of rank to count. positiveCounts reduces any map to its
 * entries above zero, and both other methods read their inputs only through it, so zero or
 * negative counts never affect a result. totalCardCount adds up a hand, a remaining map and a list
 * of play maps. resolve subtracts the summed plays from an initial hand rank by rank and returns
 * the figures in a Resolution, whose isResolved says whether they are consistent. The object keeps
 * no state, so the shared INSTANCE can serve every caller.
 */
package advice.plan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

@SourceDebugExtension("SMAP\nDoudizhuAiHandLedger.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoudizhuAiHandLedger.kt\ncom/sampledev/card_watch/capture/ai/DoudizhuAiHandLedger\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,70:1\n1#2:71\n504#3,7:72\n463#3:79\n413#3:80\n1252#4,4:81\n*S KotlinDebug\n*F\n+ 1 DoudizhuAiHandLedger.kt\ncom/sampledev/card_watch/capture/ai/DoudizhuAiHandLedger\n*L\n66#1:72,7\n67#1:79\n67#1:80\n67#1:81,4\n*E\n")
public final class HandLedger {
    /**
     * Shared instance; the class has no fields, so calls made through it never affect one another.
     */
    @NotNull
    public static final HandLedger INSTANCE = new HandLedger();

    /**
     * Counts every card across the hand, the remaining map and each observed play map, taking only
     * positive entries. Example: hand {A:2, K:-1} gives 2, remaining {Q:3} gives 3, and plays
     * [{A:1}, {}] give 1, so the result is 6.
     */
    public final int totalCardCount(@NotNull Map<String, Integer> handCounts, @NotNull Map<String, Integer> remainingCounts, @NotNull List<? extends Map<String, Integer>> observedPlayCounts) {
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(remainingCounts, "remainingCounts");
        Intrinsics.checkNotNullParameter(observedPlayCounts, "observedPlayCounts");
        int observedTotal = 0;
        // Hand and remaining are each filtered and summed once, outside the loop over plays.
        int ownTotal = CollectionsKt.sumOfInt(positiveCounts(handCounts).values()) + CollectionsKt.sumOfInt(positiveCounts(remainingCounts).values());
        Iterator<? extends Map<String, Integer>> it = observedPlayCounts.iterator();
        while (true) {
            // The loop adds one play map per pass, and it returns at the top of the next pass once
            // the iterator is empty. An empty play list therefore returns ownTotal unchanged.
            int sum = observedTotal;
            if (!it.hasNext()) {
                return ownTotal + sum;
            }
            HandLedger instance = INSTANCE;
            Map<String, Integer> next = it.next();
            observedTotal = sum + CollectionsKt.sumOfInt(instance.positiveCounts(next).values());
        }
    }

    // Keeps only the ranks with a positive count.
    public final Map<String, Integer> positiveCounts(Map<String, Integer> counts) {
        // The first pass keeps only entries whose value is above zero, in the input map's
        // iteration order. A LinkedHashMap is used so the rebuilt map keeps that order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue().intValue() > 0) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable<Map.Entry<String, Integer>> entrySet = linkedHashMap.entrySet();
        // The second pass copies the filtered entries into a map sized for their count. Every
        // value here is already positive, so coerceAtLeast(…, 0) leaves it as it is.
        LinkedHashMap<String, Integer> linkedHashMap2 = new LinkedHashMap<String, Integer>(MapsKt.mapCapacity(linkedHashMap.size()));
        Iterator<Map.Entry<String, Integer>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry2 = (Map.Entry) it.next();
            linkedHashMap2.put(entry2.getKey(), Integer.valueOf(RangesKt.coerceAtLeast(entry2.getValue().intValue(), 0)));
        }
        return linkedHashMap2;
    }

    @NotNull
    public final Resolution resolve(@NotNull Map<String, Integer> initialHandCounts, @NotNull List<? extends Map<String, Integer>> ellaVioCounts) {
        Intrinsics.checkNotNullParameter(initialHandCounts, "initialHandCounts");
        Intrinsics.checkNotNullParameter(ellaVioCounts, "ellaVioCounts");
        Map<String, Integer> positiveCounts = positiveCounts(initialHandCounts);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Plays are summed per rank across every map, so a rank that appears in several plays adds
        // up.
        for (Map<String, Integer> map : ellaVioCounts) {
            for (Map.Entry<String, Integer> entry : INSTANCE.positiveCounts(map).entrySet()) {
                Integer played = (Integer) linkedHashMap.get(entry.getKey());
                linkedHashMap.put(entry.getKey(), Integer.valueOf((played != null ? played.intValue() : 0) + entry.getValue().intValue()));
            }
        }
        // The key set is the union of held and played ranks: initial ranks come first, then ranks
        // seen only in plays. A rank played but never held still gets an entry.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(positiveCounts.keySet());
        linkedHashSet.addAll(linkedHashMap.keySet());
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        for (String str : linkedHashSet) {
            Integer initial = positiveCounts.get(str);
            int intValue = initial != null ? initial.intValue() : 0;
            Integer played = (Integer) linkedHashMap.get(str);
            int intValue2 = played != null ? played.intValue() : 0;
            // A rank is excess only when played strictly more often than held; playing exactly as
            // many is allowed.
            if (intValue2 > intValue) {
                arrayList.add(str);
            }
            // Each count is clamped at zero, so an excess rank shows 0 rather than a negative
            // count.
            linkedHashMap2.put(str, Integer.valueOf(RangesKt.coerceAtLeast(intValue - intValue2, 0)));
        }
        int initialTotal = CollectionsKt.sumOfInt(positiveCounts.values());
        int selfPlayedTotal = CollectionsKt.sumOfInt(linkedHashMap.values());
        // expectedTotal is also clamped at zero, so it may differ from initialTotal −
        // selfPlayedTotal when more cards were played than held.
        return new Resolution(linkedHashMap2, initialTotal, selfPlayedTotal, RangesKt.coerceAtLeast(initialTotal - selfPlayedTotal, 0), arrayList);
    }

    /**
     * Result of resolve, held in final fields. It offers value equality, component accessors and
     * copy, in the style of a Kotlin data class.
     */
    public static final class Resolution {
        @NotNull
        public final Map<String, Integer> handCounts;
        public final int initialTotal;
        public final int selfPlayedTotal;
        public final int expectedTotal;
        @NotNull
        public final List<String> excessRanks;

        public Resolution(@NotNull Map<String, Integer> handCounts, int initialTotal, int selfPlayedTotal, int expectedTotal, @NotNull List<String> excessRanks) {
            Intrinsics.checkNotNullParameter(handCounts, "handCounts");
            Intrinsics.checkNotNullParameter(excessRanks, "excessRanks");
            this.handCounts = handCounts;
            this.initialTotal = initialTotal;
            this.selfPlayedTotal = selfPlayedTotal;
            this.expectedTotal = expectedTotal;
            this.excessRanks = excessRanks;
        }

        @NotNull
        public final Map<String, Integer> getHandCounts() {
            return this.handCounts;
        }

        public final int getInitialTotal() {
            return this.initialTotal;
        }

        public final int getSelfPlayedTotal() {
            return this.selfPlayedTotal;
        }

        public final int getExpectedTotal() {
            return this.expectedTotal;
        }

        @NotNull
        public final List<String> getExcessRanks() {
            return this.excessRanks;
        }

        /**
         * The result needs no excess ranks and handCounts summing to expectedTotal. For a value
         * from resolve, an empty excessRanks means each played count is at most the held count.
         * The clamped per-rank counts then sum exactly to initialTotal − selfPlayedTotal, so only
         * the excess check can fail.
         */
        public final boolean isResolved() {
            return this.excessRanks.isEmpty() && CollectionsKt.sumOfInt(this.handCounts.values()) == this.expectedTotal;
        }

        @NotNull
        public final Map<String, Integer> component1() {
            return this.handCounts;
        }

        public final int component2() {
            return this.initialTotal;
        }

        public final int component3() {
            return this.selfPlayedTotal;
        }

        public final int component4() {
            return this.expectedTotal;
        }

        @NotNull
        public final List<String> component5() {
            return this.excessRanks;
        }

        @NotNull
        public final Resolution copy(@NotNull Map<String, Integer> handCounts, int initialTotal, int selfPlayedTotal, int expectedTotal, @NotNull List<String> excessRanks) {
            Intrinsics.checkNotNullParameter(handCounts, "handCounts");
            Intrinsics.checkNotNullParameter(excessRanks, "excessRanks");
            return new Resolution(handCounts, initialTotal, selfPlayedTotal, expectedTotal, excessRanks);
        }

        /**
         * Each set bit of the mask replaces one argument with this value's field. Bits 1, 2, 4, 8
         * and 16 map to the five fields in constructor order; the last parameter is ignored.
         */
        public static Resolution copy$default(Resolution resolution, Map map, int i, int i2, int i3, List list, int i4, Object obj) {
            if ((i4 & 1) != 0) {
                map = resolution.handCounts;
            }
            if ((i4 & 2) != 0) {
                i = resolution.initialTotal;
            }
            if ((i4 & 4) != 0) {
                i2 = resolution.selfPlayedTotal;
            }
            if ((i4 & 8) != 0) {
                i3 = resolution.expectedTotal;
            }
            if ((i4 & 16) != 0) {
                list = resolution.excessRanks;
            }
            return resolution.copy(map, i, i2, i3, list);
        }

        @Override
        @NotNull
        public String toString() {
            Map<String, Integer> map = this.handCounts;
            int i = this.initialTotal;
            int i2 = this.selfPlayedTotal;
            int i3 = this.expectedTotal;
            List<String> list = this.excessRanks;
            return "Resolution(handCounts=" + map + ", initialTotal=" + i + ", selfPlayedTotal=" + i2 + ", expectedTotal=" + i3 + ", excessRanks=" + list + ")";
        }

        @Override
        public int hashCode() {
            // Combines the five fields with the usual multiply-by-31 chain, in field order,
            // consistent with equals.
            return (((((((this.handCounts.hashCode() * 31) + Integer.hashCode(this.initialTotal)) * 31) + Integer.hashCode(this.selfPlayedTotal)) * 31) + Integer.hashCode(this.expectedTotal)) * 31) + this.excessRanks.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Resolution)) {
                return false;
            }
            Resolution resolution = (Resolution) other;
            if (!Intrinsics.areEqual(this.handCounts, resolution.handCounts)) {
                return false;
            }
            if (this.initialTotal != resolution.initialTotal) {
                return false;
            }
            if (this.selfPlayedTotal != resolution.selfPlayedTotal) {
                return false;
            }
            if (this.expectedTotal != resolution.expectedTotal) {
                return false;
            }
            if (!Intrinsics.areEqual(this.excessRanks, resolution.excessRanks)) {
                return false;
            }
            return true;
        }
    }
}
