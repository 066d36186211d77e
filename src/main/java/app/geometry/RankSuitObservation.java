package app.geometry;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;

/**
 * A rank reading paired with its suit match and a horizontal frame position. candidateId, rank and
 * suitMatch are checked on construction, while frameX may be any int, including a negative one.
 */
public final class RankSuitObservation {
    public final @l_2 String candidateId;
    public final @l_2 String rank;
    public final @l_2 CardSuitMatch suitMatch;
    public final int frameX;

    public RankSuitObservation(
            @l_2 String candidateId,
            @l_2 String rank,
            @l_2 CardSuitMatch suitMatch,
            int frameX
    ) {
        m0_2.p(candidateId, "candidateId");
        m0_2.p(rank, "rank");
        m0_2.p(suitMatch, "suitMatch");
        this.candidateId = candidateId;
        this.rank = rank;
        this.suitMatch = suitMatch;
        this.frameX = frameX;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public RankSuitObservation(
            String candidateId,
            String rank,
            CardSuitMatch suitMatch,
            int frameX,
            int mask,
            x_2 marker
    ) {
        // Only frameX has a default. Mask 8 sets it to 0, and bits 1, 2 and 4 are ignored, so the
        // three references are always taken as passed.
        this(
                candidateId,
                rank,
                suitMatch,
                (mask & 8) != 0 ? 0 : frameX
        );
    }

    public final @l_2 String getCandidateId() {
        return candidateId;
    }

    public final @l_2 String getRank() {
        return rank;
    }

    public final @l_2 CardSuitMatch getSuitMatch() {
        return suitMatch;
    }

    public final int getFrameX() {
        return frameX;
    }

    public final @l_2 String component1() {
        return candidateId;
    }

    public final @l_2 String component2() {
        return rank;
    }

    public final @l_2 CardSuitMatch component3() {
        return suitMatch;
    }

    public final int component4() {
        return frameX;
    }

    public final @l_2 RankSuitObservation copy(
            @l_2 String candidateId,
            @l_2 String rank,
            @l_2 CardSuitMatch suitMatch,
            int frameX
    ) {
        m0_2.p(candidateId, "candidateId");
        m0_2.p(rank, "rank");
        m0_2.p(suitMatch, "suitMatch");
        return new RankSuitObservation(candidateId, rank, suitMatch, frameX);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static RankSuitObservation copy$default(
            RankSuitObservation rankSuitObservation,
            String candidateId,
            String rank,
            CardSuitMatch suitMatch,
            int frameX,
            int mask,
            Object unused
    ) {
        return rankSuitObservation.copy(
                (mask & 1) != 0 ? rankSuitObservation.candidateId : candidateId,
                (mask & 2) != 0 ? rankSuitObservation.rank : rank,
                (mask & 4) != 0 ? rankSuitObservation.suitMatch : suitMatch,
                (mask & 8) != 0 ? rankSuitObservation.frameX : frameX
        );
    }

    @Override
    @l_2
    public String toString() {
        return "RankSuitObservation(candidateId=" + candidateId + ", rank=" + rank + ", suitMatch=" + suitMatch + ", frameX=" + frameX + ")";
    }

    @Override
    public int hashCode() {
        int result = candidateId.hashCode();
        result = (result * 31) + rank.hashCode();
        result = (result * 31) + suitMatch.hashCode();
        return (result * 31) + Integer.hashCode(frameX);
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof RankSuitObservation)) return false;
        RankSuitObservation that = (RankSuitObservation) other;

        if (!m0_2.g(candidateId, that.candidateId)) return false;
        if (!m0_2.g(rank, that.rank)) return false;
        if (!m0_2.g(suitMatch, that.suitMatch)) return false;
        return frameX == that.frameX;
    }

    /**
     * These three getters read through suitMatch on every call instead of storing values. Each
     * returns whatever suitMatch reports at that moment.
     */
    public final @m_2 CardColor getSuitMatchHint() {
        return suitMatch.getColorValue();
    }

    public final @l_2 CardSuit getSuitMatchDetail() {
        return suitMatch.getSuitValue();
    }

    public final @m_2 MatchState getSuitMatchRegion() {
        return suitMatch.getStateValue();
    }
}
