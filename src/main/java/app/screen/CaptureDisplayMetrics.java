package app.screen;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Display metrics for the capture surface.
 *
 * @property width The capture surface width in pixels.
 * @property height The capture surface height in pixels.
 * @property densityDpi The capture surface density in dots-per-inch.
 * @property source A human-readable source identifier.
 */
public final class CaptureDisplayMetrics {

    /**
     * 采集面宽度（像素）。
     */
    public final int width;
    
    /**
     * 采集面高度（像素）。
     */
    public final int height;
    
    /**
     * 采集面密度（每英寸点数）。
     */
    public final int densityDpi;
    
    /**
     * 可读的数据源标识。
     */
    @NotNull
    public final String source;

    /**
     * 构造函数。
     * 
     * @param width 采集面宽度（像素）
     * @param height 采集面高度（像素）
     * @param densityDpi 采集面密度（每英寸点数）
     * @param source 可读的数据源标识
     */
    public CaptureDisplayMetrics(
            int width,
            int height,
            int densityDpi,
            @NotNull String source
    ) {
        // No range checks: zero or negative sizes and densities are stored as given.
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    /**
     * Copies with the given values, taking current ones for every bit set in {@code mask}.
     */
    public static CaptureDisplayMetrics copy$default(
            CaptureDisplayMetrics self,
            int width,
            int height,
            int densityDpi,
            String source,
            int mask,
            Object marker
    ) {
        // Bit 1 keeps width, 2 height, 4 densityDpi and 8 source; for example, mask 5 keeps width
        // and densityDpi and takes the passed height and source. marker is never read.
        return self.copy(
                (mask & 1) != 0 ? self.width : width,
                (mask & 2) != 0 ? self.height : height,
                (mask & 4) != 0 ? self.densityDpi : densityDpi,
                (mask & 8) != 0 ? self.source : source
        );
    }

    /**
     * Positional accessors follow field order: width, height, densityDpi, source.
     */
    public int component1() {
        return width;
    }

    public int component2() {
        return height;
    }

    public int component3() {
        return densityDpi;
    }

    @NotNull
    public String component4() {
        return source;
    }

    /**
     * 获取采集面宽度（像素）。
     * @return 采集面宽度
     */
    public int getCaptureWidth() {
        return width;
    }

    /**
     * 获取采集面高度（像素）。
     * @return 采集面高度
     */
    public int getCaptureHeight() {
        return height;
    }

    // The ROI overlay flow reads the capture size as width and height.
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 获取采集面密度（每英寸点数）。
     * @return 采集面密度
     */
    public int getDpi() {
        return densityDpi;
    }

    /**
     * 获取数据源名称。
     * @return 数据源标识
     */
    @NotNull
    public String getSourceName() {
        return source;
    }

    /**
     * Copies the capture display metrics with an optional change to one or more properties.
     * 复制采集显示指标，可选地修改一个或多个属性。
     */
    @NotNull
    public CaptureDisplayMetrics copy(
            int width,
            int height,
            int densityDpi,
            @NotNull String source
    ) {
        // Goes through the constructor, so a copy is built exactly like a new instance.
        Intrinsics.checkNotNullParameter(source, "source");
        return new CaptureDisplayMetrics(width, height, densityDpi, source);
    }

    /**
     * 检查两个采集显示指标是否相等。
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureDisplayMetrics)) return false;
        CaptureDisplayMetrics o = (CaptureDisplayMetrics) other;
        if (width != o.width) return false;
        if (height != o.height) return false;
        if (densityDpi != o.densityDpi) return false;
        // Source is compared by content, so two instances with equal text and sizes are equal.
        if (!Intrinsics.areEqual(source, o.source)) return false;
        return true;
    }

    /**
     * 计算哈希码。
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        result = 31 * result + Integer.hashCode(densityDpi);
        // Folds the fields in declaration order with multiplier 31, over the same four fields
        // equals compares, so equal metrics hash alike.
        result = 31 * result + source.hashCode();
        return result;
    }

    /**
     * 返回对象的字符串表示。
     */
    @Override
    @NotNull
    public String toString() {
        // The format lists every field, so two log lines that match mean equal metrics.
        return "CaptureDisplayMetrics(width=" + width + ", height=" + height
                + ", densityDpi=" + densityDpi + ", source=" + source + ")";
    }
}
