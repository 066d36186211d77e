/*
 * Records the outcome of a suit-completeness check: whether it was accepted, how many cards were
 * eligible, how many of those showed an exact suit, and how many were required. It is a value
 * object with field-wise equals and hashCode, copy helpers, and summary for a compact one-line
 * form. accepted is stored as given and is not recomputed from the counts.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuitCompletenessDecision {
    public final boolean accepted;
    public final int eligibleCount;
    public final int exactSuitCount;
    public final int requiredExactSuitCount;

    public SuitCompletenessDecision(boolean accepted, int eligibleCount, int exactSuitCount, int requiredExactSuitCount) {
        this.accepted = accepted;
        this.eligibleCount = eligibleCount;
        this.exactSuitCount = exactSuitCount;
        this.requiredExactSuitCount = requiredExactSuitCount;
    }

    /**
     * Each set mask bit keeps one current field in constructor order, from bit 1 for accepted up
     * to bit 8 for requiredExactSuitCount. For example, mask 6 keeps both eligibleCount and
     * exactSuitCount.
     */
    public static SuitCompletenessDecision copy$default(SuitCompletenessDecision decision, boolean accepted, int eligibleCount,
            int exactSuitCount, int requiredExactSuitCount, int mask, Object marker) {
        return decision.copy((mask & 1) != 0 ? decision.accepted : accepted,
                (mask & 2) != 0 ? decision.eligibleCount : eligibleCount,
                (mask & 4) != 0 ? decision.exactSuitCount : exactSuitCount,
                (mask & 8) != 0 ? decision.requiredExactSuitCount : requiredExactSuitCount);
    }

    @NotNull
    public final SuitCompletenessDecision copy(boolean accepted, int eligibleCount, int exactSuitCount, int requiredExactSuitCount) {
        return new SuitCompletenessDecision(accepted, eligibleCount, exactSuitCount, requiredExactSuitCount);
    }

    public final boolean getAccepted() {
        return accepted;
    }

    public final int getEligibleCount() {
        return eligibleCount;
    }

    public final int getExactSuitCount() {
        return exactSuitCount;
    }

    public final int getRequiredExactSuitCount() {
        return requiredExactSuitCount;
    }

    public final boolean component1() {
        return accepted;
    }

    public final int component2() {
        return eligibleCount;
    }

    public final int component3() {
        return exactSuitCount;
    }

    public final int component4() {
        return requiredExactSuitCount;
    }

    /**
     * Prints exact over eligible. A decision built as (false, 4, 2, 3) reads accepted=false
     * exact=2/4 required=3.
     */
    @NotNull
    public final String summary() {
        return "accepted=" + accepted + " exact=" + exactSuitCount + "/" + eligibleCount +
                " required=" + requiredExactSuitCount;
    }

    /**
     * All four fields must match, so decisions with equal counts but different accepted flags are
     * not equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SuitCompletenessDecision)) return false;
        SuitCompletenessDecision that = (SuitCompletenessDecision) o;
        return accepted == that.accepted &&
                eligibleCount == that.eligibleCount &&
                exactSuitCount == that.exactSuitCount &&
                requiredExactSuitCount == that.requiredExactSuitCount;
    }

    /**
     * Seeds with Boolean.hashCode of accepted, then adds the int fields directly, since an int's
     * hash is its own value.
     */
    @Override
    public int hashCode() {
        int result = java.lang.Boolean.hashCode(accepted);
        result = 31 * result + eligibleCount;
        result = 31 * result + exactSuitCount;
        result = 31 * result + requiredExactSuitCount;
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "SuitCompletenessDecision(accepted=" + accepted +
                ", eligibleCount=" + eligibleCount +
                ", exactSuitCount=" + exactSuitCount +
                ", requiredExactSuitCount=" + requiredExactSuitCount + ")";
    }
}
