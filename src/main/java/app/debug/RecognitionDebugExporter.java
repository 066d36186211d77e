/*
 * Writes recognition debug output as PNG and text files, grouped by session. startSession sets
 * sessionDirectory and resetDebugDir clears it. Every export asks getOutputDirectory, which
 * returns that folder or falls back to the debug root. File names start with a millisecond
 * timestamp and a label, so the files of one export sort together. Normalised regions become pixel
 * rectangles through toPixelRect, clampRect trims pixel rectangles, and cropBitmap cuts them out.
 * All disk access goes through saveBitmap and writeText, which create parent folders and log
 * instead of throwing, so one failed write leaves the rest of an export running.
 */
package app.debug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;

import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;
import app.geometry.CandidatePatch;
import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;
import app.recognition.CardRowExtractor.ExtractionResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * Writes the recognition debug files of a capture session into the app's own files directory:
 * frames and region crops, trace overlays and details, candidate logs with golden samples, the
 * template-anchor regions and the true-visual TSV. Every export is gated by the debug flag it is
 * given (or carried in its request), so with recognition debug off nothing is written. Failures
 * are logged and never thrown to the capture pipeline.
 */
public final class RecognitionDebugExporter {
    /**
     * The log tag of every message from this class. Each warning names the failing path.
     */
    @NotNull
    public static final String TAG = "CardWatchCapture";
    /**
     * The debug root under the app's files directory. Each capture session started with debug on
     * gets its own folder inside it.
     */
    @NotNull
    public static final String ROOT_DIR_NAME = "recognition_debug";
    /**
     * This file lives only in a session folder; appendVisualTsv writes nothing while no session
     * runs.
     */
    @NotNull
    public static final String VISUAL_TSV_NAME = "true_visual.tsv";

    /**
     * Used only for its files directory, which is the base of the debug root.
     */
    @NotNull
    public final Context context;
    /**
     * The current session folder, null when no session runs (debug off at start, or capture
     * stopped).
     */
    @Nullable
    public volatile File sessionDirectory;

