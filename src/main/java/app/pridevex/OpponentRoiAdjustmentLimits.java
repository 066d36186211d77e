/*
 * Immutable single-float cap on vertical shift, with data-class style accessor, copy, equality and
 * hash members.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自适应对手区域的调整上限。
 */
public final class OpponentRoiAdjustmentLimits {
    public final float maxDy;

    /**
     * 创建一份调整上限配置对象。
     *
     * @param maxDy 最大纵向平移
     */
    public OpponentRoiAdjustmentLimits(float maxDy) {
        this.maxDy = maxDy;
    }

    public final float component1() {
        return this.maxDy;
    }

    public final float getMaxDy() {
        return this.maxDy;
    }

    @NotNull
    public final OpponentRoiAdjustmentLimits copy(float maxDy) {
        return new OpponentRoiAdjustmentLimits(maxDy);
    }

    /**
     * Bit 1 of mask keeps the current maxDy, so copy$default(x, 0f, 1, null) returns a new object
     * equal to x.
     */
    public static OpponentRoiAdjustmentLimits copy$default(OpponentRoiAdjustmentLimits opponentRoiAdjustmentLimits, float maxDy, int mask, Object obj) {
        if ((mask & 1) != 0) {
            maxDy = opponentRoiAdjustmentLimits.maxDy;
        }
        return opponentRoiAdjustmentLimits.copy(maxDy);
    }

    @Override
    @NotNull
    public String toString() {
        // The text label begins with V3AdaptiveOpponentRoiAdjustmentLimits, not the class name, so
        // anyone reading logs should search for that prefix.
        return "V3AdaptiveOpponentRoiAdjustmentLimits(maxDy=" + this.maxDy + ")";
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.maxDy);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentRoiAdjustmentLimits)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, in line with
        // Float.hashCode above.
        return Float.compare(this.maxDy, ((OpponentRoiAdjustmentLimits) other).maxDy) == 0;
    }
}
