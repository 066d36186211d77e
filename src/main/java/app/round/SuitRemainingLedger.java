/*
 * Each table maps a key to a remaining count. shift adds or subtracts a debit key by key on a copy
 * and clamps at 0, while excessOf compares a debit with the same tables without changing anything.
 * The Companion builds ledgers: full spreads per-rank counts over suits and colours, empty starts
 * with no keys, and debitOf turns played cards into the per-table amounts that debit and restore
 * apply. Because debit clamps silently, an overdraw shows only through excessOf, which
 * SuitLedgerStateEditor runs before debiting.
 */
package app.round;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The cards left in a round at three precisions: exact ("rank:suit", CardIdentityKt.suitKey),
 * colour ("rank:colour", CardIdentityKt.colorKey) and rank. The constructor stores the given maps,
 * as SuitLedgerDebit does; debit and restore return a new ledger and leave this one as it was, so a
 * snapshot that holds a ledger keeps its counts.
 */
public final class SuitRemainingLedger {
    public static final String TABLE_EXACT = "exact";
    public static final String TABLE_COLOR = "color";
    public static final String TABLE_RANK = "rank";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Map<String, Integer> exactCounts;
    @NotNull
    public final Map<String, Integer> colorCounts;
    @NotNull
    public final Map<String, Integer> rankCounts;

    public SuitRemainingLedger(@NotNull Map<String, Integer> exact, @NotNull Map<String, Integer> color, @NotNull Map<String, Integer> rank) {
        Intrinsics.checkNotNullParameter(exact, "exact");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(rank, "rank");
        this.exactCounts = exact;
        this.colorCounts = color;
        this.rankCounts = rank;
    }

    @NotNull
    public final Map<String, Integer> exactCounts() {
        return this.exactCounts;
    }

    @NotNull
    public final Map<String, Integer> colorCounts() {
        return this.colorCounts;
    }

    @NotNull
    public final Map<String, Integer> rankCounts() {
        return this.rankCounts;
    }

    /**
     * Each table of the debit is taken from the same table here. A key is lowered to 0 at most;
     * what was asked beyond the remaining count is reported by excessOf, not taken.
     */
    @NotNull
    public final SuitRemainingLedger debit(@NotNull SuitLedgerDebit debit) {
        Intrinsics.checkNotNullParameter(debit, "debit");
        // Clamping makes debit followed by restore lossy: a key at 1 debited by 3 drops to 0, and
        // restoring 3 then brings it to 3, not 1.
        return new SuitRemainingLedger(shift(this.exactCounts, debit.getExactCounts(), -1), shift(this.colorCounts, debit.getColorCounts(), -1), shift(this.rankCounts, debit.getRankCounts(), -1));
    }

    /** Puts a debit back, table by table. */
    @NotNull
    public final SuitRemainingLedger restore(@NotNull SuitLedgerDebit debit) {
        Intrinsics.checkNotNullParameter(debit, "debit");
        // Nothing caps a restore, so restoring 2 onto a key at 4 gives 6 whatever the full ledger
        // held.
        return new SuitRemainingLedger(shift(this.exactCounts, debit.getExactCounts(), 1), shift(this.colorCounts, debit.getColorCounts(), 1), shift(this.rankCounts, debit.getRankCounts(), 1));
    }

    /**
     * One entry per key whose requested count is above what this ledger has left, in table order
     * exact, colour, rank. An empty list means the debit fits.
     */
    @NotNull
    public final List<SuitLedgerExcess> excessOf(@NotNull SuitLedgerDebit debit) {
        Intrinsics.checkNotNullParameter(debit, "debit");
        List<SuitLedgerExcess> excess = new ArrayList<>();
        collectExcess(excess, TABLE_EXACT, this.exactCounts, debit.getExactCounts());
        collectExcess(excess, TABLE_COLOR, this.colorCounts, debit.getColorCounts());
        collectExcess(excess, TABLE_RANK, this.rankCounts, debit.getRankCounts());
        return excess;
    }

    private static void collectExcess(List<SuitLedgerExcess> out, String table, Map<String, Integer> remaining, Map<String, Integer> requested) {
        for (Map.Entry<String, Integer> entry : requested.entrySet()) {
            int asked = entry.getValue() != null ? entry.getValue() : 0;
            Integer left = remaining.get(entry.getKey());
            int have = left != null ? left : 0;
            // Zero or negative requests never count, and a key missing here counts as 0 left.
            // Asking 3 where 1 remains adds (table, key, 3, 1), and asking 1 for an absent key
            // adds (table, key, 1, 0).
            if (asked > 0 && asked > have) {
                out.add(new SuitLedgerExcess(table, entry.getKey(), asked, have));
            }
        }
    }

