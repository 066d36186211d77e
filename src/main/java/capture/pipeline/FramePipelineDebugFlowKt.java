/*
 * Routes debug-mode frames and the manual overlay actions through recognition, debug export, and
 * state updates. runFrameDebugPipeline resets per-frame state and then runs exactly one path: a
 * manual hand init, a manual opponent detection, or automatic recognition. It always finishes the
 * frame afterwards. A successful manual hand init updates the hand counts, the round orchestrator
 * and the state machine, then continues into the manual opponent path. The remaining functions are
 * mostly thin forwards to the controller's debug exporter, plus helpers that parse trace text,
 * classify rejections and turn normalized regions into pixel rectangles. Shared state lives on the
 * controller and in the V3RuntimeConfig and GameSettings singletons.
 */
package capture.pipeline;

import app.pridevex.AdaptiveAspectBucket;
import app.pridevex.RoiPreset;
import app.pridevex.HandPreset;
import app.pridevex.OpponentPreset;
import app.pridevex.OpponentSidePreset;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.RoiResolution;
import app.pridevex.EllaVioPreset;
import app.pridevex.TemplateAnchor;
import app.pridevex.V3RuntimeConfig;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import capture.pipeline.HandAnchor;
import app.capture.recognition.HandCountGate;
import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.HandWhiteStrip;
import app.capture.recognition.OpponentRecognitionSnapshot;
import app.capture.recognition.RegionUtils;
import app.capture.recognition.ResolvedRecognitionPreset;
import app.capture.recognition.EllaVioRecognitionRunner;

import app.round.CardCountMathKt;
import capture.pipeline.PipelineEvent;

import org.opencv.core.Rect;

import app.screen.FrameBitmapConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

import app.ellavio.HandMatchDebugInfo;
import app.ellavio.NormalizedRegion;
import app.ellavio.V3DoubleRowTriggerMode;
import app.ellavio.RegionDetector;

import capture.pipeline.CaptureStateMachine;

import app.debug.CandidateDebugExportRequest;
import app.debug.MissingSuitDebugExportRequest;
import app.debug.HandDebugDumpInfo;
import app.debug.HandDebugExportRequest;
import app.debug.HandDebugRegionResolution;
import app.debug.EngineDebugExtractor;
import app.debug.OpponentDebugDumpInfo;
import app.debug.OpponentDebugRegion;
import app.debug.RankFrameCrop;
import app.debug.RecognitionDebugExporter;
import app.debug.SceneDebugRegionResolution;
import app.debug.TemplateAnchorDebugRegion;

import app.recognition.CardRowExtractor;
import app.recognition.GameSettings;
import app.recognition.HybridRecognitionEngine;

import app.geometry.Backend;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;

/**
 * Holds only static functions that take the CaptureController explicitly and reach every piece of
 * state through it. A few of them, such as parseFrameNumber, getBackendId and toPixelRect, accept
 * the controller but never read it.
 */
public final class FramePipelineDebugFlowKt {

    /**
     * Looks up the active V3 profile's hand region and passes it to the exporter together with the
     * detector and the trace. If there is no active profile or the profile has no hand preset, it
     * passes null. The returned resolution, both its region and its source label, comes entirely
     * from the exporter.
     */
    @NotNull
    public static final HandDebugRegionResolution resolveHandDebugRegion(@NotNull CaptureController controller,
            @NotNull Bitmap frameBitmap, @NotNull RegionDetector detector, @NotNull RecognizerDebugTrace trace) {
        RecognitionDebugExporter exporter = controller.getDebugExporter();
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        HandPreset hand;
        NormalizedRegion handRegion;
        if (profile != null && (hand = profile.getHand()) != null) {
            handRegion = hand.getRegion();
        } else {
            handRegion = null;
        }
        return exporter.resolveHandRegion(frameBitmap, detector, trace, handRegion);
    }

    /**
     * Uses the same profile lookup as resolveHandDebugRegion but asks the exporter for the region
     * of the given scene. The profile's hand region is forwarded even when the scene is an
     * opponent side such as LEFT or TOP.
     */
    @NotNull
    public static final SceneDebugRegionResolution resolveSceneDebugRegion(@NotNull CaptureController controller,
            @NotNull Bitmap frameBitmap, @NotNull RegionDetector detector, @NotNull Scene scene,
            @NotNull RecognizerDebugTrace trace) {
        RecognitionDebugExporter exporter = controller.getDebugExporter();
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        HandPreset hand;
        NormalizedRegion handRegion;
        if (profile != null && (hand = profile.getHand()) != null) {
            handRegion = hand.getRegion();
        } else {
            handRegion = null;
        }
        return exporter.resolveSceneRegion(frameBitmap, detector, scene, trace, handRegion);
    }

    /**
     * Returns whatever the exporter reports for writing the bitmap to the given file. No directory
     * or file handling happens here.
     */
    public static final boolean saveFrame(@NotNull CaptureController controller, @NotNull Bitmap bitmap,
            @NotNull File file) {
        return controller.getDebugExporter().saveBitmap(bitmap, file);
    }

    // Traces start with "F" followed by the frame number.
    public static final int parseFrameNumber(@NotNull CaptureController controller, @NotNull String trace) {
        // The third argument makes the prefix check case-sensitive. A trace starting with a
        // lowercase "f", or with anything other than "F", yields 0.
        if (!StringsKt.startsWith(trace, "F", false)) {
            return 0;
        }
        int end;
        // The loop body is empty; the header only advances end across the run of digits right
        // after the F. For "F123 state=CHECKING", end stops at 4, so the digits are "123".
        for (end = 1; end < trace.length() && Character.isDigit(trace.charAt(end)); end++) {}
        String digits = trace.substring(1, end);
        // toIntOrNull returns null both for an empty run, as in "F" or "Fx", and for a run too
        // large for an int, as in "F99999999999". Both cases fall through to 0, so a result of 0
        // cannot be told apart from a missing frame number.
        Integer number = StringsKt.toIntOrNull(digits);
        if (number != null) {
            return number;
        }
        return 0;
    }

    @NotNull
    public static final String getBackendId(@NotNull CaptureController controller) {
        // The result is the V3 id on every call, whatever controller is passed.
        return Backend.V3.getId();
    }

    /**
     * Builds one missing-suit export request from the frame, the recognizer trace, the normalized
     * counts, the scene and a device tag, then hands it to the exporter.
     */
    public static final void exportFrameDebug(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            @NotNull RecognitionResult result, @NotNull Scene scene) {
        RecognizerDebugTrace trace = result.getTrace();
        RecognitionDebugExporter exporter = controller.getDebugExporter();
        // The trace's final counts win. The result's own counts are used only when that map is
        // empty, and whichever map is chosen goes through normalizeCounts before export.
        Map<String, Integer> traceCounts = trace.getFinalCounts();
        Map<String, Integer> counts = CountFilteringKt.normalizeCounts(controller,
                traceCounts.isEmpty() ? result.getCounts() : traceCounts);
        // The device tag is manufacturer and model joined by an underscore, read from
        // android.os.Build on each call.
        String device = Build.MANUFACTURER + "_" + Build.MODEL;
        // The verbose flag is read once per export, so a toggle takes effect on the next exported
        // frame.
        boolean verboseExport = DebugFlagsKt.isVerboseExportEnabled();
        exporter.exportFrame(new MissingSuitDebugExportRequest(frameBitmap, trace, counts, scene, device, verboseExport));
    }

    /**
     * Maps a rejection to one of three tags, "rejected_hand_total", "timeout" or
     * "long_reverse_none", or to null when none applies. Every text check here is case-sensitive.
     */
    @Nullable
    public static final String classifyRejection(@NotNull CaptureController controller, @NotNull String trace,
            @NotNull String reason) {
        // A blank trace yields null even when the reason would match a category, so the trace
        // gates every tag.
        if (StringsKt.isBlank(trace)) {
            return null;
        }
        // The hand-total rejection is checked first. A reason starting with "rejected_hand_total"
        // returns that tag even if the trace also contains TIMEOUT.
        if (StringsKt.startsWith(reason, "rejected_hand_total", false)) {
            return "rejected_hand_total";
        }
        // The timeout tag applies when the reason starts with "timeout" or the trace contains
        // "TIMEOUT". The negated test sends every other case into the long-reverse check instead.
        if (!StringsKt.startsWith(reason, "timeout", false)
                && !StringsKt.contains(trace, "TIMEOUT", false)) {
            // Worked case: for the trace "F12 state=CHECKING reverse=none" with reason "stale",
            // the frame number is 12, which is at least 6, and both markers are present, so the
            // result is "long_reverse_none". The same trace starting with "F5" returns null.
            if (parseFrameNumber(controller, trace) >= 6
                    && StringsKt.contains(trace, "state=CHECKING", false)
                    && StringsKt.contains(trace, "reverse=none", false)) {
                return "long_reverse_none";
            }
            return null;
        }
        return "timeout";
    }

