/*
 * Refines the hand, left and right rectangles of a V2SceneRegions by sliding each one around its
 * starting position and keeping the best-scoring placement. locate reads the frame once into an
 * int array, asks the anchor finder for top and bottom peak rows, and measures frame-wide white
 * shares. pickBestRect then tries a grid of shifts built by shiftRect and rates each with
 * scoreRect, which combines insideMatchRatio, ringMatchRatio and rowStripeScore; all of these test
 * pixels through isPixelMatch. A move is kept only when the winning box is white enough, stands
 * out from its surrounding ring and beats the start by a margin. Otherwise the start box returns
 * with confidence 0.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.recognition.PixelClassifier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.collections.CollectionsKt;

import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;

/**
 * 方法说明：`DynamicRoiLocator` 负责把候选静态 ROI 精化成更贴近卡片边缘的动态区域。
 *
 * 输入输出：首先由 `SceneAnchorFinder` 找出顶部或底部锚点，再对手持区、左区和右区分别执行局部搜索，输出修正后的区域矩形和置信度。
 *
 * 设计意图：这里用“白底比例 + 对比度 + 行分布形状 + 锚点中心”做混合打分。
 *
 * 边界条件：白色比例、对比度或得分提升不足时保留原区域，并给出 0 置信度。
 */
@SourceDebugExtension("SMAP\nDynamicRoiLocator.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DynamicRoiLocator.kt\ncom/samplevendor/card_watch/capture/engine/v2/DynamicRoiLocator\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,404:1\n1#2:405\n*E\n")
public final class DynamicRoiLocator {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Supplies the top and bottom peak rows used as vertical centre anchors. It is fixed at
     * construction and is the only state the locator holds.
     */
    @NotNull
    public final SceneAnchorFinder anchorDetector;

    public DynamicRoiLocator() {
        // Mask 1 makes the delegated constructor create a default SceneAnchorFinder.
        this(null, 1, null);
    }

    /**
     * Result of one search: the chosen rectangle, a confidence in 0..1, and the raw scoreRect
     * value of that rectangle. A confidence of 0 marks that the starting rectangle was kept.
     */
    public static final class RectChoice {

        @NotNull
        public final Rect rect;

        public final double confidence;

        public final double score;

        public RectChoice(@NotNull Rect rect, double confidence, double score) {
            Intrinsics.checkNotNullParameter(rect, "rect");
            this.rect = rect;
            this.confidence = confidence;
            this.score = score;
        }

        /**
         * Bit 1 keeps the rect, bit 2 the confidence and bit 4 the score of the receiver. A clear
         * bit takes the passed value instead.
         */
        public static /* synthetic */ RectChoice copy$default(RectChoice rectChoice, Rect rect, double d, double d2, int i, Object obj) {
            if ((i & 1) != 0) {
                rect = rectChoice.rect;
            }
            if ((i & 2) != 0) {
                d = rectChoice.confidence;
            }
            if ((i & 4) != 0) {
                d2 = rectChoice.score;
            }
            return rectChoice.copy(rect, d, d2);
        }

        @NotNull
        public final Rect component1() {
            return this.rect;
        }

        public final double component2() {
            return this.confidence;
        }

        public final double component3() {
            return this.score;
        }

        @NotNull
        public final Rect getRect() {
            return this.rect;
        }

        public final double getConfidence() {
            return this.confidence;
        }

        public final double getScore() {
            return this.score;
        }

        @NotNull
        public final RectChoice copy(@NotNull Rect rect, double confidence, double score) {
            Intrinsics.checkNotNullParameter(rect, "rect");
            return new RectChoice(rect, confidence, score);
        }

