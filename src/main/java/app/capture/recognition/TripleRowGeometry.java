/*
 * Holds a three-row layout in normalized coordinates. The ROI is the one that buildGeometry in
 * TripleRowRecognitionPolicy extends downward to make room for a third row. The record also stores
 * the top, bottom and height of the second row and the gap between rows, without checking any of
 * them. buildGeometry guarantees a positive second-row height and a third row with positive height
 * under the clamped bottom edge. countRectsInRow reads only secondRowTop and secondRowBottom,
 * scaled by the frame height.
 */
package app.capture.recognition;

import kotlin.jvm.internal.Intrinsics;

public final class TripleRowGeometry {
    /**
     * When built by buildGeometry, this has the preset ROI's left, top and right, with its bottom
     * moved down to cover the third row and capped at 1.0.
     */
    @org.jetbrains.annotations.NotNull()
    public final app.ellavio.NormalizedRegion roi;
    public final float secondRowTop;
    /**
     * Set from the preset ROI's original bottom, not from roi's bottom, which buildGeometry has
     * moved lower.
     */
    public final float secondRowBottom;
    /**
     * Built as secondRowBottom minus secondRowTop, but stored separately, so it is not recomputed
     * when copy changes either edge.
     */
    public final float secondRowHeight;
    public final float gapHeight;
    
    public TripleRowGeometry(@org.jetbrains.annotations.NotNull()
    app.ellavio.NormalizedRegion roi, float secondRowTop, float secondRowBottom, float secondRowHeight, float gapHeight) {
        super();
        this.roi = roi;
        this.secondRowTop = secondRowTop;
        this.secondRowBottom = secondRowBottom;
        this.secondRowHeight = secondRowHeight;
        this.gapHeight = gapHeight;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.ellavio.NormalizedRegion getRoi() {
        return roi;
    }
    
    public final float getSecondRowTop() {
        return secondRowTop;
    }
    
    public final float getSecondRowBottom() {
        return secondRowBottom;
    }
    
    public final float getSecondRowHeight() {
        return secondRowHeight;
    }
    
    public final float getGapHeight() {
        return gapHeight;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.ellavio.NormalizedRegion component1() {
        return roi;
    }
    
    public final float component2() {
        return secondRowTop;
    }
    
    public final float component3() {
        return secondRowBottom;
    }
    
    public final float component4() {
        return secondRowHeight;
    }
    
    public final float component5() {
        return gapHeight;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final app.capture.recognition.TripleRowGeometry copy(@org.jetbrains.annotations.NotNull()
    app.ellavio.NormalizedRegion roi, float secondRowTop, float secondRowBottom, float secondRowHeight, float gapHeight) {
        return new app.capture.recognition.TripleRowGeometry(roi, secondRowTop, secondRowBottom, secondRowHeight, gapHeight);
    }
    
    /**
     * A set mask bit keeps this geometry's value: 0x1 roi, 0x2 secondRowTop, 0x4 secondRowBottom,
     * 0x8 secondRowHeight, 0x10 gapHeight; marker is not read.
     */
    public static app.capture.recognition.TripleRowGeometry copy$default(app.capture.recognition.TripleRowGeometry self,
    app.ellavio.NormalizedRegion roi, float secondRowTop, float secondRowBottom, float secondRowHeight,
    float gapHeight, int mask, java.lang.Object marker) {
        return self.copy((mask & 1) != 0 ? self.roi : roi, (mask & 2) != 0 ? self.secondRowTop : secondRowTop,
                (mask & 4) != 0 ? self.secondRowBottom : secondRowBottom,
                (mask & 8) != 0 ? self.secondRowHeight : secondRowHeight, (mask & 0x10) != 0 ? self.gapHeight : gapHeight);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.capture.recognition.TripleRowGeometry)) {
            return false;
        }
        app.capture.recognition.TripleRowGeometry geometry = (app.capture.recognition.TripleRowGeometry) other;
        if (!Intrinsics.areEqual(roi, geometry.roi)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching Float.hashCode
        // so that equal geometries hash alike.
        if (Float.compare(secondRowTop, geometry.secondRowTop) != 0) {
            return false;
        }
        if (Float.compare(secondRowBottom, geometry.secondRowBottom) != 0) {
            return false;
        }
        if (Float.compare(secondRowHeight, geometry.secondRowHeight) != 0) {
            return false;
        }
        return Float.compare(gapHeight, geometry.gapHeight) == 0;
    }
    
    @java.lang.Override()
    public int hashCode() {
        return (((roi.hashCode() * 31 + Float.hashCode(secondRowTop)) * 31 + Float.hashCode(secondRowBottom)) * 31
                + Float.hashCode(secondRowHeight)) * 31 + Float.hashCode(gapHeight);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "TripleRowGeometry(roi=" + roi + ", secondRowTop=" + secondRowTop + ", secondRowBottom="
                + secondRowBottom + ", secondRowHeight=" + secondRowHeight + ", gapHeight=" + gapHeight + ")";
    }

    // TripleRowRecognitionPolicy's callers read the ROI under this name.
    public final app.ellavio.NormalizedRegion getRoiValue() {
        return roi;
    }
}
