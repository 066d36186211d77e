/*
 * Wraps a primary comparator and, only when it reports a tie, orders SpanComponent objects by
 * height, tallest first, since b's height is passed first.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ThenByHeightDescendingComparator<T> implements Comparator {
   public final Comparator primary;

   public ThenByHeightDescendingComparator(Comparator primary) {
      this.primary = primary;
   }

   @Override
   public final int compare(Object a, Object b) {
      int cmp = this.primary.compare(a, b);
      return cmp != 0 ? cmp : ComparisonsKt.compareValues(((SpanComponent)b).getHeight(), ((SpanComponent)a).getHeight());
   }
}
