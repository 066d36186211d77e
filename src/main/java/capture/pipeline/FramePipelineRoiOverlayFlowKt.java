package capture.pipeline;

import app.pridevex.AdaptiveAspectBucket;
import app.pridevex.HandPreset;
import app.pridevex.OpeningCardRevealPreset;
import app.pridevex.OpponentPreset;
import app.pridevex.OpponentRoiAdjustmentLimits;
import app.pridevex.OpponentSidePreset;
import app.pridevex.OverlayHistoryLayout;
import app.pridevex.V3GameProfile;
import app.pridevex.RoiAdjustmentLimits;
import app.pridevex.RoiPreset;
import app.pridevex.RoiResolution;
import app.pridevex.EllaVioPreset;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import android.util.Log;

import app.capture.recognition.RegionUtils;

import app.screen.CaptureDisplayMetrics;

import app.ellavio.HandRegions;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;

import capture.overlay.BubbleStyle;
import capture.overlay.CaptureOverlayCallbacks;
import capture.overlay.CaptureOverlayConfig;
import capture.overlay.OverlayDisplayMetrics;
import capture.overlay.RankSpec;
import capture.overlay.RegionSnapshot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.opencv.core.Rect;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

@SourceDebugExtension("SMAP\nFramePipelineRoiOverlayFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FramePipelineRoiOverlayFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineRoiOverlayFlowKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,800:1\n1#2:801\n1563#3:802\n1634#3,3:803\n*S KotlinDebug\n*F\n+ 1 FramePipelineRoiOverlayFlow.kt\ncom/example/card_watch/capture/pipeline/FramePipelineRoiOverlayFlowKt\n*L\n666#1:802\n666#1:803,3\n*E\n")
public final class FramePipelineRoiOverlayFlowKt {
    public static final Unit postAnchorDebug(CaptureController controller) {
        controller.getCaptureHandler().post(() -> runAnchorDebug(controller));
        return Unit.INSTANCE;
    }

    public static final void runAnchorDebug(CaptureController controller) {
        FramePipelineDebugFlowKt.exportTemplateAnchorDebug(controller);
    }

    public static final Unit applyPositionTop(boolean top) {
        CardWatchSettings.setFrameFlag(top);
        return Unit.INSTANCE;
    }

    public static final Unit onPositionRefresh(CaptureController controller) {
        PipelineOverlayFlowKt.applyOverlayPosition(controller);
        return Unit.INSTANCE;
    }

