/*
 * Holds one mutable crop record. setStripRoi writes the region and the frame size in one call so
 * they stay paired, though the fields are also public.
 */
package capture.pipeline;

import app.ellavio.NormalizedRegion;

import org.jetbrains.annotations.Nullable;

/**
 * The hand-strip crop the round commit measured last, with the frame size it belongs to; null
 * once it was reset.
 */
public final class StripRoiOverlay {
    @Nullable
    public NormalizedRegion stripRoi;
    /**
     * Pixel size of the frame the region was measured on, which the normalized region is relative
     * to.
     */
    public int frameWidth;
    public int frameHeight;

    public final void setStripRoi(@Nullable NormalizedRegion region, int frameWidth, int frameHeight) {
        this.stripRoi = region;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }
}
