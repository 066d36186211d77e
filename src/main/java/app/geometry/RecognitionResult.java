/*
 * Holds two maps from string keys to integer counts, counts and visualCounts, together with a
 * RecognizerDebugTrace. When bit 4 is set, the masked constructor makes visualCounts the very same
 * map object as counts, so the two differ only when a caller passes a separate map. Every getter,
 * including the ...Value getters and getDebugTrace, returns the stored field unchanged. equals and
 * hashCode compare both maps by content, along with the trace.
 */
package app.geometry;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecognitionResult {
    /**
     * Assigned as passed, without copying; an empty map is accepted.
     */
    public final @NotNull Map<String, Integer> counts;
    public final @NotNull RecognizerDebugTrace trace;
    /**
     * Built through the masked constructor, this may be the same object as counts.
     */
    public final @NotNull Map<String, Integer> visualCounts;

    public RecognitionResult(
            @NotNull Map<String, Integer> counts,
            @NotNull RecognizerDebugTrace trace,
            @NotNull Map<String, Integer> visualCounts
    ) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Intrinsics.checkNotNullParameter(visualCounts, "visualCounts");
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
            DefaultConstructorMarker marker
    ) {
        // Bits 1 and 2 are ignored because counts and trace have no default. Example: mask 4 with
        // counts {a=2} puts that one map object in both fields.
        this(
                counts,
                trace,
                (mask & 4) != 0 ? counts : visualCounts
        );
    }

    public final @NotNull Map<String, Integer> getCounts() {
        return counts;
    }

    public final @NotNull RecognizerDebugTrace getTrace() {
        return trace;
    }

    public final @NotNull Map<String, Integer> getVisualCounts() {
        return visualCounts;
    }

    public final @NotNull Map<String, Integer> component1() {
        return counts;
    }

    public final @NotNull RecognizerDebugTrace component2() {
        return trace;
    }

    public final @NotNull Map<String, Integer> component3() {
        return visualCounts;
    }

    public final @NotNull RecognitionResult copy(
            @NotNull Map<String, Integer> counts,
            @NotNull RecognizerDebugTrace trace,
            @NotNull Map<String, Integer> visualCounts
    ) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Intrinsics.checkNotNullParameter(visualCounts, "visualCounts");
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
        // Example: mask 1 keeps the receiver's counts and takes trace and visualCounts as passed.
        return recognitionResult.copy(
                (mask & 1) != 0 ? recognitionResult.counts : counts,
                (mask & 2) != 0 ? recognitionResult.trace : trace,
                (mask & 4) != 0 ? recognitionResult.visualCounts : visualCounts
        );
    }

    @Override
    @NotNull
    public String toString() {
        return "RecognitionResult(counts=" + counts + ", trace=" + trace + ", visualCounts=" + visualCounts + ")";
    }

    @Override
    public int hashCode() {
        // A Map's hashCode is the sum of its entry hashes, so the iteration order inside either
        // map does not change the result.
        int result = counts.hashCode();
        result = (result * 31) + trace.hashCode();
        return (result * 31) + visualCounts.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RecognitionResult)) return false;
        RecognitionResult that = (RecognitionResult) other;

        // Map equality compares entries by content, so two distinct maps holding {a=2} are equal
        // here.
        if (!Intrinsics.areEqual(counts, that.counts)) return false;
        if (!Intrinsics.areEqual(trace, that.trace)) return false;
        if (!Intrinsics.areEqual(visualCounts, that.visualCounts)) return false;
        return true;
    }

    // The runners and the pipeline read the fields under these names.
    public final @NotNull Map<String, Integer> getCountsValue() {
        return counts;
    }

    public final @NotNull RecognizerDebugTrace getTraceValue() {
        return trace;
    }

    public final @NotNull Map<String, Integer> getVisualCountsValue() {
        return visualCounts;
    }

    /**
     * A third name for the trace field, next to getTrace and getTraceValue; all three return the
     * same object.
     */
    public final @NotNull RecognizerDebugTrace getDebugTrace() {
        return trace;
    }
}
