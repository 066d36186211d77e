/*
 * Turns a game profile into per-frame capture regions, fitted to the frame's aspect ratio and to
 * where the hand is found. detectRoi drives each frame: buildPresetSet gives the bucket's base
 * presets, mapAnchorRegion widens the hand band for V3TemplateAnchorDetector, and on lock lockSide
 * and applyState move the hand, the ellaVio region and the opponent sides. RoiState and
 * SideRoiState are immutable, so every call returns a new state that the caller must pass into the
 * next call. restoreFromCache and findCachedRoi rebuild presets for a known offset without
 * searching.
 */
package app.pridevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.ellavio.NormalizedRegion;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adaptive ROI (the frame gate). For a profile with an adaptive ROI preset it picks the aspect
 * bucket of the frame, finds the top of the own hand through the template anchor, and once
 * minMatchCount frames in a row agree on the offset it locks that offset and moves the opponent
 * sides by it. A profile without an adaptive ROI gets its presets unchanged ("preset_fixed").
 * The coordinator keeps the RoiState between frames and persists locked offsets in RoiPrefsCache.
 */
public final class RoiAdapter {
    @NotNull
    public static final String TAG = "CardWatchCapture";
    /** Two hand tops closer than this (normalised) count as the same offset. */
    public static final float CONVERGENCE_TOLERANCE = 0.006f;

    public RoiAdapter() {
    }

    /**
     * State of one opponent side. applied means the side's preset below is the one to use;
     * ratio is the stored scale beside the offset, null when none was measured.
     */
    public static final class SideRoiState {
        public final boolean applied;
        /**
         * In this class only lockSide sets it, always together with applied.
         */
        public final boolean converged;
        @Nullable
        public final OpponentSidePreset preset;
        /**
         * lockSide writes the same clamped offset into both lastDy and appliedDy.
         */
        public final float lastDy;
        public final float appliedDy;
        /**
         * lockSide raises this from the previous side state each time an unapplied side is locked.
         */
        public final int attempts;
        public final int stableCount;
        public final int misses;
        @Nullable
        public final Float ratio;

        public SideRoiState(boolean applied, boolean converged, @Nullable OpponentSidePreset preset, float lastDy, float appliedDy, int attempts, int stableCount, int misses, @Nullable Float ratio) {
            this.applied = applied;
            this.converged = converged;
            this.preset = preset;
            this.lastDy = lastDy;
            this.appliedDy = appliedDy;
            this.attempts = attempts;
            this.stableCount = stableCount;
            this.misses = misses;
            this.ratio = ratio;
        }

