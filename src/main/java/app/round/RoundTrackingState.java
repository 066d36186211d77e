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
 * Holds the mutable tracking state for one round. Fields are public and also reachable through the
 * accessors, and both routes write the same storage. Nothing in this class synchronizes access.
 */
public final class RoundTrackingState {

    @Nullable
    public String activeRoundId;
    @Nullable
    public String winReason;
    public long snapshotTime;
    public long startTimestamp;
    public long sequence;
    public long roundStartTime;
    public long lastSequence;
    public long elapsedTime;
    public long turnStartTime;
    public long eventTime;
    public int roundIndex;
    public int honbaCount;
    public int handSize;
    public int turnNumber;
    public boolean isFinalRound;
    @Nullable
    public String roundLabel;
    public boolean isRiichiDeclared;
    public int handCount;
    public int meldCount;
    @Nullable
    public String winningTile;
    @Nullable
    public String lastDiscard;
    public boolean roundOver;
    public boolean isFurikaten;
    public int seatIndex;
    public int doraCount;
    public int uraDoraCount;
    @Nullable
    public String currentEvent;
    public boolean isDealer;
    public boolean isTenpai;
    @Nullable
    public String lastYaku;
    public int fuCount;
    public long roundScore;
    public int kanCount;
    public boolean isReach;
    public boolean isOwnTurn;
    @Nullable
    public LastHandEmitVerification playerState;
    public boolean isIppatsu;
    public boolean isFinished;
    public boolean isDrawn;
    public long tilesRemaining;
    public long roundEndTime;
    public long roundDuration;
    public boolean isLastTile;
    public long cycleCount;
    public int ronCount;
    public boolean declaredOut;
    public int drawCount;
    public int discardCount;
    public int payoutCount;
    public double scoreMultiplier;
    public int minimumShanten;
    public int pendingDraws;

    @NotNull
    public List<String> deckKeys;
    /**
     * Final: reinitialize refills this map in place instead of assigning a new one.
     */
    @NotNull
    public final Map<String, Integer> fullDeckCounts;
    @NotNull
    public SuitRemainingLedger fullSuitLedger;
    @NotNull
    public SuitRemainingLedger emptySelfHandLedger;

    @NotNull
    public Map<String, Integer> pendingCounts;
    @NotNull
    public Map<String, Integer> shownCounts;
    @NotNull
    public Map<String, Integer> discardCounts;
    @NotNull
    public Map<String, Integer> meldTileCounts;
    @NotNull
    public Map<String, Integer> handCounts;
    @NotNull
    public Map<String, ? extends List<String>> tileSources;
    @NotNull
    public Map<String, ? extends List<String>> yakuSources;
    @NotNull
    public Map<String, Integer> tileWins;
    @NotNull
    public Map<String, Integer> tileLosses;
    @NotNull
    public Map<String, Integer> tileDraws;
    @NotNull
    public List<CardIdentity> discardPiles;
    @NotNull
    public List<CardIdentity> meldPiles;
    @NotNull
    public List<CardIdentity> kanPiles;
    @NotNull
    public Map<String, Integer> remainingCounts;

    /**
     * These collections are final and are never replaced; reinitialize only clears them in place.
     * A reference obtained from their getters therefore stays valid for the life of the object.
     * tileNames is final too but is not cleared by reinitialize.
     */
    @NotNull
    public final ArrayList<OpponentEmitRollbackEntry> riverTiles;
    @NotNull
    public final LinkedHashMap<String, OpponentEmitRollbackEntry> playerDiscards;
    @NotNull
    public final LinkedHashMap<String, OpponentSuitCompletionWindow> playerMelds;
    @NotNull
    public final ArrayList<SelfOneFrameEmitEntry> actionLog;
    @Nullable
    public SelfOneFrameEmitEntry currentAction;

    @NotNull
    public final ArrayList<String> drawnTiles;
    @NotNull
    public final ArrayList<String> discardedTiles;
    @NotNull
    public final ArrayList<String> calledTiles;
    @NotNull
    public final ArrayList<String> openTiles;

    @NotNull
    public final HashMap<String, String> tileNames;
    @NotNull
    public final AdjacentEmitSuitDeduplicator tileBag;
    @NotNull
    public final HashMap<String, String> yakuNames;
    @NotNull
    public final DoubleDeckAdjacentEmitGuard scoreBoard;
    @NotNull
    public final HashMap<String, String> tingpaiNames;
    @NotNull
    public Map<String, ? extends List<String>> handSources;
    @Nullable
    public Map<String, Integer> waitingTiles;
    @Nullable
    public Map<String, Integer> furitenTiles;
    @Nullable
    public Map<String, Integer> yakuValues;
    @NotNull
    public Map<String, Integer> unseenCounts;
    @Nullable
    public Map<String, Integer> scoreChanges;
    @Nullable
    public Map<String, Integer> handPoints;
    @Nullable
    public Map<String, Integer> winnerHand;
    @Nullable
    public Map<String, Integer> discardPileCounts;
    @Nullable
    public Map<String, Integer> pendingMelds;
    @Nullable
    public Map<String, Integer> meldCounts;
    @Nullable
    public Map<String, Integer> shownTileCounts;

    @NotNull
    public List<String> wallTiles;
    @NotNull
    public List<String> doraTiles;

    @Nullable
    public HandWhiteStrip lastDiscardEvent;
    @Nullable
    public HandWhiteStrip pendingPrompt;

    @NotNull
    public final ArrayList<Integer> shantenHistory;
    @NotNull
    public final ArrayList<String> winningHandTiles;

