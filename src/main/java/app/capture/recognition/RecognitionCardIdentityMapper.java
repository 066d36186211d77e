/*
 * Turns per-rank card counts and a recognizer debug trace into a list of CardIdentity values.
 * buildCards normalizes the counts through CardCountMath and then reads three parts of the trace:
 * CNN candidate log lines give the accepted ranks, suit candidate log lines give per-id suit and
 * color data, and notes give the ids of occluded candidates. Each accepted rank uses up one unit
 * of its rank's count and becomes a card whose kind is chosen by buildCandidate. Counts that are
 * left over are filled in as plain rank cards, in the profile's display order. The two nested
 * value classes hold the parsed log entries that pass between these steps.
 */
package app.capture.recognition;

import app.game.GameProfile;
import app.geometry.RecognizerDebugTrace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.round.CardCandidateKind;
import app.round.CardCountMath;
import app.round.CardIdentity;
import app.round.CardIdentityKt;

/**
 * Has no fields besides the final profile, so each call's result depends only on its arguments,
 * the profile and CardCountMath.
 */
public final class RecognitionCardIdentityMapper {
    /**
     * Supplies the count normalization and the display order used to fill in the remaining cards.
     */
    @NotNull
    public final GameProfile profile;

    public RecognitionCardIdentityMapper(@NotNull GameProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
    }

    /**
     * Output order is trace-derived cards first, in log order, then fill cards by display order. A
     * rank's count caps how many cards it can get: with counts {"7":2} and accepted candidates a,
     * b and c all read as 7, only a and b are emitted and no fill card follows. With a single
     * accepted 7, one fill card is added. Candidates whose rank has no count are dropped, and
     * ranks outside the display order are never filled.
     */
    @NotNull
    public final List<CardIdentity> buildCards(@NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Copied into a mutable map because the accepted loop decrements counts in place, and the
        // fill loop then reads what is left.
        Map<String, Integer> map = MapsKt.toMutableMap(CardCountMath.INSTANCE.normalizeCounts(this.profile, counts));
        List<CardIdentity> out = new ArrayList<>();
        Map<String, ParsedSuitCandidate> candidateMap = parseSuitCandidates(trace);
        Set<String> occlusionIds = collectOcclusionIds(trace);
        List<AcceptedRankCandidate> acceptedRanks = parseAcceptedRanks(trace);

        for (AcceptedRankCandidate accepted : acceptedRanks) {
            Integer count = map.get(accepted.getRankText());
            // A missing or negative count is treated as zero, so that rank emits nothing.
            int remaining = RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0);
            if (remaining <= 0) {
                continue;
            } else {
                ParsedSuitCandidate candidate = candidateMap.get(accepted.getCandidateId());
                // Suit data logged under a different rank is dropped, so its suit or color is
                // never attached to a card read as another rank. A candidate with a null rank is
                // dropped the same way.
                if (candidate != null && !Intrinsics.areEqual(candidate.getRankText(), accepted.getRankText())) {
                    candidate = null;
                }
                out.add(buildCandidate(accepted.getRankText(), candidate, occlusionIds.contains(accepted.getCandidateId())));
                // Decrementing here is what stops a later accepted candidate of the same rank from
                // going over the count.
                map.put(accepted.getRankText(), Integer.valueOf(remaining - 1));
            }
        }

        // Ranks not covered by an accepted candidate are filled in as plain rank cards
        for (String rank : this.profile.getDisplayOrder()) {
            Integer count = map.get(rank);
            int fill = RangesKt.coerceAtLeast(count != null ? count.intValue() : 0, 0);
            for (int i = 0; i < fill; i++) {
                out.add(new CardIdentity(rank, CardCandidateKind.RANK, null, null, false, 28, null));
            }
        }

