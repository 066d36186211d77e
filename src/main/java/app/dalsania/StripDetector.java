/*
 * Finds a bright strip inside a region of interest (ROI) of a camera frame and scores how
 * strip-like it is. detectStrip clips the region to the frame, copies the bitmap's pixels and
 * passes them to detectInPixels. That method first profiles sampled rows to choose a vertical
 * band, then profiles columns only within that band to choose a horizontal extent. The chosen
 * rectangle is padded, height-capped for the HAND scene, and scored from inside-versus-surrounding
 * pixel contrast and from how much of the region it covers. Scene-specific thresholds come from
 * configFor, and every early exit returns a result with a null rectangle, zero metrics and a
 * diagnostic string naming the reason.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;

import app.geometry.Scene;
import app.recognition.PixelClassifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;

/**
 * Has no instance fields, so every method works only from its arguments and the static constants
 * below.
 */
public final class StripDetector {
    /**
     * Together with SPLIT_MIN_HEIGHT and MIN_PIECE_HEIGHT this drives splitRect: the cap is 52% of
     * the ROI height but never below 182 pixels, and a capped piece shorter than 96 pixels is not
     * used.
     */
    public static final double MAX_HEIGHT_RATIO = 0.52;
    public static final int SPLIT_MIN_HEIGHT = 182;
    public static final int MIN_PIECE_HEIGHT = 96;
    public static final int ROW_SAMPLE_STEP = 3;
    public static final int COL_SAMPLE_STEP = 3;
    public static final int STRIP_SAMPLE_STEP = 3;
    /**
     * detectStrip rejects a clipped ROI narrower than 48 or shorter than 28 pixels before reading
     * any pixels.
     */
    public static final int MIN_ROI_WIDTH = 48;
    public static final int MIN_ROI_HEIGHT = 28;
    public static final double ROW_MIN_SPAN_RATIO = 0.08;
    public static final double COL_MIN_SPAN_RATIO = 0.05;
    public static final double ROW_MAX_GAP_RATIO = 0.03;
    public static final double COL_MAX_GAP_RATIO = 0.02;
    public static final double ROW_THRESHOLD_FACTOR = 0.84;
    public static final double COL_THRESHOLD_FACTOR = 0.82;
    /**
     * Weight of the distance between a span's centre and the scene's target centre in
     * pickBestSpan; a span centred 0.1 of the ROI away from the target loses 0.065 points.
     */
    public static final double CENTER_PENALTY_WEIGHT = 0.65;
    /**
     * Padding that expandRect adds around the detected strip: 4% of its width on each side and 10%
     * of its height above and below, clipped to the ROI.
     */
    public static final double STRIP_MARGIN_X_RATIO = 0.04;
    public static final double STRIP_MARGIN_Y_RATIO = 0.1;
    public static final double OUTSIDE_MARGIN_RATIO = 0.1;
    public static final double COL_MERGE_RATIO = 0.92;
    public static final double CONTRAST_RANGE = 0.2;
    /**
     * Multiplier that computeScore applies when coverage or contrast falls below the scene
     * minimum, so a raw 0.6 drops to 0.21.
     */
    public static final double LOW_SCORE_FACTOR = 0.35;
    /**
     * Used by fallbackRowSpan for HAND frames: the fallback band runs from 46% to 98% of the ROI
     * height, measured from its top.
     */
    public static final double FALLBACK_ROW_TOP_RATIO = 0.46;
    public static final double FALLBACK_ROW_BOTTOM_RATIO = 0.98;
    /**
     * HAND fallback column inset on each side, as a share of the ROI width, never less than 4
     * pixels.
     */
    public static final double HAND_INSET_RATIO = 0.01;
    /**
     * Smallest fallback band, in pixels, that fallbackRowSpan and fallbackColSpan accept; a
     * smaller one yields null and the detection ends as a missing span.
     */
    public static final int MIN_FALLBACK_ROW_SPAN = 24;
    public static final int MIN_FALLBACK_COL_SPAN = 96;
    public static final double FALLBACK_SCORE_FACTOR = 0.6;
    public static final double FALLBACK_SCORE_FLOOR = 0.12;

