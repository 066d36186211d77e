/*
 * Captures the state of one card round for advice as a single value: three string-keyed count maps
 * for hand, initial hand and remaining cards, landlord flags, per-side played counts, size limits,
 * game-variant flags, player and deck sizes, a rank order list and a debug context. All fields are
 * final and are set once by the primary constructor. The masked constructor and both copy methods
 * funnel into it. Readers use the getters, the componentN methods or the alias accessors at the
 * end, which return the same fields. Maps and the list are stored as given, not copied.
 */
package ai.advice;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.debug.AiAdviceDebugContext;

public final class AiAdviceRoundSnapshot {
    public final boolean handInitialized;

    /**
     * Required; a null map is rejected in the constructor. The reference is kept as passed, so
     * later changes to the map by its owner show through here and in equals and hashCode.
     */
    @NotNull
    public final Map<String, Integer> handCounts;

    /**
     * The only map that may be null; equals treats two nulls as equal, and hashCode counts a null
     * as 0.
     */
    @Nullable
    public final Map<String, Integer> initialHandCounts;

    /**
     * Required like handCounts and compared by map content, so two snapshots holding equal entries
     * in different Map classes still count as equal.
     */
    @NotNull
    public final Map<String, Integer> remainingCounts;
    /**
     * Independent of confirmedLandlordSide; the constructor does not check that the two agree, and
     * isSelfIsLandlord returns this same value.
     */
    public final boolean selfIsLandlord;

    /**
     * May be null, and getLandlordSide passes that null straight through to its callers.
     */
    @Nullable
    public final String confirmedLandlordSide;
    /**
     * The three played-card counts are stored without range checks, so negative or oversized
     * values are kept as given.
     */
    public final int selfPlayedCards;
    public final int upperPlayedCards;
    public final int lowerPlayedCards;
    public final int maxValidHandCount;
    public final int committedInitialHandTotal;
    public final int initialHandCount;
    /**
     * Two independent flags: isSupported is true when either is set, and getGameType prefers
     * paodekuai when both are.
     */
    public final boolean isSupportedDoudizhu;
    public final boolean isSupportedPaodekuai;
    /**
     * Stored as given; no relation between playerCount, fullDeckCardCount and the sums of the
     * count maps is checked here.
     */
    public final int playerCount;
    public final int fullDeckCardCount;
    public final boolean selfHasSpadeThree;
    public final boolean freezeOpponentRoundEnd;
    public final int playedCountRoundEndRequiredPlayers;

    /**
     * Required and kept by reference; equality compares it through List.equals, which is
     * order-sensitive, so the same ranks in another order make two snapshots unequal.
     */
    @NotNull
    public final List<String> rankOrderHighToLow;

    /**
     * Part of equals and hashCode, so two snapshots with identical game fields but different debug
     * contexts are unequal.
     */
    @NotNull
    public final AiAdviceDebugContext debugContext;

    /**
     * Checks the four required references (handCounts, remainingCounts, rankOrderHighToLow and
     * debugContext) before assigning anything; initialHandCounts and confirmedLandlordSide may be
     * null, and no numeric field is range-checked.
     */
    public AiAdviceRoundSnapshot(boolean handInitialized, @NotNull Map<String, Integer> handCounts, @Nullable Map<String, Integer> initialHandCounts, @NotNull Map<String, Integer> remainingCounts, boolean selfIsLandlord, @Nullable String confirmedLandlordSide, int selfPlayedCards, int upperPlayedCards, int lowerPlayedCards, int maxValidHandCount, int committedInitialHandTotal, int initialHandCount, boolean isSupportedDoudizhu, boolean isSupportedPaodekuai, int playerCount, int fullDeckCardCount, boolean selfHasSpadeThree, boolean freezeOpponentRoundEnd, int playedCountRoundEndRequiredPlayers, @NotNull List<String> rankOrderHighToLow, @NotNull AiAdviceDebugContext debugContext) {
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(remainingCounts, "remainingCounts");
        Intrinsics.checkNotNullParameter(rankOrderHighToLow, "rankOrderHighToLow");
        Intrinsics.checkNotNullParameter(debugContext, "debugContext");
        this.handInitialized = handInitialized;
        this.handCounts = handCounts;
        this.initialHandCounts = initialHandCounts;
        this.remainingCounts = remainingCounts;
        this.selfIsLandlord = selfIsLandlord;
        this.confirmedLandlordSide = confirmedLandlordSide;
        this.selfPlayedCards = selfPlayedCards;
        this.upperPlayedCards = upperPlayedCards;
        this.lowerPlayedCards = lowerPlayedCards;
        this.maxValidHandCount = maxValidHandCount;
        this.committedInitialHandTotal = committedInitialHandTotal;
        this.initialHandCount = initialHandCount;
        this.isSupportedDoudizhu = isSupportedDoudizhu;
        this.isSupportedPaodekuai = isSupportedPaodekuai;
        this.playerCount = playerCount;
        this.fullDeckCardCount = fullDeckCardCount;
        this.selfHasSpadeThree = selfHasSpadeThree;
        this.freezeOpponentRoundEnd = freezeOpponentRoundEnd;
        this.playedCountRoundEndRequiredPlayers = playedCountRoundEndRequiredPlayers;
        this.rankOrderHighToLow = rankOrderHighToLow;
        this.debugContext = debugContext;
    }

