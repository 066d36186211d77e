/*
 * Refines the candidate patches found in one row bitmap by adjusting their rectangles with
 * per-column ink counts and geometric rules. refineRowCandidates sends each candidate wider than
 * the row's median width to resolveCandidate. resolveCandidate first tries findSplitRects and
 * splitCandidate to cut the candidate at a low-ink valley, and otherwise calls trimCandidate to
 * shave the side that overlaps a neighbour. separateOverlaps moves the shared edge of overlapping
 * neighbours to the emptiest column between them, filterLaneCandidates drops candidates by their
 * distance from a lane edge, and dropWideCandidates drops candidates by width against rank-sized
 * ones. trimBodyRect and expandBodyRect reshape a body rectangle from narrow shadow rectangles;
 * the only shared state is the six injected functions, and a candidate replaced by a crop or
 * dropped has its patch bitmap recycled.
 */
package app.recognition;

import kotlin.sequences.SequencesKt;

import android.graphics.Bitmap;

import app.geometry.CandidatePatch;
import app.geometry.Scene;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Triple;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

@SourceDebugExtension("SMAP\nOpponentRowCandidateRefiner.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 5 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n*L\n1#1,1141:1\n1056#2:1142\n1563#2:1143\n1634#2,3:1144\n1056#2:1147\n1056#2:1148\n1056#2:1149\n1563#2:1150\n1634#2,3:1151\n1056#2:1154\n774#2:1155\n865#2,2:1156\n1563#2:1158\n1634#2,3:1159\n1869#2,2:1162\n1056#2:1164\n1583#2,11:1169\n1878#2,2:1180\n1880#2:1183\n1594#2:1184\n1869#2,2:1185\n1869#2,2:1187\n1563#2:1189\n1634#2,3:1190\n3919#3:1165\n4434#3,2:1166\n1#4:1168\n1#4:1182\n1463#5,14:1193\n608#5:1207\n*S KotlinDebug\n*F\n+ 1 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n64#1:1142\n65#1:1143\n65#1:1144,3\n124#1:1147\n139#1:1148\n141#1:1149\n142#1:1150\n142#1:1151,3\n224#1:1154\n243#1:1155\n243#1:1156,2\n256#1:1158\n256#1:1159,3\n308#1:1162,2\n310#1:1164\n430#1:1169,11\n430#1:1180,2\n430#1:1183\n430#1:1184\n440#1:1185,2\n467#1:1187,2\n477#1:1189\n477#1:1190,3\n316#1:1165\n316#1:1166,2\n430#1:1182\n923#1:1193,14\n1016#1:1207\n*E\n")
public final class OpponentRowCandidateRefiner {

    public static final int MIN_TRIM_HEIGHT = 132;
    public static final int MIN_TRIM_WIDTH = 96;
    public static final double MIN_TRIM_FRACTION = 0.16;
    public static final int MIN_TOP_SHIFT = 16;
    public static final double MIN_OVERLAP_RATIO = 0.22;
    public static final int MIN_NARROW_WIDTH = 12;
    public static final int MIN_SLICE_WIDTH = 18;
    public static final int SHADOW_TOP_INSET = 14;
    public static final int SHADOW_WIDTH_GAP = 104;
    public static final int LANE_EDGE_MARGIN = 6;
    public static final int SPARE_LIMIT = 6;
    public static final double MIN_ASPECT_GROW = 1.08;
    public static final double MAX_NARROW_ASPECT = 0.70;
    public static final double WIDE_FACTOR = 1.55;
    public static final int MIN_WIDE_WIDTH = 66;
    public static final double WIDE_RANK_RATIO = 0.56;
    public static final double MAX_DROP_ASPECT = 0.95;
    public static final double RANK_WIDTH_RATIO = 0.46;
    public static final int MIN_RANK_WIDTH = 28;
    public static final int DROP_LOG_LIMIT = 4;
    public static final int MIN_TRIM_BODY = 34;
    public static final double MIN_IOU = 0.08;
    public static final double MIN_VERTICAL_OVERLAP = 0.28;
    public static final int MIN_SPLIT_PAIRS = 2;
    public static final int MIN_COLUMN_WIDTH = 28;
    public static final double SPLIT_SEARCH_RATIO = 0.52;
    public static final int PAD_WIDTH = 12;
    public static final int MAX_LUMA_SUM = 238;
    public static final int MIN_ALPHA = 48;
    public static final int MIN_CHROMA_SPREAD = 12;
    public static final double SCAN_HEIGHT_RATIO = 0.85;
    public static final double MIN_SPLIT_IOU = 0.4;
    public static final int SPLIT_MIN_COUNT = 2;
    public static final int SHADOW_LEFT_PAD = 8;
    public static final int MAX_DARK_LUMA = 196;
    public static final double MAX_BODY_RATIO = 0.24;
    public static final double MIN_PEAK_RATIO = 0.45;
    public static final int MAX_JOKER_GAP = 42;
    public static final int MIN_SAMPLE_ALPHA = 32;
    public static final int MIN_SHADOW_LIMIT = 4;
    public static final int MIN_EDGE_INK = 4;
    public static final int JOKER_WIDTH_PAD = 56;
    public static final int MIN_LEFT_SPLIT = 18;
    public static final double MIN_LEFT_OVERLAP = 0.30;
    public static final double MIN_WIDTH_RATIO = 0.42;
    public static final double MIN_BODY_RATIO = 0.16;
    public static final double MAX_SCAN_RATIO = 0.72;
    public static final double MIN_SPLIT_ASPECT = 0.70;
    public static final double MIN_SCAN_RATIO = 0.28;
    public static final int MIN_LEFT_MARGIN = 10;
    public static final double MIN_FALLBACK_RATIO = 0.28;
    public static final double MIN_SHADOW_IOU = 0.60;
    public static final int MIN_CANDIDATE_COUNT= 3;
    public static final int SHADOW_RIGHT_PAD = 8;
    public static final int THRESHOLD_PAD = 12;
    public static final int LOG_LIMIT = 8;
    public static final double THRESHOLD_FACTOR = 1.30;
    public static final int MAX_EDGE_DRIFT = 26;
    public static final int LOG_CAP = 8;
    public static final int MAX_BODY_HEIGHT = 188;
    public static final int LOG_CAP_SMALL = 4;
    public static final double SHADOW_MIN_RATIO = 0.25;
    public static final double MIN_SIDE_OVERLAP = 0.30;
    public static final double MIN_HEIGHT_MATCH = 0.70;
    public static final double MIN_ASPECT_ALT = 1.08;
    public static final int MAX_SHADOW_GAP = 42;
    public static final int MIN_BODY_TALL = 130;
    public static final double MIN_BODY_ASPECT = 0.25;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Takes a bitmap width, a bitmap height and a rectangle. cropCandidate treats a null result,
     * or one with no area, as a failed crop, so the function may return either.
     */
    @NotNull
    public final Function3<Integer, Integer, Rect, Rect> clampRect;
    /**
     * Formats overlap ratios, aspects and height ratios for the trace strings only; no decision
     * depends on it.
     */
    @NotNull
    public final Function1<Double, String> formatDecimal;
    /**
     * Called only by isSimilar, where a value of at least 0.08 counts as similar.
     */
    @NotNull
    public final Function2<Rect, Rect, Double> iou;
    /**
     * separateOverlaps uses it to tell whether a candidate's rectangle moved; a true result keeps
     * the original patch without re-cropping.
     */
    @NotNull
    public final Function2<Rect, Rect, Boolean> rectsExactlyEqual;
    /**
     * Renders rectangles as text for the trace strings; a single rectangle is passed as a
     * one-element list.
     */
    @NotNull
    public final Function1<List<? extends Rect>, String> summarizeRects;
    /**
     * matchesShadow calls it with the shadow rectangle first and the body second, and isSimilar
     * compares its result with 0.28.
     */
    @NotNull
    public final Function2<Rect, Rect, Double> verticalOverlapRatio;

    /**
     * Stores the six helper functions that the geometry checks and trace messages go through. Each
     * parameter is checked for null first, and a null fails with an exception naming that
     * parameter; the casts only narrow the wildcard types and do not wrap the functions.
     */
    public OpponentRowCandidateRefiner(
            @NotNull Function3<? super Integer, ? super Integer, ? super Rect, ? extends Rect> clampRect,
            @NotNull Function1<? super Double, String> formatDecimal,
            @NotNull Function2<? super Rect, ? super Rect, Double> iou,
            @NotNull Function2<? super Rect, ? super Rect, Boolean> rectsExactlyEqual,
            @NotNull Function1<? super List<? extends Rect>, String> summarizeRects,
            @NotNull Function2<? super Rect, ? super Rect, Double> verticalOverlapRatio) {
        Intrinsics.checkNotNullParameter(clampRect, "clampRect");
        Intrinsics.checkNotNullParameter(formatDecimal, "formatDecimal");
        Intrinsics.checkNotNullParameter(iou, "iou");
        Intrinsics.checkNotNullParameter(rectsExactlyEqual, "rectsExactlyEqual");
        Intrinsics.checkNotNullParameter(summarizeRects, "summarizeRects");
        Intrinsics.checkNotNullParameter(verticalOverlapRatio, "verticalOverlapRatio");
        this.clampRect = (Function3<Integer, Integer, Rect, Rect>) clampRect;
        this.formatDecimal = (Function1<Double, String>) formatDecimal;
        this.iou = (Function2<Rect, Rect, Double>) iou;
        this.rectsExactlyEqual = (Function2<Rect, Rect, Boolean>) rectsExactlyEqual;
        this.summarizeRects = (Function1<List<? extends Rect>, String>) (Function1) summarizeRects;
        this.verticalOverlapRatio = (Function2<Rect, Rect, Double>) verticalOverlapRatio;
    }