    /**
     * Without an active profile the overlay defaults to 3 players, no expanded alias and the
     * standard history layout. Rank counts are clamped so a negative count shows as 0.
     */
    @NotNull
    public static final CaptureOverlayConfig buildOverlayState(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules v3Rules = activeProfile != null ? activeProfile.getRules() : null;
        int playerCount = v3Rules != null ? v3Rules.getPlayerCount() : 3;
        boolean expandedAlias = v3Rules != null && v3Rules.getExpandedFourPlayerOverlayAlias();
        OverlayHistoryLayout historyLayout = v3Rules != null ? v3Rules.getOverlayHistoryLayout() : null;
        if (historyLayout == null) {
            historyLayout = OverlayHistoryLayout.STANDARD;
        }
        OverlayHistoryLayout historyLayout2 = historyLayout;
        Iterable ranks = FramePipelineRoundRulesKt.getRankOrder(controller);
        ArrayList<RankSpec> rankSpecs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ranks, 10));
        for (String rank : (Iterable<String>) ranks) {
            rankSpecs.add(new RankSpec(rank, PipelineOverlayFlowKt.rankLabel(controller, rank), RangesKt.coerceAtLeast(FramePipelineRoundRulesKt.getRulesEngine(controller).countFor(rank), 0)));
        }
        return new CaptureOverlayConfig(playerCount, expandedAlias, historyLayout2, rankSpecs, isPortraitScreen(controller), PipelineOverlayFlowKt.isOverlayPositionTop(controller), PipelineOverlayFlowKt.profileOverlayPosition(controller) != null, PipelineOverlayFlowKt.overlayWindowType(controller), CardWatchSettings.isPlayHistoryEnabled(), CardWatchSettings.getPipelineOverlayDebugButtonsVisible(), CardWatchSettings.getSuitProfile());
    }

    /**
     * Defers the blocked check to the posted action, so an interruption that starts between
     * posting and running still discards the update.
     */
    public static final void postUnlessBlocked(@NotNull Function1<? super Function0<Unit>, Unit> post, @NotNull Function0<Boolean> isBlocked, @NotNull Function0<Boolean> show, @NotNull Function0<Unit> onDiscarded) {
        Intrinsics.checkNotNullParameter(post, "post");
        Intrinsics.checkNotNullParameter(isBlocked, "isBlocked");
        Intrinsics.checkNotNullParameter(show, "show");
        Intrinsics.checkNotNullParameter(onDiscarded, "onDiscarded");
        post.invoke((Function0<Unit>) () -> runUnlessBlocked(isBlocked, onDiscarded, show));
    }

    /**
     * Runs on whatever thread invokes it, and the posted path evaluates isBlocked only when the
     * action actually runs, not when it was queued. show is never called while blocked.
     * onDiscarded runs both when blocked and when show reports false, so the caller's pending
     * state is undone in either case.
     */
    public static final Unit runUnlessBlocked(Function0 isBlocked, Function0 onDiscarded, Function0 show) {
        if (((Boolean) isBlocked.invoke()).booleanValue()) {
            onDiscarded.invoke();
        } else {
            Object shown = show.invoke();
            if (!((Boolean) shown).booleanValue()) {
                onDiscarded.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    public static final void pushOverlayUpdate(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        controller.getOverlayController().bindOverlay(buildOverlayState(controller), createOverlayCallbacks(controller), currentFrameSize(controller));
        controller.getOverlayController().setHandTriggerVisible(CardWatchSettings.isHandTriggerState());
    }

    // True when there is no stored snapshot or when its source or any region differs from the current one.
    public static final boolean hasRegionSnapshotChanged(@NotNull CaptureController controller, @NotNull RegionSnapshot current) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(current, "current");
        // Every RegionSnapshot field has to be compared here. A field left out would let a change
        // in that region go undetected. Hand is compared with regionsEqual directly because it is
        // the one region this check treats as non-null.
        RegionSnapshot prior = controller.getLastRegionSnapshot();
        if (prior == null) {
            return true;
        }
        if (!Intrinsics.areEqual(prior.getSource(), current.getSource())) {
            return true;
        }
        if (!regionsEqual(controller, prior.getHand(), current.getHand())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getPrimary(), current.getPrimary())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getPrimaryHome(), current.getPrimaryHome())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getLeft(), current.getLeft())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getLeftHome(), current.getLeftHome())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getRight(), current.getRight())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getRightHome(), current.getRightHome())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getEllaVio(), current.getEllaVio())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getEllaVioFinalOffset(), current.getEllaVioFinalOffset())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getOpeningReveal(), current.getOpeningReveal())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getPrimaryDoubleRowDetection(), current.getPrimaryDoubleRowDetection())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getPrimaryDoubleRowFirstLane(), current.getPrimaryDoubleRowFirstLane())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getPrimaryDoubleRowSecondLane(), current.getPrimaryDoubleRowSecondLane())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getLeftDoubleRowDetection(), current.getLeftDoubleRowDetection())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getLeftDoubleRowFirstLane(), current.getLeftDoubleRowFirstLane())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getLeftDoubleRowSecondLane(), current.getLeftDoubleRowSecondLane())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getRightDoubleRowDetection(), current.getRightDoubleRowDetection())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getRightDoubleRowFirstLane(), current.getRightDoubleRowFirstLane())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getRightDoubleRowSecondLane(), current.getRightDoubleRowSecondLane())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getHandSearch(), current.getHandSearch())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getPrimarySearch(), current.getPrimarySearch())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getLeftSearch(), current.getLeftSearch())) {
            return true;
        }
        if (!sameRegionOrBothNull(controller, prior.getRightSearch(), current.getRightSearch())) {
            return true;
        }
        return !sameRegionOrBothNull(controller, prior.getEllaVioSearch(), current.getEllaVioSearch());
    }

    public static final void resetPendingCapture(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Hides the overlay only when the flag was actually set. While an interruption is active
        // the overlay is left alone, and only the flag is cleared.
        if (controller.isRedealPending()) {
            controller.setRedealPending(false);
            if (!controller.getInterruptionGuard().isInterrupted()) {
                controller.getOverlayController().hideOverlay();
            }
        }
    }

    /**
     * Depends only on settings, so either the ROI overlay or the hand trigger width overlay keeps
     * the overlay active.
     */
    public static final boolean isOverlayActive(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return CardWatchSettings.isRoiOverlayEnabled() || CardWatchSettings.isHandTriggerWidthOverlayEnabled();
    }

    public static final boolean isCloseToSidePreset(@NotNull CaptureController controller, @NotNull NormalizedRegion displayed, @NotNull OpponentSidePreset sidePreset) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(displayed, "displayed");
        Intrinsics.checkNotNullParameter(sidePreset, "sidePreset");
        // A displayed region that matches the double-row preset counts as close even when the
        // height checks below would reject it.
        if (regionsEqual(controller, displayed, sidePreset.getDoubleRow())) {
            return true;
        }
        float height = displayed.getBottomEdge() - displayed.getTopEdge();
        float single = sidePreset.getSingleRow().getBottomEdge() - sidePreset.getSingleRow().getTopEdge();
        float doubleHeight = sidePreset.getDoubleRow().getBottomEdge() - sidePreset.getDoubleRow().getTopEdge();
        // Any height at or below the tolerance counts as degenerate and makes the answer false
        // instead of comparing against a meaningless midpoint.
        if (height <= 5.0E-4f || doubleHeight <= 5.0E-4f || single <= 5.0E-4f) {
            return false;
        }
        // With a single-row height of 0.1 and a double-row height of 0.2, the midpoint is 0.15. A
        // displayed height of 0.16 is treated as double-row, while 0.12 or exactly 0.15 is not.
        float midpoint = (single + doubleHeight) / 2.0f;
        return height > midpoint;
    }

    /**
     * True only in portrait, when height is strictly greater than width. A square screen counts as
     * not portrait.
     */
    public static final boolean isPortraitScreen(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        CaptureDisplayMetrics metrics = CaptureFlowKt.getScreenMetrics(controller);
        int baseWidth = metrics.getWidth();
        int baseHeight = metrics.getHeight();
        return baseHeight > baseWidth;
    }

    /**
     * The debug ROI needs the ROI overlay as well as the debug setting.
     */
    public static final boolean isDebugRoiActive(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return CardWatchSettings.isRoiOverlayEnabled() && CardWatchSettings.isRoiDebugEnabled();
    }

    /**
     * Processing is skipped while the overlay is busy, while an interruption is active, or while a
     * redeal is pending.
     */
    public static final boolean shouldSkipProcessing(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return controller.getOverlayController().isOverlayBusy() || controller.getInterruptionGuard().isInterrupted() || controller.isRedealPending();
    }

    /**
     * Two nulls match. A null and a non-null never match. Otherwise the edges are compared with
     * the 0.0005 tolerance.
     */
    public static final boolean sameRegionOrBothNull(@NotNull CaptureController controller, @Nullable NormalizedRegion a, @Nullable NormalizedRegion b) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return regionsEqual(controller, a, b);
    }

    @NotNull
    public static final OverlayDisplayMetrics currentFrameSize(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        CaptureDisplayMetrics metrics = CaptureFlowKt.getScreenMetrics(controller);
        int baseWidth = metrics.getWidth();
        int baseHeight = metrics.getHeight();
        return new OverlayDisplayMetrics(baseWidth, baseHeight);
    }

    @NotNull
    public static final String formatRegionBounds(@NotNull CaptureController controller, @NotNull NormalizedRegion region, int detectionWidth, int detectionHeight) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(region, "region");
        // Returns "[invalid]" when the region cannot be mapped. Otherwise it prints left, top,
        // left plus the third field, and top plus the fourth field.
        Rect rect = FramePipelineDebugFlowKt.toPixelRect(controller, region, detectionWidth, detectionHeight);
        if (rect == null) {
            return "[invalid]";
        }
        int left = rect.x;
        int top = rect.y;
        return "[" + left + "," + top + "," + (rect.width + left) + "," + (rect.height + top) + "]";
    }

    public static final boolean regionsEqual(@NotNull CaptureController controller, @NotNull NormalizedRegion first, @NotNull NormalizedRegion second) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // Each edge may differ by at most 0.0005 in normalized units. For example, tops of 0.3000
        // and 0.3004 count as equal. The tolerance is not transitive: 0.3000 and 0.3008 differ
        // even though both match 0.3004.
        return Math.abs(first.getLeftEdge() - second.getLeftEdge()) <= 5.0E-4f && Math.abs(first.getTopEdge() - second.getTopEdge()) <= 5.0E-4f && Math.abs(first.getRightEdge() - second.getRightEdge()) <= 5.0E-4f && Math.abs(first.getBottomEdge() - second.getBottomEdge()) <= 5.0E-4f;
    }

    @NotNull
    public static final RegionSnapshot buildRoiState(@NotNull CaptureController controller, @NotNull RegionDetector detector) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(detector, "detector");
        HandRegions defaults = detector.loadSettings();
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        // Without an active profile, only the per-region overrides, a prior snapshot and the
        // detector defaults are available. Adaptive, split and search regions all stay null on
        // this path.
        if (activeProfile == null) {
            // No active profile: reuse cached v3 regions or fall back to detector defaults.
            RegionSnapshot prior = controller.getLastRegionSnapshot();
            // Only a prior snapshot whose source starts with "v3" is reused. Every source this
            // function produces carries that prefix.
            RegionSnapshot priorOrNull = prior != null && StringsKt.startsWith(prior.getSource(), "v3", false) ? prior : null;
            NormalizedRegion hand = controller.getRecognitionCoordinator().getHandOverride();
            if (hand == null) {
                hand = priorOrNull != null ? priorOrNull.getHand() : null;
            }
            NormalizedRegion primary = controller.getRecognitionCoordinator().getPrimaryOverride();
            if (primary == null) {
                primary = priorOrNull != null ? priorOrNull.getPrimary() : null;
            }
            NormalizedRegion left = controller.getRecognitionCoordinator().getLeftOverride();
            if (left == null) {
                left = priorOrNull != null ? priorOrNull.getLeft() : null;
            }
            NormalizedRegion right = controller.getRecognitionCoordinator().getRightOverride();
            if (right == null) {
                right = priorOrNull != null ? priorOrNull.getRight() : null;
            }
            // A complete cached set needs a hand plus either a primary region or both side
            // regions. In that case no detector defaults are mixed in.
            if (hand != null && (primary != null || (left != null && right != null))) {
                return new RegionSnapshot(hand, primary, null, left, null, right, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "v3_cached_profile_missing", 16777172, null);
            }
            NormalizedRegion fallbackHand = hand == null ? defaults.getHand() : hand;
            NormalizedRegion fallbackLeft = left == null ? defaults.getLeft() : left;
            NormalizedRegion fallbackRight = right == null ? defaults.getRight() : right;
            // The general fallback label is used only when no override or cached region was found
            // at all. Primary is never filled from defaults.
            String source = hand == null && primary == null && left == null && right == null ? "v3_profile_missing_fallback_general" : "v3_cached_partial_profile_missing";
            return new RegionSnapshot(fallbackHand, primary, null, fallbackLeft, null, fallbackRight, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, source, 16777172, null);
        }
        V3GameProfile profile = FramePipelineRecognitionFlowKt.sanitizeProfile(controller, activeProfile);
        boolean forceDouble = CardWatchSettings.isForceDoubleRowRecognition();
        // A player count of 2 uses only the primary region. A count of 4 uses primary and both
        // sides. Any other count uses only the sides.
        boolean twoPlayer = profile.getRules().getPlayerCount() == 2;
        boolean usePrimaryDouble = profile.getRules().getPlayerCount() == 2 || profile.getRules().getPlayerCount() == 4;
        boolean useSideDouble = profile.getRules().getPlayerCount() != 2;
        RoiPreset adaptiveRoi = profile.getAdaptiveRoiValue();
        // The longer preview side is taken as width and the shorter as height, so the aspect ratio
        // is at least 1 in either orientation. For example, 1080x2400 gives about 2.22. A
        // non-positive side yields no bucket.
        Integer framePixelWidth = Math.max(CaptureFlowKt.getPreviewHeight(controller), CaptureFlowKt.getPreviewWidth(controller));
        if (framePixelWidth.intValue() <= 0) {
            framePixelWidth = null;
        }
        Integer framePixelHeight = Math.min(CaptureFlowKt.getPreviewHeight(controller), CaptureFlowKt.getPreviewWidth(controller));
        if (framePixelHeight.intValue() <= 0) {
            framePixelHeight = null;
        }
        AdaptiveAspectBucket aspectBucket;
        if (adaptiveRoi != null && framePixelWidth != null && framePixelHeight != null && framePixelHeight.intValue() > 0) {
            aspectBucket = controller.getRoiAdapter().matchAspectBucket(adaptiveRoi, (double) framePixelWidth.intValue() / framePixelHeight.intValue());
        } else {
            aspectBucket = null;
        }
        RoiResolution.Resolved resolved;
        // Falls back to the profile's own presets when there is no aspect bucket or when
        // resolvePresets returns null.
        if (aspectBucket == null || (resolved = controller.getRoiAdapter().resolvePresets(profile, aspectBucket)) == null) {
            HandPreset handPreset = profile.getHand();
            OpponentPreset opponentPreset = profile.getOpponent();
            EllaVioPreset ellaVio = profile.getEllaVio();
            NormalizedRegion ellaVioBounds = ellaVio != null ? ellaVio.getBounds() : null;
            OpeningCardRevealPreset openingRevealPreset = profile.getOpeningCardReveal();
            resolved = new RoiResolution.Resolved(handPreset, opponentPreset, ellaVioBounds, openingRevealPreset);
        }
        OpponentPreset resolvedOpponent = resolved.getOpponent();
        OpponentSidePreset configuredPrimaryPreset = profile.getOpponent().getPrimaryOrLeft();
        OpponentSidePreset resolvedPrimaryPreset = resolvedOpponent.getPrimaryOrLeft();
        RoiAdjustmentLimits adjustmentLimits;
        OpponentRoiAdjustmentLimits opponentLimits;
        float maxDy;
        // maxDy stays 0 unless the adaptive ROI defines opponent adjustment limits.
        if (adaptiveRoi != null && (adjustmentLimits = adaptiveRoi.getRoiAdjustmentLimits()) != null && (opponentLimits = adjustmentLimits.getOpponent()) != null) {
            maxDy = opponentLimits.getMaxDy();
        } else {
            maxDy = 0.0f;
        }
        NormalizedRegion handOverride = controller.getRecognitionCoordinator().getHandOverride();
        RoiResolution.Resolved shiftedResolved;
        // The hand override moves the resolved presets by the distance between its top and the
        // resolved hand top, and uses its height with negative values clamped to 0. A null shift
        // result keeps the unshifted presets. Only ellaVioSearch reads the shifted result.
        if (handOverride != null) {
            float handDelta = handOverride.getTopEdge() - resolved.getHand().getBounds().getTopEdge();
            float handHeightOverride = RangesKt.coerceAtLeast(handOverride.getBottomEdge() - handOverride.getTopEdge(), 0.0f);
            shiftedResolved = controller.getRoiAdapter().shiftResolvedHand(resolved, handDelta, handHeightOverride);
            if (shiftedResolved == null) {
                shiftedResolved = resolved;
            }
        } else {
            shiftedResolved = resolved;
        }
        NormalizedRegion ellaVioRegion = controller.getRecognitionCoordinator().getEllaVioOverride();
        if (ellaVioRegion == null) {
            EllaVioPreset ellaVio = profile.getEllaVio();
            if (ellaVio != null) {
                ellaVioRegion = ellaVio.getBounds();
            } else {
                ellaVioRegion = null;
            }
        }
        NormalizedRegion ellaVioFinalOffset;
        // The final-offset region is kept only when a non-zero offset actually moves the self-play
        // region beyond the tolerance.
        if (profile.getRules().getEllaVioFinalHandEmptyYOffset() == 0.0f || ellaVioRegion == null || (ellaVioFinalOffset = RegionUtils.shiftRegion(ellaVioRegion, profile.getRules().getEllaVioFinalHandEmptyYOffset())) == null || regionsEqual(controller, ellaVioFinalOffset, ellaVioRegion)) {
            ellaVioFinalOffset = null;
        }
        NormalizedRegion selectedPrimary;
        if (usePrimaryDouble) {
            // Forcing double rows takes the configured double-row preset and ignores any manual
            // override for that side.
            if (forceDouble) {
                selectedPrimary = pickSideRegion(controller, configuredPrimaryPreset, true);
            } else {
                selectedPrimary = controller.getRecognitionCoordinator().getPrimaryOverride();
                if (selectedPrimary == null) {
                    selectedPrimary = fullSideRegion(controller, configuredPrimaryPreset);
                }
            }
        } else {
            selectedPrimary = null;
        }
        NormalizedRegion selectedLeft;
        if (!useSideDouble) {
            selectedLeft = null;
        } else if (forceDouble) {
            selectedLeft = pickSideRegion(controller, profile.getOpponent().getLeftPreset(), true);
        } else {
            selectedLeft = controller.getRecognitionCoordinator().getLeftOverride();
            if (selectedLeft == null) {
                selectedLeft = fullSideRegion(controller, profile.getOpponent().getLeftPreset());
            }
        }
        NormalizedRegion selectedRight;
        if (!useSideDouble) {
            selectedRight = null;
        } else if (forceDouble) {
            selectedRight = pickSideRegion(controller, profile.getOpponent().getRightPreset(), true);
        } else {
            selectedRight = controller.getRecognitionCoordinator().getRightOverride();
            if (selectedRight == null) {
                selectedRight = fullSideRegion(controller, profile.getOpponent().getRightPreset());
            }
        }
        // Lanes are split from the configured presets, not from the adaptive resolved ones, and
        // they come out null when the selected region is not close to double-row height.
        Pair<NormalizedRegion, NormalizedRegion> primaryLanes = usePrimaryDouble ? splitSideRegion(controller, configuredPrimaryPreset, selectedPrimary, profile.getRules()) : null;
        Pair<NormalizedRegion, NormalizedRegion> leftLanes = useSideDouble ? splitSideRegion(controller, profile.getOpponent().getLeftPreset(), selectedLeft, profile.getRules()) : null;
        Pair<NormalizedRegion, NormalizedRegion> rightLanes = useSideDouble ? splitSideRegion(controller, profile.getOpponent().getRightPreset(), selectedRight, profile.getRules()) : null;
        NormalizedRegion snapshotHand = controller.getRecognitionCoordinator().getHandOverride();
        if (snapshotHand == null) {
            snapshotHand = profile.getHand().getBounds();
        }
        NormalizedRegion selectedPrimaryHome = usePrimaryDouble ? adjustHomeRegion(controller, configuredPrimaryPreset, selectedPrimary) : null;
        NormalizedRegion selectedLeftHome = useSideDouble ? adjustHomeRegion(controller, profile.getOpponent().getLeftPreset(), selectedLeft) : null;
        NormalizedRegion selectedRightHome = useSideDouble ? adjustHomeRegion(controller, profile.getOpponent().getRightPreset(), selectedRight) : null;
        NormalizedRegion openingRevealRegion = controller.getRecognitionCoordinator().getOpeningRevealOverride();
        if (openingRevealRegion == null) {
            OpeningCardRevealPreset openingRevealPreset = profile.getOpeningCardReveal();
            if (openingRevealPreset != null) {
                openingRevealRegion = openingRevealPreset.getBounds();
            } else {
                openingRevealRegion = null;
            }
        }
        NormalizedRegion primaryDoubleDetect = usePrimaryDouble ? configuredPrimaryPreset.getDoubleRowDetection() : null;
        NormalizedRegion primaryFirstLane = primaryLanes != null ? primaryLanes.getFirst() : null;
        NormalizedRegion primarySecondLane = primaryLanes != null ? primaryLanes.getSecond() : null;
        NormalizedRegion leftDoubleDetect = useSideDouble ? profile.getOpponent().getLeftPreset().getDoubleRowDetection() : null;
        NormalizedRegion leftFirstLane = leftLanes != null ? leftLanes.getFirst() : null;
        NormalizedRegion leftSecondLane = leftLanes != null ? leftLanes.getSecond() : null;
        NormalizedRegion rightDoubleDetect = useSideDouble ? profile.getOpponent().getRightPreset().getDoubleRowDetection() : null;
        NormalizedRegion rightFirstLane = rightLanes != null ? rightLanes.getFirst() : null;
        NormalizedRegion rightSecondLane = rightLanes != null ? rightLanes.getSecond() : null;
        // Search regions exist only when the profile has an adaptive ROI. The hand search is
        // mapped from the unshifted resolved hand.
        NormalizedRegion handSearch = adaptiveRoi != null ? controller.getRoiAdapter().mapAnchorRegion(resolved.getHand().getBounds(), adaptiveRoi.getRoiAdjustmentLimits().getHand().getAnchor()) : null;
        // With 4 players the primary search uses the centre-half split. Otherwise it uses the
        // plain primary split.
        NormalizedRegion primarySearch = usePrimaryDouble && adaptiveRoi != null ? controller.getRoiAdapter().selectSplitRegion(resolvedPrimaryPreset, maxDy, profile.getRules().getPlayerCount() == 4 ? RoiResolution.SplitMode.PRIMARY_CENTER_HALF : RoiResolution.SplitMode.PRIMARY) : null;
        NormalizedRegion leftSearch = !twoPlayer && adaptiveRoi != null ? controller.getRoiAdapter().selectSplitRegion(resolvedOpponent.getLeftPreset(), maxDy, RoiResolution.SplitMode.LEFT) : null;
        NormalizedRegion rightSearch = !twoPlayer && adaptiveRoi != null ? controller.getRoiAdapter().selectSplitRegion(resolvedOpponent.getRightPreset(), maxDy, RoiResolution.SplitMode.RIGHT) : null;
        NormalizedRegion ellaVioSearch;
        if (adaptiveRoi != null) {
            NormalizedRegion shiftedEllaVio = shiftedResolved.getEllaVioRegion();
            ellaVioSearch = shiftedEllaVio != null ? controller.getRoiAdapter().mirrorRegion(shiftedEllaVio) : null;
        } else {
            ellaVioSearch = null;
        }
        // The source records whether double rows were forced. Both labels start with "v3", so this
        // snapshot can be reused by the no-profile path.
        String source = forceDouble ? "v3_force_double_row" : "v3";
        return new RegionSnapshot(snapshotHand, selectedPrimary, selectedPrimaryHome, selectedLeft, selectedLeftHome, selectedRight, selectedRightHome, ellaVioRegion, ellaVioFinalOffset, openingRevealRegion, primaryDoubleDetect, primaryFirstLane, primarySecondLane, leftDoubleDetect, leftFirstLane, leftSecondLane, rightDoubleDetect, rightFirstLane, rightSecondLane, handSearch, primarySearch, leftSearch, rightSearch, ellaVioSearch, source);
    }

    @NotNull
    public static final NormalizedRegion fullSideRegion(@NotNull CaptureController controller, @NotNull OpponentSidePreset sidePreset) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(sidePreset, "sidePreset");
        return sidePreset.getSingleRow();
    }

    // Splits a double-row side region into its first and second row lanes.
    @Nullable
    public static final Pair<NormalizedRegion, NormalizedRegion> splitSideRegion(@NotNull CaptureController controller, @NotNull OpponentSidePreset sidePreset, @Nullable NormalizedRegion displayed, @NotNull V3ModeRules rules) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(sidePreset, "sidePreset");
        Intrinsics.checkNotNullParameter(rules, "rules");
        if (displayed == null) {
            return null;
        }
        // A region at single-row height fails this check whenever the double row is taller, so
        // lanes exist only for regions sized like the double row.
        if (!isCloseToSidePreset(controller, displayed, sidePreset)) {
            return null;
        }
        if (RegionUtils.isValidRegion(displayed) && RegionUtils.isValidRegion(sidePreset.getSingleRow())) {
            float height = displayed.getBottomEdge() - displayed.getTopEdge();
            float singleNorm = sidePreset.getSingleRow().getBottomEdge() - sidePreset.getSingleRow().getTopEdge();
            float doubleHeight = sidePreset.getDoubleRow().getBottomEdge() - sidePreset.getDoubleRow().getTopEdge();
            if (doubleHeight > 5.0E-4f) {
                // Rescales the single-row height by how the displayed height compares with the
                // preset double height. For example, single 0.1, double 0.2 and displayed 0.18
                // give a singleNorm of 0.09.
                singleNorm = singleNorm / doubleHeight * height;
            }
            if (!(height <= 0.001f) && !(singleNorm <= 5.0E-4f)) {
                // The first lane is clamped so that it keeps at least 0.0005 of height and leaves
                // at least 0.0005 below it. With a rate of 1.0 and a singleNorm of 0.09, the first
                // lane is 0.09 tall.
                float firstHeight = RangesKt.coerceIn((float) rules.getDoubleRowFirstRowRateAlias() * singleNorm, 5.0E-4f, height - 5.0E-4f);
                float secondGap = RangesKt.coerceAtLeast(singleNorm * (float) rules.getOpponentDoubleRowGapRate(), 0.0f);
                // With a gap rate of 0.1 and a top of 0.3, the gap is 0.009 and the second lane
                // starts at 0.399, running to the displayed bottom. The coercion stops the second
                // top from passing the bottom.
                float secondTop = RangesKt.coerceAtMost(displayed.getTopEdge() + firstHeight + secondGap, displayed.getBottomEdge());
                // A second lane of at most 0.0005 in height counts as empty, and then no split is
                // returned at all rather than a single lane.
                if (displayed.getBottomEdge() - secondTop <= 5.0E-4f) {
                    return null;
                }
                return TuplesKt.to(new NormalizedRegion(displayed.getLeftEdge(), displayed.getTopEdge(), displayed.getRightEdge(), displayed.getTopEdge() + firstHeight), new NormalizedRegion(displayed.getLeftEdge(), secondTop, displayed.getRightEdge(), displayed.getBottomEdge()));
            }
        }
        return null;
    }

    @Nullable
    public static final NormalizedRegion adjustHomeRegion(@NotNull CaptureController controller, @NotNull OpponentSidePreset sidePreset, @Nullable NormalizedRegion displayed) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(sidePreset, "sidePreset");
        NormalizedRegion home = sidePreset.getHomeRoi();
        if (home == null) {
            return null;
        }
        if (displayed == null) {
            return home;
        }
        // The home ROI follows the displayed region by the same vertical offset from the
        // single-row top. For example, with a single-row top of 0.3 and a displayed top of 0.35, a
        // home ROI at 0.2 moves to 0.25. Shifts within the tolerance, or a failed shift, leave the
        // home ROI unchanged.
        float deltaY = displayed.getTopEdge() - sidePreset.getSingleRow().getTopEdge();
        if (Math.abs(deltaY) <= 5.0E-4f) {
            return home;
        }
        NormalizedRegion shifted = RegionUtils.shiftRegion(home, deltaY);
        return shifted == null ? home : shifted;
    }

    @NotNull
    public static final NormalizedRegion pickSideRegion(@NotNull CaptureController controller, @NotNull OpponentSidePreset sidePreset, boolean preferDoubleRow) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(sidePreset, "sidePreset");
        // Uses the double row only when it is both preferred and valid. Otherwise the single row
        // is used.
        if (preferDoubleRow && RegionUtils.isValidRegion(sidePreset.getDoubleRow())) {
            return sidePreset.getDoubleRow();
        }
        return fullSideRegion(controller, sidePreset);
    }

    public static final void startOverlayFlow(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The redeal flag is set before posting, so a second call made while the first is still
        // queued does nothing. clearRedealPending is the discard path, and it resets the flag
        // whenever the bubble is blocked or fails to show.
        if (!controller.isRedealPending()) {
            controller.setRedealPending(true);
            postUnlessBlocked(action -> postOnMainHandler(controller, action), () -> isFlowBlocked(controller), () -> showPendingStatus(controller), () -> clearRedealPending(controller));
        }
    }

    public static final Unit postOnMainHandler(CaptureController controller, Function0 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        controller.getMainHandler().post(() -> runAction(action));
        return Unit.INSTANCE;
    }

    public static final void runAction(Function0 action) {
        action.invoke();
    }

    public static final boolean isFlowBlocked(CaptureController controller) {
        return controller.getInterruptionGuard().isInterrupted();
    }

    public static final boolean showPendingStatus(CaptureController controller) {
        return controller.getOverlayController().showStatusBubble(controller.getStatusText(), BubbleStyle.BLUE);
    }

    public static final Unit clearRedealPending(CaptureController controller) {
        controller.setRedealPending(false);
        return Unit.INSTANCE;
    }

    /**
     * A null landscape value is taken from the current frame metrics, so callers pass a value only
     * to override the detected orientation.
     */
    public static final void applyOverlayState(@NotNull CaptureController controller, @Nullable Boolean landscape) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        OverlayDisplayMetrics metrics = currentFrameSize(controller);
        controller.setPreInitFlag(landscape == null ? Boolean.valueOf(metrics.isLandscape()) : landscape);
        controller.getOverlayController().updateDisplayMetrics(metrics);
    }

    /**
     * Bit 1 of the mask means landscape was omitted and is treated as null.
     */
    public static void applyOverlayState$default(CaptureController captureController, Boolean bool, int i, Object obj) {
        applyOverlayState(captureController, (i & 1) != 0 ? null : bool);
    }

    public static final void refreshIfActive(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        if (!isOverlayActive(controller)) {
            return;
        }
        controller.getOverlayController().refreshOverlayLayout();
    }

    public static final void logRoiDebug(@NotNull CaptureController controller, int imageWidth, int imageHeight, @Nullable RegionSnapshot snapshotOverride) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Nothing is built, stored or logged while the ROI overlay is disabled. With no override
        // and no detector, the call returns without touching the stored snapshot.
        if (CardWatchSettings.isRoiOverlayEnabled()) {
            RegionSnapshot snapshot = snapshotOverride;
            if (snapshot == null) {
                RegionDetector detector = controller.getOpenCvRecognizer();
                if (detector == null) {
                    return;
                }
                snapshot = buildRoiState(controller, detector);
            }
            // Stores the snapshot before logging and applying it, so the next
            // hasRegionSnapshotChanged compares against this one.
            controller.setLastRegionSnapshot(snapshot);
            // As with the preview, the longer side is the detection width and the shorter side is
            // the height, so the same region maps alike in either orientation.
            int detectionWidth = Math.max(imageWidth, imageHeight);
            int detectionHeight = Math.min(imageWidth, imageHeight);
            String ellaVioInfo = snapshot.getEllaVio() == null ? "" : " ellaVio=" + formatRegionBounds(controller, snapshot.getEllaVio(), detectionWidth, detectionHeight);
            String ellaVioFinalOffsetInfo = snapshot.getEllaVioFinalOffset() == null ? "" : " ellaVioFinalOffset=" + formatRegionBounds(controller, snapshot.getEllaVioFinalOffset(), detectionWidth, detectionHeight);
            String openingRevealInfo = snapshot.getOpeningReveal() == null ? "" : " openingReveal=" + formatRegionBounds(controller, snapshot.getOpeningReveal(), detectionWidth, detectionHeight);
            String primaryInfo = snapshot.getPrimary() == null ? "" : " primary=" + formatRegionBounds(controller, snapshot.getPrimary(), detectionWidth, detectionHeight);
            String primaryHomeInfo = snapshot.getPrimaryHome() == null ? "" : " primaryHome=" + formatRegionBounds(controller, snapshot.getPrimaryHome(), detectionWidth, detectionHeight);
            String leftInfo = snapshot.getLeft() == null ? "" : " left=" + formatRegionBounds(controller, snapshot.getLeft(), detectionWidth, detectionHeight);
            String leftHomeInfo = snapshot.getLeftHome() == null ? "" : " leftHome=" + formatRegionBounds(controller, snapshot.getLeftHome(), detectionWidth, detectionHeight);
            String rightInfo = snapshot.getRight() == null ? "" : " right=" + formatRegionBounds(controller, snapshot.getRight(), detectionWidth, detectionHeight);
            String rightHomeInfo = snapshot.getRightHome() == null ? "" : " rightHome=" + formatRegionBounds(controller, snapshot.getRightHome(), detectionWidth, detectionHeight);
            String primaryDoubleDetectInfo = snapshot.getPrimaryDoubleRowDetection() == null ? "" : " primaryDoubleDetect=" + formatRegionBounds(controller, snapshot.getPrimaryDoubleRowDetection(), detectionWidth, detectionHeight);
            String primaryDoubleRowsInfo = formatDoubleRows(controller, "primary", snapshot.getPrimaryDoubleRowFirstLane(), snapshot.getPrimaryDoubleRowSecondLane(), detectionWidth, detectionHeight);
            String leftDoubleDetectInfo = snapshot.getLeftDoubleRowDetection() == null ? "" : " leftDoubleDetect=" + formatRegionBounds(controller, snapshot.getLeftDoubleRowDetection(), detectionWidth, detectionHeight);
            String leftDoubleRowsInfo = formatDoubleRows(controller, "left", snapshot.getLeftDoubleRowFirstLane(), snapshot.getLeftDoubleRowSecondLane(), detectionWidth, detectionHeight);
            String rightDoubleDetectInfo = snapshot.getRightDoubleRowDetection() == null ? "" : " rightDoubleDetect=" + formatRegionBounds(controller, snapshot.getRightDoubleRowDetection(), detectionWidth, detectionHeight);
            String rightDoubleRowsInfo = formatDoubleRows(controller, "right", snapshot.getRightDoubleRowFirstLane(), snapshot.getRightDoubleRowSecondLane(), detectionWidth, detectionHeight);
            String handSearchInfo = snapshot.getHandSearch() == null ? "" : " handSearch=" + formatRegionBounds(controller, snapshot.getHandSearch(), detectionWidth, detectionHeight);
            String primarySearchInfo = snapshot.getPrimarySearch() == null ? "" : " primarySearch=" + formatRegionBounds(controller, snapshot.getPrimarySearch(), detectionWidth, detectionHeight);
            String leftSearchInfo = snapshot.getLeftSearch() == null ? "" : " leftSearch=" + formatRegionBounds(controller, snapshot.getLeftSearch(), detectionWidth, detectionHeight);
            String rightSearchInfo = snapshot.getRightSearch() == null ? "" : " rightSearch=" + formatRegionBounds(controller, snapshot.getRightSearch(), detectionWidth, detectionHeight);
            String ellaVioSearchInfo = snapshot.getEllaVioSearch() == null ? "" : " ellaVioSearch=" + formatRegionBounds(controller, snapshot.getEllaVioSearch(), detectionWidth, detectionHeight);
            Log.i("CardWatchCapture", "ROI debug updated frame=" + imageWidth + "x" + imageHeight + " detection=" + detectionWidth + "x" + detectionHeight + " source=" + snapshot.getSource() + " hand=" + formatRegionBounds(controller, snapshot.getHand(), detectionWidth, detectionHeight) + primaryInfo + primaryHomeInfo + leftInfo + leftHomeInfo + rightInfo + rightHomeInfo + ellaVioInfo + ellaVioFinalOffsetInfo + openingRevealInfo + primaryDoubleDetectInfo + primaryDoubleRowsInfo + leftDoubleDetectInfo + leftDoubleRowsInfo + rightDoubleDetectInfo + rightDoubleRowsInfo + handSearchInfo + primarySearchInfo + leftSearchInfo + rightSearchInfo + ellaVioSearchInfo);
            controller.getOverlayController().applyRegionSnapshot(snapshot, imageWidth, imageHeight, CaptureFlowKt.getPreviewHeight(controller), CaptureFlowKt.getPreviewWidth(controller), PipelineOverlayFlowKt.overlayWindowType(controller));
        }
    }

    /**
     * Bit 4 of the mask means no snapshot override was given, so one is built from the detector.
     */
    public static void logRoiDebug$default(CaptureController captureController, int i, int i2, RegionSnapshot regionSnapshot, int i3, Object obj) {
        logRoiDebug(captureController, i, i2, (i3 & 4) != 0 ? null : regionSnapshot);
    }

    public static final void setStatusText(@NotNull CaptureController controller, @NotNull String text) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        // Does nothing when the text is unchanged, so repeated identical updates do not re-show
        // the bubble. A new text is re-shown in blue only while a redeal is pending and no
        // interruption is active, which matches the bubble startOverlayFlow shows.
        if (!Intrinsics.areEqual(controller.getStatusText(), text)) {
            controller.updateStatusText(text);
            if (controller.isRedealPending() && !controller.getInterruptionGuard().isInterrupted()) {
                controller.getOverlayController().showStatusBubble(controller.getStatusText(), BubbleStyle.BLUE);
            }
        }
    }

    public static final void updateOverlayFlags(@NotNull CaptureController controller, boolean force) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        boolean showWindow = isOverlayActive(controller);
        boolean regionsVisible = CardWatchSettings.isRoiOverlayEnabled();
        boolean touchEditing = isDebugRoiActive(controller);
        // The three flags are cached on the controller, and the overlay is updated only when one
        // of them changes or force is set. touchEditing can only be true when regionsVisible is true.
        // showWindow is also true when only the hand trigger width overlay is enabled.
        if (force || !Intrinsics.areEqual(controller.getRoiWindowShown(), showWindow) || !Intrinsics.areEqual(controller.getRoiRegionsVisible(), regionsVisible) || !Intrinsics.areEqual(controller.getRoiTouchEditing(), touchEditing)) {
            controller.setRoiWindowShown(showWindow);
            controller.setRoiRegionsVisible(regionsVisible);
            controller.setRoiTouchEditing(touchEditing);
            controller.getOverlayController().setOverlayFlags(showWindow, regionsVisible, touchEditing, PipelineOverlayFlowKt.overlayWindowType(controller));
            // The last logged frame size is passed as image width and height, so the log runs only when
            // both are positive.
            if (showWindow && regionsVisible && controller.getLastRoiLogWidth() > 0 && controller.getLastRoiLogHeight() > 0) {
                logRoiDebug$default(controller, controller.getLastRoiLogWidth(), controller.getLastRoiLogHeight(), null, 4, null);
            }
        }
    }

    /**
     * Bit 1 of the mask means force was omitted and defaults to false.
     */
    public static void updateOverlayFlags$default(CaptureController captureController, boolean z, int i, Object obj) {
        updateOverlayFlags(captureController, (i & 1) != 0 ? false : z);
    }

    @NotNull
    public static final String formatDoubleRows(@NotNull CaptureController controller, @NotNull String label, @Nullable NormalizedRegion firstRow, @Nullable NormalizedRegion secondRow, int detectionWidth, int detectionHeight) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(label, "label");
        // Returns an empty string unless both lanes are present, so a half-split side is never
        // logged.
        if (firstRow == null) {
            return "";
        }
        if (secondRow == null) {
            return "";
        }
        return " " + label + "DoubleRows=" + formatRegionBounds(controller, firstRow, detectionWidth, detectionHeight) + "|" + formatRegionBounds(controller, secondRow, detectionWidth, detectionHeight);
    }

    /**
     * The callbacks are passed positionally, so their order must match the CaptureOverlayCallbacks
     * constructor. The button callbacks post onto the capture handler rather than running on the
     * caller's thread.
     */
    @NotNull
    public static final CaptureOverlayCallbacks createOverlayCallbacks(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return new CaptureOverlayCallbacks(() -> postManualHandInit(controller), () -> postOpponentDetect(controller), () -> postManualReset(controller), () -> postAnchorDebug(controller), top -> applyPositionTop((Boolean) top), () -> onPositionRefresh(controller));
    }

    public static final Unit postManualHandInit(CaptureController controller) {
        controller.getCaptureHandler().post(() -> initManualState(controller));
        return Unit.INSTANCE;
    }

    /**
     * The flags are set before the dispatcher and round state are reset, so the render at the end
     * already sees the manual-init state.
     */
    public static final void initManualState(CaptureController controller) {
        controller.setHandInitialized(false);
        controller.setManualInitPending(true);
        controller.setManualHandInitRequested(true);
        controller.getRoundReducer().reset();
        FramePipelineRoundCommitFlowKt.resetRoundState(controller, "manual_hand_init");
        PipelineOverlayFlowKt.renderOverlay(controller);
    }

    public static final Unit postOpponentDetect(CaptureController controller) {
        controller.getCaptureHandler().post(() -> triggerOpponentDetect(controller));
        return Unit.INSTANCE;
    }

    public static final void triggerOpponentDetect(CaptureController controller) {
        // Opponent detection is ignored until a hand has been initialized, which a manual hand
        // init clears.
        if (!controller.getHandInitialized()) {
            Log.i("CardWatchCapture", "Manual opponent detect skipped: hand not initialized");
            return;
        }
        controller.setManualOpponentDetectRequested(true);
    }

    /**
     * The separator is logged right away on the calling thread, while the reset itself runs later
     * on the capture handler.
     */
    public static final Unit postManualReset(CaptureController controller) {
        Log.i("CardWatchCapture", "--------------------------------------------------");
        controller.getCaptureHandler().post(() -> performManualReset(controller));
        return Unit.INSTANCE;
    }

    public static final void performManualReset(CaptureController controller) {
        CaptureFlowKt.reportRoundState$default(controller, "manual_reset", 0L, "已重置，等待" + FramePipelineRoundRulesKt.getRulesEngine(controller).getStartLabel() + "开局", 2, null);
        Log.i("CardWatchCapture", "Manual reset requested by overlay button");
    }

    /**
     * Each seat's history text as the overlay rows take it (keyed "primary", "left", "self",
     * "right"), from the current snapshot; the suit marks follow the show-suit setting.
     */
    @NotNull
    public static final java.util.Map<String, CharSequence> buildHistoryRows(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        app.round.RoundSnapshot snapshot = controller.getRoundReducer().currentSnapshot();
        java.util.Map<String, CharSequence> rows = new java.util.LinkedHashMap<>();
        rows.put("primary", PipelineOverlayFlowKt.joinHistory(controller, snapshot.getPrimaryHistory()));
        rows.put("left", PipelineOverlayFlowKt.joinHistory(controller, snapshot.getUpperHistory()));
        rows.put("self", PipelineOverlayFlowKt.joinHistory(controller, snapshot.getSelfHistory()));
        rows.put("right", PipelineOverlayFlowKt.joinHistory(controller, snapshot.getLowerHistory()));
        return rows;
    }

    /**
     * The ROI debug overlay follows the settings again: its flags are re-applied and, with the
     * ROI overlay on, the regions of the last frame size are drawn anew.
     */
    public static final void refreshRoiOverlay(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        updateOverlayFlags(controller, true);
    }
}
