/*
 * Answers two screen questions for the frame pipeline. Each is guarded by a has-check, so a
 * missing guard or session gives false or 0 instead of reaching CaptureFlowKt.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The screen as the interruption guard and the capture session see it: whether a black-screen
 * guard is up, and the size of the capture surface (0 before the session has one).
 */
public final class ScreenStateFlowKt {
    public static final boolean isBlackScreen(@NotNull CaptureController controller, long nowMs) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Because of the short-circuit, isBlackGuardActiveAt is only called when an interruption
        // guard exists.
        return controller.hasInterruptionGuard() && CaptureFlowKt.isBlackGuardActiveAt(controller, nowMs);
    }

    public static final int getFrameWidth(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Width and height are checked separately, so a caller should treat 0 in either one as no
        // frame size yet.
        return controller.hasCaptureSession() ? CaptureFlowKt.getPreviewWidth(controller) : 0;
    }

    public static final int getFrameHeight(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.hasCaptureSession() ? CaptureFlowKt.getPreviewHeight(controller) : 0;
    }
}
