package app.geometry;

import java.util.Map;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;

/**
 * counts and visualCounts may refer to the same map. Equality and hash compare both by content.
 */
public final class RecognitionResult {
    public final @l_2 Map<String, Integer> counts;
    public final @l_2 RecognizerDebugTrace trace;
    public final @l_2 Map<String, Integer> visualCounts;

    public RecognitionResult(
            @l_2 Map<String, Integer> counts,
            @l_2 RecognizerDebugTrace trace,
            @l_2 Map<String, Integer> visualCounts
    ) {
        m0_2.p(counts, "counts");
        m0_2.p(trace, "trace");
        m0_2.p(visualCounts, "visualCounts");
        this.counts = counts;
        this.trace = trace;
        this.visualCounts = visualCounts;
    }

    // Default-argument constructor: visualCounts defaults to counts when its mask bit is set.
    public RecognitionResult(
            Map counts,
            RecognizerDebugTrace trace,
            Map visualCounts,
            int mask,
            x_2 marker
    ) {
        // With bit 4 set, visualCounts is the same map object as counts, so a change made through
        // one shows through the other.
        this(
                counts,
                trace,
                (mask & 4) != 0 ? counts : visualCounts
        );
    }

    public final @l_2 Map<String, Integer> getCounts() {
        return counts;
    }

    public final @l_2 RecognizerDebugTrace getTrace() {
        return trace;
    }

    public final @l_2 Map<String, Integer> getVisualCounts() {
        return visualCounts;
    }

    public final @l_2 Map<String, Integer> component1() {
        return counts;
    }

    public final @l_2 RecognizerDebugTrace component2() {
        return trace;
    }

    public final @l_2 Map<String, Integer> component3() {
        return visualCounts;
    }

    public final @l_2 RecognitionResult copy(
            @l_2 Map<String, Integer> counts,
            @l_2 RecognizerDebugTrace trace,
            @l_2 Map<String, Integer> visualCounts
    ) {
        m0_2.p(counts, "counts");
        m0_2.p(trace, "trace");
        m0_2.p(visualCounts, "visualCounts");
        return new RecognitionResult(counts, trace, visualCounts);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static RecognitionResult copy$default(
            RecognitionResult recognitionResult,
            Map counts,
            RecognizerDebugTrace trace,
            Map visualCounts,
            int mask,
            Object unused
    ) {
        // Bit 4 keeps the receiver's visualCounts even when counts is replaced, so the copy no
        // longer shares one map between the two. To keep them aligned, pass the new map for both.
        return recognitionResult.copy(
                (mask & 1) != 0 ? recognitionResult.counts : counts,
                (mask & 2) != 0 ? recognitionResult.trace : trace,
                (mask & 4) != 0 ? recognitionResult.visualCounts : visualCounts
        );
    }

    @Override
    @l_2
    public String toString() {
        return "RecognitionResult(counts=" + counts + ", trace=" + trace + ", visualCounts=" + visualCounts + ")";
    }

    @Override
    public int hashCode() {
        int result = counts.hashCode();
        result = (result * 31) + trace.hashCode();
        return (result * 31) + visualCounts.hashCode();
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof RecognitionResult)) return false;
        RecognitionResult that = (RecognitionResult) other;

        if (!m0_2.g(counts, that.counts)) return false;
        if (!m0_2.g(trace, that.trace)) return false;
        if (!m0_2.g(visualCounts, that.visualCounts)) return false;
        return true;
    }
}
