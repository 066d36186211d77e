/*
 * Holds fixed regions measured on the reference layout. Each x coordinate is divided by
 * REFERENCE_WIDTH and each y coordinate by REFERENCE_HEIGHT, and defaultRegions bundles the three
 * regions in hand, left, right order.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;

/**
 * Normalized screen regions, given in pixels of a 3200x1440 reference layout.
 */
public final class RegionPresets {
    @NotNull
    public static final RegionPresets INSTANCE = new RegionPresets();

    public static final float REFERENCE_WIDTH = 3200.0F;

    public static final float REFERENCE_HEIGHT = 1440.0F;

    /**
     * Example: 245 / 3200 ≈ 0.077 and 2800 / 3200 = 0.875 across, and 900 / 1440 = 0.625 to 1050 /
     * 1440 ≈ 0.729 down.
     */
    @NotNull
    public static final NormalizedRegion HAND_REGION = new NormalizedRegion(245.0F / REFERENCE_WIDTH, 900.0F / REFERENCE_HEIGHT, 2800.0F / REFERENCE_WIDTH, 1050.0F / REFERENCE_HEIGHT);

    /**
     * Right and left regions meet at x = 1600, half the reference width, and share the vertical
     * band from 275 to 600.
     */
    @NotNull
    public static final NormalizedRegion RIGHT_REGION = new NormalizedRegion(1600.0F / REFERENCE_WIDTH, 275.0F / REFERENCE_HEIGHT, 2406.0F / REFERENCE_WIDTH, 600.0F / REFERENCE_HEIGHT);

    @NotNull
    public static final NormalizedRegion LEFT_REGION = new NormalizedRegion(798.0F / REFERENCE_WIDTH, 275.0F / REFERENCE_HEIGHT, 1600.0F / REFERENCE_WIDTH, 600.0F / REFERENCE_HEIGHT);

    @NotNull
    public final NormalizedRegion getHandRegion() {
        return HAND_REGION;
    }

    @NotNull
    public final NormalizedRegion getRightRegion() {
        return RIGHT_REGION;
    }

    @NotNull
    public final NormalizedRegion getLeftRegion() {
        return LEFT_REGION;
    }

    @NotNull
    public final HandRegions defaultRegions() {
        return new HandRegions(HAND_REGION, LEFT_REGION, RIGHT_REGION);
    }
}
