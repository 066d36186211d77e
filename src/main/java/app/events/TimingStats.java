/*
 * Immutable holder for timing statistics. The constructor copies minimum, maximum, average,
 * median, total and variance from a TimingStatsSource. Each getter tags its value with a proto
 * field number, and those numbers do not follow field declaration order.
 */
package app.events;

import androidx.annotation.Nullable;

public final class TimingStats {

    public final Long average;

    public final Long median;

    public final Long minimum;

    public final Long total;

    public final Long maximum;

    public final Long variance;

    /**
     * Only the source is read. The config argument is accepted but not used by this constructor.
     */
    public TimingStats(TimingStatsSource timingStatsSource, TimingStatsConfig timingStatsConfig) {
        this.minimum = TimingStatsSource.minimum(timingStatsSource);
        this.maximum = TimingStatsSource.maximum(timingStatsSource);
        this.average = TimingStatsSource.average(timingStatsSource);
        this.median = TimingStatsSource.median(timingStatsSource);
        this.total = TimingStatsSource.total(timingStatsSource);
        this.variance = TimingStatsSource.variance(timingStatsSource);
    }

    /**
     * Field numbers run minimum 1, maximum 2, average 3, median 4, total 5, variance 6,
     * independent of method order.
     */
    @ProtoField(number = 3)
    @Nullable
    public final Long getAverage() {
        // May be null, because the value is copied as given by the source.
        return this.average;
    }

    @ProtoField(number = 4)
    @Nullable
    public final Long getMedian() {
        return this.median;
    }

    @ProtoField(number = 1)
    @Nullable
    public final Long getMinimum() {
        return this.minimum;
    }

    @ProtoField(number = 5)
    @Nullable
    public final Long getTotal() {
        return this.total;
    }

    @ProtoField(number = 2)
    @Nullable
    public final Long getMaximum() {
        return this.maximum;
    }

    @ProtoField(number = 6)
    @Nullable
    public final Long getVariance() {
        return this.variance;
    }
}
