/*
 * Holds thirteen diagnostic values from one candidate extraction run: ten strings and three
 * contour counts. The object is immutable because every field is final. The constructor and copy
 * both refuse null for any string, so every instance holds real text in each string slot. equals
 * and hashCode read the same thirteen fields in constructor order, which keeps the two consistent.
 * The componentN methods and the getters give positional and named access to the same values, and
 * toString prints all thirteen.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CandidateGoldenDebugSnapshot {
    /**
     * The field is public and final, so callers can read it directly or through getExtractionPath
     * and get the same reference either way; the same holds for every field below.
     */
    @NotNull
    public final String extractionPath;
    @NotNull
    public final String rowLayoutState;
    @NotNull
    public final String rowRegionsSummary;
    @NotNull
    public final String rowLayoutTrace;
    @NotNull
    public final String bodyMaskSummary;
    @NotNull
    public final String bodyRowSummary;
    @NotNull
    public final String bodyRectSummary;
    /**
     * The three counts are primitives, so they are never null-checked and any int is accepted,
     * including negatives; neither the constructor nor copy checks any relation between raw,
     * synthetic and accepted counts.
     */
    public final int rawContourCount;
    public final int syntheticJokerContourCount;
    public final int acceptedContourCount;
    @NotNull
    public final String rejectionSummary;
    @NotNull
    public final String finalCandidateRectSummary;
    @NotNull
    public final String rowExtractionTrace;

    /**
     * Arguments must follow this exact order, because componentN, copy and copy$default all index
     * the fields by this position.
     */
    public CandidateGoldenDebugSnapshot(@NotNull String extractionPath, @NotNull String rowLayoutState, @NotNull String rowRegionsSummary, @NotNull String rowLayoutTrace, @NotNull String bodyMaskSummary, @NotNull String bodyRowSummary, @NotNull String bodyRectSummary, int rawContourCount, int syntheticJokerContourCount, int acceptedContourCount, @NotNull String rejectionSummary, @NotNull String finalCandidateRectSummary, @NotNull String rowExtractionTrace) {
        // All ten string checks run before any assignment, so a null argument throws an exception
        // naming that parameter and no instance is produced. Empty strings pass the check.
        Intrinsics.checkNotNullParameter(extractionPath, "extractionPath");
        Intrinsics.checkNotNullParameter(rowLayoutState, "rowLayoutState");
        Intrinsics.checkNotNullParameter(rowRegionsSummary, "rowRegionsSummary");
        Intrinsics.checkNotNullParameter(rowLayoutTrace, "rowLayoutTrace");
        Intrinsics.checkNotNullParameter(bodyMaskSummary, "bodyMaskSummary");
        Intrinsics.checkNotNullParameter(bodyRowSummary, "bodyRowSummary");
        Intrinsics.checkNotNullParameter(bodyRectSummary, "bodyRectSummary");
        Intrinsics.checkNotNullParameter(rejectionSummary, "rejectionSummary");
        Intrinsics.checkNotNullParameter(finalCandidateRectSummary, "finalCandidateRectSummary");
        Intrinsics.checkNotNullParameter(rowExtractionTrace, "rowExtractionTrace");
        this.extractionPath = extractionPath;
        this.rowLayoutState = rowLayoutState;
        this.rowRegionsSummary = rowRegionsSummary;
        this.rowLayoutTrace = rowLayoutTrace;
        this.bodyMaskSummary = bodyMaskSummary;
        this.bodyRowSummary = bodyRowSummary;
        this.bodyRectSummary = bodyRectSummary;
        this.rawContourCount = rawContourCount;
        this.syntheticJokerContourCount = syntheticJokerContourCount;
        this.acceptedContourCount = acceptedContourCount;
        this.rejectionSummary = rejectionSummary;
        this.finalCandidateRectSummary = finalCandidateRectSummary;
        this.rowExtractionTrace = rowExtractionTrace;
    }

    // Each set bit in mask keeps the snapshot's own value for that argument position.
    public static CandidateGoldenDebugSnapshot copy$default(CandidateGoldenDebugSnapshot snapshot, String extractionPath, String rowLayoutState, String rowRegionsSummary, String rowLayoutTrace, String bodyMaskSummary, String bodyRowSummary, String bodyRectSummary, int rawContourCount, int syntheticJokerContourCount, int acceptedContourCount, String rejectionSummary, String finalCandidateRectSummary, String rowExtractionTrace, int mask, Object marker) {
        // The marker argument is not read. For example, mask 640 (128 + 512) keeps this snapshot's
        // rawContourCount and acceptedContourCount, and the other eleven values come from the
        // arguments. Those arguments then pass through copy's null checks, so a cleared bit paired
        // with a null string throws.
        return snapshot.copy((mask & 1) != 0 ? snapshot.extractionPath : extractionPath, (mask & 2) != 0 ? snapshot.rowLayoutState : rowLayoutState, (mask & 4) != 0 ? snapshot.rowRegionsSummary : rowRegionsSummary, (mask & 8) != 0 ? snapshot.rowLayoutTrace : rowLayoutTrace, (mask & 16) != 0 ? snapshot.bodyMaskSummary : bodyMaskSummary, (mask & 32) != 0 ? snapshot.bodyRowSummary : bodyRowSummary, (mask & 64) != 0 ? snapshot.bodyRectSummary : bodyRectSummary, (mask & 128) != 0 ? snapshot.rawContourCount : rawContourCount, (mask & 256) != 0 ? snapshot.syntheticJokerContourCount : syntheticJokerContourCount, (mask & 512) != 0 ? snapshot.acceptedContourCount : acceptedContourCount, (mask & 1024) != 0 ? snapshot.rejectionSummary : rejectionSummary, (mask & 2048) != 0 ? snapshot.finalCandidateRectSummary : finalCandidateRectSummary, (mask & 4096) != 0 ? snapshot.rowExtractionTrace : rowExtractionTrace);
    }

    /**
     * component numbers follow constructor position, not the order of methods in this file:
     * component1 is extractionPath, component8 to component10 are the three counts, and
     * component13 is rowExtractionTrace.
     */
    @NotNull
    public final String component1() {
        return this.extractionPath;
    }

    /**
     * Position 10 is acceptedContourCount, the last of the three counts.
     */
    public final int component10() {
        return this.acceptedContourCount;
    }

    @NotNull
    public final String component11() {
        return this.rejectionSummary;
    }

    @NotNull
    public final String component12() {
        return this.finalCandidateRectSummary;
    }

    @NotNull
    public final String component13() {
        return this.rowExtractionTrace;
    }

    @NotNull
    public final String component2() {
        return this.rowLayoutState;
    }

    @NotNull
    public final String component3() {
        return this.rowRegionsSummary;
    }

    @NotNull
    public final String component4() {
        return this.rowLayoutTrace;
    }

    @NotNull
    public final String component5() {
        return this.bodyMaskSummary;
    }

    @NotNull
    public final String component6() {
        return this.bodyRowSummary;
    }

    @NotNull
    public final String component7() {
        return this.bodyRectSummary;
    }

    /**
     * Position 8 is the first count, rawContourCount, which directly follows the seven string
     * fields that open the constructor.
     */
    public final int component8() {
        return this.rawContourCount;
    }

    public final int component9() {
        return this.syntheticJokerContourCount;
    }

    /**
     * copy builds a new instance from its arguments alone and does not read this instance. Strings
     * are immutable, so sharing them between the original and the copy cannot leak changes.
     */
    @NotNull
    public final CandidateGoldenDebugSnapshot copy(@NotNull String extractionPath, @NotNull String rowLayoutState, @NotNull String rowRegionsSummary, @NotNull String rowLayoutTrace, @NotNull String bodyMaskSummary, @NotNull String bodyRowSummary, @NotNull String bodyRectSummary, int rawContourCount, int syntheticJokerContourCount, int acceptedContourCount, @NotNull String rejectionSummary, @NotNull String finalCandidateRectSummary, @NotNull String rowExtractionTrace) {
        Intrinsics.checkNotNullParameter(extractionPath, "extractionPath");
        Intrinsics.checkNotNullParameter(rowLayoutState, "rowLayoutState");
        Intrinsics.checkNotNullParameter(rowRegionsSummary, "rowRegionsSummary");
        Intrinsics.checkNotNullParameter(rowLayoutTrace, "rowLayoutTrace");
        Intrinsics.checkNotNullParameter(bodyMaskSummary, "bodyMaskSummary");
        Intrinsics.checkNotNullParameter(bodyRowSummary, "bodyRowSummary");
        Intrinsics.checkNotNullParameter(bodyRectSummary, "bodyRectSummary");
        Intrinsics.checkNotNullParameter(rejectionSummary, "rejectionSummary");
        Intrinsics.checkNotNullParameter(finalCandidateRectSummary, "finalCandidateRectSummary");
        Intrinsics.checkNotNullParameter(rowExtractionTrace, "rowExtractionTrace");
        return new CandidateGoldenDebugSnapshot(extractionPath, rowLayoutState, rowRegionsSummary, rowLayoutTrace, bodyMaskSummary, bodyRowSummary, bodyRectSummary, rawContourCount, syntheticJokerContourCount, acceptedContourCount, rejectionSummary, finalCandidateRectSummary, rowExtractionTrace);
    }

    /**
     * equals returns at the first differing field. Strings are compared by value through areEqual,
     * and the counts are compared with !=. Because the class is final, the instanceof test cannot
     * match a subclass that adds fields.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateGoldenDebugSnapshot)) {
            return false;
        }
        CandidateGoldenDebugSnapshot that = (CandidateGoldenDebugSnapshot) other;
        if (!Intrinsics.areEqual(this.extractionPath, that.extractionPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rowLayoutState, that.rowLayoutState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rowRegionsSummary, that.rowRegionsSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rowLayoutTrace, that.rowLayoutTrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMaskSummary, that.bodyMaskSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyRowSummary, that.bodyRowSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyRectSummary, that.bodyRectSummary)) {
            return false;
        }
        // Counts are compared only after all seven leading strings have matched, following
        // constructor order.
        if (this.rawContourCount != that.rawContourCount) {
            return false;
        }
        if (this.syntheticJokerContourCount != that.syntheticJokerContourCount) {
            return false;
        }
        if (this.acceptedContourCount != that.acceptedContourCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectionSummary, that.rejectionSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finalCandidateRectSummary, that.finalCandidateRectSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rowExtractionTrace, that.rowExtractionTrace)) {
            return false;
        }
        return true;
    }

    /**
     * The getters return the same values as the public fields and the matching componentN methods.
     */
    @NotNull
    public final String getExtractionPath() {
        return this.extractionPath;
    }

    @NotNull
    public final String getRowLayoutState() {
        return this.rowLayoutState;
    }

    @NotNull
    public final String getRowRegionsSummary() {
        return this.rowRegionsSummary;
    }

    @NotNull
    public final String getRowLayoutTrace() {
        return this.rowLayoutTrace;
    }

    @NotNull
    public final String getBodyMaskSummary() {
        return this.bodyMaskSummary;
    }

    @NotNull
    public final String getBodyRowSummary() {
        return this.bodyRowSummary;
    }

    @NotNull
    public final String getBodyRectSummary() {
        return this.bodyRectSummary;
    }

    /**
     * Returns the raw count exactly as stored; no clamping or derivation happens here.
     */
    public final int getRawContourCount() {
        return this.rawContourCount;
    }

    public final int getSyntheticJokerContourCount() {
        return this.syntheticJokerContourCount;
    }

    public final int getAcceptedContourCount() {
        return this.acceptedContourCount;
    }

    @NotNull
    public final String getRejectionSummary() {
        return this.rejectionSummary;
    }

    @NotNull
    public final String getFinalCandidateRectSummary() {
        return this.finalCandidateRectSummary;
    }

    @NotNull
    public final String getRowExtractionTrace() {
        return this.rowExtractionTrace;
    }

    /**
     * Each field is folded in as hash = hash * 31 + fieldHash, and int overflow simply wraps.
     * Integer.hashCode(n) is n, so raising rawContourCount by 1 raises the result by 31^5 =
     * 28629151, because five more fields follow it. The fields are the same ones equals reads, so
     * equal snapshots hash equally.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((this.extractionPath.hashCode() * 31) + this.rowLayoutState.hashCode()) * 31) + this.rowRegionsSummary.hashCode()) * 31) + this.rowLayoutTrace.hashCode()) * 31) + this.bodyMaskSummary.hashCode()) * 31) + this.bodyRowSummary.hashCode()) * 31) + this.bodyRectSummary.hashCode()) * 31) + Integer.hashCode(this.rawContourCount)) * 31) + Integer.hashCode(this.syntheticJokerContourCount)) * 31) + Integer.hashCode(this.acceptedContourCount)) * 31) + this.rejectionSummary.hashCode()) * 31) + this.finalCandidateRectSummary.hashCode()) * 31) + this.rowExtractionTrace.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // String values are inserted without quotes or escaping, so a summary that contains ", "
        // or ")" makes the output hard to split back into fields; the output is for reading. Long
        // trace strings appear in full.
        return "CandidateGoldenDebugSnapshot(extractionPath=" + this.extractionPath + ", rowLayoutState=" + this.rowLayoutState + ", rowRegionsSummary=" + this.rowRegionsSummary + ", rowLayoutTrace=" + this.rowLayoutTrace + ", bodyMaskSummary=" + this.bodyMaskSummary + ", bodyRowSummary=" + this.bodyRowSummary + ", bodyRectSummary=" + this.bodyRectSummary + ", rawContourCount=" + this.rawContourCount + ", syntheticJokerContourCount=" + this.syntheticJokerContourCount + ", acceptedContourCount=" + this.acceptedContourCount + ", rejectionSummary=" + this.rejectionSummary + ", finalCandidateRectSummary=" + this.finalCandidateRectSummary + ", rowExtractionTrace=" + this.rowExtractionTrace + ")";
    }
}
