/*
 * Works out capture surface sizes from plain integers, with static methods that read no state.
 * Three predicates compare a target or source size with the display to spot a swapped width and
 * height or a flip between portrait and landscape. getOrientedSize swaps the sides for rotation 1
 * or 3, and computeSurfaceMetrics caps the short side at 1080 px while keeping the aspect ratio.
 * For example, isRotationMatch holds for a target of 2400x1080 at 420 dpi against a display of
 * 1080x2400 at 420 dpi.
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;

/**
 * Derives mirrored capture surface metrics without mutating screen state.
 * 派生镜像采集面指标，不改变屏幕状态。
 */
public final class SurfaceSizer {

    /**
     * 采集面尺寸计算单例实例。
     */
    @NotNull
    public static final SurfaceSizer INSTANCE = new SurfaceSizer();

    /**
     * 短边的最大尺寸为 1080 像素。
     */
    public static final int MAX_DIMENSION = 1080;
    /**
     * 定义 90 度旋转。
     */
    public static final int ROTATION_90 = 1;
    /**
     * 定义 270 度旋转。
     */
    public static final int ROTATION_270 = 3;

    /**
     * 判断目标尺寸是否为竖屏显示尺寸交换宽高后的横屏尺寸，且密度相同。
     */
    public static boolean isRotationMatch(
            int targetWidth,
            int targetHeight,
            int targetDpi,
            int displayWidth,
            int displayHeight,
            int displayDpi
    ) {
        // 检查所有目标参数是否有效，目标为横屏、显示为竖屏，宽高互换且密度相等。
        return targetWidth > 0
                && targetHeight > 0
                && targetDpi > 0
                && targetWidth > targetHeight
                && displayWidth < displayHeight
                && targetWidth == displayHeight
                && targetHeight == displayWidth
                && targetDpi == displayDpi;
    }

    /**
     * 判断是否需要交换竖屏尺寸。
     *
     * @param sourceWidth 源宽度。
     * @param sourceHeight 源高度。
     * @param displayWidth 显示宽度。
     * @param displayHeight 显示高度。
     * @return 如果需要交换竖屏尺寸，则返回 true。
     */
    public static boolean isPortraitSwapRequired(
            int sourceWidth,
            int sourceHeight,
            int displayWidth,
            int displayHeight
    ) {
        // 检查源尺寸是否有效且为竖屏，显示尺寸为横屏。
        return sourceWidth > 0
                && sourceHeight > 0
                && sourceWidth < sourceHeight
                && displayWidth > displayHeight;
    }

    /**
     * 判断方向是否已更改。
     *
     * @param previousWidth 之前的宽度。
     * @param previousHeight 之前的高度。
     * @param nextWidth 下一个宽度。
     * @param nextHeight 下一个高度。
     * @return 如果方向已更改，则返回 true。
     */
    public static boolean isOrientationChanged(
            int previousWidth,
            int previousHeight,
            int nextWidth,
            int nextHeight
    ) {
        // 检查所有参数是否有效，并判断是否为竖屏的结果是否已更改。
        if (previousWidth <= 0 || previousHeight <= 0 || nextWidth <= 0 || nextHeight <= 0) {
            // Any non-positive side means no change is reported.
            return false;
        }
        // A square counts as not portrait, so 1000x1000 to 1000x1200 reports a change, while
        // 1200x1000 to 1000x1000 does not.
        boolean previousPortrait = previousHeight > previousWidth;
        boolean nextPortrait = nextHeight > nextWidth;
        return previousPortrait != nextPortrait;

    }

    /**
     * 给定定向矩形返回像素尺寸（旋转 90 或 270 度时宽高互换）。
     *
     * @param width 宽度。
     * @param height 高度。
     * @param rotation 旋转方向常量。
     * @return 一个包含调整后宽度和高度的对。
     */
    @NotNull
    public static Pair<Integer, Integer> getOrientedSize(
            int width,
            int height,
            int rotation
    ) {
        // Non-positive sides become 1, so the Pair never holds zero or negative values.
        int safeWidth = RangesKt.coerceAtLeast(width, 1);
        int safeHeight = RangesKt.coerceAtLeast(height, 1);
        if (rotation == ROTATION_90 || rotation == ROTATION_270) {
            // Example: 1080x2400 with rotation 1 gives (2400, 1080); any other rotation value
            // keeps the order.
            return TuplesKt.to(safeHeight, safeWidth);
        }
        return TuplesKt.to(safeWidth, safeHeight);
    }

    /**
     * 计算采集面指标，短边超过上限时按比例缩小。
     *
     * @param surfaceWidth 目标表面宽度。
     * @param surfaceHeight 目标表面高度。
     * @param displayDpi 显示屏的每英寸点数。
     * @return 计算后的采集面指标。
     */
    @NotNull
    public static CaptureSurfaceMetrics computeSurfaceMetrics(
            int surfaceWidth,
            int surfaceHeight,
            int displayDpi
    ) {
        // Sides are clamped to at least 1 before the minimum is taken, so the scale below never
        // divides by zero.
        int safeSurfaceWidth = RangesKt.coerceAtLeast(surfaceWidth, 1);
        int safeSurfaceHeight = RangesKt.coerceAtLeast(surfaceHeight, 1);
        int minDimension = Math.min(safeSurfaceWidth, safeSurfaceHeight);

        // 检查最小维度是否在目标尺寸内。
        if (minDimension <= MAX_DIMENSION) {
            // At or under the cap, the clamped size is returned with displayDpi unchanged.
            return new CaptureSurfaceMetrics(safeSurfaceWidth, safeSurfaceHeight, displayDpi);
        }
        // 计算缩放比例，并调整表面尺寸。
        double scale = (double) MAX_DIMENSION / (double) minDimension;
        // Example: 1440x3200 gives a scale of 1080 / 1440 = 0.75, so 1080x2400. Rounding each side
        // separately can shift the long side by a pixel.
        int scaledWidth = RangesKt.coerceAtLeast(
                MathKt.roundToInt(safeSurfaceWidth * scale),
                1
        );
        int scaledHeight = RangesKt.coerceAtLeast(
                MathKt.roundToInt(safeSurfaceHeight * scale),
                1
        );

        // The density is passed through untouched even when the size shrinks.
        return new CaptureSurfaceMetrics(scaledWidth, scaledHeight, displayDpi);
    }
}
