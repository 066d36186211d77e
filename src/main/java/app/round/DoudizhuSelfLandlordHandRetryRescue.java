/*
 * Carries the result of DoudizhuRoundRolePolicy.buildRetryRescue as two string-keyed count maps.
 * One holds the full per-key counts rebuilt from a retried hand plus the opening play. The other
 * holds how much each key grew over the original counts. Instances are plain values: equals,
 * hashCode and copy work on both maps, and the extra accessors only return the same two fields.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DoudizhuSelfLandlordHandRetryRescue {

    /**
     * Per key, this is the retried hand count plus the opening play count, and buildRetryRescue
     * accepts it only when the values sum to retriedCurrentHandCount. Example: 3 in the retried
     * hand and 1 played give 4.
     */
    @NotNull
    public final Map<String, Integer> fullInitialCounts;
    /**
     * Per key, this is the full count minus the original count. When built by buildRetryRescue it
     * is never negative and sums to the retried minus the original hand count. Example: 4 full
     * against 3 original gives 1.
     */
    @NotNull
    public final Map<String, Integer> landlordExtraCounts;

    /**
     * Both maps are stored by reference, so later changes to them show through this object.
     */
    public DoudizhuSelfLandlordHandRetryRescue(@NotNull Map<String, Integer> fullInitialCounts, @NotNull Map<String, Integer> landlordExtraCounts) {
        Intrinsics.checkNotNullParameter(fullInitialCounts, "fullInitialCounts");
        Intrinsics.checkNotNullParameter(landlordExtraCounts, "landlordExtraCounts");
        this.fullInitialCounts = fullInitialCounts;
        this.landlordExtraCounts = landlordExtraCounts;
    }

    // Each argument whose bit is set in mask is replaced by the current value.
    public static DoudizhuSelfLandlordHandRetryRescue copy$default(DoudizhuSelfLandlordHandRetryRescue rescue, Map initial, Map extra, int mask, Object marker) {
        return rescue.copy((mask & 1) != 0 ? rescue.fullInitialCounts : initial, (mask & 2) != 0 ? rescue.landlordExtraCounts : extra);
    }

    @NotNull
    public final Map<String, Integer> getFullInitialCounts() {
        return this.fullInitialCounts;
    }

    @NotNull
    public final Map<String, Integer> getLandlordExtraCounts() {
        return this.landlordExtraCounts;
    }

    @NotNull
    public final Map<String, Integer> initialCounts() {
        return this.fullInitialCounts;
    }

    @NotNull
    public final Map<String, Integer> extraCounts() {
        return this.landlordExtraCounts;
    }

    @NotNull
    public final DoudizhuSelfLandlordHandRetryRescue copy(@NotNull Map<String, Integer> fullInitialCounts, @NotNull Map<String, Integer> landlordExtraCounts) {
        Intrinsics.checkNotNullParameter(fullInitialCounts, "fullInitialCounts");
        Intrinsics.checkNotNullParameter(landlordExtraCounts, "landlordExtraCounts");
        return new DoudizhuSelfLandlordHandRetryRescue(fullInitialCounts, landlordExtraCounts);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoudizhuSelfLandlordHandRetryRescue)) {
            return false;
        }
        DoudizhuSelfLandlordHandRetryRescue doudizhuSelfLandlordHandRetryRescue = (DoudizhuSelfLandlordHandRetryRescue) other;
        // Map equality is by entries, so two rescues with the same counts in a different key order
        // are equal.
        if (!Intrinsics.areEqual(this.fullInitialCounts, doudizhuSelfLandlordHandRetryRescue.fullInitialCounts)) {
            return false;
        }
        return Intrinsics.areEqual(this.landlordExtraCounts, doudizhuSelfLandlordHandRetryRescue.landlordExtraCounts);
    }

    @Override
    public int hashCode() {
        return (this.fullInitialCounts.hashCode() * 31) + this.landlordExtraCounts.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "DoudizhuSelfLandlordHandRetryRescue(fullInitialCounts=" + this.fullInitialCounts + ", landlordExtraCounts=" + this.landlordExtraCounts + ")";
    }

    // Accessors under the names their callers use.
    @NotNull
    public final Map<String, Integer> getFullCounts() {
        return getFullInitialCounts();
    }

    @NotNull
    public final Map<String, Integer> getExtraCounts() {
        return getLandlordExtraCounts();
    }
}
