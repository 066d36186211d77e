package app.geometry;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of CardSuitConstraintRules.evaluate: counts per match-state label, exact "rank:suit"
 * counts, "rank:color" hint counts, one trace line per observation, and the violations found.
 */
/* compiled from: CardSuit.kt */
public final class ConstraintResult {

    @NotNull
    public static final Companion INSTANCE = new Companion(null);

    @NotNull
    public final Map<String, Integer> stateCounts;

    @NotNull
    public final Map<String, Integer> exactCounts;

    @NotNull
    public final Map<String, Integer> colorCounts;

    @NotNull
    public final List<String> traceLines;

    @NotNull
    public final List<String> violations;

    public ConstraintResult(@NotNull Map<String, Integer> stateCounts, @NotNull Map<String, Integer> exactCounts, @NotNull Map<String, Integer> colorCounts, @NotNull List<String> traceLines, @NotNull List<String> violations) {
        Intrinsics.checkNotNullParameter(stateCounts, "stateCounts");
        Intrinsics.checkNotNullParameter(exactCounts, "exactCounts");
        Intrinsics.checkNotNullParameter(colorCounts, "colorCounts");
        Intrinsics.checkNotNullParameter(traceLines, "traceLines");
        Intrinsics.checkNotNullParameter(violations, "violations");
        this.stateCounts = stateCounts;
        this.exactCounts = exactCounts;
        this.colorCounts = colorCounts;
        this.traceLines = traceLines;
        this.violations = violations;
    }

    @NotNull
    public final Map<String, Integer> getStateCounts() {
        return this.stateCounts;
    }

    @NotNull
    public final Map<String, Integer> getExactCounts() {
        return this.exactCounts;
    }

    @NotNull
    public final Map<String, Integer> getColorCounts() {
        return this.colorCounts;
    }

    @NotNull
    public final List<String> getViolations() {
        return this.violations;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The result for no observations: every map and list empty.
         */
        @NotNull
        public final ConstraintResult emptyResult() {
            return new ConstraintResult(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
    }
}
