/*
 * Holds the runtime state of one screen-capture card-tracking session for a host
 * ScreenCaptureService, and passes itself to the Kotlin file-level flow functions that do the
 * work. State lives in three places: plain fields on this object, collaborators that
 * initializeCapture creates, and delegate properties whose reads and writes go to the round state
 * owned by roundReducer, each keyed by a fixed index into PROPERTY_DELEGATES. Many short methods
 * near the end only forward to those properties under the names the flows use, so two or three
 * names often reach one stored value. initializeCapture builds the capture session, its handler,
 * the interruption guard, both coordinators and the OpenCV recognizer. startCapture clears round
 * and hand state before the capture flow starts, and stopCapture releases the session and closes
 * the engine, so it needs initializeCapture to have run first.
 */
package capture.pipeline;

import app.pridevex.RoiAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.capture.recognition.HandWhiteStrip;
import app.capture.recognition.OpeningRevealDetector;
import app.capture.recognition.OpeningRevealEmitDelayGate;
import app.capture.recognition.OpponentRecognitionObservation;
import app.capture.recognition.RecognitionCoordinator;
import app.capture.recognition.RecognitionCounters;
import app.capture.recognition.RecognitionFrameResult;

import app.round.AccessorDelegateKt;
import app.round.CardIdentity;
import app.round.LastHandEmitVerification;
import app.round.RoundReducer;
import app.round.SuitRemainingLedger;

import app.screen.CardWatchCapture;
import app.screen.HandlerScheduler;
import app.screen.ScreenCaptureSession;
import app.screen.ScreenInterruptionCallbacks;

import app.ellavio.AdjacentEmitSuitDeduplicator;
import app.ellavio.DoubleDeckAdjacentEmitGuard;
import app.ellavio.RegionDetector;
import app.ellavio.V3DoubleRowTriggerMode;

import app.recognition.CardRowExtractor;
import app.recognition.DisabledCandidateEvaluator;
import app.recognition.HybridRecognitionEngine;
import app.recognition.PatchSearch;

import app.debug.RecognitionDebugExporter;
import app.debug.TrueVisualFrame;

import ai.advice.AiAdviceCoordinator;

import app.orchestration.CardRoundOrchestrator;

import capture.overlay.BubbleStyle;
import capture.overlay.CaptureOverlayController;
import capture.overlay.RegionSnapshot;

import com.lichenghuang.card_watch.capture.ScreenCaptureService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A final class whose state fields are public and mutable. Each getter or setter is only one way
 * to reach its field, and code holding the controller can also read or assign the field directly,
 * so no accessor can guard a field. Of the plain fields, only the three manual request flags are
 * volatile. Every other plain field has no cross-thread visibility guarantee, so values written on
 * one thread are not promised to be seen on another.
 */
@SuppressWarnings({
        "unused", "java:S3776", "java:S1192", "java:S1199", "java:S1181", "java:S125",
        "checkstyle:LineLength", "unchecked", "rawtypes"
})
public final class CaptureController {

