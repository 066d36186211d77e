/*
 * Holds, as one immutable value, everything a candidate debug export needs about a single frame:
 * the frame bitmap and its timestamp, two scenes, a normalized region, the extraction result,
 * device and game-profile labels, and several extraction settings and flags. The constructor and
 * copy null-check the required references before storing them. copyWithDefaults builds a changed
 * copy by choosing each field from an existing request or from new arguments, using a bit mask,
 * and then delegates to copy. equals, hashCode and toString cover all eighteen fields in
 * declaration order, so two requests built from the same inputs compare equal and hash alike.
 */
package app.debug;

import android.graphics.Bitmap;

import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;
import app.recognition.CardRowExtractor.ExtractionResult;
import app.ellavio.NormalizedRegion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * All state is public final and set once in the constructor, and there are no setters, so any
 * change means building a new instance through copy or copyWithDefaults.
 */
public final class CandidateDebugExportRequest {
    /**
     * The captured frame. The same Bitmap object that is passed in is stored and shared by every
     * copy, because neither the constructor nor copy duplicates it.
     */
    @NotNull
    public final Bitmap frameBitmap;
    /**
     * Capture time in milliseconds as given by the caller, with no range check. equals compares it
     * with != and hashCode folds it in with Long.hashCode.
     */
    public final long timestampMs;
    @NotNull
    public final Scene scene;
    /**
     * Kept separate from scene so the scene used for extraction can differ from the frame's scene.
     * Both are required, and equals compares each one by reference identity.
     */
    @NotNull
    public final Scene extractionScene;
    @NotNull
    public final NormalizedRegion region;
    /**
     * Optional source image name. Null is allowed and adds 0 to hashCode, and two requests that
     * both hold null here match in equals.
     */
    @Nullable
    public final String sourceImageName;
    /**
     * Optional recognizer trace, stored as given and possibly null. It is compared with areEqual,
     * so two null traces count as equal.
     */
    @Nullable
    public final RecognizerDebugTrace productionTrace;
    @NotNull
    public final String sceneLabel;
    @NotNull
    public final ExtractionResult extractionResult;
    @NotNull
    public final String deviceLabel;
    @NotNull
    public final String gameProfileId;
    public final boolean debugEnabled;
    /**
     * Boxed so that null can mean no value. equals and hashCode keep null apart from 0.0, and a
     * null ratio hashes to 0.
     */
    @Nullable
    public final Double singleLaneHeightRatio;
    /**
     * Primitive doubles with no range check. equals uses Double.compare, so NaN matches NaN but
     * 0.0 and -0.0 differ, in step with Double.hashCode.
     */
    public final double doubleRowFirstRowRate;
    public final double doubleRowGapRate;
    public final boolean v3Enabled;
    /**
     * Required string, checked non-null in the constructor and in copy; an empty string passes the
     * check.
     */
    @NotNull
    public final String extractorKind;
    public final boolean goldenSampleEnabled;

