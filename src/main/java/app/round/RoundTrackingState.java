/*
 * Keeps the mutable tracking state for one round of card play against a deck given as a map from
 * card key to count: deck counts, two ledgers, per-seat detected and played counts and cards, play
 * histories, time stamps, frame counters, flags and log signatures. The constructor builds the
 * starting values, and reinitialize brings the same object back to them for a new deck by clearing
 * final collections in place and replacing the rest, while clearBombAnimationSuppression resets
 * only the suppression fields. createZeroCounts reads deckKeys, so deckKeys must be set before any
 * zero map is built, and both entry points set it first. Most fields can be reached directly,
 * since they are public, and also through one or more accessors under different names that all
 * read and write the same field.
 */
package app.round;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.capture.recognition.HandWhiteStrip;
import app.ellavio.AdjacentEmitSuitDeduplicator;
import app.ellavio.DoubleDeckAdjacentEmitGuard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Every field is public, so code can write it without an accessor, and such writes are seen
 * through every accessor of that field. Many fields have two or three accessors under unrelated
 * names: getRoundStartTime and getJjBombAnimationSuppressUntilMs both read
 * jjBombAnimationSuppressUntilMs, so a change made under one name shows up under the others.
 */
public final class RoundTrackingState {

    /**
     * Null is the "not set" value for the nullable string fields, and reinitialize sets every
     * nullable string field of this class back to null.
     */
    @Nullable
    public String opponentSupersetRepairBaselineSide;
    @Nullable
    public String confirmedLandlordSide;
    /**
     * reinitialize does not touch this time stamp, so it keeps the time of the last no-play redeal
     * reset across decks. getSnapshotTime and setSnapshotTime reach the same field.
     */
    public long lastNoPlayRedealResetAtMs;
    /**
     * Set to 0 by reinitialize; getStartTimestamp and setStartTimestamp read and write this same
     * field.
     */
    public long handEmptyStartMs;
    /**
     * This start time and the until time below are zeroed only by clearBombAnimationSuppression,
     * which reinitialize calls. getSequence and getRoundStartTime reach them under other names.
     */
    public long jjBombAnimationSuppressStartedAtMs;
    public long jjBombAnimationSuppressUntilMs;
    /**
     * initTimingStartedAtMs, initTimingAdaptiveReadyAtMs, initTimingFirstHandAtMs,
     * initTimingActive and initTimingLastHeartbeatAtMs are never written by reinitialize, so their
     * values carry from one deck to the next unless a caller sets them.
     */
    public long initTimingStartedAtMs;
    public long initTimingAdaptiveReadyAtMs;
    public long lastRightPlayAtMs;
    public long initTimingFirstHandAtMs;
    /**
     * The three opponent empty streaks start at Java's default 0, and reinitialize sets each back
     * to 0.
     */
    public int leftOpponentEmptyStreak;
    public int rightOpponentEmptyStreak;
    /**
     * Played-card counters for four seats. reinitialize sets all four to 0 and also clears the
     * four matching play-history lists.
     */
    public int primarySeatPlayedCards;
    public int noPlayRedealReturnStableFrames;
    public boolean initTimingActive;
    @Nullable
    public String jjBombAnimationSuppressTriggerSide;
    public boolean awaitingOneVsRestBuriedEllaVio;
    public int primaryOpponentEmptyStreak;
    public int upperSeatPlayedCards;
    @Nullable
    public String resetPointDeductionNoticeText;
    @Nullable
    public String lastEllaVioStripLogSignature;
    /**
     * Read and written as getRoundOver and setRoundOver as well as under its own accessor names.
     */
    public boolean noPlayRedealDropActive;
    public boolean overflowAwaitingRoundEnd;
    public int lowerSeatPlayedCards;
    /**
     * Also reached as getDoraCount and setDoraCount; reinitialize sets it to 0.
     */
    public int unknownBuriedRoleCardCount;
    public int committedInitialHandTotal;
    @Nullable
    public String lastHandWhiteStripMeasureLogSignature;
    public boolean opponentHasPlayed;
    public boolean handWasEmptySinceInit;
    @Nullable
    public String landlordIncreaseGateLastLogSig;
    /**
     * getFuCount and setFuCount read and write this field; reinitialize sets it to 0.
     */
    public int initVerificationRemainingFrames;
    public long lastPrimaryPlayAtMs;
    public int selfSeatPlayedCards;
    public boolean preOverflowActive;
    /**
     * reinitialize does not clear handInitialized. isOwnTurn, getIsOwnTurn and getHandInitialized
     * all return it.
     */
    public boolean handInitialized;
    @Nullable
    public LastHandEmitVerification lastHandEmitVerification;
    public boolean oneVsRestBuriedCardDebitedFromRemaining;
    public boolean lastHandEmitVerificationBlackGuardLogged;
    public boolean preInitApplied;
    public long initTimingLastHeartbeatAtMs;
    public long noPlayRedealStripStartedAtMs;
    public long noPlayRedealDropStartedAtMs;
    /**
     * Also read by getIsLastTile and isLastTile and written by setLastTile; reinitialize sets it
     * to false.
     */
    public boolean selfIsLandlord;
    public long lastLeftPlayAtMs;
    public int ellaVioStripTriggerStableFrames;
    public boolean noPlayRedealStripShrinkActive;
    public int handResetFallbackMissFrames;
    public int handResetFallbackStreak;
    public int initVerificationStableCount;
    /**
     * Starts and resets at 1.0 rather than Java's default 0.0. getScoreMultiplier and
     * setScoreMultiplier read and write it.
     */
    public double noPlayRedealStripMinWidthRatio;
    /**
     * getMinimumShanten and setMinimumShanten read and write this field, so both names see the
     * Integer.MAX_VALUE starting value until something lower is stored.
     */
    public int noPlayRedealMinHandTotal;
    public int noPlayRedealStripReturnStableFrames;

    /**
     * Snapshot of the deck map's keys in that map's iteration order. createZeroCounts walks this
     * list, so every zero-count map follows the same key order. The field is not final, and
     * reinitialize replaces it first.
     */
    @NotNull
    public List<String> deckKeys;
    /**
     * Final and mutable: the constructor stores a copy of the given map, and reinitialize refills
     * this same map, so a reference from getFullDeckCounts keeps following later decks.
     */
    @NotNull
    public final Map<String, Integer> fullDeckCounts;
    /**
     * Not final: reinitialize and the setters replace it. getFullSuitLedger and
     * getSuitRemainingLedger both return this field.
     */
    @NotNull
    public SuitRemainingLedger fullSuitLedger;
    /**
     * getEmptySelfHandLedger and getSelfHandRemainingLedger return this field, and
     * setEmptySelfHandLedger and setSelfHandRemainingLedger both write it.
     */
    @NotNull
    public SuitRemainingLedger emptySelfHandLedger;

    /**
     * Starts as a read-only empty map, not a zero-count map, so it holds no deck keys until a
     * setter installs another map.
     */
    @NotNull
    public Map<String, Integer> ellaVioInitialHandIdentityCounts;
    /**
     * The detected and play-count maps start with one zero entry per deck key, so looking up a
     * deck key finds 0 rather than null until a setter installs a map without that key.
     */
    @NotNull
    public Map<String, Integer> lastPrimaryDetected;
    @NotNull
    public Map<String, Integer> lastLeftDetected;
    @NotNull
    public Map<String, Integer> lastRightDetected;
    @NotNull
    public Map<String, Integer> lastHandCounts;
    /**
     * The wildcard value type lets the setters accept maps whose values are any List subtype; the
     * getters cast it to Map<String, List<String>>.
     */
    @NotNull
    public Map<String, ? extends List<String>> lastHandSuitLabels;
    @NotNull
    public Map<String, ? extends List<String>> ellaVioDerivedSuitLabels;
    @NotNull
    public Map<String, Integer> lastPrimaryPlayCounts;
    @NotNull
    public Map<String, Integer> lastLeftPlayCounts;
    @NotNull
    public Map<String, Integer> lastRightPlayCounts;
    /**
     * The starting empty list is read-only, so new cards are recorded by installing a new list
     * through a setter; reinitialize installs an empty list again.
     */
    @NotNull
    public List<CardIdentity> lastPrimaryPlayCards;
    @NotNull
    public List<CardIdentity> lastLeftPlayCards;
    @NotNull
    public List<CardIdentity> lastRightPlayCards;
    /**
     * clearBombAnimationSuppression rebuilds this as a zero map using the current deckKeys.
     */
    @NotNull
    public Map<String, Integer> jjBombAnimationSuppressTriggerCounts;

    /**
     * These collections are final and are never replaced; reinitialize only clears them in place.
     * A reference obtained from their getters therefore stays valid for the life of the object.
     * suitCompletenessGateLogSignatures is final too but is not cleared by reinitialize.
     */
    @NotNull
    public final ArrayList<OpponentEmitRollbackEntry> riverTiles;
    /**
     * LinkedHashMap keeps insertion order, so iterating playerDiscards or playerMelds returns
     * entries in the order they were first put.
     */
    @NotNull
    public final LinkedHashMap<String, OpponentEmitRollbackEntry> playerDiscards;
    @NotNull
    public final LinkedHashMap<String, OpponentSuitCompletionWindow> playerMelds;
    @NotNull
    public final ArrayList<SelfOneFrameEmitEntry> actionLog;
    /**
     * Not final; reinitialize sets it to null and then clears actionLog.
     */
    @Nullable
    public SelfOneFrameEmitEntry currentAction;

    /**
     * Four per-seat play histories, final and cleared in place by reinitialize. getDrawnTiles,
     * getDiscardedTiles, getCalledTiles and getOpenTiles return them in the order primary, upper,
     * self, lower.
     */
    @NotNull
    public final ArrayList<String> primarySeatPlayHistory;
    @NotNull
    public final ArrayList<String> upperSeatPlayHistory;
    @NotNull
    public final ArrayList<String> selfSeatPlayHistory;
    @NotNull
    public final ArrayList<String> lowerSeatPlayHistory;

