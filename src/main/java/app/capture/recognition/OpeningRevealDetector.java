/*
 * The class holds two groups of code that share one pixel test. The stateless part (sample,
 * whiteRatio, classify and the ROI helpers) reads a coarse grid of each region. The reveal state
 * machine in update keeps its state between frames in four public fields. One instance must
 * therefore follow one reveal region across frames in time order, using shift for paused time and
 * reset to start over.
 */
package app.capture.recognition;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import app.ellavio.ActivityState;
import app.ellavio.NormalizedRegion;
import app.pridevex.OpeningCardRevealPreset;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cheap white-pixel sensing on normalised regions. The runners use it as an activity gate (a
 * played card is a white face on the table, so a region with almost no white is confidently
 * empty) and to tell a lit double-row detection ROI; the ROI overlay shows the measured ratio of
 * the opening reveal region. update follows the opening card reveal itself: it turns active when
 * the reveal region's white ratio reaches the preset's minWhiteRatio and ends after the region
 * stays below it for clearDebounceMs, or after maxWindowMs in all.
 */
public final class OpeningRevealDetector {
    /** Samples per region side at most; larger regions are read on a coarser grid. */
    public static final int MAX_SAMPLES_PER_SIDE = 64;
    /** Below this share of white samples a region counts as confidently empty. */
    public static final float EMPTY_MAX_WHITE_RATIO = 0.02f;
    /**
     * A pixel is white when every channel is at least 200 and the channels differ by at most 40.
     * For example (230, 225, 210) passes, while (255, 255, 180) fails on both tests.
     */
    public static final int WHITE_MIN_CHANNEL = 200;
    public static final int WHITE_MAX_SPREAD = 40;

    /**
     * Set only by update and reset. While it is false, startedAtMs and lastLitAtMs are 0.
     */
    public boolean active;
    public long startedAtMs;
    public long lastLitAtMs;
    // After a reveal ends by its time window, a new one starts only once the region has cleared.
    public boolean waitingForClear;

