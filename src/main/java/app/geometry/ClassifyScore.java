/*
 * Pairs a non-null rank string with a double score as a fixed value, and ClassifyResult holds a
 * list of these. Construction and copy both reject a null rank.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifyScore {
    public final @NotNull String rank;
    public final double score;

    public ClassifyScore(@NotNull String rank, double score) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        this.rank = rank;
        this.score = score;
    }

    public final @NotNull String getRank() {
        return rank;
    }

    public final double getScore() {
        return score;
    }

    public final @NotNull String component1() {
        return rank;
    }

    public final double component2() {
        return score;
    }

    public final @NotNull ClassifyScore copy(@NotNull String rank, double score) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return new ClassifyScore(rank, score);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static ClassifyScore copy$default(ClassifyScore classifyScore, String rank, double score, int mask, Object unused) {
        // Example: mask 2 keeps the old score and takes the passed rank.
        return classifyScore.copy(
                (mask & 1) != 0 ? classifyScore.rank : rank,
                (mask & 2) != 0 ? classifyScore.score : score
        );
    }

    @Override
    @NotNull
    public String toString() {
        return "ClassifyScore(rank=" + rank + ", score=" + score + ")";
    }

    @Override
    public int hashCode() {
        // Example: a rank hash h and a score s give h * 31 + Double.hashCode(s), and int overflow
        // wraps silently.
        int rankHash = rank.hashCode() * 31;
        int result = rankHash + Double.hashCode(score);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifyScore)) return false;
        ClassifyScore that = (ClassifyScore) other;
        if (!Intrinsics.areEqual(rank, that.rank)) return false;
        // Double.compare keeps equals in line with Double.hashCode for NaN and negative zero.
        if (Double.compare(score, that.score) != 0) return false;
        return true;
    }

    // Callers read the fields under these names.
    public final double getScoreValue() {
        return score;
    }

    public final @NotNull String getRankText() {
        return rank;
    }
}
