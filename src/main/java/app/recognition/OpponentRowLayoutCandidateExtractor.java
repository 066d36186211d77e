/*
 * Takes a row bitmap in two calls: probeLayout finds the card-body bands and turns them into
 * padded full-width row regions, and extract must then get that probe result for the same bitmap.
 * extract cuts each region out, sends it through the caller's lane extractor and shifts the
 * results back into row coordinates. It then merges JOKER pieces, drops lone off-row marks and
 * refines the survivors. The three helpers are built once in the constructor, and every geometry
 * callback they use comes from the shared RectGeometry.instance.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.geometry.CandidatePatch;
import app.geometry.LayoutKind;
import app.geometry.OpponentRow;
import app.geometry.OpponentRowLayout;
import app.geometry.OpponentRowLayoutDebugTrace;
import app.geometry.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

/**
 * Lays out the played cards of an opponent (or the self-play row) in one or two rows before the
 * glyphs are cut out. The white card faces of the row bitmap give a body mask; its row bands
 * (OpponentBodyLayoutHeuristics) say whether one or two rows of cards lie in the ROI. Each row
 * band is cut out and handed to the lane extractor, the lane's candidates are moved back into
 * the row bitmap, JOKER labels cut apart by a row boundary are joined again
 * (OpponentJokerUnionDetector), candidates off every glyph row are dropped (CharacterBandAnalyzer
 * row clusters) and the rest is refined as one row (OpponentRowCandidateRefiner): wide patches
 * split, overlaps separated. A two-row play thus comes back as one list of candidates.
 */
public final class OpponentRowLayoutCandidateExtractor {
    /** Rows added above and below a body band when it is cut out, so the rank corner stays whole. */
    public static final int ROW_PAD_PX = 4;
    /**
     * Read only by joinJokerLabels, which asks it for the union rects of JOKER pieces across the
     * whole row bitmap.
     */
    @NotNull
    public final OpponentJokerUnionDetector jokerUnionDetector;
    @NotNull
    public final OpponentRowCandidateRefiner refiner;
    @NotNull
    public final CharacterBandAnalyzer bandAnalyzer;

    /**
     * The helpers take plain function objects, so each lambda adapts one RectGeometry.instance
     * method, boxing its primitive result into Double or Boolean.
     */
    public OpponentRowLayoutCandidateExtractor() {
        final RectGeometry geometry = RectGeometry.instance;
        this.jokerUnionDetector = new OpponentJokerUnionDetector(
                value -> geometry.formatRatio(value.doubleValue()),
                (first, second) -> Double.valueOf(geometry.iou(first, second)),
                rects -> geometry.describeRects(rects),
                (first, second) -> Double.valueOf(geometry.verticalOverlapRatio(first, second)));
        // The rect-equality callback compares x, y, width and height field by field.
        this.refiner = new OpponentRowCandidateRefiner(
                (width, height, rect) -> geometry.clipToBitmap(width.intValue(), height.intValue(), rect),
                value -> geometry.formatRatio(value.doubleValue()),
                (first, second) -> Double.valueOf(geometry.iou(first, second)),
                (first, second) -> Boolean.valueOf(first.x == second.x && first.y == second.y && first.width == second.width && first.height == second.height),
                rects -> geometry.describeRects(rects),
                (first, second) -> Double.valueOf(geometry.verticalOverlapRatio(first, second)));
        // Used only by dropOffRowCandidates, for clusterByRow.
        this.bandAnalyzer = new CharacterBandAnalyzer(
                (width, height, rect) -> geometry.clipToBitmap(width.intValue(), height.intValue(), rect),
                value -> geometry.formatRatio(value.doubleValue()));
    }

    /**
     * One row of the layout while it is being built: the band of the row bitmap that holds the
     * row's rank corners (rankRegion) and the white card body found in it.
     */
    public static final class RowLayoutDraft {
        /**
         * Set from the draft's position in detection order; toRow ignores it and numbers rows by
         * their sorted position.
         */
        public final int index;
        @NotNull
        public final Rect rankRegion;
        @Nullable
        public final Rect bodyRect;
        public final int whiteMass;

        public RowLayoutDraft(int index, @NotNull Rect rankRegion, @Nullable Rect bodyRect, int whiteMass) {
            Intrinsics.checkNotNullParameter(rankRegion, "rankRegion");
            this.index = index;
            this.rankRegion = rankRegion;
            this.bodyRect = bodyRect;
            this.whiteMass = whiteMass;
        }