    // With bit 0x40000 set in mask, playedCountRoundEndRequiredPlayers defaults to 1.
    public AiAdviceRoundSnapshot(boolean handInitialized, Map handCounts, Map initialHandCounts, Map remainingCounts, boolean selfIsLandlord, String confirmedLandlordSide, int selfPlayedCards, int upperPlayedCards, int lowerPlayedCards, int maxValidHandCount, int committedInitialHandTotal, int initialHandCount, boolean isSupportedDoudizhu, boolean isSupportedPaodekuai, int playerCount, int fullDeckCardCount, boolean selfHasSpadeThree, boolean freezeOpponentRoundEnd, int playedCountRoundEndRequiredPlayers, List rankOrderHighToLow, AiAdviceDebugContext debugContext, int mask, DefaultConstructorMarker marker) {
        // 0x40000 is bit 18, which matches the nineteenth parameter. No other bit is examined, so
        // every other argument passes straight to the primary constructor, where a null for a
        // required reference still throws.
        this(handInitialized, handCounts, initialHandCounts, remainingCounts, selfIsLandlord, confirmedLandlordSide, selfPlayedCards, upperPlayedCards, lowerPlayedCards, maxValidHandCount, committedInitialHandTotal, initialHandCount, isSupportedDoudizhu, isSupportedPaodekuai, playerCount, fullDeckCardCount, selfHasSpadeThree, freezeOpponentRoundEnd, (mask & 262144) != 0 ? 1 : playedCountRoundEndRequiredPlayers, rankOrderHighToLow, debugContext);
    }

