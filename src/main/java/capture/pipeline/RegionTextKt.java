/*
 * Builds the text by asking RoiGeometryKt for the pixel rectangle and FrameRecognitionKt for the
 * normalized edge text, then joining the two.
 */
package capture.pipeline;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.opencv.core.Rect;

/**
 * A region for the logs as pixels of the frame it was used on: "x,y wxh" followed by the
 * normalized edges, or "invalid" and the edges when the frame is too small for a rect.
 */
public final class RegionTextKt {
    @NotNull
    public static final String formatRegionInPixels(@NotNull CaptureController controller, @NotNull NormalizedRegion region, int width, int height) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(region, "region");
        Rect rect = RoiGeometryKt.toPixelRect(controller, region, width, height);
        // The edge text is built before the null test, so it appears in both the valid and the
        // invalid form.
        String edges = FrameRecognitionKt.formatRegion(controller, region);
        if (rect == null) {
            return "invalid " + edges;
        }
        // Example: a rect at x 40, y 30 with size 200 by 100 gives "40,30 200x100 " followed by
        // the edges.
        return rect.x + "," + rect.y + " " + rect.width + "x" + rect.height + " " + edges;
    }
}
