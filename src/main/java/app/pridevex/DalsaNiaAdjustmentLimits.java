/*
 * Immutable pair of float caps, a maximum vertical shift and a maximum vertical scale. They are
 * exposed through public final fields plus Kotlin data-class style component, getter, copy,
 * equality and hash members, and getAnchor hands back the same instance rather than a new one.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自适应手牌区域的调整上限。
 */
public final class DalsaNiaAdjustmentLimits {
    public final float maxDy;
    public final float maxScaleY;

    /**
     * 创建一份调整上限配置对象。
     *
     * @param maxDy 最大纵向平移
     * @param maxScaleY 最大纵向缩放
     */
    public DalsaNiaAdjustmentLimits(float maxDy, float maxScaleY) {
        this.maxDy = maxDy;
        this.maxScaleY = maxScaleY;
    }

    public final float component1() {
        return this.maxDy;
    }

    public final float component2() {
        return this.maxScaleY;
    }

    public final float getMaxDy() {
        return this.maxDy;
    }

    public final float getMaxScaleY() {
        return this.maxScaleY;
    }

    @NotNull
    public final DalsaNiaAdjustmentLimits copy(float maxDy, float maxScaleY) {
        return new DalsaNiaAdjustmentLimits(maxDy, maxScaleY);
    }

    /**
     * Bit 1 of mask keeps the current maxDy and bit 2 keeps the current maxScaleY; for example
     * mask 2 with maxDy 8 yields a copy with maxDy 8 and the original maxScaleY.
     */
    public static DalsaNiaAdjustmentLimits copy$default(DalsaNiaAdjustmentLimits dalsaNiaAdjustmentLimits, float maxDy, float maxScaleY, int mask, Object obj) {
        if ((mask & 1) != 0) {
            maxDy = dalsaNiaAdjustmentLimits.maxDy;
        }
        if ((mask & 2) != 0) {
            maxScaleY = dalsaNiaAdjustmentLimits.maxScaleY;
        }
        return dalsaNiaAdjustmentLimits.copy(maxDy, maxScaleY);
    }

    @Override
    @NotNull
    public String toString() {
        return "V3AdaptiveDalsaNiaAdjustmentLimits(maxDy=" + this.maxDy + ", maxScaleY=" + this.maxScaleY + ")";
    }

    @Override
    public int hashCode() {
        // Float.hashCode works on the float's bit pattern, matching the Float.compare test in
        // equals, so equal objects always hash alike.
        return (Float.hashCode(this.maxDy) * 31) + Float.hashCode(this.maxScaleY);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DalsaNiaAdjustmentLimits)) {
            return false;
        }
        DalsaNiaAdjustmentLimits dalsaNiaAdjustmentLimits = (DalsaNiaAdjustmentLimits) other;
        // Float.compare instead of == makes NaN equal to NaN and keeps 0.0 and -0.0 distinct.
        return Float.compare(this.maxDy, dalsaNiaAdjustmentLimits.maxDy) == 0 && Float.compare(this.maxScaleY, dalsaNiaAdjustmentLimits.maxScaleY) == 0;
    }

    // The hand's limits are also the bounds of its anchor search (RoiAdapter.mapAnchorRegion).
    @NotNull
    public final DalsaNiaAdjustmentLimits getAnchor() {
        return this;
    }
}
