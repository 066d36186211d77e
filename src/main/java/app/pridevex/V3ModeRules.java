/*
 * Holds one immutable set of rules for a card-game capture mode: table and hand sizes, the rank
 * order with per-rank card counts, and tuning values for row splitting, pixel skips and match
 * ratios. The primary constructor assigns all 47 fields and then validates them together. The
 * defaulting constructor and copy$default both fill arguments from two bit masks and end in that
 * constructor, so every instance passes the same checks. The OrDefault getters pick one_vs_rest
 * fields or general fallbacks, and alias getters return the same values under other names. equals,
 * hashCode and toString walk every field in constructor order.
 */
package app.pridevex;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.collections.CollectionsKt;

@SourceDebugExtension({"SMAP\nV3PresetCatalog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 V3PresetCatalog.kt\ncom/example/card_watch/capture/engine/v3/V3ModeRules\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,758:1\n1#2:759\n2746#3,3:760\n1740#3,3:763\n1740#3,3:766\n*S KotlinDebug\n*F\n+ 1 V3PresetCatalog.kt\ncom/example/card_watch/capture/engine/v3/V3ModeRules\n*L\n428#1:760,3\n429#1:763,3\n432#1:766,3\n*E\n"})
public final class V3ModeRules {
    // Required game mode. The defaulting constructor has no substitute for it, so callers always
    // supply it, and it is the first field mixed into hashCode.
    @NotNull
    public final GameMode gameMode;
    // Seat count, at least 2. It is the upper bound for playedCountRoundEndRequiredPlayers, must
    // be exactly 4 for the expanded overlay or FOUR_ROWS_WIDE history, and is also returned by
    // getSeatMode and getPlayerCountPerTable.
    public final int playerCount;
    // Non-negative starting hand size. Outside one_vs_rest it is the result of
    // getBaseHandCountOrDefault, and the fallback of getRoleHandCountOrDefault when
    // validHandCounts is empty.
    public final int initialHandCount;
    // Landlord flag, not checked against roleModel; isLandlordMode and isNoCallRedealEnabled both
    // read it.
    public final boolean hasLandlord;
    // Role model; only ONE_VS_REST turns on the hand-size checks in the constructor and the
    // one_vs_rest branches of the OrDefault getters. The defaulting constructor substitutes NONE.
    @NotNull
    public final RoleModel roleModel;
    // Hand size of the non-role side under one_vs_rest, where it must be above 0; under other
    // models any value is accepted and the OrDefault getters ignore it.
    public final int baseHandCount;
    // Under one_vs_rest it must be at least roleHandCount, and its difference from roleHandCount
    // fixes buriedCardCount.
    public final int pickupHandCount;
    // Under one_vs_rest it must sit between baseHandCount and pickupHandCount inclusive, and must
    // appear in validHandCounts when that list is non-empty.
    public final int roleHandCount;
    // Under one_vs_rest it must equal pickupHandCount minus roleHandCount, e.g. 23 - 20 = 3, or 0
    // when the two match. getBuriedCount, getBuriedCardCountAlias and getDiscardCount return it.
    public final int buriedCardCount;
    // Read by isDiscardEnabled; defaults to false.
    public final boolean showBuriedCardInHistory;
    // Read by isBuriedTrackingEnabled; defaults to false.
    public final boolean opponentOpeningBuriedCardDetection;
    // Defaults to false, which keeps the default legal for any playerCount.
    public final boolean expandedFourPlayerOverlay;
    // Defaults to STANDARD, which, unlike FOUR_ROWS_WIDE, places no constraint on playerCount.
    @NotNull
    public final OverlayHistoryLayout overlayHistoryLayout;
    // The only boolean whose default in the defaulting constructor is true; every other boolean
    // defaults to false.
    public final boolean autoRound;
    // An empty list, the default, turns off both inclusion checks and makes
    // getRoleHandCountOrDefault fall back to initialHandCount; otherwise that getter returns its
    // largest entry outside one_vs_rest.
    @NotNull
    public final List<Integer> validHandCounts;
    // Rank order; must be non-empty with no blank entries. Duplicate entries are not rejected and
    // are summed twice by getTotalRankCount.
    @NotNull
    public final List<String> displayOrder;
    // Card count per rank. Every displayOrder rank must be a key, extra keys are allowed, and
    // every value, extra keys included, must be non-negative.
    @NotNull
    public final Map<String, Integer> rankCounts;
    // Defaults to 1 and has no range check; getDecks returns it.
    public final int deckCount;
    public final boolean bombAnimationSuppression;
    public final boolean blackScreenDetection;
    // Nullable and null by default; any non-null value makes isEllaVioStripEnabled true. No range
    // check is applied.
    @Nullable
    public final Float finalPlayEllaVioMinRatio;
    // Defaults to 0.0F, the middle of its allowed range.
    public final float ellaVioFinalHandEmptyYOffset;
    public final int opponentEmptyClearMinStable;
    // Defaults to 0.0 and has no range check.
    public final double opponentEmptyClearMinTop1;
    public final boolean opponentClearFrameBreaksOneFrameReplacement;
    public final boolean opponentDoubleRowTightStart;
    public final boolean primaryLeftOcclusionSalvage;
    public final boolean landlordWideCandidateRescue;
    public final boolean opponentSingleRowOwnershipGuard;
    public final boolean ellaVioCenterSpreadGuard;
    public final boolean tripleRowRecognition;
    // Example: with playerCount 3, the values 1, 2 and 3 pass, while 0 or 4 throw. The default 1
    // is valid for any table because playerCount is at least 2.
    public final int playedCountRoundEndRequiredPlayers;
    // Defaults to 6 and has no range check.
    public final int opponentSingleRowMaxCards;
    // Default substitute is COUNT_THRESHOLD; no combination with other fields is checked.
    @NotNull
    public final DoubleRowTriggerMode doubleRowTriggerMode;
    // Also returned by getFirstRowHeightRatio, getDoubleRowFirstRowRateAlias and
    // getCandidateUpperRatio.
    public final double doubleRowFirstRowRate;
    // Also returned by getRowGapRatio, getOpponentDoubleRowGapRate and getCandidateLowerRatio.
    public final double doubleRowGapRate;
    // Must be non-negative and defaults to 0; getSecondRowLeftShiftOcclusionIncrease returns it.
    public final int doubleRowSecondRowLeftShiftOcclusionIncrease;
    public final float opponentDoubleRowMinWhiteRatio;
    // Opponent and self top skips are separate fields; each must be non-negative and defaults to
    // 0.
    public final int opponentSegmentTopSkipPx;
    public final int selfSegmentTopSkipPx;
    // Non-negative pixel width, default 0.
    public final int disconnectThinRankSuitBridgeMaxWidthPx;
    // Like the next flag, defaults to false and is not constrained by any other field.
    public final boolean temporaryMainComponentPostCropVerticalPadding;
    public final boolean temporaryClearShortTopForegroundColumnPrefixes;
    public final float suitTemplateMatchTopRatio;
    // This flag and splitTenCompoundDecoder may not both be true; both default to false, so the
    // defaults pass.
    public final boolean splitTenFusion;
    public final boolean splitTenCompoundDecoder;
    // Nullable, null by default. equals compares it with == and hashCode counts null as 0.
    @Nullable
    public final OverlayPosition overlayPosition;
    
