/*
 * Each call of rank works in stages: it keeps only the templates the profile allows, builds each
 * patch's ink mask and row counts with project, and classifies each one with classify. It then
 * rejects accepted glyphs whose span is short next to the median height. Pixel tests come from
 * PixelClassifier.INSTANCE and hole counting from HoleDecider.INSTANCE, and between calls the
 * recognizer keeps only its templates and classifier fields. A rejected candidate is never
 * dropped: it stays in the list with a null rank and its reason in decision.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.geometry.CandidatePatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ranks candidate patches by their glyph. Each patch's ink is projected onto its rows, which gives
 * the glyph's vertical span (a SpanComponent: index, ink area, first and last ink row, ink per
 * row). The glyph's ink box is normalised to the template size and matched with the root-HOG rank
 * classifier against the PatchSearch templates; an eight/three tie goes to the hole count. A span
 * much shorter than the row's median glyph is a partial glyph and is rejected. The joker label
 * matches the "joker" template; red print makes it the big joker, black the little one.
 */
public final class V3ProjectionRankRecognizer {
    @NotNull
    public static final String JOKER_TEMPLATE = "joker";
    @NotNull
    public static final String BIG_JOKER = "big_joker";
    @NotNull
    public static final String LITTLE_JOKER = "little_joker";
    // A span under this share of the median glyph height is a partial glyph.
    public static final double MIN_SPAN_HEIGHT_RATIO = 0.55;
    // Share of red ink that makes a joker label the big joker.
    public static final double BIG_JOKER_RED_RATIO = 0.5;

    @NotNull
    public final PatchSearch templates;
    @NotNull
    public final RootHogRankClassifier classifier = new RootHogRankClassifier();

    public V3ProjectionRankRecognizer(@NotNull PatchSearch templates) {
        Intrinsics.checkNotNullParameter(templates, "templates");
        this.templates = templates;
    }

    /**
     * Candidates in patch order with their decisions. allowedRanks are the profile's ranks; a
     * template label outside them is not matched, and the joker template only counts when the
     * profile has jokers.
     */
    @NotNull
    public final List<RankedCandidate> rank(@NotNull List<CandidatePatch> patches, @NotNull Collection<String> allowedRanks) {
        Intrinsics.checkNotNullParameter(patches, "patches");
        Intrinsics.checkNotNullParameter(allowedRanks, "allowedRanks");
        // The filtered copy keeps the templates' iteration order. With allowedRanks {"A",
        // "big_joker"}, the "A" and "joker" templates survive and all others are dropped.
        Map<String, List<PatchSearch.Template>> rankTemplates = new LinkedHashMap<>();
        for (Map.Entry<String, List<PatchSearch.Template>> entry : this.templates.getRankTemplates().entrySet()) {
            boolean jokerAllowed = allowedRanks.contains(BIG_JOKER) || allowedRanks.contains(LITTLE_JOKER);
            if (allowedRanks.contains(entry.getKey()) || (entry.getKey().equals(JOKER_TEMPLATE) && jokerAllowed)) {
                rankTemplates.put(entry.getKey(), entry.getValue());
            }
        }
        List<Candidate> candidates = new ArrayList<>(patches.size());
        for (int index = 0; index < patches.size(); index++) {
            // The list index becomes the SpanComponent index, so each candidate keeps its patch
            // position through the sorts below.
            candidates.add(project(index, patches.get(index)));
        }
        List<RankedCandidate> ranked = new ArrayList<>(candidates.size());
        // Each classify call is independent, so this ordering only shapes the order of ranked, not
        // any decision.
        List<Candidate> ordered = CollectionsKt.sortedWith(candidates, new ByWidthComparator<Candidate>());
        for (Candidate candidate : ordered) {
            ranked.add(classify(candidate, rankTemplates, allowedRanks));
        }
        // Median glyph height over the plain (non-joker) glyphs, shortest first.
        List<RankedCandidate> plain = new ArrayList<>();
        for (RankedCandidate entry : ranked) {
            // Empty patches and joker-like labels stay out of the median, so neither a zero height
            // nor a differently shaped label shifts it.
            if (entry.getSpan().getArea() > 0 && !entry.getCandidate().getPatch().getExtractorJokerLike()) {
                plain.add(entry);
            }
        }
        List<RankedCandidate> byHeight = CollectionsKt.sortedWith(plain, new ThenByExtentComparator<RankedCandidate>(new ByPrimaryKeyComparator<RankedCandidate>()));
        // Takes the element at index size/2, so four entries give the third and one entry gives
        // itself. With no plain glyphs the median is 0, and the gate below then rejects nothing.
        int medianHeight = byHeight.isEmpty() ? 0 : byHeight.get(byHeight.size() / 2).getSpan().getHeight();
        List<RankedCandidate> gated = new ArrayList<>(ranked.size());
        for (RankedCandidate entry : ranked) {
            // Only accepted entries are gated, so earlier rejections keep their own reason. With a
            // median of 40 the limit is 22.0, and a span of height 20 becomes short_span(20<40).
            if (entry.getRank() != null && !entry.getCandidate().getPatch().getExtractorJokerLike() && entry.getSpan().getHeight() < MIN_SPAN_HEIGHT_RATIO * medianHeight) {
                gated.add(entry.reject("short_span(" + entry.getSpan().getHeight() + "<" + medianHeight + ")"));
            } else {
                gated.add(entry);
            }
        }
        // The returned order comes from ByRankComparator, applied after gating.
        return CollectionsKt.sortedWith(gated, new ByRankComparator<RankedCandidate>());
    }

