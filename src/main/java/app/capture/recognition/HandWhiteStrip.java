/*
 * Describes a horizontal run of pixels inside a region of interest: its left edge, its exclusive
 * right edge, its width, and the ROI's width, all in pixels. Besides value equality and copying,
 * it turns the edges and the width into fractions of the ROI width. When the ROI width is zero or
 * negative it returns 0.0 instead of dividing. Several getters are aliases that give the same
 * results under the names the hand-strip flow uses, so a change to one ratio rule has to be made
 * in each of its copies.
 */
package app.capture.recognition;

public final class HandWhiteStrip {
    public final int leftPx;
    public final int rightExclusivePx;
    public final int widthPx;
    public final int roiWidthPx;
    
    /**
     * Stores the four values without checking them against each other; widthPx is not recomputed
     * from the edges, so callers keep it consistent with rightExclusivePx minus leftPx.
     */
    public HandWhiteStrip(int leftPx, int rightExclusivePx, int widthPx, int roiWidthPx) {
        super();
        this.leftPx = leftPx;
        this.rightExclusivePx = rightExclusivePx;
        this.widthPx = widthPx;
        this.roiWidthPx = roiWidthPx;
    }
    
    public final int getLeftPx() {
        return leftPx;
    }
    
    public final int getRightExclusivePx() {
        return rightExclusivePx;
    }
    
    public final int getWidthPx() {
        return widthPx;
    }
    
    public final int getRoiWidthPx() {
        return roiWidthPx;
    }
    
    public final int component1() {
        return leftPx;
    }
    
    public final int component2() {
        return rightExclusivePx;
    }
    
    public final int component3() {
        return widthPx;
    }
    
    public final int component4() {
        return roiWidthPx;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.HandWhiteStrip copy(int leftPx, int rightExclusivePx, int widthPx, int roiWidthPx) {
        return new app.capture.recognition.HandWhiteStrip(leftPx, rightExclusivePx, widthPx, roiWidthPx);
    }
    
    /**
     * A set mask bit keeps this strip's value: 0x1 leftPx, 0x2 rightExclusivePx, 0x4 widthPx, 0x8
     * roiWidthPx; marker is unused.
     */
    public static app.capture.recognition.HandWhiteStrip copy$default(app.capture.recognition.HandWhiteStrip self,
    int leftPx, int rightExclusivePx, int widthPx, int roiWidthPx, int mask, java.lang.Object marker) {
        return self.copy((mask & 1) != 0 ? self.leftPx : leftPx, (mask & 2) != 0 ? self.rightExclusivePx : rightExclusivePx,
                (mask & 4) != 0 ? self.widthPx : widthPx, (mask & 8) != 0 ? self.roiWidthPx : roiWidthPx);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.capture.recognition.HandWhiteStrip)) {
            return false;
        }
        app.capture.recognition.HandWhiteStrip strip = (app.capture.recognition.HandWhiteStrip) other;
        if (leftPx != strip.leftPx) {
            return false;
        }
        if (rightExclusivePx != strip.rightExclusivePx) {
            return false;
        }
        if (widthPx != strip.widthPx) {
            return false;
        }
        return roiWidthPx == strip.roiWidthPx;
    }
    
    @java.lang.Override()
    public int hashCode() {
        return ((Integer.hashCode(leftPx) * 31 + Integer.hashCode(rightExclusivePx)) * 31 + Integer.hashCode(widthPx)) * 31
                + Integer.hashCode(roiWidthPx);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "HandWhiteStrip(leftPx=" + leftPx + ", rightExclusivePx=" + rightExclusivePx + ", widthPx=" + widthPx
                + ", roiWidthPx=" + roiWidthPx + ")";
    }
    
    // Ratios are relative to the ROI width; an empty ROI yields 0.
    public final double getLeftRatio() {
        // Example: leftPx 30 in an ROI 120 wide gives 0.25. With roiWidthPx 0 the guard returns
        // 0.0, where double division would otherwise give infinity, or NaN for 0/0.
        int roiWidth = this.roiWidthPx;
        if (roiWidth <= 0) {
            return 0.0;
        }
        return (double) leftPx / roiWidth;
    }
    
    public final double getRightExclusiveRatio() {
        int roiWidth = this.roiWidthPx;
        if (roiWidth <= 0) {
            return 0.0;
        }
        // rightExclusivePx is one past the last pixel, so a strip reaching the ROI's right edge
        // gives exactly 1.0, for example 120 of 120.
        return (double) rightExclusivePx / roiWidth;
    }
    
    public final double getWidthRatio() {
        int roiWidth = this.roiWidthPx;
        if (roiWidth <= 0) {
            return 0.0;
        }
        return (double) widthPx / roiWidth;
    }

    // The hand-strip flow reads the strip under these names.
    public final int getLeft() {
        return leftPx;
    }

    public final int getRight() {
        return rightExclusivePx;
    }

    public final int getWidth() {
        return widthPx;
    }

    public final int getRoiWidth() {
        return roiWidthPx;
    }

    /**
     * Same formula and zero guard as getLeftRatio, so both always agree.
     */
    public final double getLeftEdgeRatio() {
        int roiWidth = this.roiWidthPx;
        if (roiWidth <= 0) {
            return 0.0;
        }
        return (double) leftPx / roiWidth;
    }

    /**
     * Same formula and zero guard as getRightExclusiveRatio and getRightRatio, so all three always
     * agree.
     */
    public final double getRightEdgeRatio() {
        int roiWidth = this.roiWidthPx;
        if (roiWidth <= 0) {
            return 0.0;
        }
        return (double) rightExclusivePx / roiWidth;
    }

    public final double getRightRatio() {
        int roiWidth = this.roiWidthPx;
        if (roiWidth <= 0) {
            return 0.0;
        }
        return (double) rightExclusivePx / roiWidth;
    }

    // The width the strip is measured against: the ROI's width.
    public final int getReferenceWidth() {
        // Returned raw, without the zero-or-negative guard the ratio getters apply.
        return this.roiWidthPx;
    }
}
