/*
 * locateHandTop copies the bitmap into an ARGB int array, turns the normalised search region into
 * clamped pixel bounds and hands both to findMatches. findMatches first records a top row and a
 * white depth for each column, then cuts the columns into segments of similar tops. Each
 * wide-enough segment becomes a match scored by its white share, and the matches are returned best
 * score first. locateHandTop keeps only a few leading matches and returns the median of their tops
 * as a frame-normalised y plus the anchor offset. No state is kept between calls.
 */
package app.pridevex;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.ellavio.NormalizedRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Finds the top edge of the own hand for the adaptive ROI. The template is a plain white card
 * face: each column of the search region is followed down to its first white run, neighbouring
 * columns with the same top form one card match, and a match's score is how much of its box is
 * white (a normalised correlation with the all-white template). With at least minMatchCount
 * matches at or above nccThreshold the hand top is the median top of the best ones plus the
 * anchor's handTopOffset.
 */
public final class V3TemplateAnchorDetector {
    @NotNull
    public static final V3TemplateAnchorDetector INSTANCE = new V3TemplateAnchorDetector();
    /** A column's top is the first row that starts this many white pixels in a row. */
    public static final int MIN_WHITE_RUN_PX = 6;
    /** Tops of neighbouring columns within this many pixels belong to one match. */
    public static final int TOP_TOLERANCE_PX = 3;
    /** A match narrower than this share of the search width is noise. */
    public static final double MIN_MATCH_WIDTH_RATIO = 0.03;

    private V3TemplateAnchorDetector() {
    }

    /** One white card face found in the search region, in frame pixels. */
    public static final class TemplateMatch {
        public final int x;
        public final int y;
        public final int width;
        public final int height;
        /**
         * White pixels divided by box area, so the score is always between 0 and 1.
         */
        public final float score;

        public TemplateMatch(int x, int y, int width, int height, float score) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.score = score;
        }

        public final int getY() {
            return this.y;
        }

        public final int getHeight() {
            return this.height;
        }

        public final float getScore() {
            return this.score;
        }

