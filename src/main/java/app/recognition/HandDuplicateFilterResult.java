/*
 * Immutable value holder pairing a list of ScoredRect entries with an int count and a trace
 * string, with equals, hashCode and toString over those three fields. copy$default fills each
 * argument whose mask bit is set from the receiver before delegating to copy, and the extra
 * getters return the same fields under other names.
 */
package app.recognition;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HandDuplicateFilterResult {

    @NotNull
    public final List<ScoredRect> candidates;
    public final int suppressedCount;
    @NotNull
    public final String trace;

    /**
     * Null checks run before any assignment, so a null list or trace throws and no half-built
     * instance exists; the list reference is stored as given, so later mutation of it by the
     * caller changes this object's equals and hashCode.
     */
    public HandDuplicateFilterResult(@NotNull List<ScoredRect> candidates, int suppressedCount, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.candidates = candidates;
        this.suppressedCount = suppressedCount;
        this.trace = trace;
    }

    @NotNull
    public final List<ScoredRect> getCandidates() {
        return this.candidates;
    }

    public final int getSuppressedCount() {
        return this.suppressedCount;
    }

    @NotNull
    public final String getTrace() {
        return this.trace;
    }

    @NotNull
    public final HandDuplicateFilterResult copy(@NotNull List<ScoredRect> candidates, int suppressedCount, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new HandDuplicateFilterResult(candidates, suppressedCount, trace);
    }

    /**
     * Mask bit 1 takes candidates, 2 suppressedCount and 4 trace from the receiver; for example a
     * mask of 5 keeps the receiver's list and trace and uses only the passed count.
     */
    public static HandDuplicateFilterResult copy$default(HandDuplicateFilterResult handDuplicateFilterResult, List list, int i, String str, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            list = handDuplicateFilterResult.candidates;
        }
        if ((i2 & 2) != 0) {
            i = handDuplicateFilterResult.suppressedCount;
        }
        if ((i2 & 4) != 0) {
            str = handDuplicateFilterResult.trace;
        }
        return handDuplicateFilterResult.copy(list, i, str);
    }

    @NotNull
    public final List<ScoredRect> getCandidateList() {
        return this.candidates;
    }

    public final int getSuppressedTotal() {
        return this.suppressedCount;
    }

    @NotNull
    public final String getTraceText() {
        return this.trace;
    }

    /**
     * Folds the field hashes with multiplier 31 in declaration order, matching what equals
     * compares; list hash h, count 3 and trace hash t give (h*31+3)*31+t, wrapping on int
     * overflow.
     */
    public int hashCode() {
        return (((this.candidates.hashCode() * 31) + Integer.hashCode(this.suppressedCount)) * 31) + this.trace.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandDuplicateFilterResult)) {
            return false;
        }
        HandDuplicateFilterResult handDuplicateFilterResult = (HandDuplicateFilterResult) other;
        return Intrinsics.areEqual(this.candidates, handDuplicateFilterResult.candidates) && this.suppressedCount == handDuplicateFilterResult.suppressedCount && Intrinsics.areEqual(this.trace, handDuplicateFilterResult.trace);
    }

    @NotNull
    public String toString() {
        return "HandDuplicateFilterResult(candidates=" + this.candidates + ", suppressedCount=" + this.suppressedCount + ", trace=" + this.trace + ")";
    }
}
