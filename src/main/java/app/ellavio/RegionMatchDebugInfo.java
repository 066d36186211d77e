/*
 * Holds one immutable snapshot of diagnostic values from a region-matching pass: whether a region
 * was available and its size, the threshold and scale used, per-key counts and best scores, two
 * call counters, counts before and after suppression, and two text traces. The constructor and
 * copy reject null maps and strings, then store the given references as they are, so callers share
 * those maps with the snapshot. Values are read through the public fields, the get accessors, the
 * alias accessors near the end, or the positional componentN methods, whose order differs from the
 * constructor's. equals, hashCode and toString cover all fourteen values.
 */
package app.ellavio;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class RegionMatchDebugInfo {
    public final boolean roiAvailable;
    public final int roiWidth;
    public final int roiHeight;
    public final double threshold;
    public final float scale;
    /**
     * The five map fields hold whatever maps the caller passed, and nothing here copies or wraps
     * them. A caller that changes one after construction changes what the getters return and what
     * equals and hashCode compute.
     */
    public final Map<String, Integer> countsAtThreshold;
    public final Map<String, Double> bestScores;
    public final Map<String, Integer> templateCountByRank;
    /**
     * The counters are plain ints with no range check, so zero and negative values are stored
     * unchanged.
     */
    public final int fallbackTriggeredCount;
    public final int templateMatchCalls;
    public final Map<String, Integer> suppressionPreCounts;
    public final Map<String, Integer> suppressionPostCounts;
    /**
     * The two trace strings are only checked for null, so an empty string is accepted.
     */
    public final String suppressionTrace;
    public final String rankTrace;

    /**
     * Every null check runs before any field is set, so a null map or string stops construction
     * with an exception naming the parameter, and no partly built object escapes. Primitive
     * parameters need no check and take any value, including negative sizes or a NaN threshold.
     */
    public RegionMatchDebugInfo(boolean roiAvailable, int roiWidth, int roiHeight, double threshold, float scale, @NotNull Map<String, Integer> countsAtThreshold, @NotNull Map<String, Double> bestScores, @NotNull Map<String, Integer> templateCountByRank, int fallbackTriggeredCount, int templateMatchCalls, @NotNull Map<String, Integer> suppressionPreCounts, @NotNull Map<String, Integer> suppressionPostCounts, @NotNull String suppressionTrace, @NotNull String rankTrace) {
        Intrinsics.checkNotNullParameter(countsAtThreshold, "countsAtThreshold");
        Intrinsics.checkNotNullParameter(bestScores, "bestScores");
        Intrinsics.checkNotNullParameter(templateCountByRank, "templateCountByRank");
        Intrinsics.checkNotNullParameter(suppressionPreCounts, "suppressionPreCounts");
        Intrinsics.checkNotNullParameter(suppressionPostCounts, "suppressionPostCounts");
        Intrinsics.checkNotNullParameter(suppressionTrace, "suppressionTrace");
        Intrinsics.checkNotNullParameter(rankTrace, "rankTrace");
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
        this.suppressionPreCounts = suppressionPreCounts;
        this.suppressionPostCounts = suppressionPostCounts;
        this.suppressionTrace = suppressionTrace;
        this.rankTrace = rankTrace;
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

    /**
     * Named getThresholdValue so that the getThreshold alias further down can delegate to it; both
     * return the same field.
     */
    public final double getThresholdValue() {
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
    public final Map<String, Integer> getRankTemplateCounts() {
        return this.templateCountByRank;
    }

    public final int getFallbackTriggeredCount() {
        return this.fallbackTriggeredCount;
    }

    public final int getTemplateMatchCallCount() {
        return this.templateMatchCalls;
    }

    @NotNull
    public final Map<String, Integer> getSuppressionPreCounts() {
        return this.suppressionPreCounts;
    }

    @NotNull
    public final Map<String, Integer> getSuppressionPostCounts() {
        return this.suppressionPostCounts;
    }

    @NotNull
    public final String getSuppressionTraceText() {
        return this.suppressionTrace;
    }

    @NotNull
    public final String getRankTraceText() {
        return this.rankTrace;
    }

    /**
     * These are positional accessors for Kotlin destructuring, and their order is not constructor
     * order. They return the three count and score maps and the two counters first, then the
     * region flag and size, threshold and scale, then the suppression values, so component1 is
     * countsAtThreshold, not roiAvailable. Reordering them changes what any destructuring
     * declaration binds.
     */
    @NotNull
    public final Map<String, Integer> component1() {
        return this.countsAtThreshold;
    }

    @NotNull
    public final Map<String, Double> component2() {
        return this.bestScores;
    }

    @NotNull
    public final Map<String, Integer> component3() {
        return this.templateCountByRank;
    }

    public final int component4() {
        return this.fallbackTriggeredCount;
    }

    public final int component5() {
        return this.templateMatchCalls;
    }

    public final boolean component6() {
        return this.roiAvailable;
    }

    public final int component7() {
        return this.roiWidth;
    }

    public final int component8() {
        return this.roiHeight;
    }

    public final double component9() {
        return this.threshold;
    }

    public final float component10() {
        return this.scale;
    }

    @NotNull
    public final Map<String, Integer> component11() {
        return this.suppressionPreCounts;
    }

    @NotNull
    public final Map<String, Integer> component12() {
        return this.suppressionPostCounts;
    }

    @NotNull
    public final String component13() {
        return this.suppressionTrace;
    }

    @NotNull
    public final String component14() {
        return this.rankTrace;
    }

    /**
     * Builds a new snapshot from all fourteen arguments and repeats the constructor's null checks.
     * Maps and strings passed in are shared with the new object, not copied.
     */
    @NotNull
    public final RegionMatchDebugInfo copy(boolean roiAvailable, int roiWidth, int roiHeight, double threshold, float scale, @NotNull Map<String, Integer> countsAtThreshold, @NotNull Map<String, Double> bestScores, @NotNull Map<String, Integer> templateCountByRank, int fallbackTriggeredCount, int templateMatchCalls, @NotNull Map<String, Integer> suppressionPreCounts, @NotNull Map<String, Integer> suppressionPostCounts, @NotNull String suppressionTrace, @NotNull String rankTrace) {
        Intrinsics.checkNotNullParameter(countsAtThreshold, "countsAtThreshold");
        Intrinsics.checkNotNullParameter(bestScores, "bestScores");
        Intrinsics.checkNotNullParameter(templateCountByRank, "templateCountByRank");
        Intrinsics.checkNotNullParameter(suppressionPreCounts, "suppressionPreCounts");
        Intrinsics.checkNotNullParameter(suppressionPostCounts, "suppressionPostCounts");
        Intrinsics.checkNotNullParameter(suppressionTrace, "suppressionTrace");
        Intrinsics.checkNotNullParameter(rankTrace, "rankTrace");
        return new RegionMatchDebugInfo(roiAvailable, roiWidth, roiHeight, threshold, scale, countsAtThreshold, bestScores, templateCountByRank, fallbackTriggeredCount, templateMatchCalls, suppressionPreCounts, suppressionPostCounts, suppressionTrace, rankTrace);
    }

    // Each set bit in mask keeps the existing value of the matching property
    public static RegionMatchDebugInfo copy$default(RegionMatchDebugInfo regionMatchDebugInfo, boolean roiAvailable, int roiWidth, int roiHeight, double threshold, float scale, Map countsAtThreshold, Map bestScores, Map templateCountByRank, int fallbackTriggeredCount, int templateMatchCalls, Map suppressionPreCounts, Map suppressionPostCounts, String suppressionTrace, String rankTrace, int mask, Object marker) {
        // Bits follow constructor order, from 1 for roiAvailable up to 8192 for rankTrace. For
        // example, mask 9 (1 + 8) takes roiAvailable and threshold from the existing object and
        // every other value from the arguments. Mask 16383 keeps all fourteen values and yields a
        // copy equal to the original.
        return regionMatchDebugInfo.copy((mask & 1) != 0 ? regionMatchDebugInfo.roiAvailable : roiAvailable, (mask & 2) != 0 ? regionMatchDebugInfo.roiWidth : roiWidth, (mask & 4) != 0 ? regionMatchDebugInfo.roiHeight : roiHeight, (mask & 8) != 0 ? regionMatchDebugInfo.threshold : threshold, (mask & 16) != 0 ? regionMatchDebugInfo.scale : scale, (mask & 32) != 0 ? regionMatchDebugInfo.countsAtThreshold : countsAtThreshold, (mask & 64) != 0 ? regionMatchDebugInfo.bestScores : bestScores, (mask & 128) != 0 ? regionMatchDebugInfo.templateCountByRank : templateCountByRank, (mask & 256) != 0 ? regionMatchDebugInfo.fallbackTriggeredCount : fallbackTriggeredCount, (mask & 512) != 0 ? regionMatchDebugInfo.templateMatchCalls : templateMatchCalls, (mask & 1024) != 0 ? regionMatchDebugInfo.suppressionPreCounts : suppressionPreCounts, (mask & 2048) != 0 ? regionMatchDebugInfo.suppressionPostCounts : suppressionPostCounts, (mask & 4096) != 0 ? regionMatchDebugInfo.suppressionTrace : suppressionTrace, (mask & 8192) != 0 ? regionMatchDebugInfo.rankTrace : rankTrace);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every value by name in constructor order, with maps and strings printed through
        // their own toString, as in RegionMatchDebugInfo(roiAvailable=true, roiWidth=120, ...).
        return "RegionMatchDebugInfo(roiAvailable=" + this.roiAvailable + ", roiWidth=" + this.roiWidth + ", roiHeight=" + this.roiHeight + ", threshold=" + this.threshold + ", scale=" + this.scale + ", countsAtThreshold=" + this.countsAtThreshold + ", bestScores=" + this.bestScores + ", templateCountByRank=" + this.templateCountByRank + ", fallbackTriggeredCount=" + this.fallbackTriggeredCount + ", templateMatchCalls=" + this.templateMatchCalls + ", suppressionPreCounts=" + this.suppressionPreCounts + ", suppressionPostCounts=" + this.suppressionPostCounts + ", suppressionTrace=" + this.suppressionTrace + ", rankTrace=" + this.rankTrace + ')';
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into a running value, multiplying by 31 before adding the next,
        // in constructor order, and int overflow simply wraps. Every field that equals compares is
        // included, so equal snapshots get equal hashes. A map whose contents change after
        // construction changes this hash too.
        return (((((((((((((((((((((((((Boolean.hashCode(this.roiAvailable) * 31) + Integer.hashCode(this.roiWidth)) * 31) + Integer.hashCode(this.roiHeight)) * 31) + Double.hashCode(this.threshold)) * 31) + Float.hashCode(this.scale)) * 31) + this.countsAtThreshold.hashCode()) * 31) + this.bestScores.hashCode()) * 31) + this.templateCountByRank.hashCode()) * 31) + Integer.hashCode(this.fallbackTriggeredCount)) * 31) + Integer.hashCode(this.templateMatchCalls)) * 31) + this.suppressionPreCounts.hashCode()) * 31) + this.suppressionPostCounts.hashCode()) * 31) + this.suppressionTrace.hashCode()) * 31) + this.rankTrace.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity shortcut before any field comparison.
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false here.
        if (!(obj instanceof RegionMatchDebugInfo)) {
            return false;
        }
        RegionMatchDebugInfo regionMatchDebugInfo = (RegionMatchDebugInfo) obj;
        if (this.roiAvailable != regionMatchDebugInfo.roiAvailable) {
            return false;
        }
        if (this.roiWidth != regionMatchDebugInfo.roiWidth) {
            return false;
        }
        if (this.roiHeight != regionMatchDebugInfo.roiHeight) {
            return false;
        }
        // Double.compare is used instead of ==, so two NaN thresholds count as equal while 0.0 and
        // -0.0 count as different. Double.hashCode above draws the same lines, which keeps equals
        // and hashCode consistent.
        if (Double.compare(this.threshold, regionMatchDebugInfo.threshold) != 0) {
            return false;
        }
        // The same rule applies to scale through Float.compare and Float.hashCode.
        if (Float.compare(this.scale, regionMatchDebugInfo.scale) != 0) {
            return false;
        }
        // Maps are compared by content through their own equals, so two snapshots built from
        // distinct but equal maps are equal.
        if (!Intrinsics.areEqual(this.countsAtThreshold, regionMatchDebugInfo.countsAtThreshold)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bestScores, regionMatchDebugInfo.bestScores)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateCountByRank, regionMatchDebugInfo.templateCountByRank)) {
            return false;
        }
        if (this.fallbackTriggeredCount != regionMatchDebugInfo.fallbackTriggeredCount) {
            return false;
        }
        if (this.templateMatchCalls != regionMatchDebugInfo.templateMatchCalls) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suppressionPreCounts, regionMatchDebugInfo.suppressionPreCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suppressionPostCounts, regionMatchDebugInfo.suppressionPostCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suppressionTrace, regionMatchDebugInfo.suppressionTrace)) {
            return false;
        }
        // This last comparison decides the result once every earlier field has matched.
        return Intrinsics.areEqual(this.rankTrace, regionMatchDebugInfo.rankTrace);
    }

    // Accessors under the names their callers use.
    public final boolean isRoiAvailable() {
        // Each alias calls the get accessor instead of reading the field, so both names always
        // return the same value.
        return getRoiAvailable();
    }

    public final double getThreshold() {
        return getThresholdValue();
    }

    @NotNull
    public final Map<String, Integer> getTopCounts() {
        return getCountsAtThreshold();
    }

    @NotNull
    public final Map<String, Double> getScores() {
        return getBestScores();
    }

    @NotNull
    public final Map<String, Integer> getTemplateCounts() {
        return getRankTemplateCounts();
    }

    public final int getFallbackHits() {
        return getFallbackTriggeredCount();
    }

    /**
     * getFallbackAttempts returns templateMatchCalls, not fallbackTriggeredCount; getFallbackHits
     * above is the alias that returns fallbackTriggeredCount.
     */
    public final int getFallbackAttempts() {
        return getTemplateMatchCallCount();
    }

    @NotNull
    public final Map<String, Integer> getSuppressionPre() {
        return getSuppressionPreCounts();
    }

    @NotNull
    public final Map<String, Integer> getSuppressionPost() {
        return getSuppressionPostCounts();
    }

    /**
     * rankTrace, roiWidth, roiHeight and scale have no alias here and are read through their get
     * accessors.
     */
    @NotNull
    public final String getSuppressionTrace() {
        return getSuppressionTraceText();
    }
}
