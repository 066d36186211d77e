/*
 * Holds the settings for one region of the template-anchor debug export, as immutable public
 * fields that are also exposed through getters. The main constructor rejects a null label or
 * region and stores all six values as given. The mask constructor works out the minimum match
 * count and then hands everything to the main constructor.
 */
package app.debug;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One region the template-anchor debug export cuts out of the frame: its label (hand, primary,
 * left, right, ellavio), the normalised region, the card aspect ratio expected in it, whether it
 * is an opponent region, and the match threshold and minimum match count that apply to it.
 */
public final class TemplateAnchorDebugRegion {
    @NotNull
    public final String label;
    @NotNull
    public final NormalizedRegion region;
    public final float aspectRatio;
    public final boolean opponent;
    public final float threshold;
    /**
     * The minimum match count is not range-checked, so zero or a negative count is stored as
     * given.
     */
    public final int minMatches;

    public TemplateAnchorDebugRegion(@NotNull String label, @NotNull NormalizedRegion region, float aspectRatio,
            boolean opponent, float threshold, int minMatches) {
        // Both null checks throw before any field is assigned, so no object ever exists with a
        // null label or region.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(region, "region");
        this.label = label;
        this.region = region;
        this.aspectRatio = aspectRatio;
        this.opponent = opponent;
        this.threshold = threshold;
        this.minMatches = minMatches;
    }

    /**
     * Bit 32 of the mask leaves the minimum match count at 1: a region without an anchor of its
     * own (opponents, ellaVio) needs a single match.
     */
    public TemplateAnchorDebugRegion(String label, NormalizedRegion region, float aspectRatio, boolean opponent,
            float threshold, int minMatches, int mask, DefaultConstructorMarker marker) {
        // Only bit 32 is tested, and the marker is ignored. For example, a mask of 32 with a
        // minMatches of 3 stores 1, while a mask of 0 or 1 keeps the 3.
        this(label, region, aspectRatio, opponent, threshold, (mask & 32) != 0 ? 1 : minMatches);
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final NormalizedRegion getRegion() {
        return this.region;
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final boolean getOpponent() {
        return this.opponent;
    }

    public final float getThreshold() {
        return this.threshold;
    }

    public final int getMinMatches() {
        return this.minMatches;
    }
}
