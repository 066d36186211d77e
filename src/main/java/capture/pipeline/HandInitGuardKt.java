/*
 * Decides whether a hand may be initialized now: a pending overflow blocks it first, and otherwise
 * the membership expiry gate decides.
 */
package capture.pipeline;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Whether a hand may be initialized now. A hand that overflowed its round waits for the round's
 * end; otherwise the membership expiry gate decides (MembershipExpiryGateKt.checkGate), which
 * shows the recharge bubble or starts the point countdown when it holds the hand.
 */
public final class HandInitGuardKt {
    public static final boolean canInitHand(@NotNull CaptureController controller, boolean consumeReady) {
        Intrinsics.checkNotNullParameter(controller, "<this>");
        // Checked first, so while an overflow waits the membership gate is not consulted and shows
        // no bubble or countdown.
        if (controller.isOverflowAwaitingRoundEnd()) {
            Log.i("CardWatchCapture", "Hand init held: overflow awaiting round end");
            return false;
        }
        return MembershipExpiryGateKt.checkGate(controller, consumeReady);
    }

    /**
     * Bit 1 of mask means consumeReady was left out; it then is true, as in checkGate.
     */
    public static boolean canInitHand$default(CaptureController controller, boolean consumeReady, int mask, Object marker) {
        // Any other mask keeps the consumeReady value passed in.
        if ((mask & 1) != 0) {
            consumeReady = true;
        }
        return canInitHand(controller, consumeReady);
    }
}