    /**
     * Builds the starting state for the given deck. deckKeys is set first because the zero-count
     * maps below are built from it. The two ledgers are stored as given. minimumShanten and
     * scoreMultiplier get non-zero starting values that reinitialize restores.
     */
    public RoundTrackingState(
            @NotNull Map<String, Integer> fullDeckCounts,
            @NotNull SuitRemainingLedger fullSuitLedger,
            @NotNull SuitRemainingLedger emptySelfHandLedger) {
        // deckKeys must be assigned before the first createZeroCounts call below, because that
        // method reads it. If this line moved later, the loop in createZeroCounts would throw a
        // NullPointerException on the unset list.
        this.deckKeys = CollectionsKt.toList(fullDeckCounts.keySet());
        this.fullDeckCounts = MapsKt.toMutableMap(fullDeckCounts);
        this.fullSuitLedger = fullSuitLedger;
        this.emptySelfHandLedger = emptySelfHandLedger;

        this.pendingCounts = MapsKt.emptyMap();
        // Maps from createZeroCounts start with one entry per deck key at 0. As a result, get()
        // for any deck key returns 0 rather than null and can be unboxed without a
        // NullPointerException. Example: deck keys [a, b] give {a=0, b=0}, and an empty deck gives
        // an empty map.
        this.shownCounts = createZeroCounts();
        this.discardCounts = createZeroCounts();
        this.meldTileCounts = createZeroCounts();
        this.handCounts = createZeroCounts();
        this.tileSources = MapsKt.emptyMap();
        this.yakuSources = MapsKt.emptyMap();
        this.tileWins = createZeroCounts();
        this.tileLosses = createZeroCounts();
        this.tileDraws = createZeroCounts();
        this.discardPiles = CollectionsKt.emptyList();
        this.meldPiles = CollectionsKt.emptyList();
        this.kanPiles = CollectionsKt.emptyList();
        this.remainingCounts = createZeroCounts();

        this.riverTiles = new ArrayList<OpponentEmitRollbackEntry>();
        this.playerDiscards = new LinkedHashMap<String, OpponentEmitRollbackEntry>();
        this.playerMelds = new LinkedHashMap<String, OpponentSuitCompletionWindow>();
        this.actionLog = new ArrayList<SelfOneFrameEmitEntry>();

        this.drawnTiles = new ArrayList<String>();
        this.discardedTiles = new ArrayList<String>();
        this.calledTiles = new ArrayList<String>();
        this.openTiles = new ArrayList<String>();

        this.tileNames = new HashMap<String, String>();
        this.tileBag = new AdjacentEmitSuitDeduplicator();
        this.yakuNames = new HashMap<String, String>();
        this.scoreBoard = new DoubleDeckAdjacentEmitGuard();
        this.tingpaiNames = new HashMap<String, String>();
        this.handSources = MapsKt.emptyMap();

        // unseenCounts is not built with createZeroCounts, so unlike shownCounts or
        // remainingCounts it does not start with a zero entry per deck key.
        this.unseenCounts = MapsKt.emptyMap();

        this.wallTiles = CollectionsKt.emptyList();
        this.doraTiles = CollectionsKt.emptyList();

        // minimumShanten starts at Integer.MAX_VALUE, not 0, so any real value written later
        // compares below it. Do not do arithmetic on the starting value: Integer.MAX_VALUE + 1
        // wraps to Integer.MIN_VALUE.
        this.minimumShanten = Integer.MAX_VALUE;
        this.shantenHistory = new ArrayList<Integer>();
        // Starts at 1.0, which leaves a product unchanged. A starting value of 0 would zero every
        // value it multiplies.
        this.scoreMultiplier = 1.0;

        this.winningHandTiles = new ArrayList<String>();
    }

    @NotNull
    public final Map<String, Integer> getFullDeckCounts() {
        return this.fullDeckCounts;
    }

    public final long getRoundStartTime() {
        return this.roundStartTime;
    }

    public final boolean getIsFinished() {
        return this.isFinished;
    }

    public final void setCurrentEvent(@Nullable String value) {
        this.currentEvent = value;
    }

    public final int getHandCount() {
        return this.handCount;
    }

    public final void setMeldCount(int value) {
        this.meldCount = value;
    }

    public final void setWinningTile(@Nullable String value) {
        this.winningTile = value;
    }

    public final void setLastDiscard(@Nullable String value) {
        this.lastDiscard = value;
    }

    public final void setRoundOver(boolean value) {
        this.roundOver = value;
    }

    public final int getSeatIndex() {
        return this.seatIndex;
    }

    public final void setDoraCount(int value) {
        this.doraCount = value;
    }

    public final boolean getIsDealer() {
        return this.isDealer;
    }

    public final boolean getIsTenpai() {
        return this.isTenpai;
    }

    public final void setTenpai(boolean value) {
        this.isTenpai = value;
    }

    public final boolean getIsReach() {
        return this.isReach;
    }

    public final void setReach(boolean value) {
        this.isReach = value;
    }

    public final boolean getIsOwnTurn() {
        return this.isOwnTurn;
    }

    public final boolean getIsIppatsu() {
        return this.isIppatsu;
    }

    public final void setIppatsu(boolean value) {
        this.isIppatsu = value;
    }

    public final boolean getIsDrawn() {
        return this.isDrawn;
    }

    public final void setDrawn(boolean value) {
        this.isDrawn = value;
    }

    public final long getTilesRemaining() {
        return this.tilesRemaining;
    }

    public final void setTilesRemaining(long value) {
        this.tilesRemaining = value;
    }

    public final boolean getIsLastTile() {
        return this.isLastTile;
    }

    public final void setLastTile(boolean value) {
        this.isLastTile = value;
    }

    public final int getRonCount() {
        return this.ronCount;
    }

    public final void setRonCount(int value) {
        this.ronCount = value;
    }

    @Nullable
    public final String getWinningTile() {
        return this.winningTile;
    }

    public final boolean getIsFurikaten() {
        return this.isFurikaten;
    }

    public final int getPendingDraws() {
        return this.pendingDraws;
    }

    public final void setPendingDraws(int value) {
        this.pendingDraws = value;
    }

    public final int getTurnNumber() {
        return this.turnNumber;
    }

    public final int getHandSize() {
        return this.handSize;
    }

    public final void setHandSize(int value) {
        this.handSize = value;
    }

    @Nullable
    public final String getActiveRoundId() {
        return this.activeRoundId;
    }

    public final void setActiveRoundId(@Nullable String value) {
        this.activeRoundId = value;
    }

    @NotNull
    public final Map<String, Integer> getUnseenCounts() {
        return this.unseenCounts;
    }

