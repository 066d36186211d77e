/*
 * Answers the pipeline's rule questions without holding an engine of its own: every helper calls
 * getRulesEngine, which asks GameSettings for the table settings on each call, so results follow
 * whichever preset is active at that moment. Count maps pass through CardCountMath normalisation,
 * then through clamping, suit-completeness gating or stub filtering before a commit. The
 * adjacent-emit deduplicator is queried and updated with card lists built by exactCards, and
 * recording a superset emit also sets the controller's repair baseline seat. The create* factories
 * give RoundReducer orchestrators, deck counts and suit ledgers built from the same engine.
 */
package capture.pipeline;

import android.util.Log;

import app.ellavio.AdjacentEmitSuitNewDecision;
import app.ellavio.Card;
import app.ellavio.SuitCompletenessCard;
import app.ellavio.SuitCompletenessDecision;
import app.ellavio.SuitCompletenessGatePolicy;

import app.game.AutoRoundStrategy;
import app.game.GameProfile;

import app.geometry.RecognizerDebugTrace;

import app.orchestration.CardRoundOrchestrator;

import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import app.recognition.GameSettings;

import app.round.CardCandidateKind;
import app.round.CardCountMath;
import app.round.CardCountMathKt;
import app.round.CardIdentity;
import app.round.CardIdentityKt;
import app.round.SuitRemainingLedger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The round rules as the pipeline sees them: the rule engine is the GameProfile built from the
 * active preset (GameSettings.getTableSettings), and every count map is normalised against it
 * (CardCountMath). Also the factories RoundReducer is built with.
 */
public final class FramePipelineRoundRulesKt {
    /**
     * The controller is only null-checked; the profile comes from the global GameSettings, so
     * every caller gets the same engine whichever controller it passes.
     */
    @NotNull
    public static final GameProfile getRulesEngine(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return GameSettings.INSTANCE.getTableSettings();
    }

    /**
     * Taken from the same engine as the counts, so it changes with the active preset.
     */
    @NotNull
    public static final List<String> getRankOrder(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return getRulesEngine(controller).getDisplayOrder();
    }

    /**
     * Every rank of the rank order at 0: the counts a side has when nothing is seen.
     */
    @NotNull
    public static final Map<String, Integer> getRankCounts(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return getRulesEngine(controller).getZeroRankCounts();
    }

