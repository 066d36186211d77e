/*
 * Bundles a LayoutKind state, a list of OpponentRow entries and an OpponentRowLayoutDebugTrace,
 * all three required. When bit 4 is set, the masked constructor supplies a debug trace whose two
 * strings are both "none", so a caller can leave out the trace; state and rows must always be
 * given. The type only stores, returns and compares these three values.
 */
package app.geometry;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpponentRowLayout {
    public final @NotNull LayoutKind state;
    /**
     * Assigned as passed; an empty list is accepted, and element order matters for equals and
     * hashCode.
     */
    public final @NotNull List<OpponentRow> rows;
    public final @NotNull OpponentRowLayoutDebugTrace debug;

    public OpponentRowLayout(@NotNull LayoutKind state, @NotNull List<OpponentRow> rows, @NotNull OpponentRowLayoutDebugTrace debug) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(rows, "rows");
        // The checks run in parameter order, so a null state is reported before a null rows or
        // debug.
        Intrinsics.checkNotNullParameter(debug, "debug");
        this.state = state;
        this.rows = rows;
        this.debug = debug;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public OpponentRowLayout(
            LayoutKind state,
            List rows,
            OpponentRowLayoutDebugTrace debug,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Calling new OpponentRowLayoutDebugTrace(null, null, 3, null) sets both of its mask bits,
        // so both strings become "none" and the nulls never reach its checks. Here bits 1 and 2
        // are ignored.
        this(
                state,
                rows,
                (mask & 4) != 0 ? new OpponentRowLayoutDebugTrace(null, null, 3, null) : debug
        );
    }

    public final @NotNull LayoutKind getState() {
        return state;
    }

    public final @NotNull List<OpponentRow> getRows() {
        return rows;
    }

    public final @NotNull OpponentRowLayoutDebugTrace getDebug() {
        return debug;
    }

    public final @NotNull LayoutKind component1() {
        return state;
    }

    public final @NotNull List<OpponentRow> component2() {
        return rows;
    }

    public final @NotNull OpponentRowLayoutDebugTrace component3() {
        return debug;
    }

    public final @NotNull OpponentRowLayout copy(
            @NotNull LayoutKind state,
            @NotNull List<OpponentRow> rows,
            @NotNull OpponentRowLayoutDebugTrace debug
    ) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(debug, "debug");
        return new OpponentRowLayout(state, rows, debug);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static OpponentRowLayout copy$default(
            OpponentRowLayout opponentRowLayout,
            LayoutKind state,
            List rows,
            OpponentRowLayoutDebugTrace debug,
            int mask,
            Object unused
    ) {
        // Example: mask 4 keeps the existing debug trace and takes state and rows as passed.
        return opponentRowLayout.copy(
                (mask & 1) != 0 ? opponentRowLayout.state : state,
                (mask & 2) != 0 ? opponentRowLayout.rows : rows,
                (mask & 4) != 0 ? opponentRowLayout.debug : debug
        );
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentRowLayout(state=" + state + ", rows=" + rows + ", debug=" + debug + ")";
    }

    @Override
    public int hashCode() {
        // The list's hashCode combines each OpponentRow hash in order, so reordering rows changes
        // the result.
        int result = state.hashCode();
        result = (result * 31) + rows.hashCode();
        return (result * 31) + debug.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRowLayout)) return false;
        OpponentRowLayout that = (OpponentRowLayout) other;

        // state is compared by reference with !=, while rows and debug go through
        // Intrinsics.areEqual.
        if (state != that.state) return false;
        if (!Intrinsics.areEqual(rows, that.rows)) return false;
        if (!Intrinsics.areEqual(debug, that.debug)) return false;
        return true;
    }
}
