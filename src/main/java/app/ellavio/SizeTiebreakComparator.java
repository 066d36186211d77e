/*
 * Wraps another comparator and settles its ties by cluster size, with the larger list ordered
 * first.
 */
package app.ellavio;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.List;

/**
 * Breaks ties of the wrapped comparator by preferring the larger cluster.
 */
public final class SizeTiebreakComparator<T> implements Comparator {
   public final Comparator delegate;

   public SizeTiebreakComparator(Comparator comparator) {
      this.delegate = comparator;
   }

   @Override
   public final int compare(Object a, Object b) {
      int res = this.delegate.compare(a, b);
      // Comparing b's size to a's reverses the order. Example: sizes 3 and 2 give compareValues(2,
      // 3) = -1, so minWithOrNull picks the three-card cluster.
      return (res != 0) ? res : ComparisonsKt.compareValues(Integer.valueOf(((List) ((Pair) b).getFirst()).size()), Integer.valueOf(((List) ((Pair) a).getFirst()).size()));
   }
}
