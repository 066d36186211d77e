/*
 * Wraps a base comparator and, only when it returns zero, compares ScoredRect scores with the
 * arguments swapped, so higher scores come first. Elements must be ScoredRect instances.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Applies the given ordering and breaks ties by score, highest first. */
public final class ScoreFallbackComparator<T> implements Comparator<T> {
   public final Comparator<? super T> base;

   public ScoreFallbackComparator(Comparator<? super T> base) {
      this.base = base;
   }

   @Override
   public final int compare(T a, T b) {
      int previousCompare = this.base.compare(a, b);
      return previousCompare != 0 ? previousCompare : ComparisonsKt.compareValues(((ScoredRect)b).getScoreValue(), ((ScoredRect)a).getScoreValue());
   }
}