    @NotNull
    public final HashMap<String, String> suitCompletenessGateLogSignatures;
    /**
     * Final helper objects. reinitialize calls clear on the deduplicator and reset on the guard,
     * and clears their log-signature maps beside them.
     */
    @NotNull
    public final AdjacentEmitSuitDeduplicator adjacentEmitSuitDeduplicator;
    @NotNull
    public final HashMap<String, String> adjacentEmitSuitDedupLogSignatures;
    @NotNull
    public final DoubleDeckAdjacentEmitGuard doubleDeckAdjacentEmitGuard;
    @NotNull
    public final HashMap<String, String> doubleDeckAdjacentEmitLogSignatures;
    /**
     * Starts and resets as a read-only empty map; getHandSources and
     * getPendingRolePickupSuitLabels expose it.
     */
    @NotNull
    public Map<String, ? extends List<String>> pendingRolePickupSuitLabels;
    /**
     * Null means nothing is pending or recorded, and reinitialize sets every nullable map field of
     * this class back to null.
     */
    @Nullable
    public Map<String, Integer> overflowHandSignature;
    @Nullable
    public Map<String, Integer> preInitHandCounts;
    @Nullable
    public Map<String, Integer> pendingRolePickupCounts;
    /**
     * Unlike the nullable maps around it, this is never null: it is a read-only empty map at start
     * and after reinitialize. getUnseenCounts also reads it.
     */
    @NotNull
    public Map<String, Integer> buriedRoleCardCounts;
    @Nullable
    public Map<String, Integer> initVerificationPendingCounts;
    @Nullable
    public Map<String, Integer> initVerificationCandidate;
    @Nullable
    public Map<String, Integer> noPlayRedealReturnPendingCounts;
    @Nullable
    public Map<String, Integer> orderedSuitResetCandidateCounts;
    @Nullable
    public Map<String, Integer> orderedSuitResetBaselineCounts;
    @Nullable
    public Map<String, Integer> lastInitHandCounts;
    @Nullable
    public Map<String, Integer> noPlayRedealStripReturnPendingCounts;

    /**
     * Both ordered sequences start and reset as read-only empty lists; getWallTiles returns the
     * baseline and getDoraTiles the candidate.
     */
    @NotNull
    public List<String> orderedSuitResetBaselineSequence;
    @NotNull
    public List<String> orderedSuitResetCandidateSequence;

    /**
     * Both strip baselines are null after reinitialize. getLastDiscardEvent returns
     * noPlayRedealStripBaseline and getPendingPrompt returns ellaVioStripBaseline.
     */
    @Nullable
    public HandWhiteStrip noPlayRedealStripBaseline;
    @Nullable
    public HandWhiteStrip ellaVioStripBaseline;

    /**
     * Final traces cleared in place. getShantenHistory returns noPlayRedealTrace and
     * getWinningHandTiles returns noPlayRedealStripTrace.
     */
    @NotNull
    public final ArrayList<Integer> noPlayRedealTrace;
    @NotNull
    public final ArrayList<String> noPlayRedealStripTrace;

    /**
     * Builds the starting state for the given deck. deckKeys is set first because the zero-count
     * maps below are built from it. The two ledgers are stored as given. noPlayRedealMinHandTotal and
     * noPlayRedealStripMinWidthRatio get non-zero starting values that reinitialize restores.
     */
    public RoundTrackingState(
            @NotNull Map<String, Integer> fullDeckCounts,
            @NotNull SuitRemainingLedger fullSuitLedger,
            @NotNull SuitRemainingLedger emptySelfHandLedger) {
        // toList copies the keys into a new list, so later changes to the caller's map do not
        // change deckKeys.
        this.deckKeys = CollectionsKt.toList(fullDeckCounts.keySet());
        // toMutableMap makes a separate mutable copy, so the caller's map and this field can
        // change independently afterwards.
        this.fullDeckCounts = MapsKt.toMutableMap(fullDeckCounts);
        this.fullSuitLedger = fullSuitLedger;
        this.emptySelfHandLedger = emptySelfHandLedger;

        // emptyMap and emptyList give read-only collections. Fields started this way take new
        // content by being assigned a new collection, not by put or add.
        this.ellaVioInitialHandIdentityCounts = MapsKt.emptyMap();
        // Each createZeroCounts call returns a new map, so these fields never share an instance,
        // and a write into lastPrimaryDetected does not show in lastLeftDetected.
        this.lastPrimaryDetected = createZeroCounts();
        this.lastLeftDetected = createZeroCounts();
        this.lastRightDetected = createZeroCounts();
        this.lastHandCounts = createZeroCounts();
        this.lastHandSuitLabels = MapsKt.emptyMap();
        this.ellaVioDerivedSuitLabels = MapsKt.emptyMap();
        this.lastPrimaryPlayCounts = createZeroCounts();
        this.lastLeftPlayCounts = createZeroCounts();
        this.lastRightPlayCounts = createZeroCounts();
        this.lastPrimaryPlayCards = CollectionsKt.emptyList();
        this.lastLeftPlayCards = CollectionsKt.emptyList();
        this.lastRightPlayCards = CollectionsKt.emptyList();
        this.jjBombAnimationSuppressTriggerCounts = createZeroCounts();

        // The final collections are created once here and afterwards are only cleared, never
        // reassigned.
        this.riverTiles = new ArrayList<OpponentEmitRollbackEntry>();
        this.playerDiscards = new LinkedHashMap<String, OpponentEmitRollbackEntry>();
        this.playerMelds = new LinkedHashMap<String, OpponentSuitCompletionWindow>();
        this.actionLog = new ArrayList<SelfOneFrameEmitEntry>();

        this.primarySeatPlayHistory = new ArrayList<String>();
        this.upperSeatPlayHistory = new ArrayList<String>();
        this.selfSeatPlayHistory = new ArrayList<String>();
        this.lowerSeatPlayHistory = new ArrayList<String>();

        this.suitCompletenessGateLogSignatures = new HashMap<String, String>();
        this.adjacentEmitSuitDeduplicator = new AdjacentEmitSuitDeduplicator();
        this.adjacentEmitSuitDedupLogSignatures = new HashMap<String, String>();
        this.doubleDeckAdjacentEmitGuard = new DoubleDeckAdjacentEmitGuard();
        this.doubleDeckAdjacentEmitLogSignatures = new HashMap<String, String>();
        this.pendingRolePickupSuitLabels = MapsKt.emptyMap();

        // buriedRoleCardCounts is not built with createZeroCounts, so unlike lastPrimaryDetected or
        // jjBombAnimationSuppressTriggerCounts it does not start with a zero entry per deck key.
        this.buriedRoleCardCounts = MapsKt.emptyMap();

        this.orderedSuitResetBaselineSequence = CollectionsKt.emptyList();
        this.orderedSuitResetCandidateSequence = CollectionsKt.emptyList();

        // noPlayRedealMinHandTotal starts at Integer.MAX_VALUE, not 0, so any real value written later
        // compares below it. Do not do arithmetic on the starting value: Integer.MAX_VALUE + 1
        // wraps to Integer.MIN_VALUE.
        this.noPlayRedealMinHandTotal = Integer.MAX_VALUE;
        this.noPlayRedealTrace = new ArrayList<Integer>();
        // 1.0 rather than the default 0.0, the same value reinitialize restores.
        this.noPlayRedealStripMinWidthRatio = 1.0;

        this.noPlayRedealStripTrace = new ArrayList<String>();
    }

    /**
     * Returns the live final map, not a copy; reinitialize refills it in place, so this reference
     * stays current.
     */
    @NotNull
    public final Map<String, Integer> getFullDeckCounts() {
        return this.fullDeckCounts;
    }

    /**
     * Reads jjBombAnimationSuppressUntilMs, the field getJjBombAnimationSuppressUntilMs also
     * returns. clearBombAnimationSuppression sets it to 0.
     */
    public final long getRoundStartTime() {
        return this.jjBombAnimationSuppressUntilMs;
    }

    /**
     * Reads lastHandEmitVerificationBlackGuardLogged. setFinishedFlag and
     * setLastHandEmitVerificationBlackGuardLogged write it, and reinitialize sets it to false.
     */
    public final boolean getIsFinished() {
        return this.lastHandEmitVerificationBlackGuardLogged;
    }

    /**
     * Writes lastHandWhiteStripMeasureLogSignature, which getCurrentEvent and
     * getLastHandWhiteStripMeasureLogSignature read back.
     */
    public final void setCurrentEvent(@Nullable String value) {
        this.lastHandWhiteStripMeasureLogSignature = value;
    }

    /**
     * Returns primaryOpponentEmptyStreak, which getPrimaryOpponentEmptyStreak also exposes.
     */
    public final int getHandCount() {
        return this.primaryOpponentEmptyStreak;
    }

    /**
     * Writes upperSeatPlayedCards; getMeldCount and getUpperSeatPlayedCards read it back.
     */
    public final void setMeldCount(int value) {
        this.upperSeatPlayedCards = value;
    }

    /**
     * Writes resetPointDeductionNoticeText, which getWinningTile and
     * getResetPointDeductionNoticeText return.
     */
    public final void setWinningTile(@Nullable String value) {
        this.resetPointDeductionNoticeText = value;
    }

    /**
     * Writes lastEllaVioStripLogSignature, which getLastDiscard returns.
     */
    public final void setLastDiscard(@Nullable String value) {
        this.lastEllaVioStripLogSignature = value;
    }

    /**
     * Writes noPlayRedealDropActive, which getRoundOver and getNoPlayRedealDropActive read.
     */
    public final void setRoundOver(boolean value) {
        this.noPlayRedealDropActive = value;
    }

    /**
     * Returns lowerSeatPlayedCards; setSeatIndex writes it, and reinitialize sets it to 0.
     */
    public final int getSeatIndex() {
        return this.lowerSeatPlayedCards;
    }

    /**
     * Writes unknownBuriedRoleCardCount, which getDoraCount returns.
     */
    public final void setDoraCount(int value) {
        this.unknownBuriedRoleCardCount = value;
    }

    /**
     * Returns opponentHasPlayed, which setDealer and setOpponentHasPlayed write.
     */
    public final boolean getIsDealer() {
        return this.opponentHasPlayed;
    }

    /**
     * getIsTenpai and setTenpai read and write handWasEmptySinceInit.
     */
    public final boolean getIsTenpai() {
        return this.handWasEmptySinceInit;
    }

    public final void setTenpai(boolean value) {
        this.handWasEmptySinceInit = value;
    }

    /**
     * getIsReach and setReach read and write preOverflowActive; reinitialize sets it to false.
     */
    public final boolean getIsReach() {
        return this.preOverflowActive;
    }

    public final void setReach(boolean value) {
        this.preOverflowActive = value;
    }

    /**
     * Returns handInitialized, which keeps its value through reinitialize.
     */
    public final boolean getIsOwnTurn() {
        return this.handInitialized;
    }

    /**
     * getIsIppatsu and setIppatsu reach oneVsRestBuriedCardDebitedFromRemaining.
     */
    public final boolean getIsIppatsu() {
        return this.oneVsRestBuriedCardDebitedFromRemaining;
    }

