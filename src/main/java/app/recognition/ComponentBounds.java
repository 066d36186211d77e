/*
 * Holds one component's index, area, bounding-box corners minX, minY, maxX, maxY and an offsets
 * array, all in final fields. New values enter through the constructor or copy, and copy$default
 * first fills every mask-flagged value from an existing instance before delegating to copy.
 * component1 to component7 return the fields in constructor order for destructuring, while equals,
 * hashCode and toString all cover the same seven fields.
 */
package app.recognition;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentBounds {
   public final int index;
   public final int area;
   public final int minX;
   public final int minY;
   public final int maxX;
   public final int maxY;
   /**
    * The array is stored as passed, not copied, so the caller and this object share it and later
    * writes to its elements show through getOffsets.
    */
   public final int[] offsets;

   public ComponentBounds(int index, int area, int minX, int minY, int maxX, int maxY, int[] offsets) {
      // A null offsets array is rejected here by throwing before any field is set.
      Intrinsics.checkNotNullParameter(offsets, "offsets");
      this.index = index;
      this.area = area;
      this.minX = minX;
      this.minY = minY;
      this.maxX = maxX;
      this.maxY = maxY;
      this.offsets = offsets;
   }

   // Each set bit in mask takes the matching value from base instead of the argument.
   public static ComponentBounds copy$default(ComponentBounds base, int index, int area, int minX, int minY, int maxX, int maxY, int[] offsets, int mask, Object unused) {
      // Example: mask 6 sets bits 2 and 4, so area and minX come from base while the other five
      // values come from the arguments; mask 0 uses only the arguments.
      if ((mask & 1) != 0) {
         index = base.index;
      }

      if ((mask & 2) != 0) {
         area = base.area;
      }

      if ((mask & 4) != 0) {
         minX = base.minX;
      }

      if ((mask & 8) != 0) {
         minY = base.minY;
      }

      if ((mask & 16) != 0) {
         maxX = base.maxX;
      }

      if ((mask & 32) != 0) {
         maxY = base.maxY;
      }

      if ((mask & 64) != 0) {
         offsets = base.offsets;
      }

      return base.copy(index, area, minX, minY, maxX, maxY, offsets);
   }

   public final int component1() {
      return this.index;
   }

   public final int getArea() {
      return this.area;
   }

   public final int getMinX() {
      return this.minX;
   }

   public final int getMinY() {
      return this.minY;
   }

   public final int getMaxX() {
      return this.maxX;
   }

   public final int getMaxY() {
      return this.maxY;
   }

   public final int[] getOffsets() {
      return this.offsets;
   }

   @Override
   public String toString() {
      // The label reads Component rather than the class name, and offsets print element by element
      // through Arrays.toString.
      return "Component(index=" + this.index + ", area=" + getArea() + ", minX=" + getMinX() + ", minY=" + getMinY() + ", maxX=" + getMaxX() + ", maxY=" + getMaxY() + ", offsets=" + Arrays.toString(getOffsets()) + ")";
   }

   @Override
   public int hashCode() {
      // Folds the seven fields with the usual multiply-by-31 step; offsets contributes
      // Arrays.hashCode, a value derived from its elements.
      int result = Integer.hashCode(this.index);
      result = result * 31 + Integer.hashCode(getArea());
      result = result * 31 + Integer.hashCode(getMinX());
      result = result * 31 + Integer.hashCode(getMinY());
      result = result * 31 + Integer.hashCode(getMaxX());
      result = result * 31 + Integer.hashCode(getMaxY());
      result = result * 31 + Arrays.hashCode(getOffsets());
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Checks the fields in declaration order and stops at the first mismatch, comparing offsets
      // last through Intrinsics.areEqual.
      if (this == other) {
         return true;
      } else if (!(other instanceof ComponentBounds)) {
         return false;
      } else {
         ComponentBounds that = (ComponentBounds)other;
         if (this.index != that.index) {
            return false;
         } else if (this.getArea() != that.getArea()) {
            return false;
         } else if (this.getMinX() != that.getMinX()) {
            return false;
         } else if (this.getMinY() != that.getMinY()) {
            return false;
         } else if (this.getMaxX() != that.getMaxX()) {
            return false;
         } else if (this.getMaxY() != that.getMaxY()) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getOffsets(), that.getOffsets());
         }
      }
   }

   public final int component2() {
      return this.getArea();
   }

   public final int component3() {
      return this.getMinX();
   }

   public final int component4() {
      return this.getMinY();
   }

   public final int component5() {
      return this.getMaxX();
   }

   public final int component6() {
      return this.getMaxY();
   }

   public final int[] component7() {
      return this.offsets;
   }

   public final int getIndex() {
      return this.index;
   }

   /**
    * Builds a new instance; offsets is handed on as the same array, so the copy shares it with the
    * original.
    */
   public final ComponentBounds copy(final int index, final int area, final int minX, final int minY, final int maxX, final int maxY, final int[] offsets) {
      Intrinsics.checkNotNullParameter(offsets, "offsets");
      return new ComponentBounds(index, area, minX, minY, maxX, maxY, offsets);
   }
}
