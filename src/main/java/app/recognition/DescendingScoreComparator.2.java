package app.recognition;

import java.util.Comparator;

import oc.y0_2;
import uc.ComparisonsKt;

/**
 * Sorts y0_2 values by f(), largest first.
 */
public final class DescendingScoreComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // b is compared to a, so larger values come first. f() must return a Double, or the cast
      // throws.
      return ComparisonsKt.compareValues((Double)((y0_2)b).f(), (Double)((y0_2)a).f());
   }
}
