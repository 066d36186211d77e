/*
 * Puts every per-round field of the controller back to its start value. Seat counts become empty
 * per-rank maps, counters become zero, flags become false, optional values become null, and label
 * and suit maps become empty. Nothing is read first, so whatever the previous round left behind is
 * overwritten.
 */
package capture.pipeline;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The last step of a round reset (FramePipelineRoundCommitFlowKt.resetRoundState): the per-round
 * tracking the commit flow keeps beside the ledger goes back to a new round's values.
 */
public final class RoundResetFlowKt {
    public static final void resetRoundTracking(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // A new round is not settled (the orchestrator's round end settles it, AutoFramePipelineKt).
        controller.setRoundEnded(false);
        // Seat emits: nothing committed, no empty streak, no stored play.
        controller.setPrimaryCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        // Each seat gets its own mutable copy of the empty counts, so a debit to one seat's map
        // does not touch another's.
        controller.setLeftCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        controller.setRightCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        controller.setPrimaryEmptyFrames(0);
        controller.setLeftEmptyFrames(0);
        controller.setRightEmptyFrames(0);
        controller.setPrimaryPlayedCount(0);
        controller.setLeftPlayedCount(0);
        controller.setRightPlayedCount(0);
        // No seat has emitted yet, so the last emit side and the superset-repair baseline both go
        // to null.
        controller.setLastEmitSide(null);
        controller.setOpponentSupersetRepairBaselineSide(null);
        // Self emit verification and its black-screen pause.
        controller.setLastHandEmitVerification(null);
        controller.setBlackScreenPaused(false);
        controller.setSelfEmitPending(false);
        controller.setSelfEmitCounts(null);
        // Roles and the one-vs-rest pickup and buried cards.
        controller.setLandlordSide(null);
        controller.setLandlordSidePending(false);
        controller.setSelfRole(false);
        // Nothing is committed in a new round, so the committed total restarts at zero along with
        // the buried bookkeeping.
        controller.setCommittedTotal(0);
        controller.setBuriedCounts(MapsKt.emptyMap());
        controller.setUnknownBuried(0);
        controller.setAwaitingBuried(false);
        controller.setBuriedDebited(false);
        controller.setPickupCounts(null);
        controller.setPickupSuitLabels(MapsKt.emptyMap());
        // Suit pools of the hand and the bomb-animation window.
        controller.setSuitPool(CardLedgerFlowKt.emptySuitPool(controller));
        controller.setPendingSuitPool(MapsKt.emptyMap());
        // The start time and the until time both go to zero, and the trigger side and counts are
        // cleared with them, so no window carries over into the new round.
        controller.setJjBombAnimationSuppressUntilMs(0L);
        controller.setJjBombAnimationSuppressStartedAtMs(0L);
        controller.setJjBombAnimationSuppressTriggerSide(null);
        controller.setJjBombAnimationSuppressTriggerCounts(MapsKt.emptyMap());
    }
}
