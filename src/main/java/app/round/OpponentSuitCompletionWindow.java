/*
 * Holds one window's state: a side string, a count map, a card list, a SuitLedgerDebit, and the
 * integers historySize and framesRemaining. side, counts and historySize are fixed at
 * construction. cards, debit and framesRemaining can be replaced through their setters, so an
 * instance is updated in place rather than copied. Nothing here checks or adjusts values; the
 * constructor, copy and the two reference setters only reject null references.
 */
package app.round;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/** Active opponent suit-completion window and its debit bookkeeping. */
public final class OpponentSuitCompletionWindow {
    @NotNull
    public final String side;
    /**
     * The field is final but the map is stored as passed, with no copy made here. Changes to that
     * map by any other holder show up in this window and in its equals and hashCode.
     */
    @NotNull
    public final Map<String, Integer> counts;
    @NotNull
    public List<CardIdentity> cards;
    @NotNull
    public SuitLedgerDebit debit;
    public final int historySize;
    /**
     * This class never decrements it and applies no bound; setFramesRemaining stores any int,
     * negatives included.
     */
    public int framesRemaining;

    public OpponentSuitCompletionWindow(@NotNull String side, @NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards, @NotNull SuitLedgerDebit debit, int historySize, int framesRemaining) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(debit, "debit");
        this.side = side;
        this.counts = counts;
        this.cards = cards;
        this.debit = debit;
        this.historySize = historySize;
        this.framesRemaining = framesRemaining;
    }

    @NotNull
    public final String component1() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.counts;
    }

    @NotNull
    public final List<CardIdentity> component3() {
        return this.cards;
    }

    @NotNull
    public final SuitLedgerDebit component4() {
        return this.debit;
    }

    public final int component5() {
        return this.historySize;
    }

    public final int component6() {
        return this.framesRemaining;
    }

    @NotNull
    public final String getSide() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    @NotNull
    public final List<CardIdentity> getCards() {
        return this.cards;
    }

    @NotNull
    public final SuitLedgerDebit getDebit() {
        return this.debit;
    }

    public final int getHistorySize() {
        return this.historySize;
    }

    public final int getFramesRemaining() {
        return this.framesRemaining;
    }

    /**
     * Each mask bit, from 1 for side up to 32 for framesRemaining in constructor order, keeps the
     * window's current field in place of the passed value. Example: mask 31 with framesRemaining 4
     * yields the same window apart from framesRemaining 4. Reference fields are passed straight
     * through, so the copy shares the same counts map, cards list and debit object.
     */
    public static OpponentSuitCompletionWindow copy$default(OpponentSuitCompletionWindow window, String side, Map counts, List cards, SuitLedgerDebit debit, int historySize, int framesRemaining, int mask, Object marker) {
        if ((mask & 1) != 0) {
            side = window.side;
        }

        if ((mask & 2) != 0) {
            counts = window.counts;
        }

        if ((mask & 4) != 0) {
            cards = window.cards;
        }

        if ((mask & 8) != 0) {
            debit = window.debit;
        }

        if ((mask & 16) != 0) {
            historySize = window.historySize;
        }

        if ((mask & 32) != 0) {
            framesRemaining = window.framesRemaining;
        }

        return window.copy(side, counts, cards, debit, historySize, framesRemaining);
    }

    @NotNull
    public final OpponentSuitCompletionWindow copy(@NotNull String side, @NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards, @NotNull SuitLedgerDebit debit, int historySize, int framesRemaining) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(debit, "debit");
        return new OpponentSuitCompletionWindow(side, counts, cards, debit, historySize, framesRemaining);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentSuitCompletionWindow)) {
            return false;
        }
        OpponentSuitCompletionWindow window = (OpponentSuitCompletionWindow) other;
        // Compares all six fields, using Intrinsics.areEqual for references and == for the ints.
        // Two windows with the same side and counts but different remaining frames are therefore
        // not equal.
        if (!Intrinsics.areEqual(this.side, window.side)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counts, window.counts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cards, window.cards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debit, window.debit)) {
            return false;
        }
        if (this.historySize != window.historySize) {
            return false;
        }
        return this.framesRemaining == window.framesRemaining;
    }

    @Override
    public int hashCode() {
        // Includes the mutable cards, debit and framesRemaining, so an instance's hash changes
        // after any setter call. An instance must not be mutated while it is a key in a hash-based
        // map or set.
        return ((((this.side.hashCode() * 31 + this.counts.hashCode()) * 31 + this.cards.hashCode()) * 31 + this.debit.hashCode()) * 31
                + Integer.hashCode(this.historySize)) * 31 + Integer.hashCode(this.framesRemaining);
    }

    public final void setCards(@NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(cards, "<set-?>");
        this.cards = cards;
    }

    public final void setDebit(@NotNull SuitLedgerDebit debit) {
        Intrinsics.checkNotNullParameter(debit, "<set-?>");
        this.debit = debit;
    }

    public final void setFramesRemaining(int framesRemaining) {
        this.framesRemaining = framesRemaining;
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentSuitCompletionWindow(side=" + this.side + ", counts=" + this.counts + ", cards=" + this.cards + ", debit=" + this.debit
                + ", historySize=" + this.historySize + ", framesRemaining=" + this.framesRemaining + ")";
    }
}
