package capture.pipeline;

import android.util.Log;

import capture.overlay.BubbleStyle;
import capture.overlay.CaptureOverlayController;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds card processing while the membership is expired. INACTIVE and POINT_MODE_ALLOWED let
 * frames through. The WAITING states block and act on each check. POINT_COUNTDOWN_RUNNING blocks
 * quietly until the countdown moves to point mode.
 */
public final class MembershipExpiryGateKt {
   @NotNull
   public static final String expiryMessage = "会员到期，请及时充值。";
   public static final int countdownSeconds = 5;

   /**
    * Returns true when processing may go on. A set cardsReady flag lets one frame through without
    * enforcement unless consumeReady is passed. With consumeReady, the flag is cleared first, so
    * it cannot let a later frame through.
    */
   public static final boolean checkGate(@NotNull CaptureController commit, boolean consumeReady) {
      Intrinsics.checkNotNullParameter(commit, "<this>");
      if (shouldSkipGate(commit.getCaptureState(), commit.isCardsReady(), consumeReady)) {
         return true;
      } else {
         if (consumeReady) {
            commit.setCardsReady(false);
         }

         MembershipGateState state = commit.getCaptureState();
         switch (state) {
            case WAITING_INSUFFICIENT_POINTS:
               enforceExpiry(commit);
               return false;
            case WAITING_POINT_COUNTDOWN:
               enforceExpiry(commit);
               return false;
            case INACTIVE:
            case POINT_MODE_ALLOWED:
               return true;
            // The countdown is already ticking, so block without starting a second one.
            case POINT_COUNTDOWN_RUNNING:
               return false;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
   }

   /**
    * If consumeReady is left out (mask bit 1), it defaults to true.
    */
   public static boolean checkGate$default(CaptureController commit, boolean consumeReady, int mask, Object marker) {
      if ((mask & 1) != 0) {
         consumeReady = true;
      }

      return checkGate(commit, consumeReady);
   }

   /**
    * Bumping the counter first makes ticks posted for the previous round fail their generation
    * check and stop.
    */
   public static final void startRound(@NotNull CaptureController commit, @NotNull MembershipExpiryGateConfig config) {
      Intrinsics.checkNotNullParameter(commit, "<this>");
      Intrinsics.checkNotNullParameter(config, "config");
      commit.setRetryLimit(commit.getRetryLimit() + 1);
      commit.setCaptureState(initialState(config));
      boolean ready;
      // cardsReady is set only when the hand is initialized with no overflow or result badge
      // pending; otherwise the next check runs the gate normally.
      if (config.isExpired() && commit.getHandInitialized() && !commit.isOverflowAwaitingRoundEnd() && PipelineOverlayFlowKt.buildResultBadge(commit) == null) {
         ready = true;
      } else {
         ready = false;
      }

      commit.setCardsReady(ready);
      // An overflow or badge already on screen gets the expiry handling now rather than at the
      // next check.
      if (config.isExpired() && (commit.isOverflowAwaitingRoundEnd() || PipelineOverlayFlowKt.buildResultBadge(commit) != null)) {
         enforceExpiry(commit);
      }

   }

   @NotNull
   public static final MembershipGateState initialState(@NotNull MembershipExpiryGateConfig config) {
      Intrinsics.checkNotNullParameter(config, "config");
      MembershipGateState state;
      if (!config.isExpired()) {
         state = MembershipGateState.INACTIVE;
      } else if (config.isPointsSufficient()) {
         state = MembershipGateState.WAITING_POINT_COUNTDOWN;
      } else {
         state = MembershipGateState.WAITING_INSUFFICIENT_POINTS;
      }

      return state;
   }

   /**
    * Skips when the state passes through, or when cards are ready and the caller is not consuming
    * the flag. For example, WAITING_INSUFFICIENT_POINTS with cardsReady=true and
    * consumeReady=false skips.
    */
   public static final boolean shouldSkipGate(@NotNull MembershipGateState state, boolean cardsReady, boolean consumeReady) {
      Intrinsics.checkNotNullParameter(state, "state");
      boolean skip;
      if (!isPassThrough(state) && (!cardsReady || consumeReady)) {
         skip = false;
      } else {
         skip = true;
      }

      return skip;
   }

   public static final boolean isPassThrough(@NotNull MembershipGateState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      boolean passThrough;
      if (state != MembershipGateState.INACTIVE && state != MembershipGateState.POINT_MODE_ALLOWED) {
         passThrough = false;
      } else {
         passThrough = true;
      }

      return passThrough;
   }

   /**
    * Only the two WAITING states act here. In every state cardsReady ends up false.
    */
   public static final void enforceExpiry(@NotNull CaptureController commit) {
      Intrinsics.checkNotNullParameter(commit, "<this>");
      commit.setCardsReady(false);
      MembershipGateState state = commit.getCaptureState();
      switch (state) {
         case WAITING_INSUFFICIENT_POINTS:
            commit.setRedealPending(false);
            commit.getOverlayController().showBubble("会员到期，请及时充值。", BubbleStyle.BLUE);
            Log.i("CardWatchCapture", "Membership expiry gate blocked: insufficient points");
            break;
         case WAITING_POINT_COUNTDOWN:
            startCountdown(commit);
            break;
         default:
            break;
      }
   }

   /**
    * Each tick shows N and reposts itself after 1000 ms. Starting at 5 shows 5, 4, 3, 2, 1, and
    * point mode begins one second after the 1 (about 5 s in all).
    */
   public static final void tickCountdown(CaptureController commit, int generation, int secondsLeft) {
      // A newer round or countdown invalidates this tick
      if (generation == commit.getRetryLimit() && commit.getCaptureState() == MembershipGateState.POINT_COUNTDOWN_RUNNING) {
         commit.setRedealPending(false);
         CaptureOverlayController overlay = commit.getOverlayController();
         overlay.showBubble("会员到期，即将使用点数（" + secondsLeft + "）", BubbleStyle.BLUE);
         commit.getCaptureHandler().postDelayed(() -> {
            onCountdownTick(generation, commit, secondsLeft);
         }, 1000L);
      }

   }

   /**
    * Checked again because a new round or a state change can happen during the one-second delay.
    */
   public static final void onCountdownTick(int generation, CaptureController commit, int secondsLeft) {
      if (generation == commit.getRetryLimit() && commit.getCaptureState() == MembershipGateState.POINT_COUNTDOWN_RUNNING) {
         if (secondsLeft > 1) {
            tickCountdown(commit, generation, secondsLeft - 1);
         } else {
            commit.setCaptureState(MembershipGateState.POINT_MODE_ALLOWED);
            // The bubble stays up while the interruption guard is active.
            if (!commit.getInterruptionGuard().isActive()) {
               commit.getOverlayController().hideBubble();
            }

            Log.i("CardWatchCapture", "Membership expiry gate switched to point mode");
         }
      }

   }

   /**
    * Only starts from WAITING_POINT_COUNTDOWN, so a repeat call while running does nothing. The
    * new generation orphans any older tick chain. The literal 5 matches countdownSeconds.
    */
   public static final void startCountdown(CaptureController commit) {
      if (commit.getCaptureState() == MembershipGateState.WAITING_POINT_COUNTDOWN) {
         commit.setCaptureState(MembershipGateState.POINT_COUNTDOWN_RUNNING);
         commit.setRetryLimit(commit.getRetryLimit() + 1);
         tickCountdown(commit, commit.getRetryLimit(), 5);
      }
   }
}
