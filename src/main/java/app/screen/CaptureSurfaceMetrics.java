package app.screen;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

/**
 * Capture surface size and density.
 * 采集面的尺寸与密度。
 */
public final class CaptureSurfaceMetrics {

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
     * 构造函数。
     * 
     * @param width 采集面宽度（像素）
     * @param height 采集面高度（像素）
     * @param densityDpi 采集面密度（每英寸点数）
     */
    public CaptureSurfaceMetrics(
            int width,
            int height,
            int densityDpi
    ) {
        // Nothing is clamped here; only values from SurfaceSizer.computeSurfaceMetrics are sure to
        // be at least 1.
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
    }

    /**
     * Copies with the given values, taking current ones for every bit set in {@code mask}.
     */
    public static CaptureSurfaceMetrics copy$default(
            CaptureSurfaceMetrics self,
            int width,
            int height,
            int densityDpi,
            int mask,
            Object marker
    ) {
        // Bit 1 keeps width, 2 height and 4 densityDpi; for example, mask 4 keeps the density and
        // takes both passed sizes. marker is never read.
        return self.copy(
                (mask & 1) != 0 ? self.width : width,
                (mask & 2) != 0 ? self.height : height,
                (mask & 4) != 0 ? self.densityDpi : densityDpi
        );
    }

    /**
     * Positional accessors in field order: width, height, densityDpi.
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

    /**
     * 获取采集面宽度（像素）。
     * @return 采集面宽度
     */
    public int getSurfaceWidth() {
        return width;
    }

    /**
     * 获取采集面高度（像素）。
     * @return 采集面高度
     */
    public int getSurfaceHeight() {
        return height;
    }

    // The capture flow reads the preview size as width and height.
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
     * Copies the capture surface metrics with optional changes to one or more properties.
     * 复制采集面指标，可选地修改一个或多个属性。
     */
    @NotNull
    public CaptureSurfaceMetrics copy(
            int width,
            int height,
            int densityDpi
    ) {
        return new CaptureSurfaceMetrics(width, height, densityDpi);
    }

    /**
     * 检查两个采集面指标是否相等。
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureSurfaceMetrics)) return false;
        CaptureSurfaceMetrics o = (CaptureSurfaceMetrics) other;
        if (width != o.width) return false;
        if (height != o.height) return false;
        if (densityDpi != o.densityDpi) return false;
        return true;
    }

    /**
     * 计算哈希码。
     */
    @Override
    public int hashCode() {
        // Example: (1080, 1920, 420) gives (1080 * 31 + 1920) * 31 + 420 = 1097820, over the same
        // three fields that equals compares.
        int result = Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        result = 31 * result + Integer.hashCode(densityDpi);
        return result;
    }

    /**
     * 返回对象的字符串表示。
     */
    @Override
    @NotNull
    public String toString() {
        return "CaptureSurfaceMetrics(width=" + width + ", height=" + height
                + ", densityDpi=" + densityDpi + ")";
    }
}
