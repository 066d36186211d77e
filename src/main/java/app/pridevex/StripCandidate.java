/*
 * Immutable pair of int width and height with data-class style component, getter, copy, equality
 * and hash members; equality and hashing use both fields and nothing else.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自适应区域的参考分辨率（宽、高）。
 */
public final class StripCandidate {
    public final int width;
    public final int height;

    /**
     * 创建参考分辨率实例。
     *
     * @param width 参考宽度
     * @param height 参考高度
     */
    public StripCandidate(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    /**
     * 返回参考宽度。
     *
     * @return 参考宽度
     */
    public final int getWidth() {
        return this.width;
    }

    /**
     * 返回参考高度。
     *
     * @return 参考高度
     */
    public final int getHeight() {
        return this.height;
    }

    @NotNull
    public final StripCandidate copy(int width, int height) {
        return new StripCandidate(width, height);
    }

    /**
     * Bit 1 of mask keeps the current width and bit 2 the current height, so mask 3 returns a
     * field-for-field equal copy whatever values are passed.
     */
    public static StripCandidate copy$default(StripCandidate stripCandidate, int width, int height, int mask, Object obj) {
        if ((mask & 1) != 0) {
            width = stripCandidate.width;
        }
        if ((mask & 2) != 0) {
            height = stripCandidate.height;
        }
        return stripCandidate.copy(width, height);
    }

    @Override
    @NotNull
    public String toString() {
        // The text label starts with V3AdaptiveReferenceResolution rather than the class name.
        return "V3AdaptiveReferenceResolution(width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so width 1920 and height 1080 hash to 1920 *
        // 31 + 1080 = 60600.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StripCandidate)) {
            return false;
        }
        StripCandidate stripCandidate = (StripCandidate) other;
        // Both fields are compared as plain ints, matching the hash.
        return this.width == stripCandidate.width && this.height == stripCandidate.height;
    }
}
