/*
 * Bundles a side string, a String-to-Integer count map, a long time value and an int total into
 * one object with value equality, getters, positional componentN accessors and copy. Only side and
 * counts are null-checked; the numbers are stored as given.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OpponentPlayCommitResult {
    @NotNull
    public final String side;
    /**
     * Held by reference, so equality and hash track later changes to the caller's map.
     */
    @NotNull
    public final Map<String, Integer> counts;
    /**
     * Hashed with Long.hashCode, the XOR of its high and low 32 bits; for example, 1000 hashes to
     * 1000.
     */
    public final long playedAtMs;
    /**
     * Not range-checked, so zero or a negative total is stored as given.
     */
    public final int playedTotal;

    public OpponentPlayCommitResult(@NotNull String side, @NotNull Map<String, Integer> counts, long playedAtMs, int playedTotal) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        this.side = side;
        this.counts = counts;
        this.playedAtMs = playedAtMs;
        this.playedTotal = playedTotal;
    }

    @NotNull
    public final String getSide() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    public final long getPlayedAtMs() {
        return this.playedAtMs;
    }

    public final int getPlayedTotal() {
        return this.playedTotal;
    }

    @NotNull
    public final String component1() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.counts;
    }

    public final long component3() {
        return this.playedAtMs;
    }

    public final int component4() {
        return this.playedTotal;
    }

    /**
     * Creates a new result from the four arguments alone, after the same two null checks.
     */
    @NotNull
    public final OpponentPlayCommitResult copy(@NotNull String side, @NotNull Map<String, Integer> counts, long playedAtMs, int playedTotal) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return new OpponentPlayCommitResult(side, counts, playedAtMs, playedTotal);
    }

    // Each bit of mask that is set takes the result's own value for the matching argument.
    public static OpponentPlayCommitResult copy$default(OpponentPlayCommitResult result, String side, Map counts, long playedAtMs, int playedTotal, int mask, Object marker) {
        // Example: mask 12 is 4 + 8, so playedAtMs and playedTotal come from result, and side and
        // counts come from the arguments; mask 15 copies everything.
        return result.copy((mask & 1) != 0 ? result.side : side, (mask & 2) != 0 ? result.counts : counts, (mask & 4) != 0 ? result.playedAtMs : playedAtMs, (mask & 8) != 0 ? result.playedTotal : playedTotal);
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentPlayCommitResult(side=" + this.side + ", counts=" + this.counts + ", playedAtMs=" + this.playedAtMs + ", playedTotal=" + this.playedTotal + ")";
    }

    @Override
    public int hashCode() {
        // Example of the fold: with side and counts hashing to 0, playedAtMs 1000 and playedTotal
        // 5 give 1000 * 31 + 5 = 31005.
        return (((((this.side.hashCode() * 31) + this.counts.hashCode()) * 31) + Long.hashCode(this.playedAtMs)) * 31) + Integer.hashCode(this.playedTotal);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentPlayCommitResult)) {
            return false;
        }
        OpponentPlayCommitResult opponentPlayCommitResult = (OpponentPlayCommitResult) other;
        // Compares the same four fields as hashCode and stops at the first mismatch, so equal
        // results hash alike.
        if (!Intrinsics.areEqual(this.side, opponentPlayCommitResult.side) || !Intrinsics.areEqual(this.counts, opponentPlayCommitResult.counts) || this.playedAtMs != opponentPlayCommitResult.playedAtMs || this.playedTotal != opponentPlayCommitResult.playedTotal) {
            return false;
        }
        return true;
    }
}
