package app.orchestration;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.capture.recognition.HandWhiteStrip;
import app.capture.recognition.HandWhiteStripMeasurement;
import app.capture.recognition.HandWhiteStripMeasurer;
import app.ellavio.NormalizedRegion;
import app.game.AutoRoundStrategy;
import app.game.GameProfile;
import app.pridevex.OpeningCardRevealPreset;
import app.pridevex.V3ModeRules;
import app.round.CardCountMathKt;
import app.round.LastHandEmitVerification;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Follows the rounds of a table: a round starts (WAITING_ROUND to TRACKING) when the own hand shows
 * a starting hand, and ends (back to WAITING_ROUND) by the played-count rule of the mode
 * (V3ModeRules.playedCountRoundEndRequiredPlayers): once that many seats have played as many cards
 * as their hand held, the round is over. A profile without autoRound (AutoRoundStrategy.STUB_NO_OP)
 * starts rounds but never ends one by itself.
 * Seats are "primary", "left" (upper) and "right" (lower) for the opponents, and "self".
 */
public final class CardRoundOrchestrator {
    /** A seat's displayed play must be seen on this many frames in a row before it counts. */
    public static final int STABLE_FRAMES = 2;
    /**
     * Frames with an empty own hand, after self has played, that mean self played out: the last
     * hand's verification window (LastHandEmitVerification), so a last play that reaches the
     * self-play row late still counts first.
     */
    public static final int EMPTY_HAND_FRAMES = 12;
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final GameProfile profile;
    @NotNull
    public final Settings currentSettings;
    @NotNull
    public RoundState state = RoundState.WAITING_ROUND;
    @NotNull
    public final SeatTracker primaryTracker = new SeatTracker("primary");
    @NotNull
    public final SeatTracker leftTracker = new SeatTracker("left");
    @NotNull
    public final SeatTracker rightTracker = new SeatTracker("right");
    @NotNull
    public final SeatTracker handTracker = new SeatTracker("hand");
    @NotNull
    public final SelfPlayTracker ellaVioTracker = new SelfPlayTracker();
    @NotNull
    public final EmitTracker emitTracker = new EmitTracker();
    @NotNull
    public final TurnTracker turnTracker = new TurnTracker(this.handTracker);
    /** Cards the own seat holds in this round (hand plus played), grown by a pickup. */
    public int selfHandSize;
    /** The seat known to hold the role hand (landlord); null while unknown. */
    @Nullable
    public String roleSide;
    public int emptyHandFrames;
    /** A seat's play became stable on this frame: the next decision reports a change. */
    public boolean seatPlayed;
    public int roundIndex;
    public long lastFrameMs;

