/*
 * Picks groups of small, roughly column-aligned rectangles out of a frame's raw rectangle list and
 * returns the bounding box of each group whose shape passes a chain of checks, with debug text for
 * each verdict. detectGroups size-filters the input, clusters survivors by horizontal center,
 * tests each cluster with toBands, countStems, countVerticalTransitions, findCompanion and
 * pickBestCandidate, then drops boxes overlapping a larger kept box. mergeAdjacent separately
 * joins neighbouring scored rectangles that evaluateSplit approves. Overlap measures and text
 * formatting come from four constructor functions; the detector's fields are final and each call
 * builds fresh lists.
 */
package app.recognition;

import kotlin.sequences.SequencesKt;

import app.geometry.Scene;

import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.math.MathKt;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nOpponentJokerUnionDetector.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OpponentJokerUnionDetector.kt\ncom/devstudio/card_watch/capture/engine/OpponentJokerUnionDetector\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 _Sequences.kt\nkotlin/sequences/SequencesKt\n*L\n1#1,969:1\n774#2:970\n865#2,2:971\n1056#2:973\n1068#2:975\n1761#2,3:976\n1056#2:979\n1056#2:980\n1761#2,3:995\n774#2:998\n865#2,2:999\n1056#2:1015\n1056#2:1016\n1761#2,3:1017\n1#3:974\n1923#4,14:981\n1463#4,14:1001\n*S KotlinDebug\n*F\n+ 1 OpponentJokerUnionDetector.kt\ncom/devstudio/card_watch/capture/engine/OpponentJokerUnionDetector\n*L\n97#1:970\n97#1:971,2\n102#1:973\n297#1:975\n298#1:976,3\n320#1:979\n343#1:980\n419#1:995,3\n450#1:998\n450#1:999,2\n571#1:1015\n773#1:1016\n509#1:1017,3\n407#1:981,14\n521#1:1001,14\n*E\n")
public final class OpponentJokerUnionDetector {

    public static final int EDGE_TOLERANCE_Y = 18;

    public static final double VERTICAL_OVERLAP_STRICT = 0.72;

    public static final double WIDTH_RATIO_LIMIT = 0.42;

    public static final double MERGED_ASPECT_HIGH = 1.18;

    public static final double OVERLAP_MIN_RATIO_SPLIT = 0.34;

    public static final double SPLIT_ASPECT_HIGH = 1.3;

    public static final int MAX_HORIZONTAL_GAP = 30;

    public static final int MERGED_WIDTH_LIMIT = 92;

    public static final double HEIGHT_RATIO_MIN = 0.24;

    public static final int SPLIT_GAP_LIMIT = 112;

    public static final double ASPECT_MAX_COMPONENT = 1.05;

    public static final double ASPECT_MIN_HINT = 0.7;

    public static final double WIDTH_RATIO_SHORT = 0.42;

    public static final double SPLIT_HEIGHT_RATIO = 0.58;

    public static final int MIN_LINE_HEIGHT = 28;

    public static final double HEIGHT_DELTA_EPS = 0.03;

    public static final int SPLIT_GAP_EPS = 8;

    public static final double FILL_MIN = 0.75;

    public static final int MIN_COMPONENTS_HAND = 4;

    public static final double BODY_FILL_MAX = 0.92;

    public static final int MIN_HEIGHT_PX = 18;

    public static final double MIN_OVERLAP_RATIO = 0.3;

    public static final double ASPECT_LIMIT_HAND = 0.92;

    public static final double CENTER_TOLERANCE = 0.45;

    public static final double ASPECT_HIGH = 0.88;

    public static final double SPLIT_IOU_MIN = 0.55;

    public static final int MAX_GROUP_WIDTH = 120;

    public static final double DENSITY_THRESHOLD = 0.65;

    public static final int MAX_GAP_PX = 56;

    public static final double DIGIT_ORDER_SHIFT = 0.08;

    public static final double HEIGHT_RATIO_TOLERANCE = 0.58;

    public static final double DIGIT_OVERLAP_STEP = 0.05;

    public static final int MIN_COUNT_SPLIT = 3;

    public static final double ASPECT_SPLIT_MAX = 0.82;

    public static final double FILL_RATIO_LIMIT = 0.62;

    public static final double FIXED_RATIO = 0.7;

    public static final double MIN_HEIGHT_FRACTION = 0.22;

    public static final double RIGHT_GATE_FRACTION = 0.8;

    public static final int DIGIT_MIN_STEP = 6;

    public static final double SPLIT_DENSITY_HAND = 0.68;

    public static final int MIN_NONEMPTY = 1;

    public static final int MIN_MERGE_STEP = 6;

    public static final double SIMILAR_THRESHOLD = 0.55;

    public static final int MIN_SPLIT_GAP_DIFF = 4;

    public static final double NARROW_RATIO = 0.42;

    public static final double SPLIT_BAND_RATIO = 0.8;

    public static final int MIN_SIDE_HEIGHT = 34;

    public static final double HAND_RATIO = 0.72;

    public static final double MAX_ASPECT_SCENE = 2.8;

    public static final double SCENE_ASPECT_LIMIT = 0.78;

    public static final int MAX_SPLIT_WIDTH = 52;

    public static final int DIGIT_STEP_SMALL = 6;

    public static final int MIN_DIGIT_COUNT = 3;

    public static final int MIN_SPLIT_HEIGHT = 28;

    public static final double ASPECT_SPLIT_HIGH_HAND = 1.35;

    public static final int MIN_STEM_WIDTH = 12;

    public static final double LEFT_SIDE_FRACTION = 0.3;

    public static final double VERTICAL_SPLIT_RATIO = 0.62;

    public static final int MIN_BANDS = 1;

    public static final double BODY_ASPECT_MAX = 0.92;

    public static final double BODY_HEIGHT_RATIO = 0.58;

    public static final double BODY_DENSITY_MAX = 0.64;

    public static final int MIN_HEIGHT_HAND = 18;

    public static final int MAX_GAP_HAND = 56;

    public static final int MIN_SIZE_SMALL = 14;

    public static final double COMPONENT_RATIO_HIGH = 0.74;

    public static final double ROW_RATIO = 0.62;

    public static final double HAND_ASPECT = 0.78;

    public static final int MIN_WIDTH_STEM = 12;

    public static final int MIN_HEIGHT_MERGE = 18;

    public static final int MIN_WIDTH_MERGE = 16;

    public static final int MIN_GAP_MERGE = 20;

    public static final double IOU_HIGH = 0.88;

    public static final double ASPECT_MERGE_RATIO = 0.74;

    public static final double ASPECT_CUTOFF = 0.88;

    public static final int ZERO_BASE = 0;

    public static final double MIN_SHIFT_RATIO = 0.05;

    public static final int SPLIT_BAND_HEIGHT = 12;

    public static final double PANEL_ASPECT_MAX = 1.95;

    public static final int MIN_OVERLAP_WIDTH = 40;

    public static final double CONTOUR_SHIFT = 0.32;

    public static final int HAND_MAX_WIDTH = 52;

    public static final double COLUMN_RATIO = 0.42;

    public static final double SIMILAR_ASPECT_MAX = 0.92;

    /**
     * Defined as MAX_GAP_PX, so the two constants stay equal at 56 unless this line is changed to
     * a literal.
     */
    public static final int STEM_GAP_LIMIT = MAX_GAP_PX;

    public static final int SNAP_MAX_WIDTH = 36;

    public static final int SNAP_GAP = 4;

    public static final int SNAP_ROW_OFFSET = 18;

    public static final int SNAP_MAX_HEIGHT = 14;

    public static final int SNAP_WIDTH_BAND = 14;

    public static final int MIN_SNAP_SIZE = 3;

    public static final int MIN_SNAP_COUNT = 3;

    public static final int SNAP_X_MARGIN = 12;

    public static final double BODY_FILL_MIN = 0.62;

    public static final double MIN_PANEL_FILL = 0.7;

