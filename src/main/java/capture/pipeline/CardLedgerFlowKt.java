/*
 * Turns recognized plays and hands into card identities and keeps the suit ledgers in step with
 * them. For a committed seat play, the duplicate check comes first. recordEmitSuits then calls
 * applySuitLedger with the exact cards and retries with rank-only cards when the ledger refuses.
 * For a hand observation, recordHandSuits splits the labels into a known pool and a pending pool,
 * then refreshSuitLedger rebuilds the self-hand ledger from them. The round ledger lives in the
 * reducer's SuitLedgerStateEditor, while the pools and the self-hand ledger live on the
 * controller. The count checks return readable strings for logs instead of throwing.
 */
package capture.pipeline;

import android.util.Log;

import app.capture.recognition.RecognitionCardIdentityMapper;

import app.debug.RecognitionDebugFormatter;

import app.geometry.RecognizerDebugTrace;

import app.round.CardCandidateKind;
import app.round.CardCountMathKt;
import app.round.CardIdentity;
import app.round.CardIdentityKt;
import app.round.LandlordExactThreeIncreaseFallback;
import app.round.RoundCardRules;
import app.round.SuitLedgerDebit;
import app.round.SuitLedgerExcess;
import app.round.SuitLedgerStateEditor;
import app.round.SuitRemainingLedger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The suit side of the round ledger for the commit flow: card identities of a play, the suit
 * ledger debit (SuitRemainingLedger through the reducer's SuitLedgerStateEditor), the hand's suit
 * pools and the self-hand ledger built from them, and the limit checks on counts.
 */
public final class CardLedgerFlowKt {
    /**
     * Every method here normalizes through this one forwarder, so all of them use the same round
     * rules.
     */
    @NotNull
    public static final Map<String, Integer> normalizeCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
    }

    @NotNull
    public static final List<String> rankOrder(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return FramePipelineRoundRulesKt.getRankOrder(controller);
    }

    /**
     * Returns the round rules' rank-count map as it comes; no map is built here.
     */
    @NotNull
    public static final Map<String, Integer> emptyCounts(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return FramePipelineRoundRulesKt.getRankCounts(controller);
    }

    /**
     * A new mutable map on each call, so callers can fill it without sharing state.
     */
    @NotNull
    public static final Map<String, List<String>> emptySuitPool(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return new LinkedHashMap<>();
    }

    /**
     * The cards of a play, read from the recognition trace (RecognitionCardIdentityMapper).
     */
    @NotNull
    public static final List<CardIdentity> buildCardIdentities(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // A new mapper is built over the controller's rules engine on each call and is given
        // normalized counts, so the trace is read against the same ranks the other checks use.
        return new RecognitionCardIdentityMapper(FramePipelineRoundRulesKt.getRulesEngine(controller))
                .buildCards(normalizeCounts(controller, counts), trace);
    }

    /**
     * One rank-only card per counted card, in rank order.
     */
    @NotNull
    public static final List<CardIdentity> rankOnlyCards(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Map<String, Integer> normalized = normalizeCounts(controller, counts);
        List<CardIdentity> cards = new ArrayList<>();
        // Cards come out grouped in rankOrder, not in the map's own order. A rank missing from
        // rankOrder adds nothing. For example, {7:2, K:1} gives 7, 7, K when 7 comes before K.
        for (String rank : rankOrder(controller)) {
            Integer value = normalized.get(rank);
            int count = value != null ? value.intValue() : 0;
            for (int i = 0; i < count; i++) {
                // Kind RANK with no suit and no colour, so only the rank table of a ledger debit
                // can account for these cards.
                cards.add(new CardIdentity(rank, CardCandidateKind.RANK, null, null, false, 28, (DefaultConstructorMarker) null));
            }
        }
        return cards;
    }

    /**
     * The cards of a hand increase (baseline plus increment gives full): the three exact cards
     * RoundCardRules.matchObservedCards finds over the baseline's suit labels, or rank-only cards
     * of the increment when the observation does not read as such an increase.
     */
    @NotNull
    public static final List<CardIdentity> buildIncreaseCards(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> incrementCounts, @NotNull Map<String, Integer> fullCounts,
            @NotNull Map<String, Integer> baselineCounts, @Nullable RecognizerDebugTrace trace,
            @Nullable Map<String, ? extends List<String>> baselineSuitLabels, @Nullable List<CardIdentity> fullCards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(incrementCounts, "incrementCounts");
        Intrinsics.checkNotNullParameter(fullCounts, "fullCounts");
        Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
        // Null baseline labels fall back to the hand's last suit labels, and null full cards to a
        // new read of the trace. The $default overload passes nulls to get these fallbacks.
        if (baselineSuitLabels == null) {
            baselineSuitLabels = controller.getLastHandSuitLabels();
        }
        if (fullCards == null) {
            fullCards = buildCardIdentities(controller, fullCounts, trace);
        }
        LandlordExactThreeIncreaseFallback match = new RoundCardRules(FramePipelineRoundRulesKt.getRulesEngine(controller))
                .matchObservedCards(baselineCounts, baselineSuitLabels, fullCounts, fullCards);
        // The match counts only when its increment, normalized, equals the requested increment. If
        // the matcher finds three 7s but the caller asked for an increment of four 7s, the
        // rank-only cards of the increment are returned instead.
        if (match != null && CardCountMathKt.sameCounts(normalizeCounts(controller, match.getIncrementCounts()),
                normalizeCounts(controller, incrementCounts))) {
            return match.getIncrementCards();
        }
        return rankOnlyCards(controller, incrementCounts);
    }

    /**
     * Mask bit 16 takes the hand's last suit labels as the baseline labels, bit 32 reads the full
     * cards from the trace.
     */
    public static /* synthetic */ List buildIncreaseCards$default(CaptureController controller, Map incrementCounts,
            Map fullCounts, Map baselineCounts, RecognizerDebugTrace trace, Map baselineSuitLabels, List fullCards,
            int mask, Object marker) {
        if ((mask & 16) != 0) {
            baselineSuitLabels = null;
        }
        // Only bits 16 and 32 are read; the first five arguments are always passed on as given.
        if ((mask & 32) != 0) {
            fullCards = null;
        }
        return buildIncreaseCards(controller, incrementCounts, fullCounts, baselineCounts, trace, baselineSuitLabels,
                fullCards);
    }

    /**
     * Takes the cards out of the round's suit ledger. The exact and colour tables come from the
     * cards, the rank table from the counts. When any key asks for more than the ledger has left,
     * nothing is taken and false is returned, so the caller can retry with less precise cards.
     */
    public static final boolean applySuitLedger(@NotNull CaptureController controller, @NotNull List<CardIdentity> cards,
            @NotNull String scope, @NotNull Map<String, Integer> counts, @Nullable SuitLedgerDebit debit) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // With no debit given, the exact and colour tables come from the cards and the rank table
        // from the normalized counts, positives only. For example, counts {7:2, 9:0} give a rank
        // table of {7:2}.
        if (debit == null) {
            SuitLedgerDebit fromCards = SuitRemainingLedger.Companion.debitOf(cards);
            Map<String, Integer> rankTable = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : normalizeCounts(controller, counts).entrySet()) {
                if (entry.getValue().intValue() > 0) {
                    rankTable.put(entry.getKey(), entry.getValue());
                }
            }
            debit = new SuitLedgerDebit(fromCards.getExactCounts(), fromCards.getColorCounts(), rankTable);
        }
        SuitLedgerStateEditor editor = controller.getRoundReducer().getSuitLedgerEditor();
        // The excess check comes before debit, so a refused play takes nothing. That is what lets
        // recordEmitSuits retry at rank precision after a first attempt fails.
        List<SuitLedgerExcess> excess = editor.getLedger().excessOf(debit);
        if (!excess.isEmpty()) {
            Log.w("CardWatchCapture", "Suit ledger rejected scope=" + scope + " excess=" + formatExcess(excess)
                    + " cards=" + formatCards(controller, cards));
            return false;
        }
        editor.debit(debit);
        return true;
    }

    /**
     * Mask bit 8 builds the debit from the cards and counts.
     */
    public static /* synthetic */ boolean applySuitLedger$default(CaptureController controller, List cards, String scope,
            Map counts, SuitLedgerDebit debit, int mask, Object marker) {
        if ((mask & 8) != 0) {
            debit = null;
        }
        return applySuitLedger(controller, cards, scope, counts, debit);
    }

    /**
     * The first rank whose count is above the most the deck holds, as "rank:count>max"; null when
     * every rank fits.
     */
    @Nullable
    public static final String findDeckLimitViolation(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Map<String, Integer> normalized = normalizeCounts(controller, counts);
        // Ranks are scanned in rankOrder and the first one over its limit wins. If the engine
        // allows four 7s, {7:5, K:6} reports "7:5>4" when 7 comes first. Ranks outside rankOrder
        // are not checked.
        for (String rank : rankOrder(controller)) {
            Integer value = normalized.get(rank);
            int count = value != null ? value.intValue() : 0;
            int max = FramePipelineRoundRulesKt.getRulesEngine(controller).getMaxCountForRank(rank);
            if (count > max) {
                return rank + ":" + count + ">" + max;
            }
        }
        return null;
    }

    /**
     * The ranks the counts ask more of than remain, as "rank:need>remaining" joined by ','; null
     * when all of them are still in the remaining pool.
     */
    @Nullable
    public static final String findRemainingExcess(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts, @Nullable Map<String, Integer> remaining) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        if (remaining == null) {
            // A null remaining map means the controller's current remaining counts.
            remaining = controller.getRemainingCounts();
        }
        Map<String, Integer> normalized = normalizeCounts(controller, counts);
        List<String> excess = new ArrayList<>();
        for (String rank : rankOrder(controller)) {
            Integer needValue = normalized.get(rank);
            int need = needValue != null ? needValue.intValue() : 0;
            Integer leftValue = remaining.get(rank);
            // A negative remaining value is read as 0. A need of 2 against a remaining value of -1
            // prints "7:2>0", and a need of 0 is never reported.
            int left = RangesKt.coerceAtLeast(leftValue != null ? leftValue.intValue() : 0, 0);
            if (need > left) {
                excess.add(rank + ":" + need + ">" + left);
            }
        }
        if (excess.isEmpty()) {
            return null;
        }
        // Joined with commas, with no prefix, no suffix and no length limit.
        return CollectionsKt.joinToString(excess, ",", "", "", -1, "...", null);
    }

    /**
     * Mask bit 2 checks against the round's remaining counts.
     */
    public static /* synthetic */ String findRemainingExcess$default(CaptureController controller, Map counts,
            Map remaining, int mask, Object marker) {
        if ((mask & 2) != 0) {
            remaining = null;
        }
        return findRemainingExcess(controller, counts, remaining);
    }

    /**
     * The cards as the seat's stored play keeps them.
     */
    @NotNull
    public static final List<CardIdentity> cardLabels(@NotNull CaptureController controller,
            @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(cards, "cards");
        // Comparisons elsewhere, such as the duplicate check, go through this same stripping, so
        // the stored and incoming cards match in form.
        return FramePipelineRoundRulesKt.stripCardLabels(controller, cards);
    }

    /**
     * "rank:suit" per card (colour, or "?" when neither is known), joined by ','.
     */
    @NotNull
    public static final String formatCards(@NotNull CaptureController controller, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(cards, "cards");
        // An empty list prints "none" rather than an empty string.
        if (cards.isEmpty()) {
            return "none";
        }
        List<String> parts = new ArrayList<>(cards.size());
        for (CardIdentity raw : cards) {
            CardIdentity card = CardIdentityKt.simplifyCard(raw);
            // Each card is simplified first. A suit wins over a colour, and a card with only a
            // colour prints as rank:colour.
            String detail = card.getSuit() != null ? card.getSuit() : card.getColor() != null ? card.getColor() : "?";
            parts.add(card.getRank() + ":" + detail);
        }
        return CollectionsKt.joinToString(parts, ",", "", "", -1, "...", null);
    }

    @NotNull
    public static final String formatSuitCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return RecognitionDebugFormatter.INSTANCE.formatPositiveCounts(counts);
    }

    /**
     * True when the seat shows again the play it last committed: the same counts and the same
     * cards (as simplified identities, in any order).
     */
    public static final boolean isDuplicateEmit(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> normalized, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(cards, "cards");
        List<CardIdentity> last;
        // Only the primary, left and right seats have a stored play; any other side is never a
        // duplicate.
        switch (side) {
            case "primary":
                last = controller.getLastPrimaryPlayCards();
                break;
            case "left":
                last = controller.getLastLeftPlayCards();
                break;
            case "right":
                last = controller.getLastRightPlayCards();
                break;
            default:
                return false;
        }
        // The count comparison runs before the card-by-card check. An empty last play never
        // matches, so a seat's first play always passes.
        if (last.isEmpty() || !CardCountMathKt.sameCounts(normalizeCounts(controller, CardIdentityKt.countByRank(last)),
                normalizeCounts(controller, normalized))) {
            return false;
        }
        // Each incoming card must remove one equal card from a copy of the last play, so repeats
        // are matched one for one. Two identical 7s in the new play need two in the last play, and
        // the first card without a partner returns false.
        List<CardIdentity> remaining = new ArrayList<>(FramePipelineRoundRulesKt.stripCardLabels(controller, last));
        for (CardIdentity card : FramePipelineRoundRulesKt.stripCardLabels(controller, cards)) {
            if (!remaining.remove(card)) {
                return false;
            }
        }
        Log.d("CardWatchCapture", "Duplicate emit ignored side=" + side + " counts="
                + FramePipelineRoundCommitFlowKt.formatCounts(controller, normalized));
        return true;
    }

    /**
     * Takes a seat's committed play out of the suit ledger, at rank precision when its suits do not
     * fit (or in rank-only mode).
     */
    public static final void recordEmitSuits(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> normalized, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(cards, "cards");
        // The scope tags the ledger's log lines; the retry adds "_rank_only", so the two attempts
        // can be told apart.
        String scope = "emit_" + side;
        // In rank-only mode the exact attempt is skipped. Otherwise a refused exact debit is
        // retried with rank-only cards, and the retry's result is not checked. A play that fails
        // both attempts leaves the ledger unchanged.
        if (CaptureFeatureFlags.isRankOnlyMode() || !applySuitLedger(controller, cards, scope, normalized, null)) {
            applySuitLedger(controller, rankOnlyCards(controller, normalized), scope + "_rank_only", normalized, null);
        }
    }

    /**
     * Stores the hand's suit labels as its suit pools and rebuilds the self-hand ledger from them.
     */
    public static final void recordHandSuits(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts,
            @NotNull Map<String, ? extends List<String>> suitLabels, @NotNull String scope) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(suitLabels, "suitLabels");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Both pools are replaced, not merged. refreshSuitLedger must come after them because it
        // reads them back from the controller. It also takes its rank table from the controller's
        // hand counts, not from counts.
        controller.setSuitPool(buildSuitPool(controller, counts, suitLabels));
        controller.setPendingSuitPool(buildPendingSuitPool(controller, counts, suitLabels));
        refreshSuitLedger(controller);
        Log.d("CardWatchCapture", "Hand suits recorded scope=" + scope + " counts="
                + FramePipelineRoundCommitFlowKt.formatCounts(controller, counts) + " suits="
                + SuitLabelFlowKt.formatSuitLabels(controller, suitLabels));
    }

    /**
     * The known suit labels of each counted non-joker rank, at most as many as its count.
     */
    @NotNull
    public static final Map<String, List<String>> buildSuitPool(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts, @NotNull Map<String, ? extends List<String>> suitLabels) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(suitLabels, "suitLabels");
        Map<String, List<String>> pool = new LinkedHashMap<>();
        // takeLabelsByCount keeps each rank's labels within its normalized count. Here only real
        // labels stay, and a rank left with none is left out; a rank with one known label and one
        // "?" keeps only the known one.
        Map<String, List<String>> labels = PipelineOverlayFlowKt.takeLabelsByCount(controller,
                normalizeCounts(controller, counts), suitLabels);
        for (Map.Entry<String, List<String>> entry : labels.entrySet()) {
            List<String> known = new ArrayList<>();
            for (String label : entry.getValue()) {
                if (!Intrinsics.areEqual(label, "?")) {
                    known.add(label);
                }
            }
            if (!known.isEmpty()) {
                pool.put(entry.getKey(), known);
            }
        }
        return pool;
    }

    /**
     * The counted non-joker cards whose suit is not known yet, one "?" each, per rank.
     */
    @NotNull
    public static final Map<String, List<String>> buildPendingSuitPool(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts, @NotNull Map<String, ? extends List<String>> suitLabels) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(suitLabels, "suitLabels");
        Map<String, List<String>> pool = new LinkedHashMap<>();
        // The same walk as buildSuitPool, except that only the "?" entries are kept. Each label
        // that takeLabelsByCount returns therefore ends up in exactly one of the two pools.
        Map<String, List<String>> labels = PipelineOverlayFlowKt.takeLabelsByCount(controller,
                normalizeCounts(controller, counts), suitLabels);
        for (Map.Entry<String, List<String>> entry : labels.entrySet()) {
            List<String> pending = new ArrayList<>();
            for (String label : entry.getValue()) {
                if (Intrinsics.areEqual(label, "?")) {
                    pending.add(label);
                }
            }
            if (!pending.isEmpty()) {
                pool.put(entry.getKey(), pending);
            }
        }
        return pool;
    }

    /**
     * Rebuilds the self-hand ledger: the rank table is the hand's counts, the exact and colour
     * tables the suits the two pools know.
     */
    public static final void refreshSuitLedger(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        List<CardIdentity> cards = new ArrayList<>();
        // The known pool is added before the pending pool. Both are turned into cards by
        // addPoolCards, and debitOf sums them into the exact and colour tables.
        addPoolCards(cards, controller.getSuitPool());
        addPoolCards(cards, controller.getPendingSuitPool());
        SuitLedgerDebit known = SuitRemainingLedger.Companion.debitOf(cards);
        Map<String, Integer> rankTable = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : normalizeCounts(controller, controller.getHandCounts()).entrySet()) {
            if (entry.getValue().intValue() > 0) {
                rankTable.put(entry.getKey(), entry.getValue());
            }
        }
        // The ledger is restored onto an empty one, so each refresh replaces the previous
        // self-hand ledger instead of adjusting it.
        controller.setSelfHandRemainingLedger(SuitRemainingLedger.Companion.empty()
                .restore(new SuitLedgerDebit(known.getExactCounts(), known.getColorCounts(), rankTable)));
    }

    /**
     * A label is read first as a suit symbol and then as a suit name. With a suit, the card is
     * EXACT and gets its colour from the suit. With only a colour, it is COLOR. A label that is
     * neither adds no card.
     */
    public static final void addPoolCards(List<CardIdentity> cards, Map<String, ? extends List<String>> pool) {
        for (Map.Entry<String, ? extends List<String>> entry : pool.entrySet()) {
            for (String label : entry.getValue()) {
                String suit = CardIdentityKt.suitFromSymbol(label);
                if (suit == null) {
                    suit = CardIdentityKt.normalizeSuit(label);
                }
                String color = CardIdentityKt.normalizeColor(label);
                if (suit != null) {
                    cards.add(new CardIdentity(entry.getKey(), CardCandidateKind.EXACT, suit, CardIdentityKt.colorOfSuit(suit), false));
                } else if (color != null) {
                    cards.add(new CardIdentity(entry.getKey(), CardCandidateKind.COLOR, null, color, false));
                }
            }
        }
    }

    public static final String formatExcess(List<SuitLedgerExcess> excess) {
        List<String> parts = new ArrayList<>(excess.size());
        // Each item prints as table:key requested>remaining; a request of 3 with 2 left ends in
        // "3>2".
        for (SuitLedgerExcess item : excess) {
            parts.add(item.getTableName() + ":" + item.getKeyName() + " " + item.getRequestedCount() + ">"
                    + item.getRemainingCount());
        }
        return CollectionsKt.joinToString(parts, ",", "", "", -1, "...", null);
    }
}
