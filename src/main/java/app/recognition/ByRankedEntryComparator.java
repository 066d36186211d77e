package app.recognition;

import java.util.Comparator;

import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;

public final class ByRankedEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Orders IndexedValue entries by the component index of the RankedCandidate that each f() returns,
      // lowest first. Any other type throws ClassCastException.
      return ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.RankedCandidate)((IndexedValue)a).getValue()).getCandidate().getComponent().index, ((V3ProjectionRankRecognizer.RankedCandidate)((IndexedValue)b).getValue()).getCandidate().getComponent().index);
   }
}