    /**
     * Matches the literal cap of 10 that detectGroups applies to its debug lines, both for group
     * verdicts and for overlap drops.
     */
    public static final int MAX_LOG_LINES = 10;
    /**
     * Shared instance of the nested Companion class, which declares no members of its own.
     */
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    /**
     * Converts a double to text for debug output; every call site here feeds the result into a
     * debug string, so it never changes which rectangles are accepted or merged.
     */
    @NotNull
    public final Function1<Double, String> formatDecimal;
    /**
     * Overlap score between two rectangles, used here only by the overlap-suppression step at the
     * end of detectGroups, where a value of 0.55 or more against an already kept box drops the
     * candidate.
     */
    @NotNull
    public final Function2<Rect, Rect, Double> iou;
    /**
     * Renders a list of rectangles as text for the debug fields of the results, including single
     * companion rectangles wrapped in one-element lists.
     */
    @NotNull
    public final Function1<List<? extends Rect>, String> summarizeRects;
    /**
     * Vertical overlap measure between two rectangles; describePairs, detectGroups, evaluateSplit
     * and overlapAtLeast compare its result against fixed ratio thresholds, so it is expected to
     * return a fraction rather than a pixel count.
     */
    @NotNull
    public final Function2<Rect, Rect, Double> verticalOverlapRatio;

    /**
     * Stores the four functions after null checks; the casts only narrow the wildcard generic
     * types so the fields can be invoked with concrete Rect and Double arguments.
     */
    public OpponentJokerUnionDetector(@NotNull Function1<? super Double, String> formatDecimal, @NotNull Function2<? super Rect, ? super Rect, Double> iou, @NotNull Function1<? super List<? extends Rect>, String> summarizeRects, @NotNull Function2<? super Rect, ? super Rect, Double> verticalOverlapRatio) {
        Intrinsics.checkNotNullParameter(formatDecimal, "formatDecimal");
        Intrinsics.checkNotNullParameter(iou, "iou");
        Intrinsics.checkNotNullParameter(summarizeRects, "summarizeRects");
        Intrinsics.checkNotNullParameter(verticalOverlapRatio, "verticalOverlapRatio");
        this.formatDecimal = (Function1<Double, String>) formatDecimal;
        this.iou = (Function2<Rect, Rect, Double>) iou;
        this.summarizeRects = (Function1<List<? extends Rect>, String>) (Function1) summarizeRects;
        this.verticalOverlapRatio = (Function2<Rect, Rect, Double>) verticalOverlapRatio;
    }

    /**
     * Renders an inclusive integer range as "[first,last]", for example a band covering rows 10
     * through 37 becomes "[10,37]"; formatBands uses it for each band.
     */
    public static final CharSequence formatRange(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        return "[" + range.getFirst() + "," + range.getLast() + "]";
    }

    /**
     * Forwards to detectGroups; when bit 0x20 of mask is set, handMode is replaced by false,
     * otherwise the passed value is used, and no other mask bit has an effect.
     */
    public static OpponentJokerUnionResult detectGroupsWithDefaults(OpponentJokerUnionDetector detector, List rawRects, int frameHeight, int frameWidth, Scene scene, boolean strict, boolean handMode, int mask, Object marker) {
        return detector.detectGroups(rawRects, frameHeight, frameWidth, scene, strict, (mask & 0x20) != 0 ? false : handMode);
    }

    /**
     * Tests whether the group at groupIndex can act as a companion to the reference box candidate
     * and, if so, returns that group's bounding box paired with its horizontal gap to candidate;
     * any failed test returns null. The entry matching candidateIndex is skipped so a group never
     * pairs with itself.
     */
    public static final Pair scoreCandidate(int candidateIndex, OpponentJokerUnionDetector detector, Rect candidate, boolean strict, int groupIndex, List group) {
        Intrinsics.checkNotNullParameter(group, "group");
        if (groupIndex == candidateIndex) {
            return null;
        }
        Rect groupBox = detector.boundingBox(group);
        // Width over height with the height clamped to at least 1, so a zero-height box cannot
        // divide by zero; boxes wider than 0.64 of their height are not companions.
        double groupAspect = groupBox.width / RangesKt.coerceAtLeast((double) groupBox.height, 1.0);
        if (groupAspect > 0.64) {
            return null;
        }
        int gap;
        int groupLeft = groupBox.x;
        int candLeft = candidate.x;
        int candWidth = candidate.width;
        // Horizontal gap in pixels between the two boxes, whichever lies to the left; it is zero
        // whenever their x spans touch or overlap, e.g. candidate spanning 100 to 120 and group
        // box starting at 130 gives 10.
        if (groupLeft >= candLeft + candWidth) {
            gap = groupLeft - (candLeft + candWidth);
        } else {
            int groupWidth = groupBox.width;
            gap = candLeft >= groupLeft + groupWidth ? candLeft - (groupLeft + groupWidth) : 0;
        }
        if (gap > 56) {
            return null;
        }
        // Minimum ratio of the shorter to the taller height: 0.62 when strict, 0.74 otherwise,
        // e.g. heights 40 and 50 give 0.8 and pass both.
        double minHeightRatio = strict ? 0.62 : 0.74;
        double ratio = (double) Math.min(candidate.height, groupBox.height) / RangesKt.coerceAtLeast((double) Math.max(candidate.height, groupBox.height), 1.0);
        if (ratio < minHeightRatio) {
            return null;
        }
        int topDelta = Math.abs(candidate.y - groupBox.y);
        int bottomDelta = Math.abs(candidate.y + candidate.height - (groupBox.y + groupBox.height));
        // Both tops must lie within 14 px and both bottoms within 18 px of each other for the pair
        // to count as aligned.
        if (topDelta <= 14 && bottomDelta <= 18) {
            return TuplesKt.to(groupBox, gap);
        }
        return null;
    }