    /**
     * Filter step of trimBodyRect that keeps only shadows with positive width and height, so later
     * ratios never divide by an empty area.
     */
    public static final boolean isNonEmpty(Rect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.width > 0 && it.height > 0;
    }

    /**
     * Accepts widths from 12 up to 42 pixels inclusive, the narrow column range that trimBodyRect
     * looks for.
     */
    public static final boolean isNarrowWidth(Rect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        int width = it.width;
        return 12 <= width && width < 43;
    }

    /**
     * True when width divided by height is at most 0.7; for example 30x50 gives 0.6 and passes.
     * The height is raised to at least 1, so a zero height cannot divide by zero.
     */
    public static final boolean isNarrowAspect(Rect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.width / RangesKt.coerceAtLeast(it.height, 1.0) <= 0.7;
    }

    /**
     * Scores a shadow for trimBodyRect, called with the refiner, then the body, then the shadow.
     * Returns null when the two do not intersect or when the shared area is under 22% of the
     * shadow's own area. For example, a 30x100 shadow sharing 900 pixels gives 0.30 and yields the
     * triple (shadow, 900, 0.30).
     */
    public static final Triple scoreUnion(OpponentRowCandidateRefiner refiner, Rect rect, Rect union) {
        Intrinsics.checkNotNullParameter(union, "union");
        int overlap = refiner.intersectionArea(union, rect);
        if (overlap <= 0) return null;
        double ratio = overlap / RangesKt.coerceAtLeast(union.width * union.height, 1.0);
        if (ratio < 0.22) return null;
        return new Triple<>(union, overlap, ratio);
    }

    /**
     * Same positive-size test as isNonEmpty, applied by expandBodyRect.
     */
    public static final boolean hasPositiveSize(Rect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.width > 0 && it.height > 0;
    }

    /**
     * Same 12 to 42 pixel width window as isNarrowWidth, applied by expandBodyRect.
     */
    public static final boolean isColumnWidthOk(Rect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        int width = it.width;
        return 12 <= width && width < 43;
    }

    /**
     * A shadow qualifies for expandBodyRect when verticalOverlapRatio(shadow, body) is at least
     * 0.6 and its horizontal gap to the body is at most 4 pixels; touching or overlapping counts
     * as a gap of 0.
     */
    public static final boolean matchesShadow(OpponentRowCandidateRefiner refiner, Rect rect, Rect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((Number) refiner.verticalOverlapRatio.invoke(it, rect)).doubleValue() >= 0.6 && refiner.horizontalGap(it, rect) <= 4;
    }

    /**
     * Returns the index with the lowest ink count inside [start, end), after clamping both bounds
     * into the array. When the range is empty, preferred is returned clamped to [0, length].
     * Otherwise the first column always replaces preferred, because every pixel count is below
     * Integer.MAX_VALUE.
     */
    public final int findValleyColumn(@NotNull int[] columnInk, int start, int end, int preferred) {
        Intrinsics.checkNotNullParameter(columnInk, "columnInk");
        int low = RangesKt.coerceIn(start, 0, columnInk.length);
        int high = RangesKt.coerceIn(end, low, columnInk.length);
        if (high <= low) return RangesKt.coerceIn(preferred, 0, columnInk.length);
        int best = RangesKt.coerceIn(preferred, low, high - 1);
        int bestValue = Integer.MAX_VALUE;
        // The strict less-than keeps the leftmost column among equal minima; for example, counts
        // 5, 2, 2 starting at low pick the middle index.
        for (int i2 = low; i2 < high; i2++) {
            int ink = columnInk[i2];
            if (ink < bestValue) {
                bestValue = ink;
                best = i2;
            }
        }
        return best;
    }

    /**
     * Re-crops a candidate to a new rectangle for separateOverlaps, keeping its patch id, scene,
     * extractor score and flags. The rectangle is first clamped against the row bitmap through
     * clampRect, and the clamped result is passed in both rectangle positions of the new patch.
     * Returns null when clamping fails, leaves no area, or the bitmap cannot be created; the
     * caller then keeps the old patch.
     */
    @Nullable
    public final CandidatePatch cropCandidate(@NotNull Bitmap rowBitmap, @NotNull CandidatePatch candidate, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(rect, "rect");
        Rect it = this.clampRect.invoke(rowBitmap.getWidth(), rowBitmap.getHeight(), rect);
        if (it == null) return null;
        if (it.width <= 0 || it.height <= 0) return null;
        Bitmap bitmap = null;
        // Bitmap.createBitmap throws for a region that does not fit the source. Catching it turns
        // that case into a null result instead of aborting the whole row.
        try {
            bitmap = Bitmap.createBitmap(rowBitmap, it.x, it.y, it.width, it.height);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) return null;
        return new CandidatePatch(
                candidate.getPatchIdValue(),
                candidate.getSceneValue(),
                it,
                it,
                bitmap,
                null,
                candidate.getExtractorScoreValue(),
                candidate.isJokerLikeValue(),
                candidate.isStackCanonicalizedValue(),
                false,
                null,
                1568,
                null);
    }

    /**
     * True when the injected iou reaches 0.08 or the injected vertical overlap reaches 0.28;
     * either test alone is enough.
     */
    public final boolean isSimilar(@NotNull Rect a, @NotNull Rect b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return ((Number) this.iou.invoke(a, b)).doubleValue() >= 0.08 || ((Number) this.verticalOverlapRatio.invoke(a, b)).doubleValue() >= 0.28;
    }

    /**
     * Handles the wide candidates of one row. Candidates are sorted by left edge, and their median
     * width sets a threshold. Each candidate wider than the threshold goes to resolveCandidate
     * together with its neighbours in that order, and narrower ones pass through unchanged. The
     * result holds the refined list sorted by left edge, the median, the wide-candidate trace, the
     * resolution trace and a fixed "none" in the last field; i only labels the traces.
     */
    @NotNull
    public final RowCandidateRefinementResult refineRowCandidates(
            @NotNull Bitmap rowBitmap,
            @NotNull List<CandidatePatch> candidates,
            @NotNull Scene scene,
            int i
    ) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // An empty input returns at once with median 0 and every trace "none".
        if (candidates.isEmpty()) {
            List<CandidatePatch> emptyList = CollectionsKt.emptyList();
            return new RowCandidateRefinementResult(emptyList, 0, "none", "none", "none");
        }

        // Sorting first makes index - 1 and index + 1 the left and right neighbours in the loop
        // below.
        List<CandidatePatch> list = CollectionsKt.sortedWith(candidates, new CandidateLeftScanComparator());
        int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
        ArrayList widths = new ArrayList(capacity);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {

            widths.add(((CandidatePatch) iterator.next()).getRoiRectValue().width);
        }

        // Upper median of the widths. For example, widths 40, 42 and 90 give median 42 and a
        // threshold of max(round(54.6), 54) = 55, so only the 90-wide candidate is treated as
        // wide.
        int median = median(widths);
        // With fewer than three candidates, or a median of 0, the sorted list is returned
        // unchanged, so rows of one or two candidates are never split or trimmed.
        if (list.size() < 3 || median <= 0) {
            return new RowCandidateRefinementResult(list, median, "none", "none", "none");
        }

        // Candidates noticeably wider than the row median are treated as merged cards.
        int max = Math.max(MathKt.roundToInt(median * 1.3), median + 12);
        int size = list.size();
        ArrayList kept = new ArrayList(size);
        // Both trace lists stop growing at 8 entries. Candidates past that are still resolved;
        // only their trace is left out.
        ArrayList wideTraces = new ArrayList(8);
        ArrayList resolutionTraces = new ArrayList(8);
        Iterator iterator1 = list.iterator();
        int index = 0;
        while (iterator1.hasNext()) {

            int next = index + 1;
            CandidatePatch candidate = (CandidatePatch) iterator1.next();
            if (candidate.getRoiRectValue().width <= max) {
                kept.add(candidate);
            } else {
                if (wideTraces.size() < 8) {
                    wideTraces.add("r" + i + "_c" + index + " rect=" + this.summarizeRects.invoke(CollectionsKt.listOf(candidate.getRoiRectValue())) + " median=" + median + " threshold=" + max);
                }

                // Neighbours come from the sorted input list, not from kept, so a neighbour that
                // is itself wide is compared using its original rectangle.
                SplitCandidateResolution resolution = resolveCandidate(rowBitmap, candidate, (CandidatePatch) CollectionsKt.getOrNull(list, index - 1), (CandidatePatch) CollectionsKt.getOrNull(list, next), scene, median, i, index);
                if (resolution == null) {
                    kept.add(candidate);
                    if (resolutionTraces.size() < 8) {
                        resolutionTraces.add("r" + i + "_c" + index + " decision=keep_original reason=no_resolution");
                    }
                } else {
                    // The resolution's patches are new crops, so the replaced patch's bitmap is
                    // recycled here, and this method does not read it again.
                    candidate.getPatchBitmapValue().recycle();
                    kept.addAll(resolution.getCandidateList());
                    if (resolutionTraces.size() < 8) {
                        resolutionTraces.add(resolution.getTraceText());
                    }
                }
            }

            index = next;
        }

