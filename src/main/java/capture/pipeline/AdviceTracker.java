/*
 * Holds the plays of one round in recording order, plus the latest snapshot. The pipeline feeds it
 * through update and the record methods as frames commit. getSnapshotCounts and buildAdvice read
 * it, and both give null until the snapshot's hand is initialized. reset empties the plays and the
 * snapshot but keeps roundIndex, which only setRoundIndex changes.
 */
package capture.pipeline;

import ai.advice.AiAdviceRoundSnapshot;
import ai.advice.PlayEvent;

import advice.plan.HandLedger;

import app.debug.RecognitionDebugFormatter;
import app.round.CardCountMathKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The plays of the round as the advice sees them, with the round snapshot they were recorded
 * against. Self plays resolve the hand the advice expects from the initial hand (HandLedger).
 */
public final class AdviceTracker {
    @Nullable
    public AiAdviceRoundSnapshot snapshot;
    /**
     * Not cleared by reset. commitSelfPlay copies it into a LastHandEmitVerification.
     */
    public int roundIndex;
    /**
     * Oldest first. buildAdvice relies on that order to take the last play, and self plays reach
     * HandLedger in this same order.
     */
    @NotNull
    public final List<PlayEvent> plays = new ArrayList<>();

    public final void update(@NotNull AiAdviceRoundSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.snapshot = snapshot;
    }

    public final void setRoundIndex(int roundIndex) {
        this.roundIndex = roundIndex;
    }

    /**
     * Empty plays are not recorded: a pass leaves nothing for the advice to count.
     */
    public final void recordPlay(@NotNull PlayEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (CardCountMathKt.hasPositiveCount(event.getCounts())) {
            this.plays.add(event);
        }
    }

    public final void recordOpponentPlay(@NotNull String side, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Goes through recordPlay, so an opponent pass with all-zero counts is dropped too.
        recordPlay(new PlayEvent(side, counts));
    }

    public final void reset(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.plays.clear();
        this.snapshot = null;
    }

    /**
     * The hand left after the recorded self plays, or null while the initial hand and the plays
     * do not resolve to one (a play the hand never held).
     */
    @Nullable
    public final Map<String, Integer> getSnapshotCounts(@NotNull AiAdviceRoundSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (!snapshot.getHandInitialized()) {
            return null;
        }
        // Only plays whose side is exactly "self" are passed on; "left", "right" and "primary"
        // plays never reduce the hand.
        List<Map<String, Integer>> selfPlays = new ArrayList<>();
        for (PlayEvent play : this.plays) {
            if (Intrinsics.areEqual(play.getSide(), "self")) {
                selfPlays.add(play.getCounts());
            }
        }
        HandLedger.Resolution resolution = HandLedger.INSTANCE.resolve(snapshot.getInitialHandCounts(), selfPlays);
        // An unresolved ledger gives null rather than a partial hand, so callers can tell a
        // consistent hand from none.
        return resolution.isResolved() ? resolution.getHandCounts() : null;
    }

    /**
     * The play the advice answers: the last recorded one, as "side:counts"; null before any.
     */
    @Nullable
    public final String buildAdvice(@NotNull AiAdviceRoundSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // lastOrNull gives null on an empty list, which covers the state after reset and before
        // the first play.
        PlayEvent last = (PlayEvent) CollectionsKt.lastOrNull(this.plays);
        if (last == null || !snapshot.getHandInitialized()) {
            return null;
        }
        return last.getSide() + ":" + RecognitionDebugFormatter.INSTANCE.formatCounts(last.getCounts());
    }
}
