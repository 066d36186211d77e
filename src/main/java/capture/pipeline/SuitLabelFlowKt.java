/*
 * Keeps per-rank suit label lists in step with committed counts. Labels read from a recognizer
 * trace are trimmed to the counts. Labels from another source can then be appended after them on a
 * fresh copy, so neither input map changes. Results are LinkedHashMaps, so keys keep rank order or
 * the inputs' own order. Buried-state and publish steps are handed off to the ledger and overlay
 * flows.
 */
package capture.pipeline;

import app.geometry.RecognizerDebugTrace;

import app.round.CardIdentityKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The suit labels (one symbol per card, per rank) the commit flow keeps beside the counts.
 */
public final class SuitLabelFlowKt {
    /**
     * The suit labels the trace read for each counted non-joker rank, at most as many as its count.
     * Unread suits are left out rather than padded, so labels from another source can follow.
     */
    @NotNull
    public static final Map<String, List<String>> buildSuitLabels(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Map<String, List<String>> read = PipelineOverlayFlowKt.buildSuitLabels(controller, trace);
        // The lookups below use the normalized counts, not the caller's map.
        Map<String, Integer> normalized = FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
        Map<String, List<String>> labels = new LinkedHashMap<>();
        // Iterating the rank order instead of the read map fixes the output order and drops any
        // rank the order does not list.
        for (String rank : FramePipelineRoundRulesKt.getRankOrder(controller)) {
            Integer value = normalized.get(rank);
            // A rank missing from the counts is treated as 0 and then skipped.
            int count = value != null ? value.intValue() : 0;
            List<String> rankLabels = read.get(rank);
            // Skipped ranks are those with a zero or negative count, jokers, and ranks with no
            // read labels; such ranks get no key at all rather than an empty list.
            if (count <= 0 || CardIdentityKt.isJoker(rank) || rankLabels == null || rankLabels.isEmpty()) {
                continue;
            }
            // For example, count 2 with read labels S, H, D keeps S, H, and count 3 with only S
            // keeps S; toList makes the kept list separate from the read one.
            labels.put(rank, CollectionsKt.toList(CollectionsKt.take(rankLabels, count)));
        }
        return labels;
    }

    /**
     * Per rank, the first map's labels followed by the second's.
     */
    @NotNull
    public static final Map<String, List<String>> mergeSuitLabels(@NotNull CaptureController controller,
            @NotNull Map<String, ? extends List<String>> first, @NotNull Map<String, ? extends List<String>> second) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // Starting from a copy leaves first untouched when the labels from second are appended.
        Map<String, List<String>> merged = copySuitLabels(controller, first);
        for (Map.Entry<String, ? extends List<String>> entry : second.entrySet()) {
            List<String> bucket = merged.get(entry.getKey());
            if (bucket == null) {
                bucket = new ArrayList<>();
                merged.put(entry.getKey(), bucket);
            }
            // Labels are appended, not replaced: first A=[S] and second A=[H], K=[D] give A=[S,
            // H], K=[D], and duplicates are kept.
            bucket.addAll(entry.getValue());
        }
        return merged;
    }

    /**
     * A copy whose lists are new, so later edits of either side stay apart.
     */
    @NotNull
    public static final Map<String, List<String>> copySuitLabels(@NotNull CaptureController controller,
            @NotNull Map<String, ? extends List<String>> labels) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(labels, "labels");
        Map<String, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends List<String>> entry : labels.entrySet()) {
            // Each list is copied shallowly, and the label strings themselves are shared, since
            // String is immutable.
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    @NotNull
    public static final String formatSuitLabels(@NotNull CaptureController controller,
            @NotNull Map<String, ? extends List<String>> labels) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(labels, "labels");
        return PipelineOverlayFlowKt.formatLabelSummary(controller, labels);
    }

    /**
     * The buried cards' suits leave the self-hand ledger when the buried state changes: the ledger
     * is rebuilt from the hand's own suit pools.
     */
    public static final void resetBuriedSuitLabels(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Delegates entirely to the ledger flow, and nothing here touches the buried labels
        // themselves.
        CardLedgerFlowKt.refreshSuitLedger(controller);
    }

    /**
     * Shows the committed hand: the overlay is redrawn from the round snapshot.
     */
    public static final void publishHandState(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Only a redraw, and this method changes no state.
        PipelineOverlayFlowKt.renderOverlay(controller);
    }
}
