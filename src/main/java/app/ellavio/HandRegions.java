/*
 * Immutable value grouping three normalized regions: a hand area and a left and a right area. It
 * provides component accessors, copy with optional per-field defaulting, and field-wise equality
 * and hashing. getPrimaryRegion always resolves to the left region.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hand, left and right screen regions.
 */
public final class HandRegions {
    @NotNull
    public final NormalizedRegion hand;

    @NotNull
    public final NormalizedRegion left;

    @NotNull
    public final NormalizedRegion right;

    public HandRegions(@NotNull NormalizedRegion hand, @NotNull NormalizedRegion left, @NotNull NormalizedRegion right) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.hand = hand;
        this.left = left;
        this.right = right;
    }

    /**
     * Mask bit 1 keeps the current hand, 2 the current left, and 4 the current right; cleared bits
     * take the argument, and marker is unused.
     */
    public static HandRegions copyWithDefaults(HandRegions regions, NormalizedRegion hand, NormalizedRegion left, NormalizedRegion right, int mask, Object marker) {
        return regions.copy((mask & 1) != 0 ? regions.hand : hand, (mask & 2) != 0 ? regions.left : left, (mask & 4) != 0 ? regions.right : right);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return this.hand;
    }

    @NotNull
    public final NormalizedRegion component2() {
        return this.left;
    }

    @NotNull
    public final NormalizedRegion component3() {
        return this.right;
    }

    @NotNull
    public final HandRegions copy(@NotNull NormalizedRegion hand, @NotNull NormalizedRegion left, @NotNull NormalizedRegion right) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        return new HandRegions(hand, left, right);
    }

    /**
     * Regions are compared with null-safe equals, so two instances built from equal regions are
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HandRegions))
            return false;
        HandRegions handRegions = (HandRegions)other;
        return !(!Intrinsics.areEqual(this.hand, handRegions.hand)) && !(!Intrinsics.areEqual(this.left, handRegions.left)) && !(!Intrinsics.areEqual(this.right, handRegions.right));
    }

    @NotNull
    public final NormalizedRegion getHand() {
        return this.hand;
    }

    @NotNull
    public final NormalizedRegion getLeft() {
        return this.left;
    }

    @NotNull
    public final NormalizedRegion getRight() {
        return this.right;
    }

    /**
     * Hash combines the three regions with multiplier 31, matching equals.
     */
    @Override
    public int hashCode() {
        int result = this.hand.hashCode();
        result = result * 31 + this.left.hashCode();
        return result * 31 + this.right.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "DebugRegions(hand=" + this.hand + ", left=" + this.left + ", right=" + this.right + ')';
    }

    // The default primary region: the two-player primary seat is read in the left region.
    @NotNull
    public final NormalizedRegion getPrimaryRegion() {
        return this.left;
    }
}
