/*
 * Immutable configuration bundle of a reference resolution, a list of aspect buckets, the adaptive
 * anchors and the hand/opponent adjustment limits, all required to be non-null. It is a plain
 * holder: fields are checked only for null, and copy or copy$default produce variants with some
 * fields replaced. Equality and hashing cover all four fields, including the list through its own
 * equals, so two presets built separately with equal content are equal. getHandSpec returns the
 * same object as getAdaptiveAnchors.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RoiPreset {
    @NotNull
    public final AdaptiveAnchors adaptiveAnchors;
    @NotNull
    public final List<AdaptiveAspectBucket> aspectBuckets;
    @NotNull
    public final StripCandidate referenceResolution;
    @NotNull
    public final RoiAdjustmentLimits roiAdjustmentLimits;

    /**
     * The list is kept by reference; if the caller later changes it, this preset's contents, hash
     * and equality change with it.
     */
    public RoiPreset(@NotNull StripCandidate referenceResolution, @NotNull List<AdaptiveAspectBucket> aspectBuckets, @NotNull AdaptiveAnchors adaptiveAnchors, @NotNull RoiAdjustmentLimits roiAdjustmentLimits) {
        Intrinsics.checkNotNullParameter(referenceResolution, "referenceResolution");
        Intrinsics.checkNotNullParameter(aspectBuckets, "aspectBuckets");
        Intrinsics.checkNotNullParameter(adaptiveAnchors, "adaptiveAnchors");
        Intrinsics.checkNotNullParameter(roiAdjustmentLimits, "roiAdjustmentLimits");
        this.referenceResolution = referenceResolution;
        this.aspectBuckets = aspectBuckets;
        this.adaptiveAnchors = adaptiveAnchors;
        this.roiAdjustmentLimits = roiAdjustmentLimits;
    }

    // Each set bit keeps the matching current value instead of the argument.
    public static RoiPreset copy$default(RoiPreset roiPreset, StripCandidate referenceResolution, List list, AdaptiveAnchors adaptiveAnchors, RoiAdjustmentLimits roiAdjustmentLimits, int i10, Object obj) {
        // Example: mask 8 keeps the current limits and takes the other three fields from the
        // arguments; mask 15 returns a copy equal to the original.
        if ((i10 & 1) != 0) {
            referenceResolution = roiPreset.referenceResolution;
        }
        if ((i10 & 2) != 0) {
            list = roiPreset.aspectBuckets;
        }
        if ((i10 & 4) != 0) {
            adaptiveAnchors = roiPreset.adaptiveAnchors;
        }
        if ((i10 & 8) != 0) {
            roiAdjustmentLimits = roiPreset.roiAdjustmentLimits;
        }
        return roiPreset.copy(referenceResolution, list, adaptiveAnchors, roiAdjustmentLimits);
    }

    @NotNull
    public final StripCandidate component1() {
        return this.referenceResolution;
    }

    @NotNull
    public final List<AdaptiveAspectBucket> component2() {
        return this.aspectBuckets;
    }

    @NotNull
    public final AdaptiveAnchors component3() {
        return this.adaptiveAnchors;
    }

    @NotNull
    public final RoiAdjustmentLimits component4() {
        return this.roiAdjustmentLimits;
    }

    @NotNull
    public final RoiPreset copy(@NotNull StripCandidate referenceResolution, @NotNull List<AdaptiveAspectBucket> aspectBuckets, @NotNull AdaptiveAnchors adaptiveAnchors, @NotNull RoiAdjustmentLimits roiAdjustmentLimits) {
        Intrinsics.checkNotNullParameter(referenceResolution, "referenceResolution");
        Intrinsics.checkNotNullParameter(aspectBuckets, "aspectBuckets");
        Intrinsics.checkNotNullParameter(adaptiveAnchors, "adaptiveAnchors");
        Intrinsics.checkNotNullParameter(roiAdjustmentLimits, "roiAdjustmentLimits");
        return new RoiPreset(referenceResolution, aspectBuckets, adaptiveAnchors, roiAdjustmentLimits);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof RoiPreset)) {
                return false;
            }
            RoiPreset roiPreset = (RoiPreset) other;
            // Fields are compared in constructor order and the first mismatch returns false; the
            // bucket list is compared element by element through List.equals.
            if (!Intrinsics.areEqual(this.referenceResolution, roiPreset.referenceResolution) || !Intrinsics.areEqual(this.aspectBuckets, roiPreset.aspectBuckets) || !Intrinsics.areEqual(this.adaptiveAnchors, roiPreset.adaptiveAnchors) || !Intrinsics.areEqual(this.roiAdjustmentLimits, roiPreset.roiAdjustmentLimits)) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final AdaptiveAnchors getAdaptiveAnchors() {
        return this.adaptiveAnchors;
    }

    @NotNull
    public final List<AdaptiveAspectBucket> getAspectBuckets() {
        return this.aspectBuckets;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, folded with multiplier 31, which keeps equal
        // presets hashing alike.
        return (((((this.referenceResolution.hashCode() * 31) + this.aspectBuckets.hashCode()) * 31) + this.adaptiveAnchors.hashCode()) * 31) + this.roiAdjustmentLimits.hashCode();
    }

    @NotNull
    public final StripCandidate getReferenceResolution() {
        return this.referenceResolution;
    }

    @NotNull
    public final RoiAdjustmentLimits getRoiAdjustmentLimits() {
        return this.roiAdjustmentLimits;
    }

    @Override
    @NotNull
    public String toString() {
        return "V3AdaptiveRoiPreset(referenceResolution=" + this.referenceResolution + ", aspectBuckets=" + this.aspectBuckets + ", adaptiveAnchors=" + this.adaptiveAnchors + ", roiAdjustmentLimits=" + this.roiAdjustmentLimits + ")";
    }

    // The hand's template-anchor spec.
    @NotNull
    public final AdaptiveAnchors getHandSpec() {
        return getAdaptiveAnchors();
    }
}
