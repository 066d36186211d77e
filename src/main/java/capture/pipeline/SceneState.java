/*
 * Reads and clears the per-frame recognition scene kept on the controller's recognition
 * coordinator, reporting each seat's row type as its play style. It holds no state of its own
 * beyond the controller. Every getter reads through to the coordinator, so the values change
 * whenever the coordinator's do.
 */
package capture.pipeline;

import app.capture.recognition.EllaVioRecognitionRunner;
import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The recognition scene of the current frame as the controller's recognition coordinator holds
 * it: the row type each opponent seat showed (its play style, "single" or "double"), the primary
 * seat's last region and the row recognizer the debug passes re-run.
 */
public final class SceneState {
    /**
     * Shared with the rest of the pipeline; SceneState only reads the coordinator's fields through
     * it and sets them to null.
     */
    @NotNull
    public final CaptureController controller;

    public SceneState(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
    }

    /**
     * The row types belong to one frame; they are cleared before the next frame is recognized.
     */
    public final void resetFrame() {
        // resetFrame is the only method here that tolerates a missing coordinator, returning
        // without change; the getters call getRecognitionCoordinator directly.
        if (this.controller.recognitionCoordinator == null) {
            return;
        }
        this.controller.getRecognitionCoordinator().setPrimaryRowType(null);
        this.controller.getRecognitionCoordinator().setLeftRowType(null);
        this.controller.getRecognitionCoordinator().setRightRowType(null);
    }

    @NotNull
    public final EllaVioRecognitionRunner getSceneRecognizer() {
        return this.controller.getRecognitionCoordinator().getEllaVioRunner();
    }

    @Nullable
    public final String getPrimaryPlayStyle() {
        return this.controller.getRecognitionCoordinator().getPrimaryRowType();
    }

    @Nullable
    public final String getLeftPlayStyle() {
        return this.controller.getRecognitionCoordinator().getLeftRowType();
    }

    @Nullable
    public final String getRightPlayStyle() {
        return this.controller.getRecognitionCoordinator().getRightRowType();
    }

    @Nullable
    public final NormalizedRegion getLastPrimaryRegion() {
        // The last primary region is the coordinator's primary override, so it is null whenever
        // the coordinator holds no override.
        return this.controller.getRecognitionCoordinator().getPrimaryOverride();
    }
}
