/*
 * Holds one immutable record of a recognition run's diagnostics: mode, scene and backend,
 * per-stage count maps, CNN accepted and gate-rejected tallies, step timings, row-layout and ROI
 * strings, suit statistics, free-form notes, and optional v2 and v3 fields. The checking
 * constructor validates every non-null reference parameter and then stores all values as passed.
 * The mask constructor fills in defaults before delegating to it, and copy with copy$default
 * rebuilds a trace with chosen fields replaced. equals and hashCode cover every field, and toMap
 * turns the trace into a string-keyed map with snake_case keys. The remaining methods are getters,
 * many of them duplicate names for one field.
 */
package app.geometry;

import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field is public and final, so a trace cannot be reassigned after construction. The
 * contents of the collections it was given can still change, because those collections are stored
 * by reference.
 */
@SourceDebugExtension("SMAP\nRecognizerDebugTrace.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RecognizerDebugTrace.kt\ncom/examplevendor/card_watch/capture/engine/model/RecognizerDebugTrace\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,141:1\n1#2:142\n*E\n")
public final class RecognizerDebugTrace {
    /**
     * Milliseconds for the extraction step, as supplied by the caller. It is written to toMap as
     * extractor_ms. Nothing here ties it to inferMs or totalMs.
     */
    public final long extractorMs;

    /**
     * Nullable. toMap writes deck_count only when it is set. hashCode treats null like 0, so null
     * and 0 hash alike, but equals still tells them apart.
     */
    @Nullable
    public final Integer deckCount;

    /**
     * Written to toMap as candidate_count. No relation to cnnAcceptedCount or fallbackCount is
     * checked here.
     */
    public final int candidateCount;

    /**
     * Has no mask default, so every constructor call must supply it.
     */
    public final int fallbackCount;

    /**
     * Nullable. The mask constructor sets it to null when bit 0x20 of the first mask is set, and
     * toMap emits suit_classifier only when it is non-null.
     */
    @Nullable
    public final String suitClassifier;

    /**
     * Held by reference. toMap copies it into a new ArrayList under cnn_candidate_logs, and the
     * mask constructor defaults it to an empty list.
     */
    @NotNull
    public final List<String> cnnCandidateLogs;

    /**
     * Maps reason text to a count and is held by reference. Nothing checks that its values sum to
     * cnnGateRejectedCount.
     */
    @NotNull
    public final Map<String, Integer> cnnGateRejectReasons;

    /**
     * Element order is part of equality, because List.equals compares position by position. It
     * defaults to an empty list under bit 2 of the second mask.
     */
    @NotNull
    public final List<String> orderedSuitSequence;

    /**
     * getNotes, getNotesAlias and getLines all return this same list instance.
     */
    @NotNull
    public final List<String> notes;

    /**
     * Nullable. It reaches toMap only when non-null.
     */
    @Nullable
    public final String v2ShadowNote;

    /**
     * Required, with no mask default, so callers of the mask constructor always pass it. equals
     * compares it by identity, and toMap writes its wire name.
     */
    @NotNull
    public final DetectionMode mode;

    /**
     * Its default flag in the mask constructor is the sign bit 0x80000000 of the first mask, the
     * last of the 32 bits used there.
     */
    @NotNull
    public final List<String> suitConstraintViolations;

    /**
     * Nullable text. Its paired confidence is v2SceneStripConfidence, and the two are set and
     * emitted independently, so either can appear without the other.
     */
    @Nullable
    public final String v2SceneStrip;

    /**
     * Milliseconds for inference, as supplied. It has no mask default and always appears in toMap
     * as infer_ms.
     */
    public final long inferMs;

    /**
     * Nullable. toMap adds it after all v3 keys, so in the map's insertion order it comes last.
     */
    @Nullable
    public final String ellaVioCenterSpreadGuardSummary;

    /**
     * An enum (toMap calls name() on it). toMap lower-cases the constant name with Locale.ROOT, so
     * the emitted text does not change with the device's locale.
     */
    @NotNull
    public final Scene scene;

    /**
     * Primitive, so toMap always emits it, false included. The mask constructor's default is
     * false.
     */
    public final boolean v2ShadowEnabled;

    /**
     * Kept as text rather than as numbers; toMap passes it through unchanged.
     */
    @Nullable
    public final String v2SceneRectifiedSize;

    /**
     * Boxed Double compared with Double.equals, so NaN matches NaN while 0.0 and -0.0 count as
     * different.
     */
    @Nullable
    public final Double v2RoiLeftConfidence;

    /**
     * Nullable. toMap emits it as v2_scene_strip_conf only when set, and hashCode treats null like
     * 0.0.
     */
    @Nullable
    public final Double v2SceneStripConfidence;

    /**
     * The last constructor parameter. Its default flag is 0x800000 in the second mask, the highest
     * bit read there.
     */
    @Nullable
    public final String v3RoiAdaptiveSummary;

    /**
     * Required, with no mask default. toMap copies it into a new HashMap, which does not keep the
     * original key order.
     */
    @NotNull
    public final Map<String, Integer> opencvCounts;

    /**
     * Becomes Backend.GENERAL when bit 4 of the first mask is set. toMap writes its wire name, not
     * its constant name.
     */
    @NotNull
    public final Backend backend;

    /**
     * The first parameter governed by the second mask, at bit 1.
     */
    @NotNull
    public final List<String> suitCandidateLogs;

    /**
     * Nullable. When null, hashCode treats it like an empty string.
     */
    @Nullable
    public final String gameProfileId;

    /**
     * Nullable text. getV2RoiHand and getV2RoiHandAlias both return it.
     */
    @Nullable
    public final String v2RoiHand;

    /**
     * Nullable. hashCode treats null like 0.0, and toMap skips it when null.
     */
    @Nullable
    public final Double v2SceneRectifiedConfidence;

    /**
     * Nullable. Its default flag is 0x20000 in the second mask.
     */
    @Nullable
    public final String v3Game;

    /**
     * Nullable. getV2ShadowConfig and getV2ShadowConfigAlias both return it.
     */
    @Nullable
    public final String v2ShadowConfig;

    /**
     * Nullable text, kept separate from rowLayoutState; each has its own toMap key.
     */
    @Nullable
    public final String v3RowState;

    /**
     * Nullable text. toMap emits it under v2_roi_right when set.
     */
    @Nullable
    public final String v2RoiRight;

    /**
     * Added to cnnAcceptedCount by getCnnEvaluated. Has no mask default.
     */
    public final int cnnGateRejectedCount;

    /**
     * Held by reference and copied into a new HashMap by toMap.
     */
    @NotNull
    public final Map<String, Integer> suitExactCounts;

    /**
     * A list of OpenCV Rect. It takes part in equals, hashCode and toString, but toMap has no key
     * for it, so it never appears in the map output.
     */
    @NotNull
    public final List<Rect> acceptedCandidateFrameRects;

    /**
     * Nullable. getRowLayoutTrace and getRowLayoutTrace2 both return it.
     */
    @Nullable
    public final String rowLayoutTrace;

    /**
     * Nullable confidence for v2RoiHand. Like the other confidences, it is compared with
     * Double.equals.
     */
    @Nullable
    public final Double v2RoiHandConfidence;

    /**
     * Nullable. toMap emits it under v2_roi_right_conf when set.
     */
    @Nullable
    public final Double v2RoiRightConfidence;

    /**
     * Nullable. The mask constructor sets it to null when bit 0x10 of the first mask is set.
     */
    @Nullable
    public final String rankClassifier;

    /**
     * Required and non-null. The mask constructor's default is the text general_model.
     */
    @NotNull
    public final String modelLabel;

    /**
     * Stored as text, not as a Rect, unlike acceptedCandidateFrameRects.
     */
    @Nullable
    public final String v3RoiRect;

    /**
     * Nullable. getSourceLabel returns it.
     */
    @Nullable
    public final String v3RoiKey;

    /**
     * Nullable. toMap writes it first among the optional keys.
     */
    @Nullable
    public final String extractorPath;

    /**
     * Has no mask default. getCnnAccepted, getCnnAcceptedCount and getCnnAcceptedCountAlias all
     * return it.
     */
    public final int cnnAcceptedCount;

    /**
     * Nullable. toMap unboxes and reboxes it, so the map holds a plain Integer value.
     */
    @Nullable
    public final Integer playerCount;

    /**
     * Nullable. toMap emits it under v2_roi_source when set.
     */
    @Nullable
    public final String v2RoiSource;

    /**
     * Nullable. getV3RowSource and getV3RowSourceAlias both return it.
     */
    @Nullable
    public final String v3RowSource;

    /**
     * Nullable. toMap emits it under v2_roi_left when set.
     */
    @Nullable
    public final String v2RoiLeft;

    /**
     * Held by reference and copied into a new HashMap by toMap. The mask constructor defaults it
     * to an empty map.
     */
    @NotNull
    public final Map<String, Integer> suitStateCounts;

    /**
     * Maps a rank key to a Double. Like the frame rects, it is compared and hashed but left out of
     * toMap.
     */
    @NotNull
    public final Map<String, Double> acceptedMinTop1ByRank;

    /**
     * Nullable. getRowLayoutRegions and getRowLayoutRegionsAlias both return it.
     */
    @Nullable
    public final String rowLayoutRegions;

    /**
     * Nullable. getRowLayoutState and getRowLayoutStateAlias both return it.
     */
    @Nullable
    public final String rowLayoutState;

    /**
     * Nullable. Its default flag is 0x40000 in the second mask.
     */
    @Nullable
    public final String v3Software;

    /**
     * Milliseconds for the whole run, as supplied. It is not computed from extractorMs or inferMs.
     */
    public final long totalMs;

    /**
     * Held by reference. The mask constructor defaults it to an empty map via bit 0x40000000 of
     * the first mask.
     */
    @NotNull
    public final Map<String, Integer> suitColorCounts;

    /**
     * Required, with no mask default. getCnnCounts and getCnnCounts2 both return it.
     */
    @NotNull
    public final Map<String, Integer> cnnCounts;

    /**
     * Read through four getters: getFinalCounts, getFinalCountsAlias, getFinalCountsAliasTwo and
     * getCounts.
     */
    @NotNull
    public final Map<String, Integer> finalCounts;

