/*
 * Produces scene regions for a frame bitmap. A recognizer adapter supplies raw regions, and the
 * hand rectangle is widened into a seed. When the runtime config enables dynamic ROI, a locator
 * refines that seed and a tracker smooths the result against it. The last result is cached under
 * the bitmap's identity hash, so repeat calls with the same Bitmap object skip all work. The
 * stages append tags to the source text that record which path produced the regions.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ellavio.RegionDetector;

import kotlin.math.MathKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameDetector implements RegionProvider {

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    /**
     * The three padding ratios scale the hand box in expandHandRect. The sides scale by width and
     * the top and bottom by height, with pixel floors of 8, 6 and 32.
     */
    public static final double SIDE_MARGIN_RATIO = 0.08;
    public static final double SCALE_MARGIN_TOP = 0.12;
    public static final double BOTTOM_MARGIN_RATIO = 2.8;

    public static final double MIN_BOTTOM_FRACTION = 0.95;

    @NotNull
    public final DynamicRoiLocator dynamicRoiLocator;
    @NotNull
    public final RegionTracker regionStabilizer;
    @NotNull
    public final ConfigRegionProvider recognizerAdapter;
    public volatile int lastFrameHash;
    @Nullable
    public volatile V2SceneRegions lastResult;

    public FrameDetector(@NotNull RegionDetector recognizer, @NotNull DynamicRoiLocator dynamicRoiLocator, @NotNull RegionTracker regionStabilizer) {
        Intrinsics.checkNotNullParameter(recognizer, "recognizer");
        Intrinsics.checkNotNullParameter(dynamicRoiLocator, "dynamicRoiLocator");
        Intrinsics.checkNotNullParameter(regionStabilizer, "regionStabilizer");
        this.dynamicRoiLocator = dynamicRoiLocator;
        this.regionStabilizer = regionStabilizer;
        this.recognizerAdapter = new ConfigRegionProvider(recognizer);
        this.lastFrameHash = Integer.MIN_VALUE;
    }

    public FrameDetector(RegionDetector regionDetector, DynamicRoiLocator dynamicRoiLocator, RegionTracker regionTracker, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps in a default locator and bit 4 a new tracker; the recognizer is
        // always supplied by the caller.
        this(regionDetector, (i & 2) != 0 ? new DynamicRoiLocator(null, 1, null) : dynamicRoiLocator, (i & 4) != 0 ? new RegionTracker() : regionTracker);
    }

    @Override
    @NotNull
    public V2SceneRegions regionsFor(@NotNull Bitmap frameBitmap) {
        V2SceneRegions v2SceneRegions2;
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        // Keyed on object identity, not pixel content: reusing the same Bitmap object with new
        // pixels returns the cached regions.
        int hash = System.identityHashCode(frameBitmap);
        V2SceneRegions cached = this.lastResult;
        if (cached != null && hash == this.lastFrameHash) {
            return cached;
        }
        V2SceneRegions raw = this.recognizerAdapter.regionsFor(frameBitmap);
        V2SceneRegions seededRegions = expandSeedRegion(raw, frameBitmap.getWidth(), frameBitmap.getHeight());
        // With dynamic ROI off, the result is the raw recognizer regions, not the expanded seed,
        // and mask 119 replaces only the source text.
        if (!OpponentV2RuntimeConfig.INSTANCE.isDynamicRoi()) {
            v2SceneRegions2 = V2SceneRegions.copy$default(raw, null, null, null, raw.getSourceText() + "|dynamic_disabled", 0.0d, 0.0d, 0.0d, 119, null);
        } else {
            Bitmap bitmap = frameBitmap;
            V2SceneRegions raw2 = this.dynamicRoiLocator.locate(bitmap, seededRegions);
            v2SceneRegions2 = V2SceneRegions.copy$default(this.regionStabilizer.smooth(raw2, seededRegions), null, null, null, raw2.getSourceText() + "|stabilized", 0.0d, 0.0d, 0.0d, 119, null);
        }
        V2SceneRegions result = v2SceneRegions2;
        // The cache is written only after a full computation, so an exception leaves the previous
        // entry intact.
        this.lastFrameHash = hash;
        this.lastResult = result;
        return result;
    }

    public final V2SceneRegions expandSeedRegion(V2SceneRegions raw, int frameWidth, int frameHeight) {
        // Mask 118 replaces the hand rectangle and the source text and keeps the other fields of
        // raw.
        return V2SceneRegions.copy$default(raw, expandHandRect(raw.getHandRect(), frameWidth, frameHeight), null, null, raw.getSourceText() + "|seed_hand_expand", 0.0d, 0.0d, 0.0d, 118, null);
    }

    /**
     * Example: a hand at (100,200,300,300) in a 1000x1000 frame gives pads of 16, 12 and 280. That
     * yields left 84, right 316, top 188 and bottom max(580, 950) = 950, so the result is
     * (84,188,316,950). A null rect returns null, and a non-positive frame size returns the rect
     * unchanged.
     */
    public final Rect expandHandRect(Rect rect, int frameWidth, int frameHeight) {
        Rect rect2;
        Rect rect3;
        if (rect == null) {
            rect3 = null;
        } else if (frameWidth <= 0 || frameHeight <= 0) {
            rect3 = rect;
        } else {
            int left = MathKt.roundToInt(rect.width() * SIDE_MARGIN_RATIO);
            int horizontal = Math.max(left, 8);
            int top = Math.max(MathKt.roundToInt(rect.height() * SCALE_MARGIN_TOP), 6);
            int bottom = Math.max(MathKt.roundToInt(rect.height() * BOTTOM_MARGIN_RATIO), 32);
            int l = Math.max(rect.left - horizontal, 0);
            int r = Math.min(rect.right + horizontal, frameWidth);
            int t = Math.max(rect.top - top, 0);
            int b = Math.min(Math.max(rect.bottom + bottom, MathKt.roundToInt(frameHeight * MIN_BOTTOM_FRACTION)), frameHeight);
            // Falls back to the input rect when clamping collapses the box, for example a hand
            // lying far enough right of the frame edge that l reaches frameWidth.
            if (r > l && b > t) {
                rect2 = new Rect(l, t, r, b);
            } else {
                rect2 = rect;
            }
            rect3 = rect2;
        }
        return rect3;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
