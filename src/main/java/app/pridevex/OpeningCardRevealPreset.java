/*
 * Bundles a required region with a minimum white ratio and two millisecond durations in an
 * immutable value object. The full constructor and copy reject a null region but accept any
 * numbers, and the defaulting constructor supplies 0.35, 1000 ms and 5000 ms for the three
 * numbers. Extra getters in the middle and at the end return the same fields under shorter names.
 */
package app.pridevex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ellavio.NormalizedRegion;

public final class OpeningCardRevealPreset {
    public final long clearDebounceMs;
    public final long maxWindowMs;
    public final double minWhiteRatio;

    @NotNull
    public final NormalizedRegion roi;

    public static OpeningCardRevealPreset copy$default(OpeningCardRevealPreset openingCardRevealPreset, NormalizedRegion normalizedRegion, double d, long j, long j2, int i, Object obj) {
        // Each set bit keeps the current value: bit 1 the region, bit 2 the ratio, bit 4 the
        // debounce and bit 8 the window. For example, mask 14 copies everything from this preset
        // except the region, which comes from the argument.
        return openingCardRevealPreset.copy((i & 1) != 0 ? openingCardRevealPreset.roi : normalizedRegion, (i & 2) != 0 ? openingCardRevealPreset.minWhiteRatio : d, (i & 4) != 0 ? openingCardRevealPreset.clearDebounceMs : j, (i & 8) != 0 ? openingCardRevealPreset.maxWindowMs : j2);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return this.roi;
    }

    public final double component2() {
        return this.minWhiteRatio;
    }

    public final long component3() {
        return this.clearDebounceMs;
    }

    public final long component4() {
        return this.maxWindowMs;
    }

    @NotNull
    public final OpeningCardRevealPreset copy(@NotNull NormalizedRegion roi, double minWhiteRatio, long clearDebounceMs, long maxWindowMs) {
        Intrinsics.checkNotNullParameter(roi, "roi");
        return new OpeningCardRevealPreset(roi, minWhiteRatio, clearDebounceMs, maxWindowMs);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpeningCardRevealPreset)) {
            return false;
        }
        OpeningCardRevealPreset openingCardRevealPreset = (OpeningCardRevealPreset) obj;
        // Double.compare means a NaN ratio matches NaN and 0.0 does not match -0.0; the two
        // durations compare with plain ==.
        return Intrinsics.areEqual(this.roi, openingCardRevealPreset.roi) && Double.compare(this.minWhiteRatio, openingCardRevealPreset.minWhiteRatio) == 0 && this.clearDebounceMs == openingCardRevealPreset.clearDebounceMs && this.maxWindowMs == openingCardRevealPreset.maxWindowMs;
    }

    public final long getDebounceMs() {
        return this.clearDebounceMs;
    }

    public final long getMaxWindow() {
        return this.maxWindowMs;
    }

    @Override
    public int hashCode() {
        // Hashes region, ratio, debounce and window in that order, multiplying by 31 at each step
        // and wrapping on int overflow.
        return (((((this.roi.hashCode() * 31) + Double.hashCode(this.minWhiteRatio)) * 31) + Long.hashCode(this.clearDebounceMs)) * 31) + Long.hashCode(this.maxWindowMs);
    }

    public final double getWhiteRatio() {
        return this.minWhiteRatio;
    }

    @NotNull
    public final NormalizedRegion getRoiRegion() {
        return this.roi;
    }

    @Override
    @NotNull
    public String toString() {
        return "V3OpeningCardRevealPreset(roi=" + this.roi + ", minWhiteRatio=" + this.minWhiteRatio + ", clearDebounceMs=" + this.clearDebounceMs + ", maxWindowMs=" + this.maxWindowMs + ")";
    }

    public OpeningCardRevealPreset(@NotNull NormalizedRegion roi, double d, long j, long j2) {
        Intrinsics.checkNotNullParameter(roi, "roi");
        this.roi = roi;
        this.minWhiteRatio = d;
        this.clearDebounceMs = j;
        this.maxWindowMs = j2;
    }

    public OpeningCardRevealPreset(NormalizedRegion normalizedRegion, double d, long j, long j2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is ignored, so the region always comes from the argument and the full
        // constructor's null check still applies. Bits 2, 4 and 8 pick 0.35, 1000 and 5000; for
        // example, mask 14 gives ratio 0.35, debounce 1000 ms and window 5000 ms, whatever numbers
        // are passed.
        this(normalizedRegion, (i & 2) != 0 ? 0.35d : d, (i & 4) != 0 ? 1000L : j, (i & 8) != 0 ? 5000L : j2);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final NormalizedRegion getBounds() {
        return getRoiRegion();
    }
}