    /**
     * 赋值后校验各字段取值范围与相互约束，不满足时抛出 IllegalArgumentException。
     */
    public V3ModeRules(@NotNull()
    GameMode gameMode, int playerCount, int initialHandCount, boolean hasLandlord, @NotNull()
    RoleModel roleModel, int baseHandCount, int pickupHandCount, int roleHandCount, int buriedCardCount, boolean showBuriedCardInHistory, boolean opponentOpeningBuriedCardDetection, boolean expandedFourPlayerOverlay, @NotNull()
    OverlayHistoryLayout overlayHistoryLayout, boolean autoRound, @NotNull()
    List<Integer> validHandCounts, @NotNull()
    List<String> displayOrder, @NotNull()
    Map<String, Integer> rankCounts, int deckCount, boolean bombAnimationSuppression, boolean blackScreenDetection, @Nullable()
    Float finalPlayEllaVioMinRatio, float ellaVioFinalHandEmptyYOffset, int opponentEmptyClearMinStable, double opponentEmptyClearMinTop1, boolean opponentClearFrameBreaksOneFrameReplacement, boolean opponentDoubleRowTightStart, boolean primaryLeftOcclusionSalvage, boolean landlordWideCandidateRescue, boolean opponentSingleRowOwnershipGuard, boolean ellaVioCenterSpreadGuard, boolean tripleRowRecognition, int playedCountRoundEndRequiredPlayers, int opponentSingleRowMaxCards, @NotNull()
    DoubleRowTriggerMode doubleRowTriggerMode, double doubleRowFirstRowRate, double doubleRowGapRate, int doubleRowSecondRowLeftShiftOcclusionIncrease, float opponentDoubleRowMinWhiteRatio, int opponentSegmentTopSkipPx, int selfSegmentTopSkipPx, int disconnectThinRankSuitBridgeMaxWidthPx, boolean temporaryMainComponentPostCropVerticalPadding, boolean temporaryClearShortTopForegroundColumnPrefixes, float suitTemplateMatchTopRatio, boolean splitTenFusion, boolean splitTenCompoundDecoder, @Nullable()
    OverlayPosition overlayPosition) {
        super();
        // All fields are assigned before any check runs, and every check reads the parameters. If
        // a check throws, construction aborts and no instance reaches the caller.
        this.gameMode = gameMode;
        this.playerCount = playerCount;
        this.initialHandCount = initialHandCount;
        this.hasLandlord = hasLandlord;
        this.roleModel = roleModel;
        this.baseHandCount = baseHandCount;
        this.pickupHandCount = pickupHandCount;
        this.roleHandCount = roleHandCount;
        this.buriedCardCount = buriedCardCount;
        this.showBuriedCardInHistory = showBuriedCardInHistory;
        this.opponentOpeningBuriedCardDetection = opponentOpeningBuriedCardDetection;
        this.expandedFourPlayerOverlay = expandedFourPlayerOverlay;
        this.overlayHistoryLayout = overlayHistoryLayout;
        this.autoRound = autoRound;
        this.validHandCounts = validHandCounts;
        this.displayOrder = displayOrder;
        this.rankCounts = rankCounts;
        this.deckCount = deckCount;
        this.bombAnimationSuppression = bombAnimationSuppression;
        this.blackScreenDetection = blackScreenDetection;
        this.finalPlayEllaVioMinRatio = finalPlayEllaVioMinRatio;
        this.ellaVioFinalHandEmptyYOffset = ellaVioFinalHandEmptyYOffset;
        this.opponentEmptyClearMinStable = opponentEmptyClearMinStable;
        this.opponentEmptyClearMinTop1 = opponentEmptyClearMinTop1;
        this.opponentClearFrameBreaksOneFrameReplacement = opponentClearFrameBreaksOneFrameReplacement;
        this.opponentDoubleRowTightStart = opponentDoubleRowTightStart;
        this.primaryLeftOcclusionSalvage = primaryLeftOcclusionSalvage;
        this.landlordWideCandidateRescue = landlordWideCandidateRescue;
        this.opponentSingleRowOwnershipGuard = opponentSingleRowOwnershipGuard;
        this.ellaVioCenterSpreadGuard = ellaVioCenterSpreadGuard;
        this.tripleRowRecognition = tripleRowRecognition;
        this.playedCountRoundEndRequiredPlayers = playedCountRoundEndRequiredPlayers;
        this.opponentSingleRowMaxCards = opponentSingleRowMaxCards;
        this.doubleRowTriggerMode = doubleRowTriggerMode;
        this.doubleRowFirstRowRate = doubleRowFirstRowRate;
        this.doubleRowGapRate = doubleRowGapRate;
        this.doubleRowSecondRowLeftShiftOcclusionIncrease = doubleRowSecondRowLeftShiftOcclusionIncrease;
        this.opponentDoubleRowMinWhiteRatio = opponentDoubleRowMinWhiteRatio;
        this.opponentSegmentTopSkipPx = opponentSegmentTopSkipPx;
        this.selfSegmentTopSkipPx = selfSegmentTopSkipPx;
        this.disconnectThinRankSuitBridgeMaxWidthPx = disconnectThinRankSuitBridgeMaxWidthPx;
        this.temporaryMainComponentPostCropVerticalPadding = temporaryMainComponentPostCropVerticalPadding;
        this.temporaryClearShortTopForegroundColumnPrefixes = temporaryClearShortTopForegroundColumnPrefixes;
        this.suitTemplateMatchTopRatio = suitTemplateMatchTopRatio;
        this.splitTenFusion = splitTenFusion;
        this.splitTenCompoundDecoder = splitTenCompoundDecoder;
        this.overlayPosition = overlayPosition;
        // Checked before the next range so that [1, playerCount] always holds at least 1 and 2.
        if (playerCount < 2) {
            throw new IllegalArgumentException("playerCount must be >= 2");
        }
        // Written as 1 > x || x > playerCount. Example: playerCount 4 with value 5 throws with
        // message "...got 5", while value 4 passes.
        if (1 > playedCountRoundEndRequiredPlayers || playedCountRoundEndRequiredPlayers > playerCount) {
            throw new IllegalArgumentException("playedCountRoundEndRequiredPlayers must be in [1, playerCount], got " + playedCountRoundEndRequiredPlayers);
        }
        // Zero is allowed; only negative starting hands are rejected.
        if (initialHandCount < 0) {
            throw new IllegalArgumentException("initialHandCount must be >= 0");
        }
        // Only the true case is constrained; false is accepted with any playerCount.
        if (expandedFourPlayerOverlay && playerCount != 4) {
            throw new IllegalArgumentException("expandedFourPlayerOverlay requires playerCount == 4");
        }
        // Any other layout is accepted whatever the playerCount.
        if (overlayHistoryLayout == OverlayHistoryLayout.FOUR_ROWS_WIDE && playerCount != 4) {
            throw new IllegalArgumentException("overlayHistoryLayout=four_rows_wide requires playerCount == 4");
        }
        // Under any other roleModel, including the NONE default, the next six checks are skipped,
        // so zeros or inconsistent hand counts are accepted.
        if (roleModel == RoleModel.ONE_VS_REST) {
            // Example: base 0 fails here before the ordering checks run.
            if (baseHandCount <= 0) {
                throw new IllegalArgumentException("baseHandCount must be > 0 for one_vs_rest");
            }
            // Checked before role >= base, so base 17, role 15, pickup 10 reports the pickup
            // message first.
            if (pickupHandCount < roleHandCount) {
                throw new IllegalArgumentException("pickupHandCount must be >= roleHandCount for one_vs_rest");
            }
            // Together with the previous check this enforces base <= role <= pickup; base 17, role
            // 20, pickup 23 passes both.
            if (roleHandCount < baseHandCount) {
                throw new IllegalArgumentException("roleHandCount must be >= baseHandCount for one_vs_rest");
            }
            // The buried count is not free; it is fixed by the two hand sizes, so pickup 23 and
            // role 20 require exactly 3.
            if (buriedCardCount != pickupHandCount - roleHandCount) {
                throw new IllegalArgumentException("buriedCardCount must equal pickupHandCount - roleHandCount");
            }
            // An empty list accepts any base count; a non-empty one such as [17, 20] must contain
            // it.
            if (!validHandCounts.isEmpty() && !validHandCounts.contains(baseHandCount)) {
                throw new IllegalArgumentException("validHandCounts must include baseHandCount");
            }
            // Same rule for the role count: [17] with role 20 throws.
            if (!validHandCounts.isEmpty() && !validHandCounts.contains(roleHandCount)) {
                throw new IllegalArgumentException("validHandCounts must include roleHandCount");
            }
        }
        // Checked before the blank and key loops, which would otherwise pass vacuously on an empty
        // list.
        if (displayOrder.isEmpty()) {
            throw new IllegalArgumentException("displayOrder must not be empty");
        }
        // StringsKt.isBlank is true for an empty string or one made only of whitespace, so " " is
        // rejected along with "".
        for (String rank : displayOrder) {
            if (StringsKt.isBlank(rank)) {
                throw new IllegalArgumentException("displayOrder must not contain blank ranks");
            }
        }
        // Each displayOrder rank must be a key of rankCounts; only keys are checked here, values
        // are checked in the next loop.
        for (String rank : displayOrder) {
            if (!rankCounts.containsKey(rank)) {
                throw new IllegalArgumentException("rankCounts must include all displayOrder ranks");
            }
        }
        // Runs over all map values, including keys absent from displayOrder. A null value fails at
        // intValue with a NullPointerException, not an IllegalArgumentException.
        for (Integer count : rankCounts.values()) {
            if (count.intValue() < 0) {
                throw new IllegalArgumentException("rankCounts must be non-negative");
            }
        }
        // The negated form also rejects NaN, since every comparison with NaN is false. 0.0 throws
        // and 2.0 passes.
        if (!(doubleRowFirstRowRate > 0.0) || !(doubleRowFirstRowRate <= 2.0)) {
            throw new IllegalArgumentException("doubleRowFirstRowRate must be in (0, 2], got " + doubleRowFirstRowRate);
        }
        // Same NaN-rejecting form; here 0.0 is allowed, so a zero gap passes.
        if (!(doubleRowGapRate >= 0.0) || !(doubleRowGapRate <= 2.0)) {
            throw new IllegalArgumentException("doubleRowGapRate must be in [0, 2], got " + doubleRowGapRate);
        }
        if (doubleRowSecondRowLeftShiftOcclusionIncrease < 0) {
            throw new IllegalArgumentException("doubleRowSecondRowLeftShiftOcclusionIncrease must be >= 0, got " + doubleRowSecondRowLeftShiftOcclusionIncrease);
        }
        // Inclusive at both ends: 0.0F and 1.0F pass, 1.01F throws, NaN throws.
        if (!(0.0F <= opponentDoubleRowMinWhiteRatio) || !(opponentDoubleRowMinWhiteRatio <= 1.0F)) {
            throw new IllegalArgumentException("opponentDoubleRowMinWhiteRatio must be in [0, 1], got " + opponentDoubleRowMinWhiteRatio);
        }
        // Zero, the default, passes; only negative skips throw.
        if (opponentSegmentTopSkipPx < 0) {
            throw new IllegalArgumentException("opponentSegmentTopSkipPx must be >= 0, got " + opponentSegmentTopSkipPx);
        }
        if (selfSegmentTopSkipPx < 0) {
            throw new IllegalArgumentException("selfSegmentTopSkipPx must be >= 0, got " + selfSegmentTopSkipPx);
        }
        if (disconnectThinRankSuitBridgeMaxWidthPx < 0) {
            throw new IllegalArgumentException("disconnectThinRankSuitBridgeMaxWidthPx must be >= 0, got " + disconnectThinRankSuitBridgeMaxWidthPx);
        }
        // Zero is excluded and 1.0F is included, so the default 0.75F passes.
        if (!(suitTemplateMatchTopRatio > 0.0F) || !(suitTemplateMatchTopRatio <= 1.0F)) {
            throw new IllegalArgumentException("suitTemplateMatchTopRatio must be in (0, 1], got " + suitTemplateMatchTopRatio);
        }
        // Only the pair true/true throws; any other combination is accepted.
        if (splitTenFusion && splitTenCompoundDecoder) {
            throw new IllegalArgumentException("splitTenFusion and splitTenCompoundDecoder are mutually exclusive");
        }
        // Example: 0.25F throws, while -0.2F and 0.2F pass. NaN fails both comparisons and throws.
        if (!(-0.2F <= ellaVioFinalHandEmptyYOffset) || !(ellaVioFinalHandEmptyYOffset <= 0.2F)) {
            throw new IllegalArgumentException("ellaVioFinalHandEmptyYOffset must be in [-0.2, 0.2], got " + ellaVioFinalHandEmptyYOffset);
        }
    }
    
