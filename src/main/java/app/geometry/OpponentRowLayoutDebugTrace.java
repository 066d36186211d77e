/*
 * Carries two diagnostic strings, a row regions summary and a trace, and OpponentRowLayout holds
 * one of these. Both strings are non-null. The no-argument constructor and the masked constructor
 * put "none" in place of an omitted string, so a trace built without data prints and compares as
 * two "none" values.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpponentRowLayoutDebugTrace {
    public final @NotNull String rowRegionsSummary;
    public final @NotNull String trace;

    public OpponentRowLayoutDebugTrace() {
        // Mask 3 (1 | 2) replaces both null arguments with "none" before the two-argument
        // constructor checks them, so this call cannot fail a null check.
        this(null, null, 3, null);
    }

    public OpponentRowLayoutDebugTrace(@NotNull String rowRegionsSummary, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(rowRegionsSummary, "rowRegionsSummary");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.rowRegionsSummary = rowRegionsSummary;
        this.trace = trace;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public OpponentRowLayoutDebugTrace(
            String rowRegionsSummary,
            String trace,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Example: mask 2 keeps the passed rowRegionsSummary and sets trace to "none". A null
        // rowRegionsSummary passed with mask 2 still fails the null check.
        this(
                (mask & 1) != 0 ? "none" : rowRegionsSummary,
                (mask & 2) != 0 ? "none" : trace
        );
    }

    public final @NotNull String getRowRegionsSummary() {
        return rowRegionsSummary;
    }

    public final @NotNull String getTrace() {
        return trace;
    }

    public final @NotNull String component1() {
        return rowRegionsSummary;
    }

    public final @NotNull String component2() {
        return trace;
    }

    public final @NotNull OpponentRowLayoutDebugTrace copy(
            @NotNull String rowRegionsSummary,
            @NotNull String trace
    ) {
        Intrinsics.checkNotNullParameter(rowRegionsSummary, "rowRegionsSummary");
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new OpponentRowLayoutDebugTrace(rowRegionsSummary, trace);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static OpponentRowLayoutDebugTrace copy$default(
            OpponentRowLayoutDebugTrace opponentRowLayoutDebugTrace,
            String rowRegionsSummary,
            String trace,
            int mask,
            Object unused
    ) {
        // Example: mask 1 keeps the old summary and takes the passed trace.
        return opponentRowLayoutDebugTrace.copy(
                (mask & 1) != 0 ? opponentRowLayoutDebugTrace.rowRegionsSummary : rowRegionsSummary,
                (mask & 2) != 0 ? opponentRowLayoutDebugTrace.trace : trace
        );
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentRowLayoutDebugTrace(rowRegionsSummary=" + rowRegionsSummary + ", trace=" + trace + ")";
    }

    @Override
    public int hashCode() {
        // Any two default-built traces hash equally and compare equal, because both hold "none"
        // twice.
        int result = rowRegionsSummary.hashCode();
        return (result * 31) + trace.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRowLayoutDebugTrace)) return false;
        OpponentRowLayoutDebugTrace that = (OpponentRowLayoutDebugTrace) other;

        if (!Intrinsics.areEqual(rowRegionsSummary, that.rowRegionsSummary)) return false;
        if (!Intrinsics.areEqual(trace, that.trace)) return false;

        return true;
    }
}
