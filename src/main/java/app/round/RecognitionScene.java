/*
 * Defines the event values that describe what was seen on screen or what should happen to tracked
 * state. The event kinds are a frame input, hand or opponent card counts keyed by string, one
 * opponent's play with its cards, a time and a flag, counts after a play, remaining-count debits
 * and restorations tagged with a Side, reset requests, and screen interruptions. The interface
 * declares no methods, so consumers tell events apart only by their concrete class. Each class has
 * public final fields, getters, componentN accessors, a copy method, and value-based equals,
 * hashCode and toString. No state is shared between events.
 */
package app.round;

import java.util.List;
import java.util.Map;

import app.orchestration.CardRoundOrchestrator;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Observed scene events, one immutable value class per kind of observation. */
public interface RecognitionScene {
    /**
     * Wraps one FrameInput from the orchestrator, so its equality and hash depend entirely on how
     * FrameInput defines them.
     */
    final class FrameObserved implements RecognitionScene {
        @NotNull public final CardRoundOrchestrator.FrameInput input;

        public FrameObserved(@NotNull CardRoundOrchestrator.FrameInput input) { this.input = input; }

        @NotNull public CardRoundOrchestrator.FrameInput getInput() { return input; }

        /**
         * The componentN accessors return fields in constructor parameter order, so positional
         * destructuring lines up with construction; here component1 is the same value as getInput.
         */
        @NotNull public CardRoundOrchestrator.FrameInput component1() { return input; }

