/*
 * Finds one or two horizontal rows of body-shaped blobs in a binary mask stored row-major as
 * width*height booleans. detectBodyLayout counts set pixels per row and groups heavy rows into
 * bands with findBands. For each band with enough mass, pickBodyRectInBand projects the rows onto
 * columns to choose a column band, and may swap it for a wider band from refineBodyRectWide. The
 * result is tightened by chooseBodyRect, optionally against a second mask, and stretched by
 * widenBodyRect. At most two candidates survive, ordered top to bottom, in a BodyLayoutDetection;
 * clampBodyRect is a separate cropping helper.
 */
package app.recognition;

import app.geometry.LayoutKind;
import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentBodyLayoutHeuristics {
    public static final int LEFT_MARGIN = 10;
    public static final int MIN_BODY_WIDTH = 40;
    public static final double ROW_GAP_RATIO = 0.9D;
    public static final int MIN_SPLIT_COUNT = 10;
    public static final double MIN_BAND_RATIO = 0.22D;
    public static final int MIN_BAND_SPLITS = 10;
    public static final int MAX_GAP_ROWS = 6;
    public static final int MIN_SEGMENT_GAP = 4;
    public static final int MIN_ROWS_FOUND = 10;
    public static final double ROW_COUNT_RATIO = 0.18D;
    public static final int MIN_BAND_HEIGHT = 8;
    public static final int MIN_FILTER_GAP = 8;
    public static final int SCORE_PAD_WIDTH = 12;
    public static final double MIN_ASPECT_RATIO = 1.2D;
    public static final int TALL_BODY_HEIGHT = 120;
    public static final double MAX_ASPECT_RATIO_TALL = 0.48D;
    public static final double MAX_FILL_RATIO = 0.72D;
    public static final int MIN_TALL_WIDTH = 78;
    public static final double BODY_HEIGHT_RATIO_SHORT = 0.42D;
    public static final double BODY_HEIGHT_RATIO_TALL = 0.6D;
    public static final int MIN_BODY_ROW = 40;
    public static final int MIN_SHORT_HEIGHT = 28;
    public static final int MIN_TALL_HEIGHT = 40;
    public static final int SPLIT_MIN_RUN = 2;
    public static final double BAND_MASS_RATIO = 0.1D;
    public static final int MIN_ROW_MASS = 18;
    public static final int MIN_BAND_MASS = 480;
    public static final int MIN_BAND_GAP = 5;
    public static final int MIN_COLUMN_MASS = 16;
    public static final double BAND_ROW_RATIO = 0.28D;
    public static final int MIN_SPLIT_ROWS = 8;
    public static final int MAX_ROW_GAP = 6;
    public static final double MIN_PEAK_RATIO = 0.08D;
    public static final int MIN_PEAK_COUNT = 1;
    public static final double WIDE_BAND_RATIO = 1.15D;
    public static final int WIDE_BAND_MIN = 96;
    public static final double SPARSE_BAND_RATIO = 0.58D;
    public static final int SPARSE_PENALTY = 1000000;
    public static final int MIN_SEGMENT_LENGTH = 40;
    public static final int MIN_RECT_WIDTH = 36;
    public static final int MIN_RECT_HEIGHT = 20;
    public static final double COLUMN_RATIO = 0.32D;
    public static final int MIN_COLUMN_RUN = 18;
    public static final double ROW_RATIO = 0.38D;
    public static final int MIN_ROW_RUN = 16;
    public static final double FILL_OK_RATIO = 0.72D;
    public static final int MIN_TALL_ROWS = 100;
    public static final double FILL_LIMIT_RATIO = 0.72D;
    /**
     * Shared instance through which several methods reach the other helpers; the class has no
     * mutable fields, so calls through it share no state.
     */
    @NotNull
    public static final OpponentBodyLayoutHeuristics INSTANCE = new OpponentBodyLayoutHeuristics();

    /**
     * Static forwarder to bandOverlap, used by the run comparators inside refineBodyRectWide.
     */
    public static final int access$bandOverlap(OpponentBodyLayoutHeuristics heuristics, IntRange band, Rect bodyRect) {
        return heuristics.bandOverlap(band, bodyRect);
    }

    public static Rect clampBodyRect$default(OpponentBodyLayoutHeuristics heuristics, Rect bodyRect, int imageWidth, int imageHeight, boolean tall, int defaultMask, Object marker) {
        // When bit 8 of defaultMask is set, tall is replaced by false; marker is ignored.
        return heuristics.clampBodyRect(bodyRect, imageWidth, imageHeight, (defaultMask & 8) != 0 ? false : tall);
    }

    public static BodyLayoutDetection detectBodyLayout$default(OpponentBodyLayoutHeuristics heuristics, boolean[] mask, int width, int height, boolean[] fallbackMask, int defaultMask, Object marker) {
        // When bit 8 of defaultMask is set, fallbackMask is replaced by null, so only the main
        // mask is used for tightening.
        return heuristics.detectBodyLayout(mask, width, height, (defaultMask & 8) != 0 ? null : fallbackMask);
    }

    /**
     * Keeps the upper part of bodyRect clipped to the image: 42% of its height, or 60% when tall,
     * but never less than 28 or 40 rows (or the whole rect if it is shorter). Returns null for
     * empty sizes or when clipping leaves fewer than min(40, rect width) columns or too few rows.
     * Example: rect (10, 50, 100, 200) in a 640x480 image, not tall: target = max(28, round(84.0))
     * = 84, bottom = min(250, 134, 480) = 134, result (10, 50, 100, 84).
     */
    @Nullable
    public final Rect clampBodyRect(@NotNull Rect bodyRect, int imageWidth, int imageHeight, boolean tall) {
        Intrinsics.checkNotNullParameter(bodyRect, "bodyRect");
        if (bodyRect.width > 0 && bodyRect.height > 0 && imageWidth > 0 && imageHeight > 0) {
            int left = RangesKt.coerceAtLeast(bodyRect.x, 0);
            int right = RangesKt.coerceAtMost(bodyRect.x + bodyRect.width, imageWidth);
            int top = RangesKt.coerceAtLeast(bodyRect.y, 0);
            int minWidth = RangesKt.coerceAtMost(40, bodyRect.width);
            int minHeight = RangesKt.coerceAtMost(!tall ? 28 : 40, bodyRect.height);
            // The target comes from the original rect height, not the clipped one, so a rect
            // starting above the image still asks for the same number of rows counted from row 0.
            int targetHeight = Math.max(minHeight, MathKt.roundToInt(bodyRect.height * (tall ? 0.6 : 0.42)));
            // Bottom is bounded by the rect's own bottom, by top plus the target height, and by
            // the image height, whichever is smallest.
            int bottom = Math.min(bodyRect.y + bodyRect.height, Math.min(targetHeight + top, imageHeight));
            int width = right - left;
            int height = bottom - top;
            if (width >= minWidth && height >= minHeight) {
                return new Rect(left, top, width, height);
            }
        }
        return null;
    }

    // Groups consecutive indices whose count reaches minRowInk, tolerating up to minGap weaker indices inside a band.
    public final List<IntRange> findBands(int[] rowCounts, int minRowInk, int minGap, int minWidth) {
        // Empty input gives an empty list; otherwise a fresh list is returned even when no band
        // qualifies.
        if (rowCounts.length == 0) {
            return CollectionsKt.emptyList();
        }
        ArrayList<IntRange> bands = new ArrayList<>(4);
        int length = rowCounts.length;
        int gap = 0;
        int start = -1;
        int end = -1;
        for (int index = 0; index < length; index++) {
            // A qualifying index opens a band if none is open, extends its end and clears the run
            // of weak indices.
            if (rowCounts[index] >= minRowInk) {
                if (start < 0) {
                    start = index;
                }
                gap = 0;
                end = index;
            } else if (start >= 0 && ++gap > minGap) {
                // Bands narrower than minWidth are dropped silently, but scanning goes on from the
                // next qualifying index.
                if (end - start + 1 >= minWidth) {
                    bands.add(new IntRange(start, end));
                }
                gap = 0;
                start = -1;
                end = -1;
            }
        }
        // Flushes a band still open at the end of the array, subject to the same minimum width.
        if (start >= 0 && end - start + 1 >= minWidth) {
            bands.add(new IntRange(start, end));
        }
        return bands;
    }

    /**
     * Same grouping as findBands, applied to one mask row where a set pixel counts as qualifying;
     * the mask must hold at least (row + 1) * width entries.
     */
    public final List<IntRange> findMaskRuns(boolean[] mask, int width, int row, int minGap, int minWidth) {
        ArrayList<IntRange> runs = new ArrayList<>(4);
        int offset = row * width;
        int start = -1;
        int end = -1;
        int gap = 0;
        for (int column = 0; column < width; column++) {
            if (mask[offset + column]) {
                if (start < 0) {
                    start = column;
                }
                gap = 0;
                end = column;
            } else if (start >= 0 && ++gap > minGap) {
                if (end - start + 1 >= minWidth) {
                    runs.add(new IntRange(start, end));
                }
                start = -1;
                end = -1;
                gap = 0;
            }
        }
        if (start >= 0 && end - start + 1 >= minWidth) {
            runs.add(new IntRange(start, end));
        }
        return runs;
    }

    /**
     * Counts set pixels in column x for rows top inclusive to bottom exclusive; no bounds are
     * clipped, so the caller keeps them inside the mask.
     */
    public final int countColumnPixels(boolean[] mask, int width, int x, int top, int bottom) {
        int count = 0;
        for (; top < bottom; top++) {
            if (mask[top * width + x]) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts set pixels in row y for columns left inclusive to right exclusive, with the same
     * unclipped bounds as countColumnPixels.
     */
    public final int countRowPixels(boolean[] mask, int width, int y, int left, int right) {
        int offset = y * width;
        int count = 0;
        for (; left < right; left++) {
            if (mask[offset + left]) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts rows from top to bottom, both inclusive, whose pixels inside the band's columns reach
     * 8% of the band width, with a floor of 1. Example: a 50-column band needs round(4.0) = 4
     * pixels per row; a 5-column band rounds 0.4 to 0 and so needs 1.
     */
    public final int countQualifyingRows(boolean[] mask, int width, IntRange band, int top, int bottom) {
        int minPixels = Math.max(1, MathKt.roundToInt((band.getLast() - band.getFirst() + 1) * 0.08));
        int rows = 0;
        // An inverted range yields 0 rows.
        if (top <= bottom) {
            while (true) {
                int first = band.getFirst();
                int end = band.getLast() + 1;
                if (countRowPixels(mask, width, top, first, end) >= minPixels) {
                    rows++;
                }
                // The equality test sits before the increment so that the bottom row is itself
                // examined.
                if (top == bottom) {
                    return rows;
                }
                top++;
            }
        }
        return rows;
    }

    /**
     * Counts set pixels inside rect, row by row; the rect must already lie within the mask, since
     * nothing is clipped.
     */
    public final int countMaskPixels(boolean[] mask, Rect rect, int width) {
        int y = rect.y;
        int yEnd = rect.height + y;
        int count = 0;
        for (; y < yEnd; y++) {
            int offset = y * width;
            int x = rect.x;
            int xEnd = rect.width + x;
            for (; x < xEnd; x++) {
                if (mask[offset + x]) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Rows top..bottom (inclusive) must lie within the image, else null. Starts from the best
     * column band of pickBestBand and switches to the refineBodyRectWide result only if the two
     * overlap horizontally and the wide one is at least 12 columns and 20% wider. Example: best
     * width 50, wide width 62 gives 62 >= 62 and 1.24 >= 1.2, so the wide rect wins.
     */
    public final Rect pickBodyRectInBand(boolean[] mask, int width, int height, int top, int bottom) {
        if (top >= 0 && top < height && bottom >= 0 && bottom < height && bottom >= top) {
            int rowCount = bottom - top + 1;
            Rect best = pickBestBand(mask, width, top, bottom, rowCount);
            if (best == null) {
                return null;
            }
            // Returns null unless best is at least 100 rows tall and no wider than 0.72 of its
            // height, so most short bands keep best unchanged.
            Rect wide = refineBodyRectWide(mask, width, top, bottom, rowCount, best);
            if (wide != null) {
                int overlapLeft = Math.max(best.x, wide.x);
                int overlap = RangesKt.coerceAtLeast(Math.min(best.x + best.width, wide.x + wide.width) - overlapLeft, 0);
                int wideWidth = wide.width;
                int bestWidth = best.width;
                boolean muchWider = wideWidth >= bestWidth + 12 && wideWidth / RangesKt.coerceAtLeast(bestWidth, 1.0) >= 1.2;
                if (overlap > 0 && muchWider) {
                    return wide;
                }
            }
            return best;
        }
        return null;
    }

    public final Rect pickBestBand(boolean[] mask, int width, int top, int bottom, int rowCount) {
        // Column histogram of set pixels over rows top..bottom inclusive; rowCount must equal
        // bottom - top + 1 for the thresholds and the returned height to match.
        int[] columnCounts = new int[width];
        if (top <= bottom) {
            int y = top;
            while (true) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    if (mask[offset + x]) {
                        columnCounts[x]++;
                    }
                }
                if (y == bottom) {
                    break;
                }
                y++;
            }
        }
        double rows = rowCount;
        // A column qualifies with at least max(8, round(0.28 * rowCount)) pixels; gaps of up to 6
        // columns are bridged and bands under 40 columns dropped. Example: 100 rows need 28 pixels
        // per column.
        List<IntRange> bands = findBands(columnCounts, Math.max(8, MathKt.roundToInt(0.28 * rows)), 6, 40);
        if (bands.isEmpty()) {
            return null;
        }
        Iterator<IntRange> iterator = bands.iterator();
        IntRange best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            // A single band is returned without scoring; scoring runs only when there are several.
            if (iterator.hasNext()) {
                // Score: rows with enough ink dominate, then average column mass, then width; wide sparse bands are penalised.
                IntRange first = best;
                IntIterator columns = new IntRange(first.getFirst(), first.getLast()).iterator();
                int mass = 0;
                while (columns.hasNext()) {
                    mass += columnCounts[columns.nextInt()];
                }
                int bandWidth = first.getLast() - first.getFirst() + 1;
                int qualifyingRows = INSTANCE.countQualifyingRows(mask, width, first, top, bottom);
                int averageMass = MathKt.roundToInt(mass / RangesKt.coerceAtLeast(bandWidth, 1.0));
                double wideLimit = rows * 1.15;
                // The penalty hits bands at least max(96, round(1.15 * rowCount)) wide in which
                // fewer than 58% of the rows qualify; with 100 rows, a 120-column band with 50
                // qualifying rows is penalised.
                int penalty = bandWidth >= Math.max(96, MathKt.roundToInt(wideLimit)) && qualifyingRows / RangesKt.coerceAtLeast(rows, 1.0) < 0.58 ? 1000000 : 0;
                int bestScore = qualifyingRows * 10000 + averageMass * 100 + Math.min(bandWidth, rowCount) - penalty;
                do {
                    IntRange candidate = iterator.next();
                    IntIterator candidateColumns = new IntRange(candidate.getFirst(), candidate.getLast()).iterator();
                    int candidateMass = 0;
                    while (candidateColumns.hasNext()) {
                        candidateMass += columnCounts[candidateColumns.nextInt()];
                    }
                    int candidateWidth = candidate.getLast() - candidate.getFirst() + 1;
                    int candidateRows = INSTANCE.countQualifyingRows(mask, width, candidate, top, bottom);
                    int candidateAverage = MathKt.roundToInt(candidateMass / RangesKt.coerceAtLeast(candidateWidth, 1.0));
                    int candidatePenalty = candidateWidth >= Math.max(96, MathKt.roundToInt(wideLimit)) && candidateRows / RangesKt.coerceAtLeast(rows, 1.0) < 0.58 ? 1000000 : 0;
                    int score = candidateRows * 10000 + candidateAverage * 100 + Math.min(candidateWidth, rowCount) - candidatePenalty;
                    // Strict comparison keeps the earlier (leftmost) band on equal scores.
                    if (bestScore < score) {
                        bestScore = score;
                        best = candidate;
                    }
                } while (iterator.hasNext());
            }
        }
        IntRange chosen = best;
        if (chosen == null) {
            return null;
        }
        // The rect spans the chosen columns and every row of the band.
        return new Rect(chosen.getFirst(), top, chosen.getLast() - chosen.getFirst() + 1, rowCount);
    }

    /**
     * Returns NONE with no rows and a count of 0 when the size is not positive or the mask is
     * shorter than width * height. Otherwise each row band with enough mass becomes a
     * BodyRowCandidate and the two heaviest are reported, top first.
     */
    @NotNull
    public final BodyLayoutDetection detectBodyLayout(@NotNull boolean[] mask, int width, int height, @Nullable boolean[] fallbackMask) {
        Intrinsics.checkNotNullParameter(mask, "mask");
        if (width > 0 && height > 0 && mask.length >= width * height) {
            int[] rowCounts = new int[height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                int count = 0;
                for (int x = 0; x < width; x++) {
                    if (mask[offset + x]) {
                        count++;
                    }
                }
                rowCounts[y] = count;
            }
            // Row threshold is max(18, round(0.1 * width)); a 640-wide mask needs 64 set pixels
            // per row.
            int minRowInk = Math.max(18, MathKt.roundToInt(width * 0.1));
            // Row bands bridge gaps of up to 5 rows and must be at least 16 rows tall.
            List<IntRange> bands = findBands(rowCounts, minRowInk, 5, 16);
            ArrayList<BodyRowCandidate> candidates = new ArrayList<>();
            for (IntRange band : bands) {
                int first = band.getFirst();
                int last = band.getLast();
                int bandHeight = last - first + 1;
                IntIterator rowIterator = new IntRange(first, last).iterator();
                int whiteMass = 0;
                while (rowIterator.hasNext()) {
                    whiteMass += rowCounts[rowIterator.nextInt()];
                }
                // Minimum mass is max(480, bandHeight * minRowInk), meaning the band must average
                // at least the row threshold per row. Example: 20 rows at threshold 64 need 1280
                // pixels.
                int minMass = Math.max(480, bandHeight * minRowInk);
                BodyRowCandidate candidate = null;
                if (whiteMass >= minMass) {
                    OpponentBodyLayoutHeuristics heuristics = INSTANCE;
                    Rect bodyRect = heuristics.pickBodyRectInBand(mask, width, height, first, last);
                    if (bodyRect != null) {
                        // Tightening happens before widening, so widenBodyRect sees the tightened
                        // size.
                        Rect widened = heuristics.widenBodyRect(heuristics.chooseBodyRect(mask, fallbackMask, width, bodyRect), width);
                        candidate = new BodyRowCandidate(widened, band, whiteMass);
                    }
                }
                if (candidate != null) {
                    candidates.add(candidate);
                }
            }
            if (candidates.isEmpty()) {
                // Here the reported count is the number of row bands, since none of them produced
                // a candidate.
                return new BodyLayoutDetection(LayoutKind.NONE, CollectionsKt.emptyList(), bands.size());
            }
            List<BodyRowCandidate> rows;
            // With more than two candidates, the list is sorted by whiteMass descending, then
            // width descending, then y ascending. The first two are kept and reordered by y.
            if (candidates.size() > 2) {
                // Keep the two heaviest rows (ties: wider, then higher), then order them top to bottom.
                Comparator<BodyRowCandidate> byWhiteMassDescending = (firstRow, secondRow) ->
                        ComparisonsKt.compareValues(secondRow.getWhiteMass(), firstRow.getWhiteMass());
                Comparator<BodyRowCandidate> thenByWidthDescending = (firstRow, secondRow) -> {
                    int compare = byWhiteMassDescending.compare(firstRow, secondRow);
                    if (compare != 0) {
                        return compare;
                    }
                    return ComparisonsKt.compareValues(secondRow.getBodyRect().width, firstRow.getBodyRect().width);
                };
                Comparator<BodyRowCandidate> thenByTop = (firstRow, secondRow) -> {
                    int compare = thenByWidthDescending.compare(firstRow, secondRow);
                    if (compare != 0) {
                        return compare;
                    }
                    return ComparisonsKt.compareValues(firstRow.getBodyRect().y, secondRow.getBodyRect().y);
                };
                Comparator<BodyRowCandidate> byTop = (firstRow, secondRow) ->
                        ComparisonsKt.compareValues(firstRow.getBodyRect().y, secondRow.getBodyRect().y);
                rows = CollectionsKt.sortedWith(CollectionsKt.take(CollectionsKt.sortedWith(candidates, thenByTop), 2), byTop);
            } else {
                Comparator<BodyRowCandidate> byTop = (firstRow, secondRow) ->
                        ComparisonsKt.compareValues(firstRow.getBodyRect().y, secondRow.getBodyRect().y);
                rows = CollectionsKt.sortedWith(candidates, byTop);
            }
            int size = rows.size();
            // One row gives SINGLE_ROW and two give DOUBLE_ROW.
            LayoutKind state = size != 0 ? size != 1 ? LayoutKind.DOUBLE_ROW : LayoutKind.SINGLE_ROW : LayoutKind.NONE;
            // The count here is the number of candidates dropped by the top-two cut (0 when two or
            // fewer exist); bands that failed the mass test or yielded no rect are not counted.
            return new BodyLayoutDetection(state, rows, RangesKt.coerceAtLeast(candidates.size() - rows.size(), 0));
        }
        return new BodyLayoutDetection(LayoutKind.NONE, CollectionsKt.emptyList(), 0);
    }

    // For tall, narrow bodies, looks for a wider column band right of and around the current rect.
    public final Rect refineBodyRectWide(boolean[] mask, int width, int top, int bottom, int rowCount, Rect rect) {
        // Works only on rects at least 100 rows tall with width/height at most 0.72, the same test
        // as isBodyShaped; anything else returns null at once.
        double aspect = rect.width / RangesKt.coerceAtLeast(rect.height, 1.0);
        if (rect.height >= 100 && !(aspect > 0.72)) {
            int searchLeft = RangesKt.coerceAtLeast(rect.x - 10, 0);
            int rectX = rect.x;
            int rectWidth = rect.width;
            // The search window runs from 10 columns left of the rect to its right edge plus
            // max(40, round(0.9 * width)), clipped to the image. Example: x 100, width 60 gives
            // columns 90..213.
            int reach = rectX + rectWidth - 1 + Math.max(40, MathKt.roundToInt(rectWidth * 0.9));
            int lastColumn = width - 1;
            int searchRight = RangesKt.coerceAtMost(reach, lastColumn);
            // A window under 40 columns cannot hold a band of the 40-column minimum used below.
            if (searchRight - searchLeft + 1 < 40) {
                return null;
            }
            int[] columnCounts = new int[width];
            // A row's run must keep at least max(10, round(0.22 * rect width)) columns after
            // clipping to the window; a 60-wide rect needs 13.
            int minRunWidth = Math.max(10, MathKt.roundToInt(rect.width * 0.22));
            int matchedRows;
            if (top <= bottom) {
                int y = top;
                matchedRows = 0;
                while (true) {
                    // Runs bridge gaps of up to 6 columns and must be at least 4 wide.
                    List<IntRange> runs = findMaskRuns(mask, width, y, 6, 4);
                    if (!runs.isEmpty()) {
                        Collection<IntRange> nearbyRuns = new ArrayList<>();
                        Iterator<IntRange> iterator = runs.iterator();
                        while (iterator.hasNext()) {
                            IntRange run = iterator.next();
                            int nearLeft = RangesKt.coerceAtLeast(rect.x - 10, 0);
                            int nearRight = RangesKt.coerceAtMost(rect.x + rect.width + 9, lastColumn);
                            // Only runs touching the rect widened by 10 columns on each side are
                            // considered.
                            if (run.getLast() >= nearLeft && run.getFirst() <= nearRight) {
                                nearbyRuns.add(run);
                            }
                        }
                        Comparator<IntRange> byOverlap = (firstRun, secondRun) ->
                                ComparisonsKt.compareValues(access$bandOverlap(INSTANCE, firstRun, rect), access$bandOverlap(INSTANCE, secondRun, rect));
                        Comparator<IntRange> thenByLength = (firstRun, secondRun) -> {
                            int compare = byOverlap.compare(firstRun, secondRun);
                            if (compare != 0) {
                                return compare;
                            }
                            Integer firstLength = firstRun.getLast() - firstRun.getFirst() + 1;
                            return ComparisonsKt.compareValues(firstLength, secondRun.getLast() - secondRun.getFirst() + 1);
                        };
                        // Picks the run sharing the most columns with the rect, ties going to the
                        // longer run; null when no run is nearby.
                        IntRange bestRun = CollectionsKt.maxWithOrNull(nearbyRuns, thenByLength);
                        if (bestRun != null) {
                            int runLeft = Math.max(searchLeft, bestRun.getFirst());
                            int runRight = Math.min(searchRight, bestRun.getLast());
                            // Each accepted row adds one to matchedRows and one to every column of
                            // its clipped run, building the histogram that the bands are found in.
                            if (runRight - runLeft + 1 >= minRunWidth && runRight >= runLeft) {
                                matchedRows++;
                                if (runLeft <= runRight) {
                                    while (true) {
                                        columnCounts[runLeft]++;
                                        if (runLeft == runRight) {
                                            break;
                                        }
                                        runLeft++;
                                    }
                                }
                            }
                        }
                    }
                    if (y == bottom) {
                        break;
                    }
                    y++;
                }
            } else {
                matchedRows = 0;
            }
            // Fewer than 10 accepted rows are too little evidence, so null is returned.
            if (matchedRows < 10) {
                return null;
            }
            // A column qualifies with max(8, round(0.18 * matchedRows)) rows; gaps up to 8 are
            // bridged and bands under 40 columns dropped.
            List<IntRange> bands = findBands(columnCounts, Math.max(8, MathKt.roundToInt(matchedRows * 0.18)), 8, 40);
            if (bands.isEmpty()) {
                return null;
            }
            Iterator<IntRange> iterator = bands.iterator();
            IntRange best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    IntRange first = best;
                    IntIterator columns = new IntRange(first.getFirst(), first.getLast()).iterator();
                    int mass = 0;
                    while (columns.hasNext()) {
                        mass += columnCounts[columns.nextInt()];
                    }
                    // Score is mass * 10 plus width; strict comparison keeps the earlier band on
                    // ties.
                    int bestScore = mass * 10 + (first.getLast() - first.getFirst() + 1);
                    do {
                        IntRange candidate = iterator.next();
                        IntIterator candidateColumns = new IntRange(candidate.getFirst(), candidate.getLast()).iterator();
                        int candidateMass = 0;
                        while (candidateColumns.hasNext()) {
                            candidateMass += columnCounts[candidateColumns.nextInt()];
                        }
                        int score = candidateMass * 10 + (candidate.getLast() - candidate.getFirst() + 1);
                        if (bestScore < score) {
                            best = candidate;
                            bestScore = score;
                        }
                    } while (iterator.hasNext());
                }
            }
            IntRange chosen = best;
            if (chosen == null) {
                return null;
            }
            // The rect covers the chosen columns and all rowCount rows of the band.
            return new Rect(chosen.getFirst(), top, chosen.getLast() - chosen.getFirst() + 1, rowCount);
        }
        return null;
    }

    /**
     * Stretches tall, thin rects to the right: at least 120 rows high and width/height at most
     * 0.48. The target width is max(78, round(0.72 * height)), capped by image width, and the left
     * edge stays put. Otherwise the same rect object is returned. Example: (200, 0, 50, 150) in a
     * 640-wide image becomes (200, 0, 108, 150).
     */
    public final Rect widenBodyRect(Rect rect, int imageWidth) {
        int rectWidth = rect.width;
        if (rectWidth > 0) {
            int rectHeight = rect.height;
            if (rectHeight > 0 && imageWidth > 0) {
                double aspect = rectWidth / RangesKt.coerceAtLeast(rectHeight, 1.0);
                int height = rect.height;
                if (height >= 120 && !(aspect > 0.48)) {
                    int targetWidth = RangesKt.coerceAtMost(Math.max(78, MathKt.roundToInt(height * 0.72)), imageWidth);
                    if (rect.width < targetWidth) {
                        int right = RangesKt.coerceAtMost(rect.x + targetWidth, imageWidth);
                        int left = rect.x;
                        int newWidth = right - left;
                        if (newWidth > rect.width) {
                            return new Rect(left, rect.y, newWidth, rect.height);
                        }
                    }
                }
            }
        }
        return rect;
    }

    /**
     * Number of columns shared by the inclusive band and the rect's columns x..x+width-1, never
     * negative. Example: band 10..29 and rect x 20, width 30 share 10 columns.
     */
    public final int bandOverlap(IntRange band, Rect bodyRect) {
        int start = Math.max(band.getFirst(), bodyRect.x);
        return RangesKt.coerceAtLeast(Math.min(band.getLast(), bodyRect.x + bodyRect.width - 1) - start + 1, 0);
    }

    /**
     * Each edge search falls back to the rect's own edge when nothing qualifies, and left and
     * right, like top and bottom, scan from opposite sides with the same threshold. The result
     * therefore lies inside rect with width and height of at least 1.
     */
    public final Rect tightBounds(boolean[] mask, int width, Rect rect) {
        int left = findLeft(mask, width, rect);
        int right = findRight(mask, width, rect);
        int top = findTop(mask, width, rect);
        int bottom = findBottom(mask, width, rect);
        return new Rect(left, top, right - left + 1, bottom - top + 1);
    }

    public final int findBottom(boolean[] mask, int width, Rect rect) {
        // Row threshold is max(18, round(0.32 * rect width)), scanned from the bottom row upward.
        int minPixels = Math.max(18, MathKt.roundToInt(rect.width * 0.32));
        int top = rect.y;
        int y = rect.height + top - 1;
        if (top <= y) {
            while (true) {
                int left = rect.x;
                int right = left + rect.width;
                if (countRowPixels(mask, width, y, left, right) >= minPixels) {
                    return y;
                }
                if (y == top) {
                    break;
                }
                y--;
            }
        }
        return rect.y + rect.height - 1;
    }

    public final int findLeft(boolean[] mask, int width, Rect rect) {
        // Column threshold is max(16, round(0.38 * rect height)); a 150-row rect needs 57 pixels
        // in a column.
        int minPixels = Math.max(16, MathKt.roundToInt(rect.height * 0.38));
        int x = rect.x;
        int end = rect.width + x;
        while (x < end) {
            int top = rect.y;
            int bottom = top + rect.height;
            if (countColumnPixels(mask, width, x, top, bottom) >= minPixels) {
                return x;
            }
            x++;
        }
        return rect.x;
    }

    public final int findRight(boolean[] mask, int width, Rect rect) {
        // Same threshold as findLeft, scanned from the right edge leftward.
        int minPixels = Math.max(16, MathKt.roundToInt(rect.height * 0.38));
        int left = rect.x;
        int x = rect.width + left - 1;
        if (left <= x) {
            while (true) {
                int top = rect.y;
                int bottom = top + rect.height;
                if (countColumnPixels(mask, width, x, top, bottom) >= minPixels) {
                    return x;
                }
                if (x == left) {
                    break;
                }
                x--;
            }
        }
        return rect.x + rect.width - 1;
    }

    public final int findTop(boolean[] mask, int width, Rect rect) {
        // Same threshold as findBottom, scanned from the top row downward.
        int minPixels = Math.max(18, MathKt.roundToInt(rect.width * 0.32));
        int y = rect.y;
        int end = rect.height + y;
        while (y < end) {
            int left = rect.x;
            int right = left + rect.width;
            if (countRowPixels(mask, width, y, left, right) >= minPixels) {
                return y;
            }
            y++;
        }
        return rect.y;
    }

    /**
     * True for rects at least 100 rows tall whose width is at most 0.72 of their height.
     */
    public final boolean isBodyShaped(Rect rect) {
        int rectWidth = rect.width;
        if (rectWidth > 0) {
            int rectHeight = rect.height;
            if (rectHeight > 0) {
                double aspect = rectWidth / RangesKt.coerceAtLeast(rectHeight, 1.0);
                if (rect.height >= 100 && aspect <= 0.72) {
                    return true;
                }
            }
        }
        return false;
    }

    // Tightens the rect on the fallback mask when it covers the rect, otherwise on the main mask.
    public final Rect chooseBodyRect(boolean[] mask, boolean[] fallbackMask, int imageWidth, Rect bodyRect) {
        boolean bodyShaped = isBodyShaped(bodyRect);
        if (fallbackMask != null) {
            // The second mask is dropped when it is shorter than the main mask or has no set pixel
            // inside the rect, leaving the main mask in its place.
            if (fallbackMask.length < mask.length || INSTANCE.countMaskPixels(fallbackMask, bodyRect, imageWidth) <= 0) {
                fallbackMask = null;
            }
            if (fallbackMask == null) {
                fallbackMask = mask;
            }
        } else {
            fallbackMask = mask;
        }
        // Tight bounds smaller than 36x20 are discarded in favour of the untightened rect.
        Rect tight = keepIfMinSize(tightBounds(fallbackMask, imageWidth, bodyRect), bodyRect);
        double widthRatio = tight.width / RangesKt.coerceAtLeast(bodyRect.width, 1.0);
        // For body-shaped rects, a tightening that loses more than 28% of the width is rejected.
        // The main mask is tried if the second mask was used, else the original rect is kept.
        // Example: width 100 tightened to 60 gives 0.6 < 0.72, so it is rejected.
        if (bodyShaped && widthRatio < 0.72) {
            if (fallbackMask != mask) {
                Rect fromMask = keepIfMinSize(tightBounds(mask, imageWidth, bodyRect), bodyRect);
                if (!(fromMask.width / RangesKt.coerceAtLeast(bodyRect.width, 1.0) < 0.72)) {
                    return fromMask;
                }
            }
            return bodyRect;
        }
        return tight;
    }

    /**
     * Returns candidate only when it is at least 36 wide and 20 high, otherwise fallback.
     */
    public final Rect keepIfMinSize(Rect candidate, Rect fallback) {
        if (candidate.width >= 36 && candidate.height >= 20) {
            return candidate;
        }
        return fallback;
    }

    /**
     * Result of detectBodyLayout: the layout kind, the kept rows (at most two, top first) and a
     * count whose meaning depends on the path taken there.
     */
    public static final class BodyLayoutDetection {
        @NotNull
        public final LayoutKind state;
        @NotNull
        public final List<BodyRowCandidate> rows;
        public final int discardedBandCount;

        public BodyLayoutDetection(@NotNull LayoutKind state, @NotNull List<BodyRowCandidate> rows, int discardedBandCount) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(rows, "rows");
            this.state = state;
            this.rows = rows;
            this.discardedBandCount = discardedBandCount;
        }

        /**
         * Bits 1, 2 and 4 of defaultMask keep this object's state, rows and discardedBandCount
         * respectively instead of the given arguments; marker is ignored.
         */
        public static BodyLayoutDetection copy$default(BodyLayoutDetection detection, LayoutKind state, List rows, int discardedBandCount, int defaultMask, Object marker) {
            return detection.copy((defaultMask & 1) != 0 ? detection.state : state, (defaultMask & 2) != 0 ? detection.rows : rows, (defaultMask & 4) != 0 ? detection.discardedBandCount : discardedBandCount);
        }

        @NotNull
        public final LayoutKind component1() {
            return state;
        }

        @NotNull
        public final List<BodyRowCandidate> component2() {
            return rows;
        }

        public final int component3() {
            return discardedBandCount;
        }

        @NotNull
        public final BodyLayoutDetection copy(@NotNull LayoutKind state, @NotNull List<BodyRowCandidate> rows, int discardedBandCount) {
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(rows, "rows");
            return new BodyLayoutDetection(state, rows, discardedBandCount);
        }

        /**
         * Equality compares all three fields, rows by list equality, matching hashCode.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BodyLayoutDetection)) {
                return false;
            }
            BodyLayoutDetection detection = (BodyLayoutDetection) other;
            if (state != detection.state) {
                return false;
            }
            if (!Intrinsics.areEqual(rows, detection.rows)) {
                return false;
            }
            return discardedBandCount == detection.discardedBandCount;
        }

        public final int getDiscardedBandCount() {
            return discardedBandCount;
        }

        @NotNull
        public final List<BodyRowCandidate> getRows() {
            return rows;
        }

        @NotNull
        public final LayoutKind getState() {
            return state;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31, so equal objects hash alike.
            return (state.hashCode() * 31 + rows.hashCode()) * 31 + Integer.hashCode(discardedBandCount);
        }

        @Override
        @NotNull
        public String toString() {
            LayoutKind state = this.state;
            List rows = this.rows;
            int discardedBandCount = this.discardedBandCount;
            return "BodyLayoutDetection(state=" + state + ", rows=" + rows + ", discardedBandCount=" + discardedBandCount + ")";
        }
    }

    /**
     * One detected row: bodyRect is the final tightened and widened rect, band the row range it
     * came from, and whiteMass the sum of per-row pixel counts over that band.
     */
    public static final class BodyRowCandidate {
        @NotNull
        public final Rect bodyRect;
        @NotNull
        public final IntRange band;
        public final int whiteMass;

        public BodyRowCandidate(@NotNull Rect bodyRect, @NotNull IntRange band, int whiteMass) {
            Intrinsics.checkNotNullParameter(bodyRect, "bodyRect");
            Intrinsics.checkNotNullParameter(band, "band");
            this.bodyRect = bodyRect;
            this.band = band;
            this.whiteMass = whiteMass;
        }

        /**
         * Bits 1, 2 and 4 of defaultMask keep this object's bodyRect, band and whiteMass
         * respectively.
         */
        public static BodyRowCandidate copy$default(BodyRowCandidate candidate, Rect bodyRect, IntRange band, int whiteMass, int defaultMask, Object marker) {
            return candidate.copy((defaultMask & 1) != 0 ? candidate.bodyRect : bodyRect, (defaultMask & 2) != 0 ? candidate.band : band, (defaultMask & 4) != 0 ? candidate.whiteMass : whiteMass);
        }

        @NotNull
        public final Rect component1() {
            return bodyRect;
        }

        @NotNull
        public final IntRange component2() {
            return band;
        }

        public final int component3() {
            return whiteMass;
        }

        @NotNull
        public final BodyRowCandidate copy(@NotNull Rect bodyRect, @NotNull IntRange band, int whiteMass) {
            Intrinsics.checkNotNullParameter(bodyRect, "bodyRect");
            Intrinsics.checkNotNullParameter(band, "band");
            return new BodyRowCandidate(bodyRect, band, whiteMass);
        }

        /**
         * Equality compares rect, band and mass, consistent with hashCode.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BodyRowCandidate)) {
                return false;
            }
            BodyRowCandidate candidate = (BodyRowCandidate) other;
            if (!Intrinsics.areEqual(bodyRect, candidate.bodyRect)) {
                return false;
            }
            if (!Intrinsics.areEqual(band, candidate.band)) {
                return false;
            }
            return whiteMass == candidate.whiteMass;
        }

        @NotNull
        public final IntRange getBand() {
            return band;
        }

        @NotNull
        public final Rect getBodyRect() {
            return bodyRect;
        }

        public final int getWhiteMass() {
            return whiteMass;
        }

        @Override
        public int hashCode() {
            return (bodyRect.hashCode() * 31 + band.hashCode()) * 31 + Integer.hashCode(whiteMass);
        }

        @Override
        @NotNull
        public String toString() {
            Rect bodyRect = this.bodyRect;
            IntRange band = this.band;
            int whiteMass = this.whiteMass;
            return "BodyRowCandidate(bodyRect=" + bodyRect + ", band=" + band + ", whiteMass=" + whiteMass + ")";
        }
    }
}