    /**
     * Returns true when some rectangle in list has exactly the same x, y, width and height as
     * candidate, via sameRect; it checks coordinate equality, not geometric overlap.
     * pickBestCandidate uses it to exclude a group's own components from its body search.
     */
    public static final boolean overlapsAny(List list, OpponentJokerUnionDetector detector, Rect candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        if (list != null && list.isEmpty()) {
            return false;
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Rect other = (Rect) iterator.next();
            if (detector.sameRect(other, candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts candidate when its width is at least minWidth and its height lies in the inclusive
     * range minHeight to maxHeight; there is no upper width bound here.
     */
    public static final boolean fitsBand(int minWidth, int minHeight, int maxHeight, Rect candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        if (candidate.width >= minWidth && minHeight <= candidate.height && candidate.height <= maxHeight) {
            return true;
        }
        return false;
    }

    /**
     * Accepts width-to-height ratios from 0.92 to 1.95 inclusive, with height clamped to 1; e.g. a
     * 40 by 30 rectangle has ratio 1.33 and passes.
     */
    public static final boolean hasPanelAspect(Rect candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        double aspect = candidate.width / RangesKt.coerceAtLeast((double) candidate.height, 1.0);
        return 0.92 <= aspect && aspect <= 1.95;
    }

    /**
     * The candidate must start at or to the right of the anchor's right edge, at most maxGap
     * pixels away; anchor x 50 width 20 ends at 70, so a candidate at x 95 has gap 25, while one
     * starting left of 70 gives a negative gap and fails.
     */
    public static final boolean isWithinGapOf(Rect anchor, int maxGap, Rect candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        int gap = candidate.x - (anchor.x + anchor.width);
        return gap >= 0 && gap <= maxGap;
    }

    /**
     * Requires the vertical overlap of candidate against anchor, argument order candidate first,
     * to reach 0.34.
     */
    public static final boolean overlapAtLeast(OpponentJokerUnionDetector detector, Rect anchor, Rect candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        double overlap = ((Number) detector.verticalOverlapRatio.invoke(candidate, anchor)).doubleValue();
        return overlap >= 0.34;
    }

    /**
     * Value comparison of all four coordinates, independent of object identity, so two distinct
     * Rect objects with equal fields match.
     */
    public final boolean sameRect(@NotNull Rect first, @NotNull Rect second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        return first.x == second.x
                && first.y == second.y
                && first.width == second.width
                && first.height == second.height;
    }

    /**
     * Returns "none" for an empty list, otherwise each band as "[first,last]" joined by "|", e.g.
     * "[10,37]|[50,70]"; the limit of -1 disables truncation.
     */
    @NotNull
    public final String formatBands(@NotNull List<IntRange> ranges) {
        Intrinsics.checkNotNullParameter(ranges, "ranges");
        if (ranges.isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(ranges, "|", "", "", -1, "...",
                (Function1<IntRange, CharSequence>) new Function1() {
                    @Override
                    public final Object invoke(Object p0) {
                        IntRange it = (IntRange) p0;
                        return formatRange(it);
                    }
                });
    }

    /**
     * Smallest rectangle covering both inputs, computed from the extreme left, top, right and
     * bottom edges; e.g. (0,0,10,10) and (20,5,10,10) give (0,0,30,15). Width and height are
     * floored at 1.
     */
    @NotNull
    public final Rect unionRect(@NotNull Rect first, @NotNull Rect second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        int left = Math.min(first.x, second.x);
        int top = Math.min(first.y, second.y);
        int right = Math.max(first.x + first.width, second.x + second.width);
        int bottom = Math.max(first.y + first.height, second.y + second.height);
        return new Rect(left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    /**
     * Bounding box of a list of rectangles, built in four passes for min x, min y, max right edge
     * and max bottom edge, where right is x plus width. An empty list throws
     * NoSuchElementException; the callers in this class pass groups that start with one rectangle
     * or lists that include an anchor. Width and height are floored at 1.
     */
    public final Rect boundingBox(List<? extends Rect> list) {
        Iterator<? extends Rect> iterator = list.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int minX = iterator.next().x;
        while (iterator.hasNext()) {
            int x = iterator.next().x;
            if (minX > x) {
                minX = x;
            }
        }
        iterator = list.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int minY = iterator.next().y;
        while (iterator.hasNext()) {
            int y = iterator.next().y;
            if (minY > y) {
                minY = y;
            }
        }
        iterator = list.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Rect firstRect = iterator.next();
        int maxRight = firstRect.x + firstRect.width;
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            int right = rect.width + rect.x;
            if (maxRight < right) {
                maxRight = right;
            }
        }
        iterator = list.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Rect topRect = iterator.next();
        int maxBottom = topRect.y + topRect.height;
        while (iterator.hasNext()) {
            Rect rect = iterator.next();
            int bottom = rect.height + rect.y;
            if (maxBottom < bottom) {
                maxBottom = bottom;
            }
        }
        return new Rect(minX, minY, Math.max(1, maxRight - minX), Math.max(1, maxBottom - minY));
    }

    /**
     * Debug report of neighbouring pairs, in x order, that meet a merge-style test; returns the
     * count of matching pairs and their joined description. The HAND scene and inputs with fewer
     * than two rectangles yield count 0 and "none" without any work.
     */
    @NotNull
    public final SplitPairDebug describePairs(@NotNull List<? extends Rect> rects, @NotNull Scene scene, boolean strict) {
        Intrinsics.checkNotNullParameter(rects, "rects");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (scene == Scene.HAND || rects.size() < 2) {
            return new SplitPairDebug(0, "none");
        }
        ArrayList lines = new ArrayList();
        List sorted = CollectionsKt.sortedWith(rects, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((Rect) a).x, ((Rect) b).x);
            }
        });
        int last = sorted.size() - 1;
        int i = 0;
        // Each step compares sorted positions i and i+1; i is advanced before right is read, so
        // the continue statements below still move on to the next pair.
        while (i < last) {
            Rect prev = (Rect) sorted.get(i);
            i++;
            Rect right = (Rect) sorted.get(i);
            int minWidth = Math.min(prev.width, right.width);
            int maxWidth = Math.max(prev.width, right.width);
            // Pairs with a zero or negative width or height are skipped, which also keeps the
            // later height ratio from dividing by zero.
            if (minWidth <= 0 || maxWidth <= 0) {
                continue;
            }
            int minHeight = Math.min(prev.height, right.height);
            int maxHeight = Math.max(prev.height, right.height);
            if (minHeight <= 0 || maxHeight <= 0) {
                continue;
            }
            double heightRatio = ((double) minHeight) / ((double) maxHeight);
            double overlap = ((Number) verticalOverlapRatio.invoke(prev, right)).doubleValue();
            // Horizontal gap from prev's right edge to right's left edge; it is negative when the
            // two rectangles overlap horizontally.
            int gap = right.x - (prev.x + prev.width);
            double gapScale = strict ? 0.65 : 0.55;
            // Allowed gap window is from minus fitY to plus fitX, both scaled by the narrower
            // width and at least 2; for minWidth 20, non-strict gives fitX 6 and fitY 11, strict
            // gives 9 and 13.
            int fitX = Math.max(2, MathKt.roundToInt((strict ? 0.45 : 0.3) * ((double) minWidth)));
            int fitY = Math.max(2, MathKt.roundToInt(((double) minWidth) * gapScale));
            double leftAspect = prev.width / RangesKt.coerceAtLeast((double) prev.height, 1.0);
            double rightAspect = right.width / RangesKt.coerceAtLeast((double) right.height, 1.0);
            double aspectLimit = strict ? 0.92 : 0.75;
            double heightRatioMin = strict ? 0.7 : 0.82;
            double overlapMin = strict ? 0.68 : 0.8;
            boolean mergeAspectsOk = leftAspect <= aspectLimit && rightAspect <= aspectLimit;
            int minWidthDiff = strict ? 4 : 6;
            double aspectDiffMin = strict ? 0.05 : 0.08;
            // The right rectangle must be wider than the left by 4 px when strict or 6 px
            // otherwise, and its aspect larger by 0.05 or 0.08, so a pair whose wider member sits
            // on the left never matches.
            boolean mergedAspectHeightOk = right.width - prev.width >= minWidthDiff && (rightAspect - leftAspect) >= aspectDiffMin;
            // A pair is reported only when both aspects stay under the limit, the height ratio and
            // vertical overlap reach their minimums, the width growth holds and the gap lies in
            // the window.
            if (mergeAspectsOk && heightRatio >= heightRatioMin && overlap >= overlapMin && mergedAspectHeightOk && -fitY <= gap && gap <= fitX) {
                lines.add("pair" + (lines.size() + 1) + "=[" + prev.x + "," + prev.y + "," + prev.width + "," + prev.height + "]+[" + right.x + "," + right.y + "," + right.width + "," + right.height + "] gap=" + gap + " overlap=" + this.formatDecimal.invoke(overlap) + " hRatio=" + this.formatDecimal.invoke(heightRatio) + " a=(" + this.formatDecimal.invoke(leftAspect) + "," + this.formatDecimal.invoke(rightAspect) + ")");
            }
        }
        if (lines.isEmpty()) {
            return new SplitPairDebug(0, "none");
        }
        // Matched pairs are numbered in order of discovery and joined by "|" with no truncation.
        return new SplitPairDebug(lines.size(), CollectionsKt.joinToString(lines, "|", "", "", -1, "...", null));
    }

    /**
     * Appends one formatted line describing a split decision to list, which is mutated in place;
     * once list holds 12 lines further calls add nothing, so a long candidate run keeps only its
     * first 12 decisions.
     */
    public final void logSplitDecision(List<String> list, Rect left, Rect right, OpponentSplitDecision decision) {
        if (list.size() >= 12) {
            return;
        }
        list.add(
                "[" + left.x + "," + left.y + "," + left.width + "," + left.height + "]+"
                + "[" + right.x + "," + right.y + "," + right.width + "," + right.height + "]"
                + " gap=" + decision.gapValue()
                + " overlap=" + this.formatDecimal.invoke(decision.overlapValue())
                + " hRatio=" + this.formatDecimal.invoke(decision.heightRatioValue())
                + " a=(" + this.formatDecimal.invoke(decision.firstAspectValue()) + ","
                + this.formatDecimal.invoke(decision.secondAspectValue()) + ")"
                + " mergedA=" + this.formatDecimal.invoke(decision.mergedAspectValue())
                + " mergedW=" + decision.mergedWidthValue()
                + " decision=" + decision.reasonText()
        );
    }

    /**
     * Main entry: filters rawRects by size and aspect, clusters them into groups, judges each
     * group and returns the surviving group boxes with three debug strings, namely the filtered
     * components, the per-group verdicts and the final boxes. Scene selects the side gates, strict
     * tightens group width and aspect limits, and handMode relaxes the component filter and
     * clustering and allows rescued acceptances.
     */
    @NotNull
    public final OpponentJokerUnionResult detectGroups(
            @NotNull List<? extends Rect> rawRects,
            int frameHeight,
            int frameWidth,
            @NotNull Scene scene,
            boolean strict,
            boolean handMode
    ) {
        Intrinsics.checkNotNullParameter(rawRects, "rawRects");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // Empty input returns no groups and "none" in all three debug fields.
        if (rawRects.isEmpty()) {
            return new OpponentJokerUnionResult(CollectionsKt.emptyList(), new OpponentJokerUnionDebug("none", "none", "none"));
        }
        // Component filter limits per mode; maxHeight scales with the frame, e.g. frameHeight 100
        // gives 42 normally and 78 in hand mode, never below 12.
        int minSize = handMode ? 3 : 4;
        int minComponents = handMode ? 1 : 3;
        int minHeight = handMode ? 6 : 8;
        int maxWidth = handMode ? 52 : 28;
        int maxHeight = Math.max(12, MathKt.roundToInt((frameHeight * (handMode ? 0.78 : 0.42))));
        double maxAspect = handMode ? 2.8 : 1.05;

        Collection result = new ArrayList();
        Iterator iterator = rawRects.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Rect it = (Rect) element;
            // A component survives only when width, height and width-to-height ratio all fall
            // within the mode's limits.
            if (it.width >= minSize && it.width <= maxWidth && it.height >= minHeight && it.height <= maxHeight && ((double) it.width) / RangesKt.coerceAtLeast((double) it.height, 1.0) <= maxAspect) {
                result.add(element);
            }
        }

        // Components are ordered by horizontal center so clustering below sees them left to right;
        // equal centers keep their input order because the sort is stable.
        List components = CollectionsKt.sortedWith(result, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                Rect a2 = (Rect) a;
                return ComparisonsKt.compareValues(((double) a2.x) + (((double) a2.width) / ((double) 2)), ((double) ((Rect) b).x) + (((double) ((Rect) b).width) / ((double) 2)));
            }
        });
        // Too few survivors ends the call early with the component summary and an
        // "insufficient_components:" reason carrying the count; in hand mode this needs zero
        // survivors, since minComponents is 1.
        if (components.size() < minComponents) {
            return new OpponentJokerUnionResult(CollectionsKt.emptyList(), new OpponentJokerUnionDebug(this.summarizeRects.invoke(components), "insufficient_components:" + components.size(), "none"));
        }

        ArrayList groups = new ArrayList();
        ArrayList currentGroup = new ArrayList();
        // yTolerance bounds the distance between horizontal centers. With gapPx at -1 outside hand
        // mode the contiguity test is always false, so only center proximity joins a group; in
        // hand mode a rectangle within 12 px of the previous one and with vertical overlap of at
        // least 0.3 also joins.
        int yTolerance = handMode ? 28 : 18;
        int gapPx = handMode ? 12 : -1;
        double iouMin = handMode ? 0.3 : 1.0;
        double currentCenter = 0.0;
        Iterator iterator1 = components.iterator();
        while (iterator1.hasNext()) {
            Rect rect = (Rect) iterator1.next();
            double center = ((double) rect.x) + (((double) rect.width) / ((double) 2));
            if (currentGroup.isEmpty()) {
                currentGroup.add(rect);
                currentCenter = center;
            } else {

                // Distance is measured to the running mean of the group's centers, not to the last
                // member; e.g. centers 100 and 110 give mean 105, so a center of 120 is 15 away
                // and joins with the non-hand tolerance of 18.
                boolean withIn = Math.abs(center - currentCenter) <= ((double) yTolerance);
                Rect lastRect = (Rect) CollectionsKt.last(currentGroup);
                int gap = rect.x - (lastRect.x + lastRect.width);
                boolean contiguous = gapPx >= 0
                        && (-gapPx) <= gap
                        && gap <= gapPx
                        && ((Number) verticalOverlapRatio.invoke(lastRect, rect)).doubleValue() >= iouMin;
                if (withIn || contiguous) {
                    currentGroup.add(rect);
                    // Incremental mean update; continuing the example, (105 times 2 plus 120)
                    // divided by 3 gives 110.
                    currentCenter = ((currentCenter * (double) (currentGroup.size() - 1)) + center) / (double) currentGroup.size();
                } else {
                    // A rectangle that fails both tests closes the current group and starts a new
                    // one, so each group is a contiguous run of the center-sorted list and never
                    // empty.
                    groups.add(currentGroup);
                    currentGroup = CollectionsKt.arrayListOf(new Rect[]{rect});
                    currentCenter = center;
                }
            }
        }
        // The group still open when the loop ends is added here; without this the rightmost group
        // would be lost.
        if (!currentGroup.isEmpty()) {
            groups.add(currentGroup);
        }
        ArrayList selected = new ArrayList();
        ArrayList debugLines = new ArrayList(10);

        // Minimum group height is 22 percent of the frame height but never under 18 px, e.g.
        // frameHeight 200 gives 44.
        int minGroupHeight = Math.max(18, MathKt.roundToInt((frameHeight * 0.22)));
        // Strict mode caps group width at 56 px instead of 120 and lowers the width-to-height
        // limit to 0.88; non-strict allows 1.35 in hand mode and 0.92 otherwise.
        int maxGroupWidth = strict ? 56 : 120;
        double maxGroupAspect;

        if (handMode) {
            maxGroupAspect = strict ? 0.88 : 1.35;
        } else {
            maxGroupAspect = strict ? 0.88 : 0.92;
        }
        Iterator iterator2 = groups.iterator();
        int groupIndex = 0;
        while (iterator2.hasNext()) {
            Object element2 = iterator2.next();
            List group = (List) element2;
            int groupIdx = groupIndex++;
            Rect groupRect = boundingBox(group);
            String summary = this.summarizeRects.invoke(group);
            List<IntRange> bands = toBands(group);
            // A group gains at most one extra counted member when it contains a tall narrow stem,
            // which lets a stem stand in for a missing component in the size check.
            int stemLikeCount = countStems(group, groupRect);
            int effective = group.size() + stemLikeCount;
            // The hand-mode flag is passed as the third argument, so it sets the strict parameter
            // of findCompanion and scoreCandidate's height ratio.
            Rect companion = findCompanion(groupIdx, groups, handMode);
            String rejectReason = null;
            // Checks run in a fixed order and each only fills reason while it is still null, so
            // the first failing check names the rejection.
            String reason = effective < minComponents ? "group_size" : null;
            int verticalTransitions = countVerticalTransitions(group);
            // At least one vertical step is needed: either two or more separated bands, giving one
            // band gap, or two consecutive tops at least 6 px apart.
            int bandGaps = RangesKt.coerceAtLeast(bands.size() - 1, 0);
            int bandTransitions = Math.max(bandGaps, verticalTransitions);
            if (reason == null && bandTransitions < 1) {
                reason = "vertical_transitions";
            }
            if (reason == null && groupRect.height < minGroupHeight) {
                reason = "group_height";
            }
            if (reason == null && groupRect.width > maxGroupWidth) {
                reason = "group_width";
            }
            double groupAspect = ((double) groupRect.width) / RangesKt.coerceAtLeast((double) groupRect.height, 1.0);

            // Widest single component in the group; it stays null only for an empty group.
            Integer maxComponentWidth = null;
            Iterator iterator3 = group.iterator();
            if (iterator3.hasNext()) {
                Integer widest = ((Rect) iterator3.next()).width;
                while (iterator3.hasNext()) {
                    Integer rectWidth = ((Rect) iterator3.next()).width;
                    if (widest.compareTo(rectWidth) < 0) {
                        widest = rectWidth;
                    }
                }
                maxComponentWidth = widest;
            }

            double componentMaxWidthRatio;
            if (maxComponentWidth != null) {
                componentMaxWidthRatio = ((double) maxComponentWidth.intValue()) / RangesKt.coerceAtLeast((double) groupRect.width, 1.0);
            } else {
                componentMaxWidthRatio = 0.0;
            }
            Iterator iterator4 = group.iterator();
            int totalFill = 0;
            while (iterator4.hasNext()) {
                Rect it = (Rect) iterator4.next();
                totalFill += it.width * it.height;
            }

            // Sum of component areas over the group box area; overlapping components are counted
            // twice, so the ratio can exceed 1.
            double fillRatio = ((double) totalFill) / RangesKt.coerceAtLeast(((double) groupRect.width) * ((double) groupRect.height), 1.0);

            // Searches all raw rectangles, not only filtered components, for a panel-shaped body
            // right of the group box.
            Rect bodyCandidate = pickBestCandidate(rawRects, group, groupRect, frameHeight);

            if (reason == null && groupAspect > maxGroupAspect) {
                reason = "group_aspect";
            }
            // The body check fails only when components are narrow relative to the box, fill is
            // sparse, and neither a body candidate nor a companion group was found.
            if (reason == null && componentMaxWidthRatio < 0.58 && fillRatio < 0.62 && bodyCandidate == null && companion == null) {
                reason = "group_body";
            }
            int frameW = frameWidth;
            // Left-scene groups ending before 5 percent of the frame width are rejected, e.g.
            // width 640 gives a limit of 32 px; right-scene groups starting past 80 percent, 512
            // px there, are rejected below.
            if (reason == null && scene == Scene.LEFT && (groupRect.x + groupRect.width) < MathKt.roundToInt(frameW * 0.05)) {
                reason = "left_side_gate";
            }
            if (reason == null && scene == Scene.RIGHT && groupRect.x > MathKt.roundToInt(frameW * 0.8)) {
                reason = "right_side_gate";
            }
            // In hand mode a soft rejection of a well-shaped group is kept only as a rescue note.
            if (reason == null || !handMode || groupRect.height < minGroupHeight || groupRect.width > maxGroupWidth || !(groupAspect <= maxGroupAspect)
                    || SetsKt.setOf(new String[]{"left_side_gate", "right_side_gate", "group_width"}).contains(reason)) {
                // Reached unless the rescue case applies; a null reason leaves rejectReason null
                // and accepts outright. Rescue needs hand mode, a height, width and aspect inside
                // the limits and a reason outside the listed set, so only group_size,
                // vertical_transitions and group_body can be rescued.
                rejectReason = reason;
                reason = null;
            }

            double unionAspect = groupRect.width / RangesKt.coerceAtLeast((double) groupRect.height, 1.0);
            String finalReason;
            // Rescued groups are accepted with the reason appended after "accept_hint_rescue:",
            // plain acceptances read "accept", and rejections show their reason.
            if (rejectReason == null) {
                finalReason = reason != null
                        ? "accept_hint_rescue:" + reason
                        : "accept";
            } else {
                finalReason = rejectReason;
            }
            // Verdict lines stop after 10, so later groups are still judged and may be selected
            // but leave no trace in the debug text.
            if (debugLines.size() < 10) {
                int index = debugLines.size() + 1;
                int groupSize = group.size();
                String bandsText = formatBands(bands);
                Object unionText = this.formatDecimal.invoke(unionAspect);
                Object maxWidthText = this.formatDecimal.invoke(componentMaxWidthRatio);
                Object fillText = this.formatDecimal.invoke(fillRatio);
                Rect it = groupRect;
                debugLines.add("g" + index
                        + " size=" + groupSize
                        + " eff=" + effective
                        + " stem=" + stemLikeCount
                        + " vt=" + bandTransitions
                        + " bands=" + bandsText
                        + " union=[" + it.x + "," + it.y + "," + it.width + "," + it.height + "]"
                        + " a=" + unionText
                        + " bw=" + maxWidthText
                        + " fill=" + fillText
                        + " companion=" + (bodyCandidate != null ? this.summarizeRects.invoke(CollectionsKt.listOf(bodyCandidate)) : "none")
                        + " pair=" + (companion != null ? this.summarizeRects.invoke(CollectionsKt.listOf(companion)) : "none")
                        + " comps=" + summary
                        + " reason=" + finalReason);
            }

            // Both plain and rescued acceptances add the group box; rejected groups contribute
            // only debug text.
            if (rejectReason == null) {
                selected.add(groupRect);
            }
        }

        // With nothing accepted, the third debug field is "none" and the verdict text falls back
        // to "none" if empty.
        if (selected.isEmpty()) {
            return new OpponentJokerUnionResult(CollectionsKt.emptyList(), new OpponentJokerUnionDebug(this.summarizeRects.invoke(components), !debugLines.isEmpty() ? CollectionsKt.joinToString(debugLines, "|", "", "", -1, "...", null) : "none", "none"));
        }
        ArrayList nmsResult = new ArrayList();

        // Larger groups first; later ones overlapping a kept group are dropped.
        List sorted = CollectionsKt.sortedWith(selected, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((Rect) b).width * ((Rect) b).height, ((Rect) a).width * ((Rect) a).height);
            }
        });
        // Each candidate, largest area first, is compared with the boxes already kept; an overlap
        // score of 0.55 or more drops it, otherwise it is kept, so the largest accepted box is
        // never dropped.
        Iterator iterator6 = sorted.iterator();
        nextCandidate:
        while (iterator6.hasNext()) {
            Rect candidate = (Rect) iterator6.next();
            double iouThreshold = 0.55;
            Iterator it = nmsResult.iterator();
            while (it.hasNext()) {
                Rect existing = (Rect) it.next();
                // The labelled continue skips to the next candidate as soon as one kept box
                // overlaps enough; the drop is logged only while fewer than 10 debug lines exist.
                if (((Number) iou.invoke(existing, candidate)).doubleValue() >= iouThreshold) {
                    if (debugLines.size() < 10) {
                        debugLines.add("nms_drop=[" + candidate.x + "," + candidate.y + "," + candidate.width + "," + candidate.height + "]");
                    }
                    continue nextCandidate;
                }
            }
            nmsResult.add(candidate);
        }
        // Returns kept boxes in area-descending order with the component summary, the verdict and
        // drop lines joined by "|", and a summary of the kept boxes.
        return new OpponentJokerUnionResult(nmsResult, new OpponentJokerUnionDebug(this.summarizeRects.invoke(components), !debugLines.isEmpty() ? CollectionsKt.joinToString(debugLines, "|", "", "", -1, "...", null) : "none", this.summarizeRects.invoke(nmsResult)));
    }

    /**
     * Merges rectangles sorted by top into inclusive vertical bands; a rectangle joins the current
     * band when its top is at most 6 px below the band's last row. E.g. rows 10 to 29 and 33 to 42
     * merge into 10 to 42 since 33 is within 29 plus 6, while a rectangle starting at 50 opens a
     * new band.
     */
    public final List<IntRange> toBands(List<? extends Rect> list) {
        if (list.isEmpty()) return CollectionsKt.emptyList();
        List sorted = CollectionsKt.sortedWith(list, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((Rect) a).y, ((Rect) b).y);
            }
        });
        ArrayList<IntRange> bands = new ArrayList(sorted.size());
        int bandStart = ((Rect) CollectionsKt.first(sorted)).y;
        int bandEnd = ((Rect) CollectionsKt.first(sorted)).y + ((Rect) CollectionsKt.first(sorted)).height - 1;
        Iterator iterator = CollectionsKt.drop(sorted, 1).iterator();
        while (iterator.hasNext()) {
            Rect rect = (Rect) iterator.next();
            int top = rect.y;
            int end = rect.height + top - 1;
            if (top <= bandEnd + 6) {
                bandEnd = Math.max(bandEnd, end);
            } else {
                bands.add(new IntRange(bandStart, bandEnd));
                bandStart = top;
                bandEnd = end;
            }
        }
        bands.add(new IntRange(bandStart, bandEnd));
        return bands;
    }

    /**
     * Returns 1 as soon as one component is tall and narrow, otherwise 0: its height must reach
     * the larger of 34 px and 72 percent of the anchor height, and its width-to-height ratio must
     * not exceed 0.42. For an anchor 60 px tall the height limit is 43, so a 15 by 45 component,
     * ratio 0.33, counts.
     */
    public final int countStems(List<? extends Rect> components, Rect anchor) {
        if (components.isEmpty() || anchor.height <= 0 || components.isEmpty()) return 0;
        Iterator<? extends Rect> iterator = components.iterator();
        Rect rect;
        do {
            if (!iterator.hasNext()) return 0;
            rect = iterator.next();
        } while (!(rect.height >= Math.max(34, MathKt.roundToInt((anchor.height * 0.72))) && rect.width / RangesKt.coerceAtLeast((double) rect.height, 1.0) <= 0.42));
        return 1;
    }

    /**
     * Counts consecutive pairs, in top order, whose tops differ by at least 6 px; fewer than two
     * rectangles give 0, and n rectangles give at most n minus 1.
     */
    public final int countVerticalTransitions(List<? extends Rect> list) {
        if (list.size() < 2) {
            return 0;
        }
        List sortedByTop = CollectionsKt.sortedWith(list, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((Rect) a).y, ((Rect) b).y);
            }
        });
        int last = sortedByTop.size() - 1;
        int transitions = 0;
        for (int i = 0; i < last; i++) {
            Rect prev = (Rect) sortedByTop.get(i);
            Rect next = (Rect) sortedByTop.get(i + 1);
            if (next.y - prev.y >= 6) {
                transitions++;
            }
        }
        return transitions;
    }

    /**
     * Decides whether two horizontally adjacent rectangles, left then right, form one object.
     * Checks run in a fixed order and the first failing one names the reason; "merged" means every
     * check passed. The measured values are returned with the verdict for logging, and any
     * non-positive dimension returns "invalid_size" with zeroed measures.
     */
    public final OpponentSplitDecision evaluateSplit(Rect left, Rect right, boolean strict) {
        if (left.width <= 0 || right.width <= 0 || left.height <= 0 || right.height <= 0) {
            return new OpponentSplitDecision(false, "invalid_size", 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0);
        }
        // Each strict threshold is looser than its non-strict counterpart: lower height ratio and
        // overlap minimums, wider gap window, wider merged aspect range and a larger merged width
        // cap.
        double heightRatioMin = strict ? 0.74 : 0.88;
        int gapMax = strict ? 18 : 12;
        int gapMin = strict ? 20 : 16;
        double mergedAspectMin = strict ? 0.58 : 0.7;
        double mergedAspectMax = strict ? 1.3 : 1.18;
        double aspectMaxEach = strict ? 0.78 : 0.62;
        int mergedWidthMax = strict ? 112 : 92;
        int widthDiffMin = strict ? 4 : 6;
        double aspectDiffMin = strict ? 0.05 : 0.08;
        double overlapMin = strict ? 0.72 : 0.88;

        // Plain division is used here because the earlier check guarantees positive heights.
        double aspectLeft = ((double) left.width) / ((double) left.height);
        double aspectRight = ((double) right.width) / ((double) right.height);
        double heightRatio = Math.min(left.height, right.height) / RangesKt.coerceAtLeast((double) Math.max(left.height, right.height), 1.0);
        double overlap = ((Number) verticalOverlapRatio.invoke(left, right)).doubleValue();
        int gap = right.x - (left.x + left.width);
        Rect merged = unionRect(left, right);
        double mergedAspect = ((double) merged.width) / RangesKt.coerceAtLeast((double) merged.height, 1.0);
        // Same width-growth rule as describePairs: the right piece must be wider by 4 or 6 px and
        // its aspect larger by 0.05 or 0.08.
        boolean hasWidthGrowth = right.width - left.width >= widthDiffMin
                && aspectRight - aspectLeft >= aspectDiffMin;
        String reason;
        if (aspectLeft > aspectMaxEach || aspectRight > aspectMaxEach) {
            reason = "component_aspect";
        } else if (heightRatio < heightRatioMin) {
            reason = "height_ratio";
        } else if (overlap < overlapMin) {
            reason = "vertical_overlap";
        } else if (gap < -gapMin || gap > gapMax) {
            reason = "gap";
        } else if (!hasWidthGrowth) {
            reason = "digit_order";
        } else if (mergedAspect < mergedAspectMin || mergedAspect > mergedAspectMax) {
            reason = "merged_aspect";
        } else if (merged.width > mergedWidthMax) {
            reason = "merged_width";
        } else {
            reason = "merged";
        }
        return new OpponentSplitDecision(Intrinsics.areEqual(reason, "merged"), reason, gap, overlap, heightRatio, aspectLeft, aspectRight, mergedAspect, merged.width);
    }

    /**
     * Grows anchor to include tiny components lying just below it. A component counts when both
     * sides are from 3 to 14 px and it meets a window reaching 12 px beyond each side of the
     * anchor and from 4 px above the anchor's bottom to 18 px below it. The anchor is returned
     * unchanged when nothing qualifies or when the combined box would exceed 36 px wide or 56 px
     * tall.
     */
    public final Rect snapToSmallComponents(Rect anchor, List<? extends Rect> components) {
        if (components.isEmpty()) {
            return anchor;
        }
        int anchorBottom = anchor.y + anchor.height;
        int windowX = anchor.x - 12;
        int windowRight = anchor.x + anchor.width + 12;
        int windowY = anchorBottom - 4;
        int windowBottom = anchorBottom + 18;
        ArrayList selected = new ArrayList();
        for (Object element : components) {
            Rect candidate = (Rect) element;

            if (candidate.width < 3 || candidate.width >= 15 || candidate.height < 3 || candidate.height >= 15 || candidate.x + candidate.width < windowX || candidate.x > windowRight || candidate.y > windowBottom || candidate.y + candidate.height < windowY) {
                continue;
            }
            selected.add(element);
        }
        if (selected.isEmpty()) {
            return anchor;
        }
        Rect snapped = boundingBox(CollectionsKt.plus(CollectionsKt.listOf(anchor), selected));
        if (snapped.width > 36 || snapped.height > 56) {
            return anchor;
        }
        return snapped;
    }

    /**
     * Returns the bounding box of the nearest other group, by horizontal gap, that scoreCandidate
     * accepts against this group's box, or null. Fewer than two groups, an out-of-range index or a
     * group wider than 0.64 of its height give null without scoring.
     */
    public final Rect findCompanion(int groupIndex, List<? extends List<? extends Rect>> groups, boolean strict) {
        if (groups.size() < 2 || groupIndex < 0 || groupIndex >= groups.size()) {
            return null;
        } else {
            Rect group = this.boundingBox(groups.get(groupIndex));
            double aspect = ((double) group.width) / RangesKt.coerceAtLeast((double) group.height, 1.0);
            if (aspect > 0.64) {
                return null;
            }
            // The sequence is lazy: scoreCandidate runs once per group as the iterator advances,
            // receiving each group's index so the group itself is excluded.
            Iterator iterator = SequencesKt.mapIndexedNotNull(
                    CollectionsKt.asSequence(groups),
                    (index, candidate) -> scoreCandidate(groupIndex, this, group, strict, (int) index, (List) candidate)
            ).iterator();
            // Closest other group by horizontal gap.
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int bestGap = ((Number) ((Pair) best).component2()).intValue();
                    do {
                        Object next = iterator.next();
                        int gap = ((Number) ((Pair) next).component2()).intValue();
                        // Strict comparison keeps the earliest group among equal gaps, so ties go
                        // to the group further left in clustering order.
                        if (bestGap > gap) {
                            best = next;
                            bestGap = gap;
                        }
                    } while (iterator.hasNext());
                }
            }

            Pair best1 = (Pair) best;
            if (best1 != null) {
                Rect companion = (Rect) best1.getFirst();
                return companion;
            }
            return null;
        }
    }

    /**
     * Finds a panel-shaped rectangle to the right of anchor that is not one of the existing
     * components. Limits scale with the frame height; for frameHeight 200, width must reach 48,
     * height must lie between the larger of 18 and 42 percent of the anchor height and 84, and the
     * gap may be up to 64 px. Returns null when no rectangle passes all five filters.
     */
    public final Rect pickBestCandidate(List<? extends Rect> rects, List<? extends Rect> existing, Rect anchor, int frameHeight) {
        if (rects.isEmpty()) {
            return null;
        } else {
            int minWidth = Math.max(30, MathKt.roundToInt(frameHeight * 0.24));
            int minHeight = Math.max(18, MathKt.roundToInt((double) anchor.height * 0.42));
            int maxHeight = Math.max(52, MathKt.roundToInt(frameHeight * 0.42));
            int maxGap = Math.max(40, MathKt.roundToInt(frameHeight * 0.32));
            Iterator iterator = SequencesKt.filter(
                    SequencesKt.filter(
                            SequencesKt.filter(
                                    SequencesKt.filter(
                                            SequencesKt.filterNot(CollectionsKt.asSequence(rects), (Object candidate) -> overlapsAny(existing, this, (Rect) candidate)),
                                            (Object candidate) -> fitsBand(minWidth, minHeight, maxHeight, (Rect) candidate)
                                    ),
                                    (Object candidate) -> hasPanelAspect((Rect) candidate)
                            ),
                            (Object candidate) -> isWithinGapOf(anchor, maxGap, (Rect) candidate)
                    ),
                    (Object candidate) -> overlapAtLeast(this, anchor, (Rect) candidate)
            ).iterator();
            // Largest area wins, penalised by the distance to the anchor's right edge.
            Object opt = null;
            if (iterator.hasNext()) {
                opt = iterator.next();
                if (iterator.hasNext()) {
                    Rect rect = (Rect) opt;
                    int x = Math.abs(rect.x - (anchor.x + anchor.width));
                    // Score is area minus 12 per pixel of distance from the anchor's right edge;
                    // e.g. a 50 by 40 rectangle 10 px away scores 2000 minus 120, which is 1880.
                    int maxScore = rect.width * rect.height - x * 12;
                    do {
                        Object next = iterator.next();
                        Rect n = (Rect) next;
                        int y = Math.abs(n.x - (anchor.x + anchor.width));
                        int score = n.width * n.height - y * 12;
                        // Only a strictly higher score replaces the current best, so the first of
                        // tied candidates wins.
                        if (maxScore < score) {
                            opt = next;
                            maxScore = score;
                        }
                    } while (iterator.hasNext());
                }
            }
            return (Rect) opt;
        }
    }

    /**
     * Shape test against the frame height: in the HAND scene a rectangle needs at least 70 percent
     * of the frame height and width-to-height ratio of at most 0.62; elsewhere at least 58 percent
     * and at most 0.92. E.g. frameHeight 100 needs height 70 in hand and 58 otherwise;
     * non-positive sizes fail.
     */
    public final boolean isPlausibleRect(@NotNull Rect rect, @NotNull Scene scene, int frameHeight) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (rect.width <= 0 || rect.height <= 0) {
            return false;
        } else {
            double aspectRatio = ((double) rect.width) / (double) rect.height;
            if (scene == Scene.HAND) {
                return rect.height >= MathKt.roundToInt(frameHeight * 0.7) && aspectRatio <= 0.62;
            } else {
                return rect.height < MathKt.roundToInt(frameHeight * 0.58) ? false : aspectRatio <= 0.92;
            }
        }
    }

    /**
     * Greedy left-to-right pairing: after sorting by x, each rectangle is tested against its right
     * neighbour and, if evaluateSplit says merged, both are replaced by their union and the next
     * test starts after them, so a rectangle joins at most one pair. Output keeps the x order. The
     * HAND scene and fewer than two candidates return the input unchanged with count 0 and trace
     * "none".
     */
    @NotNull
    public final OpponentMergeResult mergeAdjacent(
            @NotNull List<ScoredRect> candidates,
            @NotNull Scene scene,
            boolean strict
    ) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (scene == Scene.HAND || candidates.size() < 2) {
            return new OpponentMergeResult(candidates, 0, "none");
        }
        List sorted = CollectionsKt.sortedWith(candidates, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((ScoredRect) a).getRectValue().x, ((ScoredRect) b).getRectValue().x);
            }
        });
        ArrayList<ScoredRect> merged = new ArrayList<>(sorted.size());
        ArrayList<String> mergeTrace = new ArrayList<>(12);
        int mergeCount = 0;
        int i = 0;
        while (i < sorted.size()) {
            ScoredRect current = (ScoredRect) sorted.get(i);
            if (i + 1 < sorted.size()) {
                ScoredRect next = (ScoredRect) sorted.get(i + 1);
                OpponentSplitDecision decision =
                        evaluateSplit(current.getRectValue(), next.getRectValue(), strict);
                // Every evaluated pair, merged or not, is logged until the trace holds 12 lines.
                logSplitDecision(mergeTrace, current.getRectValue(), next.getRectValue(), decision);
                if (decision.isMergedDecision()) {
                    Rect unionRect = unionRect(current.getRectValue(), next.getRectValue());
                    // The merged entry takes the higher of the two scores plus 0.03 and sets each
                    // flag when either source has it.
                    double mergedScore = Math.max(current.getScoreValue(), next.getScoreValue()) + 0.03;
                    merged.add(new ScoredRect(
                            unionRect,
                            mergedScore,
                            current.isJokerLikeRawFlag() || next.isJokerLikeRawFlag(),
                            current.isSyntheticJokerUnionFlag() || next.isSyntheticJokerUnionFlag(),
                            current.isHandHintLeftTrimmedFlag() || next.isHandHintLeftTrimmedFlag()
                    ));
                    mergeCount++;
                    // Skipping two consumes the right partner, so it cannot also merge with the
                    // rectangle after it.
                    i += 2;
                } else {

                    merged.add(current);
                    i++;
                }
            } else {

                merged.add(current);
                i++;
            }
        }
        return new OpponentMergeResult(merged, mergeCount, !mergeTrace.isEmpty() ? CollectionsKt.joinToString(mergeTrace, "|", "", "", -1, "...", null) : "none");


    }
    /**
     * Holds no members; the second constructor ignores its marker argument and chains to the
     * first.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Result of mergeAdjacent: the merged or passed-through candidates, the number of merges
     * performed and the joined decision trace or "none".
     */
    public static final class OpponentMergeResult {
        @NotNull
        public final List<ScoredRect> candidates;
        public final int mergeCount;
        @NotNull
        public final String trace;

        public OpponentMergeResult(@NotNull List<ScoredRect> candidates, int mergeCount, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(candidates, "candidates");
            Intrinsics.checkNotNullParameter(trace, "trace");
            this.candidates = candidates;
            this.mergeCount = mergeCount;
            this.trace = trace;
        }

        /**
         * Bits 1, 2 and 4 of mask substitute the existing candidates, mergeCount and trace
         * respectively before building the copy.
         */
        public static OpponentMergeResult copyWithDefaults(OpponentMergeResult copyWithDefaults, List candidates, int mergeCount, String trace, int mask, Object marker) {
            if ((mask & 1) != 0) {
                candidates = copyWithDefaults.candidates;
            }
            if ((mask & 2) != 0) {
                mergeCount = copyWithDefaults.mergeCount;
            }
            if ((mask & 4) != 0) {
                trace = copyWithDefaults.trace;
            }
            return copyWithDefaults.copy(candidates, mergeCount, trace);
        }

        @NotNull
        public final List<ScoredRect> getCandidates() {
            return this.candidates;
        }

        public final int getMergeCount() {
            return this.mergeCount;
        }

        @NotNull
        public final String getTrace() {
            return this.trace;
        }

        @NotNull
        public final OpponentMergeResult copy(@NotNull List<ScoredRect> candidates, int mergeCount, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(candidates, "candidates");
            Intrinsics.checkNotNullParameter(trace, "trace");
            return new OpponentMergeResult(candidates, mergeCount, trace);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof OpponentMergeResult)) return false;
            OpponentMergeResult that = (OpponentMergeResult) other;
            if (!Intrinsics.areEqual(this.candidates, that.candidates)) return false;
            if (this.mergeCount != that.mergeCount) return false;

            if (!Intrinsics.areEqual(this.trace, that.trace)) return false;
            return true;
        }

        /**
         * Returns the same field as getCandidates; mergeCountValue and traceText likewise mirror
         * their getters.
         */
        @NotNull
        public final List<ScoredRect> candidatesView() {
            return this.candidates;
        }

        public final int mergeCountValue() {
            return this.mergeCount;
        }

        @NotNull
        public final String traceText() {
            return this.trace;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31, consistent with equals comparing
            // exactly these fields.
            return (this.candidates.hashCode() * 31 + Integer.hashCode(this.mergeCount)) * 31 + this.trace.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            List list = this.candidates;
            int cnt = this.mergeCount;
            String str = this.trace;
            return "OpponentMergeResult(candidates=" + list + ", mergeCount=" + cnt + ", trace=" + str + ")";
        }
    }

    /**
     * Outcome of evaluateSplit: whether the pair merged, the reason, and the gap, vertical
     * overlap, height ratio, both aspects, merged aspect and merged width measured for the pair.
     */
    public static final class OpponentSplitDecision {
        public final boolean merged;
        @NotNull
        public final String reason;
        public final int gap;
        public final double overlap;
        public final double heightRatio;
        public final double firstAspect;
        public final double secondAspect;
        public final double mergedAspect;
        public final int mergedWidth;

        public OpponentSplitDecision(
                boolean merged,
                @NotNull String reason,
                int gap,
                double overlap,
                double heightRatio,
                double firstAspect,
                double secondAspect,
                double mergedAspect,
                int mergedWidth
        ) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.merged = merged;
            this.reason = reason;
            this.gap = gap;
            this.overlap = overlap;
            this.heightRatio = heightRatio;
            this.firstAspect = firstAspect;
            this.secondAspect = secondAspect;
            this.mergedAspect = mergedAspect;
            this.mergedWidth = mergedWidth;
        }

        /**
         * Bits 1 through 0x100 of mask, in doubling steps, substitute the existing value for each
         * of the nine fields in declaration order before the copy is built.
         */
        public static OpponentSplitDecision copyWithDefaults(
                OpponentSplitDecision copyWithDefaults,
                boolean merged,
                String reason,
                int gap,
                double overlap,
                double heightRatio,
                double firstAspect,
                double secondAspect,
                double mergedAspect,
                int mergedWidth,
                int mask,
                Object marker
        ) {
            if ((mask & 1) != 0) {
                merged = copyWithDefaults.merged;
            }
            if ((mask & 2) != 0) {
                reason = copyWithDefaults.reason;
            }
            String reason2 = reason;
            if ((mask & 4) != 0) {
                gap = copyWithDefaults.gap;
            }
            if ((mask & 8) != 0) {
                overlap = copyWithDefaults.overlap;
            }
            if ((mask & 0x10) != 0) {
                heightRatio = copyWithDefaults.heightRatio;
            }
            if ((mask & 0x20) != 0) {
                firstAspect = copyWithDefaults.firstAspect;
            }
            if ((mask & 0x40) != 0) {
                secondAspect = copyWithDefaults.secondAspect;
            }
            if ((mask & 0x80) != 0) {
                mergedAspect = copyWithDefaults.mergedAspect;
            }
            if ((mask & 0x100) != 0) {
                mergedWidth = copyWithDefaults.mergedWidth;
            }
            return copyWithDefaults.copy(
                    merged,
                    reason2,
                    gap,
                    overlap,
                    heightRatio,
                    firstAspect,
                    secondAspect,
                    mergedAspect,
                    mergedWidth
            );
        }

        public final boolean isMerged() {
            return this.merged;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

        public final int getGap() {
            return this.gap;
        }

        public final double getOverlap() {
            return this.overlap;
        }

        public final double getHeightRatio() {
            return this.heightRatio;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof OpponentSplitDecision)) return false;
            OpponentSplitDecision that = (OpponentSplitDecision) other;
            if (this.merged != that.merged) return false;
            if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
            if (this.gap != that.gap) return false;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
            // matching the Double.hashCode values used in hashCode.
            if (Double.compare(this.overlap, that.overlap) != 0) return false;
            if (Double.compare(this.heightRatio, that.heightRatio) != 0) return false;
            if (Double.compare(this.firstAspect, that.firstAspect) != 0) return false;
            if (Double.compare(this.secondAspect, that.secondAspect) != 0) return false;
            if (Double.compare(this.mergedAspect, that.mergedAspect) != 0) return false;
            if (this.mergedWidth != that.mergedWidth) return false;

            return true;
        }

        public final double getFirstAspect() {
            return this.firstAspect;
        }

        public final double getSecondAspect() {
            return this.secondAspect;
        }

        public final double getMergedAspect() {
            return this.mergedAspect;
        }

        @Override
        public int hashCode() {
            return (((((((Boolean.hashCode(this.merged) * 31 + this.reason.hashCode()) * 31
                    + Integer.hashCode(this.gap)) * 31
                    + Double.hashCode(this.overlap)) * 31
                    + Double.hashCode(this.heightRatio)) * 31
                    + Double.hashCode(this.firstAspect)) * 31
                    + Double.hashCode(this.secondAspect)) * 31
                    + Double.hashCode(this.mergedAspect)) * 31
                    + Integer.hashCode(this.mergedWidth);
        }

        public final int getMergedWidth() {
            return this.mergedWidth;
        }

        @NotNull
        public final OpponentSplitDecision copy(
                boolean merged,
                @NotNull String reason,
                int gap,
                double overlap,
                double heightRatio,
                double firstAspect,
                double secondAspect,
                double mergedAspect,
                int mergedWidth
        ) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            return new OpponentSplitDecision(
                    merged, reason, gap, overlap, heightRatio,
                    firstAspect, secondAspect, mergedAspect, mergedWidth
            );
        }

        /**
         * The suffixed accessors below repeat the getters; logSplitDecision and mergeAdjacent read
         * decisions through them.
         */
        public final double firstAspectValue() {
            return this.firstAspect;
        }

        public final int gapValue() {
            return this.gap;
        }

        public final double heightRatioValue() {
            return this.heightRatio;
        }

        public final boolean isMergedDecision() {
            return this.merged;
        }

        public final double mergedAspectValue() {
            return this.mergedAspect;
        }

        public final int mergedWidthValue() {
            return this.mergedWidth;
        }

        public final double overlapValue() {
            return this.overlap;
        }

        @NotNull
        public final String reasonText() {
            return this.reason;
        }

        public final double secondAspectValue() {
            return this.secondAspect;
        }

        @Override
        @NotNull
        public String toString() {
            boolean mergedValue = this.merged;
            String reasonValue = this.reason;
            int gapValue = this.gap;
            double overlapValue = this.overlap;
            double heightRatioValue = this.heightRatio;
            double firstAspectValue = this.firstAspect;
            double secondAspectValue = this.secondAspect;
            double mergedAspectValue = this.mergedAspect;
            int mergedWidthValue = this.mergedWidth;
            return "OpponentSplitDecision("
                + "merged=" + mergedValue
                + ", reason=" + reasonValue
                + ", gap=" + gapValue
                + ", overlap=" + overlapValue
                + ", heightRatio=" + heightRatioValue
                + ", firstAspect=" + firstAspectValue
                + ", secondAspect=" + secondAspectValue
                + ", mergedAspect=" + mergedAspectValue
                + ", mergedWidth=" + mergedWidthValue
                + ")";
        }
    }
}
