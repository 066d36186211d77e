/*
 * Decides whether a group of card names forms an unbroken run of ranks. It uses a fixed rank table
 * from three up to ace and a set of names that may not appear in a run. isStraight passes its
 * untyped collection directly to isConsecutiveRun.
 */
package app.pridevex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class PlayShapeClassifierKt {
    public static final int PAIR_SIZE = 2;
    public static final int STRAIGHT_SIZE = 5;
    public static final int TRIPLE_SIZE = 3;

    // Rank order of the cards that may take part in a straight.
    @NotNull
    public static final Map<String, Integer> RANK_VALUES = MapsKt.mapOf(TuplesKt.to("three", 1), TuplesKt.to("four", 2), TuplesKt.to("five", 3),
            TuplesKt.to("six", 4), TuplesKt.to("seven", 5), TuplesKt.to("eight", 6), TuplesKt.to("nine", 7), TuplesKt.to("ten", 8),
            TuplesKt.to("jack", 9), TuplesKt.to("queen", 10), TuplesKt.to("king", 11), TuplesKt.to("ace", 12));

    // Cards that can never be part of a straight.
    @NotNull
    public static final Set<String> NON_STRAIGHT_CARDS = SetsKt.setOf(new String[]{"two", "big_joker", "little_joker"});

    /**
     * An empty input is rejected first, so an empty collection is never a run.
     */
    public static final boolean isConsecutiveRun(Collection<String> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        if (!collection.isEmpty()) {
            Iterator<String> it = collection.iterator();
            while (it.hasNext()) {
                // A single barred name such as two or a joker ends the check at once with false.
                if (NON_STRAIGHT_CARDS.contains(it.next())) {
                    return false;
                }
            }
        }
        // Names missing from RANK_VALUES are dropped here; the size check below then rejects the
        // whole input.
        Collection arrayList = new ArrayList();
        for (String str : collection) {
            Integer num = RANK_VALUES.get(str);
            if (num != null) {
                arrayList.add(num);
            }
        }
        List arrayList2 = CollectionsKt.sorted((Iterable) arrayList);
        // Any unknown name leaves the list shorter than the input, so the result is false; for
        // example, three, four and x give two ranks against three names.
        if (arrayList2.size() != collection.size()) {
            return false;
        }
        // Consecutive when the span from lowest to highest rank equals the card count.
        return (((Number) CollectionsKt.last(arrayList2)).intValue() - ((Number) CollectionsKt.first(arrayList2)).intValue()) + 1 == arrayList2.size();
    }

    public static final boolean isStraight(Collection collection) {
        return isConsecutiveRun(collection);
    }
}
