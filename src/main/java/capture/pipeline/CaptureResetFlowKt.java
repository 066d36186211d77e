/*
 * Two reset helpers on the controller. One returns the round to its start: flags off, state
 * machine at WAITING_HAND, reducer cleared. The other drops the hand candidate and its pending
 * state, and the strip state only on request.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * What startCapture clears before a new projection: the round (no hand, no active round, no
 * events) and the hand candidate with the strip state.
 */
public final class CaptureResetFlowKt {
    /**
     * Flags go first, then the state machine returns to WAITING_HAND and the reducer's stored
     * round is cleared, leaving no part of the old round behind.
     */
    public static final void clearRoundState(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        controller.setHandInitialized(false);
        controller.setRoundActive(false);
        controller.getStateMachine().reset();
        controller.getRoundReducer().clear();
    }

    /**
     * The hand candidate, its pending state and the last self emit are dropped; the strip
     * baselines only when clearStrip is set.
     */
    public static final void resetHandState(@NotNull CaptureController controller, boolean clearStrip) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The pending hand goes before its counts, so no pending hand stays without counts.
        FramePipelineRoundCommitFlowKt.clearPendingHand(controller);
        FramePipelineRoundCommitFlowKt.resetPendingCounts(controller, true);
        // The flag and its counts are cleared together, so neither is left set without the other.
        controller.setSelfEmitPending(false);
        controller.setSelfEmitCounts(null);
        HandStripFlowKt.resetStripState(controller, clearStrip);
        // The redeal shrink state is reset only when the strip baselines are, so a reset that
        // keeps the strip also keeps it.
        if (clearStrip) {
            FramePipelineLogKt.resetRedealShrink(controller, true);
        }
    }
}
