package app.debug;

import hf.Rect2;

import pd.Intrinsics;

import df.NotNull;
import df.Nullable;

/**
 * Pairs a trace string with an optional rect. The trace is checked non-null at construction and in
 * copy, while the rect may be null.
 */
public final class CandidateSuitExtractionMetadata {

    @NotNull
    public final String trace;

    @Nullable
    public final Rect2 rect;

    public CandidateSuitExtractionMetadata(@NotNull String trace, @Nullable Rect2 rect) {
        Intrinsics.p(trace, "trace");
        this.trace = trace;
        this.rect = rect;
    }

    @NotNull
    public final String component1() {
        return this.trace;
    }

    @Nullable
    public final Rect2 component2() {
        return this.rect;
    }

    @NotNull
    public final CandidateSuitExtractionMetadata copy(@NotNull String trace, @Nullable Rect2 rect) {
        Intrinsics.p(trace, "trace");
        return new CandidateSuitExtractionMetadata(trace, rect);
    }

    /**
     * Bit 1 keeps the current trace and bit 2 keeps the current rect.
     */
    public static /* synthetic */ CandidateSuitExtractionMetadata copy$default(CandidateSuitExtractionMetadata candidateSuitExtractionMetadata, String str, Rect2 rect, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = candidateSuitExtractionMetadata.trace;
        }
        if ((mask & 2) != 0) {
            rect = candidateSuitExtractionMetadata.rect;
        }
        return candidateSuitExtractionMetadata.copy(str, rect);
    }

    @Nullable
    public final Rect2 getExtractedRect() {
        return this.rect;
    }

    @NotNull
    public final String getTraceValue() {
        return this.trace;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CandidateSuitExtractionMetadata)) {
            return false;
        }
        CandidateSuitExtractionMetadata candidateSuitExtractionMetadata = (CandidateSuitExtractionMetadata) obj;
        return Intrinsics.g(this.trace, candidateSuitExtractionMetadata.trace) && Intrinsics.g(this.rect, candidateSuitExtractionMetadata.rect);
    }

    @Override
    public int hashCode() {
        // A null rect contributes 0 to the hash.
        int hash = this.trace.hashCode() * 31;
        Rect2 rect2 = this.rect;
        return hash + (rect2 == null ? 0 : rect2.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "CandidateSuitExtractionMetadata(trace=" + this.trace + ", rect=" + this.rect + ")";
    }
}