    /**
     * 带默认参数的构造：mask / mask2 中置位的参数改用默认值。
     */
    public V3ModeRules(GameMode gameMode, int playerCount, int initialHandCount, boolean hasLandlord,
    RoleModel roleModel, int baseHandCount, int pickupHandCount, int roleHandCount, int buriedCardCount, boolean showBuriedCardInHistory, boolean opponentOpeningBuriedCardDetection, boolean expandedFourPlayerOverlay,
    OverlayHistoryLayout overlayHistoryLayout, boolean autoRound,
    List<Integer> validHandCounts,
    List<String> displayOrder,
    Map<String, Integer> rankCounts, int deckCount, boolean bombAnimationSuppression, boolean blackScreenDetection,
    Float finalPlayEllaVioMinRatio, float ellaVioFinalHandEmptyYOffset, int opponentEmptyClearMinStable, double opponentEmptyClearMinTop1, boolean opponentClearFrameBreaksOneFrameReplacement, boolean opponentDoubleRowTightStart, boolean primaryLeftOcclusionSalvage, boolean landlordWideCandidateRescue, boolean opponentSingleRowOwnershipGuard, boolean ellaVioCenterSpreadGuard, boolean tripleRowRecognition, int playedCountRoundEndRequiredPlayers, int opponentSingleRowMaxCards,
    DoubleRowTriggerMode doubleRowTriggerMode, double doubleRowFirstRowRate, double doubleRowGapRate, int doubleRowSecondRowLeftShiftOcclusionIncrease, float opponentDoubleRowMinWhiteRatio, int opponentSegmentTopSkipPx, int selfSegmentTopSkipPx, int disconnectThinRankSuitBridgeMaxWidthPx, boolean temporaryMainComponentPostCropVerticalPadding, boolean temporaryClearShortTopForegroundColumnPrefixes, float suitTemplateMatchTopRatio, boolean splitTenFusion, boolean splitTenCompoundDecoder,
    OverlayPosition overlayPosition, int mask, int mask2, DefaultConstructorMarker marker) {
        // Bit k of mask selects a default for the parameter at position k counted from 0 (gameMode
        // is bit 0x1), and mask2 carries on from opponentSingleRowMaxCards at 0x1. Bits 0x1 to
        // 0x8, 0x8000 and 0x10000 are never tested here, so gameMode, playerCount,
        // initialHandCount, hasLandlord, displayOrder and rankCounts always come from the caller.
        // The chosen defaults still go through validation, and they pass it together: NONE skips
        // the one_vs_rest checks, and 1 fits any playerCount.
        this(gameMode, playerCount, initialHandCount, hasLandlord,
                (mask & 0x10) != 0 ? RoleModel.NONE : roleModel,
                (mask & 0x20) != 0 ? 0 : baseHandCount,
                (mask & 0x40) != 0 ? 0 : pickupHandCount,
                (mask & 0x80) != 0 ? 0 : roleHandCount,
                (mask & 0x100) != 0 ? 0 : buriedCardCount,
                (mask & 0x200) != 0 ? false : showBuriedCardInHistory,
                (mask & 0x400) != 0 ? false : opponentOpeningBuriedCardDetection,
                (mask & 0x800) != 0 ? false : expandedFourPlayerOverlay,
                (mask & 0x1000) != 0 ? OverlayHistoryLayout.STANDARD : overlayHistoryLayout,
                (mask & 0x2000) != 0 ? true : autoRound,
                (mask & 0x4000) != 0 ? CollectionsKt.emptyList() : validHandCounts,
                displayOrder, rankCounts,
                (mask & 0x20000) != 0 ? 1 : deckCount,
                (mask & 0x40000) != 0 ? false : bombAnimationSuppression,
                (mask & 0x80000) != 0 ? false : blackScreenDetection,
                (mask & 0x100000) != 0 ? null : finalPlayEllaVioMinRatio,
                (mask & 0x200000) != 0 ? 0.0F : ellaVioFinalHandEmptyYOffset,
                (mask & 0x400000) != 0 ? 3 : opponentEmptyClearMinStable,
                (mask & 0x800000) != 0 ? 0.0 : opponentEmptyClearMinTop1,
                (mask & 0x1000000) != 0 ? false : opponentClearFrameBreaksOneFrameReplacement,
                (mask & 0x2000000) != 0 ? false : opponentDoubleRowTightStart,
                (mask & 0x4000000) != 0 ? false : primaryLeftOcclusionSalvage,
                (mask & 0x8000000) != 0 ? false : landlordWideCandidateRescue,
                (mask & 0x10000000) != 0 ? false : opponentSingleRowOwnershipGuard,
                (mask & 0x20000000) != 0 ? false : ellaVioCenterSpreadGuard,
                (mask & 0x40000000) != 0 ? false : tripleRowRecognition,
                (mask & 0x80000000) != 0 ? 1 : playedCountRoundEndRequiredPlayers,
                (mask2 & 1) != 0 ? 6 : opponentSingleRowMaxCards,
                (mask2 & 2) != 0 ? DoubleRowTriggerMode.COUNT_THRESHOLD : doubleRowTriggerMode,
                (mask2 & 4) != 0 ? 0.9 : doubleRowFirstRowRate,
                (mask2 & 8) != 0 ? 0.1 : doubleRowGapRate,
                (mask2 & 0x10) != 0 ? 0 : doubleRowSecondRowLeftShiftOcclusionIncrease,
                (mask2 & 0x20) != 0 ? 0.35F : opponentDoubleRowMinWhiteRatio,
                (mask2 & 0x40) != 0 ? 0 : opponentSegmentTopSkipPx,
                (mask2 & 0x80) != 0 ? 0 : selfSegmentTopSkipPx,
                (mask2 & 0x100) != 0 ? 0 : disconnectThinRankSuitBridgeMaxWidthPx,
                (mask2 & 0x200) != 0 ? false : temporaryMainComponentPostCropVerticalPadding,
                (mask2 & 0x400) != 0 ? false : temporaryClearShortTopForegroundColumnPrefixes,
                (mask2 & 0x800) != 0 ? 0.75F : suitTemplateMatchTopRatio,
                (mask2 & 0x1000) != 0 ? false : splitTenFusion,
                (mask2 & 0x2000) != 0 ? false : splitTenCompoundDecoder,
                (mask2 & 0x4000) != 0 ? null : overlayPosition);
    }
    
