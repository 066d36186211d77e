/*
 * Finds horizontal character bands in a binary image and uses them to pick and vet character
 * boxes. prefilterRects coarsely filters raw contour boxes by size and shape. detectBands clusters
 * boxes into rows by center y, keeps the highest-scoring left-to-right group in each row, chooses
 * one group or the top two, and turns each into a CharacterBand from its row ink profile in
 * buildBand. extractCharacterRects finds outer contours inside each band, and filterWithReport
 * checks scored candidates against the bands through computeBandStats and rejectReason, tallying
 * why each one was dropped. The only instance state is the two injected functions: a rect clamp
 * and a number formatter for report text.
 */
package app.recognition;

import app.geometry.Scene;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class CharacterBandAnalyzer {

    // 基础去噪参数：过滤太短目标、过滤过于宽扁目标及边缘大面积目标。
    public static final int MIN_HEIGHT_FLOOR = 20;
    public static final int MIN_RECT_WIDTH = 12;
    public static final double MAX_ASPECT_RATIO = 1.45;
    public static final int EDGE_MARGIN = 2;
    public static final int LARGE_RECT_MIN_HEIGHT = 72;
    public static final double LARGE_RECT_HEIGHT_RATIO = 0.78;
    public static final int LARGE_RECT_MIN_WIDTH = 72;
    public static final double LARGE_RECT_WIDTH_RATIO = 0.14;
    public static final double MIN_HEIGHT_RATIO = 0.18;

    // 字符带提取参数：决定如何从一簇候选中取出一条最像字符带的区域。
    public static final double CLUSTER_ROW_GAP = 22.0;
    public static final double BAND_PEAK_RATIO = 0.30;
    public static final int BAND_PADDING = 4;
    public static final int MIN_BAND_ROWS = 4;
    public static final int MIN_BAND_INK = 28;
    /**
     * Horizontal margin that buildBand adds on both sides of the cluster's x extent.
     */
    public static final int VERTICAL_PADDING = 14;
    public static final int MIN_INK_COUNT = 18;

    // 字符在同一条字符带内的排列参数：决定左到右分组和分带阈值。
    public static final int MIN_COLUMN_INK = 12;
    public static final double INK_DENSITY_RATIO = 0.08;
    public static final int MIN_PEAK = 8;
    public static final double PEAK_RATIO = 0.55;
    /**
     * selectMainGroup returns clusters with at most this many rects unchanged.
     */
    public static final int MIN_ROW_INDEX = 1;
    /**
     * Largest horizontal gap in pixels, from a rect's left x to the group's right edge so far,
     * that still keeps the rect in the same group.
     */
    public static final int CHAR_GAP_LIMIT = 42;
    /**
     * A pixel counts as ink when its first channel is at least this value; unreadable pixels read
     * as 0 and never count.
     */
    public static final double INK_THRESHOLD = 128.0;

    // 候选字符裁剪参数：把字符带中的轮廓框稍微扩一圈，避免边缘残笔被切掉。
    public static final int BAND_EDGE_PADDING = 4;
    public static final int CLUSTER_TOP_PAD = 10;
    public static final int CLUSTER_BOTTOM_PAD = 10;
    public static final int BAND_TOP_MARGIN = 2;

    // 后置剔除参数：控制哪些候选会被判定为不在字符带内。
    public static final double ASPECT_MIN_RATIO = 0.25;
    public static final double BEST_BAND_RATIO = 0.42;
    public static final double BAND_OVERLAP_RATIO = 0.28;
    public static final double LOWER_INK_RATIO = 0.34;
    public static final double CROSS_BAND_RATIO = 0.24;

    /**
     * Called with image width, height and a rect. A null result makes buildBand skip the rect and
     * makes computeBandStats return an all-zero profile. A non-null result is used directly as
     * pixel and array indices, so it must lie inside the image.
     */
    public final Function3<Integer, Integer, Rect, Rect> clampRect;
    /**
     * Turns doubles into text, used only for the rejection samples built in filterWithReport.
     */
    public final Function1<Double, String> formatDecimal;

    public CharacterBandAnalyzer(Function3<? super Integer, ? super Integer, ? super Rect, ? extends Rect> clampRect,
            Function1<? super Double, String> formatDecimal) {
        this.clampRect = (Function3<Integer, Integer, Rect, Rect>) clampRect;
        this.formatDecimal = (Function1<Double, String>) formatDecimal;
    }

    /**
     * 把一簇候选真正转换成单条字符带区域，并给出左右竖向边界。
     * 这一步的结果后面会被轮廓提取直接使用。
     */
    public final CharacterBand buildBand(Mat binary, List<? extends Rect> cluster) {
        // An empty cluster returns null here, so the iterator checks below can never throw.
        if (cluster.isEmpty()) {
            return null;
        }
        int height = binary.rows();
        int width = binary.cols();
        Iterator<? extends Rect> it = cluster.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        int minTop = it.next().y;
        while (it.hasNext()) {
            int nextTop = it.next().y;
            if (minTop > nextTop) {
                minTop = nextTop;
            }
        }
        // The vertical search window starts at the topmost rect y minus 10, floored at 0; for
        // example, a top rect at y 6 gives a window top of 0.
        int top = RangesKt.coerceAtLeast(minTop - CLUSTER_TOP_PAD, 0);
        Iterator<? extends Rect> it2 = cluster.iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        Rect first = it2.next();
        // Bottoms are inclusive, y + height - 1, so a rect at y 40 with height 20 ends on row 59.
        int maxBottom = (first.y + first.height) - 1;
        while (it2.hasNext()) {
            Rect next = it2.next();
            int nextBottom = (next.y + next.height) - 1;
            if (maxBottom < nextBottom) {
                maxBottom = nextBottom;
            }
        }
        int bottom = RangesKt.coerceAtMost(maxBottom + CLUSTER_BOTTOM_PAD, height - 1);
        // After clamping, bottom can fall below top when the cluster sits outside the image rows;
        // no band is built then.
        if (bottom < top) {
            return null;
        }
        // 这里的 columnMask 表示“哪些 x 列总体上像候选所在列”，用来只统计这些列的 ink。
        boolean[] columnMask = new boolean[width];
        for (Rect rect : cluster) {
            // Each rect is clamped first so that marking columns x to x + width - 1 stays inside
            // the mask.
            Rect clamped = this.clampRect.invoke(Integer.valueOf(width), Integer.valueOf(height), rect);
            if (clamped != null) {
                int x = clamped.x;
                for (int end = clamped.width + x; x < end; x++) {
                    columnMask[x] = true;
                }
            }
        }
        int rowCount = bottom - top + 1;
        int[] rowInk = new int[rowCount];
        int peakInk = 0;
        if (top <= bottom) {
            int row = top;
            while (true) {
                int inkInRow = 0;
                for (int col = 0; col < width; col++) {
                    if (columnMask[col]) {
                        // Reads one pixel at a time; a null or empty result is taken as 0.
                        double[] pixel = binary.get(row, col);
                        Double value = pixel != null ? ArraysKt.getOrNull(pixel, 0) : null;
                        double intensity = value != null ? value : 0.0d;
                        if (intensity >= INK_THRESHOLD) {
                            inkInRow++;
                        }
                    }
                }
                rowInk[row - top] = inkInRow;
                if (inkInRow > peakInk) {
                    peakInk = inkInRow;
                }
                if (row == bottom) {
                    break;
                }
                row++;
            }
        }
        int maskedColumns = 0;
        for (int col = 0; col < width; col++) {
            if (columnMask[col]) {
                maskedColumns++;
            }
        }
        // The strongest row must reach max(12, round(8% of masked columns)). For 300 masked
        // columns that is 24 ink pixels; for 100 columns the floor of 12 applies.
        if (peakInk < Math.max(MIN_COLUMN_INK, MathKt.roundToInt(maskedColumns * INK_DENSITY_RATIO))) {
            return null;
        }
        int[] smoothedInk = new int[rowCount];
        for (int index = 0; index < rowCount; index++) {
            // 先对每行 ink 数量做一个轻量平滑，避免因为单行扰动把整条字符带切断。
            int from = Math.max(0, index - 1);
            int to = Math.min(ArraysKt.getLastIndex(rowInk), index + 1);
            int sum = 0;
            int count = 0;
            for (int k = from; k <= to; k++) {
                sum += rowInk[k];
                count++;
            }
            // Integer mean over the row and its neighbours, with only one neighbour at each end.
            // Raw counts 0, 9 and 30 give smoothed values 4, 13 and 19.
            smoothedInk[index] = count > 0 ? sum / count : rowInk[index];
        }
        // The run threshold is max(8, round(max(8, round(0.30 × peak)) × 0.55)). A raw peak of 100
        // gives round(30 × 0.55) = 17, while a peak of 20 gives the floor of 8.
        int threshold = Math.max(MIN_PEAK, MathKt.roundToInt(Math.max(MIN_PEAK, MathKt.roundToInt(peakInk * BAND_PEAK_RATIO)) * PEAK_RATIO));
        // The peak is the first row holding the largest smoothed value, because later ties do not
        // replace it.
        int peakValue = smoothedInk[0];
        int peakIndex = 0;
        for (int index = 1; index < rowCount; index++) {
            int value = smoothedInk[index];
            if (value > peakValue) {
                peakIndex = index;
                peakValue = value;
            }
        }
        // Grows a contiguous run outward from the peak while neighbouring smoothed rows stay at or
        // above the threshold.
        int runStart = peakIndex;
        while (runStart > 0 && smoothedInk[runStart - 1] >= threshold) {
            runStart--;
        }
        int runEnd = peakIndex;
        while (true) {
            int nextIndex = runEnd + 1;
            if (nextIndex >= rowCount || smoothedInk[nextIndex] < threshold) {
                break;
            }
            runEnd = nextIndex;
        }
        Iterator<? extends Rect> it3 = cluster.iterator();
        if (!it3.hasNext()) {
            throw new NoSuchElementException();
        }
        // Recomputes the cluster's unpadded top row and inclusive bottom row, the same values as
        // minTop and maxBottom above.
        int clusterTop = it3.next().y;
        while (it3.hasNext()) {
            int nextTop = it3.next().y;
            if (clusterTop > nextTop) {
                clusterTop = nextTop;
            }
        }
        Iterator<? extends Rect> it4 = cluster.iterator();
        if (!it4.hasNext()) {
            throw new NoSuchElementException();
        }
        Rect firstRect = it4.next();
        int clusterBottom = (firstRect.y + firstRect.height) - 1;
        while (it4.hasNext()) {
            Rect next = it4.next();
            int nextBottom = (next.y + next.height) - 1;
            if (clusterBottom < nextBottom) {
                clusterBottom = nextBottom;
            }
        }
        // bandStart/bandEnd 是最终字符带想要保留的纵向区间；clusterStart/clusterEnd 是候选集合自身占据的区间。
        int clusterStart = RangesKt.coerceIn(clusterTop - top, 0, ArraysKt.getLastIndex(smoothedInk));
        int clusterEnd = RangesKt.coerceIn(clusterBottom - top, 0, ArraysKt.getLastIndex(smoothedInk));
        // The band spans both the ink run and the cluster extent padded by 4 rows; with runStart
        // 12 and clusterStart 10, the start becomes min(12, 6) = 6.
        int bandStart = Math.min(runStart, RangesKt.coerceAtLeast(clusterStart - BAND_PADDING, 0));
        int bandEnd = Math.max(runEnd, RangesKt.coerceAtMost(clusterEnd + BAND_PADDING, ArraysKt.getLastIndex(smoothedInk)));
        // Band ink sums the smoothed row counts, not the raw ones.
        int bandInk = 0;
        for (int index = bandStart; index <= bandEnd; index++) {
            bandInk += smoothedInk[index];
        }
        // Bands thinner than 4 rows, or with under 28 summed ink, are discarded.
        if ((bandEnd - bandStart) + 1 < MIN_BAND_ROWS || bandInk < MIN_BAND_INK) {
            return null;
        }
        Iterator<? extends Rect> it5 = cluster.iterator();
        if (!it5.hasNext()) {
            throw new NoSuchElementException();
        }
        int minLeft = it5.next().x;
        while (it5.hasNext()) {
            int nextLeft = it5.next().x;
            if (minLeft > nextLeft) {
                minLeft = nextLeft;
            }
        }
        // The horizontal edges are the cluster's leftmost x and rightmost inclusive x, each
        // widened by 14 pixels and kept within the image columns.
        int left = RangesKt.coerceAtLeast(minLeft - VERTICAL_PADDING, 0);
        Iterator<? extends Rect> it6 = cluster.iterator();
        if (!it6.hasNext()) {
            throw new NoSuchElementException();
        }
        Rect firstLeft = it6.next();
        int maxRight = (firstLeft.x + firstLeft.width) - 1;
        while (it6.hasNext()) {
            Rect next = it6.next();
            int nextRight = (next.x + next.width) - 1;
            if (maxRight < nextRight) {
                maxRight = nextRight;
            }
        }
        int right = RangesKt.coerceAtMost(maxRight + VERTICAL_PADDING, width - 1);
        // Row offsets are turned back into image rows by adding the window top; the peak row and
        // band ink are passed along with the four edges.
        return new CharacterBand(left, right, top + bandStart, top + bandEnd, top + peakIndex, bandInk);
    }

    /**
     * 按尺寸、宽高比以及贴顶大块区域对原始轮廓框做粗过滤。
     */
    public final List<Rect> prefilterRects(List<? extends Rect> rawRects, int imageWidth, int imageHeight, Scene scene) {
        if (rawRects.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        double height = imageHeight;
        // Minimum height is 18% of the image height, and at least 20. A 480-row image needs 86
        // rows (round(86.4)); a 100-row image uses the floor of 20.
        int minHeight = Math.max(MIN_HEIGHT_FLOOR, MathKt.roundToInt(MIN_HEIGHT_RATIO * height));
        ArrayList<Rect> sizedRects = new ArrayList<>();
        for (Rect rect : rawRects) {
            // Zero or negative sizes are skipped before the aspect division.
            if (rect.width <= 0 || rect.height <= 0) {
                continue;
            }
            double aspect = rect.width / RangesKt.coerceAtLeast(rect.height, 1.0d);
            if (rect.width < MIN_RECT_WIDTH) {
                continue;
            }
            // Rejects rects that are too short, have width/height outside 0.25 to 1.45, or form a
            // large block touching the top (y ≤ 2) whose height and width both reach the
            // large-rect limits. Because && binds tighter than ||, the last three tests act
            // together. For a 640×480 image the block limits are height 374 and width 90.
            if (rect.height < minHeight || aspect < ASPECT_MIN_RATIO || aspect > MAX_ASPECT_RATIO
                    || rect.y <= EDGE_MARGIN
                            && rect.height >= Math.max(LARGE_RECT_MIN_HEIGHT, MathKt.roundToInt(LARGE_RECT_HEIGHT_RATIO * height))
                            && rect.width >= Math.max(LARGE_RECT_MIN_WIDTH, MathKt.roundToInt(imageWidth * LARGE_RECT_WIDTH_RATIO))) {
                continue;
            }
            sizedRects.add(rect);
        }
        if (sizedRects.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Rect> result = new ArrayList<>();
        int size = sizedRects.size();
        int index = 0;
        while (index < size) {
            Rect rect = sizedRects.get(index);
            index++;
            if (rect.width > 0 && rect.height > 0) {
                result.add(rect);
            }
        }
        return result;
    }

    /**
     * 按中心 y 把候选框聚成多行，行内中心 y 取滑动平均。
     */
    public final List<List<Rect>> clusterByRow(List<? extends Rect> rects) {
        if (rects.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // Sorting by center y lets each row be closed for good once a gap appears, so rows come
        // out top to bottom.
        List<Rect> sortedRects = CollectionsKt.sortedWith(rects, new CenterYComparator());
        ArrayList<List<Rect>> rows = new ArrayList<>();
        List<Rect> currentRow = new ArrayList<>();
        double rowCenterY = 0.0d;
        for (Rect rect : sortedRects) {
            double centerY = rect.y + (rect.height / 2.0d);
            if (currentRow.isEmpty()) {
                currentRow.add(rect);
                rowCenterY = centerY;
            } else if (Math.abs(centerY - rowCenterY) <= CLUSTER_ROW_GAP) {
                currentRow.add(rect);
                rowCenterY = ((rowCenterY * (currentRow.size() - 1)) + centerY) / currentRow.size();
            } else {
                rows.add(currentRow);
                currentRow = CollectionsKt.mutableListOf(rect);
                rowCenterY = centerY;
            }
        }
        // Flushes the last open row, which the loop never adds by itself.
        if (!currentRow.isEmpty()) {
            rows.add(currentRow);
        }
        return rows;
    }

    /**
     * 统计某一列在 [rowStart, rowEnd) 行范围内的 ink 像素数。
     */
    public final int countColumnInk(Mat binary, int column, int rowStart, int rowEnd) {
        // Counts rows from rowStart up to but not including rowEnd; an empty or reversed range
        // returns 0.
        int count = 0;
        for (int row = rowStart; row < rowEnd; row++) {
            double[] pixel = binary.get(row, column);
            Double value = pixel != null ? ArraysKt.getOrNull(pixel, 0) : null;
            double intensity = value != null ? value : 0.0d;
            if (intensity >= INK_THRESHOLD) {
                count++;
            }
        }
        return count;
    }

    /**
     * 在二值图里找到 1~2 条最可能包含牌点字符的横向字符带。
     * 手遮挡场景直接返回空列表，不参与字符带预过滤。
     */
    public final List<CharacterBand> detectBands(Mat binary, Scene scene, boolean twoBandMode, List<? extends Rect> candidateRects) {
        if (scene == Scene.HAND) {
            return CollectionsKt.emptyList();
        }
        if (binary.empty() || binary.rows() <= 0 || binary.cols() <= 0 || candidateRects.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<List<Rect>> rows = clusterByRow(candidateRects);
        if (rows.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // 先把候选按 centerY 聚成行，再从每行里挑出横向最集中的一组。
        ArrayList<List<Rect>> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        Iterator<List<Rect>> it = rows.iterator();
        while (it.hasNext()) {
            groups.add(selectMainGroup(it.next()));
        }
        ArrayList<List<Rect>> nonEmptyGroups = new ArrayList<>();
        int size = groups.size();
        int index = 0;
        while (index < size) {
            List<Rect> group = groups.get(index);
            index++;
            if (!group.isEmpty()) {
                nonEmptyGroups.add(group);
            }
        }
        if (nonEmptyGroups.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<List<Rect>> selectedGroups;
        // Ranking uses rect count × 1000 plus summed widths, so the count dominates while summed
        // widths stay under 1000. Having fewer than two groups simply yields fewer.
        if (twoBandMode) {
            // 2 带模式先按分组得分取前两组，再按上下位置恢复顺序。
            selectedGroups = CollectionsKt.sortedWith(
                    CollectionsKt.take(CollectionsKt.sortedWith(nonEmptyGroups, new GroupInkDescComparator()), 2),
                    new GroupTopComparator());
        } else {
            Iterator<List<Rect>> groupIterator = nonEmptyGroups.iterator();
            if (!groupIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            List<Rect> bestGroup = groupIterator.next();
            if (groupIterator.hasNext()) {
                // Uses the same score as the two-band ranking. A strictly higher score is needed
                // to replace the best, so on a tie the earlier, upper row wins. Three rects of
                // widths 20, 22 and 25 score 3067 and beat two rects of widths 60 and 70, which
                // score 2130.
                int bestScore = bestGroup.size() * 1000;
                for (Rect rect : bestGroup) {
                    bestScore += rect.width;
                }
                do {
                    List<Rect> group = groupIterator.next();
                    int score = group.size() * 1000;
                    for (Rect rect : group) {
                        score += rect.width;
                    }
                    if (bestScore < score) {
                        bestGroup = group;
                        bestScore = score;
                    }
                } while (groupIterator.hasNext());
            }
            selectedGroups = CollectionsKt.listOf(bestGroup);
        }
        ArrayList<CharacterBand> bands = new ArrayList<>(selectedGroups.size());
        // Groups for which buildBand returns null are dropped, so the result can hold fewer bands
        // than groups, or none.
        for (List<Rect> group : selectedGroups) {
            CharacterBand band = buildBand(binary, group);
            if (band != null) {
                bands.add(band);
            }
        }
        // The final order is by band top edge, smallest first.
        return CollectionsKt.sortedWith(bands, new BandLeftComparator());
    }

    /**
     * 在候选第二阶段输出的同一张全局二值图里，检查单个轮廓是否和字符带区域足够接近。
     */
    public final String rejectReason(Rect rect, Mat binary, List<CharacterBand> bands) {
        // The tests run in a fixed order and the first failing one names the reason; null means
        // the rect is kept.
        CandidateBandProfile profile = computeBandStats(rect, binary, bands);
        // Under 18 ink pixels fails. This also covers rects that are clamped away or have no ink,
        // whose profile total is 0.
        if (profile.getInkTotal() < 18) {
            return "band_miss";
        }
        int bestIndex = profile.getBestIndex();
        // A negative index means no band shares any row with the rect.
        if (bestIndex < 0) {
            return "band_miss";
        }
        // Fails when less than 42% of the rect's ink lies inside its best band's rows.
        if (profile.getBestInkRatio() < 0.42) {
            return "band_miss";
        }
        // Fails when the best band covers less than 28% of the rect's rows.
        if (profile.getBestOverlapRatio() < 0.28) {
            return "band_overlap";
        }
        // Fails when more than 34% of the ink lies below the best band plus its 4-row padding.
        if (profile.getLowerRatio() > 0.34) {
            return "lower_ink";
        }
        // Only checked when there are several bands: fails when more than 24% of the ink falls
        // inside the second-best band's rows.
        if (bands.size() > 1 && profile.getSecondaryRatio() > 0.24) {
            return "cross_band";
        }
        return null;
    }

    /**
     * 在每条字符带区域内重新提取外轮廓，并把外接框换算回整图坐标。
     */
    public final List<Rect> extractCharacterRects(Mat source, List<CharacterBand> bands) {
        if (source.empty() || bands.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // The contour list and hierarchy Mat are reused for every band; the hierarchy is released
        // in the outer finally even if a band fails.
        ArrayList<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        ArrayList<Rect> rects = new ArrayList<>();
        try {
            Iterator<CharacterBand> it = bands.iterator();
            while (it.hasNext()) {
                CharacterBand band = it.next();
                // Right is exclusive: the band's inclusive right edge plus one, kept between left
                // + 1 and the column count. A band ending on column 639 of a 640-column image
                // gives 640.
                int left = RangesKt.coerceIn(band.getLeftEdge(), 0, RangesKt.coerceAtLeast(source.cols(), 1) - 1);
                int right = RangesKt.coerceIn(band.getRightEdge() + 1, left + 1, source.cols());
                // Rows run from two above the band top to two below its inclusive bottom; bottom
                // is exclusive, and both are clamped to the image.
                int top = RangesKt.coerceAtLeast(band.getTopEdge() - 2, 0);
                int bottom = RangesKt.coerceAtMost(band.getBottomEdge() + 3, source.rows());
                if (right > left && bottom > top) {
                    // submat is a view into source; cloning gives findContours its own copy and
                    // lets the view be released at once.
                    Mat region = source.submat(top, bottom, left, right);
                    Mat crop = region.clone();
                    region.release();
                    try {
                        contours.clear();
                        // Mode 0 is RETR_EXTERNAL, which keeps outer contours only, and method 2
                        // is CHAIN_APPROX_SIMPLE.
                        Imgproc.findContours(crop, contours, hierarchy, 0, 2);
                        Iterator<MatOfPoint> it2 = contours.iterator();
                        while (it2.hasNext()) {
                            MatOfPoint contour = it2.next();
                            Rect bounds = Imgproc.boundingRect(contour);
                            // Boxes are shifted by the crop's left and top back into source
                            // coordinates.
                            rects.add(new Rect(left + bounds.x, top + bounds.y, bounds.width, bounds.height));
                        }
                    } finally {
                        // Native contour memory and the crop are released after each band,
                        // including when findContours throws.
                        Iterator<MatOfPoint> it3 = contours.iterator();
                        while (it3.hasNext()) {
                            MatOfPoint contour = it3.next();
                            contour.release();
                        }
                        contours.clear();
                        crop.release();
                    }
                }
            }
            return rects;
        } finally {
            hierarchy.release();
        }
    }

    /**
     * 按字符带重叠与 ink 占比剔除候选，并统计剔除原因及最多 10 条明细。
     */
    public final CharacterBandFilterResult filterWithReport(List<ScoredRect> candidates, Mat binary, List<CharacterBand> bands, Scene scene) {
        // With no check to make, every candidate is returned as kept, with zero removed, no
        // reasons and the sample text none.
        if (scene == Scene.HAND || bands.isEmpty() || candidates.isEmpty()) {
            return new CharacterBandFilterResult(candidates, 0, MapsKt.emptyMap(), "none");
        }
        ArrayList<ScoredRect> kept = new ArrayList<>(candidates.size());
        LinkedHashMap<String, Integer> reasonCounts = new LinkedHashMap<>();
        ArrayList<String> samples = new ArrayList<>(10);
        for (ScoredRect scoredRect : candidates) {
            // Candidates flagged by isSyntheticJokerUnionFlag bypass the band checks and are
            // always kept.
            if (scoredRect.isSyntheticJokerUnionFlag()) {
                kept.add(scoredRect);
            } else {
                String reason = rejectReason(scoredRect.getRectValue(), binary, bands);
                if (reason != null) {
                    // The profile is computed again here only to fill the sample text, since
                    // rejectReason computes its own copy.
                    CandidateBandProfile profile = computeBandStats(scoredRect.getRectValue(), binary, bands);
                    Integer count = reasonCounts.get(reason);
                    // LinkedHashMap keeps reasons in the order they first occur.
                    reasonCounts.put(reason, Integer.valueOf((count != null ? count.intValue() : 0) + 1));
                    // Only the first 10 rejects get a sample line; later ones are still counted.
                    if (samples.size() < 10) {
                        Rect rectValue = scoredRect.getRectValue();
                        double aspect = rectValue.width / RangesKt.coerceAtLeast(rectValue.height, 1.0d);
                        int x = rectValue.x;
                        int y = rectValue.y;
                        int width = rectValue.width;
                        int height = rectValue.height;
                        Function1<Double, String> formatter = this.formatDecimal;
                        samples.add("[" + x + "," + y + "," + width + "," + height + "]a=" + formatter.invoke(Double.valueOf(aspect)) + " ink=" + profile.getInkTotal() + " best=" + formatter.invoke(Double.valueOf(profile.getBestInkRatio())) + " overlap=" + formatter.invoke(Double.valueOf(profile.getBestOverlapRatio())) + " lower=" + formatter.invoke(Double.valueOf(profile.getLowerRatio())) + " secondary=" + formatter.invoke(Double.valueOf(profile.getSecondaryRatio())) + "->" + reason);
                    }
                } else {
                    kept.add(scoredRect);
                }
            }
        }
        // The removed count is input size minus kept size. Samples are joined with | and no length
        // limit, or reported as none when nothing was rejected.
        return new CharacterBandFilterResult(kept, candidates.size() - kept.size(), reasonCounts, !samples.isEmpty() ? CollectionsKt.joinToString(samples, "|", "", "", -1, "...", null) : "none");
    }

    /**
     * 轻量统计一个候选在当前全局二值图中的 ink 分布：
     * 总 ink、与最佳字符带的重叠率、下方 ink 占比、与第二字符带的竞争程度。
     */
    public final CandidateBandProfile computeBandStats(Rect rect, Mat binary, List<CharacterBand> bands) {
        // A null clamp result gives an empty profile: no ink and a best index of -1.
        Rect clamped = this.clampRect.invoke(Integer.valueOf(binary.cols()), Integer.valueOf(binary.rows()), rect);
        if (clamped == null) {
            return new CandidateBandProfile(0, -1, 0.0d, 0.0d, 0.0d, 0.0d);
        }
        // Row ink is indexed by offset from the clamped top, so image row r is rowInk[r -
        // clamped.y].
        int[] rowInk = new int[clamped.height];
        int totalInk = 0;
        for (int rowOffset = 0; rowOffset < clamped.height; rowOffset++) {
            int row = clamped.y + rowOffset;
            int columns = clamped.width;
            int inkInRow = 0;
            for (int colOffset = 0; colOffset < columns; colOffset++) {
                double[] pixel = binary.get(row, clamped.x + colOffset);
                Double value = pixel != null ? ArraysKt.getOrNull(pixel, 0) : null;
                double intensity = value != null ? value : 0.0d;
                if (intensity >= INK_THRESHOLD) {
                    inkInRow++;
                }
            }
            rowInk[rowOffset] = inkInRow;
            totalInk += inkInRow;
        }
        if (totalInk <= 0) {
            return new CandidateBandProfile(0, -1, 0.0d, 0.0d, 0.0d, 0.0d);
        }
        Iterator<CharacterBand> it = bands.iterator();
        int bestIndex = -1;
        int index = 0;
        int bestInk = 0;
        int secondInk = 0;
        while (it.hasNext()) {
            CharacterBand band = it.next();
            // The overlap is the shared inclusive row range of the rect and the band; bands with
            // no shared rows are skipped.
            int overlapStart = Math.max(clamped.y, band.getTopEdge());
            int overlapEnd = Math.min((clamped.y + clamped.height) - 1, band.getBottomEdge());
            if (overlapEnd >= overlapStart) {
                int overlapInk = 0;
                for (int row = overlapStart; row <= overlapEnd; row++) {
                    overlapInk += rowInk[row - clamped.y];
                }
                // Tracks the best and second-best overlap ink. A new best pushes the old best down
                // to second, and a value equal to the best only counts as second. Overlaps of 40,
                // 60 and 50 end with best 60 at index 1 and second 50.
                if (overlapInk > bestInk) {
                    secondInk = bestInk;
                    bestIndex = index;
                    bestInk = overlapInk;
                } else if (overlapInk > secondInk) {
                    secondInk = overlapInk;
                }
            }
            index++;
        }
        // Ink with no overlapping band is reported as all lower ink (ratio 1.0) with zero overlap.
        if (bestIndex < 0) {
            return new CandidateBandProfile(totalInk, -1, 0.0d, 0.0d, 1.0d, 0.0d);
        }
        CharacterBand bestBand = bands.get(bestIndex);
        // overlapRatio 说明轮廓和字符带有没有足够重合；lowerRatio/secondaryRatio 说明它更像不像卡面其它区域的 ink。
        int overlapRows = RangesKt.coerceAtLeast(Math.min((clamped.y + clamped.height) - 1, bestBand.getBottomEdge()) - Math.max(clamped.y, bestBand.getTopEdge()) + 1, 0);
        int lowerInk = 0;
        int rectBottom = (clamped.y + clamped.height) - 1;
        // Lower ink counts rect rows more than 4 rows below the best band's bottom. For a band
        // ending on row 100 and a rect spanning rows 80 to 120, rows 105 to 120 are summed.
        for (int row = Math.min(rectBottom, bestBand.getBottomEdge() + BAND_EDGE_PADDING) + 1; row <= rectBottom; row++) {
            lowerInk += rowInk[row - clamped.y];
        }
        double total = totalInk;
        // The ratios are best-band ink, shared rows over rect height, lower ink and second-band
        // ink; all except the row ratio are taken over total ink.
        return new CandidateBandProfile(totalInk, bestIndex, bestInk / total, overlapRows / RangesKt.coerceAtLeast(clamped.height, 1.0d), lowerInk / total, secondInk / total);
    }

    /**
     * 从一簇“可能属于同一字符带”的候选里，再选出最像单行牌点串的子集。
     */
    public final List<Rect> selectMainGroup(List<? extends Rect> cluster) {
        // Clusters of zero or one rect are returned as the same list object.
        if (cluster.size() <= MIN_ROW_INDEX) {
            return (List<Rect>) cluster;
        }
        // Sorting by x lets groups be built in one left-to-right pass.
        List<Rect> sortedRects = CollectionsKt.sortedWith(cluster, new RectLeftComparator());
        ArrayList<List<Rect>> groups = new ArrayList<>();
        List<Rect> currentGroup = new ArrayList<>();
        int groupRight = -1;
        for (Rect rect : sortedRects) {
            if (currentGroup.isEmpty()) {
                currentGroup.add(rect);
                groupRight = rect.x + rect.width;
            } else if (rect.x - groupRight > CHAR_GAP_LIMIT) {
                groups.add(currentGroup);
                currentGroup = CollectionsKt.mutableListOf(rect);
                groupRight = rect.x + rect.width;
            } else {
                currentGroup.add(rect);
                // The right edge only grows, so a narrow rect inside a wide one does not shrink
                // the group's reach.
                groupRight = Math.max(groupRight, rect.x + rect.width);
            }
        }
        if (!currentGroup.isEmpty()) {
            groups.add(currentGroup);
        }
        Iterator<List<Rect>> it = groups.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // Uses the same count × 1000 plus width score as detectBands; ties keep the leftmost
        // group.
        List<Rect> bestGroup = it.next();
        if (it.hasNext()) {
            int bestScore = bestGroup.size() * 1000;
            for (Rect rect : bestGroup) {
                bestScore += rect.width;
            }
            do {
                List<Rect> group = it.next();
                int score = group.size() * 1000;
                for (Rect rect : group) {
                    score += rect.width;
                }
                if (bestScore < score) {
                    bestGroup = group;
                    bestScore = score;
                }
            } while (it.hasNext());
        }
        return bestGroup;
    }
}
