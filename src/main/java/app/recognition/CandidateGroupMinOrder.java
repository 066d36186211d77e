/*
 * Orders lists of OpenCV rectangles by the smallest y found in each list, so the group whose
 * topmost member sits highest sorts first. Each comparison scans both lists in full.
 */
package app.recognition;

import org.opencv.core.Rect;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowLayoutCandidateExtractor.kt\ncom/example/card_watch/capture/engine/OpponentRowLayoutCandidateExtractor\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,328:1\n837#2:329\n1#3:330\n*E\n")
public final class CandidateGroupMinOrder<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        Iterator firstIterator = ((List) first).iterator();
        // An empty group has no minimum and throws NoSuchElementException, so every list given to
        // a sort with this comparator must hold at least one Rect.
        if (!firstIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Linear scan for the minimum y; e.g. a group with y values 40, 12 and 30 is keyed on 12.
        Comparable leftMin = ((Rect) firstIterator.next()).y;
        while (firstIterator.hasNext()) {
            Comparable candidate = ((Rect) firstIterator.next()).y;
            if (leftMin.compareTo(candidate) > 0) {
                leftMin = candidate;
            }
        }
        Iterator secondIterator = ((List) second).iterator();
        if (!secondIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Comparable rightMin = ((Rect) secondIterator.next()).y;
        while (secondIterator.hasNext()) {
            Comparable candidate = ((Rect) secondIterator.next()).y;
            if (rightMin.compareTo(candidate) > 0) {
                rightMin = candidate;
            }
        }
        // Groups whose minimum y values are equal compare as 0, so a stable sort keeps them in
        // input order.
        return ComparisonsKt.compareValues(leftMin, rightMin);
    }
}
