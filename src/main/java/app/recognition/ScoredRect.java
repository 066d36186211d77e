/*
 * Pairs an OpenCV rectangle with a score and three boolean flags as an immutable value, with
 * componentN accessors, named getters, copy variants, equality and text form.
 */
package app.recognition;

import org.opencv.core.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScoredRect {

    @NotNull
    public final Rect rect;
    public final double score;
    public final boolean jokerLikeRaw;
    public final boolean syntheticJokerUnion;
    public final boolean handHintLeftTrimmed;

    /**
     * Only rect is checked non-null; the score is stored without any range check.
     */
    public ScoredRect(@NotNull Rect rect, double score, boolean jokerLikeRaw, boolean syntheticJokerUnion, boolean handHintLeftTrimmed) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.rect = rect;
        this.score = score;
        this.jokerLikeRaw = jokerLikeRaw;
        this.syntheticJokerUnion = syntheticJokerUnion;
        this.handHintLeftTrimmed = handHintLeftTrimmed;
    }

    // The three flags default to false.
    public ScoredRect(Rect rect, double score, boolean jokerLikeRaw, boolean syntheticJokerUnion, boolean handHintLeftTrimmed, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 0x10 replace the three flags with false. Bits 1 and 2 are not read, so
        // rect and score are always taken as passed.
        this(rect, score, (mask & 4) != 0 ? false : jokerLikeRaw, (mask & 8) != 0 ? false : syntheticJokerUnion, (mask & 0x10) != 0 ? false : handHintLeftTrimmed);
    }

    public static ScoredRect copy$default(ScoredRect source, Rect rect, double score, boolean jokerLikeRaw, boolean syntheticJokerUnion, boolean handHintLeftTrimmed, int mask, Object obj) {
        // Each set bit keeps the source's value in that position: 1 keeps rect, 2 keeps score, and
        // 4, 8 and 0x10 keep the three flags in order.
        return source.copy((mask & 1) != 0 ? source.rect : rect, (mask & 2) != 0 ? source.score : score, (mask & 4) != 0 ? source.jokerLikeRaw : jokerLikeRaw,
                (mask & 8) != 0 ? source.syntheticJokerUnion : syntheticJokerUnion, (mask & 0x10) != 0 ? source.handHintLeftTrimmed : handHintLeftTrimmed);
    }

    @NotNull
    public final Rect component1() {
        return this.rect;
    }

    public final double component2() {
        return this.score;
    }

    public final boolean component3() {
        return this.jokerLikeRaw;
    }

    public final boolean component4() {
        return this.syntheticJokerUnion;
    }

    public final boolean component5() {
        return this.handHintLeftTrimmed;
    }

    @NotNull
    public final ScoredRect copy(@NotNull Rect rect, double score, boolean jokerLikeRaw, boolean syntheticJokerUnion, boolean handHintLeftTrimmed) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        return new ScoredRect(rect, score, jokerLikeRaw, syntheticJokerUnion, handHintLeftTrimmed);
    }

    /**
     * Each named getter returns the same field as the componentN method in the same position.
     */
    @NotNull
    public final Rect getRectValue() {
        return this.rect;
    }

    public final double getScoreValue() {
        return this.score;
    }

    public final boolean isJokerLikeRawFlag() {
        return this.jokerLikeRaw;
    }

    public final boolean isSyntheticJokerUnionFlag() {
        return this.syntheticJokerUnion;
    }

    public final boolean isHandHintLeftTrimmedFlag() {
        return this.handHintLeftTrimmed;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoredRect)) {
            return false;
        }
        ScoredRect scoredRect = (ScoredRect) obj;
        // Scores are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // The rect is compared through its equals.
        return Intrinsics.areEqual(this.rect, scoredRect.rect) && Double.compare(this.score, scoredRect.score) == 0 && this.jokerLikeRaw == scoredRect.jokerLikeRaw && this.syntheticJokerUnion == scoredRect.syntheticJokerUnion && this.handHintLeftTrimmed == scoredRect.handHintLeftTrimmed;
    }

    @Override
    @NotNull
    public String toString() {
        return "ScoredRect(rect=" + this.rect + ", score=" + this.score + ", jokerLikeRaw=" + this.jokerLikeRaw + ", syntheticJokerUnion=" + this.syntheticJokerUnion + ", handHintLeftTrimmed=" + this.handHintLeftTrimmed + ")";
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with multiplier 31, so equal values hash
        // equally.
        return (((((((this.rect.hashCode() * 31) + Double.hashCode(this.score)) * 31) + Boolean.hashCode(this.jokerLikeRaw)) * 31) + Boolean.hashCode(this.syntheticJokerUnion)) * 31) + Boolean.hashCode(this.handHintLeftTrimmed);
    }
}
