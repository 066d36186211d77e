/*
 * Orders map entries keyed by Card by the card's rank using Kotlin compareValues, which sorts a
 * null rank before any value; buildFingerprint wraps it in SecondaryKeyComparator so suits break
 * ties.
 */
package app.ellavio;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.comparisons.ComparisonsKt;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 DoubleDeckAdjacentEmitGuard.kt\ncom/example/card_watch/capture/DoubleDeckAdjacentEmitGuard\n*L\n1#1,328:1\n399#2:329\n*E\n")
public final class PrimaryKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Card) ((Map.Entry) first).getKey()).getRank(), ((Card) ((Map.Entry) second).getKey()).getRank());
    }
}
