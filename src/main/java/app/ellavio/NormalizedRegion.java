/*
 * Holds a rectangle as four float edges, left, top, right and bottom. It is a value object with
 * field-wise equality and hashing, copy helpers, and a second set of edge getters for callers. No
 * bounds or ordering are enforced: left may exceed right, and any values are stored as given.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NormalizedRegion {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public NormalizedRegion(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep left, top, right and bottom from the existing region. For
     * instance, mask 5 (1 + 4) keeps left and right and takes top and bottom from the arguments.
     */
    public static NormalizedRegion copy$default(NormalizedRegion region, float left, float top, float right, float bottom, int mask, Object marker) {
        if ((mask & 1) != 0) {
            left = region.left;
        }
        if ((mask & 2) != 0) {
            top = region.top;
        }
        if ((mask & 4) != 0) {
            right = region.right;
        }
        if ((mask & 8) != 0) {
            bottom = region.bottom;
        }
        return region.copy(left, top, right, bottom);
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getBottom() {
        return this.bottom;
    }

    @NotNull
    public final NormalizedRegion copy(float left, float top, float right, float bottom) {
        return new NormalizedRegion(left, top, right, bottom);
    }

    @Override
    @NotNull
    public String toString() {
        return "NormalizedRegion(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.left);
        result = result * 31 + Float.hashCode(this.top);
        result = result * 31 + Float.hashCode(this.right);
        result = result * 31 + Float.hashCode(this.bottom);
        return result;
    }

    /**
     * Edges are compared with Float.compare, so a NaN edge equals a NaN edge and 0.0f differs from
     * -0.0f. This is consistent with the Float.hashCode calls in hashCode.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof NormalizedRegion)) return false;
        NormalizedRegion that = (NormalizedRegion) other;
        if (Float.compare(this.left, that.left) != 0) return false;
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.right, that.right) != 0) return false;
        return Float.compare(this.bottom, that.bottom) == 0;
    }

    /**
     * component1 to component4 return left, top, right and bottom in that order.
     */
    public final float component1() {
        return this.left;
    }

    public final float component2() {
        return this.top;
    }

    public final float component3() {
        return this.right;
    }

    public final float component4() {
        return this.bottom;
    }

    // Accessors under the names their callers use.
    public final float getLeftEdge() {
        return getLeft();
    }

    public final float getTopEdge() {
        return getTop();
    }

    public final float getRightEdge() {
        return getRight();
    }

    public final float getBottomEdge() {
        return getBottom();
    }
}
