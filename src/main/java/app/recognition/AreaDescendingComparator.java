/*
 * Sorts SpanComponent objects largest area first by handing b's area to compareValues before a's,
 * so area 40 precedes area 12.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AreaDescendingComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((SpanComponent)b).getArea(), ((SpanComponent)a).getArea());
   }
}
