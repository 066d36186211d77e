/*
 * Immutable record of a side name with two counts, played cards and a threshold. Only side is
 * null-checked; the counts are stored as given, with no check that they are non-negative or that
 * one bounds the other. Equality and hashing cover all three fields in constructor order.
 */
package capture.overlay;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayHistoryRoundEndState {

    @NotNull
    public final String getSide() {
        return side;
    }

    public final int getPlayedCards() {
        return playedCards;
    }

    public final int getThreshold() {
        return threshold;
    }
    public PlayHistoryRoundEndState(@NotNull String side, int playedCards, int threshold) {
        Intrinsics.checkNotNullParameter(side, "side");
        this.side = side;
        this.playedCards = playedCards;
        this.threshold = threshold;
    }
    @NotNull
    public final String side;
    public final int playedCards;
    public final int threshold;

    /**
     * Bits 1, 2 and 4 keep the current side, playedCards and threshold respectively. For example,
     * mask 5 with playedCards 7 yields a copy whose count is 7 and whose side and threshold are
     * unchanged.
     */
    public static PlayHistoryRoundEndState copy$default(PlayHistoryRoundEndState state, String side, int playedCards,
            int threshold, int mask, Object marker) {
        return state.copy((mask & 1) != 0 ? state.side : side, (mask & 2) != 0 ? state.playedCards : playedCards,
                (mask & 4) != 0 ? state.threshold : threshold);
    }

    @NotNull
    public final String component1() {
        return side;
    }

    public final int component2() {
        return playedCards;
    }

    public final int component3() {
        return threshold;
    }

    @NotNull
    public final PlayHistoryRoundEndState copy(@NotNull String side, int playedCards, int threshold) {
        Intrinsics.checkNotNullParameter(side, "side");
        return new PlayHistoryRoundEndState(side, playedCards, threshold);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayHistoryRoundEndState)) {
            return false;
        }
        PlayHistoryRoundEndState state = (PlayHistoryRoundEndState) other;
        if (!Intrinsics.areEqual(side, state.side)) {
            return false;
        }
        if (playedCards != state.playedCards) {
            return false;
        }
        // Side is compared by string content, and the two counts numerically.
        return threshold == state.threshold;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, folded with multiplier 31.
        return (side.hashCode() * 31 + Integer.hashCode(playedCards)) * 31 + Integer.hashCode(threshold);
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayHistoryRoundEndState(side=" + side + ", playedCards=" + playedCards + ", threshold=" + threshold
                + ")";
    }
}