        /**
         * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RectChoice)) {
                return false;
            }
            RectChoice rectChoice = (RectChoice) other;
            if (!Intrinsics.areEqual(this.rect, rectChoice.rect)) {
                return false;
            }
            if (Double.compare(this.confidence, rectChoice.confidence) != 0) {
                return false;
            }
            return Double.compare(this.score, rectChoice.score) == 0;
        }

        public int hashCode() {
            return (((this.rect.hashCode() * 31) + Double.hashCode(this.confidence)) * 31) + Double.hashCode(this.score);
        }

        @NotNull
        public String toString() {
            return "RectChoice(rect=" + this.rect + ", confidence=" + this.confidence + ", score=" + this.score + ")";
        }
    }

    public static final int STEP_COARSE = 8;
    public static final int STEP_FINE = 3;
    public static final double EXPAND_RATIO = 0.12;
    /**
     * In rowStripeScore, a row's white ratio must reach 72% of the mean row ratio to count as a
     * covered row.
     */
    public static final double ROW_COVERAGE_RATIO = 0.72;
    /**
     * Amount of score rowStripeScore removes for each covered run above or below two.
     */
    public static final double ROW_PENALTY = 0.1;
    public static final double CONFIDENCE_DRIFT = 0.3;
    public static final double TOP_CONFIDENCE_FLOOR = 0.24;
    public static final double CENTER_CONFIDENCE_MARGIN = 0.12;
    public static final double CONFIDENCE_GAIN_WEIGHT = 0.2;
    public static final double CONTRAST_FLOOR = 0.16;
    public static final double PENALTY_SCALE = 0.03;

    /**
     * Tuning for one kind of region, read by pickBestRect and the scoring helpers. The shift
     * ratios scale the search radius by rectangle size, and shiftStepPx is the grid step. The min*
     * values are base thresholds that pickBestRect raises with the frame's white share. The two
     * weights scale contrast and row shape in scoreRect, and centerPenaltyWeight scales distance
     * from the anchor row. targetCompactness is the wanted share of covered rows, and
     * useLooseWhite picks the pixel test. Each field has two identical getters.
     */
    public static final class SearchConfig {

        public final double maxShiftXRatio;

        public final double maxShiftYRatio;

        public final int shiftStepPx;

        public final double centerPenaltyWeight;

        public final double minWhiteRatio;

        public final double minContrast;

        public final double minGain;

        public final double contrastWeight;

        public final double shapeWeight;

        public final double targetCompactness;

        public final boolean useLooseWhite;

        public SearchConfig(double maxShiftXRatio, double maxShiftYRatio, int shiftStepPx, double centerPenaltyWeight, double minWhiteRatio, double minContrast, double minGain, double contrastWeight, double shapeWeight, double targetCompactness, boolean useLooseWhite) {
            this.maxShiftXRatio = maxShiftXRatio;
            this.maxShiftYRatio = maxShiftYRatio;
            this.shiftStepPx = shiftStepPx;
            this.centerPenaltyWeight = centerPenaltyWeight;
            this.minWhiteRatio = minWhiteRatio;
            this.minContrast = minContrast;
            this.minGain = minGain;
            this.contrastWeight = contrastWeight;
            this.shapeWeight = shapeWeight;
            this.targetCompactness = targetCompactness;
            this.useLooseWhite = useLooseWhite;
        }

        /**
         * Bits 1 through 1024 map in declaration order to the eleven fields. A set bit keeps the
         * receiver's value for that field.
         */
        public static /* synthetic */ SearchConfig copy$default(SearchConfig searchConfig, double d, double d2, int i, double d3, double d4, double d5, double d6, double d7, double d8, double d9, boolean z, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                d = searchConfig.maxShiftXRatio;
            }
            if ((i2 & 2) != 0) {
                d2 = searchConfig.maxShiftYRatio;
            }
            if ((i2 & 4) != 0) {
                i = searchConfig.shiftStepPx;
            }
            if ((i2 & 8) != 0) {
                d3 = searchConfig.centerPenaltyWeight;
            }
            if ((i2 & 16) != 0) {
                d4 = searchConfig.minWhiteRatio;
            }
            if ((i2 & 32) != 0) {
                d5 = searchConfig.minContrast;
            }
            if ((i2 & 64) != 0) {
                d6 = searchConfig.minGain;
            }
            if ((i2 & 128) != 0) {
                d7 = searchConfig.contrastWeight;
            }
            if ((i2 & 256) != 0) {
                d8 = searchConfig.shapeWeight;
            }
            if ((i2 & 512) != 0) {
                d9 = searchConfig.targetCompactness;
            }
            if ((i2 & 1024) != 0) {
                z = searchConfig.useLooseWhite;
            }
            double d10 = d9;
            boolean z2 = z;
            double d11 = d8;
            double d12 = d7;
            double d13 = d6;
            double d14 = d5;
            double d15 = d4;
            double d16 = d3;
            return searchConfig.copy(d, d2, i, d16, d15, d14, d13, d12, d11, d10, z2);
        }

