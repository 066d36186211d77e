/*
 * Immutable report of the opening-reveal state for one step: an active flag, entered and exited
 * flags, and an optional reason. It is a value type with copy, mask-driven defaulting, equality
 * over all four fields, and alias getters under the *Flag and getReasonText names.
 */
package app.capture.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OpeningRevealUpdate {
    public final boolean active;
    public final boolean entered;
    public final boolean exited;
    /**
     * Optional; null when no reason is given, including through the defaulting constructor with
     * bit 8.
     */
    @Nullable
    public final String reason;

    public OpeningRevealUpdate(boolean active, boolean entered, boolean exited, @Nullable String reason) {
        this.active = active;
        this.entered = entered;
        this.exited = exited;
        this.reason = reason;
    }

    // Arguments whose bit is set in mask take the value of the given instance.
    public static OpeningRevealUpdate copyDefaults(OpeningRevealUpdate copy, boolean active, boolean entered, boolean exited, String reason, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 take active, entered, exited and reason from the given instance.
        if ((mask & 1) != 0) {
            active = copy.active;
        }
        if ((mask & 2) != 0) {
            entered = copy.entered;
        }
        if ((mask & 4) != 0) {
            exited = copy.exited;
        }
        if ((mask & 8) != 0) {
            reason = copy.reason;
        }
        return copy.copy(active, entered, exited, reason);
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isEntered() {
        return this.entered;
    }

    public final boolean isExited() {
        return this.exited;
    }

    @Nullable
    public final String getReason() {
        return this.reason;
    }

    @NotNull
    public final OpeningRevealUpdate copy(boolean active, boolean entered, boolean exited, @Nullable String reason) {
        return new OpeningRevealUpdate(active, entered, exited, reason);
    }

    /**
     * Aliases of the getters above, returning the same fields.
     */
    public final boolean isActiveFlag() {
        return this.active;
    }

    public final boolean isEnteredFlag() {
        return this.entered;
    }

    public final boolean isExitedFlag() {
        return this.exited;
    }

    @Nullable
    public final String getReasonText() {
        return this.reason;
    }

    @Override
    public int hashCode() {
        // The three flag hashes are folded with multiplier 31, then the reason hash is added, or 0
        // for null.
        int result = ((Boolean.hashCode(this.active) * 31 + Boolean.hashCode(this.entered)) * 31 + Boolean.hashCode(this.exited)) * 31;
        return result + (this.reason == null ? 0 : this.reason.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpeningRevealUpdate)) {
            return false;
        }
        OpeningRevealUpdate that = (OpeningRevealUpdate) other;
        if (this.active != that.active) {
            return false;
        }
        if (this.entered != that.entered) {
            return false;
        }
        if (this.exited != that.exited) {
            return false;
        }
        // The reason is compared by content, and two nulls are equal.
        return Intrinsics.areEqual(this.reason, that.reason);
    }

    @Override
    @NotNull
    public String toString() {
        return "OpeningRevealUpdate(active=" + this.active + ", entered=" + this.entered + ", exited=" + this.exited + ", reason=" + this.reason + ")";
    }

    // Arguments whose bit is set in mask take their default values.
    public OpeningRevealUpdate(boolean active, boolean entered, boolean exited, String reason, int mask, DefaultConstructorMarker marker) {
        // Active always comes from the argument; bits 2 and 4 default the flags to false and bit 8
        // defaults the reason to null. Mask 14 with active true gives OpeningRevealUpdate(true,
        // false, false, null).
        this(active, (mask & 2) != 0 ? false : entered, (mask & 4) != 0 ? false : exited, (mask & 8) != 0 ? (String) null : reason);
    }
}