    public final void setIppatsu(boolean value) {
        this.oneVsRestBuriedCardDebitedFromRemaining = value;
    }

    /**
     * getIsDrawn and setDrawn reach preInitApplied; reinitialize sets it to false.
     */
    public final boolean getIsDrawn() {
        return this.preInitApplied;
    }

    public final void setDrawn(boolean value) {
        this.preInitApplied = value;
    }

    /**
     * Returns the millisecond time stamp initTimingLastHeartbeatAtMs, which reinitialize leaves
     * unchanged.
     */
    public final long getTilesRemaining() {
        return this.initTimingLastHeartbeatAtMs;
    }

    public final void setTilesRemaining(long value) {
        this.initTimingLastHeartbeatAtMs = value;
    }

    /**
     * getIsLastTile, isLastTile and setLastTile all reach selfIsLandlord.
     */
    public final boolean getIsLastTile() {
        return this.selfIsLandlord;
    }

    public final void setLastTile(boolean value) {
        this.selfIsLandlord = value;
    }

    /**
     * getRonCount and setRonCount reach ellaVioStripTriggerStableFrames, which reinitialize sets
     * to 0.
     */
    public final int getRonCount() {
        return this.ellaVioStripTriggerStableFrames;
    }

    public final void setRonCount(int value) {
        this.ellaVioStripTriggerStableFrames = value;
    }

    @Nullable
    public final String getWinningTile() {
        return this.resetPointDeductionNoticeText;
    }

    /**
     * Returns overflowAwaitingRoundEnd; setFurikaten writes it and isFurikaten delegates here.
     */
    public final boolean getIsFurikaten() {
        return this.overflowAwaitingRoundEnd;
    }

    /**
     * getPendingDraws and setPendingDraws reach noPlayRedealStripReturnStableFrames.
     */
    public final int getPendingDraws() {
        return this.noPlayRedealStripReturnStableFrames;
    }

    public final void setPendingDraws(int value) {
        this.noPlayRedealStripReturnStableFrames = value;
    }

    /**
     * Returns noPlayRedealReturnStableFrames, which setTurnNumber writes.
     */
    public final int getTurnNumber() {
        return this.noPlayRedealReturnStableFrames;
    }

    /**
     * getHandSize and setHandSize reach primarySeatPlayedCards.
     */
    public final int getHandSize() {
        return this.primarySeatPlayedCards;
    }

    public final void setHandSize(int value) {
        this.primarySeatPlayedCards = value;
    }

    /**
     * getActiveRoundId and setActiveRoundId reach opponentSupersetRepairBaselineSide, which
     * reinitialize sets to null.
     */
    @Nullable
    public final String getActiveRoundId() {
        return this.opponentSupersetRepairBaselineSide;
    }

    public final void setActiveRoundId(@Nullable String value) {
        this.opponentSupersetRepairBaselineSide = value;
    }

    /**
     * Returns the current buriedRoleCardCounts reference. reinitialize installs a new empty map,
     * so a reference taken earlier no longer matches the state.
     */
    @NotNull
    public final Map<String, Integer> getUnseenCounts() {
        return this.buriedRoleCardCounts;
    }

    public final void setUnseenCounts(@NotNull Map<String, Integer> value) {
        this.buriedRoleCardCounts = value;
    }

    /**
     * getDiscardCounts and setDiscardCounts reach lastLeftDetected.
     */
    @NotNull
    public final Map<String, Integer> getDiscardCounts() {
        return this.lastLeftDetected;
    }

    public final void setDiscardCounts(@NotNull Map<String, Integer> value) {
        this.lastLeftDetected = value;
    }

    /**
     * Returns overflowHandSignature, which is null when no signature is held.
     */
    @Nullable
    public final Map<String, Integer> getWaitingTiles() {
        return this.overflowHandSignature;
    }

    /**
     * getShownCounts and setShownCounts reach lastPrimaryDetected.
     */
    @NotNull
    public final Map<String, Integer> getShownCounts() {
        return this.lastPrimaryDetected;
    }

    public final void setShownCounts(@NotNull Map<String, Integer> value) {
        this.lastPrimaryDetected = value;
    }

    /**
     * Returns jjBombAnimationSuppressTriggerCounts, which clearBombAnimationSuppression replaces
     * with a new zero map.
     */
    @NotNull
    public final Map<String, Integer> getRemainingCounts() {
        return this.jjBombAnimationSuppressTriggerCounts;
    }

    public final void setRemainingCounts(@NotNull Map<String, Integer> value) {
        this.jjBombAnimationSuppressTriggerCounts = value;
    }

