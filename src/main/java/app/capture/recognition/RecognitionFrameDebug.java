/*
 * Records per-frame debug details: whether hand suit recognition was skipped and up to three
 * row-type labels (primary, left, right), each of which may be null. Instances are immutable. The
 * no-argument constructor and the mask constructor fill in false and null as defaults, and copy
 * builds a changed instance. equals and hashCode cover all four fields, handling null strings
 * without throwing.
 */
package app.capture.recognition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecognitionFrameDebug {

    public final boolean handSuitRecognitionSkipped;
    @Nullable
    public final String primaryRowType;
    @Nullable
    public final String leftRowType;
    @Nullable
    public final String rightRowType;

    /**
     * Delegates to the full constructor with false and three nulls, the same values the mask
     * constructor produces when all four bits are set.
     */
    public RecognitionFrameDebug() {
        this(false, null, null, null);
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static RecognitionFrameDebug copy$default(RecognitionFrameDebug debug, boolean handSuitRecognitionSkipped, String primaryRowType, String leftRowType, String rightRowType, int mask, Object marker) {
        // Example: mask 1 keeps this object's skip flag and takes all three row types from the
        // arguments, even when those arguments are null. marker is not read.
        return debug.copy((mask & 1) != 0 ? debug.handSuitRecognitionSkipped : handSuitRecognitionSkipped,
                (mask & 2) != 0 ? debug.primaryRowType : primaryRowType,
                (mask & 4) != 0 ? debug.leftRowType : leftRowType,
                (mask & 8) != 0 ? debug.rightRowType : rightRowType);
    }

    public final boolean getHandSuitRecognitionSkipped() {
        return this.handSuitRecognitionSkipped;
    }

    @Nullable
    public final String getPrimaryRowType() {
        return this.primaryRowType;
    }

    @Nullable
    public final String getLeftRowType() {
        return this.leftRowType;
    }

    @Nullable
    public final String getRightRowType() {
        return this.rightRowType;
    }

    @NotNull
    public final RecognitionFrameDebug copy(boolean handSuitRecognitionSkipped, @Nullable String primaryRowType, @Nullable String leftRowType, @Nullable String rightRowType) {
        return new RecognitionFrameDebug(handSuitRecognitionSkipped, primaryRowType, leftRowType, rightRowType);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RecognitionFrameDebug)) return false;
        RecognitionFrameDebug that = (RecognitionFrameDebug) other;
        // The flag is compared first as a primitive; the strings then go through null-safe
        // Intrinsics.areEqual, so two nulls count as equal.
        if (this.handSuitRecognitionSkipped != that.handSuitRecognitionSkipped) return false;
        if (!Intrinsics.areEqual(this.primaryRowType, that.primaryRowType)) return false;
        if (!Intrinsics.areEqual(this.leftRowType, that.leftRowType)) return false;
        return Intrinsics.areEqual(this.rightRowType, that.rightRowType);
    }

    public final boolean peekHandSuitRecognitionSkipped() {
        return this.handSuitRecognitionSkipped;
    }

    @Nullable
    public final String peekLeftRowType() {
        return this.leftRowType;
    }

    @Nullable
    public final String peekPrimaryRowType() {
        return this.primaryRowType;
    }

    @Nullable
    public final String peekRightRowType() {
        return this.rightRowType;
    }

    @Override
    public int hashCode() {
        // Null strings add 0, so the default instance (false and three nulls) hashes to
        // 1237*31*31*31 = 36851467.
        int result = Boolean.hashCode(this.handSuitRecognitionSkipped);
        result = result * 31 + (this.primaryRowType == null ? 0 : this.primaryRowType.hashCode());
        result = result * 31 + (this.leftRowType == null ? 0 : this.leftRowType.hashCode());
        result = result * 31 + (this.rightRowType == null ? 0 : this.rightRowType.hashCode());
        return result;
    }

    @NotNull
    public String toString() {
        return "RecognitionFrameDebug(" +
                "handSuitRecognitionSkipped=" + this.handSuitRecognitionSkipped +
                ", primaryRowType=" + this.primaryRowType +
                ", leftRowType=" + this.leftRowType +
                ", rightRowType=" + this.rightRowType + ")";
    }

    /**
     * Stores the values as given; no argument is null-checked, since all three strings are
     * nullable.
     */
    public RecognitionFrameDebug(boolean handSuitRecognitionSkipped, @Nullable String primaryRowType, @Nullable String leftRowType, @Nullable String rightRowType) {
        this.handSuitRecognitionSkipped = handSuitRecognitionSkipped;
        this.primaryRowType = primaryRowType;
        this.leftRowType = leftRowType;
        this.rightRowType = rightRowType;
    }

    /**
     * Here a set bit means use the default, the reverse of copy$default, where a set bit keeps the
     * current value. Mask 0xF yields the same state as the no-argument constructor, and mask 2
     * nulls primaryRowType whatever was passed. marker is not read.
     */
    public RecognitionFrameDebug(boolean handSuitRecognitionSkipped, String primaryRowType, String leftRowType, String rightRowType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : handSuitRecognitionSkipped,
                (mask & 2) != 0 ? null : primaryRowType,
                (mask & 4) != 0 ? null : leftRowType,
                (mask & 8) != 0 ? null : rightRowType);
    }
}
