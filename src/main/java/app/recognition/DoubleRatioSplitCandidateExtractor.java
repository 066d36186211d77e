/*
 * Splits a normalized region of a camera frame into two horizontal lanes by caller-given ratios,
 * runs an injected lane extractor on each lane, and maps every lane candidate back to frame
 * coordinates with a scene-based id. Lane 0's left margin is then scanned for column ink. When
 * that scan looks like an undetected item, rescueTemplate places a rect with the size of lane 1's
 * leftmost candidate just left of lane 0's leftmost candidate and adds it as an extra patch. Every
 * image operation comes from the injected function fields: cropping, scaling, clamping, ink
 * counting, overlap and overlay rendering. extract is the entry point and must probe lane 0 before
 * the rescue, because the probe result gates it; its try/finally blocks recycle the bitmaps it
 * creates.
 */
package app.recognition;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.Triple;

import kotlin.math.MathKt;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

import app.ellavio.NormalizedRegion;

import app.geometry.CandidatePatch;
import app.geometry.ExtractionTrace;
import app.geometry.Scene;

@SourceDebugExtension("SMAP\nDoubleRatioSplitCandidateExtractor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoubleRatioSplitCandidateExtractor.kt\ncom/sampledev/card_watch/capture/engine/DoubleRatioSplitCandidateExtractor\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,563:1\n1563#2:564\n1634#2,3:565\n2423#2,14:568\n2423#2,14:583\n2423#2,14:597\n1761#2,3:611\n1#3:582\n*S KotlinDebug\n*F\n+ 1 DoubleRatioSplitCandidateExtractor.kt\ncom/sampledev/card_watch/capture/engine/DoubleRatioSplitCandidateExtractor\n*L\n348#1:564\n348#1:565,3\n393#1:568,14\n479#1:583,14\n481#1:597,14\n524#1:611,3\n*E\n")
public final class DoubleRatioSplitCandidateExtractor {

    /**
     * Called once per lane with the lane crop and the debug flag; the rects of the returned
     * candidates are relative to that lane crop, so extract shifts them down by the lane top.
     */
    @NotNull
    public final Function2<Bitmap, Boolean, CardRowExtractor.ExtractionResult> laneExtractor;

    /**
     * Receives stage, mode, detail and extra in that order; the defaulting helper may pass null
     * for the last three.
     */
    @NotNull
    public final Function4<String, String, String, String, ExtractionTrace> traceFactory;

    /**
     * Maps the normalized region onto a frame of the given width and height; a null result makes
     * extract return no candidates and only an invalid-ROI trace.
     */
    @NotNull
    public final Function3<Integer, Integer, NormalizedRegion, Rect> rectFromNormalized;

    /**
     * Receives the ROI crop and min(frame width, frame height); extract compares the returned
     * instance by identity with the crop and the frame before recycling anything.
     */
    @NotNull
    public final Function2<Bitmap, Integer, Bitmap> scaleRoiToReference;

    /**
     * Inverse of scaleRoiToReference for rects, called with the same reference size; the result is
     * still relative to the ROI, so extract adds the ROI origin afterwards.
     */
    @NotNull
    public final Function2<Rect, Integer, Rect> scaleRectToOriginal;

    /**
     * Takes a bound width, a bound height and a rect; a null result counts as rejection in the
     * rescue steps, while the frame-level clamp falls back to the unclamped rect.
     */
    @NotNull
    public final Function3<Integer, Integer, Rect, Rect> clampRect;

    /**
     * Text form of rect lists for trace strings; the single-rect calls wrap their rect in a
     * one-element list.
     */
    @NotNull
    public final Function1<List<? extends Rect>, String> summarizeRects;

    /**
     * Per-column ink counts; probeLeftLane reads indices 0 through probeWidth-1, and probeWidth
     * never exceeds the bitmap width.
     */
    @NotNull
    public final Function1<Bitmap, int[]> foregroundColumnInk;

    /**
     * Its ratio is compared against 0.2: any lane 0 candidate at or above it cancels the rescue
     * rect.
     */
    @NotNull
    public final Function2<Rect, Rect, Double> overlapOverSmallerArea;

    /**
     * Arguments are the source image, candidate rects, rescued rects and lane band rects;
     * buildLaneResult always passes an empty rescued list.
     */
    @NotNull
    public final Function4<Mat, List<? extends Rect>, List<? extends Rect>, List<? extends Rect>, Bitmap> finalOverlayRenderer;

    /**
     * Holds no members of its own.
     */
    @NotNull
    public static final Companion COMPANION = new Companion(null);

    /**
     * Same cap as the per-lane remap trace, which lists at most the first 10 candidates.
     */
    public static final int MAX_TRACE_ITEMS = 10;

    /**
     * Same cap as the widest left-margin window probeLeftLane scans.
     */
    public static final int MAX_PROBE_WIDTH = 160;

    /**
     * Floor of the per-column ink threshold in probeLeftLane.
     */
    public static final int MIN_INK_THRESHOLD = 2;

    /**
     * Fraction of bitmap height used for the per-column ink threshold.
     */
    public static final double INK_ROW_RATIO = 0.08d;

    /**
     * Floor of the total ink a probe window needs.
     */
    public static final int MIN_INK_TOTAL = 24;

    /**
     * Fraction of the probe window area (height × probe width) that total ink must reach.
     */
    public static final double INK_TOTAL_RATIO = 0.04d;

    /**
     * Floor of the active-column count a probe window needs.
     */
    public static final int MIN_ACTIVE_COLUMNS = 4;

    /**
     * Fraction of the probe width that must be active columns.
     */
    public static final double ACTIVE_COLUMN_RATIO = 0.08d;