    // Ink mask of the patch and its row projection.
    @NotNull
    public final Candidate project(int index, @NotNull CandidatePatch patch) {
        Bitmap bitmap = patch.getPatchBitmapValue();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills the array row-major with stride width, which matches the y * width + x
        // indexing used for both pixels and mask.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] mask = new boolean[width * height];
        int[] rowInk = new int[height];
        int area = 0;
        int redInk = 0;
        int minY = -1;
        int maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                if (PixelClassifier.INSTANCE.isInk(pixel)) {
                    mask[y * width + x] = true;
                    rowInk[y]++;
                    area++;
                    if (PixelClassifier.INSTANCE.isRedInk(pixel)) {
                        redInk++;
                    }
                }
            }
            if (rowInk[y] > 0) {
                // minY is set once, at the first row with ink, and maxY moves to every later inked
                // row, which gives the glyph's vertical extent.
                if (minY < 0) {
                    minY = y;
                }
                maxY = y;
            }
        }
        // With no ink both bounds stay -1 and are clamped to 0, so an empty patch still yields a
        // component. classify detects it by area, not by its rows.
        SpanComponent component = new SpanComponent(index, area, Math.max(minY, 0), Math.max(maxY, 0), rowInk);
        // Only red pixels that also passed isInk are counted, and the area check avoids 0/0.
        // Example: 300 ink pixels, 180 of them red, give 0.6.
        return new Candidate(patch, component, mask, width, height, area == 0 ? 0.0d : (double) redInk / area);
    }

    @NotNull
    public final RankedCandidate classify(@NotNull Candidate candidate, @NotNull Map<String, List<PatchSearch.Template>> rankTemplates, @NotNull Collection<String> allowedRanks) {
        SpanComponent span = candidate.getComponent();
        if (span.getArea() == 0) {
            // An inkless patch is returned as "empty", with no scores and no normalized mask.
            return new RankedCandidate(candidate, span, null, null, 0.0d, null, 0.0d, "empty", null);
        }
        int[] box = PatchSearch.inkBox(candidate.mask, candidate.width, candidate.height);
        // Cropping to the ink box and then rescaling to RANK_WIDTH by RANK_HEIGHT lets patches of
        // any size be compared with the same templates.
        boolean[] normalized = PatchSearch.normalizeMask(candidate.mask, candidate.width, box[0], box[1], box[2], box[3], PatchSearch.RANK_WIDTH, PatchSearch.RANK_HEIGHT);
        RootHogRankClassifier.Match match = this.classifier.classify(normalized, PatchSearch.RANK_WIDTH, PatchSearch.RANK_HEIGHT, rankTemplates, PatchSearch.Template.MASK);
        RootHogRankClassifier.Score top = match.getTopScore();
        if (top == null) {
            // A match without a top score yields no_template, but it still carries the normalized
            // mask.
            return new RankedCandidate(candidate, span, null, null, 0.0d, null, 0.0d, "no_template", normalized);
        }
        RootHogRankClassifier.Score second = match.getSecondScore();
        String topRank = top.getRank();
        double topScore = top.getScore();
        String secondRank = second == null ? null : second.getRank();
        double secondScore = second == null ? 0.0d : second.getScore();
        String rank;
        String decision;
        // The hole decision is always computed but is consulted only when the HOG match is not
        // confident. It takes precedence over the weaker hog_match fallback below.
        EightThreeHoleDecision holes = HoleDecider.INSTANCE.classifyDecision(normalized, PatchSearch.RANK_WIDTH, PatchSearch.RANK_HEIGHT, topRank, topScore, secondRank, secondScore, RootHogRankClassifier.MATCH_THRESHOLD, RootHogRankClassifier.MIN_MARGIN);
        if (match.isConfident(RootHogRankClassifier.MIN_SCORE, RootHogRankClassifier.MIN_MARGIN)) {
            rank = topRank;
            decision = "hog_confident";
        } else if (holes.getRank() != null) {
            rank = holes.getRank();
            decision = "holes_" + holes.getHoleCount();
        } else if (topScore >= RootHogRankClassifier.MATCH_THRESHOLD && match.getMargin() >= RootHogRankClassifier.SECOND_MARGIN) {
            rank = topRank;
            decision = "hog_match";
        } else {
            rank = null;
            decision = "reject_low_score";
        }
        if (JOKER_TEMPLATE.equals(rank)) {
            // Example: a redRatio of 0.3 maps to little_joker. If the profile only has big_joker,
            // the result is joker_not_in_profile with a null rank.
            rank = candidate.redRatio >= BIG_JOKER_RED_RATIO ? BIG_JOKER : LITTLE_JOKER;
            if (!allowedRanks.contains(rank)) {
                rank = null;
                decision = "joker_not_in_profile";
            }
        } else if (rank != null && candidate.getPatch().getExtractorJokerLike()) {
            // A joker-shaped label read as a plain rank is not trusted.
            rank = null;
            decision = "joker_like_mismatch";
        }
        // The top1 and top2 values are kept even when rank is null, so a rejection still shows
        // what the classifier preferred.
        return new RankedCandidate(candidate, span, rank, topRank, topScore, secondRank, secondScore, decision, normalized);
    }

    /**
     * One patch with its row projection and ink mask.
     */
    public static final class Candidate {
        @NotNull
        public final CandidatePatch patch;
        @NotNull
        public final SpanComponent component;
        /**
         * Indexed y * width + x over the patch bitmap, and true where PixelClassifier.isInk held.
         */
        @NotNull
        public final boolean[] mask;
        public final int width;
        public final int height;
        /**
         * Red ink pixels over all ink pixels, in 0..1, and 0 for an inkless patch. It is compared
         * with BIG_JOKER_RED_RATIO.
         */
        public final double redRatio;

        public Candidate(@NotNull CandidatePatch patch, @NotNull SpanComponent component, @NotNull boolean[] mask, int width, int height, double redRatio) {
            Intrinsics.checkNotNullParameter(patch, "patch");
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(mask, "mask");
            this.patch = patch;
            this.component = component;
            this.mask = mask;
            this.width = width;
            this.height = height;
            this.redRatio = redRatio;
        }

        @NotNull
        public final CandidatePatch getPatch() {
            return this.patch;
        }

        @NotNull
        public final SpanComponent getComponent() {
            return this.component;
        }
    }

    /**
     * A candidate's decision: rank is null when it was rejected, decision says why or how.
     */
    public static final class RankedCandidate {
        @NotNull
        public final Candidate candidate;
        @NotNull
        public final SpanComponent span;
        @Nullable
        public final String rank;
        /**
         * The classifier's best label before joker mapping and gating, so it can read "joker" or
         * differ from rank.
         */
        @Nullable
        public final String top1Rank;
        public final double top1Score;
        @Nullable
        public final String top2Rank;
        public final double top2Score;
        @NotNull
        public final String decision;
        /**
         * Null for empty patches; otherwise it is the RANK_WIDTH by RANK_HEIGHT mask that was
         * classified.
         */
        @Nullable
        public final boolean[] normalized;

        public RankedCandidate(@NotNull Candidate candidate, @NotNull SpanComponent span, @Nullable String rank, @Nullable String top1Rank, double top1Score, @Nullable String top2Rank, double top2Score, @NotNull String decision, @Nullable boolean[] normalized) {
            Intrinsics.checkNotNullParameter(candidate, "candidate");
            Intrinsics.checkNotNullParameter(span, "span");
            Intrinsics.checkNotNullParameter(decision, "decision");
            this.candidate = candidate;
            this.span = span;
            this.rank = rank;
            this.top1Rank = top1Rank;
            this.top1Score = top1Score;
            this.top2Rank = top2Rank;
            this.top2Score = top2Score;
            this.decision = decision;
            this.normalized = normalized;
        }

        @NotNull
        public final RankedCandidate reject(@NotNull String reason) {
            return new RankedCandidate(this.candidate, this.span, null, this.top1Rank, this.top1Score, this.top2Rank, this.top2Score, reason, this.normalized);
        }

        @NotNull
        public final Candidate getCandidate() {
            return this.candidate;
        }

        @NotNull
        public final SpanComponent getSpan() {
            return this.span;
        }

        @Nullable
        public final String getRank() {
            return this.rank;
        }

        @NotNull
        public final String getDecision() {
            return this.decision;
        }
    }
}
