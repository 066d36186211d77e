/*
 * Groups the presets for two opponent sides, left and right, which are both required, plus an
 * optional primary one. getPrimaryOrLeft gives callers a non-null side by preferring primary and
 * falling back to left. Equality, hashing and copying cover all three sides, and the delegating
 * getters at the end expose them again under other names.
 */
package app.pridevex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentPreset {

    @NotNull
    public final OpponentSidePreset left;

    @Nullable
    public final OpponentSidePreset primary;

    @NotNull
    public final OpponentSidePreset right;

    /**
     * Left and right are checked for null here, so those two fields are never null in a built
     * instance; primary may be null.
     */
    public OpponentPreset(@NotNull OpponentSidePreset left, @NotNull OpponentSidePreset right, @Nullable OpponentSidePreset opponentSidePreset) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.right = right;
        this.primary = opponentSidePreset;
    }

    /**
     * Bits 1, 2 and 4 keep left, right and primary from this preset, unset bits take the
     * arguments, and copy then rechecks left and right for null. For example, mask 3 with a new
     * primary replaces only primary.
     */
    public static OpponentPreset copy$default(OpponentPreset opponentPreset, OpponentSidePreset opponentSidePreset, OpponentSidePreset opponentSidePreset2, OpponentSidePreset opponentSidePreset3, int i, Object obj) {
        if ((i & 1) != 0) {
            opponentSidePreset = opponentPreset.left;
        }
        if ((i & 2) != 0) {
            opponentSidePreset2 = opponentPreset.right;
        }
        if ((i & 4) != 0) {
            opponentSidePreset3 = opponentPreset.primary;
        }
        return opponentPreset.copy(opponentSidePreset, opponentSidePreset2, opponentSidePreset3);
    }

    @NotNull
    public final OpponentSidePreset component1() {
        return this.left;
    }

    @NotNull
    public final OpponentSidePreset component2() {
        return this.right;
    }

    @Nullable
    public final OpponentSidePreset component3() {
        return this.primary;
    }

    @NotNull
    public final OpponentPreset copy(@NotNull OpponentSidePreset left, @NotNull OpponentSidePreset right, @Nullable OpponentSidePreset opponentSidePreset) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        return new OpponentPreset(left, right, opponentSidePreset);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpponentPreset)) {
            return false;
        }
        OpponentPreset opponentPreset = (OpponentPreset) obj;
        return Intrinsics.areEqual(this.left, opponentPreset.left) && Intrinsics.areEqual(this.right, opponentPreset.right) && Intrinsics.areEqual(this.primary, opponentPreset.primary);
    }

    @NotNull
    public final OpponentSidePreset getLeft() {
        return this.left;
    }

    @Nullable
    public final OpponentSidePreset getPrimary() {
        return this.primary;
    }

    @NotNull
    public final OpponentSidePreset getPrimaryOrLeft() {
        // Primary is read once into a local and returned when set. When primary is null the left
        // preset comes back instead, which is never null because left is required.
        OpponentSidePreset opponentSidePreset = this.primary;
        return opponentSidePreset == null ? this.left : opponentSidePreset;
    }

    @NotNull
    public final OpponentSidePreset getRight() {
        return this.right;
    }

    @Override
    public int hashCode() {
        // Hashes left, then right, then primary, folding by 31 and counting a null primary as 0.
        int iHashCode = ((this.left.hashCode() * 31) + this.right.hashCode()) * 31;
        OpponentSidePreset opponentSidePreset = this.primary;
        return iHashCode + (opponentSidePreset == null ? 0 : opponentSidePreset.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "V3OpponentPreset(left=" + this.left + ", right=" + this.right + ", primary=" + this.primary + ")";
    }

    public OpponentPreset(OpponentSidePreset opponentSidePreset, OpponentSidePreset opponentSidePreset2, OpponentSidePreset opponentSidePreset3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 4 has an effect, making primary null; left and right always come from the
        // arguments.
        this(opponentSidePreset, opponentSidePreset2, (i & 4) != 0 ? null : opponentSidePreset3);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final OpponentSidePreset getLeftPreset() {
        return getLeft();
    }

    @NotNull
    public final OpponentSidePreset getRightPreset() {
        return getRight();
    }

    @Nullable
    public final OpponentSidePreset getPrimaryPreset() {
        return getPrimary();
    }
}