    public final void setUnseenCounts(@NotNull Map<String, Integer> value) {
        this.unseenCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getDiscardCounts() {
        return this.discardCounts;
    }

    public final void setDiscardCounts(@NotNull Map<String, Integer> value) {
        this.discardCounts = value;
    }

    @Nullable
    public final Map<String, Integer> getWaitingTiles() {
        return this.waitingTiles;
    }

    @NotNull
    public final Map<String, Integer> getShownCounts() {
        return this.shownCounts;
    }

    /**
     * The replacing setters store the caller's map as given and add no zero entries. After a
     * replacement, a deck key missing from the new map reads as null, not 0.
     */
    public final void setShownCounts(@NotNull Map<String, Integer> value) {
        this.shownCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getRemainingCounts() {
        return this.remainingCounts;
    }

    public final void setRemainingCounts(@NotNull Map<String, Integer> value) {
        this.remainingCounts = value;
    }

    @NotNull
    public final Map<String, List<String>> getYakuSources() {
        // This cast only changes the static type of the stored map, the same one setYakuSources
        // received. Writes through the returned map change the tracker's own map.
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.yakuSources;
    }

    public final void setYakuSources(@NotNull Map<String, ? extends List<String>> map) {
        this.yakuSources = map;
    }

    @NotNull
    public final Map<String, List<String>> getTileSources() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.tileSources;
    }

    public final void setTileSources(@NotNull Map<String, ? extends List<String>> map) {
        this.tileSources = map;
    }

    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public final void setElapsedTime(long value) {
        this.elapsedTime = value;
    }

    public final long getTurnStartTime() {
        return this.turnStartTime;
    }

    public final void setTurnStartTime(long value) {
        this.turnStartTime = value;
    }

    public final long getRoundScore() {
        return this.roundScore;
    }

    public final void setRoundScore(long value) {
        this.roundScore = value;
    }

    public final int getHonbaCount() {
        return this.honbaCount;
    }

    public final void setHonbaCount(int value) {
        this.honbaCount = value;
    }

    @NotNull
    public final Map<String, Integer> getHandCounts() {
        return this.handCounts;
    }

    public final void setHandCounts(@NotNull Map<String, Integer> map) {
        this.handCounts = map;
    }

    @NotNull
    public final List<CardIdentity> getDiscardPiles() {
        return this.discardPiles;
    }

    public final void setDiscardPiles(@NotNull List<CardIdentity> list) {
        this.discardPiles = list;
    }

    @NotNull
    public final List<CardIdentity> getKanPiles() {
        return this.kanPiles;
    }

    public final void setKanPiles(@NotNull List<CardIdentity> list) {
        this.kanPiles = list;
    }

    public final int getDoraCount() {
        return this.doraCount;
    }

    public final void setFurikaten(boolean value) {
        this.isFurikaten = value;
    }

    @NotNull
    public final Map<String, Integer> getTileDraws() {
        return this.tileDraws;
    }

    public final void setTileDraws(@NotNull Map<String, Integer> value) {
        this.tileDraws = value;
    }

    @NotNull
    public final HashMap<String, String> getTileNames() {
        return this.tileNames;
    }

    @NotNull
    public final HashMap<String, String> getYakuNames() {
        return this.yakuNames;
    }

    @NotNull
    public final HashMap<String, String> getTingpaiNames() {
        return this.tingpaiNames;
    }

    @NotNull
    public final List<String> getWallTiles() {
        return this.wallTiles;
    }

    public final void setWallTiles(@NotNull List<String> value) {
        this.wallTiles = value;
    }

    @NotNull
    public final List<String> getDoraTiles() {
        return this.doraTiles;
    }

    public final void setDoraTiles(@NotNull List<String> value) {
        this.doraTiles = value;
    }

    public final long getRoundDuration() {
        return this.roundDuration;
    }

    public final void setRoundDuration(long value) {
        this.roundDuration = value;
    }

    @Nullable
    public final String getWinReason() {
        return this.winReason;
    }

    public final void setWinReason(@Nullable String value) {
        this.winReason = value;
    }

    public final boolean getIsRiichiDeclared() {
        return this.isRiichiDeclared;
    }

    public final int getDrawCount() {
        return this.drawCount;
    }

    public final void setDrawCount(int value) {
        this.drawCount = value;
    }

    public final int getDiscardCount() {
        return this.discardCount;
    }

    public final void setDiscardCount(int value) {
        this.discardCount = value;
    }

    public final int getPayoutCount() {
        return this.payoutCount;
    }

    public final void setPayoutCount(int value) {
        this.payoutCount = value;
    }

    @NotNull
    public final AdjacentEmitSuitDeduplicator getTileBag() {
        return this.tileBag;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuard getScoreBoard() {
        return this.scoreBoard;
    }

    @Nullable
    public final String getLastDiscard() {
        return this.lastDiscard;
    }

    public final int getFuCount() {
        return this.fuCount;
    }

    public final void setFuCount(int value) {
        this.fuCount = value;
    }

    @NotNull
    public final ArrayList<String> getWinningHandTiles() {
        return this.winningHandTiles;
    }

    public final long getSnapshotTime() {
        return this.snapshotTime;
    }

    public final void setSnapshotTime(long value) {
        this.snapshotTime = value;
    }

    @NotNull
    public final ArrayList<String> getDrawnTiles() {
        return this.drawnTiles;
    }

    @NotNull
    public final ArrayList<String> getDiscardedTiles() {
        return this.discardedTiles;
    }

    @NotNull
    public final ArrayList<String> getCalledTiles() {
        return this.calledTiles;
    }

    @NotNull
    public final ArrayList<String> getOpenTiles() {
        return this.openTiles;
    }

    public final int getUraDoraCount() {
        return this.uraDoraCount;
    }

    public final void setUraDoraCount(int value) {
        this.uraDoraCount = value;
    }

    public final void setRiichiDeclared(boolean value) {
        this.isRiichiDeclared = value;
    }

    @Nullable
    public final SelfOneFrameEmitEntry getCurrentAction() {
        return this.currentAction;
    }

    public final void setCurrentAction(@Nullable SelfOneFrameEmitEntry value) {
        this.currentAction = value;
    }

    public final int getMeldCount() {
        return this.meldCount;
    }

    @Nullable
    public final HandWhiteStrip getLastDiscardEvent() {
        return this.lastDiscardEvent;
    }

    public final void setLastDiscardEvent(@Nullable HandWhiteStrip value) {
        this.lastDiscardEvent = value;
    }

    @Nullable
    public final HandWhiteStrip getPendingPrompt() {
        return this.pendingPrompt;
    }

    public final void setPendingPrompt(@Nullable HandWhiteStrip value) {
        this.pendingPrompt = value;
    }

    public final int getMinimumShanten() {
        return this.minimumShanten;
    }

    public final void setMinimumShanten(int value) {
        this.minimumShanten = value;
    }

    @Nullable
    public final LastHandEmitVerification getPlayerState() {
        return this.playerState;
    }

    public final void setPlayerState(@Nullable LastHandEmitVerification value) {
        this.playerState = value;
    }

    @NotNull
    public final ArrayList<SelfOneFrameEmitEntry> getActionLog() {
        return this.actionLog;
    }

    @NotNull
    public final Map<String, Integer> getPendingCounts() {
        return this.pendingCounts;
    }

    @Nullable
    public final String getLastYaku() {
        return this.lastYaku;
    }

    @Nullable
    public final Map<String, Integer> getFuritenTiles() {
        return this.furitenTiles;
    }

    public final boolean getDeclaredOut() {
        return this.declaredOut;
    }

    public final void setDeclaredOut(boolean value) {
        this.declaredOut = value;
    }

    public final long getCycleCount() {
        return this.cycleCount;
    }

    public final boolean isFinalRound() {
        return this.isFinalRound;
    }

    public final int getKanCount() {
        return this.kanCount;
    }

    public final void setKanCount(int value) {
        this.kanCount = value;
    }

    public final long getEventTime() {
        return this.eventTime;
    }

    public final void setEventTime(long value) {
        this.eventTime = value;
    }

    public final long getLastSequence() {
        return this.lastSequence;
    }

    public final void setLastSequence(long value) {
        this.lastSequence = value;
    }

    public final long getRoundEndTime() {
        return this.roundEndTime;
    }

    public final void setRoundEndTime(long value) {
        this.roundEndTime = value;
    }

    public final long getStartTimestamp() {
        return this.startTimestamp;
    }

    @NotNull
    public final SuitRemainingLedger getFullSuitLedger() {
        return this.fullSuitLedger;
    }

    public final long getSequence() {
        return this.sequence;
    }

    @Nullable
    public final Map<String, Integer> getScoreChanges() {
        return this.scoreChanges;
    }

    @Nullable
    public final String getRoundLabel() {
        return this.roundLabel;
    }

    @NotNull
    public final LinkedHashMap<String, OpponentSuitCompletionWindow> getPlayerMelds() {
        return this.playerMelds;
    }

    @NotNull
    public final Map<String, Integer> getTileWins() {
        return this.tileWins;
    }

    @NotNull
    public final Map<String, Integer> getTileLosses() {
        return this.tileLosses;
    }

    public final void setDealer(boolean value) {
        this.isDealer = value;
    }

    public final void setOwnTurn(boolean value) {
        this.isOwnTurn = value;
    }

    @NotNull
    public final ArrayList<Integer> getShantenHistory() {
        return this.shantenHistory;
    }

    @Nullable
    public final Map<String, Integer> getMeldCounts() {
        return this.meldCounts;
    }

    public final void setMeldCounts(@Nullable Map<String, Integer> map) {
        this.meldCounts = map;
    }

    @Nullable
    public final Map<String, Integer> getPendingMelds() {
        return this.pendingMelds;
    }

    public final void setPendingMelds(@Nullable Map<String, Integer> map) {
        this.pendingMelds = map;
    }

    @Nullable
    public final Map<String, Integer> getYakuValues() {
        return this.yakuValues;
    }

    public final void setYakuValues(@Nullable Map<String, Integer> map) {
        this.yakuValues = map;
    }

    @Nullable
    public final Map<String, Integer> getDiscardPileCounts() {
        return this.discardPileCounts;
    }

    public final void setDiscardPileCounts(@Nullable Map<String, Integer> map) {
        this.discardPileCounts = map;
    }

    @Nullable
    public final Map<String, Integer> getShownTileCounts() {
        return this.shownTileCounts;
    }

    public final void setShownTileCounts(@Nullable Map<String, Integer> map) {
        this.shownTileCounts = map;
    }

    // Builds a map holding every deck key with a zero count, in deck order.
    public final Map<String, Integer> createZeroCounts() {
        // deckKeys is read on every call, so the result follows whichever deck was set last. Each
        // call builds a new LinkedHashMap, so maps made here never share storage: incrementing one
        // leaves the others at zero.
        List keys = this.deckKeys;
        Map map = new LinkedHashMap();
        for (Object element : keys) {
            String key = (String) element;
            map.put(key, 0);
        }
        return map;
    }

    public final void setEmptySelfHandLedger(@NotNull SuitRemainingLedger value) {
        this.emptySelfHandLedger = value;
    }

    public final void setFullSuitLedger(@NotNull SuitRemainingLedger value) {
        this.fullSuitLedger = value;
    }

    public final void setRoundLabel(@Nullable String value) {
        this.roundLabel = value;
    }

    public final void setFuritenTiles(@Nullable Map<String, Integer> map) {
        this.furitenTiles = map;
    }

    @Nullable
    public final Map<String, Integer> getHandPoints() {
        return this.handPoints;
    }

    public final void setHandPoints(@Nullable Map<String, Integer> map) {
        this.handPoints = map;
    }

    public final void setScoreChanges(@Nullable Map<String, Integer> map) {
        this.scoreChanges = map;
    }

    public final void setWaitingTiles(@Nullable Map<String, Integer> map) {
        this.waitingTiles = map;
    }

    public final void setWinnerHand(@Nullable Map<String, Integer> map) {
        this.winnerHand = map;
    }

    public final void setFinishedFlag(boolean value) {
        this.isFinished = value;
    }

    public final void setTurnNumber(int value) {
        this.turnNumber = value;
    }

    @NotNull
    public final SuitRemainingLedger getEmptySelfHandLedger() {
        return this.emptySelfHandLedger;
    }

    public final void setSeatIndex(int value) {
        this.seatIndex = value;
    }

    public final void setPendingCounts(@NotNull Map<String, Integer> value) {
        this.pendingCounts = value;
    }

    @NotNull
    public final Map<String, List<String>> getHandSources() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.handSources;
    }

    public final void setHandSources(@NotNull Map<String, ? extends List<String>> map) {
        this.handSources = map;
    }

    public final void setCycleCount(long value) {
        this.cycleCount = value;
    }

    @NotNull
    public final List<CardIdentity> getMeldPiles() {
        return this.meldPiles;
    }

    public final void setMeldPiles(@NotNull List<CardIdentity> list) {
        this.meldPiles = list;
    }

    public final void setTileLosses(@NotNull Map<String, Integer> value) {
        this.tileLosses = value;
    }

    public final void setTileWins(@NotNull Map<String, Integer> value) {
        this.tileWins = value;
    }

    @Nullable
    public final String getCurrentEvent() {
        return this.currentEvent;
    }

    @NotNull
    public final Map<String, Integer> getMeldTileCounts() {
        return this.meldTileCounts;
    }

    public final void setMeldTileCounts(@NotNull Map<String, Integer> value) {
        this.meldTileCounts = value;
    }

    public final int getRoundIndex() {
        return this.roundIndex;
    }

    public final void setRoundIndex(int value) {
        this.roundIndex = value;
    }

    public final double getScoreMultiplier() {
        return this.scoreMultiplier;
    }

    public final void setScoreMultiplier(double value) {
        this.scoreMultiplier = value;
    }

    public final boolean getRoundOver() {
        return this.roundOver;
    }

    @Nullable
    public final Map<String, Integer> getWinnerHand() {
        return this.winnerHand;
    }

    public final void setStartTimestamp(long value) {
        this.startTimestamp = value;
    }

    public final void setFinalRound(boolean value) {
        this.isFinalRound = value;
    }

    @NotNull
    public final LinkedHashMap<String, OpponentEmitRollbackEntry> getPlayerDiscards() {
        return this.playerDiscards;
    }

    @NotNull
    public final ArrayList<OpponentEmitRollbackEntry> getRiverTiles() {
        return this.riverTiles;
    }

    public final void setSequence(long value) {
        this.sequence = value;
    }

    public final void setHandCount(int value) {
        this.handCount = value;
    }

    public final void setRoundStartTime(long value) {
        this.roundStartTime = value;
    }

    public final void setLastYaku(@Nullable String value) {
        this.lastYaku = value;
    }

    /**
     * Returns the tracker to a fresh state for a new deck without replacing the object. Final
     * collections are cleared in place, so references taken from their getters stay live. The
     * replaceable count maps, source maps and piles are swapped for new objects, so references
     * callers held before this call no longer follow the state. snapshotTime, lastSequence,
     * elapsedTime, eventTime, isFinalRound, isOwnTurn, tilesRemaining and tileNames are not
     * touched here and keep their values.
     */
    public final void reinitialize(
            @NotNull Map<String, Integer> newFullDeckCounts,
            @NotNull SuitRemainingLedger newFullSuitLedger,
            @NotNull SuitRemainingLedger newEmptySelfHandLedger) {
        // deckKeys is reassigned before any createZeroCounts call below, including the one inside
        // resetRound. This keeps the fresh count maps keyed by the new deck rather than the old
        // one.
        this.deckKeys = CollectionsKt.toList(newFullDeckCounts.keySet());

        // fullDeckCounts is final, so it is refilled in place. Any map a caller got earlier from
        // getFullDeckCounts shows the new deck after this call. Do not pass that same map as
        // newFullDeckCounts: clear() runs before putAll(), so the map would be left empty.
        this.fullDeckCounts.clear();
        this.fullDeckCounts.putAll(newFullDeckCounts);

        this.fullSuitLedger = newFullSuitLedger;
        this.emptySelfHandLedger = newEmptySelfHandLedger;

        this.pendingCounts = MapsKt.emptyMap();
        this.shownCounts = createZeroCounts();
        this.discardCounts = createZeroCounts();
        this.meldTileCounts = createZeroCounts();

        this.handCount = 0;
        this.roundIndex = 0;
        this.honbaCount = 0;
        this.isFinished = false;

        // handCounts and the other count maps below are rebuilt with createZeroCounts, so they
        // again hold one zero entry per key of the new deck.
        this.handCounts = createZeroCounts();
        this.tileSources = MapsKt.emptyMap();
        this.yakuSources = MapsKt.emptyMap();
        this.tileWins = createZeroCounts();
        this.tileLosses = createZeroCounts();
        this.tileDraws = createZeroCounts();
        this.discardPiles = CollectionsKt.emptyList();
        this.meldPiles = CollectionsKt.emptyList();
        this.kanPiles = CollectionsKt.emptyList();

        this.roundScore = 0L;
        this.cycleCount = 0L;
        this.turnStartTime = 0L;
        this.activeRoundId = null;

        // Runs after deckKeys is updated, so remainingCounts is rebuilt with the new keys. The
        // four fields resetRound covers are not set again anywhere else in this method.
        resetRound();

        this.riverTiles.clear();
        this.playerDiscards.clear();
        this.playerMelds.clear();
        this.currentAction = null;
        this.actionLog.clear();
        this.drawnTiles.clear();
        this.discardedTiles.clear();
        this.calledTiles.clear();
        this.openTiles.clear();

        this.winningTile = null;
        this.handSize = 0;
        this.meldCount = 0;
        this.kanCount = 0;
        this.seatIndex = 0;
        this.playerState = null;
        this.pendingPrompt = null;
        this.lastDiscard = null;
        this.ronCount = 0;
        this.currentEvent = null;

        // tileBag and scoreBoard are final, so they are reset through their own methods rather
        // than replaced. Holders of getTileBag or getScoreBoard keep the same objects.
        this.tileBag.clear();
        this.yakuNames.clear();
        this.scoreBoard.reset();
        this.tingpaiNames.clear();
        this.isDealer = false;
        this.isTenpai = false;
        this.startTimestamp = 0L;
        this.isFurikaten = false;
        this.waitingTiles = null;
        this.isReach = false;
        this.winReason = null;
        this.furitenTiles = null;
        this.isDrawn = false;
        this.isLastTile = false;
        this.lastYaku = null;
        this.yakuValues = null;
        // handSources and unseenCounts are replaced with new maps, so maps a caller took from
        // their getters before this call are no longer the tracker's.
        this.handSources = MapsKt.emptyMap();
        this.unseenCounts = MapsKt.emptyMap();
        this.doraCount = 0;
        this.isRiichiDeclared = false;
        this.isIppatsu = false;
        this.uraDoraCount = 0;
        this.scoreChanges = null;
        this.payoutCount = 0;
        this.handPoints = null;
        this.fuCount = 0;
        this.discardCount = 0;
        this.drawCount = 0;
        this.pendingMelds = null;
        this.wallTiles = CollectionsKt.emptyList();
        this.discardPileCounts = null;
        this.doraTiles = CollectionsKt.emptyList();
        this.roundOver = false;
        this.roundDuration = 0L;
        // These restore the same starting values the constructor uses: MAX_VALUE here and 1.0 for
        // scoreMultiplier. The two places must stay in step, or a reinitialized tracker would
        // differ from a newly built one.
        this.minimumShanten = Integer.MAX_VALUE;
        this.winnerHand = null;
        this.turnNumber = 0;
        this.shantenHistory.clear();
        this.lastDiscardEvent = null;
        this.declaredOut = false;
        this.roundEndTime = 0L;
        this.scoreMultiplier = 1.0;
        this.shownTileCounts = null;
        this.pendingDraws = 0;
        this.winningHandTiles.clear();
        this.meldCounts = null;
    }

    /**
     * Resets only the round start time, sequence, label and remaining counts. Every other field,
     * including hand, score and log state, keeps its value. remainingCounts gets a new map, so a
     * reference from getRemainingCounts taken before the call stops reflecting it. This method
     * depends on deckKeys already being set, which the constructor and reinitialize both do first.
     */
    public final void resetRound() {
        this.roundStartTime = 0L;
        this.sequence = 0L;
        this.roundLabel = null;
        this.remainingCounts = createZeroCounts();
    }

    // Accessors under the names their callers use.
    public final boolean isOwnTurn() {
        return getIsOwnTurn();
    }

    public final boolean isFurikaten() {
        return getIsFurikaten();
    }

    public final boolean isLastTile() {
        return getIsLastTile();
    }

    // Accessors under the property names CaptureController.PROPERTY_DELEGATES and the capture.pipeline
    // *Property handles use. Each reads or writes the field that reinitialize resets in the same
    // order as the delegates are declared (remainingCounts is read through getFullDeckCounts).

    public final boolean getHandInitialized() {
        return this.isOwnTurn;
    }

    public final void setHandInitialized(boolean value) {
        this.isOwnTurn = value;
    }

    @NotNull
    public final SuitRemainingLedger getSuitRemainingLedger() {
        return this.fullSuitLedger;
    }

    public final void setSuitRemainingLedger(@NotNull SuitRemainingLedger value) {
        this.fullSuitLedger = value;
    }

    @NotNull
    public final SuitRemainingLedger getSelfHandRemainingLedger() {
        return this.emptySelfHandLedger;
    }

    public final void setSelfHandRemainingLedger(@NotNull SuitRemainingLedger value) {
        this.emptySelfHandLedger = value;
    }

    @NotNull
    public final Map<String, Integer> getEllaVioInitialHandIdentityCounts() {
        return this.pendingCounts;
    }

    public final void setEllaVioInitialHandIdentityCounts(@NotNull Map<String, Integer> value) {
        this.pendingCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getLastPrimaryDetected() {
        return this.shownCounts;
    }

    public final void setLastPrimaryDetected(@NotNull Map<String, Integer> value) {
        this.shownCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getLastLeftDetected() {
        return this.discardCounts;
    }

    public final void setLastLeftDetected(@NotNull Map<String, Integer> value) {
        this.discardCounts = value;
    }

    @NotNull
    public final Map<String, Integer> getLastRightDetected() {
        return this.meldTileCounts;
    }

    public final void setLastRightDetected(@NotNull Map<String, Integer> value) {
        this.meldTileCounts = value;
    }

    public final int getPrimaryOpponentEmptyStreak() {
        return this.handCount;
    }

    public final void setPrimaryOpponentEmptyStreak(int value) {
        this.handCount = value;
    }

    public final int getLeftOpponentEmptyStreak() {
        return this.roundIndex;
    }

    public final void setLeftOpponentEmptyStreak(int value) {
        this.roundIndex = value;
    }

    public final int getRightOpponentEmptyStreak() {
        return this.honbaCount;
    }

    public final void setRightOpponentEmptyStreak(int value) {
        this.honbaCount = value;
    }

    public final long getLastNoPlayRedealResetAtMs() {
        return this.snapshotTime;
    }

    public final void setLastNoPlayRedealResetAtMs(long value) {
        this.snapshotTime = value;
    }

    public final boolean getLastHandEmitVerificationBlackGuardLogged() {
        return this.isFinished;
    }

    public final void setLastHandEmitVerificationBlackGuardLogged(boolean value) {
        this.isFinished = value;
    }

    @NotNull
    public final Map<String, Integer> getLastHandCounts() {
        return this.handCounts;
    }

    public final void setLastHandCounts(@NotNull Map<String, Integer> value) {
        this.handCounts = value;
    }

    @NotNull
    public final Map<String, List<String>> getLastHandSuitLabels() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.tileSources;
    }

    public final void setLastHandSuitLabels(@NotNull Map<String, ? extends List<String>> value) {
        this.tileSources = value;
    }

    @NotNull
    public final Map<String, List<String>> getEllaVioDerivedSuitLabels() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.yakuSources;
    }

    public final void setEllaVioDerivedSuitLabels(@NotNull Map<String, ? extends List<String>> value) {
        this.yakuSources = value;
    }

    @NotNull
    public final Map<String, Integer> getLastPrimaryPlayCounts() {
        return this.tileWins;
    }

    public final void setLastPrimaryPlayCounts(@NotNull Map<String, Integer> value) {
        this.tileWins = value;
    }

    @NotNull
    public final Map<String, Integer> getLastLeftPlayCounts() {
        return this.tileLosses;
    }

    public final void setLastLeftPlayCounts(@NotNull Map<String, Integer> value) {
        this.tileLosses = value;
    }

    @NotNull
    public final Map<String, Integer> getLastRightPlayCounts() {
        return this.tileDraws;
    }

    public final void setLastRightPlayCounts(@NotNull Map<String, Integer> value) {
        this.tileDraws = value;
    }

    @NotNull
    public final List<CardIdentity> getLastPrimaryPlayCards() {
        return this.discardPiles;
    }

    public final void setLastPrimaryPlayCards(@NotNull List<CardIdentity> value) {
        this.discardPiles = value;
    }

    @NotNull
    public final List<CardIdentity> getLastLeftPlayCards() {
        return this.meldPiles;
    }

    public final void setLastLeftPlayCards(@NotNull List<CardIdentity> value) {
        this.meldPiles = value;
    }

    @NotNull
    public final List<CardIdentity> getLastRightPlayCards() {
        return this.kanPiles;
    }

    public final void setLastRightPlayCards(@NotNull List<CardIdentity> value) {
        this.kanPiles = value;
    }

    public final long getLastPrimaryPlayAtMs() {
        return this.roundScore;
    }

    public final void setLastPrimaryPlayAtMs(long value) {
        this.roundScore = value;
    }

    public final long getLastLeftPlayAtMs() {
        return this.cycleCount;
    }

    public final void setLastLeftPlayAtMs(long value) {
        this.cycleCount = value;
    }

    public final long getLastRightPlayAtMs() {
        return this.turnStartTime;
    }

    public final void setLastRightPlayAtMs(long value) {
        this.turnStartTime = value;
    }

    @Nullable
    public final String getOpponentSupersetRepairBaselineSide() {
        return this.activeRoundId;
    }

    public final void setOpponentSupersetRepairBaselineSide(@Nullable String value) {
        this.activeRoundId = value;
    }

    public final long getJjBombAnimationSuppressUntilMs() {
        return this.roundStartTime;
    }

    public final void setJjBombAnimationSuppressUntilMs(long value) {
        this.roundStartTime = value;
    }

    public final long getJjBombAnimationSuppressStartedAtMs() {
        return this.sequence;
    }

    public final void setJjBombAnimationSuppressStartedAtMs(long value) {
        this.sequence = value;
    }

    @Nullable
    public final String getJjBombAnimationSuppressTriggerSide() {
        return this.roundLabel;
    }

    public final void setJjBombAnimationSuppressTriggerSide(@Nullable String value) {
        this.roundLabel = value;
    }

    @NotNull
    public final Map<String, Integer> getJjBombAnimationSuppressTriggerCounts() {
        return this.remainingCounts;
    }

    public final void setJjBombAnimationSuppressTriggerCounts(@NotNull Map<String, Integer> value) {
        this.remainingCounts = value;
    }

    @NotNull
    public final ArrayList<String> getPrimarySeatPlayHistory() {
        return this.drawnTiles;
    }

    @NotNull
    public final ArrayList<String> getUpperSeatPlayHistory() {
        return this.discardedTiles;
    }

    @NotNull
    public final ArrayList<String> getSelfSeatPlayHistory() {
        return this.calledTiles;
    }

    @NotNull
    public final ArrayList<String> getLowerSeatPlayHistory() {
        return this.openTiles;
    }

    @Nullable
    public final String getResetPointDeductionNoticeText() {
        return this.winningTile;
    }

    public final void setResetPointDeductionNoticeText(@Nullable String value) {
        this.winningTile = value;
    }

    public final int getPrimarySeatPlayedCards() {
        return this.handSize;
    }

    public final void setPrimarySeatPlayedCards(int value) {
        this.handSize = value;
    }

    public final int getUpperSeatPlayedCards() {
        return this.meldCount;
    }

    public final void setUpperSeatPlayedCards(int value) {
        this.meldCount = value;
    }

    public final int getSelfSeatPlayedCards() {
        return this.kanCount;
    }

    public final void setSelfSeatPlayedCards(int value) {
        this.kanCount = value;
    }

    public final int getLowerSeatPlayedCards() {
        return this.seatIndex;
    }

    public final void setLowerSeatPlayedCards(int value) {
        this.seatIndex = value;
    }

    @Nullable
    public final LastHandEmitVerification getLastHandEmitVerification() {
        return this.playerState;
    }

    public final void setLastHandEmitVerification(@Nullable LastHandEmitVerification value) {
        this.playerState = value;
    }

    @Nullable
    public final HandWhiteStrip getEllaVioStripBaseline() {
        return this.pendingPrompt;
    }

    public final void setEllaVioStripBaseline(@Nullable HandWhiteStrip value) {
        this.pendingPrompt = value;
    }

    @Nullable
    public final String getLastEllaVioStripLogSignature() {
        return this.lastDiscard;
    }

    public final void setLastEllaVioStripLogSignature(@Nullable String value) {
        this.lastDiscard = value;
    }

    public final int getEllaVioStripTriggerStableFrames() {
        return this.ronCount;
    }

    public final void setEllaVioStripTriggerStableFrames(int value) {
        this.ronCount = value;
    }

    @Nullable
    public final String getLastHandWhiteStripMeasureLogSignature() {
        return this.currentEvent;
    }

    public final void setLastHandWhiteStripMeasureLogSignature(@Nullable String value) {
        this.currentEvent = value;
    }

    @NotNull
    public final HashMap<String, String> getSuitCompletenessGateLogSignatures() {
        return this.tileNames;
    }

    @NotNull
    public final AdjacentEmitSuitDeduplicator getAdjacentEmitSuitDeduplicator() {
        return this.tileBag;
    }

    @NotNull
    public final HashMap<String, String> getAdjacentEmitSuitDedupLogSignatures() {
        return this.yakuNames;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuard getDoubleDeckAdjacentEmitGuard() {
        return this.scoreBoard;
    }

    @NotNull
    public final HashMap<String, String> getDoubleDeckAdjacentEmitLogSignatures() {
        return this.tingpaiNames;
    }

    public final boolean getOpponentHasPlayed() {
        return this.isDealer;
    }

    public final void setOpponentHasPlayed(boolean value) {
        this.isDealer = value;
    }

    public final boolean getHandWasEmptySinceInit() {
        return this.isTenpai;
    }

    public final void setHandWasEmptySinceInit(boolean value) {
        this.isTenpai = value;
    }

    public final long getHandEmptyStartMs() {
        return this.startTimestamp;
    }

    public final void setHandEmptyStartMs(long value) {
        this.startTimestamp = value;
    }

    public final boolean getOverflowAwaitingRoundEnd() {
        return this.isFurikaten;
    }

    public final void setOverflowAwaitingRoundEnd(boolean value) {
        this.isFurikaten = value;
    }

    @Nullable
    public final Map<String, Integer> getOverflowHandSignature() {
        return this.waitingTiles;
    }

    public final void setOverflowHandSignature(@Nullable Map<String, Integer> value) {
        this.waitingTiles = value;
    }

    public final boolean getPreOverflowActive() {
        return this.isReach;
    }

    public final void setPreOverflowActive(boolean value) {
        this.isReach = value;
    }

    @Nullable
    public final String getConfirmedLandlordSide() {
        return this.winReason;
    }

    public final void setConfirmedLandlordSide(@Nullable String value) {
        this.winReason = value;
    }

    @Nullable
    public final Map<String, Integer> getPreInitHandCounts() {
        return this.furitenTiles;
    }

    public final void setPreInitHandCounts(@Nullable Map<String, Integer> value) {
        this.furitenTiles = value;
    }

    public final boolean getPreInitApplied() {
        return this.isDrawn;
    }

    public final void setPreInitApplied(boolean value) {
        this.isDrawn = value;
    }

    public final boolean getSelfIsLandlord() {
        return this.isLastTile;
    }

    public final void setSelfIsLandlord(boolean value) {
        this.isLastTile = value;
    }

    @Nullable
    public final String getLandlordIncreaseGateLastLogSig() {
        return this.lastYaku;
    }

    public final void setLandlordIncreaseGateLastLogSig(@Nullable String value) {
        this.lastYaku = value;
    }

    @Nullable
    public final Map<String, Integer> getPendingRolePickupCounts() {
        return this.yakuValues;
    }

    public final void setPendingRolePickupCounts(@Nullable Map<String, Integer> value) {
        this.yakuValues = value;
    }

    @NotNull
    public final Map<String, List<String>> getPendingRolePickupSuitLabels() {
        return (Map<String, List<String>>) (Map<String, ? extends List<String>>) this.handSources;
    }

    public final void setPendingRolePickupSuitLabels(@NotNull Map<String, ? extends List<String>> value) {
        this.handSources = value;
    }

    @NotNull
    public final Map<String, Integer> getBuriedRoleCardCounts() {
        return this.unseenCounts;
    }

    public final void setBuriedRoleCardCounts(@NotNull Map<String, Integer> value) {
        this.unseenCounts = value;
    }

    public final int getUnknownBuriedRoleCardCount() {
        return this.doraCount;
    }

    public final void setUnknownBuriedRoleCardCount(int value) {
        this.doraCount = value;
    }

    public final boolean getAwaitingOneVsRestBuriedEllaVio() {
        return this.isRiichiDeclared;
    }

    public final void setAwaitingOneVsRestBuriedEllaVio(boolean value) {
        this.isRiichiDeclared = value;
    }

    public final boolean getOneVsRestBuriedCardDebitedFromRemaining() {
        return this.isIppatsu;
    }

    public final void setOneVsRestBuriedCardDebitedFromRemaining(boolean value) {
        this.isIppatsu = value;
    }

    public final int getCommittedInitialHandTotal() {
        return this.uraDoraCount;
    }

    public final void setCommittedInitialHandTotal(int value) {
        this.uraDoraCount = value;
    }

    @Nullable
    public final Map<String, Integer> getInitVerificationPendingCounts() {
        return this.scoreChanges;
    }

    public final void setInitVerificationPendingCounts(@Nullable Map<String, Integer> value) {
        this.scoreChanges = value;
    }

    public final int getInitVerificationStableCount() {
        return this.payoutCount;
    }

    public final void setInitVerificationStableCount(int value) {
        this.payoutCount = value;
    }

    @Nullable
    public final Map<String, Integer> getInitVerificationCandidate() {
        return this.handPoints;
    }

    public final void setInitVerificationCandidate(@Nullable Map<String, Integer> value) {
        this.handPoints = value;
    }

    public final int getInitVerificationRemainingFrames() {
        return this.fuCount;
    }

    public final void setInitVerificationRemainingFrames(int value) {
        this.fuCount = value;
    }

    public final boolean getInitTimingActive() {
        return this.isFinalRound;
    }

    public final void setInitTimingActive(boolean value) {
        this.isFinalRound = value;
    }

    public final long getInitTimingStartedAtMs() {
        return this.lastSequence;
    }

    public final void setInitTimingStartedAtMs(long value) {
        this.lastSequence = value;
    }

    public final long getInitTimingAdaptiveReadyAtMs() {
        return this.elapsedTime;
    }

    public final void setInitTimingAdaptiveReadyAtMs(long value) {
        this.elapsedTime = value;
    }

    public final long getInitTimingFirstHandAtMs() {
        return this.eventTime;
    }

    public final void setInitTimingFirstHandAtMs(long value) {
        this.eventTime = value;
    }

    public final long getInitTimingLastHeartbeatAtMs() {
        return this.tilesRemaining;
    }

    public final void setInitTimingLastHeartbeatAtMs(long value) {
        this.tilesRemaining = value;
    }

    public final int getHandResetFallbackStreak() {
        return this.discardCount;
    }

    public final void setHandResetFallbackStreak(int value) {
        this.discardCount = value;
    }

    public final int getHandResetFallbackMissFrames() {
        return this.drawCount;
    }

    public final void setHandResetFallbackMissFrames(int value) {
        this.drawCount = value;
    }

    @Nullable
    public final Map<String, Integer> getOrderedSuitResetBaselineCounts() {
        return this.pendingMelds;
    }

    public final void setOrderedSuitResetBaselineCounts(@Nullable Map<String, Integer> value) {
        this.pendingMelds = value;
    }

    @NotNull
    public final List<String> getOrderedSuitResetBaselineSequence() {
        return this.wallTiles;
    }

    public final void setOrderedSuitResetBaselineSequence(@NotNull List<String> value) {
        this.wallTiles = value;
    }

    @Nullable
    public final Map<String, Integer> getOrderedSuitResetCandidateCounts() {
        return this.discardPileCounts;
    }

    public final void setOrderedSuitResetCandidateCounts(@Nullable Map<String, Integer> value) {
        this.discardPileCounts = value;
    }

    @NotNull
    public final List<String> getOrderedSuitResetCandidateSequence() {
        return this.doraTiles;
    }

    public final void setOrderedSuitResetCandidateSequence(@NotNull List<String> value) {
        this.doraTiles = value;
    }

    public final boolean getNoPlayRedealDropActive() {
        return this.roundOver;
    }

    public final void setNoPlayRedealDropActive(boolean value) {
        this.roundOver = value;
    }

    public final long getNoPlayRedealDropStartedAtMs() {
        return this.roundDuration;
    }

    public final void setNoPlayRedealDropStartedAtMs(long value) {
        this.roundDuration = value;
    }

    public final int getNoPlayRedealMinHandTotal() {
        return this.minimumShanten;
    }

    public final void setNoPlayRedealMinHandTotal(int value) {
        this.minimumShanten = value;
    }

    @Nullable
    public final Map<String, Integer> getNoPlayRedealReturnPendingCounts() {
        return this.winnerHand;
    }

    public final void setNoPlayRedealReturnPendingCounts(@Nullable Map<String, Integer> value) {
        this.winnerHand = value;
    }

    public final int getNoPlayRedealReturnStableFrames() {
        return this.turnNumber;
    }

    public final void setNoPlayRedealReturnStableFrames(int value) {
        this.turnNumber = value;
    }

    @NotNull
    public final ArrayList<Integer> getNoPlayRedealTrace() {
        return this.shantenHistory;
    }

    @Nullable
    public final HandWhiteStrip getNoPlayRedealStripBaseline() {
        return this.lastDiscardEvent;
    }

    public final void setNoPlayRedealStripBaseline(@Nullable HandWhiteStrip value) {
        this.lastDiscardEvent = value;
    }

    public final boolean getNoPlayRedealStripShrinkActive() {
        return this.declaredOut;
    }

    public final void setNoPlayRedealStripShrinkActive(boolean value) {
        this.declaredOut = value;
    }

    public final long getNoPlayRedealStripStartedAtMs() {
        return this.roundEndTime;
    }

    public final void setNoPlayRedealStripStartedAtMs(long value) {
        this.roundEndTime = value;
    }

    public final double getNoPlayRedealStripMinWidthRatio() {
        return this.scoreMultiplier;
    }

    public final void setNoPlayRedealStripMinWidthRatio(double value) {
        this.scoreMultiplier = value;
    }

    @Nullable
    public final Map<String, Integer> getNoPlayRedealStripReturnPendingCounts() {
        return this.shownTileCounts;
    }

    public final void setNoPlayRedealStripReturnPendingCounts(@Nullable Map<String, Integer> value) {
        this.shownTileCounts = value;
    }

    public final int getNoPlayRedealStripReturnStableFrames() {
        return this.pendingDraws;
    }

    public final void setNoPlayRedealStripReturnStableFrames(int value) {
        this.pendingDraws = value;
    }

    @NotNull
    public final ArrayList<String> getNoPlayRedealStripTrace() {
        return this.winningHandTiles;
    }

    @Nullable
    public final Map<String, Integer> getLastInitHandCounts() {
        return this.meldCounts;
    }

    public final void setLastInitHandCounts(@Nullable Map<String, Integer> value) {
        this.meldCounts = value;
    }
}
