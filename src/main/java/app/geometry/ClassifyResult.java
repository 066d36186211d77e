/*
 * Holds the fixed outcome of classifying one candidate: the chosen rank, the two best ranks with
 * their scores, whether a fallback was used with its rank and score, a source label and a list of
 * ClassifyScore entries. Values enter only through the constructors and leave through getters,
 * componentN accessors and copy, and no field is derived from another. The masked constructor and
 * copy$default fill omitted arguments, from defaults or from an existing instance, and then
 * delegate to the checked constructor or copy, so every path ends in the same null checks. equals
 * and hashCode cover all eleven fields, so instances can serve as map keys or set members.
 */
package app.geometry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class ClassifyResult {
    public final @NotNull String candidateId;
    /**
     * Null when no rank was given; nothing here ties it to top1Rank or fallbackRank.
     */
    public final @Nullable String rank;
    public final @Nullable String top1Rank;
    /**
     * Scores are plain doubles with no range check, and NaN is accepted.
     */
    public final double top1Score;
    public final @Nullable String top2Rank;
    public final double top2Score;
    /**
     * Independent of fallbackRank and fallbackScore: the constructor accepts true with a null
     * fallbackRank, and false with a non-null one.
     */
    public final boolean usedFallback;
    public final @Nullable String fallbackRank;
    public final double fallbackScore;
    /**
     * The main constructor rejects null; only the masked constructor supplies the default "cnn".
     */
    public final @NotNull String source;
    /**
     * Assigned as passed, not copied into a new list, so the caller's list object is the one that
     * is compared and hashed.
     */
    public final @NotNull List<ClassifyScore> topScores;

    public ClassifyResult(
            @NotNull String candidateId,
            @Nullable String rank,
            @Nullable String top1Rank,
            double top1Score,
            @Nullable String top2Rank,
            double top2Score,
            boolean usedFallback,
            @Nullable String fallbackRank,
            double fallbackScore,
            @NotNull String source,
            @NotNull List<ClassifyScore> topScores
    ) {
        // Only the three non-nullable reference parameters are checked, and a null here throws
        // through Intrinsics before any field is set; the nullable strings and the primitives need
        // no check.
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(topScores, "topScores");
        this.candidateId = candidateId;
        this.rank = rank;
        this.top1Rank = top1Rank;
        this.top1Score = top1Score;
        this.top2Rank = top2Rank;
        this.top2Score = top2Score;
        this.usedFallback = usedFallback;
        this.fallbackRank = fallbackRank;
        this.fallbackScore = fallbackScore;
        this.source = source;
        this.topScores = topScores;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public ClassifyResult(
            String candidateId,
            String rank,
            String top1Rank,
            double top1Score,
            String top2Rank,
            double top2Score,
            boolean usedFallback,
            String fallbackRank,
            double fallbackScore,
            String source,
            List topScores,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bits 1 through 64 (candidateId through usedFallback) have no default and are ignored.
        // Example: mask 1536 (512 | 1024) stores source "cnn" and an empty list, so a null source
        // passed with that mask never reaches the null check.
        this(
                candidateId,
                rank,
                top1Rank,
                top1Score,
                top2Rank,
                top2Score,
                usedFallback,
                (mask & 128) != 0 ? null : fallbackRank,
                (mask & 256) != 0 ? 0.0d : fallbackScore,
                (mask & 512) != 0 ? "cnn" : source,
                (mask & 1024) != 0 ? CollectionsKt.emptyList() : topScores
        );
    }

    public final @NotNull String getCandidateId() {
        return candidateId;
    }

    public final @Nullable String getRank() {
        return rank;
    }

    public final @Nullable String getTop1Rank() {
        return top1Rank;
    }

    public final double getTop1Score() {
        return top1Score;
    }

    public final @Nullable String getTop2Rank() {
        return top2Rank;
    }

    public final double getTop2Score() {
        return top2Score;
    }

    public final boolean getUsedFallback() {
        return usedFallback;
    }

    public final @Nullable String getFallbackRank() {
        return fallbackRank;
    }

    public final double getFallbackScore() {
        return fallbackScore;
    }

    public final @NotNull String getSource() {
        return source;
    }

    public final @NotNull List<ClassifyScore> getTopScores() {
        return topScores;
    }

    public final @NotNull String component1() {
        return candidateId;
    }

    public final @Nullable String component2() {
        return rank;
    }

    public final @Nullable String component3() {
        return top1Rank;
    }

    public final double component4() {
        return top1Score;
    }

    public final @Nullable String component5() {
        return top2Rank;
    }

    public final double component6() {
        return top2Score;
    }

    public final boolean component7() {
        return usedFallback;
    }

    public final @Nullable String component8() {
        return fallbackRank;
    }

    public final double component9() {
        return fallbackScore;
    }

    public final @NotNull String component10() {
        return source;
    }

    public final @NotNull List<ClassifyScore> component11() {
        return topScores;
    }

    public final @NotNull ClassifyResult copy(
            @NotNull String candidateId,
            @Nullable String rank,
            @Nullable String top1Rank,
            double top1Score,
            @Nullable String top2Rank,
            double top2Score,
            boolean usedFallback,
            @Nullable String fallbackRank,
            double fallbackScore,
            @NotNull String source,
            @NotNull List<ClassifyScore> topScores
    ) {
        // copy can be called directly, so it checks these values itself before the constructor
        // checks them again.
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(topScores, "topScores");
        return new ClassifyResult(
                candidateId,
                rank,
                top1Rank,
                top1Score,
                top2Rank,
                top2Score,
                usedFallback,
                fallbackRank,
                fallbackScore,
                source,
                topScores
        );
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static ClassifyResult copy$default(
            ClassifyResult classifyResult,
            String candidateId,
            String rank,
            String top1Rank,
            double top1Score,
            String top2Rank,
            double top2Score,
            boolean usedFallback,
            String fallbackRank,
            double fallbackScore,
            String source,
            List topScores,
            int mask,
            Object unused
    ) {
        // Example: mask 513 (1 | 512) keeps candidateId and source from classifyResult and takes
        // the other nine values as passed; the unused parameter is never read.
        return classifyResult.copy(
                (mask & 1) != 0 ? classifyResult.candidateId : candidateId,
                (mask & 2) != 0 ? classifyResult.rank : rank,
                (mask & 4) != 0 ? classifyResult.top1Rank : top1Rank,
                (mask & 8) != 0 ? classifyResult.top1Score : top1Score,
                (mask & 16) != 0 ? classifyResult.top2Rank : top2Rank,
                (mask & 32) != 0 ? classifyResult.top2Score : top2Score,
                (mask & 64) != 0 ? classifyResult.usedFallback : usedFallback,
                (mask & 128) != 0 ? classifyResult.fallbackRank : fallbackRank,
                (mask & 256) != 0 ? classifyResult.fallbackScore : fallbackScore,
                (mask & 512) != 0 ? classifyResult.source : source,
                (mask & 1024) != 0 ? classifyResult.topScores : topScores
        );
    }

    @Override
    @NotNull
    public String toString() {
        // Null ranks print as null, and doubles print by string concatenation, so a NaN score
        // appears as NaN.
        return "ClassifyResult(candidateId=" + candidateId + ", rank=" + rank + ", top1Rank=" + top1Rank + ", top1Score=" + top1Score + ", top2Rank=" + top2Rank + ", top2Score=" + top2Score + ", usedFallback=" + usedFallback + ", fallbackRank=" + fallbackRank + ", fallbackScore=" + fallbackScore + ", source=" + source + ", topScores=" + topScores + ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and null strings add 0.
        // Double.hashCode works on the bit pattern, so 0.0 and -0.0 hash differently, which
        // matches Double.compare in equals.
        int result = candidateId.hashCode();
        result = (result * 31) + (rank == null ? 0 : rank.hashCode());
        result = (result * 31) + (top1Rank == null ? 0 : top1Rank.hashCode());
        result = (result * 31) + Double.hashCode(top1Score);
        result = (result * 31) + (top2Rank == null ? 0 : top2Rank.hashCode());
        result = (result * 31) + Double.hashCode(top2Score);
        result = (result * 31) + Boolean.hashCode(usedFallback);
        result = (result * 31) + (fallbackRank == null ? 0 : fallbackRank.hashCode());
        result = (result * 31) + Double.hashCode(fallbackScore);
        result = (result * 31) + source.hashCode();
        return (result * 31) + topScores.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once, and a null or non-ClassifyResult argument fails the
        // instanceof test.
        if (this == other) return true;
        if (!(other instanceof ClassifyResult)) return false;
        ClassifyResult that = (ClassifyResult) other;

        // The first differing field returns false, and Intrinsics.areEqual treats two null ranks
        // as equal.
        if (!Intrinsics.areEqual(candidateId, that.candidateId)) return false;
        if (!Intrinsics.areEqual(rank, that.rank)) return false;
        if (!Intrinsics.areEqual(top1Rank, that.top1Rank)) return false;
        // Double.compare is used instead of ==, so two NaN scores are equal and 0.0 differs from
        // -0.0, which keeps equals in line with hashCode.
        if (Double.compare(top1Score, that.top1Score) != 0) return false;
        if (!Intrinsics.areEqual(top2Rank, that.top2Rank)) return false;
        if (Double.compare(top2Score, that.top2Score) != 0) return false;
        if (usedFallback != that.usedFallback) return false;
        if (!Intrinsics.areEqual(fallbackRank, that.fallbackRank)) return false;
        if (Double.compare(fallbackScore, that.fallbackScore) != 0) return false;
        if (!Intrinsics.areEqual(source, that.source)) return false;
        // List equality goes element by element, so the same ClassifyScore values in a different
        // order make the results unequal.
        if (!Intrinsics.areEqual(topScores, that.topScores)) return false;
        return true;
    }
}