        return out;
    }

    /**
     * Each log line looks like "id:...final=rank,...". Lines with no colon or an empty id are
     * skipped, and so are lines whose final field is absent, blank or "none". For example, "c3:
     * top=7,final=8" yields (c3, 8). Entries are keyed by id, so a repeated id keeps its first
     * position but takes the last line's rank.
     */
    public final List<AcceptedRankCandidate> parseAcceptedRanks(RecognizerDebugTrace trace) {
        List<String> lines = trace != null ? trace.getCnnCandidateLogs() : null;
        if (lines == null) {
            return CollectionsKt.emptyList();
        }

        Map<String, AcceptedRankCandidate> acc = new LinkedHashMap<>(lines.size());
        for (String line : lines) {
            int colon = StringsKt.indexOf(line, ':', 0, false);
            if (colon <= 0) {
                continue;
            }
            String id = line.substring(0, colon);
            Intrinsics.checkNotNullExpressionValue(id, "substring(...)");
            int i = colon + 1;
            String substring = line.substring(i);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String finalRank = extractFieldValue(substring, "final");
            // A final value of "none" means no rank was accepted for this candidate.
            String actual = finalRank != null ? ("none".equals(finalRank) ? null : finalRank) : null;
            if (actual == null) {
                continue;
            }
            acc.put(id, new AcceptedRankCandidate(id, actual));
        }

        Collection<AcceptedRankCandidate> values = acc.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        return CollectionsKt.toList(values);
    }

    public final Map<String, ParsedSuitCandidate> parseSuitCandidates(RecognizerDebugTrace trace) {
        List<String> lines = trace != null ? trace.getSuitCandidateLogsAlias() : null;
        if (lines == null) return MapsKt.emptyMap();

        Map<String, ParsedSuitCandidate> acc = new LinkedHashMap<>(lines.size());
        // Entry format: id:rank:state:suit/color@...|trace=...
        for (String line : lines) {
            int colon = StringsKt.indexOf(line, ':', 0, false);
            int colon2 = colon >= 0 ? StringsKt.indexOf(line, ':', colon + 1, false) : -1;
            if (colon <= 0 || colon2 <= colon + 1) continue;

            String id = line.substring(0, colon);
            Intrinsics.checkNotNullExpressionValue(id, "substring(...)");
            String rank = line.substring(colon + 1, colon2);
            Intrinsics.checkNotNullExpressionValue(rank, "substring(...)");
            String rankText = StringsKt.trim(rank).toString();
            // A whitespace-only rank becomes null, which makes buildCards discard this candidate
            // because the ranks differ.
            String rankValue = StringsKt.isBlank(rankText) ? null : rankText;

            String body = line.substring(colon2 + 1);
            Intrinsics.checkNotNullExpressionValue(body, "substring(...)");
            body = StringsKt.trim(body).toString();

            // With no second colon in the body, the state, suit and color all come out empty and
            // end up null.
            String state = StringsKt.substringBefore(body, ':', "");
            String state1 = StringsKt.isBlank(state) ? null : state;

            String bodyAfterState = StringsKt.substringAfter(body, ':', "");
            String suitText = StringsKt.substringBefore(bodyAfterState, '/', "");
            String suit = normalizeValue(suitText);

            String colorText = StringsKt.substringAfter(bodyAfterState, '/', "");
            // The color is read only up to an '@'; if no '@' follows the slash, the default empty
            // string makes the color null.
            String colorOnlyText = StringsKt.substringBefore(colorText, '@', "");
            String suitColor = normalizeValue(colorOnlyText);

            // The trace is searched in the whole body, not just after the color, so it is found
            // wherever "|trace=" appears.
            String traceText = StringsKt.substringAfter(body, "|trace=", "");
            String traceText1 = StringsKt.isBlank(traceText) ? null : traceText;

            acc.put(id, new ParsedSuitCandidate(
                    rankValue, state1, suit, suitColor, traceText1));
        }

        return acc;
    }

    /**
     * Ranks that count as rank-only always give a plain RANK card. Otherwise, occlusion applies if
     * the id was listed in the notes or the trace mentions the first row as occluded. When not
     * occluded, an "exact" state with a suit that normalizes gives EXACT, and a "color_only" state
     * with a color that normalizes gives COLOR. An "exact" state whose suit fails to normalize
     * falls through to RANK, because the color branch needs "color_only".
     */
    public final CardIdentity buildCandidate(String rankText, ParsedSuitCandidate parsed, boolean occlusionCandidate) {
        if (CardIdentityKt.isRankOnly(rankText)) {
            return new CardIdentity(rankText, CardCandidateKind.RANK, null, null, false, 28, null);
        }

        String traceText = parsed != null ? parsed.getTraceText() : null;
        if (!occlusionCandidate && (traceText == null || !StringsKt.contains(traceText, "double_row_first_row_occluded", false))) {
            String normalizedSuit = CardIdentityKt.normalizeSuit(parsed != null ? parsed.getSuitText() : null);
            if (("exact".equals(parsed != null ? parsed.getStateText() : null)) && normalizedSuit != null) {
                return new CardIdentity(rankText, CardCandidateKind.EXACT, normalizedSuit, CardIdentityKt.suitColor(normalizedSuit), false, 16, null);
            }

            String normalizedColor = CardIdentityKt.normalizeColor(parsed != null ? parsed.getColorText() : null);
            if (("color_only".equals(parsed != null ? parsed.getStateText() : null)) && normalizedColor != null) {
                return new CardIdentity(rankText, CardCandidateKind.COLOR, null, normalizedColor, false, 20, null);
            }

            return new CardIdentity(rankText, CardCandidateKind.RANK, null, null, false, 28, null);
        }

        // Suit is hidden by occlusion: only the color can be trusted, and the card is marked as occluded
        String occludedColor = CardIdentityKt.normalizeColor(parsed != null ? parsed.getColorText() : null);
        if (occludedColor != null) {
            return new CardIdentity(rankText, CardCandidateKind.COLOR, null, occludedColor, true, 4, null);
        }

        return new CardIdentity(rankText, CardCandidateKind.RANK, null, null, true, 12, null);
    }

    /**
     * Returns the trimmed text after the first "prefix=" up to the next comma or the end of the
     * text. It returns null when the key is missing or the value is blank. For example, ("top=7,
     * final= 8 ,p=0.9", "final") gives "8".
     */
    public final String extractFieldValue(String text, String prefix) {
        String keyPrefix = prefix + "=";
        int start = StringsKt.indexOf(text, keyPrefix, 0, false);
        if (start < 0) {
            return null;
        }

        int valueStart = start + keyPrefix.length();
        int valueEnd = StringsKt.indexOf(text, ',', valueStart, false);
        if (valueEnd < 0) {
            valueEnd = text.length();
        }

        String substring = text.substring(valueStart, valueEnd);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        substring = StringsKt.trim(substring).toString();
        return StringsKt.isBlank(substring) ? null : substring;
    }

    /**
     * Only notes that start with "double_row_suit_occlusion " count. From such a note, the first
     * token after " ids=" is split on commas. For example, "double_row_suit_occlusion ids=c1,c2
     * row=1" gives {c1, c2}. The list must contain no spaces, because only the text before the
     * first space is kept. A note without " ids=" adds nothing.
     */
    public final Set<String> collectOcclusionIds(RecognizerDebugTrace trace) {
        if (trace == null) {
            return SetsKt.emptySet();
        }
        Set<String> out = new LinkedHashSet<>();

        for (String note : trace.getNotesAlias()) {
            if (!StringsKt.startsWith(note, "double_row_suit_occlusion ", false)) {
                continue;
            } else {
                String idsText = StringsKt.substringAfter(note, " ids=", "");
                String firstToken = StringsKt.substringBefore(idsText, ' ', idsText);
                String text = StringsKt.trim(firstToken).toString();
                if (text.isEmpty() || "none".equals(text)) {
                    continue;
                }

                // Splitting "c1,,none" gives "c1", "" and "none"; the loop below keeps only "c1".
                List<String> ids = StringsKt.split(text, new char[]{','}, false, 0);
                List<String> trimmedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
                for (String id : ids) {
                    trimmedIds.add(StringsKt.trim(id).toString());
                }

                for (String id : trimmedIds) {
                    if (id.length() > 0 && !"none".equals(id)) {
                        out.add(id);
                    }
                }
            }
        }

        return out;
    }

    /**
     * Trims the value and maps an empty result or the literal "none" to null. It is used for the
     * suit and color fields only.
     */
    public final String normalizeValue(String value) {
        String normalized = StringsKt.trim(value).toString();
        if (normalized.length() <= 0 || "none".equals(normalized)) {
            normalized = null;
        }
        return normalized;
    }

    /**
     * Pairs a CNN log id with the rank accepted for it. Equality and hashing cover both fields.
     */
    public static final class AcceptedRankCandidate {
        @NotNull
        public final String id;
        @NotNull
        public final String rank;

        public AcceptedRankCandidate(@NotNull String id, @NotNull String rank) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(rank, "rank");
            this.id = id;
            this.rank = rank;
        }

        @NotNull
        public final String getCandidateId() {
            return this.id;
        }

        @NotNull
        public final String getRankText() {
            return this.rank;
        }

        @NotNull
        public final String component1() {
            return this.id;
        }

        @NotNull
        public final String component2() {
            return this.rank;
        }

        @NotNull
        public final AcceptedRankCandidate copy(@NotNull String id, @NotNull String rank) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(rank, "rank");
            return new AcceptedRankCandidate(id, rank);
        }

        /**
         * Bit 1 of mask keeps the source's id and bit 2 keeps its rank. Otherwise the passed
         * arguments are used, and marker is never read.
         */
        public static AcceptedRankCandidate copy$default(AcceptedRankCandidate source, String id, String rank, int mask, Object marker) {
            if ((mask & 1) != 0) {
                id = source.id;
            }

            if ((mask & 2) != 0) {
                rank = source.rank;
            }

            return source.copy(id, rank);
        }

        @NotNull
        public String toString() {
            return "AcceptedRankCandidate(id=" + this.id + ", rank=" + this.rank + ")";
        }

        public int hashCode() {
            // Combines the two field hashes with the multiplier 31, so objects that are equal
            // under equals hash the same.
            int result = this.id.hashCode();
            return result * 31 + this.rank.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RecognitionCardIdentityMapper.AcceptedRankCandidate)) {
                return false;
            } else {
                RecognitionCardIdentityMapper.AcceptedRankCandidate that = (RecognitionCardIdentityMapper.AcceptedRankCandidate) other;
                if (!Intrinsics.areEqual(this.id, that.id)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.rank, that.rank);
                }
            }
        }
    }

    /**
     * One parsed suit log entry. The rank, state and trace are null only when blank, so a state of
     * "none" is kept as text. The suit and color are also null for "none", through normalizeValue.
     */
    public static final class ParsedSuitCandidate {
        @Nullable
        public final String rank;
        @Nullable
        public final String state;
        @Nullable
        public final String suit;
        @Nullable
        public final String color;
        @Nullable
        public final String trace;

        public ParsedSuitCandidate(@Nullable String rank, @Nullable String state, @Nullable String suit, @Nullable String color, @Nullable String trace) {
            this.rank = rank;
            this.state = state;
            this.suit = suit;
            this.color = color;
            this.trace = trace;
        }

        @Nullable
        public final String getRankText() {
            return this.rank;
        }

        @Nullable
        public final String getStateText() {
            return this.state;
        }

        @Nullable
        public final String getSuitText() {
            return this.suit;
        }

        @Nullable
        public final String getColorText() {
            return this.color;
        }

        @Nullable
        public final String getTraceText() {
            return this.trace;
        }

        @Nullable
        public final String component1() {
            return this.rank;
        }

        @Nullable
        public final String component2() {
            return this.state;
        }

        @Nullable
        public final String component3() {
            return this.suit;
        }

        @Nullable
        public final String component4() {
            return this.color;
        }

        @Nullable
        public final String component5() {
            return this.trace;
        }

        @NotNull
        public final ParsedSuitCandidate copy(@Nullable String rank, @Nullable String state, @Nullable String suit, @Nullable String color, @Nullable String trace) {
            return new ParsedSuitCandidate(rank, state, suit, color, trace);
        }

        /**
         * Each mask bit (1, 2, 4, 8 and 16, in field order) takes that field from source instead
         * of from the passed argument.
         */
        public static ParsedSuitCandidate copy$default(ParsedSuitCandidate source, String rank, String state, String suit, String color, String trace, int mask, Object marker) {
            if ((mask & 1) != 0) {
                rank = source.rank;
            }

            if ((mask & 2) != 0) {
                state = source.state;
            }

            if ((mask & 4) != 0) {
                suit = source.suit;
            }

            if ((mask & 8) != 0) {
                color = source.color;
            }

            if ((mask & 16) != 0) {
                trace = source.trace;
            }

            return source.copy(rank, state, suit, color, trace);
        }

        @NotNull
        public String toString() {
            return "ParsedSuitCandidate(rank=" + this.rank + ", state=" + this.state + ", suit=" + this.suit + ", color=" + this.color + ", trace=" + this.trace + ")";
        }

        public int hashCode() {
            // A null field adds 0, matching equals, where two nulls compare equal.
            int result = this.rank == null ? 0 : this.rank.hashCode();
            result = result * 31 + (this.state == null ? 0 : this.state.hashCode());
            result = result * 31 + (this.suit == null ? 0 : this.suit.hashCode());
            result = result * 31 + (this.color == null ? 0 : this.color.hashCode());
            return result * 31 + (this.trace == null ? 0 : this.trace.hashCode());
        }

        /**
         * Compares all five fields in declaration order and stops at the first one that differs.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RecognitionCardIdentityMapper.ParsedSuitCandidate)) {
                return false;
            } else {
                RecognitionCardIdentityMapper.ParsedSuitCandidate that = (RecognitionCardIdentityMapper.ParsedSuitCandidate) other;
                if (!Intrinsics.areEqual(this.rank, that.rank)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.state, that.state)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.suit, that.suit)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.color, that.color)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.trace, that.trace);
                }
            }
        }
    }
}
