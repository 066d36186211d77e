/*
 * Records the outcome of one accept-or-reject check on a group of candidates as immutable data. It
 * holds a verdict, a reason text, the candidate count, the ROI center and eleven optional
 * measurements that stay null when not supplied. Variants are made with copy, copy$default or
 * copyWithDefaults, which use a bit mask to choose, per field, between the old value and an
 * argument. describe turns an instance into a compact log line that skips absent fields and
 * truncates numbers to two decimals, while toString lists every field raw. equals and hashCode
 * cover all fifteen fields.
 */
package app.ellavio;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EllaVioCenterSpreadDecision {
    /**
     * Primitive verdict; equals, hashCode and describe each begin with it.
     */
    public final boolean accepted;
    /**
     * Required text for the verdict, which the constructor and copy both refuse as null. describe
     * prints it verbatim without quoting, so any spaces inside it run into the key=value pairs
     * that follow.
     */
    @NotNull()
    public final java.lang.String reason;
    public final int candidateCount;
    /**
     * Always present, unlike the boxed fields below. equals compares it with Float.compare, so two
     * NaN values count as equal and 0.0 differs from -0.0.
     */
    public final float roiCenterX;
    /**
     * From here down every field is boxed and may be null to mark a value that was not supplied.
     * describe omits such a field, equals treats two nulls as equal and hashCode counts a null as
     * 0.
     */
    @Nullable()
    public final java.lang.Float groupCenterX;
    @Nullable()
    public final java.lang.Float nearestCenterDistance;
    @Nullable()
    public final java.lang.Float groupCenterOffset;
    @Nullable()
    public final java.lang.Float centerTolerance;
    @Nullable()
    public final java.lang.Float groupCenterTolerance;
    @Nullable()
    public final java.lang.Float largestGap;
    @Nullable()
    public final java.lang.Float gapTolerance;
    /**
     * A three-state flag: null is left out of describe, while true or false is printed as
     * spansCenter=true or spansCenter=false.
     */
    @Nullable()
    public final java.lang.Boolean spansRoiCenter;
    @Nullable()
    public final java.lang.Float retryLeftX;
    @Nullable()
    public final java.lang.Float retryRightX;
    /**
     * The only optional integer; describe prints it unformatted as retryCandidates=.
     */
    @Nullable()
    public final java.lang.Integer retryCandidateCount;
    
    /**
     * Takes every field in declaration order. Only reason is checked for null, and the boxed
     * values are kept as given, so any of them may be null.
     */
    public EllaVioCenterSpreadDecision(boolean accepted, @NotNull()
    java.lang.String reason, int candidateCount, float roiCenterX, @Nullable()
    java.lang.Float groupCenterX, @Nullable()
    java.lang.Float nearestCenterDistance, @Nullable()
    java.lang.Float groupCenterOffset, @Nullable()
    java.lang.Float centerTolerance, @Nullable()
    java.lang.Float groupCenterTolerance, @Nullable()
    java.lang.Float largestGap, @Nullable()
    java.lang.Float gapTolerance, @Nullable()
    java.lang.Boolean spansRoiCenter, @Nullable()
    java.lang.Float retryLeftX, @Nullable()
    java.lang.Float retryRightX, @Nullable()
    java.lang.Integer retryCandidateCount) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.accepted = accepted;
        this.reason = reason;
        this.candidateCount = candidateCount;
        this.roiCenterX = roiCenterX;
        this.groupCenterX = groupCenterX;
        this.nearestCenterDistance = nearestCenterDistance;
        this.groupCenterOffset = groupCenterOffset;
        this.centerTolerance = centerTolerance;
        this.groupCenterTolerance = groupCenterTolerance;
        this.largestGap = largestGap;
        this.gapTolerance = gapTolerance;
        this.spansRoiCenter = spansRoiCenter;
        this.retryLeftX = retryLeftX;
        this.retryRightX = retryRightX;
        this.retryCandidateCount = retryCandidateCount;
    }
    
    // 带默认参数的构造：只有最后四个 retry/spans 字段可省略，省略时为 null
    public EllaVioCenterSpreadDecision(boolean accepted, java.lang.String reason, int candidateCount,
            float roiCenterX, java.lang.Float groupCenterX, java.lang.Float nearestCenterDistance,
            java.lang.Float groupCenterOffset, java.lang.Float centerTolerance, java.lang.Float groupCenterTolerance,
            java.lang.Float largestGap, java.lang.Float gapTolerance, java.lang.Boolean spansRoiCenter,
            java.lang.Float retryLeftX, java.lang.Float retryRightX, java.lang.Integer retryCandidateCount,
            int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces the matching argument with null before delegating: 0x800 for
        // spansRoiCenter, 0x1000 for retryLeftX, 0x2000 for retryRightX and 0x4000 for
        // retryCandidateCount. For example, mask 0x3000 nulls both retry coordinates but keeps
        // spansRoiCenter and retryCandidateCount. Lower bits have no effect here because every
        // earlier field is passed through unchanged.
        this(accepted, reason, candidateCount, roiCenterX, groupCenterX, nearestCenterDistance, groupCenterOffset,
                centerTolerance, groupCenterTolerance, largestGap, gapTolerance,
                (mask & 0x800) != 0 ? null : spansRoiCenter, (mask & 0x1000) != 0 ? null : retryLeftX,
                (mask & 0x2000) != 0 ? null : retryRightX, (mask & 0x4000) != 0 ? null : retryCandidateCount);
    }
    
    /**
     * Each bit of mask stands for one field in declaration order, from 0x1 for accepted up to
     * 0x4000 for retryCandidateCount. A set bit keeps the field of decision and ignores the
     * argument, while a clear bit takes the argument. For example, mask 0x7FFE keeps every field
     * except accepted, so the result differs from decision only in its verdict, and mask 0 ignores
     * decision altogether.
     */
    public static EllaVioCenterSpreadDecision copy$default(EllaVioCenterSpreadDecision decision, boolean accepted,
            java.lang.String reason, int candidateCount, float roiCenterX, java.lang.Float groupCenterX,
            java.lang.Float nearestCenterDistance, java.lang.Float groupCenterOffset, java.lang.Float centerTolerance,
            java.lang.Float groupCenterTolerance, java.lang.Float largestGap, java.lang.Float gapTolerance,
            java.lang.Boolean spansRoiCenter, java.lang.Float retryLeftX, java.lang.Float retryRightX,
            java.lang.Integer retryCandidateCount, int mask, java.lang.Object marker) {
        return decision.copy((mask & 1) != 0 ? decision.accepted : accepted,
                (mask & 2) != 0 ? decision.reason : reason,
                (mask & 4) != 0 ? decision.candidateCount : candidateCount,
                (mask & 8) != 0 ? decision.roiCenterX : roiCenterX,
                (mask & 0x10) != 0 ? decision.groupCenterX : groupCenterX,
                (mask & 0x20) != 0 ? decision.nearestCenterDistance : nearestCenterDistance,
                (mask & 0x40) != 0 ? decision.groupCenterOffset : groupCenterOffset,
                (mask & 0x80) != 0 ? decision.centerTolerance : centerTolerance,
                (mask & 0x100) != 0 ? decision.groupCenterTolerance : groupCenterTolerance,
                (mask & 0x200) != 0 ? decision.largestGap : largestGap,
                (mask & 0x400) != 0 ? decision.gapTolerance : gapTolerance,
                (mask & 0x800) != 0 ? decision.spansRoiCenter : spansRoiCenter,
                (mask & 0x1000) != 0 ? decision.retryLeftX : retryLeftX,
                (mask & 0x2000) != 0 ? decision.retryRightX : retryRightX,
                (mask & 0x4000) != 0 ? decision.retryCandidateCount : retryCandidateCount);
    }
    
    @Nullable()
    public final java.lang.Float getNearestCenterDistance() {
        return nearestCenterDistance;
    }
    
    @NotNull()
    public final java.lang.String getReason() {
        return reason;
    }
    
    @Nullable()
    public final java.lang.Integer getRetryCandidateCount() {
        return retryCandidateCount;
    }
    
    @Nullable()
    public final java.lang.Float getRetryLeftX() {
        return retryLeftX;
    }
    
    @Nullable()
    public final java.lang.Float getRetryRightX() {
        return retryRightX;
    }
    
    public final float getRoiCenterX() {
        return roiCenterX;
    }
    
    @Nullable()
    public final java.lang.Boolean getSpansRoiCenter() {
        return spansRoiCenter;
    }
    
    // accepted/reason/candidates/roiCenterX 始终输出，其余字段仅在非空时追加
    @NotNull()
    public final java.lang.String describe() {
        // Pairs are appended in declaration order as space-separated key=value text. Several keys
        // are shorter than the field names: nearest, offset, spansCenter, retryLeft, retryRight
        // and retryCandidates. For example, accepted true, reason ok, 3 candidates and roiCenterX
        // 12.345 with nothing else set gives accepted=true reason=ok candidates=3
        // roiCenterX=12.34.
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append("accepted=");
        builder.append(accepted);
        builder.append(" reason=");
        builder.append(reason);
        builder.append(" candidates=");
        builder.append(candidateCount);
        builder.append(" roiCenterX=");
        builder.append(formatTwoDecimals(roiCenterX));
        // Each optional field is read once into a local, tested for null and unboxed only inside
        // its branch, so a null value adds neither a label nor a number.
        java.lang.Number groupCenterX = this.groupCenterX;
        if (groupCenterX != null) {
            float value = groupCenterX.floatValue();
            builder.append(" groupCenterX=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number nearestCenterDistance = this.nearestCenterDistance;
        if (nearestCenterDistance != null) {
            float value = nearestCenterDistance.floatValue();
            builder.append(" nearest=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number groupCenterOffset = this.groupCenterOffset;
        if (groupCenterOffset != null) {
            float value = groupCenterOffset.floatValue();
            builder.append(" offset=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number centerTolerance = this.centerTolerance;
        if (centerTolerance != null) {
            float value = centerTolerance.floatValue();
            builder.append(" centerTolerance=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number groupCenterTolerance = this.groupCenterTolerance;
        if (groupCenterTolerance != null) {
            float value = groupCenterTolerance.floatValue();
            builder.append(" groupCenterTolerance=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number largestGap = this.largestGap;
        if (largestGap != null) {
            float value = largestGap.floatValue();
            builder.append(" largestGap=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number gapTolerance = this.gapTolerance;
        if (gapTolerance != null) {
            float value = gapTolerance.floatValue();
            builder.append(" gapTolerance=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Boolean spansRoiCenter = this.spansRoiCenter;
        if (spansRoiCenter != null) {
            // Printed directly as true or false, without going through formatTwoDecimals.
            boolean value = spansRoiCenter;
            builder.append(" spansCenter=");
            builder.append(value);
        }
        java.lang.Number retryLeftX = this.retryLeftX;
        if (retryLeftX != null) {
            float value = retryLeftX.floatValue();
            builder.append(" retryLeft=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number retryRightX = this.retryRightX;
        if (retryRightX != null) {
            float value = retryRightX.floatValue();
            builder.append(" retryRight=");
            builder.append(formatTwoDecimals(value));
        }
        java.lang.Number retryCandidateCount = this.retryCandidateCount;
        if (retryCandidateCount != null) {
            // Unboxed to int and printed whole, so the count is never truncated or given decimals.
            int value = retryCandidateCount.intValue();
            builder.append(" retryCandidates=");
            builder.append(value);
        }
        return builder.toString();
    }
    
    public final boolean component1() {
        return accepted;
    }
    
    @Nullable()
    public final java.lang.Float component10() {
        return largestGap;
    }
    
    @Nullable()
    public final java.lang.Float component11() {
        return gapTolerance;
    }
    
    @Nullable()
    public final java.lang.Boolean component12() {
        return spansRoiCenter;
    }
    
    @Nullable()
    public final java.lang.Float component13() {
        return retryLeftX;
    }
    
    @java.lang.Override()
    public boolean equals(@Nullable()
    java.lang.Object other) {
        // Fields are compared in declaration order, and the first difference returns false. Boxed
        // fields go through Intrinsics.areEqual, which accepts nulls and otherwise uses equals,
        // matching how hashCode treats nulls.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EllaVioCenterSpreadDecision)) {
            return false;
        }
        EllaVioCenterSpreadDecision decision = (EllaVioCenterSpreadDecision) other;
        if (accepted != decision.accepted) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, decision.reason)) {
            return false;
        }
        if (candidateCount != decision.candidateCount) {
            return false;
        }
        // Float.compare is used rather than == so that equals agrees with Float.hashCode: NaN
        // equals NaN, and 0.0 is not equal to -0.0.
        if (java.lang.Float.compare(roiCenterX, decision.roiCenterX) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(groupCenterX, decision.groupCenterX)) {
            return false;
        }
        if (!Intrinsics.areEqual(nearestCenterDistance, decision.nearestCenterDistance)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupCenterOffset, decision.groupCenterOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(centerTolerance, decision.centerTolerance)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupCenterTolerance, decision.groupCenterTolerance)) {
            return false;
        }
        if (!Intrinsics.areEqual(largestGap, decision.largestGap)) {
            return false;
        }
        if (!Intrinsics.areEqual(gapTolerance, decision.gapTolerance)) {
            return false;
        }
        if (!Intrinsics.areEqual(spansRoiCenter, decision.spansRoiCenter)) {
            return false;
        }
        if (!Intrinsics.areEqual(retryLeftX, decision.retryLeftX)) {
            return false;
        }
        if (!Intrinsics.areEqual(retryRightX, decision.retryRightX)) {
            return false;
        }
        if (!Intrinsics.areEqual(retryCandidateCount, decision.retryCandidateCount)) {
            return false;
        }
        return true;
    }
    
    @Nullable()
    public final java.lang.Float component14() {
        return retryRightX;
    }
    
    @Nullable()
    public final java.lang.Integer component15() {
        return retryCandidateCount;
    }
    
    @NotNull()
    public final java.lang.String component2() {
        return reason;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Folds the fields in declaration order as result * 31 + hash, starting with the four
        // always-present ones. Each later line adds one boxed field, using 0 for null, then
        // multiplies by 31 for the next field.
        int result = (((java.lang.Boolean.hashCode(accepted) * 31 + reason.hashCode()) * 31
                + java.lang.Integer.hashCode(candidateCount)) * 31 + java.lang.Float.hashCode(roiCenterX)) * 31;
        java.lang.Float groupCenterX = this.groupCenterX;
        result = (result + (groupCenterX == null ? 0 : groupCenterX.hashCode())) * 31;
        java.lang.Float nearestCenterDistance = this.nearestCenterDistance;
        result = (result + (nearestCenterDistance == null ? 0 : nearestCenterDistance.hashCode())) * 31;
        java.lang.Float groupCenterOffset = this.groupCenterOffset;
        result = (result + (groupCenterOffset == null ? 0 : groupCenterOffset.hashCode())) * 31;
        java.lang.Float centerTolerance = this.centerTolerance;
        result = (result + (centerTolerance == null ? 0 : centerTolerance.hashCode())) * 31;
        java.lang.Float groupCenterTolerance = this.groupCenterTolerance;
        result = (result + (groupCenterTolerance == null ? 0 : groupCenterTolerance.hashCode())) * 31;
        java.lang.Float largestGap = this.largestGap;
        result = (result + (largestGap == null ? 0 : largestGap.hashCode())) * 31;
        java.lang.Float gapTolerance = this.gapTolerance;
        result = (result + (gapTolerance == null ? 0 : gapTolerance.hashCode())) * 31;
        java.lang.Boolean spansRoiCenter = this.spansRoiCenter;
        result = (result + (spansRoiCenter == null ? 0 : spansRoiCenter.hashCode())) * 31;
        java.lang.Float retryLeftX = this.retryLeftX;
        result = (result + (retryLeftX == null ? 0 : retryLeftX.hashCode())) * 31;
        java.lang.Float retryRightX = this.retryRightX;
        result = (result + (retryRightX == null ? 0 : retryRightX.hashCode())) * 31;
        java.lang.Integer retryCandidateCount = this.retryCandidateCount;
        // The last field is added without a trailing multiplication, which closes the fold over
        // all fifteen fields.
        return result + (retryCandidateCount != null ? retryCandidateCount.hashCode() : 0);
    }
    
    public final int component3() {
        return candidateCount;
    }
    
    public final float component4() {
        return roiCenterX;
    }
    
    @Nullable()
    public final java.lang.Float component5() {
        return groupCenterX;
    }
    
    @Nullable()
    public final java.lang.Float component6() {
        return nearestCenterDistance;
    }
    
    @Nullable()
    public final java.lang.Float component7() {
        return groupCenterOffset;
    }
    
    @Nullable()
    public final java.lang.Float component8() {
        return centerTolerance;
    }
    
    @Nullable()
    public final java.lang.Float component9() {
        return groupCenterTolerance;
    }
    
    @NotNull()
    public final EllaVioCenterSpreadDecision copy(boolean accepted, @NotNull()
    java.lang.String reason, int candidateCount, float roiCenterX, @Nullable()
    java.lang.Float groupCenterX, @Nullable()
    java.lang.Float nearestCenterDistance, @Nullable()
    java.lang.Float groupCenterOffset, @Nullable()
    java.lang.Float centerTolerance, @Nullable()
    java.lang.Float groupCenterTolerance, @Nullable()
    java.lang.Float largestGap, @Nullable()
    java.lang.Float gapTolerance, @Nullable()
    java.lang.Boolean spansRoiCenter, @Nullable()
    java.lang.Float retryLeftX, @Nullable()
    java.lang.Float retryRightX, @Nullable()
    java.lang.Integer retryCandidateCount) {
        // Only reason is required. The result is a new instance, and this one is left as it was,
        // since every field is final.
        Intrinsics.checkNotNullParameter(reason, "reason");
        return new EllaVioCenterSpreadDecision(accepted, reason, candidateCount, roiCenterX, groupCenterX,
                nearestCenterDistance, groupCenterOffset, centerTolerance, groupCenterTolerance, largestGap,
                gapTolerance, spansRoiCenter, retryLeftX, retryRightX, retryCandidateCount);
    }
    
    // 截断（非四舍五入）到两位小数
    public final java.lang.String formatTwoDecimals(float value) {
        // Scales the value by 100, casts it to int (which drops the fraction toward zero), then
        // divides back. So 3.999 becomes 3.99, -1.239 becomes -1.23, and 5.0 prints as 5.0 because
        // String.valueOf does not pad to two places. The cast also turns NaN into 0 and clamps
        // values whose hundredfold lies outside the int range.
        return java.lang.String.valueOf((int) (value * 100.0F) / 100.0F);
    }
    
    public final boolean getAccepted() {
        return accepted;
    }
    
    public final int getCandidateCount() {
        return candidateCount;
    }
    
    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        // Unlike describe, this prints every field including nulls, uses the raw field names and
        // shows floats untruncated.
        boolean accepted = this.accepted;
        java.lang.String reason = this.reason;
        int candidateCount = this.candidateCount;
        float roiCenterX = this.roiCenterX;
        java.lang.Float groupCenterX = this.groupCenterX;
        java.lang.Float nearestCenterDistance = this.nearestCenterDistance;
        java.lang.Float groupCenterOffset = this.groupCenterOffset;
        java.lang.Float centerTolerance = this.centerTolerance;
        java.lang.Float groupCenterTolerance = this.groupCenterTolerance;
        java.lang.Float largestGap = this.largestGap;
        java.lang.Float gapTolerance = this.gapTolerance;
        java.lang.Boolean spansRoiCenter = this.spansRoiCenter;
        java.lang.Float retryLeftX = this.retryLeftX;
        java.lang.Float retryRightX = this.retryRightX;
        java.lang.Integer retryCandidateCount = this.retryCandidateCount;
        return "EllaVioCenterSpreadDecision(accepted=" + accepted + ", reason=" + reason + ", candidateCount="
                + candidateCount + ", roiCenterX=" + roiCenterX + ", groupCenterX=" + groupCenterX
                + ", nearestCenterDistance=" + nearestCenterDistance + ", groupCenterOffset=" + groupCenterOffset
                + ", centerTolerance=" + centerTolerance + ", groupCenterTolerance=" + groupCenterTolerance
                + ", largestGap=" + largestGap + ", gapTolerance=" + gapTolerance + ", spansRoiCenter="
                + spansRoiCenter + ", retryLeftX=" + retryLeftX + ", retryRightX=" + retryRightX
                + ", retryCandidateCount=" + retryCandidateCount + ")";
    }
    
    @Nullable()
    public final java.lang.Float getCenterTolerance() {
        return centerTolerance;
    }
    
    @Nullable()
    public final java.lang.Float getGapTolerance() {
        return gapTolerance;
    }
    
    @Nullable()
    public final java.lang.Float getGroupCenterOffset() {
        return groupCenterOffset;
    }
    
    @Nullable()
    public final java.lang.Float getGroupCenterTolerance() {
        return groupCenterTolerance;
    }
    
    @Nullable()
    public final java.lang.Float getGroupCenterX() {
        return groupCenterX;
    }
    
    @Nullable()
    public final java.lang.Float getLargestGap() {
        return largestGap;
    }

    // Accessors under the names their callers use.
    public final boolean isAccepted() {
        return getAccepted();
    }

    public final int getCandidateCountValue() {
        return getCandidateCount();
    }

    /**
     * Returns the boxed offset, so callers must expect null when the offset was not supplied.
     */
    public final java.lang.Float getGroupCenterOffsetValue() {
        return getGroupCenterOffset();
    }

    /**
     * Same as copy$default.
     */
    public static EllaVioCenterSpreadDecision copyWithDefaults(EllaVioCenterSpreadDecision decision, boolean accepted,
            java.lang.String reason, int candidateCount, float roiCenterX, java.lang.Float groupCenterX,
            java.lang.Float nearestCenterDistance, java.lang.Float groupCenterOffset, java.lang.Float centerTolerance,
            java.lang.Float groupCenterTolerance, java.lang.Float largestGap, java.lang.Float gapTolerance,
            java.lang.Boolean spansRoiCenter, java.lang.Float retryLeftX, java.lang.Float retryRightX,
            java.lang.Integer retryCandidateCount, int mask, java.lang.Object marker) {
        // Passes all arguments through unchanged, so the mask bits mean exactly what they mean for
        // copy$default.
        return copy$default(decision, accepted, reason, candidateCount, roiCenterX, groupCenterX, nearestCenterDistance, groupCenterOffset, centerTolerance, groupCenterTolerance, largestGap, gapTolerance, spansRoiCenter, retryLeftX, retryRightX, retryCandidateCount, mask, marker);
    }
}
