/*
 * Loads every listed template into per-label lists once, in the constructor; after that the maps
 * are only read, through read-only views. matchPrefixes is where matching happens. It finds the
 * ink box of the top rows of a glyph mask and box-samples that box into the rank template size. It
 * then hands the result, the rank template map and Template.MASK to the given classifier.
 * Templates must therefore already be RANK_WIDTH x RANK_HEIGHT masks normalised the same way, or
 * the comparison is between unlike grids.
 */
package app.recognition;

import android.content.Context;
import android.util.Log;

import app.geometry.CardSuit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The rank and suit templates the classifiers match against. They ship as assets under
 * templates/: index.txt names each template ("rank LABEL FILE" or "suit LABEL FILE") and every
 * file is a plain PBM (P1) mask with 1 = ink, already normalised the way normalizeMask normalises
 * a candidate. A missing or unreadable file is logged and skipped, so an incomplete set only
 * leaves those labels unmatched.
 */
public final class PatchSearch {
    @NotNull
    public static final String TEMPLATE_ROOT = "templates";
    /**
     * Target grid for rank matching: normalizeMask draws into 30x46 inside a one-pixel margin.
     */
    public static final int RANK_WIDTH = 32;
    public static final int RANK_HEIGHT = 48;
    public static final int SUIT_WIDTH = 32;
    public static final int SUIT_HEIGHT = 32;
    // Share of a sampled box that must be ink for the template pixel to be ink.
    public static final int INK_PERCENT = 35;

    /**
     * Insertion order follows index.txt. One label can hold several templates, and each one is
     * matched.
     */
    @NotNull
    public final Map<String, List<Template>> rankTemplates = new LinkedHashMap<>();
    @NotNull
    public final Map<CardSuit, List<Template>> suitTemplates = new LinkedHashMap<>();
    /**
     * Counts only templates filed as rank or suit; lines of any other kind are parsed and then
     * discarded.
     */
    public int loadedCount;

