/*
 * Pairs a side string with a string-keyed map of integer counts for one observed play. Both parts
 * are required and final, and the map is kept by reference. equals, hashCode and toString all work
 * from these two fields, and getSideName is a second name for getSide.
 */
package ai.advice;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AiObservedPlay {
    @NotNull
    public final String side;

    @NotNull
    public final Map<String, Integer> counts;

    /**
     * Throws on a null side or null counts before either field is set.
     */
    public AiObservedPlay(@NotNull String side, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        this.side = side;
        this.counts = counts;
    }

    // Each set bit in mask keeps the value of the given play instead of the passed argument.
    public static AiObservedPlay copy(AiObservedPlay play, String side, Map counts, int mask, Object marker) {
        // Bit 1 keeps side and bit 2 keeps counts. Mask 2 with a new side gives a play for that
        // side that shares this play's counts map.
        return play.copy((mask & 1) != 0 ? play.side : side, (mask & 2) != 0 ? play.counts : counts);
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
    public final AiObservedPlay copy(@NotNull String side, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return new AiObservedPlay(side, counts);
    }

    @NotNull
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiObservedPlay)) {
            return false;
        }
        AiObservedPlay play = (AiObservedPlay) other;
        if (!Intrinsics.areEqual(this.side, play.side)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.counts, play.counts)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getSide() {
        return this.side;
    }

    @Override
    public int hashCode() {
        // 31 times the side hash plus the map hash. A map hash is the sum of its entry hashes, so
        // the entry order does not change the result.
        return (this.side.hashCode() * 31) + this.counts.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AiObservedPlay(side=" + this.side + ", counts=" + this.counts + ")";
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String getSideName() {
        return getSide();
    }
}
