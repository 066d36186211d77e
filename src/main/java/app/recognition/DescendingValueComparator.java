package app.recognition;

import java.util.Comparator;

import app.geometry.ClassifyScore;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingValueComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // The arguments are swapped so that higher scores sort first.
      return ComparisonsKt.compareValues(((ClassifyScore)b).getScoreValue(), ((ClassifyScore)a).getScoreValue());
   }
}
