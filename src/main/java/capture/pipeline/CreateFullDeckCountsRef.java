/*
 * Packages FramePipelineRoundRulesKt.createFullDeckCounts as a Kotlin Function0 with the
 * controller fixed at construction.
 */
package capture.pipeline;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument function bound to a CaptureController; each invoke asks the round-rules helper for
 * the full deck's rank counts, the
 * remaining counts a round starts from.
 */
public final class CreateFullDeckCountsRef extends FunctionReferenceImpl implements Function0 {
    public CreateFullDeckCountsRef(Object obj) {
        super(0, obj, FramePipelineRoundRulesKt.class, "createFullDeckCounts", "createFullDeckCounts(Lcapture/pipeline/CaptureController;)Ljava/util/Map;", 1);
    }

    @Override
    public final Object invoke() {
        // The helper is asked again on every invoke and its map is returned as given; nothing is
        // cached here.
        return FramePipelineRoundRulesKt.createFullDeckCounts((CaptureController) this.receiver);
    }
}
