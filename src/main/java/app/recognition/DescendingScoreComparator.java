/*
 * Ranks BinaryComponent values from highest to lowest score, where the score is ten times the
 * width plus four times the area plus twice the height.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders binary components by a weighted score, highest first.
public final class DescendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        HybridRecognitionEngine.BinaryComponent secondComponent = (HybridRecognitionEngine.BinaryComponent) second;
        Integer secondScore = secondComponent.getWidth() * 10 + secondComponent.getComponentArea() * 4
                + secondComponent.getHeight() * 2;
        HybridRecognitionEngine.BinaryComponent firstComponent = (HybridRecognitionEngine.BinaryComponent) first;
        // The first argument's score goes on the right, so a larger score sorts earlier; equal
        // scores return 0, and a stable sort keeps their input order.
        return ComparisonsKt.compareValues(secondScore, firstComponent.getWidth() * 10
                + firstComponent.getComponentArea() * 4 + firstComponent.getHeight() * 2);
    }
}
