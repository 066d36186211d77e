/*
 * Sorts ScoredRect candidates left to right by the x of their rectangle, ascending.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 LegacyCandidateExtractionPipeline.kt\ncom/example/card_watch/capture/engine/LegacyCandidateExtractionPipeline\n*L\n1#1,328:1\n686#2:329\n*E\n")
public final class CandidateLeftOrder<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Only x is compared; e.g. x 35 sorts before x 120, and equal x values compare as 0
        // whatever the score.
        return ComparisonsKt.compareValues(((ScoredRect) first).getRectValue().x, ((ScoredRect) second).getRectValue().x);
    }
}
