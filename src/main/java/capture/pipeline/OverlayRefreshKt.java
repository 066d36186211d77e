/*
 * A thin entry point that passes the controller straight to PipelineOverlayFlowKt.renderOverlay
 * and adds only a null check.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Redraws the card-count overlay after the manual flows changed the counts.
 */
public final class OverlayRefreshKt {
    public static final void refreshOverlay(@NotNull CaptureController controller) {
        // A null controller throws here, reported under the name "<this>".
        Intrinsics.checkNotNullParameter(controller, "<this>");
        PipelineOverlayFlowKt.renderOverlay(controller);
    }
}
