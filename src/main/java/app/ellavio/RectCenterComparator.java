/*
 * Compares two rectangles by x plus half the width, so rectangles with equal centers compare as
 * equal.
 */
package app.ellavio;

import org.opencv.core.Rect;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders card rectangles by their horizontal center.
 */
public final class RectCenterComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      Rect first = (Rect) a;
      // Dividing by 2.0F keeps half-pixel centers; integer division would merge odd-width
      // neighbours.
      Float firstCenter = first.x + first.width / 2.0F;
      Rect second = (Rect) b;
      return ComparisonsKt.compareValues(firstCenter, second.x + second.width / 2.0F);
   }
}
