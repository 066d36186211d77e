/*
 * Keeps per-controller timing for EllaVio detection. Callers mark two independent Cadence stamps
 * with the current time and reset them. The hand region is read from the controller's adaptive
 * calibrator on every call rather than stored here.
 */
package capture.pipeline;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runtime state of the self-play (EllaVio) detection: the hand region the strip is measured in and
 * the two cadences, one for polling the self-play row and one for its emits.
 */
public final class EllaVioRuntime {
    @NotNull
    public final CaptureController controller;
    @NotNull
    public final Cadence pollCadence = new Cadence();
    @NotNull
    public final Cadence emitCadence = new Cadence();

    public EllaVioRuntime(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
    }

    @Nullable
    public final NormalizedRegion getHandRegion() {
        // Null when the calibrator reports no hand region. Nothing is cached, so each call sees
        // the calibrator's current value.
        return this.controller.getAdaptiveCalibrator().getHandRegion();
    }

    @NotNull
    public final Cadence getPollCadence() {
        return this.pollCadence;
    }

    @NotNull
    public final Cadence getEmitCadence() {
        return this.emitCadence;
    }

    /**
     * When something last happened; 0 means not since the last reset.
     */
    public static final class Cadence {
        public long lastAtMs;

        /**
         * The caller's clock value is stored as given; nothing checks that it moves forward.
         */
        public final void mark(long nowMs) {
            this.lastAtMs = nowMs;
        }

        public final void reset() {
            this.lastAtMs = 0L;
        }
    }
}
