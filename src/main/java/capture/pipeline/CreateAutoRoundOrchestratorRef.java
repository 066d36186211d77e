/*
 * Packages FramePipelineRoundRulesKt.createAutoRoundOrchestrator as a Kotlin Function0 with the
 * controller fixed at construction, so code holding only the function can make orchestrators.
 */
package capture.pipeline;

import app.orchestration.CardRoundOrchestrator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument function bound to a CaptureController; each invoke asks the round-rules helper for
 * an automatic round orchestrator for
 * the active rules.
 */
public final class CreateAutoRoundOrchestratorRef extends FunctionReferenceImpl implements Function0 {
    public CreateAutoRoundOrchestratorRef(Object obj) {
        super(0, obj, FramePipelineRoundRulesKt.class, "createAutoRoundOrchestrator", "createAutoRoundOrchestrator(Lcapture/pipeline/CaptureController;)Lapp/orchestration/CardRoundOrchestrator;", 1);
    }

    @Override
    public final Object invoke() {
        // Each invoke calls the factory again and nothing is cached here. A receiver that isn't a
        // CaptureController fails this cast.
        return FramePipelineRoundRulesKt.createAutoRoundOrchestrator((CaptureController) this.receiver);
    }
}
