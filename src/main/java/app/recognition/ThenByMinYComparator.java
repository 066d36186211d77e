/*
 * Extends a primary comparator with a tie-breaker on SpanComponent minY, smallest first; primary's
 * nonzero result is returned unchanged and a null primary throws.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ThenByMinYComparator<T> implements Comparator {
   public final Comparator primary;

   public ThenByMinYComparator(Comparator primary) {
      this.primary = primary;
   }

   @Override
   public final int compare(Object a, Object b) {
      int cmp = this.primary.compare(a, b);
      return cmp != 0 ? cmp : ComparisonsKt.compareValues(((SpanComponent)a).getMinY(), ((SpanComponent)b).getMinY());
   }
}
