/*
 * Chains a tie-breaker onto another comparator for RankedCandidate objects: whenever primary
 * returns nonzero, that result stands unchanged.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ThenByExtentComparator<T> implements Comparator {
   public final Comparator primary;

   public ThenByExtentComparator(Comparator primary) {
      this.primary = primary;
   }

   @Override
   public final int compare(Object a, Object b) {
      int cmp = this.primary.compare(a, b);
      // On a tie, each item's key is its span's height minus its component4() value, smaller
      // first; keys 3 and 5 put the first item ahead.
      return cmp != 0 ? cmp : ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.RankedCandidate)a).getSpan().getHeight() - ((V3ProjectionRankRecognizer.RankedCandidate)a).getSpan().component4(), ((V3ProjectionRankRecognizer.RankedCandidate)b).getSpan().getHeight() - ((V3ProjectionRankRecognizer.RankedCandidate)b).getSpan().component4());
   }
}