    public CandidateDebugExportRequest(
            @NotNull Bitmap frameBitmap,
            long timestampMs,
            @NotNull Scene scene,
            @NotNull Scene extractionScene,
            @NotNull NormalizedRegion region,
            @Nullable String sourceImageName,
            @Nullable RecognizerDebugTrace productionTrace,
            @NotNull String sceneLabel,
            @NotNull ExtractionResult extractionResult,
            @NotNull String deviceLabel,
            @NotNull String gameProfileId,
            boolean debugEnabled,
            @Nullable Double singleLaneHeightRatio,
            double doubleRowFirstRowRate,
            double doubleRowGapRate,
            boolean v3Enabled,
            @NotNull String extractorKind,
            boolean goldenSampleEnabled
    ) {
        // Only the nine @NotNull reference parameters are checked, each before any field is
        // written. A null among them throws an exception naming that parameter, and no object is
        // built. The two nullable references and the primitives pass through unchecked.
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(extractionScene, "extractionScene");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(sceneLabel, "sceneLabel");
        Intrinsics.checkNotNullParameter(extractionResult, "extractionResult");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        Intrinsics.checkNotNullParameter(gameProfileId, "gameProfileId");
        Intrinsics.checkNotNullParameter(extractorKind, "extractorKind");
        this.frameBitmap = frameBitmap;
        this.timestampMs = timestampMs;
        this.scene = scene;
        this.extractionScene = extractionScene;
        this.region = region;
        this.sourceImageName = sourceImageName;
        this.productionTrace = productionTrace;
        this.sceneLabel = sceneLabel;
        this.extractionResult = extractionResult;
        this.deviceLabel = deviceLabel;
        this.gameProfileId = gameProfileId;
        this.debugEnabled = debugEnabled;
        this.singleLaneHeightRatio = singleLaneHeightRatio;
        this.doubleRowFirstRowRate = doubleRowFirstRowRate;
        this.doubleRowGapRate = doubleRowGapRate;
        this.v3Enabled = v3Enabled;
        this.extractorKind = extractorKind;
        this.goldenSampleEnabled = goldenSampleEnabled;
    }

    // Each bit set in mask takes that field from request instead of the given argument.
    public static CandidateDebugExportRequest copyWithDefaults(CandidateDebugExportRequest request, Bitmap frameBitmap, long timestampMs, Scene scene, Scene extractionScene, NormalizedRegion region, String sourceImageName, RecognizerDebugTrace productionTrace, String sceneLabel, ExtractionResult extractionResult, String deviceLabel, String gameProfileId, boolean debugEnabled, Double singleLaneHeightRatio, double doubleRowFirstRowRate, double doubleRowGapRate, boolean v3Enabled, String extractorKind, boolean goldenSampleEnabled, int mask, Object marker) {
        // Bit i of mask maps to the i-th constructor parameter, from 1 for frameBitmap up to
        // 131072 for goldenSampleEnabled. For example, mask 18 (2 + 16) keeps timestampMs and
        // region from request and takes every other field from the arguments, while mask 0 uses
        // only the arguments.
        Bitmap resolvedFrameBitmap = (mask & 1) != 0 ? request.frameBitmap : frameBitmap;
        long resolvedTimestampMs = (mask & 2) != 0 ? request.timestampMs : timestampMs;
        Scene resolvedScene = (mask & 4) != 0 ? request.scene : scene;
        Scene resolvedExtractionScene = (mask & 8) != 0 ? request.extractionScene : extractionScene;
        NormalizedRegion resolvedRegion = (mask & 16) != 0 ? request.region : region;
        String resolvedSourceImageName = (mask & 32) != 0 ? request.sourceImageName : sourceImageName;
        RecognizerDebugTrace resolvedProductionTrace = (mask & 64) != 0 ? request.productionTrace : productionTrace;
        String resolvedSceneLabel = (mask & 128) != 0 ? request.sceneLabel : sceneLabel;
        ExtractionResult resolvedExtractionResult = (mask & 256) != 0 ? request.extractionResult : extractionResult;
        String resolvedDeviceLabel = (mask & 512) != 0 ? request.deviceLabel : deviceLabel;
        String resolvedGameProfileId = (mask & 1024) != 0 ? request.gameProfileId : gameProfileId;
        boolean resolvedDebugEnabled = (mask & 2048) != 0 ? request.debugEnabled : debugEnabled;
        Double resolvedSingleLaneHeightRatio = (mask & 4096) != 0 ? request.singleLaneHeightRatio : singleLaneHeightRatio;
        double resolvedDoubleRowFirstRowRate = (mask & 8192) != 0 ? request.doubleRowFirstRowRate : doubleRowFirstRowRate;
        // The parameter itself is overwritten here instead of a resolved local. The result is the
        // same: copy receives the request's value when bit 16384 is set.
        if ((mask & 16384) != 0) {
            doubleRowGapRate = request.doubleRowGapRate;
        }

        boolean resolvedV3Enabled = (mask & 32768) != 0 ? request.v3Enabled : v3Enabled;
        String resolvedExtractorKind = (mask & 65536) != 0 ? request.extractorKind : extractorKind;
        // Bit 131072 is the highest bit read, so any higher mask bits have no effect.
        if ((mask & 131072) != 0) {
            goldenSampleEnabled = request.goldenSampleEnabled;
        }

        // copy reruns the null checks on the resolved values. A null argument for a required field
        // therefore fails here, unless its mask bit is set and the field comes from request, whose
        // fields are already non-null.
        return request.copy(resolvedFrameBitmap, resolvedTimestampMs, resolvedScene, resolvedExtractionScene, resolvedRegion, resolvedSourceImageName, resolvedProductionTrace, resolvedSceneLabel, resolvedExtractionResult, resolvedDeviceLabel, resolvedGameProfileId, resolvedDebugEnabled, resolvedSingleLaneHeightRatio, resolvedDoubleRowFirstRowRate, doubleRowGapRate, resolvedV3Enabled, resolvedExtractorKind, goldenSampleEnabled);
    }