    @Nullable
    public static final RankFrameCrop cropRankFrame(@NotNull CaptureController controller,
            @NotNull Bitmap frameBitmap, @NotNull Rect rankFrameRect) {
        // The rectangle is in pixel coordinates. The exporter decides what to return, including
        // null, for a rectangle outside the frame.
        return controller.getDebugExporter().cropRankFrame(frameBitmap, rankFrameRect);
    }

    @Nullable
    public static final Bitmap cropBitmap(@NotNull CaptureController controller, @NotNull Bitmap source,
            @Nullable Rect cropRect) {
        // A null cropRect is passed through as is, and the exporter decides what that means.
        return controller.getDebugExporter().cropBitmap(source, cropRect);
    }

    @NotNull
    public static final File getDebugDirectory(@NotNull CaptureController controller) {
        // The debug setting is read at each call and passed to the exporter, which uses it to pick
        // the directory.
        return controller.getDebugExporter().getDebugDirectory(GameSettings.INSTANCE.isDebugEnabled());
    }

    @NotNull
    public static final File getOutputDirectory(@NotNull CaptureController controller) {
        return controller.getDebugExporter().getOutputDirectory();
    }

    @NotNull
    public static final String formatTimestamp(@NotNull CaptureController controller, long timestampMs) {
        // Formatting is left to the exporter, so its pattern and time zone decide the stamp used
        // in file names.
        return controller.getDebugExporter().formatTimestamp(timestampMs);
    }

    /**
     * Finds a fresh hand anchor on the detection bitmap and builds an overlay and a crop around it
     * when one exists. It then exports the hand dump with descriptions of both the fresh anchor
     * and the controller's stored anchor, and frees the temporary bitmaps.
     */
    @NotNull
    public static final HandDebugDumpInfo exportHandDebugDump(@NotNull CaptureController controller,
            @NotNull Bitmap sourceBitmap, @NotNull Bitmap detectionBitmap, @NotNull NormalizedRegion handRegion,
            @NotNull String handRegionSource, long timestampMs) {
        // The anchor search runs inside handRegion on the detection bitmap, not on the source
        // bitmap. A null result means no anchor was found, and then neither the overlay nor the
        // crop is built.
        HandAnchor anchor = HandAnchorFlowKt.findHandAnchor(controller, detectionBitmap, handRegion);
        Bitmap anchorOverlay;
        if (anchor != null) {
            // The overlay receives both the new anchor and the controller's stored anchor, so a
            // single image can show how the two differ.
            anchorOverlay = controller.getWhiteStrip().buildAnchorOverlay(detectionBitmap, handRegion, anchor,
                    controller.getHandAnchor());
        } else {
            anchorOverlay = null;
        }
        Bitmap anchorCrop = anchor != null
                ? controller.getWhiteStrip().buildAnchorCrop(detectionBitmap, handRegion, anchor) : null;
        try {
            RecognitionDebugExporter exporter = controller.getDebugExporter();
            String anchorDescription;
            // The description falls back to "none" when there is no anchor, and also when
            // describeAnchor returns null for one.
            if (anchor == null || (anchorDescription = RecognitionLogKt.describeAnchor(controller, anchor)) == null) {
                anchorDescription = "none";
            }
            // The stored anchor is described separately with the same "none" fallback, so the
            // request always carries both texts.
            HandAnchor storedAnchor = controller.getHandAnchor();
            String storedAnchorDescription;
            if (storedAnchor == null
                    || (storedAnchorDescription = RecognitionLogKt.describeAnchor(controller, storedAnchor)) == null) {
                storedAnchorDescription = "none";
            }
            // The debug flag is passed with the request. The returned dump info carries the
            // directory, stamp and source image name that later exports reuse.
            return exporter.exportHandDebug(new HandDebugExportRequest(sourceBitmap, detectionBitmap, handRegion,
                    handRegionSource, timestampMs, anchorOverlay, anchorCrop, anchorDescription,
                    storedAnchorDescription), GameSettings.INSTANCE.isDebugEnabled());
        } finally {
            // The finally block frees the bitmaps built here whether the export returns or throws,
            // because nothing after this function refers to them.
            if (anchorOverlay != null) {
                anchorOverlay.recycle();
            }
            // The crop can be the detection bitmap itself. That bitmap belongs to the caller, and
            // exportHandInitDebug keeps using it after this dump, so it is skipped here.
            if (anchorCrop != null && anchorCrop != detectionBitmap) {
                anchorCrop.recycle();
            }
        }
    }

    @Nullable
    public static final String exportHandRegionDebug(@NotNull CaptureController controller,
            @NotNull Bitmap detectionBitmap, @NotNull File directory, @NotNull String stamp,
            @NotNull String sceneLabel, @NotNull NormalizedRegion region, @NotNull String source) {
        // Writes one region image into a dump directory under the given stamp and scene label. The
        // return value is the exporter's.
        return controller.getDebugExporter().exportHandRegion(detectionBitmap, directory, stamp, sceneLabel, region,
                source);
    }

    @NotNull
    public static final OpponentDebugDumpInfo exportOpponentDebugDump(@NotNull CaptureController controller,
            @NotNull Bitmap sourceBitmap, @NotNull Bitmap detectionBitmap, @NotNull List<OpponentDebugRegion> regions,
            long timestampMs) {
        // The opponent dump writes every listed region. Its result provides the directory, stamp
        // and source image name for the later trace and candidate exports.
        return controller.getDebugExporter().exportOpponentDebug(sourceBitmap, detectionBitmap, regions, timestampMs,
                GameSettings.INSTANCE.isDebugEnabled());
    }

