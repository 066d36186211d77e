/*
 * Cuts a row region out of a frame and returns its card candidates, together with optional debug
 * artifacts and a trace of how the pass ran. extract chooses between the lane splitter and
 * extractSingleRow. extractSingleRow sends the hand straight to the contour pipeline and every
 * other scene through extractRowLayout, then moves each candidate rect from reference scale into
 * frame pixels. The pipeline, splitter and row-layout extractor are created once per instance and
 * shared by every call, and extract reads debugEnabled on each call. ExtractionResult,
 * NamedDebugBitmap and DebugArtifacts are final-field carriers for what one pass produced.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.ellavio.NormalizedRegion;
import app.geometry.CandidatePatch;
import app.geometry.ExtractionTrace;
import app.geometry.OpponentRowLayout;
import app.geometry.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * Finds the card candidates of one row (a hand, a self-play row or one opponent row) in a frame.
 * The ROI is cut out, scaled to the 1080 reference (by the frame's shorter side), handed to the
 * legacy contour pipeline (a played row through the row layout first, so a two-row play is one
 * row of candidates), and every candidate is mapped back to frame coordinates. With a lane
 * height ratio the ROI is first split into two lanes by DoubleRatioSplitCandidateExtractor, which
 * runs the same pipeline on each lane.
 */
public final class CardRowExtractor {
    /**
     * Shared by the hand path, the per-lane callback of extractRowLayout and the lane callback and
     * column-ink callback handed to the splitter.
     */
    @NotNull
    public final LegacyCandidateExtractionPipeline pipeline = new LegacyCandidateExtractionPipeline();
    /**
     * Built in the constructor because its callbacks capture this instance's pipeline.
     */
    @NotNull
    public final DoubleRatioSplitCandidateExtractor doubleRatioSplit;
    /**
     * Used only by extractRowLayout, which probes the layout and then extracts on the probe's
     * result.
     */
    @NotNull
    public final OpponentRowLayoutCandidateExtractor rowLayout = new OpponentRowLayoutCandidateExtractor();
    /**
     * Volatile, so a flag set on another thread is seen by the next extract call. Within this
     * class only extract reads it; extractSingleRow and extractRowLayout take debug as an
     * argument.
     */
    public volatile boolean debugEnabled;

    /**
     * Wires the splitter entirely through callbacks. Each lane goes to pipeline.extract with
     * Scene.HAND whatever scene extract was given, so split lanes never pass through the
     * row-layout probe. The other callbacks expose the shared RectGeometry helpers, the pipeline's
     * column ink profile, a min-overlap ratio and the layout overlay renderer, and they box and
     * unbox numbers at the boundary.
     */
    public CardRowExtractor() {
        final RectGeometry geometry = RectGeometry.instance;
        // The trace factory fills only the first four ExtractionTrace fields and leaves the last
        // three null.
        this.doubleRatioSplit = new DoubleRatioSplitCandidateExtractor(
                (laneBitmap, debug) -> this.pipeline.extract(laneBitmap, Scene.HAND, debug.booleanValue()),
                (stage, mode, detail, extra) -> new ExtractionTrace(stage, mode, detail, extra, null, null, null),
                (width, height, region) -> geometry.regionToRect(width.intValue(), height.intValue(), region),
                (bitmap, referenceSize) -> geometry.scaleBitmap(bitmap, referenceSize.intValue()),
                (rect, referenceSize) -> geometry.scaleRect(rect, referenceSize.intValue()),
                (width, height, rect) -> geometry.clipToBitmap(width.intValue(), height.intValue(), rect),
                rects -> geometry.describeRects(rects),
                bitmap -> this.pipeline.columnInk(bitmap),
                (first, second) -> Double.valueOf(geometry.overlapRatioMin(first, second)),
                (mat, finalRects, rescuedRects, laneBands) -> DebugBitmapRenderer.INSTANCE.renderLayoutOverlay(mat, finalRects, rescuedRects, laneBands));
    }

