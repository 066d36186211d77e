package app.ellavio;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of one position in AdjacentEmitSuitDeduplicator, taken by snapshotPosition and put back
 * by restoreSnapshot (emit rollbacks keep one). present is false when the position was unknown; the
 * sets are then empty.
 */
public final class AdjacentSuitDedup {
    public final boolean present;
    @NotNull
    public final Set<Card> cards;
    public final boolean fingerprintStable;
    @NotNull
    public final Set<Card> pendingFingerprintCards;
    public final int pendingFingerprintFrames;
    @Nullable
    public final String pendingNewPointSignature;
    @NotNull
    public final Set<Card> pendingNewDuplicateCards;

    public AdjacentSuitDedup(boolean present, @NotNull Set<Card> cards, boolean fingerprintStable, @NotNull Set<Card> pendingFingerprintCards, int pendingFingerprintFrames, @Nullable String pendingNewPointSignature, @NotNull Set<Card> pendingNewDuplicateCards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(pendingFingerprintCards, "pendingFingerprintCards");
        Intrinsics.checkNotNullParameter(pendingNewDuplicateCards, "pendingNewDuplicateCards");
        this.present = present;
        this.cards = cards;
        this.fingerprintStable = fingerprintStable;
        this.pendingFingerprintCards = pendingFingerprintCards;
        this.pendingFingerprintFrames = pendingFingerprintFrames;
        this.pendingNewPointSignature = pendingNewPointSignature;
        this.pendingNewDuplicateCards = pendingNewDuplicateCards;
    }

    public final boolean isPresent() {
        return this.present;
    }

    @NotNull
    public final Set<Card> getCards() {
        return this.cards;
    }

    public final boolean isFingerprintStable() {
        return this.fingerprintStable;
    }

    @NotNull
    public final Set<Card> getPendingFingerprintCards() {
        return this.pendingFingerprintCards;
    }

    public final int getPendingFingerprintFrames() {
        return this.pendingFingerprintFrames;
    }

    @Nullable
    public final String getPendingNewPointSignature() {
        return this.pendingNewPointSignature;
    }

    @NotNull
    public final Set<Card> getPendingNewDuplicateCards() {
        return this.pendingNewDuplicateCards;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdjacentSuitDedup)) {
            return false;
        }
        AdjacentSuitDedup dedup = (AdjacentSuitDedup) other;
        return this.present == dedup.present && Intrinsics.areEqual(this.cards, dedup.cards) && this.fingerprintStable == dedup.fingerprintStable && Intrinsics.areEqual(this.pendingFingerprintCards, dedup.pendingFingerprintCards) && this.pendingFingerprintFrames == dedup.pendingFingerprintFrames && Intrinsics.areEqual(this.pendingNewPointSignature, dedup.pendingNewPointSignature) && Intrinsics.areEqual(this.pendingNewDuplicateCards, dedup.pendingNewDuplicateCards);
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.present);
        result = result * 31 + this.cards.hashCode();
        result = result * 31 + Boolean.hashCode(this.fingerprintStable);
        result = result * 31 + this.pendingFingerprintCards.hashCode();
        result = result * 31 + this.pendingFingerprintFrames;
        result = result * 31 + (this.pendingNewPointSignature == null ? 0 : this.pendingNewPointSignature.hashCode());
        return result * 31 + this.pendingNewDuplicateCards.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AdjacentSuitDedup(present=" + this.present + ", cards=" + this.cards + ", fingerprintStable=" + this.fingerprintStable + ", pendingFingerprintCards=" + this.pendingFingerprintCards + ", pendingFingerprintFrames=" + this.pendingFingerprintFrames + ", pendingNewPointSignature=" + this.pendingNewPointSignature + ", pendingNewDuplicateCards=" + this.pendingNewDuplicateCards + ")";
    }
}
