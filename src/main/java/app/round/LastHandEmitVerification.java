/*
 * Records round state captured just before a last-hand emit, plus two counters that change while
 * that emit is checked against later frames. Most fields are final and set once through one of
 * three constructors; the shorter two fill in defaults and delegate to the full one, which
 * null-checks the map arguments and stores every reference as given. Only windowsRemaining and
 * matchingFrames are mutable, through their own setters or the alias setters near the end, and
 * both take part in equals and hashCode. A group of alias getters returns the same fields under
 * other names, and getRoundSnapshot hands the whole object to
 * CardRoundOrchestrator.TurnSnapshot.of.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import app.orchestration.CardRoundOrchestrator;

/**
 * Holds the state captured before a last-hand emit together with the remaining verification
 * windows and the number of matching frames seen so far.
 */
public final class LastHandEmitVerification {
    /**
     * Count and suit-label maps keyed by String; both are stored by reference, so changing the
     * caller's map after construction changes what this object reports.
     */
    public final @NotNull Map<String, Integer> playedCounts;
    public final @NotNull Map<String, List<String>> playedSuitLabels;
    /**
     * Plain int values captured before the emit; being final, they keep exactly the values passed
     * at construction.
     */
    public final int selfPlayedBefore;
    public final @NotNull Map<String, Integer> lastHandBefore;
    public final @NotNull Map<String, Integer> handConfirmedBefore;
    public final int selfHistorySizeBefore;
    public final int aiHistorySizeBefore;
    public final @NotNull Map<String, List<String>> lastHandSuitLabelsBefore;
    public final @NotNull Map<String, List<String>> ellaVioDerivedSuitLabelsBefore;
    public final boolean freezeOpponents;
    /**
     * Millisecond start value supplied by the caller; this class never reads a clock itself.
     */
    public final long startedAtMs;
    /**
     * The only mutable state, exposed both as public fields and through setters; the shorter
     * constructors start them at 12 and 0 when not given.
     */
    public int windowsRemaining;
    public int matchingFrames;

    public LastHandEmitVerification(
            @NotNull Map<String, Integer> playedCounts,
            @NotNull Map<String, ? extends List<String>> playedSuitLabels,
            int selfPlayedBefore,
            @NotNull Map<String, Integer> lastHandBefore,
            @NotNull Map<String, Integer> handConfirmedBefore,
            int selfHistorySizeBefore,
            int aiHistorySizeBefore,
            @NotNull Map<String, ? extends List<String>> lastHandSuitLabelsBefore,
            @NotNull Map<String, ? extends List<String>> ellaVioDerivedSuitLabelsBefore,
            boolean freezeOpponents,
            long startedAtMs,
            int windowsRemaining,
            int matchingFrames
    ) {
        // Only the six map parameters are null-checked; the int, boolean and long parameters are
        // primitives and cannot be null.
        Intrinsics.checkNotNullParameter(playedCounts, "playedCounts");
        Intrinsics.checkNotNullParameter(playedSuitLabels, "playedSuitLabels");
        Intrinsics.checkNotNullParameter(lastHandBefore, "lastHandBefore");
        Intrinsics.checkNotNullParameter(handConfirmedBefore, "handConfirmedBefore");
        Intrinsics.checkNotNullParameter(lastHandSuitLabelsBefore, "lastHandSuitLabelsBefore");
        Intrinsics.checkNotNullParameter(ellaVioDerivedSuitLabelsBefore, "ellaVioDerivedSuitLabelsBefore");
        this.playedCounts = playedCounts;
        // The raw Map cast turns the wildcard value type into List<String> without copying; it is
        // unchecked, so the field holds exactly the caller's map object.
        this.playedSuitLabels = (Map<String, List<String>>) (Map) playedSuitLabels;
        this.selfPlayedBefore = selfPlayedBefore;
        this.lastHandBefore = lastHandBefore;
        this.handConfirmedBefore = handConfirmedBefore;
        this.selfHistorySizeBefore = selfHistorySizeBefore;
        this.aiHistorySizeBefore = aiHistorySizeBefore;
        this.lastHandSuitLabelsBefore = (Map<String, List<String>>) (Map) lastHandSuitLabelsBefore;
        this.ellaVioDerivedSuitLabelsBefore = (Map<String, List<String>>) (Map) ellaVioDerivedSuitLabelsBefore;
        this.freezeOpponents = freezeOpponents;
        this.startedAtMs = startedAtMs;
        this.windowsRemaining = windowsRemaining;
        this.matchingFrames = matchingFrames;
    }

