/*
 * Relays round events from the commit flow to the AI advice through thin delegates to
 * AdviceFlowKt. Each method that sends something first checks hasAiAdviceCoordinator and does
 * nothing without one. The two that only compute a value, the snapshot and the pickup subtraction,
 * always delegate.
 */
package capture.pipeline;

import ai.advice.AiAdviceRoundSnapshot;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * What the commit flow tells the AI advice about the round (through AdviceFlowKt). Without an
 * advice coordinator (advice not started) nothing is sent, as AdviceFlowKt.reportReasonIfEnabled
 * does.
 */
public final class RoundSnapshotFlowKt {
    @NotNull
    public static final AiAdviceRoundSnapshot buildAdviceSnapshot(@NotNull CaptureController controller) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // The snapshot is built even without a coordinator, since this method has no guard.
        return AdviceFlowKt.buildAdviceSnapshot(controller);
    }

    /**
     * A round reset is a round boundary for the advice: the last round's plays are dropped.
     */
    public static final void resetAdvice(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (controller.hasAiAdviceCoordinator()) {
            // The reason string goes to record as it is, and no counts are sent on this path.
            controller.getAiAdviceCoordinator().record(reason);
        }
    }

    /**
     * After a rollback the advice gets the restored hand again.
     */
    public static final void restoreAdvice(@NotNull CaptureController controller, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (controller.hasAiAdviceCoordinator()) {
            // The hand sent is whatever getHandCounts holds at this moment, so the rollback must
            // have restored it before this call.
            AdviceFlowKt.emitHandCountsWithReason(controller, reason, controller.getHandCounts());
        }
    }

    /**
     * Sends the given counts with scope as the reason, guarded like the other senders, and
     * forwards the counts as passed.
     */
    public static final void recordAdviceHand(@NotNull CaptureController controller, @NotNull String scope,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(counts, "counts");
        if (controller.hasAiAdviceCoordinator()) {
            AdviceFlowKt.emitHandCountsWithReason(controller, scope, counts);
        }
    }

    /**
     * Sends counts through the snapshot path rather than the reason path that recordAdviceHand
     * uses.
     */
    public static final void recordAdviceInitialHand(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(counts, "counts");
        if (controller.hasAiAdviceCoordinator()) {
            AdviceFlowKt.emitHandCountsSnapshot(controller, counts);
        }
    }

    /**
     * Sends only a trigger tagged with scope, and no counts travel with it.
     */
    public static final void notifyAdviceHandChanged(@NotNull CaptureController controller, @NotNull String scope) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        if (controller.hasAiAdviceCoordinator()) {
            AdviceFlowKt.emitTrigger(controller, scope);
        }
    }

    /**
     * The hand left from the pickup once the played cards are gone.
     */
    @NotNull
    public static final Map<String, Integer> applyPlayedToPickup(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> pickup, @NotNull Map<String, Integer> played) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        Intrinsics.checkNotNullParameter(pickup, "pickup");
        Intrinsics.checkNotNullParameter(played, "played");
        // There is no coordinator check here, so the result is computed whether or not advice has
        // been started.
        return AdviceFlowKt.subtractPlayedCounts(controller, pickup, played);
    }
}
