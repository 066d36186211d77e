/*
 * Sorts BinaryComponent values from the smallest minimum x upward; equal minimum x values compare
 * as 0, and other element types fail the cast.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders binary components by their minimum x coordinate.
public final class MatchCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((HybridRecognitionEngine.BinaryComponent) first).getMinX(),
                ((HybridRecognitionEngine.BinaryComponent) second).getMinX());
    }
}
