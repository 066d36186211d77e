/*
 * Pairs a NormalizedRegion with a source string that records where that region came from, for hand
 * debug output. Both fields are required and immutable. equals, hashCode and toString use region
 * first, then source. copy builds a new instance through the same null checks as the constructor.
 */
package app.debug;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandDebugRegionResolution {
    @NotNull
    public final NormalizedRegion region;
    @NotNull
    public final String source;

    public HandDebugRegionResolution(@NotNull NormalizedRegion region, @NotNull String source) {
        // A null region or source fails here with an exception naming the parameter, before either
        // field is set.
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(source, "source");
        this.region = region;
        this.source = source;
    }

    // Each set bit in mask keeps the existing value instead of the given argument.
    public static HandDebugRegionResolution copy$default(HandDebugRegionResolution handDebugRegionResolution, NormalizedRegion region, String source, int mask, Object marker) {
        // Example: mask 2 keeps source and takes the new region. Mask 3 returns an instance equal
        // to this one.
        return handDebugRegionResolution.copy((mask & 1) != 0 ? handDebugRegionResolution.region : region, (mask & 2) != 0 ? handDebugRegionResolution.source : source);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return this.region;
    }

    @NotNull
    public final String component2() {
        return this.source;
    }

    @NotNull
    public final NormalizedRegion getRegion() {
        return this.region;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    @NotNull
    public final HandDebugRegionResolution copy(@NotNull NormalizedRegion region, @NotNull String source) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(source, "source");
        // Returns a new instance, leaving this one unchanged.
        return new HandDebugRegionResolution(region, source);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandDebugRegionResolution)) {
            return false;
        }
        HandDebugRegionResolution handDebugRegionResolution = (HandDebugRegionResolution)other;
        if (!Intrinsics.areEqual(this.region, handDebugRegionResolution.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, handDebugRegionResolution.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the region hash and then the source hash with multiplier 31, matching the two
        // fields equals compares.
        int result = this.region.hashCode();
        result = result * 31 + this.source.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "HandDebugRegionResolution(region=" + this.region + ", source=" + this.source + ")";
    }
}
