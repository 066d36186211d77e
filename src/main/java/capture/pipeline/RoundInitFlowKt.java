/*
 * Clears the controller's hand-init bookkeeping in one call, setting every field to its empty
 * value: null, zero or false.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Run by a full hand init after the round reset: the state that led up to the init (pending hand
 * candidate, init verification, empty-hand and reset-fallback tracking) starts over with the new
 * hand.
 */
public final class RoundInitFlowKt {
    public static final void resetRoundInit(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The pending candidate is dropped through the commit flow's own clear, not through a
        // setter here.
        FramePipelineRoundCommitFlowKt.clearPendingHand(controller);
        controller.setInitVerificationPendingCounts(null);
        controller.setInitVerificationStableCount(0);
        controller.setInitVerificationCandidate(null);
        controller.setInitVerificationRemainingFrames(0);
        controller.setHandWasEmptySinceInit(false);
        controller.setHandEmptyStartMs(0L);
        // Both fallback counters go to zero together, so a new hand starts its streak and its miss
        // count from scratch.
        controller.setHandResetFallbackStreak(0);
        controller.setHandResetFallbackMissFrames(0);
        controller.setOpponentHasPlayed(false);
    }
}
