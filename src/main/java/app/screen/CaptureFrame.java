package app.screen;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Captured frame bitmap with metadata about source dimensions and timing.
 *
 * @property bitmap The frame bitmap.
 * @property sourceWidth The source pixel width.
 * @property sourceHeight The source pixel height.
 * @property timestampMs The frame timestamp in milliseconds.
 * @property conversionDurationMs The time spent converting the frame in milliseconds.
 */
public final class CaptureFrame {

    /**
     * 帧位图。
     */
    @NotNull
    public final Bitmap bitmap;
    
    /**
     * 源像素宽度。
     */
    public final int sourceWidth;
    
    /**
     * 源像素高度。
     */
    public final int sourceHeight;
    
    /**
     * 帧时间戳（毫秒）。
     */
    public final long timestampMs;
    
    /**
     * 帧转换耗时（毫秒）。
     */
    public final long conversionDurationMs;

    /**
     * 构造函数。
     * 
     * @param bitmap 帧位图
     * @param sourceWidth 源像素宽度
     * @param sourceHeight 源像素高度
     * @param timestampMs 帧时间戳（毫秒）
     * @param conversionDurationMs 帧转换耗时（毫秒）
     */
    public CaptureFrame(
            @NotNull Bitmap bitmap,
            int sourceWidth,
            int sourceHeight,
            long timestampMs,
            long conversionDurationMs
    ) {
        // The frame holds the caller's bitmap object itself, not a pixel copy.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
        // Source sizes are stored independently of the bitmap's own size and are never checked
        // against it, so they may differ.
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.timestampMs = timestampMs;
        this.conversionDurationMs = conversionDurationMs;
    }

    /**
     * Copies with the given values, taking current ones for every bit set in {@code mask}.
     */
    public static CaptureFrame copy$default(
            CaptureFrame self,
            Bitmap bitmap,
            int sourceWidth,
            int sourceHeight,
            long timestampMs,
            long conversionDurationMs,
            int mask,
            Object marker
    ) {
        // Bit 1 keeps bitmap, 2 sourceWidth, 4 sourceHeight, 8 timestampMs and 0x10
        // conversionDurationMs; for example, mask 0x18 keeps both timings and replaces the bitmap
        // and sizes.
        return self.copy(
                (mask & 1) != 0 ? self.bitmap : bitmap,
                (mask & 2) != 0 ? self.sourceWidth : sourceWidth,
                (mask & 4) != 0 ? self.sourceHeight : sourceHeight,
                (mask & 8) != 0 ? self.timestampMs : timestampMs,
                (mask & 0x10) != 0 ? self.conversionDurationMs : conversionDurationMs
        );
    }

    /**
     * Positional accessors follow field order: bitmap, sourceWidth, sourceHeight, timestampMs,
     * conversionDurationMs.
     */
    @NotNull
    public Bitmap component1() {
        return bitmap;
    }

    public int component2() {
        return sourceWidth;
    }

    public int component3() {
        return sourceHeight;
    }

    public long component4() {
        return timestampMs;
    }

    public long component5() {
        return conversionDurationMs;
    }

    /**
     * 获取帧位图。
     * @return 帧位图
     */
    @NotNull
    public Bitmap getFrameBitmap() {
        return bitmap;
    }

    /**
     * 获取源像素宽度。
     * @return 源像素宽度
     */
    public int getSourceWidth() {
        return sourceWidth;
    }

    /**
     * 获取源像素高度。
     * @return 源像素高度
     */
    public int getSourceHeight() {
        return sourceHeight;
    }

    // The capture flow reads the source size under these names.
    public int getWidthPx() {
        return sourceWidth;
    }

    public int getHeightPx() {
        return sourceHeight;
    }

    /**
     * 获取帧转换耗时（毫秒）。
     * @return 转换耗时
     */
    public long getConversionTimeMs() {
        return conversionDurationMs;
    }

    /**
     * 获取帧时间戳（毫秒）。
     * @return 帧时间戳
     */
    public long getTimeMs() {
        return timestampMs;
    }

    /**
     * Copies the capture frame with an optional change to one or more properties.
     * 复制采集帧，可选地修改一个或多个属性。
     */
    @NotNull
    public CaptureFrame copy(
            @NotNull Bitmap bitmap,
            int sourceWidth,
            int sourceHeight,
            long timestampMs,
            long conversionDurationMs
    ) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Unless a new bitmap is passed, the copy shares the original's Bitmap, so recycling it
        // through one frame also invalidates the other.
        return new CaptureFrame(bitmap, sourceWidth, sourceHeight, timestampMs, conversionDurationMs);
    }

    /**
     * 检查两个采集帧是否相等。
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureFrame)) return false;
        CaptureFrame o = (CaptureFrame) other;
        // The bitmap is compared first, and equality of the other fields cannot make up for
        // bitmaps that differ.
        if (!Intrinsics.areEqual(bitmap, o.bitmap)) return false;
        if (sourceWidth != o.sourceWidth) return false;
        if (sourceHeight != o.sourceHeight) return false;
        if (timestampMs != o.timestampMs) return false;
        if (conversionDurationMs != o.conversionDurationMs) return false;
        return true;
    }

    /**
     * 计算哈希码。
     */
    @Override
    public int hashCode() {
        // Hashing includes the bitmap, so the same fields with another Bitmap object can hash
        // differently.
        int result = bitmap.hashCode();
        result = 31 * result + Integer.hashCode(sourceWidth);
        result = 31 * result + Integer.hashCode(sourceHeight);
        // Long.hashCode folds the upper and lower 32 bits of each time value into one int.
        result = 31 * result + Long.hashCode(timestampMs);
        result = 31 * result + Long.hashCode(conversionDurationMs);
        return result;
    }

    /**
     * 返回对象的字符串表示。
     */
    @Override
    @NotNull
    public String toString() {
        return "CaptureFrame(bitmap=" + bitmap + ", sourceWidth=" + sourceWidth
                + ", sourceHeight=" + sourceHeight + ", timestampMs=" + timestampMs
                + ", conversionDurationMs=" + conversionDurationMs + ")";
    }
}
