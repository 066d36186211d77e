/*
 * Watches captured frames for two interruptions of card tracking: the capture turning dark and the
 * recording turning to portrait. Bitmaps pass through onFrame, isBlackFrame and
 * onBlackFrameResult. These count streaks, lock a black guard after two dark frames, and hold it
 * for at least 3000 ms and two clear frames in a row. Orientations pass through
 * onFrameOrientation, which starts or ends a screen-switch pause on the first portrait or
 * landscape frame. Both paths share one warning surface in callbacks, so the black warning wins
 * over the return prompt. Deferred work and the countdown tick go through scheduler.
 */
package app.screen;

import android.graphics.Bitmap;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class CardWatchCapture {

    /**
     * Seconds shown when the countdown starts. With a tick every RECHECK_DELAY_MS, the text runs
     * from 8s down to 0s, and the next tick closes the UI about 9.9 s after it appeared.
     */
    public static final int BLACK_COUNTDOWN_START_SECONDS = 8;

    /**
     * Consecutive dark frames needed to lock the guard; a single dark frame only arms the trailing
     * window.
     */
    public static final int BLACK_FRAMES_TO_LOCK = 2;

    public static final int BLACK_FRAME_MIN_TRIGGER = 1;

    public static final int BLACK_SCREEN_COUNTDOWN_SECONDS = 8;
    @NotNull
    public static final String CARD_INTERRUPTED_MESSAGE = "记牌被干扰，请恢复后再出牌";

    /**
     * An average under 10 on the 0 to 255 scale counts as dark; over 64 samples that means a
     * brightness sum under 640.
     */
    public static final int DARK_AVERAGE_THRESHOLD = 10;

    /**
     * Length of the trailing window that each armBlackGuard call extends, measured from that
     * call's now.
     */
    public static final long GUARD_DURATION_MS = 1500;

    /**
     * Least time the lock holds after it starts, however many clear frames arrive meanwhile.
     */
    public static final long MIN_FREEZE_MS = 3000;

    /**
     * Clear frames in a row needed to release the lock once MIN_FREEZE_MS has passed; any dark
     * frame resets the count.
     */
    public static final int RECOVERY_FRAMES_TO_CONFIRM = 2;

    /**
     * Period of the countdown tick.
     */
    public static final long RECHECK_DELAY_MS = 1100;

    @NotNull
    public static final String RETURN_TO_GAME_MESSAGE = "请回到游戏，继续记牌";

    public static final int SCREEN_SWITCH_FRAMES_REQUIRED = 2;

    /**
     * Frames of the new orientation needed to enter or leave the pause; at 1 the first such frame
     * acts.
     */
    public static final int SCREEN_SWITCH_MIN_FRAMES = 1;
    @NotNull
    public final ScreenInterruptionCallbacks callbacks;
    /**
     * Seconds left on the black-screen countdown; resetBlackState cancels the tick only when this
     * is nonzero.
     */
    public int countdownSeconds;
    @NotNull
    public final Runnable countdownTask;
    @NotNull
    public static final String LOG_TAG = "CardWatchCapture";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Dark frames in a row; any clear frame clears it.
     */
    public int blackFrameStreak;
    /**
     * The lock: set after BLACK_FRAMES_TO_LOCK dark frames, cleared only on confirmed recovery or
     * by resetBlackState.
     */
    public boolean blackGuardActive;
    public long blackGuardStartMs;
    /**
     * End of the trailing window. It only grows through armBlackGuard, so isBlackGuardActive stays
     * true up to 1500 ms after the last arming, even without the lock.
     */
    public long blackGuardUntilMs;
    public boolean blackScreenShown;
    public int landscapeStreak;
    public int portraitStreak;
    @NotNull
    public final Scheduler scheduler;
    public boolean screenSwitchActive;
    public long screenSwitchStartMs;
    public boolean recoveryWarned;
    public int recoveryStreak;
    /**
     * Frames after leaving portrait during which isScreenSwitchTracking still reports true;
     * decrementWarmup counts it down.
     */
    public int returnWarmupFrames;
    /**
     * Set before the prompt is posted, so repeated portrait frames post it only once; cleared when
     * the prompt is hidden or when the black UI takes over.
     */
    public boolean returnPromptPending;
    /**
     * Stops onBlackFrameResult from reopening the black UI after the countdown closed it while the
     * lock still holds.
     */
    public boolean uiClosedByCountdown;

    /**
     * When bit 8 of mask is set, now becomes the current wall-clock time; the other arguments pass
     * through unchanged.
     */
    public static void onFrameOrientation$default(CardWatchCapture capture, boolean trackingReady,
                                                  int frameW, int frameH, long now, int mask, Object unused) {
        if ((mask & 8) != 0) {
            now = System.currentTimeMillis();
        }
        capture.onFrameOrientation(trackingReady, frameW, frameH, now);
    }

    /**
     * Bit 1 of mask replaces now with the current wall-clock time.
     */
    public static boolean isBlackGuardActive$default(CardWatchCapture capture, long now, int mask, Object unused) {
        if ((mask & 1) != 0) {
            now = System.currentTimeMillis();
        }
        return capture.isBlackGuardActive(now);
    }

    /**
     * True when locked or inside the trailing window. For example, with blackGuardUntilMs at 2500
     * and no lock, now 2400 gives true and now 2500 gives false.
     */
    public final boolean isBlackGuardActive(long now) {
        if (blackGuardActive) {
            return true;
        }
        return now < blackGuardUntilMs;
    }

    /**
     * Reached from the countdown tick at zero. It marks the close as countdown-driven, so a lock
     * that is still held does not bring the UI back, then clears the warning via
     * scheduleHideBlackUi.
     */
    public final void closeBlackScreenUi() {
        if (!blackScreenShown) {
            return;
        }
        uiClosedByCountdown = true;
        blackScreenShown = false;
        scheduleHideBlackUi();
        Log.w(LOG_TAG, "【黑屏】UI 已关闭（倒计时结束）");
    }

    /**
     * Cancelling first keeps a single tick chain alive if this runs again. The tick is scheduled
     * only when showWarning reports the warning was shown; otherwise countdownSeconds stays at 8
     * with no tick to lower it.
     */
    public final void startBlackCountdown() {
        scheduler.cancel(countdownTask);
        uiClosedByCountdown = false;
        countdownSeconds = BLACK_COUNTDOWN_START_SECONDS;
        Boolean shown = callbacks.getShowWarningAction().invoke(InterruptionType.BLACK_SCREEN, countdownMessage(countdownSeconds));
        if (shown.booleanValue()) {
            scheduler.postDelayed(countdownTask, RECHECK_DELAY_MS);
        }
    }

    /**
     * Posts resetCountdown rather than hiding inline, so the cancel, the zeroing and hideWarning
     * run through scheduler after the caller's flag changes.
     */
    public final void scheduleHideBlackUi() {
        Scheduler target = scheduler;
        target.post(() -> {
            resetCountdown();
        });
    }

    /**
     * Runs from the post in promptReturnToGame. If the black UI came up in between, the pending
     * prompt is dropped instead of covering the black warning. The tick is cancelled because both
     * warnings share one surface.
     */
    public final void showReturnPrompt() {
        if (blackScreenShown) {
            returnPromptPending = false;
            return;
        }
        scheduler.cancel(countdownTask);
        callbacks.getShowWarningAction().invoke(InterruptionType.SCREEN_SWITCH, RETURN_TO_GAME_MESSAGE);
    }

    // Samples an 8x8 grid over the central part of the frame and checks its average brightness.
    public final boolean isBlackFrame(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A bitmap with no pixels counts as not black.
        if (width <= 0 || height <= 0) {
            return false;
        }
        // The sampled box spans one sixth to five sixths of the width and one quarter to three
        // quarters of the height. coerceAtLeast keeps a one-pixel bitmap sampleable at column and
        // row zero.
        int left = width / 6;
        int sampleWidth = RangesKt.coerceAtLeast((width * 2) / 3, 1);
        int top = height / 4;
        int sampleHeight = RangesKt.coerceAtLeast(height / 2, 1);
        long brightnessSum = 0;
        for (int row = 0; row < 8; row++) {
            // Each sample sits at the centre of one of eight equal cells. For a 1920x1080 frame,
            // columns run from x 400 to 1520 and the first row is at y 303.
            int y = (((row * 2) + 1) * sampleHeight) / 16 + top;
            for (int col = 0; col < 8; col++) {
                int pixel = bitmap.getPixel((((col * 2) + 1) * sampleWidth) / 16 + left, y);
                // Brightness is the integer mean of red, green and blue; alpha is ignored.
                brightnessSum += (long) ((((pixel >> 16) & 0xff) + ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 3);
            }
        }
        return Companion.isDarkAverage(brightnessSum, 64);
    }

    public final void resetCountdown() {
        scheduler.cancel(countdownTask);
        countdownSeconds = 0;
        callbacks.getHideWarningAction().invoke();
    }

    public final String countdownMessage(int seconds) {
        return CARD_INTERRUPTED_MESSAGE + "（" + RangesKt.coerceAtLeast(seconds, 0) + "s）";
    }

    /**
     * wasActive is read before the extension, so the start is logged only when neither a lock nor
     * an open window existed. Math.max never shortens the window: at now 1000, a value of 3000
     * stays 3000, while 0 becomes 2500.
     */
    public final void armBlackGuard(long now, String reason) {
        boolean wasActive = isBlackGuardActive(now);
        blackGuardUntilMs = Math.max(blackGuardUntilMs, now + GUARD_DURATION_MS);
        callbacks.getBlackGuardArmedAction().invoke(reason);
        if (!wasActive) {
            Log.d(LOG_TAG, "【黑屏】识别保护启动 reason=" + reason + " guard=" + (blackGuardUntilMs - now) + "ms");
        }
    }

    /**
     * The flag is set at once so later dark frames skip this call. The posted block checks the
     * flag again, so a hide that lands before the post runs does not start the countdown.
     */
    public final void showBlackScreenUi() {
        blackScreenShown = true;
        returnPromptPending = false;
        scheduler.post(() -> {
            if (blackScreenShown) {
                startBlackCountdown();
            }
        });
    }

    public final void clearBlackGuard() {
        blackGuardUntilMs = 0L;
        recoveryWarned = false;
    }

    public final void onFrameOrientation(boolean trackingReady, int frameW, int frameH, long now) {
        // Without tracking, an active pause, pending prompt or warm-up is cleared in full;
        // otherwise only the streaks reset.
        if (!trackingReady) {
            if (screenSwitchActive || returnPromptPending || returnWarmupFrames > 0) {
                resetScreenSwitch("not_tracking");
                return;
            } else {
                landscapeStreak = 0;
                portraitStreak = 0;
                return;
            }
        }
        // Portrait means strictly taller than wide; a square frame takes the landscape branch.
        if (frameH > frameW) {
            portraitStreak++;
            landscapeStreak = 0;
            if (!screenSwitchActive && portraitStreak >= SCREEN_SWITCH_MIN_FRAMES) {
                enterScreenSwitch(frameW, frameH, now);
                return;
            }
            return;
        }
        portraitStreak = 0;
        // Landscape frames outside a pause are the normal state and build no streak.
        if (!screenSwitchActive) {
            landscapeStreak = 0;
            return;
        }
        landscapeStreak++;
        if (landscapeStreak >= SCREEN_SWITCH_MIN_FRAMES) {
            exitScreenSwitch(frameW, frameH, now);
        }
    }

    /**
     * The prompt is skipped while the black UI shows, because the black warning takes precedence
     * on the shared surface.
     */
    public final void enterScreenSwitch(int frameW, int frameH, long now) {
        screenSwitchActive = true;
        screenSwitchStartMs = now;
        returnWarmupFrames = 0;
        callbacks.getScreenSwitchEnteredAction().invoke();
        if (!blackScreenShown) {
            promptReturnToGame();
        }
        Log.w(LOG_TAG, "【切屏】检测到录屏方向变为竖屏，暂停记牌 frame=" + frameW + "x" + frameH);
    }

    public final void exitScreenSwitch(int frameW, int frameH, long now) {
        // A negative span clamps to 0. For example, start 5000 and now 7400 give 2400 ms for
        // onScreenSwitchExited.
        long frozenMs = RangesKt.coerceAtLeast(now - screenSwitchStartMs, 0L);
        screenSwitchActive = false;
        screenSwitchStartMs = 0L;
        landscapeStreak = 0;
        portraitStreak = 0;
        // Two warm-up frames keep isScreenSwitchTracking true for two decrementWarmup calls after
        // the pause ends.
        returnWarmupFrames = 2;
        callbacks.getScreenSwitchExitedAction().invoke(Long.valueOf(frozenMs));
        hideReturnPrompt();
        Log.w(LOG_TAG, "【切屏】录屏方向恢复横屏，恢复记牌 frame=" + frameW + "x" + frameH + " freeze=" + frozenMs + "ms warmup=2");
    }

    /**
     * Does nothing during a pause and never goes below zero.
     */
    public final void decrementWarmup() {
        if (screenSwitchActive) {
            return;
        }
        if (returnWarmupFrames > 0) {
            returnWarmupFrames--;
        }
    }

    /**
     * A disabled rule wipes all black state and reports false. Otherwise the result is true while
     * the frame is dark or the lock still holds.
     */
    public final boolean onFrame(@NotNull Bitmap bitmap, boolean watchRuleEnabled, long now) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (!watchRuleEnabled) {
            resetBlackState("rule_disabled");
            return false;
        }
        return onBlackFrameResult(isBlackFrame(bitmap), now);
    }

    public final void resetAll() {
        resetBlackState("waiting_round");
        resetScreenSwitch("waiting_round");
    }

    public final boolean isScreenSwitchTracking() {
        if (screenSwitchActive) {
            return true;
        }
        return returnWarmupFrames > 0;
    }

    public final boolean isBlackScreenShown() {
        return blackScreenShown;
    }

    public final boolean isScreenSwitchActive() {
        return screenSwitchActive;
    }

    public final boolean isReturnPromptPending() {
        return returnPromptPending;
    }

    public final boolean isBlackOrPromptShown() {
        if (!blackScreenShown) {
            return returnPromptPending;
        }
        return true;
    }

    // The pipeline asks whether a warning (black screen or return prompt) is up under these names.
    public final boolean isInterrupted() {
        return isBlackOrPromptShown();
    }

    public final boolean isActive() {
        return isBlackOrPromptShown();
    }

    public final void log(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.i(LOG_TAG, message);
    }

    /**
     * However many portrait frames arrive, only one showReturnPrompt is posted until the prompt is
     * hidden.
     */
    public final void promptReturnToGame() {
        if (returnPromptPending) {
            return;
        }
        returnPromptPending = true;
        scheduler.post(() -> {
            showReturnPrompt();
        });
    }

    /**
     * hideWarning is skipped while the black UI shows, because the same callback would close the
     * black warning.
     */
    public final void hideReturnPrompt() {
        if (returnPromptPending) {
            returnPromptPending = false;
            if (!blackScreenShown) {
                callbacks.getHideWarningAction().invoke();
            }
        }
    }

    /**
     * Unlike closeBlackScreenUi, this clears uiClosedByCountdown, so a dark frame during a lock
     * that is still held shows the UI again.
     */
    public final void hideBlackScreenUi(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        if (!blackScreenShown) {
            return;
        }
        blackScreenShown = false;
        uiClosedByCountdown = false;
        scheduleHideBlackUi();
        Log.w(LOG_TAG, "【黑屏】UI 已关闭（" + reason + "）");
    }

    /**
     * Example: dark frames at 0 and 100 ms lock the guard at 100 and show the UI. Clear frames at
     * 1000 and 2000 keep it, and the second logs the one-time notice. A clear frame at 3200 has
     * elapsed 3100 and a streak of 3, so the guard releases and 3100 goes to onBlackRecovered.
     */
    public final boolean onBlackFrameResult(boolean isBlackResult, long now) {
        if (isBlackResult) {
            blackFrameStreak++;
            recoveryStreak = 0;
            armBlackGuard(now, "black_frame");
            // Locking happens once per episode; later dark frames only extend the window.
            if (blackFrameStreak >= BLACK_FRAMES_TO_LOCK && !blackGuardActive) {
                blackGuardActive = true;
                blackGuardStartMs = now;
                recoveryWarned = false;
                uiClosedByCountdown = false;
                Log.w(LOG_TAG, "【黑屏】检测到截图权限被禁止，至少冻结3000ms");
            }
            // uiClosedByCountdown keeps a countdown-closed UI from reopening on further dark
            // frames.
            if (blackGuardActive && !blackScreenShown && !uiClosedByCountdown) {
                showBlackScreenUi();
            }
            return true;
        }
        blackFrameStreak = 0;
        // Without a lock, a clear frame reports false even while the trailing window is open.
        if (!blackGuardActive) {
            return false;
        }
        recoveryStreak++;
        long elapsed = RangesKt.coerceAtLeast(now - blackGuardStartMs, 0L);
        // Before the minimum freeze ends, the guard holds whatever the clear-frame count.
        if (elapsed < MIN_FREEZE_MS) {
            if (!recoveryWarned && recoveryStreak >= RECOVERY_FRAMES_TO_CONFIRM) {
                recoveryWarned = true;
                Log.w(LOG_TAG, "【黑屏】恢复帧已出现，但继续最小冻结 elapsed=" + elapsed + "ms min=3000ms");
            }
            armBlackGuard(now, "min_freeze");
            return true;
        }
        if (recoveryStreak < RECOVERY_FRAMES_TO_CONFIRM) {
            armBlackGuard(now, "recovery_confirming");
            return true;
        }
        // Armed once more so that isBlackGuardActive stays true for GUARD_DURATION_MS after
        // release.
        armBlackGuard(now, "recovered");
        blackGuardActive = false;
        blackGuardStartMs = 0L;
        recoveryWarned = false;
        recoveryStreak = 0;
        uiClosedByCountdown = false;
        callbacks.getBlackRecoveredAction().invoke(Long.valueOf(elapsed));
        callbacks.getCaptureRecoveryAction().invoke("black_screen_recovered");
        Log.w(LOG_TAG, "【黑屏】截图权限已恢复，已清理恢复期临时识别状态");
        return false;
    }

    public final void resetBlackState(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Acts only when some black field differs from its idle value, so calls on idle state
        // change nothing and log nothing.
        if (blackFrameStreak != 0 || recoveryStreak != 0 || blackGuardActive || blackGuardStartMs != 0 || blackGuardUntilMs != 0 || recoveryWarned || countdownSeconds != 0 || uiClosedByCountdown || blackScreenShown) {
            blackFrameStreak = 0;
            recoveryStreak = 0;
            blackGuardActive = false;
            blackGuardStartMs = 0L;
            blackGuardUntilMs = 0L;
            recoveryWarned = false;
            uiClosedByCountdown = false;
            if (countdownSeconds != 0) {
                countdownSeconds = 0;
                scheduler.cancel(countdownTask);
            }
            if (blackScreenShown) {
                blackScreenShown = false;
                callbacks.getHideWarningAction().invoke();
                Log.w(LOG_TAG, "【黑屏】检测已关闭，清理黑屏状态 reason=" + reason);
            }
        }
    }

    /**
     * Clears every screen-switch field unconditionally. hideReturnPrompt hides only a pending
     * prompt, and the log fires only if a pause was active.
     */
    public final void resetScreenSwitch(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        boolean wasActive = screenSwitchActive;
        screenSwitchActive = false;
        screenSwitchStartMs = 0L;
        landscapeStreak = 0;
        portraitStreak = 0;
        returnWarmupFrames = 0;
        hideReturnPrompt();
        if (wasActive) {
            Log.w(LOG_TAG, "【切屏】暂停状态已清理 reason=" + reason);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first argument is the brightness sum. A sampleCount of zero or
         * less counts as not dark, which avoids dividing by zero.
         */
        public final boolean isDarkAverage(long brightnessSum, int sampleCount) {
            if (sampleCount <= 0) {
                return false;
            }
            // Integer division: a sum of 639 over 64 samples averages 9 and is dark, while 640
            // averages 10 and is not.
            return (brightnessSum / ((long) sampleCount)) / 1 < DARK_AVERAGE_THRESHOLD;
        }
    }

    public CardWatchCapture(@NotNull Scheduler scheduler, @NotNull ScreenInterruptionCallbacks callbacks) {
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.scheduler = scheduler;
        this.callbacks = callbacks;
        // The tick reads and writes countdownSeconds. Above zero it decrements, updates the text
        // and reschedules itself; at zero it closes the black UI and does not reschedule, which
        // ends the chain.
        this.countdownTask = new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds <= 0) {
                    closeBlackScreenUi();
                    return;
                }
                countdownSeconds--;
                callbacks.getUpdateWarningTextAction().invoke(countdownMessage(countdownSeconds));
                scheduler.postDelayed(this, RECHECK_DELAY_MS);
            }
        };
    }

}
