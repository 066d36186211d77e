/*
 * Describes one opponent side's screen regions: a required single-row region, a required
 * double-row region, and an optional home region, anchor card height ratio and double-row
 * detection region. The constructor and copy check only the two required regions for null. The
 * getters at the end give several names to the same fields. getSingleRow and getCardRegion return
 * the single-row region, and getDoubleRow, getRoi and getSlotRegion return the double-row region.
 * getDetectionRoi and getDoubleRowDetection both return the detection region.
 */
package app.pridevex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ellavio.NormalizedRegion;

public final class OpponentSidePreset {

    @Nullable
    public final Float anchorCardHeightRatio;

    @Nullable
    public final NormalizedRegion doubleRowDetectionRoi;

    @NotNull
    public final NormalizedRegion doubleRowRoi;

    @Nullable
    public final NormalizedRegion singleRowHomeRoi;

    @NotNull
    public final NormalizedRegion singleRowRoi;

    /**
     * After the two required regions the arguments are positional: normalizedRegion is the home
     * region, f the anchor ratio and normalizedRegion2 the detection region.
     */
    public OpponentSidePreset(@NotNull NormalizedRegion singleRowRoi, @NotNull NormalizedRegion doubleRowRoi, @Nullable NormalizedRegion normalizedRegion, @Nullable Float f, @Nullable NormalizedRegion normalizedRegion2) {
        Intrinsics.checkNotNullParameter(singleRowRoi, "singleRowRoi");
        Intrinsics.checkNotNullParameter(doubleRowRoi, "doubleRowRoi");
        this.singleRowRoi = singleRowRoi;
        this.doubleRowRoi = doubleRowRoi;
        this.singleRowHomeRoi = normalizedRegion;
        this.anchorCardHeightRatio = f;
        this.doubleRowDetectionRoi = normalizedRegion2;
    }

    /**
     * Bits 1 to 16 keep singleRowRoi, doubleRowRoi, singleRowHomeRoi, anchorCardHeightRatio and
     * doubleRowDetectionRoi, in that order. For example, mask 27 keeps everything except the home
     * region, so passing null there clears it.
     */
    public static OpponentSidePreset copy$default(OpponentSidePreset opponentSidePreset, NormalizedRegion normalizedRegion, NormalizedRegion normalizedRegion2, NormalizedRegion normalizedRegion3, Float f, NormalizedRegion normalizedRegion4, int i, Object obj) {
        if ((i & 1) != 0) {
            normalizedRegion = opponentSidePreset.singleRowRoi;
        }
        if ((i & 2) != 0) {
            normalizedRegion2 = opponentSidePreset.doubleRowRoi;
        }
        if ((i & 4) != 0) {
            normalizedRegion3 = opponentSidePreset.singleRowHomeRoi;
        }
        if ((i & 8) != 0) {
            f = opponentSidePreset.anchorCardHeightRatio;
        }
        if ((i & 16) != 0) {
            normalizedRegion4 = opponentSidePreset.doubleRowDetectionRoi;
        }
        // copy rechecks the two required regions, so a mask without bits 1 or 2 combined with a
        // null argument for that region fails the check instead of producing a preset.
        return opponentSidePreset.copy(normalizedRegion, normalizedRegion2, normalizedRegion3, f, normalizedRegion4);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return this.singleRowRoi;
    }

    @NotNull
    public final NormalizedRegion component2() {
        return this.doubleRowRoi;
    }

    @Nullable
    public final NormalizedRegion component3() {
        return this.singleRowHomeRoi;
    }

    @Nullable
    public final Float component4() {
        return this.anchorCardHeightRatio;
    }

    @Nullable
    public final NormalizedRegion component5() {
        return this.doubleRowDetectionRoi;
    }

