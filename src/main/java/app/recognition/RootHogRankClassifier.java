/*
 * Classifies a binary foreground mask by comparing a gradient-orientation descriptor of it against
 * descriptors of template masks grouped by rank. computeRootHog turns a mask into a 216-value
 * vector: a 6x4 grid of cells with 9 orientation bins each, square-rooted and scaled to unit
 * length. classify scores each rank by its best cosine similarity and returns a Match sorted best
 * first. templateCache stores template descriptors by array identity and is shared across calls
 * under a lock. Match reports the top score, the margin to the runner-up and a confidence check.
 */
package app.recognition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nRootHogRankClassifier.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RootHogRankClassifier.kt\ncom/example/card_watch/capture/engine/RootHogRankClassifier\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,151:1\n20055#2,2:152\n1068#3:154\n1#4:155\n*S KotlinDebug\n*F\n+ 1 RootHogRankClassifier.kt\ncom/example/card_watch/capture/engine/RootHogRankClassifier\n*L\n45#1:152,2\n67#1:154\n*E\n")
public final class RootHogRankClassifier {

    public static final int GRID_ROWS = 6;

    public static final int GRID_COLS = 4;

    public static final int ORIENTATION_BINS = 9;

    /**
     * Equals GRID_ROWS * GRID_COLS * ORIENTATION_BINS = 6 * 4 * 9; every descriptor from
     * computeRootHog has exactly this length.
     */
    public static final int DESCRIPTOR_LENGTH = 216;

    public static final double MIN_SCORE = 0.88d;

    public static final double MIN_MARGIN = 0.03d;

    public static final double MATCH_THRESHOLD = 0.82d;

    public static final double SECOND_MARGIN = 0.03d;

    public static final double EPSILON = 1.0E-7d;

    /**
     * Keys are compared by reference, so the same template array object is described only once,
     * while a copy with equal content gets its own entry; nothing ever removes entries.
     */
    @NotNull
    public final IdentityHashMap<boolean[], float[]> templateCache = new IdentityHashMap<>();

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final float toFloat(boolean value) {
        return value ? 1.0f : 0.0f;
    }

