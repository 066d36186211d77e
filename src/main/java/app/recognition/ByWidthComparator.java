/*
 * Sorts Candidate objects by their component's index in ascending order; a non-Candidate argument
 * throws ClassCastException at the cast.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByWidthComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.Candidate)a).getComponent().index, ((V3ProjectionRankRecognizer.Candidate)b).getComponent().index);
   }
}