    /**
     * The normalisation itself lives in CardCountMath; this only binds it to the engine active at
     * the call.
     */
    @NotNull
    public static final Map<String, Integer> normalizeCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return CardCountMath.INSTANCE.normalizeCounts(getRulesEngine(controller), counts);
    }

    /**
     * Normalised counts with each rank cut to the rule's maximum for it.
     */
    @NotNull
    public static final Map<String, Integer> clampToLimits(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        GameProfile profile = getRulesEngine(controller);
        // The normalised map is copied into a LinkedHashMap so entries can be rewritten in place
        // through setValue while keeping their order; the caller's map is not changed here.
        Map<String, Integer> clamped = new LinkedHashMap<>(CardCountMath.INSTANCE.normalizeCounts(profile, counts));
        for (Map.Entry<String, Integer> entry : clamped.entrySet()) {
            // coerceAtMost only lowers values: with a maximum of 4 for a rank, a count of 6
            // becomes 4 and a count of 2 stays 2; negatives are left as they are.
            entry.setValue(RangesKt.coerceAtMost(entry.getValue().intValue(), profile.getMaxCountForRank(entry.getKey())));
        }
        return clamped;
    }

    /**
     * True only when the engine's auto-round hook names the general round orchestrator; the
     * controller itself is not consulted.
     */
    public static final boolean isOrchestratorProfile(@NotNull CaptureController controller,
            @NotNull GameProfile profile) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return profile.getRuleHooks().getAutoRound() == AutoRoundStrategy.GENERAL_ROUND_ORCHESTRATOR;
    }

    /**
     * A hand total the active mode deals: one of its validHandCounts, or its initialHandCount when
     * the mode lists none. Without an active mode any positive total is allowed.
     */
    public static final boolean isAllowedCardCount(@NotNull CaptureController controller, int total) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The active profile is read on each call, so a mode switch changes the answer at once.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules rules = profile != null ? profile.getModeRules() : null;
        // Without a profile or mode rules, 0 and negatives fail and any positive total passes,
        // e.g. 1 or 54.
        if (rules == null) {
            return total > 0;
        }
        // Example: validHandCounts [17, 20] accepts 20 and rejects 13, and initialHandCount is
        // then ignored; with an empty list and initialHandCount 13, only 13 passes.
        if (!rules.getValidHandCounts().isEmpty()) {
            return rules.getValidHandCounts().contains(total);
        }
        return total == rules.getInitialHandCount();
    }

    /**
     * Asks the adjacent-emit deduplicator whether this seat's exact-suited cards were already seen
     * at the seat. The point signature is the side with its normalised counts.
     */
    @NotNull
    public static final AdjacentEmitSuitNewDecision evaluateAdjacentEmit(@NotNull CaptureController controller,
            @NotNull String side, @NotNull Map<String, Integer> normalized, @NotNull List<CardIdentity> fullCards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(fullCards, "fullCards");
        // The point key joins the side and its formatted counts with a colon, so the same seat
        // with the same counts always yields the same key; the exact cards are passed alongside
        // it.
        return controller.getAdjacentEmitSuitDeduplicator().decideOnPoint(side,
                side + ":" + FramePipelineRoundCommitFlowKt.formatCounts(controller, normalized), exactCards(fullCards));
    }

    /**
     * Stores the committed play's exact cards as the seat's known set and marks the seat as the
     * baseline for a later superset repair.
     */
    public static final void recordSupersetEmit(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> normalized, @NotNull List<CardIdentity> fullCards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(normalized, "normalized");
        Intrinsics.checkNotNullParameter(fullCards, "fullCards");
        // The deduplicator is updated before the baseline side is set; both are written on every
        // call, and any earlier baseline seat is overwritten.
        controller.getAdjacentEmitSuitDeduplicator().updateFromFullCounts(side, exactCards(fullCards), normalized);
        controller.setOpponentSupersetRepairBaselineSide(side);
    }

    /**
     * Each card reduced to the identity it supports (CardIdentityKt.simplifyCard).
     */
    @NotNull
    public static final List<CardIdentity> stripCardLabels(@NotNull CaptureController controller,
            @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(cards, "cards");
        // The output keeps the input order and size, with one simplified card for each input card.
        List<CardIdentity> stripped = new ArrayList<>(cards.size());
        for (CardIdentity card : cards) {
            stripped.add(CardIdentityKt.simplifyCard(card));
        }
        return stripped;
    }

    /**
     * With the gate on, counts whose cards show too few exact suits (SuitCompletenessGatePolicy)
     * are replaced by empty counts, so the frame is not taken.
     */
    @NotNull
    public static final Map<String, Integer> gateSuitCompleteness(@NotNull CaptureController controller,
            @NotNull String scope, @NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace,
            boolean gateEnabled) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // With the gate off or nothing counted, the same map instance comes back untouched, so an
        // empty frame is never logged as rejected.
        if (!gateEnabled || !CardCountMathKt.hasPositiveCount(counts)) {
            return counts;
        }
        List<SuitCompletenessCard> cards = new ArrayList<>();
        // Cards are rebuilt from the counts and the recognizer trace, then simplified, so the
        // policy judges the suit precision each card actually supports.
        for (CardIdentity card : CardLedgerFlowKt.buildCardIdentities(controller, counts, trace)) {
            CardIdentity simple = CardIdentityKt.simplifyCard(card);
            // Each card tells the policy whether it is a joker and whether its suit is exact.
            cards.add(new SuitCompletenessCard(CardIdentityKt.isJoker(simple.getRank()),
                    simple.getPrecision() == CardCandidateKind.EXACT, false));
        }
        SuitCompletenessDecision decision = SuitCompletenessGatePolicy.INSTANCE.evaluate(cards);
        // Accepted counts come back as the same instance, not a copy.
        if (decision.getAccepted()) {
            return counts;
        }
        Log.d("CardWatchCapture", "Suit completeness gate rejected scope=" + scope + " " + decision.summary()
                + " counts=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, counts));
        // A rejection returns the engine's all-zero rank map, for which hasPositiveCount is false,
        // as for an empty frame.
        return getRankCounts(controller);
    }

    /**
     * The counts the stub round takes for a seat: filtered as CountFilteringKt.filterCounts does.
     */
    @NotNull
    public static final Map<String, Integer> buildStubLedger(@NotNull CaptureController controller,
            @NotNull String scope, @NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace,
            @Nullable Map<String, Integer> limits) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Scope and trace go straight through, and a null limits is handed on as it is.
        return CountFilteringKt.filterCounts(controller, scope, counts, trace, limits);
    }

    /**
     * Mask bit 8 leaves limits null (the rule's per-rank maximum).
     */
    public static /* synthetic */ Map buildStubLedger$default(CaptureController controller, String scope, Map counts,
            RecognizerDebugTrace trace, Map limits, int mask, Object marker) {
        if ((mask & 8) != 0) {
            limits = null;
        }
        return buildStubLedger(controller, scope, counts, trace, limits);
    }

    // Factories RoundReducer is built with (through the Create*Ref adapters).

    @NotNull
    public static final CardRoundOrchestrator createAutoRoundOrchestrator(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Mode rules come from the active V3 profile and are null without one; the orchestrator is
        // built either way.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        // The suit completeness gate needs recognised suits, so rank-only mode runs without it.
        return new CardRoundOrchestrator(getRulesEngine(controller), profile != null ? profile.getModeRules() : null,
                !CaptureFeatureFlags.isRankOnlyMode());
    }

    /**
     * Every rank at its full count for the round (a new mutable map each call).
     */
    @NotNull
    public static final Map<String, Integer> createFullDeckCounts(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The copy lets the reducer change its deck counts without touching the engine's filled
        // map.
        return new LinkedHashMap<>(getRulesEngine(controller).getFilledRankCounts$card_watch_debug());
    }

    @NotNull
    public static final SuitRemainingLedger createFullSuitRemainingLedger(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Starts with every rank at its full count, unlike the self-hand ledger below, which
        // starts empty.
        return SuitRemainingLedger.Companion.full(getRulesEngine(controller).getFilledRankCounts$card_watch_debug());
    }

    @NotNull
    public static final SuitRemainingLedger createEmptySelfHandRemainingLedger(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Starts empty; nothing is read from the engine.
        return SuitRemainingLedger.Companion.empty();
    }

    /**
     * The exact-suited cards of a play as the deduplicator keys them; jokers and cards without a
     * known suit are left out.
     */
    @NotNull
    public static final List<Card> exactCards(@NotNull List<CardIdentity> cards) {
        List<Card> exact = new ArrayList<>();
        for (CardIdentity card : cards) {
            CardIdentity simple = CardIdentityKt.simplifyCard(card);
            // All three checks must hold: an exact card with a null suit, a joker, or an inexact
            // card is dropped.
            if (simple.getPrecision() == CardCandidateKind.EXACT && simple.getSuit() != null
                    && !CardIdentityKt.isJoker(simple.getRank())) {
                exact.add(new Card(simple.getRank(), simple.getSuit()));
            }
        }
        // toList returns a new list, so the working list is not shared with the caller.
        return CollectionsKt.toList(exact);
    }
}
