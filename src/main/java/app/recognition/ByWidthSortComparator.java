/*
 * Compares two Candidate objects by component index, smaller first, the rule ByWidthComparator
 * applies; a null argument fails at the getComponent call.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByWidthSortComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.Candidate)a).getComponent().index, ((V3ProjectionRankRecognizer.Candidate)b).getComponent().index);
   }
}
