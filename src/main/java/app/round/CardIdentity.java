/*
 * Immutable value for one recognised card. It holds the rank, a CardCandidateKind for how
 * precisely the card is known, an optional suit and colour, and a suitLocked flag. Equality and
 * hash cover all five fields, and copy builds a new instance instead of changing an existing one.
 * The mask-taking constructor and copy$default fill in left-out arguments from bit flags. The
 * rankName-style methods return the same fields under other names.
 */
package app.round;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardIdentity {
    @NotNull
    public final String rank;
    /**
     * CardIdentityKt.colorOf reads the suit for EXACT, the color for COLOR, and neither for RANK.
     */
    @NotNull
    public final CardCandidateKind precision;
    /**
     * Stored exactly as given; trimming, lower-casing and checking against the four suit names
     * happen in CardIdentityKt.
     */
    @Nullable
    public final String suit;
    @Nullable
    public final String color;
    /**
     * When set, CardIdentityKt.simplifyCard drops the suit and isAmbiguous treats the card as
     * settled.
     */
    public final boolean suitLocked;

    public CardIdentity(@NotNull String rank, @NotNull CardCandidateKind precision, @Nullable String suit, @Nullable String color, boolean suitLocked) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(precision, "precision");
        this.rank = rank;
        this.precision = precision;
        this.suit = suit;
        this.color = color;
        this.suitLocked = suitLocked;
    }

    // Takes every argument whose mask bit is set from the given card.
    public static CardIdentity copy$default(CardIdentity card, String rank, CardCandidateKind precision, String suit, String color, boolean suitLocked, int mask, Object marker) {
        // Mask bits are 1 rank, 2 precision, 4 suit, 8 color and 16 suitLocked. For example, mask
        // 3 keeps the card's rank and precision and uses the three passed values for the rest.
        return card.copy((mask & 1) != 0 ? card.rank : rank, (mask & 2) != 0 ? card.precision : precision, (mask & 4) != 0 ? card.suit : suit,
                (mask & 8) != 0 ? card.color : color, (mask & 16) != 0 ? card.suitLocked : suitLocked);
    }

    @NotNull
    public final String getRank() {
        return this.rank;
    }

    @NotNull
    public final CardCandidateKind getPrecision() {
        return this.precision;
    }

    @Nullable
    public final String getSuit() {
        return this.suit;
    }

    @Nullable
    public final String getColor() {
        return this.color;
    }

    // Uses the default for every argument whose mask bit is set.
    public CardIdentity(String rank, CardCandidateKind precision, String suit, String color, boolean suitLocked, int mask, DefaultConstructorMarker marker) {
        // Only bits 4, 8 and 16 have defaults (null, null, false), and rank and precision are
        // always used as passed. Mask 12 nulls suit and color but keeps suitLocked, and mask 28
        // also forces suitLocked to false.
        this(rank, precision, (mask & 4) != 0 ? null : suit, (mask & 8) != 0 ? null : color, (mask & 16) != 0 ? false : suitLocked);
    }

    public final boolean getSuitLocked() {
        return this.suitLocked;
    }

    @NotNull
    public final String component1() {
        return this.rank;
    }

    @NotNull
    public final CardCandidateKind component2() {
        return this.precision;
    }

    @Nullable
    public final String component3() {
        return this.suit;
    }

    @Nullable
    public final String component4() {
        return this.color;
    }

    public final boolean component5() {
        return this.suitLocked;
    }

    @NotNull
    public final CardIdentity copy(@NotNull String rank, @NotNull CardCandidateKind precision, @Nullable String suit, @Nullable String color, boolean suitLocked) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(precision, "precision");
        return new CardIdentity(rank, precision, suit, color, suitLocked);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardIdentity)) {
            return false;
        } else {
            CardIdentity that = (CardIdentity)other;
            if (!Intrinsics.areEqual(this.rank, that.rank)) {
                return false;
            } else if (this.precision != that.precision) {
                return false;
            } else if (!Intrinsics.areEqual(this.suit, that.suit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.color, that.color)) {
                return false;
            } else {
                // All five fields must match, so two cards that differ only in suitLocked are not
                // equal.
                return this.suitLocked == that.suitLocked;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 31 and a null suit or color counts as 0, so equal
        // cards always hash equally.
        int result = this.rank.hashCode();
        result = result * 31 + this.precision.hashCode();
        result = result * 31 + (this.suit == null ? 0 : this.suit.hashCode());
        result = result * 31 + (this.color == null ? 0 : this.color.hashCode());
        return result * 31 + Boolean.hashCode(this.suitLocked);
    }

    @Override
    @NotNull
    public String toString() {
        String rankValue = this.rank;
        // Null suit or color prints as "null".
        return "CardIdentity(rank=" + rankValue + ", precision=" + this.precision + ", suit=" + this.suit + ", color=" + this.color + ", suitLocked=" + this.suitLocked + ")";
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String rankName() {
        return getRank();
    }

    @Nullable
    public final String suitName() {
        return getSuit();
    }

    @Nullable
    public final String colorValue() {
        return getColor();
    }

    @NotNull
    public final CardCandidateKind precisionLevel() {
        return getPrecision();
    }

    public final boolean suitLockedFlag() {
        return getSuitLocked();
    }
}
