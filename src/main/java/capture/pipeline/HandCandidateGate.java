/*
 * Wraps the controller's three hand-candidate timers (pending, stable and alternate hand) so they
 * can be shifted together, or dropped through one call.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The hand candidate's timers as one gate: an interruption moves them forward by its length, and
 * a capture recovery drops the candidate.
 */
public final class HandCandidateGate {
    @NotNull
    public final CaptureController controller;

    public HandCandidateGate(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
    }

    /**
     * A timer at 0 or below has not started and stays where it is.
     */
    public final void shift(long durationMs) {
        // Example: pending since 10000 with a 300 ms interruption becomes 10300, so time spent
        // interrupted does not count toward the candidate's age.
        if (this.controller.handPendingSinceMs > 0L) {
            this.controller.setHandPendingSinceMs(this.controller.handPendingSinceMs + durationMs);
        }
        if (this.controller.handStableSinceMs > 0L) {
            this.controller.setHandStableSinceMs(this.controller.handStableSinceMs + durationMs);
        }
        if (this.controller.altHandSinceMs > 0L) {
            this.controller.setAltHandSinceMs(this.controller.altHandSinceMs + durationMs);
        }
    }

    /**
     * Clearing goes through clearPendingHand, the same path the commit flow uses.
     */
    public final void reset() {
        FramePipelineRoundCommitFlowKt.clearPendingHand(this.controller);
    }
}
