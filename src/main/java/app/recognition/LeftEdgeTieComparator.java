package app.recognition;

import app.geometry.CandidatePatch;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders candidate patches by the x coordinate of their frame rect.
public final class LeftEdgeTieComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The key is frame x alone; patches with equal x compare as zero and keep the order the
        // sort gives them.
        return ComparisonsKt.compareValues(((CandidatePatch) first).getFrameRectValue().x,
                ((CandidatePatch) second).getFrameRectValue().x);
    }
}
