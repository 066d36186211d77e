/*
 * Holds the outcome of refining one row's candidate patches as an immutable value: the patch list,
 * a median width in pixels, and three trace strings. Each field has a componentN accessor for
 * destructuring, a named getter, a copy variant and a place in equals, hashCode and toString. Only
 * the compact trace has a default value, which comes from the mask-taking constructor.
 */
package app.recognition;

import java.util.List;

import app.geometry.CandidatePatch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RowCandidateRefinementResult {

    @NotNull
    public final List<CandidatePatch> candidates;

    @NotNull
    public final String compactTrace;
    public final int medianWidthPx;

    @NotNull
    public final String splitWideTrace;

    @NotNull
    public final String wideCandidateTrace;

    /**
     * The list and strings are checked non-null. The list reference is stored as passed, so
     * changes made through it later show up here and in equals and hashCode.
     */
    public RowCandidateRefinementResult(@NotNull List<CandidatePatch> candidates, int medianWidthPx, @NotNull String wideCandidateTrace, @NotNull String splitWideTrace, @NotNull String compactTrace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(wideCandidateTrace, "wideCandidateTrace");
        Intrinsics.checkNotNullParameter(splitWideTrace, "splitWideTrace");
        Intrinsics.checkNotNullParameter(compactTrace, "compactTrace");
        this.candidates = candidates;
        this.medianWidthPx = medianWidthPx;
        this.wideCandidateTrace = wideCandidateTrace;
        this.splitWideTrace = splitWideTrace;
        this.compactTrace = compactTrace;
    }

    // The compact trace defaults to "none".
    public RowCandidateRefinementResult(List list, int medianWidthPx, String wideCandidateTrace, String splitWideTrace, String compactTrace, int mask, DefaultConstructorMarker marker) {
        // Only mask bit 0x10 is read. The other four arguments are used as passed, whatever other
        // bits the mask has set.
        this(list, medianWidthPx, wideCandidateTrace, splitWideTrace, (mask & 0x10) != 0 ? "none" : compactTrace);
    }

    public static RowCandidateRefinementResult copy$default(RowCandidateRefinementResult source, List list, int medianWidthPx, String wideCandidateTrace, String splitWideTrace, String compactTrace, int mask, Object obj) {
        // Each bit keeps one source field: 1 keeps candidates, 2 keeps the median, 4 keeps the
        // wide trace, 8 keeps the split trace and 0x10 keeps the compact trace. For example, mask
        // 0x1E replaces only the candidates.
        return source.copy((mask & 1) != 0 ? source.candidates : list, (mask & 2) != 0 ? source.medianWidthPx : medianWidthPx, (mask & 4) != 0 ? source.wideCandidateTrace : wideCandidateTrace,
                (mask & 8) != 0 ? source.splitWideTrace : splitWideTrace, (mask & 0x10) != 0 ? source.compactTrace : compactTrace);
    }

    @NotNull
    public final List<CandidatePatch> component1() {
        return this.candidates;
    }

    public final int component2() {
        return this.medianWidthPx;
    }

    @NotNull
    public final String component3() {
        return this.wideCandidateTrace;
    }

    @NotNull
    public final String component4() {
        return this.splitWideTrace;
    }

    @NotNull
    public final String component5() {
        return this.compactTrace;
    }

    @NotNull
    public final RowCandidateRefinementResult copy(@NotNull List<CandidatePatch> candidates, int medianWidthPx, @NotNull String wideCandidateTrace, @NotNull String splitWideTrace, @NotNull String compactTrace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(wideCandidateTrace, "wideCandidateTrace");
        Intrinsics.checkNotNullParameter(splitWideTrace, "splitWideTrace");
        Intrinsics.checkNotNullParameter(compactTrace, "compactTrace");
        // The new instance shares the passed list and strings with the caller.
        return new RowCandidateRefinementResult(candidates, medianWidthPx, wideCandidateTrace, splitWideTrace, compactTrace);
    }

    /**
     * Each named getter returns the same field as the componentN method in the same position.
     */
    @NotNull
    public final List<CandidatePatch> getCandidateList() {
        return this.candidates;
    }

    public final int getMedianWidthValue() {
        return this.medianWidthPx;
    }

    @NotNull
    public final String getWideCandidateTraceText() {
        return this.wideCandidateTrace;
    }

    @NotNull
    public final String getSplitWideTraceText() {
        return this.splitWideTrace;
    }

    @NotNull
    public final String getCompactTraceText() {
        return this.compactTrace;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowCandidateRefinementResult)) {
            return false;
        }
        RowCandidateRefinementResult rowCandidateRefinementResult = (RowCandidateRefinementResult) obj;
        // Compares all five fields: the list and strings through their equals, and the median
        // width by value.
        return Intrinsics.areEqual(this.candidates, rowCandidateRefinementResult.candidates) && this.medianWidthPx == rowCandidateRefinementResult.medianWidthPx && Intrinsics.areEqual(this.wideCandidateTrace, rowCandidateRefinementResult.wideCandidateTrace) && Intrinsics.areEqual(this.splitWideTrace, rowCandidateRefinementResult.splitWideTrace) && Intrinsics.areEqual(this.compactTrace, rowCandidateRefinementResult.compactTrace);
    }

    @Override
    @NotNull
    public String toString() {
        return "RowCandidateRefinementResult(candidates=" + this.candidates + ", medianWidthPx=" + this.medianWidthPx + ", wideCandidateTrace=" + this.wideCandidateTrace + ", splitWideTrace=" + this.splitWideTrace + ", compactTrace=" + this.compactTrace + ")";
    }

    @Override
    public int hashCode() {
        // Combines the same five fields in the same order with multiplier 31, so results that are
        // equal also hash equally.
        return (((((((this.candidates.hashCode() * 31) + Integer.hashCode(this.medianWidthPx)) * 31) + this.wideCandidateTrace.hashCode()) * 31) + this.splitWideTrace.hashCode()) * 31) + this.compactTrace.hashCode();
    }
}