    public CardRoundOrchestrator(@NotNull GameProfile profile, @Nullable V3ModeRules rules, boolean suitGateOption) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
        this.currentSettings = new Settings(profile, rules, suitGateOption);
    }

    @NotNull
    public final Settings getCurrentSettings() {
        return this.currentSettings;
    }

    @NotNull
    public final RoundState getRoundState() {
        return this.state;
    }

    @NotNull
    public final OrchestratorState getState() {
        return OrchestratorState.valueOf(this.state.name());
    }

    @NotNull
    public final Phase getPhase() {
        return Phase.valueOf(this.state.name());
    }

    @NotNull
    public final TrackingState getTrackingState() {
        return TrackingState.valueOf(this.state.name());
    }

    @NotNull
    public final SeatTracker getPrimaryTracker() {
        return this.primaryTracker;
    }

    @NotNull
    public final SeatTracker getLeftTracker() {
        return this.leftTracker;
    }

    @NotNull
    public final SeatTracker getRightTracker() {
        return this.rightTracker;
    }

    /** The upper seat plays before self: the left one. */
    @NotNull
    public final SeatTracker getUpperTracker() {
        return this.leftTracker;
    }

    @NotNull
    public final SeatTracker getLowerTracker() {
        return this.rightTracker;
    }

    @NotNull
    public final SeatTracker getHandTracker() {
        return this.handTracker;
    }

    /** The hand tracker, which holds the state a round start depends on. */
    @NotNull
    public final SeatTracker getStateResetter() {
        return this.handTracker;
    }

    @NotNull
    public final SelfPlayTracker getEllaVioTracker() {
        return this.ellaVioTracker;
    }

    @NotNull
    public final SelfPlayTracker getSelfTracker() {
        return this.ellaVioTracker;
    }

    @NotNull
    public final EmitTracker getEmitTracker() {
        return this.emitTracker;
    }

    @NotNull
    public final TurnTracker getTurnTracker() {
        return this.turnTracker;
    }

    /** Names the seat that took the role hand, so its round-end threshold is the role hand size. */
    public final void setRoleSide(@Nullable String side) {
        this.roleSide = side;
    }

    /**
     * A frame tick. While tracking, a hand that stays empty for EMPTY_HAND_FRAMES frames after self
     * has played counts as self having played out.
     */
    @NotNull
    public final RoundDecision observeFrame(@NotNull FrameInput input) {
        Intrinsics.checkNotNullParameter(input, "input");
        RoundState previous = this.state;
        this.lastFrameMs = input.getTimestampMs();
        if (this.state == RoundState.TRACKING) {
            this.emptyHandFrames = input.getHandCardCount() <= 0 ? this.emptyHandFrames + 1 : 0;
        }
        return evaluate(previous, "frame");
    }

    /** The own hand as recognised on this frame. A starting hand while waiting starts a round. */
    @NotNull
    public final RoundDecision observeHand(@NotNull Map<String, Integer> counts, @NotNull String source) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(source, "source");
        RoundState previous = this.state;
        int total = CardCountMathKt.totalCount(counts);
        if (this.state == RoundState.WAITING_ROUND) {
            if (this.currentSettings.isStartingHand(total)) {
                startRound(counts);
                return decision(previous, "hand_init:" + source, false);
            }
            return decision(previous, "waiting:" + source, false);
        }
        if (total > 0) {
            this.emptyHandFrames = 0;
        }
        return evaluate(previous, "hand:" + source);
    }

    /**
     * The plays shown in front of each opponent seat on this frame. A play counts once, when it has
     * been seen on STABLE_FRAMES frames; then the round-end rule is checked.
     */
    @NotNull
    public final RoundDecision recordOpponents(@NotNull Map<String, Integer> primary, @NotNull Map<String, Integer> left, @NotNull Map<String, Integer> right, @NotNull String source) {
        Intrinsics.checkNotNullParameter(primary, "primary");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        Intrinsics.checkNotNullParameter(source, "source");
        RoundState previous = this.state;
        if (this.state == RoundState.TRACKING) {
            for (SeatTracker seat : opponentSeats()) {
                Map<String, Integer> shown = seat == this.primaryTracker ? primary : seat == this.leftTracker ? left : right;
                int played = seat.observe(shown);
                if (played > 0) {
                    this.turnTracker.recordPlay(seat.getSide(), played);
                    this.seatPlayed = true;
                }
            }
        }
        return evaluate(previous, "opponents:" + source);
    }

    /**
     * The pipeline committed a new own hand. A smaller hand is a self play; a larger one (a pickup)
     * grows the seat's hand size. While waiting, a starting hand starts the round.
     */
    public final void onHandCommitted(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        int total = CardCountMathKt.totalCount(counts);
        if (this.state == RoundState.WAITING_ROUND) {
            if (this.currentSettings.isStartingHand(total)) {
                startRound(counts);
            }
            return;
        }
        Map<String, Integer> before = this.handTracker.getCounts();
        int previousTotal = CardCountMathKt.totalCount(before);
        this.handTracker.setCounts(counts);
        if (total > 0) {
            this.emptyHandFrames = 0;
        }
        if (total < previousTotal) {
            Map<String, Integer> played = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : before.entrySet()) {
                Integer now = counts.get(entry.getKey());
                int delta = entry.getValue() - (now != null ? now : 0);
                if (delta > 0) {
                    played.put(entry.getKey(), delta);
                }
            }
            this.emitTracker.record(played, this.lastFrameMs);
            this.turnTracker.recordPlay("self", previousTotal - total);
        }
        this.selfHandSize = Math.max(this.selfHandSize, this.turnTracker.getSelfPlayedCards() + total);
    }

    /** Back to WAITING_ROUND with every tracker cleared. */
    @NotNull
    public final RoundDecision resetRound(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        RoundState previous = this.state;
        clearRound();
        this.state = RoundState.WAITING_ROUND;
        return decision(previous, "reset:" + reason, false);
    }

    /** A rolled-back last hand takes back the round end it brought: the round is tracked again. */
    @NotNull
    public final RoundDecision resumeRound(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        RoundState previous = this.state;
        if (previous == RoundState.WAITING_ROUND) {
            this.state = RoundState.TRACKING;
            this.roundIndex--;
        }
        this.emptyHandFrames = 0;
        return decision(previous, "resume:" + reason, false);
    }

    private void startRound(Map<String, Integer> counts) {
        clearRound();
        this.handTracker.setCounts(counts);
        this.selfHandSize = CardCountMathKt.totalCount(counts);
        this.state = RoundState.TRACKING;
    }

    private void clearRound() {
        this.primaryTracker.reset();
        this.leftTracker.reset();
        this.rightTracker.reset();
        this.handTracker.reset();
        this.ellaVioTracker.reset();
        this.emitTracker.clear();
        this.turnTracker.clear();
        this.selfHandSize = 0;
        this.roleSide = null;
        this.emptyHandFrames = 0;
    }

    /** The opponent seats of the table: primary alone for two players, left and right for three. */
    @NotNull
    public final List<SeatTracker> opponentSeats() {
        List<SeatTracker> seats = new ArrayList<>();
        int players = this.currentSettings.getPlayerCount();
        if (players != 3) {
            seats.add(this.primaryTracker);
        }
        if (players >= 3) {
            seats.add(this.leftTracker);
            seats.add(this.rightTracker);
        }
        return seats;
    }

    /** Each seat's played cards and the count at which it has played out, self first. */
    @NotNull
    public final Map<String, int[]> seatProgress() {
        Map<String, int[]> progress = new LinkedHashMap<>();
        boolean selfOut = this.turnTracker.getSelfPlayedCards() > 0 && this.emptyHandFrames >= EMPTY_HAND_FRAMES;
        int selfPlayed = selfOut ? Math.max(this.selfHandSize, this.turnTracker.getSelfPlayedCards()) : this.turnTracker.getSelfPlayedCards();
        progress.put("self", new int[]{selfPlayed, this.selfHandSize});
        for (SeatTracker seat : opponentSeats()) {
            progress.put(seat.getSide(), new int[]{seat.getPlayedCards(), this.currentSettings.handSizeOf(seat.getSide(), this.roleSide)});
        }
        return progress;
    }

    private RoundDecision evaluate(RoundState previous, String reason) {
        if (this.state != RoundState.TRACKING || !this.currentSettings.getAutoRound()) {
            return decision(previous, reason, false);
        }
        List<String> completed = new ArrayList<>();
        for (Map.Entry<String, int[]> seat : seatProgress().entrySet()) {
            int[] value = seat.getValue();
            if (value[1] > 0 && value[0] >= value[1]) {
                completed.add(seat.getKey());
            }
        }
        if (completed.size() >= this.currentSettings.getRequiredPlayers()) {
            this.state = RoundState.WAITING_ROUND;
            this.roundIndex++;
            return decision(previous, "round_end:" + String.join(",", completed), true);
        }
        return decision(previous, reason, false);
    }

    private RoundDecision decision(RoundState previous, String reason, boolean roundEnded) {
        Map<String, String> details = new LinkedHashMap<>();
        details.put("state", this.state.name());
        details.put("reason", reason);
        details.put("round_index", String.valueOf(this.roundIndex));
        details.put("required_players", String.valueOf(this.currentSettings.getRequiredPlayers()));
        boolean pending = false;
        for (Map.Entry<String, int[]> seat : seatProgress().entrySet()) {
            details.put("played_" + seat.getKey(), seat.getValue()[0] + "/" + seat.getValue()[1]);
        }
        for (SeatTracker seat : opponentSeats()) {
            pending |= seat.hasPending();
        }
        String summary = "round " + previous.name() + "->" + this.state.name() + " " + reason;
        boolean changed = previous != this.state || this.seatPlayed;
        this.seatPlayed = false;
        return new RoundDecision(previous, this.state, changed, pending, roundEnded, reason, summary, details);
    }

    public enum RoundState {
        WAITING_ROUND,
        TRACKING
    }

    public enum Phase {
        WAITING_ROUND,
        TRACKING
    }

    public enum TrackingState {
        WAITING_ROUND,
        TRACKING
    }

    public enum OrchestratorState {
        WAITING_ROUND,
        TRACKING
    }

    /** What a frame tells the orchestrator: its time and how many cards the own hand showed. */
    public static final class FrameInput {
        public final long timestampMs;
        public final int handCardCount;

        public FrameInput(long timestampMs, int handCardCount) {
            this.timestampMs = timestampMs;
            this.handCardCount = handCardCount;
        }

        public final long getTimestampMs() {
            return this.timestampMs;
        }

        public final int getHandCardCount() {
            return this.handCardCount;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FrameInput)) {
                return false;
            }
            FrameInput input = (FrameInput) other;
            return this.timestampMs == input.timestampMs && this.handCardCount == input.handCardCount;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.timestampMs) * 31 + Integer.hashCode(this.handCardCount);
        }

        @Override
        @NotNull
        public String toString() {
            return "FrameInput(timestampMs=" + this.timestampMs + ", handCardCount=" + this.handCardCount + ")";
        }
    }

    /** The outcome of one observation: the state before and after and why. */
    public static final class RoundDecision {
        @NotNull
        public final RoundState previousState;
        @NotNull
        public final RoundState state;
        public final boolean hasChanged;
        public final boolean hasPending;
        public final boolean roundEnded;
        @NotNull
        public final String reason;
        @NotNull
        public final String summaryText;
        @NotNull
        public final Map<String, String> details;

        public RoundDecision(@NotNull RoundState previousState, @NotNull RoundState state, boolean hasChanged, boolean hasPending, boolean roundEnded, @NotNull String reason, @NotNull String summaryText, @NotNull Map<String, String> details) {
            Intrinsics.checkNotNullParameter(previousState, "previousState");
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(summaryText, "summaryText");
            Intrinsics.checkNotNullParameter(details, "details");
            this.previousState = previousState;
            this.state = state;
            this.hasChanged = hasChanged;
            this.hasPending = hasPending;
            this.roundEnded = roundEnded;
            this.reason = reason;
            this.summaryText = summaryText;
            this.details = details;
        }

        @NotNull
        public final RoundState getPreviousState() {
            return this.previousState;
        }

        @NotNull
        public final RoundState getState() {
            return this.state;
        }

        public final boolean getHasChanged() {
            return this.hasChanged;
        }

        public final boolean getHasPending() {
            return this.hasPending;
        }

        /** True for the decision that ended a round by the played-count rule. */
        public final boolean getRoundEnded() {
            return this.roundEnded;
        }

        @NotNull
        public final String getSummaryText() {
            return this.summaryText;
        }

        @NotNull
        public final Map<String, String> getDetails() {
            return this.details;
        }

        @Override
        @NotNull
        public String toString() {
            return "RoundDecision(previousState=" + this.previousState + ", state=" + this.state + ", hasChanged=" + this.hasChanged + ", hasPending=" + this.hasPending + ", roundEnded=" + this.roundEnded + ", reason=" + this.reason + ", details=" + this.details + ")";
        }
    }

    /** The mode's round rules as the orchestrator applies them. */
    public static final class Settings {
        public final int playerCount;
        public final int requiredPlayers;
        public final boolean autoRound;
        public final int baseHandCount;
        public final int roleHandCount;
        @NotNull
        public final List<Integer> startingHandCounts;
        public final boolean suitGateOption;

        public Settings(@NotNull GameProfile profile, @Nullable V3ModeRules rules, boolean suitGateOption) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            this.playerCount = rules != null ? rules.getPlayerCount() : profile.getPlayerCount();
            this.requiredPlayers = rules != null ? rules.getPlayedCountRoundEndRequiredPlayers() : 1;
            this.autoRound = profile.getRuleHooks().getAutoRoundStrategy() == AutoRoundStrategy.GENERAL_ROUND_ORCHESTRATOR;
            this.baseHandCount = rules != null ? rules.getBaseHandCountOrDefault() : 0;
            this.roleHandCount = rules != null ? rules.getRoleHandCountOrDefault() : 0;
            List<Integer> starting = new ArrayList<>();
            if (rules != null) {
                starting.add(rules.getInitialHandCount());
                starting.add(rules.getBaseHandCountOrDefault());
                starting.addAll(rules.getValidHandCounts());
            }
            this.startingHandCounts = starting;
            this.suitGateOption = suitGateOption;
        }

        public final int getPlayerCount() {
            return this.playerCount;
        }

        public final int getRequiredPlayers() {
            return this.requiredPlayers;
        }

        public final boolean getAutoRound() {
            return this.autoRound;
        }

        public final boolean getSuitGateOption() {
            return this.suitGateOption;
        }

        /** Without mode rules any non-empty hand starts a round. */
        public final boolean isStartingHand(int total) {
            return total > 0 && (this.startingHandCounts.isEmpty() || this.startingHandCounts.contains(total));
        }

        /** The role seat holds the role hand, every other seat the base hand. */
        public final int handSizeOf(@NotNull String side, @Nullable String roleSide) {
            Intrinsics.checkNotNullParameter(side, "side");
            return side.equals(roleSide) ? this.roleHandCount : this.baseHandCount;
        }
    }

    /**
     * One seat: the play it shows (counts), the candidate being confirmed, and the cards it has
     * played in this round.
     */
    public static final class SeatTracker {
        @NotNull
        public final String side;
        @NotNull
        public Map<String, Integer> counts = new LinkedHashMap<>();
        @NotNull
        public Map<String, Integer> pendingCounts = new LinkedHashMap<>();
        public int pendingFrames;
        public int playedCards;
        @NotNull
        public final List<Map<String, Integer>> plays = new ArrayList<>();
        @Nullable
        public String lastResetReason;

        public SeatTracker(@NotNull String side) {
            Intrinsics.checkNotNullParameter(side, "side");
            this.side = side;
        }

        @NotNull
        public final String getSide() {
            return this.side;
        }

        @NotNull
        public final Map<String, Integer> getCounts() {
            return this.counts;
        }

        public final void setCounts(@NotNull Map<String, Integer> counts) {
            Intrinsics.checkNotNullParameter(counts, "counts");
            this.counts = positive(counts);
        }

        public final int getPlayedCards() {
            return this.playedCards;
        }

        public final boolean hasPending() {
            return this.pendingFrames > 0 && !this.pendingCounts.equals(this.counts);
        }

        /**
         * Returns the size of a play that became stable on this frame, else 0. A cleared seat
         * (empty for STABLE_FRAMES frames) clears counts, so the same play shown again later counts
         * again.
         */
        public final int observe(@NotNull Map<String, Integer> shown) {
            Intrinsics.checkNotNullParameter(shown, "shown");
            Map<String, Integer> normalized = positive(shown);
            if (normalized.equals(this.pendingCounts)) {
                this.pendingFrames++;
            } else {
                this.pendingCounts = normalized;
                this.pendingFrames = 1;
            }
            if (this.pendingFrames < STABLE_FRAMES || normalized.equals(this.counts)) {
                return 0;
            }
            this.counts = normalized;
            if (normalized.isEmpty()) {
                return 0;
            }
            int total = CardCountMathKt.totalCount(normalized);
            this.playedCards += total;
            this.plays.add(normalized);
            return total;
        }

        /** After an interruption: drops the candidate being confirmed, keeps what was counted. */
        public final void reset(@NotNull String reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.pendingCounts = new LinkedHashMap<>();
            this.pendingFrames = 0;
            this.lastResetReason = reason;
        }

        /** For a new round: clears everything. */
        public final void reset() {
            reset("round");
            this.counts = new LinkedHashMap<>();
            this.playedCards = 0;
            this.plays.clear();
        }

        private static Map<String, Integer> positive(Map<String, Integer> counts) {
            Map<String, Integer> result = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (entry.getValue() != null && entry.getValue() > 0) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
            return result;
        }
    }

    /** The result of one SelfPlayTracker.update. */
    public static final class SelfPlayUpdate {
        public final boolean active;
        public final boolean resetRequested;
        @NotNull
        public final String reason;

        public SelfPlayUpdate(boolean active, boolean resetRequested, @NotNull String reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.active = active;
            this.resetRequested = resetRequested;
            this.reason = reason;
        }

        public final boolean isResetRequested() {
            return this.resetRequested;
        }
    }

    /**
     * The self-play row. It tracks only while allowed (hand initialised and the round tracking),
     * and asks for a round reset when the opening card reveal of a new deal stays in view for the
     * preset's debounce time after cards were played. The strip is measured by stripMeasurer.
     */
    public static final class SelfPlayTracker {
        @NotNull
        public final SeatTracker seat = new SeatTracker("self");
        public boolean active;
        @NotNull
        public String reason = "idle";
        public long revealSinceMs = -1L;
        public boolean revealHandled;
        /** Measures the white hand strip inside a region (null: no region). */
        @NotNull
        public Function2<? super Bitmap, ? super NormalizedRegion, HandWhiteStripMeasurement> stripMeasurer = new HandWhiteStripMeasurer()::measureStrip;

        @NotNull
        public final Map<String, Integer> getCounts() {
            return this.seat.getCounts();
        }

        public final void setCounts(@NotNull Map<String, Integer> counts) {
            this.seat.setCounts(counts);
        }

        public final boolean isActive() {
            return this.active;
        }

        @NotNull
        public final HandWhiteStripMeasurement measureStrip(@NotNull Bitmap frame, @Nullable NormalizedRegion region) {
            Intrinsics.checkNotNullParameter(frame, "frame");
            return this.stripMeasurer.invoke(frame, region);
        }

        @NotNull
        public final SelfPlayUpdate update(@NotNull Bitmap frame, @Nullable OpeningCardRevealPreset openingReveal, boolean canTrack, boolean hasPlayedCards, long nowMs, @NotNull String blockedReason) {
            Intrinsics.checkNotNullParameter(frame, "frame");
            Intrinsics.checkNotNullParameter(blockedReason, "blockedReason");
            this.active = canTrack;
            if (!canTrack) {
                this.revealSinceMs = -1L;
                this.reason = blockedReason;
                return new SelfPlayUpdate(false, false, this.reason);
            }
            if (openingReveal == null) {
                this.reason = "no_opening_reveal";
                return new SelfPlayUpdate(true, false, this.reason);
            }
            HandWhiteStrip strip = measureStrip(frame, openingReveal.getRoiRegion()).getStrip();
            if (strip == null || strip.getWidthRatio() < openingReveal.getWhiteRatio()) {
                this.revealSinceMs = -1L;
                this.revealHandled = false;
                this.reason = "reveal_absent";
                return new SelfPlayUpdate(true, false, this.reason);
            }
            if (this.revealSinceMs < 0L) {
                this.revealSinceMs = nowMs;
            }
            long visibleMs = nowMs - this.revealSinceMs;
            if (hasPlayedCards && !this.revealHandled && visibleMs >= openingReveal.getDebounceMs() && visibleMs <= openingReveal.getMaxWindow()) {
                this.revealHandled = true;
                this.reason = "opening_reveal_after_play";
                return new SelfPlayUpdate(true, true, this.reason);
            }
            this.reason = "reveal_visible";
            return new SelfPlayUpdate(true, false, this.reason);
        }

        public final void reset(@NotNull String reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.seat.reset(reason);
            this.revealSinceMs = -1L;
            this.reason = reason;
        }

        public final void reset() {
            this.seat.reset();
            this.active = false;
            this.revealSinceMs = -1L;
            this.revealHandled = false;
            this.reason = "idle";
        }
    }

    /** The last self play, kept until it is verified or rolled back. */
    public static final class EmitTracker {
        @Nullable
        public Map<String, Integer> lastEmit;
        public long lastEmitAtMs;

        public final void record(@NotNull Map<String, Integer> played, long atMs) {
            Intrinsics.checkNotNullParameter(played, "played");
            this.lastEmit = played;
            this.lastEmitAtMs = atMs;
        }

        public final void clear() {
            this.lastEmit = null;
            this.lastEmitAtMs = 0L;
        }
    }

    /** Where the self seat stood before a play: what restore goes back to. */
    public static final class TurnSnapshot {
        public final int selfPlayedCards;
        public final int historySize;
        @NotNull
        public final Map<String, Integer> handCounts;

        public TurnSnapshot(int selfPlayedCards, int historySize, @NotNull Map<String, Integer> handCounts) {
            Intrinsics.checkNotNullParameter(handCounts, "handCounts");
            this.selfPlayedCards = selfPlayedCards;
            this.historySize = historySize;
            this.handCounts = handCounts;
        }

        /** The state a last-hand emit verification saved before the self play it verifies. */
        @NotNull
        public static TurnSnapshot of(@NotNull LastHandEmitVerification verification) {
            Intrinsics.checkNotNullParameter(verification, "verification");
            return new TurnSnapshot(verification.getSelfPlayedCount(), verification.getSelfHistorySizeBefore(), verification.getLastHandBefore());
        }

        public final int getSelfPlayedCards() {
            return this.selfPlayedCards;
        }

        @NotNull
        public final Map<String, Integer> getHandCounts() {
            return this.handCounts;
        }
    }

    /** The order in which seats played, with each play's size, and how many cards self has played. */
    public static final class TurnTracker {
        @NotNull
        public final SeatTracker handTracker;
        @NotNull
        public final List<String> history = new ArrayList<>();
        @NotNull
        public final List<Integer> historyCards = new ArrayList<>();
        public int selfPlayedCards;

        public TurnTracker(@NotNull SeatTracker handTracker) {
            Intrinsics.checkNotNullParameter(handTracker, "handTracker");
            this.handTracker = handTracker;
        }

        public final void recordPlay(@NotNull String side, int cards) {
            Intrinsics.checkNotNullParameter(side, "side");
            this.history.add(side);
            this.historyCards.add(cards);
            if (side.equals("self")) {
                this.selfPlayedCards += cards;
            }
        }

        @NotNull
        public final List<String> getHistory() {
            return this.history;
        }

        public final int getSelfPlayedCards() {
            return this.selfPlayedCards;
        }

        /**
         * Goes back to a snapshot: the latest self plays are taken out of the order until self's
         * played count is back to the snapshot's, and the hand is set back.
         */
        public final void restore(@NotNull TurnSnapshot snapshot) {
            Intrinsics.checkNotNullParameter(snapshot, "snapshot");
            int index = this.history.lastIndexOf("self");
            while (this.selfPlayedCards > snapshot.getSelfPlayedCards() && index >= 0) {
                this.selfPlayedCards -= this.historyCards.remove(index);
                this.history.remove(index);
                index = this.history.lastIndexOf("self");
            }
            this.selfPlayedCards = snapshot.getSelfPlayedCards();
            this.handTracker.setCounts(snapshot.getHandCounts());
        }

        public final void clear() {
            this.history.clear();
            this.historyCards.clear();
            this.selfPlayedCards = 0;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** "rank=count" for each positive entry, comma-joined; "none" for null or no cards. */
        @NotNull
        public final String formatCounts(@Nullable Map<String, Integer> counts) {
            if (counts == null) {
                return "none";
            }
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (entry.getValue() != null && entry.getValue() > 0) {
                    if (text.length() > 0) {
                        text.append(',');
                    }
                    text.append(entry.getKey()).append('=').append(entry.getValue());
                }
            }
            return text.length() > 0 ? text.toString() : "none";
        }
    }
}
