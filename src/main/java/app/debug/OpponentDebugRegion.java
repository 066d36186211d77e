/*
 * Names one region picked for opponent debugging: a label, the NormalizedRegion itself and a
 * string recording where it came from. All three are required and immutable. copy goes through the
 * same null checks as the constructor. equals, hashCode and toString use label, region and source
 * in that order.
 */
package app.debug;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentDebugRegion {
    @NotNull
    public final String label;
    @NotNull
    public final NormalizedRegion region;
    @NotNull
    public final String source;

    /**
     * Each argument must be non-null. A null fails fast with an exception naming the parameter
     * before any field is set.
     */
    public OpponentDebugRegion(@NotNull String label, @NotNull NormalizedRegion region, @NotNull String source) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(source, "source");
        this.label = label;
        this.region = region;
        this.source = source;
    }

    // Each set bit in mask keeps the existing value instead of the given argument.
    public static OpponentDebugRegion copy$default(OpponentDebugRegion opponentDebugRegion, String label, NormalizedRegion region, String source, int mask, Object marker) {
        // Example: mask 5 keeps label and source and swaps in only the new region. Mask 7 yields
        // an instance equal to this one.
        return opponentDebugRegion.copy((mask & 1) != 0 ? opponentDebugRegion.label : label, (mask & 2) != 0 ? opponentDebugRegion.region : region, (mask & 4) != 0 ? opponentDebugRegion.source : source);
    }

    /**
     * component1 to component3 follow constructor order for positional destructuring. Reordering
     * the constructor changes which field each returns.
     */
    @NotNull
    public final String component1() {
        return this.label;
    }

    @NotNull
    public final NormalizedRegion component2() {
        return this.region;
    }

    @NotNull
    public final String component3() {
        return this.source;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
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
    public final OpponentDebugRegion copy(@NotNull String label, @NotNull NormalizedRegion region, @NotNull String source) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(source, "source");
        // Always returns a new instance. The region object is shared by reference unless a new one
        // is passed.
        return new OpponentDebugRegion(label, region, source);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentDebugRegion)) {
            return false;
        }
        OpponentDebugRegion opponentDebugRegion = (OpponentDebugRegion)other;
        // Label is checked first, so regions with different labels are unequal even when they
        // share the same region and source.
        if (!Intrinsics.areEqual(this.label, opponentDebugRegion.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, opponentDebugRegion.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, opponentDebugRegion.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances hash alike.
        int result = this.label.hashCode();
        result = result * 31 + this.region.hashCode();
        result = result * 31 + this.source.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentDebugRegion(label=" + this.label + ", region=" + this.region + ", source=" + this.source + ")";
    }
}