    // Each set bit in mask keeps the value of the given snapshot instead of the passed argument.
    public static AiAdviceRoundSnapshot copy$default(AiAdviceRoundSnapshot snapshot, boolean handInitialized, Map handCounts, Map initialHandCounts, Map remainingCounts, boolean selfIsLandlord, String confirmedLandlordSide, int selfPlayedCards, int upperPlayedCards, int lowerPlayedCards, int maxValidHandCount, int committedInitialHandTotal, int initialHandCount, boolean isSupportedDoudizhu, boolean isSupportedPaodekuai, int playerCount, int fullDeckCardCount, boolean selfHasSpadeThree, boolean freezeOpponentRoundEnd, int playedCountRoundEndRequiredPlayers, List rankOrderHighToLow, AiAdviceDebugContext debugContext, int mask, Object marker) {
        // Bit n (1 << n) selects parameter n in declaration order, from 1 for handInitialized up
        // to 1048576 for debugContext. Example: to change only playerCount, pass a mask with all
        // 21 bits set except 16384, that is 2097151 - 16384 = 2080767; every other value is then
        // taken from snapshot.
        boolean resolvedHandInitialized = (mask & 1) != 0 ? snapshot.handInitialized : handInitialized;
        Map resolvedHandCounts = (mask & 2) != 0 ? snapshot.handCounts : handCounts;
        Map resolvedInitialHandCounts = (mask & 4) != 0 ? snapshot.initialHandCounts : initialHandCounts;
        Map resolvedRemainingCounts = (mask & 8) != 0 ? snapshot.remainingCounts : remainingCounts;
        boolean resolvedSelfIsLandlord = (mask & 16) != 0 ? snapshot.selfIsLandlord : selfIsLandlord;
        String resolvedConfirmedLandlordSide = (mask & 32) != 0 ? snapshot.confirmedLandlordSide : confirmedLandlordSide;
        int resolvedSelfPlayedCards = (mask & 64) != 0 ? snapshot.selfPlayedCards : selfPlayedCards;
        int resolvedUpperPlayedCards = (mask & 128) != 0 ? snapshot.upperPlayedCards : upperPlayedCards;
        int resolvedLowerPlayedCards = (mask & 256) != 0 ? snapshot.lowerPlayedCards : lowerPlayedCards;
        int resolvedMaxValidHandCount = (mask & 512) != 0 ? snapshot.maxValidHandCount : maxValidHandCount;
        int resolvedCommittedInitialHandTotal = (mask & 1024) != 0 ? snapshot.committedInitialHandTotal : committedInitialHandTotal;
        int resolvedInitialHandCount = (mask & 2048) != 0 ? snapshot.initialHandCount : initialHandCount;
        boolean resolvedIsSupportedDoudizhu = (mask & 4096) != 0 ? snapshot.isSupportedDoudizhu : isSupportedDoudizhu;
        boolean resolvedIsSupportedPaodekuai = (mask & 8192) != 0 ? snapshot.isSupportedPaodekuai : isSupportedPaodekuai;
        int resolvedPlayerCount = (mask & 16384) != 0 ? snapshot.playerCount : playerCount;
        int resolvedFullDeckCardCount = (mask & 32768) != 0 ? snapshot.fullDeckCardCount : fullDeckCardCount;
        boolean resolvedSelfHasSpadeThree = (mask & 65536) != 0 ? snapshot.selfHasSpadeThree : selfHasSpadeThree;
        boolean resolvedFreezeOpponentRoundEnd = (mask & 131072) != 0 ? snapshot.freezeOpponentRoundEnd : freezeOpponentRoundEnd;
        int resolvedPlayedCountRoundEndRequiredPlayers = (mask & 262144) != 0 ? snapshot.playedCountRoundEndRequiredPlayers : playedCountRoundEndRequiredPlayers;
        List resolvedRankOrderHighToLow = (mask & 524288) != 0 ? snapshot.rankOrderHighToLow : rankOrderHighToLow;
        AiAdviceDebugContext resolvedDebugContext = (mask & 1048576) != 0 ? snapshot.debugContext : debugContext;
        // Delegates to copy, which repeats the null checks, so a cleared bit for a required
        // reference paired with a null argument throws there.
        return snapshot.copy(resolvedHandInitialized, resolvedHandCounts, resolvedInitialHandCounts, resolvedRemainingCounts, resolvedSelfIsLandlord, resolvedConfirmedLandlordSide, resolvedSelfPlayedCards, resolvedUpperPlayedCards, resolvedLowerPlayedCards, resolvedMaxValidHandCount, resolvedCommittedInitialHandTotal, resolvedInitialHandCount, resolvedIsSupportedDoudizhu, resolvedIsSupportedPaodekuai, resolvedPlayerCount, resolvedFullDeckCardCount, resolvedSelfHasSpadeThree, resolvedFreezeOpponentRoundEnd, resolvedPlayedCountRoundEndRequiredPlayers, resolvedRankOrderHighToLow, resolvedDebugContext);
    }

    /**
     * componentN methods return the fields in constructor order for destructuring. component10 to
     * component19 are declared before component2, but the number, not the position in the file,
     * defines which field each returns.
     */
    public final boolean component1() {
        return this.handInitialized;
    }

    public final int component10() {
        return this.maxValidHandCount;
    }

    public final int component11() {
        return this.committedInitialHandTotal;
    }

    public final int component12() {
        return this.initialHandCount;
    }

    public final boolean component13() {
        return this.isSupportedDoudizhu;
    }

    public final boolean component14() {
        return this.isSupportedPaodekuai;
    }

    public final int component15() {
        return this.playerCount;
    }

    public final int component16() {
        return this.fullDeckCardCount;
    }

    public final boolean component17() {
        return this.selfHasSpadeThree;
    }

