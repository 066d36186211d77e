package capture.overlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OverlayLayoutCalculator {
   @NotNull
   public static final OverlayLayoutCalculator INSTANCE = new OverlayLayoutCalculator();

   // Only the lane named by targetLane gets resolvedValue, and only while enabled and stackVisible is off.
   public static final int pickIfMatch(boolean enabled, int baseValue, boolean stackVisible, String lane, int resolvedValue, String targetLane) {
      if (!enabled || stackVisible || !Intrinsics.areEqual(lane, targetLane)) {
         return baseValue;
      }

      return resolvedValue;
   }

   /**
    * Computes max(maxValue - max(subtractValue, 0), 0). For example, (10, 4) gives 6, (10, -3)
    * gives 10, and (3, 8) gives 0.
    */
   public static final int clampedDifference(int maxValue, int subtractValue) {
      return RangesKt.coerceAtLeast(maxValue - RangesKt.coerceAtLeast(subtractValue, 0), 0);
   }

   @NotNull
   public final LaneLayout computeLayout(boolean doubleRow, boolean suitDoublesPrimary, int stackWidthRatio, int stackVisibleWidth, boolean stackOrderLeftCenterRight, int resolvedSingleDoubleEndIndex, boolean stackVisible, @Nullable String primaryLane, int primaryWidth, int leftX, int middleWidth, int rightWidth) {
      // Single row returns the given widths, with negatives raised to 0.
      if (!doubleRow) {
         return new LaneLayout(RangesKt.coerceAtLeast(primaryWidth, 0), RangesKt.coerceAtLeast(leftX, 0), RangesKt.coerceAtLeast(middleWidth, 0), RangesKt.coerceAtLeast(rightWidth, 0));
      } else if (!suitDoublesPrimary) {
         // Double row without suitDoublesPrimary gives all four lanes zero.
         return new LaneLayout(0, 0, 0, 0);
      } else {
         int baseValue = RangesKt.coerceAtLeast(stackWidthRatio, 0);
         // resolvedValue is never below baseValue.
         int resolvedValue = RangesKt.coerceAtLeast(stackVisibleWidth, baseValue);
         int middleValue;
         // A positive end index overrides the middle lane whatever the stack flags are.
         if (resolvedSingleDoubleEndIndex > 0) {
            middleValue = resolvedSingleDoubleEndIndex;
         } else if (stackOrderLeftCenterRight && stackVisible) {
            middleValue = resolvedValue;
         } else {
            middleValue = baseValue;
         }

         // A side lane takes resolvedValue only when stackVisible is false, unlike the middle
         // lane. A null primaryLane matches no lane, so every lane gets baseValue.
         int primaryValue = pickIfMatch(stackOrderLeftCenterRight, baseValue, stackVisible, primaryLane, resolvedValue, "primary");
         int leftValue = pickIfMatch(stackOrderLeftCenterRight, baseValue, stackVisible, primaryLane, resolvedValue, "left");
         int rightValue = pickIfMatch(stackOrderLeftCenterRight, baseValue, stackVisible, primaryLane, resolvedValue, "right");
         return new LaneLayout(clampedDifference(primaryValue, primaryWidth), clampedDifference(leftValue, leftX), clampedDifference(middleValue, middleWidth), clampedDifference(rightValue, rightWidth));
      }
   }
}
