/*
 * Packages FramePipelineRoundRulesKt.createFullSuitRemainingLedger as a Kotlin Function0 with the
 * controller fixed at construction.
 */
package capture.pipeline;

import app.round.SuitRemainingLedger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument function bound to a CaptureController; each invoke asks the round-rules helper for
 * a suit ledger of the full deck,
 * the suit remaining a round starts from.
 */
public final class CreateFullSuitRemainingLedgerRef extends FunctionReferenceImpl implements Function0 {
    public CreateFullSuitRemainingLedgerRef(Object obj) {
        super(0, obj, FramePipelineRoundRulesKt.class, "createFullSuitRemainingLedger", "createFullSuitRemainingLedger(Lcapture/pipeline/CaptureController;)Lapp/round/SuitRemainingLedger;", 1);
    }

    @Override
    public final Object invoke() {
        // The helper is called on every invoke and its ledger is returned as is, with nothing
        // cached here. The receiver must be a CaptureController or this cast fails.
        return FramePipelineRoundRulesKt.createFullSuitRemainingLedger((CaptureController) this.receiver);
    }
}
