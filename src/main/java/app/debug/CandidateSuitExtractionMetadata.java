/*
 * Immutable value pairing a suit-extraction trace string with an optional rectangle. Two instances
 * are equal when both the trace and the rectangle are equal, and a null rectangle matches only
 * another null.
 */
package app.debug;

import org.opencv.core.Rect;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CandidateSuitExtractionMetadata {

    @NotNull
    public final String trace;

    @Nullable
    public final Rect rect;

    /**
     * The trace is required and checked for null, while the rectangle may be null.
     */
    public CandidateSuitExtractionMetadata(@NotNull String trace, @Nullable Rect rect) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.trace = trace;
        this.rect = rect;
    }

    @NotNull
    public final String component1() {
        return this.trace;
    }

    @Nullable
    public final Rect component2() {
        return this.rect;
    }

    @NotNull
    public final CandidateSuitExtractionMetadata copy(@NotNull String trace, @Nullable Rect rect) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new CandidateSuitExtractionMetadata(trace, rect);
    }

    /**
     * Default-argument copy: mask bit 1 keeps the current trace and bit 2 keeps the current
     * rectangle, so mask 3 returns an equal copy.
     */
    public static /* synthetic */ CandidateSuitExtractionMetadata copy$default(CandidateSuitExtractionMetadata candidateSuitExtractionMetadata, String str, Rect rect, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = candidateSuitExtractionMetadata.trace;
        }
        if ((mask & 2) != 0) {
            rect = candidateSuitExtractionMetadata.rect;
        }
        return candidateSuitExtractionMetadata.copy(str, rect);
    }

    @Nullable
    public final Rect getExtractedRect() {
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
        return Intrinsics.areEqual(this.trace, candidateSuitExtractionMetadata.trace) && Intrinsics.areEqual(this.rect, candidateSuitExtractionMetadata.rect);
    }

    @Override
    public int hashCode() {
        // The trace hash times 31, plus the rectangle's hash or 0 for a null rectangle, which
        // stays consistent with equals.
        int hash = this.trace.hashCode() * 31;
        Rect rect2 = this.rect;
        return hash + (rect2 == null ? 0 : rect2.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "CandidateSuitExtractionMetadata(trace=" + this.trace + ", rect=" + this.rect + ")";
    }
}