    public final boolean component18() {
        return this.freezeOpponentRoundEnd;
    }

    public final int component19() {
        return this.playedCountRoundEndRequiredPlayers;
    }

    @NotNull
    public final List<String> component20() {
        return this.rankOrderHighToLow;
    }

    @NotNull
    public final AiAdviceDebugContext component21() {
        return this.debugContext;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.handCounts;
    }

    @Nullable
    public final Map<String, Integer> component3() {
        return this.initialHandCounts;
    }

    @NotNull
    public final Map<String, Integer> component4() {
        return this.remainingCounts;
    }

    public final boolean component5() {
        return this.selfIsLandlord;
    }

    @Nullable
    public final String component6() {
        return this.confirmedLandlordSide;
    }

    public final int component7() {
        return this.selfPlayedCards;
    }

    public final int component8() {
        return this.upperPlayedCards;
    }

    public final int component9() {
        return this.lowerPlayedCards;
    }

    /**
     * Builds a new snapshot purely from its arguments and reads nothing from this instance, so
     * every field must be supplied.
     */
    @NotNull
    public final AiAdviceRoundSnapshot copy(boolean handInitialized, @NotNull Map<String, Integer> handCounts, @Nullable Map<String, Integer> initialHandCounts, @NotNull Map<String, Integer> remainingCounts, boolean selfIsLandlord, @Nullable String confirmedLandlordSide, int selfPlayedCards, int upperPlayedCards, int lowerPlayedCards, int maxValidHandCount, int committedInitialHandTotal, int initialHandCount, boolean isSupportedDoudizhu, boolean isSupportedPaodekuai, int playerCount, int fullDeckCardCount, boolean selfHasSpadeThree, boolean freezeOpponentRoundEnd, int playedCountRoundEndRequiredPlayers, @NotNull List<String> rankOrderHighToLow, @NotNull AiAdviceDebugContext debugContext) {
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(remainingCounts, "remainingCounts");
        Intrinsics.checkNotNullParameter(rankOrderHighToLow, "rankOrderHighToLow");
        Intrinsics.checkNotNullParameter(debugContext, "debugContext");
        return new AiAdviceRoundSnapshot(handInitialized, handCounts, initialHandCounts, remainingCounts, selfIsLandlord, confirmedLandlordSide, selfPlayedCards, upperPlayedCards, lowerPlayedCards, maxValidHandCount, committedInitialHandTotal, initialHandCount, isSupportedDoudizhu, isSupportedPaodekuai, playerCount, fullDeckCardCount, selfHasSpadeThree, freezeOpponentRoundEnd, playedCountRoundEndRequiredPlayers, rankOrderHighToLow, debugContext);
    }

