/*
 * An immutable snapshot of what the capture overlay shows in one update. It holds rank counts
 * keyed by rank text, a count string and record text for each of four seats, two notices and two
 * visibility flags besides handInitialized. New states come from the constructor, from copy, or
 * from copyWithDefaults, which reuses chosen fields of an existing instance. Equality covers all
 * fourteen fields. Several getters come in pairs that return the same field, such as
 * getUpperSeatCount and getUpperSeatCountAlt.
 */
package capture.overlay;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RenderModel {
    @NotNull
    public final Map<String, Integer> rankCounts;
    public final boolean handInitialized;
    @NotNull
    public final String primarySeatCount;
    @NotNull
    public final String upperSeatCount;
    @NotNull
    public final String selfSeatCount;
    @NotNull
    public final String lowerSeatCount;
    @NotNull
    public final CharSequence primarySeatRecord;
    @NotNull
    public final CharSequence upperSeatRecord;
    @NotNull
    public final CharSequence selfSeatRecord;
    @NotNull
    public final CharSequence lowerSeatRecord;
    @NotNull
    public final CharSequence selfSeatPriorityNotice;
    /**
     * The only nullable field: equals treats two nulls as equal, and hashCode counts null as 0.
     */
    @Nullable
    public final CharSequence pointDeductionNotice;
    public final boolean playHistoryVisible;
    public final boolean debugButtonsVisible;

    public RenderModel(@NotNull Map<String, Integer> rankCounts, boolean handInitialized, @NotNull String primarySeatCount, @NotNull String upperSeatCount, @NotNull String selfSeatCount, @NotNull String lowerSeatCount, @NotNull CharSequence primarySeatRecord, @NotNull CharSequence upperSeatRecord, @NotNull CharSequence selfSeatRecord, @NotNull CharSequence lowerSeatRecord, @NotNull CharSequence selfSeatPriorityNotice, @Nullable CharSequence pointDeductionNotice, boolean playHistoryVisible, boolean debugButtonsVisible) {
        this.rankCounts = rankCounts;
        this.handInitialized = handInitialized;
        this.primarySeatCount = primarySeatCount;
        this.upperSeatCount = upperSeatCount;
        this.selfSeatCount = selfSeatCount;
        this.lowerSeatCount = lowerSeatCount;
        this.primarySeatRecord = primarySeatRecord;
        this.upperSeatRecord = upperSeatRecord;
        this.selfSeatRecord = selfSeatRecord;
        this.lowerSeatRecord = lowerSeatRecord;
        this.selfSeatPriorityNotice = selfSeatPriorityNotice;
        this.pointDeductionNotice = pointDeductionNotice;
        this.playHistoryVisible = playHistoryVisible;
        this.debugButtonsVisible = debugButtonsVisible;
    }

    // Each set bit in the mask keeps the current value of the matching field
    public static RenderModel copyWithDefaults(RenderModel renderModel, Map rankCounts, boolean handInitialized, String primarySeatCount, String upperSeatCount, String selfSeatCount, String lowerSeatCount, CharSequence primarySeatRecord, CharSequence upperSeatRecord, CharSequence selfSeatRecord, CharSequence lowerSeatRecord, CharSequence selfSeatPriorityNotice, CharSequence pointDeductionNotice, boolean playHistoryVisible, boolean debugButtonsVisible, int mask, Object marker) {
        // With mask 8191, every bit below 8192 is set, so only debugButtonsVisible comes from the
        // arguments and all other fields come from renderModel. With mask 0 every field comes from
        // the arguments. renderModel must be non-null, since copy is always called on it.
        if ((mask & 1) != 0) {
            rankCounts = renderModel.rankCounts;
        }
        if ((mask & 2) != 0) {
            handInitialized = renderModel.handInitialized;
        }
        if ((mask & 4) != 0) {
            primarySeatCount = renderModel.primarySeatCount;
        }
        if ((mask & 8) != 0) {
            upperSeatCount = renderModel.upperSeatCount;
        }
        if ((mask & 16) != 0) {
            selfSeatCount = renderModel.selfSeatCount;
        }
        if ((mask & 32) != 0) {
            lowerSeatCount = renderModel.lowerSeatCount;
        }
        if ((mask & 64) != 0) {
            primarySeatRecord = renderModel.primarySeatRecord;
        }
        if ((mask & 128) != 0) {
            upperSeatRecord = renderModel.upperSeatRecord;
        }
        if ((mask & 256) != 0) {
            selfSeatRecord = renderModel.selfSeatRecord;
        }
        if ((mask & 512) != 0) {
            lowerSeatRecord = renderModel.lowerSeatRecord;
        }
        if ((mask & 1024) != 0) {
            selfSeatPriorityNotice = renderModel.selfSeatPriorityNotice;
        }
        if ((mask & 2048) != 0) {
            pointDeductionNotice = renderModel.pointDeductionNotice;
        }
        if ((mask & 4096) != 0) {
            playHistoryVisible = renderModel.playHistoryVisible;
        }
        if ((mask & 8192) != 0) {
            debugButtonsVisible = renderModel.debugButtonsVisible;
        }
        return renderModel.copy(rankCounts, handInitialized, primarySeatCount, upperSeatCount, selfSeatCount, lowerSeatCount, primarySeatRecord, upperSeatRecord, selfSeatRecord, lowerSeatRecord, selfSeatPriorityNotice, pointDeductionNotice, playHistoryVisible, debugButtonsVisible);
    }

    @NotNull
    public final CharSequence getSelfSeatPriorityNoticeText() {
        // Returns the same field as getSelfSeatPriorityNotice.
        return this.selfSeatPriorityNotice;
    }

    @NotNull
    public final CharSequence getSelfSeatRecordText() {
        // Returns the same field as getSelfSeatRecord.
        return this.selfSeatRecord;
    }

    @NotNull
    public final String getUpperSeatCount() {
        return this.upperSeatCount;
    }

    @NotNull
    public final CharSequence getUpperSeatRecordText() {
        // Returns the same field as getUpperSeatRecord.
        return this.upperSeatRecord;
    }

    @NotNull
    public final Map<String, Integer> getRankCounts() {
        return this.rankCounts;
    }

    @NotNull
    public final CharSequence getLowerSeatRecord() {
        return this.lowerSeatRecord;
    }

    @NotNull
    public final CharSequence getSelfSeatPriorityNotice() {
        return this.selfSeatPriorityNotice;
    }

    @Nullable
    public final CharSequence getPointDeductionNotice() {
        return this.pointDeductionNotice;
    }

    public final boolean isPlayHistoryVisible() {
        return this.playHistoryVisible;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RenderModel)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        // CharSequence fields use their own equals, so a String and a StringBuilder holding the
        // same characters are not equal.
        final RenderModel other = (RenderModel) o;
        if (!Intrinsics.areEqual(this.rankCounts, other.rankCounts)) {
            return false;
        }
        if (this.handInitialized != other.handInitialized) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primarySeatCount, other.primarySeatCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upperSeatCount, other.upperSeatCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selfSeatCount, other.selfSeatCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lowerSeatCount, other.lowerSeatCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primarySeatRecord, other.primarySeatRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upperSeatRecord, other.upperSeatRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selfSeatRecord, other.selfSeatRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lowerSeatRecord, other.lowerSeatRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selfSeatPriorityNotice, other.selfSeatPriorityNotice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointDeductionNotice, other.pointDeductionNotice)) {
            return false;
        }
        if (this.playHistoryVisible != other.playHistoryVisible) {
            return false;
        }
        return this.debugButtonsVisible == other.debugButtonsVisible;
    }

    public final boolean isDebugButtonsVisible() {
        return this.debugButtonsVisible;
    }

    public final boolean isHandInitialized() {
        return this.handInitialized;
    }

    @NotNull
    public final String getPrimarySeatCount() {
        return this.primarySeatCount;
    }

    @NotNull
    public final String getUpperSeatCountAlt() {
        // Returns the same field as getUpperSeatCount.
        return this.upperSeatCount;
    }

    @NotNull
    public final String getSelfSeatCount() {
        return this.selfSeatCount;
    }

    @NotNull
    public final String getLowerSeatCount() {
        return this.lowerSeatCount;
    }

    @NotNull
    public final CharSequence getPrimarySeatRecord() {
        return this.primarySeatRecord;
    }

    @NotNull
    public final CharSequence getUpperSeatRecord() {
        return this.upperSeatRecord;
    }

    @NotNull
    public final CharSequence getSelfSeatRecord() {
        return this.selfSeatRecord;
    }

    @NotNull
    public final RenderModel copy(@NotNull Map<String, Integer> rankCounts, boolean handInitialized, @NotNull String primarySeatCount, @NotNull String upperSeatCount, @NotNull String selfSeatCount, @NotNull String lowerSeatCount, @NotNull CharSequence primarySeatRecord, @NotNull CharSequence upperSeatRecord, @NotNull CharSequence selfSeatRecord, @NotNull CharSequence lowerSeatRecord, @NotNull CharSequence selfSeatPriorityNotice, @Nullable CharSequence pointDeductionNotice, boolean playHistoryVisible, boolean debugButtonsVisible) {
        // Builds a new snapshot from all fourteen values with no defaults; copyWithDefaults is the
        // form that keeps fields from an existing instance.
        return new RenderModel(rankCounts, handInitialized, primarySeatCount, upperSeatCount, selfSeatCount, lowerSeatCount, primarySeatRecord, upperSeatRecord, selfSeatRecord, lowerSeatRecord, selfSeatPriorityNotice, pointDeductionNotice, playHistoryVisible, debugButtonsVisible);
    }

    public final boolean isDebugButtonsVisibleAlt() {
        // Returns the same field as isDebugButtonsVisible.
        return this.debugButtonsVisible;
    }

    public final boolean isHandInitializedAlt() {
        // Returns the same field as isHandInitialized.
        return this.handInitialized;
    }

    @NotNull
    public final String getLowerSeatCountAlt() {
        // Returns the same field as getLowerSeatCount.
        return this.lowerSeatCount;
    }

    @NotNull
    public final CharSequence getLowerSeatRecordAlt() {
        // Returns the same field as getLowerSeatRecord.
        return this.lowerSeatRecord;
    }

    public final boolean isPlayHistoryVisibleAlt() {
        // Returns the same field as isPlayHistoryVisible.
        return this.playHistoryVisible;
    }

    @Nullable
    public final CharSequence getPointDeductionNoticeAlt() {
        // Returns the same field as getPointDeductionNotice.
        return this.pointDeductionNotice;
    }

    @NotNull
    public final String getPrimarySeatCountAlt() {
        // Returns the same field as getPrimarySeatCount.
        return this.primarySeatCount;
    }

    @NotNull
    public final CharSequence getPrimarySeatRecordAlt() {
        // Returns the same field as getPrimarySeatRecord.
        return this.primarySeatRecord;
    }

    @NotNull
    public final Map<String, Integer> getRankCountsAlt() {
        // Returns the same field as getRankCounts.
        return this.rankCounts;
    }

    @NotNull
    public final String getSelfSeatCountAlt() {
        // Returns the same field as getSelfSeatCount.
        return this.selfSeatCount;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping any one flag
        // changes the result.
        final int result = ((((((((((this.rankCounts.hashCode() * 31 + Boolean.hashCode(this.handInitialized)) * 31 + this.primarySeatCount.hashCode()) * 31 + this.upperSeatCount.hashCode()) * 31 + this.selfSeatCount.hashCode()) * 31 + this.lowerSeatCount.hashCode()) * 31 + this.primarySeatRecord.hashCode()) * 31 + this.upperSeatRecord.hashCode()) * 31 + this.selfSeatRecord.hashCode()) * 31 + this.lowerSeatRecord.hashCode()) * 31 + this.selfSeatPriorityNotice.hashCode()) * 31;
        final CharSequence pointDeductionNotice = this.pointDeductionNotice;
        // Adding 0 for a null notice keeps hashCode consistent with equals, which treats two null
        // notices as equal.
        return ((result + ((pointDeductionNotice == null) ? 0 : pointDeductionNotice.hashCode())) * 31 + Boolean.hashCode(this.playHistoryVisible)) * 31 + Boolean.hashCode(this.debugButtonsVisible);
    }

    @Override
    @NotNull
    public String toString() {
        return "CaptureOverlayRenderModel(rankCounts=" + this.rankCounts + ", handInitialized=" + this.handInitialized + ", primarySeatCount=" + this.primarySeatCount + ", upperSeatCount=" + this.upperSeatCount + ", selfSeatCount=" + this.selfSeatCount + ", lowerSeatCount=" + this.lowerSeatCount + ", primarySeatRecord=" + ((Object) this.primarySeatRecord) + ", upperSeatRecord=" + ((Object) this.upperSeatRecord) + ", selfSeatRecord=" + ((Object) this.selfSeatRecord) + ", lowerSeatRecord=" + ((Object) this.lowerSeatRecord) + ", selfSeatPriorityNotice=" + ((Object) this.selfSeatPriorityNotice) + ", pointDeductionNotice=" + ((Object) this.pointDeductionNotice) + ", playHistoryVisible=" + this.playHistoryVisible + ", debugButtonsVisible=" + this.debugButtonsVisible + ')';
    }
}