        // Each set bit of mask takes the default: false, false, null, 0, 0, 0, 0, 0, null.
        public SideRoiState(boolean applied, boolean converged, OpponentSidePreset preset, float lastDy, float appliedDy, int attempts, int stableCount, int misses, Float ratio, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) == 0 && applied, (mask & 2) == 0 && converged, (mask & 4) != 0 ? null : preset, (mask & 8) != 0 ? 0.0f : lastDy, (mask & 16) != 0 ? 0.0f : appliedDy, (mask & 32) != 0 ? 0 : attempts, (mask & 64) != 0 ? 0 : stableCount, (mask & 128) != 0 ? 0 : misses, (mask & 256) != 0 ? null : ratio);
        }

        public final boolean isApplied() {
            return this.applied;
        }

        @Nullable
        public final OpponentSidePreset getPreset() {
            return this.preset;
        }

        public final float getAppliedDy() {
            return this.appliedDy;
        }

        public final int getAttempts() {
            return this.attempts;
        }

        @Nullable
        public final Float getRatio() {
            return this.ratio;
        }

        @NotNull
        @Override
        public String toString() {
            return "SideRoiState(applied=" + this.applied + ", converged=" + this.converged + ", appliedDy=" + this.appliedDy + ", attempts=" + this.attempts + ", ratio=" + this.ratio + ')';
        }
    }

    /**
     * Adaptive state carried from frame to frame: the bucket, the hand offset search (attempts,
     * convergence run, last offset, misses), the lock, the presets of the last frame and the
     * three opponent sides.
     */
    public static final class RoiState {
        @Nullable
        public final String bucketId;
        /**
         * Anchor searches since the bucket last changed; every unlocked frame raises it, hit or
         * miss, and a bucket change resets it to 0.
         */
        public final int attempts;
        /**
         * Once true, detectRoi stops searching and only re-applies appliedDy until the bucket
         * changes.
         */
        public final boolean locked;
        /**
         * Unlocked frames carry the previous value forward, so it changes only when a lock is made
         * or restored.
         */
        public final float appliedDy;
        /**
         * Length of the current run of agreeing offsets: 0 after a miss, 1 when a hit disagrees
         * with lastDy.
         */
        public final int convergence;
        public final boolean converged;
        @Nullable
        public final RoiResolution.Resolved presets;
        /**
         * detections counts in-range anchor hits and misses counts the rest; neither resets except
         * on a bucket change.
         */
        public final int detections;
        public final int misses;
        /**
         * Locked frames served since the lock: each locked frame adds one, and every unlocked or
         * lock outcome sets it to 0.
         */
        public final int lockedFrames;
        /**
         * Offset of the last in-range hit, the reference for the next convergence check. A miss
         * keeps it but zeroes convergence, so the next hit starts at 1 whether or not it agrees.
         */
        @Nullable
        public final Float lastDy;
        /**
         * Set from System.currentTimeMillis at lock or cache restore, and 0 on every unlocked
         * outcome.
         */
        public final long lockedAtMs;
        @NotNull
        public final SideRoiState leftSide;
        @NotNull
        public final SideRoiState rightSide;
        @NotNull
        public final SideRoiState primarySide;
        /**
         * Short tag for the last step, such as "converging", "locked", "cache" or
         * "anchor_missing".
         */
        @Nullable
        public final String lastReason;

        public RoiState(@Nullable String bucketId, int attempts, boolean locked, float appliedDy, int convergence, boolean converged, @Nullable RoiResolution.Resolved presets, int detections, int misses, int lockedFrames, @Nullable Float lastDy, long lockedAtMs, @NotNull SideRoiState leftSide, @NotNull SideRoiState rightSide, @NotNull SideRoiState primarySide, @Nullable String lastReason) {
            Intrinsics.checkNotNullParameter(leftSide, "leftSide");
            Intrinsics.checkNotNullParameter(rightSide, "rightSide");
            Intrinsics.checkNotNullParameter(primarySide, "primarySide");
            this.bucketId = bucketId;
            this.attempts = attempts;
            this.locked = locked;
            this.appliedDy = appliedDy;
            this.convergence = convergence;
            this.converged = converged;
            this.presets = presets;
            this.detections = detections;
            this.misses = misses;
            this.lockedFrames = lockedFrames;
            this.lastDy = lastDy;
            this.lockedAtMs = lockedAtMs;
            this.leftSide = leftSide;
            this.rightSide = rightSide;
            this.primarySide = primarySide;
            this.lastReason = lastReason;
        }

        // Each set bit of mask takes the default; the sides default to unapplied states.
        public RoiState(String bucketId, int attempts, boolean locked, float appliedDy, int convergence, boolean converged, RoiResolution.Resolved presets, int detections, int misses, int lockedFrames, Float lastDy, long lockedAtMs, SideRoiState leftSide, SideRoiState rightSide, SideRoiState primarySide, String lastReason, int mask, DefaultConstructorMarker marker) {
            // detectRoi's bucket reset passes 32766, which sets every bit except 1 and 32768, so
            // only bucketId and lastReason are taken from the arguments.
            this((mask & 1) != 0 ? null : bucketId, (mask & 2) != 0 ? 0 : attempts, (mask & 4) == 0 && locked, (mask & 8) != 0 ? 0.0f : appliedDy, (mask & 16) != 0 ? 0 : convergence, (mask & 32) == 0 && converged, (mask & 64) != 0 ? null : presets, (mask & 128) != 0 ? 0 : detections, (mask & 256) != 0 ? 0 : misses, (mask & 512) != 0 ? 0 : lockedFrames, (mask & 1024) != 0 ? null : lastDy, (mask & 2048) != 0 ? 0L : lockedAtMs, (mask & 4096) != 0 ? unappliedSide() : leftSide, (mask & 8192) != 0 ? unappliedSide() : rightSide, (mask & 16384) != 0 ? unappliedSide() : primarySide, (mask & 32768) != 0 ? null : lastReason);
        }

        /**
         * Mask 511 sets all nine default bits; applied is false, so applyState uses the opponent
         * preset's own side for it.
         */
        static SideRoiState unappliedSide() {
            return new SideRoiState(false, false, null, 0.0f, 0.0f, 0, 0, 0, null, 511, null);
        }

        // Each set bit of mask keeps the receiver's value.
        public static RoiState copyDefaults$default(RoiState state, String bucketId, int attempts, boolean locked, float appliedDy, int convergence, boolean converged, RoiResolution.Resolved presets, int detections, int misses, int lockedFrames, Float lastDy, long lockedAtMs, SideRoiState leftSide, SideRoiState rightSide, SideRoiState primarySide, String lastReason, int mask, Object marker) {
            // detectRoi's locked path passes 64959, all sixteen bits except 64 and 512, so only
            // presets and lockedFrames take the new values.
            return new RoiState((mask & 1) != 0 ? state.bucketId : bucketId, (mask & 2) != 0 ? state.attempts : attempts, (mask & 4) != 0 ? state.locked : locked, (mask & 8) != 0 ? state.appliedDy : appliedDy, (mask & 16) != 0 ? state.convergence : convergence, (mask & 32) != 0 ? state.converged : converged, (mask & 64) != 0 ? state.presets : presets, (mask & 128) != 0 ? state.detections : detections, (mask & 256) != 0 ? state.misses : misses, (mask & 512) != 0 ? state.lockedFrames : lockedFrames, (mask & 1024) != 0 ? state.lastDy : lastDy, (mask & 2048) != 0 ? state.lockedAtMs : lockedAtMs, (mask & 4096) != 0 ? state.leftSide : leftSide, (mask & 8192) != 0 ? state.rightSide : rightSide, (mask & 16384) != 0 ? state.primarySide : primarySide, (mask & 32768) != 0 ? state.lastReason : lastReason);
        }

        @Nullable
        public final String getBucketId() {
            return this.bucketId;
        }

        public final int getAttempts() {
            return this.attempts;
        }

        public final boolean isLocked() {
            return this.locked;
        }

        public final boolean isAdaptiveLocked() {
            return this.locked;
        }

        public final float getAppliedDy() {
            return this.appliedDy;
        }

        public final int getConvergence() {
            return this.convergence;
        }

        public final boolean isConverged() {
            return this.converged;
        }

        @NotNull
        public final SideRoiState getLeftSide() {
            return this.leftSide;
        }

        @NotNull
        public final SideRoiState getRightSide() {
            return this.rightSide;
        }

        @NotNull
        public final SideRoiState getPrimarySide() {
            return this.primarySide;
        }

        @NotNull
        @Override
        public String toString() {
            return "RoiState(bucketId=" + this.bucketId + ", attempts=" + this.attempts + ", locked=" + this.locked + ", appliedDy=" + this.appliedDy + ", convergence=" + this.convergence + ", converged=" + this.converged + ", lastReason=" + this.lastReason + ')';
        }
    }

    /** What detectRoi and findCachedRoi hand back: the new state, this frame's presets and a key. */
    public static final class AdaptiveOutcome {
        @NotNull
        public final RoiState roiState;
        @NotNull
        public final RoiResolution.Resolved presets;
        /**
         * Built by roiKey from bucket, formatted offset and lock flag, or "preset_fixed" when no
         * adaptive ROI applies.
         */
        @NotNull
        public final String roiKey;

        public AdaptiveOutcome(@NotNull RoiState roiState, @NotNull RoiResolution.Resolved presets, @NotNull String roiKey) {
            Intrinsics.checkNotNullParameter(roiState, "roiState");
            Intrinsics.checkNotNullParameter(presets, "presets");
            Intrinsics.checkNotNullParameter(roiKey, "roiKey");
            this.roiState = roiState;
            this.presets = presets;
            this.roiKey = roiKey;
        }

        @NotNull
        public final RoiState getRoiState() {
            return this.roiState;
        }

        @NotNull
        public final RoiResolution.Resolved getPresets() {
            return this.presets;
        }

        @NotNull
        public final String getRoiKey() {
            return this.roiKey;
        }
    }

    public final boolean isLocked(@NotNull RoiState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.isLocked();
    }

    public final boolean isConverged(@NotNull RoiState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return state.isConverged();
    }

    /** First bucket with min <= aspect < max, in list order; null when none covers it. */
    @Nullable
    public final AdaptiveAspectBucket matchAspectBucket(@NotNull RoiPreset preset, double aspect) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        for (AdaptiveAspectBucket bucket : preset.getAspectBuckets()) {
            // The range is half-open, so an aspect exactly on a boundary goes to the bucket that
            // starts there; for example, 2.0 falls in [2.0, 2.4), not in [1.6, 2.0).
            if (aspect >= bucket.getMinAspectLimit() && aspect < bucket.getMaxAspectLimit()) {
                return bucket;
            }
        }
        return null;
    }

    /**
     * The profile's presets with the bucket's own hand and opponent presets where it has them.
     * A bucket hand top offset moves the hand ROI to that top, and its hand height replaces the
     * height. A null bucket gives the profile's presets.
     */
    @NotNull
    public final RoiResolution.Resolved buildPresetSet(@NotNull V3GameProfile profile, @Nullable AdaptiveAspectBucket bucket) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        HandPreset hand = profile.getHand();
        OpponentPreset opponent = profile.getOpponent();
        // The hand and opponent overrides apply independently, so a bucket may replace one and
        // keep the profile's other.
        if (bucket != null) {
            if (bucket.getHandSide() != null) {
                hand = bucket.getHandSide();
            }
            if (bucket.getOpponentSide() != null) {
                opponent = bucket.getOpponentSide();
            }
            // roi is read after the hand override, so the bucket's offset and height adjust the
            // bucket's own hand preset when it has one.
            NormalizedRegion roi = hand.getRoi();
            Float top = bucket.getHandOffset();
            Float handHeight = bucket.getDalsaNia();
            if (top != null || handHeight != null) {
                // Whichever of top and height is missing comes from the current ROI; for example,
                // top 0.70 with no height on a hand spanning 0.60 to 0.80 gives 0.70 to 0.90, and
                // clampVertical pulls a region that would overflow back inside the frame.
                float newTop = top != null ? top.floatValue() : roi.getTopEdge();
                float newHeight = handHeight != null ? handHeight.floatValue() : roi.getBottomEdge() - roi.getTopEdge();
                hand = new HandPreset(clampVertical(roi, newTop, newHeight));
            }
        }
        // The ellaVio region and the opening reveal always come from the profile, never from the
        // bucket.
        EllaVioPreset ellaVio = profile.getEllaVio();
        return new RoiResolution.Resolved(hand, opponent, ellaVio == null ? null : ellaVio.getRoi(), profile.getOpeningCardReveal());
    }

    @Nullable
    public final RoiResolution.Resolved resolvePresets(@NotNull V3GameProfile profile, @NotNull AdaptiveAspectBucket bucket) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        return buildPresetSet(profile, bucket);
    }

    /**
     * Moves the hand and the self-play row by dy and gives the hand the height handHeight (kept
     * when not positive). Null when the moved hand would leave the frame.
     */
    @Nullable
    public final RoiResolution.Resolved shiftResolvedHand(@NotNull RoiResolution.Resolved resolved, float dy, float handHeight) {
        Intrinsics.checkNotNullParameter(resolved, "resolved");
        NormalizedRegion hand = resolved.getHand().getRoi();
        float height = handHeight > 0.0f ? handHeight : hand.getBottomEdge() - hand.getTopEdge();
        float top = hand.getTopEdge() + dy;
        // Rejects rather than clamps: a hand from 0.80 to 0.95 moved by 0.10 would end at 1.05, so
        // null comes back and applyState falls back to the unmoved base.
        if (top < 0.0f || top + height > 1.0f || height <= 0.0f) {
            return null;
        }
        NormalizedRegion ellaVio = resolved.getEllaVioRegion();
        // The ellaVio region moves through shift, which clamps instead of rejecting; the opponent
        // presets pass through unchanged.
        return resolved.copy(new HandPreset(new NormalizedRegion(hand.getLeftEdge(), top, hand.getRightEdge(), top + height)), resolved.getOpponent(), ellaVio == null ? null : shift(ellaVio, dy), resolved.getOpeningReveal());
    }

    /** The hand search region: the hand ROI widened vertically by the hand's maxDy and scale room. */
    @NotNull
    public final NormalizedRegion mapAnchorRegion(@NotNull NormalizedRegion region, @NotNull DalsaNiaAdjustmentLimits limits) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(limits, "limits");
        float height = region.getBottomEdge() - region.getTopEdge();
        // Growth is the largest offset plus the extra height a vertical scale up to maxScaleY
        // could add; height 0.20, maxDy 0.05 and maxScaleY 1.25 give 0.05 + 0.05 = 0.10 on each
        // side, and a scale limit below 1 adds nothing.
        float grow = Math.abs(limits.getMaxDy()) + (height * Math.max(0.0f, limits.getMaxScaleY() - 1.0f));
        // Only top and bottom are clamped to the frame; the horizontal edges stay as the ROI had
        // them.
        return new NormalizedRegion(region.getLeftEdge(), RangesKt.coerceAtLeast(region.getTopEdge() - grow, 0.0f), region.getRightEdge(), RangesKt.coerceAtMost(region.getBottomEdge() + grow, 1.0f));
    }

    /**
     * The search region of an opponent side: its single row widened vertically by maxDy. The
     * centre-half mode keeps the middle half of the width.
     */
    @NotNull
    public final NormalizedRegion selectSplitRegion(@NotNull OpponentSidePreset side, float maxDy, @NotNull RoiResolution.SplitMode mode) {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(mode, "mode");
        NormalizedRegion row = side.getSingleRow();
        float left = row.getLeftEdge();
        float right = row.getRightEdge();
        if (mode == RoiResolution.SplitMode.PRIMARY_CENTER_HALF) {
            // Trimming a quarter of the width from each edge keeps the middle half; for example,
            // 0.20 to 0.60 becomes 0.30 to 0.50.
            float quarter = (right - left) / 4.0f;
            left += quarter;
            right -= quarter;
        }
        float grow = Math.abs(maxDy);
        return new NormalizedRegion(left, RangesKt.coerceAtLeast(row.getTopEdge() - grow, 0.0f), right, RangesKt.coerceAtMost(row.getBottomEdge() + grow, 1.0f));
    }

    /** Mirror image across the vertical centre line of the frame. */
    @NotNull
    public final NormalizedRegion mirrorRegion(@NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(region, "region");
        // The edges swap roles so left stays below right; for example, 0.10 to 0.30 becomes 0.70
        // to 0.90.
        return new NormalizedRegion(1.0f - region.getRightEdge(), region.getTopEdge(), 1.0f - region.getLeftEdge(), region.getBottomEdge());
    }

    /** The side moved vertically by dy: single, double, home and detection rows alike. */
    @NotNull
    public final OpponentSidePreset shiftSide(@NotNull OpponentSidePreset side, float dy) {
        Intrinsics.checkNotNullParameter(side, "side");
        NormalizedRegion home = side.getHomeRoi();
        NormalizedRegion detection = side.getDetectionRoi();
        // Each row moves through shift, so a row pushed past an edge stops there with its height
        // kept; the anchor ratio is copied as is, and a missing home or detection region stays
        // null.
        return new OpponentSidePreset(shift(side.getSingleRow(), dy), shift(side.getDoubleRow(), dy), home == null ? null : shift(home, dy), side.getAnchorRatio(), detection == null ? null : shift(detection, dy));
    }

    /**
     * A locked state rebuilt from a stored hand offset, or null when the profile has no adaptive
     * ROI or no bucket with that key. Sides come as given (left, right, primary).
     */
    @Nullable
    public final RoiState restoreFromCache(@NotNull V3GameProfile profile, @NotNull String bucketId, float appliedDy, @NotNull SideRoiState leftSide, @NotNull SideRoiState rightSide, @NotNull SideRoiState primarySide) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(leftSide, "leftSide");
        Intrinsics.checkNotNullParameter(rightSide, "rightSide");
        Intrinsics.checkNotNullParameter(primarySide, "primarySide");
        AdaptiveAspectBucket bucket = findBucket(profile, bucketId);
        if (bucket == null) {
            return null;
        }
        // Sides are used as passed: applyState takes each applied side's own preset, whose offset
        // may differ from appliedDy, and the base preset for each side that is not applied.
        RoiResolution.Resolved presets = applyState(profile, buildPresetSet(profile, bucket), appliedDy, leftSide, rightSide, primarySide);
        // The result is locked and converged, with zeroed counters, lastDy set to the offset and
        // the lock time set to now, so a following detectRoi on the same bucket goes straight to
        // the locked path.
        return new RoiState(bucketId, 0, true, appliedDy, 0, true, presets, 0, 0, 0, Float.valueOf(appliedDy), System.currentTimeMillis(), leftSide, rightSide, primarySide, "cache");
    }

    /**
     * The outcome for a state that is already locked on a bucket, with no detection: null when
     * the state has no bucket or the bucket is gone from the profile.
     */
    @Nullable
    public final AdaptiveOutcome findCachedRoi(@NotNull V3GameProfile profile, @NotNull RoiState state) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(state, "state");
        String bucketId = state.getBucketId();
        // An unlocked state has no settled offset to rebuild from, so it gets no cached outcome.
        if (bucketId == null || !state.isLocked()) {
            return null;
        }
        AdaptiveAspectBucket bucket = findBucket(profile, bucketId);
        if (bucket == null) {
            return null;
        }
        RoiResolution.Resolved presets = applyState(profile, buildPresetSet(profile, bucket), state.getAppliedDy(), state.getLeftSide(), state.getRightSide(), state.getPrimarySide());
        // Mask 65471 sets every bit except 64, so only presets is replaced; unlike detectRoi's
        // locked path, lockedFrames does not advance here.
        return new AdaptiveOutcome(RoiState.copyDefaults$default(state, null, 0, false, 0.0f, 0, false, presets, 0, 0, 0, null, 0L, null, null, null, null, 65471, null), presets, roiKey(bucketId, state.getAppliedDy(), true));
    }

    /**
     * One frame of adaptive detection. Without an adaptive ROI the profile's presets come back
     * with the state unchanged. Otherwise, while unlocked, the hand top is searched through the
     * template anchor; an offset within the hand's maxDy that repeats (within the tolerance) for
     * minMatchCount frames locks, and on lock every side not yet applied is moved by the same
     * offset within the opponent maxDy. A locked state only re-applies its offsets.
     */
    @NotNull
    public final AdaptiveOutcome detectRoi(@NotNull V3GameProfile profile, @NotNull Bitmap frameBitmap, @NotNull RoiState state, @Nullable Context context) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(state, "state");
        RoiPreset adaptive = profile.getAdaptiveRoi();
        // A frame with no pixels gives no usable aspect ratio, so it is served like a profile
        // without adaptive ROI.
        if (adaptive == null || frameBitmap.getWidth() <= 0 || frameBitmap.getHeight() <= 0) {
            RoiResolution.Resolved presets = buildPresetSet(profile, null);
            // Mask 32703 keeps every field except presets and lastReason, so an earlier lock,
            // offset and counters survive while the fixed presets are served.
            return new AdaptiveOutcome(RoiState.copyDefaults$default(state, null, 0, false, 0.0f, 0, false, presets, 0, 0, 0, null, 0L, null, null, null, "preset_fixed", 32703, null), presets, "preset_fixed");
        }
        // Width over height; a 2400 by 1080 frame gives about 2.22.
        double aspect = (double) frameBitmap.getWidth() / frameBitmap.getHeight();
        AdaptiveAspectBucket bucket = matchAspectBucket(adaptive, aspect);
        if (bucket == null) {
            // An aspect that no bucket covers uses the first bucket. Only an empty bucket list
            // leaves bucket null, and then the profile's presets are searched under a null bucket
            // id.
            bucket = (AdaptiveAspectBucket) CollectionsKt.firstOrNull(adaptive.getAspectBuckets());
        }
        String bucketId = bucket == null ? null : bucket.getBucketKey();
        RoiResolution.Resolved base = buildPresetSet(profile, bucket);
        // A bucket change starts the search over.
        RoiState current = Intrinsics.areEqual(bucketId, state.getBucketId()) ? state : new RoiState(bucketId, 0, false, 0.0f, 0, false, null, 0, 0, 0, null, 0L, null, null, null, "bucket_changed", 32766, null);
        // A locked state skips the anchor search; presets are rebuilt from base each frame instead
        // of being reused from the state, and the key keeps the locked offset.
        if (current.isLocked()) {
            RoiResolution.Resolved presets = applyState(profile, base, current.getAppliedDy(), current.getLeftSide(), current.getRightSide(), current.getPrimarySide());
            RoiState next = RoiState.copyDefaults$default(current, null, 0, false, 0.0f, 0, false, presets, 0, 0, current.lockedFrames + 1, null, 0L, null, null, null, null, 64959, null);
            return new AdaptiveOutcome(next, presets, roiKey(bucketId, current.getAppliedDy(), true));
        }
        DalsaNiaAdjustmentLimits handLimits = adaptive.getRoiAdjustmentLimits().getHand();
        NormalizedRegion handRoi = base.getHand().getRoi();
        // The search band is the bucket-adjusted hand ROI widened by mapAnchorRegion; the returned
        // top is compared directly with that ROI's top edge below.
        Float top = V3TemplateAnchorDetector.INSTANCE.locateHandTop(frameBitmap, mapAnchorRegion(handRoi, handLimits), adaptive.getAdaptiveAnchors().getTemplateAnchor());
        int attempts = current.getAttempts() + 1;
        // A missing anchor, or one farther from the preset top than maxDy, is a miss: convergence
        // drops to 0, misses grows, and base presets come back with a zero-offset key. With maxDy
        // 0.05 and preset top 0.60, tops from 0.55 to 0.65 are accepted.
        if (top == null || Math.abs(top.floatValue() - handRoi.getTopEdge()) > Math.abs(handLimits.getMaxDy())) {
            String reason = top == null ? "anchor_missing" : "anchor_out_of_range";
            RoiState next = new RoiState(bucketId, attempts, false, current.getAppliedDy(), 0, false, base, current.detections, current.misses + 1, 0, current.lastDy, 0L, current.getLeftSide(), current.getRightSide(), current.getPrimarySide(), reason);
            return new AdaptiveOutcome(next, base, roiKey(bucketId, 0.0f, false));
        }
        float dy = top.floatValue() - handRoi.getTopEdge();
        Float lastDy = current.lastDy;
        // Each hit is compared only with the previous one, so a slow drift stays in one run; with
        // minMatches 3, offsets 0.031, 0.033 and 0.030 give runs of 1, 2 and 3 and lock on the
        // third frame.
        int convergence = lastDy != null && Math.abs(lastDy.floatValue() - dy) <= CONVERGENCE_TOLERANCE ? current.getConvergence() + 1 : 1;
        // A minMatches of 0 or below counts as 1, so the first in-range hit locks.
        int needed = Math.max(1, adaptive.getAdaptiveAnchors().getTemplateAnchor().getMinMatches());
        if (convergence < needed) {
            RoiState next = new RoiState(bucketId, attempts, false, current.getAppliedDy(), convergence, false, base, current.detections + 1, current.misses, 0, Float.valueOf(dy), 0L, current.getLeftSide(), current.getRightSide(), current.getPrimarySide(), "converging");
            // While the run is too short, base presets are still served; only the key carries the
            // candidate offset.
            return new AdaptiveOutcome(next, base, roiKey(bucketId, dy, false));
        }
        float opponentMaxDy = Math.abs(adaptive.getRoiAdjustmentLimits().getOpponent().getMaxDy());
        // Sides follow the hand offset within their own limit: a hand dy of 0.08 with opponent
        // maxDy 0.05 moves the sides by 0.05 while the hand moves the full 0.08.
        float sideDy = RangesKt.coerceIn(dy, -opponentMaxDy, opponentMaxDy);
        OpponentPreset opponent = base.getOpponent();
        SideRoiState left = lockSide(current.getLeftSide(), opponent.getLeftPreset(), sideDy);
        SideRoiState right = lockSide(current.getRightSide(), opponent.getRightPreset(), sideDy);
        // The primary state is locked against getPrimaryOrLeft, so it gets a shifted preset even
        // when the profile has no primary; applyState drops it in that case.
        SideRoiState primary = lockSide(current.getPrimarySide(), opponent.getPrimaryOrLeft(), sideDy);
        RoiResolution.Resolved presets = applyState(profile, base, dy, left, right, primary);
        Log.i(TAG, "V3 adaptive ROI locked bucket=" + bucketId + " dy=" + formatDy(dy) + " attempts=" + attempts);
        // On lock, appliedDy takes the unclamped dy, lockedFrames starts at 0 and the lock time is
        // taken now.
        RoiState next = new RoiState(bucketId, attempts, true, dy, convergence, true, presets, current.detections + 1, current.misses, 0, Float.valueOf(dy), System.currentTimeMillis(), left, right, primary, "locked");
        return new AdaptiveOutcome(next, presets, roiKey(bucketId, dy, true));
    }

    // A side already applied keeps its own offset; otherwise it takes the hand's, as ratio-less.
    public final SideRoiState lockSide(SideRoiState side, OpponentSidePreset preset, float dy) {
        if (side.isApplied()) {
            return side;
        }
        // stableCount starts at 1 and misses at 0, while attempts carries on from the old side
        // state.
        return new SideRoiState(true, true, shiftSide(preset, dy), dy, dy, side.getAttempts() + 1, 1, 0, null);
    }

    // The base presets with the hand and self-play row moved by dy and each applied side's preset.
    public final RoiResolution.Resolved applyState(V3GameProfile profile, RoiResolution.Resolved base, float dy, SideRoiState left, SideRoiState right, SideRoiState primary) {
        OpponentPreset opponent = base.getOpponent();
        OpponentSidePreset leftPreset = left.isApplied() && left.getPreset() != null ? left.getPreset() : opponent.getLeftPreset();
        OpponentSidePreset rightPreset = right.isApplied() && right.getPreset() != null ? right.getPreset() : opponent.getRightPreset();
        // A primary preset appears only when base has one, even if the primary state is applied.
        OpponentSidePreset primaryPreset = opponent.getPrimary() == null ? null : (primary.isApplied() && primary.getPreset() != null ? primary.getPreset() : opponent.getPrimary());
        // A handHeight of 0 keeps the hand's own height; when the move would leave the frame the
        // unmoved base is used, so the ellaVio region stays unmoved too.
        RoiResolution.Resolved moved = shiftResolvedHand(base, dy, 0.0f);
        RoiResolution.Resolved handSet = moved == null ? base : moved;
        return handSet.copy(handSet.getHand(), new OpponentPreset(leftPreset, rightPreset, primaryPreset), handSet.getEllaVioRegion(), handSet.getOpeningReveal());
    }

    @Nullable
    public final AdaptiveAspectBucket findBucket(V3GameProfile profile, String bucketId) {
        RoiPreset adaptive = profile.getAdaptiveRoi();
        if (adaptive == null) {
            return null;
        }
        List<AdaptiveAspectBucket> buckets = adaptive.getAspectBuckets();
        for (AdaptiveAspectBucket bucket : buckets) {
            if (Intrinsics.areEqual(bucket.getBucketKey(), bucketId)) {
                return bucket;
            }
        }
        return null;
    }

    /**
     * Offsets that round to the same four decimals share a key, and a null bucket id prints as
     * "null"; bucket "b" at 0.0123, locked, gives "adaptive bucket=b dy=0.0123 locked=true".
     */
    public final String roiKey(String bucketId, float dy, boolean locked) {
        return "adaptive bucket=" + bucketId + " dy=" + formatDy(dy) + " locked=" + locked;
    }

    public static String formatDy(float dy) {
        // Locale.US forces a dot as the decimal separator whatever the device language, so keys
        // stay comparable.
        return String.format(Locale.US, "%.4f", Float.valueOf(dy));
    }

    // Vertical move clamped to the frame, height kept.
    public static NormalizedRegion shift(NormalizedRegion region, float dy) {
        float height = region.getBottomEdge() - region.getTopEdge();
        // The max with 0 covers a region taller than the frame, where 1 minus height would be
        // negative; a row from 0.85 to 0.95 moved by 0.10 stops at 0.90 to 1.00.
        float top = RangesKt.coerceIn(region.getTopEdge() + dy, 0.0f, Math.max(0.0f, 1.0f - height));
        return new NormalizedRegion(region.getLeftEdge(), top, region.getRightEdge(), top + height);
    }

    /**
     * Height is limited first, then top is kept low enough that the region ends inside the frame;
     * top 0.90 with height 0.20 becomes 0.80 to 1.00.
     */
    public static NormalizedRegion clampVertical(NormalizedRegion region, float top, float height) {
        float h = RangesKt.coerceIn(height, 0.0f, 1.0f);
        float t = RangesKt.coerceIn(top, 0.0f, 1.0f - h);
        return new NormalizedRegion(region.getLeftEdge(), t, region.getRightEdge(), t + h);
    }

    // The template-anchor debug export's names for the steps of detectRoi.
    @Nullable
    public final AdaptiveAspectBucket findAspectBucket(@NotNull RoiPreset preset, double aspect) {
        return matchAspectBucket(preset, aspect);
    }

    @Nullable
    public final RoiResolution.Resolved resolveLayout(@NotNull V3GameProfile profile, @NotNull AdaptiveAspectBucket bucket) {
        return resolvePresets(profile, bucket);
    }

    @NotNull
    public final NormalizedRegion handTemplateRegion(@NotNull NormalizedRegion region, @NotNull DalsaNiaAdjustmentLimits limits) {
        return mapAnchorRegion(region, limits);
    }

    @NotNull
    public final NormalizedRegion opponentTemplateRegion(@NotNull OpponentSidePreset side, float maxDy, @NotNull RoiResolution.SplitMode mode) {
        return selectSplitRegion(side, maxDy, mode);
    }

    /** The region's own height-to-width ratio (normalised units), the one aspect a region without a preset ratio has. */
    @NotNull
    public final List<Float> aspectRatios(@NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(region, "region");
        float width = region.getRightEdge() - region.getLeftEdge();
        float height = region.getBottomEdge() - region.getTopEdge();
        // A zero or negative width yields 0 instead of a division; width 0.50 with height 0.10
        // gives 0.2.
        return CollectionsKt.listOf(Float.valueOf(width > 0.0f ? height / width : 0.0f));
    }

    @NotNull
    public final List<Float> handAspectRatios(@NotNull NormalizedRegion region) {
        return aspectRatios(region);
    }
}
