package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One card identity (rank and suit) as the self-play emit guards key their sets and maps by it;
 * two cards are equal when rank and suit are.
 */
public final class Card {
    @NotNull
    public final String rank;
    @NotNull
    public final String suit;

    public Card(@NotNull String rank, @NotNull String suit) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(suit, "suit");
        this.rank = rank;
        this.suit = suit;
    }

    @NotNull
    public final String getRank() {
        return this.rank;
    }

    @NotNull
    public final String getSuit() {
        return this.suit;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Card)) {
            return false;
        }
        Card card = (Card) other;
        return Intrinsics.areEqual(this.rank, card.rank) && Intrinsics.areEqual(this.suit, card.suit);
    }

    @Override
    public int hashCode() {
        return this.rank.hashCode() * 31 + this.suit.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "Card(rank=" + this.rank + ", suit=" + this.suit + ")";
    }
}
