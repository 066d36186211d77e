/*
 * Top-level functions over rank-count maps that pass their work to CardCountMath.INSTANCE. Several
 * of them appear under more than one name, and each alias returns exactly what the function it
 * calls returns.
 */
package app.round;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardCountMathKt {
    /**
     * A missing key equals 0 and negatives are compared unclamped, as in CardCountMath.sameCounts.
     */
    public static final boolean sameCounts(@NotNull Map<String, Integer> left, @NotNull Map<String, Integer> right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        return CardCountMath.INSTANCE.sameCounts(left, right);
    }

    /**
     * An empty map, or one with only zero or negative values, gives false.
     */
    public static final boolean hasPositiveCount(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return CardCountMath.INSTANCE.hasPositiveCount(counts);
    }

    /**
     * False for a candidate with no positive count, even an empty one.
     */
    public static final boolean fitsWithin(@NotNull Map<String, Integer> candidate, @NotNull Map<String, Integer> baseline) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(baseline, "baseline");
        return CardCountMath.INSTANCE.fitsWithin(candidate, baseline);
    }

    /**
     * True only for a null reference; an empty map is not null, so {} gives false.
     */
    public static final boolean isNull(@Nullable Map<String, Integer> map) {
        return map == null;
    }

    /**
     * Raw sum: {A:2, K:-1} totals 1.
     */
    public static final int totalCount(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return CardCountMath.INSTANCE.totalCount(counts);
    }

    // Forwarders under the names their callers use.
    public static final boolean countsEqual(@NotNull Map<String, Integer> left, @NotNull Map<String, Integer> right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        return sameCounts(left, right);
    }

    /**
     * Same rule as countsEqual, so {A:0} equals {}.
     */
    public static final boolean handCountsEqual(@NotNull Map<String, Integer> left, @NotNull Map<String, Integer> right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        return sameCounts(left, right);
    }

    public static final boolean countsHaveAny(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return hasPositiveCount(counts);
    }

    /**
     * Same result as countsHaveAny and hasCards; {A:0} gives false.
     */
    public static final boolean hasAny(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return hasPositiveCount(counts);
    }

    public static final boolean hasCards(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return hasPositiveCount(counts);
    }

    /**
     * Like totalCount, negatives lower the total.
     */
    public static final int total(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return totalCount(counts);
    }

    // A hand with no positive count is empty.
    public static final boolean isHandEmpty(@NotNull Map<String, Integer> counts) {
        // An all-zero map such as {A:0, K:0} is empty although it has entries.
        Intrinsics.checkNotNullParameter(counts, "counts");
        return !hasPositiveCount(counts);
    }
}
