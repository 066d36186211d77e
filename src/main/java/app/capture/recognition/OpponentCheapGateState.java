/*
 * Mutable holder for a single counter of frames remaining in an active window, defaulting to 0. It
 * also offers value-style copy, equality and hashing over that counter.
 */
package app.capture.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OpponentCheapGateState {
    /**
     * Public and settable, with no bounds here, so callers own its range.
     */
    public int activeWindowFramesRemaining;

    public OpponentCheapGateState() {
        // Mask 1 selects the default, so the counter starts at 0.
        this(0, 1, null);
    }

    public OpponentCheapGateState(int activeWindowFramesRemaining) {
        this.activeWindowFramesRemaining = activeWindowFramesRemaining;
    }

    // Arguments whose bit is set in mask take the value of the given instance.
    public static OpponentCheapGateState copyDefaults(OpponentCheapGateState copy, int activeWindowFramesRemaining, int mask, Object marker) {
        // Bit 1 takes the counter from the given instance; otherwise the argument is used.
        if ((mask & 1) != 0) {
            activeWindowFramesRemaining = copy.activeWindowFramesRemaining;
        }
        return copy.copy(activeWindowFramesRemaining);
    }

    public final int getActiveWindowFramesRemaining() {
        return this.activeWindowFramesRemaining;
    }

    @NotNull
    public final OpponentCheapGateState copy(int activeWindowFramesRemaining) {
        return new OpponentCheapGateState(activeWindowFramesRemaining);
    }

    /**
     * Alias of getActiveWindowFramesRemaining.
     */
    public final int getRemainingFrames() {
        return this.activeWindowFramesRemaining;
    }

    public final void setActiveWindowFramesRemaining(int activeWindowFramesRemaining) {
        this.activeWindowFramesRemaining = activeWindowFramesRemaining;
    }

    @Override
    public int hashCode() {
        // Hash and equality follow the counter, so they change when the setter runs; an instance
        // used as a hash set element or map key is not found after it is mutated.
        return (Integer.hashCode(this.activeWindowFramesRemaining));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentCheapGateState)) {
            return false;
        }
        OpponentCheapGateState that = (OpponentCheapGateState) other;
        return this.activeWindowFramesRemaining == that.activeWindowFramesRemaining;
    }

    @Override
    @NotNull
    public String toString() {
        return "OpponentCheapGateState(activeWindowFramesRemaining=" + this.activeWindowFramesRemaining + ")";
    }

    // Arguments whose bit is set in mask take their default values.
    public OpponentCheapGateState(int activeWindowFramesRemaining, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : activeWindowFramesRemaining);
    }
}