    /**
     * The getters below return fields directly. Several alias getters further down return the same
     * fields, some by calling these getters.
     */
    @NotNull
    public final String getExtractorKind() {
        return extractorKind;
    }

    @NotNull
    public final Bitmap getFrameBitmap() {
        return frameBitmap;
    }

    @NotNull
    public final String getGameProfileId() {
        return gameProfileId;
    }

    public final boolean getGoldenSampleEnabled() {
        return goldenSampleEnabled;
    }

    @Nullable
    public final RecognizerDebugTrace getProductionTrace() {
        return productionTrace;
    }

    @NotNull
    public final NormalizedRegion getRegion() {
        return region;
    }

    @NotNull
    public final Scene getScene() {
        return scene;
    }

    @NotNull
    public final String getSceneLabel() {
        return sceneLabel;
    }

    @Nullable
    public final Double getSingleLaneHeightRatio() {
        return singleLaneHeightRatio;
    }

    @Nullable
    public final String getSourceImageName() {
        return sourceImageName;
    }

    public final long getTimestampMs() {
        return timestampMs;
    }

    public final boolean isV3Enabled() {
        return v3Enabled;
    }

    /**
     * Returns the same Bitmap as getFrameBitmap by calling it.
     */
    @NotNull
    public final Bitmap getFrameBitmapAlias() {
        return getFrameBitmap();
    }

    @NotNull
    public final String getDeviceLabel() {
        return deviceLabel;
    }

