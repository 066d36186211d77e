/*
 * Records one captured frame for candidate extraction: identity and timing, scene and extractor
 * labels, frame size and checksum, the region and OpenCV ROI used, row-layout tuning values, the
 * extraction trace, the resulting candidates, an optional debug snapshot and a list of artifacts.
 * Construction rejects null for every reference except frameSha256, singleLaneHeightRatio and
 * debug. References are stored as given, so the lists and the Rect stay shared with whoever passed
 * them in. equals and hashCode walk all twenty-one values in constructor order. Equality of the
 * nested objects is decided by their own equals methods.
 */
package app.debug;

import app.geometry.ExtractionTrace;
import app.ellavio.NormalizedRegion;
import org.opencv.core.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CandidateGoldenSample {
    /**
     * Public and final like every field here; the getters and componentN methods return these same
     * references.
     */
    @NotNull
    public final String sampleId;
    /**
     * A plain long with no unit or range check. It is compared with != and hashed with
     * Long.hashCode.
     */
    public final long timestampMs;
    @NotNull
    public final String deviceLabel;
    @NotNull
    public final String gameProfileId;
    @NotNull
    public final String scene;
    @NotNull
    public final String extractionScene;
    @NotNull
    public final String extractorKind;
    @NotNull
    public final String frameFileName;
    /**
     * May be null when no checksum was recorded. equals handles null on both sides, and hashCode
     * counts null as 0.
     */
    @Nullable
    public final String frameSha256;
    /**
     * Width and height accept any int and are not checked against roiRect or region.
     */
    public final int frameWidth;
    public final int frameHeight;
    @NotNull
    public final NormalizedRegion region;
    /**
     * An OpenCV Rect has public mutable fields. Changing this object after the sample is placed in
     * a hash-based collection changes the sample's hash and can make lookups fail.
     */
    @NotNull
    public final Rect roiRect;
    /**
     * A boxed Double, so null is a legal value meaning the ratio is absent. It is compared with
     * Double.equals, not ==.
     */
    @Nullable
    public final Double singleLaneHeightRatio;
    /**
     * Primitive rates with no range check. equals compares them with Double.compare, as explained
     * there.
     */
    public final double doubleRowFirstRowRate;
    public final double doubleRowGapRate;
    /**
     * Readable through both getV3Enabled and isV3Enabled, which return the same value.
     */
    public final boolean v3Enabled;
    @NotNull
    public final ExtractionTrace extractionTrace;
    /**
     * The list is kept by reference. Adding to or removing from it later changes this sample's
     * equality and hash.
     */
    @NotNull
    public final List<CandidateGoldenCandidate> candidates;
    /**
     * Null means no debug snapshot was captured. When present, the snapshot takes part in equals,
     * hashCode and toString.
     */
    @Nullable
    public final CandidateGoldenDebugSnapshot debug;
    @NotNull
    public final List<CandidateGoldenArtifact> artifacts;

    /**
     * Twelve reference parameters are null-checked. frameSha256, singleLaneHeightRatio and debug
     * may be null, and the primitives cannot be.
     */
    public CandidateGoldenSample(@NotNull String sampleId, long timestampMs, @NotNull String deviceLabel, @NotNull String gameProfileId, @NotNull String scene, @NotNull String extractionScene, @NotNull String extractorKind, @NotNull String frameFileName, @Nullable String frameSha256, int frameWidth, int frameHeight, @NotNull NormalizedRegion region, @NotNull Rect roiRect, @Nullable Double singleLaneHeightRatio, double doubleRowFirstRowRate, double doubleRowGapRate, boolean v3Enabled, @NotNull ExtractionTrace extractionTrace, @NotNull List<CandidateGoldenCandidate> candidates, @Nullable CandidateGoldenDebugSnapshot debug, @NotNull List<CandidateGoldenArtifact> artifacts) {
        // Every check runs before any field is set, so a null in any checked parameter throws an
        // exception naming that parameter and leaves no instance.
        Intrinsics.checkNotNullParameter(sampleId, "sampleId");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        Intrinsics.checkNotNullParameter(gameProfileId, "gameProfileId");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(extractionScene, "extractionScene");
        Intrinsics.checkNotNullParameter(extractorKind, "extractorKind");
        Intrinsics.checkNotNullParameter(frameFileName, "frameFileName");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(extractionTrace, "extractionTrace");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(artifacts, "artifacts");
        this.sampleId = sampleId;
        this.timestampMs = timestampMs;
        this.deviceLabel = deviceLabel;
        this.gameProfileId = gameProfileId;
        this.scene = scene;
        this.extractionScene = extractionScene;
        this.extractorKind = extractorKind;
        this.frameFileName = frameFileName;
        this.frameSha256 = frameSha256;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.region = region;
        this.roiRect = roiRect;
        this.singleLaneHeightRatio = singleLaneHeightRatio;
        this.doubleRowFirstRowRate = doubleRowFirstRowRate;
        this.doubleRowGapRate = doubleRowGapRate;
        this.v3Enabled = v3Enabled;
        this.extractionTrace = extractionTrace;
        // Both lists are assigned without copying. The caller and this sample therefore share the
        // same list objects, and any later change by the caller shows up here.
        this.candidates = candidates;
        this.debug = debug;
        this.artifacts = artifacts;
    }

    // Each set bit in mask keeps the sample's own value for that argument position.
    public static CandidateGoldenSample copy$default(CandidateGoldenSample sample, String sampleId, long timestampMs, String deviceLabel, String gameProfileId, String scene, String extractionScene, String extractorKind, String frameFileName, String frameSha256, int frameWidth, int frameHeight, NormalizedRegion region, Rect roiRect, Double singleLaneHeightRatio, double doubleRowFirstRowRate, double doubleRowGapRate, boolean v3Enabled, ExtractionTrace extractionTrace, List candidates, CandidateGoldenDebugSnapshot debug, List artifacts, int mask, Object marker) {
        // The marker is not read, and the list parameters arrive untyped. As an example, mask
        // 1048575 (2^20 - 1) keeps the first twenty values, so only artifacts comes from the
        // arguments. Mask 2 replaces everything except timestampMs. The copy is shallow: kept
        // lists, Rect and nested objects are shared with the original.
        return sample.copy((mask & 1) != 0 ? sample.sampleId : sampleId, (mask & 2) != 0 ? sample.timestampMs : timestampMs, (mask & 4) != 0 ? sample.deviceLabel : deviceLabel, (mask & 8) != 0 ? sample.gameProfileId : gameProfileId, (mask & 16) != 0 ? sample.scene : scene, (mask & 32) != 0 ? sample.extractionScene : extractionScene, (mask & 64) != 0 ? sample.extractorKind : extractorKind, (mask & 128) != 0 ? sample.frameFileName : frameFileName, (mask & 256) != 0 ? sample.frameSha256 : frameSha256, (mask & 512) != 0 ? sample.frameWidth : frameWidth, (mask & 1024) != 0 ? sample.frameHeight : frameHeight, (mask & 2048) != 0 ? sample.region : region, (mask & 4096) != 0 ? sample.roiRect : roiRect, (mask & 8192) != 0 ? sample.singleLaneHeightRatio : singleLaneHeightRatio, (mask & 16384) != 0 ? sample.doubleRowFirstRowRate : doubleRowFirstRowRate, (mask & 32768) != 0 ? sample.doubleRowGapRate : doubleRowGapRate, (mask & 65536) != 0 ? sample.v3Enabled : v3Enabled, (mask & 131072) != 0 ? sample.extractionTrace : extractionTrace, (mask & 262144) != 0 ? sample.candidates : candidates, (mask & 524288) != 0 ? sample.debug : debug, (mask & 1048576) != 0 ? sample.artifacts : artifacts);
    }

    /**
     * component1 to component21 follow constructor order, which lets Kotlin destructure the sample
     * positionally.
     */
    @NotNull
    public final String component1() {
        return this.sampleId;
    }

    /**
     * Position 2 is the long timestamp.
     */
    public final long component2() {
        return this.timestampMs;
    }

    @NotNull
    public final String component3() {
        return this.deviceLabel;
    }

    @NotNull
    public final String component4() {
        return this.gameProfileId;
    }

    @NotNull
    public final String component5() {
        return this.scene;
    }

    @NotNull
    public final String component6() {
        return this.extractionScene;
    }

    @NotNull
    public final String component7() {
        return this.extractorKind;
    }

    @NotNull
    public final String component8() {
        return this.frameFileName;
    }

    /**
     * Position 9 may return null because frameSha256 is optional.
     */
    @Nullable
    public final String component9() {
        return this.frameSha256;
    }

    public final int component10() {
        return this.frameWidth;
    }

    public final int component11() {
        return this.frameHeight;
    }

    @NotNull
    public final NormalizedRegion component12() {
        return this.region;
    }

    @NotNull
    public final Rect component13() {
        return this.roiRect;
    }

    /**
     * Position 14 is the boxed ratio and may be null.
     */
    @Nullable
    public final Double component14() {
        return this.singleLaneHeightRatio;
    }

    public final double component15() {
        return this.doubleRowFirstRowRate;
    }

    public final double component16() {
        return this.doubleRowGapRate;
    }

    public final boolean component17() {
        return this.v3Enabled;
    }

    @NotNull
    public final ExtractionTrace component18() {
        return this.extractionTrace;
    }

    @NotNull
    public final List<CandidateGoldenCandidate> component19() {
        return this.candidates;
    }

    /**
     * Position 20 is the optional debug snapshot and may be null.
     */
    @Nullable
    public final CandidateGoldenDebugSnapshot component20() {
        return this.debug;
    }

    @NotNull
    public final List<CandidateGoldenArtifact> component21() {
        return this.artifacts;
    }

    /**
     * copy applies the same twelve null checks as the constructor and then builds a new instance
     * from the arguments alone. List and Rect references are passed through as-is.
     */
    @NotNull
    public final CandidateGoldenSample copy(@NotNull String sampleId, long timestampMs, @NotNull String deviceLabel, @NotNull String gameProfileId, @NotNull String scene, @NotNull String extractionScene, @NotNull String extractorKind, @NotNull String frameFileName, @Nullable String frameSha256, int frameWidth, int frameHeight, @NotNull NormalizedRegion region, @NotNull Rect roiRect, @Nullable Double singleLaneHeightRatio, double doubleRowFirstRowRate, double doubleRowGapRate, boolean v3Enabled, @NotNull ExtractionTrace extractionTrace, @NotNull List<CandidateGoldenCandidate> candidates, @Nullable CandidateGoldenDebugSnapshot debug, @NotNull List<CandidateGoldenArtifact> artifacts) {
        Intrinsics.checkNotNullParameter(sampleId, "sampleId");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        Intrinsics.checkNotNullParameter(gameProfileId, "gameProfileId");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(extractionScene, "extractionScene");
        Intrinsics.checkNotNullParameter(extractorKind, "extractorKind");
        Intrinsics.checkNotNullParameter(frameFileName, "frameFileName");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(roiRect, "roiRect");
        Intrinsics.checkNotNullParameter(extractionTrace, "extractionTrace");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(artifacts, "artifacts");
        return new CandidateGoldenSample(sampleId, timestampMs, deviceLabel, gameProfileId, scene, extractionScene, extractorKind, frameFileName, frameSha256, frameWidth, frameHeight, region, roiRect, singleLaneHeightRatio, doubleRowFirstRowRate, doubleRowGapRate, v3Enabled, extractionTrace, candidates, debug, artifacts);
    }

    /**
     * equals checks identity first, then type, then each field in constructor order, and returns
     * false at the first mismatch. Because the class is final, no subclass can match the
     * instanceof test.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CandidateGoldenSample)) {
            return false;
        }
        CandidateGoldenSample that = (CandidateGoldenSample) other;
        if (!Intrinsics.areEqual(this.sampleId, that.sampleId)) {
            return false;
        }
        if (this.timestampMs != that.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceLabel, that.deviceLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameProfileId, that.gameProfileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scene, that.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extractionScene, that.extractionScene)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extractorKind, that.extractorKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameFileName, that.frameFileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameSha256, that.frameSha256)) {
            return false;
        }
        if (this.frameWidth != that.frameWidth) {
            return false;
        }
        if (this.frameHeight != that.frameHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, that.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roiRect, that.roiRect)) {
            return false;
        }
        // The cast to Object sends the comparison through Double.equals, so two nulls are equal,
        // and a null never equals a value.
        if (!Intrinsics.areEqual((Object) this.singleLaneHeightRatio, that.singleLaneHeightRatio)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal samples still hash alike.
        if (Double.compare(this.doubleRowFirstRowRate, that.doubleRowFirstRowRate) != 0) {
            return false;
        }
        if (Double.compare(this.doubleRowGapRate, that.doubleRowGapRate) != 0) {
            return false;
        }
        if (this.v3Enabled != that.v3Enabled) {
            return false;
        }
        // Whether two traces match depends entirely on ExtractionTrace's own equals.
        if (!Intrinsics.areEqual(this.extractionTrace, that.extractionTrace)) {
            return false;
        }
        // List equality under the List contract is element by element and order-sensitive, so the
        // same candidates in a different order make two samples unequal.
        if (!Intrinsics.areEqual(this.candidates, that.candidates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debug, that.debug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artifacts, that.artifacts)) {
            return false;
        }
        return true;
    }

    /**
     * Each getter returns the stored field unchanged, with no defensive copy.
     */
    @NotNull
    public final String getSampleId() {
        return this.sampleId;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    @NotNull
    public final String getDeviceLabel() {
        return this.deviceLabel;
    }

    @NotNull
    public final String getGameProfileId() {
        return this.gameProfileId;
    }

    @NotNull
    public final String getScene() {
        return this.scene;
    }

    @NotNull
    public final String getExtractionScene() {
        return this.extractionScene;
    }

    @NotNull
    public final String getExtractorKind() {
        return this.extractorKind;
    }

    @NotNull
    public final String getFrameFileName() {
        return this.frameFileName;
    }

    @Nullable
    public final String getFrameSha256() {
        return this.frameSha256;
    }

    public final int getFrameWidth() {
        return this.frameWidth;
    }

    public final int getFrameHeight() {
        return this.frameHeight;
    }

    @NotNull
    public final NormalizedRegion getRegion() {
        return this.region;
    }

    @NotNull
    public final Rect getRoiRect() {
        return this.roiRect;
    }

    @Nullable
    public final Double getSingleLaneHeightRatio() {
        return this.singleLaneHeightRatio;
    }

    public final double getDoubleRowFirstRowRate() {
        return this.doubleRowFirstRowRate;
    }

    public final double getDoubleRowGapRate() {
        return this.doubleRowGapRate;
    }

    /**
     * getV3Enabled and isV3Enabled both exist and always return the same value.
     */
    public final boolean getV3Enabled() {
        return this.v3Enabled;
    }

    public final boolean isV3Enabled() {
        return this.v3Enabled;
    }

    @NotNull
    public final ExtractionTrace getExtractionTrace() {
        return this.extractionTrace;
    }

    @NotNull
    public final List<CandidateGoldenCandidate> getCandidates() {
        return this.candidates;
    }

    @Nullable
    public final CandidateGoldenDebugSnapshot getDebug() {
        return this.debug;
    }

    @NotNull
    public final List<CandidateGoldenArtifact> getArtifacts() {
        return this.artifacts;
    }

    /**
     * The hash is built as hash = hash * 31 + fieldHash over all twenty-one fields in constructor
     * order, with int overflow wrapping. The chain is split at each nullable field so that a null
     * can add 0 instead of calling hashCode on null.
     */
    @Override
    public int hashCode() {
        int result = (((((((this.sampleId.hashCode() * 31 + Long.hashCode(this.timestampMs)) * 31 + this.deviceLabel.hashCode()) * 31 + this.gameProfileId.hashCode()) * 31 + this.scene.hashCode()) * 31 + this.extractionScene.hashCode()) * 31 + this.extractorKind.hashCode()) * 31 + this.frameFileName.hashCode()) * 31;
        // The nullable field is read into a local once, so the null test and the hashCode call see
        // the same value.
        String frameSha256 = this.frameSha256;
        result = (((((result + (frameSha256 == null ? 0 : frameSha256.hashCode())) * 31 + Integer.hashCode(this.frameWidth)) * 31 + Integer.hashCode(this.frameHeight)) * 31 + this.region.hashCode()) * 31 + this.roiRect.hashCode()) * 31;
        Double singleLaneHeightRatio = this.singleLaneHeightRatio;
        // Double.hashCode is used for the rates, to match the Double.compare equality above;
        // Boolean.hashCode covers v3Enabled.
        result = ((((((result + (singleLaneHeightRatio == null ? 0 : singleLaneHeightRatio.hashCode())) * 31 + Double.hashCode(this.doubleRowFirstRowRate)) * 31 + Double.hashCode(this.doubleRowGapRate)) * 31 + Boolean.hashCode(this.v3Enabled)) * 31 + this.extractionTrace.hashCode()) * 31 + this.candidates.hashCode()) * 31;
        CandidateGoldenDebugSnapshot debug = this.debug;
        // debug adds 0 when absent; artifacts is folded in last and is never null.
        return (result + (debug == null ? 0 : debug.hashCode())) * 31 + this.artifacts.hashCode();
    }

    /**
     * Fields are copied into locals and then concatenated in constructor order. Null nullable
     * fields print as "null". Nested values print through their own toString, so a present debug
     * snapshot and every candidate appear in full.
     */
    @Override
    @NotNull
    public String toString() {
        String sampleId = this.sampleId;
        long timestampMs = this.timestampMs;
        String deviceLabel = this.deviceLabel;
        String gameProfileId = this.gameProfileId;
        String scene = this.scene;
        String extractionScene = this.extractionScene;
        String extractorKind = this.extractorKind;
        String frameFileName = this.frameFileName;
        String frameSha256 = this.frameSha256;
        int frameWidth = this.frameWidth;
        int frameHeight = this.frameHeight;
        NormalizedRegion region = this.region;
        Rect roiRect = this.roiRect;
        Double singleLaneHeightRatio = this.singleLaneHeightRatio;
        double doubleRowFirstRowRate = this.doubleRowFirstRowRate;
        double doubleRowGapRate = this.doubleRowGapRate;
        boolean v3Enabled = this.v3Enabled;
        ExtractionTrace extractionTrace = this.extractionTrace;
        List<CandidateGoldenCandidate> candidates = this.candidates;
        CandidateGoldenDebugSnapshot debug = this.debug;
        return "CandidateGoldenSample(sampleId=" + sampleId + ", timestampMs=" + timestampMs + ", deviceLabel=" + deviceLabel + ", gameProfileId=" + gameProfileId + ", scene=" + scene + ", extractionScene=" + extractionScene + ", extractorKind=" + extractorKind + ", frameFileName=" + frameFileName + ", frameSha256=" + frameSha256 + ", frameWidth=" + frameWidth + ", frameHeight=" + frameHeight + ", region=" + region + ", roiRect=" + roiRect + ", singleLaneHeightRatio=" + singleLaneHeightRatio + ", doubleRowFirstRowRate=" + doubleRowFirstRowRate + ", doubleRowGapRate=" + doubleRowGapRate + ", v3Enabled=" + v3Enabled + ", extractionTrace=" + extractionTrace + ", candidates=" + candidates + ", debug=" + debug + ", artifacts=" + this.artifacts + ")";
    }
}
