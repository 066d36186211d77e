/*
 * Decides whether a committed play is a bomb and, when the active profile's mode rules turn on
 * bomb animation suppression, records a 1.5-second window on the controller. The controller keeps
 * the start, the end, the side that triggered it and a copy of its counts.
 * armBombAnimationSuppression runs the cheap profile checks before isBomb. isBomb normalizes the
 * counts through the round rules before looking at ranks.
 */
package capture.pipeline;

import android.util.Log;

import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import app.round.CardCountMathKt;
import app.round.CardIdentityKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Modes with bombAnimationSuppression play a full-screen animation after a bomb. A committed bomb
 * opens a suppression window (start, end, side and counts on the controller) while that animation
 * covers the table.
 */
public final class BombSuppressionFlowKt {
    /**
     * Window length in milliseconds: armed at nowMs 10000, the window ends at 11500.
     */
    public static final long BOMB_ANIMATION_SUPPRESS_MS = 1500L;

    public static final void armBombAnimationSuppression(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> counts, long nowMs) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules rules = profile != null ? profile.getModeRules() : null;
        // No profile, no mode rules, the switch off or a non-bomb play all return before any
        // setter runs, so an earlier window's fields stay as they were.
        if (rules == null || !rules.getBombAnimationSuppression() || !isBomb(controller, counts)) {
            return;
        }
        controller.setJjBombAnimationSuppressStartedAtMs(nowMs);
        controller.setJjBombAnimationSuppressUntilMs(nowMs + BOMB_ANIMATION_SUPPRESS_MS);
        controller.setJjBombAnimationSuppressTriggerSide(side);
        // The counts are stored as a new map from toMap, so later changes to the caller's map do
        // not alter the recorded trigger.
        controller.setJjBombAnimationSuppressTriggerCounts(MapsKt.toMap(counts));
        Log.i("CardWatchCapture", "Bomb animation suppression armed side=" + side + " until=" + (nowMs
                + BOMB_ANIMATION_SUPPRESS_MS) + " counts=" + FramePipelineRoundCommitFlowKt.formatCounts(controller, counts));
    }

    /**
     * Four or more cards of one rank and nothing else, or the two jokers alone.
     */
    public static final boolean isBomb(@NotNull CaptureController controller, @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Map<String, Integer> normalized = FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
        List<String> ranks = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : normalized.entrySet()) {
            // Only ranks with a positive count are gathered, so zero entries in the normalized map
            // never count as a second rank.
            if (entry.getValue().intValue() > 0) {
                ranks.add(entry.getKey());
            }
        }
        int total = CardCountMathKt.totalCount(normalized);
        // With one rank, four 7s give total 4 and a bomb, while three 7s do not. A single joker
        // rank is never a bomb, whatever its count.
        if (ranks.size() == 1) {
            return total >= 4 && !CardIdentityKt.isJoker(ranks.get(0));
        }
        // Two ranks with a total of 2 means one card of each, and both must be jokers. Any other
        // two-rank play is not a bomb, and neither is any play of three or more ranks.
        return ranks.size() == 2 && total == 2 && CardIdentityKt.isJoker(ranks.get(0)) && CardIdentityKt.isJoker(ranks.get(1));
    }
}
