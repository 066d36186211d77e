/*
 * Resolves which screen regions card recognition reads for each frame, and runs hand and opponent
 * recognition over them. recognize derives a catalog-id/mode key from the profile and resets
 * everything when that key changes. It memoizes one result per request id and tries to restore a
 * stored vertical offset for the frame's aspect-ratio bucket. It then lets RoiAdapter.detectRoi
 * advance the adaptive state, persists newly locked or newly applied offsets through
 * RoiPrefsCache, and copies the resolved preset regions into fields the getters expose. The
 * opponent-anchor emit count and start time are read through injected callbacks, and the executor
 * and two runners built in the constructor share the same counters and empty-result factory.
 */
package app.capture.recognition;

import app.pridevex.AdaptiveAspectBucket;
import app.pridevex.OpeningCardRevealPreset;
import app.pridevex.OpponentPreset;
import app.pridevex.OpponentSidePreset;
import app.pridevex.V3GameProfile;
import app.pridevex.RoiAdapter;
import app.pridevex.RoiResolution;
import app.pridevex.RoiPreset;
import app.pridevex.RoiPrefsCache;
import app.pridevex.RowMode;
import app.geometry.Backend;
import app.geometry.DetectionMode;
import app.geometry.HandZone;
import app.geometry.RecognitionResult;
import app.geometry.Scene;
import app.recognition.HybridRecognitionEngine;
import app.ellavio.NormalizedRegion;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension({"SMAP\nRecognitionCoordinator.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RecognitionCoordinator.kt\ncom/example/card_watch/capture/recognition/RecognitionCoordinator\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,699:1\n295#2,2:700\n1#3:702\n*S KotlinDebug\n*F\n+ 1 RecognitionCoordinator.kt\ncom/example/card_watch/capture/recognition/RecognitionCoordinator\n*L\n179#1:700,2\n*E\n"})
public final class RecognitionCoordinator {
    // Log tag for every log line this class writes.
    @NotNull
    public static final String TAG = "CardWatchCapture";
    // recognize abandons the opponent anchor once this many emits are reached.
    public static final int MIN_EMIT_COUNT = 3;
    // recognize abandons the opponent anchor this long after a recorded start.
    public static final long ANCHOR_TIMEOUT_MS = 60000L;
    @NotNull
    public static final Companion Companion = new Companion(null);
    // The shown code writes this only through its setter, and resetState clears it; the same holds
    // for leftRowType and primaryRowType.
    @Nullable
    public String rightRowType;
    // Memo of the last resolved presets, meaningful only together with lastRequestId; recognize
    // returns it unchanged when called again with the same request id.
    @Nullable
    public ResolvedRecognitionPreset cachedResult;
    // Key of the last profile seen by recognize: catalog game id, a slash, then mode id. A
    // mismatch triggers resetState; only recognize sets it and resetState clears it.
    @Nullable
    public String profileKey;
    // ROI key of the last adaptive outcome; recognize compares against it to decide whether to
    // log.
    @Nullable
    public String roiKey;
    // This and the five region fields below are copied from the presets of the last resolved frame
    // by recognize and restoreFromCache, and the setters can overwrite them. A field is null after
    // a reset, after a null was set, or when the presets lacked that region.
    @Nullable
    public NormalizedRegion handRegion;
    @Nullable
    public NormalizedRegion primaryOpponentRegion;
    @Nullable
    public NormalizedRegion leftRegion;
    @Nullable
    public NormalizedRegion rightRegion;
    @Nullable
    public NormalizedRegion ellaVioRegion;
    @Nullable
    public NormalizedRegion openingRevealRegion;
    @Nullable
    public String leftRowType;
    @Nullable
    public String primaryRowType;
    // Does the adaptive ROI work: cached-outcome lookup, detection, preset building, side shifting
    // and the lock and convergence checks.
    @NotNull
    public final RoiAdapter roiAdapter;
    // Read at the start of every recognize call; when it returns true a defaulted copy of the
    // profile is used in its place.
    @NotNull
    public final Function0<Boolean> adaptiveRoiDisabled;
    // This callback and the next are read only while an opponent ROI is still pending after the
    // hand ROI has locked, to decide whether to abandon anchor detection.
    @NotNull
    public final Function0<Integer> opponentAnchorEmitCount;
    @NotNull
    public final Function0<Long> opponentAnchorStartTimeMs;
    // Called with the current wall-clock time when recognize sees the lock appear with a bucket
    // id, and on every successful restoreFromCache.
    @NotNull
    public final Function1<Long, Unit> onOpponentAnchorStarted;
    // Called last in resetState, so it fires on every resetState call, including those from
    // resetAll and from a profile-key change in recognize.
    @NotNull
    public final Function0<Unit> onAdaptiveRuntimeReset;
    @NotNull
    public final OpeningRevealDetector activityDetector;
    @NotNull
    public final RecognitionCounters performanceStats;
    // Turns a RecognitionRequest describing why recognition did not run into a RecognitionResult;
    // the executor and both runners get the same instance.
    @NotNull
    public final Function1<RecognitionRequest, RecognitionResult> emptyResultFactory;
    // Receives the frame, the result and the scene after each hand recognition, whether the engine
    // ran or the empty result was used.
    @NotNull
    public final Function3<Bitmap, RecognitionResult, Scene, Unit> onRecognitionObserved;
    @NotNull
    public final Function0<Map<String, Integer>> ellaVioInitialHandIdentityCounts;
    @NotNull
    public final Function0<Boolean> suitCompletenessGateEnabled;
    // Application context taken from the constructor's context; this is the context passed to
    // RoiPrefsCache and detectRoi.
    public final Context appContext;
    // -1 means no memoized result; recognize and restoreFromCache set it to the request id they
    // resolved.
    public long lastRequestId;
    // Adaptive ROI state carried across frames; recognize replaces it with each detection outcome
    // and resetState installs a fresh default.
    @NotNull
    public RoiAdapter.RoiState roiState;
    @NotNull
    public final RecognitionExecutor recognitionExecutor;
    @NotNull
    public final EllaVioRecognitionRunner ellaVioRunner;
    @NotNull
    public final OpponentRecognitionRunner opponentRunner;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    // Stores the callbacks as given; the casts only narrow the declared generic variance and do
    // not wrap them.
    public RecognitionCoordinator(@NotNull Context context, @NotNull RoiAdapter roiAdapter, @NotNull Function0<Boolean> adaptiveRoiDisabled, @NotNull Function0<Integer> opponentAnchorEmitCount, @NotNull Function0<Long> opponentAnchorStartTimeMs, @NotNull Function1<? super Long, Unit> onOpponentAnchorStarted, @NotNull Function0<Unit> onAdaptiveRuntimeReset, @NotNull OpeningRevealDetector activityDetector, @NotNull RecognitionCounters performanceStats, @NotNull Function1<? super RecognitionRequest, RecognitionResult> emptyResultFactory, @NotNull Function3<? super Bitmap, ? super RecognitionResult, ? super Scene, Unit> onRecognitionObserved, @NotNull Function0<? extends Map<String, Integer>> ellaVioInitialHandIdentityCounts, @NotNull Function0<Boolean> suitCompletenessGateEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(roiAdapter, "roiAdapter");
        Intrinsics.checkNotNullParameter(adaptiveRoiDisabled, "adaptiveRoiDisabled");
        Intrinsics.checkNotNullParameter(opponentAnchorEmitCount, "opponentAnchorEmitCount");
        Intrinsics.checkNotNullParameter(opponentAnchorStartTimeMs, "opponentAnchorStartTimeMs");
        Intrinsics.checkNotNullParameter(onOpponentAnchorStarted, "onOpponentAnchorStarted");
        Intrinsics.checkNotNullParameter(onAdaptiveRuntimeReset, "onAdaptiveRuntimeReset");
        Intrinsics.checkNotNullParameter(activityDetector, "activityDetector");
        Intrinsics.checkNotNullParameter(performanceStats, "performanceStats");
        Intrinsics.checkNotNullParameter(emptyResultFactory, "emptyResultFactory");
        Intrinsics.checkNotNullParameter(onRecognitionObserved, "onRecognitionObserved");
        Intrinsics.checkNotNullParameter(ellaVioInitialHandIdentityCounts, "ellaVioInitialHandIdentityCounts");
        Intrinsics.checkNotNullParameter(suitCompletenessGateEnabled, "suitCompletenessGateEnabled");
        this.roiAdapter = roiAdapter;
        this.adaptiveRoiDisabled = adaptiveRoiDisabled;
        this.opponentAnchorEmitCount = opponentAnchorEmitCount;
        this.opponentAnchorStartTimeMs = opponentAnchorStartTimeMs;
        this.onOpponentAnchorStarted = (Function1<Long, Unit>) onOpponentAnchorStarted;
        this.onAdaptiveRuntimeReset = onAdaptiveRuntimeReset;
        this.activityDetector = activityDetector;
        this.performanceStats = performanceStats;
        this.emptyResultFactory = (Function1<RecognitionRequest, RecognitionResult>) emptyResultFactory;
        this.onRecognitionObserved = (Function3<Bitmap, RecognitionResult, Scene, Unit>) onRecognitionObserved;
        this.ellaVioInitialHandIdentityCounts = (Function0<Map<String, Integer>>) (Function0) ellaVioInitialHandIdentityCounts;
        this.suitCompletenessGateEnabled = suitCompletenessGateEnabled;
        this.appContext = context.getApplicationContext();
        // cachedResult also starts null, so the first recognize call cannot hit the memo.
        this.lastRequestId = -1L;
        // The same default state that resetState installs.
        this.roiState = new RoiAdapter.RoiState(null, 0, false, 0.0f, 0, false, null, 0, 0, 0, null, 0L, null, null, null, null, 65535, null);
        // The executor is built first because both runners take it. opponentRunner also takes
        // ellaVioRunner, so this order is required.
        this.recognitionExecutor = new RecognitionExecutor(performanceStats, emptyResultFactory, onRecognitionObserved, ellaVioInitialHandIdentityCounts, suitCompletenessGateEnabled);
        this.ellaVioRunner = new EllaVioRecognitionRunner(activityDetector, performanceStats, this.recognitionExecutor, emptyResultFactory);
        this.opponentRunner = new OpponentRecognitionRunner(activityDetector, performanceStats, this.recognitionExecutor, this.ellaVioRunner, emptyResultFactory);
    }

