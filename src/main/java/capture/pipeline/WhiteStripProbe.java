/*
 * Measures the hand's white card strip inside a normalized region and turns it into debug output.
 * Every check starts with one measureStrip call on the shared measurer. isWhitePresent compares
 * the strip's width ratio with a threshold, and findAnchor maps the strip's span into frame pixels
 * using the region's pixel rect. The two image builders then draw that anchor on the frame or cut
 * it out.
 */
package capture.pipeline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.capture.recognition.HandWhiteStrip;
import app.capture.recognition.HandWhiteStripMeasurer;
import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * The hand's white card strip for the debug flows: whether a region shows one, and the anchor
 * pictures the hand debug dump saves (the frame with the anchor boxes drawn, and the anchor cut
 * out).
 */
public final class WhiteStripProbe {
    /** A strip narrower than this share of the region does not count as present. */
    public static final float DEFAULT_MIN_WIDTH_RATIO = 0.2F;
    /**
     * Stroke colors as Android ARGB ints: FOUND_COLOR marks the current anchor and STORED_COLOR
     * the stored one.
     */
    public static final int FOUND_COLOR = 0xFF00E676;
    public static final int STORED_COLOR = 0xFFFFC400;

    /**
     * Reused by isWhitePresent and findAnchor, so both measure the strip the same way.
     */
    @NotNull
    public final HandWhiteStripMeasurer measurer = new HandWhiteStripMeasurer();

    public final boolean isWhitePresent(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, float minWidthRatio) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        HandWhiteStrip strip = this.measurer.measureStrip(frameBitmap, region).getStrip();
        // No strip counts as absent. Otherwise the check is inclusive, so with the default 0.2 a
        // ratio of exactly 0.2 passes and 0.19 fails.
        return strip != null && strip.getWidthRatio() >= minWidthRatio;
    }

    /**
     * Bit 4 of mask means minWidthRatio was left out; it then is DEFAULT_MIN_WIDTH_RATIO.
     */
    public static boolean isWhitePresent$default(WhiteStripProbe probe, Bitmap frameBitmap, NormalizedRegion region,
            float minWidthRatio, int mask, Object marker) {
        // Other mask bits are ignored, and marker is not read.
        if ((mask & 4) != 0) {
            minWidthRatio = DEFAULT_MIN_WIDTH_RATIO;
        }
        return probe.isWhitePresent(frameBitmap, region, minWidthRatio);
    }

    /**
     * A copy of the frame with the hand region outlined, the anchor found now in green and the
     * stored anchor, when there is one, in amber. The caller recycles it.
     */
    @NotNull
    public final Bitmap buildAnchorOverlay(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region,
            @NotNull HandAnchor anchor, @Nullable HandAnchor storedAnchor) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        // Drawing goes onto a mutable ARGB_8888 copy, so the source frame is left as it was.
        Bitmap overlay = frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0F);
        paint.setColor(0xFFFFFFFF);
        // The region is normalized, so its edges are scaled by the frame size: left 0.1 on a frame
        // 1000 pixels wide draws at x=100.
        canvas.drawRect(region.getLeft() * frameBitmap.getWidth(), region.getTop() * frameBitmap.getHeight(),
                region.getRight() * frameBitmap.getWidth(), region.getBottom() * frameBitmap.getHeight(), paint);
        // The stored anchor is drawn first and the current anchor last, so the green box is on top
        // where they overlap.
        if (storedAnchor != null) {
            paint.setColor(STORED_COLOR);
            // Anchor edges are already in frame pixels and are drawn without scaling.
            canvas.drawRect(storedAnchor.getLeft(), storedAnchor.getTop(), storedAnchor.getRight(), storedAnchor.getBottom(), paint);
        }
        paint.setColor(FOUND_COLOR);
        canvas.drawRect(anchor.getLeft(), anchor.getTop(), anchor.getRight(), anchor.getBottom(), paint);
        return overlay;
    }

    /**
     * The anchor's pixels cut out of the frame, clamped to it; null when nothing is left.
     */
    @Nullable
    public final Bitmap buildAnchorCrop(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull HandAnchor anchor) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        // Left and top are clamped to the frame, then right and bottom to at least left and top:
        // an anchor from 900 to 1200 on a width of 1000 gives left 900 and right 1000.
        int left = RangesKt.coerceIn(anchor.getLeft(), 0, frameBitmap.getWidth());
        int top = RangesKt.coerceIn(anchor.getTop(), 0, frameBitmap.getHeight());
        int right = RangesKt.coerceIn(anchor.getRight(), left, frameBitmap.getWidth());
        int bottom = RangesKt.coerceIn(anchor.getBottom(), top, frameBitmap.getHeight());
        // An anchor lying outside the frame collapses to zero width or height: left 1100 on a
        // frame 1000 wide clamps both left and right to 1000, and null is returned.
        if (right <= left || bottom <= top) {
            return null;
        }
        // Width and height here are at least 1, and the window lies inside the frame.
        return Bitmap.createBitmap(frameBitmap, left, top, right - left, bottom - top);
    }

    /**
     * The strip measured in the region, as an anchor in frame pixels; null when the region has no
     * pixel rect on this frame or shows no strip.
     */
    @Nullable
    public final HandAnchor findAnchor(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull Rect regionRect,
            @NotNull String source) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(regionRect, "regionRect");
        Intrinsics.checkNotNullParameter(source, "source");
        HandWhiteStrip strip = this.measurer.measureStrip(frameBitmap, region).getStrip();
        // A missing strip yields null whatever its width would be, since findAnchor applies no
        // width threshold.
        if (strip == null) {
            return null;
        }
        // The strip's left and right are offsets within the region's pixel rect, and the anchor
        // spans the rect's full height: rect x=200, y=800, height 150 with a strip from 30 to 480
        // gives an anchor from (230, 800) to (680, 950).
        return new HandAnchor(regionRect.x + strip.getLeft(), regionRect.y, regionRect.x + strip.getRight(),
                regionRect.y + regionRect.height, strip.getWidthRatio(), source);
    }
}
