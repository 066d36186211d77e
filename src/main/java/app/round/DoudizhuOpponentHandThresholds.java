/*
 * Holds a pair of int values, left and right, as an immutable value with field-wise equality, a
 * combined hash and a readable toString. New instances come from copy or copyWithDefaults, which
 * can keep either side from an existing instance.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoudizhuOpponentHandThresholds {
    public final int left;
    public final int right;

    public DoudizhuOpponentHandThresholds(int left, int right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Each set bit in mask keeps that side from the given instance instead of the passed argument:
     * bit 1 keeps left and bit 2 keeps right. With an instance (4, 9), left 7, right 0 and mask 2,
     * the result is (7, 9), while mask 3 gives (4, 9).
     */
    public static /* synthetic */ DoudizhuOpponentHandThresholds copyWithDefaults(DoudizhuOpponentHandThresholds doudizhuOpponentHandThresholds, int left, int right, int mask, Object marker) {
        if ((mask & 1) != 0) {
            left = doudizhuOpponentHandThresholds.left;
        }
        if ((mask & 2) != 0) {
            right = doudizhuOpponentHandThresholds.right;
        }
        return doudizhuOpponentHandThresholds.copy(left, right);
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getRight() {
        return this.right;
    }

    /**
     * Returns the same field as getLeft, and getRightValue likewise returns the same field as
     * getRight.
     */
    public final int getLeftValue() {
        return this.left;
    }

    public final int getRightValue() {
        return this.right;
    }

    @NotNull
    public final DoudizhuOpponentHandThresholds copy(int left, int right) {
        return new DoudizhuOpponentHandThresholds(left, right);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoudizhuOpponentHandThresholds)) {
            return false;
        }
        DoudizhuOpponentHandThresholds doudizhuOpponentHandThresholds = (DoudizhuOpponentHandThresholds) obj;
        return this.left == doudizhuOpponentHandThresholds.left && this.right == doudizhuOpponentHandThresholds.right;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (1, 2) hashes to 1 * 31 + 2 = 33. Both
        // fields feed the hash, the same two that equals compares.
        return (Integer.hashCode(this.left) * 31) + Integer.hashCode(this.right);
    }

    @Override
    @NotNull
    public String toString() {
        return "DoudizhuOpponentHandThresholds(left=" + this.left + ", right=" + this.right + ")";
    }
}