    /**
     * When debug is on, takes the latest frame and turns it into a landscape, downscaled bitmap.
     * It then builds the template-anchor search regions for the hand, each opponent slot used by
     * the player count, and ellaVio, and exports them drawn over that bitmap. Every intermediate
     * bitmap is freed afterwards.
     */
    public static final void exportTemplateAnchorDebug(@NotNull CaptureController controller) {
        // Each missing precondition ends the call silently: debug off, no active profile, no
        // adaptive preset, or no frame available.
        if (GameSettings.INSTANCE.isDebugEnabled()) {
            V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
            if (activeProfile != null) {
                V3GameProfile profile = FrameRecognitionKt.resolveProfile(controller, activeProfile);
                RoiPreset preset = profile.getAdaptivePreset();
                if (preset != null) {
                    TemplateAnchor handAnchor = preset.getHandSpec().getTemplateAnchor();
                    // The frame is recycled in the outer finally, so this function owns whatever
                    // takeLatestFrame hands back.
                    Bitmap frame = controller.getFrameStore().takeLatestFrame();
                    if (frame != null) {
                        try {
                            FrameBitmapConverter preprocessor = FrameBitmapConverter.INSTANCE;
                            // Either step may hand back its own input. The inner finally therefore
                            // compares identities and recycles only bitmaps that were newly
                            // created.
                            Bitmap prepared = preprocessor.rotateToLandscape(frame);
                            Bitmap scaled = preprocessor.downscale(prepared);
                            try {
                                float handThreshold = handAnchor.getThreshold();
                                String profileName = profile.getName();
                                int handMinMatches = handAnchor.getMinMatches();
                                // The aspect ratio comes from the downscaled bitmap, for example
                                // 1280 by 720 gives about 1.778. That value selects the adaptive
                                // aspect bucket.
                                double aspect = (double) scaled.getWidth() / scaled.getHeight();
                                AdaptiveAspectBucket bucket = controller.getTemplateGeometry()
                                        .findAspectBucket(preset, aspect);
                                RoiResolution.Resolved layout;
                                // Without a matching aspect bucket or a resolved layout, the
                                // profile's own hand, opponents, ellaVio region and layout
                                // options are used.
                                if (bucket == null || (layout = controller.getTemplateGeometry()
                                        .resolveLayout(profile, bucket)) == null) {
                                    EllaVioPreset ellaVio;
                                    layout = new RoiResolution.Resolved(profile.getHand(), profile.getOpponents(),
                                            (ellaVio = profile.getEllaVio()) != null ? ellaVio.getRegion() : null,
                                            profile.getLayoutOptions());
                                }
                                // The regions are the ones the adaptive ROI searches: widened by the
                                // preset's adjustment limits (RoiAdapter.detectRoi).
                                float opponentScale = preset.getRoiAdjustmentLimits().getOpponent().getMaxDy();
                                // Regions are added in a fixed order: hand, then the opponent
                                // slots, then ellaVio. The export lists them in that order.
                                List<TemplateAnchorDebugRegion> regions = new ArrayList<>();
                                // The hand entry uses the hand template anchor's threshold and
                                // minimum match count. Its aspect ratio is the first one computed
                                // for the hand region, and first throws if that list is empty.
                                regions.add(new TemplateAnchorDebugRegion("hand",
                                        controller.getTemplateGeometry().handTemplateRegion(
                                                layout.getHand().getRegion(),
                                                preset.getRoiAdjustmentLimits().getHand()),
                                        ((Number) CollectionsKt.first(controller.getTemplateGeometry()
                                                .handAspectRatios(layout.getHand().getRegion()))).floatValue(),
                                        false, handThreshold, handMinMatches));
                                // Two players use a single primary opponent slot. Any other count
                                // uses the left and right slots, and four players add a primary
                                // slot that is split to its center half.
                                if (profile.getSettings().getPlayerCount() == 2) {
                                    OpponentSidePreset primary = layout.getOpponents().getPrimary();
                                    Float primaryAspect;
                                    // The slot's own aspect ratio is used when the preset sets
                                    // one; otherwise the first ratio computed from its card region
                                    // is used. Opponent entries use a fixed 0.75 threshold instead
                                    // of the hand anchor's threshold.
                                    regions.add(new TemplateAnchorDebugRegion("primary",
                                            controller.getTemplateGeometry().opponentTemplateRegion(primary,
                                                    opponentScale, RoiResolution.SplitMode.PRIMARY),
                                            (primaryAspect = primary.getAspectRatio()) != null
                                                    ? primaryAspect.floatValue()
                                                    : ((Number) CollectionsKt.first(controller.getTemplateGeometry()
                                                            .aspectRatios(primary.getCardRegion()))).floatValue(),
                                            true, 0.75F, 0, 32, null));
                                } else {
                                    // This branch also covers three players, who get only the left
                                    // and right entries.
                                    OpponentSidePreset left = layout.getOpponents().getLeft();
                                    OpponentSidePreset right = layout.getOpponents().getRight();
                                    Float leftAspect;
                                    regions.add(new TemplateAnchorDebugRegion("left",
                                            controller.getTemplateGeometry().opponentTemplateRegion(left,
                                                    opponentScale, RoiResolution.SplitMode.LEFT),
                                            (leftAspect = left.getAspectRatio()) != null
                                                    ? leftAspect.floatValue()
                                                    : ((Number) CollectionsKt.first(controller.getTemplateGeometry()
                                                            .aspectRatios(left.getCardRegion()))).floatValue(),
                                            true, 0.75F, 0, 32, null));
                                    Float rightAspect;
                                    regions.add(new TemplateAnchorDebugRegion("right",
                                            controller.getTemplateGeometry().opponentTemplateRegion(right,
                                                    opponentScale, RoiResolution.SplitMode.RIGHT),
                                            (rightAspect = right.getAspectRatio()) != null
                                                    ? rightAspect.floatValue()
                                                    : ((Number) CollectionsKt.first(controller.getTemplateGeometry()
                                                            .aspectRatios(right.getCardRegion()))).floatValue(),
                                            true, 0.75F, 0, 32, null));
                                    // The four-player primary uses PRIMARY_CENTER_HALF rather than
                                    // the PRIMARY split used in the two-player layout.
                                    if (profile.getSettings().getPlayerCount() == 4) {
                                        OpponentSidePreset primary = layout.getOpponents().getPrimary();
                                        Float primaryAspect;
                                        regions.add(new TemplateAnchorDebugRegion("primary",
                                                controller.getTemplateGeometry().opponentTemplateRegion(primary,
                                                        opponentScale, RoiResolution.SplitMode.PRIMARY_CENTER_HALF),
                                                (primaryAspect = primary.getAspectRatio()) != null
                                                        ? primaryAspect.floatValue()
                                                        : ((Number) CollectionsKt.first(controller.getTemplateGeometry()
                                                                .aspectRatios(primary.getCardRegion()))).floatValue(),
                                                true, 0.75F, 0, 32, null));
                                    }
                                }
                                EllaVioPreset ellaVio = profile.getEllaVio();
                                // EllaVio uses its region as is, without any card scale, and
                                // borrows the hand threshold.
                                if (ellaVio != null) {
                                    NormalizedRegion ellaVioRegion = ellaVio.getRegion();
                                    // A preset without a region adds no ellaVio entry. The export
                                    // still runs with the hand and opponent entries.
                                    if (ellaVioRegion != null) {
                                        regions.add(new TemplateAnchorDebugRegion("ellavio", ellaVioRegion,
                                                ((Number) CollectionsKt.first(controller.getTemplateGeometry()
                                                        .aspectRatios(ellaVioRegion))).floatValue(),
                                                false, handThreshold, 0, 32, null));
                                    }
                                }
                                // The regions are drawn on the scaled bitmap, so pixel positions
                                // in the export match the downscaled size, not the captured frame.
                                controller.getDebugExporter().exportTemplateAnchors(scaled, profileName, regions);
                            } finally {
                                // Recycling runs in reverse order of creation. Each bitmap is
                                // freed only when it is a different object from its input.
                                if (scaled != prepared) {
                                    scaled.recycle();
                                }
                                if (prepared != frame) {
                                    prepared.recycle();
                                }
                            }
                        } finally {
                            // The captured frame is always recycled, even when rotation or
                            // downscaling throws.
                            frame.recycle();
                        }
                    }
                }
            }
        }
    }

    public static final void exportTraceOverlay(@NotNull CaptureController controller,
            @NotNull Bitmap detectionBitmap, @NotNull File directory, @NotNull String stamp,
            @NotNull String sceneLabel, @NotNull RecognizerDebugTrace trace) {
        // Both trace exports write into the dump directory under the same stamp and scene label,
        // so the overlay and details files of one pass sit together.
        controller.getDebugExporter().exportTraceOverlay(detectionBitmap, directory, stamp, sceneLabel, trace);
    }

    public static final void exportTraceDetails(@NotNull CaptureController controller,
            @NotNull Bitmap detectionBitmap, @NotNull File directory, @NotNull String stamp,
            @NotNull String sceneLabel, @NotNull RecognizerDebugTrace trace) {
        controller.getDebugExporter().exportTraceDetails(detectionBitmap, directory, stamp, sceneLabel, trace);
    }

    /**
     * Resets per-frame scene state and the pending recognition, then runs exactly one path for
     * this frame. The frame is finished in a finally block, so it completes even when a path
     * throws.
     */
    public static final void runFrameDebugPipeline(@NotNull CaptureController controller,
            @NotNull Bitmap sourceBitmap, @NotNull Bitmap frameBitmap, long timestampMs) throws JSONException {
        // Both resets happen before any path runs, so a path never sees recognition left over from
        // the previous frame.
        controller.getSceneState().resetFrame();
        controller.setPendingRecognition(null);
        try {
            RegionDetector detector = controller.getRegionDetector();
            // Without a region detector, only the pending overlay is cleared. No recognition runs,
            // but the frame is still finished.
            if (detector == null) {
                RecognitionLogKt.clearPendingOverlay(controller);
            } else {
                GameSettings settings = GameSettings.INSTANCE;
                DetectionMode mode = settings.getDetectionMode();
                boolean debug = settings.isDebugEnabled();
                // A manual hand init takes priority over a manual opponent detection. Only one
                // request is served per frame; the other flag stays set and is served on a later
                // frame.
                if (controller.isManualHandInitRequested()) {
                    // Each request flag is cleared before its path runs. If the path throws, the
                    // request is therefore not repeated on the next frame.
                    controller.setManualHandInitRequested(false);
                    RecognitionLogKt.clearPendingOverlay(controller);
                    exportHandInitDebug(controller, sourceBitmap, frameBitmap, timestampMs, detector, mode, debug);
                } else if (controller.isManualOpponentDetectRequested()) {
                    controller.setManualOpponentDetectRequested(false);
                    RecognitionLogKt.clearPendingOverlay(controller);
                    exportOpponentDebug(controller, sourceBitmap, frameBitmap, timestampMs, detector, mode, debug);
                } else {
                    AutoFramePipelineKt.runAutoRecognition(controller, sourceBitmap, frameBitmap, timestampMs,
                            detector, mode, debug);
                }
            }
        } finally {
            // finishFrame runs for every frame, including the no-detector case and the case where
            // a path throws.
            FrameCompletionKt.finishFrame$default(controller, timestampMs, null, 2, null);
        }
    }

