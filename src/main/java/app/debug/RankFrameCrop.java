/*
 * Pairs a cropped bitmap with its source rectangle. cropRankFrame builds both from the same
 * clamped rectangle, so the bitmap's size always equals rect's width and height.
 */
package app.debug;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Rect;

/**
 * A rank frame cut out of a captured frame: the cropped bitmap and the rectangle it was cut from,
 * after clamping to the frame.
 */
public final class RankFrameCrop {
    @NotNull
    public final Bitmap bitmap;
    @NotNull
    public final Rect rect;

    public RankFrameCrop(@NotNull Bitmap bitmap, @NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.bitmap = bitmap;
        this.rect = rect;
    }
}
