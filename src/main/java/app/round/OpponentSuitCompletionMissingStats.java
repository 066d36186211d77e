/*
 * Holds an incomplete count and an expected occluded count as an immutable value, and derives from
 * them the incomplete entries that remain once the expected occluded ones are subtracted. Both
 * fields are final, copy and copy$default build new instances, and equals, hashCode and toString
 * cover both fields.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ranges.RangesKt;

/** Missing-observation summary. */
public final class OpponentSuitCompletionMissingStats {
    /**
     * No range is checked, so either count may be negative; only getMissingCount clamps its
     * result.
     */
    public final int incompleteCount;
    public final int expectedOccludedCount;

    /**
     * Create the missing-stat snapshot.
     *
     * @param incompleteCount Incomplete-suit count.
     * @param expectedOccludedCount Expected occluded count.
     */
    public OpponentSuitCompletionMissingStats(int incompleteCount, int expectedOccludedCount) {
        this.incompleteCount = incompleteCount;
        this.expectedOccludedCount = expectedOccludedCount;
    }

    /**
     * Bit 1 of mask keeps the original incompleteCount and bit 2 keeps the original
     * expectedOccludedCount; a cleared bit takes the passed value. Example: mask 2 with
     * incompleteCount 7 gives copy(7, stats.expectedOccludedCount).
     */
    public static OpponentSuitCompletionMissingStats copy$default(OpponentSuitCompletionMissingStats stats, int incompleteCount, int expectedOccludedCount, int mask, Object marker) {
        return stats.copy((mask & 1) != 0 ? stats.incompleteCount : incompleteCount, (mask & 2) != 0 ? stats.expectedOccludedCount : expectedOccludedCount);
    }

    public final int component1() {
        return incompleteCount;
    }

    public final int component2() {
        return expectedOccludedCount;
    }

    @NotNull
    public final OpponentSuitCompletionMissingStats copy(int incompleteCount, int expectedOccludedCount) {
        return new OpponentSuitCompletionMissingStats(incompleteCount, expectedOccludedCount);
    }

    public final int getExpectedOccludedCount() {
        return expectedOccludedCount;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentSuitCompletionMissingStats)) {
            return false;
        }
        OpponentSuitCompletionMissingStats stats = (OpponentSuitCompletionMissingStats) other;
        if (incompleteCount != stats.incompleteCount) {
            return false;
        }
        return expectedOccludedCount == stats.expectedOccludedCount;
    }

    public final int getIncompleteCount() {
        return incompleteCount;
    }

    /**
     * Return the active missing count.
     *
     * @return Remaining incomplete entries not expected through occlusion.
     */
    public final int getMissingCount() {
        // Example: 5 incomplete with 2 expected occluded gives 3, while 2 with 5 gives 0 rather
        // than -3, so more expected occlusions than incomplete entries never yield a negative
        // count.
        return RangesKt.coerceAtLeast(incompleteCount - expectedOccludedCount, 0);
    }

    @Override
    public int hashCode() {
        // Combines the two fields with multiplier 31 in the order equals compares them, so equal
        // instances hash alike.
        return Integer.hashCode(incompleteCount) * 31 + Integer.hashCode(expectedOccludedCount);
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentSuitCompletionMissingStats(incompleteCount=" + incompleteCount + ", expectedOccludedCount=" + expectedOccludedCount + ")";
    }
}
