/*
 * Builds ARGB_8888 Bitmaps from captured Image frames, shrinks bitmaps whose short side is over
 * 1080 px, and turns portrait bitmaps into landscape ones. toBitmap is static and returns null
 * instead of throwing when planes are empty, sizes are bad or an Exception occurs. downscale and
 * rotateToLandscape are called through INSTANCE and hand back their input unchanged when no work
 * is needed, so a caller cannot assume it got a fresh bitmap to recycle.
 */
package app.screen;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;

/**
 * Converts captured frames to capped-size Bitmaps.
 * 将捕获的帧转换为限制尺寸的位图。
 */
@SourceDebugExtension("SMAP\nFrameBitmapConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FrameBitmapConverter.kt\ncom/example/card_watch/capture/session/FrameBitmapConverter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,71:1\n1#2:72\n*E\n")
public final class FrameBitmapConverter {

    @NotNull
    public static final FrameBitmapConverter INSTANCE = new FrameBitmapConverter();

    /**
     * Log tag for the warning written when building a bitmap fails.
     */
    @NotNull
    public static final String TAG = "CardWatchCapture";

    /**
     * 定义最大允许的帧尺寸。
     */
    public static final int MAX_DIMENSION = 1080;

    /**
     * 将图像转换为位图。
     *
     * @param image 输入图像
     * @return 转换后的位图，失败时为 null
     */
    @Nullable
    public static Bitmap toBitmap(@NotNull Image image) {
        Intrinsics.checkNotNullParameter(image, "image");
        Image.Plane[] planes = image.getPlanes();
        Intrinsics.checkNotNullExpressionValue(planes, "getPlanes(...)");
        // An Image with no planes yields null. After this only the first plane is read, as packed
        // 4-byte pixels.
        if (planes.length == 0) {
            return null;
        }
        // 获取图像的第一个平面。
        Image.Plane plane = image.getPlanes()[0];
        int width = image.getWidth();
        int height = image.getHeight();
        // 获取平面的步幅信息。
        int pixelStride = plane.getPixelStride();
        int rowStride = plane.getRowStride();
        // Non-positive sizes or strides return null before anything is allocated. This check also
        // keeps pixelStride nonzero for the division in the padding step.
        if (width <= 0 || height <= 0 || pixelStride <= 0 || rowStride <= 0) {
            return null;
        }

        // 裁剪后需回收的带行填充的原始位图。
        Bitmap bitmap = null;
        Bitmap result = null;
        try {
            // 行填充按像素折算后加到宽度上。
            int paddedWidth = RangesKt.coerceAtLeast(rowStride - pixelStride * width, 0) / pixelStride + width;
            // The buffer is rewound next so the copy starts at its first byte, whatever position
            // earlier reads left.
            ByteBuffer buffer = plane.getBuffer();
            ((Buffer) buffer).rewind();
            result = Bitmap.createBitmap(paddedWidth, height, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
            result.copyPixelsFromBuffer(buffer);
            if (paddedWidth != width) {
                Bitmap cropped = Bitmap.createBitmap(result, 0, 0, width, height);
                Intrinsics.checkNotNull(cropped);
                // The padded bitmap is moved into bitmap and recycled only after the try finishes
                // normally; result now holds the cropped copy.
                bitmap = result;
                result = cropped;
            }
        } catch (Exception exception) {
            // An Exception is logged and turned into null, and result is recycled first if it is
            // still live.
            Log.w(TAG, "Failed to build bitmap from ImageReader frame", exception);
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            return null;
        } catch (Throwable throwable) {
            // Other Throwables, such as Errors, go through the same recycling and are then
            // rethrown.
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            throw throwable;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 将位图的短边下采样到不超过 1080px。
     *
     * @param source 输入位图
     * @return 下采样后的位图
     */
    @NotNull
    public Bitmap downscale(@NotNull Bitmap source) {
        // Example: 1440x2560 has short side 1440 and scale 0.75, giving 1080x1920. Each side is
        // rounded and kept at least 1, and the source is not recycled here.
        Intrinsics.checkNotNullParameter(source, "source");
        // 計算最小邊。
        int shortSide = Math.min(source.getWidth(), source.getHeight());
        // 如果圖片尺寸已經小於等於限制，直接返回原始位圖。
        if (shortSide <= MAX_DIMENSION) {
            // A short side at or below the cap returns the same instance, not a copy.
            return source;
        }
        // 計算縮放比例。
        double scale = (double) MAX_DIMENSION / (double) shortSide;
        // 縮放位圖。
        Bitmap scaled = Bitmap.createScaledBitmap(
                source,
                RangesKt.coerceAtLeast(MathKt.roundToInt(source.getWidth() * scale), 1),
                RangesKt.coerceAtLeast(MathKt.roundToInt(source.getHeight() * scale), 1),
                true
        );
        Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
        return scaled;
    }

    // Rotates by 90 degrees when the bitmap is taller than it is wide.
    @NotNull
    public Bitmap rotateToLandscape(@NotNull Bitmap source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // A square bitmap counts as landscape and is returned unchanged.
        if (source.getWidth() >= source.getHeight()) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f);
        // Example: a 1080x1920 bitmap rotated 90 degrees becomes 1920x1080. No filtering is
        // applied, and the source stays with the caller.
        Bitmap portraitBitmap = Bitmap.createBitmap(
                source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                false
        );
        Intrinsics.checkNotNullExpressionValue(portraitBitmap, "createBitmap(...)");
        return portraitBitmap;
    }
}
