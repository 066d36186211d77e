/*
 * Sorts CandidatePatch values from top to bottom by the midpoint of their frame rect; each
 * argument is cast, so other element types throw ClassCastException.
 */
package app.recognition;

import app.geometry.CandidatePatch;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders candidate patches by the vertical center of their frame rect.
public final class CenterXComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        CandidatePatch firstPatch = (CandidatePatch) first;
        // Integer division halves the height, so y 10 with height 15 gives a center of 17.
        Integer firstCenter = firstPatch.getFrameRectValue().y + firstPatch.getFrameRectValue().height / 2;
        CandidatePatch secondPatch = (CandidatePatch) second;
        return ComparisonsKt.compareValues(firstCenter,
                secondPatch.getFrameRectValue().y + secondPatch.getFrameRectValue().height / 2);
    }
}