    /**
     * Compares every field in declaration order and stops at the first difference. Maps and the
     * list compare by content through their equals, ints and booleans by value, and nullable
     * fields are equal when both are null.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiAdviceRoundSnapshot)) {
            return false;
        }
        AiAdviceRoundSnapshot snapshot = (AiAdviceRoundSnapshot) other;
        if (this.handInitialized != snapshot.handInitialized) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handCounts, snapshot.handCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialHandCounts, snapshot.initialHandCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainingCounts, snapshot.remainingCounts)) {
            return false;
        }
        if (this.selfIsLandlord != snapshot.selfIsLandlord) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmedLandlordSide, snapshot.confirmedLandlordSide)) {
            return false;
        }
        if (this.selfPlayedCards != snapshot.selfPlayedCards) {
            return false;
        }
        if (this.upperPlayedCards != snapshot.upperPlayedCards) {
            return false;
        }
        if (this.lowerPlayedCards != snapshot.lowerPlayedCards) {
            return false;
        }
        if (this.maxValidHandCount != snapshot.maxValidHandCount) {
            return false;
        }
        if (this.committedInitialHandTotal != snapshot.committedInitialHandTotal) {
            return false;
        }
        if (this.initialHandCount != snapshot.initialHandCount) {
            return false;
        }
        if (this.isSupportedDoudizhu != snapshot.isSupportedDoudizhu) {
            return false;
        }
        if (this.isSupportedPaodekuai != snapshot.isSupportedPaodekuai) {
            return false;
        }
        if (this.playerCount != snapshot.playerCount) {
            return false;
        }
        if (this.fullDeckCardCount != snapshot.fullDeckCardCount) {
            return false;
        }
        if (this.selfHasSpadeThree != snapshot.selfHasSpadeThree) {
            return false;
        }
        if (this.freezeOpponentRoundEnd != snapshot.freezeOpponentRoundEnd) {
            return false;
        }
        if (this.playedCountRoundEndRequiredPlayers != snapshot.playedCountRoundEndRequiredPlayers) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rankOrderHighToLow, snapshot.rankOrderHighToLow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debugContext, snapshot.debugContext)) {
            return false;
        }
        return true;
    }

    /**
     * Combines all 21 fields with multiplier 31 in the same order equals uses; a null
     * initialHandCounts or confirmedLandlordSide contributes 0. The int arithmetic wraps on
     * overflow, which changes only the hash value, not its consistency with equals.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.handInitialized);
        int result2 = (((result * 31) + this.handCounts.hashCode()) * 31) + (this.initialHandCounts == null ? 0 : this.initialHandCounts.hashCode());
        int result3 = (((((result2 * 31) + this.remainingCounts.hashCode()) * 31) + Boolean.hashCode(this.selfIsLandlord)) * 31) + (this.confirmedLandlordSide == null ? 0 : this.confirmedLandlordSide.hashCode());
        return ((((((((((((((result3 * 31 + Integer.hashCode(this.selfPlayedCards)) * 31 + Integer.hashCode(this.upperPlayedCards)) * 31 + Integer.hashCode(this.lowerPlayedCards)) * 31 + Integer.hashCode(this.maxValidHandCount)) * 31 + Integer.hashCode(this.committedInitialHandTotal)) * 31 + Integer.hashCode(this.initialHandCount)) * 31 + Boolean.hashCode(this.isSupportedDoudizhu)) * 31 + Boolean.hashCode(this.isSupportedPaodekuai)) * 31 + Integer.hashCode(this.playerCount)) * 31 + Integer.hashCode(this.fullDeckCardCount)) * 31 + Boolean.hashCode(this.selfHasSpadeThree)) * 31 + Boolean.hashCode(this.freezeOpponentRoundEnd)) * 31 + Integer.hashCode(this.playedCountRoundEndRequiredPlayers)) * 31 + this.rankOrderHighToLow.hashCode()) * 31 + this.debugContext.hashCode();
    }

    /**
     * Reads each field into a local first, then joins them in declaration order as name=value
     * pairs; maps and the list print through their own toString.
     */
    @Override
    @NotNull
    public String toString() {
        boolean handInitialized = this.handInitialized;
        Map handCounts = this.handCounts;
        Map initialHandCounts = this.initialHandCounts;
        Map remainingCounts = this.remainingCounts;
        boolean selfIsLandlord = this.selfIsLandlord;
        String confirmedLandlordSide = this.confirmedLandlordSide;
        int selfPlayedCards = this.selfPlayedCards;
        int upperPlayedCards = this.upperPlayedCards;
        int lowerPlayedCards = this.lowerPlayedCards;
        int maxValidHandCount = this.maxValidHandCount;
        int committedInitialHandTotal = this.committedInitialHandTotal;
        int initialHandCount = this.initialHandCount;
        boolean isSupportedDoudizhu = this.isSupportedDoudizhu;
        boolean isSupportedPaodekuai = this.isSupportedPaodekuai;
        int playerCount = this.playerCount;
        int fullDeckCardCount = this.fullDeckCardCount;
        boolean selfHasSpadeThree = this.selfHasSpadeThree;
        boolean freezeOpponentRoundEnd = this.freezeOpponentRoundEnd;
        int playedCountRoundEndRequiredPlayers = this.playedCountRoundEndRequiredPlayers;
        List<String> rankOrderHighToLow = this.rankOrderHighToLow;
        AiAdviceDebugContext debugContext = this.debugContext;
        return "AiAdviceRoundSnapshot(handInitialized=" + handInitialized + ", handCounts=" + handCounts + ", initialHandCounts=" + initialHandCounts + ", remainingCounts=" + remainingCounts + ", selfIsLandlord=" + selfIsLandlord + ", confirmedLandlordSide=" + confirmedLandlordSide + ", selfPlayedCards=" + selfPlayedCards + ", upperPlayedCards=" + upperPlayedCards + ", lowerPlayedCards=" + lowerPlayedCards + ", maxValidHandCount=" + maxValidHandCount + ", committedInitialHandTotal=" + committedInitialHandTotal + ", initialHandCount=" + initialHandCount + ", isSupportedDoudizhu=" + isSupportedDoudizhu + ", isSupportedPaodekuai=" + isSupportedPaodekuai + ", playerCount=" + playerCount + ", fullDeckCardCount=" + fullDeckCardCount + ", selfHasSpadeThree=" + selfHasSpadeThree + ", freezeOpponentRoundEnd=" + freezeOpponentRoundEnd + ", playedCountRoundEndRequiredPlayers=" + playedCountRoundEndRequiredPlayers + ", rankOrderHighToLow=" + rankOrderHighToLow + ", debugContext=" + debugContext + ")";
    }

