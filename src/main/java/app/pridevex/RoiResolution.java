/*
 * Holds one immutable set of resolved regions for a frame layout, plus an enum that names which
 * slice of an opponent side a search region covers. Resolved requires the hand and opponent
 * presets and rejects null for them, while the self-play region and the opening reveal preset may
 * be null. Each field is exposed under several getter names, and every getter for a field returns
 * that same stored reference. Equality, hashing and the text form cover all four fields, so two
 * Resolved values compare equal whenever their presets and regions do.
 */
package app.pridevex;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The ROI set resolved for one frame layout (hand, opponent sides, self-play row and opening
 * reveal) and the ways an opponent side's search region is split. The adaptive ROI (RoiAdapter)
 * builds Resolved values, the recognition runners read them, and the ROI overlay draws them.
 */
public final class RoiResolution {
    /**
     * The outer class only groups SplitMode and Resolved and is never instantiated.
     */
    private RoiResolution() {
    }

    /**
     * Which part of an opponent side a search region covers. PRIMARY_CENTER_HALF keeps the middle
     * half of the primary side's width, used when four players leave the top seat between two
     * others.
     */
    public enum SplitMode {
        PRIMARY,
        LEFT,
        RIGHT,
        PRIMARY_CENTER_HALF
    }

    /**
     * One resolved preset set. The self-play region doubles as the fallback region that the
     * direct retry reads again; the opening reveal preset is optional.
     */
    public static final class Resolved {
        @NotNull
        public final HandPreset hand;
        @NotNull
        public final OpponentPreset opponent;
        @Nullable
        public final NormalizedRegion ellaVioRegion;
        @Nullable
        public final OpeningCardRevealPreset openingReveal;

        /**
         * A null hand or opponent fails here, and the exception names the parameter. The two
         * nullable values are stored as given.
         */
        public Resolved(@NotNull HandPreset hand, @NotNull OpponentPreset opponent, @Nullable NormalizedRegion ellaVioRegion, @Nullable OpeningCardRevealPreset openingReveal) {
            Intrinsics.checkNotNullParameter(hand, "hand");
            Intrinsics.checkNotNullParameter(opponent, "opponent");
            this.hand = hand;
            this.opponent = opponent;
            this.ellaVioRegion = ellaVioRegion;
            this.openingReveal = openingReveal;
        }

        @NotNull
        public final HandPreset getHand() {
            return this.hand;
        }

        @NotNull
        public final OpponentPreset getOpponent() {
            return this.opponent;
        }

        @Nullable
        public final NormalizedRegion getEllaVioRegion() {
            return this.ellaVioRegion;
        }

        @Nullable
        public final OpeningCardRevealPreset getOpeningReveal() {
            return this.openingReveal;
        }

        // The names below are the ones the coordinator, the runners and the debug flow read.
        @NotNull
        public final HandPreset getRoiSet() {
            // Returns the same object as getHand. It only gives the field another name.
            return this.hand;
        }

        @NotNull
        public final OpponentPreset getOpponents() {
            return this.opponent;
        }

        @NotNull
        public final OpponentPreset getOpponentPreset() {
            return this.opponent;
        }

        @NotNull
        public final OpponentPreset getSides() {
            return this.opponent;
        }

        @Nullable
        public final NormalizedRegion getEllaVioRoi() {
            return this.ellaVioRegion;
        }

        /**
         * Returns the same field as getEllaVioRoi, so a null here means the self-play region and
         * the fallback region are both absent.
         */
        @Nullable
        public final NormalizedRegion getFallbackRegion() {
            return this.ellaVioRegion;
        }

        @Nullable
        public final OpeningCardRevealPreset getOpeningCardRevealPreset() {
            return this.openingReveal;
        }

        /**
         * Every value must be passed in, with no defaults. The result is always a new instance,
         * and this one stays unchanged. The non-null checks run again here.
         */
        @NotNull
        public final Resolved copy(@NotNull HandPreset hand, @NotNull OpponentPreset opponent, @Nullable NormalizedRegion ellaVioRegion, @Nullable OpeningCardRevealPreset openingReveal) {
            Intrinsics.checkNotNullParameter(hand, "hand");
            Intrinsics.checkNotNullParameter(opponent, "opponent");
            return new Resolved(hand, opponent, ellaVioRegion, openingReveal);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Resolved)) {
                return false;
            }
            Resolved that = (Resolved) other;
            // Intrinsics.areEqual handles null, so two Resolved values whose optional fields are
            // both null count as equal on those fields.
            return Intrinsics.areEqual(this.hand, that.hand) && Intrinsics.areEqual(this.opponent, that.opponent) && Intrinsics.areEqual(this.ellaVioRegion, that.ellaVioRegion) && Intrinsics.areEqual(this.openingReveal, that.openingReveal);
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with the multiplier 31. A null optional
            // field adds 0, which keeps the hash consistent with equals treating two nulls as
            // equal.
            int result = this.hand.hashCode() * 31 + this.opponent.hashCode();
            result = result * 31 + (this.ellaVioRegion == null ? 0 : this.ellaVioRegion.hashCode());
            return result * 31 + (this.openingReveal == null ? 0 : this.openingReveal.hashCode());
        }

        @NotNull
        @Override
        public String toString() {
            return "Resolved(hand=" + this.hand + ", opponent=" + this.opponent + ", ellaVioRegion=" + this.ellaVioRegion + ", openingReveal=" + this.openingReveal + ')';
        }
    }
}
