package app.ellavio;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of AdjacentEmitSuitDeduplicator.findNewCards: the candidate cards that the position
 * already holds, and whether there were none (an unknown position counts as none).
 */
public final class DedupResult {
    public final boolean allNew;
    @NotNull
    public final Set<Card> duplicateCards;

    public DedupResult(boolean allNew, @NotNull Set<Card> duplicateCards) {
        Intrinsics.checkNotNullParameter(duplicateCards, "duplicateCards");
        this.allNew = allNew;
        this.duplicateCards = duplicateCards;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DedupResult)) {
            return false;
        }
        DedupResult result = (DedupResult) other;
        return this.allNew == result.allNew && Intrinsics.areEqual(this.duplicateCards, result.duplicateCards);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.allNew) * 31 + this.duplicateCards.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "DedupResult(allNew=" + this.allNew + ", duplicateCards=" + this.duplicateCards + ")";
    }
}
