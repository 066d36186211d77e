package app.recognition;

import app.geometry.CandidatePatch;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders candidate patches by the x coordinate of their frame rect.
public final class LeftEdgeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Ties on x compare as equal, so a stable sort keeps their incoming order.
        return ComparisonsKt.compareValues(((CandidatePatch) first).getFrameRectValue().x,
                ((CandidatePatch) second).getFrameRectValue().x);
    }
}
