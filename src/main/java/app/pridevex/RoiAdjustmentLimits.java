/*
 * Immutable pair grouping hand and opponent adjustment limits, both required to be non-null. copy
 * and copy$default produce modified copies, and equality, hashing and toString are built from both
 * members in hand-then-opponent order. getHandLimits and getOpponentLimits return the same objects
 * as getHand and getOpponent, so either name can be used.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RoiAdjustmentLimits {

    @NotNull public final DalsaNiaAdjustmentLimits hand;
    @NotNull public final OpponentRoiAdjustmentLimits opponent;

    /**
     * Both arguments are checked, so a half-filled instance cannot be built; the limits objects
     * are kept by reference.
     */
    public RoiAdjustmentLimits(@NotNull DalsaNiaAdjustmentLimits hand, @NotNull OpponentRoiAdjustmentLimits opponent) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(opponent, "opponent");
        this.hand = hand;
        this.opponent = opponent;
    }

    // Bit 1 keeps the current hand, bit 2 the current opponent.
    public static RoiAdjustmentLimits copy$default(RoiAdjustmentLimits roiAdjustmentLimits, DalsaNiaAdjustmentLimits dalsaNiaAdjustmentLimits, OpponentRoiAdjustmentLimits opponentRoiAdjustmentLimits, int i10, Object obj) {
        // Example: mask 2 takes hand from the argument and keeps the current opponent; mask 3
        // yields a copy equal to the original.
        if ((i10 & 1) != 0) {
            dalsaNiaAdjustmentLimits = roiAdjustmentLimits.hand;
        }
        if ((i10 & 2) != 0) {
            opponentRoiAdjustmentLimits = roiAdjustmentLimits.opponent;
        }
        return roiAdjustmentLimits.copy(dalsaNiaAdjustmentLimits, opponentRoiAdjustmentLimits);
    }

    @NotNull
    public final DalsaNiaAdjustmentLimits component1() {
        return this.hand;
    }

    @NotNull
    public final OpponentRoiAdjustmentLimits component2() {
        return this.opponent;
    }

    @NotNull
    public final RoiAdjustmentLimits copy(@NotNull DalsaNiaAdjustmentLimits hand, @NotNull OpponentRoiAdjustmentLimits opponent) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(opponent, "opponent");
        return new RoiAdjustmentLimits(hand, opponent);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof RoiAdjustmentLimits)) {
                return false;
            }
            RoiAdjustmentLimits roiAdjustmentLimits = (RoiAdjustmentLimits) other;
            // Delegates to each member's equals through areEqual, so the result is only as exact
            // as those classes' own equality.
            if (!Intrinsics.areEqual(this.hand, roiAdjustmentLimits.hand) || !Intrinsics.areEqual(this.opponent, roiAdjustmentLimits.opponent)) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final DalsaNiaAdjustmentLimits getHand() {
        return this.hand;
    }

    @NotNull
    public final OpponentRoiAdjustmentLimits getOpponent() {
        return this.opponent;
    }

    @Override
    public int hashCode() {
        // Hand is weighted by 31 before opponent is added, so the hash depends on which limits
        // object sits in which slot.
        return (this.hand.hashCode() * 31) + this.opponent.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "V3AdaptiveRoiAdjustmentLimits(hand=" + this.hand + ", opponent=" + this.opponent + ")";
    }

    // Accessors under the names their callers use.
    @NotNull
    public final DalsaNiaAdjustmentLimits getHandLimits() {
        return getHand();
    }

    @NotNull
    public final OpponentRoiAdjustmentLimits getOpponentLimits() {
        return getOpponent();
    }
}