    /**
     * Entry point for a live frame. A null ROI, or a frame with a non-positive dimension, makes
     * clipRect return null, and a clipped ROI under the minimum size is refused with its bounds in
     * the reason text. Otherwise the whole frame is copied into a row-major int array with stride
     * equal to the width, which is the layout every sampling loop below indexes as y * width + x.
     */
    @NotNull
    public final StripDetectionResult detectStrip(@NotNull Bitmap frameBitmap, @Nullable Rect roi, @NotNull Scene scene) {
        Rect clippedRoi = clipRect(roi, frameBitmap.getWidth(), frameBitmap.getHeight());
        if (clippedRoi == null) return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=roi_missing");
        if (clippedRoi.width() < MIN_ROI_WIDTH || clippedRoi.height() < MIN_ROI_HEIGHT) {
            return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=roi_too_small roi=" + StripDescriptionKt.describe(clippedRoi));
        }
        int width = frameBitmap.getWidth(); int height = frameBitmap.getHeight();
        if (width <= 0 || height <= 0) return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=invalid_frame");
        int[] pixels = new int[width * height];
        frameBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return detectInPixels(pixels, width, height, clippedRoi, scene);
    }

    /**
     * Expects row-major pixels, a roi already inside the image (as detectStrip ensures through
     * clipRect) and a scene that configFor handles. Rows are resolved before columns because
     * sampleColumns reads only rows inside the chosen band, so the column profile reflects the
     * strip rather than the whole ROI.
     */
    public final StripDetectionResult detectInPixels(int[] pixels, int imageWidth, int imageHeight, Rect roi, Scene scene) {
        SceneConfig config = configFor(scene); List<AxisSample> rowSamples = sampleRows(pixels, imageWidth, roi, config.getUseLooseWhite());
        if (rowSamples.isEmpty()) return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=row_samples_empty");
        Collection<Double> rowRatios = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowSamples, 10)); for (AxisSample sample : rowSamples) rowRatios.add(sample.readRatio());
        double rowMean = CollectionsKt.averageOfDouble(rowRatios);
        // The row threshold adapts to the frame: 84% of the mean row ratio, floored by the scene
        // minimum. For HAND (floor 0.10) a mean of 0.30 gives 0.252, while a mean of 0.08 leaves
        // the floor of 0.10 in force.
        double rowThreshold = Math.max(config.getMinRowRatio(), rowMean * 0.84);
        // Minimum span length and bridged gap scale with ROI height: a 300-pixel ROI needs spans
        // of 24 pixels and bridges gaps of 9, while small ROIs fall back to 8 and 6.
        List<Span> rowSpans = findSpans(rowSamples, rowThreshold, Math.max(8, MathKt.roundToInt(roi.height() * 0.08)), Math.max(6, MathKt.roundToInt(roi.height() * 0.03)));
        // Only HAND has a fixed fallback band, so for other scenes a missing row span stays null
        // and the method returns on the next line; the fallback flag later lowers the HAND score.
        Span selectedRow = pickBestSpan(rowSpans, roi, true, config.getTargetCenterY()); boolean rowFallback = (selectedRow == null); if (rowFallback) selectedRow = fallbackRowSpan(scene, roi);
        if (selectedRow == null) return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=row_span_missing roi=" + StripDescriptionKt.describe(roi) + " row_mean=" + formatValue(rowMean) + " row_thr=" + formatValue(rowThreshold) + " spans=" + rowSpans.size());
        // Span ends run three pixels past the last sampled row and may pass the ROI, so both edges
        // are clamped to keep the band inside the ROI and at least one pixel tall.
        Rect rowRect = new Rect(roi.left, RangesKt.coerceIn(selectedRow.readStart(), roi.top, roi.bottom - 1), roi.right, RangesKt.coerceIn(selectedRow.readEnd(), roi.top + 1, roi.bottom));
        List<AxisSample> colSamples = sampleColumns(pixels, imageWidth, roi, rowRect, config.getUseLooseWhite());
        if (colSamples.isEmpty()) return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=col_samples_empty row=" + StripDescriptionKt.describe(rowRect));
        Collection<Double> colRatios = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colSamples, 10)); for (AxisSample sample : colSamples) colRatios.add(sample.readRatio());
        double colMean = CollectionsKt.averageOfDouble(colRatios);
        // Columns use their own floor and a 0.82 factor; for HAND (floor 0.06) a mean of 0.40
        // gives 0.328.
        double colThreshold = Math.max(config.getMinColRatio(), colMean * 0.82);
        // For a 600-pixel-wide ROI, spans must be 30 pixels long and gaps of up to 12 are bridged.
        List<Span> colSpans = findSpans(colSamples, colThreshold, Math.max(8, MathKt.roundToInt(roi.width() * 0.05)), Math.max(9, MathKt.roundToInt(roi.width() * 0.02)));
        // Columns are merged rather than picked, so a strip broken by dark gaps still reaches from
        // its leftmost to its rightmost strong segment.
        Span selectedCol = mergeSpans(colSpans); boolean colFallback = (selectedCol == null); if (colFallback) selectedCol = fallbackColSpan(scene, roi);
        if (selectedCol == null) return new StripDetectionResult(null, 0.0, 0.0, 0.0, 0.0, 0.0, "strip=none reason=col_span_missing roi=" + StripDescriptionKt.describe(roi) + " row=" + StripDescriptionKt.describe(rowRect) + " col_mean=" + formatValue(colMean) + " col_thr=" + formatValue(colThreshold) + " spans=" + colSpans.size());
        // Column edges are clamped into the ROI the same way as the rows; top and bottom come from
        // the row band unchanged.
        Rect strip = new Rect(RangesKt.coerceIn(selectedCol.readStart(), roi.left, roi.right - 1), rowRect.top, RangesKt.coerceIn(selectedCol.readEnd(), roi.left + 1, roi.right), rowRect.bottom);
        strip = expandRect(strip, roi, STRIP_MARGIN_X_RATIO, STRIP_MARGIN_Y_RATIO);
        // Only HAND frames are height-capped; capY records whether splitRect cut the strip and is
        // reported in the diagnostic text.
        boolean capY = false; if (scene == Scene.HAND) { Pair<Rect, Boolean> split = splitRect(strip, roi); strip = split.getFirst(); capY = Boolean.TRUE.equals(split.getSecond()); }
        double whiteRatio = measureInsideRatio(pixels, imageWidth, strip, 3, config.getUseLooseWhite());
        double outsideRatio = measureOutsideRatio(pixels, imageWidth, imageHeight, strip, config.getUseLooseWhite());
        // Coverage is strip size over ROI size; for example, a 300x60 strip in a 600x300 ROI gives
        // 0.5 and 0.2. Contrast is positive when a larger share of strip pixels than of
        // surrounding pixels passes isStripPixel.
        double coverageX = strip.width() / RangesKt.coerceAtLeast(roi.width(), 1.0); double coverageY = strip.height() / RangesKt.coerceAtLeast(roi.height(), 1.0); double contrast = whiteRatio - outsideRatio;
        // A HAND result that needed either fallback keeps 60% of its score but never less than
        // 0.12: 0.5 becomes 0.30, and 0.1 becomes 0.12 rather than 0.06.
        double score = computeScore(contrast, coverageX, coverageY, config); if (scene == Scene.HAND && (rowFallback || colFallback)) score = Math.max(0.12, score * 0.60);
        // The diagnostic string carries the thresholds, span counts, fallback flags and
        // measurements to three decimals, so frames can be compared from logs.
        return new StripDetectionResult(strip, score, whiteRatio, contrast, coverageX, coverageY, "strip=" + StripDescriptionKt.describe(strip) + " roi=" + StripDescriptionKt.describe(roi) + " white=" + formatValue(whiteRatio) + " contrast=" + formatValue(contrast) + " coverage=" + formatValue(coverageX) + "x" + formatValue(coverageY) + " row_thr=" + formatValue(rowThreshold) + " col_thr=" + formatValue(colThreshold) + " row_spans=" + rowSpans.size() + " col_spans=" + colSpans.size() + " fallback=row:" + rowFallback + ",col:" + colFallback + " capY=" + capY);
    }

    // Caps the strip height relative to the ROI; the flag tells whether the cap was applied.
    public final Pair<Rect, Boolean> splitRect(Rect strip, Rect roi) {
        // For a 400-pixel ROI the cap is max(182, 208) = 208; for a 200-pixel ROI it is the floor
        // of 182.
        int maxHeight = Math.max(SPLIT_MIN_HEIGHT, MathKt.roundToInt(RangesKt.coerceAtLeast(roi.height(), 1) * MAX_HEIGHT_RATIO));
        if (strip.height() <= maxHeight) return TuplesKt.to(strip, Boolean.FALSE);
        // The cut is limited to the ROI bottom; when that limit leaves too short a piece, the
        // strip comes back untouched with a false flag.
        int splitY = RangesKt.coerceAtMost(strip.top + maxHeight, roi.bottom); if ((splitY - strip.top) < MIN_PIECE_HEIGHT) return TuplesKt.to(strip, Boolean.FALSE);
        // Only the upper piece, from the strip top down to the cap, is kept.
        return TuplesKt.to(new Rect(strip.left, strip.top, strip.right, splitY), Boolean.TRUE);
    }

    /**
     * Formats with the default locale, so the decimal separator in diagnostic strings can be a
     * comma on some devices.
     */
    public final String formatValue(double value) { String f = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1)); return f; }
    /**
     * Every pixel test goes through this switch, so the scene's useLooseWhite flag selects the
     * same classifier for sampling and for the inside and outside measurements.
     */
    public final boolean isStripPixel(int pixel, boolean useLooseWhite) { return useLooseWhite ? PixelClassifier.INSTANCE.isLooseWhite(pixel) : PixelClassifier.INSTANCE.isStrictWhite(pixel); }

    /**
     * Clamps each edge so the result lies inside the frame and is at least one pixel wide and
     * tall; for example, (-10, 5, 2000, 900) on a 1920x1080 frame becomes (0, 5, 1920, 900).
     * Returns null for a null ROI or a frame with a non-positive dimension.
     */
    public final Rect clipRect(Rect roi, int frameWidth, int frameHeight) {
        if (roi == null) return null; if (frameWidth <= 0 || frameHeight <= 0) return null;
        int left = RangesKt.coerceIn(roi.left, 0, frameWidth - 1); int right = RangesKt.coerceIn(roi.right, left + 1, frameWidth); int top = RangesKt.coerceIn(roi.top, 0, frameHeight - 1); int bottom = RangesKt.coerceIn(roi.bottom, top + 1, frameHeight);
        if (right <= left || bottom <= top) return null; return new Rect(left, top, right, bottom);
    }

    // Groups consecutive samples at or above the threshold into spans, bridging gaps up to maxGap.
    public final List<Span> findSpans(List<AxisSample> samples, double threshold, int minLength, int maxGap) {
        // A span starts at the first qualifying sample and ends three pixels past the last one,
        // matching the sampling step; its mean ratio averages only the samples at or above the
        // threshold.
        if (samples.isEmpty()) return CollectionsKt.emptyList(); ArrayList<Span> spans = new ArrayList<>(); int start = -1, end = -1, lastPosition = Integer.MIN_VALUE; double sum = 0.0; int count = 0;
        // A below-threshold sample closes the open span only once it lies more than maxGap past
        // the last qualifying sample, and a qualifying sample after such a gap also closes it and
        // opens a new one. With maxGap 9, qualifying positions 100 and 103, failing 106 and 109,
        // then qualifying 112 stay one span from 100 to 115.
        for (AxisSample s : samples) { if (s.readRatio() >= threshold) { if (start < 0 || (s.readPosition() - lastPosition) > maxGap) { if (start >= 0) { Span span = new Span(start, end, sum / RangesKt.coerceAtLeast(count, 1.0)); if (span.getLength() >= minLength) spans.add(span); } start = s.readPosition(); end = s.readPosition() + 3; sum = s.readRatio(); count = 1; } else { end = s.readPosition() + 3; sum += s.readRatio(); count++; } lastPosition = s.readPosition(); } else if (start >= 0 && (s.readPosition() - lastPosition) > maxGap) { Span span = new Span(start, end, sum / RangesKt.coerceAtLeast(count, 1.0)); if (span.getLength() >= minLength) spans.add(span); start = -1; end = -1; sum = 0.0; count = 0; } }
        // Flushes a span still open after the last sample, with the same length filter.
        if (start >= 0) { Span span = new Span(start, end, sum / RangesKt.coerceAtLeast(count, 1.0)); if (span.getLength() >= minLength) spans.add(span); }
        return spans;
    }

    // Merges all spans whose mean ratio is close to the strongest one into a single span.
    public final Span mergeSpans(List<Span> spans) {
        // Returns null on an empty list, which detectInPixels treats as a missing column span.
        if (spans.isEmpty()) return null;
        // Spans within 92% of the best mean ratio qualify; with means 0.50, 0.47 and 0.30 the
        // threshold is 0.46, so the first two are merged.
        double peak = spans.stream().mapToDouble(Span::readMeanRatio).max().orElse(0.0); double threshold = peak * 0.92;
        // If nothing qualifies, the longest span is used alone.
        List<Span> selected = spans.stream().filter(s -> s.readMeanRatio() >= threshold).collect(Collectors.toList()); if (selected.isEmpty()) selected = CollectionsKt.listOf(spans.stream().max(Comparator.comparingInt(Span::getLength)).orElseThrow());
        // The merged span runs from the smallest start to the largest end, taking in any gaps and
        // weaker spans that lie between the selected ones.
        int start = selected.stream().mapToInt(Span::readStart).min().orElseThrow(); int end = selected.stream().mapToInt(Span::readEnd).max().orElseThrow();
        // The merged mean is the plain average of the selected spans' means, not weighted by
        // length.
        Collection<Double> meanRatios = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10)); for (Span span : selected) meanRatios.add(span.readMeanRatio()); double mean = CollectionsKt.averageOfDouble(meanRatios);
        return new Span(start, end, mean);
    }

    public final Span fallbackColSpan(Scene scene, Rect roi) {
        // For HAND only, returns nearly the whole ROI width, inset on each side by 1% of the width
        // or 4 pixels, whichever is larger; a 600-pixel ROI gives an inset of 6. The mean ratio of
        // 0.0 marks it as not measured.
        if (scene != Scene.HAND) return null; int inset = RangesKt.coerceAtLeast(MathKt.roundToInt(roi.width() * HAND_INSET_RATIO), 4); int left = RangesKt.coerceIn(roi.left + inset, roi.left, roi.right - 1); int right = RangesKt.coerceIn(roi.right - inset, left + 1, roi.right);
        if ((right - left) < MIN_FALLBACK_COL_SPAN) return null; return new Span(left, right, 0.0);
    }

    public final Span fallbackRowSpan(Scene scene, Rect roi) {
        // For HAND only, a band from 46% to 98% of the ROI height: a ROI with top 100 and height
        // 300 gives rows 238 to 394, well above the 24-pixel minimum.
        if (scene != Scene.HAND) return null; int top = RangesKt.coerceIn(MathKt.roundToInt(roi.top + (roi.height() * FALLBACK_ROW_TOP_RATIO)), roi.top, roi.bottom - 1); int bottom = RangesKt.coerceIn(MathKt.roundToInt(roi.top + (roi.height() * FALLBACK_ROW_BOTTOM_RATIO)), top + 1, roi.bottom);
        if ((bottom - top) < MIN_FALLBACK_ROW_SPAN) return null; return new Span(top, bottom, 0.0);
    }

    /**
     * Scores each span as 0.32 times its length share plus 0.68 times its mean ratio, minus the
     * weighted distance of its centre from targetRatio; ties keep the earlier span. For a
     * 300-pixel ROI at top 0, target 0.72, a span from 180 to 240 with mean 0.6 gives 0.064 +
     * 0.408 - 0.013 = 0.459.
     */
    public final Span pickBestSpan(List<Span> spans, Rect roi, boolean isRows, double targetRatio) {
        if (spans.isEmpty()) return null; Span best = null; double bestScore = Double.NEGATIVE_INFINITY;
        for (Span span : spans) { int dimension = isRows ? roi.height() : roi.width(); int origin = isRows ? roi.top : roi.left; double center = ((span.readStart() + span.readEnd()) * 0.5) - origin; double centerPenalty = CENTER_PENALTY_WEIGHT * Math.abs((center / RangesKt.coerceAtLeast(dimension, 1.0)) - targetRatio); double lengthBoost = span.getLength() / RangesKt.coerceAtLeast(dimension, 1.0); double score = (lengthBoost * 0.32) + (span.readMeanRatio() * 0.68) - centerPenalty; if (score > bestScore) { bestScore = score; best = span; } }
        return best;
    }

    /**
     * Margins are at least one pixel, and the result never leaves the ROI; a 200x40 strip with
     * ratios 0.04 and 0.1 gains 8 pixels on each side and 4 above and below.
     */
    public final Rect expandRect(Rect rect, Rect roi, double marginRatioX, double marginRatioY) {
        int marginX = Math.max(1, MathKt.roundToInt(rect.width() * marginRatioX)); int marginY = Math.max(1, MathKt.roundToInt(rect.height() * marginRatioY));
        return new Rect(Math.max(roi.left, rect.left - marginX), Math.max(roi.top, rect.top - marginY), Math.min(roi.right, rect.right + marginX), Math.min(roi.bottom, rect.bottom + marginY));
    }

    public final double computeScore(double contrast, double coverageX, double coverageY, SceneConfig config) {
        // Contrast above the scene minimum maps onto 0 to 1 over a 0.2 range, and each coverage is
        // divided by its target and capped at 1, so going past the target earns nothing extra.
        double contrastScore = RangesKt.coerceIn((contrast - config.getMinContrast()) / 0.20, 0.0, 1.0); double coverageXScore = RangesKt.coerceIn(coverageX / config.getTargetCoverageX(), 0.0, 1.0); double coverageYScore = RangesKt.coerceIn(coverageY / config.getTargetCoverageY(), 0.0, 1.0);
        // Contrast carries 58% and coverage 42%, split 55/45 between width and height. For HAND,
        // contrast 0.105 with coverage 0.5 by 0.2 gives 0.29 + (0.806 x 0.55 + 0.714 x 0.45) x
        // 0.42, about 0.61.
        double score = (contrastScore * 0.58) + ((coverageXScore * 0.55) + (coverageYScore * 0.45)) * 0.42;
        // Any single value below its scene minimum cuts the whole score to 35%, not just its own
        // term.
        if (coverageX < config.getMinCoverageX() || coverageY < config.getMinCoverageY() || contrast < config.getMinContrast()) score *= LOW_SCORE_FACTOR;
        return RangesKt.coerceIn(score, 0.0, 1.0);
    }

    // Ratio of strip-like pixels in a margin band around the strip, excluding the strip itself.
    public final double measureOutsideRatio(int[] pixels, int imageWidth, int imageHeight, Rect strip, boolean useLooseWhite) {
        // The band reaches 10% of the strip size beyond each edge, at least 4 pixels, and is
        // clipped to the image rather than the ROI.
        int marginX = Math.max(4, MathKt.roundToInt(strip.width() * 0.10)); int marginY = Math.max(4, MathKt.roundToInt(strip.height() * 0.10));
        int left = RangesKt.coerceAtLeast(strip.left - marginX, 0); int right = RangesKt.coerceAtMost(strip.right + marginX, imageWidth); int top = RangesKt.coerceAtLeast(strip.top - marginY, 0); int bottom = RangesKt.coerceAtMost(strip.bottom + marginY, imageHeight);
        if (right <= left || bottom <= top) return 0.0; int white = 0, total = 0;
        // Samples every third pixel from the band corner and skips those inside the strip, so only
        // the surrounding ring is counted.
        for (int y = top; y < bottom; y += 3) { int rowOffset = y * imageWidth; for (int x = left; x < right; x += 3) { if (x >= strip.left && x < strip.right && y >= strip.top && y < strip.bottom) continue; if (isStripPixel(pixels[rowOffset + x], useLooseWhite)) white++; total++; } }
        // An empty ring returns 0.0, which makes the contrast equal to the inside ratio.
        return total <= 0 ? 0.0 : white / (double) total;
    }

    /**
     * step must be positive, and the strip must lie inside the image because pixels are indexed
     * directly; detectInPixels passes 3, matching the other sampling grids.
     */
    public final double measureInsideRatio(int[] pixels, int imageWidth, Rect strip, int step, boolean useLooseWhite) {
        if (strip.width() <= 0 || strip.height() <= 0) return 0.0; int white = 0, total = 0;
        for (int y = strip.top; y < strip.bottom; y += step) { int rowOffset = y * imageWidth; for (int x = strip.left; x < strip.right; x += step) { if (isStripPixel(pixels[rowOffset + x], useLooseWhite)) white++; total++; } }
        return total <= 0 ? 0.0 : white / (double) total;
    }

    /**
     * Makes one sample for every third row of the ROI, positioned at that row's y. Its ratio
     * counts strip pixels on every third column across the full ROI width.
     */
    public final List<AxisSample> sampleRows(int[] pixels, int imageWidth, Rect roi, boolean useLooseWhite) {
        ArrayList<AxisSample> samples = new ArrayList<>(Math.max(1, roi.height() / 3));
        for (int y = roi.top; y < roi.bottom; y += 3) { int rowOffset = y * imageWidth; int white = 0, total = 0; for (int x = roi.left; x < roi.right; x += 3) { if (isStripPixel(pixels[rowOffset + x], useLooseWhite)) white++; total++; } samples.add(new AxisSample(y, total <= 0 ? 0.0 : white / (double) total)); }
        return samples;
    }

    /**
     * Makes one sample for every third column of the ROI, positioned at its x, but counts only
     * rows inside rowRect, so pixels above and below the chosen band do not shape the column
     * profile.
     */
    public final List<AxisSample> sampleColumns(int[] pixels, int imageWidth, Rect roi, Rect rowRect, boolean useLooseWhite) {
        ArrayList<AxisSample> samples = new ArrayList<>(Math.max(1, roi.width() / 3));
        for (int x = roi.left; x < roi.right; x += 3) { int white = 0, total = 0; for (int y = rowRect.top; y < rowRect.bottom; y += 3) { if (isStripPixel(pixels[(y * imageWidth) + x], useLooseWhite)) white++; total++; } samples.add(new AxisSample(x, total <= 0 ? 0.0 : white / (double) total)); }
        return samples;
    }

    /**
     * HAND and SELF_PLAY share one configuration and LEFT, TOP and RIGHT share another; any other
     * scene value throws. The HAND set has lower row and column floors, a wider but shorter
     * coverage target, a preferred row centre at 72% of the ROI height, a smaller contrast minimum
     * and the loose pixel test.
     */
    public final SceneConfig configFor(Scene scene) {
        SceneConfig hand = new SceneConfig(0.10, 0.06, 0.20, 0.10, 0.62, 0.28, 0.72, 0.005, true);
        SceneConfig top = new SceneConfig(0.26, 0.16, 0.08, 0.12, 0.45, 0.34, 0.30, 0.010, false);
        return switch (scene) { case HAND, SELF_PLAY -> hand; case LEFT, TOP, RIGHT -> top; default -> throw new NoWhenBranchMatchedException(); };
    }

    /**
     * One profile point: position is the row y or column x that was sampled, and ratio is the
     * share of its sampled pixels that passed isStripPixel, from 0 to 1.
     */
    public static final class AxisSample { public final int position; public final double ratio;
        public AxisSample(int position, double ratio) { this.position = position; this.ratio = ratio; }
        public final int component1() { return position; }
        public final double component2() { return ratio; }
        @NotNull public final AxisSample copy(int position, double ratio) { return new AxisSample(position, ratio); }
        public final int readPosition() { return position; }
        /**
         * Ratios are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
         */
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof AxisSample other2)) return false; if (this.position != other2.position) return false; return Double.compare(this.ratio, other2.ratio) == 0; }
        public final double readRatio() { return ratio; }
        public int hashCode() { return (Integer.hashCode(this.position) * 31) + Double.hashCode(this.ratio); }
        @NotNull public String toString() { return "AxisSample(position=" + this.position + ", ratio=" + this.ratio + ")"; }
    }

    /**
     * Per-scene tuning: the minimum ratios floor the adaptive row and column thresholds, the
     * coverage minimums and minContrast trigger the score penalty, the targets normalise coverage
     * and set the preferred row centre, and useLooseWhite picks the pixel test.
     */
    public static final class SceneConfig { public final double minRowRatio; public final double minColRatio; public final double minCoverageX; public final double minCoverageY; public final double targetCoverageX; public final double targetCoverageY; public final double targetCenterY; public final double minContrast; public final boolean useLooseWhite;
        public SceneConfig(double minRowRatio, double minColRatio, double minCoverageX, double minCoverageY, double targetCoverageX, double targetCoverageY, double targetCenterY, double minContrast, boolean useLooseWhite) {
            this.minRowRatio = minRowRatio; this.minColRatio = minColRatio; this.minCoverageX = minCoverageX; this.minCoverageY = minCoverageY; this.targetCoverageX = targetCoverageX; this.targetCoverageY = targetCoverageY; this.targetCenterY = targetCenterY; this.minContrast = minContrast; this.useLooseWhite = useLooseWhite;
        }
        public final double component1() { return minRowRatio; } public final double component2() { return minColRatio; } public final double component3() { return minCoverageX; } public final double component4() { return minCoverageY; } public final double component5() { return targetCoverageX; } public final double component6() { return targetCoverageY; } public final double component7() { return targetCenterY; } public final double component8() { return minContrast; } public final boolean component9() { return useLooseWhite; }
        @NotNull public final SceneConfig copy(double minRowRatio, double minColRatio, double minCoverageX, double minCoverageY, double targetCoverageX, double targetCoverageY, double targetCenterY, double minContrast, boolean useLooseWhite) { return new SceneConfig(minRowRatio, minColRatio, minCoverageX, minCoverageY, targetCoverageX, targetCoverageY, targetCenterY, minContrast, useLooseWhite); }
        public final double getMinRowRatio() { return minRowRatio; } public final double getMinColRatio() { return minColRatio; } public final double getMinCoverageX() { return minCoverageX; } public final double getMinCoverageY() { return minCoverageY; } public final double getTargetCoverageX() { return targetCoverageX; } public final double getTargetCoverageY() { return targetCoverageY; } public final double getTargetCenterY() { return targetCenterY; } public final double getMinContrast() { return minContrast; } public final boolean getUseLooseWhite() { return useLooseWhite; }
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof SceneConfig other2)) return false; if (Double.compare(this.minRowRatio, other2.minRowRatio) != 0) return false; if (Double.compare(this.minColRatio, other2.minColRatio) != 0) return false; if (Double.compare(this.minCoverageX, other2.minCoverageX) != 0) return false; if (Double.compare(this.minCoverageY, other2.minCoverageY) != 0) return false; if (Double.compare(this.targetCoverageX, other2.targetCoverageX) != 0) return false; if (Double.compare(this.targetCoverageY, other2.targetCoverageY) != 0) return false; if (Double.compare(this.targetCenterY, other2.targetCenterY) != 0) return false; if (Double.compare(this.minContrast, other2.minContrast) != 0) return false; return this.useLooseWhite == other2.useLooseWhite; }
        public int hashCode() { int h = Double.hashCode(this.minRowRatio); h = (h * 31) + Double.hashCode(this.minColRatio); h = (h * 31) + Double.hashCode(this.minCoverageX); h = (h * 31) + Double.hashCode(this.minCoverageY); h = (h * 31) + Double.hashCode(this.targetCoverageX); h = (h * 31) + Double.hashCode(this.targetCoverageY); h = (h * 31) + Double.hashCode(this.targetCenterY); h = (h * 31) + Double.hashCode(this.minContrast); h = (h * 31) + Boolean.hashCode(this.useLooseWhite); return h; }
        @NotNull public String toString() { return "SceneConfig(minRowRatio=" + this.minRowRatio + ", minColRatio=" + this.minColRatio + ", minCoverageX=" + this.minCoverageX + ", minCoverageY=" + this.minCoverageY + ", targetCoverageX=" + this.targetCoverageX + ", targetCoverageY=" + this.targetCoverageY + ", targetCenterY=" + this.targetCenterY + ", minContrast=" + this.minContrast + ", useLooseWhite=" + this.useLooseWhite + ")"; }
    }

    /**
     * A run along one axis in pixel coordinates, start inclusive and end exclusive, with the mean
     * ratio of its qualifying samples; fallback spans carry 0.0.
     */
    public static final class Span { public final int start; public final int end; public final double meanRatio;
        public Span(int start, int end, double meanRatio) { this.start = start; this.end = end; this.meanRatio = meanRatio; }
        public final int component1() { return start; }
        public final int component2() { return end; }
        public final double component3() { return meanRatio; }
        @NotNull public final Span copy(int start, int end, double meanRatio) { return new Span(start, end, meanRatio); }
        /**
         * An end before the start yields a length of 0 rather than a negative value.
         */
        public final int getLength() { return RangesKt.coerceAtLeast(this.end - this.start, 0); }
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof Span other2)) return false; if (this.start != other2.start) return false; if (this.end != other2.end) return false; return Double.compare(this.meanRatio, other2.meanRatio) == 0; }
        public final int readEnd() { return end; } public final double readMeanRatio() { return meanRatio; } public final int readStart() { return start; }
        public int hashCode() { return (((Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end)) * 31) + Double.hashCode(this.meanRatio); }
        @NotNull public String toString() { return "Span(start=" + this.start + ", end=" + this.end + ", meanRatio=" + this.meanRatio + ")"; }
    }

    /**
     * Holds no state or members; the tuning constants are static fields on the enclosing class.
     */
    public static final class Companion {
        public Companion() {}
    }

    @NotNull
    public static final Companion Companion = new Companion();
}
