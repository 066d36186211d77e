/*
 * Pairs a list of candidate patches with a trace string, both required and non-null, and provides
 * copy, copy$default, equals, hashCode and toString over those two fields. The list is stored as
 * passed, so the record reflects later changes the caller makes to it.
 */
package app.recognition;

import app.geometry.CandidatePatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SplitCandidateResolution {
    @NotNull
    public final List<CandidatePatch> candidates;

    @NotNull
    public final String trace;

    /**
     * Both null checks run before either field is set, so a null trace fails even when candidates
     * is valid.
     */
    public SplitCandidateResolution(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
        super();
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.candidates = candidates;
        this.trace = trace;
        return;
    }

    @NotNull
    public final List<CandidatePatch> getCandidateList() {
        return this.candidates;
    }

    @NotNull
    public final String getTraceText() {
        return this.trace;
    }

    @NotNull
    public final List<CandidatePatch> component1() {
        return this.candidates;
    }

    @NotNull
    public final String component2() {
        return this.trace;
    }

    @NotNull
    public final SplitCandidateResolution copy(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new SplitCandidateResolution(candidates, trace);
    }

    // each set bit in flags keeps the current value of the matching field
    public static SplitCandidateResolution copy$default(SplitCandidateResolution splitCandidateResolution, List candidates, String trace, int flags, Object object) {
        // Bit 1 keeps candidates and bit 2 keeps trace. For example, flags 2 takes the new list
        // but reuses the stored trace.
        if ((flags & 1) != 0) {
            candidates = splitCandidateResolution.candidates;
        }
        if ((flags & 2) != 0) {
            trace = splitCandidateResolution.trace;
        }
        return splitCandidateResolution.copy(candidates, trace);
    }

    @Override
    public int hashCode() {
        // The result is 31 times the list hash plus the trace hash, and List.hashCode depends on
        // element order. The same patches in another order usually give a different hash, and
        // equals treats them as unequal.
        return this.candidates.hashCode()*31+this.trace.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SplitCandidateResolution)) {
            return false;
        }
        final SplitCandidateResolution splitCandidateResolution = (SplitCandidateResolution) object;
        // List equality runs element by element in order, using each CandidatePatch's own equals.
        if (!Intrinsics.areEqual(this.candidates, splitCandidateResolution.candidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trace, splitCandidateResolution.trace)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        // The candidate list prints through its own toString, so each patch appears however
        // CandidatePatch renders itself.
        final List candidates = this.candidates;
        final String traceText = this.trace;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SplitCandidateResolution(candidates=");
        stringBuilder.append(candidates);
        stringBuilder.append(", trace=");
        stringBuilder.append(traceText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
