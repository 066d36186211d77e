/*
 * Holds one normalized region as an immutable value, with Kotlin data-class style copy, component
 * and equality members. Several getters return that same region under different names.
 */
package app.pridevex;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ellavio.NormalizedRegion;

public final class EllaVioPreset {
    @NotNull
    public final NormalizedRegion roi;

    public EllaVioPreset(@NotNull NormalizedRegion roi) {
        this.roi = roi;
    }

    /**
     * Bit 0 of mask decides the region: when it is set, the preset's own roi is kept and the roi
     * argument is ignored. For example, mask 1 yields a new preset equal to the original, and mask
     * 0 takes the argument.
     */
    public static EllaVioPreset copy$default(EllaVioPreset preset, NormalizedRegion roi, int mask, Object marker) {
        return preset.copy((mask & 1) != 0 ? preset.roi : roi);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return roi;
    }

    @NotNull
    public final EllaVioPreset copy(@NotNull NormalizedRegion roi) {
        return new EllaVioPreset(roi);
    }

    @NotNull
    public final NormalizedRegion getRoi() {
        return roi;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EllaVioPreset)) {
            return false;
        }
        EllaVioPreset preset = (EllaVioPreset) other;
        // Equality rests only on the region, so presets with equal regions are interchangeable as
        // map or set keys.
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
        // The text is prefixed "V3EllaVioPreset", not the class name.
        return "V3EllaVioPreset(roi=" + roi + ")";
    }

    // Accessors under the names their callers use.
    @NotNull
    public final NormalizedRegion getBounds() {
        // getBounds and getRegion both hand back the same reference as getRoi.
        return getRoi();
    }

    @NotNull
    public final NormalizedRegion getRegion() {
        return getRoi();
    }
}
