/*
 * Turns OpenCV Mats and boolean masks into Android Bitmaps for debug display through one stateless
 * INSTANCE. Each render method returns null for an empty or zero-sized input. Each works on a Mat
 * of its own, either a converted copy or a clone, so the caller's image is never drawn on, then
 * hands that Mat to matToBitmap and releases it in a finally block. maskToBitmap builds its Bitmap
 * straight from an int pixel array and does not use OpenCV.
 */
package app.recognition;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;

import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class DebugBitmapRenderer {
    @NotNull
    public static final DebugBitmapRenderer INSTANCE = new DebugBitmapRenderer();

    @Nullable
    public final Bitmap renderBinary(@NotNull Mat binary) {
        Intrinsics.checkNotNullParameter(binary, "binary");
        if (!binary.empty() && binary.cols() > 0 && binary.rows() > 0) {
            final Mat mat = new Mat();
            // The release in finally runs only after matToBitmap has copied the converted pixels
            // into the new Bitmap, so the returned Bitmap does not depend on mat.
            try {
                Imgproc.cvtColor(binary, mat, 9);
                return matToBitmap(mat);
            } finally {
                mat.release();
            }
        }
        return null;
    }

    @Nullable
    public final Bitmap renderRectOverlay(@NotNull Mat rgba, @NotNull List<? extends Rect> rawContourRects, @NotNull List<? extends Rect> acceptedRects) {
        Intrinsics.checkNotNullParameter(rgba, "rgba");
        Intrinsics.checkNotNullParameter(rawContourRects, "rawContourRects");
        Intrinsics.checkNotNullParameter(acceptedRects, "acceptedRects");
        if (!rgba.empty() && rgba.cols() > 0 && rgba.rows() > 0) {
            // Drawing happens on a clone, so the caller's rgba frame stays unmarked even when the
            // same frame is rendered again with other rects.
            final Mat mat = rgba.clone();
            try {
                // raw contours in thin red, accepted rects in thicker green
                for (Rect rect : rawContourRects) {
                    Imgproc.rectangle(mat, new Point(rect.x, rect.y), new Point(rect.x + rect.width, rect.y + rect.height), new Scalar(255.0, 0.0, 0.0, 255.0), 1);
                }
                for (Rect rect : acceptedRects) {
                    Imgproc.rectangle(mat, new Point(rect.x, rect.y), new Point(rect.x + rect.width, rect.y + rect.height), new Scalar(0.0, 255.0, 0.0, 255.0), 2);
                }
                return matToBitmap(mat);
            } finally {
                mat.release();
            }
        }
        return null;
    }

    @Nullable
    public final Bitmap renderLayoutOverlay(@NotNull Mat rgba, @NotNull List<? extends Rect> finalRects, @NotNull List<? extends Rect> bodyRects, @NotNull List<? extends Rect> rowRegions) {
        Intrinsics.checkNotNullParameter(rgba, "rgba");
        Intrinsics.checkNotNullParameter(finalRects, "finalRects");
        Intrinsics.checkNotNullParameter(bodyRects, "bodyRects");
        Intrinsics.checkNotNullParameter(rowRegions, "rowRegions");
        if (!rgba.empty() && rgba.cols() > 0 && rgba.rows() > 0) {
            final Mat mat = rgba.clone();
            try {
                // Later loops paint over earlier ones. Where boxes overlap, final rects (drawn
                // last) stay visible above row regions, which stay above body rects; all three use
                // thickness 2 via drawRect.
                for (Rect rect : bodyRects) {
                    drawRect(mat, rect, new Scalar(255.0, 180.0, 0.0, 255.0));
                }
                for (Rect rect : rowRegions) {
                    drawRect(mat, rect, new Scalar(255.0, 0.0, 255.0, 255.0));
                }
                for (Rect rect : finalRects) {
                    drawRect(mat, rect, new Scalar(0.0, 255.0, 255.0, 255.0));
                }
                return matToBitmap(mat);
            } finally {
                mat.release();
            }
        }
        return null;
    }

    public final Bitmap matToBitmap(Mat mat) {
        // Returns null instead of throwing when the Mat is empty or when Bitmap creation or
        // Utils.matToBitmap fails, so every render method shares the same null-on-failure
        // contract.
        if (!mat.empty() && mat.cols() > 0 && mat.rows() > 0) {
            try {
                final Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat, bitmap);
                return bitmap;
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    public final void drawRect(Mat mat, Rect rect, Scalar scalar) {
        final Point topLeft = new Point((double)rect.x, (double)rect.y);
        // The second corner is x+width, y+height, the same corner math that renderRectOverlay
        // writes inline.
        final Point bottomRight = new Point((double)(rect.x+rect.width), (double)(rect.y+rect.height));
        Imgproc.rectangle(mat, topLeft, bottomRight, scalar, 2);
    }

    @NotNull
    public final Bitmap maskToBitmap(@NotNull boolean[] mask, int width, int height) {
        Intrinsics.checkNotNullParameter(mask, "mask");
        // The pixel count comes from width and height, not from mask.length. getOrNull leaves any
        // missing index black and extra mask entries are ignored, so width 3, height 2 with a
        // 4-entry mask gives four pixels that follow the mask and two black ones.
        final int[] pixels = new int[width*height];
        for (int i = 0; i < pixels.length; i++) {
            // opaque white where the mask is set, opaque black elsewhere
            pixels[i] = Intrinsics.areEqual(ArraysKt.getOrNull(mask, i), Boolean.TRUE) ? -1 : -16777216;
        }
        final Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        return bitmap;
    }
}
