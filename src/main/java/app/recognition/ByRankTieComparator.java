/*
 * Sorts RankedCandidate objects ascending by their candidate's component index, the same key
 * ByRankComparator reads; equal indexes return 0 and leave the tie to the sort.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByRankTieComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.RankedCandidate)a).getCandidate().getComponent().index, ((V3ProjectionRankRecognizer.RankedCandidate)b).getCandidate().getComponent().index);
   }
}
