/*
 * Immutable value of four int counts, public and final, each with a getter that returns the field
 * unchanged, so a field read and a getter call always agree.
 */
package capture.overlay;

/**
 * The four seat counts OverlayLayoutCalculator.computeLayout works out. renderOverlay passes them,
 * in constructor order, as RenderModel's primary, upper, self and lower seat counts.
 */
public final class LaneLayout {
    public final int leftLaneSize;
    public final int rightLaneSize;
    public final int selfLaneSize;
    public final int bottomLaneSize;

    /**
     * Sizes are stored as given: there is no range check, so zero or negative counts pass through
     * unchanged to whoever reads them.
     */
    public LaneLayout(int leftLaneSize, int rightLaneSize, int selfLaneSize, int bottomLaneSize) {
        this.leftLaneSize = leftLaneSize;
        this.rightLaneSize = rightLaneSize;
        this.selfLaneSize = selfLaneSize;
        this.bottomLaneSize = bottomLaneSize;
    }

    public final int getLeftLaneSize() {
        return this.leftLaneSize;
    }

    public final int getRightLaneSize() {
        return this.rightLaneSize;
    }

    public final int getSelfLaneSize() {
        return this.selfLaneSize;
    }

    public final int getBottomLaneSize() {
        return this.bottomLaneSize;
    }
}
