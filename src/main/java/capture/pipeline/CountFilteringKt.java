/*
 * Routes count normalisation, hand-size checks and rule lookup for a CaptureController to
 * FramePipelineRoundRulesKt, and caps a seat's counts. filterCounts normalises first and then
 * lowers each rank that exceeds its limit. It keeps the normalised key order, and it logs raw
 * against filtered counts only when some value was actually lowered.
 */
package capture.pipeline;

import android.util.Log;

import app.game.GameProfile;

import app.geometry.RecognizerDebugTrace;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Count filtering for the seats' recognised counts, on the rules of FramePipelineRoundRulesKt.
 */
public final class CountFilteringKt {
    @NotNull
    public static final Map<String, Integer> normalizeCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
    }

    public static final boolean isValidHandCount(@NotNull CaptureController controller, int total) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The allowed totals come entirely from the round rules; this method adds no rule of its
        // own.
        return FramePipelineRoundRulesKt.isAllowedCardCount(controller, total);
    }

    /**
     * The rule set the recognition templates belong to (its id names the template set).
     */
    @NotNull
    public static final GameProfile getTemplateSet(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return FramePipelineRoundRulesKt.getRulesEngine(controller);
    }

    /**
     * Normalised counts of a seat with each rank cut to its limit: the given limits, or the rule's
     * per-rank maximum when limits is null. A cut is logged with the seat.
     */
    @NotNull
    public static final Map<String, Integer> filterCounts(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> counts, @Nullable RecognizerDebugTrace trace,
            @Nullable Map<String, Integer> limits) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        // Limits are looked up by the normalised keys, so a limits map must use the same key form
        // that normalisation produces.
        Map<String, Integer> normalized = FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
        if (limits == null) {
            limits = FramePipelineRoundRulesKt.getRulesEngine(controller).getRankMaxCounts();
        }
        // LinkedHashMap keeps the normalised order, so both logged maps list their ranks alike.
        Map<String, Integer> filtered = new LinkedHashMap<>(normalized.size());
        boolean cut = false;
        for (Map.Entry<String, Integer> entry : normalized.entrySet()) {
            // A rank with no entry in limits is copied as is.
            Integer limit = limits.get(entry.getKey());
            int value = entry.getValue().intValue();
            if (limit != null && value > limit.intValue()) {
                // For example, value 5 with limit 4 becomes 4. With a limit of -1, the Math.max
                // floor gives 0, never a negative count.
                value = Math.max(limit.intValue(), 0);
                // A value equal to its limit is not a cut, so it neither changes nor triggers the
                // log.
                cut = true;
            }
            filtered.put(entry.getKey(), value);
        }
        if (cut) {
            Log.d("CardWatchCapture", "Counts filtered side=" + side + " raw="
                    + FramePipelineRoundCommitFlowKt.formatCounts(controller, normalized) + " filtered="
                    + FramePipelineRoundCommitFlowKt.formatCounts(controller, filtered));
        }
        return filtered;
    }

    /**
     * Mask bit 8 leaves limits null (the rule's per-rank maximum).
     */
    public static /* synthetic */ Map filterCounts$default(CaptureController controller, String side, Map counts,
            RecognizerDebugTrace trace, Map limits, int mask, Object marker) {
        // Only bit 8 is tested, so mask 12 also clears limits, while mask 4 keeps the limits
        // passed in.
        if ((mask & 8) != 0) {
            limits = null;
        }
        return filterCounts(controller, side, counts, trace, limits);
    }
}
