package capture.overlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OverlayLayoutCalculator {
   @NotNull
   public static final OverlayLayoutCalculator INSTANCE = new OverlayLayoutCalculator();

   // Only the lane named by targetLane gets resolvedValue, and only while enabled and selfIsLandlord is off.
   public static final int pickIfMatch(boolean enabled, int baseValue, boolean selfIsLandlord, String lane, int resolvedValue, String targetLane) {
      if (!enabled || selfIsLandlord || !Intrinsics.areEqual(lane, targetLane)) {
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
   public final LaneLayout computeLayout(boolean tracing, boolean handInitialized, int startingHandCount, int roleHandCount, boolean wideRoleHand, int committedHandTotal, boolean selfIsLandlord, @Nullable String landlordSide, int primaryPlayedCount, int upperPlayedCount, int selfPlayedCount, int lowerPlayedCount) {
      // Without tracing the played counts are returned as they are, with negatives raised to 0.
      if (!tracing) {
         return new LaneLayout(RangesKt.coerceAtLeast(primaryPlayedCount, 0), RangesKt.coerceAtLeast(upperPlayedCount, 0), RangesKt.coerceAtLeast(selfPlayedCount, 0), RangesKt.coerceAtLeast(lowerPlayedCount, 0));
      } else if (!handInitialized) {
         // Tracing without handInitialized gives all four lanes zero.
         return new LaneLayout(0, 0, 0, 0);
      } else {
         int baseValue = RangesKt.coerceAtLeast(startingHandCount, 0);
         // resolvedValue is never below baseValue.
         int resolvedValue = RangesKt.coerceAtLeast(roleHandCount, baseValue);
         int middleValue;
         // A positive committed hand total overrides the middle lane whatever the role flags are.
         if (committedHandTotal > 0) {
            middleValue = committedHandTotal;
         } else if (wideRoleHand && selfIsLandlord) {
            middleValue = resolvedValue;
         } else {
            middleValue = baseValue;
         }

         // A side lane takes resolvedValue only when selfIsLandlord is false, unlike the middle
         // lane. A null landlordSide matches no lane, so every lane gets baseValue.
         int primaryValue = pickIfMatch(wideRoleHand, baseValue, selfIsLandlord, landlordSide, resolvedValue, "primary");
         int leftValue = pickIfMatch(wideRoleHand, baseValue, selfIsLandlord, landlordSide, resolvedValue, "left");
         int rightValue = pickIfMatch(wideRoleHand, baseValue, selfIsLandlord, landlordSide, resolvedValue, "right");
         return new LaneLayout(clampedDifference(primaryValue, primaryPlayedCount), clampedDifference(leftValue, upperPlayedCount), clampedDifference(middleValue, selfPlayedCount), clampedDifference(rightValue, lowerPlayedCount));
      }
   }
}