    /**
     * Extracts candidate rows from one region and exports them. When the first extraction did not
     * come from the OpenCV path, a second, golden extraction is also exported with an "_opencv"
     * label suffix. The region's play style and the profile's candidate ratios decide how
     * extraction runs.
     */
    public static final void exportCandidateDebug(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            long timestampMs, @NotNull Scene scene, @NotNull NormalizedRegion region,
            @Nullable String sourceImageName, @Nullable RecognizerDebugTrace trace,
            @Nullable String sceneLabelOverride) throws JSONException {
        // The scan stops at the first note containing the hand-like marker. A null trace or an
        // empty list of notes leaves handLike false.
        boolean handLike = false;
        if (trace != null) {
            List<String> notes = trace.getNotes();
            if (notes != null && !notes.isEmpty()) {
                for (String note : notes) {
                    if (StringsKt.contains(note, "v3_opponent_pipeline=hand_like", false)) {
                        handLike = true;
                        break;
                    }
                }
            }
        }
        // Opponent traces produced by the hand-like pipeline are extracted as a hand.
        Scene extractionScene = handLike ? Scene.HAND : scene;
        String sourceLabel;
        // A source label containing "opponent.primary" routes the lookup to the primary slot,
        // whatever scene was passed.
        boolean primaryOpponent = trace != null && (sourceLabel = trace.getSourceLabel()) != null
                && StringsKt.contains(sourceLabel, "opponent.primary", false);
        String playStyle;
        // Play style is per slot: LEFT, RIGHT and TOP map to their slots, and HAND or any other
        // scene gives null. A null style skips the height-ratio step.
        if (primaryOpponent) {
            playStyle = controller.getSceneState().getPrimaryPlayStyle();
        } else {
            switch (scene) {
                case LEFT:
                    playStyle = controller.getSceneState().getLeftPlayStyle();
                    break;
                case RIGHT:
                    playStyle = controller.getSceneState().getRightPlayStyle();
                    break;
                case TOP:
                    playStyle = controller.getSceneState().getPrimaryPlayStyle();
                    break;
                default:
                    playStyle = null;
                    break;
            }
        }
        // heightRatio is set only for the "double" play style, as card height divided by slot
        // height. Worked case: a card region spanning 0.2 to 0.3 inside a slot spanning 0.1 to 0.5
        // gives 0.1 / 0.4 = 0.25.
        Double heightRatio = null;
        if (Objects.equals(playStyle, "double")) {
            V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
            if (profile != null) {
                OpponentSidePreset slot;
                if (primaryOpponent) {
                    slot = profile.getOpponents().getPrimary();
                } else {
                    switch (scene) {
                        case LEFT:
                            slot = profile.getOpponents().getLeft();
                            break;
                        case RIGHT:
                            slot = profile.getOpponents().getRight();
                            break;
                        case TOP:
                            slot = profile.getOpponents().getPrimary();
                            break;
                        default:
                            slot = null;
                            break;
                    }
                }
                if (slot != null) {
                    double cardHeight = slot.getCardRegion().getBottom() - slot.getCardRegion().getTop();
                    double slotHeight = slot.getSlotRegion().getBottom() - slot.getSlotRegion().getTop();
                    // A zero or negative slot height leaves heightRatio null rather than dividing
                    // by it.
                    if (slotHeight > 0.0) {
                        heightRatio = cardHeight / slotHeight;
                    }
                }
            }
        }
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules settings;
        if (activeProfile != null) {
            settings = activeProfile.getSettings();
        } else {
            settings = null;
        }
        // Without an active profile, the candidate band defaults to 0.9 for the upper ratio and
        // 0.1 for the lower ratio.
        double upperRatio;
        if (settings != null) {
            upperRatio = settings.getCandidateUpperRatio();
        } else {
            upperRatio = 0.9;
        }
        double lowerRatio;
        if (settings != null) {
            lowerRatio = settings.getCandidateLowerRatio();
        } else {
            lowerRatio = 0.1;
        }
        String label;
        // Without an override, the label is the scene name in lowercase, so Scene.HAND gives
        // "hand" and Scene.LEFT gives "left".
        if (sceneLabelOverride == null) {
            label = scene.name().toLowerCase(Locale.ROOT);
        } else {
            label = sceneLabelOverride;
        }
        // The debug extractor exists only when an OpenCV engine is present. Otherwise null is
        // passed to the exporter with both candidate exports.
        EngineDebugExtractor exportContext = null;
        HybridRecognitionEngine pipeline = controller.getOpenCvPipeline();
        if (pipeline != null) {
            exportContext = new EngineDebugExtractor(pipeline);
        }
        CardRowExtractor.ExtractionResult candidates;
        // The OpenCV engine is tried first, and the card row extractor is used when the engine is
        // missing or returns null. Both receive the same scene, height ratio and band.
        try {
            HybridRecognitionEngine openCv = controller.getOpenCvPipeline();
            if (openCv != null) {
                candidates = openCv.extractCandidates(frameBitmap, region, extractionScene, heightRatio, upperRatio,
                        lowerRatio);
                if (candidates == null) {
                    candidates = controller.getCardRowExtractor().extract(frameBitmap, region, extractionScene,
                            heightRatio, upperRatio, lowerRatio);
                }
            } else {
                candidates = controller.getCardRowExtractor().extract(frameBitmap, region, extractionScene,
                        heightRatio, upperRatio, lowerRatio);
            }
        } catch (Exception e) {
            // An extraction failure is logged with the label and treated as no candidates. That
            // skips the first write but still triggers the golden pass below.
            Log.w("CardWatchCapture", "Candidate debug export failed during extraction for " + label, e);
            candidates = null;
        }
        // Candidates count as OpenCV output unless their diagnostics path is "projection_binary".
        // Null candidates count as not OpenCV, which also runs the second pass.
        boolean fromOpenCv = candidates != null
                && !Objects.equals(candidates.getDiagnostics().getPath(), "projection_binary");
        if (candidates != null) {
            // The extractor name follows fromOpenCv, so a projection_binary result is tagged as
            // the projection rank recognizer.
            writeCandidateDebug(controller, frameBitmap, timestampMs, scene, extractionScene, region, sourceImageName,
                    trace, heightRatio, upperRatio, lowerRatio, exportContext, candidates, label,
                    fromOpenCv ? "open_cv_candidate_extractor" : "v3_projection_rank_recognizer", fromOpenCv);
        }
        if (!fromOpenCv) {
            CardRowExtractor.ExtractionResult goldenCandidates;
            try {
                HybridRecognitionEngine openCv = controller.getOpenCvPipeline();
                // The golden extraction falls back to the card row extractor both when there is no
                // engine and when the engine returns null.
                if (openCv == null || (goldenCandidates = openCv.extractGoldenCandidates(frameBitmap, region,
                        extractionScene, heightRatio, upperRatio, lowerRatio)) == null) {
                    goldenCandidates = controller.getCardRowExtractor().extract(frameBitmap, region, extractionScene,
                            heightRatio, upperRatio, lowerRatio);
                }
            } catch (Exception e) {
                Log.w("CardWatchCapture", "OpenCV golden extraction failed for " + label, e);
                goldenCandidates = null;
            }
            if (goldenCandidates != null) {
                // The "_opencv" suffix keeps this export from overwriting the first one under the
                // same label. This export is always tagged as the OpenCV extractor with fromOpenCv
                // true.
                writeCandidateDebug(controller, frameBitmap, timestampMs, scene, extractionScene, region,
                        sourceImageName, trace, heightRatio, upperRatio, lowerRatio, exportContext, goldenCandidates,
                        label + "_opencv", "open_cv_candidate_extractor", true);
            }
        }
    }

    /**
     * Kotlin default-argument bridge. Mask bit 0x20 replaces the trace with null and bit 0x40
     * replaces the label override with null. The callers here pass 64, so the label comes from the
     * scene name.
     */
    public static void exportCandidateDebug$default(CaptureController controller, Bitmap frameBitmap, long timestampMs,
            Scene scene, NormalizedRegion region, String sourceImageName, RecognizerDebugTrace trace,
            String sceneLabelOverride, int mask, Object marker) throws JSONException {
        exportCandidateDebug(controller, frameBitmap, timestampMs, scene, region, sourceImageName,
                (mask & 0x20) != 0 ? null : trace, (mask & 0x40) != 0 ? null : sceneLabelOverride);
    }

