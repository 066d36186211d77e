/*
 * Scores how well a strip was found and rectified in one frame for a given scene. analyze gets
 * regions from the RegionProvider and picks the left or right rect and its confidence by scene. It
 * hands that rect to the StripDetector, then passes the detected strip rect and its confidence to
 * the StripRectifier. The three confidences are blended into one score, and describe builds a
 * space-separated key=value note. The result also carries the wall-clock time of the whole pass.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.RangesKt;

import app.geometry.Scene;

import org.jetbrains.annotations.NotNull;

public final class OpponentAnalyzer {

    /**
     * The three weights sum to 1.0, so the blend stays within [0, 1] when each input does. For
     * example, region 0.8, strip 0.5 and rectify 0.5 give 0.336 + 0.17 + 0.12 = 0.626.
     */
    public static final double WEIGHT_ROI = 0.42;

    public static final double WEIGHT_STRIP = 0.34;

    public static final double WEIGHT_RECT = 0.24;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final RegionProvider regionProvider;

    @NotNull
    public final StripDetector stripDetector;

    @NotNull
    public final StripRectifier stripRectifier;

    public OpponentAnalyzer(
            @NotNull RegionProvider regionProvider,
            @NotNull StripDetector stripDetector,
            @NotNull StripRectifier stripRectifier
    ) {
        Intrinsics.checkNotNullParameter(regionProvider, "regionProvider");
        Intrinsics.checkNotNullParameter(stripDetector, "stripDetector");
        Intrinsics.checkNotNullParameter(stripRectifier, "stripRectifier");
        this.regionProvider = regionProvider;
        this.stripDetector = stripDetector;
        this.stripRectifier = stripRectifier;
    }

    // Replaces the detector (mask bit 2) and rectifier (mask bit 4) with new default instances.
    public OpponentAnalyzer(
            RegionProvider regionProvider,
            StripDetector stripDetector,
            StripRectifier stripRectifier,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bit 1 is never read, so regionProvider is always the argument given.
        this(
                regionProvider,
                (mask & 2) != 0 ? new StripDetector() : stripDetector,
                (mask & 4) != 0 ? new StripRectifier() : stripRectifier
        );
    }

    @NotNull
    public final OpponentV2Result analyze(
            @NotNull Bitmap frameBitmap,
            @NotNull Scene scene
    ) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // Timing starts before region lookup, so elapsedMs covers region, strip, rectify and note
        // work.
        long startedAt = System.currentTimeMillis();
        V2SceneRegions regions = regionProvider.regionsFor(frameBitmap);

        Rect roiRect;
        // Only LEFT and RIGHT map to a region; HAND, TOP and SELF_PLAY go on with a null rect, and
        // the default branch throws for any constant not listed.
        switch (scene) {
            case LEFT:
                roiRect = regions.getLeftRect();
                break;
            case RIGHT:
                roiRect = regions.getRightRect();
                break;
            case HAND:
            case TOP:
            case SELF_PLAY:
                roiRect = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        double roiConfidence;
        switch (scene) {
            case LEFT:
                roiConfidence = regions.getLeftConfidenceValue();
                break;
            case RIGHT:
                roiConfidence = regions.getRightConfidenceValue();
                break;
            case HAND:
            case TOP:
            case SELF_PLAY:
                roiConfidence = 0.0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The detector runs for every scene, even with a null rect. The rectifier always takes the
        // detector's strip rect and confidence, so these two calls must stay in this order.
        StripDetectionResult stripResult = stripDetector.detectStrip(frameBitmap, roiRect, scene);
        StripRectifyResult rectifyResult = stripRectifier.rectify(
                frameBitmap,
                stripResult.getStripRectValue(),
                scene,
                stripResult.getConfidenceValue()
        );

        // Weighted blend of region, strip and rectification confidence; zero when there is no region.
        double confidence = roiRect == null
                ? 0.0
                : RangesKt.coerceIn(
                roiConfidence * WEIGHT_ROI
                        + stripResult.getConfidenceValue() * WEIGHT_STRIP
                        + rectifyResult.getConfidenceValue() * WEIGHT_RECT,
                0.0,
                1.0
        );

        String note;
        // HAND gets a fixed note even though detection and rectification ran and their values
        // still fill the result.
        if (scene == Scene.HAND) {
            note = "stage=m1 unsupported_scene=hand";
        } else {
            note = describe(
                    scene,
                    regions.getSourceText(),
                    roiRect,
                    roiConfidence,
                    stripResult,
                    rectifyResult
            );
        }

        // enabled is always true here, and the rectified size is written as width, "x", height,
        // such as "320x48".
        return new OpponentV2Result(
                scene,
                true,
                System.currentTimeMillis() - startedAt,
                confidence,
                stripResult.getStripRectValue(),
                stripResult.getConfidenceValue(),
                rectifyResult.getOutputWidthValue() + "x" + rectifyResult.getOutputHeightValue(),
                rectifyResult.getConfidenceValue(),
                note
        );
    }

    /**
     * Builds the note for non-HAND scenes. A null rect, as TOP, SELF_PLAY or a LEFT or RIGHT
     * region left null by the provider produce, gives the short roi=none form with no confidences.
     * Otherwise the three confidences and the detector's and rectifier's own note texts are
     * appended in that order.
     */
    public final String describe(
            Scene scene,
            String sourceText,
            Rect roiRect,
            double roiConfidence,
            StripDetectionResult stripResult,
            StripRectifyResult rectifyResult
    ) {
        if (roiRect == null) {
            return "stage=m1 scene=" + scene.name().toLowerCase(Locale.ROOT)
                    + " region_source=" + sourceText
                    + " roi=none strip=none rectified=none";
        }
        return "stage=m1 scene=" + scene.name().toLowerCase(Locale.ROOT)
                + " region_source=" + sourceText
                + " roi=" + StripDescriptionKt.describe(roiRect)
                + " roi_conf=" + formatConfidence(roiConfidence)
                + " strip_conf=" + formatConfidence(stripResult.getConfidenceValue())
                + " rect_conf=" + formatConfidence(rectifyResult.getConfidenceValue())
                + " " + stripResult.getNoteText()
                + " " + rectifyResult.getNoteText();
    }

    /**
     * Formats with three decimals in the default locale, so 0.62 prints as "0.620" under an
     * English locale but may use a comma as separator elsewhere.
     */
    public final String formatConfidence(double value) {
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String text = String.format("%.3f", Arrays.copyOf(
                new Object[]{Double.valueOf(value)},
                1
        ));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        return text;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