        @NotNull
        @Override
        public String toString() {
            return "TemplateMatch(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", score=" + this.score + ')';
        }
    }

    /**
     * Each channel must be at least 200 and the channel spread at most 40. For example,
     * (230,220,210) passes, (255,255,190) fails on the minimum and (250,250,205) fails on the
     * spread of 45. Alpha is ignored.
     */
    public static boolean isWhite(int pixel) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        return Math.min(r, Math.min(g, b)) >= 200 && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) <= 40;
    }

    /**
     * Matches in the search region of a width x height pixel array, best score first. Columns
     * without a white run and matches below threshold are dropped.
     */
    @NotNull
    public final List<TemplateMatch> findMatches(@NotNull int[] pixels, int width, int height, int left, int top, int right, int bottom, float threshold) {
        Intrinsics.checkNotNullParameter(pixels, "pixels");
        // Bounds are clamped to the array. right and bottom are exclusive.
        int x0 = Math.max(0, left);
        int y0 = Math.max(0, top);
        int x1 = Math.min(width, right);
        int y1 = Math.min(height, bottom);
        List<TemplateMatch> matches = new ArrayList<>();
        // An empty width, or a region shorter than one white run, can never yield a top.
        if (x1 - x0 <= 0 || y1 - y0 < MIN_WHITE_RUN_PX) {
            return matches;
        }
        int[] tops = new int[x1 - x0];
        int[] depths = new int[x1 - x0];
        for (int x = x0; x < x1; x++) {
            tops[x - x0] = -1;
            int run = 0;
            // Before a top is found, a non-white pixel resets the run. After a top is found, the
            // first non-white pixel ends the column, so only the first qualifying run counts.
            for (int y = y0; y < y1; y++) {
                if (isWhite(pixels[(y * width) + x])) {
                    run++;
                    if (run == MIN_WHITE_RUN_PX) {
                        // Example: white from y=40 makes run reach 6 at y=45, and the top is
                        // 45-6+1 = 40.
                        tops[x - x0] = (y - run) + 1;
                    }
                } else if (tops[x - x0] >= 0) {
                    break;
                } else {
                    run = 0;
                }
            }
            // The depth is the length of the run that starts at the top, which keeps counting past
            // 6 until a non-white pixel or the region bottom. Columns without a top get 0.
            depths[x - x0] = tops[x - x0] >= 0 ? run : 0;
        }
        // Example: a search width of 600 gives round(18.0) = 18 columns. Very narrow regions still
        // need at least 2.
        int minWidth = Math.max(2, (int) Math.round((x1 - x0) * MIN_MATCH_WIDTH_RATIO));
        int start = 0;
        while (start < tops.length) {
            if (tops[start] < 0) {
                start++;
                continue;
            }
            int end = start + 1;
            // Each column is compared with the segment's first column, not with its neighbour.
            // With tops 100, 101, 103, 104, the segment ends before 104 because it lies 4 pixels
            // from 100.
            while (end < tops.length && tops[end] >= 0 && Math.abs(tops[end] - tops[start]) <= TOP_TOLERANCE_PX) {
                end++;
            }
            // A segment narrower than minWidth is skipped, but start still jumps past it.
            if (end - start >= minWidth) {
                int[] segmentTops = Arrays.copyOfRange(tops, start, end);
                int[] segmentDepths = Arrays.copyOfRange(depths, start, end);
                Arrays.sort(segmentTops);
                Arrays.sort(segmentDepths);
                // Tops and depths are sorted as separate copies, so each median is taken
                // independently. For an even count this picks the upper middle element.
                int matchTop = segmentTops[segmentTops.length / 2];
                // The height is limited to the rows left above the region bottom, and is at least
                // 1.
                int matchHeight = Math.max(1, Math.min(segmentDepths[segmentDepths.length / 2], y1 - matchTop));
                int white = 0;
                // Counts every white pixel in the box, so dark symbols or gaps on the face lower
                // the score.
                for (int y = matchTop; y < matchTop + matchHeight; y++) {
                    for (int x = start + x0; x < end + x0; x++) {
                        if (isWhite(pixels[(y * width) + x])) {
                            white++;
                        }
                    }
                }
                float score = white / (float) ((end - start) * matchHeight);
                if (score >= threshold) {
                    matches.add(new TemplateMatch(start + x0, matchTop, end - start, matchHeight, score));
                }
            }
            start = end;
        }
        return CollectionsKt.sortedWith(matches, new MatchScoreComparator());
    }

    /**
     * Normalised y of the hand top inside searchRegion, or null when the anchor is off, the
     * region is empty or fewer than minMatchCount matches pass the threshold.
     */
    @Nullable
    public final Float locateHandTop(@NotNull Bitmap frame, @NotNull NormalizedRegion searchRegion, @NotNull TemplateAnchor anchor) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        Intrinsics.checkNotNullParameter(searchRegion, "searchRegion");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (!anchor.isEnabled() || width <= 0 || height <= 0) {
            return null;
        }
        // Allocates an int for every pixel of the full frame on each call, for example about 2.6
        // million ints for 1080x2400.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        // Left and top are floored while right and bottom are rounded up, so the pixel box fully
        // covers the normalised region.
        List<TemplateMatch> matches = findMatches(pixels, width, height, (int) (searchRegion.getLeftEdge() * width), (int) (searchRegion.getTopEdge() * height), (int) Math.ceil(searchRegion.getRightEdge() * width), (int) Math.ceil(searchRegion.getBottomEdge() * height), anchor.getThreshold());
        // A minMatches below 1 is treated as 1.
        int needed = Math.max(1, anchor.getMinMatches());
        if (matches.size() < needed) {
            return null;
        }
        // The best matches decide; among them the taller faces are the unoccluded cards.
        List<TemplateMatch> best = CollectionsKt.sortedWith(CollectionsKt.take(matches, Math.max(needed, 3)), new MatchHeightComparator());
        int[] tops = new int[best.size()];
        for (int i = 0; i < tops.length; i++) {
            tops[i] = best.get(i).getY();
        }
        // Example: tops 410, 412 and 430 give the median 412.
        Arrays.sort(tops);
        // Divides by the full frame height, so the result is frame-normalised. With the tops above
        // and a height of 2400 it is 412/2400 ≈ 0.172 plus handTopOffset.
        return Float.valueOf((tops[tops.length / 2] / (float) height) + anchor.getHandTopOffset());
    }
}
