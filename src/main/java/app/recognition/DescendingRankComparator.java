/*
 * Sorts HybridRecognitionEngine.BinaryComponent values so the largest weighted score comes first,
 * with width weighted most, then area, then height.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders binary components by a weighted score, highest first.
public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        HybridRecognitionEngine.BinaryComponent secondComponent = (HybridRecognitionEngine.BinaryComponent) second;
        Integer secondScore = secondComponent.getWidth() * 10 + secondComponent.getComponentArea() * 4
                + secondComponent.getHeight() * 2;
        HybridRecognitionEngine.BinaryComponent firstComponent = (HybridRecognitionEngine.BinaryComponent) first;
        // Passing the second score first reverses the natural order; width 5, area 20 and height 8
        // score 50 + 80 + 16 = 146.
        return ComparisonsKt.compareValues(secondScore, firstComponent.getWidth() * 10
                + firstComponent.getComponentArea() * 4 + firstComponent.getHeight() * 2);
    }
}
