/*
 * Gives the strip flow its own name for count normalisation. It forwards to
 * FramePipelineRoundRulesKt.normalizeCounts, so hand counts follow the same rules as every other
 * normalised count.
 */
package capture.pipeline;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Hand counts as the strip flow compares them: normalised on the round rules.
 */
public final class FramePipelineCountsKt {
    @NotNull
    public static final Map<String, Integer> normalizeHandCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
    }
}
