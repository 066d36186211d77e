/*
 * Each event carries a source string, held by the base class, plus count maps keyed by string; all
 * of these are checked non-null at construction.
 */
package capture.pipeline;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * What the manual flows tell the capture state machine: a hand was initialized, or opponent plays
 * were detected.
 */
public abstract class PipelineEvent {
    @NotNull
    public final String source;

    /**
     * A null source throws at once, so getSource never returns null.
     */
    public PipelineEvent(@NotNull String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    /**
     * Carries the counts of one hand; the map is stored as given rather than copied, so later
     * edits by the caller show through.
     */
    public static final class HandInitialized extends PipelineEvent {
        @NotNull
        public final Map<String, Integer> counts;

        public HandInitialized(@NotNull Map<String, Integer> counts, @NotNull String source) {
            // super runs first, so a null source is reported before a null counts map.
            super(source);
            Intrinsics.checkNotNullParameter(counts, "counts");
            this.counts = counts;
        }
    }

    /**
     * Carries three count maps (primary, left and right), each stored by reference in the same way
     * as HandInitialized's counts.
     */
    public static final class OpponentsDetected extends PipelineEvent {
        @NotNull
        public final Map<String, Integer> primaryCounts;
        @NotNull
        public final Map<String, Integer> leftCounts;
        @NotNull
        public final Map<String, Integer> rightCounts;

        public OpponentsDetected(@NotNull Map<String, Integer> primaryCounts, @NotNull Map<String, Integer> leftCounts,
                @NotNull Map<String, Integer> rightCounts, @NotNull String source) {
            super(source);
            Intrinsics.checkNotNullParameter(primaryCounts, "primaryCounts");
            Intrinsics.checkNotNullParameter(leftCounts, "leftCounts");
            Intrinsics.checkNotNullParameter(rightCounts, "rightCounts");
            this.primaryCounts = primaryCounts;
            this.leftCounts = leftCounts;
            this.rightCounts = rightCounts;
        }
    }
}
