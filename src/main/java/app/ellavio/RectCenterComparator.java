package app.ellavio;

import app.geometry.Rect2;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders card rectangles by their horizontal center.
 */
public final class RectCenterComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      Rect2 first = (Rect2) a;
      // Centers are computed in float, so odd widths give half-pixel centers. Left 10 with width 5
      // gives 12.5.
      Float firstCenter = first.getLeft() + first.getWidth() / 2.0F;
      Rect2 second = (Rect2) b;
      return ComparisonsKt.compareValues(firstCenter, second.getLeft() + second.getWidth() / 2.0F);
   }
}
