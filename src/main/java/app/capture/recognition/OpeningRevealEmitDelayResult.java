/*
 * Immutable outcome of one OpeningRevealEmitDelayGate.process step: the action taken, the value to
 * emit (null for HOLD and DISCARD), the hold time measured, and whether the gate had kept the
 * value on reveal. It behaves as a value type: equals and hashCode cover all four fields, copy
 * builds a new instance, and several getters are aliases returning the same fields under other
 * names.
 */
package app.capture.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OpeningRevealEmitDelayResult<T> {
    @NotNull
    public final RevealAction action;
    /**
     * Milliseconds the value had been held; 0 for plain pass-throughs.
     */
    public final long elapsedMs;
    /**
     * True only after the reveal resolved and the predicate chose to keep the held value, for both
     * the HOLD and the later RELEASE.
     */
    public final boolean protectedFromRevealDiscard;
    @Nullable
    public final T value;

    public OpeningRevealEmitDelayResult(@NotNull RevealAction action, @Nullable T value, long elapsedMs, boolean protectedFromRevealDiscard) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.value = value;
        this.elapsedMs = elapsedMs;
        this.protectedFromRevealDiscard = protectedFromRevealDiscard;
    }

    // Arguments whose bit is set in mask take the value of the given instance.
    public static OpeningRevealEmitDelayResult copyDefaults(OpeningRevealEmitDelayResult copy, RevealAction action, Object value, long elapsedMs, boolean protectedFromRevealDiscard, int mask, Object marker) {
        // Mask bits 1, 2, 4 and 8 map to action, value, elapsedMs and the protected flag; mask 12,
        // for example, keeps the given action and value and copies the other two.
        if ((mask & 1) != 0) {
            action = copy.action;
        }
        if ((mask & 2) != 0) {
            value = copy.value;
        }
        if ((mask & 4) != 0) {
            elapsedMs = copy.elapsedMs;
        }
        if ((mask & 8) != 0) {
            protectedFromRevealDiscard = copy.protectedFromRevealDiscard;
        }
        return copy.copy(action, value, elapsedMs, protectedFromRevealDiscard);
    }

    @NotNull
    public final RevealAction getAction() {
        return this.action;
    }

    @Nullable
    public final T getValue() {
        return this.value;
    }

    public final long getElapsedMs() {
        return this.elapsedMs;
    }

    public final boolean isProtectedFromRevealDiscard() {
        return this.protectedFromRevealDiscard;
    }

    @NotNull
    public final OpeningRevealEmitDelayResult<T> copy(@NotNull RevealAction action, @Nullable T value, long elapsedMs, boolean protectedFromRevealDiscard) {
        Intrinsics.checkNotNullParameter(action, "action");
        return new OpeningRevealEmitDelayResult<>(action, value, elapsedMs, protectedFromRevealDiscard);
    }

    /**
     * Alias getters returning the same fields as the plain getters.
     */
    @NotNull
    public final RevealAction getActionRef() {
        return this.action;
    }

    public final long getElapsedMsRef() {
        return this.elapsedMs;
    }

    public final boolean isProtectedRef() {
        return this.protectedFromRevealDiscard;
    }

    @Nullable
    public final T getValueRef() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Folds action, value, elapsed and flag with multiplier 31, where a null value adds 0;
        // this must stay consistent with equals, which compares the same four fields.
        int result = (this.action.hashCode() * 31);
        T value = this.value;
        return ((result + (value == null ? 0 : value.hashCode())) * 31 + Long.hashCode(this.elapsedMs)) * 31 + Boolean.hashCode(this.protectedFromRevealDiscard);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpeningRevealEmitDelayResult)) {
            return false;
        }
        OpeningRevealEmitDelayResult that = (OpeningRevealEmitDelayResult) other;
        if (this.action != that.action) {
            return false;
        }
        // areEqual treats two null values as equal.
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        if (this.elapsedMs != that.elapsedMs) {
            return false;
        }
        if (this.protectedFromRevealDiscard != that.protectedFromRevealDiscard) {
            equal = false;
        }
        return equal;
    }

    @Override
    @NotNull
    public String toString() {
        return "OpeningRevealEmitDelayResult(action=" + this.action + ", value=" + this.value + ", elapsedMs=" + this.elapsedMs + ", protectedFromRevealDiscard=" + this.protectedFromRevealDiscard + ")";
    }

    // Arguments whose bit is set in mask take their default values.
    public OpeningRevealEmitDelayResult(RevealAction action, Object value, long elapsedMs, boolean protectedFromRevealDiscard, int mask, DefaultConstructorMarker marker) {
        // Action and value always come from the arguments. The gate passes mask 12 to get elapsed
        // 0 and protected false, or mask 8 to keep elapsed and default only the flag.
        this(action, (T) value, (mask & 4) != 0 ? 0L : elapsedMs, (mask & 8) != 0 ? false : protectedFromRevealDiscard);
    }

    // The hand-strip flow reads the result under these names.
    @Nullable
    public final T getPayload() {
        return this.value;
    }

    public final boolean isRevealProtected() {
        return this.protectedFromRevealDiscard;
    }
}
