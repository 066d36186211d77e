/*
 * Holds up to three optional rectangles, named hand, left and right, together with a source label
 * and one confidence per rectangle, as an immutable value with equality, hashing and copying. A
 * second constructor fills in defaults, using source "unknown" and 0.0 for each confidence whose
 * mask bit is set, while the three rectangles are always taken from the arguments. The fields can
 * be read directly, through the plain and aliased getters, or through the componentN accessors in
 * declaration order.
 */
package app.dalsania;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class V2SceneRegions {
  /**
   * Null when that region is absent; equals compares two nulls as equal, and hashCode counts a
   * null rect as 0.
   */
  @Nullable
  public final Rect hand;

  @Nullable
  public final Rect left;

  @Nullable
  public final Rect right;

  @NotNull
  public final String source;

  public final double handConfidence;

  public final double leftConfidence;

  public final double rightConfidence;

  /**
   * Stores the arguments as given, with no check that ties a confidence to its rectangle, so a
   * null rect paired with a nonzero confidence is accepted. Because Rect is mutable and only the
   * reference is kept, changes the caller makes afterwards show through.
   */
  public V2SceneRegions(@Nullable Rect hand, @Nullable Rect left, @Nullable Rect right, @NotNull String source, double handConfidence, double leftConfidence, double rightConfidence) {
    super();
    this.hand = hand;
    this.left = left;
    this.right = right;
    this.source = source;
    this.handConfidence = handConfidence;
    this.leftConfidence = leftConfidence;
    this.rightConfidence = rightConfidence;
  }

  /**
   * Here a set bit picks the default rather than the passed value. Bit 8 defaults source, and bits
   * 16, 32 and 64 default the three confidences; bits 1, 2 and 4 are not read. For example, mask
   * 120 gives source "unknown" and three confidences of 0.0.
   */
  public /* synthetic */ V2SceneRegions(Rect rect, Rect rect2, Rect rect3, String str, double d, double d2, double d3, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(rect, rect2, rect3, (i & 8) != 0 ? "unknown" : str, (i & 16) != 0 ? 0.0d : d, (i & 32) != 0 ? 0.0d : d2, (i & 64) != 0 ? 0.0d : d3);
  }

  // Each set bit of the mask keeps the current value of that property.
  public static V2SceneRegions copy$default(V2SceneRegions regions, Rect hand, Rect left, Rect right, String source, double handConfidence, double leftConfidence, double rightConfidence, int mask, Object marker) {
    // Unlike the defaulting constructor, a set bit here keeps the current value. For example, mask
    // 7 keeps all three rectangles and takes the source and the confidences from the arguments.
    return regions.copy((mask & 1) != 0 ? regions.hand : hand, (mask & 2) != 0 ? regions.left : left, (mask & 4) != 0 ? regions.right : right, (mask & 8) != 0 ? regions.source : source, (mask & 16) != 0 ? regions.handConfidence : handConfidence, (mask & 32) != 0 ? regions.leftConfidence : leftConfidence, (mask & 64) != 0 ? regions.rightConfidence : rightConfidence);
  }

  @Nullable
  public final Rect getHand() {
    return this.hand;
  }

  @Nullable
  public final Rect getLeft() {
    return this.left;
  }

  @Nullable
  public final Rect getRight() {
    return this.right;
  }

  @NotNull
  public final String getSource() {
    return this.source;
  }

  public final double getHandConfidence() {
    return this.handConfidence;
  }

  public final double getLeftConfidence() {
    return this.leftConfidence;
  }

  public final double getRightConfidence() {
    return this.rightConfidence;
  }

  @Nullable
  public final Rect component1() {
    return this.hand;
  }

  @Nullable
  public final Rect component2() {
    return this.left;
  }

  @Nullable
  public final Rect component3() {
    return this.right;
  }

  @NotNull
  public final String component4() {
    return this.source;
  }

  public final double component5() {
    return this.handConfidence;
  }

  public final double component6() {
    return this.leftConfidence;
  }

  public final double component7() {
    return this.rightConfidence;
  }

  @NotNull
  public final V2SceneRegions copy(@Nullable Rect hand, @Nullable Rect left, @Nullable Rect right, @NotNull String source, double handConfidence, double leftConfidence, double rightConfidence) {
    return new V2SceneRegions(hand, left, right, source, handConfidence, leftConfidence, rightConfidence);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof V2SceneRegions)) return false;
    V2SceneRegions that = (V2SceneRegions) other;
    if (!Intrinsics.areEqual(this.hand, that.hand)) return false;
    if (!Intrinsics.areEqual(this.left, that.left)) return false;
    if (!Intrinsics.areEqual(this.right, that.right)) return false;
    if (!Intrinsics.areEqual(this.source, that.source)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
    // consistent with Double.hashCode.
    if (Double.compare(this.handConfidence, that.handConfidence) != 0) return false;
    if (Double.compare(this.leftConfidence, that.leftConfidence) != 0) return false;
    if (Double.compare(this.rightConfidence, that.rightConfidence) != 0) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds all seven fields in declaration order with the multiplier 31; each null rectangle
    // contributes 0, and source is never null, so its hashCode is called directly.
    return ((((((this.hand == null ? 0 : this.hand.hashCode()) * 31 + (this.left == null ? 0 : this.left.hashCode())) * 31
        + (this.right != null ? this.right.hashCode() : 0)) * 31 + this.source.hashCode()) * 31
        + Double.hashCode(this.handConfidence)) * 31 + Double.hashCode(this.leftConfidence)) * 31
        + Double.hashCode(this.rightConfidence);
  }

  @Override
  @NotNull
  public String toString() {
    return "V2SceneRegions(hand=" + this.hand + ", left=" + this.left + ", right=" + this.right + ", source=" + this.source + ", handConfidence=" + this.handConfidence + ", leftConfidence=" + this.leftConfidence + ", rightConfidence=" + this.rightConfidence + ")";
  }

  // The V2 providers and detectors read the fields under these names.
  @Nullable
  public final Rect getHandRect() {
    return this.hand;
  }

  @Nullable
  public final Rect getLeftRect() {
    return this.left;
  }

  @Nullable
  public final Rect getRightRect() {
    return this.right;
  }

  @NotNull
  public final String getSourceText() {
    return this.source;
  }

  public final double getHandConfidenceValue() {
    return this.handConfidence;
  }

  public final double getLeftConfidenceValue() {
    return this.leftConfidence;
  }

  public final double getRightConfidenceValue() {
    return this.rightConfidence;
  }
}
