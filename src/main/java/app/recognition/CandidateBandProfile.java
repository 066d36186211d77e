/*
 * Holds six measurements for one candidate: an ink total, the index of its best band and four
 * ratios, all fixed at construction. Callers can read them through the public fields, the getters
 * or the positional component accessors, and all three return the same stored values. copy and
 * copy$default build a new profile and leave this one unchanged. equals, hashCode and toString
 * cover every field in declaration order, so two profiles match only when all six values match.
 */
package app.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Nothing here checks ranges: bestBandIndex may be negative, and the ratios are stored as given,
 * including NaN or values above 1.
 */
public final class CandidateBandProfile {
    public final int totalInk;
    public final int bestBandIndex;
    public final double bestBandInkRatio;
    public final double bestBandOverlapRatio;
    public final double lowerInkRatio;
    public final double secondaryBandInkRatio;

    public CandidateBandProfile(int totalInk, int bestBandIndex, double bestBandInkRatio, double bestBandOverlapRatio, double lowerInkRatio, double secondaryBandInkRatio) {
        super();
        this.totalInk = totalInk;
        this.bestBandIndex = bestBandIndex;
        this.bestBandInkRatio = bestBandInkRatio;
        this.bestBandOverlapRatio = bestBandOverlapRatio;
        this.lowerInkRatio = lowerInkRatio;
        this.secondaryBandInkRatio = secondaryBandInkRatio;
    }

    /**
     * These getters and the component accessors below return the public fields unchanged.
     * componentN follows constructor order, so component1 is totalInk and component6 is
     * secondaryBandInkRatio, and any positional destructuring depends on that order.
     */
    public final int getInkTotal() {
        return this.totalInk;
    }

    public final int getBestIndex() {
        return this.bestBandIndex;
    }

    public final double getBestInkRatio() {
        return this.bestBandInkRatio;
    }

    public final double getBestOverlapRatio() {
        return this.bestBandOverlapRatio;
    }

    public final double getLowerRatio() {
        return this.lowerInkRatio;
    }

    public final double getSecondaryRatio() {
        return this.secondaryBandInkRatio;
    }

    public final int component1() {
        return this.totalInk;
    }

    public final int component2() {
        return this.bestBandIndex;
    }

    public final double component3() {
        return this.bestBandInkRatio;
    }

    public final double component4() {
        return this.bestBandOverlapRatio;
    }

    public final double component5() {
        return this.lowerInkRatio;
    }

    public final double component6() {
        return this.secondaryBandInkRatio;
    }

    /**
     * Every argument is required here; to change only some fields, go through copy$default or pass
     * the current fields back in.
     */
    @NotNull
    public final CandidateBandProfile copy(int totalInk, int bestBandIndex, double bestBandInkRatio, double bestBandOverlapRatio, double lowerInkRatio, double secondaryBandInkRatio) {
        return new CandidateBandProfile(totalInk, bestBandIndex, bestBandInkRatio, bestBandOverlapRatio, lowerInkRatio, secondaryBandInkRatio);
    }

    // each set bit in flags keeps the current value of the matching field
    public static CandidateBandProfile copy$default(CandidateBandProfile candidateBandProfile, int totalInk, int bestBandIndex, double bestBandInkRatio, double bestBandOverlapRatio, double lowerInkRatio, double secondaryBandInkRatio, int flags, Object object) {
        // For example, flags 5 (bits 1 and 4) keeps totalInk and bestBandInkRatio from the source
        // and takes the other four values from the arguments. Flags 63 keeps all six and yields a
        // profile equal to the source.
        if ((flags & 1) != 0) {
            totalInk = candidateBandProfile.totalInk;
        }
        if ((flags & 2) != 0) {
            bestBandIndex = candidateBandProfile.bestBandIndex;
        }
        if ((flags & 4) != 0) {
            bestBandInkRatio = candidateBandProfile.bestBandInkRatio;
        }
        if ((flags & 8) != 0) {
            bestBandOverlapRatio = candidateBandProfile.bestBandOverlapRatio;
        }
        if ((flags & 16) != 0) {
            lowerInkRatio = candidateBandProfile.lowerInkRatio;
        }
        if ((flags & 32) != 0) {
            secondaryBandInkRatio = candidateBandProfile.secondaryBandInkRatio;
        }
        return candidateBandProfile.copy(totalInk, bestBandIndex, bestBandInkRatio, bestBandOverlapRatio, lowerInkRatio, secondaryBandInkRatio);
    }

    /**
     * Folds the fields in declaration order with multiplier 31. The double fields use
     * Double.hashCode, which hashes the same bit pattern that Double.compare tests in equals, so
     * equal profiles hash alike.
     */
    @Override
    public int hashCode() {
        int totalInk = Integer.hashCode(this.totalInk);
        totalInk = totalInk *31+Integer.hashCode(this.bestBandIndex);
        totalInk = totalInk *31+Double.hashCode(this.bestBandInkRatio);
        totalInk = totalInk *31+Double.hashCode(this.bestBandOverlapRatio);
        totalInk = totalInk *31+Double.hashCode(this.lowerInkRatio);
        totalInk = totalInk *31+Double.hashCode(this.secondaryBandInkRatio);
        return totalInk;
    }

    /**
     * Ratios are compared with Double.compare rather than ==, so two NaN values count as equal
     * while 0.0 and -0.0 do not.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CandidateBandProfile)) {
            return false;
        }
        final CandidateBandProfile candidateBandProfile = (CandidateBandProfile) object;
        if (this.totalInk != candidateBandProfile.totalInk) {
            return false;
        }
        if (this.bestBandIndex != candidateBandProfile.bestBandIndex) {
            return false;
        }
        if (Double.compare(this.bestBandInkRatio, candidateBandProfile.bestBandInkRatio) != 0) {
            return false;
        }
        if (Double.compare(this.bestBandOverlapRatio, candidateBandProfile.bestBandOverlapRatio) != 0) {
            return false;
        }
        if (Double.compare(this.lowerInkRatio, candidateBandProfile.lowerInkRatio) != 0) {
            return false;
        }
        return Double.compare(this.secondaryBandInkRatio, candidateBandProfile.secondaryBandInkRatio) == 0;
    }

    /**
     * Renders every field with a fixed label, for example CandidateBandProfile(totalInk=120,
     * bestBandIndex=2, ...), and doubles print in Java's default double format.
     */
    @Override
    @NotNull
    public String toString() {
        final int totalInk = this.totalInk;
        final int bestBandIndex = this.bestBandIndex;
        final double bestBandInkRatio = this.bestBandInkRatio;
        final double bestBandOverlapRatio = this.bestBandOverlapRatio;
        final double lowerInkRatio = this.lowerInkRatio;
        final double secondaryBandInkRatio = this.secondaryBandInkRatio;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CandidateBandProfile(totalInk=");
        stringBuilder.append(totalInk);
        stringBuilder.append(", bestBandIndex=");
        stringBuilder.append(bestBandIndex);
        stringBuilder.append(", bestBandInkRatio=");
        stringBuilder.append(bestBandInkRatio);
        stringBuilder.append(", bestBandOverlapRatio=");
        stringBuilder.append(bestBandOverlapRatio);
        stringBuilder.append(", lowerInkRatio=");
        stringBuilder.append(lowerInkRatio);
        stringBuilder.append(", secondaryBandInkRatio=");
        stringBuilder.append(secondaryBandInkRatio);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
