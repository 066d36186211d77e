/*
 * measureStrip turns the normalised region into clamped pixel bounds, copies that block once and
 * passes it to findEnvelope, which does all the column work. The result carries a status
 * ("measured", "region_missing", "roi_invalid" or "no_white_strip") and a text with the ROI and
 * run details. Whiteness per pixel comes from OpeningRevealDetector.isWhite, so both classes share
 * one colour threshold.
 */
package app.capture.recognition;

import android.graphics.Bitmap;

import app.ellavio.NormalizedRegion;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Measures the white strip that the own hand's overlapping cards make inside the hand ROI. A
 * column of the ROI is white when at least half of its rows are white card face; white columns
 * form runs, runs split by gaps of a few columns (the thin card edges) are joined, and the run
 * over the ROI centre (else the widest one) is the strip. The strip shrinks as cards are played,
 * which is what the self-play strip trigger and the redeal check compare.
 */
public final class HandWhiteStripMeasurer {
    /** Share of a column's rows that must be white for the column to count. */
    public static final double MIN_COLUMN_WHITE_RATIO = 0.5;
    /** Runs closer than this share of the ROI width are one strip. */
    public static final double MAX_GAP_RATIO = 0.015;
    /** Runs narrower than this share of the ROI width are ignored. */
    public static final double MIN_RUN_RATIO = 0.02;
    /**
     * ROIs narrower or shorter than 8 pixels are rejected before any pixels are read.
     */
    public static final int MIN_ROI_PX = 8;

    @NotNull
    public final HandWhiteStripMeasurement measureStrip(@NotNull Bitmap frameBitmap, @Nullable NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        if (region == null) {
            return new HandWhiteStripMeasurement(null, "region_missing", "region=null", null);
        }
        int width = frameBitmap.getWidth();
        int height = frameBitmap.getHeight();
        // Left and top are floored and right and bottom ceiled, so partly covered pixels are
        // included. For example, edges 0.1 and 0.905 on a 1080-wide frame give columns 108 to 978.
        int left = Math.max(0, (int) (region.getLeftEdge() * width));
        int top = Math.max(0, (int) (region.getTopEdge() * height));
        int right = Math.min(width, (int) Math.ceil(region.getRightEdge() * width));
        int bottom = Math.min(height, (int) Math.ceil(region.getBottomEdge() * height));
        int roiWidth = right - left;
        int roiHeight = bottom - top;
        String roiText = "roi=" + left + "," + top + "," + roiWidth + "x" + roiHeight;
        if (roiWidth < MIN_ROI_PX || roiHeight < MIN_ROI_PX) {
            return new HandWhiteStripMeasurement(null, "roi_invalid", roiText, null);
        }
        int[] pixels = new int[roiWidth * roiHeight];
        // The stride is roiWidth, so pixel (x, y) of the ROI sits at index y * roiWidth + x, as
        // findEnvelope expects.
        frameBitmap.getPixels(pixels, 0, roiWidth, left, top, roiWidth, roiHeight);
        HandStripEnvelope envelope = findEnvelope(pixels, roiWidth, roiHeight);
        if (envelope == null) {
            return new HandWhiteStripMeasurement(null, "no_white_strip", roiText, null);
        }
        IntRange run = envelope.getAnchorRun();
        // The run's last column is inclusive: run 40..359 gives a strip width of 320 and an
        // exclusive end of 360.
        int stripWidth = (run.getLast() - run.getFirst()) + 1;
        HandWhiteStrip strip = new HandWhiteStrip(run.getFirst(), run.getLast() + 1, stripWidth, roiWidth);
        String details = roiText + " runs=" + envelope.getRuns().size() + " anchor=" + run.getFirst() + ".." + run.getLast() + " centerDistance=" + envelope.getCenterDistancePx();
        return new HandWhiteStripMeasurement(strip, "measured", details, envelope.getSource());
    }

    /**
     * The joined white-column runs of a roiWidth x roiHeight pixel block and the one chosen as
     * the strip; null when no run is wide enough.
     */
    @Nullable
    public final HandStripEnvelope findEnvelope(@NotNull int[] pixels, int roiWidth, int roiHeight) {
        Intrinsics.checkNotNullParameter(pixels, "pixels");
        // Example: roiHeight 91 needs ceil(45.5) = 46 white rows for the column to count.
        int minWhite = (int) Math.ceil(roiHeight * MIN_COLUMN_WHITE_RATIO);
        boolean[] whiteColumns = new boolean[roiWidth];
        for (int x = 0; x < roiWidth; x++) {
            int white = 0;
            for (int y = 0; y < roiHeight; y++) {
                if (OpeningRevealDetector.isWhite(pixels[(y * roiWidth) + x])) {
                    white++;
                }
            }
            whiteColumns[x] = white >= minWhite;
        }
        // Example: a ROI 400 px wide gives maxGap 6 and minRun 8. An 8 px ROI still gets maxGap 1
        // and minRun 2 from the floors.
        int maxGap = Math.max(1, (int) Math.round(roiWidth * MAX_GAP_RATIO));
        int minRun = Math.max(2, (int) Math.round(roiWidth * MIN_RUN_RATIO));
        List<IntRange> runs = new ArrayList<>();
        int start = -1;
        int last = -1;
        // Non-white columns do nothing here: a gap is measured only when the next white column
        // arrives, and the last run is closed after the loop.
        for (int x = 0; x <= roiWidth; x++) {
            boolean white = x < roiWidth && whiteColumns[x];
            if (white) {
                if (start < 0) {
                    start = x;
                } else if (x - last - 1 > maxGap) {
                    addRun(runs, start, last, minRun);
                    start = x;
                }
                last = x;
            }
        }
        if (start >= 0) {
            addRun(runs, start, last, minRun);
        }
        if (runs.isEmpty()) {
            return null;
        }
        int center = roiWidth / 2;
        IntRange anchor = null;
        int anchorDistance = Integer.MAX_VALUE;
        for (IntRange run : runs) {
            // The distance is 0 when the centre lies inside the run, otherwise the distance to its
            // nearer end. Because of the strict comparison below, the first of several equally
            // near runs is kept.
            int distance = center < run.getFirst() ? run.getFirst() - center : (center > run.getLast() ? center - run.getLast() : 0);
            if (distance < anchorDistance) {
                anchor = run;
                anchorDistance = distance;
            }
        }
        String source = "center";
        if (anchorDistance > 0) {
            // Nothing covers the centre: the widest run is the hand.
            source = "widest";
            // Widths are compared strictly, starting from the nearest run, so on a tie the run
            // already chosen stays.
            for (IntRange run : runs) {
                if ((run.getLast() - run.getFirst()) > (anchor.getLast() - anchor.getFirst())) {
                    anchor = run;
                }
            }
            // Recomputed for the widest run, which the returned envelope reports as
            // centerDistance.
            anchorDistance = center < anchor.getFirst() ? anchor.getFirst() - center : (center > anchor.getLast() ? center - anchor.getLast() : 0);
        }
        return new HandStripEnvelope(runs, anchor, center, anchorDistance, source);
    }

    /**
     * Runs shorter than minRun are dropped: with minRun 8, columns 10..16 (7 wide) are not added.
     */
    public static void addRun(List<IntRange> runs, int start, int last, int minRun) {
        if ((last - start) + 1 >= minRun) {
            runs.add(new IntRange(start, last));
        }
    }
}