    @NotNull()
    public final GameMode getGameMode() {
        return gameMode;
    }
    
    public final int getPlayerCount() {
        return playerCount;
    }

    // Returns playerCount itself; there is no separate seat field.
    public final int getSeatMode() {
        return playerCount;
    }
    
    public final int getInitialHandCount() {
        return initialHandCount;
    }
    
    public final boolean getHasLandlord() {
        return hasLandlord;
    }
    
    @NotNull()
    public final RoleModel getRoleModel() {
        return roleModel;
    }
    
    public final int getBaseHandCount() {
        return baseHandCount;
    }
    
    public final int getPickupHandCount() {
        return pickupHandCount;
    }
    
    public final int getRoleHandCount() {
        return roleHandCount;
    }
    
    public final int getBuriedCardCount() {
        return buriedCardCount;
    }
    
    public final boolean getShowBuriedCardInHistory() {
        return showBuriedCardInHistory;
    }
    
    public final boolean getOpponentOpeningBuriedCardDetection() {
        return opponentOpeningBuriedCardDetection;
    }
    
    /**
     * 仅允许在 playerCount == 4 时开启。
     */
    public final boolean getExpandedFourPlayerOverlay() {
        return expandedFourPlayerOverlay;
    }
    
    /**
     * 历史记录区域布局；FOUR_ROWS_WIDE 仅允许在 playerCount == 4 时使用。
     */
    @NotNull()
    public final OverlayHistoryLayout getOverlayHistoryLayout() {
        return overlayHistoryLayout;
    }
    
    public final boolean getAutoRound() {
        return autoRound;
    }
    
    @NotNull()
    public final List<Integer> getValidHandCounts() {
        return validHandCounts;
    }
    
    /**
     * 本局牌序；不可为空，且不得含空白 rank。
     */
    @NotNull()
    public final List<String> getDisplayOrder() {
        return displayOrder;
    }
    
    /**
     * 本局每个 rank 的张数；需包含 displayOrder 中的全部 rank，且张数非负。
     */
    @NotNull()
    public final Map<String, Integer> getRankCounts() {
        return rankCounts;
    }
    
    public final int getDeckCount() {
        return deckCount;
    }
    
    public final boolean getBombAnimationSuppression() {
        return bombAnimationSuppression;
    }
    
    public final boolean getBlackScreenDetection() {
        return blackScreenDetection;
    }
    
    @Nullable()
    public final Float getFinalPlayEllaVioMinRatio() {
        return finalPlayEllaVioMinRatio;
    }
    
    /**
     * 取值 [-0.2, 0.2]。
     */
    public final float getEllaVioFinalHandEmptyYOffset() {
        return ellaVioFinalHandEmptyYOffset;
    }
    
    /**
     * 默认 3。
     */
    public final int getOpponentEmptyClearMinStable() {
        return opponentEmptyClearMinStable;
    }
    
    public final double getOpponentEmptyClearMinTop1() {
        return opponentEmptyClearMinTop1;
    }
    
    public final boolean getOpponentClearFrameBreaksOneFrameReplacement() {
        return opponentClearFrameBreaksOneFrameReplacement;
    }
    
    public final boolean getOpponentDoubleRowTightStart() {
        return opponentDoubleRowTightStart;
    }
    
    public final boolean getPrimaryLeftOcclusionSalvage() {
        return primaryLeftOcclusionSalvage;
    }
    
    public final boolean getLandlordWideCandidateRescue() {
        return landlordWideCandidateRescue;
    }
    
    public final boolean getOpponentSingleRowOwnershipGuard() {
        return opponentSingleRowOwnershipGuard;
    }
    
    public final boolean getEllaVioCenterSpreadGuard() {
        return ellaVioCenterSpreadGuard;
    }
    
    public final boolean getTripleRowRecognition() {
        return tripleRowRecognition;
    }
    
    /**
     * 取值 [1, playerCount]；默认 1。
     */
    public final int getPlayedCountRoundEndRequiredPlayers() {
        return playedCountRoundEndRequiredPlayers;
    }
    
    /**
     * 默认 6。
     */
    public final int getOpponentSingleRowMaxCards() {
        return opponentSingleRowMaxCards;
    }
    
    /**
     * 双行切换触发方式，默认 COUNT_THRESHOLD。
     */
    @NotNull()
    public final DoubleRowTriggerMode getDoubleRowTriggerMode() {
        return doubleRowTriggerMode;
    }
    
    /**
     * 取值 (0, 2]，默认 0.9。
     */
    public final double getDoubleRowFirstRowRate() {
        return doubleRowFirstRowRate;
    }
    
    /**
     * 取值 [0, 2]，默认 0.1。
     */
    public final double getDoubleRowGapRate() {
        return doubleRowGapRate;
    }
    
    public final int getDoubleRowSecondRowLeftShiftOcclusionIncrease() {
        return doubleRowSecondRowLeftShiftOcclusionIncrease;
    }
    
    /**
     * 取值 [0, 1]，默认 0.35。
     */
    public final float getOpponentDoubleRowMinWhiteRatio() {
        return opponentDoubleRowMinWhiteRatio;
    }
    
    public final int getOpponentSegmentTopSkipPx() {
        return opponentSegmentTopSkipPx;
    }
    
    public final int getSelfSegmentTopSkipPx() {
        return selfSegmentTopSkipPx;
    }
    
    public final int getDisconnectThinRankSuitBridgeMaxWidthPx() {
        return disconnectThinRankSuitBridgeMaxWidthPx;
    }
    
    public final boolean getTemporaryMainComponentPostCropVerticalPadding() {
        return temporaryMainComponentPostCropVerticalPadding;
    }
    
    public final boolean getTemporaryClearShortTopForegroundColumnPrefixes() {
        return temporaryClearShortTopForegroundColumnPrefixes;
    }
    
    /**
     * 取值 (0, 1]，默认 0.75。
     */
    public final float getSuitTemplateMatchTopRatio() {
        return suitTemplateMatchTopRatio;
    }
    
    /**
     * 与 splitTenCompoundDecoder 互斥。
     */
    public final boolean getSplitTenFusion() {
        return splitTenFusion;
    }
    
    public final boolean getSplitTenCompoundDecoder() {
        return splitTenCompoundDecoder;
    }
    
    @Nullable()
    public final OverlayPosition getOverlayPosition() {
        return overlayPosition;
    }
    
    /**
     * displayOrder 中各 rank 在 rankCounts 里的张数之和（缺失的 rank 按 0 计）。
     */
    public final int getTotalRankCount() {
        // Example: displayOrder ["3", "4"] with rankCounts {3=4, 4=4, X=2} gives 8; the extra key
        // X is not counted.
        int total = 0;
        // Walks displayOrder rather than the map, so a rank listed twice is added twice: ["A",
        // "A"] with {A=4} gives 8.
        for (String rank : displayOrder) {
            Integer count = rankCounts.get(rank);
            // A missing key adds 0 instead of failing.
            total += count != null ? count.intValue() : 0;
        }
        return total;
    }
    
    /**
     * one_vs_rest 时为 baseHandCount，否则为 initialHandCount。
     */
    public final int getBaseHandCountOrDefault() {
        // The one_vs_rest branch returns a value the constructor proved is above 0; the other
        // branch returns a value it proved is at least 0.
        if (isOneVsRest()) {
            return baseHandCount;
        }
        return initialHandCount;
    }
    
    /**
     * one_vs_rest 时为 roleHandCount，否则取自 validHandCounts，无结果时回退 initialHandCount。
     */
    public final int getRoleHandCountOrDefault() {
        if (isOneVsRest()) {
            return roleHandCount;
        }
        // Outside one_vs_rest, roleHandCount is ignored and the value comes from CollectionsKt.U3 over
        // validHandCounts. Only a null result falls back to initialHandCount.
        Integer count = CollectionsKt.maxOrNull(validHandCounts);
        // CollectionsKt.maxOrNull returns the largest element and null only for an empty list.
        // Example: [13, 17, 20] gives 20, and [] falls through to initialHandCount.
        if (count != null) {
            return count;
        }
        // Only reached outside one_vs_rest with an empty validHandCounts.
        return initialHandCount;
    }
    
    /**
     * one_vs_rest 时为 pickupHandCount，否则同 getRoleHandCountOrDefault。
     */
    public final int getPickupHandCountOrDefault() {
        // Under one_vs_rest this is at least roleHandCount, by constructor check.
        if (isOneVsRest()) {
            return pickupHandCount;
        }
        // Outside one_vs_rest the pickup and role results are always equal, because both come from
        // the same lookup.
        return getRoleHandCountOrDefault();
    }
    
    /**
     * roleModel 是否为 ONE_VS_REST（1 人对其余玩家）。
     */
    public final boolean isOneVsRest() {
        // Every one_vs_rest branch in the constructor and the OrDefault getters goes through this
        // single comparison.
        return roleModel == RoleModel.ONE_VS_REST;
    }
    
