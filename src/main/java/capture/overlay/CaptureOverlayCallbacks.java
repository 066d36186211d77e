/*
 * Holds six handlers as one immutable value: five take no argument and one, onPositionTopChanged,
 * takes a Boolean. Nothing here invokes them; callers read a handler through its field, getter or
 * componentN accessor and call it themselves. The constructor and copy both reject null handlers,
 * and copy$default builds a variant that swaps only some handlers and reuses the rest.
 */
package capture.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureOverlayCallbacks {

    @NotNull
    public final Function0<Unit> getOnHandInit() {
        return onHandInit;
    }

    @NotNull
    public final Function0<Unit> getOnOpponentDetect() {
        return onOpponentDetect;
    }

    @NotNull
    public final Function0<Unit> getOnReset() {
        return onReset;
    }

    @NotNull
    public final Function0<Unit> getOnAnchorDebug() {
        return onAnchorDebug;
    }

    @NotNull
    public final Function1<Boolean, Unit> getOnPositionTopChanged() {
        return onPositionTopChanged;
    }

    @NotNull
    public final Function0<Unit> getOnPositionRefresh() {
        return onPositionRefresh;
    }
    /**
     * Every handler is null-checked before any field is set, so a null argument throws before
     * assignment starts. The assignment order differs from the parameter order but has no effect,
     * since each field is written once.
     */
    public CaptureOverlayCallbacks(@NotNull Function0<Unit> onHandInit,
                            @NotNull Function0<Unit> onOpponentDetect,
                            @NotNull Function0<Unit> onReset,
                            @NotNull Function0<Unit> onAnchorDebug,
                            @NotNull Function1<? super Boolean, Unit> onPositionTopChanged,
                            @NotNull Function0<Unit> onPositionRefresh) {
        Intrinsics.checkNotNullParameter(onHandInit, "onHandInit");
        Intrinsics.checkNotNullParameter(onOpponentDetect, "onOpponentDetect");
        Intrinsics.checkNotNullParameter(onReset, "onReset");
        Intrinsics.checkNotNullParameter(onAnchorDebug, "onAnchorDebug");
        Intrinsics.checkNotNullParameter(onPositionTopChanged, "onPositionTopChanged");
        Intrinsics.checkNotNullParameter(onPositionRefresh, "onPositionRefresh");
        this.onOpponentDetect = onOpponentDetect;
        this.onReset = onReset;
        this.onAnchorDebug = onAnchorDebug;
        // Narrowing the wildcard type holds here: a function that accepts any supertype of Boolean
        // can always accept a Boolean.
        this.onPositionTopChanged = (Function1<Boolean, Unit>) onPositionTopChanged;
        this.onPositionRefresh = onPositionRefresh;
        this.onHandInit = onHandInit;
    }
    @NotNull
    public final Function0<Unit> onHandInit;
    @NotNull
    public final Function0<Unit> onOpponentDetect;
    @NotNull
    public final Function0<Unit> onReset;
    @NotNull
    public final Function0<Unit> onAnchorDebug;
    @NotNull
    public final Function0<Unit> onPositionRefresh;
    @NotNull
    public final Function1<Boolean, Unit> onPositionTopChanged;

    /**
     * Bit values follow parameter order, 1 through 0x20, and a set bit keeps the existing handler.
     * To replace only onReset, a caller passes mask 0x3B (0x3F with bit 4 cleared) and the new
     * onReset; the five other handler arguments are then ignored.
     */
    public static CaptureOverlayCallbacks copy$default(CaptureOverlayCallbacks callbacks, Function0 onHandInit,
            Function0 onOpponentDetect, Function0 onReset, Function0 onAnchorDebug, Function1 onPositionTopChanged,
            Function0 onPositionRefresh, int mask, Object marker) {
        return callbacks.copy((mask & 1) != 0 ? callbacks.onHandInit : onHandInit,
                (mask & 2) != 0 ? callbacks.onOpponentDetect : onOpponentDetect,
                (mask & 4) != 0 ? callbacks.onReset : onReset,
                (mask & 8) != 0 ? callbacks.onAnchorDebug : onAnchorDebug,
                (mask & 0x10) != 0 ? callbacks.onPositionTopChanged : onPositionTopChanged,
                (mask & 0x20) != 0 ? callbacks.onPositionRefresh : onPositionRefresh);
    }

    /**
     * The accessors component1 to component6 return the handlers in constructor order, so
     * destructuring depends on that order staying fixed.
     */
    @NotNull
    public final Function0<Unit> component1() {
        return onHandInit;
    }

    @NotNull
    public final Function0<Unit> component2() {
        return onOpponentDetect;
    }

    @NotNull
    public final Function0<Unit> component3() {
        return onReset;
    }

    @NotNull
    public final Function0<Unit> component4() {
        return onAnchorDebug;
    }

    @NotNull
    public final Function1<Boolean, Unit> component5() {
        return onPositionTopChanged;
    }

    @NotNull
    public final Function0<Unit> component6() {
        return onPositionRefresh;
    }

    /**
     * Builds a new instance from all six arguments and carries nothing over from this one; partial
     * replacement goes through copy$default instead.
     */
    @NotNull
    public final CaptureOverlayCallbacks copy(@NotNull Function0<Unit> onHandInit,
            @NotNull Function0<Unit> onOpponentDetect, @NotNull Function0<Unit> onReset,
            @NotNull Function0<Unit> onAnchorDebug, @NotNull Function1<? super Boolean, Unit> onPositionTopChanged,
            @NotNull Function0<Unit> onPositionRefresh) {
        Intrinsics.checkNotNullParameter(onHandInit, "onHandInit");
        Intrinsics.checkNotNullParameter(onOpponentDetect, "onOpponentDetect");
        Intrinsics.checkNotNullParameter(onReset, "onReset");
        Intrinsics.checkNotNullParameter(onAnchorDebug, "onAnchorDebug");
        Intrinsics.checkNotNullParameter(onPositionTopChanged, "onPositionTopChanged");
        Intrinsics.checkNotNullParameter(onPositionRefresh, "onPositionRefresh");
        return new CaptureOverlayCallbacks(onHandInit, onOpponentDetect, onReset, onAnchorDebug, onPositionTopChanged,
                onPositionRefresh);
    }

    /**
     * Handlers are compared with their own equals through Intrinsics.areEqual, so two instances
     * match only when each of the six function objects equals its counterpart. The comparison
     * stops at the first mismatch.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureOverlayCallbacks)) {
            return false;
        }
        CaptureOverlayCallbacks callbacks = (CaptureOverlayCallbacks) other;
        if (!Intrinsics.areEqual(onHandInit, callbacks.onHandInit)) {
            return false;
        }
        if (!Intrinsics.areEqual(onOpponentDetect, callbacks.onOpponentDetect)) {
            return false;
        }
        if (!Intrinsics.areEqual(onReset, callbacks.onReset)) {
            return false;
        }
        if (!Intrinsics.areEqual(onAnchorDebug, callbacks.onAnchorDebug)) {
            return false;
        }
        if (!Intrinsics.areEqual(onPositionTopChanged, callbacks.onPositionTopChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(onPositionRefresh, callbacks.onPositionRefresh)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the six handlers' hash codes in constructor order with multiplier 31. This matches
     * equals, which compares the same six fields.
     */
    @Override
    public int hashCode() {
        return ((((onHandInit.hashCode() * 31 + onOpponentDetect.hashCode()) * 31 + onReset.hashCode()) * 31
                + onAnchorDebug.hashCode()) * 31 + onPositionTopChanged.hashCode()) * 31 + onPositionRefresh.hashCode();
    }

    /**
     * Embeds each function object's own toString, so the output depends on how the handlers render
     * themselves.
     */
    @Override
    @NotNull
    public String toString() {
        return "CaptureOverlayCallbacks(onHandInit=" + onHandInit + ", onOpponentDetect=" + onOpponentDetect
                + ", onReset=" + onReset + ", onAnchorDebug=" + onAnchorDebug + ", onPositionTopChanged="
                + onPositionTopChanged + ", onPositionRefresh=" + onPositionRefresh + ")";
    }
}
