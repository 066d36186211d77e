/*
 * Orders OpenCV Rect values by left x, smallest first; selectMainGroup uses it to scan rects left
 * to right.
 */
package app.recognition;

import kotlin.comparisons.ComparisonsKt;
import org.opencv.core.Rect;

import java.util.Comparator;

public final class RectLeftComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Integer.valueOf(((Rect) first).x), Integer.valueOf(((Rect) second).x));
    }
}