    public static boolean isWhite(int pixel) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int min = Math.min(r, Math.min(g, b));
        return min >= WHITE_MIN_CHANNEL && Math.max(r, Math.max(g, b)) - min <= WHITE_MAX_SPREAD;
    }

    /**
     * White and total sample counts of the region, as {white, total}. An empty or inverted
     * region, once clamped to the frame, gives {0, 0}.
     */
    @NotNull
    public final int[] sample(@NotNull Bitmap bitmap, @NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The same floor and ceil clamping as in the strip measurer, so both read the same pixels
        // for one region.
        int left = Math.max(0, (int) (region.getLeftEdge() * width));
        int top = Math.max(0, (int) (region.getTopEdge() * height));
        int right = Math.min(width, (int) Math.ceil(region.getRightEdge() * width));
        int bottom = Math.min(height, (int) Math.ceil(region.getBottomEdge() * height));
        if (right <= left || bottom <= top) {
            return new int[]{0, 0};
        }
        int w = right - left;
        int h = bottom - top;
        // The steps come from integer division. For example, a region 300 wide gets stepX 4 and
        // samples columns 0, 4, ..., 296, which is 75 columns, while a width under 128 is read on
        // every column.
        int stepX = Math.max(1, w / MAX_SAMPLES_PER_SIDE);
        int stepY = Math.max(1, h / MAX_SAMPLES_PER_SIDE);
        int[] row = new int[w];
        int white = 0;
        int total = 0;
        for (int y = top; y < bottom; y += stepY) {
            // Reads one row at a time, so only w ints are held whatever the region's height.
            bitmap.getPixels(row, 0, w, left, y, w, 1);
            for (int x = 0; x < w; x += stepX) {
                total++;
                if (isWhite(row[x])) {
                    white++;
                }
            }
        }
        return new int[]{white, total};
    }

    /** Share of white samples in the region, 0 for an empty region. */
    public final float whiteRatio(@NotNull Bitmap bitmap, @NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        int[] counts = sample(bitmap, region);
        if (counts[1] <= 0) {
            return 0.0f;
        }
        return counts[0] / (float) counts[1];
    }

    /** The score the ROI overlay shows for the opening reveal region: its white ratio. */
    public final float measureRegion(@NotNull Bitmap bitmap, @NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        return whiteRatio(bitmap, region);
    }

    @NotNull
    public final EllaVioCheapActivitySample classifyRoi(@NotNull Bitmap bitmap, @NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        int[] counts = sample(bitmap, region);
        return new EllaVioCheapActivitySample(classify(counts[0], counts[1]), counts[0], counts[1]);
    }

    /** One reading over all regions together; white anywhere keeps the side active. */
    @NotNull
    public final EllaVioCheapActivitySample classifyRois(@NotNull Bitmap bitmap, @NotNull List<NormalizedRegion> regions) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(regions, "regions");
        int white = 0;
        int total = 0;
        for (NormalizedRegion region : regions) {
            int[] counts = sample(bitmap, region);
            white += counts[0];
            total += counts[1];
        }
        return new EllaVioCheapActivitySample(classify(white, total), white, total);
    }

    // With no samples nothing is known, so the region stays active or uncertain.
    public final ActivityState classify(int white, int total) {
        // Example: 1 white sample in 64 (0.016) is confidently empty, while 2 in 64 (0.031) is
        // not.
        if (total > 0 && white / (float) total < EMPTY_MAX_WHITE_RATIO) {
            return ActivityState.CONFIDENT_EMPTY;
        }
        return ActivityState.ACTIVE_OR_UNCERTAIN;
    }

    /**
     * One frame of the opening reveal. Without a preset an active reveal ends with reason
     * "preset_missing". entered and exited mark the frame where the state changed.
     */
    @NotNull
    public final OpeningRevealUpdate update(@NotNull Bitmap bitmap, @Nullable OpeningCardRevealPreset preset, long nowMs) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (preset == null) {
            // Only an active reveal produces an exit event. Otherwise nothing is reported, and
            // waitingForClear is left as it is.
            if (this.active) {
                reset();
                return new OpeningRevealUpdate(false, false, true, "preset_missing");
            }
            return new OpeningRevealUpdate(false, false, false, null);
        }
        float ratio = whiteRatio(bitmap, preset.getRoiRegion());
        // A ratio exactly equal to the preset's value counts as lit.
        boolean lit = ratio >= preset.getWhiteRatio();
        if (!this.active) {
            if (!lit) {
                // A dark frame ends the wait, so the next lit frame can start a new reveal.
                this.waitingForClear = false;
                return new OpeningRevealUpdate(false, false, false, null);
            }
            if (this.waitingForClear) {
                return new OpeningRevealUpdate(false, false, false, "waiting_clear");
            }
            this.active = true;
            // Both stamps start at the entering frame, so the window and the debounce are both
            // measured from it.
            this.startedAtMs = nowMs;
            this.lastLitAtMs = nowMs;
            Log.i("CardWatchCapture", "OpeningReveal entered whiteRatio=" + ratio);
            return new OpeningRevealUpdate(true, true, false, "white_ratio");
        }
        if (lit) {
            this.lastLitAtMs = nowMs;
        }
        String reason = null;
        // The window is tested first, so when both limits are reached the reason is max_window.
        // Example: started at 1000 with a maxWindow of 3000, the reveal ends at 4000 even if still
        // lit.
        if (nowMs - this.startedAtMs >= preset.getMaxWindow()) {
            reason = "max_window";
        } else if (!lit && nowMs - this.lastLitAtMs >= preset.getDebounceMs()) {
            reason = "cleared";
        }
        if (reason == null) {
            return new OpeningRevealUpdate(true, false, false, null);
        }
        reset();
        // reset cleared the flag, so it is set afterwards. It can only be true after a max_window
        // exit, since "cleared" requires an unlit frame.
        this.waitingForClear = lit;
        Log.i("CardWatchCapture", "OpeningReveal exited reason=" + reason);
        return new OpeningRevealUpdate(false, false, true, reason);
    }

    /**
     * Moves the running reveal's timestamps forward by a gap (time spent paused), so the window
     * and the debounce skip it. Zero or negative gaps and unset stamps are left alone.
     */
    public final void shift(long durationMs) {
        if (durationMs <= 0) {
            return;
        }
        // 0 stands for an unset stamp and is not moved. Example: a reveal started at 1000 and
        // paused for 5000 now counts from 6000.
        if (this.startedAtMs > 0) {
            this.startedAtMs += durationMs;
        }
        if (this.lastLitAtMs > 0) {
            this.lastLitAtMs += durationMs;
        }
    }

    /**
     * Also clears waitingForClear, so the next lit frame after a reset starts a reveal.
     */
    public final void reset() {
        this.active = false;
        this.startedAtMs = 0L;
        this.lastLitAtMs = 0L;
        this.waitingForClear = false;
    }
}
