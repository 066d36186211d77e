/*
 * Bundles a side string, a String-to-Integer count map, three ints named playedBefore, threshold
 * and remainingBefore, and a reason string into one object with value equality, getters,
 * positional componentN accessors, copy and copy$default. Only the three references are
 * null-checked. The ints are stored as given, so no relation between them is enforced here.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are final, but counts is the caller's own map, so equals and hashCode follow later
 * changes to it.
 */
public final class OpponentFinalHandRescue {
    @NotNull
    public final String side;
    @NotNull
    public final Map<String, Integer> counts;
    /**
     * No range or ordering check is made on these three ints: playedBefore 20, threshold 17 and
     * remainingBefore 0, or any negative value, are all accepted alike.
     */
    public final int playedBefore;
    public final int threshold;
    public final int remainingBefore;
    @NotNull
    public final String detectorReason;

    /**
     * The null checks for side, counts and detectorReason run before any field is set.
     */
    public OpponentFinalHandRescue(@NotNull String side, @NotNull Map<String, Integer> counts, int playedBefore, int threshold, int remainingBefore, @NotNull String detectorReason) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(detectorReason, "detectorReason");
        this.side = side;
        this.counts = counts;
        this.playedBefore = playedBefore;
        this.threshold = threshold;
        this.remainingBefore = remainingBefore;
        this.detectorReason = detectorReason;
    }

    @NotNull
    public final String getSide() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    public final int getPlayedBefore() {
        return this.playedBefore;
    }

    public final int getThreshold() {
        return this.threshold;
    }

    public final int getRemainingBefore() {
        return this.remainingBefore;
    }

    @NotNull
    public final String getDetectorReason() {
        return this.detectorReason;
    }

    /**
     * component1 to component6 return the same fields as the getters, in declaration order.
     */
    @NotNull
    public final String component1() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.counts;
    }

    public final int component3() {
        return this.playedBefore;
    }

    public final int component4() {
        return this.threshold;
    }

    public final int component5() {
        return this.remainingBefore;
    }

    @NotNull
    public final String component6() {
        return this.detectorReason;
    }

    /**
     * Builds a new rescue purely from its arguments, with the same three null checks; the
     * receiver's fields are not used.
     */
    @NotNull
    public final OpponentFinalHandRescue copy(@NotNull String side, @NotNull Map<String, Integer> counts, int playedBefore, int threshold, int remainingBefore, @NotNull String detectorReason) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(detectorReason, "detectorReason");
        return new OpponentFinalHandRescue(side, counts, playedBefore, threshold, remainingBefore, detectorReason);
    }

    // Each bit of mask that is set takes the rescue's own value for the matching argument.
    public static OpponentFinalHandRescue copy$default(OpponentFinalHandRescue rescue, String side, Map counts, int playedBefore, int threshold, int remainingBefore, String detectorReason, int mask, Object marker) {
        // Example: mask 6 is 2 + 4, so counts and playedBefore come from rescue, while side,
        // threshold, remainingBefore and detectorReason come from the arguments; mask 63 copies
        // all six.
        return rescue.copy((mask & 1) != 0 ? rescue.side : side, (mask & 2) != 0 ? rescue.counts : counts, (mask & 4) != 0 ? rescue.playedBefore : playedBefore, (mask & 8) != 0 ? rescue.threshold : threshold, (mask & 16) != 0 ? rescue.remainingBefore : remainingBefore, (mask & 32) != 0 ? rescue.detectorReason : detectorReason);
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentFinalHandRescue(side=" + this.side + ", counts=" + this.counts + ", playedBefore=" + this.playedBefore + ", threshold=" + this.threshold + ", remainingBefore=" + this.remainingBefore + ", detectorReason=" + this.detectorReason + ")";
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 fold over all six fields in declaration order. No field is nullable, so
        // no null branches are needed, and int overflow simply wraps.
        return (((((((((this.side.hashCode() * 31) + this.counts.hashCode()) * 31) + Integer.hashCode(this.playedBefore)) * 31) + Integer.hashCode(this.threshold)) * 31) + Integer.hashCode(this.remainingBefore)) * 31) + this.detectorReason.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentFinalHandRescue)) {
            return false;
        }
        OpponentFinalHandRescue opponentFinalHandRescue = (OpponentFinalHandRescue) other;
        // Checks the same six fields as hashCode, in order, and stops at the first difference, so
        // equal rescues hash alike.
        if (!Intrinsics.areEqual(this.side, opponentFinalHandRescue.side) || !Intrinsics.areEqual(this.counts, opponentFinalHandRescue.counts) || this.playedBefore != opponentFinalHandRescue.playedBefore || this.threshold != opponentFinalHandRescue.threshold || this.remainingBefore != opponentFinalHandRescue.remainingBefore || !Intrinsics.areEqual(this.detectorReason, opponentFinalHandRescue.detectorReason)) {
            return false;
        }
        return true;
    }
}
