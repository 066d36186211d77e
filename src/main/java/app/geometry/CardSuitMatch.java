/*
 * Records the outcome of matching a card's suit: a state, the chosen suit and color, the two
 * best-scoring suits with their scores, a color score, an optional rect and a free-text trace.
 * Companion factories build the exact, color-only or unknown, and joker shapes by passing a mask
 * to the defaults constructor, where bit 1<<k resets argument k counted from zero. describe gives
 * a short summary for trace lines. equals, hashCode and toString cover all ten fields.
 */
package app.geometry;

import org.opencv.core.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CardSuitMatch {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final MatchState state;

    /**
     * suit and color are separate fields. Within this class, only the defaults constructor and
     * exactMatch derive color from suit.
     */
    @Nullable
    public final CardSuit suit;

    @Nullable
    public final CardColor color;

    @Nullable
    public final CardSuit top1Suit;

    public final double top1Score;

    @Nullable
    public final CardSuit top2Suit;

    public final double top2Score;

    public final double colorScore;

    @Nullable
    public final Rect rect;

    /**
     * Never null; defaults to "none" under mask bit 512.
     */
    @NotNull
    public final String trace;

    // Applies the defaults selected by the mask; a defaulted color follows the (possibly defaulted) suit.
    public CardSuitMatch(MatchState matchState, CardSuit cardSuit, CardColor cardColor, CardSuit cardSuit2, double d, CardSuit cardSuit3, double d2, double d3, Rect rectF, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4 with a non-null suit sets color to that suit's color, while mask 6 (bits
        // 2 and 4) or a null suit leaves color null. Bits 16, 64 and 128 reset the scores to 0.0.
        this(matchState, (i & 2) != 0 ? null : cardSuit, (i & 4) != 0 ? ((i & 2) != 0 || cardSuit == null ? null : cardSuit.getColor()) : cardColor, (i & 8) != 0 ? null : cardSuit2, (i & 16) != 0 ? 0.0d : d, (i & 32) != 0 ? null : cardSuit3, (i & 64) != 0 ? 0.0d : d2, (i & 128) != 0 ? 0.0d : d3, (i & 256) != 0 ? null : rectF, (i & 512) != 0 ? "none" : str);
    }

    // Short form "state:suit/color@top1Score".
    @NotNull
    public final String describe() {
        // A null suit or color prints as "none", and Locale.US keeps the decimal separator a
        // period on any device. Example: colorMatch leaves top1Score at 0, so a color-only match
        // ends in "@0.000".
        MatchState matchState = this.state;
        CardSuit cardSuit = this.suit;
        String strT = cardSuit != null ? cardSuit.getLabel() : null;
        if (strT == null) {
            strT = "none";
        }
        CardColor cardColor = this.color;
        String strK = cardColor != null ? cardColor.getLabel() : null;
        if (strK == null) {
            strK = "none";
        }
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] objArr = {Double.valueOf(this.top1Score)};
        String str = String.format(Locale.US, "%.3f", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return matchState.getLabel() + ":" + strT + "/" + strK + "@" + str;
    }

    /**
     * Positional accessors in constructor order, with component10 being the trace.
     */
    @NotNull
    public final MatchState component1() {
        return this.state;
    }

    @NotNull
    public final String component10() {
        return this.trace;
    }

    @Nullable
    public final CardSuit component2() {
        return this.suit;
    }

    @Nullable
    public final CardColor component3() {
        return this.color;
    }

    @Nullable
    public final CardSuit component4() {
        return this.top1Suit;
    }

    public final double component5() {
        return this.top1Score;
    }

    @Nullable
    public final CardSuit component6() {
        return this.top2Suit;
    }

    public final double component7() {
        return this.top2Score;
    }

    public final double component8() {
        return this.colorScore;
    }

    @Nullable
    public final Rect component9() {
        return this.rect;
    }

    /**
     * state, suits and color are compared by identity, rect and trace through equals, and the
     * three doubles with Double.compare, which treats NaN as equal to itself.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardSuitMatch)) {
            return false;
        }
        CardSuitMatch cardSuitMatch = (CardSuitMatch) other;
        return this.state == cardSuitMatch.state && this.suit == cardSuitMatch.suit && this.color == cardSuitMatch.color && this.top1Suit == cardSuitMatch.top1Suit && Double.compare(this.top1Score, cardSuitMatch.top1Score) == 0 && this.top2Suit == cardSuitMatch.top2Suit && Double.compare(this.top2Score, cardSuitMatch.top2Score) == 0 && Double.compare(this.colorScore, cardSuitMatch.colorScore) == 0 && Intrinsics.areEqual(this.rect, cardSuitMatch.rect) && Intrinsics.areEqual(this.trace, cardSuitMatch.trace);
    }

    /**
     * Folds fields in declaration order with multiplier 31, with null fields adding 0.
     * Double.hashCode and Double.compare agree on NaN and signed zero, keeping hashes consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        int iHashCode = this.state.hashCode() * 31;
        CardSuit cardSuit = this.suit;
        int iHashCode2 = (iHashCode + (cardSuit == null ? 0 : cardSuit.hashCode())) * 31;
        CardColor cardColor = this.color;
        int iHashCode3 = (iHashCode2 + (cardColor == null ? 0 : cardColor.hashCode())) * 31;
        CardSuit cardSuit2 = this.top1Suit;
        int iHashCode4 = (((iHashCode3 + (cardSuit2 == null ? 0 : cardSuit2.hashCode())) * 31) + Double.hashCode(this.top1Score)) * 31;
        CardSuit cardSuit3 = this.top2Suit;
        int iHashCode5 = (((((iHashCode4 + (cardSuit3 == null ? 0 : cardSuit3.hashCode())) * 31) + Double.hashCode(this.top2Score)) * 31) + Double.hashCode(this.colorScore)) * 31;
        Rect rectF = this.rect;
        return ((iHashCode5 + (rectF != null ? rectF.hashCode() : 0)) * 31) + this.trace.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CardSuitMatch(state=" + this.state + ", suit=" + this.suit + ", color=" + this.color + ", top1Suit=" + this.top1Suit + ", top1Score=" + this.top1Score + ", top2Suit=" + this.top2Suit + ", top2Score=" + this.top2Score + ", colorScore=" + this.colorScore + ", rect=" + this.rect + ", trace=" + this.trace + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unset bits 2, 4 and 8 default color to null, score to 0.0 and rect to null; a defaulted
         * color yields the UNKNOWN state.
         */
        public static CardSuitMatch colorMatch$default(Companion companion, String str, CardColor cardColor, double d, Rect rectF, int i, Object obj) {
            if ((i & 2) != 0) {
                cardColor = null;
            }
            if ((i & 4) != 0) {
                d = 0.0d;
            }
            if ((i & 8) != 0) {
                rectF = null;
            }
            return companion.colorMatch(str, cardColor, d, rectF);
        }

        /**
         * Bit 1 replaces the trace with "joker_rank".
         */
        public static CardSuitMatch jokerMatch$default(Companion companion, String str, int i, Object obj) {
            if ((i & 1) != 0) {
                str = "joker_rank";
            }
            return companion.jokerMatch(str);
        }

        /**
         * Mask 122 (2+8+16+32+64) clears suit, top1Suit, top1Score, top2Suit and top2Score,
         * keeping the given color, colorScore, rect and trace. The state is COLOR_ONLY for a
         * non-null color and UNKNOWN otherwise.
         */
        @NotNull
        public final CardSuitMatch colorMatch(@NotNull String trace, @Nullable CardColor color, double colorScore, @Nullable Rect rect) {
            Intrinsics.checkNotNullParameter(trace, "trace");
            return new CardSuitMatch(color != null ? MatchState.COLOR_ONLY : MatchState.UNKNOWN, null, color, null, 0.0d, null, 0.0d, colorScore, rect, trace, 122, null);
        }

        /**
         * Uses the full constructor. suit fills both suit and top1Suit, and color comes from
         * suit.getColor(), so an exact match's color always follows its suit.
         */
        @NotNull
        public final CardSuitMatch exactMatch(@NotNull CardSuit suit, double top1Score, @Nullable CardSuit top2Suit, double top2Score, double colorScore, @Nullable Rect rect, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            Intrinsics.checkNotNullParameter(trace, "trace");
            return new CardSuitMatch(MatchState.EXACT, suit, suit.getColor(), suit, top1Score, top2Suit, top2Score, colorScore, rect, trace);
        }

        /**
         * Mask 510 resets every argument except state and trace. suit, color, the top suits and
         * rect are therefore null, and all scores are 0.0.
         */
        @NotNull
        public final CardSuitMatch jokerMatch(@NotNull String trace) {
            Intrinsics.checkNotNullParameter(trace, "trace");
            return new CardSuitMatch(MatchState.JOKER, null, null, null, 0.0d, null, 0.0d, 0.0d, null, trace, 510, null);
        }

        public Companion() {
        }
    }

    /**
     * Only state and trace are null-checked; the other values may be null or any double.
     */
    public CardSuitMatch(@NotNull MatchState state, @Nullable CardSuit cardSuit, @Nullable CardColor cardColor, @Nullable CardSuit cardSuit2, double d, @Nullable CardSuit cardSuit3, double d2, double d3, @Nullable Rect rectF, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.state = state;
        this.suit = cardSuit;
        this.color = cardColor;
        this.top1Suit = cardSuit2;
        this.top1Score = d;
        this.top2Suit = cardSuit3;
        this.top2Score = d2;
        this.colorScore = d3;
        this.rect = rectF;
        this.trace = trace;
    }

    @Nullable
    public final CardColor getColor() {
        return this.color;
    }

    public final double getColorScore() {
        return this.colorScore;
    }

    @Nullable
    public final Rect getRect() {
        return this.rect;
    }

    @NotNull
    public final MatchState getState() {
        return this.state;
    }

    @Nullable
    public final CardSuit getSuit() {
        return this.suit;
    }

    public final double getTop1Score() {
        return this.top1Score;
    }

    @Nullable
    public final CardSuit getTop1Suit() {
        return this.top1Suit;
    }

    public final double getTop2Score() {
        return this.top2Score;
    }

    @Nullable
    public final CardSuit getTop2Suit() {
        return this.top2Suit;
    }

    @NotNull
    public final String getTrace() {
        return this.trace;
    }

    /**
     * Unlike the defaults constructor, bit 4 here keeps the current color even when a new suit is
     * passed, so a copy that changes only the suit keeps the old color.
     */
    public static CardSuitMatch copy$default(CardSuitMatch cardSuitMatch, MatchState matchState, CardSuit cardSuit, CardColor cardColor, CardSuit cardSuit2, double d, CardSuit cardSuit3, double d2, double d3, Rect rectF, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            matchState = cardSuitMatch.state;
        }
        if ((i & 2) != 0) {
            cardSuit = cardSuitMatch.suit;
        }
        CardSuit cardSuit4 = cardSuit;
        if ((i & 4) != 0) {
            cardColor = cardSuitMatch.color;
        }
        CardColor cardColor2 = cardColor;
        if ((i & 8) != 0) {
            cardSuit2 = cardSuitMatch.top1Suit;
        }
        CardSuit cardSuit5 = cardSuit2;
        if ((i & 16) != 0) {
            d = cardSuitMatch.top1Score;
        }
        double d4 = d;
        if ((i & 32) != 0) {
            cardSuit3 = cardSuitMatch.top2Suit;
        }
        CardSuit cardSuit6 = cardSuit3;
        if ((i & 64) != 0) {
            d2 = cardSuitMatch.top2Score;
        }
        double d5 = d2;
        if ((i & 128) != 0) {
            d3 = cardSuitMatch.colorScore;
        }
        double d6 = d3;
        if ((i & 256) != 0) {
            rectF = cardSuitMatch.rect;
        }
        Rect rect2 = rectF;
        if ((i & 512) != 0) {
            str = cardSuitMatch.trace;
        }
        return cardSuitMatch.copy(matchState, cardSuit4, cardColor2, cardSuit5, d4, cardSuit6, d5, d6, rect2, str);
    }

    /**
     * Builds a new instance after the state and trace null checks; the new instance refers to the
     * same rect object that was passed in.
     */
    @NotNull
    public final CardSuitMatch copy(@NotNull MatchState state, @Nullable CardSuit suit, @Nullable CardColor color, @Nullable CardSuit top1Suit, double top1Score, @Nullable CardSuit top2Suit, double top2Score, double colorScore, @Nullable Rect rect, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new CardSuitMatch(state, suit, color, top1Suit, top1Score, top2Suit, top2Score, colorScore, rect, trace);
    }
}
