package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders candidates by the left edge of their rect. */
public final class ByLeftEdgeFallbackComparator<T> implements Comparator<T> {
   /**
    * Same order as ByLeftEdgeComparator. Elements that are not ScoredRect throw
    * ClassCastException.
    */
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((ScoredRect)a).getRectValue().x, ((ScoredRect)b).getRectValue().x);
   }
}
