/*
 * Holds one immutable rectification outcome, made up of an output width and height, three doubles
 * and a note, with value-based equality, hashing and copying. StripRectifier.rectify builds one on
 * each return; its failure paths keep the scene's output size but set all three doubles to 0. The
 * fields can be read directly, through the plain getters, through the componentN accessors in
 * declaration order, or through the aliased getters at the end, and all of these return the same
 * values.
 */
package app.dalsania;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StripRectifyResult {
  public final int outputWidth;

  public final int outputHeight;

  /**
   * rectify clamps this to [0,1] before storing it; the constructor itself checks no range.
   */
  public final double confidence;

  public final double whiteRatio;

  /**
   * On rectify's success path this is 1 - whiteRatio, clamped, so the two sum to 1; the failure
   * paths set both to 0.
   */
  public final double inkRatio;

  @NotNull
  public final String note;

  /**
   * Stores the values as given, so a StripRectifyResult built elsewhere may hold any width, height
   * or ratio.
   */
  public StripRectifyResult(int outputWidth, int outputHeight, double confidence, double whiteRatio, double inkRatio, @NotNull String note) {
    super();
    this.outputWidth = outputWidth;
    this.outputHeight = outputHeight;
    this.confidence = confidence;
    this.whiteRatio = whiteRatio;
    this.inkRatio = inkRatio;
    this.note = note;
  }

  // Each set bit of the mask keeps the current value of that property.
  public static StripRectifyResult copy$default(StripRectifyResult result, int outputWidth, int outputHeight, double confidence, double whiteRatio, double inkRatio, String note, int mask, Object marker) {
    // Bit 1 maps to outputWidth and so on, up to bit 32 for note. For example, mask 3 keeps the
    // output size and replaces the confidence, both ratios and the note.
    return result.copy((mask & 1) != 0 ? result.outputWidth : outputWidth, (mask & 2) != 0 ? result.outputHeight : outputHeight, (mask & 4) != 0 ? result.confidence : confidence, (mask & 8) != 0 ? result.whiteRatio : whiteRatio, (mask & 16) != 0 ? result.inkRatio : inkRatio, (mask & 32) != 0 ? result.note : note);
  }

  public final int getOutputWidth() {
    return this.outputWidth;
  }

  public final int getOutputHeight() {
    return this.outputHeight;
  }

  public final double getConfidence() {
    return this.confidence;
  }

  public final double getWhiteRatio() {
    return this.whiteRatio;
  }

  public final double getInkRatio() {
    return this.inkRatio;
  }

  @NotNull
  public final String getNote() {
    return this.note;
  }

  public final int component1() {
    return this.outputWidth;
  }

  public final int component2() {
    return this.outputHeight;
  }

  public final double component3() {
    return this.confidence;
  }

  public final double component4() {
    return this.whiteRatio;
  }

  public final double component5() {
    return this.inkRatio;
  }

  @NotNull
  public final String component6() {
    return this.note;
  }

  @NotNull
  public final StripRectifyResult copy(int outputWidth, int outputHeight, double confidence, double whiteRatio, double inkRatio, @NotNull String note) {
    return new StripRectifyResult(outputWidth, outputHeight, confidence, whiteRatio, inkRatio, note);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof StripRectifyResult)) return false;
    StripRectifyResult that = (StripRectifyResult) other;
    if (this.outputWidth != that.outputWidth) return false;
    if (this.outputHeight != that.outputHeight) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
    // hashes that Double.hashCode gives.
    if (Double.compare(this.confidence, that.confidence) != 0) return false;
    if (Double.compare(this.whiteRatio, that.whiteRatio) != 0) return false;
    if (Double.compare(this.inkRatio, that.inkRatio) != 0) return false;
    if (!Intrinsics.areEqual(this.note, that.note)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds all six fields in declaration order with the multiplier 31, so results that equals
    // treats as equal hash the same.
    return ((((Integer.hashCode(this.outputWidth) * 31 + Integer.hashCode(this.outputHeight)) * 31
        + Double.hashCode(this.confidence)) * 31 + Double.hashCode(this.whiteRatio)) * 31
        + Double.hashCode(this.inkRatio)) * 31 + this.note.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    return "StripRectifyResult(outputWidth=" + this.outputWidth + ", outputHeight=" + this.outputHeight + ", confidence=" + this.confidence + ", whiteRatio=" + this.whiteRatio + ", inkRatio=" + this.inkRatio + ", note=" + this.note + ")";
  }

  // The V2 detectors read the fields under these names.
  public final int getOutputWidthValue() {
    return this.outputWidth;
  }

  public final int getOutputHeightValue() {
    return this.outputHeight;
  }

  public final double getConfidenceValue() {
    return this.confidence;
  }

  @NotNull
  public final String getNoteText() {
    return this.note;
  }
}
