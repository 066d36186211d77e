package app.recognition;

import java.util.List;

import app.geometry.CandidatePatch;
import df.l_2;
import df.m_2;
import pd.m0_2;

/**
 * Immutable pairing of candidate patches with a trace string. The list is stored as passed, so
 * changes the caller makes to it show through here.
 */
public final class OpponentRowOverlapCompactionResult {

    @l_2
    public final List<CandidatePatch> candidates;
    @l_2
    public final String trace;

    public OpponentRowOverlapCompactionResult(@l_2 List<CandidatePatch> candidates, @l_2 String trace) {
        m0_2.p(candidates, "candidates");
        m0_2.p(trace, "trace");
        this.candidates = candidates;
        this.trace = trace;
    }

    @l_2
    public final List<CandidatePatch> getCandidates() {
        return this.candidates;
    }

    @l_2
    public final String getTrace() {
        return this.trace;
    }

    @l_2
    public final OpponentRowOverlapCompactionResult copy(@l_2 List<CandidatePatch> candidates, @l_2 String trace) {
        m0_2.p(candidates, "candidates");
        m0_2.p(trace, "trace");
        return new OpponentRowOverlapCompactionResult(candidates, trace);
    }

    /**
     * Bit 1 keeps candidates and bit 2 keeps trace from the receiver. For example, mask 1 replaces
     * only the trace. The last argument is ignored.
     */
    public static OpponentRowOverlapCompactionResult copy$default(OpponentRowOverlapCompactionResult opponentRowOverlapCompactionResult, List list, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            list = opponentRowOverlapCompactionResult.candidates;
        }
        if ((i & 2) != 0) {
            str = opponentRowOverlapCompactionResult.trace;
        }
        return opponentRowOverlapCompactionResult.copy(list, str);
    }

    /**
     * Alias of getCandidates that returns the same list instance.
     */
    @l_2
    public final List<CandidatePatch> getCandidateList() {
        return this.candidates;
    }

    @l_2
    public final String getTraceText() {
        return this.trace;
    }

    /**
     * The list hash depends on each CandidatePatch hash and on their order. This must stay in step
     * with equals.
     */
    public int hashCode() {
        return (this.candidates.hashCode() * 31) + this.trace.hashCode();
    }

    public boolean equals(@m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentRowOverlapCompactionResult)) {
            return false;
        }
        OpponentRowOverlapCompactionResult opponentRowOverlapCompactionResult = (OpponentRowOverlapCompactionResult) other;
        return m0_2.g(this.candidates, opponentRowOverlapCompactionResult.candidates) && m0_2.g(this.trace, opponentRowOverlapCompactionResult.trace);
    }

    @l_2
    public String toString() {
        return "OpponentRowOverlapCompactionResult(candidates=" + this.candidates + ", trace=" + this.trace + ")";
    }
}
