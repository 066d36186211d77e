/*
 * Holds one history entry as an immutable rank string and suit string, with value equality over
 * both. The display getters return the same fields unchanged. copyDefaults keeps a field when its
 * mask bit is set: bit 1 keeps the rank and bit 2 keeps the suit.
 */
package capture.overlay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRecord {
    @NotNull
    public final String rankText;
    @NotNull
    public final String suitText;

    /**
     * Neither value may be null. An empty suitText means no suit was read, which
     * CardTextFormatter.recordText handles by masking the rank.
     */
    public HistoryRecord(@NotNull String rankText, @NotNull String suitText) {
        Intrinsics.checkNotNullParameter(rankText, "rankText");
        Intrinsics.checkNotNullParameter(suitText, "suitText");
        this.rankText = rankText;
        this.suitText = suitText;
    }

    @NotNull
    public final String getRankText() {
        return this.rankText;
    }

    @NotNull
    public final String getSuitText() {
        return this.suitText;
    }

    @NotNull
    public final HistoryRecord copy(@NotNull String rankText, @NotNull String suitText) {
        Intrinsics.checkNotNullParameter(rankText, "rankText");
        Intrinsics.checkNotNullParameter(suitText, "suitText");
        return new HistoryRecord(rankText, suitText);
    }

    /**
     * Returns rankText as is. The history formatter measures offsets from this value, so it must
     * match the text that is joined.
     */
    @NotNull
    public final String getDisplayRank() {
        return this.rankText;
    }

    @NotNull
    public final String getDisplaySuit() {
        return this.suitText;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryRecord)) {
            return false;
        }
        HistoryRecord it = (HistoryRecord) other;
        if (!Intrinsics.areEqual(this.rankText, it.rankText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suitText, it.suitText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier combination of the two fields, which fits with equals.
        int result = this.rankText.hashCode();
        return (result * 31) + this.suitText.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "OverlayHistoryRecord(rankText=" + this.rankText + ", suitText=" + this.suitText + ")";
    }

    public static HistoryRecord copyDefaults(HistoryRecord historyRecord, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = historyRecord.rankText;
        }
        if ((i & 2) != 0) {
            str2 = historyRecord.suitText;
        }
        return historyRecord.copy(str, str2);
    }
}