    // Replaces the adaptive state wholesale; recognize starts its next frame from it, so a locked
    // state set here skips the stored-offset restore.
    public final void setRoiState(@NotNull RoiAdapter.RoiState value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.roiState = value;
    }

    public final void setRoiKey(@Nullable String value) {
        this.roiKey = value;
    }

    public final void setHandRegion(@Nullable NormalizedRegion value) {
        this.handRegion = value;
    }

    public final void setPrimaryOpponentRegion(@Nullable NormalizedRegion value) {
        this.primaryOpponentRegion = value;
    }

    public final void setLeftRegion(@Nullable NormalizedRegion value) {
        this.leftRegion = value;
    }

    public final void setRightRegion(@Nullable NormalizedRegion value) {
        this.rightRegion = value;
    }

    public final void setEllaVioRegion(@Nullable NormalizedRegion value) {
        this.ellaVioRegion = value;
    }

    public final void setOpeningRevealRegion(@Nullable NormalizedRegion value) {
        this.openingRevealRegion = value;
    }

    // Stores into primaryRowType; setPrimaryRowType forwards here.
    public final void setAdaptiveKey(@Nullable String value) {
        this.primaryRowType = value;
    }

    // Stores into leftRowType; setLeftRowType forwards here.
    public final void setSourceKey(@Nullable String value) {
        this.leftRowType = value;
    }

