/*
 * Immutable result of one hand-region detection pass. It holds the overall confidence, the strip
 * rectangle and its confidence, the rectified output size as text and its confidence, the elapsed
 * milliseconds, an enabled flag and a mandatory note. DalsaNiaDetector.detect builds it with
 * enabled set to true and a size string such as 320x96. equals and hashCode cover all eight
 * fields, copyWith and copy$default produce altered copies, and every field has two identical
 * getters.
 */
package app.dalsania;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HandV2Result {
    public final boolean enabled;

    public final long elapsedMs;

    public final double confidence;

    /**
     * May be null. equals treats two nulls as equal, and hashCode counts null as 0.
     */
    @Nullable
    public final Rect stripRect;

    public final double stripConfidence;

    /**
     * The size is text such as 320x96, not numbers, so a caller needing the dimensions must parse
     * it.
     */
    @Nullable
    public final String rectifiedSize;

    public final double rectifiedConfidence;

    @NotNull
    public final String note;

    /**
     * Only note is rejected when null. The Rect is stored as given, so later changes to that Rect
     * object show through this result.
     */
    public HandV2Result(boolean enabled, long elapsedMs, double confidence, @Nullable Rect stripRect, double stripConfidence, @Nullable String rectifiedSize, double rectifiedConfidence, @NotNull String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        this.enabled = enabled;
        this.elapsedMs = elapsedMs;
        this.confidence = confidence;
        this.stripRect = stripRect;
        this.stripConfidence = stripConfidence;
        this.rectifiedSize = rectifiedSize;
        this.rectifiedConfidence = rectifiedConfidence;
        this.note = note;
    }

    /**
     * Bit 1 is enabled, 2 elapsedMs, 4 confidence, 8 stripRect, 16 stripConfidence, 32
     * rectifiedSize, 64 rectifiedConfidence and 128 note. A set bit keeps this result's value; a
     * clear bit takes the argument.
     */
    public static /* synthetic */ HandV2Result copy$default(HandV2Result result, boolean z, long m, double v, Rect rect, double v1, String str, double v2, String str2, int i, Object obj) {
        return result.copyWith((i & 1) != 0 ? result.enabled : z, (i & 2) != 0 ? result.elapsedMs : m, (i & 4) != 0 ? result.confidence : v, (i & 8) != 0 ? result.stripRect : rect, (i & 16) != 0 ? result.stripConfidence : v1, (i & 32) != 0 ? result.rectifiedSize : str, (i & 64) != 0 ? result.rectifiedConfidence : v2, (i & 128) != 0 ? result.note : str2);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final long getElapsedMs() {
        return this.elapsedMs;
    }

    public final double getConfidence() {
        return this.confidence;
    }

    @Nullable
    public final Rect getStripRect() {
        return this.stripRect;
    }

    public final double getStripConfidence() {
        return this.stripConfidence;
    }

    @Nullable
    public final String getRectifiedSize() {
        return this.rectifiedSize;
    }

    public final double getRectifiedConfidence() {
        return this.rectifiedConfidence;
    }

    @NotNull
    public final String getNote() {
        return this.note;
    }

    @NotNull
    public final HandV2Result copyWith(boolean enabled, long elapsedMs, double confidence, @Nullable Rect stripRect, double stripConfidence, @Nullable String rectifiedSize, double rectifiedConfidence, @NotNull String note) {
        Intrinsics.checkNotNullParameter(note, "note");
        return new HandV2Result(enabled, elapsedMs, confidence, stripRect, stripConfidence, rectifiedSize, rectifiedConfidence, note);
    }

    /**
     * elapsedMs takes part in equality, so two results that match in everything else differ
     * whenever their timings differ. Doubles compare via Double.compare, so NaN confidences are
     * equal to each other.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandV2Result)) {
            return false;
        }
        HandV2Result handV2Result = (HandV2Result) other;
        if (this.enabled != handV2Result.enabled) {
            return false;
        }
        if (this.elapsedMs != handV2Result.elapsedMs) {
            return false;
        }
        if (Double.compare(this.confidence, handV2Result.confidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stripRect, handV2Result.stripRect)) {
            return false;
        }
        if (Double.compare(this.stripConfidence, handV2Result.stripConfidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rectifiedSize, handV2Result.rectifiedSize)) {
            return false;
        }
        if (Double.compare(this.rectifiedConfidence, handV2Result.rectifiedConfidence) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.note, handV2Result.note);
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, using 0 for a null rect or
     * size, which matches equals.
     */
    public int hashCode() {
        return (((((((((((((Boolean.hashCode(this.enabled) * 31) + Long.hashCode(this.elapsedMs)) * 31) + Double.hashCode(this.confidence)) * 31) + (this.stripRect == null ? 0 : this.stripRect.hashCode())) * 31) + Double.hashCode(this.stripConfidence)) * 31) + (this.rectifiedSize == null ? 0 : this.rectifiedSize.hashCode())) * 31) + Double.hashCode(this.rectifiedConfidence)) * 31) + this.note.hashCode();
    }

    @NotNull
    public String toString() {
        return "HandV2Result(enabled=" + this.enabled + ", elapsedMs=" + this.elapsedMs + ", confidence=" + this.confidence + ", stripRect=" + this.stripRect + ", stripConfidence=" + this.stripConfidence + ", rectifiedSize=" + this.rectifiedSize + ", rectifiedConfidence=" + this.rectifiedConfidence + ", note=" + this.note + ")";
    }

    /**
     * These getters return the same fields as the get* methods above.
     */
    public final double getConfidenceValue() {
        return this.confidence;
    }

    public final long getElapsedMsValue() {
        return this.elapsedMs;
    }

    public final boolean getEnabledValue() {
        return this.enabled;
    }

    @NotNull
    public final String getNoteValue() {
        return this.note;
    }

    public final double getRectifiedConfidenceValue() {
        return this.rectifiedConfidence;
    }

    @Nullable
    public final String getRectifiedSizeValue() {
        return this.rectifiedSize;
    }

    public final double getStripConfidenceValue() {
        return this.stripConfidence;
    }

    @Nullable
    public final Rect getStripRectValue() {
        return this.stripRect;
    }
}
