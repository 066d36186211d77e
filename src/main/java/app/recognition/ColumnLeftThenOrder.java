/*
 * Wraps a primary comparator over CandidatePatch values and breaks its ties by the x of each
 * patch's ROI rectangle, ascending.
 */
package app.recognition;

import java.util.Comparator;

import app.geometry.CandidatePatch;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenBy$1\n+ 2 OpponentRowLayoutCandidateExtractor.kt\ncom/example/card_watch/capture/engine/OpponentRowLayoutCandidateExtractor\n*L\n1#1,328:1\n1788#2:329\n*E\n")
public final class ColumnLeftThenOrder<T> implements Comparator {
    /**
     * Any comparator accepting the same elements; its nonzero result always wins.
     */
    public final Comparator primary;

    public ColumnLeftThenOrder(Comparator primary) {
        this.primary = primary;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = this.primary.compare(first, second);
        if (result != 0) {
            return result;
        }
        // Reached only on a primary tie; e.g. two patches tied by the primary with ROI x 80 and 20
        // put the x 20 patch first.
        return ComparisonsKt.compareValues(((CandidatePatch) first).getRoiRect().x, ((CandidatePatch) second).getRoiRect().x);
    }
}
