/*
 * Bundles three string-keyed count maps, labelled exact, color and rank, into one immutable value
 * with no logic of its own. Equality, hashing, toString and copy all treat the three maps
 * together. component1 to component3 hand them back in constructor order so Kotlin code can
 * destructure a debit.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SuitLedgerDebit {

    @NotNull
    public final Map<String, Integer> exactCounts;
    @NotNull
    public final Map<String, Integer> colorCounts;
    @NotNull
    public final Map<String, Integer> rankCounts;

    /**
     * Null maps are rejected with an exception naming the parameter, and the maps themselves are
     * kept by reference, not copied.
     */
    public SuitLedgerDebit(@NotNull Map<String, Integer> exact, @NotNull Map<String, Integer> color, @NotNull Map<String, Integer> rank) {
        Intrinsics.checkNotNullParameter(exact, "exact");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(rank, "rank");
        this.exactCounts = exact;
        this.colorCounts = color;
        this.rankCounts = rank;
    }

    // Each argument whose bit is set in mask is replaced by the current value.
    public static SuitLedgerDebit copy$default(SuitLedgerDebit debit, Map exact, Map color, Map rank, int mask, Object marker) {
        // Bit 1 selects exact, bit 2 color and bit 4 rank. Example: mask 5 keeps this debit's
        // exact and rank maps and takes color from the argument.
        return debit.copy((mask & 1) != 0 ? debit.exactCounts : exact, (mask & 2) != 0 ? debit.colorCounts : color, (mask & 4) != 0 ? debit.rankCounts : rank);
    }

    @NotNull
    public final Map<String, Integer> getExactCounts() {
        return this.exactCounts;
    }

    @NotNull
    public final Map<String, Integer> getColorCounts() {
        return this.colorCounts;
    }

    @NotNull
    public final Map<String, Integer> getRankCounts() {
        return this.rankCounts;
    }

    @NotNull
    public final SuitLedgerDebit copy(@NotNull Map<String, Integer> exact, @NotNull Map<String, Integer> color, @NotNull Map<String, Integer> rank) {
        Intrinsics.checkNotNullParameter(exact, "exact");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(rank, "rank");
        return new SuitLedgerDebit(exact, color, rank);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuitLedgerDebit)) {
            return false;
        }
        SuitLedgerDebit suitLedgerDebit = (SuitLedgerDebit) other;
        // Fields are compared in exact, color, rank order, and the first unequal map ends the
        // check.
        if (!Intrinsics.areEqual(this.exactCounts, suitLedgerDebit.exactCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorCounts, suitLedgerDebit.colorCounts)) {
            return false;
        }
        return Intrinsics.areEqual(this.rankCounts, suitLedgerDebit.rankCounts);
    }

    @Override
    public int hashCode() {
        // Folds the three map hashes with factor 31 in the same order equals uses, so equal debits
        // always hash alike.
        return (((this.exactCounts.hashCode() * 31) + this.colorCounts.hashCode()) * 31) + this.rankCounts.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SuitLedgerDebit(exact=" + this.exactCounts + ", color=" + this.colorCounts + ", rank=" + this.rankCounts + ")";
    }

    /**
     * Returns the same map as getExactCounts; component2 and component3 match colorCounts and
     * rankCounts.
     */
    @NotNull
    public final Map<String, Integer> component1() {
        return this.exactCounts;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.colorCounts;
    }

    @NotNull
    public final Map<String, Integer> component3() {
        return this.rankCounts;
    }
}