    // Stores into rightRowType; setRightRowType forwards here.
    public final void setBucketId(@Nullable String value) {
        this.rightRowType = value;
    }

    // Side state that uses the preset ROI as is, marked as applied.
    public final RoiAdapter.SideRoiState createUnscaledRoi(OpponentSidePreset opponentPreset) {
        return new RoiAdapter.SideRoiState(true, true, opponentPreset, 0.0f, 0.0f, 0, 0, 0, null, 488, null);
    }

    // Delegates the check of the current roiState to roiAdapter.
    public final boolean isRoiLocked() {
        return this.roiAdapter.isLocked(this.roiState);
    }

    public final boolean isRoiConverged() {
        return this.roiAdapter.isConverged(this.roiState);
    }

    // Packs the reason fields into a RecognitionRequest for emptyResultFactory. roi is formatted
    // with RegionUtils.formatRegion, whose parameter check rejects null, so roi must be present.
    public final RecognitionResult buildEmptyResult(Scene scene, DetectionMode mode, RowMode rowState, String gateSkipReason, String roiSource, NormalizedRegion roi, String adaptiveSummary, String recognitionStatus) {
        return this.emptyResultFactory.invoke(new RecognitionRequest(scene, mode, rowState, gateSkipReason, roiSource, RegionUtils.formatRegion(roi), adaptiveSummary, recognitionStatus));
    }

    // Assembles one frame's output. Missing snapshots yield null results and a false suit-skip
    // flag rather than an error; the opponent map is a LinkedHashMap, so iteration follows
    // insertion order PRIMARY, LEFT, RIGHT.
    @NotNull
    public final RecognitionFrameResult buildSnapshot(@Nullable HandRecognitionSnapshot handSnapshot, @Nullable OpponentRecognitionSnapshot opponentSnapshot, @Nullable OpponentRecognitionObservation opponentObservation, long timestampMs) {
        Map<HandZone, RecognitionResult> opponentResults = new LinkedHashMap<>();
        if (opponentSnapshot != null) {
            RecognitionResult primaryResult = opponentSnapshot.getPrimaryResultValue();
            // PRIMARY gets an entry only when a primary result exists.
            if (primaryResult != null) {
                opponentResults.put(HandZone.PRIMARY, primaryResult);
            }
        }
        // LEFT and RIGHT are put even with null values, so any opponent snapshot gives both keys;
        // with no snapshot the map is empty.
        if (opponentSnapshot != null) {
            opponentResults.put(HandZone.LEFT, opponentSnapshot.getLeftResultValue());
            opponentResults.put(HandZone.RIGHT, opponentSnapshot.getRightResultValue());
        }
        // Row types come from the observation, not the snapshot; each is null when no observation
        // was passed.
        return new RecognitionFrameResult(handSnapshot == null ? null : handSnapshot.getResultValue(), opponentSnapshot == null ? null : opponentSnapshot.getEllaVioResultValue(), opponentResults, new RecognitionFrameDebug(handSnapshot != null && handSnapshot.isSuitRecognitionSkipped(), opponentObservation == null ? null : opponentObservation.getPrimaryRowTypeValue(), opponentObservation == null ? null : opponentObservation.getLeftRowTypeValue(), opponentObservation == null ? null : opponentObservation.getRightRowTypeValue()), timestampMs);
    }

    // Builds one opponent side from its cached offset for the bucket; unapplied when nothing is cached.
    public static final RoiAdapter.SideRoiState createBucketRoi(RecognitionCoordinator coordinator, String profileKey, AdaptiveAspectBucket bucket, String side, OpponentSidePreset opponentPreset) {
        // Static and given the coordinator explicitly; it reads only appContext and roiAdapter
        // from it and leaves roiState alone.
        RoiPrefsCache prefsCache = RoiPrefsCache.INSTANCE;
        Context appContext = coordinator.appContext;
        Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
        Float sideRoi = prefsCache.getSideRoi(appContext, profileKey, bucket.getBucketKey(), side);
        // A stored offset for this profile key, bucket key and side name makes the side applied:
        // the preset is shifted by that dy, and the stored ratio, which may be null, is kept.
        if (sideRoi != null) {
            float dy = sideRoi.floatValue();
            Context appContext2 = coordinator.appContext;
            Intrinsics.checkNotNullExpressionValue(appContext2, "appContext");
            Float sideRatio = prefsCache.getSideRatio(appContext2, profileKey, bucket.getBucketKey(), side);
            return new RoiAdapter.SideRoiState(true, true, coordinator.roiAdapter.shiftSide(opponentPreset, dy), 0.0f, dy, 0, 0, 0, sideRatio, 232, null);
        }
        // No stored offset: an unapplied side with no preset.
        return new RoiAdapter.SideRoiState(false, false, null, 0.0f, 0.0f, 0, 0, 0, null, 511, null);
    }

