/*
 * Immutable outcome of the hole test that separates an eight from a three: the rank it settled on
 * or null, the number of enclosed holes counted, and the area threshold a hole had to reach.
 * HoleDecider.classifyDecision builds it, using -1 for holeCount when no count was run.
 */
package app.recognition;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EightThreeHoleDecision {
    @Nullable
    public final String rank;
    /**
     * -1 marks that counting was skipped, distinct from a real count of 0.
     */
    public final int holeCount;
    /**
     * Filled in even when counting is skipped, so the threshold for the mask size is always
     * reported.
     */
    public final int minimumHoleArea;

    public EightThreeHoleDecision(@Nullable String rank, int holeCount, int minimumHoleArea) {
        this.rank = rank;
        this.holeCount = holeCount;
        this.minimumHoleArea = minimumHoleArea;
    }

    /**
     * Default-argument helper: mask bits 1, 2 and 4 keep rank, holeCount and minimumHoleArea from
     * the source; the last Object is ignored.
     */
    public static EightThreeHoleDecision copy(EightThreeHoleDecision decision, String rank, int holeCount, int minimumHoleArea, int mask, Object unused) {
        return decision.copy((mask & 1) != 0 ? decision.rank : rank, (mask & 2) != 0 ? decision.holeCount : holeCount, (mask & 4) != 0 ? decision.minimumHoleArea : minimumHoleArea);
    }

    @Nullable
    public final String getRank() {
        return this.rank;
    }

    public final int getHoleCount() {
        return this.holeCount;
    }

    public final int getMinimumHoleArea() {
        return this.minimumHoleArea;
    }

    @NotNull
    public final EightThreeHoleDecision copy(@Nullable String rank, int holeCount, int minimumHoleArea) {
        return new EightThreeHoleDecision(rank, holeCount, minimumHoleArea);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EightThreeHoleDecision)) {
            return false;
        }
        EightThreeHoleDecision other = (EightThreeHoleDecision) o;
        if (!Intrinsics.areEqual(this.rank, other.rank)) {
            return false;
        }
        if (this.holeCount != other.holeCount) {
            return false;
        }
        return this.minimumHoleArea == other.minimumHoleArea;
    }

    public final boolean hasRank() {
        return this.rank != null;
    }

    public final int getHoleCountValue() {
        return this.holeCount;
    }

    public final int getMinimumHoleAreaValue() {
        return this.minimumHoleArea;
    }

    @Nullable
    public final String getRankValue() {
        return this.rank;
    }

    /**
     * A null rank hashes as 0, matching equals, which treats two null ranks as equal.
     */
    @Override
    public int hashCode() {
        String rank = this.rank;
        return ((((rank == null ? 0 : rank.hashCode()) * 31) + Integer.hashCode(this.holeCount)) * 31) + Integer.hashCode(this.minimumHoleArea);
    }

    @Override
    @NotNull
    public String toString() {
        return "EightThreeHoleDecision(rank=" + this.rank + ", holeCount=" + this.holeCount + ", minimumHoleArea=" + this.minimumHoleArea + ")";
    }
}
