/*
 * Extends a given comparator with a suit tie-break: entries the primary comparator ranks equal are
 * then ordered by their Card key's suit, so in buildFingerprint two cards of one rank always
 * appear in a fixed order.
 */
package app.ellavio;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.comparisons.ComparisonsKt;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$thenBy$1\n+ 2 DoubleDeckAdjacentEmitGuard.kt\ncom/example/card_watch/capture/DoubleDeckAdjacentEmitGuard\n*L\n1#1,328:1\n400#2:329\n*E\n")
public final class SecondaryKeyComparator<T> implements Comparator {
    public final Comparator primary;

    public SecondaryKeyComparator(Comparator primary) {
        this.primary = primary;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A non-zero primary result wins; suit is compared only on a tie.
        int result = this.primary.compare(first, second);
        return result != 0 ? result : ComparisonsKt.compareValues(((Card) ((Map.Entry) first).getKey()).getSuit(), ((Card) ((Map.Entry) second).getKey()).getSuit());
    }
}
