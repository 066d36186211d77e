/*
 * Holds one immutable strip-detection outcome: a nullable rectangle, five doubles and a note
 * string, with value-based equality, hashing and copying. Callers can read the fields directly,
 * through the plain getters, through the componentN accessors in declaration order, or through the
 * aliased getters at the end, and all of these return the same stored values. copy builds a new
 * instance from seven explicit values, while copy$default chooses, field by field, between the
 * existing value and the passed one by mask bit.
 */
package app.dalsania;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StripDetectionResult {
  /**
   * Null when no strip rectangle is held; equals compares two nulls as equal, and hashCode counts
   * a null rect as 0.
   */
  @Nullable
  public final Rect stripRect;

  public final double confidence;

  public final double whiteRatio;

  public final double contrast;

  public final double coverageX;

  public final double coverageY;

  @NotNull
  public final String note;

  /**
   * Stores the arguments as given and checks no ranges. Because Rect is mutable and only its
   * reference is kept, a caller that changes the rect afterwards also changes what this result
   * reports.
   */
  public StripDetectionResult(@Nullable Rect stripRect, double confidence, double whiteRatio, double contrast, double coverageX, double coverageY, @NotNull String note) {
    super();
    this.stripRect = stripRect;
    this.confidence = confidence;
    this.whiteRatio = whiteRatio;
    this.contrast = contrast;
    this.coverageX = coverageX;
    this.coverageY = coverageY;
    this.note = note;
  }

  // Each set bit of the mask keeps the current value of that property.
  public static StripDetectionResult copy$default(StripDetectionResult result, Rect stripRect, double confidence, double whiteRatio, double contrast, double coverageX, double coverageY, String note, int mask, Object marker) {
    // Bit 1 maps to stripRect and so on, up to bit 64 for note. For example, mask 65 keeps
    // stripRect and note and takes the other five values from the arguments.
    return result.copy((mask & 1) != 0 ? result.stripRect : stripRect, (mask & 2) != 0 ? result.confidence : confidence, (mask & 4) != 0 ? result.whiteRatio : whiteRatio, (mask & 8) != 0 ? result.contrast : contrast, (mask & 16) != 0 ? result.coverageX : coverageX, (mask & 32) != 0 ? result.coverageY : coverageY, (mask & 64) != 0 ? result.note : note);
  }

  @Nullable
  public final Rect getStripRect() {
    return this.stripRect;
  }

  public final double getConfidence() {
    return this.confidence;
  }

  public final double getWhiteRatio() {
    return this.whiteRatio;
  }

  public final double getContrast() {
    return this.contrast;
  }

  public final double getCoverageX() {
    return this.coverageX;
  }

  public final double getCoverageY() {
    return this.coverageY;
  }

  @NotNull
  public final String getNote() {
    return this.note;
  }

  @Nullable
  public final Rect component1() {
    return this.stripRect;
  }

  public final double component2() {
    return this.confidence;
  }

  public final double component3() {
    return this.whiteRatio;
  }

  public final double component4() {
    return this.contrast;
  }

  public final double component5() {
    return this.coverageX;
  }

  public final double component6() {
    return this.coverageY;
  }

  @NotNull
  public final String component7() {
    return this.note;
  }

  @NotNull
  public final StripDetectionResult copy(@Nullable Rect stripRect, double confidence, double whiteRatio, double contrast, double coverageX, double coverageY, @NotNull String note) {
    return new StripDetectionResult(stripRect, confidence, whiteRatio, contrast, coverageX, coverageY, note);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof StripDetectionResult)) return false;
    StripDetectionResult that = (StripDetectionResult) other;
    if (!Intrinsics.areEqual(this.stripRect, that.stripRect)) return false;
    // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0, which
    // keeps equals consistent with Double.hashCode.
    if (Double.compare(this.confidence, that.confidence) != 0) return false;
    if (Double.compare(this.whiteRatio, that.whiteRatio) != 0) return false;
    if (Double.compare(this.contrast, that.contrast) != 0) return false;
    if (Double.compare(this.coverageX, that.coverageX) != 0) return false;
    if (Double.compare(this.coverageY, that.coverageY) != 0) return false;
    if (!Intrinsics.areEqual(this.note, that.note)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds all seven fields in declaration order with the multiplier 31, so fields that equals
    // treats as equal give the same hash; a null stripRect contributes 0.
    return ((((((this.stripRect == null ? 0 : this.stripRect.hashCode()) * 31 + Double.hashCode(this.confidence)) * 31
        + Double.hashCode(this.whiteRatio)) * 31 + Double.hashCode(this.contrast)) * 31
        + Double.hashCode(this.coverageX)) * 31 + Double.hashCode(this.coverageY)) * 31 + this.note.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    return "StripDetectionResult(stripRect=" + this.stripRect + ", confidence=" + this.confidence + ", whiteRatio=" + this.whiteRatio + ", contrast=" + this.contrast + ", coverageX=" + this.coverageX + ", coverageY=" + this.coverageY + ", note=" + this.note + ")";
  }

  // The V2 detectors read the fields under these names.
  @Nullable
  public final Rect getStripRectValue() {
    return this.stripRect;
  }

  public final double getConfidenceValue() {
    return this.confidence;
  }

  @NotNull
  public final String getNoteText() {
    return this.note;
  }
}
