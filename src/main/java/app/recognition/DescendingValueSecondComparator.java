package app.recognition;

import java.util.Comparator;

import app.geometry.ClassifyScore;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingValueSecondComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Same ordering as DescendingValueComparator: higher scores first.
      return ComparisonsKt.compareValues(((ClassifyScore)b).getScoreValue(), ((ClassifyScore)a).getScoreValue());
   }
}
