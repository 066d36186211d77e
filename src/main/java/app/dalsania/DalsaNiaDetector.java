/*
 * Runs one hand-region pass over a frame. The region provider supplies the hand rectangle and its
 * confidence. The strip detector searches that rectangle in the HAND scene, and the rectifier
 * works on the strip it found. The three confidences are blended into one weighted, clamped score
 * and a key=value note, then packed into a HandV2Result with the elapsed wall-clock time. The
 * collaborators are final fields, so one detector reuses the same three instances for every frame.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import app.geometry.Scene;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.ranges.RangesKt;

/**
 * 方法说明：`DalsaNiaDetector` 负责串起手持区的定位、条带检测与矫正，输出检测结果。
 *
 * 输入输出：输入是原始帧，输出是 `HandV2Result`，其中包含条带检测和矫正结果。
 */
public final class DalsaNiaDetector {

    /**
     * The three weights sum to 1.0, so when each input confidence is in 0..1 the blend already
     * stays in 0..1. The clamp in detect only matters for inputs outside that range.
     */
    public static final double ROI_WEIGHT = 0.4;
    public static final double STRIP_WEIGHT = 0.35;
    public static final double RECTIFY_WEIGHT = 0.25;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final RegionProvider regionProvider;

    @NotNull
    public final StripDetector stripDetector;

    @NotNull
    public final StripRectifier stripRectifier;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public DalsaNiaDetector(@NotNull RegionProvider regionProvider, @NotNull StripDetector stripDetector, @NotNull StripRectifier stripRectifier) {
        Intrinsics.checkNotNullParameter(regionProvider, "regionProvider");
        Intrinsics.checkNotNullParameter(stripDetector, "stripDetector");
        Intrinsics.checkNotNullParameter(stripRectifier, "stripRectifier");
        this.regionProvider = regionProvider;
        this.stripDetector = stripDetector;
        this.stripRectifier = stripRectifier;
    }

    public /* synthetic */ DalsaNiaDetector(RegionProvider regionProvider, StripDetector stripDetector, StripRectifier stripRectifier, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 substitutes a new StripDetector and bit 4 a new StripRectifier. The region
        // provider has no default and is always taken as passed.
        this(regionProvider, (i & 2) != 0 ? new StripDetector() : stripDetector, (i & 4) != 0 ? new StripRectifier() : stripRectifier);
    }

    /**
     * String.format is called without a Locale, so the decimal separator follows the device's
     * default locale.
     */
    public final String formatConfidence(double score) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String str = String.format("%.3f", Arrays.copyOf(new Object[]{Double.valueOf(score)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    /**
     * 方法说明：`detect()` 取得手持区，检测其中的条带并做矫正，输出检测结果。
     *
     * 输入输出：输入为当前帧位图；输出中的综合置信度按 0.4 / 0.35 / 0.25 加权区域、条带和矫正置信度，并附带说明文字。
     *
     * 边界条件：没有手持区时综合置信度为 0，说明文字标记为 none。
     */
    @NotNull
    public final HandV2Result detect(@NotNull Bitmap frameBitmap) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        // Timing starts before the region lookup, so elapsedMs covers region lookup, strip
        // detection and rectification together.
        long jCurrentTimeMillis = System.currentTimeMillis();
        V2SceneRegions region = this.regionProvider.regionsFor(frameBitmap);
        Rect handRect = region.getHandRect();
        double handConfidenceValue = region.getHandConfidenceValue();
        // Strip detection and rectification run even when handRect is null. Only the combined
        // score and the note switch to their empty-region form below.
        StripDetectionResult strip = this.stripDetector.detectStrip(frameBitmap, handRect, Scene.HAND);
        StripRectifyResult stripRectifyResultRectify = this.stripRectifier.rectify(frameBitmap, strip.getStripRectValue(), Scene.HAND, strip.getConfidenceValue());
        // Example: roi 0.8, strip 0.6 and rect 0.5 give 0.32 + 0.21 + 0.125 = 0.655, which is
        // inside the clamp range.
        double dCoerceIn = handRect == null ? 0.0d : RangesKt.coerceIn((ROI_WEIGHT * handConfidenceValue) + (STRIP_WEIGHT * strip.getConfidenceValue()) + (RECTIFY_WEIGHT * stripRectifyResultRectify.getConfidenceValue()), 0.0d, 1.0d);
        String str = handRect == null ? "stage=m1 region_source=" + region.getSourceText() + " hand_roi=none strip=none rectified=none" : "stage=m1 region_source=" + region.getSourceText() + " hand_roi=" + StripDescriptionKt.describe(handRect) + " roi_conf=" + formatConfidence(handConfidenceValue) + " strip_conf=" + formatConfidence(strip.getConfidenceValue()) + " rect_conf=" + formatConfidence(stripRectifyResultRectify.getConfidenceValue()) + " " + strip.getNoteText() + " " + stripRectifyResultRectify.getNoteText();
        // enabled is always true here. The rectified size is rendered as width x height text, such
        // as 320x96.
        return new HandV2Result(true, System.currentTimeMillis() - jCurrentTimeMillis, dCoerceIn, strip.getStripRectValue(), strip.getConfidenceValue(), stripRectifyResultRectify.getOutputWidthValue() + "x" + stripRectifyResultRectify.getOutputHeightValue(), stripRectifyResultRectify.getConfidenceValue(), str);
    }
}