    // component1 to component47 return the fields in constructor order, so componentN matches
    // parameter N; for example component32 is playedCountRoundEndRequiredPlayers.
    @NotNull()
    public final GameMode component1() {
        return gameMode;
    }
    
    public final int component2() {
        return playerCount;
    }
    
    public final int component3() {
        return initialHandCount;
    }
    
    public final boolean component4() {
        return hasLandlord;
    }
    
    @NotNull()
    public final RoleModel component5() {
        return roleModel;
    }
    
    public final int component6() {
        return baseHandCount;
    }
    
    public final int component7() {
        return pickupHandCount;
    }
    
    public final int component8() {
        return roleHandCount;
    }
    
    public final int component9() {
        return buriedCardCount;
    }
    
    public final boolean component10() {
        return showBuriedCardInHistory;
    }
    
    public final boolean component11() {
        return opponentOpeningBuriedCardDetection;
    }
    
    public final boolean component12() {
        return expandedFourPlayerOverlay;
    }
    
    @NotNull()
    public final OverlayHistoryLayout component13() {
        return overlayHistoryLayout;
    }
    
    public final boolean component14() {
        return autoRound;
    }
    
    @NotNull()
    public final List<Integer> component15() {
        return validHandCounts;
    }
    
    @NotNull()
    public final List<String> component16() {
        return displayOrder;
    }
    
    @NotNull()
    public final Map<String, Integer> component17() {
        return rankCounts;
    }
    
    public final int component18() {
        return deckCount;
    }
    
    public final boolean component19() {
        return bombAnimationSuppression;
    }
    
    public final boolean component20() {
        return blackScreenDetection;
    }
    
    @Nullable()
    public final Float component21() {
        return finalPlayEllaVioMinRatio;
    }
    
    public final float component22() {
        return ellaVioFinalHandEmptyYOffset;
    }
    
    public final int component23() {
        return opponentEmptyClearMinStable;
    }
    
    public final double component24() {
        return opponentEmptyClearMinTop1;
    }
    
    public final boolean component25() {
        return opponentClearFrameBreaksOneFrameReplacement;
    }
    
    public final boolean component26() {
        return opponentDoubleRowTightStart;
    }
    
    public final boolean component27() {
        return primaryLeftOcclusionSalvage;
    }
    
    public final boolean component28() {
        return landlordWideCandidateRescue;
    }
    
    public final boolean component29() {
        return opponentSingleRowOwnershipGuard;
    }
    
    public final boolean component30() {
        return ellaVioCenterSpreadGuard;
    }
    
    public final boolean component31() {
        return tripleRowRecognition;
    }
    
    public final int component32() {
        return playedCountRoundEndRequiredPlayers;
    }
    
    public final int component33() {
        return opponentSingleRowMaxCards;
    }
    
    @NotNull()
    public final DoubleRowTriggerMode component34() {
        return doubleRowTriggerMode;
    }
    
    public final double component35() {
        return doubleRowFirstRowRate;
    }
    
    public final double component36() {
        return doubleRowGapRate;
    }
    
    public final int component37() {
        return doubleRowSecondRowLeftShiftOcclusionIncrease;
    }
    
    public final float component38() {
        return opponentDoubleRowMinWhiteRatio;
    }
    
    public final int component39() {
        return opponentSegmentTopSkipPx;
    }
    
    public final int component40() {
        return selfSegmentTopSkipPx;
    }
    
    public final int component41() {
        return disconnectThinRankSuitBridgeMaxWidthPx;
    }
    
    public final boolean component42() {
        return temporaryMainComponentPostCropVerticalPadding;
    }
    
    public final boolean component43() {
        return temporaryClearShortTopForegroundColumnPrefixes;
    }
    
    public final float component44() {
        return suitTemplateMatchTopRatio;
    }
    
    public final boolean component45() {
        return splitTenFusion;
    }
    
    public final boolean component46() {
        return splitTenCompoundDecoder;
    }
    
    @Nullable()
    public final OverlayPosition component47() {
        return overlayPosition;
    }
    
    // Passes every argument to the primary constructor, so all checks rerun. A copy that sets
    // playerCount 3 while expandedFourPlayerOverlay stays true throws.
    @NotNull()
    public final V3ModeRules copy(@NotNull()
    GameMode gameMode, int playerCount, int initialHandCount, boolean hasLandlord, @NotNull()
    RoleModel roleModel, int baseHandCount, int pickupHandCount, int roleHandCount, int buriedCardCount, boolean showBuriedCardInHistory, boolean opponentOpeningBuriedCardDetection, boolean expandedFourPlayerOverlay, @NotNull()
    OverlayHistoryLayout overlayHistoryLayout, boolean autoRound, @NotNull()
    List<Integer> validHandCounts, @NotNull()
    List<String> displayOrder, @NotNull()
    Map<String, Integer> rankCounts, int deckCount, boolean bombAnimationSuppression, boolean blackScreenDetection, @Nullable()
    Float finalPlayEllaVioMinRatio, float ellaVioFinalHandEmptyYOffset, int opponentEmptyClearMinStable, double opponentEmptyClearMinTop1, boolean opponentClearFrameBreaksOneFrameReplacement, boolean opponentDoubleRowTightStart, boolean primaryLeftOcclusionSalvage, boolean landlordWideCandidateRescue, boolean opponentSingleRowOwnershipGuard, boolean ellaVioCenterSpreadGuard, boolean tripleRowRecognition, int playedCountRoundEndRequiredPlayers, int opponentSingleRowMaxCards, @NotNull()
    DoubleRowTriggerMode doubleRowTriggerMode, double doubleRowFirstRowRate, double doubleRowGapRate, int doubleRowSecondRowLeftShiftOcclusionIncrease, float opponentDoubleRowMinWhiteRatio, int opponentSegmentTopSkipPx, int selfSegmentTopSkipPx, int disconnectThinRankSuitBridgeMaxWidthPx, boolean temporaryMainComponentPostCropVerticalPadding, boolean temporaryClearShortTopForegroundColumnPrefixes, float suitTemplateMatchTopRatio, boolean splitTenFusion, boolean splitTenCompoundDecoder, @Nullable()
    OverlayPosition overlayPosition) {
        return new V3ModeRules(gameMode, playerCount, initialHandCount, hasLandlord, roleModel, baseHandCount,
                pickupHandCount, roleHandCount, buriedCardCount, showBuriedCardInHistory,
                opponentOpeningBuriedCardDetection, expandedFourPlayerOverlay, overlayHistoryLayout, autoRound,
                validHandCounts, displayOrder, rankCounts, deckCount, bombAnimationSuppression, blackScreenDetection,
                finalPlayEllaVioMinRatio, ellaVioFinalHandEmptyYOffset, opponentEmptyClearMinStable,
                opponentEmptyClearMinTop1, opponentClearFrameBreaksOneFrameReplacement, opponentDoubleRowTightStart,
                primaryLeftOcclusionSalvage, landlordWideCandidateRescue, opponentSingleRowOwnershipGuard,
                ellaVioCenterSpreadGuard, tripleRowRecognition, playedCountRoundEndRequiredPlayers,
                opponentSingleRowMaxCards, doubleRowTriggerMode, doubleRowFirstRowRate, doubleRowGapRate,
                doubleRowSecondRowLeftShiftOcclusionIncrease, opponentDoubleRowMinWhiteRatio, opponentSegmentTopSkipPx,
                selfSegmentTopSkipPx, disconnectThinRankSuitBridgeMaxWidthPx,
                temporaryMainComponentPostCropVerticalPadding, temporaryClearShortTopForegroundColumnPrefixes,
                suitTemplateMatchTopRatio, splitTenFusion, splitTenCompoundDecoder, overlayPosition);
    }
    
