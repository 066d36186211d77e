/*
 * Carries diagnostic values from a hand-matching pass. These are whether a region of interest was
 * available and its size, the match threshold and scale, three string-keyed maps of counts, best
 * scores and template counts, and two call counters. It is a value object: equals and hashCode
 * cover all ten fields, and copy and copy$default make altered instances. The getters near the end
 * expose the same fields under other names. Nothing here computes these values; they are stored as
 * the constructor receives them.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class HandMatchDebugInfo {
    /**
     * roiWidth and roiHeight are stored even when roiAvailable is false; nothing here ties them
     * together.
     */
    public final boolean roiAvailable;
    public final int roiWidth;
    public final int roiHeight;
    public final double threshold;
    public final float scale;
    @NotNull
    public final Map<String, Integer> countsAtThreshold;
    @NotNull
    public final Map<String, Double> bestScores;
    @NotNull
    public final Map<String, Integer> templateCountByRank;
    public final int fallbackTriggeredCount;
    public final int templateMatchCalls;

    /**
     * Only the three maps are checked for null, and they are held by reference. The dimensions,
     * threshold, scale and counters are not validated, so negative widths or any threshold value
     * pass through unchanged.
     */
    public HandMatchDebugInfo(
            boolean roiAvailable,
            int roiWidth,
            int roiHeight,
            double threshold,
            float scale,
            @NotNull Map<String, Integer> countsAtThreshold,
            @NotNull Map<String, Double> bestScores,
            @NotNull Map<String, Integer> templateCountByRank,
            int fallbackTriggeredCount,
            int templateMatchCalls) {
        Intrinsics.checkNotNullParameter(countsAtThreshold, "countsAtThreshold");
        Intrinsics.checkNotNullParameter(bestScores, "bestScores");
        Intrinsics.checkNotNullParameter(templateCountByRank, "templateCountByRank");
        this.roiAvailable = roiAvailable;
        this.roiWidth = roiWidth;
        this.roiHeight = roiHeight;
        this.threshold = threshold;
        this.scale = scale;
        this.countsAtThreshold = countsAtThreshold;
        this.bestScores = bestScores;
        this.templateCountByRank = templateCountByRank;
        this.fallbackTriggeredCount = fallbackTriggeredCount;
        this.templateMatchCalls = templateMatchCalls;
    }

    /**
     * Bit values 1 through 512 follow constructor order, from roiAvailable to templateMatchCalls,
     * and each set bit replaces that argument with the current field. For example, mask 1023 (all
     * ten bits) returns an equal copy. Mask 512 takes every field from the arguments except
     * templateMatchCalls.
     */
    public static HandMatchDebugInfo copy$default(HandMatchDebugInfo info, boolean roiAvailable, int roiWidth, int roiHeight, double threshold, float scale, Map countsAtThreshold, Map bestScores, Map templateCountByRank, int fallbackTriggeredCount, int templateMatchCalls, int mask, Object marker) {
        if ((mask & 1) != 0) {
            roiAvailable = info.roiAvailable;
        }
        if ((mask & 2) != 0) {
            roiWidth = info.roiWidth;
        }
        if ((mask & 4) != 0) {
            roiHeight = info.roiHeight;
        }
        if ((mask & 8) != 0) {
            threshold = info.threshold;
        }
        if ((mask & 16) != 0) {
            scale = info.scale;
        }
        if ((mask & 32) != 0) {
            countsAtThreshold = info.countsAtThreshold;
        }
        if ((mask & 64) != 0) {
            bestScores = info.bestScores;
        }
        if ((mask & 128) != 0) {
            templateCountByRank = info.templateCountByRank;
        }
        if ((mask & 256) != 0) {
            fallbackTriggeredCount = info.fallbackTriggeredCount;
        }
        if ((mask & 512) != 0) {
            templateMatchCalls = info.templateMatchCalls;
        }
        return info.copy(roiAvailable, roiWidth, roiHeight, threshold, scale, countsAtThreshold, bestScores, templateCountByRank, fallbackTriggeredCount, templateMatchCalls);
    }

    public final boolean getRoiAvailable() {
        return this.roiAvailable;
    }

    public final int getRoiWidth() {
        return this.roiWidth;
    }

    public final int getRoiHeight() {
        return this.roiHeight;
    }

    public final double getThreshold() {
        return this.threshold;
    }

    public final float getScale() {
        return this.scale;
    }

    @NotNull
    public final Map<String, Integer> getCountsAtThreshold() {
        return this.countsAtThreshold;
    }

    @NotNull
    public final Map<String, Double> getBestScores() {
        return this.bestScores;
    }

    @NotNull
    public final Map<String, Integer> getTemplateCountByRank() {
        return this.templateCountByRank;
    }

    public final int getFallbackTriggeredCount() {
        return this.fallbackTriggeredCount;
    }

    public final int getTemplateMatchCalls() {
        return this.templateMatchCalls;
    }

    @NotNull
    public final HandMatchDebugInfo copy(
            boolean roiAvailable,
            int roiWidth,
            int roiHeight,
            double threshold,
            float scale,
            @NotNull Map<String, Integer> countsAtThreshold,
            @NotNull Map<String, Double> bestScores,
            @NotNull Map<String, Integer> templateCountByRank,
            int fallbackTriggeredCount,
            int templateMatchCalls) {
        Intrinsics.checkNotNullParameter(countsAtThreshold, "countsAtThreshold");
        Intrinsics.checkNotNullParameter(bestScores, "bestScores");
        Intrinsics.checkNotNullParameter(templateCountByRank, "templateCountByRank");
        return new HandMatchDebugInfo(roiAvailable, roiWidth, roiHeight, threshold, scale, countsAtThreshold, bestScores, templateCountByRank, fallbackTriggeredCount, templateMatchCalls);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every field including full map contents, so the string length grows with the
        // number of map entries.
        return "HandMatchDebugInfo(roiAvailable=" + this.roiAvailable + ", roiWidth=" + this.roiWidth + ", roiHeight=" + this.roiHeight + ", threshold=" + this.threshold + ", scale=" + this.scale + ", countsAtThreshold=" + this.countsAtThreshold + ", bestScores=" + this.bestScores + ", templateCountByRank=" + this.templateCountByRank + ", fallbackTriggeredCount=" + this.fallbackTriggeredCount + ", templateMatchCalls=" + this.templateMatchCalls + ")";
    }

    /**
     * Uses Double.hashCode and Float.hashCode for threshold and scale, which hash the bit patterns
     * and so match the Double.compare and Float.compare checks in equals.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.roiAvailable);
        result = result * 31 + Integer.hashCode(this.roiWidth);
        result = result * 31 + Integer.hashCode(this.roiHeight);
        result = result * 31 + Double.hashCode(this.threshold);
        result = result * 31 + Float.hashCode(this.scale);
        // The map hashes depend on their entries. Mutating a map after construction therefore
        // changes this hash and can break lookups in hash-based collections.
        result = result * 31 + this.countsAtThreshold.hashCode();
        result = result * 31 + this.bestScores.hashCode();
        result = result * 31 + this.templateCountByRank.hashCode();
        result = result * 31 + Integer.hashCode(this.fallbackTriggeredCount);
        result = result * 31 + Integer.hashCode(this.templateMatchCalls);
        return result;
    }

    /**
     * Compares threshold and scale with Double.compare and Float.compare rather than ==, so two
     * NaN thresholds count as equal while 0.0 and -0.0 do not. That keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof HandMatchDebugInfo)) return false;
        HandMatchDebugInfo that = (HandMatchDebugInfo) other;
        if (this.roiAvailable != that.roiAvailable) return false;
        if (this.roiWidth != that.roiWidth) return false;
        if (this.roiHeight != that.roiHeight) return false;
        if (Double.compare(this.threshold, that.threshold) != 0) return false;
        if (Float.compare(this.scale, that.scale) != 0) return false;
        if (!Intrinsics.areEqual(this.countsAtThreshold, that.countsAtThreshold)) return false;
        if (!Intrinsics.areEqual(this.bestScores, that.bestScores)) return false;
        if (!Intrinsics.areEqual(this.templateCountByRank, that.templateCountByRank)) return false;
        if (this.fallbackTriggeredCount != that.fallbackTriggeredCount) return false;
        return this.templateMatchCalls == that.templateMatchCalls;
    }

    /**
     * component1 to component10 return the fields in constructor order for positional
     * destructuring.
     */
    public final boolean component1() {
        return this.roiAvailable;
    }

    public final int component2() {
        return this.roiWidth;
    }

    public final int component3() {
        return this.roiHeight;
    }

    public final double component4() {
        return this.threshold;
    }

    public final float component5() {
        return this.scale;
    }

    @NotNull
    public final Map<String, Integer> component6() {
        return this.countsAtThreshold;
    }

    @NotNull
    public final Map<String, Double> component7() {
        return this.bestScores;
    }

    @NotNull
    public final Map<String, Integer> component8() {
        return this.templateCountByRank;
    }

    public final int component9() {
        return this.fallbackTriggeredCount;
    }

    public final int component10() {
        return this.templateMatchCalls;
    }

    // Under the names the manual hand-init debug log reads.
    public final boolean isRoiAvailable() {
        return this.roiAvailable;
    }

    /**
     * Returns templateCountByRank, the per-key count map, not a list of templates.
     */
    @NotNull
    public final Map<String, Integer> getTemplates() {
        return this.templateCountByRank;
    }

    /**
     * Returns bestScores itself; no ranking or trimming to top entries happens here.
     */
    @NotNull
    public final Map<String, Double> getTopScores() {
        return this.bestScores;
    }

    /**
     * Returns countsAtThreshold unchanged, despite the top prefix in its name.
     */
    @NotNull
    public final Map<String, Integer> getTopCounts() {
        return this.countsAtThreshold;
    }

    /**
     * Returns fallbackTriggeredCount, an int count rather than a boolean flag despite the Used
     * suffix.
     */
    public final int getMultiScaleFallbackUsed() {
        return this.fallbackTriggeredCount;
    }

    /**
     * Returns templateMatchCalls; the attempts name and the calls field refer to the same counter.
     */
    public final int getMultiScaleAttempts() {
        return this.templateMatchCalls;
    }
}
