/*
 * Reduces a recognition result to one of three states (skipped, empty or seen) plus a map of
 * positive counts per rank key, and renders that as short text. Companion.fromSnapshot builds the
 * value. It chooses skipped when there is no result or when the result's row source is one of the
 * skip reasons. describe prints a fixed marker for skipped or empty and a compact count list for
 * seen. formatCounts relies on the shared rank order and symbol tables.
 */
package app.debug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import app.geometry.RecognitionResult;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrueVisualValue {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Row-source values that mark recognition as not having run; isSkipped matches against them
     * exactly.
     */
    @NotNull
    public static final Set<String> skipReasons = SetsKt.setOf("cheap_empty_skip", "ellavio_roi_missing", "disabled_2p", "engine_unavailable");

    /**
     * Fixed print order for formatCounts, running from big_joker down to three.
     */
    @NotNull
    public static final List<String> rankOrder = CollectionsKt.listOf("big_joker", "little_joker", "two", "ace", "king", "queen", "jack", "ten", "nine", "eight", "seven", "six", "five", "four", "three");

    /**
     * One-character symbol for each known rank. A key that is missing here is printed by its own
     * name.
     */
    @NotNull
    public static final Map<String, String> rankSymbols = MapsKt.mapOf(
            TuplesKt.to("big_joker", "X"),
            TuplesKt.to("little_joker", "x"),
            TuplesKt.to("two", "2"),
            TuplesKt.to("ace", "A"),
            TuplesKt.to("king", "K"),
            TuplesKt.to("queen", "Q"),
            TuplesKt.to("jack", "J"),
            TuplesKt.to("ten", "T"),
            TuplesKt.to("nine", "9"),
            TuplesKt.to("eight", "8"),
            TuplesKt.to("seven", "7"),
            TuplesKt.to("six", "6"),
            TuplesKt.to("five", "5"),
            TuplesKt.to("four", "4"),
            TuplesKt.to("three", "3")
    );

    @NotNull
    public final TrueVisualState state;

    /**
     * Maps a rank key to its count. fromSnapshot stores only positive entries, and the map is
     * empty for skipped and empty values.
     */
    @NotNull
    public final Map<String, Integer> counts;

    public TrueVisualValue(@NotNull TrueVisualState state, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(counts, "counts");
        this.state = state;
        this.counts = counts;
    }

    // Default-argument constructor: bit 2 of the mask substitutes an empty map for the counts.
    public /* synthetic */ TrueVisualValue(TrueVisualState trueVisualState, Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(trueVisualState, (mask & 2) != 0 ? MapsKt.emptyMap() : map);
    }

    @NotNull
    public final TrueVisualState component1() {
        return this.state;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.counts;
    }

    @NotNull
    public final TrueVisualValue copy(@NotNull TrueVisualState state, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return new TrueVisualValue(state, counts);
    }

    public static /* synthetic */ TrueVisualValue copy$default(TrueVisualValue trueVisualValue, TrueVisualState trueVisualState, Map map, int mask, Object obj) {
        if ((mask & 1) != 0) {
            trueVisualState = trueVisualValue.state;
        }
        if ((mask & 2) != 0) {
            map = trueVisualValue.counts;
        }
        return trueVisualValue.copy(trueVisualState, map);
    }

    @NotNull
    public final String describe() {
        switch (this.state) {
            case SKIPPED:
                return "跳";
            case EMPTY:
                return "空";
            case SEEN:
                return Companion.formatCounts(this.counts);
            // Reached only when the state is none of the three handled constants.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrueVisualValue)) {
            return false;
        }
        TrueVisualValue trueVisualValue = (TrueVisualValue) obj;
        return this.state == trueVisualValue.state && Intrinsics.areEqual(this.counts, trueVisualValue.counts);
    }

    @NotNull
    public final TrueVisualState getCurrentState() {
        return this.state;
    }

    @NotNull
    public final Map<String, Integer> getCountMap() {
        return this.counts;
    }

    @NotNull
    public final TrueVisualState getState() {
        return this.state;
    }

    @NotNull
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    @Override
    public int hashCode() {
        return (this.state.hashCode() * 31) + this.counts.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "TrueVisualValue(state=" + this.state + ", counts=" + this.counts + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Known ranks come first in their fixed order, followed by the remaining keys.
        public final String formatCounts(Map<String, Integer> counts) {
            // Keys outside rankOrder are collected here so that they print after all known ranks,
            // in natural string order.
            Collection<String> extraKeys = new ArrayList<>();
            for (String key : counts.keySet()) {
                if (!TrueVisualValue.rankOrder.contains(key)) {
                    extraKeys.add(key);
                }
            }
            List orderedKeys = CollectionsKt.plus(TrueVisualValue.rankOrder, CollectionsKt.sorted(extraKeys));
            StringBuilder builder = new StringBuilder();
            for (Object element : orderedKeys) {
                String rank = (String) element;
                Integer value = counts.get(rank);
                // Missing and negative counts both become 0 and are left out of the text.
                int count = RangesKt.coerceAtLeast(value != null ? value.intValue() : 0, 0);
                // Worked example: {ace=2, three=1, foo=1} prints as "Ax2,3,foo". Ace maps to A and
                // adds x2 because its count is above 1, three prints bare because its count is 1,
                // and foo has no symbol so its name is used.
                if (count > 0) {
                    if (builder.length() > 0) {
                        builder.append(',');
                    }
                    String s = TrueVisualValue.rankSymbols.get(rank);
                    if (s == null) {
                        s = rank;
                    }
                    builder.append(s);
                    if (count > 1) {
                        builder.append('x');
                        builder.append(count);
                    }
                }
            }
            String text = builder.toString();
            return text.length() == 0 ? "空" : text;
        }

        /**
         * True when the v3 row source on the result's trace is one of skipReasons.
         */
        public final boolean isSkipped(RecognitionResult trace) {
            return CollectionsKt.contains(TrueVisualValue.skipReasons, trace.getTrace().getV3RowSource());
        }

        @NotNull
        public final TrueVisualValue fromSnapshot(@Nullable RecognitionResult trace) {
            if (trace == null || isSkipped(trace)) {
                return new TrueVisualValue(TrueVisualState.SKIPPED, null, 2, null);
            }
            Map<String, Integer> rawCounts = trace.getVisualCounts();
            Map<String, Integer> positiveCounts = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : rawCounts.entrySet()) {
                if (entry.getValue().intValue() > 0) {
                    positiveCounts.put(entry.getKey(), entry.getValue());
                }
            }
            Map countMap = MapsKt.toMap(positiveCounts);
            if (countMap.isEmpty()) {
                return new TrueVisualValue(TrueVisualState.EMPTY, null, 2, null);
            }
            return new TrueVisualValue(TrueVisualState.SEEN, countMap);
        }
    }
}
