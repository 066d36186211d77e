/*
 * Holds the outcome of extracting candidate patches from a row layout as an immutable value: the
 * patch list, a median width in pixels, and three trace strings. Each field has a componentN
 * accessor, a named getter, a copy variant and a place in equals, hashCode and toString. Unlike
 * the refinement result, it has no default for any field, so all five values must be passed.
 */
package app.recognition;

import java.util.List;

import app.geometry.CandidatePatch;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RowLayoutCandidateExtractionResult {

    @NotNull
    public final List<CandidatePatch> candidates;
    public final int medianWidthPx;

    @NotNull
    public final String rowExtractionTrace;

    @NotNull
    public final String splitWideTrace;

    @NotNull
    public final String wideCandidateTrace;

    /**
     * The list and the three strings are checked non-null. The list reference is stored as passed,
     * so later changes to it change this value's equals and hashCode.
     */
    public RowLayoutCandidateExtractionResult(@NotNull List<CandidatePatch> candidates, int medianWidthPx, @NotNull String wideCandidateTrace, @NotNull String splitWideTrace, @NotNull String rowExtractionTrace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(wideCandidateTrace, "wideCandidateTrace");
        Intrinsics.checkNotNullParameter(splitWideTrace, "splitWideTrace");
        Intrinsics.checkNotNullParameter(rowExtractionTrace, "rowExtractionTrace");
        this.candidates = candidates;
        this.medianWidthPx = medianWidthPx;
        this.wideCandidateTrace = wideCandidateTrace;
        this.splitWideTrace = splitWideTrace;
        this.rowExtractionTrace = rowExtractionTrace;
    }

    public static RowLayoutCandidateExtractionResult copy$default(RowLayoutCandidateExtractionResult source, List list, int medianWidthPx, String wideCandidateTrace, String splitWideTrace, String rowExtractionTrace, int mask, Object obj) {
        // Each set bit keeps one source field: 1 keeps candidates, 2 keeps the median, 4 keeps the
        // wide trace, 8 keeps the split trace and 0x10 keeps the row extraction trace. For
        // example, mask 0x0F replaces only the row extraction trace.
        return source.copy((mask & 1) != 0 ? source.candidates : list, (mask & 2) != 0 ? source.medianWidthPx : medianWidthPx, (mask & 4) != 0 ? source.wideCandidateTrace : wideCandidateTrace,
                (mask & 8) != 0 ? source.splitWideTrace : splitWideTrace, (mask & 0x10) != 0 ? source.rowExtractionTrace : rowExtractionTrace);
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
        return this.rowExtractionTrace;
    }

    @NotNull
    public final RowLayoutCandidateExtractionResult copy(@NotNull List<CandidatePatch> candidates, int medianWidthPx, @NotNull String wideCandidateTrace, @NotNull String splitWideTrace, @NotNull String rowExtractionTrace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(wideCandidateTrace, "wideCandidateTrace");
        Intrinsics.checkNotNullParameter(splitWideTrace, "splitWideTrace");
        Intrinsics.checkNotNullParameter(rowExtractionTrace, "rowExtractionTrace");
        // The new instance shares the passed list and strings with the caller.
        return new RowLayoutCandidateExtractionResult(candidates, medianWidthPx, wideCandidateTrace, splitWideTrace, rowExtractionTrace);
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
    public final String getRowExtractionTraceText() {
        return this.rowExtractionTrace;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowLayoutCandidateExtractionResult)) {
            return false;
        }
        RowLayoutCandidateExtractionResult rowLayoutCandidateExtractionResult = (RowLayoutCandidateExtractionResult) obj;
        // All five fields must match: the list and strings through their equals, and the median
        // width by value.
        return Intrinsics.areEqual(this.candidates, rowLayoutCandidateExtractionResult.candidates) && this.medianWidthPx == rowLayoutCandidateExtractionResult.medianWidthPx && Intrinsics.areEqual(this.wideCandidateTrace, rowLayoutCandidateExtractionResult.wideCandidateTrace) && Intrinsics.areEqual(this.splitWideTrace, rowLayoutCandidateExtractionResult.splitWideTrace) && Intrinsics.areEqual(this.rowExtractionTrace, rowLayoutCandidateExtractionResult.rowExtractionTrace);
    }

    @Override
    @NotNull
    public String toString() {
        return "RowLayoutCandidateExtractionResult(candidates=" + this.candidates + ", medianWidthPx=" + this.medianWidthPx + ", wideCandidateTrace=" + this.wideCandidateTrace + ", splitWideTrace=" + this.splitWideTrace + ", rowExtractionTrace=" + this.rowExtractionTrace + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same fields, order and multiplier 31 as equals, so equal results get equal
        // hashes.
        return (((((((this.candidates.hashCode() * 31) + Integer.hashCode(this.medianWidthPx)) * 31) + this.wideCandidateTrace.hashCode()) * 31) + this.splitWideTrace.hashCode()) * 31) + this.rowExtractionTrace.hashCode();
    }
}
