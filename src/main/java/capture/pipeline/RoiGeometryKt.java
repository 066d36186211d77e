/*
 * Gives callers in the capture pipeline a short name for turning a normalized region into an
 * OpenCV pixel Rect, and hands all of the work to the debug flow.
 */
package capture.pipeline;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * A normalized region as a pixel rect of a frame; the rounding and clamping rules are those of
 * FramePipelineDebugFlowKt.toPixelRect.
 */
public final class RoiGeometryKt {
    @Nullable
    public static final Rect toPixelRect(@NotNull CaptureController controller, @NotNull NormalizedRegion region, int width, int height) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(region, "region");
        // A null result comes straight from the delegate, and callers must handle it.
        return FramePipelineDebugFlowKt.toPixelRect(controller, region, width, height);
    }
}
