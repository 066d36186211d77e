/*
 * Adds a tie-breaker to a primary comparator: when primary returns 0, SpanComponent objects fall
 * back to ascending index, so equal keys still get a fixed order.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ThenByIndexComparator<T> implements Comparator {
   public final Comparator primary;

   public ThenByIndexComparator(Comparator primary) {
      this.primary = primary;
   }

   @Override
   public final int compare(Object a, Object b) {
      int cmp = this.primary.compare(a, b);
      return cmp != 0 ? cmp : ComparisonsKt.compareValues(((SpanComponent)a).getIndex(), ((SpanComponent)b).getIndex());
   }
}
