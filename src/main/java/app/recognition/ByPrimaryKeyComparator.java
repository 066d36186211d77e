/*
 * Sorts RankedCandidate objects by the height of their span, shortest first; any other argument
 * type makes compare throw ClassCastException at the cast.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByPrimaryKeyComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.RankedCandidate)a).getSpan().getHeight(), ((V3ProjectionRankRecognizer.RankedCandidate)b).getSpan().getHeight());
   }
}