        @NotNull
        public final Rect rankRegionValue() {
            return this.rankRegion;
        }

        /**
         * The index argument, not this.index, becomes the row's index, and every row built here
         * passes false as the fourth OpponentRow argument.
         */
        @NotNull
        public final OpponentRow toRow(int index, boolean doubleRow) {
            return new OpponentRow(index, this.rankRegion, this.bodyRect, false, doubleRow);
        }
    }

    /**
     * Card faces as the mask (loose white with the print on it, so a rank glyph does not cut a
     * card body in two), strict white as the tight mask.
     */
    @NotNull
    public final WhiteBodyMaskResult buildWhiteBodyMask(@NotNull Bitmap row) {
        Intrinsics.checkNotNullParameter(row, "row");
        int width = row.getWidth();
        int height = row.getHeight();
        // One ARGB int per pixel, read row by row with stride width. A 200x60 row gives 12000
        // entries and two boolean arrays of the same length.
        int[] pixels = new int[width * height];
        row.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] mask = new boolean[pixels.length];
        boolean[] tight = new boolean[pixels.length];
        int loose = 0;
        int strict = 0;
        for (int i = 0; i < pixels.length; i++) {
            mask[i] = PixelClassifier.INSTANCE.isLooseWhite(pixels[i]) || PixelClassifier.INSTANCE.isInk(pixels[i]);
            tight[i] = PixelClassifier.INSTANCE.isStrictWhite(pixels[i]);
            loose += mask[i] ? 1 : 0;
            strict += tight[i] ? 1 : 0;
        }
        // The counts go both into the result and into the summary text. For a 200x60 bitmap with
        // 5000 loose and 3000 strict pixels the text is "white=5000 strict=3000 size=200x60".
        return new WhiteBodyMaskResult(mask, tight, null, loose, strict, "white=" + loose + " strict=" + strict + " size=" + width + "x" + height);
    }

    /**
     * The row layout of a row bitmap: NONE when no card body band is found, else one or two
     * rows, top to bottom.
     */
    @NotNull
    public final OpponentRowLayoutProbeResult probeLayout(@NotNull Bitmap row, @NotNull Scene scene) {
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(scene, "scene");
        int width = row.getWidth();
        int height = row.getHeight();
        WhiteBodyMaskResult mask = buildWhiteBodyMask(row);
        // The loose mask finds the bands, and the strict mask is passed as well for the
        // heuristics' own checks.
        OpponentBodyLayoutHeuristics.BodyLayoutDetection detection = OpponentBodyLayoutHeuristics.INSTANCE.detectBodyLayout(mask.getMaskArray(), width, height, mask.getTightMaskArray());
        List<RowLayoutDraft> drafts = new ArrayList<>();
        List<Rect> bodies = new ArrayList<>();
        for (OpponentBodyLayoutHeuristics.BodyRowCandidate candidate : detection.getRows()) {
            // Band first and last are inclusive rows, so bottom adds 1 before the pad. Band 10..30
            // in a 50-row bitmap gives top 6, bottom 35 and a region height of 29. Both ends are
            // clamped to the bitmap.
            int top = Math.max(0, candidate.getBand().getFirst() - ROW_PAD_PX);
            int bottom = Math.min(height, candidate.getBand().getLast() + 1 + ROW_PAD_PX);
            // Regions always span the full width, so a lane keeps every card of its row.
            drafts.add(new RowLayoutDraft(drafts.size(), new Rect(0, top, width, bottom - top), candidate.getBodyRect(), candidate.getWhiteMass()));
            bodies.add(candidate.getBodyRect());
        }
        // Rows are numbered in this sorted order, not the detection order that set draft.index.
        drafts = CollectionsKt.sortedWith(drafts, new CandidateRightOrder<RowLayoutDraft>());
        // Every row carries the same flag, taken from the detection state rather than from the row
        // count.
        boolean doubleRow = detection.getState() == LayoutKind.DOUBLE_ROW;
        List<OpponentRow> rows = new ArrayList<>(drafts.size());
        List<Rect> regions = new ArrayList<>(drafts.size());
        for (RowLayoutDraft draft : drafts) {
            rows.add(draft.toRow(rows.size(), doubleRow));
            regions.add(draft.rankRegionValue());
        }
        String regionSummary = RectGeometry.instance.describeRects(regions);
        // For example "state=double_row rows=2 discarded=1". The same string becomes both the
        // layout's debug trace and the probe result's trace.
        String trace = "state=" + detection.getState().name().toLowerCase(Locale.ROOT) + " rows=" + rows.size() + " discarded=" + detection.getDiscardedBandCount();
        OpponentRowLayout layout = new OpponentRowLayout(detection.getState(), rows, new OpponentRowLayoutDebugTrace(regionSummary, trace));
        return new OpponentRowLayoutProbeResult(layout, null, mask.getSummaryText(), trace, RectGeometry.instance.describeRects(bodies), "none", null);
    }

    /**
     * Candidates of a one- or two-row play in row-bitmap coordinates, laid out by probe (the
     * probeLayout of row). laneExtractor cuts the glyph candidates out of one row band; with no
     * body band the whole bitmap is one lane.
     */
    @NotNull
    public final RowLayoutCandidateExtractionResult extract(@NotNull Bitmap row, @NotNull Scene scene, @NotNull OpponentRowLayoutProbeResult probe, @NotNull Function1<? super Bitmap, ? extends List<CandidatePatch>> laneExtractor) {
        Intrinsics.checkNotNullParameter(row, "row");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(probe, "probe");
        Intrinsics.checkNotNullParameter(laneExtractor, "laneExtractor");
        int width = row.getWidth();
        int height = row.getHeight();
        List<Rect> lanes = new ArrayList<>();
        // One lane per layout row, in the layout's order; the lane number becomes part of each
        // candidate id.
        for (OpponentRow layoutRow : probe.getRowLayout().getRows()) {
            lanes.add(layoutRow.getRankRegion());
        }
        // NONE layouts have no rows, so the whole bitmap is used as a single lane.
        if (lanes.isEmpty()) {
            lanes.add(new Rect(0, 0, width, height));
        }
        List<CandidatePatch> candidates = new ArrayList<>();
        List<String> laneTraces = new ArrayList<>();
        for (int lane = 0; lane < lanes.size(); lane++) {
            Rect band = lanes.get(lane);
            // A single lane as tall as the bitmap is the bitmap itself, so the copy is skipped and
            // the extractor sees row directly. Any other band is copied out with
            // Bitmap.createBitmap.
            Bitmap laneBitmap = lanes.size() == 1 && band.height == height ? row : Bitmap.createBitmap(row, band.x, band.y, band.width, band.height);
            List<CandidatePatch> laneCandidates = laneExtractor.invoke(laneBitmap);
            for (CandidatePatch candidate : laneCandidates) {
                Rect roiRect = candidate.getRoiRectValue();
                // Lane coordinates are shifted by the band origin. A candidate at y=3 in a lane
                // starting at y=26 lands at y=29 in the row bitmap.
                Rect moved = new Rect(roiRect.x + band.x, roiRect.y + band.y, roiRect.width, roiRect.height);
                // The "_l" plus lane suffix keeps ids distinct when two lanes return the same id.
                // The moved rect is written into both rect slots of the copy.
                candidates.add(CandidatePatch.copy$default(candidate, candidate.getId() + "_l" + lane, null, moved, moved, null, null, 0.0d, false, false, false, null, 2034, null));
            }
            laneTraces.add("lane" + lane + "=" + RectGeometry.instance.describeRects(CollectionsKt.listOf(band)) + " candidates=" + laneCandidates.size());
        }
        // Joining runs before the off-row filter, because pieces of one JOKER label can form
        // single-candidate row clusters and would otherwise be dropped as strays.
        List<CandidatePatch> joined = joinJokerLabels(row, scene, candidates);
        List<CandidatePatch> onRows = dropOffRowCandidates(joined);
        // The lane count is passed so the refiner knows whether one or two rows were merged into
        // this list.
        RowCandidateRefinementResult refined = this.refiner.refineRowCandidates(row, onRows, scene, lanes.size());
        // joined counts candidates absorbed by merging: a three-piece joker turns 3 into 1 and
        // adds 2. offRow counts strays dropped after that.
        String rowTrace = "layout=" + probe.getRowLayout().getState().name().toLowerCase(Locale.ROOT) + " " + CollectionsKt.joinToString(laneTraces, " ", "", "", -1, "...", null) + " joined=" + (candidates.size() - joined.size()) + " offRow=" + (joined.size() - onRows.size()) + " compact=" + refined.getCompactTraceText();
        return new RowLayoutCandidateExtractionResult(refined.getCandidateList(), refined.getMedianWidthValue(), refined.getWideCandidateTraceText(), refined.getSplitWideTraceText(), rowTrace);
    }

    /**
     * Joins candidates that the joker-union detector groups into one JOKER label (its letters
     * are stacked, so a row cut can split them) into one joker-like candidate.
     */
    @NotNull
    public final List<CandidatePatch> joinJokerLabels(@NotNull Bitmap row, @NotNull Scene scene, @NotNull List<CandidatePatch> candidates) {
        // With fewer than two candidates nothing can merge, and the same list instance is
        // returned.
        if (candidates.size() < 2) {
            return candidates;
        }
        List<Rect> rects = new ArrayList<>(candidates.size());
        for (CandidatePatch candidate : candidates) {
            rects.add(candidate.getRoiRectValue());
        }
        List<Rect> unions = this.jokerUnionDetector.detectGroups(rects, row.getHeight(), row.getWidth(), scene, true, false).getRects();
        // Merging works on a copy, so the caller's list is never changed.
        List<CandidatePatch> result = new ArrayList<>(candidates);
        for (Rect union : unions) {
            List<CandidatePatch> members = new ArrayList<>();
            // Membership is tested against the current result, so a patch merged for an earlier
            // union can be a member of a later one.
            for (CandidatePatch candidate : result) {
                // Only candidates lying wholly inside the union count; one that sticks out stays
                // separate.
                if (contains(union, candidate.getRoiRectValue())) {
                    members.add(candidate);
                }
            }
            // A union covering fewer than two current candidates leaves the list as it is.
            if (members.size() < 2) {
                continue;
            }
            // Clamped so the bitmap crop below stays inside the row and is at least 1x1.
            Rect clamped = clamp(union, row.getWidth(), row.getHeight());
            CandidatePatch first = members.get(0);
            // The merged patch keeps the first member's id plus "_joker" and is appended at the
            // end, so list order changes.
            result.removeAll(members);
            result.add(CandidatePatch.copy$default(first, first.getId() + "_joker", null, clamped, clamped, Bitmap.createBitmap(row, clamped.x, clamped.y, clamped.width, clamped.height), null, 0.0d, true, true, false, null, 1634, null));
        }
        return result;
    }

    /**
     * Drops candidates that sit on no glyph row: the rows are CharacterBandAnalyzer's clusters of
     * the candidate rects, and a row of one candidate next to fuller rows is a stray mark.
     */
    @NotNull
    public final List<CandidatePatch> dropOffRowCandidates(@NotNull List<CandidatePatch> candidates) {
        // Below three candidates no row is dropped, since a lone candidate cannot be told apart
        // from a small play.
        if (candidates.size() < 3) {
            return candidates;
        }
        List<Rect> rects = new ArrayList<>(candidates.size());
        for (CandidatePatch candidate : candidates) {
            rects.add(candidate.getRoiRectValue());
        }
        List<List<Rect>> clusters = this.bandAnalyzer.clusterByRow(rects);
        List<Rect> strays = new ArrayList<>();
        for (List<Rect> cluster : clusters) {
            // A cluster of one counts as stray only when other clusters exist. Sizes 5, 4, 1 drop
            // the single one. Three candidates in three separate clusters are all dropped.
            if (cluster.size() == 1 && clusters.size() > 1) {
                strays.addAll(cluster);
            }
        }
        List<CandidatePatch> kept = new ArrayList<>(candidates.size());
        for (CandidatePatch candidate : candidates) {
            // Matching is by rect equality, so any candidate whose rect equals a stray rect is
            // dropped. Joker-like candidates are always kept, even when they sit alone.
            if (!strays.contains(candidate.getRoiRectValue()) || candidate.isJokerLikeValue()) {
                kept.add(candidate);
            }
        }
        return kept;
    }

    /**
     * Edges are inclusive, so a rect contains itself and touching a border still counts as inside.
     */
    public static boolean contains(Rect outer, Rect inner) {
        return inner.x >= outer.x && inner.y >= outer.y && inner.x + inner.width <= outer.x + outer.width && inner.y + inner.height <= outer.y + outer.height;
    }

    /**
     * Each side is cut to the bitmap, and width and height are kept at least 1. x=-3, width=10 in
     * a 100-wide bitmap gives x=0, width=7.
     */
    public static Rect clamp(Rect rect, int width, int height) {
        int left = Math.max(0, rect.x);
        int top = Math.max(0, rect.y);
        int right = Math.min(width, rect.x + rect.width);
        int bottom = Math.min(height, rect.y + rect.height);
        return new Rect(left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
