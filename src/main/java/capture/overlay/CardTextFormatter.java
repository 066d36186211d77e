/*
 * Turns card data into overlay text: recognised cards and rank counts become compact rank and suit
 * strings, and a list of history records becomes one joined line. In that line, the suit of the
 * latest record can be colored. The history path runs parseRecord, then buildHistoryText, which
 * joins the records and notes where the latest suit sits, then buildHistoryCharSequence, which
 * wraps the result in a SpannableString and calls colorSuits on that range. The play path runs
 * formatCards, which uses up a mutable copy of the counts card by card and then calls
 * appendRemaining for leftovers. Its fallbacks are formatCounts and formatUnknownMarks. Apart from
 * the shared profile, the class keeps no mutable state.
 */
package capture.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import app.game.GameProfile;

import app.round.CardCandidateKind;
import app.round.CardCountMath;
import app.round.CardIdentity;
import app.round.CardIdentityKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

public final class CardTextFormatter {

    @NotNull
    public final GameProfile profile;

    public CardTextFormatter(@NotNull GameProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
    }

    /**
     * Splits a raw string at its first newline into rank and suit. With no newline, the rank is
     * the whole string and the suit is empty. An empty suit is then filled from sanitizeRank, so
     * "K" becomes ("K", "?"), while a discarded rank such as "K[弃]" keeps an empty suit.
     */
    @NotNull
    public final HistoryRecord parseRecord(@NotNull String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String rank = StringsKt.substringBefore(raw, '\n', raw);
        String suit = StringsKt.substringAfter(raw, '\n', "");
        if (suit.length() == 0) {
            String str = isDiscarded(rank) ? "" : sanitizeRank(rank);
            suit = str;
        }
        return new HistoryRecord(rank, suit);
    }

    /**
     * Builds the reverse of parseRecord, "rank\nsuit". An empty rank gives an empty string even
     * when a suit is supplied.
     */
    @NotNull
    public final String formatCard(@NotNull String rankText, @NotNull String suitText) {
        Intrinsics.checkNotNullParameter(rankText, "rankText");
        Intrinsics.checkNotNullParameter(suitText, "suitText");
        if (rankText.length() == 0) {
            return "";
        }
        return rankText + "\n" + suitText;
    }