    @NotNull
    public final String getGameProfileIdAlias() {
        return getGameProfileId();
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Returns the same boxed value as getSingleLaneHeightRatio, including null.
     */
    @Nullable
    public final Double getSingleLaneHeightRatioBoxed() {
        return singleLaneHeightRatio;
    }


    /**
     * Compares field by field in declaration order and returns false at the first mismatch. A null
     * o fails the instanceof test and gives false.
     */
    @Override public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CandidateDebugExportRequest)) {
            return false;
        }
        CandidateDebugExportRequest request = (CandidateDebugExportRequest) o;
        if (!Intrinsics.areEqual(this.frameBitmap, request.frameBitmap)) {
            return false;
        }
        if (this.timestampMs != request.timestampMs) {
            return false;
        }
        // scene and extractionScene are compared by reference with != rather than with areEqual,
        // so two requests match only when they hold the very same Scene objects.
        if (this.scene != request.scene) {
            return false;
        }
        if (this.extractionScene != request.extractionScene) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, request.region)) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals on the left value.
        if (!Intrinsics.areEqual(this.sourceImageName, request.sourceImageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productionTrace, request.productionTrace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneLabel, request.sceneLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extractionResult, request.extractionResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceLabel, request.deviceLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameProfileId, request.gameProfileId)) {
            return false;
        }
        if (this.debugEnabled != request.debugEnabled) {
            return false;
        }
        // The cast to Object sends the boxed Doubles through equals, so null matches only null and
        // a value matches an equal boxed value.
        if (!Intrinsics.areEqual((Object) this.singleLaneHeightRatio, request.singleLaneHeightRatio)) {
            return false;
        }
        if (Double.compare(this.doubleRowFirstRowRate, request.doubleRowFirstRowRate) != 0) {
            return false;
        }
        if (Double.compare(this.doubleRowGapRate, request.doubleRowGapRate) != 0) {
            return false;
        }
        if (this.v3Enabled != request.v3Enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extractorKind, request.extractorKind)) {
            return false;
        }
        // goldenSampleEnabled is the last field, so it alone decides the result once every earlier
        // field has matched.
        return this.goldenSampleEnabled == request.goldenSampleEnabled;
    }

    /**
     * Returns the primitive rate unchanged, with no boxing or rounding.
     */
    public final double getDoubleRowFirstRowRateValue() {
        return doubleRowFirstRowRate;
    }

    public final double getDoubleRowGapRateValue() {
        return doubleRowGapRate;
    }

    /**
     * Returns the same flag as isV3Enabled.
     */
    public final boolean isV3EnabledAlias() {
        return v3Enabled;
    }

    @Override public int hashCode() {
        // Folds the fields in the same order equals checks them: each field's hash is added, then
        // the sum is multiplied by 31 before the next field. int overflow simply wraps.
        int hash = ((((((((this.frameBitmap.hashCode() * 31) + Long.hashCode(this.timestampMs)) * 31) + this.scene.hashCode()) * 31) + this.extractionScene.hashCode()) * 31) + this.region.hashCode()) * 31;
        String str = this.sourceImageName;
        // Nullable fields add 0 when null, which matches equals treating two nulls as equal.
        int hash1 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        RecognizerDebugTrace recognizerDebugTrace = this.productionTrace;
        int hash2 = (((((((hash1 + (recognizerDebugTrace == null ? 0 : recognizerDebugTrace.hashCode())) * 31) + this.sceneLabel.hashCode()) * 31) + this.extractionResult.hashCode()) * 31) + this.deviceLabel.hashCode()) * 31;
        // singleLaneHeightRatio is a boxed Double, so its hash comes from the object's hashCode,
        // and a null ratio adds 0.
        int hash3 = (((((hash2 + this.gameProfileId.hashCode()) * 31) + Boolean.hashCode(this.debugEnabled)) * 31) + (this.singleLaneHeightRatio == null ? 0 : this.singleLaneHeightRatio.hashCode())) * 31;

        // The final field is added without a trailing multiply, which closes the fold.
        return (((((((((hash3 + Double.hashCode(this.doubleRowFirstRowRate)) * 31) + Double.hashCode(this.doubleRowGapRate)) * 31) + Boolean.hashCode(this.v3Enabled)) * 31) + this.extractorKind.hashCode()) * 31) + Boolean.hashCode(this.goldenSampleEnabled));
    }

    @NotNull
    public final String getExtractorKindAlias() {
        return extractorKind;
    }

    public final boolean getGoldenSampleEnabledAlias() {
        return goldenSampleEnabled;
    }

    public final long getTimestampMsAlias() {
        return timestampMs;
    }

    @NotNull
    public final Scene getSceneAlias() {
        return scene;
    }

    @NotNull
    public final Scene getExtractionScene() {
        return extractionScene;
    }

    @NotNull
    public final NormalizedRegion getRegionAlias() {
        return region;
    }

    @Nullable
    public final String getSourceImageNameAlias() {
        return sourceImageName;
    }

    @Nullable
    public final RecognizerDebugTrace getProductionTraceAlias() {
        return productionTrace;
    }

    @NotNull
    public final String getSceneLabelAlias() {
        return sceneLabel;
    }

    @NotNull
    public final ExtractionResult getExtractionResult() {
        return extractionResult;
    }

    /**
     * Builds a new request from the given values after the same nine null checks as the
     * constructor. This instance is left unchanged, and the references passed in, such as the
     * Bitmap, are stored as they are.
     */
    @NotNull public final CandidateDebugExportRequest copy(
            @NotNull Bitmap frameBitmap,
            long timestampMs,
            @NotNull Scene scene,
            @NotNull Scene extractionScene,
            @NotNull NormalizedRegion region,
            @Nullable String sourceImageName,
            @Nullable RecognizerDebugTrace productionTrace,
            @NotNull String sceneLabel,
            @NotNull ExtractionResult extractionResult,
            @NotNull String deviceLabel,
            @NotNull String gameProfileId,
            boolean debugEnabled,
            @Nullable Double singleLaneHeightRatio,
            double doubleRowFirstRowRate,
            double doubleRowGapRate,
            boolean v3Enabled,
            @NotNull String extractorKind,
            boolean goldenSampleEnabled
    ) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(extractionScene, "extractionScene");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(sceneLabel, "sceneLabel");
        Intrinsics.checkNotNullParameter(extractionResult, "extractionResult");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        Intrinsics.checkNotNullParameter(gameProfileId, "gameProfileId");
        Intrinsics.checkNotNullParameter(extractorKind, "extractorKind");
        return new CandidateDebugExportRequest(frameBitmap, timestampMs, scene, extractionScene, region, sourceImageName, productionTrace, sceneLabel, extractionResult, deviceLabel, gameProfileId, debugEnabled, singleLaneHeightRatio, doubleRowFirstRowRate, doubleRowGapRate, v3Enabled, extractorKind, goldenSampleEnabled);
    }

    /**
     * Reads every field into a local and joins them as name=value pairs in declaration order. Null
     * fields print as null, and the Bitmap and other objects print through their own toString.
     */
    @Override @NotNull public String toString() {
        Bitmap bitmap = this.frameBitmap;
        long timestamp = this.timestampMs;
        Scene scene = this.scene;
        Scene scene2 = this.extractionScene;
        NormalizedRegion region = this.region;
        String source = this.sourceImageName;
        RecognizerDebugTrace trace = this.productionTrace;
        String sceneLabelValue = this.sceneLabel;
        ExtractionResult result = this.extractionResult;
        String device = this.deviceLabel;
        String profileId = this.gameProfileId;
        boolean debugValue = this.debugEnabled;
        Double height = this.singleLaneHeightRatio;
        double first = this.doubleRowFirstRowRate;
        double gap = this.doubleRowGapRate;
        boolean v3 = this.v3Enabled;
        String kind = this.extractorKind;
        boolean golden = this.goldenSampleEnabled;
        return "CandidateDebugExportRequest(frameBitmap=" + bitmap + ", timestampMs=" + timestamp + ", scene=" + scene + ", extractionScene=" + scene2 + ", region=" + region + ", sourceImageName=" + source + ", productionTrace=" + trace + ", sceneLabel=" + sceneLabelValue + ", extractionResult=" + result + ", deviceLabel=" + device + ", gameProfileId=" + profileId + ", debugEnabled=" + debugValue + ", singleLaneHeightRatio=" + height + ", doubleRowFirstRowRate=" + first + ", doubleRowGapRate=" + gap + ", v3Enabled=" + v3 + ", extractorKind=" + kind + ", goldenSampleEnabled=" + golden + ")";
    }

    public final boolean isDebugEnabledAlias() {
        return debugEnabled;
    }

    @NotNull
    public final String getDeviceLabelAlias() {
        return deviceLabel;
    }

    public final double getDoubleRowFirstRowRateAlias() {
        return doubleRowFirstRowRate;
    }

    public final double getDoubleRowGapRateAlias() {
        return doubleRowGapRate;
    }

    @NotNull
    public final ExtractionResult getExtractionResultAlias() {
        return extractionResult;
    }

    @NotNull
    public final Scene getExtractionSceneAlias() {
        return extractionScene;
    }
}
