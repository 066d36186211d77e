/*
 * Chooses a per-frame gate decision by testing conditions in a fixed priority order: a final-hand
 * window first, then remaining active-window frames, then a periodic empty probe, and last the
 * activity state. adjustCount then takes a decision like the ones decide returns and works out the
 * next window frame count. The class keeps no mutable state and is used through the shared
 * INSTANCE.
 */
package app.ellavio;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecisionFallbackPolicy {
    @NotNull
    public static final DecisionFallbackPolicy INSTANCE = new DecisionFallbackPolicy();

    @NotNull
    public final CheapGateDecision decide(long frameSeq, int activeWindowFramesRemaining, boolean hasFinalHandWindow, long emptyProbeInterval, @Nullable ActivityState activityState) {
        // The order of these checks is the priority: a final-hand window wins even when active
        // frames remain or a probe frame is due.
        if (hasFinalHandWindow) {
            return new CheapGateDecision(ExclusionReason.FINAL_HAND_FALLBACK, true, false, false, 12, null);
        } else if (activeWindowFramesRemaining > 0) {
            return new CheapGateDecision(ExclusionReason.ACTIVE_WINDOW, true, true, false, 8, null);
        } else if (emptyProbeInterval > 0L && frameSeq % emptyProbeInterval == 0L) {
            return new CheapGateDecision(ExclusionReason.PROBE, true, false, false, 12, null);
        } else {
            // A missing state is treated as active or uncertain.
            if (activityState != null) {
                // The ordinal is looked up in WhenMappings: CONFIDENT_EMPTY gives 1 and skips the
                // frame, ACTIVE_OR_UNCERTAIN gives 2 and falls through to the uncertain result,
                // and any constant with no entry reads 0 and throws.
                switch (WhenMappings.$EnumSwitchMapping$0[activityState.ordinal()]) {
                    case 1:
                        return new CheapGateDecision(ExclusionReason.CHEAP_EMPTY_SKIP, false, false, false, 12, null);
                    case 2:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            return new CheapGateDecision(ExclusionReason.ACTIVE_OR_UNCERTAIN, true, false, true, 4, null);
        }
    }

    /**
     * Result is never negative. Example: windowFramesRemaining 3 with a consuming decision gives 2. Arming, or
     * a final-hand window, replaces the count with activeWindowFrames.
     */
    public final int adjustCount(int windowFramesRemaining, @NotNull CheapGateDecision decision, boolean hasFinalHandWindow, int activeWindowFrames) {
        Intrinsics.checkNotNullParameter(decision, "decision");
        // A negative incoming count is treated as 0 before anything is subtracted.
        int remaining = RangesKt.coerceAtLeast(windowFramesRemaining, 0);
        if (decision.consumesWindowFrame()) {
            remaining--;
            // The second clamp keeps a count of 0 from dropping to -1 when a frame is consumed.
            remaining = RangesKt.coerceAtLeast(remaining, 0);
        }
        if (!decision.shouldArmWindow() && !hasFinalHandWindow) {
            return remaining;
        }
        return RangesKt.coerceAtLeast(activeWindowFrames, 0);
    }

    /**
     * Lookup table indexed by enum ordinal, holding the case numbers used by the switch in decide.
     * Constants not listed keep the default 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ActivityState.values().length];
            // If a constant is missing at runtime, the catch leaves its slot at 0, so decide
            // reaches its default branch for that ordinal.
            try {
                mapping[ActivityState.CONFIDENT_EMPTY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[ActivityState.ACTIVE_OR_UNCERTAIN.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
