/*
 * Bundles the eight functions CardWatchCapture uses to report to its host: showing, retexting and
 * hiding the single warning, arming the black guard, black-screen recovery, and entering or
 * leaving the screen-switch pause. Instances never change after construction. The constructor and
 * copy reject null for every function, so callers invoke them without checks. CardWatchCapture
 * reads them through the get...Action accessors, while the componentN methods, copy, equals,
 * hashCode and toString all treat the eight fields in constructor order.
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenInterruptionCallbacks {

    /**
     * Called by armBlackGuard with a reason on every arming or extension of the guard window:
     * black_frame on each dark frame, then min_freeze, recovery_confirming or recovered while the
     * lock holds.
     */
    @NotNull
    public final Function1<String, Unit> onBlackGuardArmed;

    /**
     * Receives the warning type and message text. Its result decides whether the black-screen
     * countdown tick gets scheduled; for the return-to-game prompt the result is ignored.
     */
    @NotNull
    public final Function2<InterruptionType, String, Boolean> showWarning;

    /**
     * Receives each new countdown message, with the remaining seconds, on every tick.
     */
    @NotNull
    public final Function1<String, Unit> updateWarningText;

    /**
     * One hide for both warning kinds, which is why CardWatchCapture checks which warning is up
     * before calling it.
     */
    @NotNull
    public final Function0<Unit> hideWarning;

    /**
     * Receives the milliseconds from lock to release, which is at least MIN_FREEZE_MS.
     */
    @NotNull
    public final Function1<Long, Unit> onBlackRecovered;

    /**
     * Called right after onBlackRecovered with the reason black_screen_recovered.
     */
    @NotNull
    public final Function1<String, Unit> onCaptureRecovery;

    /**
     * Called with no arguments when the first portrait frame starts a pause.
     */
    @NotNull
    public final Function0<Unit> onScreenSwitchEntered;

    /**
     * Receives how long the pause lasted in milliseconds, clamped to zero or more.
     */
    @NotNull
    public final Function1<Long, Unit> onScreenSwitchExited;

    /**
     * Each wildcard-typed function is stored through a raw cast to the exact field type. Because
     * the functions only consume these argument types, calls from CardWatchCapture stay
     * type-correct.
     */
    public ScreenInterruptionCallbacks(@NotNull Function2<? super InterruptionType, ? super String, Boolean> showWarning,
                                       @NotNull Function1<? super String, Unit> updateWarningText,
                                       @NotNull Function0<Unit> hideWarning,
                                       @NotNull Function1<? super String, Unit> onBlackGuardArmed,
                                       @NotNull Function1<? super Long, Unit> onBlackRecovered,
                                       @NotNull Function1<? super String, Unit> onCaptureRecovery,
                                       @NotNull Function0<Unit> onScreenSwitchEntered,
                                       @NotNull Function1<? super Long, Unit> onScreenSwitchExited) {
        Intrinsics.checkNotNullParameter(showWarning, "showWarning");
        Intrinsics.checkNotNullParameter(updateWarningText, "updateWarningText");
        Intrinsics.checkNotNullParameter(hideWarning, "hideWarning");
        Intrinsics.checkNotNullParameter(onBlackGuardArmed, "onBlackGuardArmed");
        Intrinsics.checkNotNullParameter(onBlackRecovered, "onBlackRecovered");
        Intrinsics.checkNotNullParameter(onCaptureRecovery, "onCaptureRecovery");
        Intrinsics.checkNotNullParameter(onScreenSwitchEntered, "onScreenSwitchEntered");
        Intrinsics.checkNotNullParameter(onScreenSwitchExited, "onScreenSwitchExited");
        this.showWarning = (Function2) showWarning;
        this.updateWarningText = (Function1) updateWarningText;
        this.hideWarning = hideWarning;
        this.onBlackGuardArmed = (Function1) onBlackGuardArmed;
        this.onBlackRecovered = (Function1) onBlackRecovered;
        this.onCaptureRecovery = (Function1) onCaptureRecovery;
        this.onScreenSwitchEntered = onScreenSwitchEntered;
        this.onScreenSwitchExited = (Function1) onScreenSwitchExited;
    }

    /**
     * Each set bit in mask keeps the source's value for one parameter, from bit 1 for showWarning
     * up to 0x80 for onScreenSwitchExited in constructor order. For example, mask 0x05 keeps
     * showWarning and hideWarning and takes the other six from the arguments.
     */
    public static ScreenInterruptionCallbacks copy$default(ScreenInterruptionCallbacks source, Function2 showWarning,
                                                           Function1 updateWarningText, Function0 hideWarning,
                                                           Function1 onBlackGuardArmed, Function1 onBlackRecovered,
                                                           Function1 onCaptureRecovery, Function0 onScreenSwitchEntered,
                                                           Function1 onScreenSwitchExited, int mask, Object unused) {
        return source.copy((mask & 1) != 0 ? source.showWarning : showWarning,
                (mask & 2) != 0 ? source.updateWarningText : updateWarningText,
                (mask & 4) != 0 ? source.hideWarning : hideWarning,
                (mask & 8) != 0 ? source.onBlackGuardArmed : onBlackGuardArmed,
                (mask & 0x10) != 0 ? source.onBlackRecovered : onBlackRecovered,
                (mask & 0x20) != 0 ? source.onCaptureRecovery : onCaptureRecovery,
                (mask & 0x40) != 0 ? source.onScreenSwitchEntered : onScreenSwitchEntered,
                (mask & 0x80) != 0 ? source.onScreenSwitchExited : onScreenSwitchExited);
    }

    /**
     * The Action-named accessors are the ones CardWatchCapture calls; each returns the stored
     * field itself, not a wrapper.
     */
    @NotNull
    public final Function0<Unit> getHideWarningAction() {
        return this.hideWarning;
    }

    @NotNull
    public final Function1<String, Unit> getBlackGuardArmedAction() {
        return this.onBlackGuardArmed;
    }

    @NotNull
    public final Function1<Long, Unit> getBlackRecoveredAction() {
        return this.onBlackRecovered;
    }

    @NotNull
    public final Function1<String, Unit> getCaptureRecoveryAction() {
        return this.onCaptureRecovery;
    }

    @NotNull
    public final Function0<Unit> getScreenSwitchEnteredAction() {
        return this.onScreenSwitchEntered;
    }

    @NotNull
    public final Function1<Long, Unit> getScreenSwitchExitedAction() {
        return this.onScreenSwitchExited;
    }

    @NotNull
    public final Function2<InterruptionType, String, Boolean> getShowWarningAction() {
        return this.showWarning;
    }

    @NotNull
    public final Function1<String, Unit> getUpdateWarningTextAction() {
        return this.updateWarningText;
    }

    /**
     * The componentN methods return the fields in constructor order, so component1 is showWarning
     * and component8 is onScreenSwitchExited.
     */
    @NotNull
    public final Function2<InterruptionType, String, Boolean> component1() {
        return this.showWarning;
    }

    @NotNull
    public final Function1<String, Unit> component2() {
        return this.updateWarningText;
    }

    @NotNull
    public final Function0<Unit> component3() {
        return this.hideWarning;
    }

    @NotNull
    public final Function1<String, Unit> component4() {
        return this.onBlackGuardArmed;
    }

    @NotNull
    public final Function1<Long, Unit> component5() {
        return this.onBlackRecovered;
    }

    @NotNull
    public final Function1<String, Unit> component6() {
        return this.onCaptureRecovery;
    }

    @NotNull
    public final Function0<Unit> component7() {
        return this.onScreenSwitchEntered;
    }

    @NotNull
    public final Function1<Long, Unit> component8() {
        return this.onScreenSwitchExited;
    }

    /**
     * Builds a new instance from the given functions and leaves the receiver unchanged;
     * copy$default routes through here.
     */
    @NotNull
    public final ScreenInterruptionCallbacks copy(@NotNull Function2<? super InterruptionType, ? super String, Boolean> showWarning,
                                                  @NotNull Function1<? super String, Unit> updateWarningText,
                                                  @NotNull Function0<Unit> hideWarning,
                                                  @NotNull Function1<? super String, Unit> onBlackGuardArmed,
                                                  @NotNull Function1<? super Long, Unit> onBlackRecovered,
                                                  @NotNull Function1<? super String, Unit> onCaptureRecovery,
                                                  @NotNull Function0<Unit> onScreenSwitchEntered,
                                                  @NotNull Function1<? super Long, Unit> onScreenSwitchExited) {
        Intrinsics.checkNotNullParameter(showWarning, "showWarning");
        Intrinsics.checkNotNullParameter(updateWarningText, "updateWarningText");
        Intrinsics.checkNotNullParameter(hideWarning, "hideWarning");
        Intrinsics.checkNotNullParameter(onBlackGuardArmed, "onBlackGuardArmed");
        Intrinsics.checkNotNullParameter(onBlackRecovered, "onBlackRecovered");
        Intrinsics.checkNotNullParameter(onCaptureRecovery, "onCaptureRecovery");
        Intrinsics.checkNotNullParameter(onScreenSwitchEntered, "onScreenSwitchEntered");
        Intrinsics.checkNotNullParameter(onScreenSwitchExited, "onScreenSwitchExited");
        return new ScreenInterruptionCallbacks(showWarning, updateWarningText, hideWarning, onBlackGuardArmed,
                onBlackRecovered, onCaptureRecovery, onScreenSwitchEntered, onScreenSwitchExited);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenInterruptionCallbacks)) {
            return false;
        }
        ScreenInterruptionCallbacks that = (ScreenInterruptionCallbacks) other;
        if (!Intrinsics.areEqual(showWarning, that.showWarning)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateWarningText, that.updateWarningText)) {
            return false;
        }
        if (!Intrinsics.areEqual(hideWarning, that.hideWarning)) {
            return false;
        }
        if (!Intrinsics.areEqual(onBlackGuardArmed, that.onBlackGuardArmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(onBlackRecovered, that.onBlackRecovered)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCaptureRecovery, that.onCaptureRecovery)) {
            return false;
        }
        if (!Intrinsics.areEqual(onScreenSwitchEntered, that.onScreenSwitchEntered)) {
            return false;
        }
        if (!Intrinsics.areEqual(onScreenSwitchExited, that.onScreenSwitchExited)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((((((showWarning.hashCode() * 31 + updateWarningText.hashCode()) * 31 + hideWarning.hashCode()) * 31
                + onBlackGuardArmed.hashCode()) * 31 + onBlackRecovered.hashCode()) * 31 + onCaptureRecovery.hashCode())
                * 31 + onScreenSwitchEntered.hashCode()) * 31 + onScreenSwitchExited.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Function2<InterruptionType, String, Boolean> showWarningAction = showWarning;
        Function1<String, Unit> updateWarningTextAction = updateWarningText;
        Function0<Unit> hideWarningAction = hideWarning;
        Function1<String, Unit> blackGuardArmedAction = onBlackGuardArmed;
        Function1<Long, Unit> onBlackRecoveredAction = onBlackRecovered;
        Function1<String, Unit> captureRecoveryAction = onCaptureRecovery;
        Function0<Unit> onScreenSwitchEnteredAction = onScreenSwitchEntered;
        Function1<Long, Unit> screenSwitchExitedAction = onScreenSwitchExited;
        return "ScreenInterruptionCallbacks(showWarning=" + showWarningAction + ", updateWarningText=" + updateWarningTextAction + ", hideWarning=" + hideWarningAction + ", onBlackGuardArmed=" + blackGuardArmedAction + ", onBlackRecovered=" + onBlackRecoveredAction + ", onCaptureRecovery=" + captureRecoveryAction + ", onScreenSwitchEntered=" + onScreenSwitchEnteredAction + ", onScreenSwitchExited=" + screenSwitchExitedAction + ")";
    }

}
