/*
 * Orders OpenCV Rect values by vertical center, smallest first; the center is y plus half the
 * height, computed as a double. clusterByRow relies on this order.
 */
package app.recognition;

import kotlin.comparisons.ComparisonsKt;
import org.opencv.core.Rect;

import java.util.Comparator;

public final class CenterYComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Rect rect = (Rect) first;
        Rect other = (Rect) second;
        return ComparisonsKt.compareValues(Double.valueOf(rect.y + (rect.height / 2.0d)), Double.valueOf(other.y + (other.height / 2.0d)));
    }
}
