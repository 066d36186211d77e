/*
 * Adds committed plays to a seat's history list and rebuilds that history's lead line, in both
 * cases by delegating to PipelineOverlayFlowKt.
 */
package capture.pipeline;

import app.round.CardIdentity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The seats' play history lines (one line per committed play, as the overlay shows it).
 */
public final class PlayHistoryFlowKt {
    /**
     * Adds the play as one history line, its suits taken from the play's exact cards.
     */
    public static final void appendPlayHistory(@NotNull CaptureController controller, @NotNull List<String> history,
            @NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards) {
        // Every argument is checked non-null up front, so a bad call fails before the history list
        // is touched.
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        // The cards are grouped by suit first, and that grouping is what the line shows; counts is
        // passed along as well, and the fourth argument is left null.
        PipelineOverlayFlowKt.appendHistory(controller, history, counts, null,
                PipelineOverlayFlowKt.groupCardsBySuit(controller, cards));
    }

    /**
     * After the history was cut back, its lead line is rebuilt (refreshDiscardHistory puts it back
     * only while no play is counted).
     */
    public static final void restorePlayHistory(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        PipelineOverlayFlowKt.refreshDiscardHistory(controller);
    }
}
