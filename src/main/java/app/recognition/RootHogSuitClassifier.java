/*
 * Ranks card suits by how closely a binary foreground mask's gradient-orientation descriptor
 * matches the descriptors of per-suit template masks. matchTemplates checks the candidate mask and
 * picks a top band of rows with bandRowCount. It then builds the candidate descriptor with
 * computeHog and scores each requested suit by the best cosineSimilarity among its templates.
 * Template descriptors are memoized in a synchronized, identity-keyed cache that is shared by all
 * calls on one instance. The result is a Match whose Score list is sorted highest first.
 * Match.isMatch accepts the top suit only when both its score and its lead over the runner-up
 * reach their thresholds.
 */
package app.recognition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.geometry.CardSuit;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The only instance state is the template cache, so callers that share one instance also share the
 * template descriptors it has already computed.
 */
public final class RootHogSuitClassifier {

    public static final int CELLS_X = 4;

    public static final int CELLS_Y = 4;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * This is 4 x 4 cells times 9 orientation bins. computeHog still writes the last cell index 3,
     * so changing CELLS_X or CELLS_Y alone does not resize the grid.
     */
    public static final int FEATURE_LENGTH = 144;
    /**
     * Default lead over the second-best suit that Match.isMatch requires when the caller gives no
     * margin.
     */
    public static final double MIN_MARGIN = 0.03d;
    /**
     * Default lowest best-suit similarity that Match.isMatch accepts when the caller gives no
     * score.
     */
    public static final double MIN_SCORE = 0.65d;
    public static final int ORIENTATION_BINS = 9;

    // Descriptors of template masks, keyed by mask identity and then by cell row count.
    @NotNull
    public final IdentityHashMap<boolean[], Map<Integer, float[]>> templateMaskCache = new IdentityHashMap<>();
    /**
     * If the total gradient magnitude or the root-normalized vector length is at or below this,
     * computeHog returns the vector unscaled instead of dividing by a near-zero value.
     */
    public static final double EPSILON = 1.0E-7d;

    /**
     * Mask bit 8 marks the row count as omitted and fills it with the full height, so the
     * descriptor covers the whole mask; the other mask bits are not read.
     */
    public static float[] computeHog$default(RootHogSuitClassifier classifier, boolean[] foreground, int width, int height, int bandRowCount, int mask, Object obj) {
        return classifier.computeHog(foreground, width, height, (mask & 8) != 0 ? height : bandRowCount);
    }

    // Number of pixel rows used for the descriptor: the given fraction of the height, at least 3.
    public final int bandRowCount(int height, float scale) {
        // The scale is clamped to [0.01, 1] first. For example, height 40 with scale 0.5 gives 20
        // rows, while scale 0.01 gives ceil(0.4) = 1, which is raised to 3. When height is below
        // 3, the range [3, height] is empty and coerceIn throws.
        return RangesKt.coerceIn((int) Math.ceil((double) height * RangesKt.coerceIn(scale, 0.01f, 1.0f)), 3, height);
    }

    public final float toFloat(boolean z) {
        return z ? 1.0f : 0.0f;
    }

