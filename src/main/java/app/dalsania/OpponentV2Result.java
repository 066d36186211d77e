/*
 * Immutable value holding one analysis pass: the scene, whether it ran, its duration, the blended
 * confidence, the strip rect and confidence, the rectified size and confidence, and a note.
 * OpponentAnalyzer builds one per analyze call. equals, hashCode, toString, copy and component1 to
 * component9 each cover the same nine fields in constructor order, so adding a field means
 * updating each of them.
 */
package app.dalsania;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import app.geometry.Scene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentV2Result {
    @NotNull
    public final Scene scene;
    /**
     * Always true when built by OpponentAnalyzer.
     */
    public final boolean enabled;
    /**
     * Difference of two System.currentTimeMillis readings taken around the pass.
     */
    public final long elapsedMs;
    /**
     * Blended score in [0, 1] as OpponentAnalyzer builds it; 0.0 when the scene had no region
     * rect.
     */
    public final double confidence;
    /**
     * Strip bounds from the detector; may be null.
     */
    @Nullable
    public final Rect stripRect;
    public final double stripConfidence;
    /**
     * Text of the form width "x" height, such as "320x48"; nullable here although OpponentAnalyzer
     * always supplies a string.
     */
    @Nullable
    public final String rectifiedSize;
    /**
     * Confidence from the rectifier, kept separately from the blended score.
     */
    public final double rectifiedConfidence;
    /**
     * Key=value text from OpponentAnalyzer; for HAND it is a fixed message.
     */
    @NotNull
    public final String note;

    /**
     * Only scene and note are checked for null; stripRect and rectifiedSize may be null.
     */
    public OpponentV2Result(
            @NotNull Scene scene,
            boolean enabled,
            long elapsedMs,
            double confidence,
            @Nullable Rect stripRect,
            double stripConfidence,
            @Nullable String rectifiedSize,
            double rectifiedConfidence,
            @NotNull String note
    ) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(note, "note");
        this.scene = scene;
        this.enabled = enabled;
        this.elapsedMs = elapsedMs;
        this.confidence = confidence;
        this.stripRect = stripRect;
        this.stripConfidence = stripConfidence;
        this.rectifiedSize = rectifiedSize;
        this.rectifiedConfidence = rectifiedConfidence;
        this.note = note;
    }

    // Each bit set in mask keeps the value of the given result instead of the passed argument.
    public static OpponentV2Result copy$default(
            OpponentV2Result result,
            Scene scene,
            boolean enabled,
            long elapsedMs,
            double confidence,
            Rect stripRect,
            double stripConfidence,
            String rectifiedSize,
            double rectifiedConfidence,
            String note,
            int mask,
            Object unused
    ) {
        // Example: mask 0x108 keeps confidence (0x8) and note (0x100) from result and takes every
        // other field from the arguments.
        return result.copy(
                (mask & 1) != 0 ? result.scene : scene,
                (mask & 2) != 0 ? result.enabled : enabled,
                (mask & 4) != 0 ? result.elapsedMs : elapsedMs,
                (mask & 8) != 0 ? result.confidence : confidence,
                (mask & 0x10) != 0 ? result.stripRect : stripRect,
                (mask & 0x20) != 0 ? result.stripConfidence : stripConfidence,
                (mask & 0x40) != 0 ? result.rectifiedSize : rectifiedSize,
                (mask & 0x80) != 0 ? result.rectifiedConfidence : rectifiedConfidence,
                (mask & 0x100) != 0 ? result.note : note
        );
    }

    /**
     * component1 through component9 return the fields in constructor order for destructuring.
     */
    @NotNull
    public final Scene component1() {
        return scene;
    }

    public final boolean component2() {
        return enabled;
    }

    public final long component3() {
        return elapsedMs;
    }

    public final double component4() {
        return confidence;
    }

    @Nullable
    public final Rect component5() {
        return stripRect;
    }

    /**
     * Doubles compare with Double.compare, so two NaN confidences count as equal while 0.0 and
     * -0.0 do not. Nullable fields go through Intrinsics.areEqual, which treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentV2Result)) {
            return false;
        }
        OpponentV2Result that = (OpponentV2Result) other;
        if (scene != that.scene) {
            return false;
        }
        if (enabled != that.enabled) {
            return false;
        }
        if (elapsedMs != that.elapsedMs) {
            return false;
        }
        if (Double.compare(confidence, that.confidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(stripRect, that.stripRect)) {
            return false;
        }
        if (Double.compare(stripConfidence, that.stripConfidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(rectifiedSize, that.rectifiedSize)) {
            return false;
        }
        if (Double.compare(rectifiedConfidence, that.rectifiedConfidence) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(note, that.note)) {
            return false;
        }
        return true;
    }

    public final double component6() {
        return stripConfidence;
    }

    @Nullable
    public final String component7() {
        return rectifiedSize;
    }

    public final double component8() {
        return rectifiedConfidence;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, with a null stripRect or
        // rectifiedSize contributing 0. Double.hashCode agrees with the Double.compare equality
        // above, so equal results hash equally.
        int result = (((scene.hashCode() * 31 + Boolean.hashCode(enabled)) * 31 + Long.hashCode(elapsedMs)) * 31
                + Double.hashCode(confidence)) * 31;
        Rect stripRect = this.stripRect;
        int partial = ((result + (stripRect == null ? 0 : stripRect.hashCode())) * 31
                + Double.hashCode(stripConfidence)) * 31;
        String rectifiedSize = this.rectifiedSize;
        return ((partial + (rectifiedSize != null ? rectifiedSize.hashCode() : 0)) * 31
                + Double.hashCode(rectifiedConfidence)) * 31 + note.hashCode();
    }

    @NotNull
    public final String component9() {
        return note;
    }

    /**
     * Builds a new instance; the argument checks repeat the constructor's and fail before it runs.
     */
    @NotNull
    public final OpponentV2Result copy(
            @NotNull Scene scene,
            boolean enabled,
            long elapsedMs,
            double confidence,
            @Nullable Rect stripRect,
            double stripConfidence,
            @Nullable String rectifiedSize,
            double rectifiedConfidence,
            @NotNull String note
    ) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(note, "note");
        return new OpponentV2Result(scene, enabled, elapsedMs, confidence, stripRect, stripConfidence,
                rectifiedSize, rectifiedConfidence, note);
    }

    /**
     * The get...Value and is...Value accessors return the same fields as the componentN methods.
     */
    public final double getRectifiedConfidenceValue() {
        return rectifiedConfidence;
    }

    @Nullable
    public final String getRectifiedSizeValue() {
        return rectifiedSize;
    }

    @NotNull
    public final Scene getSceneValue() {
        return scene;
    }

    public final double getStripConfidenceValue() {
        return stripConfidence;
    }

    @Nullable
    public final Rect getStripRectValue() {
        return stripRect;
    }

    public final double getConfidenceValue() {
        return confidence;
    }

    public final long getElapsedMsValue() {
        return elapsedMs;
    }

    public final boolean isEnabledValue() {
        return enabled;
    }

    @NotNull
    public final String getNoteValue() {
        return note;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints fields in constructor order; stripRect uses Rect's own toString, and null fields
        // print as "null".
        return "OpponentV2Result(scene=" + scene + ", enabled=" + enabled + ", elapsedMs=" + elapsedMs
                + ", confidence=" + confidence + ", stripRect=" + stripRect + ", stripConfidence=" + stripConfidence
                + ", rectifiedSize=" + rectifiedSize + ", rectifiedConfidence=" + rectifiedConfidence
                + ", note=" + note + ")";
    }
}