    public RecognitionDebugExporter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Opens a new session folder named after the start time, backend version, game and mode, and
     * writes session.txt into it. The folder becomes the output directory until resetDebugDir.
     */
    public final void startSession(@NotNull String versionName, @Nullable String gameId, @Nullable String modeId) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        long now = System.currentTimeMillis();
        // Example: version 1.2 beta, a null game and mode rank give
        // session_<timestamp>_1.2_beta_none_rank. getDebugDirectory(true) creates the root first.
        File directory = new File(getDebugDirectory(true), "session_" + formatTimestamp(now) + "_"
                + safeName(versionName) + "_" + safeName(gameId) + "_" + safeName(modeId));
        // An existing folder is reused. When the folder cannot be created the session stays unset,
        // and exports go to the debug root instead.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            Log.w(TAG, "Debug session directory could not be created: " + directory.getAbsolutePath());
            this.sessionDirectory = null;
            return;
        }
        this.sessionDirectory = directory;
        // session.txt keeps the raw values rather than their file-name forms, so a null game or
        // mode is written as null.
        writeText(new File(directory, "session.txt"), "version=" + versionName + "\ngame=" + gameId + "\nmode="
                + modeId + "\ndevice=" + Build.MANUFACTURER + "_" + Build.MODEL + "\nstartedAt=" + formatTimestamp(now)
                + "\n", false);
        Log.i(TAG, "Debug session started: " + directory.getAbsolutePath());
    }

    @Nullable
    public final String currentSessionPath() {
        // Null while no session runs, whether debug was off at start or the session was reset.
        File directory = this.sessionDirectory;
        return directory != null ? directory.getAbsolutePath() : null;
    }

    @NotNull
    public final String debugDirPath(boolean debugEnabled) {
        // With debugEnabled false the root is not created, so the returned path may not exist yet.
        return getDebugDirectory(debugEnabled).getAbsolutePath();
    }

    /**
     * Ends the current session. The files already written stay, so the debug directory can still
     * be opened after capture stops.
     */
    public final void resetDebugDir() {
        this.sessionDirectory = null;
    }

    /**
     * The debug root. It is created only when debug is on; with debug off only its path is given.
     */
    @NotNull
    public final File getDebugDirectory(boolean debugEnabled) {
        File root = new File(this.context.getFilesDir(), ROOT_DIR_NAME);
        // A failed mkdirs is only logged. The path is returned anyway, and later writes under it
        // fail and log on their own.
        if (debugEnabled && !root.isDirectory() && !root.mkdirs()) {
            Log.w(TAG, "Debug directory could not be created: " + root.getAbsolutePath());
        }
        return root;
    }

    /**
     * Where exports go: the current session folder, or the debug root when no session runs.
     */
    @NotNull
    public final File getOutputDirectory() {
        // sessionDirectory is volatile, so a session started or reset on one thread is seen by
        // exporters on another. It is read once into a local, so a reset during this call cannot
        // switch folders halfway.
        File directory = this.sessionDirectory;
        if (directory != null) {
            // A session folder deleted while its session runs is created again here. A failed
            // mkdirs shows up later as logged write failures.
            if (!directory.isDirectory()) {
                directory.mkdirs();
            }
            return directory;
        }
        // Asks for the root with creation on, so any debug-flag check must happen before this
        // call.
        return getDebugDirectory(true);
    }

    // 1700000000123 gives e.g. "20231114_221320_123" in the device's time zone.
    @NotNull
    public final String formatTimestamp(long timestampMs) {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe.
        // Locale.US keeps the digits ASCII.
        String text = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(timestampMs));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        return text;
    }

    /**
     * Writes the bitmap as PNG, creating the parent folder. Returns false on any failure.
     */
    public final boolean saveBitmap(@NotNull Bitmap bitmap, @NotNull File file) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(file, "file");
        // A recycled bitmap has no pixels to compress, so it is rejected before any file is
        // opened.
        if (bitmap.isRecycled()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (FileOutputStream output = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect. compress returns false when
            // encoding fails, and the stream is closed either way.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (Exception e) {
            Log.w(TAG, "Debug bitmap could not be written: " + file.getAbsolutePath(), e);
            return false;
        }
    }

    /**
     * Cuts the rank frame out of the frame, clamped to the frame. Null when nothing of the
     * rectangle lies inside the frame.
     */
    @Nullable
    public final RankFrameCrop cropRankFrame(@NotNull Bitmap frameBitmap, @NotNull Rect rankFrameRect) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(rankFrameRect, "rankFrameRect");
        // Example: a 100x50 frame and the rectangle (90,40,20,20) clamp to (90,40,10,10), giving a
        // 10x10 crop. The clamped rectangle is the one stored, so crop and rect agree in size.
        Rect clamped = clampRect(rankFrameRect, frameBitmap.getWidth(), frameBitmap.getHeight());
        if (clamped == null) {
            return null;
        }
        Bitmap crop = cropBitmap(frameBitmap, clamped);
        return crop != null ? new RankFrameCrop(crop, clamped) : null;
    }

    /**
     * A new bitmap with the part of source inside cropRect (clamped to source). Null for a null
     * rectangle or one that lies outside source.
     */
    @Nullable
    public final Bitmap cropBitmap(@NotNull Bitmap source, @Nullable Rect cropRect) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (cropRect == null) {
            return null;
        }
        // Clamping keeps createBitmap's arguments inside the source, as that call requires. Any
        // exception it throws is logged and the result becomes null.
        Rect clamped = clampRect(cropRect, source.getWidth(), source.getHeight());
        if (clamped == null) {
            return null;
        }
        try {
            return Bitmap.createBitmap(source, clamped.x, clamped.y, clamped.width, clamped.height);
        } catch (Exception e) {
            Log.w(TAG, "Debug crop failed for " + formatRect(clamped), e);
            return null;
        }
    }

    /**
     * Appends one row to the session's true-visual TSV: frame, timestamp and the five regions as
     * the overlay shows them (counts, 空 or 跳). The header is written with the first row.
     */
    public final void appendVisualTsv(@NotNull TrueVisualFrame frame, boolean debugEnabled) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        File directory = this.sessionDirectory;
        // Needs both the flag and a running session; unlike the other exports, it never falls back
        // to the debug root.
        if (!debugEnabled || directory == null) {
            return;
        }
        File file = new File(directory, VISUAL_TSV_NAME);
        StringBuilder builder = new StringBuilder();
        // The header is written only when the file does not exist yet, in the same append as the
        // first row. If the file is deleted, the next row gets a new header.
        if (!file.isFile()) {
            builder.append("frame\ttimestamp_ms\thand\tellavio\tprimary\tleft\tright\n");
        }
        // Columns follow the header's order, and each region is written as its state's describe()
        // text.
        builder.append(frame.getFrameIndex()).append('\t').append(frame.getTimestampMs()).append('\t')
                .append(frame.getHandState().describe()).append('\t').append(frame.getEllaVioState().describe())
                .append('\t').append(frame.getPrimaryState().describe()).append('\t')
                .append(frame.getLeftState().describe()).append('\t').append(frame.getRightState().describe())
                .append('\n');
        writeText(file, builder.toString(), true);
    }

    /**
     * The missing-suit frame dump: the frame and a text file with the final counts, the trace
     * summary and the candidate logs. Nothing is written unless the request is enabled.
     */
    public final void exportFrame(@NotNull MissingSuitDebugExportRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (!request.getEnabled()) {
            return;
        }
        File directory = getOutputDirectory();
        RecognizerDebugTrace trace = request.getTrace();
        // Locale.ROOT makes the lowercasing the same on every device locale; for example,
        // SELF_PLAY becomes self_play.
        String sceneLabel = request.getScene().name().toLowerCase(Locale.ROOT);
        // Every file of one dump shares this prefix, such as
        // <timestamp>_left_missing_suit_frame.png and <timestamp>_left_missing_suit.txt.
        String prefix = formatTimestamp(System.currentTimeMillis()) + "_" + sceneLabel + "_missing_suit";
        String frameName = prefix + "_frame.png";
        boolean saved = saveBitmap(request.getFrameBitmap(), new File(directory, frameName));
        RecognitionDebugFormatter formatter = RecognitionDebugFormatter.INSTANCE;
        StringBuilder builder = new StringBuilder();
        builder.append("scene=").append(sceneLabel).append('\n');
        builder.append("device=").append(request.getDeviceLabel()).append('\n');
        // Names the frame file only if it was saved, so the text never points at a missing image.
        builder.append("frame=").append(saved ? frameName : "none").append('\n');
        builder.append("final=").append(formatter.formatPositiveCounts(request.getFinalCounts())).append('\n');
        builder.append(formatter.describeHybrid(sceneLabel, trace)).append('\n');
        appendTraceLogs(builder, trace);
        writeText(new File(directory, prefix + ".txt"), builder.toString(), false);
    }

    /**
     * The hand dump of a manual hand init: source frame, detection frame, the hand-region crop,
     * the strip overlay and preprocess images when given, and a summary. Nothing is written with
     * debug off; the returned info then names no files.
     */
    @NotNull
    public final HandDebugDumpInfo exportHandDebug(@NotNull HandDebugExportRequest request, boolean debugEnabled) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The stamp comes from the request's capture time, not the export time, so the dump
        // matches the moment the hand was read.
        String stamp = formatTimestamp(request.getTimestampMs());
        if (!debugEnabled) {
            // Debug off returns the root path, not created, with empty file names. Nothing on disk
            // is touched.
            return new HandDebugDumpInfo(getDebugDirectory(false), stamp, "", "", "");
        }
        File directory = getOutputDirectory();
        String sourceName = stamp + "_hand_source.png";
        String detectionName = stamp + "_hand_detection.png";
        saveBitmap(request.getSourceBitmap(), new File(directory, sourceName));
        saveBitmap(request.getDetectionBitmap(), new File(directory, detectionName));
        // Uses the label hand, so the crop becomes <stamp>_hand_region.png and a line is appended
        // to <stamp>_regions.txt.
        String handName = exportHandRegion(request.getDetectionBitmap(), directory, stamp, "hand",
                request.getHandRegion(), request.getHandRegionSource());
        // The strip images are optional; a null one is skipped and is not named in the summary.
        Bitmap stripOverlay = request.getStripOverlayBitmap();
        if (stripOverlay != null) {
            saveBitmap(stripOverlay, new File(directory, stamp + "_hand_strip_overlay.png"));
        }
        Bitmap stripPreprocess = request.getStripPreprocessBitmap();
        if (stripPreprocess != null) {
            saveBitmap(stripPreprocess, new File(directory, stamp + "_hand_strip_preprocess.png"));
        }
        writeText(new File(directory, stamp + "_hand.txt"), "source=" + sourceName + "\ndetection=" + detectionName
                + " size=" + request.getDetectionBitmap().getWidth() + "x" + request.getDetectionBitmap().getHeight()
                + "\nhandRegion=" + formatRegion(request.getHandRegion()) + " source=" + request.getHandRegionSource()
                + "\nhandCrop=" + (handName != null ? handName : "none") + "\ncurrentStrip="
                + request.getCurrentStripSummary() + "\nbaselineStrip=" + request.getBaselineStripSummary() + "\n",
                false);
        // An empty hand name means no crop was written.
        return new HandDebugDumpInfo(directory, stamp, sourceName, detectionName, handName != null ? handName : "");
    }

    /**
     * Crops the region out of the detection bitmap into stamp_label_region.png and notes it in
     * stamp_regions.txt. Returns the crop's file name, or null when the region maps to no pixels
     * or the crop could not be written.
     */
    @Nullable
    public final String exportHandRegion(@NotNull Bitmap detectionBitmap, @NotNull File directory,
            @NotNull String stamp, @NotNull String sceneLabel, @NotNull NormalizedRegion region,
            @NotNull String source) {
        Intrinsics.checkNotNullParameter(detectionBitmap, "detectionBitmap");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sceneLabel, "sceneLabel");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(source, "source");
        // A region that covers no whole pixel gives a null rectangle, and cropBitmap turns that
        // into a null crop.
        Rect rect = toPixelRect(region, detectionBitmap.getWidth(), detectionBitmap.getHeight());
        Bitmap crop = cropBitmap(detectionBitmap, rect);
        String fileName = stamp + "_" + sceneLabel + "_region.png";
        boolean saved = false;
        if (crop != null) {
            try {
                saved = saveBitmap(crop, new File(directory, fileName));
            } finally {
                // The crop is recycled right after the save, even when saving threw, to free its
                // pixels.
                crop.recycle();
            }
        }
        // Appended, so each region exported under the same stamp adds one line to a shared regions
        // file. The line is written even when no crop was.
        writeText(new File(directory, stamp + "_regions.txt"), sceneLabel + " source=" + source + " region="
                + formatRegion(region) + " pixels=" + (rect != null ? formatRect(rect) : "none") + " file="
                + (saved ? fileName : "none") + "\n", true);
        return saved ? fileName : null;
    }

    /**
     * The dump of a manual opponent detection: source and detection frames plus one crop per
     * region, keyed by the region's label. Nothing is written with debug off.
     */
    @NotNull
    public final OpponentDebugDumpInfo exportOpponentDebug(@NotNull Bitmap sourceBitmap,
            @NotNull Bitmap detectionBitmap, @NotNull List<OpponentDebugRegion> regions, long timestampMs,
            boolean debugEnabled) {
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(detectionBitmap, "detectionBitmap");
        Intrinsics.checkNotNullParameter(regions, "regions");
        String stamp = formatTimestamp(timestampMs);
        // Insertion-ordered, so the map lists regions in the order given. Only regions whose crop
        // was written get an entry.
        Map<String, String> roiFileNames = new LinkedHashMap<>();
        if (!debugEnabled) {
            return new OpponentDebugDumpInfo(getDebugDirectory(false), stamp, "", "", roiFileNames);
        }
        File directory = getOutputDirectory();
        String sourceName = stamp + "_opponents_source.png";
        String detectionName = stamp + "_opponents_detection.png";
        saveBitmap(sourceBitmap, new File(directory, sourceName));
        saveBitmap(detectionBitmap, new File(directory, detectionName));
        for (OpponentDebugRegion region : regions) {
            // Regions with the same label share one crop file name and one map key, so the later
            // region overwrites the earlier one.
            String fileName = exportHandRegion(detectionBitmap, directory, stamp, region.getLabel(), region.getRegion(),
                    region.getSource());
            if (fileName != null) {
                roiFileNames.put(region.getLabel(), fileName);
            }
        }
        return new OpponentDebugDumpInfo(directory, stamp, sourceName, detectionName, roiFileNames);
    }

    /**
     * Writes each template-anchor region's crop of the (downscaled) frame and a summary of the
     * regions with their thresholds, under the profile's name.
     */
    public final void exportTemplateAnchors(@NotNull Bitmap frameBitmap, @NotNull String profileName,
            @NotNull List<TemplateAnchorDebugRegion> regions) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(profileName, "profileName");
        Intrinsics.checkNotNullParameter(regions, "regions");
        // Takes no debug flag, so the caller decides whether it runs. When it runs, it always
        // saves the full frame.
        File directory = getOutputDirectory();
        String stamp = formatTimestamp(System.currentTimeMillis());
        // The profile name goes through safeName; a profile named Main Table gives
        // <stamp>_anchor_Main_Table_frame.png.
        String prefix = stamp + "_anchor_" + safeName(profileName);
        saveBitmap(frameBitmap, new File(directory, prefix + "_frame.png"));
        StringBuilder builder = new StringBuilder();
        builder.append("profile=").append(profileName).append(" frame=").append(frameBitmap.getWidth()).append('x')
                .append(frameBitmap.getHeight()).append('\n');
        for (TemplateAnchorDebugRegion region : regions) {
            // Every region gets a summary line. It shows pixels=none when the region maps to no
            // pixel, and file=none when the crop is not saved.
            Rect rect = toPixelRect(region.getRegion(), frameBitmap.getWidth(), frameBitmap.getHeight());
            Bitmap crop = cropBitmap(frameBitmap, rect);
            String fileName = prefix + "_" + region.getLabel() + ".png";
            boolean saved = false;
            if (crop != null) {
                try {
                    saved = saveBitmap(crop, new File(directory, fileName));
                } finally {
                    // Freed after the save whether or not saving succeeded.
                    crop.recycle();
                }
            }
            builder.append(region.getLabel()).append(" region=").append(formatRegion(region.getRegion()))
                    .append(" pixels=").append(rect != null ? formatRect(rect) : "none").append(" aspect=")
                    .append(RecognitionDebugFormatter.INSTANCE.formatDouble(region.getAspectRatio()))
                    .append(" opponent=").append(region.getOpponent()).append(" threshold=")
                    .append(RecognitionDebugFormatter.INSTANCE.formatDouble(region.getThreshold()))
                    .append(" minMatches=").append(region.getMinMatches()).append(" file=")
                    .append(saved ? fileName : "none").append('\n');
        }
        writeText(new File(directory, prefix + ".txt"), builder.toString(), false);
    }

    /**
     * Draws the trace's ROI (yellow) and accepted candidate rectangles (green) on a copy of the
     * detection bitmap.
     */
    public final void exportTraceOverlay(@NotNull Bitmap detectionBitmap, @NotNull File directory,
            @NotNull String stamp, @NotNull String sceneLabel, @NotNull RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(detectionBitmap, "detectionBitmap");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sceneLabel, "sceneLabel");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Bitmap overlay;
        try {
            // A mutable ARGB_8888 copy is needed because Canvas draws only into mutable bitmaps.
            // The detection bitmap itself stays untouched.
            overlay = detectionBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            Log.w(TAG, "Trace overlay copy failed for " + sceneLabel, e);
            return;
        }
        // copy returns null when the bitmap cannot be copied, and the overlay is then skipped.
        if (overlay == null) {
            return;
        }
        try {
            Canvas canvas = new Canvas(overlay);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0F);
            // The ROI is parsed from the trace's text and scaled to the overlay's size. When it
            // cannot be parsed or covers no pixel, only the candidates are drawn.
            NormalizedRegion roi = CandidateDebugParser.instance.parseNormalizedRegion(trace.getV3RoiRect());
            Rect roiRect = roi != null ? toPixelRect(roi, overlay.getWidth(), overlay.getHeight()) : null;
            if (roiRect != null) {
                paint.setColor(Color.YELLOW);
                canvas.drawRect(roiRect.x, roiRect.y, roiRect.x + roiRect.width, roiRect.y + roiRect.height, paint);
            }
            paint.setColor(Color.GREEN);
            // Candidate rectangles are already in pixels and are drawn without clamping; Canvas
            // clips anything that falls outside the bitmap.
            for (Rect rect : trace.getAcceptedCandidateFrameRects()) {
                canvas.drawRect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height, paint);
            }
            saveBitmap(overlay, new File(directory, stamp + "_" + sceneLabel + "_trace_overlay.png"));
        } finally {
            // The copy is freed whether or not saving succeeded.
            overlay.recycle();
        }
    }

    /**
     * The trace in text: the hybrid summary, the trace entries, and the candidate and suit logs.
     */
    public final void exportTraceDetails(@NotNull Bitmap detectionBitmap, @NotNull File directory,
            @NotNull String stamp, @NotNull String sceneLabel, @NotNull RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(detectionBitmap, "detectionBitmap");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        Intrinsics.checkNotNullParameter(sceneLabel, "sceneLabel");
        Intrinsics.checkNotNullParameter(trace, "trace");
        RecognitionDebugFormatter formatter = RecognitionDebugFormatter.INSTANCE;
        StringBuilder builder = new StringBuilder();
        // The bitmap is used here only for its size.
        builder.append("frame=").append(detectionBitmap.getWidth()).append('x').append(detectionBitmap.getHeight())
                .append('\n');
        builder.append(formatter.describeHybrid(sceneLabel, trace)).append('\n');
        // Insertion order keeps the formatter's key order in the file. A key added twice keeps its
        // first position and its last value.
        Map<String, String> entries = new LinkedHashMap<>();
        formatter.addTraceEntries(entries, sceneLabel, trace);
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        appendTraceLogs(builder, trace);
        writeText(new File(directory, stamp + "_" + sceneLabel + "_trace.txt"), builder.toString(), false);
    }

    /**
     * The candidate debug of one region: each extracted candidate's patch and its line in
     * stamp_label_candidates.txt (rectangles, extractor score, and the rank and suit recognition
     * gave it), followed by the trace's raw candidate logs; and, when the request asks for it, a
     * golden sample of the extraction. Nothing is written unless the request has debug on.
     */
    public final void exportCandidateDebug(@NotNull CandidateDebugExportRequest request,
            @Nullable PatchSource patchSource) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (!request.isDebugEnabled()) {
            return;
        }
        File directory = getOutputDirectory();
        // Example: label left hand becomes <stamp>_left_hand, and every file of this export starts
        // with it.
        String prefix = formatTimestamp(request.getTimestampMs()) + "_" + safeName(request.getSceneLabel());
        Bitmap frame = request.getFrameBitmap();
        ExtractionResult extraction = request.getExtractionResult();
        RecognizerDebugTrace trace = request.getProductionTrace();
        // Both logs are parsed once and looked up by candidate id. A candidate missing from a log
        // prints none for that log's fields.
        Map<String, RuntimeCnnCandidateLog> decisions = CandidateDebugParser.instance.parseDecisionLogsOf(trace);
        Map<String, RuntimeSuitCandidateLog> suits = CandidateDebugParser.instance.parseFullLogsOf(trace);
        Rect roiRect = toPixelRect(request.getRegion(), frame.getWidth(), frame.getHeight());
        // A region that maps to no pixel is recorded as 0,0,0,0, so the log and the golden sample
        // still carry a rectangle.
        if (roiRect == null) {
            roiRect = new Rect(0, 0, 0, 0);
        }
        RecognitionDebugFormatter formatter = RecognitionDebugFormatter.INSTANCE;
        StringBuilder log = new StringBuilder();
        log.append("label=").append(request.getSceneLabel()).append(" scene=")
                .append(request.getScene().name().toLowerCase(Locale.ROOT)).append(" extractionScene=")
                .append(request.getExtractionScene().name().toLowerCase(Locale.ROOT)).append(" extractor=")
                .append(request.getExtractorKind()).append(" source=")
                .append(request.getSourceImageName() != null ? request.getSourceImageName() : "none").append('\n');
        log.append("device=").append(request.getDeviceLabel()).append(" profile=").append(request.getGameProfileId())
                .append(" region=").append(formatRegion(request.getRegion())).append(" roi=").append(formatRect(roiRect))
                .append(" singleLaneHeightRatio=").append(request.getSingleLaneHeightRatio() != null
                        ? formatter.formatDouble(request.getSingleLaneHeightRatio().doubleValue()) : "none")
                .append(" doubleRowFirstRowRate=").append(formatter.formatDouble(request.getDoubleRowFirstRowRateValue()))
                .append(" doubleRowGapRate=").append(formatter.formatDouble(request.getDoubleRowGapRateValue()))
                .append(" v3=").append(request.isV3Enabled()).append('\n');
        log.append("path=").append(extraction.getDiagnostics().getPath()).append(" candidates=")
                .append(extraction.getCandidateList().size()).append(" final=")
                .append(trace != null ? formatter.formatPositiveCounts(trace.getFinalCountsAlias()) : "none").append('\n');
        List<CandidateGoldenCandidate> goldenCandidates = new ArrayList<>();
        List<CandidateGoldenArtifact> artifacts = new ArrayList<>();
        // Counts candidates in extraction order. Candidate i's patch is <prefix>_i_patch.png, and
        // its golden entry has index i.
        int index = 0;
        for (CandidatePatch candidate : extraction.getCandidateList()) {
            String patchName = prefix + "_" + index + "_patch.png";
            Bitmap patch = candidate.getPatchBitmap();
            boolean patchSaved = saveBitmap(patch, new File(directory, patchName));
            RuntimeCnnCandidateLog decision = decisions.get(candidate.getId());
            RuntimeSuitCandidateLog suit = suits.get(candidate.getId());
            // A normalised image needs a patch source and a decision that logged its normalization
            // trace. It is not listed among the golden artifacts.
            if (patchSource != null && decision != null && decision.getNormalizationTrace() != null) {
                Bitmap normalized = patchSource.renderNormalized(candidate, decision.getNormalizationTrace());
                if (normalized != null) {
                    saveBitmap(normalized, new File(directory, prefix + "_" + index + "_normalized.png"));
                }
            }
            // top1 prints as rank@score, and a missing score prints as rank@none.
            log.append("candidate index=").append(index).append(" id=").append(candidate.getId()).append(" frame=")
                    .append(formatRect(candidate.getFrameRect())).append(" roi=").append(formatRect(candidate.getRoiRect()))
                    .append(" score=").append(formatter.formatDouble(candidate.getExtractorScore())).append(" jokerLike=")
                    .append(candidate.getExtractorJokerLike()).append(" rank=")
                    .append(decision != null && decision.getFinalRank() != null ? decision.getFinalRank() : "none")
                    .append(" top1=").append(decision != null && decision.getTop1Rank() != null
                            ? decision.getTop1Rank() + "@" + formatScore(decision.getTop1Score()) : "none")
                    .append(" decision=").append(decision != null && decision.getDecision() != null
                            ? decision.getDecision() : "none")
                    .append(" suit=").append(suit != null && suit.getSuit() != null ? suit.getSuit() : "none")
                    .append(" patch=").append(patchSaved ? patchName : "none").append('\n');
            // The hash is taken from the written file rather than the bitmap, so it matches what
            // is on disk. When no file was saved there is no hash.
            String patchHash = patchSaved ? CandidateGoldenSampleManifest.INSTANCE.fileSha256(new File(directory, patchName)) : null;
            // Every candidate enters the golden list, including those whose patch was not saved.
            goldenCandidates.add(new CandidateGoldenCandidate(index, candidate.getId(), candidate.getFrameRect(),
                    candidate.getRoiRect(), candidate.getParentRoiFrameRect(), candidate.getExtractorScore(),
                    patch.getWidth(), patch.getHeight(), candidate.getExtractorJokerLike(),
                    candidate.getExtractorHandHintLeftTrimmed(), candidate.getForceJokerStackCanonicalization(),
                    patchSaved ? patchName : null, patchHash));
            if (patchSaved) {
                artifacts.add(new CandidateGoldenArtifact("patch", patchName, patchHash));
            }
            index++;
        }
        // The raw trace logs follow the candidate lines. Without a trace the file holds only the
        // header lines and the candidates.
        if (trace != null) {
            appendTraceLogs(log, trace);
        }
        String logName = prefix + "_candidates.txt";
        // Written before the golden check, so the log exists in both cases and can be hashed as an
        // artifact below.
        writeText(new File(directory, logName), log.toString(), false);
        if (!request.getGoldenSampleEnabled()) {
            return;
        }
        String frameName = prefix + "_frame.png";
        // The full frame is saved only for golden samples.
        saveBitmap(frame, new File(directory, frameName));
        CandidateGoldenSampleManifest manifest = CandidateGoldenSampleManifest.INSTANCE;
        String frameHash = manifest.fileSha256(new File(directory, frameName));
        // Inserted at the front, so the artifacts run frame, then patches by index, then the
        // candidate log.
        artifacts.add(0, new CandidateGoldenArtifact("frame", frameName, frameHash));
        // A null artifact leaves the log out of the list instead of stopping the sample.
        CandidateGoldenArtifact logArtifact = manifest.buildArtifact(directory, "candidate_log", logName);
        if (logArtifact != null) {
            artifacts.add(logArtifact);
        }
        CandidateGoldenSample sample = new CandidateGoldenSample(prefix, request.getTimestampMs(),
                request.getDeviceLabel(), request.getGameProfileId(), request.getScene().name().toLowerCase(Locale.ROOT),
                request.getExtractionScene().name().toLowerCase(Locale.ROOT), request.getExtractorKind(), frameName,
                frameHash, frame.getWidth(), frame.getHeight(), request.getRegion(), roiRect,
                request.getSingleLaneHeightRatio(), request.getDoubleRowFirstRowRateValue(),
                request.getDoubleRowGapRateValue(), request.isV3Enabled(), extraction.getDiagnostics(), goldenCandidates,
                null, artifacts);
        // A null return means the JSON was not written. That is logged, and the files already
        // written stay.
        if (manifest.writeSample(directory, prefix + "_golden.json", sample) == null) {
            Log.w(TAG, "Golden sample could not be written for " + request.getSceneLabel());
        }
    }

    /**
     * The region the hand recognition used: the ROI its trace names, else the active profile's
     * hand region, else the detector's configured hand region.
     */
    @NotNull
    public final HandDebugRegionResolution resolveHandRegion(@NotNull Bitmap frameBitmap,
            @NotNull RegionDetector detector, @NotNull RecognizerDebugTrace trace,
            @Nullable NormalizedRegion profileHandRegion) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(trace, "trace");
        // A traced ROI counts only if it parses and covers at least one pixel of this frame. Its
        // source then reads trace:<key>.
        NormalizedRegion traced = tracedRegion(frameBitmap, detector, trace);
        if (traced != null) {
            return new HandDebugRegionResolution(traced, traceSource(trace));
        }
        if (profileHandRegion != null) {
            return new HandDebugRegionResolution(profileHandRegion, "profile.hand");
        }
        // The last fall-back, and the only case where detector.loadRegions() is called.
        return new HandDebugRegionResolution(detector.loadRegions().getHand(), "detector.hand");
    }

    /**
     * As resolveHandRegion, for any scene: the traced ROI first; then the profile's hand region
     * for the hand and the self-play row, and the detector's region for the scene.
     */
    @NotNull
    public final SceneDebugRegionResolution resolveSceneRegion(@NotNull Bitmap frameBitmap,
            @NotNull RegionDetector detector, @NotNull Scene scene, @NotNull RecognizerDebugTrace trace,
            @Nullable NormalizedRegion profileHandRegion) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(detector, "detector");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(trace, "trace");
        NormalizedRegion traced = tracedRegion(frameBitmap, detector, trace);
        if (traced != null) {
            return new SceneDebugRegionResolution(traced, traceSource(trace));
        }
        // LEFT and RIGHT always use the detector's side regions and never the profile. Every other
        // scene falls back the way the hand does.
        switch (scene) {
            case LEFT:
                return new SceneDebugRegionResolution(detector.loadRegions().getLeft(), "detector.left");
            case RIGHT:
                return new SceneDebugRegionResolution(detector.loadRegions().getRight(), "detector.right");
            default:
                if (profileHandRegion != null) {
                    return new SceneDebugRegionResolution(profileHandRegion, "profile.hand");
                }
                return new SceneDebugRegionResolution(detector.loadRegions().getHand(), "detector.hand");
        }
    }

    // The ROI written into the trace as "[l,t,r,b]", if it maps onto the frame.
    @Nullable
    public final NormalizedRegion tracedRegion(Bitmap frameBitmap, RegionDetector detector, RecognizerDebugTrace trace) {
        NormalizedRegion region = CandidateDebugParser.instance.parseNormalizedRegion(trace.getV3RoiRect());
        // The pixel check uses this frame's size, so a thin region can round to no pixel on a
        // small frame and is then rejected.
        if (region == null || toPixelRect(region, frameBitmap.getWidth(), frameBitmap.getHeight()) == null) {
            return null;
        }
        return region;
    }

    @NotNull
    public final String traceSource(RecognizerDebugTrace trace) {
        String key = trace.getV3RoiKey();
        // Gives trace:roi when the trace names no key.
        return "trace:" + (key != null ? key : "roi");
    }

    public final void appendTraceLogs(StringBuilder builder, RecognizerDebugTrace trace) {
        // The order is CNN logs, then suit logs, then notes, each line tagged so the three kinds
        // can be told apart.
        for (String line : trace.getCnnCandidateLogs()) {
            builder.append("cnn_log ").append(line).append('\n');
        }
        for (String line : trace.getSuitCandidateLogs()) {
            builder.append("suit_log ").append(line).append('\n');
        }
        for (String note : trace.getNotes()) {
            builder.append("note ").append(note).append('\n');
        }
    }

    /**
     * Maps a normalised region onto pixels of a width x height bitmap. Null when the region covers
     * no whole pixel.
     */
    @Nullable
    public final Rect toPixelRect(@NotNull NormalizedRegion region, int width, int height) {
        // Example: [0.1,0.2,0.5,0.6] on a 200x100 bitmap gives left 20, top 20, right 100 and
        // bottom 60, so Rect(20,20,80,40). Edges are rounded and then clamped to the bitmap; an
        // inverted or empty region returns null.
        int left = Math.max(0, Math.round(region.getLeft() * width));
        int top = Math.max(0, Math.round(region.getTop() * height));
        int right = Math.min(width, Math.round(region.getRight() * width));
        int bottom = Math.min(height, Math.round(region.getBottom() * height));
        if (right <= left || bottom <= top) {
            return null;
        }
        return new Rect(left, top, right - left, bottom - top);
    }

    @Nullable
    public final Rect clampRect(@NotNull Rect rect, int width, int height) {
        // The far edges are x+width and y+height, trimmed to the target's width and height. When
        // nothing is left the result is null.
        int left = Math.max(0, rect.x);
        int top = Math.max(0, rect.y);
        int right = Math.min(width, rect.x + rect.width);
        int bottom = Math.min(height, rect.y + rect.height);
        if (right <= left || bottom <= top) {
            return null;
        }
        return new Rect(left, top, right - left, bottom - top);
    }

    @NotNull
    public final String formatRect(@NotNull Rect rect) {
        // Gives x,y,width,height, unlike formatRegion, which gives left,top,right,bottom.
        return rect.x + "," + rect.y + "," + rect.width + "," + rect.height;
    }

    @NotNull
    public final String formatRegion(@NotNull NormalizedRegion region) {
        RecognitionDebugFormatter formatter = RecognitionDebugFormatter.INSTANCE;
        return "[" + formatter.formatDouble(region.getLeft()) + "," + formatter.formatDouble(region.getTop()) + ","
                + formatter.formatDouble(region.getRight()) + "," + formatter.formatDouble(region.getBottom()) + "]";
    }

    @NotNull
    public final String formatScore(@Nullable Double score) {
        // null becomes none, like the other missing fields in the logs.
        return score != null ? RecognitionDebugFormatter.INSTANCE.formatDouble(score.doubleValue()) : "none";
    }

    // File-name safe: letters, digits, '-', '.' and '_' stay, anything else becomes '_'.
    @NotNull
    public final String safeName(@Nullable String text) {
        // Null or empty text becomes none, so a file name never has an empty part.
        if (text == null || text.isEmpty()) {
            return "none";
        }
        // Each other character becomes its own underscore; for example, Pro Max/2 becomes
        // Pro_Max_2.
        return text.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public final void writeText(@NotNull File file, @NotNull String text, boolean append) {
        // Parent folders are created first, so a write into a session folder that was just chosen
        // does not fail on a missing directory.
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        // UTF-8 is set explicitly so non-ASCII labels read the same on every device. With append
        // the text is added to an existing file; otherwise the file is replaced.
        // try-with-resources flushes and closes the writer.
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append),
                StandardCharsets.UTF_8))) {
            writer.write(text);
        } catch (Exception e) {
            // Failures are logged with the path and swallowed, so callers get no signal.
            Log.w(TAG, "Debug text could not be written: " + file.getAbsolutePath(), e);
        }
    }
}
