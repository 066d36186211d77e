/*
 * Turns one side's recognition request into a single RecognitionResult and always reports that
 * result, with the request's frame and scene, to onRecognitionObserved before returning it.
 * execute builds the engine context from the request's SideSelection and profile rules, then calls
 * the engine. It runs identityGate next and, only when that passes, suitCompletenessGate. The
 * first gate name returned replaces the read with empty(request, gate). The initial-hand counts
 * and the suit-gate switch are functions read again on every call, so a change to either applies
 * from the next execute.
 */
package app.capture.recognition;

import android.graphics.Bitmap;

import app.ellavio.SuitCompletenessCard;
import app.ellavio.SuitCompletenessDecision;
import app.ellavio.SuitCompletenessGatePolicy;
import app.geometry.Backend;
import app.geometry.RecognitionResult;
import app.geometry.Scene;
import app.pridevex.OpponentSidePreset;
import app.pridevex.RowMode;
import app.pridevex.V3GameProfile;
import app.recognition.HybridRecognitionEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs one side's recognition for the runners: it turns the request's row selection into the
 * engine's RecognitionContext (a double row is split into lanes sized by the side's single row),
 * runs the engine (an empty result when there is none), applies the
 * gates it was built with, and reports the result to the observer.
 * Gates, in order:
 * - self-play identity: a self-play read may not show more of a rank than the initial hand held
 *   (skipped when the request bypasses it or no initial hand is known);
 * - suit completeness, when enabled: enough of the read cards must show their exact suit
 *   (SuitCompletenessGatePolicy), so a row caught mid-animation is not taken.
 * A gated read becomes the empty result of its request, tagged with the gate.
 */
public final class RecognitionExecutor {
    @NotNull
    public final RecognitionCounters performanceStats;
    @NotNull
    public final Function1<RecognitionRequest, RecognitionResult> emptyResultFactory;
    @NotNull
    public final Function3<Bitmap, RecognitionResult, Scene, Unit> onRecognitionObserved;
    @NotNull
    public final Function0<Map<String, Integer>> ellaVioInitialHandIdentityCounts;
    @NotNull
    public final Function0<Boolean> suitCompletenessGateEnabled;

    @SuppressWarnings("unchecked")
    public RecognitionExecutor(@NotNull RecognitionCounters performanceStats, @NotNull Function1<? super RecognitionRequest, RecognitionResult> emptyResultFactory, @NotNull Function3<? super Bitmap, ? super RecognitionResult, ? super Scene, Unit> onRecognitionObserved, @NotNull Function0<? extends Map<String, Integer>> ellaVioInitialHandIdentityCounts, @NotNull Function0<Boolean> suitCompletenessGateEnabled) {
        Intrinsics.checkNotNullParameter(performanceStats, "performanceStats");
        Intrinsics.checkNotNullParameter(emptyResultFactory, "emptyResultFactory");
        Intrinsics.checkNotNullParameter(onRecognitionObserved, "onRecognitionObserved");
        Intrinsics.checkNotNullParameter(ellaVioInitialHandIdentityCounts, "ellaVioInitialHandIdentityCounts");
        Intrinsics.checkNotNullParameter(suitCompletenessGateEnabled, "suitCompletenessGateEnabled");
        this.performanceStats = performanceStats;
        // The casts only drop the wildcard bounds. Each stored function is later invoked with
        // arguments of the declared types, and its result is only read.
        this.emptyResultFactory = (Function1<RecognitionRequest, RecognitionResult>) emptyResultFactory;
        this.onRecognitionObserved = (Function3<Bitmap, RecognitionResult, Scene, Unit>) onRecognitionObserved;
        this.ellaVioInitialHandIdentityCounts = (Function0<Map<String, Integer>>) (Function0) ellaVioInitialHandIdentityCounts;
        this.suitCompletenessGateEnabled = suitCompletenessGateEnabled;
    }

    @NotNull
    public final RecognitionResult execute(@NotNull SideRecognitionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        SideSelection selection = request.getSelection();
        RecognitionResult result;
        HybridRecognitionEngine engine = request.getEngine();
        // Without an engine no gate runs. The status is v3_engine_unavailable, and the observer
        // still receives this empty result.
        if (engine == null) {
            result = empty(request, "v3_engine_unavailable");
        } else {
            V3GameProfile profile = request.getProfile();
            boolean doubleRow = selection.getRowState() == RowMode.DOUBLE;
            // Only a double row gets a lane ratio in the context. A single row passes null there
            // even when a side preset is present.
            HybridRecognitionEngine.RecognitionContext context = new HybridRecognitionEngine.RecognitionContext(Backend.V3, "v3", profile.getGameIdValue(), profile.getSoftwareId(),
                    selection.getRowState().getLabel(), selection.getRowSource(), selection.getRoiKey(), RegionUtils.formatRegion(selection.getRoi()), request.getAdaptiveSummary(),
                    doubleRow, request.getScene() == Scene.SELF_PLAY, selection.getRowNote(), 0, request.getEllaVioRejectRoi(), request.getApplyTightStart(),
                    profile.getRules().getDoubleRowFirstRowRate(), profile.getRules().getDoubleRowGapRate(), doubleRow ? singleLaneHeightRatio(request.getSidePreset()) : null, false, false);
            result = engine.classifyRegionLegacy(request.getFrameBitmap(), request.getMode(), request.getScene(), selection.getRoi(), context, null);
            // The identity gate checks the counts the engine read. The suit gate is asked only
            // when the identity gate passes, so a status names one gate, never both.
            String gate = identityGate(request, result.getCountsValue());
            if (gate == null) {
                gate = suitCompletenessGate(result);
            }
            if (gate != null) {
                result = empty(request, gate);
            }
        }
        // Reached on every path, including a missing engine and a gated read, so the observer sees
        // exactly what execute returns.
        this.onRecognitionObserved.invoke(request.getFrameBitmap(), result, request.getScene());
        return result;
    }

