/*
 * Immutable value of three card flags (joker, exact suit, suit expected but occluded), all
 * defaulting to false, with value equality over the three flags and a copy that can change any
 * subset of them. None of its code derives one flag from another.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SuitCompletenessCard {
    public final boolean exactSuit;
    public final boolean joker;
    public final boolean suitExpectedOccluded;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three flags default to false.
     */
    public SuitCompletenessCard() {
        this(false, false, false, 7, null);
    }

    /**
     * Mask bit 1 keeps joker, 2 keeps exactSuit and 4 keeps suitExpectedOccluded from the existing
     * instance; unset bits take the passed value.
     */
    public static SuitCompletenessCard copy$default(SuitCompletenessCard suitCompletenessCard, boolean joker, boolean exactSuit, boolean suitExpectedOccluded, int mask, Object marker) {
        if ((mask & 1) != 0) {
            joker = suitCompletenessCard.joker;
        }
        if ((mask & 2) != 0) {
            exactSuit = suitCompletenessCard.exactSuit;
        }
        if ((mask & 4) != 0) {
            suitExpectedOccluded = suitCompletenessCard.suitExpectedOccluded;
        }
        return suitCompletenessCard.copy(joker, exactSuit, suitExpectedOccluded);
    }

    /**
     * Component order is joker, exactSuit, suitExpectedOccluded, matching the constructor and copy
     * parameters, so destructuring follows that order.
     */
    public final boolean component1() {
        return this.joker;
    }

    public final boolean component2() {
        return this.exactSuit;
    }

    public final boolean component3() {
        return this.suitExpectedOccluded;
    }

    @NotNull
    public final SuitCompletenessCard copy(boolean isJoker, boolean hasExactSuit, boolean suitExpectedOccluded) {
        return new SuitCompletenessCard(isJoker, hasExactSuit, suitExpectedOccluded);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuitCompletenessCard)) {
            return false;
        }
        SuitCompletenessCard otherCard = (SuitCompletenessCard) other;
        return this.joker == otherCard.joker && this.exactSuit == otherCard.exactSuit && this.suitExpectedOccluded == otherCard.suitExpectedOccluded;
    }

    @Override
    public int hashCode() {
        int jokerHash = Boolean.hashCode(this.joker);
        // Starts from 0 and folds the three flags in constructor order; equal instances give equal
        // hashes.
        int result = (((((0 * 31) + jokerHash) * 31) + Boolean.hashCode(this.exactSuit)) * 31) + Boolean.hashCode(this.suitExpectedOccluded);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels use the constructor parameter names isJoker and hasExactSuit rather than the
        // field names.
        return "SuitCompletenessCard(isJoker=" + this.joker + ", hasExactSuit=" + this.exactSuit + ", suitExpectedOccluded=" + this.suitExpectedOccluded + ")";
    }

    public SuitCompletenessCard(boolean isJoker, boolean hasExactSuit, boolean suitExpectedOccluded) {
        this.joker = isJoker;
        this.exactSuit = hasExactSuit;
        this.suitExpectedOccluded = suitExpectedOccluded;
    }

    /**
     * Each set mask bit replaces its flag with false: bit 1 isJoker, 2 hasExactSuit, 4
     * suitExpectedOccluded.
     */
    public SuitCompletenessCard(boolean isJoker, boolean hasExactSuit, boolean suitExpectedOccluded, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isJoker, (mask & 2) != 0 ? false : hasExactSuit, (mask & 4) != 0 ? false : suitExpectedOccluded);
    }

    public final boolean isJoker() {
        return this.joker;
    }

    public final boolean isExactSuit() {
        return this.exactSuit;
    }

    public final boolean isSuitExpectedOccluded() {
        return this.suitExpectedOccluded;
    }
}
