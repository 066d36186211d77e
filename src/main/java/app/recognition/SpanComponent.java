/*
 * Holds one component's index, area, vertical range minY to maxY and an offsets array, with
 * getHeight derived from that range. The comparators in this package sort these objects by area,
 * height, index and minY, so those getters must keep returning the stored values. copy$default and
 * copy build new instances, and equals, hashCode and toString cover the five stored fields.
 */
package app.recognition;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SpanComponent {
   public final int index;
   public final int area;
   public final int minY;
   public final int maxY;
   /**
    * Stored as passed without copying, so the caller's later writes to the array are visible here
    * and through getOffsets.
    */
   public final int[] offsets;

   public SpanComponent(int index, int area, int minY, int maxY, int[] offsets) {
      Intrinsics.checkNotNullParameter(offsets, "offsets");
      this.index = index;
      this.area = area;
      this.minY = minY;
      this.maxY = maxY;
      this.offsets = offsets;
   }

   // Each set bit in mask takes the matching value from base instead of the argument.
   public static SpanComponent copy$default(SpanComponent base, int index, int area, int minY, int maxY, int[] offsets, int mask, Object unused) {
      if ((mask & 1) != 0) {
         index = base.index;
      }

      if ((mask & 2) != 0) {
         area = base.area;
      }

      if ((mask & 4) != 0) {
         minY = base.minY;
      }

      if ((mask & 8) != 0) {
         maxY = base.maxY;
      }

      if ((mask & 16) != 0) {
         offsets = base.offsets;
      }

      return base.copy(index, area, minY, maxY, offsets);
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getArea() {
      return this.area;
   }

   public final int getMinY() {
      return this.minY;
   }

   public final int getMaxY() {
      return this.maxY;
   }

   public final int[] getOffsets() {
      return this.offsets;
   }

   public final int getHeight() {
      // Counts rows inclusively: minY 3 and maxY 7 give 5, and a one-row component with minY equal
      // to maxY gives 1.
      return this.maxY - this.minY + 1;
   }

   @Override
   public String toString() {
      // Uses the label Component, shared with ComponentBounds and ComponentCandidate, and prints
      // offsets element by element.
      return "Component(index=" + getIndex() + ", area=" + getArea() + ", minY=" + getMinY() + ", maxY=" + getMaxY() + ", offsets=" + Arrays.toString(getOffsets()) + ")";
   }

   @Override
   public int hashCode() {
      // Hashes offsets by content through Arrays.hashCode after folding the four ints with the
      // multiply-by-31 step.
      int result = Integer.hashCode(getIndex());
      result = result * 31 + Integer.hashCode(getArea());
      result = result * 31 + Integer.hashCode(getMinY());
      result = result * 31 + Integer.hashCode(getMaxY());
      result = result * 31 + Arrays.hashCode(getOffsets());
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpanComponent)) {
         return false;
      } else {
         SpanComponent that = (SpanComponent)other;
         // Compares index, area, minY and maxY before offsets; height is not compared separately
         // because it follows from minY and maxY.
         if (this.getIndex() != that.getIndex()) {
            return false;
         } else if (this.getArea() != that.getArea()) {
            return false;
         } else if (this.getMinY() != that.getMinY()) {
            return false;
         } else if (this.getMaxY() != that.getMaxY()) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getOffsets(), that.getOffsets());
         }
      }
   }

   public final int component1() {
      return this.getIndex();
   }

   public final int component2() {
      return this.getArea();
   }

   public final int component3() {
      return this.getMinY();
   }

   public final int component4() {
      return this.getMaxY();
   }

   public final int[] component5() {
      return this.getOffsets();
   }

   public final SpanComponent copy(final int index, final int area, final int minY, final int maxY, final int[] offsets) {
      // Rejects a null offsets array, then passes the same array to the new instance, so both
      // share it.
      Intrinsics.checkNotNullParameter(offsets, "offsets");
      return new SpanComponent(index, area, minY, maxY, offsets);
   }
}
