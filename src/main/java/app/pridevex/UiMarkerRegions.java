/*
 * Pairs two optional regions, a bottom action region and a center dialog region, in an immutable
 * value object with no null checks. Equality, hashing and copying cover both regions, and the
 * no-argument constructor leaves both null.
 */
package app.pridevex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import app.ellavio.NormalizedRegion;
import org.jetbrains.annotations.NotNull;

public final class UiMarkerRegions {
    @Nullable
    public final NormalizedRegion bottomAction;

    @Nullable
    public final NormalizedRegion centerDialog;

    public static UiMarkerRegions copy$default(UiMarkerRegions uiMarkerRegions, NormalizedRegion normalizedRegion, NormalizedRegion normalizedRegion2, int i, Object obj) {
        // Bit 1 keeps bottomAction and bit 2 keeps centerDialog. For example, mask 1 with a null
        // second argument keeps the bottom region and clears the dialog region.
        return uiMarkerRegions.copy((i & 1) != 0 ? uiMarkerRegions.bottomAction : normalizedRegion, (i & 2) != 0 ? uiMarkerRegions.centerDialog : normalizedRegion2);
    }

    @Nullable
    public final NormalizedRegion component1() {
        return this.bottomAction;
    }

    @Nullable
    public final NormalizedRegion component2() {
        return this.centerDialog;
    }

    @NotNull
    public final UiMarkerRegions copy(@Nullable NormalizedRegion normalizedRegion, @Nullable NormalizedRegion normalizedRegion2) {
        return new UiMarkerRegions(normalizedRegion, normalizedRegion2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiMarkerRegions)) {
            return false;
        }
        UiMarkerRegions uiMarkerRegions = (UiMarkerRegions) obj;
        // Two null regions match, so the default instance equals any other instance whose two
        // regions are both null.
        return Intrinsics.areEqual(this.bottomAction, uiMarkerRegions.bottomAction) && Intrinsics.areEqual(this.centerDialog, uiMarkerRegions.centerDialog);
    }

    @Nullable
    public final NormalizedRegion getBottomAction() {
        return this.bottomAction;
    }

    @Nullable
    public final NormalizedRegion getCenterDialog() {
        return this.centerDialog;
    }

    @Override
    public int hashCode() {
        NormalizedRegion normalizedRegion = this.bottomAction;
        // A null region counts as 0, so an instance with both regions null hashes to 0.
        int iHashCode = (normalizedRegion == null ? 0 : normalizedRegion.hashCode()) * 31;
        NormalizedRegion normalizedRegion2 = this.centerDialog;
        return iHashCode + (normalizedRegion2 != null ? normalizedRegion2.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "V3UiMarkerRegions(bottomAction=" + this.bottomAction + ", centerDialog=" + this.centerDialog + ")";
    }

    public UiMarkerRegions(@Nullable NormalizedRegion normalizedRegion, @Nullable NormalizedRegion normalizedRegion2) {
        this.bottomAction = normalizedRegion;
        this.centerDialog = normalizedRegion2;
    }

    public UiMarkerRegions(NormalizedRegion normalizedRegion, NormalizedRegion normalizedRegion2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 makes the first region null and bit 2 makes the second one null.
        this((i & 1) != 0 ? null : normalizedRegion, (i & 2) != 0 ? null : normalizedRegion2);
    }

    public UiMarkerRegions() {
        // Mask 3 sets both bits, so both regions start as null.
        this(null, null, 3, null);
    }
}
