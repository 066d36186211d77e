package app.geometry;

import java.util.List;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;
import qc.h0_2;

/**
 * Result of classifying one candidate. Equality and hash cover all eleven fields, so two results
 * that differ only in a score are different results.
 */
public final class ClassifyResult {
    public final @l_2 String candidateId;
    public final @m_2 String rank;
    public final @m_2 String top1Rank;
    public final double top1Score;
    public final @m_2 String top2Rank;
    public final double top2Score;
    public final boolean usedFallback;
    public final @m_2 String fallbackRank;
    public final double fallbackScore;
    public final @l_2 String source;
    public final @l_2 List<ClassifyScore> topScores;

    public ClassifyResult(
            @l_2 String candidateId,
            @m_2 String rank,
            @m_2 String top1Rank,
            double top1Score,
            @m_2 String top2Rank,
            double top2Score,
            boolean usedFallback,
            @m_2 String fallbackRank,
            double fallbackScore,
            @l_2 String source,
            @l_2 List<ClassifyScore> topScores
    ) {
        // candidateId, source and topScores are the only references checked. The rank strings may
        // be null, and each null one adds 0 in hashCode.
        m0_2.p(candidateId, "candidateId");
        m0_2.p(source, "source");
        m0_2.p(topScores, "topScores");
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
            x_2 marker
    ) {
        // Bits 1 through 64 are not read here, so the first seven arguments always pass through as
        // given. Example: mask 1536 (512 | 1024) keeps every passed value except source, which
        // becomes "cnn", and topScores, which takes its default.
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
                (mask & 1024) != 0 ? h0_2.J() : topScores
        );
    }

    public final @l_2 String getCandidateId() {
        return candidateId;
    }

    public final @m_2 String getRank() {
        return rank;
    }

    public final @m_2 String getTop1Rank() {
        return top1Rank;
    }

    public final double getTop1Score() {
        return top1Score;
    }

    public final @m_2 String getTop2Rank() {
        return top2Rank;
    }

    public final double getTop2Score() {
        return top2Score;
    }

    public final boolean getUsedFallback() {
        return usedFallback;
    }

    public final @m_2 String getFallbackRank() {
        return fallbackRank;
    }

    public final double getFallbackScore() {
        return fallbackScore;
    }

    public final @l_2 String getSource() {
        return source;
    }

    public final @l_2 List<ClassifyScore> getTopScores() {
        return topScores;
    }

    public final @l_2 String component1() {
        return candidateId;
    }

    public final @m_2 String component2() {
        return rank;
    }

    public final @m_2 String component3() {
        return top1Rank;
    }

    public final double component4() {
        return top1Score;
    }

    public final @m_2 String component5() {
        return top2Rank;
    }

    public final double component6() {
        return top2Score;
    }

    public final boolean component7() {
        return usedFallback;
    }

    public final @m_2 String component8() {
        return fallbackRank;
    }

    public final double component9() {
        return fallbackScore;
    }

    public final @l_2 String component10() {
        return source;
    }

    public final @l_2 List<ClassifyScore> component11() {
        return topScores;
    }

    public final @l_2 ClassifyResult copy(
            @l_2 String candidateId,
            @m_2 String rank,
            @m_2 String top1Rank,
            double top1Score,
            @m_2 String top2Rank,
            double top2Score,
            boolean usedFallback,
            @m_2 String fallbackRank,
            double fallbackScore,
            @l_2 String source,
            @l_2 List<ClassifyScore> topScores
    ) {
        m0_2.p(candidateId, "candidateId");
        m0_2.p(source, "source");
        m0_2.p(topScores, "topScores");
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
        // Bit 1 << n guards the nth field in declaration order, counting from 0. Mask 2047 (all
        // eleven bits) yields a copy equal to this one, and mask 0 ignores the receiver entirely.
        // The result is built through copy, so candidateId, source and topScores go through the
        // same checks as in the constructor.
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
    @l_2
    public String toString() {
        return "ClassifyResult(candidateId=" + candidateId + ", rank=" + rank + ", top1Rank=" + top1Rank + ", top1Score=" + top1Score + ", top2Rank=" + top2Rank + ", top2Score=" + top2Score + ", usedFallback=" + usedFallback + ", fallbackRank=" + fallbackRank + ", fallbackScore=" + fallbackScore + ", source=" + source + ", topScores=" + topScores + ")";
    }

    @Override
    public int hashCode() {
        // Any field added to equals must also be folded in here, or equal results could hash
        // differently. Fields are combined in declaration order with multiplier 31.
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
        // topScores contributes by content. Changing the list while this result is a hash key
        // leaves the result unfindable.
        return (result * 31) + topScores.hashCode();
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifyResult)) return false;
        ClassifyResult that = (ClassifyResult) other;

        if (!m0_2.g(candidateId, that.candidateId)) return false;
        if (!m0_2.g(rank, that.rank)) return false;
        if (!m0_2.g(top1Rank, that.top1Rank)) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // agrees with Double.hashCode in hashCode, which keeps equal results hashing alike.
        if (Double.compare(top1Score, that.top1Score) != 0) return false;
        if (!m0_2.g(top2Rank, that.top2Rank)) return false;
        if (Double.compare(top2Score, that.top2Score) != 0) return false;
        if (usedFallback != that.usedFallback) return false;
        if (!m0_2.g(fallbackRank, that.fallbackRank)) return false;
        if (Double.compare(fallbackScore, that.fallbackScore) != 0) return false;
        if (!m0_2.g(source, that.source)) return false;
        if (!m0_2.g(topScores, that.topScores)) return false;
        return true;
    }
}
