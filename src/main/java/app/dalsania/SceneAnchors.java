/*
 * Immutable result of SceneAnchorFinder: the row of the upper ink peak and of the lower one, each
 * with its score. A null row means no peak passed the threshold and comes with a score of 0.0.
 * equals, hashCode, toString and copy each cover the four fields in constructor order.
 */
package app.dalsania;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SceneAnchors {
    /**
     * Row index in frame pixels, or null when no upper peak was found.
     */
    @Nullable
    public final Integer topPeakY;
    /**
     * As SceneAnchorFinder produces it, the fraction of sampled pixels in that row classified as
     * ink, in [0, 1].
     */
    public final double topScore;
    @Nullable
    public final Integer bottomPeakY;
    public final double bottomScore;

    public SceneAnchors(
            @Nullable Integer topPeakY,
            double topScore,
            @Nullable Integer bottomPeakY,
            double bottomScore
    ) {
        this.topPeakY = topPeakY;
        this.topScore = topScore;
        this.bottomPeakY = bottomPeakY;
        this.bottomScore = bottomScore;
    }

    // Each bit set in mask keeps the value of the given anchors instead of the passed argument.
    public static SceneAnchors copy$default(
            SceneAnchors anchors,
            Integer topPeakY,
            double topScore,
            Integer bottomPeakY,
            double bottomScore,
            int mask,
            Object unused
    ) {
        // Example: mask 0x5 keeps both peak rows from anchors and takes the two scores from the
        // arguments.
        return anchors.copy(
                (mask & 1) != 0 ? anchors.topPeakY : topPeakY,
                (mask & 2) != 0 ? anchors.topScore : topScore,
                (mask & 4) != 0 ? anchors.bottomPeakY : bottomPeakY,
                (mask & 8) != 0 ? anchors.bottomScore : bottomScore
        );
    }

    /**
     * component1 to component4 follow constructor order for destructuring.
     */
    @Nullable
    public final Integer component1() {
        return topPeakY;
    }

    public final double component2() {
        return topScore;
    }

    @Nullable
    public final Integer component3() {
        return bottomPeakY;
    }

    public final double component4() {
        return bottomScore;
    }

    @NotNull
    public final SceneAnchors copy(
            @Nullable Integer topPeakY,
            double topScore,
            @Nullable Integer bottomPeakY,
            double bottomScore
    ) {
        return new SceneAnchors(topPeakY, topScore, bottomPeakY, bottomScore);
    }

    /**
     * Scores compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0; rows
     * compare by value, and two nulls count as equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneAnchors)) {
            return false;
        }
        SceneAnchors that = (SceneAnchors) other;
        if (!Intrinsics.areEqual(topPeakY, that.topPeakY)) {
            return false;
        }
        if (Double.compare(topScore, that.topScore) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(bottomPeakY, that.bottomPeakY)) {
            return false;
        }
        return Double.compare(bottomScore, that.bottomScore) == 0;
    }

    /**
     * getTopPeakY, getBottomPeakY and the getTopPeak and getBottomPeak aliases all return the same
     * two fields.
     */
    @Nullable
    public final Integer getBottomPeakY() {
        return bottomPeakY;
    }

    public final double getBottomScore() {
        return bottomScore;
    }

    @Override
    public int hashCode() {
        // Null rows hash as 0; the 31-multiplier fold follows field order and agrees with equals.
        Integer topPeakY = this.topPeakY;
        int result = ((topPeakY == null ? 0 : topPeakY.hashCode()) * 31 + Double.hashCode(topScore)) * 31;
        Integer bottomPeakY = this.bottomPeakY;
        return (result + (bottomPeakY != null ? bottomPeakY.hashCode() : 0)) * 31 + Double.hashCode(bottomScore);
    }

    @Nullable
    public final Integer getTopPeakY() {
        return topPeakY;
    }

    public final double getTopScore() {
        return topScore;
    }

    @Override
    @NotNull
    public String toString() {
        return "SceneAnchors(topPeakY=" + topPeakY + ", topScore=" + topScore + ", bottomPeakY=" + bottomPeakY
                + ", bottomScore=" + bottomScore + ")";
    }

    // DynamicRoiLocator reads the peaks under these names.
    @Nullable
    public final Integer getTopPeak() {
        return topPeakY;
    }

    @Nullable
    public final Integer getBottomPeak() {
        return bottomPeakY;
    }
}
