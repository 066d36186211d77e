/*
 * Sorts OpenCV Rect values left to right by their x coordinate, ascending.
 */
package app.recognition;

import org.opencv.core.Rect;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowLayoutCandidateExtractor.kt\ncom/example/card_watch/capture/engine/OpponentRowLayoutCandidateExtractor\n*L\n1#1,328:1\n962#2:329\n*E\n")
public final class GroupStartOrder<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // Width, y and height are ignored, so rectangles with the same left edge compare equal,
        // e.g. (x 10, y 5) and (x 10, y 90).
        return ComparisonsKt.compareValues(((Rect) first).x, ((Rect) second).x);
    }
}
