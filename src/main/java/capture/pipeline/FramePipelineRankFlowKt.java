/*
 * Supplies the overlay flow with rank order, the active GameProfile, count normalisation and a
 * text formatter. Each is read from FramePipelineRoundRulesKt on every call for the given
 * controller, and nothing is cached here.
 */
package capture.pipeline;

import app.game.GameProfile;

import capture.overlay.CardTextFormatter;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The rank rules and text formatter the overlay flow draws with, both from the round rules.
 */
public final class FramePipelineRankFlowKt {
    @NotNull
    public static final List<String> rankOrder(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return FramePipelineRoundRulesKt.getRankOrder(controller);
    }

    @NotNull
    public static final GameProfile rankRules(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        return FramePipelineRoundRulesKt.getRulesEngine(controller);
    }

    @NotNull
    public static final Map<String, Integer> normalizeCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        return FramePipelineRoundRulesKt.normalizeCounts(controller, counts);
    }

    @NotNull
    public static final CardTextFormatter overlayFormatter(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // A new CardTextFormatter is built on each call from the profile that rankRules returns at
        // that moment. A caller formatting many cards in one pass can reuse one instance instead
        // of calling again.
        return new CardTextFormatter(rankRules(controller));
    }
}
