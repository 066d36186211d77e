/*
 * Turns recognizer debug traces, candidate scores, count maps and log lines into compact text for
 * debug output, through one shared instance that keeps no mutable state. describeHybrid builds a
 * single summary line from a trace by calling formatSuit, formatV3, formatV2,
 * formatPositiveCounts, formatCounts and formatNotes for its sections. addTraceEntries writes much
 * of the same data into a caller's map as separate prefixed keys. The list and map formatters
 * share conventions: an empty result prints "none", entries print as key:value, long lists end in
 * a "|+Nmore" suffix, and numbers go through formatDouble so they show three decimals with a dot.
 * The one-line methods near the end are alternate names that delegate to these formatters.
 */
package app.debug;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import app.geometry.Backend;
import app.geometry.ClassifyScore;
import app.geometry.RecognizerDebugTrace;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class RecognitionDebugFormatter {
    /**
     * Cap on how many log lines formatLogs shows before summarising the rest as a count.
     */
    public static final int MAX_LOGS = 12;

    @NotNull
    public static final RecognitionDebugFormatter INSTANCE = new RecognitionDebugFormatter();

    // Bit 2 of the mask selects the default limit of 5.
    public static String formatCandidates$default(RecognitionDebugFormatter formatter, List candidates, int limit, int mask, Object marker) {
        return formatter.formatCandidates(candidates, (mask & 2) != 0 ? 5 : limit);
    }

    // Bit 2 of the mask selects the default limit of 6.
    public static String formatTopCounts$default(RecognitionDebugFormatter formatter, Map counts, int limit, int mask, Object marker) {
        return formatter.formatTopCounts(counts, (mask & 2) != 0 ? 6 : limit);
    }

    // Bit 2 of the mask selects the default limit of 6.
    public static String formatTopScores$default(RecognitionDebugFormatter formatter, Map scores, int limit, int mask, Object marker) {
        return formatter.formatTopScores(scores, (mask & 2) != 0 ? 6 : limit);
    }

    @NotNull
    public final String formatCandidates(@Nullable List<ClassifyScore> candidates, int limit) {
        // A null list is treated like an empty one and gives "none".
        if (candidates == null || candidates.isEmpty()) {
            return "none";
        }
        // Takes the first limit candidates in list order without re-sorting and renders each as
        // rankText:score with three decimals. A joinToString limit of -1 means no further
        // truncation, so the "..." marker is never used, and a negative limit makes take throw.
        return CollectionsKt.joinToString(CollectionsKt.take(candidates, limit), ",", "", "", -1, "...", (Function1<ClassifyScore, CharSequence>) candidate -> formatCandidateEntry(candidate));
    }

    // The CNN candidate log lines of a trace, shown like the other logs.
    @NotNull
    public final String formatCandidates(@NotNull List<String> candidateLogs) {
        Intrinsics.checkNotNullParameter(candidateLogs, "candidateLogs");
        return formatLogs(candidateLogs);
    }

    @NotNull
    public final String formatLogs(@NotNull List<String> logs) {
        Intrinsics.checkNotNullParameter(logs, "logs");
        // An empty list gives "none" rather than an empty string.
        if (logs.isEmpty()) {
            return "none";
        }
        List shown = CollectionsKt.take(logs, MAX_LOGS);
        // For 15 logs, 12 are shown and the suffix is "|+3more"; with 12 or fewer the suffix is
        // empty.
        String suffix = logs.size() > shown.size() ? ("|+" + (logs.size() - shown.size()) + "more") : "";
        return CollectionsKt.joinToString(shown, "|", "", "", -1, "...", null) + suffix;
    }

    public final void addTraceEntries(@NotNull Map<String, String> output, @NotNull String prefix, @NotNull RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(trace, "trace");
        // The backend value, model label and v2 shadow flag are always written. Every other key
        // below is added only when the trace has a non-null value or a non-empty collection, so a
        // missing key means missing data. Existing entries under the same key are replaced.
        output.put(prefix + "_backend", trace.getBackend().getValue());
        output.put(prefix + "_model_label", trace.getModelLabelAlias());
        String rankClassifier = trace.getRankClassifier();
        if (rankClassifier != null) {
            output.put(prefix + "_rank_classifier", rankClassifier);
        }
        String suitClassifier = trace.getSuitClassifier();
        if (suitClassifier != null) {
            output.put(prefix + "_suit_classifier", suitClassifier);
        }
        String v3GameAlias = trace.getV3GameAlias();
        if (v3GameAlias != null) {
            output.put(prefix + "_v3_game", v3GameAlias);
        }
        String v3SoftwareAlias = trace.getV3SoftwareAlias();
        if (v3SoftwareAlias != null) {
            output.put(prefix + "_v3_software", v3SoftwareAlias);
        }
        String v3RowStateAlias = trace.getV3RowStateAlias();
        if (v3RowStateAlias != null) {
            output.put(prefix + "_v3_row_state", v3RowStateAlias);
        }
        String v3RowSourceAlias = trace.getV3RowSourceAlias();
        if (v3RowSourceAlias != null) {
            output.put(prefix + "_v3_row_source", v3RowSourceAlias);
        }
        String v3RoiKeyAlias = trace.getV3RoiKeyAlias();
        if (v3RoiKeyAlias != null) {
            output.put(prefix + "_v3_roi_key", v3RoiKeyAlias);
        }
        String v3RoiRectAlias = trace.getV3RoiRectAlias();
        if (v3RoiRectAlias != null) {
            output.put(prefix + "_v3_roi_rect", v3RoiRectAlias);
        }
        // Count maps go through formatCounts, which keeps zero and negative entries, unlike the
        // positive-only counts in describeHybrid.
        if (!trace.getSuitStateCountsAliasTwo().isEmpty()) {
            output.put(prefix + "_suit_state_counts", formatCounts(trace.getSuitStateCountsAliasTwo()));
        }
        if (!trace.getSuitExactCountsAliasTwo().isEmpty()) {
            output.put(prefix + "_suit_exact_counts", formatCounts(trace.getSuitExactCountsAliasTwo()));
        }
        if (!trace.getSuitColorCountsAliasTwo().isEmpty()) {
            output.put(prefix + "_suit_color_counts", formatCounts(trace.getSuitColorCountsAliasTwo()));
        }
        if (!trace.getSuitConstraintViolationsAliasTwo().isEmpty()) {
            // Violations are joined with "|" in list order.
            output.put(prefix + "_suit_constraint_violations", CollectionsKt.joinToString(trace.getSuitConstraintViolationsAliasTwo(), "|", "", "", -1, "...", null));
        }
        // Written as "true" or "false".
        output.put(prefix + "_v2_shadow_enabled", String.valueOf(trace.getV2ShadowEnabledAlias()));
        String v2RoiSource = trace.getV2RoiSource();
        if (v2RoiSource != null) {
            output.put(prefix + "_v2_roi_source", v2RoiSource);
        }
        String v2RoiHandAlias = trace.getV2RoiHandAlias();
        if (v2RoiHandAlias != null) {
            output.put(prefix + "_v2_roi_hand", v2RoiHandAlias);
        }
        String v2RoiLeftAlias = trace.getV2RoiLeftAlias();
        if (v2RoiLeftAlias != null) {
            output.put(prefix + "_v2_roi_left", v2RoiLeftAlias);
        }
        String v2RoiRightAlias = trace.getV2RoiRightAlias();
        if (v2RoiRightAlias != null) {
            output.put(prefix + "_v2_roi_right", v2RoiRightAlias);
        }
        Double v2RoiHandConfidenceAlias = trace.getV2RoiHandConfidenceAlias();
        if (v2RoiHandConfidenceAlias != null) {
            // Confidences are stored as three-decimal text, for example 0.87654 becomes "0.877".
            double value = v2RoiHandConfidenceAlias.doubleValue();
            output.put(prefix + "_v2_roi_hand_conf", INSTANCE.formatDouble(value));
        }
        Double v2RoiLeftConfidenceAlias = trace.getV2RoiLeftConfidenceAlias();
        if (v2RoiLeftConfidenceAlias != null) {
            double value2 = v2RoiLeftConfidenceAlias.doubleValue();
            output.put(prefix + "_v2_roi_left_conf", INSTANCE.formatDouble(value2));
        }
        Double v2RoiRightConfidenceAlias = trace.getV2RoiRightConfidenceAlias();
        if (v2RoiRightConfidenceAlias != null) {
            double value3 = v2RoiRightConfidenceAlias.doubleValue();
            output.put(prefix + "_v2_roi_right_conf", INSTANCE.formatDouble(value3));
        }
        String v2SceneStripAlias = trace.getV2SceneStripAlias();
        if (v2SceneStripAlias != null) {
            output.put(prefix + "_v2_scene_strip", v2SceneStripAlias);
        }
        Double v2SceneStripConfidenceAlias = trace.getV2SceneStripConfidenceAlias();
        if (v2SceneStripConfidenceAlias != null) {
            double value4 = v2SceneStripConfidenceAlias.doubleValue();
            output.put(prefix + "_v2_scene_strip_conf", INSTANCE.formatDouble(value4));
        }
        String v2SceneRectifiedSizeAlias = trace.getV2SceneRectifiedSizeAlias();
        if (v2SceneRectifiedSizeAlias != null) {
            output.put(prefix + "_v2_scene_rectified_size", v2SceneRectifiedSizeAlias);
        }
        Double v2SceneRectifiedConfidenceAlias = trace.getV2SceneRectifiedConfidenceAlias();
        if (v2SceneRectifiedConfidenceAlias != null) {
            double value5 = v2SceneRectifiedConfidenceAlias.doubleValue();
            output.put(prefix + "_v2_scene_rectified_conf", INSTANCE.formatDouble(value5));
        }
    }

    @NotNull
    public final String describeHybrid(@NotNull String sideLabel, @NotNull RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(sideLabel, "sideLabel");
        Intrinsics.checkNotNullParameter(trace, "trace");
        // Chooses the mode from the candidate and fallback counts. With 5 candidates, 0 fallbacks
        // gives "template", 5 gives "cnn" and 2 gives "mixed(tmpl=3 cnn=2)". Because the template
        // case needs at least one candidate, 0 candidates with 0 fallbacks reaches the second test
        // and yields "cnn".
        String mode = trace.getFallbackCountAlias() == 0 && trace.getCandidateCount() > 0 ? "template" : trace.getFallbackCountAlias() == trace.getCandidateCount() ? "cnn" : "mixed(tmpl=" + (trace.getCandidateCount() - trace.getFallbackCountAlias()) + " cnn=" + trace.getFallbackCountAlias() + ")";
        // Sections are space-separated name=value pairs in a fixed order. A missing classifier or
        // game profile prints "none", and a missing player or deck count prints 0.
        String str = "Hybrid " + sideLabel + " backend=" + trace.getBackend().getValue() + " model=" + trace.getModelLabelAlias() + " classifier=rank:" + (trace.getRankClassifier() == null ? "none" : trace.getRankClassifier()) + "/suit:" + (trace.getSuitClassifier() == null ? "none" : trace.getSuitClassifier()) + " mode=" + mode + " opencv=" + formatPositiveCounts(trace.getOpencvCountsAlias()) + " cnn=" + formatPositiveCounts(trace.getCnnCounts2()) + " final=" + formatPositiveCounts(trace.getFinalCountsAlias()) + " cnnAccepted=" + trace.getCnnAcceptedCountAlias() + " gateRejected=" + trace.getCnnGateRejectedCountAlias() + " gateReasons=" + formatCounts(trace.getCnnGateRejectReasonsAlias()) + " fallback=" + trace.getFallbackCountAlias() + " candidates=" + trace.getCandidateCount() + " extractorMs=" + trace.getExtractorMsAlias() + " inferMs=" + trace.getInferMsAlias() + " totalMs=" + trace.getTotalMsAlias() + " gameProfile=" + (trace.getGameProfileIdAlias() != null ? trace.getGameProfileIdAlias() : "none") + " playerCount=" + (trace.getPlayerCountAlias() != null ? trace.getPlayerCountAlias() : 0) + " deckCount=" + (trace.getDeckCount() != null ? trace.getDeckCount() : 0) + " suit=" + formatSuit(trace) + " v3=" + formatV3(trace) + " v2=" + formatV2(trace) + " notes=" + formatNotes(trace.getNotesAlias());
        return str;
    }

    public final String formatSuit(RecognizerDebugTrace trace) {
        // Reports "none" only when all three count maps are empty; violations alone do not make
        // the section appear.
        if (trace.getSuitStateCountsAliasTwo().isEmpty() && trace.getSuitExactCountsAliasTwo().isEmpty() && trace.getSuitColorCountsAliasTwo().isEmpty()) {
            return "none";
        }
        String violationText = trace.getSuitConstraintViolationsAliasTwo().isEmpty() ? "none" : CollectionsKt.joinToString(trace.getSuitConstraintViolationsAliasTwo(), "|", "", "", -1, "...", null);
        return "states=" + formatCounts(trace.getSuitStateCountsAliasTwo()) + " exact=" + formatCounts(trace.getSuitExactCountsAliasTwo()) + " color=" + formatCounts(trace.getSuitColorCountsAliasTwo()) + " violations=" + violationText;
    }

    public final String formatV2(RecognizerDebugTrace trace) {
        // With the shadow off, none of the v2 ROI fields are reported.
        if (!trace.getV2ShadowEnabledAlias()) {
            return "off";
        }
        String sceneRoiLabel = null;
        Double sceneConfidence = null;
        // The scene decides which ROI label is shown: left and right scenes use their own side,
        // while top, hand and self-play all use the hand ROI. A scene outside these five cases
        // throws.
        switch (trace.getSceneAlias()) {
            case LEFT:
                sceneRoiLabel = trace.getV2RoiLeftAlias();
                break;
            case TOP:
            case HAND:
            case SELF_PLAY:
                sceneRoiLabel = trace.getV2RoiHandAlias();
                break;
            case RIGHT:
                sceneRoiLabel = trace.getV2RoiRightAlias();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String sceneRoiText = sceneRoiLabel == null ? "none" : sceneRoiLabel;
        // Picks the confidence from the same side as the label above, so the label and the
        // confidence always describe one ROI.
        switch (trace.getSceneAlias()) {
            case LEFT:
                sceneConfidence = trace.getV2RoiLeftConfidenceAlias();
                break;
            case TOP:
            case HAND:
            case SELF_PLAY:
                sceneConfidence = trace.getV2RoiHandConfidenceAlias();
                break;
            case RIGHT:
                sceneConfidence = trace.getV2RoiRightConfidenceAlias();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String sourceText = trace.getV2RoiSource() == null ? "none" : trace.getV2RoiSource();
        // A missing confidence prints as "0.000", the same text as a real zero.
        String formatDouble = formatDouble(sceneConfidence != null ? sceneConfidence.doubleValue() : 0.0d);
        String v2SceneStripAlias = trace.getV2SceneStripAlias() == null ? "none" : trace.getV2SceneStripAlias();
        String formatDouble2 = formatDouble(trace.getV2SceneStripConfidenceAlias() != null ? trace.getV2SceneStripConfidenceAlias().doubleValue() : 0.0d);
        String rect = trace.getV2SceneRectifiedSizeAlias() != null ? trace.getV2SceneRectifiedSizeAlias() : "none";
        return "on source=" + sourceText + " scene_roi=" + sceneRoiText + " scene_conf=" + formatDouble + " strip=" + v2SceneStripAlias + " strip_conf=" + formatDouble2 + " rectified=" + rect + " rect_conf=" + formatDouble(trace.getV2SceneRectifiedConfidenceAlias() != null ? trace.getV2SceneRectifiedConfidenceAlias().doubleValue() : 0.0d);
    }

    public final String formatV3(RecognizerDebugTrace trace) {
        // The v3 fields are reported only for the V3 backend; any other backend gives "off" even
        // when v3 values are set.
        if (trace.getBackend() != Backend.V3) {
            return "off";
        }
        return "on game=" + (trace.getV3GameAlias() != null ? trace.getV3GameAlias() : "none") + " software=" + (trace.getV3SoftwareAlias() != null ? trace.getV3SoftwareAlias() : "none") + " row=" + (trace.getV3RowStateAlias() != null ? trace.getV3RowStateAlias() : "none") + " source=" + (trace.getV3RowSourceAlias() != null ? trace.getV3RowSourceAlias() : "none") + " roiKey=" + (trace.getV3RoiKeyAlias() != null ? trace.getV3RoiKeyAlias() : "none") + " roiRect=" + (trace.getV3RoiRectAlias() != null ? trace.getV3RoiRectAlias() : "none");
    }

    @NotNull
    public final String formatCounts(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        if (counts.isEmpty()) {
            return "none";
        }
        // Keeps every entry in the map's iteration order, including zero counts, so {a=2, b=0}
        // gives "a:2,b:0".
        return CollectionsKt.joinToString(counts.entrySet(), ",", "", "", -1, "...", (Function1<Map.Entry, CharSequence>) entry -> formatCountEntryPlain$lambda$1(entry));
    }

    @NotNull
    public final String formatPositiveCounts(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Drops entries whose count is zero or below before joining, so {a=2, b=0} gives "a:2",
        // and a map of only zeros gives "none".
        Iterable entries = counts.entrySet();
        Collection positive = new ArrayList();
        for (Object element : entries) {
            Map.Entry it = (Map.Entry) element;
            if (((Number) it.getValue()).intValue() > 0) {
                positive.add(element);
            }
        }
        List positiveCounts = (List) positive;
        if (positiveCounts.isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(positiveCounts, ",", "", "", -1, "...", (Function1<Map.Entry, CharSequence>) entry -> formatCountEntry$lambda$0(entry));
    }

    @NotNull
    public final String formatNotes(@NotNull List<String> notes) {
        if (notes.isEmpty()) {
            return "none";
        }
        Iterable noteItems = notes;
        Collection matching = new ArrayList();
        // Prefer the notes that carry one of the debug markers; fall back to all notes when none do.
        for (Object element : noteItems) {
            String it = (String) element;
            // A note counts as a debug note when it starts with one of the listed prefixes or
            // contains one of the listed fragments; the checks are case-sensitive, and notes
            // matching none of them are skipped here.
            if (!StringsKt.startsWith(it, "extractor_path=", false) && !StringsKt.startsWith(it, "hybrid_perf=", false) && !StringsKt.startsWith(it, "v3_perf=", false) && !StringsKt.startsWith(it, "row_layout=", false) && !StringsKt.startsWith(it, "row_regions=", false) && !StringsKt.startsWith(it, "row_trace=", false) && !StringsKt.startsWith(it, "game_profile=", false) && !StringsKt.startsWith(it, "player_count=", false) && !StringsKt.startsWith(it, "deck_count=", false) && !StringsKt.startsWith(it, "v2_takeover ", false) && !StringsKt.startsWith(it, "v2_shadow ", false) && !StringsKt.startsWith(it, "v2_shadow_config=", false) && !StringsKt.startsWith(it, "v3_opponent_pipeline=", false) && !StringsKt.startsWith(it, "v3_white_bg_filter=", false) && !StringsKt.contains(it, ":cnn_gate ", false) && !StringsKt.contains(it, ":fallback ", false) && !StringsKt.contains(it, ":joker_color ", false) && !StringsKt.contains(it, "joker_overlap_suppress", false) && !StringsKt.contains(it, "joker_joker_overlap_suppress", false)) {
                continue;
            }
            matching.add(element);
        }
        List debugNotes = (List) matching;
        // When no note is a debug note, every note is shown instead, so this section is "none"
        // only when the list itself is empty.
        List notes2 = debugNotes.isEmpty() ? notes : debugNotes;
        List shown = CollectionsKt.take(notes2, 6);
        // At most 6 notes appear; with 9 selected notes the output is the first 6 followed by
        // "|+3more".
        String suffix = notes2.size() > shown.size() ? ("|+" + (notes2.size() - shown.size()) + "more") : "";
        return CollectionsKt.joinToString(shown, "|", "", "", -1, "...", null) + suffix;
    }

    @NotNull
    public final String formatTopCounts(@NotNull Map<String, Integer> counts, int limit) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Iterable allEntries = counts.entrySet();
        Collection positive = new ArrayList();
        for (Object element : allEntries) {
            Map.Entry it = (Map.Entry) element;
            if (((Number) it.getValue()).intValue() > 0) {
                positive.add(element);
            }
        }
        Iterable positiveEntries = (List) positive;
        // Sorts the positive entries by count from highest to lowest before taking limit of them;
        // equal counts keep the map's iteration order because the sort is stable.
        List entries = CollectionsKt.sortedWith(positiveEntries, new CountDescendingComparator());
        List top = CollectionsKt.take(entries, limit);
        // Emptiness is checked after the cut, so a limit of 0 also yields "none".
        if (top.isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(top, ",", "", "", -1, "...", (Function1<Map.Entry, CharSequence>) entry -> formatCountEntryLimited$lambda$3(entry));
    }

    @NotNull
    public final String formatTopScores(@NotNull Map<String, Double> scores, int limit) {
        Intrinsics.checkNotNullParameter(scores, "scores");
        Iterable scoreEntries = scores.entrySet();
        // Unlike formatTopCounts, no entries are filtered out, so zero and negative scores can
        // appear among the top ones.
        List entries = CollectionsKt.sortedWith(scoreEntries, new ScoreDescendingComparator());
        List top = CollectionsKt.take(entries, limit);
        if (top.isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(top, ",", "", "", -1, "...", (Function1<Map.Entry, CharSequence>) entry -> formatScoreEntry(entry));
    }

    @NotNull
    public final String formatDouble(double value) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Locale.US fixes the decimal separator as a dot whatever the device locale, and values
        // round to three places, so 0.5 becomes "0.500".
        String strFormat = String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        return strFormat;
    }

    // The names below are the ones the pipeline's flows call; each is the formatter above it.
    @NotNull
    public final String formatScore(double value) {
        return formatDouble(value);
    }

    @NotNull
    public final String formatScores(@NotNull Map<String, Double> scores, int limit) {
        return formatTopScores(scores, limit);
    }

    @NotNull
    public final String formatCountsDetail(@NotNull Map<String, Integer> counts) {
        return formatCounts(counts);
    }

    @NotNull
    public final String formatCountsLimited(@NotNull Map<String, Integer> counts, int limit) {
        return formatTopCounts(counts, limit);
    }

    @NotNull
    public final String formatDebugList(@Nullable List<ClassifyScore> candidates, int limit) {
        return formatCandidates(candidates, limit);
    }

    @NotNull
    public final String formatHybridSummary(@NotNull String sideLabel, @NotNull RecognizerDebugTrace trace) {
        return describeHybrid(sideLabel, trace);
    }

    public final void writeTrace(@NotNull Map<String, String> output, @NotNull String prefix, @NotNull RecognizerDebugTrace trace) {
        addTraceEntries(output, prefix, trace);
    }

    public static final class CountDescendingComparator<T> implements Comparator {
        @Override 
        public final int compare(Object t, Object t2) {
            // Passes the second entry's value first to reverse the natural order, which gives a
            // descending sort; compareValues ranks a null value below any number, so nulls sort
            // last.
            return ComparisonsKt.compareValues((Integer) ((Map.Entry) t2).getValue(), (Integer) ((Map.Entry) t).getValue());
        }
    }

    public static final class ScoreDescendingComparator<T> implements Comparator {
        @Override 
        public final int compare(Object t, Object t2) {
            // Uses the same reversal as the count comparator, applied to Double scores.
            return ComparisonsKt.compareValues((Double) ((Map.Entry) t2).getValue(), (Double) ((Map.Entry) t).getValue());
        }
    }

    public static final CharSequence formatCandidateEntry(ClassifyScore candidate) {
        Intrinsics.checkNotNullParameter(candidate, "it");
        // Renders a candidate as its rank text, a colon and its score with three decimals.
        return candidate.getRankText() + ":" + INSTANCE.formatDouble(candidate.getScoreValue());
    }

    public static final CharSequence formatCountEntry$lambda$0(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        Object key = entry.getKey();
        Object value = entry.getValue();
        return key + ":" + value;
    }

    public static final CharSequence formatCountEntryPlain$lambda$1(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        Object key = entry.getKey();
        Object value = entry.getValue();
        return key + ":" + value;
    }

    public static final CharSequence formatCountEntryLimited$lambda$3(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        Object key = entry.getKey();
        Object value = entry.getValue();
        return key + ":" + value;
    }

    /**
     * Scores go through formatDouble, while the count formatters above print the raw value.
     */
    public static final CharSequence formatScoreEntry(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        Object key = entry.getKey();
        String score = INSTANCE.formatDouble(((Number) entry.getValue()).doubleValue());
        return key + ":" + score;
    }
}
