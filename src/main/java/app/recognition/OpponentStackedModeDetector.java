/*
 * Decides from a list of detected rectangles whether they are spread out enough vertically.
 * isStackedMode first drops rectangles that are empty, too small, outside an aspect range, or
 * hugging the outer edge on the given scene side. At least six rectangles must survive. It then
 * measures the gap between the 25th and 75th percentile of their vertical centers and compares
 * that gap with a floor scaled by image height.
 */
package app.recognition;

import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import app.geometry.Scene;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nOpponentStackedModeDetector.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OpponentStackedModeDetector.kt\ncom/example/card_watch/capture/engine/OpponentStackedModeDetector\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,81:1\n774#2:82\n865#2,2:83\n1563#2:85\n1634#2,3:86\n*S KotlinDebug\n*F\n+ 1 OpponentStackedModeDetector.kt\ncom/example/card_watch/capture/engine/OpponentStackedModeDetector\n*L\n24#1:82\n24#1:83,2\n58#1:85\n58#1:86,3\n*E\n")
public final class OpponentStackedModeDetector {

    public static final int MIN_RECT_COUNT = 6;

    public static final int MIN_WIDTH = 9;

    public static final int MIN_HEIGHT = 12;

    public static final double HEIGHT_RATIO = 0.12d;

    public static final double MIN_ASPECT = 0.2d;

    public static final double MAX_ASPECT = 1.35d;

    public static final int MIN_SPREAD = 18;

    public static final double SPREAD_RATIO = 0.14d;

    public static final double LEFT_EDGE_RATIO = 0.05d;

    public static final double RIGHT_EDGE_RATIO = 0.8d;

    @NotNull
    public static final OpponentStackedModeDetector INSTANCE = new OpponentStackedModeDetector();

    public final boolean isStackedMode(@NotNull List<? extends Rect> rawRects, int width, int height, @NotNull Scene scene) {
        Intrinsics.checkNotNullParameter(rawRects, "rawRects");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (rawRects.isEmpty()) {
            return false;
        }
        // The minimum kept height scales with the image: for height 200 it is max(12, round(24.0))
        // = 24, while for height 80 the floor of 12 wins over 9.6.
        int minHeight = Math.max(12, MathKt.roundToInt(height * 0.12d));
        List<Rect> rects = new ArrayList<>();
        Iterator<? extends Rect> iterator = rawRects.iterator();
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            int n = rect.width;
            if (n > 0 && rect.height > 0) {
                // Width over height; only rectangles with both sides positive reach this point.
                double aspectRatio = (double) n / RangesKt.coerceAtLeast((double) rect.height, 1.0d);
                // Rects hugging the outer edge on the scene's side are ignored.
                boolean keep = rect.width >= 9 && rect.height >= minHeight && !(aspectRatio < 0.2d) && !(aspectRatio > MAX_ASPECT)
                        && !(scene == Scene.LEFT && rect.x + rect.width < MathKt.roundToInt((double) width * LEFT_EDGE_RATIO))
                        && !(scene == Scene.RIGHT && rect.x > MathKt.roundToInt((double) width * RIGHT_EDGE_RATIO));
                if (keep) {
                    rects.add(rect);
                }
            }
        }
        if (rects.size() < 6) {
            return false;
        }
        // Centers use double division, so a rectangle with y=10 and height 25 has center 22.5.
        Collection<Double> centerYs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rects, 10));
        for (Rect rect : rects) {
            centerYs.add(rect.y + ((double) rect.height / 2));
        }
        List<Double> centers = CollectionsKt.sorted(centerYs);
        // Percentile indices round (n-1) times the fraction. With 8 rectangles, 7*0.25 = 1.75
        // picks index 2 and 7*0.75 = 5.25 picks index 5, so low and high are the third and sixth
        // smallest centers.
        double low = centers.get(MathKt.roundToInt(((double) (centers.size() - 1)) * 0.25d)).doubleValue();
        double high = centers.get(MathKt.roundToInt(((double) (centers.size() - 1)) * 0.75d)).doubleValue();
        // For example, height 200 gives max(18, 28.0) = 28, so the middle half of the centers must
        // span at least 28 pixels vertically.
        return high - low >= Math.max(18.0d, ((double) height) * 0.14d);
    }
}
