/*
 * Holds the match diagnostics for the left and right opponent regions as one pair with both
 * references final, compared, hashed and printed by both fields together. The copy$default helper
 * lets a caller replace either side: bit 1 of the mask keeps the current left, bit 2 the current
 * right, and the marker argument is not read.
 */
package app.ellavio;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentMatchDebugInfo {
   @NotNull
   public final RegionMatchDebugInfo left;
   @NotNull
   public final RegionMatchDebugInfo right;

   public OpponentMatchDebugInfo(@NotNull RegionMatchDebugInfo left, @NotNull RegionMatchDebugInfo right) {
      super();
      Intrinsics.checkNotNullParameter(left, "left");
      Intrinsics.checkNotNullParameter(right, "right");
      this.left = left;
      this.right = right;
   }

   public static OpponentMatchDebugInfo copy$default(OpponentMatchDebugInfo info, RegionMatchDebugInfo left, RegionMatchDebugInfo right, int mask, Object marker) {
      return info.copy((mask & 1) != 0 ? info.left : left, (mask & 2) != 0 ? info.right : right);
   }

   @NotNull
   public final RegionMatchDebugInfo component1() {
      return this.left;
   }

   @NotNull
   public final RegionMatchDebugInfo component2() {
      return this.right;
   }

   @NotNull
   public final OpponentMatchDebugInfo copy(@NotNull RegionMatchDebugInfo left, @NotNull RegionMatchDebugInfo right) {
      Intrinsics.checkNotNullParameter(left, "left");
      Intrinsics.checkNotNullParameter(right, "right");
      return new OpponentMatchDebugInfo(left, right);
   }

   @NotNull
   public final RegionMatchDebugInfo getLeft() {
      return this.left;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpponentMatchDebugInfo)) {
         return false;
      } else {
         OpponentMatchDebugInfo info = (OpponentMatchDebugInfo)other;
         if (!Intrinsics.areEqual(this.left, info.left)) return false;
         return Intrinsics.areEqual(this.right, info.right);
      }
   }

   @NotNull
   public final RegionMatchDebugInfo getRight() {
      return this.right;
   }

   @Override
   public int hashCode() {
      // Left's hash times 31 plus right's hash, so swapping the sides usually changes the hash,
      // matching equals, which compares each side with its own counterpart.
      return this.left.hashCode() * 31 + this.right.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      RegionMatchDebugInfo left = this.left;
      return "OpponentMatchDebugInfo(left=" + left + ", right=" + this.right + ")";
   }
}
