/*
 * Immutable record of one round step. It holds the RecognitionScene it was built for, an optional
 * RoundDecision, a RoundSnapshot, a rank-count delta and an optional OpponentPlayCommitResult. The
 * mask constructor lets remainingDelta default to an empty map and opponentCommit to null, while
 * event, decision and snapshot are always taken as passed. Equality, hash and copy cover all five
 * fields, and getAppliedCounts returns remainingDelta under another name.
 */
package app.round;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.orchestration.CardRoundOrchestrator.RoundDecision;

public final class RoundTransition {
    @NotNull
    public final RecognitionScene event;
    @Nullable
    public final RoundDecision decision;
    @NotNull
    public final RoundSnapshot snapshot;
    @NotNull
    public final Map<String, Integer> remainingDelta;
    @Nullable
    public final OpponentPlayCommitResult opponentCommit;

    public RoundTransition(@NotNull RecognitionScene event, @Nullable RoundDecision decision, @NotNull RoundSnapshot snapshot, @NotNull Map<String, Integer> remainingDelta, @Nullable OpponentPlayCommitResult opponentCommit) {

        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(remainingDelta, "remainingDelta");
        this.event = event;
        this.decision = decision;
        this.snapshot = snapshot;
        this.remainingDelta = remainingDelta;
        this.opponentCommit = opponentCommit;
    }

    // Takes every argument whose mask bit is set from the given transition.
    public static RoundTransition copy$default(RoundTransition transition, RecognitionScene event, RoundDecision decision, RoundSnapshot snapshot, Map remainingDelta, OpponentPlayCommitResult opponentCommit, int mask, Object marker) {
        // Mask bits are 1 event, 2 decision, 4 snapshot, 8 remainingDelta and 16 opponentCommit,
        // and a set bit keeps the transition's own value. For example, mask 27 (1+2+8+16) replaces
        // only the snapshot.
        return transition.copy((mask & 1) != 0 ? transition.event : event, (mask & 2) != 0 ? transition.decision : decision, (mask & 4) != 0 ? transition.snapshot : snapshot,
                (mask & 8) != 0 ? transition.remainingDelta : remainingDelta, (mask & 16) != 0 ? transition.opponentCommit : opponentCommit);
    }

    @NotNull
    public final RecognitionScene getEvent() {
        return this.event;
    }

    @Nullable
    public final RoundDecision getDecision() {
        return this.decision;
    }

    @NotNull
    public final RoundSnapshot getSnapshot() {
        return this.snapshot;
    }

    @NotNull
    public final Map<String, Integer> getRemainingDelta() {
        return this.remainingDelta;
    }

    // Uses the default for every argument whose mask bit is set.
    public RoundTransition(RecognitionScene event, RoundDecision decision, RoundSnapshot snapshot, Map remainingDelta, OpponentPlayCommitResult opponentCommit, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 have no default, so mask 24 (8+16) builds a transition with an empty
        // delta and no commit result.
        this(event, decision, snapshot, (mask & 8) != 0 ? MapsKt.emptyMap() : remainingDelta, (mask & 16) != 0 ? null : opponentCommit);
    }

    @Nullable
    public final OpponentPlayCommitResult getOpponentCommit() {
        return this.opponentCommit;
    }

    @NotNull
    public final RecognitionScene component1() {
        return this.event;
    }

    @Nullable
    public final RoundDecision component2() {
        return this.decision;
    }

    @NotNull
    public final RoundSnapshot component3() {
        return this.snapshot;
    }

    @NotNull
    public final Map<String, Integer> component4() {
        return this.remainingDelta;
    }

    @Nullable
    public final OpponentPlayCommitResult component5() {
        return this.opponentCommit;
    }

    @NotNull
    public final RoundTransition copy(@NotNull RecognitionScene event, @Nullable RoundDecision decision, @NotNull RoundSnapshot snapshot, @NotNull Map<String, Integer> remainingDelta, @Nullable OpponentPlayCommitResult opponentCommit) {

        // The same non-null checks as the constructor run here, so copy rejects a null event,
        // snapshot or delta.
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(remainingDelta, "remainingDelta");
        return new RoundTransition(event, decision, snapshot, remainingDelta, opponentCommit);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoundTransition)) {
            return false;
        } else {
            RoundTransition that = (RoundTransition)other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else if (!Intrinsics.areEqual(this.decision, that.decision)) {
                return false;
            } else if (!Intrinsics.areEqual(this.snapshot, that.snapshot)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remainingDelta, that.remainingDelta)) {
                return false;
            } else {
                // All five fields must match, so two transitions with equal snapshots but
                // different deltas are not equal.
                return Intrinsics.areEqual(this.opponentCommit, that.opponentCommit);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 31, and a null decision or commit counts as 0,
        // keeping the hash consistent with equals.
        int result = this.event.hashCode();
        result = result * 31 + (this.decision == null ? 0 : this.decision.hashCode());
        result = result * 31 + this.snapshot.hashCode();
        result = result * 31 + this.remainingDelta.hashCode();
        return result * 31 + (this.opponentCommit == null ? 0 : this.opponentCommit.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        RecognitionScene eventValue = this.event;
        RoundDecision decisionValue = this.decision;
        RoundSnapshot snapshotValue = this.snapshot;
        Map deltaValue = this.remainingDelta;
        OpponentPlayCommitResult commitValue = this.opponentCommit;
        // Each field prints through its own toString.
        return "RoundTransition(event=" + eventValue + ", decision=" + decisionValue + ", snapshot=" + snapshotValue + ", remainingDelta=" + deltaValue + ", opponentCommit=" + commitValue + ")";
    }

    // The counts a RemainingDebited event actually took, under the name the commit flow uses.
    @NotNull
    public final Map<String, Integer> getAppliedCounts() {
        return getRemainingDelta();
    }
}