    /**
     * mask / mask2 中置位的参数沿用 rules 的当前值。
     */
    public static V3ModeRules copy$default(V3ModeRules rules, GameMode gameMode, int playerCount, int initialHandCount, boolean hasLandlord,
    RoleModel roleModel, int baseHandCount, int pickupHandCount, int roleHandCount, int buriedCardCount, boolean showBuriedCardInHistory, boolean opponentOpeningBuriedCardDetection, boolean expandedFourPlayerOverlay,
    OverlayHistoryLayout overlayHistoryLayout, boolean autoRound,
    List<Integer> validHandCounts,
    List<String> displayOrder,
    Map<String, Integer> rankCounts, int deckCount, boolean bombAnimationSuppression, boolean blackScreenDetection,
    Float finalPlayEllaVioMinRatio, float ellaVioFinalHandEmptyYOffset, int opponentEmptyClearMinStable, double opponentEmptyClearMinTop1, boolean opponentClearFrameBreaksOneFrameReplacement, boolean opponentDoubleRowTightStart, boolean primaryLeftOcclusionSalvage, boolean landlordWideCandidateRescue, boolean opponentSingleRowOwnershipGuard, boolean ellaVioCenterSpreadGuard, boolean tripleRowRecognition, int playedCountRoundEndRequiredPlayers, int opponentSingleRowMaxCards,
    DoubleRowTriggerMode doubleRowTriggerMode, double doubleRowFirstRowRate, double doubleRowGapRate, int doubleRowSecondRowLeftShiftOcclusionIncrease, float opponentDoubleRowMinWhiteRatio, int opponentSegmentTopSkipPx, int selfSegmentTopSkipPx, int disconnectThinRankSuitBridgeMaxWidthPx, boolean temporaryMainComponentPostCropVerticalPadding, boolean temporaryClearShortTopForegroundColumnPrefixes, float suitTemplateMatchTopRatio, boolean splitTenFusion, boolean splitTenCompoundDecoder,
    OverlayPosition overlayPosition, int mask, int mask2, Object marker) {
        // A set bit keeps the value from rules, and a clear bit takes the passed argument, using
        // the same bit positions as the defaulting constructor. Unlike that constructor, every bit
        // is honoured here, including those of the six required fields. Example: mask 0xFFFFFFFD
        // with mask2 0x7FFF changes only playerCount. rules is dereferenced, so it must not be
        // null.
        return rules.copy(
                (mask & 1) != 0 ? rules.gameMode : gameMode,
                (mask & 2) != 0 ? rules.playerCount : playerCount,
                (mask & 4) != 0 ? rules.initialHandCount : initialHandCount,
                (mask & 8) != 0 ? rules.hasLandlord : hasLandlord,
                (mask & 0x10) != 0 ? rules.roleModel : roleModel,
                (mask & 0x20) != 0 ? rules.baseHandCount : baseHandCount,
                (mask & 0x40) != 0 ? rules.pickupHandCount : pickupHandCount,
                (mask & 0x80) != 0 ? rules.roleHandCount : roleHandCount,
                (mask & 0x100) != 0 ? rules.buriedCardCount : buriedCardCount,
                (mask & 0x200) != 0 ? rules.showBuriedCardInHistory : showBuriedCardInHistory,
                (mask & 0x400) != 0 ? rules.opponentOpeningBuriedCardDetection : opponentOpeningBuriedCardDetection,
                (mask & 0x800) != 0 ? rules.expandedFourPlayerOverlay : expandedFourPlayerOverlay,
                (mask & 0x1000) != 0 ? rules.overlayHistoryLayout : overlayHistoryLayout,
                (mask & 0x2000) != 0 ? rules.autoRound : autoRound,
                (mask & 0x4000) != 0 ? rules.validHandCounts : validHandCounts,
                (mask & 0x8000) != 0 ? rules.displayOrder : displayOrder,
                (mask & 0x10000) != 0 ? rules.rankCounts : rankCounts,
                (mask & 0x20000) != 0 ? rules.deckCount : deckCount,
                (mask & 0x40000) != 0 ? rules.bombAnimationSuppression : bombAnimationSuppression,
                (mask & 0x80000) != 0 ? rules.blackScreenDetection : blackScreenDetection,
                (mask & 0x100000) != 0 ? rules.finalPlayEllaVioMinRatio : finalPlayEllaVioMinRatio,
                (mask & 0x200000) != 0 ? rules.ellaVioFinalHandEmptyYOffset : ellaVioFinalHandEmptyYOffset,
                (mask & 0x400000) != 0 ? rules.opponentEmptyClearMinStable : opponentEmptyClearMinStable,
                (mask & 0x800000) != 0 ? rules.opponentEmptyClearMinTop1 : opponentEmptyClearMinTop1,
                (mask & 0x1000000) != 0 ? rules.opponentClearFrameBreaksOneFrameReplacement : opponentClearFrameBreaksOneFrameReplacement,
                (mask & 0x2000000) != 0 ? rules.opponentDoubleRowTightStart : opponentDoubleRowTightStart,
                (mask & 0x4000000) != 0 ? rules.primaryLeftOcclusionSalvage : primaryLeftOcclusionSalvage,
                (mask & 0x8000000) != 0 ? rules.landlordWideCandidateRescue : landlordWideCandidateRescue,
                (mask & 0x10000000) != 0 ? rules.opponentSingleRowOwnershipGuard : opponentSingleRowOwnershipGuard,
                (mask & 0x20000000) != 0 ? rules.ellaVioCenterSpreadGuard : ellaVioCenterSpreadGuard,
                (mask & 0x40000000) != 0 ? rules.tripleRowRecognition : tripleRowRecognition,
                (mask & 0x80000000) != 0 ? rules.playedCountRoundEndRequiredPlayers : playedCountRoundEndRequiredPlayers,
                (mask2 & 1) != 0 ? rules.opponentSingleRowMaxCards : opponentSingleRowMaxCards,
                (mask2 & 2) != 0 ? rules.doubleRowTriggerMode : doubleRowTriggerMode,
                (mask2 & 4) != 0 ? rules.doubleRowFirstRowRate : doubleRowFirstRowRate,
                (mask2 & 8) != 0 ? rules.doubleRowGapRate : doubleRowGapRate,
                (mask2 & 0x10) != 0 ? rules.doubleRowSecondRowLeftShiftOcclusionIncrease : doubleRowSecondRowLeftShiftOcclusionIncrease,
                (mask2 & 0x20) != 0 ? rules.opponentDoubleRowMinWhiteRatio : opponentDoubleRowMinWhiteRatio,
                (mask2 & 0x40) != 0 ? rules.opponentSegmentTopSkipPx : opponentSegmentTopSkipPx,
                (mask2 & 0x80) != 0 ? rules.selfSegmentTopSkipPx : selfSegmentTopSkipPx,
                (mask2 & 0x100) != 0 ? rules.disconnectThinRankSuitBridgeMaxWidthPx : disconnectThinRankSuitBridgeMaxWidthPx,
                (mask2 & 0x200) != 0 ? rules.temporaryMainComponentPostCropVerticalPadding : temporaryMainComponentPostCropVerticalPadding,
                (mask2 & 0x400) != 0 ? rules.temporaryClearShortTopForegroundColumnPrefixes : temporaryClearShortTopForegroundColumnPrefixes,
                (mask2 & 0x800) != 0 ? rules.suitTemplateMatchTopRatio : suitTemplateMatchTopRatio,
                (mask2 & 0x1000) != 0 ? rules.splitTenFusion : splitTenFusion,
                (mask2 & 0x2000) != 0 ? rules.splitTenCompoundDecoder : splitTenCompoundDecoder,
                (mask2 & 0x4000) != 0 ? rules.overlayPosition : overlayPosition);
    }
    