    /**
     * Packs every extraction input and output into one request. The request also records the
     * device tag, the template set's profile id, the debug and V3 flags, and the extractor name.
     * It forwards the request with the optional engine extractor.
     */
    public static final void writeCandidateDebug(CaptureController controller, Bitmap frameBitmap, long timestampMs,
            Scene scene, Scene extractionScene, NormalizedRegion region, String sourceImageName,
            RecognizerDebugTrace trace, Double heightRatio, double upperRatio, double lowerRatio,
            EngineDebugExtractor exportContext, CardRowExtractor.ExtractionResult candidates, String label, String extractorName,
            boolean fromOpenCv) throws JSONException {
        controller.getDebugExporter().exportCandidateDebug(new CandidateDebugExportRequest(frameBitmap, timestampMs,
                scene, extractionScene, region, sourceImageName, trace, label, candidates,
                Build.MANUFACTURER + "_" + Build.MODEL, CountFilteringKt.getTemplateSet(controller).getProfileId(),
                GameSettings.INSTANCE.isDebugEnabled(), heightRatio, upperRatio, lowerRatio,
                V3RuntimeConfig.INSTANCE.isV3Enabled(), extractorName, fromOpenCv), exportContext);
    }

    /**
     * Re-runs ellaVio recognition on the ROI shifted by the profile's final hand-empty Y offset.
     * All of its output is labelled self_final_offset.
     */
    public static final void exportShiftedEllaVioDebug(@NotNull CaptureController controller,
            @NotNull Bitmap frameBitmap, long timestampMs, @NotNull RegionDetector detector,
            @NotNull DetectionMode mode, boolean debug, @Nullable HandDebugDumpInfo dumpInfo,
            @NotNull V3GameProfile profile, @NotNull String adaptiveSummary, @NotNull NormalizedRegion baseRoi,
            @NotNull Map<String, Integer> handCounts, @NotNull Map<String, Integer> normalEllaVioCounts)
            throws JSONException {
        // The offset comes from the profile's mode settings. HandCountGate decides from the hand
        // counts and this offset whether the shifted pass applies.
        float offsetY = profile.getSettings().getFinalHandEmptyOffsetY();
        if (!HandCountGate.INSTANCE.shouldShiftEllaVio(handCounts, offsetY)) {
            if (!CardCountMathKt.hasAny(handCounts)) {
                // When the gate refuses and the hand has no counts, a skip is logged. Any other
                // refusal returns without logging.
                Log.i("CardWatchCapture", "Manual final hand-empty shifted ellaVio debug skipped: offsetY=0");
            }
            return;
        }
        // The shifted pass runs only when the normal ellaVio pass matched nothing.
        if (CardCountMathKt.hasAny(normalEllaVioCounts)) {
            Log.i("CardWatchCapture",
                    "Manual final hand-empty shifted ellaVio debug skipped: normal ellaVio already hit counts="
                    + RecognitionLogKt.formatCounts(controller, normalEllaVioCounts));
            return;
        }
        // The shifted ROI must exist, differ from the base ROI and be valid. An offset that leaves
        // the region unchanged or pushes it out of range falls through to the warning at the end.
        NormalizedRegion shiftedRoi = RegionUtils.shiftVertically(baseRoi, offsetY);
        if (shiftedRoi != null && !Objects.equals(shiftedRoi, baseRoi) && RegionUtils.isValid(shiftedRoi)) {
            EllaVioRecognitionRunner recognizer = controller.getSceneState().getSceneRecognizer();
            HybridRecognitionEngine pipeline = controller.getOpenCvPipeline();
            double offset = offsetY;
            // The reason and source strings, together with the offsetY and manual_debug detail,
            // mark this pass in the recognizer's trace so it can be told apart from the normal
            // pass.
            RecognitionResult shiftedResult = EllaVioRecognitionRunner.recognizeRowWithDefaults$default(recognizer, pipeline, frameBitmap,
                    mode, profile, shiftedRoi, adaptiveSummary, "final_hand_empty_y_offset",
                    "ellaVio.roi.finalHandEmptyYOffset",
                    "offsetY=" + RecognitionLogKt.formatDecimal(controller, offset) + "|manual_debug=true", false,
                    512, null).getResult();
            Scene scene = Scene.SELF_PLAY;
            SceneDebugRegionResolution resolution = resolveSceneDebugRegion(controller, frameBitmap, detector, scene,
                    shiftedResult.getTrace());
            // The white-strip probe is only logged here. It does not gate any of the exports that
            // follow.
            boolean whitePresent = WhiteStripProbe.isWhitePresent$default(controller.getWhiteStrip(), frameBitmap,
                    resolution.getRegion(), 0.0F, 4, null);
            // Both the normal and the shifted counts are logged, so one line shows whether
            // shifting the ROI found what the normal pass missed.
            Log.i("CardWatchCapture",
                    "Manual final hand-empty shifted ellaVio debug region source=" + resolution.getSource() + " roi="
                    + RegionTextKt.formatRegionInPixels(controller, resolution.getRegion(), frameBitmap.getWidth(),
                            frameBitmap.getHeight())
                    + " offsetY=" + RecognitionLogKt.formatDecimal(controller, offset) + " whitePresent="
                    + whitePresent + " normalCounts=" + RecognitionLogKt.formatCounts(controller, normalEllaVioCounts)
                    + " shiftedCounts=" + RecognitionLogKt.formatCounts(controller, shiftedResult.getCounts()));
            // Dump files are written only when the hand dump ran. Without dump info, only the log
            // lines and the candidate export remain.
            if (dumpInfo != null) {
                exportHandRegionDebug(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(),
                        "self_final_offset", resolution.getRegion(), resolution.getSource());
                exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(),
                        "self_final_offset", shiftedResult.getTrace());
                exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(),
                        "self_final_offset", shiftedResult.getTrace());
            }
            if (debug) {
                // The candidate export reuses the scene region resolved from the shifted trace,
                // not the raw shifted ROI.
                exportCandidateDebug(controller, frameBitmap, timestampMs, scene, resolution.getRegion(),
                        dumpInfo != null ? dumpInfo.getSourceImageName() : null, shiftedResult.getTrace(),
                        "self_final_offset");
            }
            RecognitionLogKt.logRecognitionResult$default(controller, "self_final_offset", shiftedResult, mode, debug,
                    false, 16, null);
            return;
        }
        Log.w("CardWatchCapture",
                "Manual final hand-empty shifted ellaVio debug skipped: invalid shifted roi offsetY="
                + RecognitionLogKt.formatDecimal(controller, offsetY)
                + " base=" + FrameRecognitionKt.formatRegion(controller, baseRoi));
    }

    public static final void exportEllaVioDebug(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            long timestampMs, @NotNull RegionDetector detector, @NotNull DetectionMode mode, boolean debug,
            @Nullable HandDebugDumpInfo dumpInfo, @NotNull Map<String, Integer> handCounts) throws JSONException {
        // Without an active profile, neither the normal nor the shifted ellaVio debug runs.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile == null) {
            Log.w("CardWatchCapture", "Manual ellaVio debug skipped: V3 profile missing");
            return;
        }
        // The preset is resolved against the current frame. Its adaptive summary is reused by both
        // the normal and the shifted recognition.
        ResolvedRecognitionPreset resolved = FrameRecognitionKt.resolveEllaVioPreset(controller, profile,
                frameBitmap);
        NormalizedRegion roi = resolved.getPreset().getEllaVioRegion();
        // A null or invalid ROI skips the whole ellaVio pass, including the shifted one.
        if (roi != null && RegionUtils.isValid(roi)) {
            // The recognizer comes from the scene state and the engine from the controller.
            // Reason, source and detail are left at their defaults here, unlike in the shifted
            // pass.
            RecognitionResult result = EllaVioRecognitionRunner.recognizeRowWithDefaults$default(
                    controller.getSceneState().getSceneRecognizer(), controller.getOpenCvPipeline(), frameBitmap,
                    mode, profile, roi, resolved.getAdaptiveSummary(), null, null, null, false, 960, null)
                    .getResult();
            Scene scene = Scene.SELF_PLAY;
            SceneDebugRegionResolution resolution = resolveSceneDebugRegion(controller, frameBitmap, detector, scene,
                    result.getTrace());
            boolean whitePresent = WhiteStripProbe.isWhitePresent$default(controller.getWhiteStrip(), frameBitmap,
                    resolution.getRegion(), 0.0F, 4, null);
            Log.i("CardWatchCapture",
                    "Manual ellaVio debug region source=" + resolution.getSource() + " roi="
                    + RegionTextKt.formatRegionInPixels(controller, resolution.getRegion(), frameBitmap.getWidth(),
                            frameBitmap.getHeight())
                    + " whitePresent=" + whitePresent
                    + " counts=" + RecognitionLogKt.formatCounts(controller, result.getCounts()));
            // Dump exports use the "self" label, next to the "hand" files that exportHandInitDebug
            // writes under the same stamp.
            if (dumpInfo != null) {
                exportHandRegionDebug(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "self",
                        resolution.getRegion(), resolution.getSource());
                exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "self",
                        result.getTrace());
                exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "self",
                        result.getTrace());
            }
            if (debug) {
                exportCandidateDebug(controller, frameBitmap, timestampMs, scene, resolution.getRegion(),
                        dumpInfo != null ? dumpInfo.getSourceImageName() : null, result.getTrace(), "self");
            }
            RecognitionLogKt.logRecognitionResult$default(controller, "self", result, mode, debug, false, 16, null);
            // The shifted pass runs only after the normal pass, because it receives the normal
            // counts and stops when they already contain any card.
            exportShiftedEllaVioDebug(controller, frameBitmap, timestampMs, detector, mode, debug, dumpInfo, profile,
                    resolved.getAdaptiveSummary(), roi, handCounts, result.getCounts());
            return;
        }
        String roiText;
        // The warning shows "none" for a null ROI or a null formatted text, and the formatted
        // region otherwise.
        if (roi == null || (roiText = FrameRecognitionKt.formatRegion(controller, roi)) == null) {
            roiText = "none";
        }
        Log.w("CardWatchCapture", "Manual ellaVio debug skipped: invalid roi=" + roiText);
    }

    /**
     * Runs one manual hand init. It recognizes the hand, exports dumps, candidates and the ellaVio
     * passes, and logs diagnostics. When any cards match and the init guard allows it, it commits
     * the counts to the controller, orchestrator and state machine, then continues into manual
     * opponent detection.
     */
    public static final void exportHandInitDebug(@NotNull CaptureController controller, @NotNull Bitmap sourceBitmap,
            @NotNull Bitmap frameBitmap, long timestampMs, @NotNull RegionDetector detector,
            @NotNull DetectionMode mode, boolean debug) throws JSONException {
        // With debug off, a pending hand dump request is dropped so it does not carry over to a
        // later init.
        if (!debug) {
            controller.setHandDumpRequested(false);
            return;
        }
        logDebugSection(controller, "Manual hand init requested by overlay button");
        // Recognition runs on the detection bitmap with the debug trace enabled, so the trace can
        // drive the region resolution and the exports below.
        HandRecognitionSnapshot hand = FrameRecognitionKt.recognizeHand$default(controller, detector,
                controller.getOpenCvPipeline(), frameBitmap, mode, true, false, 32, null);
        HandDebugRegionResolution handRegion = resolveHandDebugRegion(controller, frameBitmap, detector,
                hand.getResult().getTrace());
        HandDebugDumpInfo dumpInfo;
        // The dump runs only on an explicit request, and the flag is cleared first so each request
        // produces at most one dump.
        if (controller.isHandDumpRequested()) {
            controller.setHandDumpRequested(false);
            dumpInfo = exportHandDebugDump(controller, sourceBitmap, frameBitmap, handRegion.getRegion(),
                    handRegion.getSource(), timestampMs);
        } else {
            dumpInfo = null;
        }
        if (debug) {
            // Mask 64 drops the label override, so the candidate label is "hand".
            exportCandidateDebug$default(controller, frameBitmap, timestampMs, Scene.HAND, handRegion.getRegion(),
                    dumpInfo != null ? dumpInfo.getSourceImageName() : null, hand.getResult().getTrace(), null, 64,
                    null);
        }
        // EllaVio debug receives the hand counts so the shifted pass can gate on whether the hand
        // is empty.
        exportEllaVioDebug(controller, frameBitmap, timestampMs, detector, mode, debug, dumpInfo, hand.getCounts());
        Log.i("CardWatchCapture",
                "Manual hand debug region source=" + handRegion.getSource() + " region="
                + RegionTextKt.formatRegionInPixels(controller, handRegion.getRegion(), frameBitmap.getWidth(),
                        frameBitmap.getHeight()));
        HandMatchDebugInfo diagnostics = hand.getDiagnostics();
        // When the ROI is unavailable, only a warning is logged. The count-based branch below
        // still runs with whatever counts were returned.
        if (!diagnostics.isRoiAvailable()) {
            Log.w("CardWatchCapture", "Manual hand init debug failed: hand ROI not available");
        } else {
            Log.i("CardWatchCapture",
                    "Manual hand init debug roi=" + diagnostics.getRoiWidth() + "x" + diagnostics.getRoiHeight()
                    + " scale=" + RecognitionLogKt.formatDecimal(controller, diagnostics.getScale())
                    + " threshold=" + RecognitionLogKt.formatDecimal(controller, diagnostics.getThreshold())
                    + " templates=" + RecognitionLogKt.formatTemplates(controller, diagnostics.getTemplates())
                    + " topScores="
                    + RecognitionLogKt.formatTopScores$default(controller, diagnostics.getTopScores(), 0, 2, null)
                    + " topCounts="
                    + RecognitionLogKt.formatTopCounts$default(controller, diagnostics.getTopCounts(), 0, 2, null)
                    + " multiScaleFallback=" + diagnostics.getMultiScaleFallbackUsed() + "/"
                    + diagnostics.getMultiScaleAttempts());
        }
        RecognitionLogKt.logRecognitionResult$default(controller, "hand", hand.getResult(), mode, debug, false, 16,
                null);
        if (dumpInfo != null) {
            exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "hand",
                    hand.getResult().getTrace());
            exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "hand",
                    hand.getResult().getTrace());
        }
        Map<String, Integer> counts = hand.getCounts();
        int total = CardCountMathKt.total(counts);
        if (CardCountMathKt.hasAny(counts)) {
            // An invalid total is only logged. The manual init goes ahead anyway.
            if (!CountFilteringKt.isValidHandCount(controller, total)) {
                V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
                V3ModeRules settings;
                Object validCount;
                // The log shows "any" when there is no profile, no settings or no validHandCount.
                if (profile == null || (settings = profile.getSettings()) == null
                        || (validCount = settings.getValidHandCount()) == null) {
                    validCount = "any";
                }
                String countsText = RecognitionLogKt.formatCounts(controller, counts);
                Log.w("CardWatchCapture",
                        "Manual hand init: bypassing validHandCount gate total=" + total + " valid=" + validCount
                        + " counts=" + countsText);
            }
            // The init guard can still stop the commit. In that case nothing is applied, no event
            // is emitted and opponent detection is not chained.
            if (!HandInitGuardKt.canInitHand$default(controller, false, 1, null)) {
                return;
            }
            // The initialized flag must be set before the call at the end of this branch, because
            // exportOpponentDebug returns early while the hand is not initialized.
            controller.setHandInitialized(true);
            RecognitionLogKt.applyHandCounts(controller, counts, hand.getResult().getTrace());
            // The round starts with the orchestrator as on the automatic hand init.
            FramePipelineRecognitionFlowKt.logRoundState(controller,
                    controller.getRoundOrchestrator().observeHand(counts, "manual_hand_init"), timestampMs, true);
            // The anchor is stored from this frame under the same source label. Later dumps then
            // describe it as the stored anchor.
            HandAnchorFlowKt.storeHandAnchor(controller, frameBitmap, "manual_hand_init");
            OverlayRefreshKt.refreshOverlay(controller);
            // The state machine receives the same counts and source label as the orchestrator.
            // requireNonNull throws if the dispatch yields no state, so applyState never receives
            // null.
            CaptureStateMachine.State state = controller.getStateMachine()
                    .dispatch(new PipelineEvent.HandInitialized(counts, "manual_hand_init")).getState();
            Objects.requireNonNull(state);
            FrameRecognitionKt.applyState(controller, state, timestampMs, true);
            Log.i("CardWatchCapture",
                    "Manual hand init total=" + total + " counts=" + RecognitionLogKt.formatCounts(controller, counts));
            // The trace lines are attached to the event only in debug mode.
            V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "hand_init", timestampMs, counts, null,
                    null, null, null, null, "manual hand init success",
                    debug ? RecognitionLogKt.traceToMap(hand.getResult().getTrace().getLines()) : null, 200, null);
            // A successful init continues straight into manual opponent detection on the same
            // frame and timestamp.
            exportOpponentDebug(controller, sourceBitmap, frameBitmap, timestampMs, detector, mode, debug);
            return;
        }
        // No matched card means failure: the top scores are logged and a failure event is emitted
        // without counts.
        Log.w("CardWatchCapture",
                "Manual hand init failed: no cards matched. topScores="
                + RecognitionLogKt.formatTopScores$default(controller, diagnostics.getTopScores(), 0, 2, null));
        V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "hand_init", timestampMs, null, null, null,
                null, null, null, "manual hand init failed",
                debug ? RecognitionLogKt.traceToMap(hand.getResult().getTrace().getLines()) : null, 200, null);
    }

    /**
     * Runs manual opponent recognition and exports the region dump, candidates and traces for each
     * slot used by the player count. It then filters the counts and applies them to the controller
     * and the state machine. It ends by emitting an opponents event.
     */
    public static final void exportOpponentDebug(@NotNull CaptureController controller, @NotNull Bitmap sourceBitmap,
            @NotNull Bitmap frameBitmap, long timestampMs, @NotNull RegionDetector detector,
            @NotNull DetectionMode mode, boolean debug) throws JSONException {
        // Nothing runs without debug. The hand must also be initialized, which a successful manual
        // hand init ensures by setting the flag before it chains here.
        if (!debug) {
            return;
        }
        logDebugSection(controller, "Manual opponent detection requested by overlay button");
        if (!controller.isHandInitialized()) {
            Log.i("CardWatchCapture", "Manual opponent detect skipped: hand not initialized");
            return;
        }
        OpponentRecognitionSnapshot opponents = FrameRecognitionKt.recognizeOpponents$default(controller, detector,
                controller.getOpenCvPipeline(), frameBitmap, mode, true, true, false, 64, null);
        V3RuntimeConfig config = V3RuntimeConfig.INSTANCE;
        V3GameProfile profile = config.getActiveProfile();
        V3ModeRules settings;
        int playerCount;
        // Without a profile or settings, the player count defaults to 3, which selects the left
        // and right branch.
        if (profile != null && (settings = profile.getSettings()) != null) {
            playerCount = settings.getPlayerCount();
        } else {
            playerCount = 3;
        }
        boolean twoPlayer = playerCount == 2;
        boolean fourPlayer = playerCount == 4;
        // Two players track only the primary opponent. The left and right results are left out of
        // the exports and logs here, and their counts are dropped from the event below.
        if (twoPlayer) {
            RecognitionResult primaryResult = opponents.getPrimaryResult();
            RecognizerDebugTrace primaryTrace;
            if (primaryResult != null) {
                primaryTrace = primaryResult.getTrace();
            } else {
                primaryTrace = null;
            }
            SceneDebugRegionResolution primaryRegion;
            if (primaryTrace != null) {
                // The primary region is resolved as Scene.LEFT, and the same scene is used for its
                // candidate export.
                primaryRegion = resolveSceneDebugRegion(controller, frameBitmap, detector, Scene.LEFT, primaryTrace);
            } else {
                // Without a trace, the fallback chain is the last primary region, then the
                // profile's primary card region, then the detector's default primary region. The
                // result is tagged "primary_fallback_without_trace".
                NormalizedRegion fallbackRegion = controller.getSceneState().getLastPrimaryRegion();
                if (fallbackRegion == null) {
                    V3GameProfile activeProfile = config.getActiveProfile();
                    OpponentPreset layout;
                    OpponentSidePreset slot;
                    if (activeProfile != null && (layout = activeProfile.getOpponents()) != null
                            && (slot = layout.getPrimary()) != null) {
                        fallbackRegion = slot.getCardRegion();
                    } else {
                        fallbackRegion = null;
                    }
                    if (fallbackRegion == null) {
                        fallbackRegion = detector.getDefaultRegions().getPrimaryRegion();
                    }
                }
                primaryRegion = new SceneDebugRegionResolution(fallbackRegion, "primary_fallback_without_trace");
            }
            OpponentDebugDumpInfo dumpInfo = exportOpponentDebugDump(controller, sourceBitmap, frameBitmap,
                    CollectionsKt.listOf(new OpponentDebugRegion("primary", primaryRegion.getRegion(),
                            primaryRegion.getSource())), timestampMs);
            // Candidates need a trace, so the fallback region only appears in the dump, not in the
            // candidate export.
            if (debug && primaryTrace != null) {
                exportCandidateDebug(controller, frameBitmap, timestampMs, Scene.LEFT, primaryRegion.getRegion(),
                        dumpInfo.getSourceImageName(), primaryTrace, "primary");
            }
            Log.i("CardWatchCapture",
                    "Manual opponent debug region primarySource=" + primaryRegion.getSource() + " primary="
                    + RegionTextKt.formatRegionInPixels(controller, primaryRegion.getRegion(), frameBitmap.getWidth(),
                            frameBitmap.getHeight()));
            if (opponents.getPrimaryResult() == null) {
                Log.w("CardWatchCapture", "Manual opponent debug primary missing recognition result");
            } else {
                RecognitionLogKt.logRecognitionResult$default(controller, "primary", opponents.getPrimaryResult(),
                        mode, debug, false, 16, null);
                exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "primary",
                        opponents.getPrimaryResult().getTrace());
                exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "primary",
                        opponents.getPrimaryResult().getTrace());
            }
        } else {
            Scene leftScene = Scene.LEFT;
            SceneDebugRegionResolution leftRegion = resolveSceneDebugRegion(controller, frameBitmap, detector,
                    leftScene, opponents.getLeftResult().getTrace());
            Scene rightScene = Scene.RIGHT;
            SceneDebugRegionResolution rightRegion = resolveSceneDebugRegion(controller, frameBitmap, detector,
                    rightScene, opponents.getRightResult().getTrace());
            RecognitionResult primaryResult = opponents.getPrimaryResult();
            RecognizerDebugTrace primaryTrace;
            if (primaryResult != null) {
                primaryTrace = primaryResult.getTrace();
            } else {
                primaryTrace = null;
            }
            SceneDebugRegionResolution primaryRegion;
            // A primary region exists only for four players with a trace. A three-player game
            // never gets one, and the log shows "disabled".
            if (fourPlayer && primaryTrace != null) {
                primaryRegion = resolveSceneDebugRegion(controller, frameBitmap, detector, Scene.TOP, primaryTrace);
            } else {
                primaryRegion = null;
            }
            // The dump list is ordered left, primary if present, then right.
            ArrayList<OpponentDebugRegion> regions = CollectionsKt.arrayListOf(
                    new OpponentDebugRegion("left", leftRegion.getRegion(), leftRegion.getSource()));
            if (primaryRegion != null) {
                regions.add(new OpponentDebugRegion("primary", primaryRegion.getRegion(), primaryRegion.getSource()));
            }
            regions.add(new OpponentDebugRegion("right", rightRegion.getRegion(), rightRegion.getSource()));
            OpponentDebugDumpInfo dumpInfo = exportOpponentDebugDump(controller, sourceBitmap, frameBitmap, regions,
                    timestampMs);
            if (debug) {
                // Mask 64 makes the side candidates labelled "left" and "right" from their scene
                // names. The primary uses an explicit "primary" label.
                exportCandidateDebug$default(controller, frameBitmap, timestampMs, leftScene, leftRegion.getRegion(),
                        dumpInfo.getSourceImageName(), opponents.getLeftResult().getTrace(), null, 64, null);
                exportCandidateDebug$default(controller, frameBitmap, timestampMs, rightScene,
                        rightRegion.getRegion(), dumpInfo.getSourceImageName(), opponents.getRightResult().getTrace(),
                        null, 64, null);
                if (primaryRegion != null && primaryTrace != null) {
                    exportCandidateDebug(controller, frameBitmap, timestampMs, Scene.TOP, primaryRegion.getRegion(),
                            dumpInfo.getSourceImageName(), primaryTrace, "primary");
                }
            }
            String leftSource = leftRegion.getSource();
            String leftText = RegionTextKt.formatRegionInPixels(controller, leftRegion.getRegion(),
                    frameBitmap.getWidth(), frameBitmap.getHeight());
            String rightSource = rightRegion.getSource();
            String rightText = RegionTextKt.formatRegionInPixels(controller, rightRegion.getRegion(),
                    frameBitmap.getWidth(), frameBitmap.getHeight());
            String primarySource;
            if (primaryRegion == null || (primarySource = primaryRegion.getSource()) == null) {
                primarySource = "disabled";
            }
            Log.i("CardWatchCapture",
                    "Manual opponent debug region leftSource=" + leftSource + " left=" + leftText + " rightSource="
                    + rightSource + " right=" + rightText + " primarySource=" + primarySource);
            RecognitionLogKt.logOpponentRegion(controller, "left", opponents.getRegions().getLeft());
            RecognitionLogKt.logOpponentRegion(controller, "right", opponents.getRegions().getRight());
            RecognitionLogKt.logRecognitionResult$default(controller, "left", opponents.getLeftResult(), mode, debug,
                    false, 16, null);
            RecognitionLogKt.logRecognitionResult$default(controller, "right", opponents.getRightResult(), mode, debug,
                    false, 16, null);
            RecognitionResult primaryForLog = opponents.getPrimaryResult();
            if (primaryForLog != null && fourPlayer) {
                RecognitionLogKt.logRecognitionResult$default(controller, "primary", primaryForLog, mode, debug,
                        false, 16, null);
            }
            exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "left",
                    opponents.getLeftResult().getTrace());
            exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "left",
                    opponents.getLeftResult().getTrace());
            exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "right",
                    opponents.getRightResult().getTrace());
            exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "right",
                    opponents.getRightResult().getTrace());
            RecognitionResult primaryForExport = opponents.getPrimaryResult();
            if (primaryForExport != null && fourPlayer) {
                exportTraceOverlay(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "primary",
                        primaryForExport.getTrace());
                exportTraceDetails(controller, frameBitmap, dumpInfo.getDirectory(), dumpInfo.getStamp(), "primary",
                        primaryForExport.getTrace());
            }
        }
        Map<String, Integer> rawPrimaryCounts = opponents.getPrimaryCounts();
        RecognitionResult primaryForCounts = opponents.getPrimaryResult();
        // All three count maps are filtered, each with its own trace, whatever the player count.
        // The primary trace is null when there is no primary result.
        Map<String, Integer> primaryCounts = CountFilteringKt.filterCounts$default(controller, "primary",
                rawPrimaryCounts, primaryForCounts != null ? primaryForCounts.getTrace() : null, null, 8, null);
        Map<String, Integer> leftCounts = CountFilteringKt.filterCounts$default(controller, "left",
                opponents.getLeftCounts(), opponents.getLeftResult().getTrace(), null, 8, null);
        Map<String, Integer> rightCounts = CountFilteringKt.filterCounts$default(controller, "right",
                opponents.getRightCounts(), opponents.getRightResult().getTrace(), null, 8, null);
        boolean changed;
        // Four players never apply counts directly here; changed stays false. Two players update
        // only the primary, and any other count updates left and right.
        if (fourPlayer) {
            changed = false;
        } else if (twoPlayer) {
            RecognitionResult primaryForUpdate = opponents.getPrimaryResult();
            changed = RecognitionLogKt.applyPrimaryOpponentCounts(controller, primaryCounts,
                    primaryForUpdate != null ? primaryForUpdate.getTrace() : null);
        } else {
            changed = RecognitionLogKt.applyOpponentCounts(controller, leftCounts, rightCounts,
                    opponents.getLeftResult().getTrace(), opponents.getRightResult().getTrace());
        }
        if (changed) {
            OverlayRefreshKt.refreshOverlay(controller);
            Log.d("CardWatchCapture",
                    "Opponent detected. primary=" + RecognitionLogKt.formatCounts(controller, opponents.getPrimaryCounts())
                    + " left=" + RecognitionLogKt.formatCounts(controller, opponents.getLeftCounts())
                    + " right=" + RecognitionLogKt.formatCounts(controller, opponents.getRightCounts()));
        } else {
            Log.d("CardWatchCapture",
                    "Manual opponent detect no change. primary="
                    + RecognitionLogKt.formatCounts(controller, opponents.getPrimaryCounts())
                    + " left=" + RecognitionLogKt.formatCounts(controller, opponents.getLeftCounts())
                    + " right=" + RecognitionLogKt.formatCounts(controller, opponents.getRightCounts()));
        }
        // A state event is dispatched only when at least one filtered map has a card. For four
        // players it is logged as deferred instead.
        if (CardCountMathKt.hasAny(primaryCounts) || CardCountMathKt.hasAny(leftCounts)
                || CardCountMathKt.hasAny(rightCounts)) {
            if (fourPlayer) {
                Log.i("CardWatchCapture", "Manual four-player opponent results deferred to general orchestrator");
            } else {
                CaptureStateMachine.State state = controller.getStateMachine().dispatch(
                        new PipelineEvent.OpponentsDetected(primaryCounts, leftCounts, rightCounts,
                                "manual_opponent_detect")).getState();
                Objects.requireNonNull(state);
                FrameRecognitionKt.applyState(controller, state, timestampMs, true);
            }
        }
        // Before the event, counts that do not belong to the player count are dropped. Primary is
        // kept only for two or four players, and left and right only when the game is not
        // two-player.
        if (!twoPlayer && !fourPlayer) {
            primaryCounts = null;
        }
        if (twoPlayer) {
            leftCounts = null;
        }
        Map<String, Integer> loggedRightCounts = twoPlayer ? null : rightCounts;
        Map<String, String> traceDetails;
        // Trace details exist only in debug mode. Left and right entries are added only when the
        // game is not two-player.
        if (debug) {
            traceDetails = new LinkedHashMap<>();
            RecognitionResult primaryForDetails = opponents.getPrimaryResult();
            if (primaryForDetails != null) {
                traceDetails.put("primary", primaryForDetails.getTrace().getLines().toString());
                RecognitionLogKt.putTraceSummary(controller, traceDetails, "primary", primaryForDetails.getTrace());
            }
            if (!twoPlayer) {
                traceDetails.put("left", opponents.getLeftResult().getTrace().getLines().toString());
                traceDetails.put("right", opponents.getRightResult().getTrace().getLines().toString());
                RecognitionLogKt.putTraceSummary(controller, traceDetails, "left", opponents.getLeftResult().getTrace());
                RecognitionLogKt.putTraceSummary(controller, traceDetails, "right",
                        opponents.getRightResult().getTrace());
            }
        } else {
            traceDetails = null;
        }
        V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "opponents", timestampMs, null, primaryCounts,
                leftCounts, loggedRightCounts, null, null, null, traceDetails, 448, null);
    }

    public static final void logDebugSection(@NotNull CaptureController controller, @Nullable String message) {
        // The separator is always logged. The message is added only when it is non-null and not
        // blank.
        Log.i("CardWatchCapture", "--------------------------------------------------");
        if (message != null && !StringsKt.isBlank(message)) {
            Log.i("CardWatchCapture", message);
        }
    }

    public static void logDebugSection$default(CaptureController controller, String message, int mask,
            Object marker) {
        // Mask bit 1 replaces the message with null, so only the separator line is logged.
        logDebugSection(controller, (mask & 1) != 0 ? null : message);
    }

    public static final void logPipelineFrame(@NotNull CaptureController controller, @NotNull Bitmap frameBitmap,
            long timestampMs, @NotNull RegionDetector detector, @Nullable HandRecognitionSnapshot handResult,
            boolean debug) {
    }

    /**
     * Converts a normalized region to a pixel Rect of left, top, width and height, each edge
     * clamped into the image. Null is returned when either dimension is 1 or less.
     */
    @Nullable
    public static final Rect toPixelRect(@NotNull CaptureController controller, @NotNull NormalizedRegion region,
            int width, int height) {
        Rect rect = null;
        if (width > 1 && height > 1) {
            float scaleX = width;
            // The left edge is clamped to at most width minus 1, and the right edge to at least
            // left plus 1. The rectangle is therefore always at least one pixel wide, even for a
            // region lying off the image.
            int left = RangesKt.coerceIn(MathKt.roundToInt(region.getLeft() * scaleX), 0, width - 1);
            int right = RangesKt.coerceIn(MathKt.roundToInt(scaleX * region.getRight()), left + 1, width);
            float scaleY = height;
            int top = RangesKt.coerceIn(MathKt.roundToInt(region.getTop() * scaleY), 0, height - 1);
            // Worked case: in a 100 by 50 image, a region spanning 0.2 to 0.5 across and 0.1 to
            // 0.9 down gives edges 20, 50, 5 and 45. That becomes Rect(20, 5, 30, 40).
            int bottom = RangesKt.coerceIn(MathKt.roundToInt(scaleY * region.getBottom()), top + 1, height);
            if (right > left && bottom > top) {
                rect = new Rect(left, top, right - left, bottom - top);
            }
        }
        return rect;
    }
}
