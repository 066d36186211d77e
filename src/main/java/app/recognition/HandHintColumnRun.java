/*
 * Immutable triple of ints, start, end and ink, with equals, hashCode and toString over all three
 * and a derived inclusive length; the extra getters return the same fields under other names.
 */
package app.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandHintColumnRun {

    public final int start;
    public final int end;
    public final int ink;

    public HandHintColumnRun(int start, int end, int ink) {
        this.start = start;
        this.end = end;
        this.ink = ink;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getInk() {
        return this.ink;
    }

    @NotNull
    public final HandHintColumnRun copy(int start, int end, int ink) {
        return new HandHintColumnRun(start, end, ink);
    }

    /**
     * Mask bit 1 keeps the receiver's start, 2 its end and 4 its ink; a mask of 3 with ink 9
     * yields a copy with the original bounds and ink 9.
     */
    public static HandHintColumnRun copy$default(HandHintColumnRun handHintColumnRun, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 1) != 0) {
            i = handHintColumnRun.start;
        }
        if ((i4 & 2) != 0) {
            i2 = handHintColumnRun.end;
        }
        if ((i4 & 4) != 0) {
            i3 = handHintColumnRun.ink;
        }
        return handHintColumnRun.copy(i, i2, i3);
    }

    public final int getStartColumn() {
        return this.start;
    }

    public final int getEndColumn() {
        return this.end;
    }

    public final int getInkCount() {
        return this.ink;
    }

    /**
     * Treats start and end as inclusive, so start 10 and end 14 give 5; nothing orders the bounds,
     * so end 9 with start 10 gives 0 and smaller ends go negative.
     */
    public final int getLength() {
        return (this.end - this.start) + 1;
    }

    public int hashCode() {
        return (((Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end)) * 31) + Integer.hashCode(this.ink);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandHintColumnRun)) {
            return false;
        }
        HandHintColumnRun handHintColumnRun = (HandHintColumnRun) other;
        return this.start == handHintColumnRun.start && this.end == handHintColumnRun.end && this.ink == handHintColumnRun.ink;
    }

    @NotNull
    public String toString() {
        return "HandHintColumnRun(start=" + this.start + ", end=" + this.end + ", ink=" + this.ink + ")";
    }
}