    /**
     * Returns an empty Match when the candidate's length is not width*height or when it has no
     * foreground pixel. Otherwise it returns one Score per map entry, keyed by rank. A template
     * whose mask length differs from width*height is skipped, so a rank with no matching template
     * scores 0.0.
     */
    @NotNull
    public final <T> Match classify(@NotNull boolean[] candidate, int width, int height, @NotNull Map<String, ? extends List<? extends T>> templatesByRank, @NotNull Function1<? super T, boolean[]> templateForeground) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(templatesByRank, "templatesByRank");
        Intrinsics.checkNotNullParameter(templateForeground, "templateForeground");
        int size = width * height;
        if (candidate.length == size) {
            // The scan only looks for the first set pixel; finding one runs the whole scoring and
            // returns, so an all-false mask falls through to the empty result.
            for (boolean pixel : candidate) {
                if (pixel) {
                    float[] candidateDescriptor = computeRootHog(candidate, width, height);
                    List<Score> scores = new ArrayList<>(templatesByRank.size());
                    for (Map.Entry<String, ? extends List<? extends T>> entry : templatesByRank.entrySet()) {
                        String rank = entry.getKey();
                        double best = 0.0d;
                        for (T template : entry.getValue()) {
                            boolean[] foreground = templateForeground.invoke(template);
                            if (foreground.length == size) {
                                float[] descriptor;
                                // The lock guards the IdentityHashMap, which is not thread-safe,
                                // so concurrent classify calls can share it. A miss computes the
                                // descriptor while holding the lock, which makes other callers
                                // wait until it finishes.
                                synchronized (this.templateCache) {
                                    descriptor = this.templateCache.get(foreground);
                                    if (descriptor == null) {
                                        descriptor = computeRootHog(foreground, width, height);
                                        this.templateCache.put(foreground, descriptor);
                                    }
                                }
                                double similarity = cosineSimilarity(candidateDescriptor, descriptor);
                                if (similarity > best) {
                                    best = similarity;
                                }
                            }
                        }
                        scores.add(new Score(rank, best));
                    }
                    // Highest score first.
                    return new Match(CollectionsKt.sortedWith(scores, new Comparator<Score>() {
                        @Override
                        public final int compare(Score t1, Score t2) {
                            return ComparisonsKt.compareValues(t2.getScore(), t1.getScore());
                        }
                    }));
                }
            }
        }
        return new Match(CollectionsKt.emptyList());
    }

    /**
     * A plain dot product. It equals the cosine because computeRootHog scales every non-empty
     * descriptor to unit length, and an all-zero descriptor gives 0. All entries are non-negative,
     * so the clamp only trims float rounding above 1. The loop length comes from first, so second
     * must be at least as long.
     */
    public final double cosineSimilarity(float[] first, float[] second) {
        double score = 0.0d;
        int length = first.length;
        for (int i = 0; i < length; i++) {
            score += first[i] * second[i];
        }
        return RangesKt.coerceIn(score, 0.0d, 1.0d);
    }

    @NotNull
    public final float[] computeRootHog(@NotNull boolean[] foreground, int width, int height) {
        Intrinsics.checkNotNullParameter(foreground, "foreground");
        // Only interior pixels are sampled, because central differences need a neighbour on each
        // side; anything smaller than 3x3 would have no interior.
        if (width <= 2 || height <= 2) {
            throw new IllegalArgumentException("RootHOG input must be at least 3x3");
        }
        if (foreground.length != width * height) {
            throw new IllegalArgumentException("RootHOG foreground size does not match dimensions");
        }
        float[] histogram = new float[DESCRIPTOR_LENGTH];
        double orientationTotal = 0.0d;
        int lastRow = height - 1;
        for (int y = 1; y < lastRow; y++) {
            // Row cell index: for height 30, y=28 gives 168/30 = 5 and y=4 gives 24/30 = 0,
            // splitting the rows into six horizontal bands.
            int rowBin = Math.min(5, y * GRID_ROWS / height);
            int rowOffset = y * width;
            int lastCol = width - 1;
            for (int x = 1; x < lastCol; x++) {
                int center = rowOffset + x;
                // Mask values are 0 or 1, so gx and gy are each -1, 0 or 1 and the magnitude is 0,
                // 1 or √2. gx is the right pixel minus the left one, and gy is the pixel below
                // minus the one above.
                float right = toFloat(foreground[center + 1]);
                float gx = right - toFloat(foreground[center - 1]);
                float gy = toFloat(foreground[rowOffset + width + x]) - toFloat(foreground[rowOffset - width + x]);
                double magnitude = Math.sqrt((gx * gx) + (gy * gy));
                if (!(magnitude <= 0.0d)) {
                    double angle = Math.atan2(gy, gx);
                    // Folding into [0, π) makes orientation unsigned: a leftward gradient, where
                    // atan2 gives π, lands on 0 like a rightward one, so the two opposite edges of
                    // a stroke share a bin.
                    if (angle < 0.0d) {
                        angle += 3.141592653589793d;
                    }
                    if (angle >= 3.141592653589793d) {
                        angle -= 3.141592653589793d;
                    }
                    // Maps the angle onto 9 bins of 20 degrees and splits the magnitude linearly
                    // between the two nearest bins. For gx=gy=1 the angle π/4 gives 2.25, so bin 2
                    // receives 0.75*√2 and bin 3 receives 0.25*√2. Bin 8 wraps its share into bin
                    // 0.
                    double orientation = (angle * ORIENTATION_BINS) / 3.141592653589793d;
                    double lower = Math.floor(orientation);
                    int bin0 = ((int) lower) % ORIENTATION_BINS;
                    int bin1 = (bin0 + 1) % ORIENTATION_BINS;
                    double alpha = orientation - lower;
                    // Column cell index splits the width into four; with width 20, x=10 gives
                    // 40/20 = 2.
                    int colBin = Math.min(3, x * GRID_COLS / width);
                    int offset = ((rowBin * GRID_COLS) + colBin) * ORIENTATION_BINS;
                    histogram[bin0 + offset] = histogram[offset + bin0] + ((float) ((1.0d - alpha) * magnitude));
                    histogram[offset + bin1] = histogram[offset + bin1] + ((float) (alpha * magnitude));
                    orientationTotal += magnitude;
                }
            }
        }
        // A mask with no edges leaves the histogram all zero and returns it unnormalized, and such
        // a descriptor then scores 0 against anything.
        if (orientationTotal <= EPSILON) {
            return histogram;
        }
        double norm = 0.0d;
        for (int i = 0; i < DESCRIPTOR_LENGTH; i++) {
            // Dividing by the total magnitude makes the entries sum to 1 before the square root,
            // so the squares of the results also sum to 1 in exact arithmetic; the L2 pass below
            // only corrects float rounding.
            float value = (float) Math.sqrt(histogram[i] / orientationTotal);
            histogram[i] = value;
            norm += value * value;
        }
        double norm2 = Math.sqrt(norm);
        if (norm2 <= EPSILON) {
            return histogram;
        }
        for (int i2 = 0; i2 < DESCRIPTOR_LENGTH; i2++) {
            histogram[i2] = (float) (histogram[i2] / norm2);
        }
        return histogram;
    }

    /**
     * One rank label paired with its best similarity, which classify keeps within [0, 1].
     */
    public static final class Score {

        @NotNull
        public final String rank;

        public final double score;

        public Score(@NotNull String rank, double score) {
            Intrinsics.checkNotNullParameter(rank, "rank");
            this.rank = rank;
            this.score = score;
        }

        public static Score copyDefaults(Score score, String str, double d, int i, Object obj) {
            if ((i & 1) != 0) {
                str = score.rank;
            }
            if ((i & 2) != 0) {
                d = score.score;
            }
            return score.copy(str, d);
        }

        @NotNull
        public final String component1() {
            return this.rank;
        }

        public final double component2() {
            return this.score;
        }

        @NotNull
        public final Score copy(@NotNull String str, double d) {
            Intrinsics.checkNotNullParameter(str, "rank");
            return new Score(str, d);
        }

        @NotNull
        public final String getRank() {
            return this.rank;
        }

        public final double getScore() {
            return this.score;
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
            // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==,
            // which keeps equals consistent with Double.hashCode.
            return Intrinsics.areEqual(this.rank, score.rank) && Double.compare(this.score, score.score) == 0;
        }

        @Override
        public int hashCode() {
            return (this.rank.hashCode() * 31) + Double.hashCode(this.score);
        }

        @Override
        @NotNull
        public String toString() {
            return "Score(rank=" + this.rank + ", score=" + this.score + ")";
        }
    }

    public static final class Match {

        @NotNull
        public final List<Score> scores;

        public Match(@NotNull List<Score> scores) {
            Intrinsics.checkNotNullParameter(scores, "scores");
            this.scores = scores;
        }

        public static Match copyDefaults(Match match, List list, int i, Object obj) {
            if ((i & 1) != 0) {
                list = match.scores;
            }
            return match.copy(list);
        }

        /**
         * Bit 1 substitutes the default minimum score 0.88 and bit 2 the default margin 0.03, the
         * same values as MIN_SCORE and MIN_MARGIN.
         */
        public static boolean isConfidentDefaults(Match match, double d, double d2, int i, Object obj) {
            if ((i & 1) != 0) {
                d = 0.88d;
            }
            if ((i & 2) != 0) {
                d2 = 0.03d;
            }
            return match.isConfident(d, d2);
        }

        @NotNull
        public final List<Score> component1() {
            return this.scores;
        }

        @NotNull
        public final Match copy(@NotNull List<Score> list) {
            Intrinsics.checkNotNullParameter(list, "scores");
            return new Match(list);
        }

        /**
         * A missing runner-up counts as 0, so a single-rank match has a margin equal to its top
         * score, and an empty match has margin 0.
         */
        public final double getMargin() {
            Score top = getTopScore();
            double topScore = top != null ? top.getScore() : 0.0d;
            Score second = getSecondScore();
            return topScore - (second != null ? second.getScore() : 0.0d);
        }

        @NotNull
        public final List<Score> getScores() {
            return this.scores;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Match)) {
                return false;
            }
            return Intrinsics.areEqual(this.scores, ((Match) obj).scores);
        }

        @Nullable
        public final Score getTopScore() {
            // Reads position 0 as the best score, which relies on the descending order that
            // classify produces; it returns null on an empty list instead of throwing.
            return CollectionsKt.getOrNull(this.scores, 0);
        }

        @Nullable
        public final Score getSecondScore() {
            return CollectionsKt.getOrNull(this.scores, 1);
        }

        /**
         * Both thresholds must hold. With the defaults, a top of 0.91 and a second of 0.89 give a
         * margin of 0.02 and fail, while a top of 0.91 and a second of 0.85 pass. An empty match
         * is never confident.
         */
        public final boolean isConfident(double d, double d2) {
            if (getTopScore() != null) {
                Score top = getTopScore();
                Intrinsics.checkNotNull(top);
                if (top.getScore() >= d && getMargin() >= d2) {
                    return true;
                }
            }
            return false;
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
    }
}
