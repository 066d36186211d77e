/*
 * Records one rank reading for a candidate, together with a CardSuitMatch and an int frameX. The
 * three reference fields are required and checked at construction, and frameX defaults to 0
 * through the masked constructor. The plain getters, the ...Value getters and the componentN
 * methods return the same four fields. The three getSuitMatch... methods read through to the
 * stored CardSuitMatch instead of keeping values of their own.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RankSuitObservation {
    public final @NotNull String candidateId;
    public final @NotNull String rank;
    public final @NotNull CardSuitMatch suitMatch;
    /**
     * No range check is made. Because 0 is also the default, a stored 0 does not show whether
     * frameX was passed or defaulted.
     */
    public final int frameX;

    public RankSuitObservation(
            @NotNull String candidateId,
            @NotNull String rank,
            @NotNull CardSuitMatch suitMatch,
            int frameX
    ) {
        // A null suitMatch is rejected here, and the getSuitMatch... methods at the end depend on
        // that, since they call it without a null test.
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(suitMatch, "suitMatch");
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
            DefaultConstructorMarker marker
    ) {
        // Only frameX has a default, so bits 1, 2 and 4 are ignored. Example: mask 8 with frameX
        // 120 stores 0.
        this(
                candidateId,
                rank,
                suitMatch,
                (mask & 8) != 0 ? 0 : frameX
        );
    }

    public final @NotNull String getCandidateId() {
        return candidateId;
    }

    public final @NotNull String getRank() {
        return rank;
    }

    public final @NotNull CardSuitMatch getSuitMatch() {
        return suitMatch;
    }

    public final int getFrameX() {
        return frameX;
    }

    // CardSuitConstraintRules and the extractors read the fields under these names.
    public final @NotNull String getCandidateIdValue() {
        return candidateId;
    }

    public final @NotNull String getRankValue() {
        return rank;
    }

    public final @NotNull CardSuitMatch getSuitMatchValue() {
        return suitMatch;
    }

    public final int getFrameXValue() {
        return frameX;
    }

    public final @NotNull String component1() {
        return candidateId;
    }

    public final @NotNull String component2() {
        return rank;
    }

    public final @NotNull CardSuitMatch component3() {
        return suitMatch;
    }

    public final int component4() {
        return frameX;
    }

    public final @NotNull RankSuitObservation copy(
            @NotNull String candidateId,
            @NotNull String rank,
            @NotNull CardSuitMatch suitMatch,
            int frameX
    ) {
        Intrinsics.checkNotNullParameter(candidateId, "candidateId");
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(suitMatch, "suitMatch");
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
        // Example: mask 12 (4 | 8) keeps suitMatch and frameX from the receiver and takes
        // candidateId and rank as passed.
        return rankSuitObservation.copy(
                (mask & 1) != 0 ? rankSuitObservation.candidateId : candidateId,
                (mask & 2) != 0 ? rankSuitObservation.rank : rank,
                (mask & 4) != 0 ? rankSuitObservation.suitMatch : suitMatch,
                (mask & 8) != 0 ? rankSuitObservation.frameX : frameX
        );
    }

    @Override
    @NotNull
    public String toString() {
        return "RankSuitObservation(candidateId=" + candidateId + ", rank=" + rank + ", suitMatch=" + suitMatch + ", frameX=" + frameX + ")";
    }

    @Override
    public int hashCode() {
        // The four fields are folded with multiplier 31; suitMatch contributes whatever
        // CardSuitMatch.hashCode returns.
        int result = candidateId.hashCode();
        result = (result * 31) + rank.hashCode();
        result = (result * 31) + suitMatch.hashCode();
        return (result * 31) + Integer.hashCode(frameX);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RankSuitObservation)) return false;
        RankSuitObservation that = (RankSuitObservation) other;

        if (!Intrinsics.areEqual(candidateId, that.candidateId)) return false;
        if (!Intrinsics.areEqual(rank, that.rank)) return false;
        // suitMatch equality is whatever CardSuitMatch.equals defines, and frameX is compared last
        // as a plain int.
        if (!Intrinsics.areEqual(suitMatch, that.suitMatch)) return false;
        return frameX == that.frameX;
    }

    /**
     * Each call reads suitMatch at that moment; the result is annotated nullable, so callers must
     * allow for a missing color.
     */
    public final @Nullable CardColor getSuitMatchHint() {
        return suitMatch.getColor();
    }

    /**
     * Unlike the color and state readers, this one is annotated non-null.
     */
    public final @NotNull CardSuit getSuitMatchDetail() {
        return suitMatch.getSuit();
    }

    /**
     * Annotated nullable, so callers must handle a missing state.
     */
    public final @Nullable MatchState getSuitMatchState() {
        return suitMatch.getState();
    }
}
