/*
 * Writes round progress into the RoundTrackingState it is built with. applySnapshot replaces the
 * stored hand counts and per-key suit-label lists with copies of a new snapshot, advances the
 * self-seat played total and clears the superset-repair baseline side. commitCounts and
 * withdrawCounts both go through applyCounts, which adds to or subtracts from the state's
 * full-deck tallies key by key. Only withdrawCounts hands back how much actually changed.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

@SourceDebugExtension("SMAP\nEllaVioCommitter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EllaVioCommitter.kt\ncom/example/card_watch/capture/round/EllaVioCommitter\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,49:1\n463#2:50\n413#2:51\n1252#3,4:52\n*S KotlinDebug\n*F\n+ 1 EllaVioCommitter.kt\ncom/example/card_watch/capture/round/EllaVioCommitter\n*L\n21#1:50\n21#1:51\n21#1:52,4\n*E\n")
public final class EllaVioCommitter {

    @NotNull
    public final RoundTrackingState state;

    public EllaVioCommitter(@NotNull RoundTrackingState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    /**
     * Each call overwrites the earlier snapshot instead of merging with it. playedDelta is added
     * to the running played total, not assigned over it.
     */
    public final void applySnapshot(@NotNull Map<String, Integer> handCountsAfter, @NotNull Map<String, ? extends List<String>> handSuitLabelsAfter, int playedDelta) {
        Intrinsics.checkNotNullParameter(handCountsAfter, "handCountsAfter");
        Intrinsics.checkNotNullParameter(handSuitLabelsAfter, "handSuitLabelsAfter");
        // MapsKt.toMutableMap builds a new map, so later edits to handCountsAfter do not reach the
        // state.
        this.state.setLastHandCounts(MapsKt.toMutableMap(handCountsAfter));
        RoundTrackingState roundState = this.state;
        // The labels go into a new map built only from handSuitLabelsAfter, so keys missing from
        // it are not carried into setLastHandSuitLabels.
        Map suitLabels = new LinkedHashMap(MapsKt.mapCapacity(handSuitLabelsAfter.size()));
        for (Map.Entry<String, ? extends List<String>> entry : handSuitLabelsAfter.entrySet()) {
            // CollectionsKt.toList copies each label list, so the stored lists are separate from
            // the caller's lists.
            suitLabels.put(entry.getKey(), CollectionsKt.toList(entry.getValue()));
        }
        roundState.setLastHandSuitLabels(suitLabels);
        // A negative delta is clamped to 0, so the total never drops here. For example, 5 played
        // plus -2 stays 5, and 5 plus 3 becomes 8.
        roundState.setSelfSeatPlayedCards(roundState.getSelfSeatPlayedCards() + RangesKt.coerceAtLeast(playedDelta, 0));
        // Cleared on every snapshot, so a baseline side recorded before this call does not carry
        // past it.
        roundState.setOpponentSupersetRepairBaselineSide(null);
    }

    /**
     * Counts that are zero or negative are skipped and leave the tally untouched. A key absent
     * from the full-deck map counts as 0 and is then inserted. The returned map lists only keys
     * whose tally moved, with the amount moved. A null counts map fails at entrySet, and a null
     * value fails at intValue.
     */
    public final Map<String, Integer> applyCounts(Map<String, Integer> counts, boolean withdraw) {
        LinkedHashMap changed = new LinkedHashMap();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            String key = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 0) {
                Integer current = this.state.getFullDeckCounts().get(key);
                int currentCount = current != null ? current.intValue() : 0;
                // 撤回时不低于 0；返回实际变动的数量
                int updated = withdraw ? RangesKt.coerceAtLeast(currentCount - count, 0) : currentCount + count;
                // Withdrawing 5 from a tally of 2 gives updated = max(2 - 5, 0) = 0 and delta = 2
                // - 0 = 2. So only the 2 cards present are reported, and the key is stored as 0.
                int delta = withdraw ? currentCount - updated : updated - currentCount;
                if (delta > 0) {
                    changed.put(key, Integer.valueOf(delta));
                }
                // Written even when delta is 0, so on a withdraw a key that was missing is stored
                // with an explicit 0.
                this.state.getFullDeckCounts().put(key, Integer.valueOf(updated));
            }
        }
        return changed;
    }

    public final void commitCounts(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        // The per-key change map is discarded here. When adding, each positive count moves its
        // tally by exactly that count.
        applyCounts(counts, false);
    }

    @NotNull
    public final Map<String, Integer> withdrawCounts(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return applyCounts(counts, true);
    }
}
