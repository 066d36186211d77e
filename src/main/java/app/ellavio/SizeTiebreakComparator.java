package app.ellavio;

import oc.Pair;
import uc.ComparisonsKt__ComparisonsKt;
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
      // The operands are swapped in the size comparison, so the larger cluster orders first
      // whenever the delegate reports a tie.
      return (res != 0) ? res : ComparisonsKt__ComparisonsKt.l(Integer.valueOf(((List) ((Pair) b).e()).size()), Integer.valueOf(((List) ((Pair) a).e()).size()));
   }
}
