/*
 * Runs one recognition pass over a row of a frame and returns per-rank counts with a large debug
 * trace. The pass extracts candidates through CardRowExtractor, drops those in a reject ROI, ranks
 * the rest with the projection recognizer, tallies learned-classifier answers on the side, reads
 * and checks suits for accepted cards, and fills the V2 trace fields when that shadow is on. The
 * constructor builds the rank recognizer around the shared PatchSearch and gives the V2 hand
 * detector and opponent analyzer one FrameDetector. close sets the closed flag, after which
 * extraction entry points return empty or null results. The static helpers inkMask and components
 * turn a bitmap into ink pixels and labelled components for readSuit and the debug renderers.
 */
package app.recognition;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.dalsania.DalsaNiaDetector;
import app.dalsania.FrameDetector;
import app.dalsania.HandV2Result;
import app.dalsania.OpponentAnalyzer;
import app.dalsania.OpponentV2Result;
import app.dalsania.OpponentV2RuntimeConfig;
import app.dalsania.StripDescriptionKt;
import app.dalsania.V2SceneRegions;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;
import app.game.GameProfile;
import app.geometry.Backend;
import app.geometry.CandidatePatch;
import app.geometry.CardColor;
import app.geometry.CardSuit;
import app.geometry.CardSuitConstraintRules;
import app.geometry.CardSuitMatch;
import app.geometry.ClassifyResult;
import app.geometry.ConstraintResult;
import app.geometry.DetectionMode;
import app.geometry.RankSuitObservation;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;
import app.pridevex.V3GameProfile;
import app.pridevex.V3RuntimeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Recognises the cards of one row in a frame: CardRowExtractor finds the candidates, the
 * projection rank recognizer reads each glyph against the PatchSearch templates, and, unless the
 * context skips it, the suit under each glyph is matched and checked against the counts
 * (CardSuitConstraintRules). The learned classifier slot (CardClassifier) is asked only when it is
 * ready; its answers are recorded as the cnn counts. Counts are keyed by the active profile's ranks.
 */
public final class HybridRecognitionEngine {
    /**
     * Written into every candidate log line and into the trace as the rank classifier name.
     */
    @NotNull
    public static final String RANK_CLASSIFIER = "root_hog";
    /**
     * Put in the trace as the suit classifier name, or replaced by null when the context skips
     * suit recognition.
     */
    @NotNull
    public static final String SUIT_CLASSIFIER = "root_hog_suit";

    @NotNull
    public final RegionDetector regionDetector;
    @NotNull
    public final CardRowExtractor rowExtractor;
    @NotNull
    public final CardClassifier cardClassifier;
    /**
     * Shared with rankRecognizer. It also supplies the suit templates for readSuit and the
     * template counts logged for each candidate.
     */
    @NotNull
    public final PatchSearch patchSearch;
    @NotNull
    public final V3ProjectionRankRecognizer rankRecognizer;
    @NotNull
    public final RootHogSuitClassifier suitClassifier = new RootHogSuitClassifier();
    // The V2 shadow: one region provider for the hand detector and the opponent analyzer, so a
    // frame's regions are found once.
    @NotNull
    public final FrameDetector v2Regions;
    /**
     * All three V2 objects are created eagerly, even when the shadow is off for every scene.
     */
    @NotNull
    public final DalsaNiaDetector v2HandDetector;
    @NotNull
    public final OpponentAnalyzer v2OpponentAnalyzer;
    /**
     * Volatile, so a close on one thread is seen by passes on another. This class only ever sets
     * it to true.
     */
    public volatile boolean closed;

    public HybridRecognitionEngine(@NotNull RegionDetector regionDetector, @NotNull CardRowExtractor rowExtractor, @NotNull CardClassifier cardClassifier, @NotNull PatchSearch patchSearch) {
        Intrinsics.checkNotNullParameter(regionDetector, "regionDetector");
        Intrinsics.checkNotNullParameter(rowExtractor, "rowExtractor");
        Intrinsics.checkNotNullParameter(cardClassifier, "cardClassifier");
        Intrinsics.checkNotNullParameter(patchSearch, "patchSearch");
        this.regionDetector = regionDetector;
        this.rowExtractor = rowExtractor;
        this.cardClassifier = cardClassifier;
        this.patchSearch = patchSearch;
        this.rankRecognizer = new V3ProjectionRankRecognizer(patchSearch);
        this.v2Regions = new FrameDetector(regionDetector, null, null, 6, null);
        this.v2HandDetector = new DalsaNiaDetector(this.v2Regions, null, null, 6, null);
        this.v2OpponentAnalyzer = new OpponentAnalyzer(this.v2Regions, null, null, 6, null);
    }

