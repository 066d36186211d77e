/*
 * Sorts RankSuitObservation values left to right; the raw Comparator casts each argument, so any
 * other element type throws ClassCastException.
 */
package app.recognition;

import app.geometry.RankSuitObservation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders observations by their frame x position.
public final class CandidateIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((RankSuitObservation) first).getFrameXValue(),
                ((RankSuitObservation) second).getFrameXValue());
    }
}