    /**
     * Delegates to the full constructor with matchingFrames set to 0, so a new verification starts
     * with no matching frames counted.
     */
    public LastHandEmitVerification(
            @NotNull Map<String, Integer> playedCounts,
            @NotNull Map<String, ? extends List<String>> playedSuitLabels,
            int selfPlayedBefore,
            @NotNull Map<String, Integer> lastHandBefore,
            @NotNull Map<String, Integer> handConfirmedBefore,
            int selfHistorySizeBefore,
            int aiHistorySizeBefore,
            @NotNull Map<String, ? extends List<String>> lastHandSuitLabelsBefore,
            @NotNull Map<String, ? extends List<String>> ellaVioDerivedSuitLabelsBefore,
            boolean freezeOpponents,
            long startedAtMs,
            int windowsRemaining
    ) {
        this(
                playedCounts,
                playedSuitLabels,
                selfPlayedBefore,
                lastHandBefore,
                handConfirmedBefore,
                selfHistorySizeBefore,
                aiHistorySizeBefore,
                lastHandSuitLabelsBefore,
                ellaVioDerivedSuitLabelsBefore,
                freezeOpponents,
                startedAtMs,
                windowsRemaining,
                0
        );
    }

    /**
     * Delegates with windowsRemaining 12 and matchingFrames 0; a caller passing only up to
     * startedAtMs gets an object whose getRemainingFrames() returns 12 and getMatchFrames()
     * returns 0.
     */
    public LastHandEmitVerification(
            @NotNull Map<String, Integer> playedCounts,
            @NotNull Map<String, ? extends List<String>> playedSuitLabels,
            int selfPlayedBefore,
            @NotNull Map<String, Integer> lastHandBefore,
            @NotNull Map<String, Integer> handConfirmedBefore,
            int selfHistorySizeBefore,
            int aiHistorySizeBefore,
            @NotNull Map<String, ? extends List<String>> lastHandSuitLabelsBefore,
            @NotNull Map<String, ? extends List<String>> ellaVioDerivedSuitLabelsBefore,
            boolean freezeOpponents,
            long startedAtMs
    ) {
        this(
                playedCounts,
                playedSuitLabels,
                selfPlayedBefore,
                lastHandBefore,
                handConfirmedBefore,
                selfHistorySizeBefore,
                aiHistorySizeBefore,
                lastHandSuitLabelsBefore,
                ellaVioDerivedSuitLabelsBefore,
                freezeOpponents,
                startedAtMs,
                12,
                0
        );
    }

    public final @NotNull Map<String, Integer> getPlayedCounts() {
        return this.playedCounts;
    }

    public final @NotNull Map<String, List<String>> getPlayedSuitLabels() {
        return this.playedSuitLabels;
    }

    /**
     * Returns selfPlayedBefore under a different name; getSelfRestored further down returns the
     * same value.
     */
    public final int getSelfPlayedCount() {
        return this.selfPlayedBefore;
    }

    public final @NotNull Map<String, Integer> getLastHandBefore() {
        return this.lastHandBefore;
    }

    public final @NotNull Map<String, Integer> getHandConfirmedBefore() {
        return this.handConfirmedBefore;
    }

    public final int getSelfHistorySizeBefore() {
        return this.selfHistorySizeBefore;
    }

    public final int getAiHistorySizeBefore() {
        return this.aiHistorySizeBefore;
    }

    public final boolean isFreezeOpponents() {
        return this.freezeOpponents;
    }

    public final long getStartedAtMs() {
        return this.startedAtMs;
    }

    public final int getWindowsRemaining() {
        return this.windowsRemaining;
    }

    /**
     * Accepts any int, including zero or negative values, with no range enforced; the
     * setRemainingFrames alias routes here.
     */
    public final void setWindowsRemaining(int value) {
        this.windowsRemaining = value;
    }

