/*
 * Holds back one candidate value for up to delayMs while an opening reveal is pending, then
 * releases it, discards it or lets candidates pass straight through. The caller invokes process
 * once per step with the current flags, candidate and clock. The gate keeps the held value, when
 * holding began, whether the value was kept on reveal, and a released latch. Once latched, every
 * call passes its candidate through until an ineligible step calls reset. When the reveal
 * resolves, shouldDiscardOnReveal chooses between dropping the held value and releasing it after
 * its delay.
 */
package app.capture.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class OpeningRevealEmitDelayGate<T> {
    /**
     * Delay used when constructor mask bit 1 is set, as in the no-argument constructor.
     */
    public static final long DEFAULT_DELAY_MS = 500L;
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final long delayMs;
    @Nullable
    public T heldValue;
    /**
     * Clock value when holding began; 0 means no hold, which heldElapsedMs and updateHeldElapsed
     * rely on.
     */
    public long heldSinceMs;
    public boolean protectedFromDiscard;
    /**
     * Latch set by every release, discard or skip; cleared only by reset.
     */
    public boolean released;
    @NotNull
    public final Function1<T, Boolean> shouldDiscardOnReveal;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    // Arguments whose bit is set in mask take their default values.
    public OpeningRevealEmitDelayGate(long delayMs, Function1 shouldDiscardOnOpeningReveal, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_DELAY_MS : delayMs, (mask & 2) != 0 ? (value) -> defaultShouldDiscard(value) : shouldDiscardOnOpeningReveal);
    }

    /**
     * Asks for a discard every time, so a gate built with defaults never releases a held value
     * once the reveal has resolved.
     */
    public static final boolean defaultShouldDiscard(Object it) {
        return true;
    }

    public OpeningRevealEmitDelayGate(long delayMs, @NotNull Function1<? super T, Boolean> shouldDiscardOnOpeningReveal) {
        Intrinsics.checkNotNullParameter(shouldDiscardOnOpeningReveal, "shouldDiscardOnOpeningReveal");
        this.delayMs = delayMs;
        this.shouldDiscardOnReveal = (Function1<T, Boolean>) shouldDiscardOnOpeningReveal;
    }

    public OpeningRevealEmitDelayGate() {
        // Mask 3 sets both bits, giving a 500 ms delay and the discard-everything predicate.
        this(0L, (Function1) null, 3, (DefaultConstructorMarker) null);
    }

    @NotNull
    public final OpeningRevealEmitDelayResult<T> process(boolean emitEligible, boolean openingRevealResolved, boolean skipHold, @Nullable T candidate, boolean holdable, long nowMs) {
        OpeningRevealEmitDelayResult<T> result;
        OpeningRevealEmitDelayResult<T> result2;
        // Ineligible steps clear all state, including the latch, and pass the candidate unchanged.
        if (!emitEligible) {
            reset();
            return new OpeningRevealEmitDelayResult<>(RevealAction.PASS, candidate, 0L, false, 12, null);
        }
        if (this.released) {
            return new OpeningRevealEmitDelayResult<>(RevealAction.PASS, candidate, 0L, false, 12, null);
        }
        // Reveal resolution is checked before skipHold and ignores the new candidate; only the
        // held value matters.
        if (openingRevealResolved) {
            T held = this.heldValue;
            long elapsed = heldElapsedMs(nowMs);
            if (held != null && !this.shouldDiscardOnReveal.invoke(held).booleanValue()) {
                this.protectedFromDiscard = true;
                // Example: delay 500, held at 1000, now 1300 gives elapsed 300 and a protected
                // HOLD; at 1500 or later the value is released with protected true.
                if (elapsed < this.delayMs) {
                    return new OpeningRevealEmitDelayResult<>(RevealAction.HOLD, null, elapsed, true);
                }
                result = release(elapsed);
            } else {
                // Nothing held, or the predicate asks for a discard: state clears and the latch
                // sets; the result is DISCARD if a value was held, otherwise PASS, with a null
                // value either way.
                this.heldValue = null;
                this.heldSinceMs = 0L;
                this.protectedFromDiscard = false;
                this.released = true;
                result = new OpeningRevealEmitDelayResult<>(held != null ? RevealAction.DISCARD : RevealAction.PASS, null, elapsed, false, 8, null);
            }
            return result;
        }
        if (skipHold) {
            // Skipping drops any held value without emitting it and latches the gate.
            this.heldValue = null;
            this.heldSinceMs = 0L;
            this.protectedFromDiscard = false;
            this.released = true;
            return new OpeningRevealEmitDelayResult<>(RevealAction.PASS, candidate, 0L, false, 12, null);
        }
        if (this.heldValue == null) {
            if (!holdable || candidate == null) {
                return new OpeningRevealEmitDelayResult<>(RevealAction.PASS, candidate, 0L, false, 12, null);
            }
            this.heldValue = candidate;
            this.heldSinceMs = nowMs;
            return new OpeningRevealEmitDelayResult<>(RevealAction.HOLD, null, 0L, false, 12, null);
        }
        // A newer holdable candidate replaces the held one but keeps the original start time, so
        // the delay does not restart.
        if (holdable && candidate != null) {
            this.heldValue = candidate;
        }
        long elapsed = heldElapsedMs(nowMs);
        if (elapsed < this.delayMs) {
            result2 = new OpeningRevealEmitDelayResult<>(RevealAction.HOLD, null, elapsed, false, 8, null);
        } else {
            result2 = release(elapsed);
        }
        return result2;
    }

    public final OpeningRevealEmitDelayResult<T> release(long elapsedMs) {
        // The result is built from the held value before the fields are cleared.
        OpeningRevealEmitDelayResult<T> result = new OpeningRevealEmitDelayResult<>(RevealAction.RELEASE, this.heldValue, elapsedMs, this.protectedFromDiscard);
        this.heldValue = null;
        this.heldSinceMs = 0L;
        this.protectedFromDiscard = false;
        this.released = true;
        return result;
    }

    public final void updateHeldElapsed(long elapsedMs) {
        // Moves the hold start later, shrinking the measured hold: held at 1000, updated by 200,
        // now 1500 gives 300 instead of 500. Ignored when nothing is held or the amount is not
        // positive.
        if (elapsedMs > 0 && this.heldSinceMs > 0) {
            this.heldSinceMs += elapsedMs;
        }
    }

    public final void reset() {
        this.released = false;
        this.heldValue = null;
        this.heldSinceMs = 0L;
        this.protectedFromDiscard = false;
    }

    // Time since the value was held, never negative; 0 when nothing is held.
    public final long heldElapsedMs(long nowMs) {
        return this.heldSinceMs <= 0 ? 0L : RangesKt.coerceAtLeast(nowMs - this.heldSinceMs, 0L);
    }
}