    @Override()
    public boolean equals(@Nullable()
    Object other) {
        // The identity check returns early, before any field is compared.
        if (this == other) {
            return true;
        }
        // Also false for null; since the class is final, no subclass instance can reach the field
        // checks.
        if (!(other instanceof V3ModeRules)) {
            return false;
        }
        V3ModeRules that = (V3ModeRules) other;
        if (gameMode != that.gameMode) {
            return false;
        }
        if (playerCount != that.playerCount) {
            return false;
        }
        if (initialHandCount != that.initialHandCount) {
            return false;
        }
        if (hasLandlord != that.hasLandlord) {
            return false;
        }
        if (roleModel != that.roleModel) {
            return false;
        }
        if (baseHandCount != that.baseHandCount) {
            return false;
        }
        if (pickupHandCount != that.pickupHandCount) {
            return false;
        }
        if (roleHandCount != that.roleHandCount) {
            return false;
        }
        if (buriedCardCount != that.buriedCardCount) {
            return false;
        }
        if (showBuriedCardInHistory != that.showBuriedCardInHistory) {
            return false;
        }
        if (opponentOpeningBuriedCardDetection != that.opponentOpeningBuriedCardDetection) {
            return false;
        }
        if (expandedFourPlayerOverlay != that.expandedFourPlayerOverlay) {
            return false;
        }
        if (overlayHistoryLayout != that.overlayHistoryLayout) {
            return false;
        }
        if (autoRound != that.autoRound) {
            return false;
        }
        // Intrinsics.areEqual is null-safe equals, so lists and maps compare by content.
        if (!Intrinsics.areEqual(validHandCounts, that.validHandCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(displayOrder, that.displayOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(rankCounts, that.rankCounts)) {
            return false;
        }
        if (deckCount != that.deckCount) {
            return false;
        }
        if (bombAnimationSuppression != that.bombAnimationSuppression) {
            return false;
        }
        if (blackScreenDetection != that.blackScreenDetection) {
            return false;
        }
        // Null-safe as well, so two null ratios compare equal.
        if (!Intrinsics.areEqual(finalPlayEllaVioMinRatio, that.finalPlayEllaVioMinRatio)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0F as different from -0.0F, which
        // matches Float.hashCode in hashCode.
        if (Float.compare(ellaVioFinalHandEmptyYOffset, that.ellaVioFinalHandEmptyYOffset) != 0) {
            return false;
        }
        if (opponentEmptyClearMinStable != that.opponentEmptyClearMinStable) {
            return false;
        }
        // Double.compare has the same NaN and signed-zero rules, matching Double.hashCode.
        if (Double.compare(opponentEmptyClearMinTop1, that.opponentEmptyClearMinTop1) != 0) {
            return false;
        }
        if (opponentClearFrameBreaksOneFrameReplacement != that.opponentClearFrameBreaksOneFrameReplacement) {
            return false;
        }
        if (opponentDoubleRowTightStart != that.opponentDoubleRowTightStart) {
            return false;
        }
        if (primaryLeftOcclusionSalvage != that.primaryLeftOcclusionSalvage) {
            return false;
        }
        if (landlordWideCandidateRescue != that.landlordWideCandidateRescue) {
            return false;
        }
        if (opponentSingleRowOwnershipGuard != that.opponentSingleRowOwnershipGuard) {
            return false;
        }
        if (ellaVioCenterSpreadGuard != that.ellaVioCenterSpreadGuard) {
            return false;
        }
        if (tripleRowRecognition != that.tripleRowRecognition) {
            return false;
        }
        if (playedCountRoundEndRequiredPlayers != that.playedCountRoundEndRequiredPlayers) {
            return false;
        }
        if (opponentSingleRowMaxCards != that.opponentSingleRowMaxCards) {
            return false;
        }
        if (doubleRowTriggerMode != that.doubleRowTriggerMode) {
            return false;
        }
        if (Double.compare(doubleRowFirstRowRate, that.doubleRowFirstRowRate) != 0) {
            return false;
        }
        if (Double.compare(doubleRowGapRate, that.doubleRowGapRate) != 0) {
            return false;
        }
        if (doubleRowSecondRowLeftShiftOcclusionIncrease != that.doubleRowSecondRowLeftShiftOcclusionIncrease) {
            return false;
        }
        if (Float.compare(opponentDoubleRowMinWhiteRatio, that.opponentDoubleRowMinWhiteRatio) != 0) {
            return false;
        }
        if (opponentSegmentTopSkipPx != that.opponentSegmentTopSkipPx) {
            return false;
        }
        if (selfSegmentTopSkipPx != that.selfSegmentTopSkipPx) {
            return false;
        }
        if (disconnectThinRankSuitBridgeMaxWidthPx != that.disconnectThinRankSuitBridgeMaxWidthPx) {
            return false;
        }
        if (temporaryMainComponentPostCropVerticalPadding != that.temporaryMainComponentPostCropVerticalPadding) {
            return false;
        }
        if (temporaryClearShortTopForegroundColumnPrefixes != that.temporaryClearShortTopForegroundColumnPrefixes) {
            return false;
        }
        if (Float.compare(suitTemplateMatchTopRatio, that.suitTemplateMatchTopRatio) != 0) {
            return false;
        }
        if (splitTenFusion != that.splitTenFusion) {
            return false;
        }
        if (splitTenCompoundDecoder != that.splitTenCompoundDecoder) {
            return false;
        }
        // Compared with ==, so two null positions are equal.
        return overlayPosition == that.overlayPosition;
    }
    
    @Override()
    public int hashCode() {
        // Fields are combined in constructor order with multiplier 31. finalPlayEllaVioMinRatio
        // and overlayPosition contribute 0 when null. The other reference fields are non-null by
        // contract and are hashed directly. A new field must be added here and in equals,
        // toString, copy, copy$default, the defaulting constructor's masks and a componentN at the
        // same position.
        int result = gameMode.hashCode();
        // Integer.hashCode(x) is x itself, and Boolean.hashCode gives 1231 for true and 1237 for
        // false. Example: a gameMode hash h with playerCount 4 gives h*31 + 4. The sum may
        // overflow and wrap, which does no harm.
        result = result * 31 + Integer.hashCode(playerCount);
        result = result * 31 + Integer.hashCode(initialHandCount);
        result = result * 31 + Boolean.hashCode(hasLandlord);
        result = result * 31 + roleModel.hashCode();
        result = result * 31 + Integer.hashCode(baseHandCount);
        result = result * 31 + Integer.hashCode(pickupHandCount);
        result = result * 31 + Integer.hashCode(roleHandCount);
        result = result * 31 + Integer.hashCode(buriedCardCount);
        result = result * 31 + Boolean.hashCode(showBuriedCardInHistory);
        result = result * 31 + Boolean.hashCode(opponentOpeningBuriedCardDetection);
        result = result * 31 + Boolean.hashCode(expandedFourPlayerOverlay);
        result = result * 31 + overlayHistoryLayout.hashCode();
        result = result * 31 + Boolean.hashCode(autoRound);
        // List and map hashCode depend only on content, so collections that are equal under equals
        // contribute the same value.
        result = result * 31 + validHandCounts.hashCode();
        result = result * 31 + displayOrder.hashCode();
        result = result * 31 + rankCounts.hashCode();
        result = result * 31 + Integer.hashCode(deckCount);
        result = result * 31 + Boolean.hashCode(bombAnimationSuppression);
        result = result * 31 + Boolean.hashCode(blackScreenDetection);
        result = result * 31 + (finalPlayEllaVioMinRatio == null ? 0 : finalPlayEllaVioMinRatio.hashCode());
        result = result * 31 + Float.hashCode(ellaVioFinalHandEmptyYOffset);
        result = result * 31 + Integer.hashCode(opponentEmptyClearMinStable);
        result = result * 31 + Double.hashCode(opponentEmptyClearMinTop1);
        result = result * 31 + Boolean.hashCode(opponentClearFrameBreaksOneFrameReplacement);
        result = result * 31 + Boolean.hashCode(opponentDoubleRowTightStart);
        result = result * 31 + Boolean.hashCode(primaryLeftOcclusionSalvage);
        result = result * 31 + Boolean.hashCode(landlordWideCandidateRescue);
        result = result * 31 + Boolean.hashCode(opponentSingleRowOwnershipGuard);
        result = result * 31 + Boolean.hashCode(ellaVioCenterSpreadGuard);
        result = result * 31 + Boolean.hashCode(tripleRowRecognition);
        result = result * 31 + Integer.hashCode(playedCountRoundEndRequiredPlayers);
        result = result * 31 + Integer.hashCode(opponentSingleRowMaxCards);
        result = result * 31 + doubleRowTriggerMode.hashCode();
        result = result * 31 + Double.hashCode(doubleRowFirstRowRate);
        result = result * 31 + Double.hashCode(doubleRowGapRate);
        result = result * 31 + Integer.hashCode(doubleRowSecondRowLeftShiftOcclusionIncrease);
        result = result * 31 + Float.hashCode(opponentDoubleRowMinWhiteRatio);
        result = result * 31 + Integer.hashCode(opponentSegmentTopSkipPx);
        result = result * 31 + Integer.hashCode(selfSegmentTopSkipPx);
        result = result * 31 + Integer.hashCode(disconnectThinRankSuitBridgeMaxWidthPx);
        result = result * 31 + Boolean.hashCode(temporaryMainComponentPostCropVerticalPadding);
        result = result * 31 + Boolean.hashCode(temporaryClearShortTopForegroundColumnPrefixes);
        result = result * 31 + Float.hashCode(suitTemplateMatchTopRatio);
        result = result * 31 + Boolean.hashCode(splitTenFusion);
        result = result * 31 + Boolean.hashCode(splitTenCompoundDecoder);
        result = result * 31 + (overlayPosition != null ? overlayPosition.hashCode() : 0);
        return result;
    }
    
    @NotNull()
    @Override()
    public String toString() {
        // Prints fields in constructor order as name=value; collections use their own toString and
        // null fields print as "null".
        return "V3ModeRules(gameMode=" + gameMode + ", playerCount=" + playerCount + ", initialHandCount=" + initialHandCount + ", hasLandlord=" + hasLandlord
                + ", roleModel=" + roleModel + ", baseHandCount=" + baseHandCount + ", pickupHandCount=" + pickupHandCount + ", roleHandCount=" + roleHandCount
                + ", buriedCardCount=" + buriedCardCount + ", showBuriedCardInHistory=" + showBuriedCardInHistory + ", opponentOpeningBuriedCardDetection="
                + opponentOpeningBuriedCardDetection + ", expandedFourPlayerOverlay=" + expandedFourPlayerOverlay + ", overlayHistoryLayout=" + overlayHistoryLayout + ", autoRound=" + autoRound
                + ", validHandCounts=" + validHandCounts + ", displayOrder=" + displayOrder + ", rankCounts=" + rankCounts + ", deckCount=" + deckCount
                + ", bombAnimationSuppression=" + bombAnimationSuppression + ", blackScreenDetection=" + blackScreenDetection + ", finalPlayEllaVioMinRatio=" + finalPlayEllaVioMinRatio
                + ", ellaVioFinalHandEmptyYOffset=" + ellaVioFinalHandEmptyYOffset + ", opponentEmptyClearMinStable=" + opponentEmptyClearMinStable
                + ", opponentEmptyClearMinTop1=" + opponentEmptyClearMinTop1 + ", opponentClearFrameBreaksOneFrameReplacement=" + opponentClearFrameBreaksOneFrameReplacement
                + ", opponentDoubleRowTightStart=" + opponentDoubleRowTightStart + ", primaryLeftOcclusionSalvage=" + primaryLeftOcclusionSalvage
                + ", landlordWideCandidateRescue=" + landlordWideCandidateRescue + ", opponentSingleRowOwnershipGuard=" + opponentSingleRowOwnershipGuard
                + ", ellaVioCenterSpreadGuard=" + ellaVioCenterSpreadGuard + ", tripleRowRecognition=" + tripleRowRecognition
                + ", playedCountRoundEndRequiredPlayers=" + playedCountRoundEndRequiredPlayers + ", opponentSingleRowMaxCards=" + opponentSingleRowMaxCards
                + ", doubleRowTriggerMode=" + doubleRowTriggerMode + ", doubleRowFirstRowRate=" + doubleRowFirstRowRate + ", doubleRowGapRate=" + doubleRowGapRate
                + ", doubleRowSecondRowLeftShiftOcclusionIncrease=" + doubleRowSecondRowLeftShiftOcclusionIncrease + ", opponentDoubleRowMinWhiteRatio=" + opponentDoubleRowMinWhiteRatio
                + ", opponentSegmentTopSkipPx=" + opponentSegmentTopSkipPx + ", selfSegmentTopSkipPx=" + selfSegmentTopSkipPx
                + ", disconnectThinRankSuitBridgeMaxWidthPx=" + disconnectThinRankSuitBridgeMaxWidthPx + ", temporaryMainComponentPostCropVerticalPadding="
                + temporaryMainComponentPostCropVerticalPadding + ", temporaryClearShortTopForegroundColumnPrefixes=" + temporaryClearShortTopForegroundColumnPrefixes + ", suitTemplateMatchTopRatio=" + suitTemplateMatchTopRatio
                + ", splitTenFusion=" + splitTenFusion + ", splitTenCompoundDecoder=" + splitTenCompoundDecoder + ", overlayPosition=" + overlayPosition + ")";
    }

    // Accessors under the names their callers use.
    public final GameMode getGameModeAlias() {
        return getGameMode();
    }

    public final boolean getHasLandlordAlias() {
        return getHasLandlord();
    }

    public final int getBaseHandCountAlias() {
        return getBaseHandCount();
    }

    public final int getBuriedCardCountAlias() {
        return getBuriedCardCount();
    }

    // Same value as getBuriedCardCountAlias and getDiscardCount.
    public final int getBuriedCount() {
        return getBuriedCardCount();
    }

    public final boolean getOpponentOpeningBuriedCardDetectionAlias() {
        return getOpponentOpeningBuriedCardDetection();
    }

    public final boolean getExpandedFourPlayerOverlayAlias() {
        return getExpandedFourPlayerOverlay();
    }

    public final boolean getBombAnimationSuppressionAlias() {
        return getBombAnimationSuppression();
    }

    public final boolean getOpponentClearFrameBreaksOneFrameReplacementAlias() {
        return getOpponentClearFrameBreaksOneFrameReplacement();
    }

    public final boolean getSplitTenFusionAlias() {
        return getSplitTenFusion();
    }

    public final boolean getSplitTenCompoundDecoderAlias() {
        return getSplitTenCompoundDecoder();
    }

    public final int getPlayedCountRoundEndRequiredPlayersAlias() {
        return getPlayedCountRoundEndRequiredPlayers();
    }

    public final DoubleRowTriggerMode getDoubleRowTriggerModeAlias() {
        return getDoubleRowTriggerMode();
    }

    public final int getOpponentSegmentTopSkipPxAlias() {
        return getOpponentSegmentTopSkipPx();
    }

    public final int getSelfSegmentTopSkipPxAlias() {
        return getSelfSegmentTopSkipPx();
    }

    // Same field as getDoubleRowSecondRowLeftShiftOcclusionIncrease, under a shorter name.
    public final int getSecondRowLeftShiftOcclusionIncrease() {
        return getDoubleRowSecondRowLeftShiftOcclusionIncrease();
    }

    public final int getDisconnectThinRankSuitBridgeMaxWidthPxAlias() {
        return getDisconnectThinRankSuitBridgeMaxWidthPx();
    }

    public final boolean getTemporaryMainComponentPostCropVerticalPaddingAlias() {
        return getTemporaryMainComponentPostCropVerticalPadding();
    }

    public final boolean getTemporaryClearShortTopForegroundColumnPrefixesAlias() {
        return getTemporaryClearShortTopForegroundColumnPrefixes();
    }

    public final float getSuitTemplateMatchTopRatioAlias() {
        return getSuitTemplateMatchTopRatio();
    }

    public final List<String> getDisplayOrderAlias() {
        return getDisplayOrder();
    }

    // Returns the same map as getRankCounts, with no per-rank maximum computed.
    public final Map<String, Integer> getRankMaxCounts() {
        return getRankCounts();
    }

    // Same value as getPlayerCount and getSeatMode.
    public final int getPlayerCountPerTable() {
        return getPlayerCount();
    }

    public final int getDecks() {
        return getDeckCount();
    }

    // Returns initialHandCount directly, unlike getFarmerHandCount, which depends on roleModel.
    public final int getStartingHandCount() {
        return getInitialHandCount();
    }

    public final double getFirstRowHeightRatio() {
        return getDoubleRowFirstRowRate();
    }

    public final double getDoubleRowFirstRowRateAlias() {
        return getDoubleRowFirstRowRate();
    }

    public final double getRowGapRatio() {
        return getDoubleRowGapRate();
    }

    // Same gap rate as getRowGapRatio and getCandidateLowerRatio.
    public final double getOpponentDoubleRowGapRate() {
        return getDoubleRowGapRate();
    }

    public final int getOpponentSingleRowMaxCardsAlias() {
        return getOpponentSingleRowMaxCards();
    }

    public final boolean getOpponentDoubleRowTightStartAlias() {
        return getOpponentDoubleRowTightStart();
    }

    // Reads hasLandlord, not roleModel, so a ONE_VS_REST mode with hasLandlord false reports
    // false.
    public final boolean isLandlordMode() {
        return getHasLandlord();
    }

    // Goes through getBaseHandCountOrDefault, so outside one_vs_rest it returns initialHandCount,
    // not baseHandCount.
    public final int getFarmerHandCount() {
        return getBaseHandCountOrDefault();
    }

    // Returns the whole list, not the maximum that getRoleHandCountOrDefault takes from it.
    public final List<Integer> getRoleHandSizes() {
        return getValidHandCounts();
    }

    // Rule switches and values under the names the pipeline reads: the candidate band of a double
    // row is its first-row rate and gap, the shifted self-play ROI uses the final hand-empty
    // offset, and buried cards in history show as the discard line.
    public final double getCandidateUpperRatio() {
        return getDoubleRowFirstRowRate();
    }

    public final double getCandidateLowerRatio() {
        return getDoubleRowGapRate();
    }

    public final float getFinalHandEmptyOffsetY() {
        return getEllaVioFinalHandEmptyYOffset();
    }

    // Despite the singular name, returns the same list as getValidHandCounts.
    @NotNull
    public final List<Integer> getValidHandCount() {
        return getValidHandCounts();
    }

    // Buried cards are resolved from an opponent's opening play only where the mode detects them.
    public final boolean isBuriedTrackingEnabled() {
        return getOpponentOpeningBuriedCardDetection();
    }

    // Reads showBuriedCardInHistory; it does not depend on buriedCardCount being above 0.
    public final boolean isDiscardEnabled() {
        return getShowBuriedCardInHistory();
    }

    // Under one_vs_rest this equals pickupHandCount minus roleHandCount, by constructor check.
    public final int getDiscardCount() {
        return getBuriedCardCount();
    }

    // The self-play strip trigger runs for modes that set the final-play self-play ratio.
    public final boolean isEllaVioStripEnabled() {
        // Only null-ness matters: any stored ratio, 0.0F included, enables the strip.
        return getFinalPlayEllaVioMinRatio() != null;
    }

    // The three-player no-call redeal exists only where a landlord is called.
    public final boolean isNoCallRedealEnabled() {
        // Reads the same field as isLandlordMode, so the two always agree.
        return getHasLandlord();
    }
}
