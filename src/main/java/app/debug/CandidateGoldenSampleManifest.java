/*
 * Builds and saves a JSON manifest for one candidate-extractor golden sample, with SHA-256 hashes
 * of the files it names. buildArtifact turns a file name into an artifact entry and hashes the
 * file through fileSha256. writeSample turns a sample into JSON through sampleToJson and writes
 * the text as UTF-8. sampleToJson hands each nested piece to candidateToJson, traceToJson,
 * extractionDebugToJson, rectToJson or regionToJson. The object keeps no mutable state, and both
 * file helpers report failure by returning null instead of throwing.
 */
package app.debug;

import kotlin.text.StringsKt;

import org.opencv.core.Rect;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.util.Arrays;

import app.geometry.ExtractionTrace;
import app.ellavio.NormalizedRegion;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function1;

public final class CandidateGoldenSampleManifest {
    /**
     * Manifest format version. sampleToJson writes the literal 1 into schema_version, so this
     * constant and that literal have to change together.
     */
    public static final int schemaVersion = 1;

    @NotNull
    public static final CandidateGoldenSampleManifest INSTANCE = new CandidateGoldenSampleManifest();

    @Nullable
    public final String fileSha256(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Directories and missing paths are turned away here, before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            InputStream input = new BufferedInputStream(new FileInputStream(file), 8192);
            try {
                byte[] buffer = new byte[8192];
                // Reads 8192-byte chunks until read returns -1 at end of stream. Only the bytes
                // actually read go to the digest, so a short last chunk never hashes leftover
                // buffer contents.
                while (true) {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    // A zero-length read adds nothing, and the loop just reads again.
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                }
                Unit unit = Unit.INSTANCE;
                // The stream is closed before the digest is finished. On failure the catch below
                // closes it with the original error attached and rethrows it, and the outer catch
                // turns that into null.
                CloseableKt.closeFinally(input, null);
                byte[] bytes = digest.digest();
                Intrinsics.checkNotNullExpressionValue(bytes, "digest(...)");
                // Joins the per-byte hex pairs with no separator, prefix or postfix. A limit of -1
                // means nothing is truncated, so the "..." marker never appears.
                return ArraysKt.joinToString(bytes, "", "", "", -1, "...", new Function1() {
                    @Override
                    public final Object invoke(Object it) {
                        CharSequence charSequence;
                        charSequence = CandidateGoldenSampleManifest.toHex(((Byte) it).byteValue());
                        return charSequence;
                    }
                });
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(input, th);
                    throw th2;
                }
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Formats one byte as two lowercase hex digits. Formatter prints a negative Byte as its
     * unsigned 8-bit value, so -1 gives "ff" and 10 gives "0a".
     */
    public static final CharSequence toHex(byte b10) {
        String s = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b10)}, 1));
        Intrinsics.checkNotNullExpressionValue(s, "format(...)");
        return s;
    }

    @NotNull
    public final JSONObject sampleToJson(@NotNull CandidateGoldenSample sample) throws JSONException {
        Intrinsics.checkNotNullParameter(sample, "sample");
        JSONArray candidates = new JSONArray();
        for (CandidateGoldenCandidate candidate : sample.getCandidates()) {
            candidates.put(INSTANCE.candidateToJson(candidate));
        }
        Unit unit = Unit.INSTANCE;
        JSONArray artifacts = new JSONArray();
        for (CandidateGoldenArtifact artifact : sample.getArtifacts()) {
            JSONObject artifactJson = new JSONObject()
                    .put("role", artifact.getRole())
                    .put("file", artifact.getFileName())
                    .put("sha256", artifact.getSha256() == null ? JSONObject.NULL : artifact.getSha256());
            artifacts.put(artifactJson);
        }
        Unit unit2 = Unit.INSTANCE;
        JSONObject onto = new JSONObject()
                .put("schema_version", 1)
                .put("kind", "candidate_extractor_golden_sample")
                .put("extractor_kind", sample.getExtractorKind())
                .put("sample_id", sample.getSampleId())
                .put("captured_at_ms", sample.getTimestampMs())
                .put("device", sample.getDeviceLabel())
                .put("game_profile_id", sample.getGameProfileId())
                .put("input", new JSONObject()
                        .put("frame_image", sample.getFrameFileName())
                        .put("frame_sha256", sample.getFrameSha256() == null ? JSONObject.NULL : sample.getFrameSha256())
                        .put("frame_size", new JSONObject().put("width", sample.getFrameWidth()).put("height", sample.getFrameHeight()))
                        .put("scene", sample.getScene())
                        .put("extraction_scene", sample.getExtractionScene())
                        .put("region_normalized", regionToJson(sample.getRegion()))
                        .put("region_pixels", rectToJson(sample.getRoiRect()))
                        .put("single_lane_height_ratio", sample.getSingleLaneHeightRatio() == null ? JSONObject.NULL : sample.getSingleLaneHeightRatio())
                        .put("double_row_first_row_rate", sample.getDoubleRowFirstRowRate())
                        .put("double_row_gap_rate", sample.getDoubleRowGapRate())
                        .put("v3_enabled", sample.isV3Enabled()))
                .put("expected", new JSONObject()
                        .put("trace", traceToJson(sample.getExtractionTrace()))
                        .put("candidates", candidates)
                        .put("debug", sample.getDebug() != null ? extractionDebugToJson(sample.getDebug()) : JSONObject.NULL))
                .put("artifacts", artifacts);
        Intrinsics.checkNotNullExpressionValue(onto, "put(...)");
        return onto;
    }

    @Nullable
    public final File writeSample(@NotNull File directory, @NotNull String fileName, @NotNull CandidateGoldenSample sample) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(sample, "sample");
        File file = new File(directory, fileName);
        try {
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8), 8192);
            try {
                writer.write(INSTANCE.sampleToJson(sample).toString(2));
                Unit unit = Unit.INSTANCE;
                // Closing flushes the buffered writer, and the file is returned only after the
                // close succeeds.
                CloseableKt.closeFinally(writer, null);
                return file;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(writer, th);
                    throw th2;
                }
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    @Nullable
    public final CandidateGoldenArtifact buildArtifact(@NotNull File directory, @NotNull String role, @Nullable String fileName) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(role, "role");
        if (fileName == null || StringsKt.isBlank(fileName)) {
            return null;
        }
        return new CandidateGoldenArtifact(role, fileName, fileSha256(new File(directory, fileName)));
    }

    /**
     * Writes one candidate's rectangles, patch size, extractor score and flags. The parent ROI,
     * patch file name and patch hash are optional and become JSON null when absent, so every
     * candidate object has the same keys.
     */
    public final JSONObject candidateToJson(CandidateGoldenCandidate candidate) throws JSONException {
        JSONObject json = new JSONObject().put("index", candidate.getIndexValue()).put("id", candidate.getIdentifier()).put("frame_rect", rectToJson(candidate.getFrameRectValue())).put("roi_rect", rectToJson(candidate.getRoiRectValue())).put("patch_size", new JSONObject().put("width", candidate.getPatchWidthPixels()).put("height", candidate.getPatchHeightPixels())).put("extractor_score", candidate.getExtractorScoreValue()).put("extractor_joker_like", candidate.isJokerLikeFlag()).put("force_joker_stack_canonicalization", candidate.isForceStackCanonical()).put("extractor_hand_hint_left_trimmed", candidate.isHandHintLeftTrimmed());
        Rect parentRoi = candidate.getParentRoi();
        JSONObject withParent = json.put("parent_roi_frame_rect", parentRoi != null ? rectToJson(parentRoi) : JSONObject.NULL);
        JSONObject result = withParent.put("patch_image", candidate.getPatchFile() == null ? JSONObject.NULL : candidate.getPatchFile()).put("patch_sha256", candidate.getPatchHash() == null ? JSONObject.NULL : candidate.getPatchHash());
        Intrinsics.checkNotNullExpressionValue(result, "put(...)");
        return result;
    }

    /**
     * Copies the snapshot's summary strings and contour counts into one flat object with
     * snake_case keys.
     */
    public final JSONObject extractionDebugToJson(CandidateGoldenDebugSnapshot debug) throws JSONException {
        JSONObject json = new JSONObject()
                .put("extraction_path", debug.getExtractionPath())
                .put("row_layout_state", debug.getRowLayoutState())
                .put("row_regions_summary", debug.getRowRegionsSummary())
                .put("row_layout_trace", debug.getRowLayoutTrace())
                .put("body_mask_summary", debug.getBodyMaskSummary())
                .put("body_row_summary", debug.getBodyRowSummary())
                .put("body_rect_summary", debug.getBodyRectSummary())
                .put("raw_contour_count", debug.getRawContourCount())
                .put("synthetic_joker_contour_count", debug.getSyntheticJokerContourCount())
                .put("accepted_contour_count", debug.getAcceptedContourCount())
                .put("rejection_summary", debug.getRejectionSummary())
                .put("final_candidate_rect_summary", debug.getFinalCandidateRectSummary())
                .put("row_extraction_trace", debug.getRowExtractionTrace());
        Intrinsics.checkNotNullExpressionValue(json, "put(...)");
        return json;
    }

    /**
     * The path is written as it is. Every other trace field may be null and is then written as an
     * explicit JSON null.
     */
    public final JSONObject traceToJson(ExtractionTrace trace) throws JSONException {
        JSONObject json = new JSONObject()
                .put("path", trace.getPath())
                .put("row_layout_state", trace.getRowLayoutState() == null ? JSONObject.NULL : trace.getRowLayoutState())
                .put("row_regions", trace.getRowRegions() == null ? JSONObject.NULL : trace.getRowRegions())
                .put("row_layout_trace", trace.getRowLayoutTrace() == null ? JSONObject.NULL : trace.getRowLayoutTrace())
                .put("game_profile_id", trace.getGameProfileId() == null ? JSONObject.NULL : trace.getGameProfileId())
                .put("player_count", trace.getPlayerCount() == null ? JSONObject.NULL : trace.getPlayerCount())
                .put("deck_count", trace.getDeckCount() == null ? JSONObject.NULL : trace.getDeckCount());
        Intrinsics.checkNotNullExpressionValue(json, "put(...)");
        return json;
    }

    /**
     * A pixel rectangle becomes x, y, width and height, so Rect(10, 20, 30, 40) gives
     * {"x":10,"y":20,"width":30,"height":40}.
     */
    public final JSONObject rectToJson(Rect rect) throws JSONException {
        JSONObject json = new JSONObject().put("x", rect.x).put("y", rect.y).put("width", rect.width).put("height", rect.height);
        Intrinsics.checkNotNullExpressionValue(json, "put(...)");
        return json;
    }

    public final JSONObject regionToJson(NormalizedRegion region) throws JSONException {
        // A normalized region is written as its four edges, in the order left, top, right, bottom.
        JSONObject json = new JSONObject().put("left", region.getLeftEdge()).put("top", region.getTopEdge()).put("right", region.getRightEdge()).put("bottom", region.getBottomEdge());
        Intrinsics.checkNotNullExpressionValue(json, "put(...)");
        return json;
    }
}
