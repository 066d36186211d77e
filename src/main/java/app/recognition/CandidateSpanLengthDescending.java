/*
 * Sorts Kotlin IntRange spans by their inclusive length, longest first, so the widest span heads
 * the result.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 OpponentRowLayoutCandidateExtractor.kt\ncom/example/card_watch/capture/engine/OpponentRowLayoutCandidateExtractor\n*L\n1#1,328:1\n1886#2:329\n*E\n")
public final class CandidateSpanLengthDescending<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        IntProgression secondSpan = (IntRange) second;
        // Both ends count because IntRange is inclusive: 3..7 has length 7 - 3 + 1 = 5.
        Integer secondLength = secondSpan.getLast() - secondSpan.getFirst() + 1;
        IntProgression firstSpan = (IntRange) first;
        // The second span's length goes on the left to reverse the order; with first of length 5
        // and second of length 2 the result is negative, so the 5-long span sorts first.
        return ComparisonsKt.compareValues(secondLength, firstSpan.getLast() - firstSpan.getFirst() + 1);
    }
}