    @NotNull
    public final OpeningRevealDetector getActivityDetector() {
        return this.activityDetector;
    }

    @NotNull
    public final RoiAdapter.RoiState getRoiState() {
        return this.roiState;
    }

    @Nullable
    public final String getRoiKey() {
        return this.roiKey;
    }

    @Nullable
    public final NormalizedRegion getHandRegion() {
        return this.handRegion;
    }

    @Nullable
    public final NormalizedRegion getPrimaryOpponentRegion() {
        return this.primaryOpponentRegion;
    }

    @Nullable
    public final NormalizedRegion getLeftRegion() {
        return this.leftRegion;
    }

    @Nullable
    public final NormalizedRegion getRightRegion() {
        return this.rightRegion;
    }

    @Nullable
    public final NormalizedRegion getEllaVioRegion() {
        return this.ellaVioRegion;
    }

    @Nullable
    public final NormalizedRegion getOpeningRevealRegion() {
        return this.openingRevealRegion;
    }

    @Nullable
    public final String getPrimaryRowType() {
        return this.primaryRowType;
    }

    @Nullable
    public final String getLeftRowType() {
        return this.leftRowType;
    }

    @Nullable
    public final String getRightRowType() {
        return this.rightRowType;
    }

    @NotNull
    public final OpponentRecognitionRunner getOpponentRunner() {
        return this.opponentRunner;
    }

    @NotNull
    public final RecognitionCounters getPerformanceStats() {
        return this.performanceStats;
    }

    @NotNull
    public final EllaVioRecognitionRunner getAnchorTracker() {
        return this.ellaVioRunner;
    }

    // Drops only the per-request memo; ROI state, regions and profileKey stay, so the next
    // recognize reruns detection even for the same request id.
    public final void clearCachedResult() {
        this.cachedResult = null;
        this.lastRequestId = -1L;
    }

