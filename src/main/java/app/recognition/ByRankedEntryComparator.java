package app.recognition;

import java.util.Comparator;

import qc.c1_2;
import uc.ComparisonsKt;

public final class ByRankedEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Orders c1_2 entries by the component index of the RankedCandidate that each f() returns,
      // lowest first. Any other type throws ClassCastException.
      return ComparisonsKt.compareValues(((V3ProjectionRankRecognizer.RankedCandidate)((c1_2)a).f()).getCandidate().getComponent().index, ((V3ProjectionRankRecognizer.RankedCandidate)((c1_2)b).f()).getCandidate().getComponent().index);
   }
}
