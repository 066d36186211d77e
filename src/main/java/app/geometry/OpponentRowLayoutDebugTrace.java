package app.geometry;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;

public final class OpponentRowLayoutDebugTrace {
    public final @l_2 String rowRegionsSummary;
    public final @l_2 String trace;

    /**
     * Mask 3 replaces both nulls with "none" before the checking constructor runs. With mask 1 or
     * 2, one null would reach the checks.
     */
    public OpponentRowLayoutDebugTrace() {
        this(null, null, 3, null);
    }

    public OpponentRowLayoutDebugTrace(@l_2 String rowRegionsSummary, @l_2 String trace) {
        m0_2.p(rowRegionsSummary, "rowRegionsSummary");
        m0_2.p(trace, "trace");
        this.rowRegionsSummary = rowRegionsSummary;
        this.trace = trace;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public OpponentRowLayoutDebugTrace(
            String rowRegionsSummary,
            String trace,
            int mask,
            x_2 marker
    ) {
        // Both fields default to the same "none" text. A defaulted trace is therefore equal to one
        // built with "none" passed explicitly.
        this(
                (mask & 1) != 0 ? "none" : rowRegionsSummary,
                (mask & 2) != 0 ? "none" : trace
        );
    }

    public final @l_2 String getRowRegionsSummary() {
        return rowRegionsSummary;
    }

    public final @l_2 String getTrace() {
        return trace;
    }

    public final @l_2 String component1() {
        return rowRegionsSummary;
    }

    public final @l_2 String component2() {
        return trace;
    }

    public final @l_2 OpponentRowLayoutDebugTrace copy(
            @l_2 String rowRegionsSummary,
            @l_2 String trace
    ) {
        m0_2.p(rowRegionsSummary, "rowRegionsSummary");
        m0_2.p(trace, "trace");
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
        return opponentRowLayoutDebugTrace.copy(
                (mask & 1) != 0 ? opponentRowLayoutDebugTrace.rowRegionsSummary : rowRegionsSummary,
                (mask & 2) != 0 ? opponentRowLayoutDebugTrace.trace : trace
        );
    }

    @Override
    @l_2
    public String toString() {
        return "OpponentRowLayoutDebugTrace(rowRegionsSummary=" + rowRegionsSummary + ", trace=" + trace + ")";
    }

    @Override
    public int hashCode() {
        // Both strings are checked on construction, so neither term needs a null guard.
        int result = rowRegionsSummary.hashCode();
        return (result * 31) + trace.hashCode();
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRowLayoutDebugTrace)) return false;
        OpponentRowLayoutDebugTrace that = (OpponentRowLayoutDebugTrace) other;

        if (!m0_2.g(rowRegionsSummary, that.rowRegionsSummary)) return false;
        if (!m0_2.g(trace, that.trace)) return false;

        return true;
    }
}
