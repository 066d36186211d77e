/*
 * Turns stored region settings into pixel rectangles sized to a given frame. regionsFor asks the
 * RegionDetector for its settings on every call and scales each of the three normalized regions
 * through toRect. It wraps the results in a V2SceneRegions tagged "static_config". Only the
 * frame's width and height are used; no pixels are read.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import app.ellavio.HandRegions;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;

import org.jetbrains.annotations.NotNull;

public final class ConfigRegionProvider implements RegionProvider {
    @NotNull
    public final RegionDetector recognizer;

    public ConfigRegionProvider(@NotNull RegionDetector recognizer) {
        Intrinsics.checkNotNullParameter(recognizer, "recognizer");
        this.recognizer = recognizer;
    }

    @Override
    @NotNull
    public V2SceneRegions regionsFor(@NotNull Bitmap frameBitmap) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        HandRegions regions;
        // Read on each call; nothing here keeps the result between frames.
        regions = recognizer.loadSettings();
        // The mask 112 sets bits 16, 32 and 64, which flag the three 0.0 arguments in the
        // default-argument convention used across these files.
        return new V2SceneRegions(

                toRect(
                        frameBitmap.getWidth(),
                        frameBitmap.getHeight(),
                        regions.component1()),
                toRect(frameBitmap.getWidth(),
                        frameBitmap.getHeight(),
                        regions.component2()),
                toRect(frameBitmap.getWidth(),
                        frameBitmap.getHeight(),
                        regions.component3()),
                "static_config",
                0.0,
                0.0,
                0.0,
                112,
                (DefaultConstructorMarker) null
        );
    }

    // Converts a normalized region to pixel bounds; null when the frame or the result is degenerate.
    public final Rect toRect(int width, int height, NormalizedRegion region) {
        // Frames one pixel or less in either direction yield null before any scaling.
        if (width <= 1 || height <= 1) {
            return null;
        }
        // Each edge is scaled and rounded, then clamped so left and top stay inside the frame and
        // right and bottom land at least one pixel past them. For example, width 100 with edges
        // 1.2 and 1.5 gives left 99 and right 100, a one-pixel strip.
        int left = RangesKt.coerceIn(MathKt.roundToInt((float) width * region.getLeftEdge()), 0, width - 1);
        int right = RangesKt.coerceIn(MathKt.roundToInt((float) width * region.getRightEdge()), left + 1, width);
        int top = RangesKt.coerceIn(MathKt.roundToInt((float) height * region.getTopEdge()), 0, height - 1);
        int bottom = RangesKt.coerceIn(MathKt.roundToInt((float) height * region.getBottomEdge()), top + 1, height);
        return right > left && bottom > top ? new Rect(left, top, right, bottom) : null;
    }
}
