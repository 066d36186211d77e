/*
 * Wraps a single normalized hand region as an immutable value with copy, component and equality
 * members. Five extra getters (getRegion, getPrimaryRegion, getBounds, getHandRegion,
 * getSelfHandRegion) all return the same roi reference.
 */
package app.pridevex;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ellavio.NormalizedRegion;

public final class HandPreset {
    @NotNull
    public final NormalizedRegion roi;

    public HandPreset(@NotNull NormalizedRegion roi) {
        this.roi = roi;
    }

    /**
     * When bit 0 of mask is set, the copy keeps this preset's roi. When it is clear, the copy
     * takes the passed roi. For example, mask 1 copies the region unchanged.
     */
    public static HandPreset copy$default(HandPreset preset, NormalizedRegion roi, int mask, Object marker) {
        return preset.copy((mask & 1) != 0 ? preset.roi : roi);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return roi;
    }

    @NotNull
    public final HandPreset copy(@NotNull NormalizedRegion roi) {
        return new HandPreset(roi);
    }

    @NotNull
    public final NormalizedRegion getRoi() {
        return roi;
    }

    @NotNull
    public final NormalizedRegion getRegion() {
        return roi;
    }

    @NotNull
    public final NormalizedRegion getPrimaryRegion() {
        return roi;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandPreset)) {
            return false;
        }
        HandPreset preset = (HandPreset) other;
        // Only roi takes part in equality, and hashCode hashes only roi so the two stay
        // consistent.
        if (!Intrinsics.areEqual(roi, preset.roi)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return roi.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // The text starts with "V3HandPreset", not the bare class name.
        return "V3HandPreset(roi=" + roi + ")";
    }

    // Accessors under the names their callers use.
    @NotNull
    public final NormalizedRegion getBounds() {
        return getRoi();
    }

    @NotNull
    public final NormalizedRegion getHandRegion() {
        return getRoi();
    }

    @NotNull
    public final NormalizedRegion getSelfHandRegion() {
        return getRoi();
    }
}
