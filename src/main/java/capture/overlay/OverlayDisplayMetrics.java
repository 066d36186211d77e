/*
 * An immutable width and height pair with value equality, orientation checks and copy helpers.
 * Equal sizes compare and hash alike, so an instance can serve as a map key. getDisplayWidth and
 * getDisplayHeight return the same fields as getWidth and getHeight.
 */
package capture.overlay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OverlayDisplayMetrics {
    public final int width;
    public final int height;

    public OverlayDisplayMetrics(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Bit 1 of n keeps the source width and bit 2 keeps the source height in place of the passed
     * values, so n = 3 returns a copy equal to the source. The source must be non-null, because
     * the final copy always reads it.
     */
    public static OverlayDisplayMetrics copyWithDefaults(final OverlayDisplayMetrics selectionDisplayMetrics, int width, int height, final int n, final Object o) {
        if ((n & 0x1) != 0x0) {
            width = selectionDisplayMetrics.width;
        }
        if ((n & 0x2) != 0x0) {
            height = selectionDisplayMetrics.height;
        }

        return selectionDisplayMetrics.copy(width, height);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @NotNull
    public final OverlayDisplayMetrics copy(final int width, final int height) {
        return new OverlayDisplayMetrics(width, height);
    }

    public final int getDisplayHeight() {
        return height;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverlayDisplayMetrics)) {
            return false;
        }

        final OverlayDisplayMetrics selectionDisplayMetrics = (OverlayDisplayMetrics) o;
        if (width != selectionDisplayMetrics.width) {
            return false;
        }
        return height == selectionDisplayMetrics.height;
    }

    /**
     * Strictly taller than wide: 1080 by 1920 counts as portrait, but 1000 by 1000 does not.
     */
    public final boolean isPortrait() {
        return height > width;
    }

    public final int getDisplayWidth() {
        return width;
    }

    // The opposite of isPortrait, so a square size counts as landscape.
    public final boolean isLandscape() {
        return !isPortrait();
    }

    @Override
    public int hashCode() {
        // Folds width, then height, with the multiplier 31 to match equals; for example, 2 by 3
        // hashes to 2*31+3 = 65.
        return Integer.hashCode(width) * 31 + Integer.hashCode(height);
    }

    @Override
    @NotNull
    public String toString() {
        return "OverlayDisplayMetrics(width=" + width + ", height=" + height + ")";
    }
}
