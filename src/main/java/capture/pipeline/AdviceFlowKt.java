/*
 * Turns a CaptureController's current round state into an AiAdviceRoundSnapshot and pushes it,
 * together with events, to the controller's advice coordinator. buildAdviceSnapshot reads the
 * round reducer's snapshot, the active profile's rules and normalized counts, and nests the debug
 * context from buildAdviceState. Each emit method rebuilds the snapshot on every call rather than
 * reusing an earlier one. Four of the six emit methods first hand the coordinator the current
 * CardWatchSettings config, then the snapshot and the event; emitHandCountsWithReason and
 * emitSideCounts only replace the stored snapshot before emitting. subtractPlayedCounts is a count
 * helper that returns a new map, and the remaining methods forward reason strings to the
 * interruption guard or to the coordinator.
 */
package capture.pipeline;

import app.pridevex.GameMode;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.round.CardIdentityKt;
import app.round.RoundSnapshot;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import ai.advice.AdvicePayloadMapper;
import ai.advice.AiAdviceRoundSnapshot;
import ai.advice.DebugMode;

import app.debug.AiAdviceDebugContext;

import app.recognition.GameSettings;

import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;

@SourceDebugExtension("SMAP\nFramePipelineAdviceFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FramePipelineAdviceFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineAdviceFlowKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,222:1\n1285#2,2:223\n1299#2,4:225\n1740#2,3:229\n1761#2,3:232\n1#3:235\n*S KotlinDebug\n*F\n+ 1 FramePipelineAdviceFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineAdviceFlowKt\n*L\n99#1:223,2\n99#1:225,4\n131#1:229,3\n135#1:232,3\n*E\n")
public final class AdviceFlowKt {
    /**
     * Gathers the debug settings the advice layer reads. The output directory is resolved only
     * when the global debug switch is on and the configured mode isn't OFF; otherwise the context
     * carries null. displayMap maps each rank in the current rank order to its display form by
     * converting it to the payload naming and back. Entries stay in rank order because
     * LinkedHashMap keeps insertion order, and a rank listed twice keeps a single entry.
     */
    @NotNull
    public static final AiAdviceDebugContext buildAdviceState(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        DebugMode mode = CardWatchSettings.getConfig().getDebugMode();
        boolean enabled = GameSettings.INSTANCE.isDebugEnabled();
        List<String> order = FramePipelineRoundRulesKt.getRankOrder(controller);
        File directory = enabled && mode != DebugMode.OFF ? FramePipelineDebugFlowKt.getOutputDirectory(controller) : null;
        // The map is sized from the rank count so that filling it needs no rehash, and it is never
        // smaller than 16.
        Map displayMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(order, 10)), 16));
        for (String rank : order) {
            AdvicePayloadMapper.Companion mapper = AdvicePayloadMapper.Companion;
            displayMap.put(rank, mapper.toDisplayRank(mapper.toPayloadRank(rank)));
        }
        return new AiAdviceDebugContext(enabled, mode, directory, order, displayMap);
    }

    /**
     * Packs 21 values positionally into AiAdviceRoundSnapshot, so the argument order in the final
     * constructor call must match that class. Rules are null when no profile is active. In that
     * case the rule-derived fields fall back to false, 0 or 1 as traced below.
     */
    @NotNull
    public static final AiAdviceRoundSnapshot buildAdviceSnapshot(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules rules;
        if (profile != null) {
            rules = profile.getRules();
        } else {
            rules = null;
        }
        RoundSnapshot roundSnapshot = controller.getRoundReducer().getSnapshot();
        GameMode gameMode = rules != null ? rules.getGameModeAlias() : null;
        // True only for a three-player doudizhu ruleset with a landlord. A non-null gameMode
        // implies rules is non-null, so the later calls on rules can't fail here.
        boolean doudizhuWithLandlord = gameMode == GameMode.DOUDIZHU && rules.getHasLandlordAlias() && rules.getPlayerCount() == 3;
        boolean anyComplementRemainingVacantAtRoundEnd;
        Integer twoCount;
        Integer aceCount;
        // Three-player paodekuai dealing 16 cards from 48: one two, three aces and four of every other rank.
        if ((rules != null ? rules.getGameModeAlias() : null) == GameMode.PAODEKUAI && rules.getPlayerCount() == 3
                && rules.getInitialHandCount() == 16 && CollectionsKt.sumOfInt(rules.getRankCounts().values()) == 48
                && (twoCount = rules.getRankCounts().get("two")) != null && twoCount.intValue() == 1
                && (aceCount = rules.getRankCounts().get("ace")) != null && aceCount.intValue() == 3) {
            // These are the eleven ranks not already checked, and each must be exactly 4. Together
            // with the one two and three aces this gives 1 + 3 + 11 × 4 = 48, matching the sum
            // tested above.
            List<String> fullRanks = CollectionsKt.listOf(new String[]{"king", "queen", "jack", "ten", "nine", "eight", "seven", "six", "five",
                    "four", "three"});
            anyComplementRemainingVacantAtRoundEnd = true;
            for (String rank : fullRanks) {
                Integer count = rules.getRankCounts().get(rank);
                // A missing rank (null) or any count other than 4 clears the flag and stops the
                // scan at the first mismatch.
                if (count == null || count.intValue() != 4) {
                    anyComplementRemainingVacantAtRoundEnd = false;
                    break;
                }
            }
        } else {
            anyComplementRemainingVacantAtRoundEnd = false;
        }
        // The map value is cast unchecked to a list of labels. When no threes are recorded the
        // list is empty, so the loop below leaves contains false.
        List<String> threes = (List<String>) controller.getLastHandSuitLabels().get("three");
        if (threes == null) {
            threes = CollectionsKt.emptyList();
        }
        boolean contains = false;
        // contains becomes true at the first label whose suit symbol resolves to "spade". It is
        // passed as the seventeenth snapshot argument.
        for (String label : threes) {
            if (Intrinsics.areEqual(CardIdentityKt.suitFromSymbol(label), "spade")) {
                contains = true;
                break;
            }
        }
        boolean handInitialized = roundSnapshot.isHandInitialized();
        // Hand and remaining counts go through normalizeCounts. Initial hand counts are normalized
        // only when the reducer has them, and otherwise stay null rather than becoming an empty
        // map.
        Map<String, Integer> handCounts = FramePipelineRoundRulesKt.normalizeCounts(controller, roundSnapshot.getHandCounts());
        Map<String, Integer> initialCounts = roundSnapshot.getInitialHandCounts();
        Map<String, Integer> initialHandCounts = initialCounts != null ? FramePipelineRoundRulesKt.normalizeCounts(controller, initialCounts) : null;
        Map<String, Integer> remainingCounts = FramePipelineRoundRulesKt.normalizeCounts(controller, roundSnapshot.getRemainingCounts());
        boolean selfIsLandlord = roundSnapshot.isSelfIsLandlord();
        String confirmedLandlordSide = roundSnapshot.getConfirmedLandlordSide();
        int selfPlayedCards = roundSnapshot.getSelfPlayedCards();
        int upperPlayedCards = roundSnapshot.getUpperPlayedCards();
        int lowerPlayedCards = roundSnapshot.getLowerPlayedCards();
        int landlordTotal = FramePipelineRoundCommitFlowKt.resolveLandlordTotal(controller);
        int committedInitialHandTotal = roundSnapshot.getCommittedInitialHandTotal();
        // Without an active profile, the hand size and the player count both read as 0.
        int initialHandCount = rules != null ? rules.getInitialHandCount() : 0;
        int playerCount = rules != null ? rules.getPlayerCount() : 0;
        // rankTotal stays 0 unless the rules, their rankCounts map and its values are all present.
        // For the 48-card paodekuai deck checked above it is 48.
        int rankTotal = 0;
        if (rules != null) {
            Map<String, Integer> rankCounts = rules.getRankCounts();
            if (rankCounts != null) {
                Collection<Integer> values = rankCounts.values();
                if (values != null) {
                    rankTotal = CollectionsKt.sumOfInt(values);
                }
            }
        }
        boolean freezeOpponentRoundEnd = roundSnapshot.isFreezeOpponentRoundEnd();
        // This value defaults to 1, not 0, when no profile is active.
        int roundEndRequiredPlayers = rules != null ? rules.getPlayedCountRoundEndRequiredPlayers() : 1;
        List<String> rankOrder = FramePipelineRoundRulesKt.getRankOrder(controller);
        // The debug context is built afresh on each call, so it reflects the current settings; it
        // calls getRankOrder a second time internally.
        AiAdviceDebugContext debugContext = buildAdviceState(controller);
        return new AiAdviceRoundSnapshot(handInitialized, handCounts, initialHandCounts, remainingCounts, selfIsLandlord, confirmedLandlordSide, selfPlayedCards, upperPlayedCards, lowerPlayedCards, landlordTotal, committedInitialHandTotal, initialHandCount, doudizhuWithLandlord, anyComplementRemainingVacantAtRoundEnd, playerCount, rankTotal, contains, freezeOpponentRoundEnd, roundEndRequiredPlayers, rankOrder, debugContext);
    }

    // Sends the current snapshot with only its hand counts replaced by the given ones.
    public static final void emitHandCountsSnapshot(@NotNull CaptureController controller, @NotNull Map<String, Integer> handCounts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        // The mask 2097149 is 2^21 − 1 with bit 1 cleared. Every field therefore keeps the freshly
        // built value except the second, handCounts, which takes the normalized argument; the
        // literal values given for the other fields are ignored.
        AiAdviceRoundSnapshot snapshot = AiAdviceRoundSnapshot.copy$default(AdviceFlowKt.buildAdviceSnapshot(controller), false, FramePipelineRoundRulesKt.normalizeCounts(controller, handCounts), null, null, false, null, 0, 0, 0, 0, 0, 0, false, false,
                0, 0, false, false, 0, null, null, 2097149, null);
        // Config is set before the emit, so the coordinator holds current settings when it handles
        // the snapshot.
        controller.getAiAdviceCoordinator().setConfig(CardWatchSettings.getConfig());
        controller.getAiAdviceCoordinator().emitSnapshot(snapshot);
    }

    /**
     * Refreshes the coordinator's config, then passes the trigger name and a freshly built
     * snapshot in a single call.
     */
    public static final void emitTrigger(@NotNull CaptureController controller, @NotNull String trigger) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        controller.getAiAdviceCoordinator().setConfig(CardWatchSettings.getConfig());
        controller.getAiAdviceCoordinator().emitTrigger(trigger, AdviceFlowKt.buildAdviceSnapshot(controller));
    }

    /**
     * Follows the same order as emitTrigger. The optional detail, played counts, assumed
     * trailing-pass sides and display label are forwarded unchanged.
     */
    public static final void emitTriggerWithDetails(@NotNull CaptureController controller, @NotNull String trigger, @Nullable String detail, @Nullable Map<String, Integer> playedCounts, @NotNull List<String> assumedTrailingPassSides, @NotNull String displayLabel) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        controller.getAiAdviceCoordinator().setConfig(CardWatchSettings.getConfig());
        controller.getAiAdviceCoordinator().emitTriggerWithDetails(trigger, AdviceFlowKt.buildAdviceSnapshot(controller), detail, playedCounts, assumedTrailingPassSides, displayLabel);
    }

    /**
     * Bits of n select defaults: 2 nulls detail, 4 nulls playedCounts, 8 gives an empty side list
     * and 0x10 a fixed label. trigger has no default. For example, n = 0x18 keeps detail and
     * playedCounts but defaults the list and the label.
     */
    public static void emitTriggerWithDetails$default(CaptureController captureController, String string, String string2, Map map, List list, String string3, int n, Object object) {
        if ((n & 2) != 0) {
            string2 = null;
        }
        if ((n & 4) != 0) {
            map = null;
        }
        if ((n & 8) != 0) {
            list = CollectionsKt.emptyList();
        }
        if ((n & 0x10) != 0) {
            string3 = "AI\u5efa\u8bae";
        }
        AdviceFlowKt.emitTriggerWithDetails(captureController, string, string2, map, list, string3);
    }

    /**
     * The fresh snapshot is stored on the coordinator before emitMode rather than passed to it, so
     * the coordinator already holds current round state when the mode is emitted.
     */
    public static final void emitMode(@NotNull CaptureController controller, @NotNull DebugMode mode) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(mode, "mode");
        controller.getAiAdviceCoordinator().setConfig(CardWatchSettings.getConfig());
        controller.getAiAdviceCoordinator().setSnapshot(AdviceFlowKt.buildAdviceSnapshot(controller));
        controller.getAiAdviceCoordinator().emitMode(mode);
    }

    /**
     * Unlike emitHandCountsSnapshot, this method does not refresh the config and passes handCounts
     * as given, without normalizeCounts. The stored snapshot is replaced first.
     */
    public static final void emitHandCountsWithReason(@NotNull CaptureController controller, @NotNull String reason, @NotNull Map<String, Integer> handCounts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        controller.getAiAdviceCoordinator().setSnapshot(AdviceFlowKt.buildAdviceSnapshot(controller));
        controller.getAiAdviceCoordinator().emitHandCounts(reason, handCounts);
    }

    /**
     * Uses the same store-then-emit order for one side's counts. A JSONException from the
     * coordinator propagates to the caller.
     */
    public static final void emitSideCounts(@NotNull CaptureController controller, @NotNull String side, @NotNull Map<String, Integer> counts, @NotNull String source) throws JSONException {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(source, "source");
        controller.getAiAdviceCoordinator().setSnapshot(AdviceFlowKt.buildAdviceSnapshot(controller));
        controller.getAiAdviceCoordinator().emitSideCounts(side, counts, source);
    }

    /**
     * Both inputs are only read, and the result is a new mutable map. Every rank in the current
     * order gets an entry equal to hand minus played, floored at 0, and a rank absent from either
     * map counts as 0. Any other keys left by normalizeCounts pass through unchanged. Example:
     * hand {three=2, four=1} and played {three=3} give three=0 and four=1.
     */
    @NotNull
    public static final Map<String, Integer> subtractPlayedCounts(@NotNull CaptureController controller, @NotNull Map<String, Integer> handCounts, @NotNull Map<String, Integer> playedCounts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(playedCounts, "playedCounts");
        Map<String, Integer> updated = MapsKt.toMutableMap(FramePipelineRoundRulesKt.normalizeCounts(controller, handCounts));
        Map<String, Integer> normalizedPlayed = FramePipelineRoundRulesKt.normalizeCounts(controller, playedCounts);
        for (String rank : FramePipelineRoundRulesKt.getRankOrder(controller)) {
            Integer currentCount = updated.get(rank);
            int current = currentCount != null ? currentCount.intValue() : 0;
            Integer playedCount = normalizedPlayed.get(rank);
            updated.put(rank, RangesKt.coerceAtLeast(current - (playedCount != null ? playedCount.intValue() : 0), 0));
        }
        return updated;
    }

    /**
     * Goes to the interruption guard's log, not to the advice coordinator.
     */
    public static final void logDebugReason(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        controller.getInterruptionGuard().log(reason);
    }

    /**
     * When bit 1 of n is set, a fixed default reason string replaces the argument.
     */
    public static void logDebugReason$default(CaptureController captureController, String string, int n, Object object) {
        if ((n & 1) != 0) {
            string = "\u51fa\u724c emit";
        }
        AdviceFlowKt.logDebugReason(captureController, string);
    }

    /**
     * Calls getAiAdviceCoordinator unconditionally. reportReasonIfEnabled instead checks
     * hasAiAdviceCoordinator first, drops the reason silently when that is false, and uses
     * reportDebugReason.
     */
    public static final void reportReason(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        controller.getAiAdviceCoordinator().reportReason(reason);
    }

    public static final void reportReasonIfEnabled(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (controller.hasAiAdviceCoordinator()) {
            controller.getAiAdviceCoordinator().reportDebugReason(reason);
        }
    }
}
