/*
 * Orders CharacterBand objects by ascending top edge, comparing the boxed values through Kotlin's
 * compareValues.
 */
package app.recognition;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BandLeftComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Integer.valueOf(((CharacterBand) first).getTopEdge()), Integer.valueOf(((CharacterBand) second).getTopEdge()));
    }
}