        // Split and trimmed pieces can have new left edges, so the combined list is sorted by left
        // edge again.
        List sortedKept = CollectionsKt.sortedWith(kept, new CandidateLeftMergeComparator());
        String noneText = "none";

        String wideTrace;
        if (wideTraces.isEmpty()) {
            wideTrace = "none";
        } else {
            // Joined with "|" and no length limit, because the limit argument is -1.
            wideTrace = CollectionsKt.joinToString(wideTraces, "|", "", "", -1, "...", null);
        }

        String splitTrace;
        if (!resolutionTraces.isEmpty()) {
            splitTrace = CollectionsKt.joinToString(resolutionTraces, "|", "", "", -1, "...", null);
        } else {
            splitTrace = noneText;
        }

        return new RowCandidateRefinementResult(sortedKept, median, wideTrace, splitTrace, noneText);
    }

    /**
     * Chooses how to replace one wide candidate. Overlap ratios with both neighbours are measured
     * first. A split at an ink valley is then tried, and trimming runs with those ratios only when
     * no split is found or splitCandidate rejects it. Returns null when neither applies, and the
     * caller then keeps the original.
     */
    @Nullable
    public final SplitCandidateResolution resolveCandidate(
            @NotNull Bitmap rowBitmap,
            @NotNull CandidatePatch candidate,
            @Nullable CandidatePatch prev,
            @Nullable CandidatePatch next,
            @NotNull Scene scene,
            int median,
            int rowIndex,
            int index
    ) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // A missing neighbour counts as overlap 0, so at either end of the row only the inner side
        // can trigger a trim.
        double prevOverlap = 0.0D;
        if (prev != null) {
            double overlap  = this.horizontalOverlapRatio(candidate.getRoiRectValue(), prev.getRoiRectValue());
            prevOverlap = overlap;
        }

        double nextOverlap = 0.0D;
        if (next != null) {
            double overlap  = this.horizontalOverlapRatio(candidate.getRoiRectValue(), next.getRoiRectValue());
            nextOverlap = overlap;
        }

        // findSplitRects reads only the patch bitmap; splitCandidate then crops the pieces from
        // the row bitmap.
        List<Rect> splitRects = this.findSplitRects(candidate, median);
        if (splitRects != null) {
            SplitCandidateResolution split = this.splitCandidate(rowBitmap, candidate, splitRects, prev, next, scene, rowIndex, index);
            if (split != null) {
                return split;
            }
        }

        return this.trimCandidate(rowBitmap, candidate, prev, next, scene, median, rowIndex, index, prevOverlap, nextOverlap);
    }

    /**
     * Looks for one low-ink valley column in the middle of the patch bitmap and returns the
     * rectangles left and right of it, in row coordinates. Returns null unless both sides have a
     * clear ink peak and the valley is shallow relative to the smaller peak. Each side must also
     * have an ink edge and pass narrowRect's width checks.
     */
    @Nullable
    public final List<Rect> findSplitRects(@NotNull CandidatePatch candidate, int median) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Bitmap bitmap = candidate.getPatchBitmapValue();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        } else {
            // Only the top 85% of rows is counted; for example, height 120 gives yEnd 102, and a
            // height of 1 still counts one row.
            int yEnd = RangesKt.coerceAtMost(Math.max(1, MathKt.roundToInt(height * 0.85)), height);
            int[] columnCounts = new int[width];
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            // Counts opaque dark pixels per column in the upper part of the patch.
            for (int x = 0; x < width; ++x) {
                int count = 0;

                for (int y = 0; y < yEnd; ++y) {
                    int sample = pixels[y * width + x];
                    int value = sample >>> 24 & 255;
                    // A pixel counts as dark when its alpha is at least 32 and its weighted
                    // brightness is at most 196 on a 0 to 255 scale. The brightness weights 77,
                    // 150 and 29 sum to 256.
                    if (value >= 32 && (sample >>> 16 & 255) * 77 + (sample >>> 8 & 255) * 150 + (sample & 255) * 29 >> 8 <= 196) {
                        ++count;
                    }
                }

                columnCounts[x] = count;
            }

            // The valley is searched between 28% and 72% of the width, never in the first or last
            // column. Width 100 searches columns 28 to 72, and width 5 searches 1 to min(3, 4) =
            // 3.
            int scanStart = Math.max(1, MathKt.roundToInt((double) width * 0.28));
            int scanEnd = Math.min(width - 2, MathKt.roundToInt((double) width * 0.72));
            if (scanEnd <= scanStart) {
                return null;
            } else {
                int bestIndex = -1;
                int bestCount = Integer.MAX_VALUE;

                // The upper bound is inclusive, and ties keep the leftmost minimum.
                for (int i = scanStart; i <= scanEnd; ++i) {
                    int value = columnCounts[i];
                    if (value < bestCount) {
                        bestCount = value;
                        bestIndex = i;
                    }
                }

                if (bestIndex < 0) {
                    return null;
                } else {
                    // The valley column is left out of both peak searches; an empty slice counts
                    // as 0 and then fails the next test.
                    Integer leftMaxValue = ArraysKt.maxOrNull(ArraysKt.copyOfRange(columnCounts, 0, bestIndex));
                    int leftMax = leftMaxValue != null ? leftMaxValue : 0;
                    Integer rightMaxValue = ArraysKt.maxOrNull(ArraysKt.copyOfRange(columnCounts, bestIndex + 1, width));
                    int rightMax = rightMaxValue != null ? rightMaxValue : 0;
                    // Each side needs some column with at least 4 dark pixels.
                    if (leftMax >= 4 && rightMax >= 4) {
                        int peakMax = Math.min(leftMax, rightMax);
                        // The valley may hold at most 45% of the smaller peak, rounded. For
                        // example, peaks 40 and 30 allow up to round(13.5) = 14 dark pixels in the
                        // valley column.
                        if (bestCount > MathKt.roundToInt(peakMax * 0.45)) {
                            return null;
                        } else {
                            // Edges are the first columns reaching 28% of their side's peak.
                            // leftStart scans right from column 0, and leftEnd scans left from
                            // just before the valley. rightStart scans right from just after the
                            // valley, and rightEnd scans left from the last column.
                            Integer leftStart = this.findInkEdge(columnCounts, 0, bestIndex - 1, leftMax, false);
                            if (leftStart == null) {
                                return null;
                            } else {
                                int leftStartV = leftStart;
                                Integer leftEnd = this.findInkEdge(columnCounts, bestIndex - 1, 0, leftMax, true);
                                if (leftEnd == null) {
                                    return null;
                                } else {
                                    int leftEndV = leftEnd;
                                    Integer rightStart = this.findInkEdge(columnCounts, bestIndex + 1, width - 1, rightMax, false);
                                    if (rightStart == null) {
                                        return null;
                                    } else {
                                        int rightStartV = rightStart;
                                        Integer rightEnd = this.findInkEdge(columnCounts, width - 1, bestIndex + 1, rightMax, true);
                                        if (rightEnd == null) {
                                            return null;
                                        } else {
                                            int rightEndV = rightEnd;
                                            // End edges are inclusive columns, so 1 is added to
                                            // make them exclusive before narrowRect pads and
                                            // offsets them.
                                            Rect leftRect = this.narrowRect(candidate.getRoiRectValue(), leftStartV, leftEndV + 1, median);
                                            if (leftRect == null) {
                                                return null;
                                            } else {
                                                Rect rightRect = this.narrowRect(candidate.getRoiRectValue(), rightStartV, rightEndV + 1, median);
                                                if (rightRect == null) {
                                                    return null;
                                                } else {
                                                    return CollectionsKt.listOf(new Rect[]{leftRect, rightRect});
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Narrows or shortens a tall body rectangle toward its best-matching narrow shadow. The body
     * must be at least a quarter of the lane wide and 130 pixels tall. A shadow must be 12 to 42
     * pixels wide, no wider than 0.7 of its height, and share at least 22% of its area with the
     * body. The chosen shadow's left edge must lie within 26 pixels of the body's; a failed
     * condition or an unchanged result returns bodyRect itself.
     */
    @NotNull
    public final Rect trimBodyRect(
            @NotNull Rect bodyRect,
            int laneWidth,
            @NotNull List<? extends Rect> shadowJokerUnionRects
    ) {
        Intrinsics.checkNotNullParameter(bodyRect, "bodyRect");
        Intrinsics.checkNotNullParameter(shadowJokerUnionRects, "shadowJokerUnionRects");
        // A non-positive lane width, an empty body or an empty shadow list returns the input at
        // once.
        if (laneWidth <= 0 || bodyRect.width <= 0 || bodyRect.height <= 0 || shadowJokerUnionRects.isEmpty()) {
            return bodyRect;
        } else if ((double) bodyRect.width / RangesKt.coerceAtLeast(laneWidth, 1.0) < 0.25) {
            return bodyRect;
        } else if (bodyRect.height < 130) {
            return bodyRect;
        } else {
            // Picks the narrow shadow union that overlaps the body most.
            Iterator scored = SequencesKt.mapNotNull(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(shadowJokerUnionRects), r -> isNonEmpty(r)),
                    r -> isNarrowWidth(r)), r -> isNarrowAspect(r)), union -> scoreUnion(this, bodyRect, union)).iterator();

            // The loop below takes the maximum over the lazily filtered sequence, so each shadow
            // is filtered and scored only when reached.
            Object bestEsbounds;
            if (!scored.hasNext()) {
                bestEsbounds = null;
            } else {
                bestEsbounds = scored.next();
                if (scored.hasNext()) {
                    Triple it = (Triple) bestEsbounds;
                    // The score is shared area times 1000 plus the coverage ratio in thousandths,
                    // so area decides and the ratio only separates near ties. For example, 900
                    // pixels at 0.30 scores 900300.
                    int bestScore = ((Number) it.component2()).intValue() * 1000 + MathKt.roundToInt(((Number) it.component3()).doubleValue() * 1000.0);

                    do {
                        Object e = scored.next();
                        Triple entry = (Triple) e;
                        int score = ((Number) entry.component2()).intValue() * 1000 + MathKt.roundToInt(((Number) entry.component3()).doubleValue() * 1000.0);
                        // A later shadow must score strictly higher to replace the current best,
                        // so the first of equal scores wins.
                        if (bestScore < score) {
                            bestEsbounds = e;
                            bestScore = score;
                        }
                    } while (scored.hasNext());
                }
            }

            Triple bestMatch = (Triple) bestEsbounds;
            if (bestMatch == null) {
                return bodyRect;
            }
            Rect shadow = (Rect) bestMatch.getFirst();
            if (shadow == null) {
                return bodyRect;
            } else if (Math.abs(shadow.x - bodyRect.x) > 26) {
                return bodyRect;
            } else {
                // Width bounds come from the lane: at least max(96, 16% of lane), and at most 25%
                // of lane but never below that minimum. For lane 600 and a 30-wide shadow, the
                // minimum is 96, the maximum 150, and the desired width min(max(96, 134), 150) =
                // 134.
                int minWidth = Math.max(96, MathKt.roundToInt(0.16 * laneWidth));
                int maxWidth = MathKt.roundToInt(laneWidth * 0.25);
                int desiredWidth = Math.min(Math.max(minWidth, shadow.width + 104), RangesKt.coerceAtLeast(maxWidth, minWidth));
                boolean widthChanged;
                int nextLeft;
                int nextWidth;
                // The width is cut only when it shrinks by more than 18 pixels. The new box then
                // starts 8 pixels left of the shadow and is clipped at the lane's right edge, and
                // a clip below the minimum width abandons the change. Continuing the example, a
                // 200-wide body becomes 134 wide.
                if (desiredWidth < bodyRect.width - 18) {
                    widthChanged = true;
                    nextLeft = RangesKt.coerceAtLeast(shadow.x - 8, 0);
                    nextWidth = RangesKt.coerceAtMost(nextLeft + desiredWidth, laneWidth) - nextLeft;
                    if (nextWidth < minWidth) {
                        return bodyRect;
                    }
                } else {
                    widthChanged = false;
                    nextLeft = bodyRect.x;
                    nextWidth = bodyRect.width;
                }

                int nextBottom = bodyRect.y + bodyRect.height;
                int nextTop = bodyRect.y;
                // The top moves down to 14 pixels above the shadow, but only when that lowers it
                // by 16 pixels or more; it never rises above the body's own top.
                int shiftedTop = RangesKt.coerceAtLeast(shadow.y - 14, nextTop);
                if (shiftedTop - bodyRect.y >= 16) {
                    nextTop = shiftedTop;
                }

                int nextHeight = nextBottom - nextTop;
                // The bottom stays fixed, and a height under 132 is raised by moving the top up,
                // but never above the original top.
                if (nextHeight < 132) {
                    nextTop = RangesKt.coerceAtLeast(nextBottom - 132, bodyRect.y);
                    nextHeight = nextBottom - nextTop;
                }

                // Heights over 188 are cut by moving the top down, so the bottom edge is kept.
                if (nextHeight > 188) {
                    nextTop = RangesKt.coerceAtLeast(nextBottom - 188, nextTop);
                    nextHeight = nextBottom - nextTop;
                }

                // A result under 34 pixels tall, or one equal to the input, returns bodyRect
                // unchanged.
                if (nextHeight >= 34) {
                    boolean heightChanged = nextTop != bodyRect.y || nextHeight != bodyRect.height;
                    if (widthChanged || heightChanged) {
                        return new Rect(nextLeft, nextTop, nextWidth, nextHeight);
                    }
                }

                return bodyRect;
            }
        }
    }

    /**
     * Trims a wide candidate on one side when that neighbour overlaps it by at least 30% and the
     * other neighbour overlaps it by less. It returns null when both or neither side overlaps, or
     * when any later step fails. The kept part keeps the full height and is cropped from the row
     * bitmap as a new patch; the original is not recycled here.
     */
    @Nullable
    public final SplitCandidateResolution trimCandidate(
            @NotNull Bitmap rowBitmap,
            @NotNull CandidatePatch candidate,
            @Nullable CandidatePatch prev,
            @Nullable CandidatePatch next,
            @NotNull Scene scene,
            int median,
            int rowIndex,
            int index,
            double prevOverlap,
            double nextOverlap
    ) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (candidate.getRoiRectValue().width <= 0 || median <= 0) {
            return null;
        } else {
            // "left" means the previous candidate overlaps, so the left part is cut away and the
            // right part kept; "right" is the mirror case.
            String side = null;
            if (prevOverlap >= 0.3 && nextOverlap < 0.3) {
                side = "left";
            } else if (nextOverlap >= 0.3 && prevOverlap < 0.3) {
                side = "right";
            }

            if (side == null) {
                return null;
            } else {
                // The kept width is the larger of median + 4 and 108% of the median, capped one
                // pixel below the current width. For example, median 50 gives max(54, 54) = 54, so
                // a 90-wide candidate keeps its rightmost or leftmost 54 columns.
                int targetWidth = Math.min(candidate.getRoiRectValue().width - 1, Math.max(median + 4, MathKt.roundToInt((double)median * 1.08)));
                // A kept width under 18 pixels abandons the trim.
                if (targetWidth >= 18 && targetWidth < candidate.getRoiRectValue().width) {
                    // With fromLeft true, sliceRect keeps the right end, which removes the overlap
                    // with the previous candidate.
                    Rect trimRect = this.sliceRect(candidate.getRoiRectValue(), targetWidth, Intrinsics.areEqual(side, "left"));
                    if (trimRect == null) {
                        return null;
                    } else {
                        // The new patch id ends in _s1 for a left trim and _s0 for a right trim.
                        CandidatePatch trimmed = this.cropSubCandidate(rowBitmap, candidate, trimRect, scene, Intrinsics.areEqual(side, "left") ? 1 : 0);
                        if (trimmed == null) {
                            return null;
                        } else {
                            // Overlaps are measured again for the trimmed rectangle only to report
                            // before and after values in the trace.
                            double newPrevOverlap = 0.0D;
                            if (prev != null) {
                                double overlap = this.horizontalOverlapRatio(trimRect, prev.getRoiRectValue());
                                newPrevOverlap = overlap;
                            }

                            double newNextOverlap = 0.0D;
                            if (next != null) {
                                double overlap = this.horizontalOverlapRatio(trimRect, next.getRoiRectValue());
                                newNextOverlap = overlap;
                            }

                            List<CandidatePatch> resolvedCandidates = CollectionsKt.listOf(trimmed);
                            String originalRectSummary = this.summarizeRects.invoke(CollectionsKt.listOf(candidate.getRoiRectValue()));
                            String keptRectSummary = this.summarizeRects.invoke(CollectionsKt.listOf(trimRect));
                            String oldPrevOverlapSummary = this.formatDecimal.invoke(prevOverlap);
                            String newPrevOverlapSummary = this.formatDecimal.invoke(newPrevOverlap);
                            String oldNextOverlapSummary = this.formatDecimal.invoke(nextOverlap);
                            String newNextOverlapSummary = this.formatDecimal.invoke(newNextOverlap);
                            String traceText = "r" + rowIndex + "_c" + index + " trim_" + side + " original=" + originalRectSummary + " keep=" + keptRectSummary + " target=" + targetWidth + " prev=" + oldPrevOverlapSummary + "->" + newPrevOverlapSummary + " next=" + oldNextOverlapSummary + "->" + newNextOverlapSummary;
                            return new SplitCandidateResolution(resolvedCandidates, traceText);
                        }
                    }
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Returns the smallest rectangle enclosing all given rectangles, using the minimum left and
     * top and the maximum right and bottom found in four separate passes. An empty list throws
     * NoSuchElementException. Width and height are at least 1, even for degenerate input.
     */
    @NotNull
    public final Rect unionBounds(@NotNull List<? extends Rect> rects) {
        Intrinsics.checkNotNullParameter(rects, "rects");
        Iterator<? extends Rect> iterator = rects.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }

        int left = iterator.next().x;
        while (iterator.hasNext()) {
            int value = iterator.next().x;
            if (left > value) {
                left = value;
            }
        }

        Iterator<? extends Rect> iterator1 = rects.iterator();
        if (!iterator1.hasNext()) {
            throw new NoSuchElementException();
        }

        int top = iterator1.next().y;
        while (iterator1.hasNext()) {
            int value = iterator1.next().y;
            if (top > value) {
                top = value;
            }
        }

        Iterator<? extends Rect> rightIterator = rects.iterator();
        if (!rightIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        Rect first = rightIterator.next();
        int right = first.x + first.width;
        while (rightIterator.hasNext()) {
            Rect rect = rightIterator.next();
            int value = rect.x + rect.width;
            if (right < value) {
                right = value;
            }
        }

        Iterator<? extends Rect> bottomIterator = rects.iterator();
        if (!bottomIterator.hasNext()) {
            throw new NoSuchElementException();
        }

        Rect firstRect = bottomIterator.next();
        int bottom = firstRect.y + firstRect.height;
        while (bottomIterator.hasNext()) {
            Rect rect = bottomIterator.next();
            int value = rect.y + rect.height;
            if (bottom < value) {
                bottom = value;
            }
        }

        // For example, (10,5,20,30) and (25,0,10,10) give left 10, top 0, right 35 and bottom 35,
        // so the result is (10,0,25,35).
        int width = Math.max(1, right - left);
        int height = Math.max(1, bottom - top);
        return new Rect(left, top, width, height);
    }

    /**
     * Widens a narrow body rectangle to take in a pair of shadows beside it. The body must be 16%
     * to 24% of the lane wide. At least two shadows must be 12 to 42 pixels wide and match the
     * body by vertical overlap and horizontal gap. The leftmost and rightmost matches must be at
     * most 42 pixels apart and similar in height. Only the left and right edges can change; top
     * and height stay as in the body.
     */
    @NotNull
    public final Rect expandBodyRect(
            @NotNull Rect bodyRect,
            int laneWidth,
            @NotNull List<? extends Rect> shadowJokerUnionRects
    ) {
        Intrinsics.checkNotNullParameter(bodyRect, "bodyRect");
        Intrinsics.checkNotNullParameter(shadowJokerUnionRects, "shadowJokerUnionRects");
        // A failed guard returns bodyRect itself.
        if (laneWidth > 0 && bodyRect.width > 0 && bodyRect.height > 0 && shadowJokerUnionRects.size() >= 2) {
            double widthRatio = (double)bodyRect.width / RangesKt.coerceAtLeast(laneWidth, 1.0);
            if (widthRatio >= 0.16 && widthRatio <= 0.24) {
                // Matching shadows are sorted by left edge, so first and last are the outermost
                // ones.
                List candidates = SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(shadowJokerUnionRects), r -> hasPositiveSize(r)),
                        r -> isColumnWidthOk(r)), r -> matchesShadow(this, bodyRect, r)), new RectLeftComparator()));
                if (candidates.size() < 2) {
                    return bodyRect;
                } else {
                    Rect leftShadow = (Rect) CollectionsKt.first(candidates);
                    Rect rightShadow = (Rect) CollectionsKt.last(candidates);
                    // This is the gap between the left shadow's right edge and the right shadow's
                    // left edge. It is negative when they overlap, which still passes.
                    int shadowGap = rightShadow.x - (leftShadow.x + leftShadow.width);
                    if (shadowGap > 42) {
                        return bodyRect;
                    } else {
                        // The shorter shadow must be at least 70% as tall as the taller one;
                        // heights 60 and 90 give 0.67 and stop the expansion.
                        double minHeight = (double)Math.min(leftShadow.height, rightShadow.height);
                        double maxHeight = RangesKt.coerceAtLeast(Math.max(leftShadow.height, rightShadow.height), 1.0);
                        if (minHeight / maxHeight < 0.7) {
                            return bodyRect;
                        } else {
                            // The new edges add 8 pixels of margin outside the shadows and are
                            // clamped to 0 and to the lane width. The right edge never moves left
                            // of the body's right edge.
                            int newLeft = RangesKt.coerceAtLeast(leftShadow.x - 8, 0);
                            int rightEdge = Math.max(bodyRect.x + bodyRect.width, rightShadow.x + rightShadow.width + 8);
                            int newRight = RangesKt.coerceAtMost(rightEdge, laneWidth);
                            int newWidth = newRight - newLeft;
                            if (newWidth <= bodyRect.width) {
                                return bodyRect;
                            } else {
                                // The grown width may exceed the body by at most 56 pixels, or
                                // reach 30% of the lane if that is larger. For example, lane 500
                                // and body width 100 allow up to max(156, 150) = 156.
                                int maxNarrow = MathKt.roundToInt((double)laneWidth * 0.3);
                                int widthLimit = Math.max(bodyRect.width + 56, maxNarrow);
                                if (newWidth > widthLimit) {
                                    return bodyRect;
                                } else {
                                    // The left edge must move left by at least 10 pixels;
                                    // otherwise the body is returned unchanged.
                                    int left = bodyRect.x;
                                    return left - newLeft < 10 ? bodyRect : new Rect(newLeft, bodyRect.y, newWidth, bodyRect.height);
                                }
                            }
                        }
                    }
                }
            } else {
                return bodyRect;
            }
        } else {
            return bodyRect;
        }
    }

    /**
     * Crops rect from the row bitmap as a new patch whose id is the source id plus "_s" and
     * subIndex, with the given scene; split pieces and trims both use it. Unlike cropCandidate,
     * the rectangle is not clamped first. A rectangle that does not fit the bitmap makes
     * createBitmap throw, and that exception is caught and returned as null.
     */
    @Nullable
    public final CandidatePatch cropSubCandidate(
            @NotNull Bitmap rowBitmap,
            @NotNull CandidatePatch candidate,
            @NotNull Rect rect,
            @NotNull Scene scene,
            int subIndex
    ) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (rect.width > 0 && rect.height > 0) {
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(rowBitmap, rect.x, rect.y, rect.width, rect.height);
            } catch (Exception e) {
                bitmap = null;
            }

            if (bitmap == null) {
                return null;
            } else {
                return new CandidatePatch(candidate.getPatchIdValue() + "_s" + subIndex, scene, rect, rect, bitmap, null, candidate.getExtractorScoreValue(), candidate.isJokerLikeValue(), candidate.isStackCanonicalizedValue(), false, null, 1568, null);
            }
        } else {
            return null;
        }
    }

    /**
     * Turns a column span of the patch, with an inclusive start and exclusive end, into a row
     * rectangle padded by 2 pixels on each side and clipped to the candidate width. Returns null
     * when the padded width is under 18 or under 42% of the median; median 60, for example, needs
     * at least 25 pixels.
     */
    @Nullable
    public final Rect narrowRect(
            @NotNull Rect candidateRect,
            int start,
            int end,
            int median
    ) {
        Intrinsics.checkNotNullParameter(candidateRect, "candidateRect");
        int left = RangesKt.coerceAtLeast(start - 2, 0);
        int width = RangesKt.coerceAtMost(end + 2, candidateRect.width) - left;
        if (width < 18) {
            return null;
        } else if (width < Math.max(18, MathKt.roundToInt((double)median * 0.42))) {
            return null;
        } else {
            // The span is in patch columns, so the candidate's x is added; y and height are copied
            // unchanged.
            return new Rect(candidateRect.x + left, candidateRect.y, width, candidateRect.height);
        }
    }

    /**
     * Crops each split rectangle into a sub-patch and decides which pieces to keep by their
     * overlap with the neighbours, using 40%. A piece lying mostly over the previous or next
     * candidate is dropped when only one end does so. When both ends do, or fewer than two pieces
     * could be cropped, every new crop is recycled and null is returned, so resolveCandidate falls
     * back to trimming.
     */
    @Nullable
    public final SplitCandidateResolution splitCandidate(
            @NotNull Bitmap rowBitmap,
            @NotNull CandidatePatch candidate,
            @NotNull List<? extends Rect> splitRects,
            @Nullable CandidatePatch prev,
            @Nullable CandidatePatch next,
            @NotNull Scene scene,
            int rowIndex,
            int index
    ) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(splitRects, "splitRects");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // allPieces and pieces start as the same list. pieces may later be replaced by a
        // one-element list, while allPieces still holds every crop for recycling.
        ArrayList allPieces = new ArrayList();
        List pieces = allPieces;
        Iterator<? extends Rect> iterator = splitRects.iterator();
        int pieceIndex = 0;
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            int itemIndex = pieceIndex + 1;
            // Throws if the running index has overflowed past Integer.MAX_VALUE.
            if (pieceIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            CandidatePatch piece = this.cropSubCandidate(rowBitmap, candidate, rect, scene, pieceIndex);
            if (piece != null) {
                pieces.add(piece);
            }

            pieceIndex = itemIndex;
        }

        // splitRects holds two entries, so fewer than two pieces means a crop failed; any crop
        // that did succeed is recycled.
        if (pieces.size() < 2) {
            Iterator recycleIterator = allPieces.iterator();
            while (recycleIterator.hasNext()) {
                CandidatePatch it = (CandidatePatch) recycleIterator.next();
                it.getPatchBitmapValue().recycle();
            }

            return null;
        }

        // First and last are the left and right pieces, because findSplitRects returns them in
        // that order.
        CandidatePatch firstPiece = (CandidatePatch) CollectionsKt.first(pieces);
        CandidatePatch secondPiece = (CandidatePatch) CollectionsKt.last(pieces);
        // All four ratios go into the trace, but only firstPrevOverlap and secondNextOverlap drive
        // the decision.
        double firstPrevOverlap = 0.0D;
        if (prev != null) {
            double overlap = this.horizontalOverlapRatio(firstPiece.getRoiRectValue(), prev.getRoiRectValue());
            firstPrevOverlap = overlap;
        }

        double secondPrevOverlap = 0.0D;
        if (prev != null) {
            double overlap = this.horizontalOverlapRatio(secondPiece.getRoiRectValue(), prev.getRoiRectValue());
            secondPrevOverlap = overlap;
        }

        double firstNextOverlap = 0.0D;
        if (next != null) {
            double overlap = this.horizontalOverlapRatio(firstPiece.getRoiRectValue(), next.getRoiRectValue());
            firstNextOverlap = overlap;
        }

        double secondNextOverlap = 0.0D;
        if (next != null) {
            double overlap = this.horizontalOverlapRatio(secondPiece.getRoiRectValue(), next.getRoiRectValue());
            secondNextOverlap = overlap;
        }

        // Drops a piece that mostly duplicates a neighbouring candidate.
        if (firstPrevOverlap >= 0.4 && secondNextOverlap < 0.4) {
            // The left piece duplicates the previous candidate, so only the right piece is kept.
            firstPiece.getPatchBitmapValue().recycle();
            pieces = CollectionsKt.listOf(secondPiece);
        } else if (secondNextOverlap >= 0.4 && firstPrevOverlap < 0.4) {
            // Mirror case: the right piece duplicates the next candidate, so only the left piece
            // is kept.
            secondPiece.getPatchBitmapValue().recycle();
            pieces = CollectionsKt.listOf(firstPiece);
        } else if (firstPrevOverlap >= 0.4 && secondNextOverlap >= 0.4) {
            // Both pieces duplicate neighbours, so the split adds nothing and every crop is
            // recycled.
            Iterator recycleIterator = allPieces.iterator();

            while (recycleIterator.hasNext()) {
                CandidatePatch it = (CandidatePatch) recycleIterator.next();
                it.getPatchBitmapValue().recycle();
            }

            return null;
        }

        // The trace lists both the proposed rectangles and the kept ones, which differ when a
        // piece was dropped.
        String splitRectsSummary = this.summarizeRects.invoke(splitRects);
        Collection keptRects = new ArrayList(CollectionsKt.collectionSizeOrDefault(pieces, 10));
        Iterator pieceIterator = pieces.iterator();

        while (pieceIterator.hasNext()) {
            CandidatePatch it = (CandidatePatch) pieceIterator.next();
            keptRects.add(it.getRoiRectValue());
        }

        String keptRectsSummary = this.summarizeRects.invoke((List) keptRects);
        String firstPrevOverlapSummary = this.formatDecimal.invoke(firstPrevOverlap);
        String secondPrevOverlapSummary = this.formatDecimal.invoke(secondPrevOverlap);
        String firstNextOverlapSummary = this.formatDecimal.invoke(firstNextOverlap);
        String secondNextOverlapSummary = this.formatDecimal.invoke(secondNextOverlap);
        String traceText = "r" + rowIndex + "_c" + index + " split=" + splitRectsSummary + " keep=" + keptRectsSummary + " prev=(" + firstPrevOverlapSummary + "," + secondPrevOverlapSummary + ") next=(" + firstNextOverlapSummary + "," + secondNextOverlapSummary + ")";
        return new SplitCandidateResolution(pieces, traceText);
    }

    /**
     * Takes width columns from one end of the rectangle and keeps the full height: fromLeft true
     * keeps the right end, false keeps the left end. A width above the rectangle's own is capped
     * to it. An empty input or a result under 18 pixels returns null. For example, (100, 0, 90,
     * 40) with width 54 and fromLeft true gives (136, 0, 54, 40).
     */
    @Nullable
    public final Rect sliceRect(
            @NotNull Rect candidateRect,
            int width,
            boolean fromLeft
    ) {
        Intrinsics.checkNotNullParameter(candidateRect, "candidateRect");
        if (candidateRect.width > 0 && candidateRect.height > 0) {
            int targetWidth = Math.min(candidateRect.width, width);
            if (targetWidth < 18) {
                return null;
            } else {
                int left = fromLeft ? candidateRect.x + candidateRect.width - targetWidth : candidateRect.x;
                return new Rect(left, candidateRect.y, targetWidth, candidateRect.height);
            }
        } else {
            return null;
        }
    }

    /**
     * Resolves horizontal overlaps between neighbouring candidates in one row. Candidates are
     * sorted by left edge and their rectangles copied. For each adjacent pair overlapping by 2 or
     * more pixels, the shared edge moves to the column with the least ink in the row bitmap's
     * profile. Changed rectangles are re-cropped from the row bitmap afterwards, and
     * referenceWidth sets the minimum width each side of a pair keeps.
     */
    @NotNull
    public final OpponentRowOverlapCompactionResult separateOverlaps(
            @NotNull Bitmap rowBitmap,
            @NotNull List<CandidatePatch> candidates,
            int rowIndex,
            int referenceWidth
    ) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        // Fewer than two candidates, or an empty bitmap, only sorts the list and reports "none".
        if (candidates.size() >= 2 && rowBitmap.getWidth() > 0 && rowBitmap.getHeight() > 0) {
            List<CandidatePatch> ordered = CollectionsKt.sortedWith(candidates, new CandidateLeftOrderComparator());
            // The loop replaces entries in this copied list; the patches keep their rectangles
            // until they are re-cropped below.
            Collection rectCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(ordered, 10));

            for (CandidatePatch it : ordered) {
                rectCopies.add(new Rect(it.getRoiRectValue().x, it.getRoiRectValue().y, it.getRoiRectValue().width, it.getRoiRectValue().height));
            }

            List rects = CollectionsKt.toMutableList(rectCopies);
            ArrayList traces = new ArrayList(12);
            // The ink profile covers the whole row bitmap, so rectangle x values are used directly
            // as indices into it.
            int[] columnInk = this.columnInkProfile(rowBitmap);
            // The minimum kept width per side is 52% of referenceWidth and at least 28; it is
            // later also capped at half the pair's width.
            int maxSplitWidth = Math.max(28, MathKt.roundToInt((double)referenceWidth * 0.52));
            int lastIndex = CollectionsKt.getLastIndex(rects);
            int rightIndex;
            // Moves the boundary of each overlapping neighbour pair to the emptiest column between them.
            for (int splitIndex = 0; splitIndex < lastIndex; splitIndex = rightIndex) {
                // left is read from the list, so a rectangle already shortened as the right side
                // of the previous pair is used with its new edges.
                Rect left = (Rect)rects.get(splitIndex);
                rightIndex = splitIndex + 1;
                Rect right = (Rect)rects.get(rightIndex);
                int overlapLeft = left.x + left.width;
                int overlap = overlapLeft - right.x;
                // overlap is the left rectangle's right edge minus the right rectangle's left
                // edge. Pairs that merely touch, or overlap by 1 pixel, are left alone.
                if (overlap >= 2) {
                    int pairRight = right.x + right.width;
                    int pairWidth = pairRight - left.x;
                    if (pairWidth > 2) {
                        // For example, left (x 100, w 60), right (x 140, w 60) and referenceWidth
                        // 80 give overlap 20, pair width 100 and maxTrim min(42, 50) = 42. The cut
                        // may then fall between 142 and 158, and the preferred cut is round(150) =
                        // 150, the middle of the overlap.
                        int maxTrim = Math.min(maxSplitWidth, Math.max(1, pairWidth / 2));
                        int lower = left.x + maxTrim;
                        int work = pairRight - maxTrim;
                        if (lower < work) {
                            int desired = RangesKt.coerceIn(MathKt.roundToInt((double)(overlapLeft + right.x) / 2.0), lower, work);
                            // The search covers only columns that lie inside both the overlap and
                            // the allowed range; in the example that is columns 142 to 158, and
                            // the emptiest one becomes the cut.
                            int searchStart = Math.max(lower, right.x);
                            int searchEnd = Math.min(work + 1, overlapLeft);
                            int bestColumn = this.findValleyColumn(columnInk, searchStart, searchEnd, desired);
                            // The cut column becomes the left rectangle's exclusive right edge and
                            // the right rectangle's left edge, so the two touch without
                            // overlapping. In the example, cut 150 gives widths 50 and 50.
                            if (bestColumn > left.x && bestColumn < pairRight) {
                                Rect newLeft = new Rect(left.x, left.y, bestColumn - left.x, left.height);
                                Rect newRight = new Rect(bestColumn, right.y, pairRight - bestColumn, right.height);
                                // A cut that would leave either side narrower than maxTrim is
                                // discarded, and the pair stays as it was.
                                if (newLeft.width >= maxTrim && newRight.width >= maxTrim) {
                                    rects.set(splitIndex, newLeft);
                                    rects.set(rightIndex, newRight);
                                    // Only the first 12 moves are traced, but every move is
                                    // applied.
                                    if (traces.size() < 12) {
                                        String leftBefore = this.summarizeRects.invoke(CollectionsKt.listOf(left));
                                        String leftAfter = this.summarizeRects.invoke(CollectionsKt.listOf(newLeft));
                                        String rightBefore = this.summarizeRects.invoke(CollectionsKt.listOf(right));
                                        String rightAfter = this.summarizeRects.invoke(CollectionsKt.listOf(newRight));
                                        traces.add("r" + rowIndex + "_p" + splitIndex + " overlap=" + overlap + " sep=" + bestColumn + " left=" + leftBefore + "->" + leftAfter + " right=" + rightBefore + "->" + rightAfter);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A move always adds a trace until 12 are logged, so an empty trace list means no
            // rectangle changed.
            if (traces.isEmpty()) {
                return new OpponentRowOverlapCompactionResult(ordered, "none");
            } else {
                List repaired = new ArrayList(ordered.size());
                int rectIndex = 0;

                Iterator candidateIterator;
                for(candidateIterator = ordered.iterator(); candidateIterator.hasNext(); ++rectIndex) {
                    CandidatePatch candidate = (CandidatePatch)candidateIterator.next();
                    Rect targetRect = (Rect)rects.get(rectIndex);
                    // Unchanged rectangles keep the original patch and its bitmap.
                    if (this.rectsExactlyEqual.invoke(candidate.getRoiRectValue(), targetRect).booleanValue()) {
                        repaired.add(candidate);
                    } else {
                        // A failed re-crop keeps the old patch; a successful one replaces it, and
                        // the old bitmap is recycled.
                        CandidatePatch cropped = this.cropCandidate(rowBitmap, candidate, targetRect);
                        if (cropped == null) {
                            repaired.add(candidate);
                        } else {
                            candidate.getPatchBitmapValue().recycle();
                            repaired.add(cropped);
                        }
                    }
                }

                // The rebuilt list is sorted by left edge before it is returned.
                List sortedRepaired = CollectionsKt.sortedWith(repaired, new CandidateLeftSortComparator());
                String traceText = CollectionsKt.joinToString(traces, "|", "", "", -1, "...", null);
                return new OpponentRowOverlapCompactionResult(sortedRepaired, traceText);
            }
        } else {
            return new OpponentRowOverlapCompactionResult(CollectionsKt.sortedWith(candidates, new CandidateLeftComparator()), "none");
        }
    }

    /**
     * Counts ink pixels per column over the full height of the row bitmap, using isInkPixel; the
     * array has one entry per column.
     */
    @NotNull
    public final int[] columnInkProfile(@NotNull Bitmap rowBitmap) {
        Intrinsics.checkNotNullParameter(rowBitmap, "rowBitmap");
        int width = rowBitmap.getWidth();
        int height = rowBitmap.getHeight();
        // Reads all ARGB pixels in one call with a stride equal to the width, so pixel (x, y) sits
        // at y * width + x.
        int[] pixels = new int[width * height];
        rowBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] columns = new int[width];

        for(int x = 0; x < width; ++x) {
            int count = 0;

            for(int y = 0; y < height; ++y) {
                if (this.isInkPixel(pixels[y * width + x])) {
                    ++count;
                }
            }

            columns[x] = count;
        }

        return columns;
    }

    /**
     * Keeps only candidates whose rectangle lies close to the lane's anchor edge: the top edge for
     * lane 0 and the bottom edge for every other lane. Dropped candidates have their bitmaps
     * recycled, and the first six are traced with all four edge gaps. An empty list or an empty
     * bitmap returns the input unchanged.
     */
    @NotNull
    public final OpponentLaneAnchorFilterResult filterLaneCandidates(
            @NotNull Bitmap laneBitmap,
            @NotNull List<CandidatePatch> candidates,
            int rowIndex,
            int laneIndex
    ) {
        Intrinsics.checkNotNullParameter(laneBitmap, "laneBitmap");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        if (!candidates.isEmpty() && laneBitmap.getWidth() > 0 && laneBitmap.getHeight() > 0) {
            // The allowed gap is 6 pixels, or one less than the smaller bitmap side in tiny lanes.
            // A 200x150 lane allows 6, a 5x4 lane allows 3, and a lane 1 pixel high allows 0.
            int maxAllowedSpare = Math.min(6, RangesKt.coerceAtLeast(Math.min(laneBitmap.getWidth(), laneBitmap.getHeight()), 1) - 1);
            int spareLimit = RangesKt.coerceAtLeast(maxAllowedSpare, 0);
            ArrayList kept = new ArrayList(candidates.size());
            ArrayList traces = new ArrayList(6);
            int index = 0;
            Iterator iterator = candidates.iterator();
            if (!iterator.hasNext()) {
                ArrayList resultsRaw = kept;
                return new OpponentLaneAnchorFilterResult(resultsRaw, !traces.isEmpty() ? CollectionsKt.joinToString(traces, "|", "", "", -1, "...", null) : "none");
            } else {
                while(true) {
                    CandidatePatch candidate = (CandidatePatch)iterator.next();
                    int itemIndex = index + 1;
                    Rect rect = candidate.getRoiRectValue();
                    // Left and right gaps appear only in the trace; they do not affect the
                    // decision.
                    int leftSpare = rect.x;
                    int rightSpare = laneBitmap.getWidth() - (rect.x + rect.width);
                    int topSpare = rect.y;
                    int bottomSpare = laneBitmap.getHeight() - (rect.y + rect.height);
                    boolean keep;

                    // Lane 0 anchors to the top edge, other lanes to the bottom edge.
                    keep = laneIndex == 0 ? topSpare <= spareLimit : bottomSpare <= spareLimit;


                    // Kept candidates stay in input order; the list is not sorted again.
                    if (keep) {
                        kept.add(candidate);
                    } else {
                        candidate.getPatchBitmapValue().recycle();
                        if (traces.size() < 6) {
                            String rectSummary = this.summarizeRects.invoke(CollectionsKt.listOf(rect));
                            String gapRule = laneIndex == 0 ? "top" : "bottom";
                            traces.add("r" + rowIndex + "_lane" + laneIndex + "_c" + index + " rect=" + rectSummary + " gaps=l" + leftSpare + ",r" + rightSpare + ",t" + topSpare + ",b" + bottomSpare + " rule=" + gapRule + "<=" + spareLimit);
                        }
                    }

                    if (!iterator.hasNext()) {
                        ArrayList resultsRaw = kept;
                        return new OpponentLaneAnchorFilterResult(resultsRaw, !traces.isEmpty() ? CollectionsKt.joinToString(traces, "|", "", "", -1, "...", null) : "none");
                    }

                    index = itemIndex;
                }
            }
        } else {
            return new OpponentLaneAnchorFilterResult(candidates, "none");
        }
    }

    /**
     * Removes wide candidates, judged against the rank-sized ones in the same row. A candidate is
     * rank-like when it is 28 pixels wide up to 46% of the rank region's width and no wider than
     * 0.95 of its height. The median width of the rank-like candidates sets how wide a candidate
     * must be to be dropped. If nothing is rank-like, nothing would be dropped, or everything
     * would be, the input list is returned unchanged with "none".
     */
    @NotNull
    public final OpponentJokerWideNoiseFilterResult dropWideCandidates(
            @NotNull List<CandidatePatch> candidates,
            @NotNull Rect rankRegion,
            int rowIndex
    ) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(rankRegion, "rankRegion");
        // At least two candidates and a rank region with area are required.
        if (candidates.size() >= 2 && rankRegion.width > 0 && rankRegion.height > 0) {
            // For example, a 200-wide region gives a rank-like width limit of max(28, 92) = 92.
            int rankWidthLimit = Math.max(28, MathKt.roundToInt((double)rankRegion.width * 0.46));
            ArrayList rankLike = new ArrayList();
            Iterator<CandidatePatch> iterator = candidates.iterator();

            while(iterator.hasNext()) {
                CandidatePatch candidate = iterator.next();
                int width = candidate.getRoiRectValue().width;
                int height = candidate.getRoiRectValue().height;
                if (width > 0 && height > 0) {
                    double aspect = (double)width / RangesKt.coerceAtLeast(height, 1.0);
                    if (28 <= width && width <= rankWidthLimit && aspect <= 0.95) {
                        rankLike.add(candidate);
                    }
                }
            }

            if (rankLike.isEmpty()) {
                return new OpponentJokerWideNoiseFilterResult(candidates, "none");
            }

            ArrayList<Integer> rankWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rankLike, 10));
            int rankCount = rankLike.size();
            int rankIndex = 0;
            while (rankIndex < rankCount) {
                Object item = rankLike.get(rankIndex);
                rankIndex++;
                rankWidths.add(((CandidatePatch) item).getRoiRectValue().width);
            }

            // Upper median of the rank-like widths, raised to at least 1.
            int rankMedian = RangesKt.coerceAtLeast(median(rankWidths), 1);
            // A candidate can be dropped only when its width reaches the largest of 66, 56% of the
            // region width and 155% of the rank median. For region 200x120 and rank widths 50, 54
            // and 58, that is max(66, 112, 84) = 112.
            int minWidth = Math.max(Math.max(66, MathKt.roundToInt((double)rankRegion.width * 0.56)), MathKt.roundToInt(rankMedian * 1.55));
            int candidateCount = candidates.size();
            boolean[] keep = new boolean[candidateCount];
            for (int k = 0; k < candidateCount; k++) {
                keep[k] = true;
            }

            ArrayList traces = new ArrayList(4);
            Iterator<CandidatePatch> dropIterator = candidates.iterator();
            int index = 0;
            while (dropIterator.hasNext()) {
                int nextIndex = index + 1;
                CandidatePatch candidate = dropIterator.next();
                Rect rect = candidate.getRoiRectValue();
                int width = rect.width;
                int height = rect.height;
                boolean shouldDrop = false;
                if (width > 0 && height > 0) {
                    double heightValue = (double)height;
                    double aspect = (double)width / RangesKt.coerceAtLeast(heightValue, 1.0);
                    double heightRatio = heightValue / RangesKt.coerceAtLeast(rankRegion.height, 1.0);
                    // Dropping also needs a width of at least 1.08 times the height and a height
                    // of at least 70% of the region's. Continuing the example, a 130x110 candidate
                    // has aspect 1.18 and height ratio 0.92, so it is dropped.
                    if (width >= minWidth && aspect >= 1.08 && heightRatio >= 0.7) {
                        shouldDrop = true;
                    }

                    if (shouldDrop) {
                        // keep is indexed by position in the input list, and the split loop below
                        // walks the list in the same order.
                        keep[index] = false;
                        if (traces.size() < 4) {
                            String rectSummary = this.summarizeRects.invoke(CollectionsKt.listOf(candidate.getRoiRectValue()));
                            String aspectSummary = this.formatDecimal.invoke(aspect);
                            String heightRatioSummary = this.formatDecimal.invoke(heightRatio);
                            traces.add("r" + rowIndex + "_drop_wide rect=" + rectSummary + " aspect=" + aspectSummary + " hRatio=" + heightRatioSummary + " anchorW=" + rankMedian + " minWide=" + minWidth);
                        }
                    }
                }

                index = nextIndex;
            }

            // The first drop always adds a trace, so an empty trace list means no drops.
            if (traces.isEmpty()) {
                return new OpponentJokerWideNoiseFilterResult(candidates, "none");
            }

            ArrayList kept = new ArrayList(candidates.size());
            ArrayList dropped = new ArrayList(candidates.size());
            Iterator<CandidatePatch> splitIterator = candidates.iterator();
            int keepIndex = 0;
            while (splitIterator.hasNext()) {
                int nextIndex = keepIndex + 1;
                CandidatePatch candidate = splitIterator.next();
                if (keep[keepIndex]) {
                    kept.add(candidate);
                } else {
                    dropped.add(candidate);
                }

                keepIndex = nextIndex;
            }

            // If every candidate was marked, the drop is refused and no bitmap is recycled.
            if (kept.isEmpty()) {
                return new OpponentJokerWideNoiseFilterResult(candidates, "none");
            }

            // The dropped bitmaps are recycled only here, once the drop is confirmed.
            int droppedCount = dropped.size();
            int droppedIndex = 0;
            while (droppedIndex < droppedCount) {
                Object item = dropped.get(droppedIndex);
                droppedIndex++;
                ((CandidatePatch) item).getPatchBitmapValue().recycle();
            }

            List sortedKept = CollectionsKt.sortedWith(kept, new CandidateLeftWideComparator());
            String traceText = CollectionsKt.joinToString(traces, "|", "", "", -1, "...", null);
            return new OpponentJokerWideNoiseFilterResult(sortedKept, traceText);
        } else {
            return new OpponentJokerWideNoiseFilterResult(candidates, "none");
        }
    }

    /**
     * Returns the first column whose ink reaches 28% of peak, with a threshold of at least 1,
     * walking from start to end inclusive. reverse walks downward and needs end <= start; forward
     * needs start <= end. Bounds in the wrong order, or no column reaching the threshold, give
     * null. For example, peak 40 gives a threshold of round(11.2) = 11.
     */
    @Nullable
    public final Integer findInkEdge(
            @NotNull int[] columnInk,
            int start,
            int end,
            int peak,
            boolean reverse
    ) {
        Intrinsics.checkNotNullParameter(columnInk, "columnInk");
        int minInk = Math.max(1, MathKt.roundToInt((double)peak * 0.28));
        int value;
        if (reverse) {
            if (end <= start) {
                value = start;

                while(true) {
                    if (value < end) {
                        return null;
                    }

                    if (columnInk[value] >= minInk) {
                        return value;
                    }

                    --value;
                }
            } else {
                return null;
            }
        } else if (start <= end) {
            value = start;

            while(true) {
                if (value > end) {
                    return null;
                }

                if (columnInk[value] >= minInk) {
                    return value;
                }

                ++value;
            }
        } else {
            return null;
        }
    }

    /**
     * Horizontal distance between two rectangles: 0 when their x spans touch or overlap, otherwise
     * the empty gap. For example, a spanning 0 to 50 and b starting at 60 give 10.
     */
    public final int horizontalGap(@NotNull Rect a, @NotNull Rect b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int aRight = a.x + a.width;
        int bRight = b.x + b.width;
        if (aRight < b.x) {
            return b.x - aRight;
        } else {
            return bRight < a.x ? a.x - bRight : 0;
        }
    }

    /**
     * The shared x extent divided by the narrower width, so a small rectangle inside a large one
     * scores 1.0. For example, a (x 0, w 100) and b (x 80, w 40) share 20 columns, giving 20 / 40
     * = 0.5.
     */
    public final double horizontalOverlapRatio(@NotNull Rect a, @NotNull Rect b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int left = Math.max(a.x, b.x);
        int overlap = RangesKt.coerceAtLeast(Math.min(a.x + a.width, b.x + b.width) - left, 0);
        return overlap <= 0 ? 0.0 : (double)overlap / RangesKt.coerceAtLeast(Math.min(a.width, b.width), 1.0);
    }

    /**
     * A pixel counts as ink when its alpha is at least 48, PixelClassifier does not class it as
     * background, and its brightness is at most 238 on a 0 to 255 scale or its channel spread is
     * 12 or more. So light but coloured pixels still count.
     */
    public final boolean isInkPixel(int pixel) {
        if ((pixel >>> 24 & 255) < 48) {
            return false;
        } else if (PixelClassifier.INSTANCE.isBackgroundPixel(pixel)) {
            return false;
        } else {
            int red = pixel >>> 16 & 255;
            int green = pixel >>> 8 & 255;
            int blue = pixel & 255;
            int spread = Math.max(red, Math.max(green, blue)) - Math.min(red, Math.min(green, blue));
            return red * 77 + green * 150 + blue * 29 >> 8 <= 238 || spread >= 12;
        }
    }

    /**
     * Returns the element at index size / 2 of a sorted copy, the upper median for even sizes; 10,
     * 20, 30 and 40 give 30. An empty list gives 0, which refineRowCandidates treats as no usable
     * width.
     */
    public final int median(@NotNull List<Integer> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        if (values.isEmpty()) {
            return 0;
        } else {
            List sorted = CollectionsKt.sorted(values);
            return ((Number)sorted.get(sorted.size() / 2)).intValue();
        }
    }

    /**
     * Joins the segments with "|", skipping "none" and any segment rejected by StringsKt.O3. Returns
     * "none" when nothing is left, the same empty marker the other trace fields use.
     */
    @NotNull
    public final String joinSegments(@NotNull String... segments) {
        Intrinsics.checkNotNullParameter(segments, "segments");
        ArrayList kept = new ArrayList();
        for (String segment : segments) {
            // isBlank also rejects empty and whitespace-only segments.
            if (!StringsKt.isBlank(segment) && !Intrinsics.areEqual(segment, "none")) {
                kept.add(segment);
            }
        }

        if (kept.isEmpty()) {
            return "none";
        }

        // Segments keep their order, and no limit applies because the limit argument is -1.
        return CollectionsKt.joinToString(kept, "|", "", "", -1, "...", null);
    }

    /**
     * Overlap area of two rectangles, 0 when they are disjoint or only touch. For example,
     * (0,0,10,10) and (5,5,10,10) share 25 pixels.
     */
    public final int intersectionArea(@NotNull Rect a, @NotNull Rect b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int left = Math.max(a.x, b.x);
        int top = Math.max(a.y, b.y);
        int right = Math.min(a.x + a.width, b.x + b.width);
        int bottom = Math.min(a.y + a.height, b.y + b.height);
        int width = RangesKt.coerceAtLeast(right - left, 0);
        return width * RangesKt.coerceAtLeast(bottom - top, 0);
    }

    /**
     * Holds no members; the marker constructor only forwards to the no-argument one.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker proxy) {
            this();
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n1016#2:329\n*E\n")
    public static final class RectLeftComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders rectangles by x only; expandBodyRect relies on it to find the outermost
            // shadows, and sortedWith keeps entries with equal x in input order.
            return ComparisonsKt.compareValues(((Rect) a).x, ((Rect) b).x);
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n139#2:329\n*E\n")
    public static final class CandidateLeftComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders candidates by the x of their rectangle. The candidate comparators below
            // compare the same key and differ only in where they are used; this one sorts the
            // early-return list in separateOverlaps.
            return ComparisonsKt.compareValues(((CandidatePatch) a).getRoiRectValue().x, ((CandidatePatch) b).getRoiRectValue().x);
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n141#2:329\n*E\n")
    public static final class CandidateLeftOrderComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders candidates by left edge before separateOverlaps pairs neighbours.
            return ComparisonsKt.compareValues(((CandidatePatch) a).getRoiRectValue().x, ((CandidatePatch) b).getRoiRectValue().x);
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n224#2:329\n*E\n")
    public static final class CandidateLeftSortComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders the re-cropped list at the end of separateOverlaps.
            return ComparisonsKt.compareValues(((CandidatePatch) a).getRoiRectValue().x, ((CandidatePatch) b).getRoiRectValue().x);
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n310#2:329\n*E\n")
    public static final class CandidateLeftWideComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders the kept list returned by dropWideCandidates.
            return ComparisonsKt.compareValues(((CandidatePatch) a).getRoiRectValue().x, ((CandidatePatch) b).getRoiRectValue().x);
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n64#2:329\n*E\n")
    public static final class CandidateLeftScanComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders the input of refineRowCandidates so that list neighbours are also spatial
            // neighbours.
            return ComparisonsKt.compareValues(((CandidatePatch) a).getRoiRectValue().x, ((CandidatePatch) b).getRoiRectValue().x);
        }
    }

    @SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 OpponentRowCandidateRefiner.kt\ncom/example/card_watch/capture/engine/OpponentRowCandidateRefiner\n*L\n1#1,328:1\n124#2:329\n*E\n")
    public static final class CandidateLeftMergeComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Orders the final kept list of refineRowCandidates after splits and trims.
            return ComparisonsKt.compareValues(((CandidatePatch) a).getRoiRectValue().x, ((CandidatePatch) b).getRoiRectValue().x);
        }
    }
}
