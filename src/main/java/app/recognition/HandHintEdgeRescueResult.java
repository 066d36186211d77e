/*
 * Immutable value holding the outcome of a hand-hint edge rescue pass: a list of scored candidate
 * rectangles, a count of added ones and a trace string. Equality, hashing and the text form cover
 * all three fields, and copy builds a new instance with chosen fields replaced.
 */
package app.recognition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandHintEdgeRescueResult {

    @NotNull
    public final List<ScoredRect> candidates;

    public final int addedCount;

    @NotNull
    public final String trace;

    /**
     * Stores the list by reference, so later changes the caller makes to that list appear in this
     * result and change its equals and hashCode.
     */
    public HandHintEdgeRescueResult(@NotNull List<ScoredRect> list, int i, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(list, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.candidates = list;
        this.addedCount = i;
        this.trace = trace;
    }

    /**
     * Each set bit in the mask keeps this instance's value for one field instead of the passed
     * one: bit 1 for candidates, bit 2 for addedCount and bit 4 for trace. For example, a mask of
     * 6 keeps the count and the trace and takes only the new list.
     */
    public static HandHintEdgeRescueResult copyDefaults(HandHintEdgeRescueResult handHintEdgeRescueResult, List list, int i, String str, int i2, Object obj) {
        return handHintEdgeRescueResult.copy((i2 & 1) != 0 ? handHintEdgeRescueResult.candidates : list, (i2 & 2) != 0 ? handHintEdgeRescueResult.addedCount: i, (i2 & 4) != 0 ? handHintEdgeRescueResult.trace : str);
    }

    @NotNull
    public final List<ScoredRect> component1() {
        return this.candidates;
    }

    public final int component2() {
        return this.addedCount;
    }

    @NotNull
    public final String component3() {
        return this.trace;
    }

    @NotNull
    public final List<ScoredRect> getCandidates() {
        return this.candidates;
    }

    public final int getAddedCount() {
        return this.addedCount;
    }

    @NotNull
    public final String getTrace() {
        return this.trace;
    }

    @NotNull
    public final HandHintEdgeRescueResult copy(@NotNull List<ScoredRect> list, int i, @NotNull String str) {
        Intrinsics.checkNotNullParameter(list, "candidates");
        Intrinsics.checkNotNullParameter(str, "trace");
        return new HandHintEdgeRescueResult(list, i, str);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandHintEdgeRescueResult)) {
            return false;
        }
        HandHintEdgeRescueResult handHintEdgeRescueResult = (HandHintEdgeRescueResult) obj;
        return Intrinsics.areEqual(this.candidates, handHintEdgeRescueResult.candidates)
                && this.addedCount == handHintEdgeRescueResult.addedCount
                && Intrinsics.areEqual(this.trace, handHintEdgeRescueResult.trace);
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes with multiplier 31, in the same order that equals compares
        // the fields, so equal results get equal hashes.
        return (this.candidates.hashCode() * 31 + Integer.hashCode(this.addedCount)) * 31 + this.trace.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "HandHintEdgeRescueResult(candidates=" + this.candidates + ", addedCount=" + this.addedCount + ", trace=" + this.trace + ")";
    }
}
