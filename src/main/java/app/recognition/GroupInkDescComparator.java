/*
 * Orders rect groups by score, rect count × 1000 plus summed widths, highest first. For example,
 * two rects of widths 10 and 12 (score 2022) sort before one rect of width 500 (score 1500).
 */
package app.recognition;

import kotlin.comparisons.ComparisonsKt;
import org.opencv.core.Rect;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class GroupInkDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        List secondGroup = (List) second;
        int secondBase = secondGroup.size() * 1000;
        Iterator iterator = secondGroup.iterator();
        int secondWidth = 0;
        while (iterator.hasNext()) {
            secondWidth += ((Rect) iterator.next()).width;
        }
        Integer secondScore = secondBase + secondWidth;
        List firstGroup = (List) first;
        int firstBase = firstGroup.size() * 1000;
        Iterator iterator2 = firstGroup.iterator();
        int firstWidth = 0;
        while (iterator2.hasNext()) {
            firstWidth += ((Rect) iterator2.next()).width;
        }
        // Comparing the second group's score against the first's gives the descending order.
        return ComparisonsKt.compareValues(secondScore, Integer.valueOf(firstBase + firstWidth));
    }
}
