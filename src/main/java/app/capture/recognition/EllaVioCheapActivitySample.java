/*
 * Holds one immutable sample pairing an ActivityState with two integer counts, whiteCount and
 * totalCount. Instances come from the constructor or copy, and both reject a null activity, while
 * neither count is range-checked. equals and hashCode cover all three fields in the same order, so
 * two samples with the same values compare and hash alike.
 */
package app.capture.recognition;

import app.ellavio.ActivityState;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EllaVioCheapActivitySample {

    @NotNull
    public final ActivityState activity;
    public final int whiteCount;
    public final int totalCount;

    public EllaVioCheapActivitySample(@NotNull ActivityState activity, int whiteCount, int totalCount) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.whiteCount = whiteCount;
        this.totalCount = totalCount;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static EllaVioCheapActivitySample copy$default(EllaVioCheapActivitySample sample, ActivityState activity, int whiteCount, int totalCount, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) keeps this sample's whiteCount and totalCount and takes
        // only the passed activity; marker is not read.
        return sample.copy((mask & 1) != 0 ? sample.activity : activity,
                (mask & 2) != 0 ? sample.whiteCount : whiteCount,
                (mask & 4) != 0 ? sample.totalCount : totalCount);
    }

    @NotNull
    public final ActivityState getActivity() {
        return this.activity;
    }

    public final int getWhiteCount() {
        return this.whiteCount;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @NotNull
    public final EllaVioCheapActivitySample copy(@NotNull ActivityState activity, int whiteCount, int totalCount) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new EllaVioCheapActivitySample(activity, whiteCount, totalCount);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof EllaVioCheapActivitySample)) return false;
        EllaVioCheapActivitySample that = (EllaVioCheapActivitySample) other;
        // activity is compared by reference, not with equals, while hashCode below calls
        // activity.hashCode().
        if (this.activity != that.activity) return false;
        if (this.whiteCount != that.whiteCount) return false;
        return this.totalCount == that.totalCount;
    }

    /**
     * Returns the same field as getActivity; the other peek methods likewise mirror their getters.
     */
    @NotNull
    public final ActivityState peekActivity() {
        return this.activity;
    }

    public final int peekTotalCount() {
        return this.totalCount;
    }

    public final int peekWhiteCount() {
        return this.whiteCount;
    }

    public int hashCode() {
        // Folds the fields left to right with multiplier 31; Integer.hashCode(n) is n, so an
        // activity hash h with whiteCount 2 and totalCount 5 gives (h*31+2)*31+5 = 961h+67.
        return (this.activity.hashCode() * 31 + Integer.hashCode(this.whiteCount)) * 31 + Integer.hashCode(this.totalCount);
    }

    @NotNull
    public String toString() {
        return "EllaVioCheapActivitySample(" +
                "activity=" + this.activity +
                ", whiteCount=" + this.whiteCount +
                ", totalCount=" + this.totalCount + ")";
    }
}
