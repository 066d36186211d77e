/*
 * Immutable value describing a left-edge trim of a hand-hint rectangle: the resulting Rect, the
 * number of pixels trimmed and a trace string. The plain getters, the componentN accessors and the
 * Raw getters all return the same three fields. copy and copyDefaults create new instances with
 * some fields replaced.
 */
package app.recognition;

import org.opencv.core.Rect;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandHintLeftTrimResult {

    @NotNull
    public final Rect rect;

    public final int trimmedPx;

    @NotNull
    public final String trace;

    /**
     * The Rect is kept by reference and not cloned, so mutating it afterwards changes this result,
     * including its equality and hash.
     */
    public HandHintLeftTrimResult(@NotNull Rect rect, int i, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.rect = rect;
        this.trimmedPx = i;
        this.trace = trace;
    }

    /**
     * Mask bits choose which fields keep this instance's value: 1 for rect, 2 for trimmedPx and 4
     * for trace. A mask of 7 therefore returns a result equal to this one, whatever is passed.
     */
    public static HandHintLeftTrimResult copyDefaults(HandHintLeftTrimResult handHintLeftTrimResult, Rect rect2, int i, String str, int i2, Object obj) {
        return handHintLeftTrimResult.copy((i2 & 1) != 0 ? handHintLeftTrimResult.rect : rect2, (i2 & 2) != 0 ? handHintLeftTrimResult.trimmedPx : i, (i2 & 4) != 0 ? handHintLeftTrimResult.trace : str);
    }

    @NotNull
    public final Rect component1() {
        return this.rect;
    }

    public final int component2() {
        return this.trimmedPx;
    }

    @NotNull
    public final String component3() {
        return this.trace;
    }

    @NotNull
    public final Rect getRect() {
        return this.rect;
    }

    public final int getTrimmedPx() {
        return this.trimmedPx;
    }

    @NotNull
    public final String getTrace() {
        return this.trace;
    }

    @NotNull
    public final HandHintLeftTrimResult copy(@NotNull Rect rect, int i, @NotNull String str) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(str, "trace");
        return new HandHintLeftTrimResult(rect, i, str);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandHintLeftTrimResult)) {
            return false;
        }
        HandHintLeftTrimResult handHintLeftTrimResult = (HandHintLeftTrimResult) obj;
        // Compares the rect through Rect's own equals, trimmedPx as a plain int and the trace by
        // string content.
        return Intrinsics.areEqual(this.rect, handHintLeftTrimResult.rect)
                && this.trimmedPx == handHintLeftTrimResult.trimmedPx
                && Intrinsics.areEqual(this.trace, handHintLeftTrimResult.trace);
    }

    @Override
    public int hashCode() {
        // With field hashes r, t and s the result is (r*31 + t)*31 + s, using int arithmetic that
        // wraps silently on overflow.
        return (this.rect.hashCode() * 31 + Integer.hashCode(this.trimmedPx)) * 31 + this.trace.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "HandHintLeftTrimResult(rect=" + this.rect + ", trimmedPx=" + this.trimmedPx + ", trace=" + this.trace + ")";
    }

    // HandCandidatePostProcessor reads the fields under these names.
    @NotNull
    public final Rect getRectRaw() {
        return this.rect;
    }

    public final int getTrimmedPxRaw() {
        return this.trimmedPx;
    }

    @NotNull
    public final String getTraceRaw() {
        return this.trace;
    }
}