    /**
     * Same cap as the number of ink runs written into a probe trace.
     */
    public static final int MAX_RUN_TRACE = 8;

    /**
     * Smallest lane 1 template width that rescueTemplate accepts.
     */
    public static final int MIN_TEMPLATE_WIDTH = 18;

    /**
     * Smallest template height, measured after capping at the lane 0 height.
     */
    public static final int MIN_TEMPLATE_HEIGHT = 28;

    /**
     * Floor of the free space left of the lane 0 anchor.
     */
    public static final int MIN_LEFT_ROOM = 24;

    /**
     * Fraction of the template width that must also fit left of the anchor.
     */
    public static final double LEFT_ROOM_RATIO = 0.7d;

    /**
     * Index of the lower lane; its candidates are the template source.
     */
    public static final int SECOND_LANE_INDEX = 1;

    /**
     * Overlap ratio at or above which a rescue rect is dropped.
     */
    public static final double MAX_OVERLAP_RATIO = 0.2d;

    /**
     * Same value as the constant added to a rescued patch's area score.
     */
    public static final double MIN_ROI_AREA_OFFSET = 2800.0d;

    /**
     * Each parameter is checked for null before any field is assigned; the casts only narrow the
     * wildcard generic types to the field types.
     */
    public DoubleRatioSplitCandidateExtractor(@NotNull Function2<? super Bitmap, ? super Boolean, CardRowExtractor.ExtractionResult> legacyLaneExtractor, @NotNull Function4<? super String, ? super String, ? super String, ? super String, ExtractionTrace> traceFactory, @NotNull Function3<? super Integer, ? super Integer, ? super NormalizedRegion, ? extends Rect> normalizedToRect, @NotNull Function2<? super Bitmap, ? super Integer, Bitmap> scaleRoiToReference, @NotNull Function2<? super Rect, ? super Integer, ? extends Rect> scaleRectToOriginal, @NotNull Function3<? super Integer, ? super Integer, ? super Rect, ? extends Rect> clampRect, @NotNull Function1<? super List<? extends Rect>, String> summarizeRects, @NotNull Function1<? super Bitmap, int[]> computeForegroundColumnInk, @NotNull Function2<? super Rect, ? super Rect, Double> overlapOverSmallerArea, @NotNull Function4<? super Mat, ? super List<? extends Rect>, ? super List<? extends Rect>, ? super List<? extends Rect>, Bitmap> finalOverlayRenderer) {
        Intrinsics.checkNotNullParameter(legacyLaneExtractor, "legacyLaneExtractor");
        Intrinsics.checkNotNullParameter(traceFactory, "traceFactory");
        Intrinsics.checkNotNullParameter(normalizedToRect, "normalizedToRect");
        Intrinsics.checkNotNullParameter(scaleRoiToReference, "scaleRoiToReference");
        Intrinsics.checkNotNullParameter(scaleRectToOriginal, "scaleRectToOriginal");
        Intrinsics.checkNotNullParameter(clampRect, "clampRect");
        Intrinsics.checkNotNullParameter(summarizeRects, "summarizeRects");
        Intrinsics.checkNotNullParameter(computeForegroundColumnInk, "computeForegroundColumnInk");
        Intrinsics.checkNotNullParameter(overlapOverSmallerArea, "overlapOverSmallerArea");
        Intrinsics.checkNotNullParameter(finalOverlayRenderer, "finalOverlayRenderer");
        this.laneExtractor = (Function2<Bitmap, Boolean, CardRowExtractor.ExtractionResult>) legacyLaneExtractor;
        this.traceFactory = (Function4<String, String, String, String, ExtractionTrace>) traceFactory;
        this.rectFromNormalized = (Function3<Integer, Integer, NormalizedRegion, Rect>) normalizedToRect;
        this.scaleRoiToReference = (Function2<Bitmap, Integer, Bitmap>) scaleRoiToReference;
        this.scaleRectToOriginal = (Function2<Rect, Integer, Rect>) scaleRectToOriginal;
        this.clampRect = (Function3<Integer, Integer, Rect, Rect>) clampRect;
        this.summarizeRects = (Function1<List<? extends Rect>, String>) (Function1) summarizeRects;
        this.foregroundColumnInk = (Function1<Bitmap, int[]>) computeForegroundColumnInk;
        this.overlapOverSmallerArea = (Function2<Rect, Rect, Double>) overlapOverSmallerArea;
        this.finalOverlayRenderer = (Function4<Mat, List<? extends Rect>, List<? extends Rect>, List<? extends Rect>, Bitmap>) (Function4) finalOverlayRenderer;
    }

    /**
     * Left-margin scan result: whether the margin holds enough ink to look like an item, the x of
     * the lane's leftmost candidate (or the lane width when there is none), and a readable trace.
     */
    public static final class DoubleRatioSplitLeftProbeResult {

        /**
         * True only when both total ink and the active-column count reach their thresholds.
         */
        public final boolean candidateLike;

        /**
         * Distance in lane pixels from the lane's left edge to the leftmost candidate.
         */
        public final int firstGap;

        @NotNull
        public final String trace;

        @NotNull
        public final String getTrace() {
            return this.trace;
        }

        public final boolean getCandidateLike() {
            return this.candidateLike;
        }

        public final int getFirstGap() {
            return this.firstGap;
        }

        public DoubleRatioSplitLeftProbeResult(boolean candidateLike, int firstGap, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(trace, "trace");
            this.candidateLike = candidateLike;
            this.firstGap = firstGap;
            this.trace = trace;
        }