    /**
     * Returns an empty Match when the mask size differs from width*height or when no pixel is set.
     * Otherwise it gives one Score for each suit in candidateSuits that has an entry in
     * templatesBySuit, sorted highest first. Suits missing from the map get no Score, but a suit
     * whose templates all have the wrong size still gets a Score of 0.
     */
    @NotNull
    public final <T> Match matchTemplates(@NotNull boolean[] candidate, int width, int height, @NotNull List<? extends CardSuit> candidateSuits, @NotNull Map<CardSuit, ? extends List<? extends T>> templatesBySuit, @NotNull Function1<? super T, boolean[]> templateForeground, float stageScale) {
        float[] computeHog;
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(candidateSuits, "candidateSuits");
        Intrinsics.checkNotNullParameter(templatesBySuit, "templatesBySuit");
        Intrinsics.checkNotNullParameter(templateForeground, "templateForeground");
        int length = candidate.length;
        int i = width * height;
        if (length != i) {
            return new Match(CollectionsKt.emptyList());
        }
        int length2 = candidate.length;
        for (int i2 = 0; i2 < length2; i2++) {
            // The loop only searches for the first set pixel. Once it finds one, the whole match
            // runs inside the loop body and returns, so scanning stops at the first foreground
            // pixel.
            if (candidate[i2]) {
                // Template descriptors are built with the same row count as the candidate, so both
                // cover the same top band and the same cell layout.
                int bandRowCount = bandRowCount(height, stageScale);
                float[] computeHog2 = computeHog(candidate, width, height, bandRowCount);
                ArrayList arrayList = new ArrayList(candidateSuits.size());
                for (CardSuit cardSuit : candidateSuits) {
                    List<? extends T> list = templatesBySuit.get(cardSuit);
                    if (list == null) {
                        continue;
                    } else {
                        // Best similarity among all templates of this suit.
                        double d = 0.0d;
                        for (T t : list) {
                            boolean[] invoke = templateForeground.invoke(t);
                            // A template whose mask size differs from the candidate's is skipped,
                            // not compared, so it cannot raise the suit's score.
                            if (invoke.length == i) {
                                // The cache stays locked while it is looked up and filled, so
                                // concurrent calls on one instance compute each template
                                // descriptor once per row count. The similarity is computed after
                                // the lock is released.
                                synchronized (this.templateMaskCache) {
                                    // Keys are array identities, so a distinct mask array with
                                    // equal content gets its own entry. Nothing in this class
                                    // removes entries.
                                    Map<Integer, float[]> map = this.templateMaskCache.get(invoke);
                                    if (map == null) {
                                        map = new HashMap<>();
                                        this.templateMaskCache.put(invoke, map);
                                    }
                                    Map<Integer, float[]> map2 = map;
                                    float[] fArr = map2.get(Integer.valueOf(bandRowCount));
                                    if (fArr == null) {
                                        float[] hog = computeHog(invoke, width, height, bandRowCount);
                                        map2.put(Integer.valueOf(bandRowCount), hog);
                                        computeHog = hog;
                                    } else {
                                        computeHog = fArr;
                                    }
                                }
                                double cosineSimilarity = cosineSimilarity(computeHog2, computeHog);
                                // The best value starts at 0 and is only replaced by something
                                // strictly larger, so a suit whose similarities are all 0 keeps 0.
                                if (cosineSimilarity > d) {
                                    d = cosineSimilarity;
                                }
                            }
                        }
                        arrayList.add(new Score(cardSuit, d));
                    }
                }
                // sortedWith is stable, so suits with tied scores keep their order from
                // candidateSuits.
                return new Match(CollectionsKt.sortedWith(arrayList, new ScoreComparator()));
            }
        }
        // An all-background candidate has no usable edges, so it is not scored against any suit.
        return new Match(CollectionsKt.emptyList());
    }

    // Dot product of two L2-normalized descriptors, clamped to [0, 1].
    public final double cosineSimilarity(float[] hogA, float[] hogB) {
        // Loops over hogA's length; both descriptors come from computeHog and have 144 entries.
        // Because each is L2-normalized, the dot product is their cosine, and an all-zero
        // descriptor scores 0 against anything. The upper clamp stops float rounding from giving
        // slightly more than 1.
        int length = hogA.length;
        double d = 0.0d;
        for (int i = 0; i < length; i++) {
            d += hogA[i] * hogB[i];
        }
        return RangesKt.coerceIn(d, 0.0d, 1.0d);
    }