        public final double getMaxShiftXRatio() {
            return this.maxShiftXRatio;
        }

        public final double getMaxShiftYRatio() {
            return this.maxShiftYRatio;
        }

        public final int getShiftStepPx() {
            return this.shiftStepPx;
        }

        public final double getCenterPenaltyWeight() {
            return this.centerPenaltyWeight;
        }

        public final double getMinWhiteRatio() {
            return this.minWhiteRatio;
        }

        public final double getMinContrast() {
            return this.minContrast;
        }

        public final double getMinGain() {
            return this.minGain;
        }

        public final double getContrastWeight() {
            return this.contrastWeight;
        }

        public final double getShapeWeight() {
            return this.shapeWeight;
        }

        public final double getTargetCompactness() {
            return this.targetCompactness;
        }

        public final boolean getUseLooseWhite() {
            return this.useLooseWhite;
        }

        @NotNull
        public final SearchConfig copy(double maxShiftXRatio, double maxShiftYRatio, int shiftStepPx, double centerPenaltyWeight, double minWhiteRatio, double minContrast, double minGain, double contrastWeight, double shapeWeight, double targetCompactness, boolean useLooseWhite) {
            return new SearchConfig(maxShiftXRatio, maxShiftYRatio, shiftStepPx, centerPenaltyWeight, minWhiteRatio, minContrast, minGain, contrastWeight, shapeWeight, targetCompactness, useLooseWhite);
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchConfig)) {
                return false;
            }
            SearchConfig searchConfig = (SearchConfig) other;
            if (Double.compare(this.maxShiftXRatio, searchConfig.maxShiftXRatio) != 0) {
                return false;
            }
            if (Double.compare(this.maxShiftYRatio, searchConfig.maxShiftYRatio) != 0) {
                return false;
            }
            if (this.shiftStepPx != searchConfig.shiftStepPx) {
                return false;
            }
            if (Double.compare(this.centerPenaltyWeight, searchConfig.centerPenaltyWeight) != 0) {
                return false;
            }
            if (Double.compare(this.minWhiteRatio, searchConfig.minWhiteRatio) != 0) {
                return false;
            }
            if (Double.compare(this.minContrast, searchConfig.minContrast) != 0) {
                return false;
            }
            if (Double.compare(this.minGain, searchConfig.minGain) != 0) {
                return false;
            }
            if (Double.compare(this.contrastWeight, searchConfig.contrastWeight) != 0) {
                return false;
            }
            if (Double.compare(this.shapeWeight, searchConfig.shapeWeight) != 0) {
                return false;
            }
            if (Double.compare(this.targetCompactness, searchConfig.targetCompactness) != 0) {
                return false;
            }
            return this.useLooseWhite == searchConfig.useLooseWhite;
        }

        public int hashCode() {
            return (((((((((((((((((((Double.hashCode(this.maxShiftXRatio) * 31) + Double.hashCode(this.maxShiftYRatio)) * 31) + Integer.hashCode(this.shiftStepPx)) * 31) + Double.hashCode(this.centerPenaltyWeight)) * 31) + Double.hashCode(this.minWhiteRatio)) * 31) + Double.hashCode(this.minContrast)) * 31) + Double.hashCode(this.minGain)) * 31) + Double.hashCode(this.contrastWeight)) * 31) + Double.hashCode(this.shapeWeight)) * 31) + Double.hashCode(this.targetCompactness)) * 31) + Boolean.hashCode(this.useLooseWhite);
        }

        @NotNull
        public String toString() {
            return "SearchConfig(maxShiftXRatio=" + this.maxShiftXRatio + ", maxShiftYRatio=" + this.maxShiftYRatio + ", shiftStepPx=" + this.shiftStepPx + ", centerPenaltyWeight=" + this.centerPenaltyWeight + ", minWhiteRatio=" + this.minWhiteRatio + ", minContrast=" + this.minContrast + ", minGain=" + this.minGain + ", contrastWeight=" + this.contrastWeight + ", shapeWeight=" + this.shapeWeight + ", targetCompactness=" + this.targetCompactness + ", useLooseWhite=" + this.useLooseWhite + ")";
        }

        public final double getCenterPenaltyWeightValue() {
            return this.centerPenaltyWeight;
        }

        public final double getContrastWeightValue() {
            return this.contrastWeight;
        }

        public final double getMaxShiftXRatioValue() {
            return this.maxShiftXRatio;
        }

        public final double getMaxShiftYRatioValue() {
            return this.maxShiftYRatio;
        }

        public final double getMinContrastValue() {
            return this.minContrast;
        }

        public final double getMinGainValue() {
            return this.minGain;
        }

        public final double getMinWhiteRatioValue() {
            return this.minWhiteRatio;
        }

        public final double getShapeWeightValue() {
            return this.shapeWeight;
        }

        public final int getShiftStepPxValue() {
            return this.shiftStepPx;
        }

        public final double getTargetCompactnessValue() {
            return this.targetCompactness;
        }

        public final boolean getUseLooseWhiteValue() {
            return this.useLooseWhite;
        }
    }

    /**
     * Hand search: less reach than SCENE_CONFIG, lower contrast and gain bars, the loose white
     * test and a higher target share of covered rows. For a 200x100 box it moves up to 24 px
     * sideways and 22 px vertically in 6 px steps.
     */
    @NotNull
    public static final SearchConfig HAND_CONFIG = new SearchConfig(0.12d, 0.22d, 6, 0.45d, 0.08d, 0.015d, 0.004d, 0.75d, 0.35d, 0.62d, true);

    /**
     * Left and right search: wider reach of 18% horizontally and 30% vertically, a heavier anchor
     * penalty and contrast weight, and the strict white test.
     */
    @NotNull
    public static final SearchConfig SCENE_CONFIG = new SearchConfig(0.18d, 0.3d, 6, 0.65d, 0.06d, 0.02d, 0.008d, 0.85d, 0.3d, 0.54d, false);

    public static final int MIN_SEARCH_STEP = 2;

    public static final double CONFIDENCE_GAIN_MAX = 0.12d;

    public static final double CONFIDENCE_CONTRAST_MAX = 0.12d;
    public static final double MAX_CONFIDENCE = 1.0d;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public DynamicRoiLocator(@NotNull SceneAnchorFinder sceneAnchorDetector) {
        Intrinsics.checkNotNullParameter(sceneAnchorDetector, "sceneAnchorDetector");
        this.anchorDetector = sceneAnchorDetector;
    }

    public /* synthetic */ DynamicRoiLocator(SceneAnchorFinder sceneAnchorFinder, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new SceneAnchorFinder() : sceneAnchorFinder);
    }

    /**
     * 方法说明：`locate()` 根据当前帧和候选区域，对各场景区域做局部搜索并返回修正结果。
     *
     * 输入输出：输入是帧位图和基础区域，输出是修正后的 `V2SceneRegions`。
     *
     * 设计意图：手持区使用 `HAND_CONFIG` 和宽松白判定的采样比例，左右区使用 `SCENE_CONFIG` 和严格白判定的采样比例。
     *
     * 边界条件：如果帧尺寸非法，就直接返回回退结果。
     */
    @NotNull
    public final V2SceneRegions locate(@NotNull Bitmap frameBitmap, @NotNull V2SceneRegions baseRegions) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(baseRegions, "baseRegions");
        // A bitmap with a non-positive side skips all sampling, and only the source text gains the
        // invalid-frame tag.
        int width = frameBitmap.getWidth();
        int height = frameBitmap.getHeight();
        if (width <= 0 || height <= 0) {
            // Mask 119 sets every bit from 1 to 64 except 8. With the bit-per-field layout
            // copy$default uses in this package, the rectangles and confidences stay as in
            // baseRegions and only the fourth field, the source text, is replaced.
            return V2SceneRegions.copy$default(baseRegions, null, null, null, baseRegions.getSourceText() + "|dynamic_invalid_frame", 0.0d, 0.0d, 0.0d, 119, null);
        }
        // The whole frame is copied once, row-major with stride width, and every later scoring
        // call reads this copy. Index y * width + x addresses a pixel; a 1280x720 frame needs
        // 921,600 ints.
        int[] pixels = new int[width * height];
        frameBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        SceneAnchors sceneAnchors = this.anchorDetector.findAnchors(frameBitmap);
        // Frame-wide white share under the strict test, used as the baseline for the left and
        // right searches. The next line takes the loose-test share, which the hand search uses.
        double sampleMatchRatio = sampleMatchRatio(pixels, width, height, false);
        double sampleMatchRatio2 = sampleMatchRatio(pixels, width, height, true);
        // The hand box is pulled toward the bottom peak and the side boxes toward the top peak. A
        // null peak removes the centre penalty for that search.
        RectChoice pickBestRect = pickBestRect(pixels, width, height, baseRegions.getHandRect(), sceneAnchors.getBottomPeak(), sampleMatchRatio2, HAND_CONFIG);
        Rect leftRect = baseRegions.getLeftRect();
        Integer topPeak = sceneAnchors.getTopPeak();
        SearchConfig searchConfig = SCENE_CONFIG;
        RectChoice pickBestRect2 = pickBestRect(pixels, width, height, leftRect, topPeak, sampleMatchRatio, searchConfig);
        RectChoice pickBestRect3 = pickBestRect(pixels, width, height, baseRegions.getRightRect(), sceneAnchors.getTopPeak(), sampleMatchRatio, searchConfig);
        // A null choice means the base rectangle was null or had no area, so it passes through
        // unchanged with confidence 0.
        Rect rect1 = pickBestRect == null ? baseRegions.getHandRect() : pickBestRect.getRect();
        Rect rect2 = pickBestRect2 == null ? baseRegions.getLeftRect() : pickBestRect2.getRect();
        Rect rect3 = pickBestRect3 == null ? baseRegions.getRightRect() : pickBestRect3.getRect();
        // The source text gains the two anchor scores, for example
        // base|dynamic(top=0.412,bottom=0.377).
        String str = baseRegions.getSourceText() + "|dynamic(top=" + formatConfidence(sceneAnchors.getTopScore()) + ",bottom=" + formatConfidence(sceneAnchors.getBottomScore()) + ")";
        double confidence = pickBestRect != null ? pickBestRect.getConfidence() : 0.0d;
        return new V2SceneRegions(rect1, rect2, rect3, str, confidence, pickBestRect2 != null ? pickBestRect2.getConfidence() : 0.0d, pickBestRect3 != null ? pickBestRect3.getConfidence() : 0.0d);
    }

    /**
     * 方法说明：`pickBestRect()` 在初始框附近搜索得分最高的矩形。
     *
     * 输入输出：输入像素数据、初始框、中心锚点和配置，输出搜索得到的最佳矩形与分数；初始框为空或面积为零时返回 null。
     *
     * 边界条件：搜索范围限制在初始框周围按配置比例计算的有限偏移内；若白色比例或对比度不足、或得分提升不够，就保留初始框并给出 0 置信度。
     */
    public final RectChoice pickBestRect(int[] pixels, int width, int height, Rect rect, Integer anchorY, double frameMatchRatio, SearchConfig config) {
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        // The search radius is a share of the box size but never under 4 px. The step is at least
        // 2 px, so both loops always advance.
        int iMax = Math.max(4, MathKt.roundToInt(rect.width() * config.getMaxShiftXRatioValue()));
        int iMax2 = Math.max(4, MathKt.roundToInt(rect.height() * config.getMaxShiftYRatioValue()));
        int iMax3 = Math.max(2, config.getShiftStepPxValue());
        // The unshifted box is scored first and is the score to beat. The grid starts at minus the
        // radius and may never land on 0, so this initial score is what stands for no shift.
        // Example: radius 22 with step 6 visits -22, -16, …, 20.
        double dScoreRect = scoreRect(pixels, width, height, rect, anchorY, config);
        Rect rect2 = rect;
        double d = dScoreRect;
        for (int i = -iMax; i <= iMax; i += iMax3) {
            for (int i2 = -iMax2; i2 <= iMax2; i2 += iMax3) {
                Rect rectShiftRect = shiftRect(rect, i, i2, width, height);
                double dScoreRect2 = scoreRect(pixels, width, height, rectShiftRect, anchorY, config);
                // Strict greater-than keeps the earliest of equal scores, so a tie never moves the
                // box off the start. Clamped shifts near the frame edge can produce the same
                // rectangle more than once.
                if (dScoreRect2 > d) {
                    d = dScoreRect2;
                    rect2 = rectShiftRect;
                }
            }
        }
        // The acceptance checks below use the best box found, not the start box.
        double dInsideMatchRatio = insideMatchRatio(pixels, width, rect2, config.getUseLooseWhiteValue());
        double dContrast = dInsideMatchRatio - ringMatchRatio(pixels, width, height, rect2, config.getUseLooseWhiteValue());
        // The white floor rises with the frame's white share but is capped at 0.24. The contrast
        // floor rises only for the part of the share above 0.12 and is capped at 0.16. Example
        // with HAND_CONFIG and a frame share of 0.2: floors of 0.08 + 0.06 = 0.14 and 0.015 + 0.08
        // × 0.2 = 0.031.
        double dMin = RangesKt.coerceAtMost(config.getMinWhiteRatioValue() + (0.3d * frameMatchRatio), 0.24d);
        double dMin2 = RangesKt.coerceAtMost(config.getMinContrastValue() + (RangesKt.coerceAtLeast(frameMatchRatio - 0.12d, 0.0d) * 0.2d), 0.16d);
        boolean z = dInsideMatchRatio < dMin;
        // The required gain is minGain + 0.03 × frame share, which is 0.010 in that example.
        // Confidence is gain / 0.12 + contrast / 0.12, clamped to 0..1; gain 0.03 and contrast
        // 0.05 give 0.25 + 0.417 = 0.667. Every rejection returns the start box with its own score
        // and confidence 0.
        return (z || dContrast < dMin2) ? new RectChoice(rect, 0.0d, dScoreRect) : ((d - dScoreRect) >= config.getMinGainValue() + (0.03d * frameMatchRatio) ? new RectChoice(rect2, RangesKt.coerceAtLeast(Math.min(1.0d, ((d - dScoreRect) / 0.12d) + (dContrast / 0.12d)), 0.0d), d) : new RectChoice(rect, 0.0d, dScoreRect));
    }

    /**
     * 方法说明：`shiftRect()` 把偏移后的矩形重新裁回边界内，保证搜索结果仍是合法几何对象。
     *
     * 输入输出：输入原矩形与偏移量，输出保持原尺寸、位置被限制在帧内的新矩形。
     *
     * 边界条件：如果矩形大于帧宽或帧高，对应方向的起点固定为 0。
     */
    public final Rect shiftRect(Rect rect, int dx, int dy, int width, int height) {
        // Width and height are kept; only the origin is clamped to the range from 0 to frame size
        // minus box size. Example: frame width 640 and a box of width 200 at left 500, shifted by
        // +20, gives left 440 and right 640.
        int iMax = Math.max(0, width - rect.width());
        int iMax2 = Math.max(0, height - rect.height());
        int iCoerceIn = RangesKt.coerceIn(rect.left + dx, 0, iMax);
        int iCoerceIn2 = RangesKt.coerceIn(rect.top + dy, 0, iMax2);
        return new Rect(iCoerceIn, iCoerceIn2, rect.width() + iCoerceIn, rect.height() + iCoerceIn2);
    }

    /**
     * 方法说明：`sampleMatchRatio()` 按 8 像素步长采样整帧，统计匹配目标颜色模式的比例。
     *
     * 输入输出：输入像素缓冲和是否使用宽松白判定，输出采样匹配占比；没有采样点时返回 0。
     */
    public final double sampleMatchRatio(int[] pixels, int width, int height, boolean useLooseWhite) {
        int total = 0;
        int matched = 0;
        // Samples every 8th column of every 8th row, so a 640x480 frame gives 80 × 60 = 4,800
        // samples. total stays 0 only when a side is 0.
        for (int y = 0; y < height; y += 8) {
            int rowOffset = y * width;
            for (int x = 0; x < width; x += 8) {
                if (isPixelMatch(pixels[rowOffset + x], useLooseWhite)) {
                    matched++;
                }
                total++;
            }
        }
        if (total <= 0) {
            return 0.0d;
        }
        return (double) matched / total;
    }

    /**
     * 方法说明：`scoreRect()` 把一个候选矩形翻译成量化质量分数。
     *
     * 输入输出：输入矩形、颜色证据和中心锚点，输出该候选区域的评分。
     *
     * 设计意图：这里把白度、对比度、形状合并起来；有锚点时再按矩形中心与锚点的距离扣分。
     */
    public final double scoreRect(int[] pixels, int width, int height, Rect rect, Integer anchorY, SearchConfig config) {
        // The raw score is inside ratio + contrast × contrastWeight + row shape × shapeWeight. It
        // is unbounded and only compared with other scores inside one pickBestRect call.
        double dInsideMatchRatio = insideMatchRatio(pixels, width, rect, config.getUseLooseWhiteValue());
        double dContrast = dInsideMatchRatio - ringMatchRatio(pixels, width, height, rect, config.getUseLooseWhiteValue());
        double dRowStripeScore = rowStripeScore(pixels, width, rect, config.getTargetCompactnessValue(), config.getUseLooseWhiteValue());
        if (anchorY == null) {
            return dInsideMatchRatio + (dContrast * config.getContrastWeightValue()) + (dRowStripeScore * config.getShapeWeightValue());
        }
        // The centre is (top + bottom) / 2 with integer division, and the distance is normalised
        // by frame height. Example: height 480, centre 300 and anchor 252 with HAND_CONFIG cost 48
        // / 480 × 0.45 = 0.045.
        return (dInsideMatchRatio + (dContrast * config.getContrastWeightValue()) + (dRowStripeScore * config.getShapeWeightValue())) - ((Math.abs(((rect.top + rect.bottom) / 2) - anchorY.intValue()) / RangesKt.coerceAtLeast(height, 1.0d)) * config.getCenterPenaltyWeightValue());
    }

    /**
     * 方法说明：`rowStripeScore()` 根据候选矩形内部的白色行条带模式评估形状贴合度。
     *
     * 输入输出：输入像素数据、目标矩形和模式参数，输出结构得分；矩形没有行时返回 0。
     *
     * 边界条件：达标行占比越偏离目标紧凑度、连续达标段数越偏离 2，得分越低。
     */
    public final double rowStripeScore(int[] pixels, int width, Rect rect, double targetCompactness, boolean useLooseWhite) {
        // Rows and columns are sampled every 3 px, and each sampled row adds its share of matching
        // pixels to the list. The initial capacity only presizes the list.
        int iHeight = rect.height() / 3;
        ArrayList arrayList = new ArrayList(Math.max(1, iHeight));
        for (int i = rect.top; i < rect.bottom; i += 3) {
            int i2 = 0;
            int i3 = 0;
            int i4 = i * width;
            for (int i5 = rect.left; i5 < rect.right; i5 += 3) {
                if (isPixelMatch(pixels[i4 + i5], useLooseWhite)) {
                    i3++;
                }
                i2++;
            }
            arrayList.add(Double.valueOf(i3 / RangesKt.coerceAtLeast(i2, 1.0d)));
        }
        // The list is empty when top is at or below bottom, so the rectangle has no rows.
        if (arrayList.isEmpty()) {
            return 0.0d;
        }
        // If every row ratio is 0, the threshold is 0 and all rows count as covered, forming a
        // single run.
        double dThreshold = CollectionsKt.averageOfDouble(arrayList) * ROW_COVERAGE_RATIO;
        Iterator itA = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(itA, "iterator(...)");
        int i6 = 0;
        int i7 = 0;
        boolean z = false;
        // Counts covered rows and how many separate runs they form. z remembers whether the
        // previous row was covered, so each run is counted once, at its first row.
        while (itA.hasNext()) {
            Object next = itA.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            boolean z2 = ((Number) next).doubleValue() >= dThreshold;
            if (z2) {
                i6++;
                if (!z) {
                    i7++;
                }
            }
            z = z2;
        }
        // Example: 30 rows with 18 covered in 2 runs and a target of 0.62 give 1 − |0.6 − 0.62| −
        // 0 = 0.98. The same coverage split into 3 runs gives 0.88. The result can fall below 0.
        return (1.0d - Math.abs((i6 / RangesKt.coerceAtLeast(arrayList.size(), 1.0d)) - targetCompactness)) - (Math.abs(i7 - 2) * ROW_PENALTY);
    }

    /**
     * 方法说明：`insideMatchRatio()` 统计矩形内部满足目标颜色模式的像素比例。
     *
     * 输入输出：输入像素数据和矩形坐标，输出内部匹配比例；矩形为空时返回 0。
     */
    public final double insideMatchRatio(int[] pixels, int width, Rect rect, boolean useLooseWhite) {
        int i = rect.left;
        int i2 = rect.top;
        int i3 = rect.right;
        int i4 = rect.bottom;
        // Inverted or empty rectangles score 0 before any pixel is read.
        if (i3 <= i || i4 <= i2) {
            return 0.0d;
        }
        int i5 = 0;
        int i6 = 0;
        // Uses the same 3 px grid as rowStripeScore, starting at the top-left corner. Indices are
        // not bounds-checked, so the rectangle must lie inside the frame.
        for (int i7 = i2; i7 < i4; i7 += 3) {
            int i8 = i7 * width;
            for (int i9 = i; i9 < i3; i9 += 3) {
                if (isPixelMatch(pixels[i8 + i9], useLooseWhite)) {
                    i6++;
                }
                i5++;
            }
        }
        if (i5 <= 0) {
            return 0.0d;
        }
        return (double) i6 / i5;
    }

    /**
     * 方法说明：`ringMatchRatio()` 统计矩形外扩边框上的匹配比例。
     *
     * 输入输出：输入像素数据和矩形，按矩形尺寸的 12%（至少 4 像素）向外扩边，只统计扩边后位于原矩形之外的像素，输出外圈匹配比例。
     */
    public final double ringMatchRatio(int[] pixels, int width, int height, Rect rect, boolean useLooseWhite) {
        // Each side grows by 12% of the box size, at least 4 px, and is then clipped to the frame.
        // Example: a 100x50 box grows by 12 px left and right and by 6 px up and down.
        int iMax = Math.max(4, MathKt.roundToInt(rect.width() * 0.12d));
        int iMax2 = Math.max(4, MathKt.roundToInt(rect.height() * 0.12d));
        int iCoerceAtLeast = Math.max(0, rect.left - iMax);
        int iCoerceAtLeast2 = Math.max(0, rect.top - iMax2);
        int iCoerceAtMost = Math.min(width, rect.right + iMax);
        int iCoerceAtMost2 = Math.min(height, rect.bottom + iMax2);
        if (iCoerceAtMost <= iCoerceAtLeast || iCoerceAtMost2 <= iCoerceAtLeast2) {
            return 0.0d;
        }
        int i = 0;
        int i2 = 0;
        // Walks the expanded area on a 3 px grid that starts at its own top-left corner and skips
        // points inside the original box. These sample positions need not line up with
        // insideMatchRatio's grid.
        while (iCoerceAtLeast2 < iCoerceAtMost2) {
            int i3 = iCoerceAtLeast2 * width;
            for (int i4 = iCoerceAtLeast; i4 < iCoerceAtMost; i4 += 3) {
                if (i4 < rect.left || i4 >= rect.right || iCoerceAtLeast2 < rect.top || iCoerceAtLeast2 >= rect.bottom) {
                    if (isPixelMatch(pixels[i3 + i4], useLooseWhite)) {
                        i2++;
                    }
                    i++;
                }
            }
            iCoerceAtLeast2 += 3;
        }
        // A box covering the whole frame leaves no ring and returns 0, so its contrast equals its
        // inside ratio.
        if (i <= 0) {
            return 0.0d;
        }
        return (double) i2 / i;
    }

    /**
     * 方法说明：`isPixelMatch()` 判断单个像素是否符合当前正在计算的目标颜色模式。
     *
     * 输入输出：输入颜色值和是否使用宽松白判定，输出单像素是否命中。
     */
    public final boolean isPixelMatch(int pixel, boolean useLooseWhite) {
        // The loose test serves the hand search; the strict test serves the side searches and the
        // strict frame share.
        return useLooseWhite ? PixelClassifier.INSTANCE.isLooseWhite(pixel) : PixelClassifier.INSTANCE.isStrictWhite(pixel);
    }

    /**
     * 方法说明：`formatConfidence()` 把置信度值格式化成保留三位小数的日志字符串。
     *
     * 输入输出：输入一个数值型置信度，输出固定格式文本。
     */
    public final String formatConfidence(double value) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Formats with the default locale, so the decimal separator in the source text follows the
        // device setting.
        return String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }
}