    // The lane unit of a double-row split: the single row's height as a share of the double row's
    // (the rules' first-row and gap rates are in single-row heights). Null without a usable preset.
    @Nullable
    public static Double singleLaneHeightRatio(@Nullable OpponentSidePreset sidePreset) {
        if (sidePreset == null) {
            return null;
        }
        // Example: a single row from 0.70 to 0.80 and a double row from 0.60 to 0.80 give 0.10 /
        // 0.20 = 0.5. A zero or inverted height on either row yields null rather than a zero,
        // negative or infinite ratio.
        double single = sidePreset.getSingleRow().getBottom() - sidePreset.getSingleRow().getTop();
        double full = sidePreset.getDoubleRow().getBottom() - sidePreset.getDoubleRow().getTop();
        return single > 0.0d && full > 0.0d ? Double.valueOf(single / full) : null;
    }

    /**
     * Copies scene, mode and the selection's row state, row source, ROI key and formatted ROI into
     * a RecognitionRequest with the given status. What the empty result then holds is up to the
     * injected factory.
     */
    @NotNull
    public final RecognitionResult empty(@NotNull SideRecognitionRequest request, @NotNull String status) {
        SideSelection selection = request.getSelection();
        return this.emptyResultFactory.invoke(new RecognitionRequest(request.getScene(), request.getMode(), selection.getRowState(), selection.getRowSource(), selection.getRoiKey(), RegionUtils.formatRegion(selection.getRoi()), request.getAdaptiveSummary(), status));
    }

    // Name of the failed gate, or null when the self-play read fits in the initial hand.
    public final String identityGate(@NotNull SideRecognitionRequest request, @NotNull Map<String, Integer> counts) {
        // Only self-play reads are checked, and a request may opt out through its bypass flag.
        if (request.getScene() != Scene.SELF_PLAY || request.getBypassEllaVioInitialHandIdentityGate()) {
            return null;
        }
        Map<String, Integer> initial = this.ellaVioInitialHandIdentityCounts.invoke();
        // Null counts add nothing. A total of zero, as with an empty map, means no initial hand is
        // known, and the read passes.
        int initialTotal = 0;
        for (Integer count : initial.values()) {
            initialTotal += count == null ? 0 : count.intValue();
        }
        if (initialTotal <= 0) {
            return null;
        }
        // No rank may exceed what the hand held. With an initial {A=2, K=1}, a read of A=3 fails
        // because 3 > 2, and Q=1 fails because a missing rank counts as 0. Null read values are
        // skipped.
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Integer held = initial.get(entry.getKey());
            if (entry.getValue() != null && entry.getValue().intValue() > (held == null ? 0 : held.intValue())) {
                return "ellavio_initial_hand_identity_gate";
            }
        }
        return null;
    }

    // Name of the failed gate, or null when suits are complete enough or the gate is off.
    public final String suitCompletenessGate(@NotNull RecognitionResult result) {
        // The switch is read on each call, so turning it off lets the very next read through.
        if (!this.suitCompletenessGateEnabled.invoke().booleanValue()) {
            return null;
        }
        // Rebuilds one card per counted card from the trace's suit-state counts. The joker key
        // marks jokers, the exact key marks exact suits, and any other key yields a card with
        // neither flag. The policy then judges the whole list.
        List<SuitCompletenessCard> cards = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : result.getTraceValue().getSuitStateCountsAliasTwo().entrySet()) {
            boolean joker = entry.getKey().equals("joker");
            boolean exact = entry.getKey().equals("exact");
            for (int i = 0; i < entry.getValue().intValue(); i++) {
                cards.add(new SuitCompletenessCard(joker, exact, false));
            }
        }
        SuitCompletenessDecision decision = SuitCompletenessGatePolicy.INSTANCE.evaluate(cards);
        // A rejection carries the counts; for example, suit_completeness_gate(3/5) means 3 exact
        // suits where 5 were required.
        return decision.getAccepted() ? null : "suit_completeness_gate(" + decision.exactSuitCount + "/" + decision.requiredExactSuitCount + ")";
    }
}
