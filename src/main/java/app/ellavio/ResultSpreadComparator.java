/*
 * Sorts cluster and decision pairs by ascending getGroupCenterOffsetValue, so the smallest offset
 * comes first.
 */
package app.ellavio;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders cluster candidates by the group center offset of their decision, missing values last.
 */
public final class ResultSpreadComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // A null offset is treated as Float.MAX_VALUE, which places that pair after every pair with
      // a measured offset.
      Float fallback = Float.MAX_VALUE;
      Float firstOffset = ((EllaVioCenterSpreadDecision) ((Pair) a).getSecond()).getGroupCenterOffsetValue();
      Float first = (firstOffset == null) ? fallback : firstOffset;
      Float secondOffset = ((EllaVioCenterSpreadDecision) ((Pair) b).getSecond()).getGroupCenterOffsetValue();
      return ComparisonsKt.compareValues(first, (secondOffset != null) ? secondOffset : fallback);
   }
}