    private static Map<String, Integer> shift(Map<String, Integer> base, Map<String, Integer> delta, int sign) {
        // Working on a copy is what leaves this ledger's maps untouched. New keys are appended
        // after the base's keys in insertion order.
        Map<String, Integer> result = new LinkedHashMap<>(base);
        for (Map.Entry<String, Integer> entry : delta.entrySet()) {
            int amount = entry.getValue() != null ? entry.getValue() : 0;
            // Non-positive amounts are skipped, so a negative entry cannot turn a debit into a
            // restore.
            if (amount <= 0) {
                continue;
            }
            Integer current = result.get(entry.getKey());
            // A missing key starts at 0. A base of 2 with an amount of 3 gives 0 for a debit
            // (clamped from -1) and 5 for a restore. Debiting an absent key stores it with 0.
            int value = (current != null ? current : 0) + sign * amount;
            result.put(entry.getKey(), Math.max(value, 0));
        }
        return result;
    }

    @NotNull
    public final SuitRemainingLedger copy(@NotNull Map<String, Integer> exact, @NotNull Map<String, Integer> color, @NotNull Map<String, Integer> rank) {
        Intrinsics.checkNotNullParameter(exact, "exact");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(rank, "rank");
        return new SuitRemainingLedger(exact, color, rank);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuitRemainingLedger)) {
            return false;
        }
        SuitRemainingLedger ledger = (SuitRemainingLedger) other;
        // Compares map contents, so two ledgers with the same counts in a different key order are
        // equal.
        return Intrinsics.areEqual(this.exactCounts, ledger.exactCounts) && Intrinsics.areEqual(this.colorCounts, ledger.colorCounts)
                && Intrinsics.areEqual(this.rankCounts, ledger.rankCounts);
    }

    @Override
    public int hashCode() {
        // Uses the maps' content hashes, which keeps it consistent with equals.
        return (this.exactCounts.hashCode() * 31 + this.colorCounts.hashCode()) * 31 + this.rankCounts.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SuitRemainingLedger(exact=" + this.exactCounts + ", color=" + this.colorCounts + ", rank=" + this.rankCounts + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The full ledger of a deck given per rank: a joker is kept by rank only; every other
         * rank's count is spread evenly over the four suits and the two colours.
         */
        @NotNull
        public final SuitRemainingLedger full(@NotNull Map<String, Integer> rankCounts) {
            Intrinsics.checkNotNullParameter(rankCounts, "rankCounts");
            Map<String, Integer> exact = new LinkedHashMap<>();
            Map<String, Integer> color = new LinkedHashMap<>();
            Map<String, Integer> rank = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : rankCounts.entrySet()) {
                // A null or negative count is stored as 0.
                int count = entry.getValue() != null ? Math.max(entry.getValue(), 0) : 0;
                rank.put(entry.getKey(), count);
                // Jokers get a rank entry only, so this method never puts joker keys in the exact
                // or colour tables.
                if (CardIdentityKt.isJoker(entry.getKey())) {
                    continue;
                }
                for (String suit : new String[]{"spade", "heart", "club", "diamond"}) {
                    // Integer division: 8 gives 2 per suit and 4 per colour. 6 gives 1 per suit
                    // and 3 per colour, so the suit table then holds only 4 of the 6. 3 gives 0
                    // per suit.
                    exact.put(CardIdentityKt.suitKey(entry.getKey(), suit), count / 4);
                }
                color.put(CardIdentityKt.colorKey(entry.getKey(), "red"), count / 2);
                color.put(CardIdentityKt.colorKey(entry.getKey(), "black"), count / 2);
            }
            return new SuitRemainingLedger(exact, color, rank);
        }

        @NotNull
        public final SuitRemainingLedger empty() {
            return new SuitRemainingLedger(new LinkedHashMap<>(), new LinkedHashMap<>(), new LinkedHashMap<>());
        }

        /**
         * What a list of played cards takes from each table: an EXACT card takes from exact, colour
         * and rank; a COLOR card from colour and rank; a RANK card from rank only. Cards are
         * simplified first (CardIdentityKt.simplifyCard), so a joker counts by rank.
         */
        @NotNull
        public final SuitLedgerDebit debitOf(@NotNull List<CardIdentity> cards) {
            Intrinsics.checkNotNullParameter(cards, "cards");
            Map<String, Integer> exact = new LinkedHashMap<>();
            Map<String, Integer> color = new LinkedHashMap<>();
            Map<String, Integer> rank = new LinkedHashMap<>();
            for (CardIdentity raw : cards) {
                // Each card is simplified before any key is built, so the precision and suit
                // tested below are those of the simplified card.
                CardIdentity card = CardIdentityKt.simplifyCard(raw);
                String cardColor = CardIdentityKt.colorOf(card);
                // An EXACT card without a suit still takes from colour, when colorOf gives one,
                // and from rank.
                if (card.getPrecision() == CardCandidateKind.EXACT && card.getSuit() != null) {
                    exact.merge(CardIdentityKt.suitKey(card.getRank(), card.getSuit()), 1, Integer::sum);
                }
                if (card.getPrecision() != CardCandidateKind.RANK && cardColor != null) {
                    color.merge(CardIdentityKt.colorKey(card.getRank(), cardColor), 1, Integer::sum);
                }
                // Every card debits rank, and merge with Integer::sum counts duplicates. Two
                // identical EXACT cards with a suit and a colour therefore ask 2 from each of
                // their three keys.
                rank.merge(card.getRank(), 1, Integer::sum);
            }
            return new SuitLedgerDebit(exact, color, rank);
        }
    }
}
