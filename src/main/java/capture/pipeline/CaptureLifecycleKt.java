/*
 * Two hooks on the controller that must come in pairs around a capture. onStart pushes the overlay
 * and, when an advice coordinator exists, configures it. onStop resets advice first and the
 * overlay after it.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The capture's start and stop around the projection: the overlay is bound with its buttons and
 * the advice coordinator gets the host's settings on start; on stop the overlay is detached and
 * the advice of the round dropped.
 */
public final class CaptureLifecycleKt {
    public static final void onStart(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The overlay update is pushed whether or not an advice coordinator exists.
        FramePipelineRoiOverlayFlowKt.pushOverlayUpdate(controller);
        if (controller.hasAiAdviceCoordinator()) {
            // The coordinator gets the settings' config before the mode is emitted and the start
            // is recorded, so both steps run with the current settings.
            controller.getAiAdviceCoordinator().setConfig(CardWatchSettings.getConfig());
            AdviceFlowKt.emitMode(controller, CardWatchSettings.getConfig().getDebugMode());
            controller.getAiAdviceCoordinator().record("capture_started");
        }
    }

    public static final void onStop(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (controller.hasAiAdviceCoordinator()) {
            // Advice is reset only when a coordinator exists, with "capture_stopped" as the
            // reason. The overlay reset below always runs.
            RoundSnapshotFlowKt.resetAdvice(controller, "capture_stopped");
        }
        PipelineOverlayFlowKt.resetOverlay(controller);
    }
}