        /**
         * The copy method has no default arguments, so every field must be passed; to change one
         * field, pass the current values of the others through their getters.
         */
        @NotNull public FrameObserved copy(@NotNull CardRoundOrchestrator.FrameInput input) { return new FrameObserved(input); }
        /**
         * Returns early on identity, then uses instanceof, which also rejects null. It then uses
         * Intrinsics.areEqual, which is a null-tolerant equals that delegates to
         * FrameInput.equals. The class is final, so no subclass can break symmetry.
         */
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof FrameObserved)) return false; FrameObserved o = (FrameObserved) other; if (!Intrinsics.areEqual(this.input, o.input)) return false; return true; }
        /**
         * The hash is exactly the input's hash, so two events collide whenever their inputs do.
         */
        @Override public int hashCode() { int result = input.hashCode(); return result; }
        @Override @NotNull public String toString() { CardRoundOrchestrator.FrameInput input = this.input; return "FrameObserved(input=" + input + ")"; }
    }

    /**
     * Carries a hand's card counts keyed by string, together with a free-text reason that takes
     * part in equality.
     */
    final class HandObserved implements RecognitionScene {
        @NotNull public final Map<String, Integer> counts;
        @NotNull public final String reason;

        /**
         * The constructor stores the caller's map reference as given, so later changes to that map
         * also change what equals, hashCode and toString report.
         */
        public HandObserved(@NotNull Map<String, Integer> counts, @NotNull String reason) { this.counts = counts; this.reason = reason; }

        @NotNull public Map<String, Integer> getCounts() { return counts; }

        @NotNull public String getReason() { return reason; }

        @NotNull public Map<String, Integer> component1() { return counts; }
        @NotNull public String component2() { return reason; }

        @NotNull public HandObserved copy(@NotNull Map<String, Integer> counts, @NotNull String reason) { return new HandObserved(counts, reason); }
        /**
         * Counts are compared with Map.equals, which matches entry by entry regardless of
         * iteration order. The reason is compared by string content, so the same counts with a
         * different reason are unequal.
         */
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof HandObserved)) return false; HandObserved o = (HandObserved) other; if (!Intrinsics.areEqual(this.counts, o.counts)) return false; if (!Intrinsics.areEqual(this.reason, o.reason)) return false; return true; }
        /**
         * For a counts hash c and a reason hash r, the result is 31*c + r, with int overflow
         * wrapping silently.
         */
        @Override public int hashCode() { int result = counts.hashCode(); result = result * 31 + reason.hashCode(); return result; }
        @Override @NotNull public String toString() { Map<String, Integer> counts = this.counts; String reason = this.reason; return "HandObserved(counts=" + counts + ", reason=" + reason + ")"; }
    }

    /**
     * Holds three separate count maps, one primary and two side ones, plus a reason, all required
     * and all part of equality.
     */
    final class OpponentsObserved implements RecognitionScene {
        @NotNull public final Map<String, Integer> primaryCounts;
        @NotNull public final Map<String, Integer> leftCounts;
        @NotNull public final Map<String, Integer> rightCounts;
        @NotNull public final String reason;

        /**
         * The parameter order is primary, left, right, reason. componentN, copy, equals, hashCode
         * and toString all follow this order, so a positional caller that swaps left and right
         * gets a different event.
         */
        public OpponentsObserved(@NotNull Map<String, Integer> primaryCounts,
                  @NotNull Map<String, Integer> leftCounts,
                  @NotNull Map<String, Integer> rightCounts,
                  @NotNull String reason) { this.primaryCounts = primaryCounts; this.leftCounts = leftCounts; this.rightCounts = rightCounts; this.reason = reason; }

        @NotNull public Map<String, Integer> getPrimaryCounts() { return primaryCounts; }

        @NotNull public Map<String, Integer> getLeftCounts() { return leftCounts; }

        @NotNull public Map<String, Integer> getRightCounts() { return rightCounts; }

        @NotNull public String getReason() { return reason; }

        @NotNull public Map<String, Integer> component1() { return primaryCounts; }
        @NotNull public Map<String, Integer> component2() { return leftCounts; }
        @NotNull public Map<String, Integer> component3() { return rightCounts; }
        @NotNull public String component4() { return reason; }

        @NotNull public OpponentsObserved copy(@NotNull Map<String, Integer> primaryCounts, @NotNull Map<String, Integer> leftCounts, @NotNull Map<String, Integer> rightCounts, @NotNull String reason) { return new OpponentsObserved(primaryCounts, leftCounts, rightCounts, reason); }
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof OpponentsObserved)) return false; OpponentsObserved o = (OpponentsObserved) other; if (!Intrinsics.areEqual(this.primaryCounts, o.primaryCounts)) return false; if (!Intrinsics.areEqual(this.leftCounts, o.leftCounts)) return false; if (!Intrinsics.areEqual(this.rightCounts, o.rightCounts)) return false; if (!Intrinsics.areEqual(this.reason, o.reason)) return false; return true; }
        /**
         * Chains the four hashes as ((p*31 + l)*31 + r)*31 + s. Because each hash is weighted by
         * its position, swapping the left and right maps usually changes the result.
         */
        @Override public int hashCode() { int result = primaryCounts.hashCode(); result = result * 31 + leftCounts.hashCode(); result = result * 31 + rightCounts.hashCode(); result = result * 31 + reason.hashCode(); return result; }
        @Override @NotNull public String toString() { Map<String, Integer> primaryCounts = this.primaryCounts; Map<String, Integer> leftCounts = this.leftCounts; Map<String, Integer> rightCounts = this.rightCounts; String reason = this.reason; return "OpponentsObserved(primaryCounts=" + primaryCounts + ", leftCounts=" + leftCounts + ", rightCounts=" + rightCounts + ", reason=" + reason + ")"; }
    }

    /**
     * Records one opponent play. Here side is a plain String, unlike the Side-typed source in the
     * remaining-count events, so it is compared by string content.
     */
    final class OpponentPlayObserved implements RecognitionScene {
        @NotNull public final String side;
        @NotNull public final Map<String, Integer> counts;
        /**
         * The card list is compared with List.equals, so the same cards in a different order make
         * the events unequal.
         */
        @NotNull public final List<CardIdentity> cards;
        /**
         * A raw long timestamp taken as given. It is compared exactly, so two otherwise identical
         * plays at different times are distinct events.
         */
        public final long playedAtMs;
        /**
         * This flag is part of equality and hash, so the same play observed with and without it
         * yields two unequal events.
         */
        public final boolean countAsPlayed;

        public OpponentPlayObserved(@NotNull String side,
                    @NotNull Map<String, Integer> counts,
                    @NotNull List<CardIdentity> cards,
                    long playedAtMs,
                    boolean countAsPlayed) { this.side = side; this.counts = counts; this.cards = cards; this.playedAtMs = playedAtMs; this.countAsPlayed = countAsPlayed; }

        @NotNull public String getSide() { return side; }

        @NotNull public Map<String, Integer> getCounts() { return counts; }

        @NotNull public List<CardIdentity> getCards() { return cards; }

        public long getPlayedAtMs() { return playedAtMs; }

        public boolean isCountAsPlayed() { return countAsPlayed; }

        @NotNull public String component1() { return side; }
        @NotNull public Map<String, Integer> component2() { return counts; }
        @NotNull public List<CardIdentity> component3() { return cards; }
        public long component4() { return playedAtMs; }
        public boolean component5() { return countAsPlayed; }

        @NotNull public OpponentPlayObserved copy(@NotNull String side, @NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards, long playedAtMs, boolean countAsPlayed) { return new OpponentPlayObserved(side, counts, cards, playedAtMs, countAsPlayed); }
        /**
         * Object fields go through Intrinsics.areEqual, while the long and boolean are compared
         * directly with !=. Comparison stops at the first mismatch.
         */
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof OpponentPlayObserved)) return false; OpponentPlayObserved o = (OpponentPlayObserved) other; if (!Intrinsics.areEqual(this.side, o.side)) return false; if (!Intrinsics.areEqual(this.counts, o.counts)) return false; if (!Intrinsics.areEqual(this.cards, o.cards)) return false; if (this.playedAtMs != o.playedAtMs) return false; if (this.countAsPlayed != o.countAsPlayed) return false; return true; }
        /**
         * Long.hashCode folds the high and low halves as (int)(v ^ (v >>> 32)), so playedAtMs =
         * 1000 contributes 1000. Boolean.hashCode contributes 1231 for true and 1237 for false.
         */
        @Override public int hashCode() { int result = side.hashCode(); result = result * 31 + counts.hashCode(); result = result * 31 + cards.hashCode(); result = result * 31 + Long.hashCode(playedAtMs); result = result * 31 + Boolean.hashCode(countAsPlayed); return result; }
        @Override @NotNull public String toString() { String side = this.side; Map<String, Integer> counts = this.counts; List<CardIdentity> cards = this.cards; long playedAtMs = this.playedAtMs; boolean countAsPlayed = this.countAsPlayed; return "OpponentPlayObserved(side=" + side + ", counts=" + counts + ", cards=" + cards + ", playedAtMs=" + playedAtMs + ", countAsPlayed=" + countAsPlayed + ")"; }
    }

    /**
     * Holds the hand counts and per-key string label lists after a play, plus an int count of
     * played cards.
     */
    final class EllaVioObserved implements RecognitionScene {
        @NotNull public final Map<String, Integer> handCountsAfter;
        /**
         * Declared with the exact List<String> value type, while the constructor and copy accept
         * the wider ? extends List<String>.
         */
        @NotNull public final Map<String, List<String>> handSuitLabelsAfter;
        public final int playedCount;

        /**
         * The constructor casts through the raw Map to store the wildcard-typed argument under the
         * field's exact type. This is unchecked, hence the suppression. No new map is built, so
         * the field is the caller's map object.
         */
        @SuppressWarnings("unchecked")
        public EllaVioObserved(@NotNull Map<String, Integer> handCountsAfter,
                  @NotNull Map<String, ? extends List<String>> handSuitLabelsAfter,
                  int playedCount) { this.handCountsAfter = handCountsAfter; this.handSuitLabelsAfter = (Map<String, List<String>>) (Map) handSuitLabelsAfter; this.playedCount = playedCount; }

        @NotNull public Map<String, Integer> getHandCountsAfter() { return handCountsAfter; }

        @NotNull public Map<String, List<String>> getHandSuitLabelsAfter() { return handSuitLabelsAfter; }

        public int getPlayedCount() { return playedCount; }

        @NotNull public Map<String, Integer> component1() { return handCountsAfter; }
        @NotNull public Map<String, List<String>> component2() { return handSuitLabelsAfter; }
        public int component3() { return playedCount; }

        /**
         * The copy method accepts the same wildcard type and goes through the constructor, so it
         * applies the same cast.
         */
        @NotNull public EllaVioObserved copy(@NotNull Map<String, Integer> handCountsAfter, @NotNull Map<String, ? extends List<String>> handSuitLabelsAfter, int playedCount) { return new EllaVioObserved(handCountsAfter, handSuitLabelsAfter, playedCount); }
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof EllaVioObserved)) return false; EllaVioObserved o = (EllaVioObserved) other; if (!Intrinsics.areEqual(this.handCountsAfter, o.handCountsAfter)) return false; if (!Intrinsics.areEqual(this.handSuitLabelsAfter, o.handSuitLabelsAfter)) return false; if (this.playedCount != o.playedCount) return false; return true; }
        /**
         * Integer.hashCode(n) is n itself, so playedCount = 3 adds 3 after the two map hashes are
         * combined as (h1*31 + h2)*31.
         */
        @Override public int hashCode() { int result = handCountsAfter.hashCode(); result = result * 31 + handSuitLabelsAfter.hashCode(); result = result * 31 + Integer.hashCode(playedCount); return result; }
        @Override @NotNull public String toString() { Map<String, Integer> handCountsAfter = this.handCountsAfter; Map<String, List<String>> handSuitLabelsAfter = this.handSuitLabelsAfter; int playedCount = this.playedCount; return "EllaVioObserved(handCountsAfter=" + handCountsAfter + ", handSuitLabelsAfter=" + handSuitLabelsAfter + ", playedCount=" + playedCount + ")"; }
    }

    /**
     * Carries counts tagged with the Side they came from.
     */
    final class RemainingDebited implements RecognitionScene {
        @NotNull public final Side source;
        @NotNull public final Map<String, Integer> counts;

        public RemainingDebited(@NotNull Side source, @NotNull Map<String, Integer> counts) { this.source = source; this.counts = counts; }

        @NotNull public Side getSource() { return source; }

        @NotNull public Map<String, Integer> getCounts() { return counts; }

        @NotNull public Side component1() { return source; }
        @NotNull public Map<String, Integer> component2() { return counts; }

        @NotNull public RemainingDebited copy(@NotNull Side source, @NotNull Map<String, Integer> counts) { return new RemainingDebited(source, counts); }
        /**
         * The source is compared with != (reference identity), while counts uses
         * Intrinsics.areEqual for value equality.
         */
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof RemainingDebited)) return false; RemainingDebited o = (RemainingDebited) other; if (this.source != o.source) return false; if (!Intrinsics.areEqual(this.counts, o.counts)) return false; return true; }
        @Override public int hashCode() { int result = source.hashCode(); result = result * 31 + counts.hashCode(); return result; }
        @Override @NotNull public String toString() { Side source = this.source; Map<String, Integer> counts = this.counts; return "RemainingDebited(source=" + source + ", counts=" + counts + ")"; }
    }

    /**
     * Has the same fields and formulas as RemainingDebited but is a separate class. Because of the
     * instanceof check, a debit and a restoration with identical fields are never equal, although
     * their hashes match.
     */
    final class RemainingRestored implements RecognitionScene {
        @NotNull public final Side source;
        @NotNull public final Map<String, Integer> counts;

        public RemainingRestored(@NotNull Side source, @NotNull Map<String, Integer> counts) { this.source = source; this.counts = counts; }

        @NotNull public Side getSource() { return source; }

        @NotNull public Map<String, Integer> getCounts() { return counts; }

        @NotNull public Side component1() { return source; }
        @NotNull public Map<String, Integer> component2() { return counts; }

        @NotNull public RemainingRestored copy(@NotNull Side source, @NotNull Map<String, Integer> counts) { return new RemainingRestored(source, counts); }
        /**
         * This uses the same identity comparison on source and value comparison on counts as
         * RemainingDebited.
         */
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof RemainingRestored)) return false; RemainingRestored o = (RemainingRestored) other; if (this.source != o.source) return false; if (!Intrinsics.areEqual(this.counts, o.counts)) return false; return true; }
        @Override public int hashCode() { int result = source.hashCode(); result = result * 31 + counts.hashCode(); return result; }
        @Override @NotNull public String toString() { Side source = this.source; Map<String, Integer> counts = this.counts; return "RemainingRestored(source=" + source + ", counts=" + counts + ")"; }
    }

    /**
     * A reset request carrying a reason and two independent flags, each of which the sender sets
     * explicitly. All four true/false combinations are distinct values.
     */
    final class ResetRequested implements RecognitionScene {
        @NotNull public final String reason;
        public final boolean resetOrchestrator;
        public final boolean resetTrackingState;

        /**
         * The constructor takes the flags positionally after the reason, in the order
         * orchestrator, then tracking state. The same order holds for component2, component3 and
         * copy.
         */
        public ResetRequested(@NotNull String reason, boolean resetOrchestrator, boolean resetTrackingState) { this.reason = reason; this.resetOrchestrator = resetOrchestrator; this.resetTrackingState = resetTrackingState; }

        @NotNull public String getReason() { return reason; }

        public boolean isResetOrchestrator() { return resetOrchestrator; }

        public boolean isResetTrackingState() { return resetTrackingState; }

        @NotNull public String component1() { return reason; }
        public boolean component2() { return resetOrchestrator; }
        public boolean component3() { return resetTrackingState; }

        @NotNull public ResetRequested copy(@NotNull String reason, boolean resetOrchestrator, boolean resetTrackingState) { return new ResetRequested(reason, resetOrchestrator, resetTrackingState); }
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof ResetRequested)) return false; ResetRequested o = (ResetRequested) other; if (!Intrinsics.areEqual(this.reason, o.reason)) return false; if (this.resetOrchestrator != o.resetOrchestrator) return false; if (this.resetTrackingState != o.resetTrackingState) return false; return true; }
        /**
         * For a reason hash h with both flags true, the result is (h*31 + 1231)*31 + 1231. With
         * both false, 1237 replaces each 1231, so flipping either flag changes the hash.
         */
        @Override public int hashCode() { int result = reason.hashCode(); result = result * 31 + Boolean.hashCode(resetOrchestrator); result = result * 31 + Boolean.hashCode(resetTrackingState); return result; }
        @Override @NotNull public String toString() { String reason = this.reason; boolean resetOrchestrator = this.resetOrchestrator; boolean resetTrackingState = this.resetTrackingState; return "ResetRequested(reason=" + reason + ", resetOrchestrator=" + resetOrchestrator + ", resetTrackingState=" + resetTrackingState + ")"; }
    }

    /**
     * Carries only a reason string, so two interruptions with the same reason are equal and
     * interchangeable as map or set keys.
     */
    final class ScreenInterrupted implements RecognitionScene {
        @NotNull public final String reason;

        public ScreenInterrupted(@NotNull String reason) { this.reason = reason; }

        @NotNull public String getReason() { return reason; }

        @NotNull public String component1() { return reason; }

        @NotNull public ScreenInterrupted copy(@NotNull String reason) { return new ScreenInterrupted(reason); }
        @Override public boolean equals(@Nullable Object other) { if (this == other) return true; if (!(other instanceof ScreenInterrupted)) return false; ScreenInterrupted o = (ScreenInterrupted) other; if (!Intrinsics.areEqual(this.reason, o.reason)) return false; return true; }
        /**
         * The hash equals the reason string's own hash, since there is a single field and no
         * multiplier is applied.
         */
        @Override public int hashCode() { int result = reason.hashCode(); return result; }
        @Override @NotNull public String toString() { String reason = this.reason; return "ScreenInterrupted(reason=" + reason + ")"; }
    }
}
