/*
 * Finds two horizontal bands of dense ink in a frame. findAnchors classifies sampled pixels with
 * PixelClassifier and turns each row into an ink fraction. findPeak then picks the densest row in
 * an upper window and in a lower window. Each peak comes back with its score, or as null with 0.0
 * when it is too faint.
 */
package app.dalsania;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.recognition.PixelClassifier;

import org.jetbrains.annotations.NotNull;

public final class SceneAnchorFinder {

    public static final int STEP = 4;

    public static final double MIN_PEAK_SCORE = 0.03;

    public static final double TOP_START_FRACTION = 0.05;

    public static final double TOP_END_FRACTION = 0.58;

    public static final double BOTTOM_START_FRACTION = 0.45;

    public static final double BOTTOM_END_FRACTION = 0.98;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final SceneAnchors findAnchors(@NotNull Bitmap frameBitmap) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        int width = frameBitmap.getWidth();
        int height = frameBitmap.getHeight();
        // An empty frame yields no anchors without reading pixels.
        if (width <= 0 || height <= 0) {
            return new SceneAnchors(null, 0.0, null, 0.0);
        }

        // Copies the whole frame once, row-major with a stride equal to width, so row y starts at
        // y * width.
        int[] pixels = new int[width * height];
        frameBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Share of ink pixels per row, sampling every fourth column.
        double[] rowDensity = new double[height];
        for (int y = 0; y < height; y++) {
            int rowOffset = y * width;
            int inkCount = 0;
            int sampleCount = 0;
            for (int x = 0; x < width; x += STEP) {
                if (PixelClassifier.INSTANCE.isInk(pixels[rowOffset + x])) {
                    inkCount++;
                }
                sampleCount++;
            }
            // The denominator is a double, so the division keeps fractions. For example, width 100
            // samples columns 0, 4, ... 96, 25 in all, and 5 ink hits give 0.2.
            rowDensity[y] = inkCount / RangesKt.coerceAtLeast(sampleCount, 1.0);
        }

        // For height 1000 the top window is rows 50 to 580 and the bottom one rows 450 to 980. The
        // windows overlap on rows 450 to 580, so both peaks can land on the same row.
        IntRange topRange = new IntRange(
                RangesKt.coerceIn(MathKt.roundToInt((double) height * TOP_START_FRACTION), 0, Math.max(0, height - 1)),
                RangesKt.coerceIn(MathKt.roundToInt((double) height * TOP_END_FRACTION), 0, Math.max(0, height - 1))
        );
        IntRange bottomRange = new IntRange(
                RangesKt.coerceIn(MathKt.roundToInt((double) height * BOTTOM_START_FRACTION), 0, Math.max(0, height - 1)),
                RangesKt.coerceIn(MathKt.roundToInt((double) height * BOTTOM_END_FRACTION), 0, Math.max(0, height - 1))
        );

        Pair<Integer, Double> topPeak = findPeak(rowDensity, topRange);
        Pair<Integer, Double> bottomPeak = findPeak(rowDensity, bottomRange);
        return new SceneAnchors(
                topPeak.getFirst(),
                topPeak.getSecond().doubleValue(),
                bottomPeak.getFirst(),
                bottomPeak.getSecond().doubleValue()
        );
    }

    public final Pair<Integer, Double> findPeak(
            double[] rowDensity,
            IntRange range
    ) {
        if (rowDensity.length == 0) {
            return TuplesKt.to(null, 0.0);
        }

        // Bounds are clamped into the array and end is held at or after start, so an out-of-range
        // or inverted window shrinks to at least one row.
        int start = RangesKt.coerceIn(range.getFirst(), 0, rowDensity.length - 1);
        int end = RangesKt.coerceIn(range.getLast(), start, rowDensity.length - 1);
        int bestRow = -1;
        double bestScore = 0.0;
        for (int y = start; y <= end; y++) {
            // Strict comparison keeps the earliest row among equal scores, and a window of all
            // zeros leaves bestRow at -1.
            if (rowDensity[y] > bestScore) {
                bestScore = rowDensity[y];
                bestRow = y;
            }
        }
        // Peaks under 0.03, that is under 3 percent sampled ink, are reported as missing.
        if (bestRow < 0 || bestScore < MIN_PEAK_SCORE) {
            return TuplesKt.to(null, 0.0);
        }
        return TuplesKt.to(Integer.valueOf(bestRow), Double.valueOf(bestScore));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
