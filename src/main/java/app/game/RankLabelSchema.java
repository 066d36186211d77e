/*
 * Holds the ordered rank ids a game shows, a count per rank for one deck, and short labels, and
 * builds per-rank maps from them. The constructor requires a non-empty order with no blank ids and
 * a perDeckCounts entry for each id; it accepts extra perDeckCounts keys and missing labels. Each
 * derived map is a new LinkedHashMap iterated in displayOrder order, so changes to it do not reach
 * the schema. The list and both maps are kept by reference as passed in.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nRankLabelSchema.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RankLabelSchema.kt\ncom/example/card_watch/capture/game/RankLabelSchema\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,48:1\n1#2:49\n2746#3,3:50\n1740#3,3:53\n*S KotlinDebug\n*F\n+ 1 RankLabelSchema.kt\ncom/example/card_watch/capture/game/RankLabelSchema\n*L\n12#1:50,3\n13#1:53,3\n*E\n"})
public final class RankLabelSchema {

    // Rank ids in display order; duplicates are not rejected, and a duplicated id becomes a single
    // key in the derived maps.
    @NotNull
    public final List<String> displayOrder;

    // Count per rank for one deck; it must contain every displayOrder id and may hold others.
    // Negative values are raised to 0 only when the scaling methods read them.
    @NotNull
    public final Map<String, Integer> perDeckCounts;

    // Maps a rank id to its short label; getShortLabel falls back to the id itself when the id is
    // absent.
    @NotNull
    public final Map<String, String> shortLabels;

    // Checks run after assignment in this order: empty list, blank id (isBlank, so " " fails),
    // then a missing perDeckCounts key; the first failure throws IllegalArgumentException.
    public RankLabelSchema(@NotNull List<String> displayOrder, @NotNull Map<String, Integer> perDeckCounts, @NotNull Map<String, String> shortLabels) {
        Intrinsics.checkNotNullParameter(displayOrder, "displayOrder");
        Intrinsics.checkNotNullParameter(perDeckCounts, "perDeckCounts");
        Intrinsics.checkNotNullParameter(shortLabels, "shortLabels");
        this.displayOrder = displayOrder;
        this.perDeckCounts = perDeckCounts;
        this.shortLabels = shortLabels;
        if (this.displayOrder.isEmpty()) {
            throw new IllegalArgumentException("displayOrder must not be empty");
        }
        for (String label : this.displayOrder) {
            if (StringsKt.isBlank(label)) {
                throw new IllegalArgumentException("displayOrder must not include blank labels");
            }
        }
        for (String label : this.displayOrder) {
            if (!this.perDeckCounts.containsKey(label)) {
                throw new IllegalArgumentException("perDeckCounts must include all displayOrder labels");
            }
        }
    }

    @NotNull
    public final List<String> getDisplayOrder() {
        return this.displayOrder;
    }

    @NotNull
    public final Map<String, Integer> getPerDeckCounts() {
        return this.perDeckCounts;
    }

    @NotNull
    public final Map<String, String> getShortLabels() {
        return this.shortLabels;
    }

    @NotNull
    public final List<String> component1() {
        return this.displayOrder;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.perDeckCounts;
    }

    @NotNull
    public final Map<String, String> component3() {
        return this.shortLabels;
    }

    // When bit value 4 of i is set, shortLabels is replaced by an empty map, so every
    // getShortLabel call returns the rank id unchanged.
    public RankLabelSchema(List displayOrder, Map perDeckCounts, Map shortLabels, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(displayOrder, perDeckCounts, (i & 4) != 0 ? MapsKt.emptyMap() : shortLabels);
    }

    @NotNull
    public final RankLabelSchema copy(@NotNull List<String> displayOrder, @NotNull Map<String, Integer> perDeckCounts, @NotNull Map<String, String> shortLabels) {
        Intrinsics.checkNotNullParameter(displayOrder, "displayOrder");
        Intrinsics.checkNotNullParameter(perDeckCounts, "perDeckCounts");
        Intrinsics.checkNotNullParameter(shortLabels, "shortLabels");
        return new RankLabelSchema(displayOrder, perDeckCounts, shortLabels);
    }

    // Bit values 1, 2 and 4 of i keep this schema's displayOrder, perDeckCounts and shortLabels
    // respectively; the constructor validates the result again.
    public static /* synthetic */ RankLabelSchema copy$default(RankLabelSchema rankLabelSchema, List list, Map map, Map map2, int i, Object obj) {
        if ((i & 1) != 0) {
            list = rankLabelSchema.displayOrder;
        }
        if ((i & 2) != 0) {
            map = rankLabelSchema.perDeckCounts;
        }
        if ((i & 4) != 0) {
            map2 = rankLabelSchema.shortLabels;
        }
        return rankLabelSchema.copy(list, map, map2);
    }

    @Override
    @NotNull
    public String toString() {
        return "RankLabelSchema(displayOrder=" + this.displayOrder + ", perDeckCounts=" + this.perDeckCounts + ", shortLabels=" + this.shortLabels + ")";
    }

    @Override
    public int hashCode() {
        return (((this.displayOrder.hashCode() * 31) + this.perDeckCounts.hashCode()) * 31) + this.shortLabels.hashCode();
    }

    // Equality and hashCode both cover all three fields and compare them by content.
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankLabelSchema)) {
            return false;
        }
        RankLabelSchema rankLabelSchema = (RankLabelSchema) other;
        return Intrinsics.areEqual(this.displayOrder, rankLabelSchema.displayOrder) && Intrinsics.areEqual(this.perDeckCounts, rankLabelSchema.perDeckCounts) && Intrinsics.areEqual(this.shortLabels, rankLabelSchema.shortLabels);
    }

    // Maps every displayOrder id to 0; an order of [two, ace] gives {two=0, ace=0}.
    @NotNull
    public final Map<String, Integer> getZeroCounts() {
        Map zeroCounts = new LinkedHashMap(this.displayOrder.size());
        for (String rank : this.displayOrder) {
            zeroCounts.put(rank, 0);
        }
        return zeroCounts;
    }

    // factor is multiplier raised to at least 1, and each count is first raised to at least 0,
    // with a missing entry counting as 0. With two=4, multiplier 2 gives 8, multiplier 0 or -3
    // gives factor 1 and so 4, and a stored -2 gives 0. Products beyond Integer.MAX_VALUE wrap as
    // int multiplication does.
    @NotNull
    public final Map<String, Integer> getScaledCounts(int multiplier) {
        int factor = Math.max(1, multiplier);
        Map scaled = new LinkedHashMap(this.displayOrder.size());
        for (String rank : this.displayOrder) {
            Integer v = this.perDeckCounts.get(rank);
            scaled.put(rank, Integer.valueOf(RangesKt.coerceAtLeast(v != null ? v.intValue() : 0, 0) * factor));
        }
        return scaled;
    }

    // Uses the same arithmetic as getScaledCounts for one rank, but accepts any rank; one outside
    // perDeckCounts yields 0.
    public final int getCountForRank(@NotNull String rank, int multiplier) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Integer v = this.perDeckCounts.get(rank);
        return RangesKt.coerceAtLeast(v != null ? v.intValue() : 0, 0) * Math.max(1, multiplier);
    }

    // Returns the stored label, or the rank id when the map has no entry or a null one; with the
    // Companion labels "king" gives "K".
    @NotNull
    public final String getShortLabel(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        String str = this.shortLabels.get(rank);
        return str != null ? str : rank;
    }
}