    public final int getMatchingFrames() {
        return this.matchingFrames;
    }

    /**
     * Same rule as setWindowsRemaining: any int is stored unchanged, and the setMatchFrames alias
     * routes here.
     */
    public final void setMatchingFrames(int value) {
        this.matchingFrames = value;
    }

    public final @NotNull Map<String, List<String>> getLastHandSuitLabelsBefore() {
        return this.lastHandSuitLabelsBefore;
    }

    public final @NotNull Map<String, List<String>> getEllaVioDerivedSuitLabelsBefore() {
        return this.ellaVioDerivedSuitLabelsBefore;
    }

    /**
     * Takes all thirteen values explicitly and builds a fresh instance through the full
     * constructor, so the counters in the result are the ones passed, not read from this object.
     */
    public final @NotNull LastHandEmitVerification copy(
            @NotNull Map<String, Integer> playedCounts,
            @NotNull Map<String, ? extends List<String>> playedSuitLabels,
            int selfPlayedBefore,
            @NotNull Map<String, Integer> lastHandBefore,
            @NotNull Map<String, Integer> handConfirmedBefore,
            int selfHistorySizeBefore,
            int aiHistorySizeBefore,
            @NotNull Map<String, ? extends List<String>> lastHandSuitLabelsBefore,
            @NotNull Map<String, ? extends List<String>> ellaVioDerivedSuitLabelsBefore,
            boolean freezeOpponents,
            long startedAtMs,
            int windowsRemaining,
            int matchingFrames
    ) {
        Intrinsics.checkNotNullParameter(playedCounts, "playedCounts");
        Intrinsics.checkNotNullParameter(playedSuitLabels, "playedSuitLabels");
        Intrinsics.checkNotNullParameter(lastHandBefore, "lastHandBefore");
        Intrinsics.checkNotNullParameter(handConfirmedBefore, "handConfirmedBefore");
        Intrinsics.checkNotNullParameter(lastHandSuitLabelsBefore, "lastHandSuitLabelsBefore");
        Intrinsics.checkNotNullParameter(ellaVioDerivedSuitLabelsBefore, "ellaVioDerivedSuitLabelsBefore");
        return new LastHandEmitVerification(
                playedCounts,
                playedSuitLabels,
                selfPlayedBefore,
                lastHandBefore,
                handConfirmedBefore,
                selfHistorySizeBefore,
                aiHistorySizeBefore,
                lastHandSuitLabelsBefore,
                ellaVioDerivedSuitLabelsBefore,
                freezeOpponents,
                startedAtMs,
                windowsRemaining,
                matchingFrames
        );
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns early, and instanceof also fails for null; fields are then compared in
        // declaration order, maps by content through null-safe equality and primitives with !=,
        // stopping at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof LastHandEmitVerification)) {
            return false;
        } else {
            LastHandEmitVerification that = (LastHandEmitVerification)other;
            if (!Intrinsics.areEqual(this.playedCounts, that.playedCounts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playedSuitLabels, that.playedSuitLabels)) {
                return false;
            } else if (this.selfPlayedBefore != that.selfPlayedBefore) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastHandBefore, that.lastHandBefore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.handConfirmedBefore, that.handConfirmedBefore)) {
                return false;
            } else if (this.selfHistorySizeBefore != that.selfHistorySizeBefore) {
                return false;
            } else if (this.aiHistorySizeBefore != that.aiHistorySizeBefore) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastHandSuitLabelsBefore, that.lastHandSuitLabelsBefore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ellaVioDerivedSuitLabelsBefore, that.ellaVioDerivedSuitLabelsBefore)) {
                return false;
            } else if (this.freezeOpponents != that.freezeOpponents) {
                return false;
            } else if (this.startedAtMs != that.startedAtMs) {
                // The two mutable counters are compared too, so an object stops equalling an
                // earlier copy once either counter changes.
                return false;
            } else if (this.windowsRemaining != that.windowsRemaining) {
                return false;
            } else {
                return this.matchingFrames == that.matchingFrames;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash and multiplies by 31 before adding each next one;
        // hashes 1 and 2 for the first two fields give 1*31+2 = 33 before the third is added, with
        // int overflow wrapping.
        int result = this.playedCounts.hashCode();
        result = result * 31 + this.playedSuitLabels.hashCode();
        result = result * 31 + Integer.hashCode(this.selfPlayedBefore);
        result = result * 31 + this.lastHandBefore.hashCode();
        result = result * 31 + this.handConfirmedBefore.hashCode();
        result = result * 31 + Integer.hashCode(this.selfHistorySizeBefore);
        result = result * 31 + Integer.hashCode(this.aiHistorySizeBefore);
        result = result * 31 + this.lastHandSuitLabelsBefore.hashCode();
        result = result * 31 + this.ellaVioDerivedSuitLabelsBefore.hashCode();
        result = result * 31 + Boolean.hashCode(this.freezeOpponents);
        result = result * 31 + Long.hashCode(this.startedAtMs);
        // Because the counters feed the hash, updating them after the object has been placed in a
        // hash-based collection changes the hash it was filed under.
        result = result * 31 + Integer.hashCode(this.windowsRemaining);
        return result * 31 + Integer.hashCode(this.matchingFrames);
    }

    @Override
    public @NotNull String toString() {
        return "LastHandEmitVerification(playedCounts=" + this.playedCounts
            + ", playedSuitLabels=" + this.playedSuitLabels
            + ", selfPlayedBefore=" + this.selfPlayedBefore
            + ", lastHandBefore=" + this.lastHandBefore
            + ", handConfirmedBefore=" + this.handConfirmedBefore
            + ", selfHistorySizeBefore=" + this.selfHistorySizeBefore
            + ", aiHistorySizeBefore=" + this.aiHistorySizeBefore
            + ", lastHandSuitLabelsBefore=" + this.lastHandSuitLabelsBefore
            + ", ellaVioDerivedSuitLabelsBefore=" + this.ellaVioDerivedSuitLabelsBefore
            + ", freezeOpponents=" + this.freezeOpponents
            + ", startedAtMs=" + this.startedAtMs
            + ", windowsRemaining=" + this.windowsRemaining
            + ", matchingFrames=" + this.matchingFrames + ")";
    }

    // Accessors under the names their callers use.
    public final boolean isFreezeOpponentsFlag() {
        return isFreezeOpponents();
    }

    public final void setMatchFrames(int value) {
        setMatchingFrames(value);
    }

    /**
     * setRemainingFrames and getRemainingFrames read and write windowsRemaining, while the
     * Match-named aliases use matchingFrames.
     */
    public final void setRemainingFrames(int value) {
        setWindowsRemaining(value);
    }

    public final int getMatchFrames() {
        return getMatchingFrames();
    }

    public final int getRemainingFrames() {
        return getWindowsRemaining();
    }

    /**
     * Returns startedAtMs unchanged under a shorter name.
     */
    public final long getStartedMs() {
        return getStartedAtMs();
    }

    /**
     * Returns lastHandBefore, the count map, rather than playedCounts or handConfirmedBefore.
     */
    public final @NotNull Map<String, Integer> getHandCounts() {
        return getLastHandBefore();
    }

    public final @NotNull Map<String, List<String>> getHandSuitLabels() {
        return getLastHandSuitLabelsBefore();
    }

    /**
     * Returns ellaVioDerivedSuitLabelsBefore, not playedSuitLabels or lastHandSuitLabelsBefore.
     */
    public final @NotNull Map<String, List<String>> getSelfSuitLabels() {
        return getEllaVioDerivedSuitLabelsBefore();
    }

    /**
     * Returns only selfHistorySizeBefore; aiHistorySizeBefore has no alias and is read through
     * getAiHistorySizeBefore.
     */
    public final int getHistorySize() {
        return getSelfHistorySizeBefore();
    }

    // The self played count before the verified play, which a rollback restores.
    public final int getSelfRestored() {
        return getSelfPlayedCount();
    }

    // The orchestrator's turn state as it stood before the verified play.
    public final @NotNull CardRoundOrchestrator.TurnSnapshot getRoundSnapshot() {
        // Passes this whole object to TurnSnapshot.of and returns its result; each call invokes of
        // again, and nothing is cached here.
        return CardRoundOrchestrator.TurnSnapshot.of(this);
    }
}