    /**
     * heightRatio null reads the ROI as one row. Otherwise the ROI is split into two lanes:
     * upperRatio is lane 0's share of heightRatio * ROI height and lowerRatio the gap before lane 1.
     */
    @NotNull
    public final ExtractionResult extract(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull Scene scene, @Nullable Double heightRatio, double upperRatio, double lowerRatio) {
        // A null for any of these throws at once, before any bitmap is cut.
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // A non-null heightRatio sends the call to the lane splitter with debugEnabled as its
        // debug flag. upperRatio and lowerRatio are read only on this branch.
        if (heightRatio != null) {
            return this.doubleRatioSplit.extract(frameBitmap, region, scene, this.debugEnabled, heightRatio.doubleValue(), upperRatio, lowerRatio);
        }
        // Otherwise the ROI is read as one row with the same debug flag, and the two lane ratios
        // are ignored.
        return extractSingleRow(frameBitmap, region, scene, this.debugEnabled);
    }

    @NotNull
    public final ExtractionResult extractSingleRow(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull Scene scene, boolean debug) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(scene, "scene");
        RectGeometry geometry = RectGeometry.instance;
        // The normalised region is turned into a pixel rect using the frame's own width and
        // height.
        Rect roiRect = geometry.regionToRect(frameBitmap.getWidth(), frameBitmap.getHeight(), region);
        // A region that regionToRect rejects ends the pass with an empty mutable list, no
        // artifacts and a trace whose stage is single_row_invalid_roi.
        if (roiRect == null) {
            return new ExtractionResult(new ArrayList<>(), null, new ExtractionTrace("single_row_invalid_roi", null, null, null, null, null, null));
        }
        // The sub-bitmap starts at (0, 0), so every rect the pipeline reports is relative to the
        // ROI until the loop below adds the ROI origin back.
        Bitmap roiBitmap = Bitmap.createBitmap(frameBitmap, roiRect.x, roiRect.y, roiRect.width, roiRect.height);
        // The frame's shorter side is the reference for both scaleBitmap and the reverse
        // scaleRect. A 1920x1080 frame gives 1080, and a 720x1600 frame gives 720.
        int referenceSize = Math.min(frameBitmap.getWidth(), frameBitmap.getHeight());
        Bitmap scaledRoi = geometry.scaleBitmap(roiBitmap, referenceSize);
        // Only Scene.HAND goes straight to the contour pipeline. Every other scene goes through
        // extractRowLayout, which probes for one or two rows first.
        ExtractionResult rowResult = scene == Scene.HAND ? this.pipeline.extract(scaledRoi, scene, debug) : extractRowLayout(scaledRoi, scene, debug);
        // Locale.ROOT keeps the id prefix independent of the device language, so HAND always
        // becomes hand.
        String sceneName = scene.name().toLowerCase(Locale.ROOT);
        // Pre-sized to the pipeline's count. Its current size doubles as the running index in each
        // new patch id.
        List<CandidatePatch> candidates = new ArrayList<>(rowResult.getCandidateList().size());
        for (CandidatePatch candidate : rowResult.getCandidateList()) {
            // Reference-scale rect back to ROI pixels, then offset by the ROI origin.
            Rect roiLocal = geometry.scaleRect(candidate.getRoiRectValue(), referenceSize);
            // The ROI origin turns the ROI-local rect into a frame rect. An ROI at (200, 800) and
            // a local rect at (15, 4, 60, 90) give a frame rect at (215, 804, 60, 90).
            Rect frameRect = new Rect(roiRect.x + roiLocal.x, roiRect.y + roiLocal.y, roiLocal.width, roiLocal.height);
            // The copy gets a fresh id (hand_0, hand_1 and so on), the scene, the frame rect, the
            // ROI-local rect and the ROI rect. The patch ids are therefore renumbered in pipeline
            // order within this pass.
            candidates.add(CandidatePatch.copy$default(candidate, sceneName + "_" + candidates.size(), scene, frameRect, roiLocal, null, null, 0.0d, false, false, false, roiRect, 1008, null));
        }
        // Artifacts and diagnostics pass through unchanged from the pipeline or row-layout pass;
        // only the candidates are rebased.
        return new ExtractionResult(candidates, rowResult.getArtifacts(), rowResult.getDiagnostics());
    }

    /**
     * A played row (an opponent's or the self-play row) at reference scale: the row layout is
     * probed first (one or two rows of card bodies), each row band is read by the contour pipeline
     * and the bands' candidates come back as one play. Debug artifacts are the first lane's.
     */
    @NotNull
    public final ExtractionResult extractRowLayout(@NotNull Bitmap row, @NotNull Scene scene, boolean debug) {
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // The probe runs once on the whole scaled row and the same result is handed to extract, so
        // the layout named in the trace is the one the candidates came from.
        OpponentRowLayoutProbeResult probe = this.rowLayout.probeLayout(row, scene);
        // Filled by the lane callback, one entry per lane whose pass produced artifacts.
        List<DebugArtifacts> laneArtifacts = new ArrayList<>();
        // The row layout calls this once per row band it cuts. Each band goes through the contour
        // pipeline with this method's scene, unlike the split lanes, which always use HAND. Only
        // the band's candidates go back to the layout extractor.
        RowLayoutCandidateExtractionResult laidOut = this.rowLayout.extract(row, scene, probe, lane -> {
            ExtractionResult laneResult = this.pipeline.extract(lane, scene, debug);
            if (laneResult.getArtifacts() != null) {
                laneArtifacts.add(laneResult.getArtifacts());
            }
            return laneResult.getCandidateList();
        });
        OpponentRowLayout layout = probe.getRowLayout();
        // Every non-hand scene, the self-play row included, gets the stage opponent_row_layout,
        // followed by the layout state's enum name, its row-region summary and the per-row
        // extraction text.
        ExtractionTrace trace = new ExtractionTrace("opponent_row_layout", layout.getState().name(), layout.getDebug().getRowRegionsSummary(), laidOut.getRowExtractionTraceText(), null, null, null);
        // Only the first lane's artifacts are kept, and they are null when no lane produced any;
        // later lanes' artifacts are collected and then dropped.
        return new ExtractionResult(laidOut.getCandidateList(), laneArtifacts.isEmpty() ? null : laneArtifacts.get(0), trace);
    }

    /**
     * The candidates of one pass, its debug artifacts (only when debug was on) and how it ran.
     */
    public static final class ExtractionResult {
        /**
         * Rects are in frame pixels only after extractSingleRow has rebased them; results straight
         * from the pipeline or extractRowLayout are still at reference scale.
         */
        @NotNull
        public final List<CandidatePatch> candidates;
        /**
         * Null on the invalid-ROI path and the engine-closed path; otherwise whatever the pass
         * set.
         */
        @Nullable
        public final DebugArtifacts artifacts;
        @NotNull
        public final ExtractionTrace trace;

        /**
         * Only candidates and trace are null-checked; a null artifacts value is allowed.
         */
        public ExtractionResult(@NotNull List<CandidatePatch> candidates, @Nullable DebugArtifacts artifacts, @NotNull ExtractionTrace trace) {
            Intrinsics.checkNotNullParameter(candidates, "candidates");
            Intrinsics.checkNotNullParameter(trace, "trace");
            this.candidates = candidates;
            this.artifacts = artifacts;
            this.trace = trace;
        }

        /**
         * The getter names differ from the field names: candidates is read as getCandidateList and
         * trace as getDiagnostics.
         */
        @NotNull
        public final List<CandidatePatch> getCandidateList() {
            return this.candidates;
        }

        @Nullable
        public final DebugArtifacts getArtifacts() {
            return this.artifacts;
        }

        @NotNull
        public final ExtractionTrace getDiagnostics() {
            return this.trace;
        }
    }

    /**
     * One named debug image of an extraction pass.
     */
    public static final class NamedDebugBitmap {
        @NotNull
        public final String name;
        @NotNull
        public final Bitmap bitmap;

        /**
         * Both values are required, and a null name or bitmap throws.
         */
        public NamedDebugBitmap(@NotNull String name, @NotNull Bitmap bitmap) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.name = name;
            this.bitmap = bitmap;
        }
    }

    /**
     * What one extraction pass saw, for the debug export: binary and overlay bitmaps, contour
     * counts at each stage and one summary string per filter ("none" when it did nothing).
     */
    public static final class DebugArtifacts {
        /**
         * Each of these four bitmaps may be absent; the constructor stores null without a check.
         */
        @Nullable public final Bitmap topBandBinaryBitmap;
        @Nullable public final Bitmap binaryBitmap;
        @Nullable public final Bitmap contourOverlayBitmap;
        @Nullable public final Bitmap finalOverlayBitmap;
        /**
         * From here on the strings are required, except the band, prefilter, stack, split and
         * refine traces, which may be null.
         */
        @NotNull public final String extractorPath;
        @NotNull public final String rowLayoutState;
        @NotNull public final String rowLayoutTrace;
        @NotNull public final String method;
        @Nullable public final String bandSummary;
        @Nullable public final String bandRowsSummary;
        @Nullable public final String bandFilterTrace;
        @Nullable public final String prefilterTrace;
        /**
         * The contour counts at each stage (raw, after the prefilter, accepted) are stored as
         * reported, and nothing here checks that they shrink from stage to stage.
         */
        public final int bandCount;
        public final int rawContourCount;
        public final int prefilteredContourCount;
        public final int acceptedContourCount;
        public final boolean twoBandMode;
        @NotNull public final String rejectionSummary;
        @NotNull public final String rawContourRectSummary;
        @NotNull public final String candidateContourRectSummary;
        @NotNull public final String acceptedExpandedRectSummary;
        @NotNull public final String jokerRejectTrace;
        @NotNull public final String sizeRejectDetail;
        @NotNull public final String mergeSummary;
        @NotNull public final String duplicateSummary;
        @NotNull public final String trimSummary;
        /**
         * Tallies that sit alongside the merge, duplicate and trim summaries, stored as given.
         */
        public final int mergeCount;
        public final int duplicateDropCount;
        public final int trimCount;
        @NotNull public final String extractorKind;
        public final int jokerUnionCount;
        public final int edgeRescueCount;
        @NotNull public final String edgeRescueTrace;
        @NotNull public final String overlapSummary;
        public final int overlapDropCount;
        @NotNull public final String jokerUnionTrace;
        @NotNull public final String handHintTrace;
        @NotNull public final String finalRectSummary;
        /**
         * The scaled size is split around scaleSummary. Keep the constructor's argument order in
         * step with this field order when adding fields.
         */
        public final int scaledWidth;
        @NotNull public final String scaleSummary;
        public final int scaledHeight;
        @NotNull public final String layoutProbeSummary;
        @NotNull public final String layoutRowsSummary;
        @NotNull public final String laneTrace;
        @Nullable public final String stackTrace;
        @Nullable public final String splitTrace;
        @Nullable public final String refineTrace;
        @NotNull public final List<NamedDebugBitmap> debugImages;

        /**
         * Stores all 48 values as given. Every non-null reference is checked first, so a missing
         * summary throws before any field is set.
         */
        public DebugArtifacts(@Nullable Bitmap topBandBinaryBitmap, @Nullable Bitmap binaryBitmap, @Nullable Bitmap contourOverlayBitmap, @Nullable Bitmap finalOverlayBitmap, @NotNull String extractorPath, @NotNull String rowLayoutState, @NotNull String rowLayoutTrace, @NotNull String method, @Nullable String bandSummary, @Nullable String bandRowsSummary, @Nullable String bandFilterTrace, @Nullable String prefilterTrace, int bandCount, int rawContourCount, int prefilteredContourCount, int acceptedContourCount, boolean twoBandMode, @NotNull String rejectionSummary, @NotNull String rawContourRectSummary, @NotNull String candidateContourRectSummary, @NotNull String acceptedExpandedRectSummary, @NotNull String jokerRejectTrace, @NotNull String sizeRejectDetail, @NotNull String mergeSummary, @NotNull String duplicateSummary, @NotNull String trimSummary, int mergeCount, int duplicateDropCount, int trimCount, @NotNull String extractorKind, int jokerUnionCount, int edgeRescueCount, @NotNull String edgeRescueTrace, @NotNull String overlapSummary, int overlapDropCount, @NotNull String jokerUnionTrace, @NotNull String handHintTrace, @NotNull String finalRectSummary, int scaledWidth, @NotNull String scaleSummary, int scaledHeight, @NotNull String layoutProbeSummary, @NotNull String layoutRowsSummary, @NotNull String laneTrace, @Nullable String stackTrace, @Nullable String splitTrace, @Nullable String refineTrace, @NotNull List<NamedDebugBitmap> debugImages) {
            Intrinsics.checkNotNullParameter(extractorPath, "extractorPath");
            Intrinsics.checkNotNullParameter(rowLayoutState, "rowLayoutState");
            Intrinsics.checkNotNullParameter(rowLayoutTrace, "rowLayoutTrace");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(rejectionSummary, "rejectionSummary");
            Intrinsics.checkNotNullParameter(rawContourRectSummary, "rawContourRectSummary");
            Intrinsics.checkNotNullParameter(candidateContourRectSummary, "candidateContourRectSummary");
            Intrinsics.checkNotNullParameter(acceptedExpandedRectSummary, "acceptedExpandedRectSummary");
            Intrinsics.checkNotNullParameter(jokerRejectTrace, "jokerRejectTrace");
            Intrinsics.checkNotNullParameter(sizeRejectDetail, "sizeRejectDetail");
            Intrinsics.checkNotNullParameter(mergeSummary, "mergeSummary");
            Intrinsics.checkNotNullParameter(duplicateSummary, "duplicateSummary");
            Intrinsics.checkNotNullParameter(trimSummary, "trimSummary");
            Intrinsics.checkNotNullParameter(extractorKind, "extractorKind");
            Intrinsics.checkNotNullParameter(edgeRescueTrace, "edgeRescueTrace");
            Intrinsics.checkNotNullParameter(overlapSummary, "overlapSummary");
            Intrinsics.checkNotNullParameter(jokerUnionTrace, "jokerUnionTrace");
            Intrinsics.checkNotNullParameter(handHintTrace, "handHintTrace");
            Intrinsics.checkNotNullParameter(finalRectSummary, "finalRectSummary");
            Intrinsics.checkNotNullParameter(scaleSummary, "scaleSummary");
            Intrinsics.checkNotNullParameter(layoutProbeSummary, "layoutProbeSummary");
            Intrinsics.checkNotNullParameter(layoutRowsSummary, "layoutRowsSummary");
            Intrinsics.checkNotNullParameter(laneTrace, "laneTrace");
            Intrinsics.checkNotNullParameter(debugImages, "debugImages");
            this.topBandBinaryBitmap = topBandBinaryBitmap;
            this.binaryBitmap = binaryBitmap;
            this.contourOverlayBitmap = contourOverlayBitmap;
            this.finalOverlayBitmap = finalOverlayBitmap;
            this.extractorPath = extractorPath;
            this.rowLayoutState = rowLayoutState;
            this.rowLayoutTrace = rowLayoutTrace;
            this.method = method;
            this.bandSummary = bandSummary;
            this.bandRowsSummary = bandRowsSummary;
            this.bandFilterTrace = bandFilterTrace;
            this.prefilterTrace = prefilterTrace;
            this.bandCount = bandCount;
            this.rawContourCount = rawContourCount;
            this.prefilteredContourCount = prefilteredContourCount;
            this.acceptedContourCount = acceptedContourCount;
            this.twoBandMode = twoBandMode;
            this.rejectionSummary = rejectionSummary;
            this.rawContourRectSummary = rawContourRectSummary;
            this.candidateContourRectSummary = candidateContourRectSummary;
            this.acceptedExpandedRectSummary = acceptedExpandedRectSummary;
            this.jokerRejectTrace = jokerRejectTrace;
            this.sizeRejectDetail = sizeRejectDetail;
            this.mergeSummary = mergeSummary;
            this.duplicateSummary = duplicateSummary;
            this.trimSummary = trimSummary;
            this.mergeCount = mergeCount;
            this.duplicateDropCount = duplicateDropCount;
            this.trimCount = trimCount;
            this.extractorKind = extractorKind;
            this.jokerUnionCount = jokerUnionCount;
            this.edgeRescueCount = edgeRescueCount;
            this.edgeRescueTrace = edgeRescueTrace;
            this.overlapSummary = overlapSummary;
            this.overlapDropCount = overlapDropCount;
            this.jokerUnionTrace = jokerUnionTrace;
            this.handHintTrace = handHintTrace;
            this.finalRectSummary = finalRectSummary;
            this.scaledWidth = scaledWidth;
            this.scaleSummary = scaleSummary;
            this.scaledHeight = scaledHeight;
            this.layoutProbeSummary = layoutProbeSummary;
            this.layoutRowsSummary = layoutRowsSummary;
            this.laneTrace = laneTrace;
            this.stackTrace = stackTrace;
            this.splitTrace = splitTrace;
            this.refineTrace = refineTrace;
            this.debugImages = debugImages;
        }

        // Bits 1 and 8 to 11 of mask0 and bits 12 to 14 of mask1 (fields 44 to 46) leave those
        // nullable fields null.
        public DebugArtifacts(Bitmap topBandBinaryBitmap, Bitmap binaryBitmap, Bitmap contourOverlayBitmap, Bitmap finalOverlayBitmap, String extractorPath, String rowLayoutState, String rowLayoutTrace, String method, String bandSummary, String bandRowsSummary, String bandFilterTrace, String prefilterTrace, int bandCount, int rawContourCount, int prefilteredContourCount, int acceptedContourCount, boolean twoBandMode, String rejectionSummary, String rawContourRectSummary, String candidateContourRectSummary, String acceptedExpandedRectSummary, String jokerRejectTrace, String sizeRejectDetail, String mergeSummary, String duplicateSummary, String trimSummary, int mergeCount, int duplicateDropCount, int trimCount, String extractorKind, int jokerUnionCount, int edgeRescueCount, String edgeRescueTrace, String overlapSummary, int overlapDropCount, String jokerUnionTrace, String handHintTrace, String finalRectSummary, int scaledWidth, String scaleSummary, int scaledHeight, String layoutProbeSummary, String layoutRowsSummary, String laneTrace, String stackTrace, String splitTrace, String refineTrace, List<NamedDebugBitmap> debugImages, int mask0, int mask1, DefaultConstructorMarker marker) {
            // Delegates to the full constructor, so its null checks still apply.
            // topBandBinaryBitmap, contourOverlayBitmap and finalOverlayBitmap pass through
            // unmasked, and marker is never read.
            this(topBandBinaryBitmap, (mask0 & 2) != 0 ? null : binaryBitmap, contourOverlayBitmap, finalOverlayBitmap, extractorPath, rowLayoutState, rowLayoutTrace, method, (mask0 & 256) != 0 ? null : bandSummary, (mask0 & 512) != 0 ? null : bandRowsSummary, (mask0 & 1024) != 0 ? null : bandFilterTrace, (mask0 & 2048) != 0 ? null : prefilterTrace, bandCount, rawContourCount, prefilteredContourCount, acceptedContourCount, twoBandMode, rejectionSummary, rawContourRectSummary, candidateContourRectSummary, acceptedExpandedRectSummary, jokerRejectTrace, sizeRejectDetail, mergeSummary, duplicateSummary, trimSummary, mergeCount, duplicateDropCount, trimCount, extractorKind, jokerUnionCount, edgeRescueCount, edgeRescueTrace, overlapSummary, overlapDropCount, jokerUnionTrace, handHintTrace, finalRectSummary, scaledWidth, scaleSummary, scaledHeight, layoutProbeSummary, layoutRowsSummary, laneTrace, (mask1 & 4096) != 0 ? null : stackTrace, (mask1 & 8192) != 0 ? null : splitTrace, (mask1 & 16384) != 0 ? null : refineTrace, debugImages);
        }

        /**
         * Only some fields have getters; every field is also public, so both forms read the same
         * value.
         */
        @Nullable
        public final Bitmap getTopBandBinaryBitmap() {
            return this.topBandBinaryBitmap;
        }

        @Nullable
        public final Bitmap getContourOverlayBitmap() {
            return this.contourOverlayBitmap;
        }

        @Nullable
        public final Bitmap getFinalOverlayBitmap() {
            return this.finalOverlayBitmap;
        }

        public final int getRawContourCount() {
            return this.rawContourCount;
        }

        public final int getAcceptedContourCount() {
            return this.acceptedContourCount;
        }

        @NotNull
        public final String getRejectionSummary() {
            return this.rejectionSummary;
        }

        @NotNull
        public final String getRawContourRectSummary() {
            return this.rawContourRectSummary;
        }

        @NotNull
        public final String getCandidateContourRectSummary() {
            return this.candidateContourRectSummary;
        }

        @NotNull
        public final String getAcceptedExpandedRectSummary() {
            return this.acceptedExpandedRectSummary;
        }

        /**
         * Named getJokerRejectTraceValue, not getJokerRejectTrace, although it returns the
         * jokerRejectTrace field.
         */
        @NotNull
        public final String getJokerRejectTraceValue() {
            return this.jokerRejectTrace;
        }

        @NotNull
        public final String getSizeRejectDetail() {
            return this.sizeRejectDetail;
        }
    }
}
