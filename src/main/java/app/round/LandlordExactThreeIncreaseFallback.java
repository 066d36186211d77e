/*
 * Bundles three values into one immutable record: a merged count map, an increment count map and
 * the list of cards behind the increment. The constructor and copy both reject null arguments
 * before anything is stored. The getters return the stored references, so callers share the same
 * map and list objects. Equality, hashing and the text form all cover the three fields in
 * declaration order.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LandlordExactThreeIncreaseFallback {
    @NotNull
    public final Map<String, Integer> mergedCounts;
    @NotNull
    public final Map<String, Integer> incrementCounts;
    @NotNull
    public final List<CardIdentity> incrementCards;

    /**
     * Create an exact-three increment fallback carrying merged counts, increment counts and the
     * incremented cards.
     */
    public LandlordExactThreeIncreaseFallback(@NotNull Map<String, Integer> mergedCounts,
            @NotNull Map<String, Integer> incrementCounts,
            @NotNull List<CardIdentity> incrementCards) {
        // Each null check runs before any assignment, so a null argument throws before any field
        // is set, and the message names the offending parameter.
        Intrinsics.checkNotNullParameter(mergedCounts, "mergedCounts");
        Intrinsics.checkNotNullParameter(incrementCounts, "incrementCounts");
        Intrinsics.checkNotNullParameter(incrementCards, "incrementCards");
        this.mergedCounts = mergedCounts;
        this.incrementCounts = incrementCounts;
        this.incrementCards = incrementCards;
    }

    public final @NotNull Map<String, Integer> getMergedCounts() {
        return this.mergedCounts;
    }

    public final @NotNull Map<String, Integer> getIncrementCounts() {
        return this.incrementCounts;
    }

    public final @NotNull List<CardIdentity> getIncrementCards() {
        return this.incrementCards;
    }

    /**
     * Builds a new instance from the three arguments alone and reuses none of this instance's
     * fields, so every value must be passed even when unchanged.
     */
    public final @NotNull LandlordExactThreeIncreaseFallback copy(
            @NotNull Map<String, Integer> mergedCounts,
            @NotNull Map<String, Integer> incrementCounts,
            @NotNull List<CardIdentity> incrementCards) {
        Intrinsics.checkNotNullParameter(mergedCounts, "mergedCounts");
        Intrinsics.checkNotNullParameter(incrementCounts, "incrementCounts");
        Intrinsics.checkNotNullParameter(incrementCards, "incrementCards");
        return new LandlordExactThreeIncreaseFallback(mergedCounts, incrementCounts, incrementCards);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // An identity match returns early, and instanceof also rejects null; the fields are then
        // compared with null-safe equality, which for maps and lists compares contents.
        if (this == other) {
            return true;
        } else if (!(other instanceof LandlordExactThreeIncreaseFallback)) {
            return false;
        } else {
            LandlordExactThreeIncreaseFallback that = (LandlordExactThreeIncreaseFallback)other;
            if (!Intrinsics.areEqual(this.mergedCounts, that.mergedCounts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.incrementCounts, that.incrementCounts)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.incrementCards, that.incrementCards);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with multiplier 31 in field order: with field hashes 1, 2 and 3
        // the result is (1*31+2)*31+3 = 1026, and int overflow wraps silently.
        return ((this.mergedCounts.hashCode() * 31 + this.incrementCounts.hashCode()) * 31
            + this.incrementCards.hashCode());
    }

    @Override
    public @NotNull String toString() {
        return "LandlordExactThreeIncreaseFallback(mergedCounts=" + this.mergedCounts
            + ", incrementCounts=" + this.incrementCounts
            + ", incrementCards=" + this.incrementCards + ")";
    }
}
