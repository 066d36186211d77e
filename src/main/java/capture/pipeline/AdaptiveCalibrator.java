/*
 * Read-through view over a CaptureController that stores nothing itself: each getter asks the
 * controller's recognition coordinator on every call, so it always reflects that coordinator's
 * current state.
 */
package capture.pipeline;

import app.ellavio.NormalizedRegion;
import app.pridevex.RoiAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The adaptive ROI calibration as the round commit reads it: the recognition coordinator's
 * adaptive state (convergence, lock) and the hand region recognition last used.
 */
public final class AdaptiveCalibrator {
    @NotNull
    public final CaptureController controller;

    public AdaptiveCalibrator(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
    }

    @NotNull
    public final RoiAdapter.RoiState getState() {
        return this.controller.getRecognitionCoordinator().getAdaptiveState();
    }

    @Nullable
    public final NormalizedRegion getHandRegion() {
        // Reads the field directly, so it returns null before a coordinator exists instead of
        // calling getRecognitionCoordinator; getState has no such check.
        if (this.controller.recognitionCoordinator == null) {
            return null;
        }
        return this.controller.getRecognitionCoordinator().getHandOverride();
    }
}