    /**
     * Checks each non-null reference parameter before storing anything, so a null there throws and
     * no trace is built. Nullable and primitive parameters are not checked. Lists and maps are
     * stored by reference, not copied, so later changes made through the caller's collection show
     * up in the getters, equals, hashCode and toMap.
     */
    public RecognizerDebugTrace(@NotNull DetectionMode mode, @NotNull Scene scene, @NotNull Backend backend, @NotNull String modelLabel, @Nullable String rankClassifier, @Nullable String suitClassifier, @NotNull Map<String, Integer> opencvCounts, @NotNull Map<String, Integer> cnnCounts, @NotNull Map<String, Integer> finalCounts, int cnnAcceptedCount, int cnnGateRejectedCount, @NotNull Map<String, Integer> cnnGateRejectReasons, int fallbackCount, int candidateCount, long extractorMs, long inferMs, long totalMs, @Nullable String extractorPath, @Nullable String rowLayoutState, @Nullable String rowLayoutRegions, @Nullable String rowLayoutTrace, @Nullable String gameProfileId, @Nullable Integer playerCount, @Nullable Integer deckCount, @NotNull List<String> cnnCandidateLogs, @NotNull Map<String, Double> acceptedMinTop1ByRank, @NotNull List<Rect> acceptedCandidateFrameRects, @Nullable String ellaVioCenterSpreadGuardSummary, @NotNull Map<String, Integer> suitStateCounts, @NotNull Map<String, Integer> suitExactCounts, @NotNull Map<String, Integer> suitColorCounts, @NotNull List<String> suitConstraintViolations, @NotNull List<String> suitCandidateLogs, @NotNull List<String> orderedSuitSequence, @NotNull List<String> notes, boolean v2ShadowEnabled, @Nullable String v2ShadowNote, @Nullable String v2ShadowConfig, @Nullable String v2RoiSource, @Nullable String v2RoiHand, @Nullable String v2RoiLeft, @Nullable String v2RoiRight, @Nullable Double v2RoiHandConfidence, @Nullable Double v2RoiLeftConfidence, @Nullable Double v2RoiRightConfidence, @Nullable String v2SceneStrip, @Nullable Double v2SceneStripConfidence, @Nullable String v2SceneRectifiedSize, @Nullable Double v2SceneRectifiedConfidence, @Nullable String v3Game, @Nullable String v3Software, @Nullable String v3RowState, @Nullable String v3RowSource, @Nullable String v3RoiKey, @Nullable String v3RoiRect, @Nullable String v3RoiAdaptiveSummary) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(backend, "backend");
        Intrinsics.checkNotNullParameter(modelLabel, "modelLabel");
        Intrinsics.checkNotNullParameter(opencvCounts, "opencvCounts");
        Intrinsics.checkNotNullParameter(cnnCounts, "cnnCounts");
        Intrinsics.checkNotNullParameter(finalCounts, "finalCounts");
        Intrinsics.checkNotNullParameter(cnnGateRejectReasons, "cnnGateRejectReasons");
        Intrinsics.checkNotNullParameter(cnnCandidateLogs, "cnnCandidateLogs");
        Intrinsics.checkNotNullParameter(acceptedMinTop1ByRank, "acceptedMinTop1ByRank");
        Intrinsics.checkNotNullParameter(acceptedCandidateFrameRects, "acceptedCandidateFrameRects");
        Intrinsics.checkNotNullParameter(suitStateCounts, "suitStateCounts");
        Intrinsics.checkNotNullParameter(suitExactCounts, "suitExactCounts");
        Intrinsics.checkNotNullParameter(suitColorCounts, "suitColorCounts");
        Intrinsics.checkNotNullParameter(suitConstraintViolations, "suitConstraintViolations");
        Intrinsics.checkNotNullParameter(suitCandidateLogs, "suitCandidateLogs");
        Intrinsics.checkNotNullParameter(orderedSuitSequence, "orderedSuitSequence");
        Intrinsics.checkNotNullParameter(notes, "notes");
        // The assignments are independent and nothing is derived, so their order has no effect.
        this.mode = mode;
        this.scene = scene;
        this.backend = backend;
        this.modelLabel = modelLabel;
        this.rankClassifier = rankClassifier;
        this.suitClassifier = suitClassifier;
        this.opencvCounts = opencvCounts;
        this.cnnCounts = cnnCounts;
        this.finalCounts = finalCounts;
        this.cnnAcceptedCount = cnnAcceptedCount;
        this.cnnGateRejectedCount = cnnGateRejectedCount;
        this.cnnGateRejectReasons = cnnGateRejectReasons;
        this.fallbackCount = fallbackCount;
        this.candidateCount = candidateCount;
        this.extractorMs = extractorMs;
        this.inferMs = inferMs;
        this.totalMs = totalMs;
        this.extractorPath = extractorPath;
        this.rowLayoutState = rowLayoutState;
        this.rowLayoutRegions = rowLayoutRegions;
        this.rowLayoutTrace = rowLayoutTrace;
        this.gameProfileId = gameProfileId;
        this.playerCount = playerCount;
        this.deckCount = deckCount;
        this.cnnCandidateLogs = cnnCandidateLogs;
        this.acceptedMinTop1ByRank = acceptedMinTop1ByRank;
        this.acceptedCandidateFrameRects = acceptedCandidateFrameRects;
        this.ellaVioCenterSpreadGuardSummary = ellaVioCenterSpreadGuardSummary;
        this.suitStateCounts = suitStateCounts;
        this.suitExactCounts = suitExactCounts;
        this.suitColorCounts = suitColorCounts;
        this.suitConstraintViolations = suitConstraintViolations;
        this.suitCandidateLogs = suitCandidateLogs;
        this.orderedSuitSequence = orderedSuitSequence;
        this.notes = notes;
        this.v2ShadowEnabled = v2ShadowEnabled;
        this.v2ShadowNote = v2ShadowNote;
        this.v2ShadowConfig = v2ShadowConfig;
        this.v2RoiSource = v2RoiSource;
        this.v2RoiHand = v2RoiHand;
        this.v2RoiLeft = v2RoiLeft;
        this.v2RoiRight = v2RoiRight;
        this.v2RoiHandConfidence = v2RoiHandConfidence;
        this.v2RoiLeftConfidence = v2RoiLeftConfidence;
        this.v2RoiRightConfidence = v2RoiRightConfidence;
        this.v2SceneStrip = v2SceneStrip;
        this.v2SceneStripConfidence = v2SceneStripConfidence;
        this.v2SceneRectifiedSize = v2SceneRectifiedSize;
        this.v2SceneRectifiedConfidence = v2SceneRectifiedConfidence;
        this.v3Game = v3Game;
        this.v3Software = v3Software;
        this.v3RowState = v3RowState;
        this.v3RowSource = v3RowSource;
        this.v3RoiKey = v3RoiKey;
        this.v3RoiRect = v3RoiRect;
        this.v3RoiAdaptiveSummary = v3RoiAdaptiveSummary;
    }

    /**
     * Applies a default for each parameter whose bit is set. In the first mask, bits 4, 8, 0x10
     * and 0x20 cover backend, modelLabel, rankClassifier and suitClassifier, and bits 0x20000
     * upward cover extractorPath through suitConstraintViolations. The second mask covers the
     * rest. Bits for mode, scene, the three count maps, the int counters, the timings and
     * cnnGateRejectReasons are not read, so those arguments are always used. For example, mask0 =
     * 12 (4 | 8) yields Backend.GENERAL and the label general_model. The marker parameter is not
     * read.
     */
    public RecognizerDebugTrace(DetectionMode mode, Scene scene, Backend backend, String modelLabel, String rankClassifier, String suitClassifier, Map opencvCounts, Map cnnCounts, Map finalCounts, int cnnAcceptedCount, int cnnGateRejectedCount, Map cnnGateRejectReasons, int fallbackCount, int candidateCount, long extractorMs, long inferMs, long totalMs, String extractorPath, String rowLayoutState, String rowLayoutRegions, String rowLayoutTrace, String gameProfileId, Integer playerCount, Integer deckCount, List cnnCandidateLogs, Map acceptedMinTop1ByRank, List acceptedCandidateFrameRects, String ellaVioCenterSpreadGuardSummary, Map suitStateCounts, Map suitExactCounts, Map suitColorCounts, List suitConstraintViolations, List suitCandidateLogs, List orderedSuitSequence, List notes, boolean v2ShadowEnabled, String v2ShadowNote, String v2ShadowConfig, String v2RoiSource, String v2RoiHand, String v2RoiLeft, String v2RoiRight, Double v2RoiHandConfidence, Double v2RoiLeftConfidence, Double v2RoiRightConfidence, String v2SceneStrip, Double v2SceneStripConfidence, String v2SceneRectifiedSize, Double v2SceneRectifiedConfidence, String v3Game, String v3Software, String v3RowState, String v3RowSource, String v3RoiKey, String v3RoiRect, String v3RoiAdaptiveSummary, int mask0, int mask1, DefaultConstructorMarker marker) {
        // A set bit substitutes null for a nullable field, an empty list or map for a collection,
        // and false for v2ShadowEnabled. The resulting arguments then pass through the checking
        // constructor.
        this(mode, scene, ((mask0 & 4) == 0 ? backend : Backend.GENERAL), ((mask0 & 8) == 0 ? modelLabel : "general_model"), ((mask0 & 16) == 0 ? rankClassifier : null), ((mask0 & 0x20) == 0 ? suitClassifier : null), opencvCounts, cnnCounts, finalCounts, cnnAcceptedCount, cnnGateRejectedCount, cnnGateRejectReasons, fallbackCount, candidateCount, extractorMs, inferMs, totalMs, ((0x20000 & mask0) == 0 ? extractorPath : null), ((mask0 & 0x40000) == 0 ? rowLayoutState : null), ((mask0 & 0x80000) == 0 ? rowLayoutRegions : null), ((mask0 & 0x100000) == 0 ? rowLayoutTrace : null), ((mask0 & 0x200000) == 0 ? gameProfileId : null), ((mask0 & 0x400000) == 0 ? playerCount : null), ((mask0 & 0x800000) == 0 ? deckCount : null), ((mask0 & 0x1000000) == 0 ? cnnCandidateLogs : CollectionsKt.emptyList()), ((mask0 & 0x2000000) == 0 ? acceptedMinTop1ByRank : MapsKt.emptyMap()), ((mask0 & 0x4000000) == 0 ? acceptedCandidateFrameRects : CollectionsKt.emptyList()), ((mask0 & 0x8000000) == 0 ? ellaVioCenterSpreadGuardSummary : null), ((mask0 & 0x10000000) == 0 ? suitStateCounts : MapsKt.emptyMap()), ((mask0 & 0x20000000) == 0 ? suitExactCounts : MapsKt.emptyMap()), ((mask0 & 0x40000000) == 0 ? suitColorCounts : MapsKt.emptyMap()), ((mask0 & 0x80000000) == 0 ? suitConstraintViolations : CollectionsKt.emptyList()), ((mask1 & 1) == 0 ? suitCandidateLogs : CollectionsKt.emptyList()), ((mask1 & 2) == 0 ? orderedSuitSequence : CollectionsKt.emptyList()), ((mask1 & 4) == 0 ? notes : CollectionsKt.emptyList()), ((mask1 & 8) == 0 ? v2ShadowEnabled : false), ((mask1 & 16) == 0 ? v2ShadowNote : null), ((mask1 & 0x20) == 0 ? v2ShadowConfig : null), ((mask1 & 0x40) == 0 ? v2RoiSource : null), ((mask1 & 0x80) == 0 ? v2RoiHand : null), ((mask1 & 0x100) == 0 ? v2RoiLeft : null), ((mask1 & 0x200) == 0 ? v2RoiRight : null), ((mask1 & 0x400) == 0 ? v2RoiHandConfidence : null), ((mask1 & 0x800) == 0 ? v2RoiLeftConfidence : null), ((mask1 & 0x1000) == 0 ? v2RoiRightConfidence : null), ((mask1 & 0x2000) == 0 ? v2SceneStrip : null), ((mask1 & 0x4000) == 0 ? v2SceneStripConfidence : null), ((mask1 & 0x8000) == 0 ? v2SceneRectifiedSize : null), ((mask1 & 0x10000) == 0 ? v2SceneRectifiedConfidence : null), ((mask1 & 0x20000) == 0 ? v3Game : null), ((mask1 & 0x40000) == 0 ? v3Software : null), ((mask1 & 0x80000) == 0 ? v3RowState : null), ((mask1 & 0x100000) == 0 ? v3RowSource : null), ((mask1 & 0x200000) == 0 ? v3RoiKey : null), ((mask1 & 0x400000) == 0 ? v3RoiRect : null), ((mask1 & 0x800000) == 0 ? v3RoiAdaptiveSummary : null));
    }

    // Each set bit in the masks keeps the value of the given trace instead of the passed argument.
    public static RecognizerDebugTrace copy$default(RecognizerDebugTrace trace, DetectionMode mode, Scene scene, Backend backend, String modelLabel, String rankClassifier, String suitClassifier, Map opencvCounts, Map cnnCounts, Map finalCounts, int cnnAcceptedCount, int cnnGateRejectedCount, Map cnnGateRejectReasons, int fallbackCount, int candidateCount, long extractorMs, long inferMs, long totalMs, String extractorPath, String rowLayoutState, String rowLayoutRegions, String rowLayoutTrace, String gameProfileId, Integer playerCount, Integer deckCount, List cnnCandidateLogs, Map acceptedMinTop1ByRank, List acceptedCandidateFrameRects, String ellaVioCenterSpreadGuardSummary, Map suitStateCounts, Map suitExactCounts, Map suitColorCounts, List suitConstraintViolations, List suitCandidateLogs, List orderedSuitSequence, List notes, boolean v2ShadowEnabled, String v2ShadowNote, String v2ShadowConfig, String v2RoiSource, String v2RoiHand, String v2RoiLeft, String v2RoiRight, Double v2RoiHandConfidence, Double v2RoiLeftConfidence, Double v2RoiRightConfidence, String v2SceneStrip, Double v2SceneStripConfidence, String v2SceneRectifiedSize, Double v2SceneRectifiedConfidence, String v3Game, String v3Software, String v3RowState, String v3RowSource, String v3RoiKey, String v3RoiRect, String v3RoiAdaptiveSummary, int mask0, int mask1, Object marker) {
        // Bit positions follow parameter order. The first mask holds 1 << i for parameter i from 0
        // to 31, and the second holds 1 << (i - 32) for the rest. For example, mask0 = 1 | 0x4000
        // keeps the trace's mode and extractorMs and takes every other value from the arguments.
        // The marker is not read. Because the result goes through copy, a null for a non-null
        // field still throws.
        return trace.copy(((mask0 & 1) != 0 ? trace.mode : mode), ((mask0 & 2) != 0 ? trace.scene : scene), ((mask0 & 4) != 0 ? trace.backend : backend), ((mask0 & 8) != 0 ? trace.modelLabel : modelLabel), ((mask0 & 0x10) != 0 ? trace.rankClassifier : rankClassifier), ((mask0 & 0x20) != 0 ? trace.suitClassifier : suitClassifier), ((mask0 & 0x40) != 0 ? trace.opencvCounts : opencvCounts), ((mask0 & 0x80) != 0 ? trace.cnnCounts : cnnCounts), ((mask0 & 0x100) != 0 ? trace.finalCounts : finalCounts), ((mask0 & 0x200) != 0 ? trace.cnnAcceptedCount : cnnAcceptedCount), ((mask0 & 0x400) != 0 ? trace.cnnGateRejectedCount : cnnGateRejectedCount), ((mask0 & 0x800) != 0 ? trace.cnnGateRejectReasons : cnnGateRejectReasons), ((mask0 & 0x1000) != 0 ? trace.fallbackCount : fallbackCount), ((mask0 & 0x2000) != 0 ? trace.candidateCount : candidateCount), ((mask0 & 0x4000) != 0 ? trace.extractorMs : extractorMs), ((mask0 & 0x8000) != 0 ? trace.inferMs : inferMs), ((mask0 & 0x10000) != 0 ? trace.totalMs : totalMs), ((mask0 & 0x20000) != 0 ? trace.extractorPath : extractorPath), ((mask0 & 0x40000) != 0 ? trace.rowLayoutState : rowLayoutState), ((mask0 & 0x80000) != 0 ? trace.rowLayoutRegions : rowLayoutRegions), ((mask0 & 0x100000) != 0 ? trace.rowLayoutTrace : rowLayoutTrace), ((mask0 & 0x200000) != 0 ? trace.gameProfileId : gameProfileId), ((mask0 & 0x400000) != 0 ? trace.playerCount : playerCount), ((mask0 & 0x800000) != 0 ? trace.deckCount : deckCount), ((mask0 & 0x1000000) != 0 ? trace.cnnCandidateLogs : cnnCandidateLogs), ((mask0 & 0x2000000) != 0 ? trace.acceptedMinTop1ByRank : acceptedMinTop1ByRank), ((mask0 & 0x4000000) != 0 ? trace.acceptedCandidateFrameRects : acceptedCandidateFrameRects), ((mask0 & 0x8000000) != 0 ? trace.ellaVioCenterSpreadGuardSummary : ellaVioCenterSpreadGuardSummary), ((mask0 & 0x10000000) != 0 ? trace.suitStateCounts : suitStateCounts), ((mask0 & 0x20000000) != 0 ? trace.suitExactCounts : suitExactCounts), ((mask0 & 0x40000000) != 0 ? trace.suitColorCounts : suitColorCounts), ((mask0 & 0x80000000) != 0 ? trace.suitConstraintViolations : suitConstraintViolations), ((mask1 & 1) != 0 ? trace.suitCandidateLogs : suitCandidateLogs), ((mask1 & 2) != 0 ? trace.orderedSuitSequence : orderedSuitSequence), ((mask1 & 4) != 0 ? trace.notes : notes), ((mask1 & 8) != 0 ? trace.v2ShadowEnabled : v2ShadowEnabled), ((mask1 & 0x10) != 0 ? trace.v2ShadowNote : v2ShadowNote), ((mask1 & 0x20) != 0 ? trace.v2ShadowConfig : v2ShadowConfig), ((mask1 & 0x40) != 0 ? trace.v2RoiSource : v2RoiSource), ((mask1 & 0x80) != 0 ? trace.v2RoiHand : v2RoiHand), ((mask1 & 0x100) != 0 ? trace.v2RoiLeft : v2RoiLeft), ((mask1 & 0x200) != 0 ? trace.v2RoiRight : v2RoiRight), ((mask1 & 0x400) != 0 ? trace.v2RoiHandConfidence : v2RoiHandConfidence), ((mask1 & 0x800) != 0 ? trace.v2RoiLeftConfidence : v2RoiLeftConfidence), ((mask1 & 0x1000) != 0 ? trace.v2RoiRightConfidence : v2RoiRightConfidence), ((mask1 & 0x2000) != 0 ? trace.v2SceneStrip : v2SceneStrip), ((mask1 & 0x4000) != 0 ? trace.v2SceneStripConfidence : v2SceneStripConfidence), ((mask1 & 0x8000) != 0 ? trace.v2SceneRectifiedSize : v2SceneRectifiedSize), ((mask1 & 0x10000) != 0 ? trace.v2SceneRectifiedConfidence : v2SceneRectifiedConfidence), ((mask1 & 0x20000) != 0 ? trace.v3Game : v3Game), ((mask1 & 0x40000) != 0 ? trace.v3Software : v3Software), ((mask1 & 0x80000) != 0 ? trace.v3RowState : v3RowState), ((mask1 & 0x100000) != 0 ? trace.v3RowSource : v3RowSource), ((mask1 & 0x200000) != 0 ? trace.v3RoiKey : v3RoiKey), ((mask1 & 0x400000) != 0 ? trace.v3RoiRect : v3RoiRect), ((mask1 & 0x800000) != 0 ? trace.v3RoiAdaptiveSummary : v3RoiAdaptiveSummary));
    }

    /**
     * Returns the stored list itself, not a copy, so the caller sees later changes to it.
     * getSuitCandidateLogsAlias returns the same instance.
     */
    @NotNull
    public final List<String> getSuitCandidateLogs() {
        return this.suitCandidateLogs;
    }

    /**
     * Returns the same list as getOrderedSuitSequenceAlias.
     */
    @NotNull
    public final List<String> getOrderedSuitSequence() {
        return this.orderedSuitSequence;
    }

    /**
     * Same instance as getOrderedSuitSequence.
     */
    @NotNull
    public final List<String> getOrderedSuitSequenceAlias() {
        return this.orderedSuitSequence;
    }

    /**
     * Same value as getPlayerCount, including null when unset.
     */
    @Nullable
    public final Integer getPlayerCountAlias() {
        return this.playerCount;
    }

    /**
     * Returns the stored list, the same instance getLines and getNotesAlias give.
     */
    @NotNull
    public final List<String> getNotes() {
        return this.notes;
    }

    /**
     * Same value as getRankClassifierAlias; null when unset or defaulted by the mask constructor.
     */
    @Nullable
    public final String getRankClassifier() {
        return this.rankClassifier;
    }

    /**
     * Same value as getV2ShadowEnabledAlias.
     */
    public final boolean getV2ShadowEnabled() {
        return this.v2ShadowEnabled;
    }

    /**
     * Same field as getRowLayoutRegions.
     */
    @Nullable
    public final String getRowLayoutRegionsAlias() {
        return this.rowLayoutRegions;
    }

    /**
     * Same value as getV2ShadowNoteAlias.
     */
    @Nullable
    public final String getV2ShadowNote() {
        return this.v2ShadowNote;
    }

    /**
     * Same field as getRowLayoutState.
     */
    @Nullable
    public final String getRowLayoutStateAlias() {
        return this.rowLayoutState;
    }

    /**
     * Same value as getV2ShadowConfigAlias.
     */
    @Nullable
    public final String getV2ShadowConfig() {
        return this.v2ShadowConfig;
    }

    /**
     * Same field as getRowLayoutTrace2.
     */
    @Nullable
    public final String getRowLayoutTrace() {
        return this.rowLayoutTrace;
    }

    /**
     * Same value as getV2RoiSourceAlias.
     */
    @Nullable
    public final String getV2RoiSource() {
        return this.v2RoiSource;
    }

    /**
     * Same enum value as getScene.
     */
    @NotNull
    public final Scene getSceneAlias() {
        return this.scene;
    }

    /**
     * Never null, because construction rejects a null label.
     */
    @NotNull
    public final String getModelLabel() {
        return this.modelLabel;
    }

    /**
     * Same field as getEllaVioCenterSpreadGuardSummaryAlias.
     */
    @Nullable
    public final String getEllaVioCenterSpreadGuardSummary() {
        return this.ellaVioCenterSpreadGuardSummary;
    }

    /**
     * Same value as getV2RoiHandAlias.
     */
    @Nullable
    public final String getV2RoiHand() {
        return this.v2RoiHand;
    }

    /**
     * Same list instance as getSuitCandidateLogs.
     */
    @NotNull
    public final List<String> getSuitCandidateLogsAlias() {
        return this.suitCandidateLogs;
    }

    /**
     * Same value as getV2RoiLeftAlias.
     */
    @Nullable
    public final String getV2RoiLeft() {
        return this.v2RoiLeft;
    }

    /**
     * Same value as getSuitClassifierAlias.
     */
    @Nullable
    public final String getSuitClassifier() {
        return this.suitClassifier;
    }

    /**
     * Same value as getV2RoiRightAlias.
     */
    @Nullable
    public final String getV2RoiRight() {
        return this.v2RoiRight;
    }

    /**
     * One of two names for suitColorCounts; getSuitColorCountsAlias returns the same map.
     */
    @NotNull
    public final Map<String, Integer> getSuitColorCountsAliasTwo() {
        return this.suitColorCounts;
    }

    /**
     * Same value as getV2RoiHandConfidenceAlias.
     */
    @Nullable
    public final Double getV2RoiHandConfidence() {
        return this.v2RoiHandConfidence;
    }

    /**
     * One of two names for suitConstraintViolations; getSuitConstraintViolationsAlias returns the
     * same list.
     */
    @NotNull
    public final List<String> getSuitConstraintViolationsAliasTwo() {
        return this.suitConstraintViolations;
    }

    /**
     * Same value as getV2RoiLeftConfidenceAlias.
     */
    @Nullable
    public final Double getV2RoiLeftConfidence() {
        return this.v2RoiLeftConfidence;
    }

    /**
     * Same map as getSuitExactCountsAlias.
     */
    @NotNull
    public final Map<String, Integer> getSuitExactCountsAliasTwo() {
        return this.suitExactCounts;
    }

    /**
     * Same value as getV2RoiRightConfidenceAlias.
     */
    @Nullable
    public final Double getV2RoiRightConfidence() {
        return this.v2RoiRightConfidence;
    }

    /**
     * Same map as getSuitStateCountsAlias.
     */
    @NotNull
    public final Map<String, Integer> getSuitStateCountsAliasTwo() {
        return this.suitStateCounts;
    }

    /**
     * Same value as getV2SceneStripAlias.
     */
    @Nullable
    public final String getV2SceneStrip() {
        return this.v2SceneStrip;
    }

    /**
     * Same value as getTotalMs.
     */
    public final long getTotalMsAlias() {
        return this.totalMs;
    }

    /**
     * Same value as getV2SceneStripConfidenceAlias.
     */
    @Nullable
    public final Double getV2SceneStripConfidence() {
        return this.v2SceneStripConfidence;
    }

    @Nullable
    public final String getV2RoiHandAlias() {
        return this.v2RoiHand;
    }

    /**
     * Same value as getV2SceneRectifiedSizeAlias.
     */
    @Nullable
    public final String getV2SceneRectifiedSize() {
        return this.v2SceneRectifiedSize;
    }

    @Nullable
    public final Double getV2RoiHandConfidenceAlias() {
        return this.v2RoiHandConfidence;
    }

    @Nullable
    public final String getV2RoiLeftAlias() {
        return this.v2RoiLeft;
    }

    /**
     * Same field as getRankClassifier.
     */
    @Nullable
    public final String getRankClassifierAlias() {
        return this.rankClassifier;
    }

    @Nullable
    public final Double getV2RoiLeftConfidenceAlias() {
        return this.v2RoiLeftConfidence;
    }

    /**
     * Same value as getV3GameAlias.
     */
    @Nullable
    public final String getV3Game() {
        return this.v3Game;
    }

    @Nullable
    public final String getV2RoiRightAlias() {
        return this.v2RoiRight;
    }

    /**
     * Same value as getV3SoftwareAlias.
     */
    @Nullable
    public final String getV3Software() {
        return this.v3Software;
    }

    @Nullable
    public final Double getV2RoiRightConfidenceAlias() {
        return this.v2RoiRightConfidence;
    }

    /**
     * Same value as getV3RowStateAlias.
     */
    @Nullable
    public final String getV3RowState() {
        return this.v3RowState;
    }

    @Nullable
    public final String getV2RoiSourceAlias() {
        return this.v2RoiSource;
    }

    /**
     * Same value as getV3RowSourceAlias.
     */
    @Nullable
    public final String getV3RowSource() {
        return this.v3RowSource;
    }

    @Nullable
    public final Double getV2SceneRectifiedConfidenceAlias() {
        return this.v2SceneRectifiedConfidence;
    }

    /**
     * Same field as getV3RoiKeyAlias and getSourceLabel.
     */
    @Nullable
    public final String getV3RoiKey() {
        return this.v3RoiKey;
    }

    @Nullable
    public final String getV2SceneRectifiedSizeAlias() {
        return this.v2SceneRectifiedSize;
    }

    /**
     * Same value as getV3RoiRectAlias; a string, not a Rect.
     */
    @Nullable
    public final String getV3RoiRect() {
        return this.v3RoiRect;
    }

    @Nullable
    public final String getV2SceneStripAlias() {
        return this.v2SceneStrip;
    }

    /**
     * Same value as getV3RoiAdaptiveSummaryAlias.
     */
    @Nullable
    public final String getV3RoiAdaptiveSummary() {
        return this.v3RoiAdaptiveSummary;
    }

    @Nullable
    public final Double getV2SceneStripConfidenceAlias() {
        return this.v2SceneStripConfidence;
    }

    /**
     * Same value as getV2SceneRectifiedConfidenceAlias.
     */
    @Nullable
    public final Double getV2SceneRectifiedConfidence() {
        return this.v2SceneRectifiedConfidence;
    }

    /**
     * Same value as getModeAlias.
     */
    @NotNull
    public final DetectionMode getMode() {
        return this.mode;
    }

    @Nullable
    public final String getSuitClassifierAlias() {
        return this.suitClassifier;
    }

    @Nullable
    public final String getV2ShadowConfigAlias() {
        return this.v2ShadowConfig;
    }

    /**
     * One of three names for this count, together with getCnnAcceptedCountAlias and
     * getCnnAccepted.
     */
    public final int getCnnAcceptedCount() {
        return this.cnnAcceptedCount;
    }

    /**
     * Returns the stored map, not the HashMap copy that toMap makes.
     */
    @NotNull
    public final Map<String, Integer> getOpencvCounts() {
        return this.opencvCounts;
    }

    public final boolean getV2ShadowEnabledAlias() {
        return this.v2ShadowEnabled;
    }

    /**
     * Same value as getCnnGateRejectedCountAlias.
     */
    public final int getCnnGateRejectedCount() {
        return this.cnnGateRejectedCount;
    }

    /**
     * Same map as getCnnCounts2.
     */
    @NotNull
    public final Map<String, Integer> getCnnCounts() {
        return this.cnnCounts;
    }

    @Nullable
    public final String getV2ShadowNoteAlias() {
        return this.v2ShadowNote;
    }

    /**
     * Same map as getCnnGateRejectReasonsAlias.
     */
    @NotNull
    public final Map<String, Integer> getCnnGateRejectReasons() {
        return this.cnnGateRejectReasons;
    }

    @NotNull
    public final Map<String, Integer> getFinalCountsAliasTwo() {
        return this.finalCounts;
    }

    @Nullable
    public final String getV3GameAlias() {
        return this.v3Game;
    }

    /**
     * Same value as getFallbackCountAlias.
     */
    public final int getFallbackCount() {
        return this.fallbackCount;
    }

    /**
     * Repeats the primary constructor's non-null checks, so a bad argument fails here, naming the
     * copy's parameter. Every field must be passed, even the unchanged ones; copy$default fills
     * those in from its masks.
     */
    @NotNull
    public final RecognizerDebugTrace copy(@NotNull DetectionMode mode, @NotNull Scene scene, @NotNull Backend backend, @NotNull String modelLabel, @Nullable String rankClassifier, @Nullable String suitClassifier, @NotNull Map<String, Integer> opencvCounts, @NotNull Map<String, Integer> cnnCounts, @NotNull Map<String, Integer> finalCounts, int cnnAcceptedCount, int cnnGateRejectedCount, @NotNull Map<String, Integer> cnnGateRejectReasons, int fallbackCount, int candidateCount, long extractorMs, long inferMs, long totalMs, @Nullable String extractorPath, @Nullable String rowLayoutState, @Nullable String rowLayoutRegions, @Nullable String rowLayoutTrace, @Nullable String gameProfileId, @Nullable Integer playerCount, @Nullable Integer deckCount, @NotNull List<String> cnnCandidateLogs, @NotNull Map<String, Double> acceptedMinTop1ByRank, @NotNull List<Rect> acceptedCandidateFrameRects, @Nullable String ellaVioCenterSpreadGuardSummary, @NotNull Map<String, Integer> suitStateCounts, @NotNull Map<String, Integer> suitExactCounts, @NotNull Map<String, Integer> suitColorCounts, @NotNull List<String> suitConstraintViolations, @NotNull List<String> suitCandidateLogs, @NotNull List<String> orderedSuitSequence, @NotNull List<String> notes, boolean v2ShadowEnabled, @Nullable String v2ShadowNote, @Nullable String v2ShadowConfig, @Nullable String v2RoiSource, @Nullable String v2RoiHand, @Nullable String v2RoiLeft, @Nullable String v2RoiRight, @Nullable Double v2RoiHandConfidence, @Nullable Double v2RoiLeftConfidence, @Nullable Double v2RoiRightConfidence, @Nullable String v2SceneStrip, @Nullable Double v2SceneStripConfidence, @Nullable String v2SceneRectifiedSize, @Nullable Double v2SceneRectifiedConfidence, @Nullable String v3Game, @Nullable String v3Software, @Nullable String v3RowState, @Nullable String v3RowSource, @Nullable String v3RoiKey, @Nullable String v3RoiRect, @Nullable String v3RoiAdaptiveSummary) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(backend, "backend");
        Intrinsics.checkNotNullParameter(modelLabel, "modelLabel");
        Intrinsics.checkNotNullParameter(opencvCounts, "opencvCounts");
        Intrinsics.checkNotNullParameter(cnnCounts, "cnnCounts");
        Intrinsics.checkNotNullParameter(finalCounts, "finalCounts");
        Intrinsics.checkNotNullParameter(cnnGateRejectReasons, "cnnGateRejectReasons");
        Intrinsics.checkNotNullParameter(cnnCandidateLogs, "cnnCandidateLogs");
        Intrinsics.checkNotNullParameter(acceptedMinTop1ByRank, "acceptedMinTop1ByRank");
        Intrinsics.checkNotNullParameter(acceptedCandidateFrameRects, "acceptedCandidateFrameRects");
        Intrinsics.checkNotNullParameter(suitStateCounts, "suitStateCounts");
        Intrinsics.checkNotNullParameter(suitExactCounts, "suitExactCounts");
        Intrinsics.checkNotNullParameter(suitColorCounts, "suitColorCounts");
        Intrinsics.checkNotNullParameter(suitConstraintViolations, "suitConstraintViolations");
        Intrinsics.checkNotNullParameter(suitCandidateLogs, "suitCandidateLogs");
        Intrinsics.checkNotNullParameter(orderedSuitSequence, "orderedSuitSequence");
        Intrinsics.checkNotNullParameter(notes, "notes");
        return new RecognizerDebugTrace(mode, scene, backend, modelLabel, rankClassifier, suitClassifier, opencvCounts, cnnCounts, finalCounts, cnnAcceptedCount, cnnGateRejectedCount, cnnGateRejectReasons, fallbackCount, candidateCount, extractorMs, inferMs, totalMs, extractorPath, rowLayoutState, rowLayoutRegions, rowLayoutTrace, gameProfileId, playerCount, deckCount, cnnCandidateLogs, acceptedMinTop1ByRank, acceptedCandidateFrameRects, ellaVioCenterSpreadGuardSummary, suitStateCounts, suitExactCounts, suitColorCounts, suitConstraintViolations, suitCandidateLogs, orderedSuitSequence, notes, v2ShadowEnabled, v2ShadowNote, v2ShadowConfig, v2RoiSource, v2RoiHand, v2RoiLeft, v2RoiRight, v2RoiHandConfidence, v2RoiLeftConfidence, v2RoiRightConfidence, v2SceneStrip, v2SceneStripConfidence, v2SceneRectifiedSize, v2SceneRectifiedConfidence, v3Game, v3Software, v3RowState, v3RowSource, v3RoiKey, v3RoiRect, v3RoiAdaptiveSummary);
    }

    @Nullable
    public final String getV3RoiAdaptiveSummaryAlias() {
        return this.v3RoiAdaptiveSummary;
    }

    /**
     * Compares field by field in parameter order and returns false at the first mismatch. The
     * instanceof test rejects null and objects of other types.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RecognizerDebugTrace)) {
            return false;
        }
        // mode, scene and backend are compared by identity rather than through equals.
        if(this.mode != ((RecognizerDebugTrace)other).mode) {
            return false;
        }
        if(this.scene != ((RecognizerDebugTrace)other).scene) {
            return false;
        }
        if(this.backend != ((RecognizerDebugTrace)other).backend) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so strings match by content.
        if(!Intrinsics.areEqual(this.modelLabel, ((RecognizerDebugTrace)other).modelLabel)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.rankClassifier, ((RecognizerDebugTrace)other).rankClassifier)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suitClassifier, ((RecognizerDebugTrace)other).suitClassifier)) {
            return false;
        }
        // Map.equals compares entries by content, whatever the concrete map class or iteration
        // order.
        if(!Intrinsics.areEqual(this.opencvCounts, ((RecognizerDebugTrace)other).opencvCounts)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.cnnCounts, ((RecognizerDebugTrace)other).cnnCounts)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.finalCounts, ((RecognizerDebugTrace)other).finalCounts)) {
            return false;
        }
        // Primitive counters and timings are compared with plain !=.
        if(this.cnnAcceptedCount != ((RecognizerDebugTrace)other).cnnAcceptedCount) {
            return false;
        }
        if(this.cnnGateRejectedCount != ((RecognizerDebugTrace)other).cnnGateRejectedCount) {
            return false;
        }
        if(!Intrinsics.areEqual(this.cnnGateRejectReasons, ((RecognizerDebugTrace)other).cnnGateRejectReasons)) {
            return false;
        }
        if(this.fallbackCount != ((RecognizerDebugTrace)other).fallbackCount) {
            return false;
        }
        if(this.candidateCount != ((RecognizerDebugTrace)other).candidateCount) {
            return false;
        }
        if(this.extractorMs != ((RecognizerDebugTrace)other).extractorMs) {
            return false;
        }
        if(this.inferMs != ((RecognizerDebugTrace)other).inferMs) {
            return false;
        }
        if(this.totalMs != ((RecognizerDebugTrace)other).totalMs) {
            return false;
        }
        if(!Intrinsics.areEqual(this.extractorPath, ((RecognizerDebugTrace)other).extractorPath)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.rowLayoutState, ((RecognizerDebugTrace)other).rowLayoutState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.rowLayoutRegions, ((RecognizerDebugTrace)other).rowLayoutRegions)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.rowLayoutTrace, ((RecognizerDebugTrace)other).rowLayoutTrace)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.gameProfileId, ((RecognizerDebugTrace)other).gameProfileId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.playerCount, ((RecognizerDebugTrace)other).playerCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.deckCount, ((RecognizerDebugTrace)other).deckCount)) {
            return false;
        }
        // List.equals is order-sensitive, so the same log lines in a different order make two
        // traces unequal.
        if(!Intrinsics.areEqual(this.cnnCandidateLogs, ((RecognizerDebugTrace)other).cnnCandidateLogs)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.acceptedMinTop1ByRank, ((RecognizerDebugTrace)other).acceptedMinTop1ByRank)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.acceptedCandidateFrameRects, ((RecognizerDebugTrace)other).acceptedCandidateFrameRects)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.ellaVioCenterSpreadGuardSummary, ((RecognizerDebugTrace)other).ellaVioCenterSpreadGuardSummary)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suitStateCounts, ((RecognizerDebugTrace)other).suitStateCounts)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suitExactCounts, ((RecognizerDebugTrace)other).suitExactCounts)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suitColorCounts, ((RecognizerDebugTrace)other).suitColorCounts)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suitConstraintViolations, ((RecognizerDebugTrace)other).suitConstraintViolations)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suitCandidateLogs, ((RecognizerDebugTrace)other).suitCandidateLogs)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.orderedSuitSequence, ((RecognizerDebugTrace)other).orderedSuitSequence)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.notes, ((RecognizerDebugTrace)other).notes)) {
            return false;
        }
        // Booleans are compared directly; false and true never match.
        if(this.v2ShadowEnabled != ((RecognizerDebugTrace)other).v2ShadowEnabled) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2ShadowNote, ((RecognizerDebugTrace)other).v2ShadowNote)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2ShadowConfig, ((RecognizerDebugTrace)other).v2ShadowConfig)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2RoiSource, ((RecognizerDebugTrace)other).v2RoiSource)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2RoiHand, ((RecognizerDebugTrace)other).v2RoiHand)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2RoiLeft, ((RecognizerDebugTrace)other).v2RoiLeft)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2RoiRight, ((RecognizerDebugTrace)other).v2RoiRight)) {
            return false;
        }
        // The cast routes the comparison through Double.equals, under which NaN equals NaN and 0.0
        // does not equal -0.0.
        if(!Intrinsics.areEqual((Object) this.v2RoiHandConfidence, ((RecognizerDebugTrace)other).v2RoiHandConfidence)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.v2RoiLeftConfidence, ((RecognizerDebugTrace)other).v2RoiLeftConfidence)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.v2RoiRightConfidence, ((RecognizerDebugTrace)other).v2RoiRightConfidence)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2SceneStrip, ((RecognizerDebugTrace)other).v2SceneStrip)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.v2SceneStripConfidence, ((RecognizerDebugTrace)other).v2SceneStripConfidence)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v2SceneRectifiedSize, ((RecognizerDebugTrace)other).v2SceneRectifiedSize)) {
            return false;
        }
        if(!Intrinsics.areEqual((Object) this.v2SceneRectifiedConfidence, ((RecognizerDebugTrace)other).v2SceneRectifiedConfidence)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v3Game, ((RecognizerDebugTrace)other).v3Game)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v3Software, ((RecognizerDebugTrace)other).v3Software)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v3RowState, ((RecognizerDebugTrace)other).v3RowState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v3RowSource, ((RecognizerDebugTrace)other).v3RowSource)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v3RoiKey, ((RecognizerDebugTrace)other).v3RoiKey)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.v3RoiRect, ((RecognizerDebugTrace)other).v3RoiRect)) {
            return false;
        }
        // The last field's result is the overall answer.
        return Intrinsics.areEqual(this.v3RoiAdaptiveSummary, ((RecognizerDebugTrace)other).v3RoiAdaptiveSummary) ? true : false;
    }

    public final int getCandidateCount() {
        return this.candidateCount;
    }

    @Nullable
    public final String getV3RoiKeyAlias() {
        return this.v3RoiKey;
    }

    public final long getExtractorMs() {
        return this.extractorMs;
    }

    @NotNull
    public final List<Rect> getAcceptedCandidateFrameRectsAlias() {
        return this.acceptedCandidateFrameRects;
    }

    @Nullable
    public final String getV3RoiRectAlias() {
        return this.v3RoiRect;
    }

    public final long getInferMs() {
        return this.inferMs;
    }

    @NotNull
    public final Map<String, Double> getAcceptedMinTop1ByRankAlias() {
        return this.acceptedMinTop1ByRank;
    }

    @Nullable
    public final String getV3RowSourceAlias() {
        return this.v3RowSource;
    }

    /**
     * Folds every field into a running int in parameter order, multiplying by 31 before each
     * addition, so equal traces always hash alike. Before hashing, null strings become an empty
     * string, null Integers become 0 and null Doubles become 0.0. Int arithmetic wraps on
     * overflow, and the wrapped value is kept.
     */
    @Override
    public int hashCode() {
        // For hash values a, b and c of mode, scene and backend, this gives (a * 31 + b) * 31 + c.
        int result = (this.mode.hashCode() * 0x1F + this.scene.hashCode()) * 0x1F + this.backend.hashCode();
        // Adds modelLabel after one shift, then shifts again so the next field is added to a
        // multiple of 31.
        result = (this.modelLabel.hashCode() + result * 0x1F) * 0x1F;
        String rankClassifier = this.rankClassifier;
        if(rankClassifier == null) {
            // A null classifier hashes the same as an empty one. The two still differ under
            // equals, which is allowed for a hash.
            rankClassifier = "";
        }
        result = (rankClassifier.hashCode() + result) * 0x1F;
        String suitClassifier = this.suitClassifier;
        if(suitClassifier == null) {
            suitClassifier = "";
        }
        // A nested form of the same fold. It adds suitClassifier, opencvCounts, cnnCounts,
        // finalCounts, cnnAcceptedCount, cnnGateRejectedCount, cnnGateRejectReasons, fallbackCount
        // and candidateCount in turn, multiplying by 31 between each.
        result = ((this.cnnGateRejectReasons.hashCode() + (Integer.hashCode(this.cnnGateRejectedCount) + (Integer.hashCode(this.cnnAcceptedCount) + (this.finalCounts.hashCode() + (this.cnnCounts.hashCode() + (this.opencvCounts.hashCode() + (suitClassifier.hashCode() + result) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F + Integer.hashCode(this.fallbackCount)) * 0x1F + Integer.hashCode(this.candidateCount)) * 0x1F + 0;
        // Long.hashCode XORs the high and low 32 bits, so timings above the int range still affect
        // the hash.
        result = (Long.hashCode(this.extractorMs) + result) * 0x1F + Long.hashCode(this.inferMs);
        result = (Long.hashCode(this.totalMs) + result) * 0x1F;
        String extractorPath = this.extractorPath;
        if(extractorPath == null) {
            extractorPath = "";
        }
        result = (extractorPath.hashCode() + result) * 0x1F;
        String rowLayoutState = this.rowLayoutState;
        if(rowLayoutState == null) {
            rowLayoutState = "";
        }
        result = (rowLayoutState.hashCode() + result) * 0x1F;
        String rowLayoutRegions = this.rowLayoutRegions;
        if(rowLayoutRegions == null) {
            rowLayoutRegions = "";
        }
        result = (rowLayoutRegions.hashCode() + result) * 0x1F;
        String rowLayoutTrace = this.rowLayoutTrace;
        if(rowLayoutTrace == null) {
            rowLayoutTrace = "";
        }
        result = (rowLayoutTrace.hashCode() + result) * 0x1F;
        String gameProfileId = this.gameProfileId;
        if(gameProfileId == null) {
            gameProfileId = "";
        }
        result = (gameProfileId.hashCode() + result) * 0x1F;
        Integer playerCount = this.playerCount;
        if(playerCount == null) {
            // A null playerCount hashes as 0, the same as an explicit 0.
            playerCount = 0;
        }
        result = (playerCount.hashCode() + result) * 0x1F;
        Integer deckCount = this.deckCount;
        if(deckCount == null) {
            deckCount = 0;
        }
        // Folds deckCount, cnnCandidateLogs, acceptedMinTop1ByRank and acceptedCandidateFrameRects
        // in that order. The list hashes depend on element order, just as equals does.
        result = (this.acceptedCandidateFrameRects.hashCode() + (this.acceptedMinTop1ByRank.hashCode() + (this.cnnCandidateLogs.hashCode() + (deckCount.hashCode() + result) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
        String ellaVioCenterSpreadGuardSummary = this.ellaVioCenterSpreadGuardSummary;
        if(ellaVioCenterSpreadGuardSummary == null) {
            ellaVioCenterSpreadGuardSummary = "";
        }
        // Continues through the suit maps and lists, notes and v2ShadowEnabled. Boolean.hashCode
        // gives 1231 for true and 1237 for false.
        result = (((((((((ellaVioCenterSpreadGuardSummary.hashCode() + result) * 0x1F + this.suitStateCounts.hashCode()) * 0x1F + this.suitExactCounts.hashCode()) * 0x1F + this.suitColorCounts.hashCode()) * 0x1F + this.suitConstraintViolations.hashCode()) * 0x1F + this.suitCandidateLogs.hashCode()) * 0x1F + this.orderedSuitSequence.hashCode()) * 0x1F + this.notes.hashCode()) * 0x1F + Boolean.hashCode(this.v2ShadowEnabled)) * 0x1F;
        String v2ShadowNote = this.v2ShadowNote;
        if(v2ShadowNote == null) {
            v2ShadowNote = "";
        }
        result = (v2ShadowNote.hashCode() + result) * 0x1F;
        String v2ShadowConfig = this.v2ShadowConfig;
        if(v2ShadowConfig == null) {
            v2ShadowConfig = "";
        }
        result = (v2ShadowConfig.hashCode() + result) * 0x1F;
        String v2RoiSource = this.v2RoiSource;
        if(v2RoiSource == null) {
            v2RoiSource = "";
        }
        result = (v2RoiSource.hashCode() + result) * 0x1F;
        String v2RoiHand = this.v2RoiHand;
        if(v2RoiHand == null) {
            v2RoiHand = "";
        }
        result = (v2RoiHand.hashCode() + result) * 0x1F;
        String v2RoiLeft = this.v2RoiLeft;
        if(v2RoiLeft == null) {
            v2RoiLeft = "";
        }
        result = (v2RoiLeft.hashCode() + result) * 0x1F;
        String v2RoiRight = this.v2RoiRight;
        if(v2RoiRight == null) {
            v2RoiRight = "";
        }
        // The operands are written in the other order, but addition is commutative, so this step
        // folds exactly as the others do.
        result = (result + v2RoiRight.hashCode()) * 0x1F;
        Double v2RoiHandConfidence = this.v2RoiHandConfidence;
        if(v2RoiHandConfidence == null) {
            // Null confidences hash as 0.0, so an unset confidence collides with an explicit 0.0.
            v2RoiHandConfidence = 0.0;
        }
        result = (v2RoiHandConfidence.hashCode() + result) * 0x1F;
        Double v2RoiLeftConfidence = this.v2RoiLeftConfidence;
        if(v2RoiLeftConfidence == null) {
            v2RoiLeftConfidence = 0.0;
        }
        result = (v2RoiLeftConfidence.hashCode() + result) * 0x1F;
        Double v2RoiRightConfidence = this.v2RoiRightConfidence;
        if(v2RoiRightConfidence == null) {
            v2RoiRightConfidence = 0.0;
        }
        result = (v2RoiRightConfidence.hashCode() + result) * 0x1F;
        String v2SceneStrip = this.v2SceneStrip;
        if(v2SceneStrip == null) {
            v2SceneStrip = "";
        }
        result = (v2SceneStrip.hashCode() + result) * 0x1F;
        Double v2SceneStripConfidence = this.v2SceneStripConfidence;
        if(v2SceneStripConfidence == null) {
            v2SceneStripConfidence = 0.0;
        }
        result = (v2SceneStripConfidence.hashCode() + result) * 0x1F;
        String v2SceneRectifiedSize = this.v2SceneRectifiedSize;
        if(v2SceneRectifiedSize == null) {
            v2SceneRectifiedSize = "";
        }
        result = (v2SceneRectifiedSize.hashCode() + result) * 0x1F;
        Double v2SceneRectifiedConfidence = this.v2SceneRectifiedConfidence;
        if(v2SceneRectifiedConfidence == null) {
            v2SceneRectifiedConfidence = 0.0;
        }
        result = (v2SceneRectifiedConfidence.hashCode() + result) * 0x1F;
        String v3Game = this.v3Game;
        if(v3Game == null) {
            v3Game = "";
        }
        result = (v3Game.hashCode() + result) * 0x1F;
        String v3Software = this.v3Software;
        if(v3Software == null) {
            v3Software = "";
        }
        result = (v3Software.hashCode() + result) * 0x1F;
        String v3RowState = this.v3RowState;
        if(v3RowState == null) {
            v3RowState = "";
        }
        result = (v3RowState.hashCode() + result) * 0x1F;
        String v3RowSource = this.v3RowSource;
        if(v3RowSource == null) {
            v3RowSource = "";
        }
        result = (v3RowSource.hashCode() + result) * 0x1F;
        String v3RoiKey = this.v3RoiKey;
        if(v3RoiKey == null) {
            v3RoiKey = "";
        }
        result = (v3RoiKey.hashCode() + result) * 0x1F;
        String v3RoiRect = this.v3RoiRect;
        if(v3RoiRect == null) {
            v3RoiRect = "";
        }
        result = (v3RoiRect.hashCode() + result) * 0x1F;
        String v3RoiAdaptiveSummary = this.v3RoiAdaptiveSummary;
        if(v3RoiAdaptiveSummary == null) {
            v3RoiAdaptiveSummary = "";
        }
        // The last field is added without a trailing multiply, ending the fold.
        return result + v3RoiAdaptiveSummary.hashCode();
    }

    public final long getTotalMs() {
        return this.totalMs;
    }

    @NotNull
    public final Backend getBackend() {
        return this.backend;
    }

    @Nullable
    public final String getV3RowStateAlias() {
        return this.v3RowState;
    }

    @Nullable
    public final String getExtractorPath() {
        return this.extractorPath;
    }

    public final int getCandidateCountAlias() {
        return this.candidateCount;
    }

    @Nullable
    public final String getV3SoftwareAlias() {
        return this.v3Software;
    }

    @Nullable
    public final String getRowLayoutState() {
        return this.rowLayoutState;
    }

    public final int getCnnAcceptedCountAlias() {
        return this.cnnAcceptedCount;
    }

    /**
     * Builds a new mutable map on every call, with the fixed keys first and then the optional
     * ones. Count maps and lists are copied into new HashMap and ArrayList objects, so adding to
     * or removing from those nested collections in the result leaves the trace alone, though the
     * elements themselves are shared.
     */
    @NotNull
    public final Map<String, Object> toMap() {
        // classification_schema_version is the constant 3 in every map. mode and backend go out as
        // wire names. acceptedMinTop1ByRank and acceptedCandidateFrameRects have no key, so they
        // appear only in toString.
        Map<String, Object> map = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("classification_schema_version", 3), TuplesKt.to("mode", this.mode.getWireName()), TuplesKt.to("scene", this.scene.name().toLowerCase(Locale.ROOT)), TuplesKt.to("backend", this.backend.getWireName()), TuplesKt.to("model_label", this.modelLabel), TuplesKt.to("opencv_counts", new HashMap(this.opencvCounts)), TuplesKt.to("cnn_counts", new HashMap(this.cnnCounts)), TuplesKt.to("final_counts", new HashMap(this.finalCounts)), TuplesKt.to("cnn_accepted_count", this.cnnAcceptedCount), TuplesKt.to("cnn_gate_rejected_count", this.cnnGateRejectedCount), TuplesKt.to("cnn_gate_reject_reasons", new HashMap(this.cnnGateRejectReasons)), TuplesKt.to("fallback_count", this.fallbackCount), TuplesKt.to("candidate_count", this.candidateCount), TuplesKt.to("extractor_ms", this.extractorMs), TuplesKt.to("infer_ms", this.inferMs), TuplesKt.to("total_ms", this.totalMs), TuplesKt.to("cnn_candidate_logs", new ArrayList(this.cnnCandidateLogs)), TuplesKt.to("suit_state_counts", new HashMap(this.suitStateCounts)), TuplesKt.to("suit_exact_counts", new HashMap(this.suitExactCounts)), TuplesKt.to("suit_color_counts", new HashMap(this.suitColorCounts)), TuplesKt.to("suit_constraint_violations", new ArrayList(this.suitConstraintViolations)), TuplesKt.to("suit_candidate_logs", new ArrayList(this.suitCandidateLogs)), TuplesKt.to("ordered_suit_sequence", new ArrayList(this.orderedSuitSequence)), TuplesKt.to("notes", new ArrayList(this.notes)), TuplesKt.to("v2_shadow_enabled", this.v2ShadowEnabled)});
        // From here on, each nullable field is added only when it is non-null. A missing key,
        // never a null value, means the field is absent. Several keys differ from the field names:
        // rowLayoutRegions becomes row_regions, gameProfileId becomes game_profile, confidences
        // end in _conf, and ellaVioCenterSpreadGuardSummary becomes
        // self_play_center_spread_guard.
        String extractorPath = this.extractorPath;
        // Optional keys follow in a fixed order: extractor path, classifiers, row layout, profile
        // and counts, v2 fields, v3 fields, then the guard summary.
        if(extractorPath != null) {
            map.put("extractor_path", extractorPath);
        }
        String rankClassifier = this.rankClassifier;
        if(rankClassifier != null) {
            map.put("rank_classifier", rankClassifier);
        }
        String suitClassifier = this.suitClassifier;
        if(suitClassifier != null) {
            map.put("suit_classifier", suitClassifier);
        }
        String rowLayoutState = this.rowLayoutState;
        if(rowLayoutState != null) {
            map.put("row_layout_state", rowLayoutState);
        }
        String rowLayoutRegions = this.rowLayoutRegions;
        if(rowLayoutRegions != null) {
            map.put("row_regions", rowLayoutRegions);
        }
        String rowLayoutTrace = this.rowLayoutTrace;
        if(rowLayoutTrace != null) {
            map.put("row_layout_trace", rowLayoutTrace);
        }
        String gameProfileId = this.gameProfileId;
        if(gameProfileId != null) {
            map.put("game_profile", gameProfileId);
        }
        Integer playerCount = this.playerCount;
        if(playerCount != null) {
            // The Integer is unboxed and then reboxed when stored, so the map holds an ordinary
            // Integer value.
            map.put("player_count", ((int)playerCount));
        }
        Integer deckCount = this.deckCount;
        if(deckCount != null) {
            map.put("deck_count", ((int)deckCount));
        }
        String v2ShadowNote = this.v2ShadowNote;
        if(v2ShadowNote != null) {
            map.put("v2_shadow_note", v2ShadowNote);
        }
        String v2ShadowConfig = this.v2ShadowConfig;
        if(v2ShadowConfig != null) {
            map.put("v2_shadow_config", v2ShadowConfig);
        }
        String v2RoiSource = this.v2RoiSource;
        if(v2RoiSource != null) {
            map.put("v2_roi_source", v2RoiSource);
        }
        String v2RoiHand = this.v2RoiHand;
        if(v2RoiHand != null) {
            map.put("v2_roi_hand", v2RoiHand);
        }
        String v2RoiLeft = this.v2RoiLeft;
        if(v2RoiLeft != null) {
            map.put("v2_roi_left", v2RoiLeft);
        }
        String v2RoiRight = this.v2RoiRight;
        if(v2RoiRight != null) {
            map.put("v2_roi_right", v2RoiRight);
        }
        Double v2RoiHandConfidence = this.v2RoiHandConfidence;
        if(v2RoiHandConfidence != null) {
            // The confidences are unboxed and reboxed in the same way, so the map holds plain
            // Double values.
            map.put("v2_roi_hand_conf", ((double)v2RoiHandConfidence));
        }
        Double v2RoiLeftConfidence = this.v2RoiLeftConfidence;
        if(v2RoiLeftConfidence != null) {
            map.put("v2_roi_left_conf", ((double)v2RoiLeftConfidence));
        }
        Double v2RoiRightConfidence = this.v2RoiRightConfidence;
        if(v2RoiRightConfidence != null) {
            map.put("v2_roi_right_conf", ((double)v2RoiRightConfidence));
        }
        String v2SceneStrip = this.v2SceneStrip;
        if(v2SceneStrip != null) {
            map.put("v2_scene_strip", v2SceneStrip);
        }
        Double v2SceneStripConfidence = this.v2SceneStripConfidence;
        if(v2SceneStripConfidence != null) {
            map.put("v2_scene_strip_conf", ((double)v2SceneStripConfidence));
        }
        String v2SceneRectifiedSize = this.v2SceneRectifiedSize;
        if(v2SceneRectifiedSize != null) {
            map.put("v2_scene_rectified_size", v2SceneRectifiedSize);
        }
        Double v2SceneRectifiedConfidence = this.v2SceneRectifiedConfidence;
        if(v2SceneRectifiedConfidence != null) {
            map.put("v2_scene_rectified_conf", ((double)v2SceneRectifiedConfidence));
        }
        String v3Game = this.v3Game;
        if(v3Game != null) {
            map.put("v3_game", v3Game);
        }
        String v3Software = this.v3Software;
        if(v3Software != null) {
            map.put("v3_software", v3Software);
        }
        String v3RowState = this.v3RowState;
        if(v3RowState != null) {
            map.put("v3_row_state", v3RowState);
        }
        String v3RowSource = this.v3RowSource;
        if(v3RowSource != null) {
            map.put("v3_row_source", v3RowSource);
        }
        String v3RoiKey = this.v3RoiKey;
        if(v3RoiKey != null) {
            map.put("v3_roi_key", v3RoiKey);
        }
        String v3RoiRect = this.v3RoiRect;
        if(v3RoiRect != null) {
            map.put("v3_roi_rect", v3RoiRect);
        }
        String v3RoiAdaptiveSummary = this.v3RoiAdaptiveSummary;
        if(v3RoiAdaptiveSummary != null) {
            map.put("v3_roi_adaptive_summary", v3RoiAdaptiveSummary);
        }
        String ellaVioCenterSpreadGuardSummary = this.ellaVioCenterSpreadGuardSummary;
        if(ellaVioCenterSpreadGuardSummary != null) {
            // Added last, after the v3 keys, even though the field sits earlier in the parameter
            // list.
            map.put("self_play_center_spread_guard", ellaVioCenterSpreadGuardSummary);
        }
        // The caller owns the returned map and may change it without affecting the trace or later
        // toMap calls.
        return map;
    }

    /**
     * Same value as getSceneAlias.
     */
    @NotNull
    public final Scene getScene() {
        return this.scene;
    }

    /**
     * Same list instance as getCnnCandidateLogsAlias and getCnnCandidates.
     */
    @NotNull
    public final List<String> getCnnCandidateLogs() {
        return this.cnnCandidateLogs;
    }

    /**
     * Same field as getRowLayoutRegionsAlias.
     */
    @Nullable
    public final String getRowLayoutRegions() {
        return this.rowLayoutRegions;
    }

    /**
     * Same map as getCnnCounts.
     */
    @NotNull
    public final Map<String, Integer> getCnnCounts2() {
        return this.cnnCounts;
    }

    @Nullable
    public final String getRowLayoutTrace2() {
        // Same field as getRowLayoutTrace.
        return this.rowLayoutTrace;
    }

    @NotNull
    public final Map<String, Integer> getCnnGateRejectReasonsAlias() {
        return this.cnnGateRejectReasons;
    }

    /**
     * Same value as getGameProfileIdAlias.
     */
    @Nullable
    public final String getGameProfileId() {
        return this.gameProfileId;
    }

    public final int getCnnGateRejectedCountAlias() {
        return this.cnnGateRejectedCount;
    }

    /**
     * Null when no player count was recorded. toMap then omits player_count.
     */
    @Nullable
    public final Integer getPlayerCount() {
        return this.playerCount;
    }

    /**
     * Same value as getDeckCountAlias.
     */
    @Nullable
    public final Integer getDeckCount() {
        return this.deckCount;
    }

    @Nullable
    public final Integer getDeckCountAlias() {
        return this.deckCount;
    }

    /**
     * Same value as getExtractorMs.
     */
    public final long getExtractorMsAlias() {
        return this.extractorMs;
    }

    @NotNull
    public final List<String> getCnnCandidateLogsAlias() {
        return this.cnnCandidateLogs;
    }

    @Nullable
    public final String getExtractorPathAlias() {
        return this.extractorPath;
    }

    /**
     * Returns the stored map. This getter is the only way to read these values, because toMap
     * leaves them out.
     */
    @NotNull
    public final Map<String, Double> getAcceptedMinTop1ByRank() {
        return this.acceptedMinTop1ByRank;
    }

    public final int getFallbackCountAlias() {
        return this.fallbackCount;
    }

    /**
     * Returns the stored list. getAcceptedCandidateFrameRectsAlias, getRects and getCardBoxes
     * return the same instance.
     */
    @NotNull
    public final List<Rect> getAcceptedCandidateFrameRects() {
        return this.acceptedCandidateFrameRects;
    }

    /**
     * Same map as getFinalCounts, getFinalCountsAliasTwo and getCounts.
     */
    @NotNull
    public final Map<String, Integer> getFinalCountsAlias() {
        return this.finalCounts;
    }

    @Nullable
    public final String getEllaVioCenterSpreadGuardSummaryAlias() {
        return this.ellaVioCenterSpreadGuardSummary;
    }

    @Nullable
    public final String getGameProfileIdAlias() {
        return this.gameProfileId;
    }

    @NotNull
    public final Map<String, Integer> getSuitStateCountsAlias() {
        return this.suitStateCounts;
    }

    /**
     * Same value as getInferMs.
     */
    public final long getInferMsAlias() {
        return this.inferMs;
    }

    @NotNull
    public final Backend getBackendAlias() {
        return this.backend;
    }

    @NotNull
    public final DetectionMode getModeAlias() {
        return this.mode;
    }

    @NotNull
    public final Map<String, Integer> getSuitExactCountsAlias() {
        return this.suitExactCounts;
    }

    /**
     * Never null, like getModelLabel.
     */
    @NotNull
    public final String getModelLabelAlias() {
        return this.modelLabel;
    }

    @NotNull
    public final Map<String, Integer> getSuitColorCountsAlias() {
        return this.suitColorCounts;
    }

    @NotNull
    public final List<String> getNotesAlias() {
        return this.notes;
    }

    @NotNull
    public final List<String> getSuitConstraintViolationsAlias() {
        return this.suitConstraintViolations;
    }

    @NotNull
    public final Map<String, Integer> getOpencvCountsAlias() {
        return this.opencvCounts;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every field in parameter order using each value's own toString. Nulls print as
        // null, and collections print their full contents, so the text can grow long with many
        // logs or rects.
        return "RecognizerDebugTrace(mode=" + this.mode + ", scene=" + this.scene + ", backend=" + this.backend + ", modelLabel=" + this.modelLabel + ", rankClassifier=" + this.rankClassifier + ", suitClassifier=" + this.suitClassifier + ", opencvCounts=" + this.opencvCounts + ", cnnCounts=" + this.cnnCounts + ", finalCounts=" + this.finalCounts + ", cnnAcceptedCount=" + this.cnnAcceptedCount + ", cnnGateRejectedCount=" + this.cnnGateRejectedCount + ", cnnGateRejectReasons=" + this.cnnGateRejectReasons + ", fallbackCount=" + this.fallbackCount + ", candidateCount=" + this.candidateCount + ", extractorMs=" + this.extractorMs + ", inferMs=" + this.inferMs + ", totalMs=" + this.totalMs + ", extractorPath=" + this.extractorPath + ", rowLayoutState=" + this.rowLayoutState + ", rowLayoutRegions=" + this.rowLayoutRegions + ", rowLayoutTrace=" + this.rowLayoutTrace + ", gameProfileId=" + this.gameProfileId + ", playerCount=" + this.playerCount + ", deckCount=" + this.deckCount + ", cnnCandidateLogs=" + this.cnnCandidateLogs + ", acceptedMinTop1ByRank=" + this.acceptedMinTop1ByRank + ", acceptedCandidateFrameRects=" + this.acceptedCandidateFrameRects + ", ellaVioCenterSpreadGuardSummary=" + this.ellaVioCenterSpreadGuardSummary + ", suitStateCounts=" + this.suitStateCounts + ", suitExactCounts=" + this.suitExactCounts + ", suitColorCounts=" + this.suitColorCounts + ", suitConstraintViolations=" + this.suitConstraintViolations + ", suitCandidateLogs=" + this.suitCandidateLogs + ", orderedSuitSequence=" + this.orderedSuitSequence + ", notes=" + this.notes + ", v2ShadowEnabled=" + this.v2ShadowEnabled + ", v2ShadowNote=" + this.v2ShadowNote + ", v2ShadowConfig=" + this.v2ShadowConfig + ", v2RoiSource=" + this.v2RoiSource + ", v2RoiHand=" + this.v2RoiHand + ", v2RoiLeft=" + this.v2RoiLeft + ", v2RoiRight=" + this.v2RoiRight + ", v2RoiHandConfidence=" + this.v2RoiHandConfidence + ", v2RoiLeftConfidence=" + this.v2RoiLeftConfidence + ", v2RoiRightConfidence=" + this.v2RoiRightConfidence + ", v2SceneStrip=" + this.v2SceneStrip + ", v2SceneStripConfidence=" + this.v2SceneStripConfidence + ", v2SceneRectifiedSize=" + this.v2SceneRectifiedSize + ", v2SceneRectifiedConfidence=" + this.v2SceneRectifiedConfidence + ", v3Game=" + this.v3Game + ", v3Software=" + this.v3Software + ", v3RowState=" + this.v3RowState + ", v3RowSource=" + this.v3RowSource + ", v3RoiKey=" + this.v3RoiKey + ", v3RoiRect=" + this.v3RoiRect + ", v3RoiAdaptiveSummary=" + this.v3RoiAdaptiveSummary + ")";
    }

    // The runners read the accepted frame rects under this name.
    @NotNull
    public final List<Rect> getRects() {
        // Same list instance as getAcceptedCandidateFrameRects.
        return this.acceptedCandidateFrameRects;
    }

    // The pipeline's recognition log reads the trace under these names.
    @NotNull
    public final Map<String, Integer> getFinalCounts() {
        // Same map instance as getCounts and the two finalCounts aliases.
        return this.finalCounts;
    }

    public final int getCnnAccepted() {
        // Same value as getCnnAcceptedCount.
        return this.cnnAcceptedCount;
    }

    @NotNull
    public final List<String> getCnnCandidates() {
        // Same list instance as getCnnCandidateLogs.
        return this.cnnCandidateLogs;
    }

    // The pipeline's flows read the trace under these names too.
    @NotNull
    public final List<Rect> getCardBoxes() {
        // Same list instance as getRects.
        return this.acceptedCandidateFrameRects;
    }

    /**
     * Calls toMap each time, so every call builds and returns a new map rather than a cached one.
     */
    @NotNull
    public final Map<String, Object> getDebugSummary() {
        return toMap();
    }

    @NotNull
    public final List<String> getLines() {
        // Same list instance as getNotes.
        return this.notes;
    }

    // The ROI key names the row the trace came from ("opponent.primary...", "ellaVio...").
    @Nullable
    public final String getSourceLabel() {
        // Returns v3RoiKey unchanged, and null when no key was recorded.
        return this.v3RoiKey;
    }

    @NotNull
    public final Map<String, Integer> getCounts() {
        // Same map instance as getFinalCounts.
        return this.finalCounts;
    }

    // Every candidate the CNN looked at was either accepted or rejected by its gate.
    public final int getCnnEvaluated() {
        // Example: 7 accepted and 2 gate-rejected give 9. The int sum wraps if the two counts
        // together exceed Integer.MAX_VALUE.
        return this.cnnAcceptedCount + this.cnnGateRejectedCount;
    }
}