        /**
         * Mask bits 1, 2 and 4 replace candidateLike, firstGap and trace with this result's own
         * values; the marker argument is ignored.
         */
        public static DoubleRatioSplitLeftProbeResult copy$default(DoubleRatioSplitLeftProbeResult result, boolean candidateLike, int firstGap, String trace, int mask, Object marker) {
            if ((mask & 1) != 0) {
                candidateLike = result.candidateLike;
            }
            if ((mask & 2) != 0) {
                firstGap = result.firstGap;
            }
            if ((mask & 4) != 0) {
                trace = result.trace;
            }
            return result.copy(candidateLike, firstGap, trace);
        }

        public final boolean component1() {
            return this.candidateLike;
        }

        public final int component2() {
            return this.firstGap;
        }

        @NotNull
        public final String component3() {
            return this.trace;
        }

        @NotNull
        public final DoubleRatioSplitLeftProbeResult copy(boolean candidateLike, int firstGap, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(trace, "trace");
            return new DoubleRatioSplitLeftProbeResult(candidateLike, firstGap, trace);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DoubleRatioSplitLeftProbeResult)) {
                return false;
            }
            DoubleRatioSplitLeftProbeResult that = (DoubleRatioSplitLeftProbeResult) other;
            if (this.candidateLike != that.candidateLike) {
                return false;
            }
            if (this.firstGap != that.firstGap) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trace, that.trace)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with multiplier 31, matching the fields compared in
            // equals.
            return (((Boolean.hashCode(this.candidateLike) * 31) + Integer.hashCode(this.firstGap)) * 31) + this.trace.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "DoubleRatioSplitLeftProbeResult(candidateLike=" + this.candidateLike + ", firstGap=" + this.firstGap + ", trace=" + this.trace + ")";
        }
    }

    /**
     * A null localRect means no rescue. The trace "none" marks a missing or non-candidate-like
     * probe, and extract then writes no rescue line.
     */
    public static final class DoubleRatioSplitTemplateRescueResult {

        /**
         * Rect in lane 0 coordinates, which equal scaled-ROI coordinates because lane 0 starts at
         * top 0.
         */
        @Nullable
        public final Rect localRect;

        @NotNull
        public final String trace;

        @NotNull
        public final String getTrace() {
            return this.trace;
        }

        public DoubleRatioSplitTemplateRescueResult(@Nullable Rect localRect, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(trace, "trace");
            this.localRect = localRect;
            this.trace = trace;
        }

        /**
         * Mask bit 1 keeps the current localRect and bit 2 keeps the current trace.
         */
        public static DoubleRatioSplitTemplateRescueResult copy$default(DoubleRatioSplitTemplateRescueResult result, Rect localRect, String trace, int mask, Object marker) {
            if ((mask & 1) != 0) {
                localRect = result.localRect;
            }
            if ((mask & 2) != 0) {
                trace = result.trace;
            }
            return result.copy(localRect, trace);
        }

        @Nullable
        public final Rect getLocalRect() {
            return this.localRect;
        }

        @NotNull
        public final String component2() {
            return this.trace;
        }

        @NotNull
        public final DoubleRatioSplitTemplateRescueResult copy(@Nullable Rect localRect, @NotNull String trace) {
            Intrinsics.checkNotNullParameter(trace, "trace");
            return new DoubleRatioSplitTemplateRescueResult(localRect, trace);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DoubleRatioSplitTemplateRescueResult)) {
                return false;
            }
            DoubleRatioSplitTemplateRescueResult that = (DoubleRatioSplitTemplateRescueResult) other;
            if (!Intrinsics.areEqual(this.localRect, that.localRect)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trace, that.trace)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Rect rect = this.localRect;
            // A null rect contributes 0, so two rescue-less results with equal traces hash alike.
            return ((rect == null ? 0 : rect.hashCode()) * 31) + this.trace.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "DoubleRatioSplitTemplateRescueResult(localRect=" + this.localRect + ", trace=" + this.trace + ")";
        }

        @Nullable
        public final Rect component1() {
            return this.localRect;
        }
    }

    /**
     * The marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Returns frame-level candidates from both lanes plus any rescued patch, with debug artifacts
     * only when debugEnabled. heightRatio sizes the band unit from the scaled ROI height,
     * splitRatio sets lane 0's share of that unit, and gapRatio sets the skipped gap between the
     * lanes.
     */
    @NotNull
    public final CardRowExtractor.ExtractionResult extract(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull Scene scene, boolean debugEnabled, double heightRatio, double splitRatio, double gapRatio) {
        Integer zero = 0;
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Rect roiRect = this.rectFromNormalized.invoke(frameBitmap.getWidth(), frameBitmap.getHeight(), region);
        // Invalid ROI: empty list, no artifacts, and a trace whose mask 14 leaves mode, detail and
        // extra null.
        if (roiRect == null) {
            List<CandidatePatch> noCandidates = CollectionsKt.emptyList();
            ExtractionTrace invalidRoiTrace = createTraceWithDefaults$default(this, "double_ratio_split_invalid_roi", null, null, null, 14, null);
            return new CardRowExtractor.ExtractionResult(noCandidates, null, invalidRoiTrace);
        }
        Bitmap roiBitmap = Bitmap.createBitmap(frameBitmap, roiRect.x, roiRect.y, roiRect.width, roiRect.height);
        Intrinsics.checkNotNullExpressionValue(roiBitmap, "createBitmap(...)");
        // The same reference size is later passed to scaleRectToOriginal, so rects go back through
        // the same scale.
        int referenceSize = Math.min(frameBitmap.getWidth(), frameBitmap.getHeight());
        Bitmap scaledRoi = this.scaleRoiToReference.invoke(roiBitmap, referenceSize);
        try {
            int height = scaledRoi.getHeight();
            int width = scaledRoi.getWidth();
            // Lane 0 spans the top of the band, lane 1 starts after the gap and runs to the bottom.
            double bandUnit = MathKt.roundToInt(height * heightRatio);
            // With a scaled height of 300 and ratios 0.5, 0.4 and 0.1: bandUnit 150, lane0Height
            // 60, gap 15, lane1Top 75, lane1Height 225.
            int lane0Height = RangesKt.coerceIn(MathKt.roundToInt(bandUnit * splitRatio), 1, height - 1);
            // A negative gap counts as zero, and lane1Top never passes the bottom of the scaled
            // ROI.
            int lane1Top = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(MathKt.roundToInt(bandUnit * gapRatio), 0) + lane0Height, height);
            // Zero when lane 0 plus the gap fill the whole height; the loop then skips lane 1.
            int lane1Height = RangesKt.coerceAtLeast(height - lane1Top, 0);
            // candidates hold frame-level patches, coarseRects hold scaled-ROI rects for the
            // overlay, and traceLines get one line per processed lane plus an optional rescue
            // line.
            ArrayList<CandidatePatch> candidates = new ArrayList<>();
            ArrayList<Rect> coarseRects = new ArrayList<>();
            ArrayList<String> traceLines = new ArrayList<>(2);
            ArrayList<CardRowExtractor.NamedDebugBitmap> debugImages = new ArrayList<>();
            // These stay empty for a skipped lane, which leaves rescueTemplate without an anchor
            // or a template.
            List<CandidatePatch> lane0Candidates = CollectionsKt.emptyList();
            List<CandidatePatch> lane1Candidates = CollectionsKt.emptyList();
            // Each triple is (lane index, top within the scaled ROI, height).
            Iterator<Triple> laneIterator = CollectionsKt.listOf(new Triple[]{new Triple<>(zero, zero, lane0Height), new Triple<>(1, lane1Top, lane1Height)}).iterator();
            int rawContourTotal = 0;
            int acceptedContourTotal = 0;
            // Stays null if lane 0 is skipped, and rescueTemplate then returns "none".
            DoubleRatioSplitLeftProbeResult lane0Probe = null;
            while (laneIterator.hasNext()) {
                Triple lane = laneIterator.next();
                int laneIndex = ((Number) lane.component1()).intValue();
                int laneTop = ((Number) lane.component2()).intValue();
                int laneHeight = ((Number) lane.component3()).intValue();
                if (laneHeight <= 0 || width <= 0) {
                    continue;
                }
                Bitmap laneBitmap = Bitmap.createBitmap(scaledRoi, 0, laneTop, width, laneHeight);
                Intrinsics.checkNotNullExpressionValue(laneBitmap, "createBitmap(...)");
                // The finally block recycles the lane crop even when the lane extractor throws.
                try {
                    CardRowExtractor.ExtractionResult laneResult = this.laneExtractor.invoke(laneBitmap, debugEnabled);
                    CardRowExtractor.DebugArtifacts artifacts = laneResult.getArtifacts();
                    // Without artifacts, both contour counts fall back to the number of returned
                    // candidates.
                    int rawContourCount = artifacts != null ? artifacts.getRawContourCount() : laneResult.getCandidateList().size();
                    rawContourTotal += rawContourCount;
                    int acceptedContourCount = artifacts != null ? artifacts.getAcceptedContourCount() : laneResult.getCandidateList().size();
                    acceptedContourTotal += acceptedContourCount;
                    if (debugEnabled && artifacts != null) {
                        Bitmap topBandBinaryBitmap = artifacts.getTopBandBinaryBitmap();
                        if (topBandBinaryBitmap != null) {
                            arrayListAddNamed(debugImages, "lane" + laneIndex + "_topband_binary", topBandBinaryBitmap);
                        }
                        Bitmap contourOverlayBitmap = artifacts.getContourOverlayBitmap();
                        if (contourOverlayBitmap != null) {
                            arrayListAddNamed(debugImages, "lane" + laneIndex + "_contour_overlay", contourOverlayBitmap);
                        }
                        Bitmap finalOverlayBitmap = artifacts.getFinalOverlayBitmap();
                        if (finalOverlayBitmap != null) {
                            arrayListAddNamed(debugImages, "lane" + laneIndex + "_final_overlay", finalOverlayBitmap);
                        }
                    }
                    ArrayList<String> remapLines = new ArrayList<>();
                    // Both lanes are probed for their trace lines, but only lane 0's result feeds
                    // the rescue.
                    DoubleRatioSplitLeftProbeResult laneProbe = probeLeftLane(laneBitmap, laneResult.getCandidateList());
                    if (laneIndex == 0) {
                        lane0Candidates = laneResult.getCandidateList();
                        lane0Probe = laneProbe;
                    } else if (laneIndex == SECOND_LANE_INDEX) {
                        lane1Candidates = laneResult.getCandidateList();
                    }
                    int candidateIndex = 0;
                    for (CandidatePatch candidate : laneResult.getCandidateList()) {
                        // Lane-local rect shifted into the scaled ROI, then mapped back to frame coordinates.
                        Rect coarseRect = new Rect(candidate.getRoiRectValue().x, candidate.getRoiRectValue().y + laneTop, candidate.getRoiRectValue().width, candidate.getRoiRectValue().height);
                        coarseRects.add(coarseRect);
                        Rect scaledRect = this.scaleRectToOriginal.invoke(coarseRect, referenceSize);
                        Rect frameRect = new Rect(roiRect.x + scaledRect.x, roiRect.y + scaledRect.y, scaledRect.width, scaledRect.height);
                        String sceneName = scene.name().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(sceneName, "toLowerCase(...)");
                        // The id suffix is the list size before adding, so ids run 0, 1, 2, …
                        // across lane 0 and then lane 1.
                        candidates.add(CandidatePatch.copy$default(candidate, sceneName + "_" + candidates.size(), null, frameRect, scaledRect, null, null, 0.0d, false, false, false, null, 2034, null));
                        // Remap detail is kept for the first 10 candidates of each lane only.
                        if (debugEnabled && candidateIndex < 10) {
                            remapLines.add("c" + candidateIndex + " local=" + this.summarizeRects.invoke(CollectionsKt.listOf(candidate.getRoiRectValue())) + " coarse=" + this.summarizeRects.invoke(CollectionsKt.listOf(coarseRect)) + " frame=" + this.summarizeRects.invoke(CollectionsKt.listOf(frameRect)));
                        }
                        candidateIndex++;
                    }
                    traceLines.add(buildLaneTrace(laneIndex, laneTop, laneHeight, laneBitmap, laneResult, laneProbe.getTrace(), remapLines));
                } finally {
                    laneBitmap.recycle();
                }
            }
            // The rescue works inside lane 0, so its band is the full scaled width by lane0Height.
            DoubleRatioSplitTemplateRescueResult rescue = rescueTemplate(lane0Candidates, lane1Candidates, lane0Probe, width, lane0Height);
            if (!Intrinsics.areEqual(rescue.getTrace(), "none")) {
                traceLines.add("lane0_template_rescue=" + rescue.getTrace());
            }
            Rect rescueRect = rescue.getLocalRect();
            if (rescueRect != null) {
                // Clamped against the whole scaled ROI, the same space as coarseRects, so the
                // overlay draws it with the lane candidates.
                Rect clampedRect = this.clampRect.invoke(width, height, new Rect(rescueRect.x, rescueRect.y, rescueRect.width, rescueRect.height));
                if (clampedRect != null) {
                    coarseRects.add(clampedRect);
                    // This crop goes into the new patch, so it is not recycled here.
                    Bitmap rescueBitmap = Bitmap.createBitmap(scaledRoi, clampedRect.x, clampedRect.y, clampedRect.width, clampedRect.height);
                    Intrinsics.checkNotNullExpressionValue(rescueBitmap, "createBitmap(...)");
                    Rect scaledRect = this.scaleRectToOriginal.invoke(clampedRect, referenceSize);
                    Rect frameRect = new Rect(roiRect.x + scaledRect.x, roiRect.y + scaledRect.y, scaledRect.width, scaledRect.height);
                    Rect clampedFrameRect = this.clampRect.invoke(frameBitmap.getWidth(), frameBitmap.getHeight(), frameRect);
                    // If the frame clamp rejects the rect, the unclamped frame rect is kept.
                    Rect finalFrameRect = clampedFrameRect == null ? frameRect : clampedFrameRect;
                    String sceneName = scene.name().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(sceneName, "toLowerCase(...)");
                    String patchId = sceneName + "_" + candidates.size();
                    // Area of the rescued rect plus a fixed offset.
                    double score = (double) clampedRect.width * clampedRect.height + 2800.0d;
                    // A 40×60 rescue rect scores 40·60 + 2800 = 5200. The patch takes the scene,
                    // its own crop and the ROI rect.
                    candidates.add(new CandidatePatch(patchId, scene, finalFrameRect, scaledRect, rescueBitmap, null, score, false, false, false, roiRect, 928, null));
                }
            }
            CardRowExtractor.DebugArtifacts debugArtifacts;
            if (debugEnabled) {
                // One band rect per lane in scaled-ROI coordinates, including a zero-height lane 1
                // band when that lane was skipped.
                Rect[] laneBands = new Rect[2];
                laneBands[0] = new Rect(0, 0, width, lane0Height);
                laneBands[1] = new Rect(0, lane1Top, width, lane1Height);
                debugArtifacts = buildLaneResult(scaledRoi, coarseRects, CollectionsKt.listOf(laneBands), traceLines, rawContourTotal, acceptedContourTotal, debugImages);
            } else {
                debugArtifacts = null;
            }
            // Lane and rescue lines are joined with "|" and no length limit (-1); mask 8 leaves
            // extra null.
            ExtractionTrace trace = createTraceWithDefaults$default(this, "double_ratio_split", "DOUBLE_RATIO_SPLIT", CollectionsKt.joinToString(traceLines, "|", "", "", -1, "...", null), null, 8, null);
            return new CardRowExtractor.ExtractionResult(candidates, debugArtifacts, trace);
        } finally {
            // The ROI crop is recycled only when the scaler returned a new bitmap. Otherwise the
            // line above has already recycled that same instance. A ROI over the whole frame is
            // the caller's frame itself, which stays alive.
            if (scaledRoi != frameBitmap) {
                scaledRoi.recycle();
            }
            if (roiBitmap != scaledRoi && roiBitmap != frameBitmap) {
                roiBitmap.recycle();
            }
        }
    }

    /**
     * Wraps a debug bitmap under the laneN_ name built by the caller.
     */
    private static void arrayListAddNamed(ArrayList<CardRowExtractor.NamedDebugBitmap> debugImages, String name, Bitmap bitmap) {
        debugImages.add(new CardRowExtractor.NamedDebugBitmap(name, bitmap));
    }

    /**
     * Forwards all four values unchanged to traceFactory.
     */
    public final ExtractionTrace createTrace(String stage, String mode, String detail, String extra) {
        return this.traceFactory.invoke(stage, mode, detail, extra);
    }

    /**
     * Mask bits 2, 4 and 8 null out mode, detail and extra; stage is always passed through, and
     * the marker is ignored.
     */
    public static ExtractionTrace createTraceWithDefaults$default(DoubleRatioSplitCandidateExtractor extractor, String stage, String mode, String detail, String extra, int mask, Object marker) {
        if ((mask & 2) != 0) {
            mode = null;
        }
        if ((mask & 4) != 0) {
            detail = null;
        }
        if ((mask & 8) != 0) {
            extra = null;
        }
        return extractor.createTrace(stage, mode, detail, extra);
    }

    /**
     * Forwards to the injected column-ink function.
     */
    public final int[] computeForegroundColumnInk(Bitmap bitmap) {
        return this.foregroundColumnInk.invoke(bitmap);
    }

    /**
     * Scans the columns left of the leftmost candidate, up to 160 of them, and judges whether they
     * hold enough foreground ink to be an item the lane extractor missed.
     */
    public final DoubleRatioSplitLeftProbeResult probeLeftLane(Bitmap bitmap, List<CandidatePatch> candidateList) {
        // An empty bitmap gives a non-candidate-like result with gap 0.
        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return new DoubleRatioSplitLeftProbeResult(false, 0, "invalid_bitmap");
        }
        // Leftmost candidate by x.
        Iterator<CandidatePatch> iterator = candidateList.iterator();
        CandidatePatch leftmost;
        if (!iterator.hasNext()) {
            leftmost = null;
        } else {
            leftmost = iterator.next();
            if (iterator.hasNext()) {
                int minX = leftmost.getRoiRectValue().x;
                do {
                    CandidatePatch next = iterator.next();
                    int x = next.getRoiRectValue().x;
                    if (minX > x) {
                        leftmost = next;
                        minX = x;
                    }
                } while (iterator.hasNext());
            }
        }
        Rect firstRect = leftmost != null ? leftmost.getRoiRectValue() : null;
        // With no candidates the whole lane width counts as gap.
        int firstGap = firstRect != null ? firstRect.x : bitmap.getWidth();
        // For a 400-pixel-wide lane, a leftmost x of 90 gives a 90-column window, x = 250 gives
        // 160, and no candidate gives 160.
        int probeWidth = RangesKt.coerceIn(firstGap, 0, Math.min(160, bitmap.getWidth()));
        String firstSummary = firstRect != null ? this.summarizeRects.invoke(CollectionsKt.listOf(firstRect)) : null;
        if (firstSummary == null) {
            firstSummary = "none";
        }
        // The window is empty when the leftmost candidate starts at x = 0.
        if (probeWidth <= 0) {
            return new DoubleRatioSplitLeftProbeResult(false, firstGap, "first=" + firstSummary + " gap=" + firstGap + " probe=empty");
        }
        int[] columnInk = computeForegroundColumnInk(bitmap);
        // A height of 100 gives a threshold of round(8) = 8, while a height of 20 gives round(1.6)
        // = 2.
        int inkThreshold = RangesKt.coerceAtLeast(Math.max(2, MathKt.roundToInt(bitmap.getHeight() * 0.08d)), 1);
        ArrayList<String> runs = new ArrayList<>();
        int runInk = 0;
        int runStart = -1;
        int runMax = 0;
        int activeColumns = 0;
        int totalInk = 0;
        int maxColumnInk = 0;
        // Each column adds to the total and the maximum; columns at or above the threshold also
        // count as active and extend the current run.
        for (int column = 0; column < probeWidth; column++) {
            int ink = columnInk[column];
            totalInk += ink;
            maxColumnInk = Math.max(maxColumnInk, ink);
            if (ink >= inkThreshold) {
                activeColumns++;
                if (runStart < 0) {
                    runStart = column;
                    runMax = 0;
                    runInk = 0;
                }
                runInk += ink;
                runMax = Math.max(runMax, ink);
            } else if (runStart >= 0) {
                // Only the first 8 runs are written, but later runs still count toward the totals.
                if (runs.size() < 8) {
                    runs.add(runStart + "-" + (column - 1) + ":ink=" + runInk + ",max=" + runMax);
                }
                runStart = -1;
            }
        }
        // A run still open at the window's end is closed at its last column.
        if (runStart >= 0 && runs.size() < 8) {
            runs.add(runStart + "-" + (probeWidth - 1) + ":ink=" + runInk + ",max=" + runMax);
        }
        // For a height of 100 and a 90-column window: total ink needs max(24, 360) = 360 and
        // active columns need max(4, round(7.2)) = 7.
        int minTotalInk = Math.max(24, MathKt.roundToInt(bitmap.getHeight() * probeWidth * 0.04d));
        int minActiveColumns = Math.max(4, MathKt.roundToInt(probeWidth * 0.08d));
        boolean candidateLike = totalInk >= minTotalInk && activeColumns >= minActiveColumns;
        return new DoubleRatioSplitLeftProbeResult(candidateLike, firstGap, "first=" + firstSummary + " gap=" + firstGap + " probeW=" + probeWidth + " ink=" + totalInk + "/" + minTotalInk + " activeCols=" + activeColumns + "/" + minActiveColumns + " maxCol=" + maxColumnInk + " thr=" + inkThreshold + " runs=" + (runs.isEmpty() ? "none" : CollectionsKt.joinToString(runs, ",", "", "", -1, "...", null)) + " candidateLike=" + candidateLike);
    }

    /**
     * Runs the full probe again and keeps only its trace text.
     */
    public final String probeLeftLaneTrace(Bitmap bitmap, List<CandidatePatch> candidateList) {
        return probeLeftLane(bitmap, candidateList).getTrace();
    }

    /**
     * Builds a rect in lane 0 coordinates shaped like lane 1's leftmost candidate and placed left
     * of lane 0's leftmost candidate. It returns a skip reason in the trace whenever a
     * precondition fails.
     */
    public final DoubleRatioSplitTemplateRescueResult rescueTemplate(List<CandidatePatch> lane0Candidates, List<CandidatePatch> lane1Candidates, DoubleRatioSplitLeftProbeResult probe, int width, int bandHeight) {
        if (probe == null) {
            return new DoubleRatioSplitTemplateRescueResult(null, "none");
        }
        // Both a missing probe and a weak probe use the trace "none", so extract adds no rescue
        // line for either.
        if (!probe.getCandidateLike()) {
            return new DoubleRatioSplitTemplateRescueResult(null, "none");
        }
        if (width <= 0 || bandHeight <= 0) {
            return new DoubleRatioSplitTemplateRescueResult(null, "skip:invalid_lane");
        }
        // Leftmost lane 0 candidate by x.
        Iterator<CandidatePatch> lane0Iterator = lane0Candidates.iterator();
        CandidatePatch lane0Leftmost;
        if (!lane0Iterator.hasNext()) {
            lane0Leftmost = null;
        } else {
            lane0Leftmost = lane0Iterator.next();
            if (lane0Iterator.hasNext()) {
                int minX = lane0Leftmost.getRoiRectValue().x;
                do {
                    CandidatePatch next = lane0Iterator.next();
                    int x = next.getRoiRectValue().x;
                    if (minX > x) {
                        lane0Leftmost = next;
                        minX = x;
                    }
                } while (lane0Iterator.hasNext());
            }
        }
        // The lane 0 anchor marks the right boundary the rescue rect must stay left of.
        Rect anchorRect = lane0Leftmost != null ? lane0Leftmost.getRoiRectValue() : null;
        if (anchorRect == null) {
            return new DoubleRatioSplitTemplateRescueResult(null, "skip:no_lane0_anchor probeGap=" + probe.getFirstGap());
        }
        // Leftmost lane 1 candidate by x.
        Iterator<CandidatePatch> lane1Iterator = lane1Candidates.iterator();
        CandidatePatch lane1Leftmost;
        if (!lane1Iterator.hasNext()) {
            lane1Leftmost = null;
        } else {
            lane1Leftmost = lane1Iterator.next();
            if (lane1Iterator.hasNext()) {
                int minX = lane1Leftmost.getRoiRectValue().x;
                do {
                    CandidatePatch next = lane1Iterator.next();
                    int x = next.getRoiRectValue().x;
                    if (minX > x) {
                        lane1Leftmost = next;
                        minX = x;
                    }
                } while (lane1Iterator.hasNext());
            }
        }
        // The lane 1 candidate supplies the width, height and starting x/y of the rescue rect.
        Rect templateRect = lane1Leftmost != null ? lane1Leftmost.getRoiRectValue() : null;
        if (templateRect == null) {
            return new DoubleRatioSplitTemplateRescueResult(null, "skip:no_lane1_template probeGap=" + probe.getFirstGap());
        }
        int templateWidth = templateRect.width;
        // A template taller than lane 0 is cut down to the lane 0 height before the size check.
        int templateHeight = RangesKt.coerceAtMost(templateRect.height, bandHeight);
        if (templateWidth < 18 || templateHeight < 28) {
            return new DoubleRatioSplitTemplateRescueResult(null, "skip:small_template template=" + this.summarizeRects.invoke(CollectionsKt.listOf(templateRect)));
        }
        // A 50-wide template needs max(24, 35) = 35 free columns, and a 20-wide one needs max(24,
        // 14) = 24.
        int minLeftRoom = Math.max(24, MathKt.roundToInt(templateWidth * 0.7d));
        int anchorX = anchorRect.x;
        if (anchorX < minLeftRoom) {
            return new DoubleRatioSplitTemplateRescueResult(null, "skip:first_gap_small first=" + this.summarizeRects.invoke(CollectionsKt.listOf(anchorRect)) + " minLeftRoom=" + minLeftRoom);
        }
        // Last column allowed left of the anchor, never below 1.
        int rightLimit = RangesKt.coerceAtLeast(anchorX - 1, 1);
        int maxLeft = RangesKt.coerceAtLeast(width - templateWidth, 0);
        // Keeps the template's x while the full template width still fits inside the lane.
        int templateLeft = RangesKt.coerceIn(templateRect.x, 0, maxLeft);
        // Keep the rescued rect left of the lane 0 anchor.
        int left = templateLeft + templateWidth > rightLimit ? RangesKt.coerceAtLeast(rightLimit - templateWidth, 0) : templateLeft;
        // The template's y is kept when the capped height fits inside lane 0, otherwise it is
        // pulled up.
        int top = RangesKt.coerceIn(templateRect.y, 0, RangesKt.coerceAtLeast(bandHeight - templateHeight, 0));
        Rect rescueRect = this.clampRect.invoke(width, bandHeight, new Rect(left, top, templateWidth, templateHeight));
        if (rescueRect == null) {
            return new DoubleRatioSplitTemplateRescueResult(null, "skip:invalid_rect");
        }
        // Any lane 0 candidate covering at least 20% of the smaller of the two areas cancels the
        // rescue.
        for (CandidatePatch candidate : lane0Candidates) {
            if (this.overlapOverSmallerArea.invoke(candidate.getRoiRectValue(), rescueRect).doubleValue() >= 0.2d) {
                return new DoubleRatioSplitTemplateRescueResult(null, "skip:overlap rect=" + this.summarizeRects.invoke(CollectionsKt.listOf(rescueRect)));
            }
        }
        return new DoubleRatioSplitTemplateRescueResult(rescueRect, "add=" + this.summarizeRects.invoke(CollectionsKt.listOf(rescueRect)) + " template=" + this.summarizeRects.invoke(CollectionsKt.listOf(templateRect)) + " first=" + this.summarizeRects.invoke(CollectionsKt.listOf(anchorRect)) + " probeGap=" + probe.getFirstGap());
    }

    /**
     * Builds one space-separated lane summary. Artifact fields appear only when artifacts exist,
     * and each optional summary only when it is not "none"; the probe trace always follows, then
     * the remap lines if any.
     */
    public final String buildLaneTrace(int laneIndex, int laneTop, int laneHeight, Bitmap laneBitmap, CardRowExtractor.ExtractionResult laneResult, String leftProbeTrace, List<String> candidateContourTraceLines) {
        CardRowExtractor.DebugArtifacts artifacts = laneResult.getArtifacts();
        ArrayList<String> parts = new ArrayList<>();
        parts.add("lane" + laneIndex + ":top=" + laneTop + ",h=" + laneHeight + ",candidates=" + laneResult.getCandidateList().size());
        if (artifacts != null) {
            parts.add("raw=" + artifacts.getRawContourCount());
            parts.add("accepted=" + artifacts.getAcceptedContourCount());
            List<CandidatePatch> candidateList = laneResult.getCandidateList();
            // 10 is only the capacity used when the list size is unknown.
            ArrayList<Rect> finalRects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidateList, 10));
            for (CandidatePatch candidate : candidateList) {
                finalRects.add(candidate.getRoiRectValue());
            }
            parts.add("final=" + this.summarizeRects.invoke(finalRects));
            if (!Intrinsics.areEqual(artifacts.getRejectionSummary(), "none")) {
                parts.add("reject=" + artifacts.getRejectionSummary());
            }
            if (!Intrinsics.areEqual(artifacts.getRawContourRectSummary(), "none")) {
                parts.add("rawContours=" + artifacts.getRawContourRectSummary());
            }
            if (!Intrinsics.areEqual(artifacts.getCandidateContourRectSummary(), "none")) {
                parts.add("candidateContours=" + artifacts.getCandidateContourRectSummary());
            }
            if (!Intrinsics.areEqual(artifacts.getAcceptedExpandedRectSummary(), "none")) {
                parts.add("acceptedExpanded=" + artifacts.getAcceptedExpandedRectSummary());
            }
            if (!Intrinsics.areEqual(artifacts.getJokerRejectTraceValue(), "none")) {
                parts.add("jokerReject=" + artifacts.getJokerRejectTraceValue());
            }
            if (!Intrinsics.areEqual(artifacts.getSizeRejectDetail(), "none")) {
                parts.add("sizeReject=" + artifacts.getSizeRejectDetail());
            }
        }
        parts.add("leftProbe=" + leftProbeTrace);
        if (!candidateContourTraceLines.isEmpty()) {
            parts.add("remap=" + CollectionsKt.joinToString(candidateContourTraceLines, ";", "", "", -1, "...", null));
        }
        return CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
    }

    /**
     * Converts the scaled ROI to a Mat, renders lane bands and all coarse rects as candidates, and
     * packs the overlay, contour totals, joined lane traces and named debug images into
     * DebugArtifacts.
     */
    public final CardRowExtractor.DebugArtifacts buildLaneResult(Bitmap laneBitmap, List<? extends Rect> candidateRects, List<? extends Rect> laneBandRects, List<String> laneTraceLines, int rawContourCount, int acceptedContourCount, List<CardRowExtractor.NamedDebugBitmap> laneImages) {
        Mat mat = new Mat();
        try {
            Utils.bitmapToMat(laneBitmap, mat);
            Bitmap overlayBitmap = renderFinalOverlay(mat, candidateRects, CollectionsKt.emptyList(), laneBandRects);
            // The lane trace joined with "|" fills two of the text slots, and the rect summary
            // fills two others; the remaining slots take empty, zero or "none" values.
            return new CardRowExtractor.DebugArtifacts(null, null, null, overlayBitmap, "double_ratio_split", "DOUBLE_RATIO_SPLIT", CollectionsKt.joinToString(laneTraceLines, "|", "", "", -1, "...", null), "ratio_split", null, null, null, null, 0, rawContourCount, 0, acceptedContourCount, false, "none", this.summarizeRects.invoke(candidateRects), "none", "none", "none", "none", "none", "none", "none", 0, 0, 0, "double_ratio_split", 0, 0, "none", "none", 0, "none", "none", this.summarizeRects.invoke(candidateRects), 0, "none", 0, "none", "none", CollectionsKt.joinToString(laneTraceLines, "|", "", "", -1, "...", null), null, null, null, laneImages, 3842, 28672, null);
        } finally {
            // Releases the native Mat even when conversion or rendering throws.
            mat.release();
        }
    }

    /**
     * Forwards unchanged to the injected overlay renderer.
     */
    public final Bitmap renderFinalOverlay(Mat source, List<? extends Rect> candidateRects, List<? extends Rect> rescuedRects, List<? extends Rect> laneBandRects) {
        return this.finalOverlayRenderer.invoke(source, candidateRects, rescuedRects, laneBandRects);
    }
}