    /**
     * Joins every record's rank with "·". The last record is shown with its bracketed suit through
     * recordText, but only when hasActiveShow is set. Its suit span covers the brackets and is
     * kept only when showSuits is set and the span is not empty.
     */
    @NotNull
    public final HistoryText buildHistoryText(@NotNull List<HistoryRecord> records, boolean hasActiveShow, boolean showSuits) {
        Intrinsics.checkNotNullParameter(records, "records");
        // Mask 6 takes the defaults for both offsets, so an empty list yields "" with a range of
        // -1..-1.
        if (records.isEmpty()) {
            return new HistoryText("", 0, 0, 6, (DefaultConstructorMarker) null);
        }
        Collection texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
        int suitStart = -1;
        int suitEnd = -1;
        int index = 0;
        for (Object item : (Iterable) records) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HistoryRecord record = (HistoryRecord) item;
            String str = null;
            // Only the last record gets the expanded form. Every earlier record contributes just
            // its display rank, and the offset sum below relies on that.
            if (hasActiveShow && index == CollectionsKt.getLastIndex(records)) {
                str = recordText(record);
                int offset = 0;
                // Each earlier record adds its rank length plus 1 for the one-character "·"
                // separator. This gives the start of the last record inside the joined string.
                Iterator it = CollectionsKt.take(records, index).iterator();
                while (it.hasNext()) {
                    offset += ((HistoryRecord) it.next()).getDisplayRank().length() + 1;
                }
                // Worked example for records A and K with K's suit "♠": recordText gives "K[♠]",
                // the offset is 2, suitStart is 2+1=3 and suitEnd is 4+2=6. The span is therefore
                // "[♠]" within "A·K[♠]".
                suitStart = offset + record.getDisplayRank().length();
                // This equals offset plus the length of the expanded text. When recordText returns
                // the bare rank (a discarded rank or an empty suit), suitEnd equals suitStart and
                // the span is dropped below.
                suitEnd = (str.length() + suitStart) - record.getDisplayRank().length();
            } else {
                str = record.getDisplayRank();
            }
            texts.add(str);
            index = i;
        }
        // A limit of -1 means the "..." truncation marker is never used.
        String joined = CollectionsKt.joinToString((List) texts, "·", "", "", -1, "...", null);
        // A suitStart of -1 also covers the case where hasActiveShow was false, because then no
        // record set the range.
        if (showSuits && suitStart >= 0 && suitEnd > suitStart) {
            return new HistoryText(joined, suitStart, suitEnd);
        }
        return new HistoryText(joined, 0, 0, 6, (DefaultConstructorMarker) null);
    }

    /**
     * Returns the plain String when there is no suit range. Otherwise it returns a SpannableString
     * whose suit glyphs inside the range are colored by colorSuits.
     */
    @NotNull
    public final CharSequence buildHistoryCharSequence(@NotNull List<HistoryRecord> records, boolean hasActiveShow, boolean showSuits) {
        Intrinsics.checkNotNullParameter(records, "records");
        HistoryText history = buildHistoryText(records, hasActiveShow, showSuits);
        if (history.getLatestSuitStart() < 0 || history.getLatestSuitEnd() <= history.getLatestSuitStart()) {
            return history.getDisplayText();
        }
        SpannableString spannable = new SpannableString(history.getDisplayText());
        // The end is clamped to the text length as a guard. colorSuits clamps it again.
        colorSuits(spannable, history.getLatestSuitStart(), RangesKt.coerceAtMost(history.getLatestSuitEnd(), spannable.length()));
        return spannable;
    }

    /**
     * Renders a record as "rank[suit]". A discarded rank is returned as is. An empty suit falls
     * back to the masked rank, and if that is also empty (for example a rank made only of 大 or 小),
     * the bare rank is returned.
     */
    @NotNull
    public final String recordText(@NotNull HistoryRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        if (isDiscarded(record.getDisplayRank())) {
            return record.getDisplayRank();
        }
        String formattedSuit = record.getDisplaySuit();
        if (formattedSuit.length() == 0) {
            formattedSuit = sanitizeRank(record.getDisplayRank());
        }
        return formattedSuit.length() == 0 ? record.getDisplayRank() : record.getDisplayRank() + "[" + formattedSuit + "]";
    }

    /**
     * Works out rank and suit strings for a play. The ranks are matched card by card against the
     * normalized counts. A card whose rank has no count left is skipped, and each matched card
     * uses up one count, so a duplicate card beyond its count is not shown. Counts left unmatched
     * are appended in display order with "?" suits.
     */
    @NotNull
    public final PlayDisplay formatCards(@NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        // The copy is mutable because the loop decrements it and appendRemaining zeroes it. The
        // caller's map is never changed.
        Map<String, Integer> remaining = MapsKt.toMutableMap(CardCountMath.INSTANCE.normalizeCounts(profile, counts));
        List selectedRanks = new ArrayList();
        List selectedSuits = new ArrayList();
        for (CardIdentity card : cards) {
            Integer num = remaining.get(card.rankName());
            // A missing or negative count is treated as 0.
            int availableCount = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            if (availableCount > 0) {
                selectedRanks.add(profile.getRankLabel(card.rankName()));
                // Jokers add a rank label but no suit entry, so the suit string can be shorter
                // than the rank string.
                if (!CardIdentityKt.isJoker(card.rankName())) {
                    CardCandidateKind precision = card.precisionLevel();
                    String suitText = null;
                    // The suit text depends on how precise the reading is. EXACT gives a suit
                    // glyph, COLOR gives a color character, and RANK leaves it null, which becomes
                    // "?" below.
                    switch (precision) {
                        case EXACT -> {
                            // An EXACT card whose suit does not normalize gets no glyph and ends
                            // up as "?".
                            String normalizeSuit = CardIdentityKt.normalizeSuit(card.suitName());
                            if (normalizeSuit != null) {
                                suitText = suitSymbol(normalizeSuit);
                            }
                        }
                        case COLOR -> suitText = colorForSuit(card.colorValue());
                        case RANK -> {
                        }
                        default -> {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    if (suitText == null) {
                        suitText = "?";
                    }
                    selectedSuits.add(suitText);
                }
                // Cannot go below zero, because this runs only when availableCount is at least 1.
                remaining.put(card.rankName(), availableCount - 1);
            }
        }
        // Runs after the loop so that leftover counts come after the matched cards and do not
        // repeat them.
        appendRemaining(remaining, selectedRanks, selectedSuits);
        if (!selectedRanks.isEmpty()) {
            return new PlayDisplay(CollectionsKt.joinToString(selectedRanks, "", "", "", -1, "...", null), CollectionsKt.joinToString(selectedSuits, "", "", "", -1, "...", null));
        }
        // Reached only when neither the cards nor the normalized counts produced a rank. The
        // original, unnormalized counts are then formatted instead.
        return new PlayDisplay(formatCounts(counts), formatUnknownMarks(counts));
    }

    /**
     * Repeats each rank label once per count, in the profile's display order, with no separators.
     */
    @NotNull
    public final String formatCounts(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        List rankParts = new ArrayList();
        for (String rank : profile.getDisplayOrder()) {
            Integer num = counts.get(rank);
            int count = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            if (count > 0) {
                String label = profile.getRankLabel(rank);
                // A count is capped at four per deck, and at no fewer than four. With deckCount 2
                // a count of 11 shows 8 labels, and with deckCount 0 the cap is still 4.
                int labelCount = RangesKt.coerceAtMost(count, RangesKt.coerceAtLeast(profile.getDeckCount() * 4, 4));
                for (int i = 0; i < labelCount; i++) {
                    rankParts.add(label);
                }
            }
        }
        // 牌面压缩显示，不带括号和数量
        return CollectionsKt.joinToString(rankParts, "", "", "", -1, "...", null);
    }

    /**
     * Builds the suit string that matches formatCounts: one "?" per capped count. Jokers are left
     * out, so its length lines up with the non-joker ranks only.
     */
    public final String formatUnknownMarks(Map<String, Integer> counts) {
        List suitParts = new ArrayList();
        for (String rank : profile.getDisplayOrder()) {
            if (!CardIdentityKt.isJoker(rank)) {
                Integer num = counts.get(rank);
                int count = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
                int limit = RangesKt.coerceAtMost(count, RangesKt.coerceAtLeast(profile.getDeckCount() * 4, 4));
                for (int i = 0; i < limit; i++) {
                    suitParts.add("?");
                }
            }
        }
        // 花色部分：未知花色用"?"，同样不显示数量
        return CollectionsKt.joinToString(suitParts, "", "", "", -1, "...", null);
    }

    /**
     * Adds the leftover counts to the two lists in display order, using the same per-deck cap as
     * formatCounts. Jokers add a rank without a suit. The counts map is changed in place.
     */
    public final void appendRemaining(Map<String, Integer> counts, List<String> selectedRanks, List<String> selectedSuits) {
        for (String rank : profile.getDisplayOrder()) {
            Integer num = counts.get(rank);
            int count = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            int limit = RangesKt.coerceAtMost(count, RangesKt.coerceAtLeast(profile.getDeckCount() * 4, 4));
            for (int i = 0; i < limit; i++) {
                selectedRanks.add(profile.getRankLabel(rank));
                if (!CardIdentityKt.isJoker(rank)) {
                    selectedSuits.add("?");
                }
            }
            // Each rank that is processed is set to 0, even when its count was already 0.
            counts.put(rank, 0);
        }
    }

    /**
     * Inserts the placeholder after the first character, colors the whole string, and has
     * DiamondSpan draw over that one placeholder character at [1,2). plainText must not be empty,
     * or substring(0, 1) throws. For "5" the result is "5" followed by the placeholder.
     */
    @NotNull
    public final CharSequence buildSuitedText(@NotNull String plainText, int suitColor, int diamondSize, int diamondExtraWidth) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        SpannableString span = new SpannableString(plainText.substring(0, 1) + PLACEHOLDER + plainText.substring(1));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not take
        // on the span.
        span.setSpan(new ForegroundColorSpan(suitColor), 0, span.length(), 33);
        span.setSpan(new DiamondSpan(suitColor, diamondSize, diamondExtraWidth), 1, 2, 33);
        return span;
    }

    @NotNull
    public final CharSequence colorText(@NotNull String text, int color) {
        Intrinsics.checkNotNullParameter(text, "text");
        SpannableString value = new SpannableString(text);
        value.setSpan(new ForegroundColorSpan(color), 0, value.length(), 33);
        return value;
    }

    /**
     * Walks [start, end) clamped to the text, and colors ♠ ♣ 黑 with BLACK_COLOR and ♥ ♦ 红 with
     * RED_COLOR. Any other character, including the brackets, is left alone.
     */
    public final void colorSuits(SpannableString text, int start, int end) {
        int limit = RangesKt.coerceAtMost(end, text.length());
        for (int index = RangesKt.coerceAtLeast(start, 0); index < limit; ) {
            char symbol = text.charAt(index);
            Integer color = switch (symbol) {
                case '♠', '♣', '黑' -> BLACK_COLOR;
                case '♥', '♦', '红' -> RED_COLOR;
                default -> null;
            };
            int spanEnd = index + 1;
            // A following text-presentation selector belongs to the same symbol.
            if (spanEnd < limit && text.charAt(spanEnd) == 65038) {
                spanEnd++;
            }
            if (color != null) {
                text.setSpan(new ForegroundColorSpan(color.intValue()), index, spanEnd, 33);
            }
            // Skips the selector as well, so it is never checked as a symbol of its own.
            index = spanEnd;
        }
    }

    /**
     * Maps a normalized color to the single characters 红 or 黑, which colorSuits recognizes. An
     * unknown or null color gives null.
     */
    @Nullable
    public final String colorForSuit(@Nullable String color) {
        String normalized = CardIdentityKt.normalizeColor(color);
        if (normalized == null) {
            return null;
        }
        return switch (normalized) {
            case "red" -> "红";
            case "black" -> "黑";
            default -> null;
        };
    }

    /**
     * Each glyph is followed by U+FE0E to ask for text rather than emoji presentation. colorSuits
     * keeps that selector inside the glyph's span.
     */
    @NotNull
    public final String suitSymbol(@NotNull String rawSuit) {
        Intrinsics.checkNotNullParameter(rawSuit, "rawSuit");
        String suit = CardIdentityKt.normalizeSuit(rawSuit);
        if (suit == null) {
            return "?";
        }
        return switch (suit) {
            case "spade" -> "♠\ufe0e";
            case "club" -> "♣\ufe0e";
            case "heart" -> "♥\ufe0e";
            case "diamond" -> "♦\ufe0e";
            default -> "?";
        };
    }

    /**
     * Masks a rank so that only its shape stays visible. 大 and 小 are dropped, newlines and "·" are
     * kept, and every other character becomes "?". For example "10" becomes "??" and "大王" becomes
     * "?".
     */
    @NotNull
    public final String sanitizeRank(@NotNull String rankText) {
        Intrinsics.checkNotNullParameter(rankText, "rankText");
        if (rankText.length() == 0) {
            return "";
        }
        StringBuilder masked = new StringBuilder();
        for (int index = 0; index < rankText.length(); index++) {
            char value = rankText.charAt(index);
            switch (value) {
                case '大', '小' -> {
                }
                case '\n', '·' -> masked.append(value);
                default -> masked.append('?');
            }
        }
        return masked.toString();
    }

    /**
     * The match is case sensitive, and the marker must be at the very end of the text.
     */
    public final boolean isDiscarded(String rankText) {
        return StringsKt.endsWith(rankText, "[弃]", false);
    }

    // Under the names the pipeline's overlay flow calls.
    @Nullable
    public final String colorLabel(@Nullable String color) {
        return colorForSuit(color);
    }

    @NotNull
    public final String suitLabel(@NotNull String rawSuit) {
        Intrinsics.checkNotNullParameter(rawSuit, "rawSuit");
        return suitSymbol(rawSuit);
    }

    @NotNull
    public final CharSequence colored(@NotNull String text, int color) {
        Intrinsics.checkNotNullParameter(text, "text");
        return colorText(text, color);
    }

    @NotNull
    public final String formatRankSuit(@NotNull String rankText, @NotNull String suitText) {
        Intrinsics.checkNotNullParameter(rankText, "rankText");
        Intrinsics.checkNotNullParameter(suitText, "suitText");
        return formatCard(rankText, suitText);
    }

    @NotNull
    public final CharSequence badge(@NotNull String plainText, int suitColor, int diamondSize, int diamondExtraWidth) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        return buildSuitedText(plainText, suitColor, diamondSize, diamondExtraWidth);
    }

    @NotNull
    public final CharSequence joinRecords(@NotNull List<HistoryRecord> records, boolean hasActiveShow, boolean showSuits) {
        Intrinsics.checkNotNullParameter(records, "records");
        return buildHistoryCharSequence(records, hasActiveShow, showSuits);
    }

    /**
     * Draws a pair of four-pointed shapes, one large and one small, in place of the spanned text.
     * The same Paint and Path are reused on every draw.
     */
    public static final class DiamondSpan extends ReplacementSpan {
        public final int size;
        public final int extraWidth;
        @NotNull
        public final Paint paint;
        @NotNull
        public final Path path;

        public DiamondSpan(int color, int size, int extraWidth) {
            this.size = size;
            this.extraWidth = extraWidth;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            this.paint = paint;
            this.path = new Path();
        }

        /**
         * The width is fixed at size plus extraWidth whatever text is spanned. fm is left
         * unchanged, so the line height comes from the surrounding text.
         */
        @Override
        public int getSize(@NotNull Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Intrinsics.checkNotNullParameter(paint, "paint");
            return this.size + this.extraWidth;
        }

        @Override
        public void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Intrinsics.checkNotNullParameter(paint, "paint");
            // The large shape is centered at 0.36 of size and sits 0.06 of size below the vertical
            // middle. With size 20 its center is at x+7.2 with radius 6.8, covering x+0.4 to x+14.
            float cx = ((float) this.size) * 0.36f + x;
            float cy = ((float) (top + bottom)) / 2.0f + (((float) this.size) * 0.06f);
            drawDiamond(canvas, cx, cy, ((float) this.size) * 0.34f);
            // The small shape sits at the upper right. With size 20 its center is at x+15.6, 5.2
            // above the middle, with radius 3.4, so it ends at x+19, inside the reported width.
            drawDiamond(canvas, x + (((float) this.size) * 0.78f), (((float) (top + bottom)) / 2.0f) - (((float) this.size) * 0.26f), ((float) this.size) * 0.17f);
        }

        /**
         * Traces eight points: four tips at radius and four inner corners at a waist of
         * 0.2·radius, which gives pinched, star-like sides.
         */
        public final void drawDiamond(Canvas canvas, float cx, float cy, float radius) {
            float waist = radius * 0.2f;
            // The shared path must be reset first, or the earlier shape would be drawn again as
            // well.
            this.path.reset();
            this.path.moveTo(cx, cy - radius);
            this.path.lineTo(cx + waist, cy - waist);
            this.path.lineTo(cx + radius, cy);
            this.path.lineTo(cx + waist, cy + waist);
            this.path.lineTo(cx, cy + radius);
            this.path.lineTo(cx - waist, cy + waist);
            this.path.lineTo(cx - radius, cy);
            this.path.lineTo(cx - waist, cy - waist);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * U+FFFC is the object replacement character that DiamondSpan draws over.
     */
    @NotNull
    public static final String PLACEHOLDER = "\ufffc";
    public static final int RED_COLOR = -45729;
    public static final int BLACK_COLOR = -1774862;
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Bit 4 in the mask marks showSuits as omitted, so it defaults to true. The other arguments
     * are always passed through.
     */
    public static HistoryText buildHistoryTextDefaults(CardTextFormatter cardTextFormatter, List list, boolean z, boolean z2, int i, Object obj) {
        if ((i & 4) != 0) {
            z2 = true;
        }
        return cardTextFormatter.buildHistoryText(list, z, z2);
    }

    public static CharSequence buildHistoryCharSequenceDefaults(CardTextFormatter cardTextFormatter, List list, boolean z, boolean z2, int i, Object obj) {
        if ((i & 4) != 0) {
            z2 = true;
        }
        return cardTextFormatter.buildHistoryCharSequence(list, z, z2);
    }
}
