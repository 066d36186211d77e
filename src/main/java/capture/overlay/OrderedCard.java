/*
 * Holds one recognized card as an immutable value: its rank, an optional suit label, a flag
 * allowing a fallback suit, and its bounding box as left, top, width and height. Several getters
 * expose the same fields under other names, for example getRank/getRankText,
 * getSuitLabel/getSuitText/getSuit, getX/getLeft and getWidth/getBoxWidth. The three flag getters
 * all return allowSuitFallback. Equality and hashing cover all seven fields, so two cards are
 * equal only when their boxes also match.
 */
package capture.overlay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OrderedCard {
    @NotNull
    public final String rank;
    /**
     * Null when no suit was read for this card.
     */
    @Nullable
    public final String suitLabel;
    /**
     * Returned by allowsSuitFallback, isAllowSuitFallback and isSuitUncertain alike.
     */
    public final boolean allowSuitFallback;
    /**
     * Left edge of the box. The center getters add half the size to it and y.
     */
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public OrderedCard(@NotNull String rank, @Nullable String suitLabel, boolean allowSuitFallback, int x, int y, int width, int height) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        this.rank = rank;
        this.suitLabel = suitLabel;
        this.allowSuitFallback = allowSuitFallback;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @NotNull
    public final String getRank() {
        return this.rank;
    }

    @Nullable
    public final String getSuitLabel() {
        return this.suitLabel;
    }

    public final boolean allowsSuitFallback() {
        return this.allowSuitFallback;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderedCard)) {
            return false;
        }
        OrderedCard it = (OrderedCard) other;
        // Rank, suit label and flag are compared first, and then the four box values.
        if (!Intrinsics.areEqual(this.rank, it.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suitLabel, it.suitLabel)) {
            return false;
        }
        if (this.allowSuitFallback != it.allowSuitFallback) {
            return false;
        }
        if (this.x != it.x) {
            return false;
        }
        if (this.y != it.y) {
            return false;
        }
        if (this.width != it.width) {
            return false;
        }
        if (this.height != it.height) {
            return false;
        }
        return true;
    }

    @NotNull
    public final OrderedCard copy(@NotNull String rank, @Nullable String suitLabel, boolean allowSuitFallback, int x, int y, int width, int height) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return new OrderedCard(rank, suitLabel, allowSuitFallback, x, y, width, height);
    }

    @NotNull
    public final String getRankText() {
        return this.rank;
    }

    @Nullable
    public final String getSuitText() {
        return this.suitLabel;
    }

    public final boolean isAllowSuitFallback() {
        return this.allowSuitFallback;
    }

    public final int getLeft() {
        return this.x;
    }

    public final int getTop() {
        return this.y;
    }

    public final int getBoxWidth() {
        return this.width;
    }

    public final int getBoxHeight() {
        return this.height;
    }

    /**
     * Integer division rounds the half-height toward zero. For y 10 and height 5 this gives 12,
     * not 12.5.
     */
    public final int getCenterY() {
        return this.y + (this.height / 2);
    }

    /**
     * Same rounding as getCenterY: x 0 with width 7 gives 3.
     */
    public final int getCenterX() {
        return this.x + (this.width / 2);
    }

    // A card without a suit reading of its own rank may take the per-rank fallback label.
    public final boolean isSuitUncertain() {
        return this.allowSuitFallback;
    }

    @Nullable
    public final String getSuit() {
        return this.suitLabel;
    }

    @Override
    public int hashCode() {
        int result = this.rank.hashCode();
        String str = this.suitLabel;
        // A null suitLabel adds 0 here, which matches the null-safe comparison in equals.
        return (((((((((((result * 31) + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.allowSuitFallback)) * 31) + Integer.hashCode(this.x)) * 31) + Integer.hashCode(this.y)) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height);
    }

    @Override
    @NotNull
    public String toString() {
        return "OverlayOrderedCard(rank=" + this.rank + ", suitLabel=" + this.suitLabel + ", allowSuitFallback=" + this.allowSuitFallback + ", x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }

    /**
     * Each mask bit from 1 to 64 keeps the matching field in constructor order, from rank through
     * height, in place of the value passed in.
     */
    public static OrderedCard copyDefaults(OrderedCard orderedCard, String str, String str2, boolean z, int i, int i2, int i3, int i4, int i5, Object obj) {
        if ((i5 & 1) != 0) {
            str = orderedCard.rank;
        }
        if ((i5 & 2) != 0) {
            str2 = orderedCard.suitLabel;
        }
        if ((i5 & 4) != 0) {
            z = orderedCard.allowSuitFallback;
        }
        if ((i5 & 8) != 0) {
            i = orderedCard.x;
        }
        if ((i5 & 16) != 0) {
            i2 = orderedCard.y;
        }
        if ((i5 & 32) != 0) {
            i3 = orderedCard.width;
        }
        if ((i5 & 64) != 0) {
            i4 = orderedCard.height;
        }
        return orderedCard.copy(str, str2, z, i, i2, i3, i4);
    }
}
