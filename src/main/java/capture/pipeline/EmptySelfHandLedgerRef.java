/*
 * A zero-argument function object bound to one controller; each invoke returns a new result of
 * createEmptySelfHandRemainingLedger for that receiver.
 */
package capture.pipeline;

import app.round.SuitRemainingLedger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmptySelfHandLedgerRef extends FunctionReferenceImpl implements Function0 {
    /**
     * The receiver is kept untyped, so one that isn't a CaptureController fails only at invoke
     * time, with ClassCastException.
     */
    public EmptySelfHandLedgerRef(Object obj) {
        super(0, obj, FramePipelineRoundRulesKt.class, "createEmptySelfHandRemainingLedger", "createEmptySelfHandRemainingLedger(Lcom/example/card_watch/capture/pipeline/FramePipeline;)Lcom/example/card_watch/capture/round/SuitRemainingLedger;", 1);
    }

    @Override
    public final Object invoke() {
        return FramePipelineRoundRulesKt.createEmptySelfHandRemainingLedger((CaptureController) this.receiver);
    }
}
