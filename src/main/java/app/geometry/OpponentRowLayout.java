package app.geometry;

import java.util.List;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;

/**
 * Layout state, its rows and a debug trace, all checked on construction. rows hashes by content,
 * so it must stay unchanged while the layout is a hash key.
 */
public final class OpponentRowLayout {
    public final @l_2 LayoutKind state;
    public final @l_2 List<OpponentRow> rows;
    public final @l_2 OpponentRowLayoutDebugTrace debug;

    public OpponentRowLayout(@l_2 LayoutKind state, @l_2 List<OpponentRow> rows, @l_2 OpponentRowLayoutDebugTrace debug) {
        m0_2.p(state, "state");
        m0_2.p(rows, "rows");
        m0_2.p(debug, "debug");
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
            x_2 marker
    ) {
        // Only bit 4 is read. The default trace is a fresh object with both strings set to "none",
        // so two defaulted layouts with equal state and rows compare equal.
        this(
                state,
                rows,
                (mask & 4) != 0 ? new OpponentRowLayoutDebugTrace(null, null, 3, null) : debug
        );
    }

    public final @l_2 LayoutKind getState() {
        return state;
    }

    public final @l_2 List<OpponentRow> getRows() {
        return rows;
    }

    public final @l_2 OpponentRowLayoutDebugTrace getDebug() {
        return debug;
    }

    public final @l_2 LayoutKind component1() {
        return state;
    }

    public final @l_2 List<OpponentRow> component2() {
        return rows;
    }

    public final @l_2 OpponentRowLayoutDebugTrace component3() {
        return debug;
    }

    public final @l_2 OpponentRowLayout copy(
            @l_2 LayoutKind state,
            @l_2 List<OpponentRow> rows,
            @l_2 OpponentRowLayoutDebugTrace debug
    ) {
        m0_2.p(state, "state");
        m0_2.p(rows, "rows");
        m0_2.p(debug, "debug");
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
        return opponentRowLayout.copy(
                (mask & 1) != 0 ? opponentRowLayout.state : state,
                (mask & 2) != 0 ? opponentRowLayout.rows : rows,
                (mask & 4) != 0 ? opponentRowLayout.debug : debug
        );
    }

    @Override
    @l_2
    public String toString() {
        return "OpponentRowLayout(state=" + state + ", rows=" + rows + ", debug=" + debug + ")";
    }

    @Override
    public int hashCode() {
        int result = state.hashCode();
        result = (result * 31) + rows.hashCode();
        return (result * 31) + debug.hashCode();
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRowLayout)) return false;
        OpponentRowLayout that = (OpponentRowLayout) other;

        // state is compared by reference, not with equals. Two distinct but equal LayoutKind
        // objects would make the layouts unequal.
        if (state != that.state) return false;
        if (!m0_2.g(rows, that.rows)) return false;
        if (!m0_2.g(debug, that.debug)) return false;
        return true;
    }
}
