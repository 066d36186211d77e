package app.screen;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

/**
 * Effective size of the capture surface.
 *
 * @property effectiveWidth The effective surface width.
 * @property effectiveHeight The effective surface height.
 */
public final class CaptureSurfaceEvaluation {

    /**
     * 有效表面宽度。
     */
    public final int effectiveWidth;
    
    /**
     * 有效表面高度。
     */
    public final int effectiveHeight;

    /**
     * 构造函数。
     * 
     * @param effectiveWidth 有效表面宽度
     * @param effectiveHeight 有效表面高度
     */
    public CaptureSurfaceEvaluation(
            int effectiveWidth,
            int effectiveHeight
    ) {
        // No validation: zero or negative sizes are kept as given.
        this.effectiveWidth = effectiveWidth;
        this.effectiveHeight = effectiveHeight;
    }

    /**
     * Copies with the given values, taking current ones for every bit set in {@code mask}.
     */
    public static CaptureSurfaceEvaluation copy$default(
            CaptureSurfaceEvaluation self,
            int effectiveWidth,
            int effectiveHeight,
            int mask,
            Object marker
    ) {
        // Bit 1 keeps effectiveWidth and bit 2 keeps effectiveHeight; mask 3 returns an equal copy
        // whatever values are passed. marker is never read.
        return self.copy(
                (mask & 1) != 0 ? self.effectiveWidth : effectiveWidth,
                (mask & 2) != 0 ? self.effectiveHeight : effectiveHeight
        );
    }

    /**
     * Positional accessors in field order: effectiveWidth, then effectiveHeight.
     */
    public int component1() {
        return effectiveWidth;
    }

    public int component2() {
        return effectiveHeight;
    }

    /**
     * 获取有效表面宽度。
     * @return 有效表面宽度
     */
    public int getWidth() {
        // Same value as effectiveWidth; both names stay in step because neither can change after
        // construction.
        return effectiveWidth;
    }

    /**
     * 获取有效表面高度。
     * @return 有效表面高度
     */
    public int getHeight() {
        return effectiveHeight;
    }

    /**
     * Copies the capture surface evaluation with optional changes to one or more properties.
     * 复制采集面评估，可选地修改一个或多个属性。
     */
    @NotNull
    public CaptureSurfaceEvaluation copy(
            int effectiveWidth,
            int effectiveHeight
    ) {
        return new CaptureSurfaceEvaluation(effectiveWidth, effectiveHeight);
    }

    /**
     * 检查两个采集面评估是否相等。
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof CaptureSurfaceEvaluation)) return false;
        CaptureSurfaceEvaluation o = (CaptureSurfaceEvaluation) other;
        if (effectiveWidth != o.effectiveWidth) return false;
        if (effectiveHeight != o.effectiveHeight) return false;
        return true;
    }

    /**
     * 计算哈希码。
     */
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 3) hashes to 2 * 31 + 3 = 65.
        int result = Integer.hashCode(effectiveWidth);
        result = 31 * result + Integer.hashCode(effectiveHeight);
        return result;
    }

    /**
     * 返回对象的字符串表示。
     */
    @Override
    @NotNull
    public String toString() {
        return "CaptureSurfaceEvaluation(effectiveWidth=" + effectiveWidth
                + ", effectiveHeight=" + effectiveHeight + ")";
    }
}
