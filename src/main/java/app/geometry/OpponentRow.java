/*
 * Describes one row by an int index, a required OpenCV Rect for the rank region, an optional body
 * Rect and two boolean flags. Instances only hold values: the masked constructor fills bodyRect,
 * jokerCue and doubleRowHint with null, false and false, and copy$default replaces chosen fields
 * of an existing row. equals and hashCode use all five fields, and they call the two Rects' own
 * equals and hashCode.
 */
package app.geometry;

import org.opencv.core.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpponentRow {
    /**
     * No range check: negative or repeated index values are accepted as given.
     */
    public final int index;
    /**
     * Stored by reference, so the row holds the same Rect object the caller passed.
     */
    public final @NotNull Rect rankRegion;
    public final @Nullable Rect bodyRect;
    public final boolean jokerCue;
    public final boolean doubleRowHint;

    public OpponentRow(int index, @NotNull Rect rankRegion, @Nullable Rect bodyRect, boolean jokerCue, boolean doubleRowHint) {
        // Only rankRegion is checked, because bodyRect may be null and the remaining parameters
        // are primitives.
        Intrinsics.checkNotNullParameter(rankRegion, "rankRegion");
        this.index = index;
        this.rankRegion = rankRegion;
        this.bodyRect = bodyRect;
        this.jokerCue = jokerCue;
        this.doubleRowHint = doubleRowHint;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public OpponentRow(
            int index,
            Rect rankRegion,
            Rect bodyRect,
            boolean jokerCue,
            boolean doubleRowHint,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Example: mask 24 (8 | 16) forces both flags to false whatever was passed. Bits 1 and 2
        // are ignored because index and rankRegion have no default.
        this(index, rankRegion, (mask & 4) != 0 ? null : bodyRect, (mask & 8) != 0 ? false : jokerCue, (mask & 16) != 0 ? false : doubleRowHint);
    }

    public final int getIndex() {
        return index;
    }

    public final @NotNull Rect getRankRegion() {
        return rankRegion;
    }

    public final @Nullable Rect getBodyRect() {
        return bodyRect;
    }

    public final boolean getJokerCue() {
        return jokerCue;
    }

    public final boolean getDoubleRowHint() {
        return doubleRowHint;
    }

    public final int component1() {
        return index;
    }

    public final @NotNull Rect component2() {
        return rankRegion;
    }

    public final @Nullable Rect component3() {
        return bodyRect;
    }

    public final boolean component4() {
        return jokerCue;
    }

    public final boolean component5() {
        return doubleRowHint;
    }

    public final @NotNull OpponentRow copy(
            int index,
            @NotNull Rect rankRegion,
            @Nullable Rect bodyRect,
            boolean jokerCue,
            boolean doubleRowHint
    ) {
        // copy checks rankRegion itself before the constructor checks it again.
        Intrinsics.checkNotNullParameter(rankRegion, "rankRegion");
        return new OpponentRow(index, rankRegion, bodyRect, jokerCue, doubleRowHint);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static OpponentRow copy$default(
            OpponentRow opponentRow,
            int index,
            Rect rankRegion,
            Rect bodyRect,
            boolean jokerCue,
            boolean doubleRowHint,
            int mask,
            Object unused
    ) {
        // Example: mask 5 (1 | 4) keeps index and bodyRect from opponentRow and takes rankRegion
        // and both flags from the arguments.
        return opponentRow.copy(
                (mask & 1) != 0 ? opponentRow.index : index,
                (mask & 2) != 0 ? opponentRow.rankRegion : rankRegion,
                (mask & 4) != 0 ? opponentRow.bodyRect : bodyRect,
                (mask & 8) != 0 ? opponentRow.jokerCue : jokerCue,
                (mask & 16) != 0 ? opponentRow.doubleRowHint : doubleRowHint
        );
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentRow(index=" + index + ", rankRegion=" + rankRegion + ", bodyRect=" + bodyRect + ", jokerCue=" + jokerCue + ", doubleRowHint=" + doubleRowHint + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(index) is the index itself. Each later field is folded in with
        // multiplier 31, and a null bodyRect adds 0.
        int result = Integer.hashCode(index);
        result = (result * 31) + rankRegion.hashCode();
        result = (result * 31) + (bodyRect == null ? 0 : bodyRect.hashCode());
        result = (result * 31) + Boolean.hashCode(jokerCue);
        return (result * 31) + Boolean.hashCode(doubleRowHint);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRow)) return false;
        OpponentRow that = (OpponentRow) other;
        // index is compared with ==. The Rects then go through Intrinsics.areEqual, which treats
        // two null bodyRect values as equal.
        if (index != that.index) return false;

        if (!Intrinsics.areEqual(rankRegion, that.rankRegion)) return false;
        if (!Intrinsics.areEqual(bodyRect, that.bodyRect)) return false;
        if (jokerCue != that.jokerCue) return false;
        return doubleRowHint == that.doubleRowHint;
    }
}
