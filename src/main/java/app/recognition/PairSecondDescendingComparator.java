/*
 * Orders kotlin Pair values by their second component, read as a Double, so the pair with the
 * largest second value sorts first.
 */
package app.recognition;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts Pair values by f(), largest first.
 */
public final class PairSecondDescendingComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // b is compared to a, so larger values come first. f() must return a Double, or the cast
      // throws.
      return ComparisonsKt.compareValues((Double)((Pair)b).getSecond(), (Double)((Pair)a).getSecond());
   }
}