    @NotNull
    public final OpponentSidePreset copy(@NotNull NormalizedRegion singleRowRoi, @NotNull NormalizedRegion doubleRowRoi, @Nullable NormalizedRegion normalizedRegion, @Nullable Float f, @Nullable NormalizedRegion normalizedRegion2) {
        Intrinsics.checkNotNullParameter(singleRowRoi, "singleRowRoi");
        Intrinsics.checkNotNullParameter(doubleRowRoi, "doubleRowRoi");
        return new OpponentSidePreset(singleRowRoi, doubleRowRoi, normalizedRegion, f, normalizedRegion2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpponentSidePreset)) {
            return false;
        }
        OpponentSidePreset opponentSidePreset = (OpponentSidePreset) obj;
        // The nullable regions and the ratio match when both are null or when their equals agrees.
        // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return Intrinsics.areEqual(this.singleRowRoi, opponentSidePreset.singleRowRoi) && Intrinsics.areEqual(this.doubleRowRoi, opponentSidePreset.doubleRowRoi) && Intrinsics.areEqual(this.singleRowHomeRoi, opponentSidePreset.singleRowHomeRoi) && Intrinsics.areEqual((Object) this.anchorCardHeightRatio, opponentSidePreset.anchorCardHeightRatio) && Intrinsics.areEqual(this.doubleRowDetectionRoi, opponentSidePreset.doubleRowDetectionRoi);
    }

    @Nullable
    public final Float getAnchorCardHeightRatio() {
        return this.anchorCardHeightRatio;
    }

    @Override
    public int hashCode() {
        // Folds the five fields by 31 in constructor order, with each null counted as 0 and int
        // overflow wrapping.
        int iHashCode = ((this.singleRowRoi.hashCode() * 31) + this.doubleRowRoi.hashCode()) * 31;
        NormalizedRegion normalizedRegion = this.singleRowHomeRoi;
        int iHashCode2 = (iHashCode + (normalizedRegion == null ? 0 : normalizedRegion.hashCode())) * 31;
        Float f = this.anchorCardHeightRatio;
        int iHashCode3 = (iHashCode2 + (f == null ? 0 : f.hashCode())) * 31;
        NormalizedRegion normalizedRegion2 = this.doubleRowDetectionRoi;
        return iHashCode3 + (normalizedRegion2 != null ? normalizedRegion2.hashCode() : 0);
    }

    @Nullable
    public final NormalizedRegion getDoubleRowDetectionRoi() {
        return this.doubleRowDetectionRoi;
    }

    @NotNull
    public final NormalizedRegion getDoubleRowRoi() {
        return this.doubleRowRoi;
    }

    @Nullable
    public final NormalizedRegion getSingleRowHomeRoi() {
        return this.singleRowHomeRoi;
    }

    @NotNull
    public final NormalizedRegion getSingleRowRoi() {
        return this.singleRowRoi;
    }

    @Override
    @NotNull
    public String toString() {
        return "V3OpponentSidePreset(singleRowRoi=" + this.singleRowRoi + ", doubleRowRoi=" + this.doubleRowRoi + ", singleRowHomeRoi=" + this.singleRowHomeRoi + ", anchorCardHeightRatio=" + this.anchorCardHeightRatio + ", doubleRowDetectionRoi=" + this.doubleRowDetectionRoi + ")";
    }

    public OpponentSidePreset(NormalizedRegion normalizedRegion, NormalizedRegion normalizedRegion2, NormalizedRegion normalizedRegion3, Float f, NormalizedRegion normalizedRegion4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4, 8 and 16 turn the home region, the ratio and the detection region into null.
        // Bits 1 and 2 are ignored, so both required regions always come from the arguments.
        this(normalizedRegion, normalizedRegion2, (i & 4) != 0 ? null : normalizedRegion3, (i & 8) != 0 ? null : f, (i & 16) != 0 ? null : normalizedRegion4);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final NormalizedRegion getSingleRow() {
        return getSingleRowRoi();
    }

    @NotNull
    public final NormalizedRegion getDoubleRow() {
        return getDoubleRowRoi();
    }

    @Nullable
    public final NormalizedRegion getHomeRoi() {
        return getSingleRowHomeRoi();
    }

    @Nullable
    public final Float getAnchorRatio() {
        return getAnchorCardHeightRatio();
    }

    @Nullable
    public final NormalizedRegion getDetectionRoi() {
        return getDoubleRowDetectionRoi();
    }

    @Nullable
    public final NormalizedRegion getDoubleRowDetection() {
        return getDoubleRowDetectionRoi();
    }

    @NotNull
    public final NormalizedRegion getCardRegion() {
        // Returns the single-row region, the same field as getSingleRow and getSingleRowRoi.
        return getSingleRowRoi();
    }

    @NotNull
    public final NormalizedRegion getRoi() {
        // Returns the double-row region, not the single-row one that getCardRegion gives.
        return getDoubleRowRoi();
    }

    // The anchor card's ratio, when the preset gives one; callers otherwise measure the region.
    @Nullable
    public final Float getAspectRatio() {
        return getAnchorCardHeightRatio();
    }

    // The slot a double-row play fills: one row's card region sits inside it.
    @NotNull
    public final NormalizedRegion getSlotRegion() {
        return getDoubleRowRoi();
    }
}
