/*
 * Orders rect groups by their smallest y, topmost first, finding each minimum with a full scan of
 * the group.
 */
package app.recognition;

import kotlin.comparisons.ComparisonsKt;
import org.opencv.core.Rect;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class GroupTopComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Iterator iterator = ((List) first).iterator();
        // An empty group has no top and throws NoSuchElementException, so groups must be
        // non-empty; detectBands only sorts non-empty groups.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int firstTop = ((Rect) iterator.next()).y;
        while (iterator.hasNext()) {
            int nextTop = ((Rect) iterator.next()).y;
            if (firstTop > nextTop) {
                firstTop = nextTop;
            }
        }
        Iterator iterator2 = ((List) second).iterator();
        if (!iterator2.hasNext()) {
            throw new NoSuchElementException();
        }
        int secondTop = ((Rect) iterator2.next()).y;
        while (iterator2.hasNext()) {
            int nextTop = ((Rect) iterator2.next()).y;
            if (secondTop > nextTop) {
                secondTop = nextTop;
            }
        }
        return ComparisonsKt.compareValues(Integer.valueOf(firstTop), Integer.valueOf(secondTop));
    }
}
