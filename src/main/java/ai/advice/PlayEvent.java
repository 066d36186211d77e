/*
 * Holds a side name together with a rank-to-count map. Equality, hashing and copy are all defined
 * over both fields.
 */
package ai.advice;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayEvent {
    @NotNull
    public final String side;
    @NotNull
    public final Map<String, Integer> counts;

    /**
     * Both arguments must be non-null. The map is stored by reference, so later changes to it show
     * through getCounts.
     */
    public PlayEvent(@NotNull String side, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        this.side = side;
        this.counts = counts;
    }

    /**
     * component1 and component2 return the fields in declaration order, for destructuring.
     */
    @NotNull
    public final String component1() {
        return this.side;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.counts;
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
    public final PlayEvent copy(@NotNull String side, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return new PlayEvent(side, counts);
    }

    /**
     * Each set bit in mask keeps the existing field instead of the argument passed: bit 1 keeps
     * side and bit 2 keeps counts. For example, mask 3 returns an equal copy whatever arguments
     * are passed.
     */
    public static PlayEvent copy$default(PlayEvent playEvent, String side, Map map, int mask, Object unused) {
        if ((mask & 1) != 0) {
            side = playEvent.side;
        }
        if ((mask & 2) != 0) {
            map = playEvent.counts;
        }
        return playEvent.copy(side, map);
    }

    @Override
    @NotNull
    public String toString() {
        return "AiAdvicePlayEvent(side=" + this.side + ", counts=" + this.counts + ")";
    }

    @Override
    public int hashCode() {
        // Combines the side and counts hashes with a factor of 31, using the same two fields as
        // equals.
        int result = this.side.hashCode();
        result = result * 31 + this.counts.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayEvent)) {
            return false;
        }
        PlayEvent playEvent = (PlayEvent) object;
        if (!Intrinsics.areEqual(this.side, playEvent.side)) {
            return false;
        }
        return Intrinsics.areEqual(this.counts, playEvent.counts);
    }
}