    /** 委托属性的反射描述；下标与各 getValue/setValue 调用一一对应 */
    public static final KProperty<?>[] PROPERTY_DELEGATES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "handInitialized",
                    "getHandInitialized$app_release()Z", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "remainingCounts",
                    "getRemainingCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "suitRemainingLedger",
                    "getSuitRemainingLedger$app_release()Lcom/sampledev/card_watch/capture/round/SuitRemainingLedger;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "selfHandRemainingLedger",
                    "getSelfHandRemainingLedger$app_release()Lcom/sampledev/card_watch/capture/round/SuitRemainingLedger;",
                    0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "ellaVioInitialHandIdentityCounts",
                    "getEllaVioInitialHandIdentityCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastPrimaryDetected",
                    "getLastPrimaryDetected$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastLeftDetected",
                    "getLastLeftDetected$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastRightDetected",
                    "getLastRightDetected$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "primaryOpponentEmptyStreak",
                    "getPrimaryOpponentEmptyStreak$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "leftOpponentEmptyStreak",
                    "getLeftOpponentEmptyStreak$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "rightOpponentEmptyStreak",
                    "getRightOpponentEmptyStreak$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastNoPlayRedealResetAtMs",
                    "getLastNoPlayRedealResetAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastHandEmitVerificationBlackGuardLogged",
                    "getLastHandEmitVerificationBlackGuardLogged$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastHandCounts",
                    "getLastHandCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastHandSuitLabels",
                    "getLastHandSuitLabels$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "ellaVioDerivedSuitLabels",
                    "getEllaVioDerivedSuitLabels$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastPrimaryPlayCounts",
                    "getLastPrimaryPlayCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastLeftPlayCounts",
                    "getLastLeftPlayCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastRightPlayCounts",
                    "getLastRightPlayCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastPrimaryPlayCards",
                    "getLastPrimaryPlayCards$app_release()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastLeftPlayCards",
                    "getLastLeftPlayCards$app_release()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastRightPlayCards",
                    "getLastRightPlayCards$app_release()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastPrimaryPlayAtMs",
                    "getLastPrimaryPlayAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastLeftPlayAtMs",
                    "getLastLeftPlayAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastRightPlayAtMs",
                    "getLastRightPlayAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "opponentSupersetRepairBaselineSide",
                    "getOpponentSupersetRepairBaselineSide$app_release()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "jjBombAnimationSuppressUntilMs",
                    "getJjBombAnimationSuppressUntilMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "jjBombAnimationSuppressStartedAtMs",
                    "getJjBombAnimationSuppressStartedAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "jjBombAnimationSuppressTriggerSide",
                    "getJjBombAnimationSuppressTriggerSide$app_release()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "jjBombAnimationSuppressTriggerCounts",
                    "getJjBombAnimationSuppressTriggerCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "primarySeatPlayHistory",
                    "getPrimarySeatPlayHistory$app_release()Ljava/util/ArrayList;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "upperSeatPlayHistory",
                    "getUpperSeatPlayHistory$app_release()Ljava/util/ArrayList;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "selfSeatPlayHistory",
                    "getSelfSeatPlayHistory$app_release()Ljava/util/ArrayList;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "lowerSeatPlayHistory",
                    "getLowerSeatPlayHistory$app_release()Ljava/util/ArrayList;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "resetPointDeductionNoticeText",
                    "getResetPointDeductionNoticeText$app_release()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "primarySeatPlayedCards",
                    "getPrimarySeatPlayedCards$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "upperSeatPlayedCards",
                    "getUpperSeatPlayedCards$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "selfSeatPlayedCards",
                    "getSelfSeatPlayedCards$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lowerSeatPlayedCards",
                    "getLowerSeatPlayedCards$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastHandEmitVerification",
                    "getLastHandEmitVerification$app_release()Lcom/sampledev/card_watch/capture/round/LastHandEmitVerification;",
                    0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "ellaVioStripBaseline",
                    "getEllaVioStripBaseline$app_release()Lcom/sampledev/card_watch/capture/recognition/HandWhiteStrip;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastEllaVioStripLogSignature",
                    "getLastEllaVioStripLogSignature$app_release()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "ellaVioStripTriggerStableFrames",
                    "getEllaVioStripTriggerStableFrames$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastHandWhiteStripMeasureLogSignature",
                    "getLastHandWhiteStripMeasureLogSignature$app_release()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "suitCompletenessGateLogSignatures",
                    "getSuitCompletenessGateLogSignatures$app_release()Ljava/util/HashMap;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "adjacentEmitSuitDeduplicator",
                    "getAdjacentEmitSuitDeduplicator$app_release()Lcom/sampledev/card_watch/capture/AdjacentEmitSuitDeduplicator;",
                    0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "adjacentEmitSuitDedupLogSignatures",
                    "getAdjacentEmitSuitDedupLogSignatures$app_release()Ljava/util/HashMap;", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "doubleDeckAdjacentEmitGuard",
                    "getDoubleDeckAdjacentEmitGuard$app_release()Lcom/sampledev/card_watch/capture/DoubleDeckAdjacentEmitGuard;",
                    0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "doubleDeckAdjacentEmitLogSignatures",
                    "getDoubleDeckAdjacentEmitLogSignatures$app_release()Ljava/util/HashMap;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "opponentHasPlayed",
                    "getOpponentHasPlayed$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "handWasEmptySinceInit",
                    "getHandWasEmptySinceInit$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "handEmptyStartMs",
                    "getHandEmptyStartMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "overflowAwaitingRoundEnd",
                    "getOverflowAwaitingRoundEnd$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "overflowHandSignature",
                    "getOverflowHandSignature$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "preOverflowActive",
                    "getPreOverflowActive$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "confirmedLandlordSide",
                    "getConfirmedLandlordSide$app_release()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "preInitHandCounts",
                    "getPreInitHandCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "preInitApplied",
                    "getPreInitApplied$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "selfIsLandlord",
                    "getSelfIsLandlord$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "landlordIncreaseGateLastLogSig",
                    "getLandlordIncreaseGateLastLogSig$app_release()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "pendingRolePickupCounts",
                    "getPendingRolePickupCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "pendingRolePickupSuitLabels",
                    "getPendingRolePickupSuitLabels$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "buriedRoleCardCounts",
                    "getBuriedRoleCardCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "unknownBuriedRoleCardCount",
                    "getUnknownBuriedRoleCardCount$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "awaitingOneVsRestBuriedEllaVio",
                    "getAwaitingOneVsRestBuriedEllaVio$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "oneVsRestBuriedCardDebitedFromRemaining",
                    "getOneVsRestBuriedCardDebitedFromRemaining$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "committedInitialHandTotal",
                    "getCommittedInitialHandTotal$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initVerificationPendingCounts",
                    "getInitVerificationPendingCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initVerificationStableCount",
                    "getInitVerificationStableCount$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initVerificationCandidate",
                    "getInitVerificationCandidate$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initVerificationRemainingFrames",
                    "getInitVerificationRemainingFrames$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initTimingActive",
                    "getInitTimingActive$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initTimingStartedAtMs",
                    "getInitTimingStartedAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initTimingAdaptiveReadyAtMs",
                    "getInitTimingAdaptiveReadyAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initTimingFirstHandAtMs",
                    "getInitTimingFirstHandAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "initTimingLastHeartbeatAtMs",
                    "getInitTimingLastHeartbeatAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "handResetFallbackStreak",
                    "getHandResetFallbackStreak$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "handResetFallbackMissFrames",
                    "getHandResetFallbackMissFrames$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "orderedSuitResetBaselineCounts",
                    "getOrderedSuitResetBaselineCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "orderedSuitResetBaselineSequence",
                    "getOrderedSuitResetBaselineSequence$app_release()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "orderedSuitResetCandidateCounts",
                    "getOrderedSuitResetCandidateCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "orderedSuitResetCandidateSequence",
                    "getOrderedSuitResetCandidateSequence$app_release()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealDropActive",
                    "getNoPlayRedealDropActive$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealDropStartedAtMs",
                    "getNoPlayRedealDropStartedAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealMinHandTotal",
                    "getNoPlayRedealMinHandTotal$app_release()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealReturnPendingCounts",
                    "getNoPlayRedealReturnPendingCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealReturnStableFrames",
                    "getNoPlayRedealReturnStableFrames$app_release()I", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "noPlayRedealTrace",
                    "getNoPlayRedealTrace$app_release()Ljava/util/ArrayList;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealStripBaseline",
                    "getNoPlayRedealStripBaseline$app_release()Lcom/sampledev/card_watch/capture/recognition/HandWhiteStrip;",
                    0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealStripShrinkActive",
                    "getNoPlayRedealStripShrinkActive$app_release()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealStripStartedAtMs",
                    "getNoPlayRedealStripStartedAtMs$app_release()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealStripMinWidthRatio",
                    "getNoPlayRedealStripMinWidthRatio$app_release()D", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealStripReturnPendingCounts",
                    "getNoPlayRedealStripReturnPendingCounts$app_release()Ljava/util/Map;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "noPlayRedealStripReturnStableFrames",
                    "getNoPlayRedealStripReturnStableFrames$app_release()I", 0)),
            Reflection.property1(new PropertyReference1Impl(CaptureController.class, "noPlayRedealStripTrace",
                    "getNoPlayRedealStripTrace$app_release()Ljava/util/ArrayList;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CaptureController.class, "lastInitHandCounts",
                    "getLastInitHandCounts$app_release()Ljava/util/Map;", 0))
    };

    // Java runs every instance field initializer before this constructor body, so service is still
    // null while they run. debugExporter and overlayController only work because they are lazy. A
    // new eager initializer that reaches getHost() or getApplicationContext2() would hit the null
    // service.
    public CaptureController(@NotNull final ScreenCaptureService host) {
        // The only assignment of service. Because the field is final, one controller always serves
        // the host it was built with. getHost, getApplicationContext2, getResources,
        // getSystemServiceByName and stopSelf all reach this same service.
        this.service = host;
    }

    // The host that the context, resource and system-service lookups below forward to. The overlay
    // controller is built from the service itself through getHost. The debug exporter, capture
    // session, recognition coordinator, RegionDetector and PatchSearch receive the service's
    // application context instead.
    @NotNull public final ScreenCaptureService service;

    // Bound to the main looper when the controller is constructed, so anything posted to it runs
    // on the main thread. initializeCapture wraps it in the HandlerScheduler that drives the
    // interruption guard. The AI advice coordinator is given captureHandler instead, which comes
    // from the capture session and is a separate handler.
    @NotNull public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // One counters object for the controller's whole life. initializeCapture passes this same
    // instance to the RecognitionCoordinator rather than a copy, so whatever the coordinator
    // changes in it is what getRecognitionCounters returns.
    @NotNull public final RecognitionCounters recognitionCounters = new RecognitionCounters();

    // The shared extractor returned by getCardRowExtractor. The HybridRecognitionEngine built in
    // initializeCapture does not use it: the engine gets its own new CardRowExtractor, so settings
    // or state placed on this instance never reach the engine.
    @NotNull public final CardRowExtractor cardRowExtractor = new CardRowExtractor();

    // Kotlin's lazy without a mode argument uses synchronized initialization. The exporter is
    // therefore built exactly once, on the first getDebugExporter call, even if two threads make
    // that first call together, and every later call returns the same instance.
    @NotNull public final Lazy<RecognitionDebugExporter> debugExporter = LazyKt.lazy(() ->
            new RecognitionDebugExporter(getApplicationContext2()));

    // Built from the host service on the first getOverlayController call. initializeCapture makes
    // that call when it applies the true-visual suspension setting. The interruption guard also
    // captures this instance in UpdateWarningTextRef and RestoreAfterWarningRef, so the warning
    // paths and the rest of the controller share one overlay.
    @NotNull public final Lazy<CaptureOverlayController> overlayController = LazyKt.lazy(() ->
            new CaptureOverlayController(getHost()));

    // One adapter shared by recognition and the debug flows. initializeCapture hands this instance
    // to the RecognitionCoordinator, and getTemplateGeometry returns it, so any change to its
    // layout is seen by both at once.
    @NotNull public final RoiAdapter roiAdapter = new RoiAdapter();

    // Must stay declared above every delegate field further down, because their initializers call
    // roundReducer.getRoundState(). Java runs instance field initializers in textual order,
    // so if this line moved below them, they would read a null field and construction would throw.
    @NotNull public final RoundReducer roundReducer = new RoundReducer(
            new CreateAutoRoundOrchestratorRef(this),
            new CreateFullDeckCountsRef(this),
            new CreateFullSuitRemainingLedgerRef(this),
            new EmptySelfHandLedgerRef(this));

    // The same detector instance goes to the RecognitionCoordinator in initializeCapture. Reveal
    // state the coordinator builds up in it is therefore what getOpeningRevealDetector returns.
    @NotNull public final OpeningRevealDetector openingRevealDetector = new OpeningRevealDetector();

    // Gate over deferred opening-reveal recognitions. It is built with the gate class's default
    // delay and a predicate that asks each candidate's geometry whether it is discard-eligible.
    // How the gate uses the delay and the predicate is decided inside the gate. The controller
    // only owns it and exposes it through getRevealEmitGate.
    @NotNull public final OpeningRevealEmitDelayGate<OpeningRevealDeferredRecognition> revealEmitGate =
            new OpeningRevealEmitDelayGate<OpeningRevealDeferredRecognition>(OpeningRevealEmitDelayGate.DEFAULT_DELAY_MS, candidate -> candidate.getGeometry().isDiscardEligible());

    // The latest overlay region snapshot. It is null until a flow stores one, and
    // setLastRegionSnapshot can set it back to null.
    @Nullable public RegionSnapshot lastRegionSnapshot;
    // These overlay and ROI flags are boxed Booleans, so null can mean "not set yet". Their
    // getters return the boxed value, and a caller that unboxes a null into a primitive boolean
    // throws NullPointerException.
    @Nullable public Boolean roiTouchEditing;
    @Nullable public Boolean roiWindowShown;
    @Nullable public Boolean roiRegionsVisible;
    @Nullable public Boolean landlordFlagLower;

    // The RecognitionCoordinator reads this through a supplier on every call rather than once at
    // construction. A value written here is therefore seen on the coordinator's next read, without
    // rebuilding the coordinator.
    public int opponentAnchorEmitCount;
    // Zero means no pending anchor time. The coordinator writes it through its setter lambda. A
    // screen interruption pushes it later by the paused time, but only when it is above zero. For
    // example, a start of 8000 and a 1200 ms pause give 9200, while a value of 0 stays 0.
    public long opponentAnchorStartedAtMs;
    // The coordinator's first-frame callback sets this to false. Within this class, only
    // setAwaitingFirstFrame can set it back to true.
    public boolean awaitingFirstFrame;
    public long lastPollAtMs;
    public boolean roundActive;
    public boolean roundEnded;
    // Reset to false each time the interruption guard shows a black-screen or screen-switch
    // warning bubble.
    public boolean redealPending;
    public int stableFrameCount;
    public boolean cardsReady;
    public boolean resumePending;

    // These three are volatile, so a write made on one thread is seen by a later read on another
    // thread without locking. The plain fields around them carry no such guarantee.
    public volatile boolean manualOpponentDetectRequested;
    public volatile boolean manualHandInitRequested;
    public volatile boolean handDumpRequested;

    // Plain round bookkeeping that is not part of the round state. Only the simple getters and
    // setters below touch these values, and the flows decide their meaning.
    public long roundStartMs;
    public int retryLimit;
    public long frameIndex;

    // Both start at -1, outside any valid size, so they read as no logged size until a frame size
    // is logged.
    public int lastRoiLogHeight = -1;
    // Width partner of lastRoiLogHeight. The two are set separately, so a flow that records a new
    // frame size must write both to keep them describing the same frame.
    public int lastRoiLogWidth = -1;

    // Initial status text, shown until a flow replaces it through setStatusText or its alias
    // updateStatusText. The default tells the user that card tracking starts on its own once a
    // game is entered.
    @NotNull public String statusText = "进入游戏，记牌自动开始";
    // Starts INACTIVE. setCaptureState replaces the whole state value, and nothing in this class
    // moves it on its own.
    @NotNull public MembershipGateState captureState = MembershipGateState.INACTIVE;

    // These five fields, together with captureHandler, stay null from construction until
    // initializeCapture assigns them. Their getters carry @NotNull but return the raw field, so
    // calling one before initializeCapture gives back null. The has* methods let callers check
    // first; recognitionCoordinator has no such check.
    public ScreenCaptureSession captureSession;
    public CardWatchCapture interruptionGuard;
    public Handler captureHandler;
    public RecognitionCoordinator recognitionCoordinator;
    public AiAdviceCoordinator aiAdviceCoordinator;

    // The latest opponent observation and the pending frame result. Both are null until stored,
    // and their setters accept null to clear them.
    @Nullable public OpponentRecognitionObservation lastOpponentObservation;
    @Nullable public RecognitionFrameResult pendingFrameResult;
    @Nullable public TrueVisualFrame lastTrueVisualFrame;
    // openCvRecognizer stays null when the RegionDetector constructor throws in initializeCapture.
    // recognitionEngine is then null as well, and it also becomes null after stopCapture. Callers
    // reaching either one through getRegionDetector or getOpenCvPipeline must handle null.
    @Nullable public RegionDetector openCvRecognizer;
    @Nullable public HybridRecognitionEngine recognitionEngine;

    // ------------------------------------------------------------------------
    //  宿主服务
    // ------------------------------------------------------------------------

    @NotNull
    public ScreenCaptureService getHost() {
        // Returns the service field as it is. The overlay's lazy initializer calls this, so that
        // initializer may only run after the constructor has assigned service.
        return service;
    }

    @NotNull
    public Context getApplicationContext2() {
        // Returns the service's application context, not the service itself. The debug exporter,
        // capture session, recognition coordinator, RegionDetector and PatchSearch all receive
        // this context.
        return service.getApplicationContext();
    }

    @Nullable
    public Object getSystemServiceByName(@NotNull final String name) {
        // Passes the name to the service's getSystemService. Android returns null for a name it
        // does not support, which is why the result is nullable. The getSystemService alias lower
        // down forwards here.
        return service.getSystemService(name);
    }

    public Resources getResources() {
        // The host service's resources, returned without any caching, so each call asks the
        // service again.
        return service.getResources();
    }

    public void stopSelf() {
        // Stops the host service as a whole, not just the capture. stopService forwards here.
        service.stopSelf();
    }

    @NotNull
    public Handler getMainHandler() {
        // The main-looper handler from construction. Unlike getCaptureHandler, it is assigned
        // before any method can run and is never replaced.
        return mainHandler;
    }

    @NotNull
    public RecognitionCounters getRecognitionCounters() {
        return recognitionCounters;
    }

    @NotNull
    public CardRowExtractor getCardRowExtractor() {
        return cardRowExtractor;
    }

    // The first call builds the exporter through the lazy holder, and each later call returns that
    // same exporter.
    @NotNull public RecognitionDebugExporter getDebugExporter() { return debugExporter.getValue(); }

    // The first call builds the overlay from the host service. The interruption callbacks created
    // in initializeCapture hold this same instance.
    @NotNull public CaptureOverlayController getOverlayController() { return overlayController.getValue(); }

    @NotNull public RoiAdapter getRoiAdapter() { return roiAdapter; }

    @NotNull
    public RoundReducer getRoundReducer() {
        return roundReducer;
    }

    @NotNull
    public CardRoundOrchestrator getRoundOrchestrator() {
        // Asks roundReducer for its orchestrator on every call instead of caching it, so callers
        // always get the orchestrator the reducer returns at that moment. getOrchestrator,
        // getEllaVioTracker and setLandlordSide all go through here.
        return roundReducer.eventDispatcherOrchestrator();
    }

    @NotNull
    public OpeningRevealDetector getOpeningRevealDetector() {
        return openingRevealDetector;
    }

    @NotNull
    public OpeningRevealEmitDelayGate<OpeningRevealDeferredRecognition> getRevealEmitGate() {
        return revealEmitGate;
    }

    // ------------------------------------------------------------------------
    //  会话组件
    // ------------------------------------------------------------------------

    public void setCaptureHandler(@NotNull final Handler h) {
        // initializeCapture passes in the capture session's own handler, right after the session
        // is created.
        captureHandler = h;
    }

    @NotNull
    public Handler getCaptureHandler() {
        // Returns null before initializeCapture despite the annotation. The AiAdviceCoordinator
        // constructor in initializeCapture reads this value, which is why the handler is stored
        // before that coordinator is built.
        return captureHandler;
    }

    public boolean hasCaptureHandler() {
        // The null check to use before getCaptureHandler, since the field stays null until
        // initializeCapture.
        return captureHandler != null;
    }

    public void setCaptureSession(@NotNull final ScreenCaptureSession s) {
        captureSession = s;
    }

    @NotNull
    public ScreenCaptureSession getCaptureSession() {
        // stopCapture calls release on this result. Calling stopCapture on a controller whose
        // initializeCapture never ran therefore throws NullPointerException here.
        return captureSession;
    }

    public boolean hasCaptureSession() {
        return captureSession != null;
    }

    public void setInterruptionGuard(@NotNull final CardWatchCapture g) {
        interruptionGuard = g;
    }

    @NotNull
    public CardWatchCapture getInterruptionGuard() {
        // Null until initializeCapture builds the guard on the main handler. hasInterruptionGuard
        // lets a caller check first.
        return interruptionGuard;
    }

    public boolean hasInterruptionGuard() {
        return interruptionGuard != null;
    }

    public void setRecognitionCoordinator(@NotNull final RecognitionCoordinator recognitionCoordinator) {
        this.recognitionCoordinator = recognitionCoordinator;
    }

    @NotNull
    public RecognitionCoordinator getRecognitionCoordinator() {
        // There is no has-check for this field, so callers rely on initializeCapture having
        // already stored the coordinator.
        return recognitionCoordinator;
    }

    public void setAiAdviceCoordinator(@NotNull final AiAdviceCoordinator c) {
        aiAdviceCoordinator = c;
    }

    @NotNull
    public AiAdviceCoordinator getAiAdviceCoordinator() {
        // Null until initializeCapture builds the coordinator; hasAiAdviceCoordinator reports
        // whether that has happened.
        return aiAdviceCoordinator;
    }

    public boolean hasAiAdviceCoordinator() {
        return aiAdviceCoordinator != null;
    }

    // Replace-or-clear accessors for the latest opponent observation. The pending frame result
    // below follows the same pattern, and setPendingRecognition is another name for its setter.
    public void setLastOpponentObservation(@Nullable final OpponentRecognitionObservation p) { this.lastOpponentObservation = p; }
    @Nullable public OpponentRecognitionObservation getLastOpponentObservation() { return lastOpponentObservation; }
    public void setPendingFrameResult(@Nullable final RecognitionFrameResult r) { this.pendingFrameResult = r; }
    @Nullable public RecognitionFrameResult getPendingFrameResult() { return pendingFrameResult; }

    public void setLastTrueVisualFrame(@Nullable final TrueVisualFrame lastTrueVisualFrame) {
        // Stores the frame reference as given, null included; nothing here copies or releases the
        // previous frame.
        this.lastTrueVisualFrame = lastTrueVisualFrame;
    }

    @Nullable public TrueVisualFrame getLastTrueVisualFrame() { return lastTrueVisualFrame; }

    public void setLastRegionSnapshot(@Nullable final RegionSnapshot r) { this.lastRegionSnapshot = r; }
    @Nullable public RegionSnapshot getLastRegionSnapshot() { return lastRegionSnapshot; }
    // Swapping or clearing the recognizer here does not touch recognitionEngine, which keeps the
    // recognizer object it was built with. The two setters are independent of each other.
    public void setOpenCvRecognizer(@Nullable final RegionDetector r) { this.openCvRecognizer = r; }
    @Nullable public RegionDetector getOpenCvRecognizer() { return openCvRecognizer; }
    public void setRecognitionEngine(@Nullable final HybridRecognitionEngine e) { this.recognitionEngine = e; }
    @Nullable public HybridRecognitionEngine getRecognitionEngine() { return recognitionEngine; }

    // ------------------------------------------------------------------------
    //  运行时字段
    // ------------------------------------------------------------------------

    @Nullable
    public Boolean getRoiTouchEditing() { return roiTouchEditing; }
    // Stores the boxed value as given, so null puts the flag back into its "not set" state.
    public void setRoiTouchEditing(@Nullable final Boolean v) { this.roiTouchEditing = v; }

    @Nullable
    public Boolean getRoiWindowShown() { return roiWindowShown; }
    public void setRoiWindowShown(@Nullable final Boolean v) { this.roiWindowShown = v; }

    @Nullable
    public Boolean getRoiRegionsVisible() { return roiRegionsVisible; }
    public void setRoiRegionsVisible(@Nullable final Boolean v) { this.roiRegionsVisible = v; }

    @Nullable
    public Boolean getLandlordFlagLower() { return landlordFlagLower; }
    // setPreInitFlag forwards here, so the portrait flag and landlordFlagLower are one stored
    // value.
    public void setLandlordFlagLower(@Nullable final Boolean v) { this.landlordFlagLower = v; }

    public int getOpponentAnchorEmitCount() { return opponentAnchorEmitCount; }
    public void setOpponentAnchorEmitCount(final int value) { this.opponentAnchorEmitCount = value; }

    public long getOpponentAnchorStartedAtMs() { return opponentAnchorStartedAtMs; }
    // The coordinator's setter lambda and the interruption callback assign this field directly
    // rather than through this setter, so a breakpoint or check placed here does not see those
    // writes.
    public void setOpponentAnchorStartedAtMs(final long value) { this.opponentAnchorStartedAtMs = value; }

    public boolean isAwaitingFirstFrame() { return awaitingFirstFrame; }
    public void setAwaitingFirstFrame(final boolean value) { this.awaitingFirstFrame = value; }

    public long getLastPollAtMs() { return lastPollAtMs; }
    public void setLastPollAtMs(final long value) { this.lastPollAtMs = value; }

    public boolean isRoundActive() { return roundActive; }
    public void setRoundActive(final boolean value) { this.roundActive = value; }

    public boolean isRoundEnded() { return roundEnded; }
    // isRoundSettled reads this same plain field.
    public void setRoundEnded(final boolean value) { this.roundEnded = value; }

    public boolean isRedealPending() { return redealPending; }
    public void setRedealPending(final boolean value) { this.redealPending = value; }

    public int getStableFrameCount() { return stableFrameCount; }
    public void setStableFrameCount(final int value) { this.stableFrameCount = value; }

    public boolean isCardsReady() { return cardsReady; }
    public void setCardsReady(final boolean value) { this.cardsReady = value; }

    public boolean isResumePending() { return resumePending; }
    public void setResumePending(final boolean value) { this.resumePending = value; }

    public boolean isManualOpponentDetectRequested() { return manualOpponentDetectRequested; }
    public void setManualOpponentDetectRequested(final boolean value) { this.manualOpponentDetectRequested = value; }

    public boolean isManualHandInitRequested() { return manualHandInitRequested; }
    public void setManualHandInitRequested(final boolean value) { this.manualHandInitRequested = value; }

    public long getRoundStartMs() { return roundStartMs; }
    public void setRoundStartMs(final long value) { this.roundStartMs = value; }

    public int getRetryLimit() { return retryLimit; }
    public void setRetryLimit(final int value) { this.retryLimit = value; }

    public void setFrameIndex(final long value) { this.frameIndex = value; }
    public long getFrameIndex() {
        return frameIndex;
    }

    public int getLastRoiLogHeight() { return lastRoiLogHeight; }

    public void setLastRoiLogHeight(final int value) { this.lastRoiLogHeight = value; }

    public int getLastRoiLogWidth() { return lastRoiLogWidth; }

    public void setLastRoiLogWidth(final int value) { this.lastRoiLogWidth = value; }

    @NotNull public String getStatusText() { return statusText; }

    // Replaces the whole text. updateStatusText is the same setter under another name.
    public void setStatusText(@NotNull final String v) { this.statusText = v; }

    @NotNull public MembershipGateState getCaptureState() { return captureState; }
    public void setCaptureState(@NotNull final MembershipGateState v) { this.captureState = v; }

    // ------------------------------------------------------------------------
    //  委托到回合状态的属性
    // ------------------------------------------------------------------------

    @NotNull public final ReadWriteProperty handInitialized = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), HandInitializedProperty.INSTANCE);

    // Delegate fields hold no value of their own. Each read or write goes to the round state of
    // roundReducer, under the descriptor at a fixed index of PROPERTY_DELEGATES. Index 0
    // here must match entry 0 of that array, and inserting an entry there shifts every later
    // index. The Boolean cast unboxes, so a null stored in the round state throws
    // NullPointerException here.
    public boolean getHandInitialized() { return (Boolean) this.handInitialized.getValue(this, PROPERTY_DELEGATES[0]); }

    // setValue boxes the boolean and stores it in the round state under entry 0, the same slot
    // getHandInitialized reads. isHandInitialized and isInitialized are two more names for that
    // read.
    public void setHandInitialized(final boolean value) { this.handInitialized.setValue(this, PROPERTY_DELEGATES[0], value); }

    // A read-only delegate: the controller has a getter but no setter, so this map reference comes
    // only from the round state. Its contents can change only as far as the map the round state
    // returns allows.
    @NotNull public final ReadOnlyProperty remainingCounts = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), RemainingCountsProperty.INSTANCE);

    // The cast to Map<String, Integer> is unchecked. The JVM only checks that the object is a Map,
    // so a wrong key or value type surfaces later as a ClassCastException at the place where an
    // entry is used.
    @NotNull public Map<String, Integer> getRemainingCounts() { return (Map<String, Integer>) this.remainingCounts.getValue(this, PROPERTY_DELEGATES[1]); }

    @NotNull public final ReadWriteProperty suitRemainingLedger = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), SuitRemainingLedgerProperty.INSTANCE);

    @NotNull public SuitRemainingLedger getSuitRemainingLedger() { return (SuitRemainingLedger) this.suitRemainingLedger.getValue(this, PROPERTY_DELEGATES[2]); }

    // Replaces the ledger object held by the round state rather than changing the existing ledger.
    // Code that kept a reference to the old ledger goes on seeing the old one.
    public void setSuitRemainingLedger(@NotNull final SuitRemainingLedger value) { this.suitRemainingLedger.setValue(this, PROPERTY_DELEGATES[2], value); }

    @NotNull public final ReadWriteProperty selfHandRemainingLedger = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), SelfHandRemainingLedgerProperty.INSTANCE);

    // A separate slot at entry 3 with the same ledger type as entry 2. The compiler cannot catch a
    // swap between the two, so the index and the getter name must stay paired.
    @NotNull public SuitRemainingLedger getSelfHandRemainingLedger() { return (SuitRemainingLedger) this.selfHandRemainingLedger.getValue(this, PROPERTY_DELEGATES[3]); }

    public void setSelfHandRemainingLedger(@NotNull final SuitRemainingLedger value) { this.selfHandRemainingLedger.setValue(this, PROPERTY_DELEGATES[3], value); }

    @NotNull public final ReadWriteProperty ellaVioInitialHandIdentityCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), EllaVioInitialHandIdentityCountsProperty.INSTANCE);

    // The getter is named getEllaVioInitialCounts rather than after its field. The
    // RecognitionCoordinator reads it through a supplier on every call, and getInitialCounts
    // forwards here.
    @NotNull public Map<String, Integer> getEllaVioInitialCounts() { return (Map<String, Integer>) this.ellaVioInitialHandIdentityCounts.getValue(this, PROPERTY_DELEGATES[4]); }

    // setInitialCounts forwards here. The value goes to the same slot the coordinator's supplier
    // reads, so the change shows up on the coordinator's next read.
    public void setEllaVioInitialHandIdentityCounts(@NotNull final Map<String, Integer> value) { this.ellaVioInitialHandIdentityCounts.setValue(this, PROPERTY_DELEGATES[4], value); }

    @NotNull public final ReadWriteProperty lastPrimaryDetected = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastPrimaryDetectedProperty.INSTANCE);

    // getPrimaryCounts and setPrimaryCounts reach this slot. It is a different map from
    // lastPrimaryPlayCounts at entry 16, which the NormalizedCounts aliases reach.
    @NotNull public Map<String, Integer> getLastPrimaryDetected() { return (Map<String, Integer>) this.lastPrimaryDetected.getValue(this, PROPERTY_DELEGATES[5]); }

    public void setLastPrimaryDetected(@NotNull final Map<String, Integer> value) { this.lastPrimaryDetected.setValue(this, PROPERTY_DELEGATES[5], value); }

    @NotNull public final ReadWriteProperty lastLeftDetected = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastLeftDetectedProperty.INSTANCE);

    @NotNull public Map<String, Integer> getLastLeftDetected() { return (Map<String, Integer>) this.lastLeftDetected.getValue(this, PROPERTY_DELEGATES[6]); }

    public void setLastLeftDetected(@NotNull final Map<String, Integer> value) { this.lastLeftDetected.setValue(this, PROPERTY_DELEGATES[6], value); }

    @NotNull public final ReadWriteProperty lastRightDetected = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastRightDetectedProperty.INSTANCE);

    @NotNull public Map<String, Integer> getLastRightDetected() { return (Map<String, Integer>) this.lastRightDetected.getValue(this, PROPERTY_DELEGATES[7]); }

    public void setLastRightDetected(@NotNull final Map<String, Integer> value) { this.lastRightDetected.setValue(this, PROPERTY_DELEGATES[7], value); }

    @NotNull public final ReadWriteProperty primaryOpponentEmptyStreak = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PrimaryOpponentEmptyStreakProperty.INSTANCE);

    // Casting to Number and calling intValue accepts any numeric box in the round state, so a
    // stored Long 3 reads as 3. A stored null throws NullPointerException. getPrimaryEmptyFrames
    // forwards here.
    public int getPrimaryOpponentEmptyStreak() { return ((Number) this.primaryOpponentEmptyStreak.getValue(this, PROPERTY_DELEGATES[8])).intValue(); }

    public void setPrimaryOpponentEmptyStreak(final int value) { this.primaryOpponentEmptyStreak.setValue(this, PROPERTY_DELEGATES[8], value); }

    @NotNull public final ReadWriteProperty leftOpponentEmptyStreak = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LeftOpponentEmptyStreakProperty.INSTANCE);

    // Same Number unboxing as the primary streak; getLeftEmptyFrames and setLeftEmptyFrames are
    // its other names.
    public int getLeftOpponentEmptyStreak() { return ((Number) this.leftOpponentEmptyStreak.getValue(this, PROPERTY_DELEGATES[9])).intValue(); }

    public void setLeftOpponentEmptyStreak(final int value) { this.leftOpponentEmptyStreak.setValue(this, PROPERTY_DELEGATES[9], value); }

    @NotNull public final ReadWriteProperty rightOpponentEmptyStreak = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), RightOpponentEmptyStreakProperty.INSTANCE);

    // Same Number unboxing; getRightEmptyFrames and setRightEmptyFrames are its other names.
    public int getRightOpponentEmptyStreak() { return ((Number) this.rightOpponentEmptyStreak.getValue(this, PROPERTY_DELEGATES[10])).intValue(); }

    public void setRightOpponentEmptyStreak(final int value) { this.rightOpponentEmptyStreak.setValue(this, PROPERTY_DELEGATES[10], value); }

    @NotNull public final ReadWriteProperty lastNoPlayRedealResetAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastNoPlayRedealResetAtMsProperty.INSTANCE);

    // Read through Number.longValue, so an Integer stored in this slot still reads correctly. Only
    // this getter and setter reach it; there is no alias.
    public long getLastNoPlayRedealResetAtMs() { return ((Number) this.lastNoPlayRedealResetAtMs.getValue(this, PROPERTY_DELEGATES[11])).longValue(); }

    public void setLastNoPlayRedealResetAtMs(final long value) { this.lastNoPlayRedealResetAtMs.setValue(this, PROPERTY_DELEGATES[11], value); }

    @NotNull public final ReadWriteProperty lastHandEmitVerificationBlackGuardLogged = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastHandEmitVerificationBlackGuardLoggedProperty.INSTANCE);

    public boolean isLastHandEmitVerificationBlackGuardLogged() { return (Boolean) this.lastHandEmitVerificationBlackGuardLogged.getValue(this, PROPERTY_DELEGATES[12]); }

    public void setLastHandEmitVerificationBlackGuardLogged(final boolean value) { this.lastHandEmitVerificationBlackGuardLogged.setValue(this, PROPERTY_DELEGATES[12], value); }

    @NotNull public final ReadWriteProperty lastHandCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastHandCountsProperty.INSTANCE);

    // getHandCounts and setHandCounts reach this same slot.
    @NotNull public Map<String, Integer> getLastHandCounts() { return (Map<String, Integer>) this.lastHandCounts.getValue(this, PROPERTY_DELEGATES[13]); }

    public void setLastHandCounts(@NotNull final Map<String, Integer> value) { this.lastHandCounts.setValue(this, PROPERTY_DELEGATES[13], value); }

    @NotNull public final ReadWriteProperty lastHandSuitLabels = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastHandSuitLabelsProperty.INSTANCE);

    // The element lists are unchecked as well. A list that holds non-String elements fails only
    // when one element is used as a String.
    @NotNull public Map<String, List<String>> getLastHandSuitLabels() { return (Map<String, List<String>>) this.lastHandSuitLabels.getValue(this, PROPERTY_DELEGATES[14]); }

    // The wildcard accepts a map whose values are any List subtype. setHandSuitLabels forwards
    // here.
    public void setLastHandSuitLabels(@NotNull final Map<String, ? extends List<String>> value) { this.lastHandSuitLabels.setValue(this, PROPERTY_DELEGATES[14], value); }

    @NotNull public final ReadWriteProperty ellaVioDerivedSuitLabels = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), EllaVioDerivedSuitLabelsProperty.INSTANCE);

    @NotNull public Map<String, List<String>> getEllaVioDerivedSuitLabels() { return (Map<String, List<String>>) this.ellaVioDerivedSuitLabels.getValue(this, PROPERTY_DELEGATES[15]); }

    // setSelfSuitLabels forwards here. This is a separate slot from lastHandSuitLabels, even
    // though both have the same type.
    public void setEllaVioDerivedSuitLabels(@NotNull final Map<String, ? extends List<String>> value) { this.ellaVioDerivedSuitLabels.setValue(this, PROPERTY_DELEGATES[15], value); }

    @NotNull public final ReadWriteProperty lastPrimaryPlayCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastPrimaryPlayCountsProperty.INSTANCE);

    // setPrimaryNormalizedCounts forwards here. Normalized and detected counts for the primary
    // seat are therefore two separate slots, entries 16 and 5.
    @NotNull public Map<String, Integer> getLastPrimaryPlayCounts() { return (Map<String, Integer>) this.lastPrimaryPlayCounts.getValue(this, PROPERTY_DELEGATES[16]); }

    public void setLastPrimaryPlayCounts(@NotNull final Map<String, Integer> value) { this.lastPrimaryPlayCounts.setValue(this, PROPERTY_DELEGATES[16], value); }

    @NotNull public final ReadWriteProperty lastLeftPlayCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastLeftPlayCountsProperty.INSTANCE);

    @NotNull public Map<String, Integer> getLastLeftPlayCounts() { return (Map<String, Integer>) this.lastLeftPlayCounts.getValue(this, PROPERTY_DELEGATES[17]); }

    public void setLastLeftPlayCounts(@NotNull final Map<String, Integer> value) { this.lastLeftPlayCounts.setValue(this, PROPERTY_DELEGATES[17], value); }

    @NotNull public final ReadWriteProperty lastRightPlayCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastRightPlayCountsProperty.INSTANCE);

    @NotNull public Map<String, Integer> getLastRightPlayCounts() { return (Map<String, Integer>) this.lastRightPlayCounts.getValue(this, PROPERTY_DELEGATES[18]); }

    public void setLastRightPlayCounts(@NotNull final Map<String, Integer> value) { this.lastRightPlayCounts.setValue(this, PROPERTY_DELEGATES[18], value); }

    @NotNull public final ReadWriteProperty lastPrimaryPlayCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastPrimaryPlayCardsProperty.INSTANCE);

    // The primary seat's last played cards as a list of CardIdentity. setPrimaryCards forwards to
    // the setter.
    @NotNull public List<CardIdentity> getLastPrimaryPlayCards() { return (List<CardIdentity>) this.lastPrimaryPlayCards.getValue(this, PROPERTY_DELEGATES[19]); }

    public void setLastPrimaryPlayCards(@NotNull final List<CardIdentity> value) { this.lastPrimaryPlayCards.setValue(this, PROPERTY_DELEGATES[19], value); }

    @NotNull public final ReadWriteProperty lastLeftPlayCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastLeftPlayCardsProperty.INSTANCE);

    @NotNull public List<CardIdentity> getLastLeftPlayCards() { return (List<CardIdentity>) this.lastLeftPlayCards.getValue(this, PROPERTY_DELEGATES[20]); }

    public void setLastLeftPlayCards(@NotNull final List<CardIdentity> value) { this.lastLeftPlayCards.setValue(this, PROPERTY_DELEGATES[20], value); }

    @NotNull public final ReadWriteProperty lastRightPlayCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastRightPlayCardsProperty.INSTANCE);

    @NotNull public List<CardIdentity> getLastRightPlayCards() { return (List<CardIdentity>) this.lastRightPlayCards.getValue(this, PROPERTY_DELEGATES[21]); }

    public void setLastRightPlayCards(@NotNull final List<CardIdentity> value) { this.lastRightPlayCards.setValue(this, PROPERTY_DELEGATES[21], value); }

    @NotNull public final ReadWriteProperty lastPrimaryPlayAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastPrimaryPlayAtMsProperty.INSTANCE);

    // setPrimaryEmitMs forwards to the setter. Unlike the left and right seats, there is no getter
    // alias for this slot.
    public long getLastPrimaryPlayAtMs() { return ((Number) this.lastPrimaryPlayAtMs.getValue(this, PROPERTY_DELEGATES[22])).longValue(); }

    public void setLastPrimaryPlayAtMs(final long value) { this.lastPrimaryPlayAtMs.setValue(this, PROPERTY_DELEGATES[22], value); }

    @NotNull public final ReadWriteProperty lastLeftPlayAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastLeftPlayAtMsProperty.INSTANCE);

    // getLeftEmitMs and setLeftEmitMs reach this slot.
    public long getLastLeftPlayAtMs() { return ((Number) this.lastLeftPlayAtMs.getValue(this, PROPERTY_DELEGATES[23])).longValue(); }

    public void setLastLeftPlayAtMs(final long value) { this.lastLeftPlayAtMs.setValue(this, PROPERTY_DELEGATES[23], value); }

    @NotNull public final ReadWriteProperty lastRightPlayAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastRightPlayAtMsProperty.INSTANCE);

    // getRightEmitMs and setRightEmitMs reach this slot.
    public long getLastRightPlayAtMs() { return ((Number) this.lastRightPlayAtMs.getValue(this, PROPERTY_DELEGATES[24])).longValue(); }

    public void setLastRightPlayAtMs(final long value) { this.lastRightPlayAtMs.setValue(this, PROPERTY_DELEGATES[24], value); }

    @NotNull public final ReadWriteProperty opponentSupersetRepairBaselineSide = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OpponentSupersetRepairBaselineSideProperty.INSTANCE);

    // A nullable String slot. Null is a valid stored value here, unlike the Boolean and Number
    // slots, whose getters throw on null.
    @Nullable public String getOpponentSupersetRepairBaselineSide() { return (String) this.opponentSupersetRepairBaselineSide.getValue(this, PROPERTY_DELEGATES[25]); }

    public void setOpponentSupersetRepairBaselineSide(@Nullable final String value) { this.opponentSupersetRepairBaselineSide.setValue(this, PROPERTY_DELEGATES[25], value); }

    @NotNull public final ReadWriteProperty jjBombAnimationSuppressUntilMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), JjBombAnimationSuppressUntilMsProperty.INSTANCE);

    // This slot and the three after it are read and written independently. Nothing in this class
    // keeps them consistent with each other, so a flow that changes one of them sets the others
    // itself.
    public long getJjBombAnimationSuppressUntilMs() { return ((Number) this.jjBombAnimationSuppressUntilMs.getValue(this, PROPERTY_DELEGATES[26])).longValue(); }

    public void setJjBombAnimationSuppressUntilMs(final long value) { this.jjBombAnimationSuppressUntilMs.setValue(this, PROPERTY_DELEGATES[26], value); }

    @NotNull public final ReadWriteProperty jjBombAnimationSuppressStartedAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), JjBombAnimationSuppressStartedAtMsProperty.INSTANCE);

    public long getJjBombAnimationSuppressStartedAtMs() { return ((Number) this.jjBombAnimationSuppressStartedAtMs.getValue(this, PROPERTY_DELEGATES[27])).longValue(); }

    public void setJjBombAnimationSuppressStartedAtMs(final long value) { this.jjBombAnimationSuppressStartedAtMs.setValue(this, PROPERTY_DELEGATES[27], value); }

    @NotNull public final ReadWriteProperty jjBombAnimationSuppressTriggerSide = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), JjBombAnimationSuppressTriggerSideProperty.INSTANCE);

    @Nullable public String getJjBombAnimationSuppressTriggerSide() { return (String) this.jjBombAnimationSuppressTriggerSide.getValue(this, PROPERTY_DELEGATES[28]); }

    public void setJjBombAnimationSuppressTriggerSide(@Nullable final String value) { this.jjBombAnimationSuppressTriggerSide.setValue(this, PROPERTY_DELEGATES[28], value); }

    @NotNull public final ReadWriteProperty jjBombAnimationSuppressTriggerCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), JjBombAnimationSuppressTriggerCountsProperty.INSTANCE);

    @NotNull public Map<String, Integer> getJjBombAnimationSuppressTriggerCounts() { return (Map<String, Integer>) this.jjBombAnimationSuppressTriggerCounts.getValue(this, PROPERTY_DELEGATES[29]); }

    public void setJjBombAnimationSuppressTriggerCounts(@NotNull final Map<String, Integer> value) { this.jjBombAnimationSuppressTriggerCounts.setValue(this, PROPERTY_DELEGATES[29], value); }

    @NotNull public final ReadOnlyProperty primarySeatPlayHistory = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), PrimarySeatPlayHistoryProperty.INSTANCE);

    // A read-only delegate that returns an ArrayList. The reference cannot be replaced from here,
    // but ArrayList itself allows adding and removing, so callers can change the returned list in
    // place.
    @NotNull public ArrayList<String> getPrimarySeatPlayHistory() { return (ArrayList<String>) this.primarySeatPlayHistory.getValue(this, PROPERTY_DELEGATES[30]); }

    @NotNull public final ReadOnlyProperty upperSeatPlayHistory = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), UpperSeatPlayHistoryProperty.INSTANCE);

    // getLeftPlayHistory returns this list, following the mapping of left to the upper seat.
    @NotNull public ArrayList<String> getUpperSeatPlayHistory() { return (ArrayList<String>) this.upperSeatPlayHistory.getValue(this, PROPERTY_DELEGATES[31]); }

    @NotNull public final ReadOnlyProperty selfSeatPlayHistory = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), SelfSeatPlayHistoryProperty.INSTANCE);

    // getEllaVioHistory and getHistoryLines both return this self-seat list.
    @NotNull public ArrayList<String> getSelfSeatPlayHistory() { return (ArrayList<String>) this.selfSeatPlayHistory.getValue(this, PROPERTY_DELEGATES[32]); }

    @NotNull public final ReadOnlyProperty lowerSeatPlayHistory = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), LowerSeatPlayHistoryProperty.INSTANCE);

    // getRightPlayHistory returns this list, following the mapping of right to the lower seat.
    @NotNull public ArrayList<String> getLowerSeatPlayHistory() { return (ArrayList<String>) this.lowerSeatPlayHistory.getValue(this, PROPERTY_DELEGATES[33]); }

    @NotNull public final ReadWriteProperty resetPointDeductionNoticeText = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), ResetPointDeductionNoticeTextProperty.INSTANCE);

    // A nullable notice text. Null is a normal stored state, and the getter passes it through.
    @Nullable public String getResetPointDeductionNoticeText() { return (String) this.resetPointDeductionNoticeText.getValue(this, PROPERTY_DELEGATES[34]); }

    public void setResetPointDeductionNoticeText(@Nullable final String value) { this.resetPointDeductionNoticeText.setValue(this, PROPERTY_DELEGATES[34], value); }

    @NotNull public final ReadWriteProperty primarySeatPlayedCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PrimarySeatPlayedCardsProperty.INSTANCE);

    // getPrimaryPlayedCount and getTablePlayedCount both read this slot, and getPlayedTurnCount
    // adds it to the other three seat counts.
    public int getPrimarySeatPlayedCards() { return ((Number) this.primarySeatPlayedCards.getValue(this, PROPERTY_DELEGATES[35])).intValue(); }

    public void setPrimarySeatPlayedCards(final int value) { this.primarySeatPlayedCards.setValue(this, PROPERTY_DELEGATES[35], value); }

    @NotNull public final ReadWriteProperty upperSeatPlayedCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), UpperSeatPlayedCardsProperty.INSTANCE);

    // getLeftPlayedCount and setLeftPlayedCount reach this upper-seat slot.
    public int getUpperSeatPlayedCards() { return ((Number) this.upperSeatPlayedCards.getValue(this, PROPERTY_DELEGATES[36])).intValue(); }

    public void setUpperSeatPlayedCards(final int value) { this.upperSeatPlayedCards.setValue(this, PROPERTY_DELEGATES[36], value); }

    @NotNull public final ReadWriteProperty selfSeatPlayedCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), SelfSeatPlayedCardsProperty.INSTANCE);

    // The self seat has a getter alias, getSelfPlayedCount, but no setter alias; setSelfRestored
    // writes it during a rollback.
    public int getSelfSeatPlayedCards() { return ((Number) this.selfSeatPlayedCards.getValue(this, PROPERTY_DELEGATES[37])).intValue(); }

    public void setSelfSeatPlayedCards(final int value) { this.selfSeatPlayedCards.setValue(this, PROPERTY_DELEGATES[37], value); }

    @NotNull public final ReadWriteProperty lowerSeatPlayedCards = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LowerSeatPlayedCardsProperty.INSTANCE);

    // getRightPlayedCount and setRightPlayedCount reach this lower-seat slot.
    public int getLowerSeatPlayedCards() { return ((Number) this.lowerSeatPlayedCards.getValue(this, PROPERTY_DELEGATES[38])).intValue(); }

    public void setLowerSeatPlayedCards(final int value) { this.lowerSeatPlayedCards.setValue(this, PROPERTY_DELEGATES[38], value); }

    @NotNull public final ReadWriteProperty lastHandEmitVerification = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastHandEmitVerificationProperty.INSTANCE);

    @Nullable
    public LastHandEmitVerification getLastHandEmitVerification() {
        // Null is a stored state here, and the plain cast lets it through without a check.
        return (LastHandEmitVerification) this.lastHandEmitVerification.getValue(this, PROPERTY_DELEGATES[39]);
    }

    public void setLastHandEmitVerification(@Nullable final LastHandEmitVerification v) {
        this.lastHandEmitVerification.setValue(this, PROPERTY_DELEGATES[39], v);
    }

    @NotNull public final ReadWriteProperty ellaVioStripBaseline = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), EllaVioStripBaselineProperty.INSTANCE);

    @Nullable
    public HandWhiteStrip getEllaVioStripBaseline() { return (HandWhiteStrip) this.ellaVioStripBaseline.getValue(this, PROPERTY_DELEGATES[40]); }

    public void setEllaVioStripBaseline(@Nullable final HandWhiteStrip value) { this.ellaVioStripBaseline.setValue(this, PROPERTY_DELEGATES[40], value); }

    @NotNull public final ReadWriteProperty lastEllaVioStripLogSignature = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastEllaVioStripLogSignatureProperty.INSTANCE);

    @Nullable public String getLastEllaVioStripLogSignature() { return (String) this.lastEllaVioStripLogSignature.getValue(this, PROPERTY_DELEGATES[41]); }

    public void setLastEllaVioStripLogSignature(@Nullable final String value) { this.lastEllaVioStripLogSignature.setValue(this, PROPERTY_DELEGATES[41], value); }

    @NotNull public final ReadWriteProperty ellaVioStripTriggerStableFrames = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), EllaVioStripTriggerStableFramesProperty.INSTANCE);

    // getEllaVioStripStableCount and setEllaVioStripStableCount forward here.
    public int getEllaVioStripTriggerStableFrames() { return ((Number) this.ellaVioStripTriggerStableFrames.getValue(this, PROPERTY_DELEGATES[42])).intValue(); }

    public void setEllaVioStripTriggerStableFrames(final int value) { this.ellaVioStripTriggerStableFrames.setValue(this, PROPERTY_DELEGATES[42], value); }

    @NotNull public final ReadWriteProperty lastHandWhiteStripMeasureLogSignature = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastHandWhiteStripMeasureLogSignatureProperty.INSTANCE);

    // getLastStripMeasureLogKey forwards here.
    @Nullable public String getLastHandWhiteStripMeasureLogSignature() { return (String) this.lastHandWhiteStripMeasureLogSignature.getValue(this, PROPERTY_DELEGATES[43]); }

    // The setter name ends in Text while the getter's does not. setLastStripMeasureLogKey forwards
    // here.
    public void setLastHandWhiteStripMeasureLogSignatureText(@Nullable final String value) { this.lastHandWhiteStripMeasureLogSignature.setValue(this, PROPERTY_DELEGATES[43], value); }

    @NotNull public final ReadOnlyProperty suitCompletenessGateLogSignatures = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), SuitCompletenessGateLogSignaturesProperty.INSTANCE);

    // A read-only map from String to String of log signatures, owned by the round state. As with
    // the history lists, only the reference is fixed; HashMap allows changes in place.
    @NotNull public HashMap<String, String> getSuitCompletenessGateLogSignatures() { return (HashMap<String, String>) this.suitCompletenessGateLogSignatures.getValue(this, PROPERTY_DELEGATES[44]); }

    @NotNull public final ReadOnlyProperty adjacentEmitSuitDeduplicator = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), AdjacentEmitSuitDeduplicatorProperty.INSTANCE);

    // A read-only delegate: the deduplicator object is created and owned by the round state, and
    // this getter only casts what it returns.
    @NotNull public AdjacentEmitSuitDeduplicator getAdjacentEmitSuitDeduplicator() { return (AdjacentEmitSuitDeduplicator) this.adjacentEmitSuitDeduplicator.getValue(this, PROPERTY_DELEGATES[45]); }

    @NotNull public final ReadOnlyProperty adjacentEmitSuitDedupLogSignatures = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), AdjacentEmitSuitDedupLogSignaturesProperty.INSTANCE);

    @NotNull public HashMap<String, String> getAdjacentEmitSuitDedupLogSignatures() { return (HashMap<String, String>) this.adjacentEmitSuitDedupLogSignatures.getValue(this, PROPERTY_DELEGATES[46]); }

    @NotNull public final ReadOnlyProperty doubleDeckAdjacentEmitGuard = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), DoubleDeckAdjacentEmitGuardProperty.INSTANCE);

    // Read-only like the deduplicator above; its log-signature map comes from its own separate
    // slot.
    @NotNull public DoubleDeckAdjacentEmitGuard getDoubleDeckAdjacentEmitGuard() { return (DoubleDeckAdjacentEmitGuard) this.doubleDeckAdjacentEmitGuard.getValue(this, PROPERTY_DELEGATES[47]); }

    @NotNull public final ReadOnlyProperty doubleDeckAdjacentEmitLogSignatures = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), DoubleDeckAdjacentEmitLogSignaturesProperty.INSTANCE);

    @NotNull public HashMap<String, String> getDoubleDeckAdjacentEmitLogSignatures() { return (HashMap<String, String>) this.doubleDeckAdjacentEmitLogSignatures.getValue(this, PROPERTY_DELEGATES[48]); }

    @NotNull public final ReadWriteProperty opponentHasPlayed = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OpponentHasPlayedProperty.INSTANCE);

    // Unboxed from a Boolean slot, so a stored null throws NullPointerException here.
    public boolean getOpponentHasPlayed() { return (Boolean) this.opponentHasPlayed.getValue(this, PROPERTY_DELEGATES[49]); }

    public void setOpponentHasPlayed(final boolean value) { this.opponentHasPlayed.setValue(this, PROPERTY_DELEGATES[49], value); }

    @NotNull public final ReadWriteProperty handWasEmptySinceInit = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), HandWasEmptySinceInitProperty.INSTANCE);

    public boolean getHandWasEmptySinceInit() { return (Boolean) this.handWasEmptySinceInit.getValue(this, PROPERTY_DELEGATES[50]); }

    public void setHandWasEmptySinceInit(final boolean value) { this.handWasEmptySinceInit.setValue(this, PROPERTY_DELEGATES[50], value); }

    @NotNull public final ReadWriteProperty handEmptyStartMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), HandEmptyStartMsProperty.INSTANCE);

    // handEmptyStartMs is read through Number.longValue and has no alias.
    public long getHandEmptyStartMs() { return ((Number) this.handEmptyStartMs.getValue(this, PROPERTY_DELEGATES[51])).longValue(); }

    public void setHandEmptyStartMs(final long value) { this.handEmptyStartMs.setValue(this, PROPERTY_DELEGATES[51], value); }

    @NotNull public final ReadWriteProperty overflowAwaitingRoundEnd = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OverflowAwaitingRoundEndProperty.INSTANCE);

    // isOverflowAwaitingRoundEnd forwards here.
    public boolean getOverflowAwaitingRoundEnd() { return (Boolean) this.overflowAwaitingRoundEnd.getValue(this, PROPERTY_DELEGATES[52]); }

    public void setOverflowAwaitingRoundEnd(final boolean value) { this.overflowAwaitingRoundEnd.setValue(this, PROPERTY_DELEGATES[52], value); }

    @NotNull public final ReadWriteProperty overflowHandSignature = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OverflowHandSignatureProperty.INSTANCE);

    // A nullable map slot; null is a valid stored value.
    @Nullable public Map<String, Integer> getOverflowHandSignature() { return (Map<String, Integer>) this.overflowHandSignature.getValue(this, PROPERTY_DELEGATES[53]); }

    public void setOverflowHandSignature(@Nullable final Map<String, Integer> value) { this.overflowHandSignature.setValue(this, PROPERTY_DELEGATES[53], value); }

    @NotNull public final ReadWriteProperty preOverflowActive = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PreOverflowActiveProperty.INSTANCE);

    public boolean getPreOverflowActive() { return (Boolean) this.preOverflowActive.getValue(this, PROPERTY_DELEGATES[54]); }

    public void setPreOverflowActive(final boolean value) { this.preOverflowActive.setValue(this, PROPERTY_DELEGATES[54], value); }

    @NotNull public final ReadWriteProperty confirmedLandlordSide = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), ConfirmedLandlordSideProperty.INSTANCE);

    @Nullable public String getConfirmedLandlordSide() { return (String) this.confirmedLandlordSide.getValue(this, PROPERTY_DELEGATES[55]); }

    // Writes only to the round state. setLandlordSide writes this slot and also sets the
    // orchestrator's role side, so calling this setter directly leaves the orchestrator unchanged.
    public void setConfirmedLandlordSide(@Nullable final String value) { this.confirmedLandlordSide.setValue(this, PROPERTY_DELEGATES[55], value); }

    @NotNull public final ReadWriteProperty preInitHandCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PreInitHandCountsProperty.INSTANCE);

    // A nullable slot for hand counts taken before init; null is a stored state.
    @Nullable public Map<String, Integer> getPreInitHandCounts() { return (Map<String, Integer>) this.preInitHandCounts.getValue(this, PROPERTY_DELEGATES[56]); }

    public void setPreInitHandCounts(@Nullable final Map<String, Integer> value) { this.preInitHandCounts.setValue(this, PROPERTY_DELEGATES[56], value); }

    @NotNull public final ReadWriteProperty preInitApplied = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PreInitAppliedProperty.INSTANCE);

    public boolean getPreInitApplied() { return (Boolean) this.preInitApplied.getValue(this, PROPERTY_DELEGATES[57]); }

    public void setPreInitApplied(final boolean value) { this.preInitApplied.setValue(this, PROPERTY_DELEGATES[57], value); }

    @NotNull public final ReadWriteProperty selfIsLandlord = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), SelfIsLandlordProperty.INSTANCE);

    // isSelfRole and setSelfRole reach this slot.
    public boolean getSelfIsLandlord() { return (Boolean) this.selfIsLandlord.getValue(this, PROPERTY_DELEGATES[58]); }

    public void setSelfIsLandlord(final boolean value) { this.selfIsLandlord.setValue(this, PROPERTY_DELEGATES[58], value); }

    @NotNull public final ReadWriteProperty landlordIncreaseGateLastLogSig = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LandlordIncreaseGateLastLogSigProperty.INSTANCE);

    @Nullable public String getLandlordIncreaseGateLastLogSig() { return (String) this.landlordIncreaseGateLastLogSig.getValue(this, PROPERTY_DELEGATES[59]); }

    public void setLandlordIncreaseGateLastLogSig(@Nullable final String value) { this.landlordIncreaseGateLastLogSig.setValue(this, PROPERTY_DELEGATES[59], value); }

    @NotNull public final ReadWriteProperty pendingRolePickupCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PendingRolePickupCountsProperty.INSTANCE);

    // getPickupCounts and setPickupCounts forward here.
    @Nullable public Map<String, Integer> getPendingRolePickupCounts() { return (Map<String, Integer>) this.pendingRolePickupCounts.getValue(this, PROPERTY_DELEGATES[60]); }

    public void setPendingRolePickupCounts(@Nullable final Map<String, Integer> value) { this.pendingRolePickupCounts.setValue(this, PROPERTY_DELEGATES[60], value); }

    @NotNull public final ReadWriteProperty pendingRolePickupSuitLabels = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), PendingRolePickupSuitLabelsProperty.INSTANCE);

    // getPickupSuitLabels and setPickupSuitLabels forward here.
    @NotNull public Map<String, List<String>> getPendingRolePickupSuitLabels() { return (Map<String, List<String>>) this.pendingRolePickupSuitLabels.getValue(this, PROPERTY_DELEGATES[61]); }

    public void setPendingRolePickupSuitLabels(@NotNull final Map<String, ? extends List<String>> value) { this.pendingRolePickupSuitLabels.setValue(this, PROPERTY_DELEGATES[61], value); }

    @NotNull public final ReadWriteProperty buriedRoleCardCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), BuriedRoleCardCountsProperty.INSTANCE);

    // getDiscardCounts returns this map, and setBuriedCounts writes it.
    @NotNull public Map<String, Integer> getBuriedRoleCardCounts() { return (Map<String, Integer>) this.buriedRoleCardCounts.getValue(this, PROPERTY_DELEGATES[62]); }

    public void setBuriedRoleCardCounts(@NotNull final Map<String, Integer> value) { this.buriedRoleCardCounts.setValue(this, PROPERTY_DELEGATES[62], value); }

    @NotNull public final ReadWriteProperty unknownBuriedRoleCardCount = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), UnknownBuriedRoleCardCountProperty.INSTANCE);

    // getUnknownBuried and setUnknownBuried forward here.
    public int getUnknownBuriedRoleCardCount() { return ((Number) this.unknownBuriedRoleCardCount.getValue(this, PROPERTY_DELEGATES[63])).intValue(); }

    public void setUnknownBuriedRoleCardCount(final int value) { this.unknownBuriedRoleCardCount.setValue(this, PROPERTY_DELEGATES[63], value); }

    @NotNull public final ReadWriteProperty awaitingOneVsRestBuriedEllaVio = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), AwaitingOneVsRestBuriedEllaVioProperty.INSTANCE);

    // isAwaitingBuried and setAwaitingBuried forward here.
    public boolean getAwaitingOneVsRestBuriedEllaVio() { return (Boolean) this.awaitingOneVsRestBuriedEllaVio.getValue(this, PROPERTY_DELEGATES[64]); }

    public void setAwaitingOneVsRestBuriedEllaVio(final boolean value) { this.awaitingOneVsRestBuriedEllaVio.setValue(this, PROPERTY_DELEGATES[64], value); }

    @NotNull public final ReadWriteProperty oneVsRestBuriedCardDebitedFromRemaining = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OneVsRestBuriedCardDebitedProperty.INSTANCE);

    // isBuriedDebited and setBuriedDebited forward here.
    public boolean getOneVsRestBuriedCardDebitedFromRemaining() { return (Boolean) this.oneVsRestBuriedCardDebitedFromRemaining.getValue(this, PROPERTY_DELEGATES[65]); }

    public void setOneVsRestBuriedCardDebitedFromRemaining(final boolean value) { this.oneVsRestBuriedCardDebitedFromRemaining.setValue(this, PROPERTY_DELEGATES[65], value); }

    @NotNull public final ReadWriteProperty committedInitialHandTotal = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), CommittedInitialHandTotalProperty.INSTANCE);

    // getCommittedTotal and setCommittedTotal forward here.
    public int getCommittedInitialHandTotal() { return ((Number) this.committedInitialHandTotal.getValue(this, PROPERTY_DELEGATES[66])).intValue(); }

    public void setCommittedInitialHandTotal(final int value) { this.committedInitialHandTotal.setValue(this, PROPERTY_DELEGATES[66], value); }

    @NotNull public final ReadWriteProperty initVerificationPendingCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitVerificationPendingCountsProperty.INSTANCE);

    // This slot and the next three hold init verification state: pending counts, a stable count, a
    // candidate and remaining frames. None of them has an alias, and each is written on its own.
    @Nullable public Map<String, Integer> getInitVerificationPendingCounts() { return (Map<String, Integer>) this.initVerificationPendingCounts.getValue(this, PROPERTY_DELEGATES[67]); }

    public void setInitVerificationPendingCounts(@Nullable final Map<String, Integer> value) { this.initVerificationPendingCounts.setValue(this, PROPERTY_DELEGATES[67], value); }

    @NotNull public final ReadWriteProperty initVerificationStableCount = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitVerificationStableCountProperty.INSTANCE);

    public int getInitVerificationStableCount() { return ((Number) this.initVerificationStableCount.getValue(this, PROPERTY_DELEGATES[68])).intValue(); }

    public void setInitVerificationStableCount(final int value) { this.initVerificationStableCount.setValue(this, PROPERTY_DELEGATES[68], value); }

    @NotNull public final ReadWriteProperty initVerificationCandidate = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitVerificationCandidateProperty.INSTANCE);

    @Nullable public Map<String, Integer> getInitVerificationCandidate() { return (Map<String, Integer>) this.initVerificationCandidate.getValue(this, PROPERTY_DELEGATES[69]); }

    public void setInitVerificationCandidate(@Nullable final Map<String, Integer> value) { this.initVerificationCandidate.setValue(this, PROPERTY_DELEGATES[69], value); }

    @NotNull public final ReadWriteProperty initVerificationRemainingFrames = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitVerificationRemainingFramesProperty.INSTANCE);

    public int getInitVerificationRemainingFrames() { return ((Number) this.initVerificationRemainingFrames.getValue(this, PROPERTY_DELEGATES[70])).intValue(); }

    public void setInitVerificationRemainingFrames(final int value) { this.initVerificationRemainingFrames.setValue(this, PROPERTY_DELEGATES[70], value); }

    @NotNull public final ReadWriteProperty initTimingActive = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitTimingActiveProperty.INSTANCE);

    // isInitTiming and setInitTiming forward here.
    public boolean getInitTimingActive() { return (Boolean) this.initTimingActive.getValue(this, PROPERTY_DELEGATES[71]); }

    public void setInitTimingActive(final boolean value) { this.initTimingActive.setValue(this, PROPERTY_DELEGATES[71], value); }

    @NotNull public final ReadWriteProperty initTimingStartedAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitTimingStartedAtMsProperty.INSTANCE);

    // getInitStartMs and setInitStartMs forward here, as do the similarly short aliases for the
    // other three init timing slots.
    public long getInitTimingStartedAtMs() { return ((Number) this.initTimingStartedAtMs.getValue(this, PROPERTY_DELEGATES[72])).longValue(); }

    public void setInitTimingStartedAtMs(final long value) { this.initTimingStartedAtMs.setValue(this, PROPERTY_DELEGATES[72], value); }

    @NotNull public final ReadWriteProperty initTimingAdaptiveReadyAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitTimingAdaptiveReadyAtMsProperty.INSTANCE);

    public long getInitTimingAdaptiveReadyAtMs() { return ((Number) this.initTimingAdaptiveReadyAtMs.getValue(this, PROPERTY_DELEGATES[73])).longValue(); }

    public void setInitTimingAdaptiveReadyAtMs(final long value) { this.initTimingAdaptiveReadyAtMs.setValue(this, PROPERTY_DELEGATES[73], value); }

    @NotNull public final ReadWriteProperty initTimingFirstHandAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitTimingFirstHandAtMsProperty.INSTANCE);

    public long getInitTimingFirstHandAtMs() { return ((Number) this.initTimingFirstHandAtMs.getValue(this, PROPERTY_DELEGATES[74])).longValue(); }

    public void setInitTimingFirstHandAtMs(final long value) { this.initTimingFirstHandAtMs.setValue(this, PROPERTY_DELEGATES[74], value); }

    @NotNull public final ReadWriteProperty initTimingLastHeartbeatAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), InitTimingLastHeartbeatAtMsProperty.INSTANCE);

    public long getInitTimingLastHeartbeatAtMs() { return ((Number) this.initTimingLastHeartbeatAtMs.getValue(this, PROPERTY_DELEGATES[75])).longValue(); }

    public void setInitTimingLastHeartbeatAtMs(final long value) { this.initTimingLastHeartbeatAtMs.setValue(this, PROPERTY_DELEGATES[75], value); }

    @NotNull public final ReadWriteProperty handResetFallbackStreak = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), HandResetFallbackStreakProperty.INSTANCE);

    // This streak has no alias. Its neighbour, the miss-frame count, has one that is easy to
    // overlook.
    public int getHandResetFallbackStreak() { return ((Number) this.handResetFallbackStreak.getValue(this, PROPERTY_DELEGATES[76])).intValue(); }

    public void setHandResetFallbackStreak(final int value) { this.handResetFallbackStreak.setValue(this, PROPERTY_DELEGATES[76], value); }

    @NotNull public final ReadWriteProperty handResetFallbackMissFrames = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), HandResetFallbackMissFramesProperty.INSTANCE);

    // setOrderedSuitResetRepeatCount also writes this slot, so the ordered-suit repeat count and
    // this miss-frame count are one value.
    public int getHandResetFallbackMissFrames() { return ((Number) this.handResetFallbackMissFrames.getValue(this, PROPERTY_DELEGATES[77])).intValue(); }

    public void setHandResetFallbackMissFrames(final int value) { this.handResetFallbackMissFrames.setValue(this, PROPERTY_DELEGATES[77], value); }

    @NotNull public final ReadWriteProperty orderedSuitResetBaselineCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OrderedSuitResetBaselineCountsProperty.INSTANCE);

    // setOrderedSuitResetBaselineCountsMap forwards here.
    @Nullable public Map<String, Integer> getOrderedSuitResetBaselineCounts() { return (Map<String, Integer>) this.orderedSuitResetBaselineCounts.getValue(this, PROPERTY_DELEGATES[78]); }

    public void setOrderedSuitResetBaselineCounts(@Nullable final Map<String, Integer> value) { this.orderedSuitResetBaselineCounts.setValue(this, PROPERTY_DELEGATES[78], value); }

    @NotNull public final ReadWriteProperty orderedSuitResetBaselineSequence = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OrderedSuitResetBaselineSequenceProperty.INSTANCE);

    @NotNull public List<String> getOrderedSuitResetBaselineSequence() { return (List<String>) this.orderedSuitResetBaselineSequence.getValue(this, PROPERTY_DELEGATES[79]); }

    public void setOrderedSuitResetBaselineSequence(@NotNull final List<String> value) { this.orderedSuitResetBaselineSequence.setValue(this, PROPERTY_DELEGATES[79], value); }

    @NotNull public final ReadWriteProperty orderedSuitResetCandidateCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OrderedSuitResetCandidateCountsProperty.INSTANCE);

    @Nullable public Map<String, Integer> getOrderedSuitResetCandidateCounts() { return (Map<String, Integer>) this.orderedSuitResetCandidateCounts.getValue(this, PROPERTY_DELEGATES[80]); }

    public void setOrderedSuitResetCandidateCounts(@Nullable final Map<String, Integer> value) { this.orderedSuitResetCandidateCounts.setValue(this, PROPERTY_DELEGATES[80], value); }

    @NotNull public final ReadWriteProperty orderedSuitResetCandidateSequence = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), OrderedSuitResetCandidateSequenceProperty.INSTANCE);

    // setOrderedSuitResetCandidateSequenceList forwards here.
    @NotNull public List<String> getOrderedSuitResetCandidateSequence() { return (List<String>) this.orderedSuitResetCandidateSequence.getValue(this, PROPERTY_DELEGATES[81]); }

    public void setOrderedSuitResetCandidateSequence(@NotNull final List<String> value) { this.orderedSuitResetCandidateSequence.setValue(this, PROPERTY_DELEGATES[81], value); }

    @NotNull public final ReadWriteProperty noPlayRedealDropActive = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealDropActiveProperty.INSTANCE);

    // The noPlayRedeal slots from here through the trace are distinct from the noPlayRedealStrip
    // slots that follow. The short Redeal aliases reach only the strip slots.
    public boolean getNoPlayRedealDropActive() { return (Boolean) this.noPlayRedealDropActive.getValue(this, PROPERTY_DELEGATES[82]); }

    public void setNoPlayRedealDropActive(final boolean value) { this.noPlayRedealDropActive.setValue(this, PROPERTY_DELEGATES[82], value); }

    @NotNull public final ReadWriteProperty noPlayRedealDropStartedAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealDropStartedAtMsProperty.INSTANCE);

    public long getNoPlayRedealDropStartedAtMs() { return ((Number) this.noPlayRedealDropStartedAtMs.getValue(this, PROPERTY_DELEGATES[83])).longValue(); }

    public void setNoPlayRedealDropStartedAtMs(final long value) { this.noPlayRedealDropStartedAtMs.setValue(this, PROPERTY_DELEGATES[83], value); }

    @NotNull public final ReadWriteProperty noPlayRedealMinHandTotal = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealMinHandTotalProperty.INSTANCE);

    // An int read through Number.intValue, with no alias.
    public int getNoPlayRedealMinHandTotal() { return ((Number) this.noPlayRedealMinHandTotal.getValue(this, PROPERTY_DELEGATES[84])).intValue(); }

    public void setNoPlayRedealMinHandTotal(final int value) { this.noPlayRedealMinHandTotal.setValue(this, PROPERTY_DELEGATES[84], value); }

    @NotNull public final ReadWriteProperty noPlayRedealReturnPendingCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealReturnPendingCountsProperty.INSTANCE);

    @Nullable public Map<String, Integer> getNoPlayRedealReturnPendingCounts() { return (Map<String, Integer>) this.noPlayRedealReturnPendingCounts.getValue(this, PROPERTY_DELEGATES[85]); }

    public void setNoPlayRedealReturnPendingCounts(@Nullable final Map<String, Integer> value) { this.noPlayRedealReturnPendingCounts.setValue(this, PROPERTY_DELEGATES[85], value); }

    @NotNull public final ReadWriteProperty noPlayRedealReturnStableFrames = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealReturnStableFramesProperty.INSTANCE);

    public int getNoPlayRedealReturnStableFrames() { return ((Number) this.noPlayRedealReturnStableFrames.getValue(this, PROPERTY_DELEGATES[86])).intValue(); }

    public void setNoPlayRedealReturnStableFrames(final int value) { this.noPlayRedealReturnStableFrames.setValue(this, PROPERTY_DELEGATES[86], value); }

    @NotNull public final ReadOnlyProperty noPlayRedealTrace = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), NoPlayRedealTraceProperty.INSTANCE);

    // This trace holds Integers, while the strip trace further down holds Strings.
    @NotNull public ArrayList<Integer> getNoPlayRedealTrace() { return (ArrayList<Integer>) this.noPlayRedealTrace.getValue(this, PROPERTY_DELEGATES[87]); }

    @NotNull public final ReadWriteProperty noPlayRedealStripBaseline = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealStripBaselineProperty.INSTANCE);

    // getRedealStripBaseline and setRedealStripBaseline forward here.
    @Nullable public HandWhiteStrip getNoPlayRedealStripBaseline() { return (HandWhiteStrip) this.noPlayRedealStripBaseline.getValue(this, PROPERTY_DELEGATES[88]); }

    public void setNoPlayRedealStripBaseline(@Nullable final HandWhiteStrip value) { this.noPlayRedealStripBaseline.setValue(this, PROPERTY_DELEGATES[88], value); }

    @NotNull public final ReadWriteProperty noPlayRedealStripShrinkActive = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealStripShrinkActiveProperty.INSTANCE);

    // isRedealShrinkActive and setRedealShrinkActive forward here.
    public boolean getNoPlayRedealStripShrinkActive() { return (Boolean) this.noPlayRedealStripShrinkActive.getValue(this, PROPERTY_DELEGATES[89]); }

    public void setNoPlayRedealStripShrinkActive(final boolean value) { this.noPlayRedealStripShrinkActive.setValue(this, PROPERTY_DELEGATES[89], value); }

    @NotNull public final ReadWriteProperty noPlayRedealStripStartedAtMs = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealStripStartedAtMsProperty.INSTANCE);

    // getRedealShrinkStartMs and setRedealShrinkStartMs forward here.
    public long getNoPlayRedealStripStartedAtMs() { return ((Number) this.noPlayRedealStripStartedAtMs.getValue(this, PROPERTY_DELEGATES[90])).longValue(); }

    public void setNoPlayRedealStripStartedAtMs(final long value) { this.noPlayRedealStripStartedAtMs.setValue(this, PROPERTY_DELEGATES[90], value); }

    @NotNull public final ReadWriteProperty noPlayRedealStripMinWidthRatio = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealStripMinWidthRatioProperty.INSTANCE);

    // Read through Number.doubleValue, so an integer box stored in this slot still reads as a
    // double. getRedealMinWidthRatio forwards here.
    public double getNoPlayRedealStripMinWidthRatio() { return ((Number) this.noPlayRedealStripMinWidthRatio.getValue(this, PROPERTY_DELEGATES[91])).doubleValue(); }

    public void setNoPlayRedealStripMinWidthRatio(final double value) { this.noPlayRedealStripMinWidthRatio.setValue(this, PROPERTY_DELEGATES[91], value); }

    @NotNull public final ReadWriteProperty noPlayRedealStripReturnPendingCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealStripReturnPendingCountsProperty.INSTANCE);

    // getRedealPendingCounts and setRedealPendingCounts forward here.
    @Nullable public Map<String, Integer> getNoPlayRedealStripReturnPendingCounts() { return (Map<String, Integer>) this.noPlayRedealStripReturnPendingCounts.getValue(this, PROPERTY_DELEGATES[92]); }

    public void setNoPlayRedealStripReturnPendingCounts(@Nullable final Map<String, Integer> value) { this.noPlayRedealStripReturnPendingCounts.setValue(this, PROPERTY_DELEGATES[92], value); }

    @NotNull public final ReadWriteProperty noPlayRedealStripReturnStableFrames = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), NoPlayRedealStripReturnStableFramesProperty.INSTANCE);

    // getRedealPendingStable and setRedealPendingStable forward here.
    public int getNoPlayRedealStripReturnStableFrames() { return ((Number) this.noPlayRedealStripReturnStableFrames.getValue(this, PROPERTY_DELEGATES[93])).intValue(); }

    public void setNoPlayRedealStripReturnStableFrames(final int value) { this.noPlayRedealStripReturnStableFrames.setValue(this, PROPERTY_DELEGATES[93], value); }

    @NotNull public final ReadOnlyProperty noPlayRedealStripTrace = AccessorDelegateKt.createAccessorDelegateReadOnlyProperty(roundReducer.getRoundState(), NoPlayRedealStripTraceProperty.INSTANCE);

    @NotNull public ArrayList<String> getNoPlayRedealStripTrace() { return (ArrayList<String>) this.noPlayRedealStripTrace.getValue(this, PROPERTY_DELEGATES[94]); }

    @NotNull public final ReadWriteProperty lastInitHandCounts = AccessorDelegateKt.createAccessorDelegateReadWriteProperty(roundReducer.getRoundState(), LastInitHandCountsProperty.INSTANCE);

    // The last slot of PROPERTY_DELEGATES. A new delegate property added after it needs its
    // descriptor appended to the array, at the next index.
    @Nullable public Map<String, Integer> getLastInitHandCounts() { return (Map<String, Integer>) this.lastInitHandCounts.getValue(this, PROPERTY_DELEGATES[95]); }

    public void setLastInitHandCounts(@Nullable final Map<String, Integer> value) { this.lastInitHandCounts.setValue(this, PROPERTY_DELEGATES[95], value); }

    // ------------------------------------------------------------------------
    //  The flows call some members above under other names; these forward to them.
    // ------------------------------------------------------------------------

    public void stopService() { stopSelf(); }
    // Bears Context's method name, but this class is not a Context; it only forwards to
    // getSystemServiceByName, and from there to the host service.
    @Nullable public Object getSystemService(@NotNull final String name) { return getSystemServiceByName(name); }
    // Returns openCvRecognizer, which is null when the RegionDetector constructor failed.
    @Nullable public RegionDetector getRegionDetector() { return getOpenCvRecognizer(); }
    @NotNull public CardRoundOrchestrator getOrchestrator() { return getRoundOrchestrator(); }
    public void updateStatusText(@NotNull final String text) { setStatusText(text); }
    // isHandInitialized and isInitialized are two names for one round-state flag, and both unbox
    // it.
    public boolean isHandInitialized() { return getHandInitialized(); }
    public boolean isInitialized() { return getHandInitialized(); }
    public boolean isOverflowAwaitingRoundEnd() { return getOverflowAwaitingRoundEnd(); }
    // Stores into pendingFrameResult; getPendingFrameResult reads it back.
    public void setPendingRecognition(@Nullable final RecognitionFrameResult r) { setPendingFrameResult(r); }
    // Reads the plain roundEnded field on this controller, not a round-state slot.
    public boolean isRoundSettled() { return isRoundEnded(); }
    // Portrait flag of the last display sync; null until the first sync.
    @Nullable public Boolean getPreInitFlag() { return getLandlordFlagLower(); }
    public void setPreInitFlag(@Nullable final Boolean portrait) { setLandlordFlagLower(portrait); }
    // The manual hand init (initManualState) also requests a hand dump.
    public void setManualInitPending(final boolean value) { setHandDumpRequested(value); }
    // The black-screen pause of the last-emit verification logs once per pause.
    public boolean isBlackScreenPaused() { return isLastHandEmitVerificationBlackGuardLogged(); }
    public void setBlackScreenPaused(final boolean value) { setLastHandEmitVerificationBlackGuardLogged(value); }

    // The committed initial hand total under a shorter name.
    public int getCommittedTotal() { return getCommittedInitialHandTotal(); }
    public void setCommittedTotal(final int value) { setCommittedInitialHandTotal(value); }
    // The self-landlord flag under a shorter name.
    public boolean isSelfRole() { return getSelfIsLandlord(); }
    public void setSelfRole(final boolean value) { setSelfIsLandlord(value); }
    // Reads only the round state. Its setter counterpart also pushes the value to the
    // orchestrator.
    @Nullable public String getLandlordSide() { return getConfirmedLandlordSide(); }
    /** The confirmed landlord also names the orchestrator's role seat (its round-end hand size). */
    public void setLandlordSide(@Nullable final String value) { setConfirmedLandlordSide(value); getRoundOrchestrator().setRoleSide(value); }
    @Nullable public Map<String, Integer> getPickupCounts() { return getPendingRolePickupCounts(); }
    public void setPickupCounts(@Nullable final Map<String, Integer> value) { setPendingRolePickupCounts(value); }
    @NotNull public Map<String, List<String>> getPickupSuitLabels() { return getPendingRolePickupSuitLabels(); }
    public void setPickupSuitLabels(@NotNull final Map<String, ? extends List<String>> value) { setPendingRolePickupSuitLabels(value); }
    // There is no getBuriedCounts alias. Reads go through getDiscardCounts or
    // getBuriedRoleCardCounts.
    public void setBuriedCounts(@NotNull final Map<String, Integer> value) { setBuriedRoleCardCounts(value); }
    public int getUnknownBuried() { return getUnknownBuriedRoleCardCount(); }
    public void setUnknownBuried(final int value) { setUnknownBuriedRoleCardCount(value); }
    public boolean isAwaitingBuried() { return getAwaitingOneVsRestBuriedEllaVio(); }
    public void setAwaitingBuried(final boolean value) { setAwaitingOneVsRestBuriedEllaVio(value); }
    public boolean isBuriedDebited() { return getOneVsRestBuriedCardDebitedFromRemaining(); }
    public void setBuriedDebited(final boolean value) { setOneVsRestBuriedCardDebitedFromRemaining(value); }
    // The last hand counts under a shorter name.
    @NotNull public Map<String, Integer> getHandCounts() { return getLastHandCounts(); }
    public void setHandCounts(@NotNull final Map<String, Integer> value) { setLastHandCounts(value); }
    public void setHandSuitLabels(@NotNull final Map<String, ? extends List<String>> value) { setLastHandSuitLabels(value); }
    public void setSelfSuitLabels(@NotNull final Map<String, ? extends List<String>> value) { setEllaVioDerivedSuitLabels(value); }
    // The initial counts under a shorter name, using the same slot as the coordinator's supplier.
    @NotNull public Map<String, Integer> getInitialCounts() { return getEllaVioInitialCounts(); }
    public void setInitialCounts(@NotNull final Map<String, Integer> value) { setEllaVioInitialHandIdentityCounts(value); }

    // Seats: left is the upper seat, right the lower seat; the table count is the primary seat's.
    public int getSelfPlayedCount() { return getSelfSeatPlayedCards(); }
    public int getPrimaryPlayedCount() { return getPrimarySeatPlayedCards(); }
    public int getLeftPlayedCount() { return getUpperSeatPlayedCards(); }
    public int getRightPlayedCount() { return getLowerSeatPlayedCards(); }
    // Returns the same value as getPrimaryPlayedCount.
    public int getTablePlayedCount() { return getPrimarySeatPlayedCards(); }
    public void setPrimaryPlayedCount(final int value) { setPrimarySeatPlayedCards(value); }
    public void setLeftPlayedCount(final int value) { setUpperSeatPlayedCards(value); }
    public void setRightPlayedCount(final int value) { setLowerSeatPlayedCards(value); }
    @NotNull public ArrayList<String> getPrimaryPlayHistory() { return getPrimarySeatPlayHistory(); }
    @NotNull public ArrayList<String> getLeftPlayHistory() { return getUpperSeatPlayHistory(); }
    @NotNull public ArrayList<String> getRightPlayHistory() { return getLowerSeatPlayHistory(); }
    // Returns the same self-seat list as getHistoryLines.
    @NotNull public ArrayList<String> getEllaVioHistory() { return getSelfSeatPlayHistory(); }
    // The EmptyFrames aliases map to the opponent empty streaks stored at entries 8, 9 and 10.
    public int getPrimaryEmptyFrames() { return getPrimaryOpponentEmptyStreak(); }
    public void setPrimaryEmptyFrames(final int value) { setPrimaryOpponentEmptyStreak(value); }
    public int getLeftEmptyFrames() { return getLeftOpponentEmptyStreak(); }
    public void setLeftEmptyFrames(final int value) { setLeftOpponentEmptyStreak(value); }
    public int getRightEmptyFrames() { return getRightOpponentEmptyStreak(); }
    public void setRightEmptyFrames(final int value) { setRightOpponentEmptyStreak(value); }
    // Only a setter alias exists for the primary stamp.
    public void setPrimaryEmitMs(final long value) { setLastPrimaryPlayAtMs(value); }
    public long getLeftEmitMs() { return getLastLeftPlayAtMs(); }
    public void setLeftEmitMs(final long value) { setLastLeftPlayAtMs(value); }
    public long getRightEmitMs() { return getLastRightPlayAtMs(); }
    public void setRightEmitMs(final long value) { setLastRightPlayAtMs(value); }
    // The Counts aliases reach the last detected maps at entries 5 to 7.
    @NotNull public Map<String, Integer> getPrimaryCounts() { return getLastPrimaryDetected(); }
    public void setPrimaryCounts(@NotNull final Map<String, Integer> value) { setLastPrimaryDetected(value); }
    @NotNull public Map<String, Integer> getLeftCounts() { return getLastLeftDetected(); }
    public void setLeftCounts(@NotNull final Map<String, Integer> value) { setLastLeftDetected(value); }
    @NotNull public Map<String, Integer> getRightCounts() { return getLastRightDetected(); }
    public void setRightCounts(@NotNull final Map<String, Integer> value) { setLastRightDetected(value); }
    // The NormalizedCounts aliases reach the last play counts at entries 16 to 18, a different set
    // of slots from the Counts aliases above.
    public void setPrimaryNormalizedCounts(@NotNull final Map<String, Integer> value) { setLastPrimaryPlayCounts(value); }
    public void setLeftNormalizedCounts(@NotNull final Map<String, Integer> value) { setLastLeftPlayCounts(value); }
    public void setRightNormalizedCounts(@NotNull final Map<String, Integer> value) { setLastRightPlayCounts(value); }
    // The Cards aliases reach the last played card lists at entries 19 to 21; they have setters
    // only.
    public void setPrimaryCards(@NotNull final List<CardIdentity> value) { setLastPrimaryPlayCards(value); }
    public void setLeftCards(@NotNull final List<CardIdentity> value) { setLastLeftPlayCards(value); }
    public void setRightCards(@NotNull final List<CardIdentity> value) { setLastRightPlayCards(value); }

    // Short aliases for the five init timing slots.
    public boolean isInitTiming() { return getInitTimingActive(); }
    public void setInitTiming(final boolean value) { setInitTimingActive(value); }
    public long getInitStartMs() { return getInitTimingStartedAtMs(); }
    public void setInitStartMs(final long value) { setInitTimingStartedAtMs(value); }
    public long getAdaptiveReadyMs() { return getInitTimingAdaptiveReadyAtMs(); }
    public void setAdaptiveReadyMs(final long value) { setInitTimingAdaptiveReadyAtMs(value); }
    public long getFirstHandMs() { return getInitTimingFirstHandAtMs(); }
    public void setFirstHandMs(final long value) { setInitTimingFirstHandAtMs(value); }
    public long getLastHeartbeatMs() { return getInitTimingLastHeartbeatAtMs(); }
    public void setLastHeartbeatMs(final long value) { setInitTimingLastHeartbeatAtMs(value); }

    // Each Redeal alias here maps to a noPlayRedealStrip slot. The drop-based noPlayRedeal slots
    // have no alias.
    public double getRedealMinWidthRatio() { return getNoPlayRedealStripMinWidthRatio(); }
    public void setRedealMinWidthRatio(final double value) { setNoPlayRedealStripMinWidthRatio(value); }
    public boolean isRedealShrinkActive() { return getNoPlayRedealStripShrinkActive(); }
    public void setRedealShrinkActive(final boolean value) { setNoPlayRedealStripShrinkActive(value); }
    public long getRedealShrinkStartMs() { return getNoPlayRedealStripStartedAtMs(); }
    public void setRedealShrinkStartMs(final long value) { setNoPlayRedealStripStartedAtMs(value); }
    @Nullable public Map<String, Integer> getRedealPendingCounts() { return getNoPlayRedealStripReturnPendingCounts(); }
    public void setRedealPendingCounts(@Nullable final Map<String, Integer> value) { setNoPlayRedealStripReturnPendingCounts(value); }
    public int getRedealPendingStable() { return getNoPlayRedealStripReturnStableFrames(); }
    public void setRedealPendingStable(final int value) { setNoPlayRedealStripReturnStableFrames(value); }
    @Nullable public HandWhiteStrip getRedealStripBaseline() { return getNoPlayRedealStripBaseline(); }
    public void setRedealStripBaseline(@Nullable final HandWhiteStrip value) { setNoPlayRedealStripBaseline(value); }
    // The EllaVio strip trigger stable-frame count under a shorter name.
    public int getEllaVioStripStableCount() { return getEllaVioStripTriggerStableFrames(); }
    public void setEllaVioStripStableCount(final int value) { setEllaVioStripTriggerStableFrames(value); }
    // MeasureLogKey maps to the hand white strip measure signature, while TriggerLogKey maps to
    // the EllaVio strip signature.
    @Nullable public String getLastStripMeasureLogKey() { return getLastHandWhiteStripMeasureLogSignature(); }
    public void setLastStripMeasureLogKey(@Nullable final String value) { setLastHandWhiteStripMeasureLogSignatureText(value); }
    @Nullable public String getLastStripTriggerLogKey() { return getLastEllaVioStripLogSignature(); }
    public void setLastStripTriggerLogKey(@Nullable final String value) { setLastEllaVioStripLogSignature(value); }

    // Setter-only aliases for the ordered-suit reset slots.
    public void setOrderedSuitResetBaselineCountsMap(@Nullable final Map<String, Integer> value) { setOrderedSuitResetBaselineCounts(value); }
    public void setOrderedSuitResetCandidateSequenceList(@NotNull final List<String> value) { setOrderedSuitResetCandidateSequence(value); }
    // Writes handResetFallbackMissFrames, not an ordered-suit slot.
    public void setOrderedSuitResetRepeatCount(final int value) { setHandResetFallbackMissFrames(value); }

    // ------------------------------------------------------------------------
    //  Frame-pipeline state that lives on the controller only (hand candidate, trails, flags)
    // ------------------------------------------------------------------------

    public boolean handPending;
    // This field and those after it live on this object rather than in roundReducer's round state,
    // so no delegate property above reads or writes them.
    public long handPendingSinceMs;
    public int handPendingFrames;
    public int handPendingMisses;
    // A stable-hand flag with its start time and frame count, kept apart from the pending flag
    // above.
    public boolean handStable;
    public long handStableSinceMs;
    public int handStableFrames;
    // resetHandState sets it back to Integer.MAX_VALUE, so the first total seen becomes the minimum.
    public int handMinTotal = Integer.MAX_VALUE;
    // The current hand candidate; null means there is no candidate.
    @Nullable public Map<String, Integer> handCandidate;
    public boolean altHandStable;
    public long altHandSinceMs;
    // Starts at 1.0 rather than 0.
    public double altHandScore = 1.0;
    @Nullable public Map<String, Integer> altHandCandidate;
    public int altHandFrames;
    // The alternate-hand baseline; it is null until set.
    @Nullable public Map<String, Integer> altHandBaseline;
    // At most 12 entries each (recordHandTrail / recordAltHandTrail).
    @NotNull public final List<String> handTrail = new ArrayList<>();
    @NotNull public final List<Integer> altHandTrail = new ArrayList<>();
    // Plain flags for the round, with no accessors that add logic.
    public boolean roundDirty;
    public boolean landlordSidePending;
    @Nullable public String lastEmitSide;
    public boolean selfEmitPending;
    @Nullable public Map<String, Integer> selfEmitCounts;
    // Starts as an empty HashMap. setPendingSuitPool replaces the reference with the caller's map
    // instead of copying its entries.
    @NotNull public Map<String, ? extends List<String>> pendingSuitPool = new HashMap<>();
    // ROI fallback start time, paired with a flag recording whether the fallback has been logged.
    public long roiFallbackStartMs;
    public boolean roiFallbackLogged;
    // There is no setter for this flag; it changes only when its public field is assigned
    // directly.
    public boolean ellaVioSuppressed;

    // Setters for the candidate fields above; each only assigns its field.
    public void setHandPending(final boolean value) { this.handPending = value; }
    public void setHandPendingSinceMs(final long value) { this.handPendingSinceMs = value; }
    public void setHandPendingFrames(final int value) { this.handPendingFrames = value; }
    public void setHandPendingMisses(final int value) { this.handPendingMisses = value; }
    public void setHandStable(final boolean value) { this.handStable = value; }
    public void setHandStableSinceMs(final long value) { this.handStableSinceMs = value; }
    public void setHandStableFrames(final int value) { this.handStableFrames = value; }
    public void setHandMinTotal(final int value) { this.handMinTotal = value; }
    public void setHandCandidate(@Nullable final Map<String, Integer> value) { this.handCandidate = value; }
    public void setAltHandStable(final boolean value) { this.altHandStable = value; }
    public void setAltHandSinceMs(final long value) { this.altHandSinceMs = value; }
    public void setAltHandScore(final double value) { this.altHandScore = value; }
    public void setAltHandCandidate(@Nullable final Map<String, Integer> value) { this.altHandCandidate = value; }
    public void setAltHandFrames(final int value) { this.altHandFrames = value; }
    public void setAltHandBaseline(@Nullable final Map<String, Integer> value) { this.altHandBaseline = value; }
    // Returns the final list itself, so callers can change it in place while the reference never
    // changes.
    @NotNull public List<String> getHandTrail() { return handTrail; }
    @NotNull public List<Integer> getAltHandTrail() { return altHandTrail; }
    public void setRoundDirty(final boolean value) { this.roundDirty = value; }
    public void setLandlordSidePending(final boolean value) { this.landlordSidePending = value; }
    public void setLastEmitSide(@Nullable final String value) { this.lastEmitSide = value; }
    public void setSelfEmitPending(final boolean value) { this.selfEmitPending = value; }
    public void setSelfEmitCounts(@Nullable final Map<String, Integer> value) { this.selfEmitCounts = value; }
    // Stores the map as passed, without copying it.
    public void setPendingSuitPool(@NotNull final Map<String, ? extends List<String>> value) { this.pendingSuitPool = value; }
    @NotNull public Map<String, ? extends List<String>> getPendingSuitPool() { return pendingSuitPool; }
    // The hand's known suit labels per rank (CardLedgerFlowKt.buildSuitPool).
    @NotNull public Map<String, ? extends List<String>> suitPool = new HashMap<>();
    @NotNull public Map<String, ? extends List<String>> getSuitPool() { return suitPool; }
    // Replaces the reference without copying.
    public void setSuitPool(@NotNull final Map<String, ? extends List<String>> value) { this.suitPool = value; }
    // A rollback gives the own seat back its played count from before the verified play.
    public void setSelfRestored(final int value) { setSelfSeatPlayedCards(value); }
    public long getRoiFallbackStartMs() { return roiFallbackStartMs; }
    // Setter for the ROI fallback start time; it only assigns the field.
    public void setRoiFallbackStartMs(final long value) { this.roiFallbackStartMs = value; }
    public boolean isRoiFallbackLogged() { return roiFallbackLogged; }
    public void setRoiFallbackLogged(final boolean value) { this.roiFallbackLogged = value; }
    // The manual hand init's one-shot dump request (setManualInitPending).
    public boolean isHandDumpRequested() { return handDumpRequested; }
    public void setHandDumpRequested(final boolean value) { this.handDumpRequested = value; }
    // Read-only accessor; the field has no setter.
    public boolean isEllaVioSuppressed() { return ellaVioSuppressed; }

    // ------------------------------------------------------------------------
    //  Helper objects of the frame pipeline
    // ------------------------------------------------------------------------

    @NotNull public final CaptureStateMachine stateMachine = new CaptureStateMachine();
    @NotNull public final AdviceTracker adviceTracker = new AdviceTracker();
    @NotNull public final CaptureDiagnostics diagnostics = new CaptureDiagnostics();
    @NotNull public final StripRoiOverlay roiOverlay = new StripRoiOverlay();
    @NotNull public final WhiteStripProbe whiteStrip = new WhiteStripProbe();
    // These are built in field initializers, before the constructor body runs. Each receives a
    // controller whose service is still null and whose later fields, such as pendingEmits, are not
    // yet set, so their constructors must not read them.
    @NotNull public final SceneState sceneState = new SceneState(this);
    @NotNull public final AdaptiveCalibrator adaptiveCalibrator = new AdaptiveCalibrator(this);
    @NotNull public final EllaVioRuntime ellaVioRuntime = new EllaVioRuntime(this);
    @NotNull public final HandCandidateGate candidateGate = new HandCandidateGate(this);
    // Opening-reveal emits released this frame and not yet committed.
    @NotNull public final List<OpeningRevealDeferredRecognition> pendingEmits = new ArrayList<>();
    // The hand's white strip as stored at the last hand init; null until then.
    @Nullable public HandAnchor handAnchor;
    // False until setOpeningRevealProtected is called.
    public boolean openingRevealProtected;

    @NotNull public CaptureStateMachine getStateMachine() { return stateMachine; }
    @NotNull public AdviceTracker getAdviceTracker() { return adviceTracker; }
    @NotNull public CaptureDiagnostics getDiagnostics() { return diagnostics; }
    @NotNull public StripRoiOverlay getRoiOverlay() { return roiOverlay; }
    @NotNull public WhiteStripProbe getWhiteStrip() { return whiteStrip; }
    @NotNull public SceneState getSceneState() { return sceneState; }
    @NotNull public AdaptiveCalibrator getAdaptiveCalibrator() { return adaptiveCalibrator; }
    @NotNull public EllaVioRuntime getEllaVioRuntime() { return ellaVioRuntime; }
    @NotNull public HandCandidateGate getCandidateGate() { return candidateGate; }
    @NotNull public List<OpeningRevealDeferredRecognition> getPendingEmits() { return pendingEmits; }
    @Nullable public HandAnchor getHandAnchor() { return handAnchor; }
    public void setHandAnchor(@Nullable final HandAnchor value) { this.handAnchor = value; }
    public boolean isOpeningRevealProtected() { return openingRevealProtected; }
    public void setOpeningRevealProtected(final boolean value) { this.openingRevealProtected = value; }
    // The template-anchor debug resolves its layout with the same ROI adapter as recognition.
    @NotNull public RoiAdapter getTemplateGeometry() { return getRoiAdapter(); }
    // The latest frame the debug flows take comes from the capture session.
    @NotNull public ScreenCaptureSession getFrameStore() { return getCaptureSession(); }
    // The OpenCV card pipeline of the debug passes is the recognition engine; null without OpenCV.
    @Nullable public HybridRecognitionEngine getOpenCvPipeline() { return getRecognitionEngine(); }
    // Fetches the orchestrator on every call, then asks it for its tracker.
    @NotNull public CardRoundOrchestrator.SelfPlayTracker getEllaVioTracker() { return getRoundOrchestrator().getEllaVioTracker(); }
    // Forwards to roundReducer.getLedger, whose result is itself typed as RoundReducer.
    @NotNull public RoundReducer getLedger() { return roundReducer.getLedger(); }
    // The discard line shows the buried cards (V3ModeRules.getDiscardCount); the round state's discardCounts is the left seat.
    @NotNull public Map<String, Integer> getDiscardCounts() { return getBuriedRoleCardCounts(); }
    // The discard line leads the own seat's history.
    @NotNull public ArrayList<String> getHistoryLines() { return getSelfSeatPlayHistory(); }
    // Sums the played counts of all four seats. With primary 5, upper 3, lower 4 and self 2, it
    // returns 14. Each term unboxes a Number slot, so any null stored there throws
    // NullPointerException.
    public int getPlayedTurnCount() {
        return getPrimarySeatPlayedCards() + getUpperSeatPlayedCards() + getLowerSeatPlayedCards() + getSelfSeatPlayedCards();
    }

    // ------------------------------------------------------------------------
    //  生命周期入口
    // ------------------------------------------------------------------------

    public void startCapture(final int resultCode, @NotNull final Intent resultData,
            final int dpi) {
        // Round state is cleared before hand state, and both are cleared before onStart and the
        // capture flow, so those two steps start from reset state. The call to resetHandState
        // passes true.
        CaptureResetFlowKt.clearRoundState(this);
        CaptureResetFlowKt.resetHandState(this, true);
        // Lifecycle start hook, run after the resets and before the capture flow is given the
        // projection result.
        CaptureLifecycleKt.onStart(this);
        // The result code, intent and dpi are passed through unchanged.
        CaptureFlowKt.startCapture(this, resultCode, resultData, dpi);
    }

    public void initializeCapture() {
        // Registers this controller as the settings' host view. stopCapture sets it back to null,
        // so the two calls bracket one capture run.
        CardWatchSettings.setHostView(this);
        // Starts a round with the settings' current flags.
        MembershipExpiryGateKt.startRound(this, CardWatchSettings.getFlags());
        // The first overlay access. The overlay is suspended when the true-visual display setting
        // is on.
        getOverlayController().setSuspended(CardWatchSettings.getPipelineTrueVisualDisplayEnabled());

        // The session receives the application context and five callback refs bound to this
        // controller. It is stored before anything below calls getCaptureSession.
        this.setCaptureSession(new ScreenCaptureSession(this.getApplicationContext2(),
                new StopSelfRef(this),
                new ProcessCaptureFrameRef(this),
                new OnCaptureSurfaceChangedRef(this),
                new OnCaptureSurfaceEvaluatedRef(this),
                new SyncOverlayImmediatelyForDisplayChangeRef(this)));
        // Must come after setCaptureSession because it reads the session's handler. The AI advice
        // coordinator below is then built on this handler.
        this.setCaptureHandler(getCaptureSession().getHandler());

        // The guard schedules through the main handler. It receives eight callbacks in the order
        // ScreenInterruptionCallbacks declares them.
        this.setInterruptionGuard(new CardWatchCapture(new HandlerScheduler(this.mainHandler),
                new ScreenInterruptionCallbacks(
                        (warning, message) -> {
                            // A warning clears any pending redeal before the bubble is shown.
                            this.redealPending = false;
                            CaptureOverlayController overlay = this.getOverlayController();
                            // A switch expression over the two warning kinds with no default
                            // branch. Adding a new warning constant stops the code compiling until
                            // it is given a style here.
                            BubbleStyle style = switch (warning) {
                                case BLACK_SCREEN -> BubbleStyle.RED;
                                case SCREEN_SWITCH -> BubbleStyle.YELLOW;
                            };
                            // The callback's result is whatever showText returns.
                            return overlay.showText(message, style);
                        },
                        new UpdateWarningTextRef(this.getOverlayController()),
                        new RestoreAfterWarningRef(this.getOverlayController()),
                        message -> { HandStripFlowKt.resetStripState(this, false); return Unit.INSTANCE; },
                        elapsedMs -> {
                            // 只有已记录待处理时间时才顺延
                            long pending = this.opponentAnchorStartedAtMs;
                            if (pending > 0L) {
                                // For example, a pending time of 5000 and a pause of 300 give
                                // 5300.
                                this.opponentAnchorStartedAtMs = pending + (long) elapsedMs;
                            }
                            return Unit.INSTANCE;
                        },
                        new ClearTransientTrackingStateRef(this),
                        () -> { CaptureFlowKt.recoverCaptureState(this, "screen_switch_enter"); return Unit.INSTANCE; },
                        elapsedMs -> {
                            // Timestamps are shifted by the paused time first, then the last-emit
                            // verification restarts, so the restart runs after the stored times
                            // are already shifted.
                            CaptureFlowKt.shiftTimestamps(this, (long) elapsedMs);
                            FramePipelineRoundCommitFlowKt.restartLastEmitVerification(this);
                            return Unit.INSTANCE;
                        }
                )));

        // The coordinator receives suppliers and setters rather than values. It reads opponentAnchorEmitCount
        // and opponentAnchorStartedAtMs as they are at each call and writes opponentAnchorStartedAtMs and
        // awaitingFirstFrame back into this controller. It also shares roiAdapter, openingRevealDetector and
        // recognitionCounters with this object instead of copies.
        this.setRecognitionCoordinator(new RecognitionCoordinator(
                this.getApplicationContext2(),
                this.roiAdapter,
                () -> CardWatchSettings.isDebugLogging(),
                () -> this.opponentAnchorEmitCount,
                () -> this.opponentAnchorStartedAtMs,
                startedAtMs -> { this.opponentAnchorStartedAtMs = (long) startedAtMs; return Unit.INSTANCE; },
                () -> { this.awaitingFirstFrame = false; return Unit.INSTANCE; },
                this.openingRevealDetector,
                this.recognitionCounters,
                request -> FramePipelineRecognitionFlowKt.buildEmptyResult(this, request.peekScene(), request.peekMode(), request.peekRowState(),
                        request.peekRowSource(), request.peekRoiKey(), request.peekRoiRect(),
                        request.peekAdaptiveSummary(), request.peekNote()),
                new AutoDumpMissingSuitDebugRef(this),
                () -> getEllaVioInitialCounts(),
                () -> CardWatchSettings.isAlwaysEnabled()
        ));

        // Built on the capture handler set above, with a render ref bound to this controller. Its
        // config is set before the coordinator is stored.
        AiAdviceCoordinator coordinator = new AiAdviceCoordinator(this.getCaptureHandler(), new RenderOverlayRef(this));
        coordinator.setConfig(CardWatchSettings.getConfig());
        this.setAiAdviceCoordinator(coordinator);

        // The display listener is registered only once the session, guard and both coordinators
        // exist, so a display callback that arrives right away finds them all assigned.
        this.getCaptureSession().registerDisplayListener();

        // A round-state reset tagged service_created, made after the components above exist.
        FramePipelineRoundCommitFlowKt.resetRoundState(this, "service_created");

        RegionDetector recognizer;
        try {
            Log.i("CardWatchCapture", "OpenCV recognizer initialized");
            recognizer = new RegionDetector(getApplicationContext2());
        } catch (Exception error) {
            Log.e("CardWatchCapture", "OpenCV recognizer init failed", error);
            // Records the failure twice: once as a plain error event, and once as a native_error
            // event whose six middle arguments are null.
            V3DoubleRowTriggerMode log = V3DoubleRowTriggerMode.INSTANCE;
            log.recordEvent("error", System.currentTimeMillis(), "OpenCV init failed: " + error.getMessage());
            log.recordNativeEvent("native_error", System.currentTimeMillis(), null, null, null, null, null, null,
                    "OpenCV init failed: " + error.getMessage());
            recognizer = null;
        }
        // Null after a failed construction, which also leaves recognitionEngine null below.
        this.openCvRecognizer = recognizer;
        // The engine exists only when a recognizer was built. It gets its own new CardRowExtractor
        // rather than the shared cardRowExtractor, plus the disabled candidate evaluator.
        this.recognitionEngine = recognizer != null
                ? new HybridRecognitionEngine(
                        recognizer,
                        new CardRowExtractor(),
                        DisabledCandidateEvaluator.INSTANCE,
                        new PatchSearch(this.getApplicationContext2()))
                : null;
    }

    public void stopCapture() {
        // The host view is cleared first, so the settings no longer point at this controller while
        // the rest of the teardown runs.
        CardWatchSettings.setHostView(null);
        // The capture flow stops before the session is released.
        CaptureFlowKt.stopCapture(this);
        // Throws NullPointerException if initializeCapture never set the session.
        this.getCaptureSession().release();
        // The engine is read into a local, closed if present, and then the field is nulled, so a
        // second stopCapture skips close instead of closing twice.
        HybridRecognitionEngine engine = this.recognitionEngine;
        if (engine != null) {
            engine.close();
        }
        this.recognitionEngine = null;
        // The lifecycle stop hook runs after the session and engine are released.
        CaptureLifecycleKt.onStop(this);
        // Records the stop with the current wall-clock time.
        V3DoubleRowTriggerMode.INSTANCE.recordEvent("stopped", System.currentTimeMillis(), "Android capture stopped");
    }

}
