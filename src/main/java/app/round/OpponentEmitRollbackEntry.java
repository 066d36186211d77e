/*
 * Holds one immutable record of an emitted opponent event: the side as a String, two
 * String-to-Integer maps, two millisecond values and an OpponentEmitRollbackSnapshot. The
 * constructor and copy reject any null reference argument before building, and the getters return
 * the stored objects themselves. Equality and hashing cover all six fields in declaration order,
 * with the snapshot compared and hashed through its own equals and hashCode.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OpponentEmitRollbackEntry {
    @NotNull
    public final String side;
    @NotNull
    public final Map<String, Integer> counts;
    /**
     * Stored by reference like counts; nothing here ties its values to counts, so any consistency
     * between the two is up to the caller.
     */
    @NotNull
    public final Map<String, Integer> remainingDelta;
    /**
     * Two separate long values with no ordering check between them; either may be zero or
     * negative.
     */
    public final long appliedAtMs;
    public final long frameTimestampMs;
    @NotNull
    public final OpponentEmitRollbackSnapshot snapshot;

    /**
     * Create one rollback record for an emitted opponent event and its snapshot.
     */
    public OpponentEmitRollbackEntry(@NotNull String side, @NotNull Map<String, Integer> counts,
            @NotNull Map<String, Integer> remainingDelta, long appliedAtMs, long frameTimestampMs,
            @NotNull OpponentEmitRollbackSnapshot snapshot) {
        // Only the four reference parameters are checked; the two longs are primitives.
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(remainingDelta, "remainingDelta");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.side = side;
        this.counts = counts;
        this.remainingDelta = remainingDelta;
        this.appliedAtMs = appliedAtMs;
        this.frameTimestampMs = frameTimestampMs;
        this.snapshot = snapshot;
    }

    public final @NotNull String getSide() {
        return this.side;
    }

    public final @NotNull Map<String, Integer> getCounts() {
        return this.counts;
    }

    public final @NotNull Map<String, Integer> getRemainingDelta() {
        return this.remainingDelta;
    }

    public final long getAppliedAtMs() {
        return this.appliedAtMs;
    }

    public final long getFrameTimestampMs() {
        return this.frameTimestampMs;
    }

    public final @NotNull OpponentEmitRollbackSnapshot getSnapshot() {
        return this.snapshot;
    }

    /**
     * Builds a new entry solely from the six arguments, so passing this entry's snapshot makes
     * both entries share that same snapshot object.
     */
    public final @NotNull OpponentEmitRollbackEntry copy(@NotNull String side,
            @NotNull Map<String, Integer> counts, @NotNull Map<String, Integer> remainingDelta,
            long appliedAtMs, long frameTimestampMs,
            @NotNull OpponentEmitRollbackSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(remainingDelta, "remainingDelta");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        return new OpponentEmitRollbackEntry(side, counts, remainingDelta, appliedAtMs,
            frameTimestampMs, snapshot);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns early, and instanceof rejects null; after that, side, the maps and the
        // snapshot use null-safe equals, while the two longs use !=.
        if (this == other) {
            return true;
        } else if (!(other instanceof OpponentEmitRollbackEntry)) {
            return false;
        } else {
            OpponentEmitRollbackEntry that = (OpponentEmitRollbackEntry)other;
            if (!Intrinsics.areEqual(this.side, that.side)) {
                return false;
            } else if (!Intrinsics.areEqual(this.counts, that.counts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remainingDelta, that.remainingDelta)) {
                return false;
            } else if (this.appliedAtMs != that.appliedAtMs) {
                return false;
            } else if (this.frameTimestampMs != that.frameTimestampMs) {
                return false;
            } else {
                return Intrinsics.areEqual(this.snapshot, that.snapshot);
            }
        }
    }

    @Override public int hashCode() {
        // Nests the 31 multiplier across six fields, using Long.hashCode for the two timestamps;
        // field hashes 1 through 6 give ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571.
        return (((((this.side.hashCode() * 31 + this.counts.hashCode()) * 31 +
            this.remainingDelta.hashCode()) * 31 +
            Long.hashCode(this.appliedAtMs)) * 31 +
            Long.hashCode(this.frameTimestampMs)) * 31 +
            this.snapshot.hashCode());
    }

    @Override public @NotNull String toString() {
        return "OpponentEmitRollbackEntry(side=" + this.side + ", counts=" + this.counts +
            ", remainingDelta=" + this.remainingDelta + ", appliedAtMs=" + this.appliedAtMs +
            ", frameTimestampMs=" + this.frameTimestampMs + ", snapshot=" + this.snapshot + ")";
    }
}