    public PatchSearch(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<String> lines;
        try {
            lines = readLines(context, TEMPLATE_ROOT + "/index.txt");
        } catch (IOException error) {
            Log.w("CardWatchCapture", "PatchSearch: no template index", error);
            // Without an index both maps stay empty and loadedCount stays 0, so every match comes
            // back with no rank.
            return;
        }
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String[] parts = trimmed.split("\\s+");
            // Lines without exactly three fields are skipped silently, without a log entry.
            if (parts.length != 3) {
                continue;
            }
            Template template;
            try {
                // The file is read and parsed before its kind is checked.
                template = parsePbm(parts[1], readLines(context, TEMPLATE_ROOT + "/" + parts[2]));
            } catch (IOException | RuntimeException error) {
                Log.w("CardWatchCapture", "PatchSearch: template " + parts[2] + " unreadable", error);
                continue;
            }
            if (parts[0].equals("rank")) {
                List<Template> list = this.rankTemplates.get(parts[1]);
                if (list == null) {
                    list = new ArrayList<>();
                    this.rankTemplates.put(parts[1], list);
                }
                list.add(template);
                this.loadedCount++;
            } else if (parts[0].equals("suit")) {
                // valueOf sits outside the try, so a suit label with no matching CardSuit constant
                // throws out of the constructor.
                CardSuit suit = CardSuit.valueOf(parts[1].toUpperCase(Locale.ROOT));
                List<Template> list = this.suitTemplates.get(suit);
                if (list == null) {
                    list = new ArrayList<>();
                    this.suitTemplates.put(suit, list);
                }
                list.add(template);
                this.loadedCount++;
            }
        }
    }

    /**
     * Reads the asset as US-ASCII, one list entry per line. Both streams are closed when the block
     * exits, also on error.
     */
    public static List<String> readLines(Context context, String path) throws IOException {
        List<String> lines = new ArrayList<>();
        try (InputStream stream = context.getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.US_ASCII))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    // Plain PBM: "P1", comments from '#', width and height, then width*height digits.
    @NotNull
    public static Template parsePbm(@NotNull String label, @NotNull List<String> lines) {
        // Text after '#' is cut off on each line before the line is split into tokens.
        List<String> tokens = new ArrayList<>();
        for (String line : lines) {
            int hash = line.indexOf('#');
            String content = hash >= 0 ? line.substring(0, hash) : line;
            for (String token : content.trim().split("\\s+")) {
                if (!token.isEmpty()) {
                    tokens.add(token);
                }
            }
        }
        if (tokens.size() < 3 || !tokens.get(0).equals("P1")) {
            throw new IllegalArgumentException("not a plain PBM: " + label);
        }
        int width = Integer.parseInt(tokens.get(1));
        int height = Integer.parseInt(tokens.get(2));
        boolean[] mask = new boolean[width * height];
        int at = 0;
        // A digit token may hold several pixels run together, as in "0110", and each char fills
        // one pixel. Any char other than '1' is blank, and data beyond width*height is ignored.
        // "P1 2 2 10 01" gives ink, blank, blank, ink.
        for (int i = 3; i < tokens.size() && at < mask.length; i++) {
            for (char c : tokens.get(i).toCharArray()) {
                if (at < mask.length) {
                    mask[at++] = c == '1';
                }
            }
        }
        // Fewer pixels than width*height is an error, so a truncated file never yields a
        // half-blank template.
        if (at != mask.length) {
            throw new IllegalArgumentException("short PBM: " + label);
        }
        return new Template(label, width, height, mask);
    }

    /**
     * Box-samples the ink box (bx, by, bw, bh) of a mask with row stride `stride` into a
     * targetWidth x targetHeight mask with a one-pixel blank margin, so the HOG sees the glyph's
     * outer edges. A target pixel is ink when at least INK_PERCENT of its box is ink; a box smaller
     * than one source pixel takes the nearest pixel.
     */
    @NotNull
    public static boolean[] normalizeMask(@NotNull boolean[] source, int stride, int bx, int by, int bw, int bh, int targetWidth, int targetHeight) {
        Intrinsics.checkNotNullParameter(source, "source");
        boolean[] out = new boolean[targetWidth * targetHeight];
        // Two pixels per axis are kept for the blank margin on both sides.
        int innerWidth = targetWidth - 2;
        int innerHeight = targetHeight - 2;
        // An empty box, or a target of 2 or less on either axis, returns an all-blank mask.
        if (bw <= 0 || bh <= 0 || innerWidth <= 0 || innerHeight <= 0) {
            return out;
        }
        for (int ty = 0; ty < innerHeight; ty++) {
            // Integer division spreads the bh source rows over the inner rows. With bh=96 and 46
            // inner rows, row 0 reads source rows 0..1 and row 1 reads rows 2..3.
            int sy0 = by + ty * bh / innerHeight;
            // When upsampling, the range would be empty. With bh=10, row 0 gets end 0, which is
            // raised to sy0+1, so the single nearest source row is read. The box must lie inside
            // source, since nothing here bounds-checks it.
            int sy1 = Math.max(sy0 + 1, by + (ty + 1) * bh / innerHeight);
            for (int tx = 0; tx < innerWidth; tx++) {
                int sx0 = bx + tx * bw / innerWidth;
                int sx1 = Math.max(sx0 + 1, bx + (tx + 1) * bw / innerWidth);
                int ink = 0;
                int total = 0;
                for (int y = sy0; y < sy1; y++) {
                    for (int x = sx0; x < sx1; x++) {
                        total++;
                        if (source[y * stride + x]) {
                            ink++;
                        }
                    }
                }
                // Comparing ink*100 with total*INK_PERCENT keeps the threshold test in integers.
                out[(ty + 1) * targetWidth + tx + 1] = ink * 100 >= total * INK_PERCENT;
            }
        }
        return out;
    }

    /**
     * Scores the top `prefix` rows of a glyph mask against every rank template, one best match per
     * prefix count (a stacked candidate shows its upper glyph in its first rows). Counts outside
     * 3..height are skipped.
     */
    @NotNull
    public final List<PatchMatch> matchPrefixes(@NotNull RootHogRankClassifier classifier, @NotNull boolean[] mask, int width, int height, @NotNull List<Integer> prefixCounts) {
        Intrinsics.checkNotNullParameter(classifier, "classifier");
        Intrinsics.checkNotNullParameter(mask, "mask");
        Intrinsics.checkNotNullParameter(prefixCounts, "prefixCounts");
        List<PatchMatch> matches = new ArrayList<>(prefixCounts.size());
        for (Integer prefixCount : prefixCounts) {
            int rows = prefixCount.intValue();
            // Prefixes shorter than 3 rows or taller than the mask are left out, so the result can
            // hold fewer entries than prefixCounts.
            if (rows < 3 || rows > height) {
                continue;
            }
            // Only the first rows rows are searched, so the box fits the upper glyph alone.
            int[] box = inkBox(mask, width, rows);
            if (box == null) {
                // An inkless prefix still gets an entry, with no ranks and zero scores, so callers
                // see every counted prefix.
                matches.add(new PatchMatch(rows, null, 0.0d, null, 0.0d));
                continue;
            }
            // The stride is the full mask width, since the prefix keeps the original rows
            // unchanged.
            boolean[] normalized = normalizeMask(mask, width, box[0], box[1], box[2], box[3], RANK_WIDTH, RANK_HEIGHT);
            RootHogRankClassifier.Match match = classifier.classify(normalized, RANK_WIDTH, RANK_HEIGHT, this.rankTemplates, Template.MASK);
            RootHogRankClassifier.Score top = match.getTopScore();
            RootHogRankClassifier.Score second = match.getSecondScore();
            // A missing top or runner-up score is reported as a null rank with score 0.
            matches.add(new PatchMatch(rows, top == null ? null : top.getRank(), top == null ? 0.0d : top.getScore(), second == null ? null : second.getRank(), second == null ? 0.0d : second.getScore()));
        }
        return matches;
    }

    // Ink bounding box {x, y, width, height} of the first `rows` rows, or null without ink.
    @Nullable
    public static int[] inkBox(@NotNull boolean[] mask, int width, int rows) {
        // The mins start past the far edge and the maxes at -1, so any ink pixel moves all four;
        // maxX still at -1 means no ink.
        int minX = width;
        int minY = rows;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < width; x++) {
                if (mask[y * width + x]) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? null : new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
    }

    /**
     * Read-only view of the map: entries cannot be added, but the lists inside are the live ones.
     */
    @NotNull
    public final Map<String, List<Template>> getRankTemplates() {
        return Collections.unmodifiableMap(this.rankTemplates);
    }

    @NotNull
    public final Map<CardSuit, List<Template>> getSuitTemplates() {
        return Collections.unmodifiableMap(this.suitTemplates);
    }

    public final int getLoadedCount() {
        return this.loadedCount;
    }

    /**
     * One template: its label and its normalised mask.
     */
    public static final class Template {
        /**
         * Lets the classifier read a template's mask without knowing the Template type.
         */
        @NotNull
        public static final kotlin.jvm.functions.Function1<Template, boolean[]> MASK = Template::getMask;
        @NotNull
        public final String label;
        public final int width;
        public final int height;
        @NotNull
        public final boolean[] mask;

        public Template(@NotNull String label, int width, int height, @NotNull boolean[] mask) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(mask, "mask");
            this.label = label;
            this.width = width;
            this.height = height;
            this.mask = mask;
        }

        @NotNull
        public final boolean[] getMask() {
            return this.mask;
        }
    }

    /**
     * Best rank match of one prefix of a stacked candidate, with the runner-up.
     */
    public static final class PatchMatch {
        /**
         * The number of top rows that was scored.
         */
        public final int prefixCount;
        @Nullable
        public final String top1Rank;
        /**
         * 0 when no template was scored for this prefix.
         */
        public final double top1Score;
        @Nullable
        public final String top2Rank;
        public final double top2Score;

        public PatchMatch(int prefixCount, @Nullable String top1Rank, double top1Score, @Nullable String top2Rank, double top2Score) {
            this.prefixCount = prefixCount;
            this.top1Rank = top1Rank;
            this.top1Score = top1Score;
            this.top2Rank = top2Rank;
            this.top2Score = top2Score;
        }

        @NotNull
        @Override
        public String toString() {
            return "PatchMatch(prefixCount=" + this.prefixCount + ", top1=" + this.top1Rank + "@" + this.top1Score + ", top2=" + this.top2Rank + "@" + this.top2Score + ")";
        }
    }
}
