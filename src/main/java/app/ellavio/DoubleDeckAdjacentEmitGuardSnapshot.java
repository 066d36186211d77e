/*
 * Holds a map of per-key DoubleDeckEmitPositionSnapshot values together with a self-hand epoch as
 * one value object. Equality and hash code cover both fields. Two guard snapshots are therefore
 * equal exactly when their maps are equal by Map.equals and their epochs match. copy and
 * copy$default build new instances with some fields replaced, and the extra getters return the
 * same fields under other names.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DoubleDeckAdjacentEmitGuardSnapshot {
    @NotNull
    public final Map<String, DoubleDeckEmitPositionSnapshot> positions;
    public final long selfHandEpoch;

    /**
     * Rejects a null map through Intrinsics but stores the caller's map reference itself. Later
     * changes to that map therefore show through this snapshot and alter its hash code.
     */
    public DoubleDeckAdjacentEmitGuardSnapshot(@NotNull Map<String, DoubleDeckEmitPositionSnapshot> positions, long selfHandEpoch) {
        Intrinsics.checkNotNullParameter(positions, "positions");
        this.positions = positions;
        this.selfHandEpoch = selfHandEpoch;
    }

    /**
     * Each set bit in mask keeps the current field instead of the argument: bit 1 keeps positions
     * and bit 2 keeps the epoch. So mask 3 yields an equal copy, and mask 0 uses both arguments.
     */
    public static DoubleDeckAdjacentEmitGuardSnapshot copy$default(DoubleDeckAdjacentEmitGuardSnapshot snapshot, Map positions, long selfHandEpoch, int mask, Object marker) {
        if ((mask & 1) != 0) {
            positions = snapshot.positions;
        }
        if ((mask & 2) != 0) {
            selfHandEpoch = snapshot.selfHandEpoch;
        }
        return snapshot.copy(positions, selfHandEpoch);
    }

    @NotNull
    public final Map<String, DoubleDeckEmitPositionSnapshot> getPositions() {
        return this.positions;
    }

    public final long getSelfHandEpoch() {
        return this.selfHandEpoch;
    }

    @NotNull
    public final Map<String, DoubleDeckEmitPositionSnapshot> component1() {
        return this.positions;
    }

    public final long component2() {
        return this.selfHandEpoch;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot copy(@NotNull Map<String, DoubleDeckEmitPositionSnapshot> positions, long selfHandEpoch) {
        Intrinsics.checkNotNullParameter(positions, "positions");
        return new DoubleDeckAdjacentEmitGuardSnapshot(positions, selfHandEpoch);
    }

    @Override
    @NotNull
    public String toString() {
        return "DoubleDeckAdjacentEmitGuardSnapshot(positions=" + this.positions + ", selfHandEpoch=" + this.selfHandEpoch + ")";
    }

    @Override
    public int hashCode() {
        int result = this.positions.hashCode();
        result = result * 31 + Long.hashCode(this.selfHandEpoch);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DoubleDeckAdjacentEmitGuardSnapshot)) return false;
        DoubleDeckAdjacentEmitGuardSnapshot that = (DoubleDeckAdjacentEmitGuardSnapshot) other;
        if (!Intrinsics.areEqual(this.positions, that.positions)) return false;
        return this.selfHandEpoch == that.selfHandEpoch;
    }

    // Accessors under the names their callers use.
    @NotNull
    public final Map<String, DoubleDeckEmitPositionSnapshot> getPositionMap() {
        return getPositions();
    }

    public final long getEpoch() {
        return getSelfHandEpoch();
    }
}