    // Tries to adopt a lock straight from roiAdapter.findCachedRoi, returning null and changing
    // nothing when there is no cached outcome or it lacks a bucket id. On a hit it overwrites
    // roiState, roiKey and all six regions, stores the hand offset, starts the anchor clock and
    // memoizes under requestId. It does not set profileKey, so unless profileKey already holds
    // this profile's key, the next recognize resets and discards what was restored.
    @Nullable
    public final ResolvedRecognitionPreset restoreFromCache(@NotNull V3GameProfile profile, long requestId) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        RoiAdapter.AdaptiveOutcome cached = this.roiAdapter.findCachedRoi(profile, this.roiState);
        if (cached == null) {
            return null;
        }
        String cachedBucketId = cached.getRoiState().getBucketId();
        if (cachedBucketId == null) {
            return null;
        }
        // Same key format as recognize, e.g. catalog id g1 and mode m give g1/m.
        String cacheProfileKey = profile.getCatalogGameIdValue() + "/" + profile.getModeId();
        this.roiState = cached.getRoiState();
        this.roiKey = cached.getRoiKey();
        this.handRegion = cached.getPresets().getRoiSet().getRegion();
        // A primary opponent region is kept only for seat modes 2 and 4; other seat modes get
        // null.
        this.primaryOpponentRegion = (profile.getRules().getSeatMode() == 2 || profile.getRules().getSeatMode() == 4) ? cached.getPresets().getOpponentPreset().getPrimaryOrLeft().getSingleRow() : null;
        this.leftRegion = cached.getPresets().getOpponentPreset().getLeftPreset().getSingleRow();
        this.rightRegion = cached.getPresets().getOpponentPreset().getRightPreset().getSingleRow();
        this.ellaVioRegion = cached.getPresets().getFallbackRegion();
        OpeningCardRevealPreset openingPreset = cached.getPresets().getOpeningCardRevealPreset();
        this.openingRevealRegion = openingPreset == null ? null : openingPreset.getRoiRegion();
        Context appContext = this.appContext;
        Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
        // Stores the hand offset under this bucket so recognize can restore it on a later unlocked
        // frame in the same aspect bucket.
        RoiPrefsCache.INSTANCE.putRoi(appContext, cacheProfileKey, cachedBucketId, cached.getRoiState().getAppliedDy());
        // Starting the anchor clock here makes the 60-second abandon timeout in recognize count
        // from this restore.
        this.onOpponentAnchorStarted.invoke(Long.valueOf(System.currentTimeMillis()));
        Log.w(TAG, "\u3010AdaptiveROI\u3011初始手牌张数命中，直接锁定 Catalog 手牌 ROI：profileKey=" + cacheProfileKey + " bucketId=" + cachedBucketId + " attempts=" + cached.getRoiState().getAttempts());
        // With the memo set under requestId, a recognize call with that id and a matching
        // profileKey returns this result without detection.
        this.cachedResult = new ResolvedRecognitionPreset(cached.getPresets(), cached.getRoiKey());
        this.lastRequestId = requestId;
        return this.cachedResult;
    }

    // Stores a side's offset once it has become applied during this frame.
    public final void persistRegion(String profileKey, String bucketId, String side, RoiAdapter.SideRoiState sideState, boolean wasApplied) {
        // Comparing with the pre-detection flag writes the offset once, on the frame the side
        // becomes applied; a side already applied before detection is not rewritten here.
        if (sideState.isApplied() && !wasApplied) {
            RoiPrefsCache prefsCache = RoiPrefsCache.INSTANCE;
            Context appContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
            prefsCache.putSideRoi(appContext, profileKey, bucketId, side, sideState.getAppliedDy(), sideState.getRatio());
        }
    }

    // Runs the hybrid engine over the request's hand ROI with a V3 context labelled hand.roi.
    // Without an engine it builds an empty result tagged engine_unavailable instead; either way
    // onRecognitionObserved sees the frame and the result under Scene.HAND before the return.
    @NotNull
    public final RecognitionResult recognizeHand(@NotNull HandRecognitionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Both suit-skip flags near the end take peekSkipSuitRecognition. The ROI is formatted
        // here, so peekRoi must be non-null.
        HybridRecognitionEngine.RecognitionContext context = new HybridRecognitionEngine.RecognitionContext(Backend.V3, "v3", request.peekProfile().getGameIdValue(), request.peekProfile().getSoftwareId(), null, request.peekRoiSource(), "hand.roi", RegionUtils.formatRegion(request.peekRoi()), request.peekAdaptiveSummary(), false, false, null, 0, null, false, 0.0d, 0.0d, null, request.peekSkipSuitRecognition(), request.peekSkipSuitRecognition(), 261632, null);
        HybridRecognitionEngine engine = request.peekEngine();
        RecognitionResult value = engine == null ? null : HybridRecognitionEngine.classifyRegionLegacy$default(engine, request.peekFrameBitmap(), request.peekMode(), Scene.HAND, request.peekRoi(), context, null, 32, null);
        // Any null value becomes the empty result, so callers never receive null.
        RecognitionResult result = value != null ? value : buildEmptyResult(Scene.HAND, request.peekMode(), null, "engine_unavailable", "hand.roi", request.peekRoi(), request.peekAdaptiveSummary(), "v3_engine_unavailable");
        this.onRecognitionObserved.invoke(request.peekFrameBitmap(), result, Scene.HAND);
        return result;
    }

    // Validates arguments and delegates to opponentRunner.recognize; no coordinator field is read
    // or changed.
    @NotNull
    public final OpponentRecognitionObservation recognizeFrame(@Nullable HybridRecognitionEngine engine, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull V3GameProfile profile, @NotNull RoiResolution.Resolved presets, @NotNull String adaptiveSummary, boolean doubleRowEnabled, boolean forceDouble, boolean applyTightStart, long frameIndex) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(presets, "presets");
        Intrinsics.checkNotNullParameter(adaptiveSummary, "adaptiveSummary");
        return this.opponentRunner.recognize(engine, frameBitmap, mode, profile, presets, adaptiveSummary, doubleRowEnabled, forceDouble, applyTightStart, frameIndex);
    }

    // Resets stats and both runners, then the coordinator's own state. opponentRunner is reset
    // again inside resetState.
    public final void resetAll() {
        // Order: counters first, then the ellaVio runner and the opponent runner, then resetState,
        // whose onAdaptiveRuntimeReset callback runs last.
        this.performanceStats.reset();
        this.ellaVioRunner.resetAll();
        this.opponentRunner.resetState();
        resetState();
    }

    // Does not touch performanceStats or ellaVioRunner; only resetAll does. Clearing profileKey
    // makes the next recognize see a profile change and reset once more, which calls
    // onAdaptiveRuntimeReset again.
    public final void resetState() {
        // Same default state as the constructor installs.
        this.roiState = new RoiAdapter.RoiState(null, 0, false, 0.0f, 0, false, null, 0, 0, 0, null, 0L, null, null, null, null, 65535, null);
        this.cachedResult = null;
        this.lastRequestId = -1L;
        this.profileKey = null;
        this.roiKey = null;
        this.handRegion = null;
        this.primaryOpponentRegion = null;
        this.leftRegion = null;
        this.rightRegion = null;
        this.ellaVioRegion = null;
        this.openingRevealRegion = null;
        this.leftRowType = null;
        this.primaryRowType = null;
        this.rightRowType = null;
        this.opponentRunner.resetState();
        this.onAdaptiveRuntimeReset.invoke();
    }

    // Resolves the presets for one frame and memoizes them per request id. In order it picks the
    // effective profile, resets on a profile-key change, returns the memo for a repeated id, and
    // restores a stored hand offset for the frame's aspect bucket if the state is neither locked
    // nor converged. It then runs detectRoi, persists a new lock and newly applied sides, may
    // abandon opponent anchor detection, and copies the preset regions into the fields. Checking
    // the memo before the reset would let one profile's result be returned for another.
    @NotNull
    public final ResolvedRecognitionPreset recognize(@NotNull V3GameProfile profile, @NotNull Bitmap frameBitmap, long requestId) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        // When adaptiveRoiDisabled returns true, a copy built by
        // V3GameProfile.copyDefaults$default replaces profile for the key and for detection.
        V3GameProfile effectiveProfile = this.adaptiveRoiDisabled.invoke().booleanValue() ? V3GameProfile.copyDefaults$default(profile, null, null, null, null, false, null, null, null, false, null, null, null, null, null, null, null, null, 126975, null) : profile;
        String currentProfileKey = effectiveProfile.getCatalogGameIdValue() + "/" + effectiveProfile.getModeId();
        // A new key, including the first call after construction or after a reset, when profileKey
        // is null, wipes all state; the key is stored after resetState because resetState clears
        // profileKey.
        if (!Intrinsics.areEqual(currentProfileKey, this.profileKey)) {
            resetState();
            this.profileKey = currentProfileKey;
        }
        // Repeated calls for one request id return the memo without running detection again.
        if (this.lastRequestId == requestId && this.cachedResult != null) {
            ResolvedRecognitionPreset resolved = this.cachedResult;
            Intrinsics.checkNotNull(resolved);
            return resolved;
        }
        boolean wasLockedBeforeFrame = this.roiState.isLocked();
        // The stored-offset restore is tried only from an unlocked, unconverged state; once locked
        // or converged the stored value is not consulted here.
        if (!wasLockedBeforeFrame && !this.roiState.isConverged()) {
            String cacheProfileKey = effectiveProfile.getCatalogGameIdValue() + "/" + effectiveProfile.getModeId();
            // Aspect is width over height in double, e.g. 1080 by 2400 gives 0.45. A zero height
            // gives Infinity or NaN, which matches no bucket with a finite upper limit and so
            // reaches the fallback below.
            double imageAspect = (double) frameBitmap.getWidth() / frameBitmap.getHeight();
            RoiPreset roiPreset = effectiveProfile.getRoiPreset();
            List<AdaptiveAspectBucket> buckets = roiPreset == null ? null : roiPreset.getAspectBuckets();
            AdaptiveAspectBucket matchedBucket = null;
            if (buckets != null) {
                Iterator<AdaptiveAspectBucket> iterator = buckets.iterator();
                while (iterator.hasNext()) {
                    AdaptiveAspectBucket aspectBucket = iterator.next();
                    // Buckets are half-open [min, max), and the first match in list order wins:
                    // with buckets [0.4, 0.5) and [0.5, 0.6), an aspect of exactly 0.5 lands in
                    // the second.
                    if (imageAspect >= aspectBucket.getMinAspectLimit() && imageAspect < aspectBucket.getMaxAspectLimit()) {
                        matchedBucket = aspectBucket;
                        break;
                    }
                }
            }
            // No bucket covers this aspect ratio: fall back to the last one.
            if (matchedBucket == null) {
                // The fallback takes the first bucket of the preset's list through firstOrNull,
                // and stays null only when there is no preset or the list is empty.
                RoiPreset fallbackPreset = effectiveProfile.getRoiPreset();
                List<AdaptiveAspectBucket> fallbackBuckets = fallbackPreset == null ? null : fallbackPreset.getAspectBuckets();
                matchedBucket = fallbackBuckets == null ? null : CollectionsKt.firstOrNull(fallbackBuckets);
            }
            if (matchedBucket != null) {
                RoiPrefsCache prefsCache = RoiPrefsCache.INSTANCE;
                Context appContext = this.appContext;
                Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
                Float appliedDy = prefsCache.getRoi(appContext, cacheProfileKey, matchedBucket.getBucketKey());
                // A stored hand offset exists for this profile key and bucket. Each side then gets
                // its own stored offset through createBucketRoi, and roiAdapter.restoreFromCache
                // decides whether the combination becomes the new state; a null from it leaves
                // roiState unchanged.
                if (appliedDy != null) {
                    OpponentPreset cachedOpponentPreset = this.roiAdapter.buildPresetSet(effectiveProfile, matchedBucket).getOpponentPreset();
                    String bucketKey = matchedBucket.getBucketKey();
                    float cachedDy = appliedDy.floatValue();
                    // restoreFromCache takes the sides as left, right, primary; primary is built
                    // first into a local but passed last.
                    RoiAdapter.SideRoiState primarySide = createBucketRoi(this, cacheProfileKey, matchedBucket, "primary", cachedOpponentPreset.getPrimaryOrLeft());
                    RoiAdapter.RoiState restoredRoiState = this.roiAdapter.restoreFromCache(effectiveProfile, bucketKey, cachedDy, createBucketRoi(this, cacheProfileKey, matchedBucket, "left", cachedOpponentPreset.getLeftPreset()), createBucketRoi(this, cacheProfileKey, matchedBucket, "right", cachedOpponentPreset.getRightPreset()), primarySide);
                    if (restoredRoiState != null) {
                        this.roiState = restoredRoiState;
                        Log.i(TAG, "V3 adaptive ROI restored from cache: profileKey=" + cacheProfileKey + " bucketId=" + matchedBucket.getBucketKey() + " appliedDy=" + appliedDy);
                    }
                }
            }
        }
        // Lock and per-side applied flags are captured before detection; the persistence steps
        // below compare against them to act only on transitions.
        boolean wasLockedBeforeDetect = this.roiState.isLocked();
        boolean wasPrimaryAppliedBeforeDetect = this.roiState.getPrimarySide().isApplied();
        boolean wasLeftAppliedBeforeDetect = this.roiState.getLeftSide().isApplied();
        boolean wasRightAppliedBeforeDetect = this.roiState.getRightSide().isApplied();
        // detectRoi receives the current state and returns the next one, which becomes roiState at
        // once, before the abandon step may replace it.
        RoiAdapter.AdaptiveOutcome detectRoi = this.roiAdapter.detectRoi(effectiveProfile, frameBitmap, this.roiState, this.appContext);
        this.roiState = detectRoi.getRoiState();
        String bucketIdAfterFrame = detectRoi.getRoiState().getBucketId();
        String persistProfileKey = effectiveProfile.getCatalogGameIdValue() + "/" + effectiveProfile.getModeId();
        // The hand offset is stored and the anchor clock started only on the frame where the lock
        // first appears, and only when the outcome names a bucket.
        if (detectRoi.getRoiState().isLocked() && !wasLockedBeforeDetect && bucketIdAfterFrame != null) {
            RoiPrefsCache prefsCache = RoiPrefsCache.INSTANCE;
            Context appContext2 = this.appContext;
            Intrinsics.checkNotNullExpressionValue(appContext2, "appContext");
            prefsCache.putRoi(appContext2, persistProfileKey, bucketIdAfterFrame, detectRoi.getRoiState().getAppliedDy());
            this.onOpponentAnchorStarted.invoke(Long.valueOf(System.currentTimeMillis()));
        }
        // Seat mode 2 or 4 needs a primary opponent side, and any mode other than 2 needs left and
        // right: mode 4 needs all three, mode 2 only the primary, mode 3 only left and right.
        boolean opponentPrimaryNeeded = effectiveProfile.getRules().getSeatMode() == 2 || effectiveProfile.getRules().getSeatMode() == 4;
        boolean needPrimaryRoi = opponentPrimaryNeeded && !detectRoi.getRoiState().getPrimarySide().isApplied();
        boolean needLeftRightRoi = effectiveProfile.getRules().getSeatMode() != 2 && (!detectRoi.getRoiState().getLeftSide().isApplied() || !detectRoi.getRoiState().getRightSide().isApplied());
        // Pending only after the hand ROI has locked; before that no abandon decision is made.
        boolean opponentRoiPending = detectRoi.getRoiState().isLocked() && (needPrimaryRoi || needLeftRightRoi);
        if (opponentRoiPending) {
            // A start time of 0 or less counts as not started, leaving only the emit count able to
            // trigger abandon. E.g. a start at 1,000 ms and a current time of 61,000 ms give
            // 60,000 ms elapsed, which meets ANCHOR_TIMEOUT_MS.
            long startTime = this.opponentAnchorStartTimeMs.invoke().longValue();
            long elapsedMs = System.currentTimeMillis() - startTime;
            boolean reachedEmitTarget = this.opponentAnchorEmitCount.invoke().intValue() >= MIN_EMIT_COUNT;
            // Either condition suffices, so three emits abandon detection even seconds after the
            // start.
            boolean shouldAbandon = reachedEmitTarget || (startTime > 0 && elapsedMs >= ANCHOR_TIMEOUT_MS);
            // Give up on anchor detection and use the preset opponent ROIs.
            if (shouldAbandon) {
                RoiResolution.Resolved presets = detectRoi.getPresets();
                RoiAdapter.SideRoiState unscaledPrimary = createUnscaledRoi(presets.getOpponentPreset().getPrimaryOrLeft());
                // Keeps detectRoi's state but installs its presets and marks all three sides
                // applied with unshifted presets, so the next frame's detectRoi starts with every
                // side applied.
                this.roiState = RoiAdapter.RoiState.copyDefaults$default(detectRoi.getRoiState(), null, 0, false, 0.0f, 0, false, presets, 0, 0, 0, null, 0L, createUnscaledRoi(presets.getOpponentPreset().getLeftPreset()), createUnscaledRoi(presets.getOpponentPreset().getRightPreset()), unscaledPrimary, null, 36799, null);
                // When both conditions hold, the emit count is the reason logged.
                String reason = reachedEmitTarget ? "emit_count=" + this.opponentAnchorEmitCount.invoke() : "timeout=" + elapsedMs + "ms";
                Log.w(TAG, "【AdaptiveROI】对手anchor放弃检测：" + reason + "，使用预设对手ROI");
            }
        }
        // Side offsets are stored only under a known bucket. These calls read the sides of
        // detectRoi's state, so the sides set by the abandon step are not written to
        // RoiPrefsCache.
        if (bucketIdAfterFrame != null) {
            persistRegion(persistProfileKey, bucketIdAfterFrame, "primary", detectRoi.getRoiState().getPrimarySide(), wasPrimaryAppliedBeforeDetect);
            persistRegion(persistProfileKey, bucketIdAfterFrame, "left", detectRoi.getRoiState().getLeftSide(), wasLeftAppliedBeforeDetect);
            persistRegion(persistProfileKey, bucketIdAfterFrame, "right", detectRoi.getRoiState().getRightSide(), wasRightAppliedBeforeDetect);
        }
        // Compared before roiKey is overwritten; the log fires when the key changes or while the
        // state is unlocked, keeping a steady locked state quiet.
        boolean unchangedRoiKey = Intrinsics.areEqual(detectRoi.getRoiKey(), this.roiKey);
        this.roiKey = detectRoi.getRoiKey();
        if (!unchangedRoiKey || !detectRoi.getRoiState().isLocked()) {
            Log.i(TAG, "V3 adaptive ROI " + ((Object) detectRoi.getRoiKey()) + " locked=" + detectRoi.getRoiState().isLocked() + " convergence=" + detectRoi.getRoiState().getConvergence());
        }
        // Regions come from detectRoi's presets, which the abandon step also installs into
        // roiState, so both paths yield the same regions.
        this.handRegion = detectRoi.getPresets().getRoiSet().getRegion();
        // Seat modes 2 and 4 get a primary region; other modes set it to null.
        this.primaryOpponentRegion = (profile.getRules().getSeatMode() == 2 || profile.getRules().getSeatMode() == 4) ? detectRoi.getPresets().getOpponentPreset().getPrimaryOrLeft().getSingleRow() : null;
        this.leftRegion = detectRoi.getPresets().getOpponentPreset().getLeftPreset().getSingleRow();
        this.rightRegion = detectRoi.getPresets().getOpponentPreset().getRightPreset().getSingleRow();
        this.ellaVioRegion = detectRoi.getPresets().getFallbackRegion();
        OpeningCardRevealPreset openingCardRevealPreset = detectRoi.getPresets().getOpeningCardRevealPreset();
        this.openingRevealRegion = openingCardRevealPreset == null ? null : openingCardRevealPreset.getRoiRegion();
        // Memoized with requestId so repeated calls for this request return this same object.
        ResolvedRecognitionPreset resolvedRoi = new ResolvedRecognitionPreset(detectRoi.getPresets(), detectRoi.getRoiKey());
        this.cachedResult = resolvedRoi;
        this.lastRequestId = requestId;
        return resolvedRoi;
    }

    // The names below are the ones the capture pipeline calls; each forwards to the member above
    // that does the work. The override regions are the ROIs last used per side: the hand
    // (DalsaNia) in handRegion, the primary opponent in primaryOpponentRegion, the self-play row in
    // ellaVioRegion and the opening reveal in openingRevealRegion. The three row types are kept in
    // primaryRowType, leftRowType and rightRowType (primary, left, right).
    @NotNull
    public final OpponentRecognitionObservation recognizeOpponents(@Nullable HybridRecognitionEngine engine, @NotNull Bitmap frameBitmap, @NotNull DetectionMode mode, @NotNull V3GameProfile profile, @NotNull RoiResolution.Resolved presets, @NotNull String adaptiveSummary, boolean doubleRowEnabled, boolean forceDouble, boolean applyTightStart, long frameIndex) {
        return recognizeFrame(engine, frameBitmap, mode, profile, presets, adaptiveSummary, doubleRowEnabled, forceDouble, applyTightStart, frameIndex);
    }

    @NotNull
    public final ResolvedRecognitionPreset resolvePreset(@NotNull V3GameProfile profile, @NotNull Bitmap frameBitmap, long requestId) {
        return recognize(profile, frameBitmap, requestId);
    }

    @NotNull
    public final RecognitionFrameResult buildRequest(@Nullable HandRecognitionSnapshot handSnapshot, @Nullable OpponentRecognitionSnapshot opponentSnapshot, @Nullable OpponentRecognitionObservation opponentObservation, long timestampMs) {
        return buildSnapshot(handSnapshot, opponentSnapshot, opponentObservation, timestampMs);
    }

    @NotNull
    public final EllaVioRecognitionRunner getEllaVioRunner() {
        return this.ellaVioRunner;
    }

    // Returns the same object as getRoiState.
    @NotNull
    public final RoiAdapter.RoiState getAdaptiveState() {
        return this.roiState;
    }

    // The adaptive summary reported when no profile is active: the last ROI key, if any.
    @Nullable
    public final String getRoiDebugTag() {
        return this.roiKey;
    }

    // Full reset including counters and the ellaVio runner, unlike resetState.
    public final void reset() {
        resetAll();
    }

    // Clears only the memo, not the ROI state.
    public final void clearAll() {
        clearCachedResult();
    }

    public final void setDalsaNia(@Nullable NormalizedRegion value) {
        setHandRegion(value);
    }

    // Same effect as setDalsaNia: it assigns the value, so the hand region is cleared only when
    // null is passed.
    public final void resetHandRegion(@Nullable NormalizedRegion value) {
        setHandRegion(value);
    }

    public final void setPrimaryRoi(@Nullable NormalizedRegion value) {
        setPrimaryOpponentRegion(value);
    }

    // Assigns like setPrimaryRoi; clears only when given null.
    public final void resetPrimary(@Nullable NormalizedRegion value) {
        setPrimaryOpponentRegion(value);
    }

    public final void setLeftRoi(@Nullable NormalizedRegion value) {
        setLeftRegion(value);
    }

    public final void resetLeft(@Nullable NormalizedRegion value) {
        setLeftRegion(value);
    }

    public final void setRightRoi(@Nullable NormalizedRegion value) {
        setRightRegion(value);
    }

    public final void resetRight(@Nullable NormalizedRegion value) {
        setRightRegion(value);
    }

    public final void setEllaVioRoi(@Nullable NormalizedRegion value) {
        setEllaVioRegion(value);
    }

    public final void resetEllaVio(@Nullable NormalizedRegion value) {
        setEllaVioRegion(value);
    }

    public final void resetOpeningRevealRegion(@Nullable NormalizedRegion value) {
        setOpeningRevealRegion(value);
    }

    // Lands in primaryRowType via setAdaptiveKey.
    public final void setPrimaryRowType(@Nullable String value) {
        setAdaptiveKey(value);
    }

    public final void setLeftRowType(@Nullable String value) {
        setSourceKey(value);
    }

    public final void setRightRowType(@Nullable String value) {
        setBucketId(value);
    }

    // Same field that getHandRegion returns.
    @Nullable
    public final NormalizedRegion getHandOverride() {
        return this.handRegion;
    }

    @Nullable
    public final NormalizedRegion getPrimaryOverride() {
        return this.primaryOpponentRegion;
    }

    @Nullable
    public final NormalizedRegion getLeftOverride() {
        return this.leftRegion;
    }

    @Nullable
    public final NormalizedRegion getRightOverride() {
        return this.rightRegion;
    }

    @Nullable
    public final NormalizedRegion getEllaVioOverride() {
        return this.ellaVioRegion;
    }

    @Nullable
    public final NormalizedRegion getOpeningRevealOverride() {
        return this.openingRevealRegion;
    }
}
