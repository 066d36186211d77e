package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders candidates by the left edge of their rect. */
public final class ByLeftEdgeComparator<T> implements Comparator<T> {
   /**
    * Ties in x keep input order, since sortedWith is stable.
    */
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((ScoredRect)a).getRectValue().x, ((ScoredRect)b).getRectValue().x);
   }
}
