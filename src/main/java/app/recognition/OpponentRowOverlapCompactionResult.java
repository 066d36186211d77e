/*
 * Immutable holder pairing a list of CandidatePatch entries with a trace string, giving equals,
 * hashCode and toString over both. copy builds a new instance from explicit values, copy$default
 * first replaces any argument whose mask bit is set with the receiver's field, and
 * getCandidateList and getTraceText return the same references as getCandidates and getTrace.
 */
package app.recognition;

import java.util.List;

import app.geometry.CandidatePatch;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OpponentRowOverlapCompactionResult {

    @NotNull
    public final List<CandidatePatch> candidates;
    @NotNull
    public final String trace;

    /**
     * Both arguments are null-checked before assignment; the list is kept by reference, so
     * mutating it afterwards alters this instance's equality and hash.
     */
    public OpponentRowOverlapCompactionResult(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.candidates = candidates;
        this.trace = trace;
    }

    @NotNull
    public final List<CandidatePatch> getCandidates() {
        return this.candidates;
    }

    @NotNull
    public final String getTrace() {
        return this.trace;
    }

    @NotNull
    public final OpponentRowOverlapCompactionResult copy(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new OpponentRowOverlapCompactionResult(candidates, trace);
    }

    /**
     * Bit 1 keeps the receiver's list and bit 2 its trace; a mask of 2 with a new list yields the
     * new list plus the old trace.
     */
    public static OpponentRowOverlapCompactionResult copy$default(OpponentRowOverlapCompactionResult opponentRowOverlapCompactionResult, List list, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            list = opponentRowOverlapCompactionResult.candidates;
        }
        if ((i & 2) != 0) {
            str = opponentRowOverlapCompactionResult.trace;
        }
        return opponentRowOverlapCompactionResult.copy(list, str);
    }

    @NotNull
    public final List<CandidatePatch> getCandidateList() {
        return this.candidates;
    }

    @NotNull
    public final String getTraceText() {
        return this.trace;
    }

    /**
     * List hash times 31 plus trace hash, the same two fields equals checks; a list hash of 2 and
     * trace hash of 5 give 67.
     */
    public int hashCode() {
        return (this.candidates.hashCode() * 31) + this.trace.hashCode();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentRowOverlapCompactionResult)) {
            return false;
        }
        OpponentRowOverlapCompactionResult opponentRowOverlapCompactionResult = (OpponentRowOverlapCompactionResult) other;
        return Intrinsics.areEqual(this.candidates, opponentRowOverlapCompactionResult.candidates) && Intrinsics.areEqual(this.trace, opponentRowOverlapCompactionResult.trace);
    }

    @NotNull
    public String toString() {
        return "OpponentRowOverlapCompactionResult(candidates=" + this.candidates + ", trace=" + this.trace + ")";
    }
}
