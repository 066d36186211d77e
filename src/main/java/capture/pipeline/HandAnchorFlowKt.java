/*
 * Turns a normalised hand region into a pixel rectangle for the frame and asks the controller's
 * white-strip finder for an anchor inside it. storeHandAnchor picks the region, runs that lookup,
 * relabels the result with the caller's source, writes it to the controller and always logs what
 * was stored. The stored anchor is replaced on every call, including with null.
 */
package capture.pipeline;

import android.graphics.Bitmap;
import android.util.Log;

import app.ellavio.NormalizedRegion;
import app.pridevex.HandPreset;
import app.pridevex.V3GameProfile;
import app.pridevex.V3RuntimeConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * The hand anchor: where the own hand's white strip sits. It is looked up fresh for the debug dump
 * and stored on the controller when a hand is initialized.
 */
public final class HandAnchorFlowKt {
    @Nullable
    public static final HandAnchor findHandAnchor(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull NormalizedRegion handRegion) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(handRegion, "handRegion");
        // A region that maps to no pixel rect at this frame size gives no anchor, and the strip
        // finder is not called.
        Rect rect = RoiGeometryKt.toPixelRect(controller, handRegion, frameBitmap.getWidth(), frameBitmap.getHeight());
        if (rect == null) {
            return null;
        }
        // Every anchor is labelled "white_strip" here; storeHandAnchor replaces that label with
        // its own source.
        return controller.getWhiteStrip().findAnchor(frameBitmap, handRegion, rect, "white_strip");
    }

    /**
     * The hand region is the one recognition last used, else the active profile's hand preset. No
     * region or no strip clears the stored anchor, so a stale one is never shown as current.
     */
    public static final void storeHandAnchor(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull String source) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(source, "source");
        // The calibrator's region wins even when the profile also has a hand preset.
        NormalizedRegion region = controller.getAdaptiveCalibrator().getHandRegion();
        if (region == null) {
            V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
            HandPreset preset = profile != null ? profile.getHandPreset() : null;
            region = preset != null ? preset.getHandRegion() : null;
        }
        HandAnchor anchor = region != null ? findHandAnchor(controller, frameBitmap, region) : null;
        // Null is stored when no anchor is found, replacing any earlier anchor.
        controller.setHandAnchor(anchor != null ? anchor.withSource(source) : null);
        Log.i("CardWatchCapture", "Hand anchor stored source=" + source + " anchor="
                + (anchor != null ? RecognitionLogKt.describeAnchor(controller, anchor) : "none"));
    }
}