    public final boolean getHandInitialized() {
        return this.handInitialized;
    }

    @NotNull
    public final Map<String, Integer> getHandCounts() {
        return this.handCounts;
    }

    @Nullable
    public final Map<String, Integer> getInitialHandCounts() {
        return this.initialHandCounts;
    }

    @NotNull
    public final Map<String, Integer> getRemainingCounts() {
        return this.remainingCounts;
    }

    public final boolean getSelfIsLandlord() {
        return this.selfIsLandlord;
    }

    @Nullable
    public final String getConfirmedLandlordSide() {
        return this.confirmedLandlordSide;
    }

    public final int getSelfPlayedCards() {
        return this.selfPlayedCards;
    }

    public final int getUpperPlayedCards() {
        return this.upperPlayedCards;
    }

    public final int getLowerPlayedCards() {
        return this.lowerPlayedCards;
    }

    public final int getMaxValidHandCount() {
        return this.maxValidHandCount;
    }

    public final int getCommittedInitialHandTotal() {
        return this.committedInitialHandTotal;
    }

    public final int getInitialHandCount() {
        return this.initialHandCount;
    }

    public final boolean isSupportedDoudizhu() {
        return this.isSupportedDoudizhu;
    }

    public final boolean isSupportedPaodekuai() {
        return this.isSupportedPaodekuai;
    }

    /**
     * True when either variant flag is set. Example: doudizhu false and paodekuai true gives true;
     * both false gives false.
     */
    public final boolean isSupported() {
        return this.isSupportedDoudizhu || this.isSupportedPaodekuai;
    }

    /**
     * Returns the paodekuai label whenever that flag is set, even if the doudizhu flag is also
     * set. Every other case returns the doudizhu label, including when neither flag is set, so
     * check isSupported first when an unsupported round must be told apart.
     */
    @NotNull
    public final String getGameType() {
        return this.isSupportedPaodekuai ? "paodekuai" : "doudizhu";
    }

    public final int getPlayerCount() {
        return this.playerCount;
    }

    public final int getFullDeckCardCount() {
        return this.fullDeckCardCount;
    }

    public final boolean isSelfHasSpadeThree() {
        return this.selfHasSpadeThree;
    }

    public final boolean isFreezeOpponentRoundEnd() {
        return this.freezeOpponentRoundEnd;
    }

    /**
     * Returns 1 for snapshots built by the masked constructor with bit 262144 set, otherwise
     * whatever value was passed in.
     */
    public final int getPlayedCountRoundEndRequiredPlayers() {
        return this.playedCountRoundEndRequiredPlayers;
    }

    @NotNull
    public final List<String> getRankOrderHighToLow() {
        return this.rankOrderHighToLow;
    }

    @NotNull
    public final AiAdviceDebugContext getDebugContext() {
        return this.debugContext;
    }

    // Accessors under the names their callers use.
    public final boolean isPaodekuaiSupported() {
        return isSupportedPaodekuai();
    }

    @Nullable
    public final String getLandlordSide() {
        // Returns confirmedLandlordSide unchanged, null included.
        return getConfirmedLandlordSide();
    }

    /**
     * Same value as getSelfIsLandlord and component5.
     */
    public final boolean isSelfIsLandlord() {
        return getSelfIsLandlord();
    }
}
