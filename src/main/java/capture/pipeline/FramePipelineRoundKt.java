/*
 * Resets a round when self-play tracking asks for it, reporting the state "self_play_reset"
 * through the shared round-state reporter.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The full round reset the self-play tracker asks for (a redeal or a new deal seen on the hand):
 * the round goes back to waiting for a hand, as a manual reset does.
 */
public final class FramePipelineRoundKt {
    public static final void resetRound(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Mask 6 leaves the two arguments after the state name at their defaults.
        CaptureFlowKt.reportRoundState$default(controller, "self_play_reset", 0L, null, 6, null);
    }
}