    /**
     * The double cast only changes the static type from the wildcard form to Map<String,
     * List<String>>; the same map object is returned and no element is checked at run time.
     */
    @NotNull
    public final Map<String, List<String>> getYakuSources() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.ellaVioDerivedSuitLabels;
    }

    public final void setYakuSources(@NotNull Map<String, ? extends List<String>> map) {
        this.ellaVioDerivedSuitLabels = map;
    }

    /**
     * Same cast as getYakuSources, applied to lastHandSuitLabels.
     */
    @NotNull
    public final Map<String, List<String>> getTileSources() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.lastHandSuitLabels;
    }

    public final void setTileSources(@NotNull Map<String, ? extends List<String>> map) {
        this.lastHandSuitLabels = map;
    }

    /**
     * getElapsedTime and setElapsedTime reach initTimingAdaptiveReadyAtMs, which reinitialize
     * leaves unchanged.
     */
    public final long getElapsedTime() {
        return this.initTimingAdaptiveReadyAtMs;
    }

    public final void setElapsedTime(long value) {
        this.initTimingAdaptiveReadyAtMs = value;
    }

    /**
     * getTurnStartTime and setTurnStartTime reach lastRightPlayAtMs, which reinitialize sets to 0.
     */
    public final long getTurnStartTime() {
        return this.lastRightPlayAtMs;
    }

    public final void setTurnStartTime(long value) {
        this.lastRightPlayAtMs = value;
    }

    /**
     * Returns lastPrimaryPlayAtMs, a millisecond time stamp that reinitialize sets to 0 and
     * getLastPrimaryPlayAtMs also reads.
     */
    public final long getRoundScore() {
        return this.lastPrimaryPlayAtMs;
    }

    public final void setRoundScore(long value) {
        this.lastPrimaryPlayAtMs = value;
    }

    /**
     * getHonbaCount and setHonbaCount reach rightOpponentEmptyStreak.
     */
    public final int getHonbaCount() {
        return this.rightOpponentEmptyStreak;
    }

    public final void setHonbaCount(int value) {
        this.rightOpponentEmptyStreak = value;
    }

    /**
     * getHandCounts and setHandCounts reach lastHandCounts, which reinitialize rebuilds as a zero
     * map.
     */
    @NotNull
    public final Map<String, Integer> getHandCounts() {
        return this.lastHandCounts;
    }

    public final void setHandCounts(@NotNull Map<String, Integer> map) {
        this.lastHandCounts = map;
    }

    /**
     * getDiscardPiles and setDiscardPiles reach lastPrimaryPlayCards.
     */
    @NotNull
    public final List<CardIdentity> getDiscardPiles() {
        return this.lastPrimaryPlayCards;
    }

    public final void setDiscardPiles(@NotNull List<CardIdentity> list) {
        this.lastPrimaryPlayCards = list;
    }

    /**
     * getKanPiles and setKanPiles reach lastRightPlayCards.
     */
    @NotNull
    public final List<CardIdentity> getKanPiles() {
        return this.lastRightPlayCards;
    }

    public final void setKanPiles(@NotNull List<CardIdentity> list) {
        this.lastRightPlayCards = list;
    }

    public final int getDoraCount() {
        return this.unknownBuriedRoleCardCount;
    }

    public final void setFurikaten(boolean value) {
        this.overflowAwaitingRoundEnd = value;
    }

    /**
     * getTileDraws and setTileDraws reach lastRightPlayCounts.
     */
    @NotNull
    public final Map<String, Integer> getTileDraws() {
        return this.lastRightPlayCounts;
    }

    public final void setTileDraws(@NotNull Map<String, Integer> value) {
        this.lastRightPlayCounts = value;
    }

    /**
     * Returns suitCompletenessGateLogSignatures, the same map getSuitCompletenessGateLogSignatures
     * returns.
     */
    @NotNull
    public final HashMap<String, String> getTileNames() {
        return this.suitCompletenessGateLogSignatures;
    }

    /**
     * Returns adjacentEmitSuitDedupLogSignatures, which reinitialize clears in place.
     */
    @NotNull
    public final HashMap<String, String> getYakuNames() {
        return this.adjacentEmitSuitDedupLogSignatures;
    }

    /**
     * Returns doubleDeckAdjacentEmitLogSignatures, which reinitialize clears in place.
     */
    @NotNull
    public final HashMap<String, String> getTingpaiNames() {
        return this.doubleDeckAdjacentEmitLogSignatures;
    }

    /**
     * getWallTiles and setWallTiles reach orderedSuitResetBaselineSequence.
     */
    @NotNull
    public final List<String> getWallTiles() {
        return this.orderedSuitResetBaselineSequence;
    }

    public final void setWallTiles(@NotNull List<String> value) {
        this.orderedSuitResetBaselineSequence = value;
    }

    /**
     * getDoraTiles and setDoraTiles reach orderedSuitResetCandidateSequence.
     */
    @NotNull
    public final List<String> getDoraTiles() {
        return this.orderedSuitResetCandidateSequence;
    }

    public final void setDoraTiles(@NotNull List<String> value) {
        this.orderedSuitResetCandidateSequence = value;
    }

    /**
     * getRoundDuration and setRoundDuration reach the time stamp noPlayRedealDropStartedAtMs.
     */
    public final long getRoundDuration() {
        return this.noPlayRedealDropStartedAtMs;
    }

    public final void setRoundDuration(long value) {
        this.noPlayRedealDropStartedAtMs = value;
    }

    /**
     * getWinReason and setWinReason reach confirmedLandlordSide.
     */
    @Nullable
    public final String getWinReason() {
        return this.confirmedLandlordSide;
    }

    public final void setWinReason(@Nullable String value) {
        this.confirmedLandlordSide = value;
    }

    /**
     * Returns awaitingOneVsRestBuriedEllaVio, which setRiichiDeclared writes.
     */
    public final boolean getIsRiichiDeclared() {
        return this.awaitingOneVsRestBuriedEllaVio;
    }

    /**
     * getDrawCount and setDrawCount reach handResetFallbackMissFrames.
     */
    public final int getDrawCount() {
        return this.handResetFallbackMissFrames;
    }

    public final void setDrawCount(int value) {
        this.handResetFallbackMissFrames = value;
    }

    /**
     * getDiscardCount and setDiscardCount reach handResetFallbackStreak.
     */
    public final int getDiscardCount() {
        return this.handResetFallbackStreak;
    }

    public final void setDiscardCount(int value) {
        this.handResetFallbackStreak = value;
    }

    /**
     * getPayoutCount and setPayoutCount reach initVerificationStableCount.
     */
    public final int getPayoutCount() {
        return this.initVerificationStableCount;
    }

    public final void setPayoutCount(int value) {
        this.initVerificationStableCount = value;
    }

    /**
     * Same object as getAdjacentEmitSuitDeduplicator; reinitialize clears it but never replaces
     * it.
     */
    @NotNull
    public final AdjacentEmitSuitDeduplicator getTileBag() {
        return this.adjacentEmitSuitDeduplicator;
    }

    /**
     * Same object as getDoubleDeckAdjacentEmitGuard; reinitialize resets it but never replaces it.
     */
    @NotNull
    public final DoubleDeckAdjacentEmitGuard getScoreBoard() {
        return this.doubleDeckAdjacentEmitGuard;
    }

    @Nullable
    public final String getLastDiscard() {
        return this.lastEllaVioStripLogSignature;
    }

    /**
     * getFuCount and setFuCount reach initVerificationRemainingFrames.
     */
    public final int getFuCount() {
        return this.initVerificationRemainingFrames;
    }

    public final void setFuCount(int value) {
        this.initVerificationRemainingFrames = value;
    }

    /**
     * Returns noPlayRedealStripTrace, a final list cleared in place by reinitialize.
     */
    @NotNull
    public final ArrayList<String> getWinningHandTiles() {
        return this.noPlayRedealStripTrace;
    }

    /**
     * Returns lastNoPlayRedealResetAtMs, which reinitialize leaves unchanged.
     */
    public final long getSnapshotTime() {
        return this.lastNoPlayRedealResetAtMs;
    }

    public final void setSnapshotTime(long value) {
        this.lastNoPlayRedealResetAtMs = value;
    }

    /**
     * Returns primarySeatPlayHistory itself, so additions made through this reference land in the
     * tracked history.
     */
    @NotNull
    public final ArrayList<String> getDrawnTiles() {
        return this.primarySeatPlayHistory;
    }

    @NotNull
    public final ArrayList<String> getDiscardedTiles() {
        return this.upperSeatPlayHistory;
    }

    @NotNull
    public final ArrayList<String> getCalledTiles() {
        return this.selfSeatPlayHistory;
    }

    @NotNull
    public final ArrayList<String> getOpenTiles() {
        return this.lowerSeatPlayHistory;
    }

    /**
     * getUraDoraCount and setUraDoraCount reach committedInitialHandTotal.
     */
    public final int getUraDoraCount() {
        return this.committedInitialHandTotal;
    }

    public final void setUraDoraCount(int value) {
        this.committedInitialHandTotal = value;
    }

    public final void setRiichiDeclared(boolean value) {
        this.awaitingOneVsRestBuriedEllaVio = value;
    }

    /**
     * Null after reinitialize.
     */
    @Nullable
    public final SelfOneFrameEmitEntry getCurrentAction() {
        return this.currentAction;
    }

    public final void setCurrentAction(@Nullable SelfOneFrameEmitEntry value) {
        this.currentAction = value;
    }

    public final int getMeldCount() {
        return this.upperSeatPlayedCards;
    }

    /**
     * getLastDiscardEvent and setLastDiscardEvent reach noPlayRedealStripBaseline.
     */
    @Nullable
    public final HandWhiteStrip getLastDiscardEvent() {
        return this.noPlayRedealStripBaseline;
    }

    public final void setLastDiscardEvent(@Nullable HandWhiteStrip value) {
        this.noPlayRedealStripBaseline = value;
    }

    /**
     * getPendingPrompt and setPendingPrompt reach ellaVioStripBaseline.
     */
    @Nullable
    public final HandWhiteStrip getPendingPrompt() {
        return this.ellaVioStripBaseline;
    }

    public final void setPendingPrompt(@Nullable HandWhiteStrip value) {
        this.ellaVioStripBaseline = value;
    }

    /**
     * Reads noPlayRedealMinHandTotal, which holds Integer.MAX_VALUE until a smaller value is
     * stored.
     */
    public final int getMinimumShanten() {
        return this.noPlayRedealMinHandTotal;
    }

    public final void setMinimumShanten(int value) {
        this.noPlayRedealMinHandTotal = value;
    }

    /**
     * getPlayerState and setPlayerState reach lastHandEmitVerification.
     */
    @Nullable
    public final LastHandEmitVerification getPlayerState() {
        return this.lastHandEmitVerification;
    }

    public final void setPlayerState(@Nullable LastHandEmitVerification value) {
        this.lastHandEmitVerification = value;
    }

    /**
     * Returns the final actionLog, which reinitialize clears in place.
     */
    @NotNull
    public final ArrayList<SelfOneFrameEmitEntry> getActionLog() {
        return this.actionLog;
    }

    /**
     * Returns ellaVioInitialHandIdentityCounts, which setPendingCounts writes.
     */
    @NotNull
    public final Map<String, Integer> getPendingCounts() {
        return this.ellaVioInitialHandIdentityCounts;
    }

    /**
     * Returns landlordIncreaseGateLastLogSig, which setLastYaku writes.
     */
    @Nullable
    public final String getLastYaku() {
        return this.landlordIncreaseGateLastLogSig;
    }

    /**
     * Returns preInitHandCounts, which setFuritenTiles writes.
     */
    @Nullable
    public final Map<String, Integer> getFuritenTiles() {
        return this.preInitHandCounts;
    }

    /**
     * getDeclaredOut and setDeclaredOut reach noPlayRedealStripShrinkActive.
     */
    public final boolean getDeclaredOut() {
        return this.noPlayRedealStripShrinkActive;
    }

    public final void setDeclaredOut(boolean value) {
        this.noPlayRedealStripShrinkActive = value;
    }

    /**
     * Returns the millisecond time stamp lastLeftPlayAtMs, which setCycleCount writes.
     */
    public final long getCycleCount() {
        return this.lastLeftPlayAtMs;
    }

    /**
     * Returns initTimingActive, which setFinalRound writes and reinitialize leaves unchanged.
     */
    public final boolean isFinalRound() {
        return this.initTimingActive;
    }

    /**
     * getKanCount and setKanCount reach selfSeatPlayedCards.
     */
    public final int getKanCount() {
        return this.selfSeatPlayedCards;
    }

    public final void setKanCount(int value) {
        this.selfSeatPlayedCards = value;
    }

    /**
     * getEventTime and setEventTime reach initTimingFirstHandAtMs, which reinitialize does not
     * reset.
     */
    public final long getEventTime() {
        return this.initTimingFirstHandAtMs;
    }

    public final void setEventTime(long value) {
        this.initTimingFirstHandAtMs = value;
    }

    /**
     * getLastSequence and setLastSequence reach initTimingStartedAtMs, which reinitialize does not
     * reset.
     */
    public final long getLastSequence() {
        return this.initTimingStartedAtMs;
    }

    public final void setLastSequence(long value) {
        this.initTimingStartedAtMs = value;
    }

    /**
     * getRoundEndTime and setRoundEndTime reach noPlayRedealStripStartedAtMs.
     */
    public final long getRoundEndTime() {
        return this.noPlayRedealStripStartedAtMs;
    }

    public final void setRoundEndTime(long value) {
        this.noPlayRedealStripStartedAtMs = value;
    }

    /**
     * Returns handEmptyStartMs, which setStartTimestamp writes.
     */
    public final long getStartTimestamp() {
        return this.handEmptyStartMs;
    }

    @NotNull
    public final SuitRemainingLedger getFullSuitLedger() {
        return this.fullSuitLedger;
    }

    /**
     * Returns jjBombAnimationSuppressStartedAtMs, which setSequence writes and
     * clearBombAnimationSuppression zeroes.
     */
    public final long getSequence() {
        return this.jjBombAnimationSuppressStartedAtMs;
    }

    /**
     * Returns initVerificationPendingCounts, which setScoreChanges writes.
     */
    @Nullable
    public final Map<String, Integer> getScoreChanges() {
        return this.initVerificationPendingCounts;
    }

    /**
     * Returns jjBombAnimationSuppressTriggerSide, which setRoundLabel writes and
     * clearBombAnimationSuppression nulls.
     */
    @Nullable
    public final String getRoundLabel() {
        return this.jjBombAnimationSuppressTriggerSide;
    }

    /**
     * Returns the final playerMelds map, cleared in place by reinitialize.
     */
    @NotNull
    public final LinkedHashMap<String, OpponentSuitCompletionWindow> getPlayerMelds() {
        return this.playerMelds;
    }

    /**
     * Returns lastPrimaryPlayCounts, which setTileWins writes.
     */
    @NotNull
    public final Map<String, Integer> getTileWins() {
        return this.lastPrimaryPlayCounts;
    }

    /**
     * Returns lastLeftPlayCounts, which setTileLosses writes.
     */
    @NotNull
    public final Map<String, Integer> getTileLosses() {
        return this.lastLeftPlayCounts;
    }

    public final void setDealer(boolean value) {
        this.opponentHasPlayed = value;
    }

    public final void setOwnTurn(boolean value) {
        this.handInitialized = value;
    }

    /**
     * Returns noPlayRedealTrace itself, which reinitialize clears in place.
     */
    @NotNull
    public final ArrayList<Integer> getShantenHistory() {
        return this.noPlayRedealTrace;
    }

    /**
     * getMeldCounts and setMeldCounts reach lastInitHandCounts.
     */
    @Nullable
    public final Map<String, Integer> getMeldCounts() {
        return this.lastInitHandCounts;
    }

    public final void setMeldCounts(@Nullable Map<String, Integer> map) {
        this.lastInitHandCounts = map;
    }

    /**
     * getPendingMelds and setPendingMelds reach orderedSuitResetBaselineCounts.
     */
    @Nullable
    public final Map<String, Integer> getPendingMelds() {
        return this.orderedSuitResetBaselineCounts;
    }

    public final void setPendingMelds(@Nullable Map<String, Integer> map) {
        this.orderedSuitResetBaselineCounts = map;
    }

    /**
     * getYakuValues and setYakuValues reach pendingRolePickupCounts.
     */
    @Nullable
    public final Map<String, Integer> getYakuValues() {
        return this.pendingRolePickupCounts;
    }

    public final void setYakuValues(@Nullable Map<String, Integer> map) {
        this.pendingRolePickupCounts = map;
    }

    /**
     * getDiscardPileCounts and setDiscardPileCounts reach orderedSuitResetCandidateCounts.
     */
    @Nullable
    public final Map<String, Integer> getDiscardPileCounts() {
        return this.orderedSuitResetCandidateCounts;
    }

    public final void setDiscardPileCounts(@Nullable Map<String, Integer> map) {
        this.orderedSuitResetCandidateCounts = map;
    }

    /**
     * getShownTileCounts and setShownTileCounts reach noPlayRedealStripReturnPendingCounts.
     */
    @Nullable
    public final Map<String, Integer> getShownTileCounts() {
        return this.noPlayRedealStripReturnPendingCounts;
    }

    public final void setShownTileCounts(@Nullable Map<String, Integer> map) {
        this.noPlayRedealStripReturnPendingCounts = map;
    }

    // Builds a map holding every deck key with a zero count, in deck order.
    public final Map<String, Integer> createZeroCounts() {
        // Raw types are used here, so each key is cast back to String inside the loop.
        List keys = this.deckKeys;
        // LinkedHashMap keeps deck order: keys [K1, K2, K3] give {K1=0, K2=0, K3=0}, and an empty
        // deck gives an empty map. Keys come from a keySet, so no key repeats.
        Map map = new LinkedHashMap();
        for (Object element : keys) {
            String key = (String) element;
            map.put(key, 0);
        }
        return map;
    }

    /**
     * Writes the same field as setSelfHandRemainingLedger.
     */
    public final void setEmptySelfHandLedger(@NotNull SuitRemainingLedger value) {
        this.emptySelfHandLedger = value;
    }

    public final void setFullSuitLedger(@NotNull SuitRemainingLedger value) {
        this.fullSuitLedger = value;
    }

    public final void setRoundLabel(@Nullable String value) {
        this.jjBombAnimationSuppressTriggerSide = value;
    }

    public final void setFuritenTiles(@Nullable Map<String, Integer> map) {
        this.preInitHandCounts = map;
    }

    /**
     * getHandPoints and setHandPoints reach initVerificationCandidate.
     */
    @Nullable
    public final Map<String, Integer> getHandPoints() {
        return this.initVerificationCandidate;
    }

    public final void setHandPoints(@Nullable Map<String, Integer> map) {
        this.initVerificationCandidate = map;
    }

    public final void setScoreChanges(@Nullable Map<String, Integer> map) {
        this.initVerificationPendingCounts = map;
    }

    public final void setWaitingTiles(@Nullable Map<String, Integer> map) {
        this.overflowHandSignature = map;
    }

    /**
     * Writes noPlayRedealReturnPendingCounts, which getWinnerHand returns.
     */
    public final void setWinnerHand(@Nullable Map<String, Integer> map) {
        this.noPlayRedealReturnPendingCounts = map;
    }

    public final void setFinishedFlag(boolean value) {
        this.lastHandEmitVerificationBlackGuardLogged = value;
    }

    public final void setTurnNumber(int value) {
        this.noPlayRedealReturnStableFrames = value;
    }

    @NotNull
    public final SuitRemainingLedger getEmptySelfHandLedger() {
        return this.emptySelfHandLedger;
    }

    public final void setSeatIndex(int value) {
        this.lowerSeatPlayedCards = value;
    }

    public final void setPendingCounts(@NotNull Map<String, Integer> value) {
        this.ellaVioInitialHandIdentityCounts = value;
    }

    /**
     * Same cast as getYakuSources, applied to pendingRolePickupSuitLabels.
     */
    @NotNull
    public final Map<String, List<String>> getHandSources() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.pendingRolePickupSuitLabels;
    }

    public final void setHandSources(@NotNull Map<String, ? extends List<String>> map) {
        this.pendingRolePickupSuitLabels = map;
    }

    public final void setCycleCount(long value) {
        this.lastLeftPlayAtMs = value;
    }

    /**
     * getMeldPiles and setMeldPiles reach lastLeftPlayCards.
     */
    @NotNull
    public final List<CardIdentity> getMeldPiles() {
        return this.lastLeftPlayCards;
    }

    public final void setMeldPiles(@NotNull List<CardIdentity> list) {
        this.lastLeftPlayCards = list;
    }

    public final void setTileLosses(@NotNull Map<String, Integer> value) {
        this.lastLeftPlayCounts = value;
    }

    public final void setTileWins(@NotNull Map<String, Integer> value) {
        this.lastPrimaryPlayCounts = value;
    }

    @Nullable
    public final String getCurrentEvent() {
        return this.lastHandWhiteStripMeasureLogSignature;
    }

    /**
     * getMeldTileCounts and setMeldTileCounts reach lastRightDetected.
     */
    @NotNull
    public final Map<String, Integer> getMeldTileCounts() {
        return this.lastRightDetected;
    }

    public final void setMeldTileCounts(@NotNull Map<String, Integer> value) {
        this.lastRightDetected = value;
    }

    /**
     * getRoundIndex and setRoundIndex reach leftOpponentEmptyStreak.
     */
    public final int getRoundIndex() {
        return this.leftOpponentEmptyStreak;
    }

    public final void setRoundIndex(int value) {
        this.leftOpponentEmptyStreak = value;
    }

    /**
     * Returns noPlayRedealStripMinWidthRatio, which is 1.0 after construction or reinitialize.
     */
    public final double getScoreMultiplier() {
        return this.noPlayRedealStripMinWidthRatio;
    }

    public final void setScoreMultiplier(double value) {
        this.noPlayRedealStripMinWidthRatio = value;
    }

    public final boolean getRoundOver() {
        return this.noPlayRedealDropActive;
    }

    @Nullable
    public final Map<String, Integer> getWinnerHand() {
        return this.noPlayRedealReturnPendingCounts;
    }

    public final void setStartTimestamp(long value) {
        this.handEmptyStartMs = value;
    }

    public final void setFinalRound(boolean value) {
        this.initTimingActive = value;
    }

    /**
     * Returns the final playerDiscards map, cleared in place by reinitialize.
     */
    @NotNull
    public final LinkedHashMap<String, OpponentEmitRollbackEntry> getPlayerDiscards() {
        return this.playerDiscards;
    }

    /**
     * Returns the final riverTiles list, cleared in place by reinitialize.
     */
    @NotNull
    public final ArrayList<OpponentEmitRollbackEntry> getRiverTiles() {
        return this.riverTiles;
    }

    public final void setSequence(long value) {
        this.jjBombAnimationSuppressStartedAtMs = value;
    }

    public final void setHandCount(int value) {
        this.primaryOpponentEmptyStreak = value;
    }

    public final void setRoundStartTime(long value) {
        this.jjBombAnimationSuppressUntilMs = value;
    }

    public final void setLastYaku(@Nullable String value) {
        this.landlordIncreaseGateLastLogSig = value;
    }

    /**
     * Returns the tracker to a fresh state for a new deck without replacing the object. Final
     * collections are cleared in place, so references taken from their getters stay live. The
     * replaceable count maps, source maps and piles are swapped for new objects, so references
     * callers held before this call no longer follow the state. lastNoPlayRedealResetAtMs, initTimingStartedAtMs,
     * initTimingAdaptiveReadyAtMs, initTimingFirstHandAtMs, initTimingActive, handInitialized, initTimingLastHeartbeatAtMs and suitCompletenessGateLogSignatures are not
     * touched here and keep their values.
     */
    public final void reinitialize(
            @NotNull Map<String, Integer> newFullDeckCounts,
            @NotNull SuitRemainingLedger newFullSuitLedger,
            @NotNull SuitRemainingLedger newEmptySelfHandLedger) {
        // deckKeys is reassigned before any createZeroCounts call below, including the one inside
        // clearBombAnimationSuppression. This keeps the fresh count maps keyed by the new deck rather than the old
        // one.
        this.deckKeys = CollectionsKt.toList(newFullDeckCounts.keySet());

        // Clears and refills the same final map, since the field cannot be reassigned. Without
        // clear, old keys missing from the new deck would remain: old {A=4, B=4} and new {C=4}
        // give {C=4}, while putAll alone would give {A=4, B=4, C=4}.
        this.fullDeckCounts.clear();
        this.fullDeckCounts.putAll(newFullDeckCounts);

        // The new ledgers are stored as passed, replacing the old ones.
        this.fullSuitLedger = newFullSuitLedger;
        this.emptySelfHandLedger = newEmptySelfHandLedger;

        // Back to a read-only empty map with no deck keys, as in the constructor.
        this.ellaVioInitialHandIdentityCounts = MapsKt.emptyMap();
        this.lastPrimaryDetected = createZeroCounts();
        this.lastLeftDetected = createZeroCounts();
        this.lastRightDetected = createZeroCounts();

        // The three opponent streaks go back to 0.
        this.primaryOpponentEmptyStreak = 0;
        this.leftOpponentEmptyStreak = 0;
        this.rightOpponentEmptyStreak = 0;
        // Cleared so the flag read by getIsFinished starts false for the new deck.
        this.lastHandEmitVerificationBlackGuardLogged = false;

        // lastHandCounts and the other count maps below are rebuilt with createZeroCounts, so they
        // again hold one zero entry per key of the new deck.
        this.lastHandCounts = createZeroCounts();
        this.lastHandSuitLabels = MapsKt.emptyMap();
        this.ellaVioDerivedSuitLabels = MapsKt.emptyMap();
        this.lastPrimaryPlayCounts = createZeroCounts();
        this.lastLeftPlayCounts = createZeroCounts();
        this.lastRightPlayCounts = createZeroCounts();
        this.lastPrimaryPlayCards = CollectionsKt.emptyList();
        this.lastLeftPlayCards = CollectionsKt.emptyList();
        this.lastRightPlayCards = CollectionsKt.emptyList();

        // Play time stamps go back to 0, the value a new object holds by default.
        this.lastPrimaryPlayAtMs = 0L;
        this.lastLeftPlayAtMs = 0L;
        this.lastRightPlayAtMs = 0L;
        this.opponentSupersetRepairBaselineSide = null;

        // Runs after deckKeys is updated, so jjBombAnimationSuppressTriggerCounts is rebuilt with the new keys. The
        // four fields clearBombAnimationSuppression covers are not set again anywhere else in this method.
        clearBombAnimationSuppression();

        // In-place clears keep the objects returned by getRiverTiles, getPlayerDiscards,
        // getPlayerMelds, getActionLog and the seat-history getters.
        this.riverTiles.clear();
        this.playerDiscards.clear();
        this.playerMelds.clear();
        this.currentAction = null;
        this.actionLog.clear();
        this.primarySeatPlayHistory.clear();
        this.upperSeatPlayHistory.clear();
        this.selfSeatPlayHistory.clear();
        this.lowerSeatPlayHistory.clear();

        // Notice text and seat counters reset, matching a newly built object.
        this.resetPointDeductionNoticeText = null;
        this.primarySeatPlayedCards = 0;
        this.upperSeatPlayedCards = 0;
        this.selfSeatPlayedCards = 0;
        this.lowerSeatPlayedCards = 0;
        this.lastHandEmitVerification = null;
        this.ellaVioStripBaseline = null;
        this.lastEllaVioStripLogSignature = null;
        this.ellaVioStripTriggerStableFrames = 0;
        this.lastHandWhiteStripMeasureLogSignature = null;

        // adjacentEmitSuitDeduplicator and doubleDeckAdjacentEmitGuard are final, so they are reset through their own methods rather
        // than replaced. Holders of getTileBag or getScoreBoard keep the same objects.
        this.adjacentEmitSuitDeduplicator.clear();
        this.adjacentEmitSuitDedupLogSignatures.clear();
        this.doubleDeckAdjacentEmitGuard.reset();
        this.doubleDeckAdjacentEmitLogSignatures.clear();
        // Overflow, landlord and pre-init flags go back to false, and their maps and side to null.
        this.opponentHasPlayed = false;
        this.handWasEmptySinceInit = false;
        this.handEmptyStartMs = 0L;
        this.overflowAwaitingRoundEnd = false;
        this.overflowHandSignature = null;
        this.preOverflowActive = false;
        this.confirmedLandlordSide = null;
        this.preInitHandCounts = null;
        this.preInitApplied = false;
        this.selfIsLandlord = false;
        this.landlordIncreaseGateLastLogSig = null;
        this.pendingRolePickupCounts = null;
        // pendingRolePickupSuitLabels and buriedRoleCardCounts are replaced with new maps, so maps a caller took from
        // their getters before this call are no longer the tracker's.
        this.pendingRolePickupSuitLabels = MapsKt.emptyMap();
        this.buriedRoleCardCounts = MapsKt.emptyMap();
        // The buried-card counter and the one-vs-rest flags reset together with the buried counts
        // map above.
        this.unknownBuriedRoleCardCount = 0;
        this.awaitingOneVsRestBuriedEllaVio = false;
        this.oneVsRestBuriedCardDebitedFromRemaining = false;
        // Init-verification counters go to 0 and their candidate maps to null.
        this.committedInitialHandTotal = 0;
        this.initVerificationPendingCounts = null;
        this.initVerificationStableCount = 0;
        this.initVerificationCandidate = null;
        this.initVerificationRemainingFrames = 0;
        // Both hand-reset fallback counters go back to 0.
        this.handResetFallbackStreak = 0;
        this.handResetFallbackMissFrames = 0;
        // Each ordered-suit pair resets together: counts to null and sequences to read-only empty
        // lists.
        this.orderedSuitResetBaselineCounts = null;
        this.orderedSuitResetBaselineSequence = CollectionsKt.emptyList();
        this.orderedSuitResetCandidateCounts = null;
        this.orderedSuitResetCandidateSequence = CollectionsKt.emptyList();
        // The drop state resets: flag false and start time 0.
        this.noPlayRedealDropActive = false;
        this.noPlayRedealDropStartedAtMs = 0L;
        // These restore the same starting values the constructor uses: MAX_VALUE here and 1.0 for
        // noPlayRedealStripMinWidthRatio. The two places must stay in step, or a reinitialized tracker would
        // differ from a newly built one.
        this.noPlayRedealMinHandTotal = Integer.MAX_VALUE;
        this.noPlayRedealReturnPendingCounts = null;
        this.noPlayRedealReturnStableFrames = 0;
        // Cleared in place, so a list held from getShantenHistory stays the tracker's own.
        this.noPlayRedealTrace.clear();
        this.noPlayRedealStripBaseline = null;
        this.noPlayRedealStripShrinkActive = false;
        this.noPlayRedealStripStartedAtMs = 0L;
        this.noPlayRedealStripMinWidthRatio = 1.0;
        this.noPlayRedealStripReturnPendingCounts = null;
        this.noPlayRedealStripReturnStableFrames = 0;
        this.noPlayRedealStripTrace.clear();
        // lastInitHandCounts, also reached through getMeldCounts, goes back to null.
        this.lastInitHandCounts = null;
    }

    /**
     * Resets only the jj bomb animation suppression: its until time, start time, trigger side and trigger counts. Every other field,
     * including hand, score and log state, keeps its value. jjBombAnimationSuppressTriggerCounts gets a new map, so a
     * reference from getJjBombAnimationSuppressTriggerCounts taken before the call stops reflecting it. This method
     * depends on deckKeys already being set, which the constructor and reinitialize both do first.
     */
    public final void clearBombAnimationSuppression() {
        // Matches a new object: 0 for both times and null for the side.
        this.jjBombAnimationSuppressUntilMs = 0L;
        this.jjBombAnimationSuppressStartedAtMs = 0L;
        this.jjBombAnimationSuppressTriggerSide = null;
        // Built from the current deckKeys: a deck with keys A and B gives {A=0, B=0}.
        this.jjBombAnimationSuppressTriggerCounts = createZeroCounts();
    }

    // Accessors under the names their callers use.
    public final boolean isOwnTurn() {
        // Same value as getIsOwnTurn and getHandInitialized, all from handInitialized.
        return getIsOwnTurn();
    }

    /**
     * Same value as getIsFurikaten and getOverflowAwaitingRoundEnd.
     */
    public final boolean isFurikaten() {
        return getIsFurikaten();
    }

    /**
     * Same value as getIsLastTile and getSelfIsLandlord.
     */
    public final boolean isLastTile() {
        return getIsLastTile();
    }

    // Accessors under the property names CaptureController.PROPERTY_DELEGATES and the capture.pipeline
    // *Property handles use. Each reads or writes the field that reinitialize resets in the same
    // order as the delegates are declared (remainingCounts is read through getFullDeckCounts).

    public final boolean getHandInitialized() {
        // Same field as getIsOwnTurn and isOwnTurn. reinitialize leaves it alone, so a true value
        // carries into the next deck until it is set again.
        return this.handInitialized;
    }

    public final void setHandInitialized(boolean value) {
        this.handInitialized = value;
    }

    @NotNull
    public final SuitRemainingLedger getSuitRemainingLedger() {
        // Same reference as getFullSuitLedger; setSuitRemainingLedger and setFullSuitLedger write
        // the same field.
        return this.fullSuitLedger;
    }

    public final void setSuitRemainingLedger(@NotNull SuitRemainingLedger value) {
        this.fullSuitLedger = value;
    }

    @NotNull
    public final SuitRemainingLedger getSelfHandRemainingLedger() {
        // Same reference as getEmptySelfHandLedger.
        return this.emptySelfHandLedger;
    }

    public final void setSelfHandRemainingLedger(@NotNull SuitRemainingLedger value) {
        this.emptySelfHandLedger = value;
    }

    @NotNull
    public final Map<String, Integer> getEllaVioInitialHandIdentityCounts() {
        // Same field as getPendingCounts; a read-only empty map after construction or
        // reinitialize.
        return this.ellaVioInitialHandIdentityCounts;
    }

    public final void setEllaVioInitialHandIdentityCounts(@NotNull Map<String, Integer> value) {
        this.ellaVioInitialHandIdentityCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getLastPrimaryDetected() {
        // Same map as getShownCounts; a fresh zero map after reinitialize.
        return this.lastPrimaryDetected;
    }

    public final void setLastPrimaryDetected(@NotNull Map<String, Integer> value) {
        this.lastPrimaryDetected = value;
    }

    @NotNull
    public final Map<String, Integer> getLastLeftDetected() {
        return this.lastLeftDetected;
    }

    public final void setLastLeftDetected(@NotNull Map<String, Integer> value) {
        this.lastLeftDetected = value;
    }

    @NotNull
    public final Map<String, Integer> getLastRightDetected() {
        return this.lastRightDetected;
    }

    public final void setLastRightDetected(@NotNull Map<String, Integer> value) {
        this.lastRightDetected = value;
    }

    /**
     * Same field as getHandCount.
     */
    public final int getPrimaryOpponentEmptyStreak() {
        return this.primaryOpponentEmptyStreak;
    }

    public final void setPrimaryOpponentEmptyStreak(int value) {
        this.primaryOpponentEmptyStreak = value;
    }

    public final int getLeftOpponentEmptyStreak() {
        return this.leftOpponentEmptyStreak;
    }

    public final void setLeftOpponentEmptyStreak(int value) {
        this.leftOpponentEmptyStreak = value;
    }

    public final int getRightOpponentEmptyStreak() {
        return this.rightOpponentEmptyStreak;
    }

    public final void setRightOpponentEmptyStreak(int value) {
        this.rightOpponentEmptyStreak = value;
    }

    /**
     * Same field as getSnapshotTime; not reset by reinitialize.
     */
    public final long getLastNoPlayRedealResetAtMs() {
        return this.lastNoPlayRedealResetAtMs;
    }

    public final void setLastNoPlayRedealResetAtMs(long value) {
        this.lastNoPlayRedealResetAtMs = value;
    }

    /**
     * Same field as getIsFinished.
     */
    public final boolean getLastHandEmitVerificationBlackGuardLogged() {
        return this.lastHandEmitVerificationBlackGuardLogged;
    }

    public final void setLastHandEmitVerificationBlackGuardLogged(boolean value) {
        this.lastHandEmitVerificationBlackGuardLogged = value;
    }

    @NotNull
    public final Map<String, Integer> getLastHandCounts() {
        return this.lastHandCounts;
    }

    public final void setLastHandCounts(@NotNull Map<String, Integer> value) {
        this.lastHandCounts = value;
    }

    /**
     * Same cast and same map as getTileSources.
     */
    @NotNull
    public final Map<String, List<String>> getLastHandSuitLabels() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.lastHandSuitLabels;
    }

    public final void setLastHandSuitLabels(@NotNull Map<String, ? extends List<String>> value) {
        this.lastHandSuitLabels = value;
    }

    @NotNull
    public final Map<String, List<String>> getEllaVioDerivedSuitLabels() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.ellaVioDerivedSuitLabels;
    }

    public final void setEllaVioDerivedSuitLabels(@NotNull Map<String, ? extends List<String>> value) {
        this.ellaVioDerivedSuitLabels = value;
    }

    @NotNull
    public final Map<String, Integer> getLastPrimaryPlayCounts() {
        return this.lastPrimaryPlayCounts;
    }

    public final void setLastPrimaryPlayCounts(@NotNull Map<String, Integer> value) {
        this.lastPrimaryPlayCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getLastLeftPlayCounts() {
        return this.lastLeftPlayCounts;
    }

    public final void setLastLeftPlayCounts(@NotNull Map<String, Integer> value) {
        this.lastLeftPlayCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getLastRightPlayCounts() {
        return this.lastRightPlayCounts;
    }

    public final void setLastRightPlayCounts(@NotNull Map<String, Integer> value) {
        this.lastRightPlayCounts = value;
    }

    /**
     * Same list as getDiscardPiles.
     */
    @NotNull
    public final List<CardIdentity> getLastPrimaryPlayCards() {
        return this.lastPrimaryPlayCards;
    }

    public final void setLastPrimaryPlayCards(@NotNull List<CardIdentity> value) {
        this.lastPrimaryPlayCards = value;
    }

    @NotNull
    public final List<CardIdentity> getLastLeftPlayCards() {
        return this.lastLeftPlayCards;
    }

    public final void setLastLeftPlayCards(@NotNull List<CardIdentity> value) {
        this.lastLeftPlayCards = value;
    }

    @NotNull
    public final List<CardIdentity> getLastRightPlayCards() {
        return this.lastRightPlayCards;
    }

    public final void setLastRightPlayCards(@NotNull List<CardIdentity> value) {
        this.lastRightPlayCards = value;
    }

    public final long getLastPrimaryPlayAtMs() {
        return this.lastPrimaryPlayAtMs;
    }

    public final void setLastPrimaryPlayAtMs(long value) {
        this.lastPrimaryPlayAtMs = value;
    }

    public final long getLastLeftPlayAtMs() {
        return this.lastLeftPlayAtMs;
    }

    public final void setLastLeftPlayAtMs(long value) {
        this.lastLeftPlayAtMs = value;
    }

    public final long getLastRightPlayAtMs() {
        return this.lastRightPlayAtMs;
    }

    public final void setLastRightPlayAtMs(long value) {
        this.lastRightPlayAtMs = value;
    }

    @Nullable
    public final String getOpponentSupersetRepairBaselineSide() {
        return this.opponentSupersetRepairBaselineSide;
    }

    public final void setOpponentSupersetRepairBaselineSide(@Nullable String value) {
        this.opponentSupersetRepairBaselineSide = value;
    }

    /**
     * Same field as getRoundStartTime; zeroed by clearBombAnimationSuppression.
     */
    public final long getJjBombAnimationSuppressUntilMs() {
        return this.jjBombAnimationSuppressUntilMs;
    }

    public final void setJjBombAnimationSuppressUntilMs(long value) {
        this.jjBombAnimationSuppressUntilMs = value;
    }

    public final long getJjBombAnimationSuppressStartedAtMs() {
        return this.jjBombAnimationSuppressStartedAtMs;
    }

    public final void setJjBombAnimationSuppressStartedAtMs(long value) {
        this.jjBombAnimationSuppressStartedAtMs = value;
    }

    @Nullable
    public final String getJjBombAnimationSuppressTriggerSide() {
        return this.jjBombAnimationSuppressTriggerSide;
    }

    public final void setJjBombAnimationSuppressTriggerSide(@Nullable String value) {
        this.jjBombAnimationSuppressTriggerSide = value;
    }

    /**
     * Same map as getRemainingCounts; a holder of an earlier reference loses track once
     * clearBombAnimationSuppression installs a new map.
     */
    @NotNull
    public final Map<String, Integer> getJjBombAnimationSuppressTriggerCounts() {
        return this.jjBombAnimationSuppressTriggerCounts;
    }

    public final void setJjBombAnimationSuppressTriggerCounts(@NotNull Map<String, Integer> value) {
        this.jjBombAnimationSuppressTriggerCounts = value;
    }

    /**
     * Same list as getDrawnTiles; final and cleared in place.
     */
    @NotNull
    public final ArrayList<String> getPrimarySeatPlayHistory() {
        return this.primarySeatPlayHistory;
    }

    @NotNull
    public final ArrayList<String> getUpperSeatPlayHistory() {
        return this.upperSeatPlayHistory;
    }

    @NotNull
    public final ArrayList<String> getSelfSeatPlayHistory() {
        return this.selfSeatPlayHistory;
    }

    @NotNull
    public final ArrayList<String> getLowerSeatPlayHistory() {
        return this.lowerSeatPlayHistory;
    }

    /**
     * Same field as getWinningTile.
     */
    @Nullable
    public final String getResetPointDeductionNoticeText() {
        return this.resetPointDeductionNoticeText;
    }

    public final void setResetPointDeductionNoticeText(@Nullable String value) {
        this.resetPointDeductionNoticeText = value;
    }

    public final int getPrimarySeatPlayedCards() {
        return this.primarySeatPlayedCards;
    }

    public final void setPrimarySeatPlayedCards(int value) {
        this.primarySeatPlayedCards = value;
    }

    public final int getUpperSeatPlayedCards() {
        return this.upperSeatPlayedCards;
    }

    public final void setUpperSeatPlayedCards(int value) {
        this.upperSeatPlayedCards = value;
    }

    public final int getSelfSeatPlayedCards() {
        return this.selfSeatPlayedCards;
    }

    public final void setSelfSeatPlayedCards(int value) {
        this.selfSeatPlayedCards = value;
    }

    public final int getLowerSeatPlayedCards() {
        return this.lowerSeatPlayedCards;
    }

    public final void setLowerSeatPlayedCards(int value) {
        this.lowerSeatPlayedCards = value;
    }

    @Nullable
    public final LastHandEmitVerification getLastHandEmitVerification() {
        return this.lastHandEmitVerification;
    }

    public final void setLastHandEmitVerification(@Nullable LastHandEmitVerification value) {
        this.lastHandEmitVerification = value;
    }

    /**
     * Same field as getPendingPrompt.
     */
    @Nullable
    public final HandWhiteStrip getEllaVioStripBaseline() {
        return this.ellaVioStripBaseline;
    }

    public final void setEllaVioStripBaseline(@Nullable HandWhiteStrip value) {
        this.ellaVioStripBaseline = value;
    }

    @Nullable
    public final String getLastEllaVioStripLogSignature() {
        return this.lastEllaVioStripLogSignature;
    }

    public final void setLastEllaVioStripLogSignature(@Nullable String value) {
        this.lastEllaVioStripLogSignature = value;
    }

    public final int getEllaVioStripTriggerStableFrames() {
        return this.ellaVioStripTriggerStableFrames;
    }

    public final void setEllaVioStripTriggerStableFrames(int value) {
        this.ellaVioStripTriggerStableFrames = value;
    }

    @Nullable
    public final String getLastHandWhiteStripMeasureLogSignature() {
        return this.lastHandWhiteStripMeasureLogSignature;
    }

    public final void setLastHandWhiteStripMeasureLogSignature(@Nullable String value) {
        this.lastHandWhiteStripMeasureLogSignature = value;
    }

    /**
     * Same map as getTileNames.
     */
    @NotNull
    public final HashMap<String, String> getSuitCompletenessGateLogSignatures() {
        return this.suitCompletenessGateLogSignatures;
    }

    /**
     * Same object as getTileBag.
     */
    @NotNull
    public final AdjacentEmitSuitDeduplicator getAdjacentEmitSuitDeduplicator() {
        return this.adjacentEmitSuitDeduplicator;
    }

    @NotNull
    public final HashMap<String, String> getAdjacentEmitSuitDedupLogSignatures() {
        return this.adjacentEmitSuitDedupLogSignatures;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuard getDoubleDeckAdjacentEmitGuard() {
        return this.doubleDeckAdjacentEmitGuard;
    }

    @NotNull
    public final HashMap<String, String> getDoubleDeckAdjacentEmitLogSignatures() {
        return this.doubleDeckAdjacentEmitLogSignatures;
    }

    /**
     * Same field as getIsDealer; reinitialize sets it to false.
     */
    public final boolean getOpponentHasPlayed() {
        return this.opponentHasPlayed;
    }

    public final void setOpponentHasPlayed(boolean value) {
        this.opponentHasPlayed = value;
    }

    public final boolean getHandWasEmptySinceInit() {
        return this.handWasEmptySinceInit;
    }

    public final void setHandWasEmptySinceInit(boolean value) {
        this.handWasEmptySinceInit = value;
    }

    public final long getHandEmptyStartMs() {
        return this.handEmptyStartMs;
    }

    public final void setHandEmptyStartMs(long value) {
        this.handEmptyStartMs = value;
    }

    public final boolean getOverflowAwaitingRoundEnd() {
        return this.overflowAwaitingRoundEnd;
    }

    public final void setOverflowAwaitingRoundEnd(boolean value) {
        this.overflowAwaitingRoundEnd = value;
    }

    /**
     * Same field as getWaitingTiles; null after reinitialize.
     */
    @Nullable
    public final Map<String, Integer> getOverflowHandSignature() {
        return this.overflowHandSignature;
    }

    public final void setOverflowHandSignature(@Nullable Map<String, Integer> value) {
        this.overflowHandSignature = value;
    }

    public final boolean getPreOverflowActive() {
        return this.preOverflowActive;
    }

    public final void setPreOverflowActive(boolean value) {
        this.preOverflowActive = value;
    }

    /**
     * Same field as getWinReason.
     */
    @Nullable
    public final String getConfirmedLandlordSide() {
        return this.confirmedLandlordSide;
    }

    public final void setConfirmedLandlordSide(@Nullable String value) {
        this.confirmedLandlordSide = value;
    }

    @Nullable
    public final Map<String, Integer> getPreInitHandCounts() {
        return this.preInitHandCounts;
    }

    public final void setPreInitHandCounts(@Nullable Map<String, Integer> value) {
        this.preInitHandCounts = value;
    }

    public final boolean getPreInitApplied() {
        return this.preInitApplied;
    }

    public final void setPreInitApplied(boolean value) {
        this.preInitApplied = value;
    }

    public final boolean getSelfIsLandlord() {
        return this.selfIsLandlord;
    }

    public final void setSelfIsLandlord(boolean value) {
        this.selfIsLandlord = value;
    }

    @Nullable
    public final String getLandlordIncreaseGateLastLogSig() {
        return this.landlordIncreaseGateLastLogSig;
    }

    public final void setLandlordIncreaseGateLastLogSig(@Nullable String value) {
        this.landlordIncreaseGateLastLogSig = value;
    }

    /**
     * Same field as getYakuValues.
     */
    @Nullable
    public final Map<String, Integer> getPendingRolePickupCounts() {
        return this.pendingRolePickupCounts;
    }

    public final void setPendingRolePickupCounts(@Nullable Map<String, Integer> value) {
        this.pendingRolePickupCounts = value;
    }

    @NotNull
    public final Map<String, List<String>> getPendingRolePickupSuitLabels() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.pendingRolePickupSuitLabels;
    }

    public final void setPendingRolePickupSuitLabels(@NotNull Map<String, ? extends List<String>> value) {
        this.pendingRolePickupSuitLabels = value;
    }

    /**
     * Same map as getUnseenCounts; it never holds null.
     */
    @NotNull
    public final Map<String, Integer> getBuriedRoleCardCounts() {
        return this.buriedRoleCardCounts;
    }

    public final void setBuriedRoleCardCounts(@NotNull Map<String, Integer> value) {
        this.buriedRoleCardCounts = value;
    }

    public final int getUnknownBuriedRoleCardCount() {
        return this.unknownBuriedRoleCardCount;
    }

    public final void setUnknownBuriedRoleCardCount(int value) {
        this.unknownBuriedRoleCardCount = value;
    }

    /**
     * Same field as getIsRiichiDeclared.
     */
    public final boolean getAwaitingOneVsRestBuriedEllaVio() {
        return this.awaitingOneVsRestBuriedEllaVio;
    }

    public final void setAwaitingOneVsRestBuriedEllaVio(boolean value) {
        this.awaitingOneVsRestBuriedEllaVio = value;
    }

    public final boolean getOneVsRestBuriedCardDebitedFromRemaining() {
        return this.oneVsRestBuriedCardDebitedFromRemaining;
    }

    public final void setOneVsRestBuriedCardDebitedFromRemaining(boolean value) {
        this.oneVsRestBuriedCardDebitedFromRemaining = value;
    }

    /**
     * Same field as getUraDoraCount; 0 after reinitialize.
     */
    public final int getCommittedInitialHandTotal() {
        return this.committedInitialHandTotal;
    }

    public final void setCommittedInitialHandTotal(int value) {
        this.committedInitialHandTotal = value;
    }

    /**
     * Same field as getScoreChanges.
     */
    @Nullable
    public final Map<String, Integer> getInitVerificationPendingCounts() {
        return this.initVerificationPendingCounts;
    }

    public final void setInitVerificationPendingCounts(@Nullable Map<String, Integer> value) {
        this.initVerificationPendingCounts = value;
    }

    public final int getInitVerificationStableCount() {
        return this.initVerificationStableCount;
    }

    public final void setInitVerificationStableCount(int value) {
        this.initVerificationStableCount = value;
    }

    @Nullable
    public final Map<String, Integer> getInitVerificationCandidate() {
        return this.initVerificationCandidate;
    }

    public final void setInitVerificationCandidate(@Nullable Map<String, Integer> value) {
        this.initVerificationCandidate = value;
    }

    public final int getInitVerificationRemainingFrames() {
        return this.initVerificationRemainingFrames;
    }

    public final void setInitVerificationRemainingFrames(int value) {
        this.initVerificationRemainingFrames = value;
    }

    /**
     * Same field as isFinalRound; not reset by reinitialize.
     */
    public final boolean getInitTimingActive() {
        return this.initTimingActive;
    }

    public final void setInitTimingActive(boolean value) {
        this.initTimingActive = value;
    }

    /**
     * Same field as getLastSequence; not reset by reinitialize.
     */
    public final long getInitTimingStartedAtMs() {
        return this.initTimingStartedAtMs;
    }

    public final void setInitTimingStartedAtMs(long value) {
        this.initTimingStartedAtMs = value;
    }

    public final long getInitTimingAdaptiveReadyAtMs() {
        return this.initTimingAdaptiveReadyAtMs;
    }

    public final void setInitTimingAdaptiveReadyAtMs(long value) {
        this.initTimingAdaptiveReadyAtMs = value;
    }

    public final long getInitTimingFirstHandAtMs() {
        return this.initTimingFirstHandAtMs;
    }

    public final void setInitTimingFirstHandAtMs(long value) {
        this.initTimingFirstHandAtMs = value;
    }

    /**
     * Same field as getTilesRemaining; not reset by reinitialize.
     */
    public final long getInitTimingLastHeartbeatAtMs() {
        return this.initTimingLastHeartbeatAtMs;
    }

    public final void setInitTimingLastHeartbeatAtMs(long value) {
        this.initTimingLastHeartbeatAtMs = value;
    }

    /**
     * Same field as getDiscardCount.
     */
    public final int getHandResetFallbackStreak() {
        return this.handResetFallbackStreak;
    }

    public final void setHandResetFallbackStreak(int value) {
        this.handResetFallbackStreak = value;
    }

    public final int getHandResetFallbackMissFrames() {
        return this.handResetFallbackMissFrames;
    }

    public final void setHandResetFallbackMissFrames(int value) {
        this.handResetFallbackMissFrames = value;
    }

    /**
     * Same field as getPendingMelds.
     */
    @Nullable
    public final Map<String, Integer> getOrderedSuitResetBaselineCounts() {
        return this.orderedSuitResetBaselineCounts;
    }

    public final void setOrderedSuitResetBaselineCounts(@Nullable Map<String, Integer> value) {
        this.orderedSuitResetBaselineCounts = value;
    }

    @NotNull
    public final List<String> getOrderedSuitResetBaselineSequence() {
        return this.orderedSuitResetBaselineSequence;
    }

    public final void setOrderedSuitResetBaselineSequence(@NotNull List<String> value) {
        this.orderedSuitResetBaselineSequence = value;
    }

    @Nullable
    public final Map<String, Integer> getOrderedSuitResetCandidateCounts() {
        return this.orderedSuitResetCandidateCounts;
    }

    public final void setOrderedSuitResetCandidateCounts(@Nullable Map<String, Integer> value) {
        this.orderedSuitResetCandidateCounts = value;
    }

    @NotNull
    public final List<String> getOrderedSuitResetCandidateSequence() {
        return this.orderedSuitResetCandidateSequence;
    }

    public final void setOrderedSuitResetCandidateSequence(@NotNull List<String> value) {
        this.orderedSuitResetCandidateSequence = value;
    }

    /**
     * Same field as getRoundOver.
     */
    public final boolean getNoPlayRedealDropActive() {
        return this.noPlayRedealDropActive;
    }

    public final void setNoPlayRedealDropActive(boolean value) {
        this.noPlayRedealDropActive = value;
    }

    public final long getNoPlayRedealDropStartedAtMs() {
        return this.noPlayRedealDropStartedAtMs;
    }

    public final void setNoPlayRedealDropStartedAtMs(long value) {
        this.noPlayRedealDropStartedAtMs = value;
    }

    /**
     * Same field as getMinimumShanten; Integer.MAX_VALUE after construction or reinitialize.
     */
    public final int getNoPlayRedealMinHandTotal() {
        return this.noPlayRedealMinHandTotal;
    }

    public final void setNoPlayRedealMinHandTotal(int value) {
        this.noPlayRedealMinHandTotal = value;
    }

    @Nullable
    public final Map<String, Integer> getNoPlayRedealReturnPendingCounts() {
        return this.noPlayRedealReturnPendingCounts;
    }

    public final void setNoPlayRedealReturnPendingCounts(@Nullable Map<String, Integer> value) {
        this.noPlayRedealReturnPendingCounts = value;
    }

    public final int getNoPlayRedealReturnStableFrames() {
        return this.noPlayRedealReturnStableFrames;
    }

    public final void setNoPlayRedealReturnStableFrames(int value) {
        this.noPlayRedealReturnStableFrames = value;
    }

    /**
     * Same list as getShantenHistory.
     */
    @NotNull
    public final ArrayList<Integer> getNoPlayRedealTrace() {
        return this.noPlayRedealTrace;
    }

    /**
     * Same field as getLastDiscardEvent.
     */
    @Nullable
    public final HandWhiteStrip getNoPlayRedealStripBaseline() {
        return this.noPlayRedealStripBaseline;
    }

    public final void setNoPlayRedealStripBaseline(@Nullable HandWhiteStrip value) {
        this.noPlayRedealStripBaseline = value;
    }

    public final boolean getNoPlayRedealStripShrinkActive() {
        return this.noPlayRedealStripShrinkActive;
    }

    public final void setNoPlayRedealStripShrinkActive(boolean value) {
        this.noPlayRedealStripShrinkActive = value;
    }

    public final long getNoPlayRedealStripStartedAtMs() {
        return this.noPlayRedealStripStartedAtMs;
    }

    public final void setNoPlayRedealStripStartedAtMs(long value) {
        this.noPlayRedealStripStartedAtMs = value;
    }

    /**
     * Same field as getScoreMultiplier; 1.0 after construction or reinitialize.
     */
    public final double getNoPlayRedealStripMinWidthRatio() {
        return this.noPlayRedealStripMinWidthRatio;
    }

    public final void setNoPlayRedealStripMinWidthRatio(double value) {
        this.noPlayRedealStripMinWidthRatio = value;
    }

    /**
     * Same field as getShownTileCounts.
     */
    @Nullable
    public final Map<String, Integer> getNoPlayRedealStripReturnPendingCounts() {
        return this.noPlayRedealStripReturnPendingCounts;
    }

    public final void setNoPlayRedealStripReturnPendingCounts(@Nullable Map<String, Integer> value) {
        this.noPlayRedealStripReturnPendingCounts = value;
    }

    public final int getNoPlayRedealStripReturnStableFrames() {
        return this.noPlayRedealStripReturnStableFrames;
    }

    public final void setNoPlayRedealStripReturnStableFrames(int value) {
        this.noPlayRedealStripReturnStableFrames = value;
    }

    /**
     * Same list as getWinningHandTiles.
     */
    @NotNull
    public final ArrayList<String> getNoPlayRedealStripTrace() {
        return this.noPlayRedealStripTrace;
    }

    /**
     * Same field as getMeldCounts; null after reinitialize.
     */
    @Nullable
    public final Map<String, Integer> getLastInitHandCounts() {
        return this.lastInitHandCounts;
    }

    public final void setLastInitHandCounts(@Nullable Map<String, Integer> value) {
        this.lastInitHandCounts = value;
    }
}