    // Bit 32 leaves the extraction observer out.
    public static RecognitionResult classifyRegionLegacy$default(HybridRecognitionEngine engine, Bitmap frameBitmap, DetectionMode mode, Scene scene, NormalizedRegion roi, RecognitionContext context, Function1 onExtracted, int mask, Object marker) {
        // Every other argument passes through unchanged; marker is never read.
        return engine.classifyRegionLegacy(frameBitmap, mode, scene, roi, context, (mask & 32) != 0 ? null : onExtracted);
    }

    /**
     * Returns counts whose keys are exactly the profile's display-order ranks, all starting at 0,
     * so a rank outside that list never adds. The same counts map fills two trace slots and both
     * count slots of the RecognitionResult. The three timings are whole milliseconds: start to the
     * end of reject filtering, from there to the end of suit checking, and the total.
     */
    @NotNull
    public final RecognitionResult classifyRegionLegacy(@NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull Scene scene, @NotNull NormalizedRegion roi, @NotNull RecognitionContext context, @Nullable Function1<? super CardRowExtractor.ExtractionResult, Unit> onExtracted) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(context, "context");
        long startNs = System.nanoTime();
        // The profile is read once per call, and its display order fixes the keys and order of
        // both count maps.
        GameProfile profile = GameSettings.INSTANCE.getTableSettings();
        List<String> ranks = profile.getDisplayOrder();
        List<String> notes = new ArrayList<>();
        // The pixel ROI is only noted. Extraction works from the normalised roi and converts it
        // again inside the row extractor.
        Rect roiPixels = this.regionDetector.toPixelRect(frameBitmap.getWidth(), frameBitmap.getHeight(), roi);
        notes.add("roi_px=" + (roiPixels == null ? "none" : roiPixels.toShortString()));
        if (this.closed) {
            notes.add("engine_closed");
        }
        // Three paths. A closed engine gets an empty result with stage engine_closed. A double-row
        // split with a lane ratio goes through extract, whose debug flag is
        // rowExtractor.debugEnabled. Anything else is a single row with debug off, including
        // doubleRowSplit without a lane ratio.
        CardRowExtractor.ExtractionResult extraction = this.closed ? new CardRowExtractor.ExtractionResult(new ArrayList<>(), null, new app.geometry.ExtractionTrace("engine_closed", null, null, null, null, null, null))
                : context.doubleRowSplit && context.laneHeightRatio != null
                ? this.rowExtractor.extract(frameBitmap, roi, scene, context.laneHeightRatio, context.doubleRowFirstRowRate, context.doubleRowGapRate)
                : this.rowExtractor.extractSingleRow(frameBitmap, roi, scene, false);
        // The observer sees the whole extraction, including candidates the reject ROI drops next.
        if (onExtracted != null) {
            onExtracted.invoke(extraction);
        }
        // Candidates inside the reject ROI (the self-play cards seen from an opponent row) go.
        List<CandidatePatch> candidates = new ArrayList<>();
        Rect reject = context.rejectRoi == null ? null : this.regionDetector.toPixelRect(frameBitmap.getWidth(), frameBitmap.getHeight(), context.rejectRoi);
        for (CandidatePatch candidate : extraction.getCandidateList()) {
            org.opencv.core.Rect rect = candidate.getFrameRectValue();
            // A candidate goes when the integer centre of its frame rect lies in the reject rect.
            // A rect at (100, 50, 41, 60) tests (120, 80). Rect.contains excludes the right and
            // bottom edges, so a centre on them stays.
            if (reject != null && reject.contains(rect.x + rect.width / 2, rect.y + rect.height / 2)) {
                notes.add("reject_roi=" + candidate.getPatchIdValue());
                continue;
            }
            candidates.add(candidate);
        }
        long extractedNs = System.nanoTime();
        // Ranked entries are re-keyed by their component index. A later entry with the same index
        // replaces an earlier one.
        List<V3ProjectionRankRecognizer.RankedCandidate> ranked = this.rankRecognizer.rank(candidates, ranks);
        Map<Integer, V3ProjectionRankRecognizer.RankedCandidate> byIndex = new LinkedHashMap<>();
        for (V3ProjectionRankRecognizer.RankedCandidate entry : ranked) {
            byIndex.put(entry.getCandidate().getComponent().index, entry);
        }
        MapLookupFunction lookup = new MapLookupFunction(byIndex);
        Map<String, Integer> counts = zeroCounts(ranks);
        Map<String, Integer> cnnCounts = zeroCounts(ranks);
        // Holds the lowest top-1 score among the accepted candidates of each rank; a rank with no
        // accepted candidate gets no key.
        Map<String, Double> minTop1 = new LinkedHashMap<>();
        // Rejections keyed by decision string, with missing for candidates the recognizer returned
        // nothing for.
        Map<String, Integer> gateRejects = new LinkedHashMap<>();
        List<String> candidateLogs = new ArrayList<>();
        List<org.opencv.core.Rect> acceptedRects = new ArrayList<>();
        List<RankSuitObservation> observations = new ArrayList<>();
        List<String> suitLogs = new ArrayList<>();
        int cnnAccepted = 0;
        int gateRejected = 0;
        // Lookup is by position in the filtered list. An index missing from the ranked output
        // gives a null entry, which is logged as missing and counted as a gate rejection.
        for (int index = 0; index < candidates.size(); index++) {
            CandidatePatch candidate = candidates.get(index);
            V3ProjectionRankRecognizer.RankedCandidate entry = lookup.invoke(Integer.valueOf(index));
            String rank = entry == null ? null : entry.getRank();
            // The learned classifier sees every candidate, accepted or not, and feeds only
            // cnnCounts and cnnAccepted. A rank it returns that is not a profile key is ignored.
            if (this.cardClassifier.isReady()) {
                ClassifyResult cnn = this.cardClassifier.classify(candidate);
                if (cnn.getRank() != null && cnnCounts.containsKey(cnn.getRank())) {
                    cnnCounts.put(cnn.getRank(), cnnCounts.get(cnn.getRank()) + 1);
                    cnnAccepted++;
                }
            }
            String decision = entry == null ? "missing" : entry.getDecision();
            candidateLogs.add(candidate.getPatchIdValue() + ":top1=" + scoreText(entry == null ? null : entry.top1Rank, entry == null ? 0.0d : entry.top1Score)
                    + ",top2=" + scoreText(entry == null ? null : entry.top2Rank, entry == null ? 0.0d : entry.top2Score)
                    + ",decision=" + decision + ",final=" + (rank == null ? "none" : rank) + ",rankClassifier=" + RANK_CLASSIFIER
                    + ",rankTemplatePath=" + PatchSearch.TEMPLATE_ROOT + ",rankTemplateLoadedCount=" + this.patchSearch.getLoadedCount()
                    + ",rankTemplateRankCount=" + this.patchSearch.getRankTemplates().size());
            // A candidate counts only with a non-null rank that is a profile key. Otherwise its
            // decision is tallied, and it gets no rect, minimum score or suit read.
            if (rank == null || !counts.containsKey(rank)) {
                gateRejected++;
                Integer previous = gateRejects.get(decision);
                gateRejects.put(decision, (previous == null ? 0 : previous.intValue()) + 1);
                continue;
            }
            counts.put(rank, counts.get(rank) + 1);
            acceptedRects.add(candidate.getFrameRectValue());
            Double previousMin = minTop1.get(rank);
            // Keeps the smaller score. Scores of 0.82 and then 0.77 for the same rank leave 0.77.
            minTop1.put(rank, previousMin == null ? entry.top1Score : Math.min(previousMin.doubleValue(), entry.top1Score));
            if (!context.skipSuitRecognition) {
                // A joker-like patch gets a fixed joker match and is never passed to readSuit.
                CardSuitMatch suitMatch = entry.getCandidate().getPatch().getExtractorJokerLike() ? CardSuitMatch.Companion.jokerMatch("joker_label") : readSuit(candidate);
                observations.add(new RankSuitObservation(candidate.getPatchIdValue(), rank, suitMatch, candidate.getFrameRectValue().x));
                suitLogs.add(candidate.getPatchIdValue() + ":" + rank + ":" + suitMatch.getState().getLabel() + ":"
                        + (suitMatch.getSuit() == null ? "none" : suitMatch.getSuit().getLabel()) + "/" + (suitMatch.getColor() == null ? "none" : suitMatch.getColor().getLabel())
                        + "@" + String.format(Locale.US, "%.3f", suitMatch.getTop1Score()) + "|trace=" + suitMatch.getTrace());
            }
        }
        // Skipping either suit recognition or the constraint gives the empty constraint result.
        // Otherwise the check sees only accepted candidates' observations together with the final
        // counts.
        ConstraintResult constraint = context.skipSuitRecognition || context.skipSuitConstraint
                ? ConstraintResult.INSTANCE.emptyResult() : CardSuitConstraintRules.INSTANCE.evaluate(observations, counts, profile);
        // One rank:suit entry per observation in candidate order. When no suit was settled, as in
        // a colour-only match, the match state's label takes the suit's place.
        List<String> orderedSuits = new ArrayList<>(observations.size());
        for (RankSuitObservation observation : observations) {
            CardSuit suit = observation.getSuitMatch().getSuit();
            orderedSuits.add(observation.getRank() + ":" + (suit == null ? observation.getSuitMatch().getState().getLabel() : suit.getLabel()));
        }
        long endNs = System.nanoTime();
        notes.add("candidates=" + extraction.getCandidateList().size() + " accepted=" + acceptedRects.size() + " templates=" + this.patchSearch.getLoadedCount());
        V3GameProfile active = V3RuntimeConfig.INSTANCE.getActiveProfile();
        // With the V2 shadow on for the scene, its V2 detection runs on the same frame; it fills
        // only the trace's v2 fields and changes no count.
        boolean v2On = OpponentV2RuntimeConfig.INSTANCE.isEnabledFor(scene);
        // The V2 detection and the region lookup are two separate calls on the same frame, and
        // both are skipped when the shadow is off.
        HandV2Result v2 = v2On ? detectV2(frameBitmap, scene) : null;
        V2SceneRegions v2Rois = v2On ? this.v2Regions.regionsFor(frameBitmap) : null;
        // The argument order must match the trace's constructor. counts fills two count slots, one
        // integer slot is a constant 0, and every v2 slot is null when the shadow is off.
        // v3Software falls back to the active profile's software id, then to null.
        RecognizerDebugTrace trace = new RecognizerDebugTrace(mode, scene, context.backend, context.modelLabel, RANK_CLASSIFIER, context.skipSuitRecognition ? null : SUIT_CLASSIFIER,
                counts, cnnCounts, counts, cnnAccepted, gateRejected, gateRejects, 0, candidates.size(),
                (extractedNs - startNs) / 1000000L, (endNs - extractedNs) / 1000000L, (endNs - startNs) / 1000000L,
                extraction.getDiagnostics().getPath(), extraction.getDiagnostics().getRowLayoutState(), extraction.getDiagnostics().getRowRegions(), extraction.getDiagnostics().getRowLayoutTrace(),
                profile.getId(), Integer.valueOf(profile.getPlayerCount()), Integer.valueOf(profile.getDeckCount()),
                candidateLogs, minTop1, acceptedRects, null, constraint.getStateCounts(), constraint.getExactCounts(), constraint.getColorCounts(), constraint.getViolations(),
                suitLogs, orderedSuits, notes, v2On, v2On ? v2.note : null, v2On ? OpponentV2RuntimeConfig.INSTANCE.describe() : null, v2On ? v2Rois.source : null,
                v2On ? StripDescriptionKt.describe(v2Rois.hand) : null, v2On ? StripDescriptionKt.describe(v2Rois.left) : null, v2On ? StripDescriptionKt.describe(v2Rois.right) : null,
                v2On ? Double.valueOf(v2Rois.handConfidence) : null, v2On ? Double.valueOf(v2Rois.leftConfidence) : null, v2On ? Double.valueOf(v2Rois.rightConfidence) : null,
                v2On ? StripDescriptionKt.describe(v2.stripRect) : null, v2On ? Double.valueOf(v2.stripConfidence) : null, v2On ? v2.rectifiedSize : null, v2On ? Double.valueOf(v2.rectifiedConfidence) : null,
                context.v3Game, context.v3Software != null ? context.v3Software : active == null ? null : active.getSoftwareId(), context.v3RowState, context.v3RowSource, context.v3RoiKey, context.v3RoiRect, context.v3RoiAdaptiveSummary);
        // The same map is returned in both count positions and is also held by the trace, so a
        // change to one shows in all three.
        return new RecognitionResult(counts, trace, counts);
    }

    // The scene's V2 detection: the hand's DalsaNiaDetector, any other scene's OpponentAnalyzer,
    // whose result is put in the hand result's form.
    @NotNull
    public final HandV2Result detectV2(@NotNull Bitmap frameBitmap, @NotNull Scene scene) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (scene == Scene.HAND) {
            return this.v2HandDetector.detect(frameBitmap);
        }
        OpponentV2Result side = this.v2OpponentAnalyzer.analyze(frameBitmap, scene);
        // Copies the opponent result field for field, so both scenes reach the trace in one form.
        return new HandV2Result(side.enabled, side.elapsedMs, side.confidence, side.stripRect, side.stripConfidence, side.rectifiedSize, side.rectifiedConfidence, side.note);
    }

    /**
     * Keys keep the given order and all start at 0. A repeated rank keeps one entry at its first
     * position. An empty list gives an empty map, which makes every candidate a gate rejection.
     */
    public static Map<String, Integer> zeroCounts(List<String> ranks) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String rank : ranks) {
            counts.put(rank, 0);
        }
        return counts;
    }

    public static String scoreText(String rank, double score) {
        return (rank == null ? "none" : rank) + "@" + String.format(Locale.US, "%.3f", score);
    }

    // Ink mask of a bitmap.
    public static boolean[] inkMask(Bitmap bitmap) {
        // Row-major with index y * width + x, the same layout getPixels fills with stride width;
        // readSuit indexes the mask this way.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] mask = new boolean[width * height];
        for (int i = 0; i < pixels.length; i++) {
            mask[i] = PixelClassifier.INSTANCE.isInk(pixels[i]);
        }
        return mask;
    }

    // Connected ink components (8-connected) of a mask, left to right.
    @NotNull
    public static List<BinaryComponent> components(@NotNull boolean[] mask, int width, int height) {
        // The mask becomes an 8-bit 0/255 image for OpenCV labelling.
        byte[] data = new byte[mask.length];
        for (int i = 0; i < mask.length; i++) {
            data[i] = mask[i] ? (byte) 255 : 0;
        }
        Mat binary = new Mat(height, width, CvType.CV_8UC1);
        Mat labels = new Mat();
        Mat stats = new Mat();
        Mat centroids = new Mat();
        try {
            binary.put(0, 0, data);
            int count = Imgproc.connectedComponentsWithStats(binary, labels, stats, centroids, 8, CvType.CV_32S);
            List<BinaryComponent> components = new ArrayList<>();
            int[] row = new int[5];
            // Label 0 is the background and is skipped. Each stats row holds left, top, width,
            // height and area in that order, so the labels run from 1 to count - 1.
            for (int label = 1; label < count; label++) {
                stats.get(label, 0, row);
                components.add(new BinaryComponent(label, row[0], row[1], row[2], row[3], row[4]));
            }
            return CollectionsKt.sortedWith(components, new MatchCountComparator<BinaryComponent>());
        } finally {
            // The native Mats are released even when labelling or sorting throws.
            binary.release();
            labels.release();
            stats.release();
            centroids.release();
        }
    }

    /**
     * The suit is the strongest ink component under the rank glyph in the candidate's corner
     * (source patch). Its print colour limits the suits tried; a HOG match over the top share of
     * the glyph the profile sets gives the exact suit, else only the colour is kept.
     */
    @NotNull
    public final CardSuitMatch readSuit(@NotNull CandidatePatch candidate) {
        Bitmap corner = candidate.getSourcePatchBitmap();
        // Without a source patch the result is a colour-only match with no colour and a score of
        // 0.
        if (corner == null) {
            return CardSuitMatch.Companion.colorMatch("no_corner", null, 0.0d, null);
        }
        int width = corner.getWidth();
        int height = corner.getHeight();
        boolean[] mask = inkMask(corner);
        // The glyph bottom comes from the patch bitmap's height, while the components come from
        // the source patch. With patch height H and padding P, a component qualifies when its minY
        // is at least H - P - 1 and it is at least 4 pixels tall.
        int glyphBottom = candidate.getPatchBitmapValue().getHeight() - LegacyCandidateExtractionPipeline.PATCH_PADDING;
        List<BinaryComponent> below = new ArrayList<>();
        for (BinaryComponent component : components(mask, width, height)) {
            if (component.getMinY() >= glyphBottom - 1 && component.getHeight() >= 4) {
                below.add(component);
            }
        }
        if (below.isEmpty()) {
            return CardSuitMatch.Companion.colorMatch("no_suit_component", null, 0.0d, null);
        }
        List<BinaryComponent> strongestFirst = CollectionsKt.sortedWith(below, new DescendingScoreComparator<BinaryComponent>());
        // The first component in DescendingScoreComparator order is taken as the suit.
        BinaryComponent suit = strongestFirst.get(0);
        int[] pixels = new int[width * height];
        corner.getPixels(pixels, 0, width, 0, 0, width, height);
        int red = 0;
        int ink = 0;
        boolean[] suitMask = new boolean[width * height];
        // Copies every ink pixel inside the chosen component's box, so ink from another component
        // overlapping that box is counted as well.
        for (int y = suit.getMinY(); y < suit.getMinY() + suit.getHeight(); y++) {
            for (int x = suit.getMinX(); x < suit.getMinX() + suit.getWidth(); x++) {
                if (mask[y * width + x]) {
                    suitMask[y * width + x] = true;
                    ink++;
                    if (PixelClassifier.INSTANCE.isRedInk(pixels[y * width + x])) {
                        red++;
                    }
                }
            }
        }
        // With 30 red pixels out of 40 ink the ratio is 0.75, giving RED with colorScore 0.75.
        // With 10 out of 40 it is 0.25, giving BLACK, again with colorScore 0.75. A ratio of
        // exactly 0.5 counts as red, and no ink gives BLACK at 1.0.
        double redRatio = ink == 0 ? 0.0d : (double) red / ink;
        CardColor color = redRatio >= 0.5d ? CardColor.RED : CardColor.BLACK;
        double colorScore = color == CardColor.RED ? redRatio : 1.0d - redRatio;
        // The component box is shifted by the candidate's frame rect origin to place it in frame
        // pixels.
        org.opencv.core.Rect rect = new org.opencv.core.Rect(candidate.getFrameRectValue().x + suit.getMinX(), candidate.getFrameRectValue().y + suit.getMinY(), suit.getWidth(), suit.getHeight());
        // The suit pixels are resampled to the suit template size so they can be compared with the
        // stored templates.
        boolean[] normalized = PatchSearch.normalizeMask(suitMask, width, suit.getMinX(), suit.getMinY(), suit.getWidth(), suit.getHeight(), PatchSearch.SUIT_WIDTH, PatchSearch.SUIT_HEIGHT);
        // The colour decides which two suits may be matched at all, so a wrong colour call can
        // never yield the right exact suit.
        List<CardSuit> suits = color == CardColor.RED ? CollectionsKt.listOf(CardSuit.HEART, CardSuit.DIAMOND) : CollectionsKt.listOf(CardSuit.SPADE, CardSuit.CLUB);
        V3GameProfile active = V3RuntimeConfig.INSTANCE.getActiveProfile();
        // topRatio falls back to 1.0 when no profile is active or its ratio is zero or negative.
        float topRatio = active == null || active.getRules().getSuitTemplateMatchTopRatio() <= 0.0f ? 1.0f : active.getRules().getSuitTemplateMatchTopRatio();
        RootHogSuitClassifier.Match match = this.suitClassifier.matchTemplates(normalized, PatchSearch.SUIT_WIDTH, PatchSearch.SUIT_HEIGHT, suits, this.patchSearch.getSuitTemplates(), PatchSearch.Template.MASK, topRatio);
        String matchTrace = "component=" + suit.getMinX() + "," + suit.getMinY() + "," + suit.getWidth() + "," + suit.getHeight() + " red=" + String.format(Locale.US, "%.2f", redRatio);
        RootHogSuitClassifier.Score best = match.best();
        // The result is exact only when there is a best score and isMatch passes with the
        // classifier's minimum score and margin. Otherwise a colour-only match keeps the red-ratio
        // colour, with the best HOG score (or none) appended to the trace.
        if (best != null && match.isMatch(RootHogSuitClassifier.MIN_SCORE, RootHogSuitClassifier.MIN_MARGIN)) {
            RootHogSuitClassifier.Score second = match.second();
            // With no second-best score the runner-up suit is null and its score 0.
            return CardSuitMatch.Companion.exactMatch(best.getSuit(), best.getScore(), second == null ? null : second.getSuit(), second == null ? 0.0d : second.getScore(), colorScore, rect, matchTrace);
        }
        return CardSuitMatch.Companion.colorMatch(matchTrace + " hog=" + (best == null ? "none" : String.format(Locale.US, "%.3f", best.getScore())), color, colorScore, rect);
    }

    // The candidate debug export's extraction (the pipeline calls the engine its OpenCV card
    // pipeline): the same row extraction recognition uses. Null once the engine is closed.
    @Nullable
    public final CardRowExtractor.ExtractionResult extractCandidates(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull Scene scene, @Nullable Double heightRatio, double upperRatio, double lowerRatio) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(scene, "scene");
        // Debug artifacts follow rowExtractor.debugEnabled on both the split and single-row paths.
        return this.closed ? null : this.rowExtractor.extract(frameBitmap, region, scene, heightRatio, upperRatio, lowerRatio);
    }

    // As extractCandidates, with the debug artifacts a golden sample keeps.
    @Nullable
    public final CardRowExtractor.ExtractionResult extractGoldenCandidates(@NotNull Bitmap frameBitmap, @NotNull NormalizedRegion region, @NotNull Scene scene, @Nullable Double heightRatio, double upperRatio, double lowerRatio) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(scene, "scene");
        if (this.closed) {
            return null;
        }
        if (heightRatio != null) {
            // Goes to the splitter directly with debug true, bypassing debugEnabled, and the
            // single-row path below also forces debug on.
            return this.rowExtractor.doubleRatioSplit.extract(frameBitmap, region, scene, true, heightRatio.doubleValue(), upperRatio, lowerRatio);
        }
        return this.rowExtractor.extractSingleRow(frameBitmap, region, scene, true);
    }

    /**
     * A repeated call sets the flag again and calls cardClassifier.close again.
     */
    public final void close() {
        this.closed = true;
        this.cardClassifier.close();
    }

    // The candidate's glyph as the rank classifier sees it (normalised template-size mask).
    @Nullable
    public final Bitmap renderPreview(@NotNull CandidatePatch candidate, @NotNull String normalizationTrace) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(normalizationTrace, "normalizationTrace");
        // Index 0 is passed because only this one candidate is projected. Returns null when the
        // projected mask has no ink box.
        V3ProjectionRankRecognizer.Candidate projected = this.rankRecognizer.project(0, candidate);
        int[] box = PatchSearch.inkBox(projected.mask, projected.width, projected.height);
        if (box == null) {
            return null;
        }
        // box holds x, y, width and height in the order normalizeMask takes them.
        boolean[] normalized = PatchSearch.normalizeMask(projected.mask, projected.width, box[0], box[1], box[2], box[3], PatchSearch.RANK_WIDTH, PatchSearch.RANK_HEIGHT);
        return DebugBitmapRenderer.INSTANCE.maskToBitmap(normalized, PatchSearch.RANK_WIDTH, PatchSearch.RANK_HEIGHT);
    }

    // A copy of the candidate's patch as extracted.
    @Nullable
    public final Bitmap renderBitmapCopy(@NotNull CandidatePatch candidate, @NotNull String extractorPath, boolean useAdaptiveThreshold) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(extractorPath, "extractorPath");
        // An immutable ARGB_8888 copy, so the caller can't alter the candidate's patch through it.
        return candidate.getPatchBitmapValue().copy(Bitmap.Config.ARGB_8888, false);
    }

    // The candidate's ink mask, the binary image the rank stage works on.
    @Nullable
    public final Bitmap recognizeCandidate(@NotNull CandidatePatch candidate, @NotNull String extractorPath, boolean useAdaptiveThreshold) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(extractorPath, "extractorPath");
        Bitmap patch = candidate.getPatchBitmapValue();
        // The same inkMask readSuit uses, drawn at the patch's own size.
        return DebugBitmapRenderer.INSTANCE.maskToBitmap(inkMask(patch), patch.getWidth(), patch.getHeight());
    }

    // Rank matches of the first rows of a stacked candidate, one per prefix count.
    @NotNull
    public final List<PatchSearch.PatchMatch> segmentCandidate(@NotNull CandidatePatch candidate, @NotNull List<Integer> prefixCounts) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(prefixCounts, "prefixCounts");
        Bitmap patch = candidate.getPatchBitmapValue();
        // Passes the rank recognizer's own classifier and the whole patch's ink mask.
        return this.patchSearch.matchPrefixes(this.rankRecognizer.classifier, inkMask(patch), patch.getWidth(), patch.getHeight(), prefixCounts);
    }

    /**
     * One 8-connected ink component: its label, bounding box and pixel count.
     */
    public static final class BinaryComponent {
        /**
         * A connectedComponentsWithStats label, from 1 upward.
         */
        public final int label;
        public final int minX;
        public final int minY;
        public final int width;
        public final int height;
        /**
         * Counts only the component's own pixels, so it is at most width * height.
         */
        public final int componentArea;

        public BinaryComponent(int label, int minX, int minY, int width, int height, int componentArea) {
            this.label = label;
            this.minX = minX;
            this.minY = minY;
            this.width = width;
            this.height = height;
            this.componentArea = componentArea;
        }

        public final int getMinX() {
            return this.minX;
        }

        public final int getMinY() {
            return this.minY;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getComponentArea() {
            return this.componentArea;
        }
    }

    /**
     * What the caller knows about the row: backend and model label, the v3 game, software, row
     * state/source and ROI key/rect/summary for the trace, how to split it (double row with its
     * lane ratios), a reject ROI, the card limit, and whether suits are read and checked.
     */
    public static final class RecognitionContext {
        @NotNull
        public final Backend backend;
        @NotNull
        public final String modelLabel;
        @Nullable
        public final String v3Game;
        @Nullable
        public final String v3Software;
        @Nullable
        public final String v3RowState;
        @Nullable
        public final String v3RowSource;
        @Nullable
        public final String v3RoiKey;
        @Nullable
        public final String v3RoiRect;
        @Nullable
        public final String v3RoiAdaptiveSummary;
        /**
         * Takes effect only together with a non-null laneHeightRatio; on its own it still gives a
         * single-row read.
         */
        public final boolean doubleRowSplit;
        public final boolean ellaVioRow;
        @Nullable
        public final String rowNote;
        public final int maxCards;
        /**
         * A normalised region, converted to pixels on each call with the current frame's size.
         */
        @Nullable
        public final NormalizedRegion rejectRoi;
        public final boolean applyTightStart;
        /**
         * Passed to the split extractor as upperRatio, the first lane's share of the split height.
         */
        public final double doubleRowFirstRowRate;
        /**
         * Passed to the split extractor as lowerRatio, the gap before the second lane.
         */
        public final double doubleRowGapRate;
        @Nullable
        public final Double laneHeightRatio;
        /**
         * Also leaves the constraint empty and the suit classifier null in the trace.
         */
        public final boolean skipSuitRecognition;
        /**
         * Suits are still read and logged, but the constraint result stays empty.
         */
        public final boolean skipSuitConstraint;

        /**
         * Only backend and modelLabel are null-checked; every other reference may be null.
         */
        public RecognitionContext(@NotNull Backend backend, @NotNull String modelLabel, @Nullable String v3Game, @Nullable String v3Software, @Nullable String v3RowState, @Nullable String v3RowSource, @Nullable String v3RoiKey, @Nullable String v3RoiRect, @Nullable String v3RoiAdaptiveSummary, boolean doubleRowSplit, boolean ellaVioRow, @Nullable String rowNote, int maxCards, @Nullable NormalizedRegion rejectRoi, boolean applyTightStart, double doubleRowFirstRowRate, double doubleRowGapRate, @Nullable Double laneHeightRatio, boolean skipSuitRecognition, boolean skipSuitConstraint) {
            Intrinsics.checkNotNullParameter(backend, "backend");
            Intrinsics.checkNotNullParameter(modelLabel, "modelLabel");
            this.backend = backend;
            this.modelLabel = modelLabel;
            this.v3Game = v3Game;
            this.v3Software = v3Software;
            this.v3RowState = v3RowState;
            this.v3RowSource = v3RowSource;
            this.v3RoiKey = v3RoiKey;
            this.v3RoiRect = v3RoiRect;
            this.v3RoiAdaptiveSummary = v3RoiAdaptiveSummary;
            this.doubleRowSplit = doubleRowSplit;
            this.ellaVioRow = ellaVioRow;
            this.rowNote = rowNote;
            this.maxCards = maxCards;
            this.rejectRoi = rejectRoi;
            this.applyTightStart = applyTightStart;
            this.doubleRowFirstRowRate = doubleRowFirstRowRate;
            this.doubleRowGapRate = doubleRowGapRate;
            this.laneHeightRatio = laneHeightRatio;
            this.skipSuitRecognition = skipSuitRecognition;
            this.skipSuitConstraint = skipSuitConstraint;
        }

        // Bits 512 to 131072 (parameters 10 to 18) fall back to false, null, 0 and 0.0.
        public RecognitionContext(Backend backend, String modelLabel, String v3Game, String v3Software, String v3RowState, String v3RowSource, String v3RoiKey, String v3RoiRect, String v3RoiAdaptiveSummary, boolean doubleRowSplit, boolean ellaVioRow, String rowNote, int maxCards, NormalizedRegion rejectRoi, boolean applyTightStart, double doubleRowFirstRowRate, double doubleRowGapRate, Double laneHeightRatio, boolean skipSuitRecognition, boolean skipSuitConstraint, int mask, DefaultConstructorMarker marker) {
            // skipSuitRecognition and skipSuitConstraint have no mask bit and always take the
            // passed values, and marker is never read.
            this(backend, modelLabel, v3Game, v3Software, v3RowState, v3RowSource, v3RoiKey, v3RoiRect, v3RoiAdaptiveSummary,
                    (mask & 512) != 0 ? false : doubleRowSplit, (mask & 1024) != 0 ? false : ellaVioRow, (mask & 2048) != 0 ? null : rowNote,
                    (mask & 4096) != 0 ? 0 : maxCards, (mask & 8192) != 0 ? null : rejectRoi, (mask & 16384) != 0 ? false : applyTightStart,
                    (mask & 32768) != 0 ? 0.0d : doubleRowFirstRowRate, (mask & 65536) != 0 ? 0.0d : doubleRowGapRate,
                    (mask & 131072) != 0 ? null : laneHeightRatio, skipSuitRecognition, skipSuitConstraint);
        }
    }
}