    // Gradient orientation histogram over a 4x4 cell grid with 9 unsigned bins,
    // square-root normalized by the total magnitude and then L2-normalized.
    @NotNull
    public final float[] computeHog(@NotNull boolean[] foreground, int width, int height, int bandRowCount) {
        Intrinsics.checkNotNullParameter(foreground, "foreground");
        // At least one interior pixel is needed, because each gradient reads all four neighbors.
        if (width <= 2 || height <= 2) {
            throw new IllegalArgumentException("RootHOG input must be at least 3x3");
        }
        if (foreground.length != width * height) {
            throw new IllegalArgumentException("RootHOG foreground size does not match dimensions");
        }
        // Only rows 1 through count-2 are scanned, so each read at plus or minus 1 and plus or
        // minus width stays inside the image. With a count of 3, only row 1 is scanned.
        int coerceIn = RangesKt.coerceIn(bandRowCount, 3, height);
        float[] fArr = new float[FEATURE_LENGTH];
        int i = coerceIn - 1;
        double d = 0.0d;
        for (int i2 = 1; i2 < i; i2++) {
            // The cell row follows the pixel's position within the band. For example, a count of
            // 20 puts rows 1-4 in cell 0, rows 5-9 in cell 1, rows 10-14 in cell 2 and rows 15-18
            // in cell 3.
            int min = Math.min(3, (i2 * CELLS_Y) / coerceIn);
            int i3 = i2 * width;
            int i4 = width - 1;
            for (int i5 = 1; i5 < i4; i5++) {
                int i6 = i3 + i5;
                // These are central differences of 0/1 values, so each component is -1, 0 or 1 and
                // the magnitude is 0, 1 or about 1.414.
                float f = (toFloat(foreground[i6 + 1]) - toFloat(foreground[i6 - 1])) * 1.0f;
                float f2 = toFloat(foreground[width + i6]) - toFloat(foreground[i6 - width]);
                double hypot = Math.sqrt((f * f) + (f2 * f2));
                if (hypot > 0.0d) {
                    double atan2 = Math.atan2(f2, f);
                    // Folding angles into [0, pi) makes opposite gradient directions share a bin,
                    // so a rising edge and a falling edge count alike. An angle of exactly pi (gx
                    // = -1, gy = 0) becomes 0.
                    if (atan2 < 0.0d) {
                        atan2 += 3.141592653589793d;
                    }
                    if (atan2 >= 3.141592653589793d) {
                        atan2 -= 3.141592653589793d;
                    }
                    // Each vote is split between two neighbouring bins. For example, gx = 1 and gy
                    // = 1 give pi/4 and position 2.25, so bin 2 gets 0.75*1.414 and bin 3 gets
                    // 0.25*1.414; a position of 8.x is split between bin 8 and bin 0.
                    double d2 = (atan2 * ORIENTATION_BINS) / 3.141592653589793d;
                    double floor = Math.floor(d2);
                    int i7 = ((int) floor) % ORIENTATION_BINS;
                    int i8 = (i7 + 1) % ORIENTATION_BINS;
                    double d3 = d2 - floor;
                    // The cell index is cellRow*4 + cellColumn, and the column is found from x the
                    // same way as the row. For example, width 20 puts x = 5 in column 1. Each cell
                    // owns 9 consecutive entries.
                    int i9 = (min * CELLS_X) + Math.min(3, (i5 * CELLS_X) / width);
                    fArr[(i9 * ORIENTATION_BINS) + i7] += (float) ((1.0d - d3) * hypot);
                    int i10 = (i9 * ORIENTATION_BINS) + i8;
                    fArr[i10] += (float) (hypot * d3);
                    // Each pixel adds its full magnitude across its two bins, so this total equals
                    // the sum of all histogram entries.
                    d += hypot;
                }
            }
        }
        // A band with no edges (all set or all clear inside it) returns the all-zero vector.
        if (d <= EPSILON) {
            return fArr;
        }
        double d4 = 0.0d;
        for (int i11 = 0; i11 < FEATURE_LENGTH; i11++) {
            // Dividing by the total makes the entries sum to 1, so the squares of their roots
            // already sum to about 1. The L2 pass below then only absorbs float rounding.
            float sqrt = (float) Math.sqrt(fArr[i11] / d);
            fArr[i11] = sqrt;
            d4 += sqrt * sqrt;
        }
        double sqrt2 = Math.sqrt(d4);
        if (sqrt2 <= EPSILON) {
            return fArr;
        }
        for (int i12 = 0; i12 < FEATURE_LENGTH; i12++) {
            fArr[i12] = (float) (fArr[i12] / sqrt2);
        }
        return fArr;
    }

    /**
     * Pairs one suit with its best template similarity, a value in [0, 1] when produced by
     * matchTemplates.
     */
    public static final class Score {

