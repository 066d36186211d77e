/*
 * Holds a joined history line and the half-open range [suitStart, suitEnd) of the latest record's
 * bracketed suit. A value of -1 marks that there is no range.
 * CardTextFormatter.buildHistoryCharSequence reads the range and colors it only when start is at
 * least 0 and end is greater than start. Equality, hashing and copying cover all three fields.
 */
package capture.overlay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryText {
    @NotNull
    public final String text;
    /**
     * Index into text where the range starts, with -1 for none.
     */
    public final int suitStart;
    /**
     * Exclusive end index. It may equal suitStart, which readers treat as no range.
     */
    public final int suitEnd;

    public HistoryText(@NotNull String text, int suitStart, int suitEnd) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.suitStart = suitStart;
        this.suitEnd = suitEnd;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final int getSuitStart() {
        return this.suitStart;
    }

    public final int getSuitEnd() {
        return this.suitEnd;
    }

    @NotNull
    public final HistoryText copy(@NotNull String text, int suitStart, int suitEnd) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new HistoryText(text, suitStart, suitEnd);
    }

    @NotNull
    public final String getDisplayText() {
        return this.text;
    }

    /**
     * Same value as getSuitStart, under the name used by the history formatter.
     */
    public final int getLatestSuitStart() {
        return this.suitStart;
    }

    public final int getLatestSuitEnd() {
        return this.suitEnd;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryText)) {
            return false;
        }
        HistoryText it = (HistoryText) other;
        if (!Intrinsics.areEqual(this.text, it.text)) {
            return false;
        }
        if (this.suitStart != it.suitStart) {
            return false;
        }
        if (this.suitEnd != it.suitEnd) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.text.hashCode();
        return (((result * 31) + Integer.hashCode(this.suitStart)) * 31) + Integer.hashCode(this.suitEnd);
    }

    @Override
    @NotNull
    public String toString() {
        return "OverlayHistoryText(text=" + this.text + ", latestSuitStart=" + this.suitStart + ", latestSuitEnd=" + this.suitEnd + ")";
    }

    /**
     * Mask bit 2 sets suitStart to -1 and bit 4 sets suitEnd to -1. Mask 6 therefore gives the
     * text with no suit range.
     */
    public HistoryText(String str, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i3 & 2) != 0 ? -1 : i, (i3 & 4) != 0 ? -1 : i2);
    }

    /**
     * Bits 1, 2 and 4 keep the current text, suitStart and suitEnd in place of the given values.
     */
    public static HistoryText copyDefaults(HistoryText historyText, String str, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            str = historyText.text;
        }
        if ((i3 & 2) != 0) {
            i = historyText.suitStart;
        }
        if ((i3 & 4) != 0) {
            i2 = historyText.suitEnd;
        }
        return historyText.copy(str, i, i2);
    }
}