        @NotNull
        public final CardSuit suit;
        public final double score;

        public Score(@NotNull CardSuit suit, double score) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            this.suit = suit;
            this.score = score;
        }

        public static Score copy$default(Score source, CardSuit suit, double score, int mask, Object obj) {
            // Bit 1 keeps the source suit and bit 2 keeps the source score; a cleared bit takes
            // the passed value.
            return source.copy((mask & 1) != 0 ? source.suit : suit, (mask & 2) != 0 ? source.score : score);
        }

        @NotNull
        public final CardSuit component1() {
            return this.suit;
        }

        public final double component2() {
            return this.score;
        }

        @NotNull
        public final CardSuit getSuit() {
            return this.suit;
        }

        public final double getScore() {
            return this.score;
        }

        @NotNull
        public final Score copy(@NotNull CardSuit suit, double score) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            return new Score(suit, score);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Score)) {
                return false;
            }
            Score score = (Score) obj;
            // Suits are compared with ==, and scores with Double.compare, so NaN equals NaN and
            // 0.0 differs from -0.0; hashCode is consistent with this.
            return this.suit == score.suit && Double.compare(this.score, score.score) == 0;
        }

        @Override
        public int hashCode() {
            return (this.suit.hashCode() * 31) + Double.hashCode(this.score);
        }

        @Override
        @NotNull
        public String toString() {
            return "Score(suit=" + this.suit + ", score=" + this.score + ")";
        }
    }

    // Orders scores from highest to lowest.
    public static final class ScoreComparator<T> implements Comparator<Score> {
        @Override
        public final int compare(Score a, Score b) {
            return ComparisonsKt.compareValues(b.getScore(), a.getScore());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Keeps the scores in the order it is given. best, second and getMargin assume the list is
     * sorted highest first, as matchTemplates makes it.
     */
    public static final class Match {

        @NotNull
        public final List<Score> scores;

        public Match(@NotNull List<Score> scores) {
            Intrinsics.checkNotNullParameter(scores, "scores");
            this.scores = scores;
        }

        public static Match copy$default(Match match, List list, int mask, Object obj) {
            return match.copy((mask & 1) != 0 ? match.scores : list);
        }

        public static boolean isMatch$default(Match match, double score, double scoreMargin, int mask, Object obj) {
            // Bit 1 selects MIN_SCORE and bit 2 selects MIN_MARGIN in place of the passed
            // thresholds.
            return match.isMatch((mask & 1) != 0 ? MIN_SCORE : score, (mask & 2) != 0 ? MIN_MARGIN : scoreMargin);
        }

        @NotNull
        public final List<Score> getScores() {
            return this.scores;
        }

        @NotNull
        public final Match copy(@NotNull List<Score> scores) {
            Intrinsics.checkNotNullParameter(scores, "scores");
            return new Match(scores);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                return (obj instanceof Match) && Intrinsics.areEqual(this.scores, ((Match) obj).scores);
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.scores.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Match(scores=" + this.scores + ")";
        }

        @NotNull
        public final List<Score> component1() {
            return this.scores;
        }

        @Nullable
        public final Score best() {
            // Null when the list is empty.
            return CollectionsKt.getOrNull(this.scores, 0);
        }

        @Nullable
        public final Score second() {
            return CollectionsKt.getOrNull(this.scores, 1);
        }

        // Margin between the best and the second-best score.
        public final double getMargin() {
            Score best = best();
            double scoreValue = best != null ? best.getScore() : 0.0d;
            Score second = second();
            // A missing score counts as 0, so no scores give a margin of 0 and a single score
            // gives a margin equal to that score.
            return scoreValue - (second != null ? second.getScore() : 0.0d);
        }

        public final boolean isMatch(double score, double scoreMargin) {
            if (best() != null) {
                Score best = best();
                Intrinsics.checkNotNull(best);
                // Both bounds are inclusive. With the default thresholds, 0.80 and 0.78 fail on a
                // margin of 0.02, while 0.70 and 0.60 pass.
                if (best.getScore() >= score && getMargin() >= scoreMargin) {
                    return true;
                }
            }
            return false;
        }
    }
}
