/*
 * Holds one component's index, area, a preferredInk value and its bounding box minX, minY, maxX,
 * maxY, all as final ints. copy builds a fresh instance from seven values, and copy$default first
 * replaces any value whose mask bit is set with the matching field from base. The componentN
 * methods return fields in constructor order, and equals, hashCode and toString use all seven
 * fields.
 */
package app.recognition;

public final class ComponentCandidate {
   public final int index;
   public final int area;
   public final int preferredInk;
   public final int minX;
   public final int minY;
   public final int maxX;
   public final int maxY;

   public ComponentCandidate(int index, int area, int preferredInk, int minX, int minY, int maxX, int maxY) {
      this.index = index;
      this.area = area;
      this.preferredInk = preferredInk;
      this.minX = minX;
      this.minY = minY;
      this.maxX = maxX;
      this.maxY = maxY;
   }

   // Each set bit in mask takes the matching value from base instead of the argument.
   public static ComponentCandidate copy$default(ComponentCandidate base, int index, int area, int preferredInk, int minX, int minY, int maxX, int maxY, int mask, Object unused) {
      // Example: mask 127 sets all seven bits, giving a field-for-field copy of base; mask 4 alone
      // takes only preferredInk from base.
      if ((mask & 1) != 0) {
         index = base.index;
      }

      if ((mask & 2) != 0) {
         area = base.area;
      }

      if ((mask & 4) != 0) {
         preferredInk = base.preferredInk;
      }

      if ((mask & 8) != 0) {
         minX = base.minX;
      }

      if ((mask & 16) != 0) {
         minY = base.minY;
      }

      if ((mask & 32) != 0) {
         maxX = base.maxX;
      }

      if ((mask & 64) != 0) {
         maxY = base.maxY;
      }

      return base.copy(index, area, preferredInk, minX, minY, maxX, maxY);
   }

   /**
    * component1 through component7 follow constructor order, so component2 is area and component5
    * is minY.
    */
   public final int component2() {
      return this.area;
   }

   public final int component5() {
      return this.minY;
   }

   public final int component6() {
      return this.maxX;
   }

   public final int component7() {
      return this.maxY;
   }

   public final int getArea() {
      return this.area;
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getMaxX() {
      return this.maxX;
   }

   public final int getMaxY() {
      return this.maxY;
   }

   public final int getMinX() {
      return this.minX;
   }

   public final int getMinY() {
      return this.minY;
   }

   public final int getPreferredInk() {
      return this.preferredInk;
   }

   @Override
   public String toString() {
      // The label is Component, the same text ComponentBounds and SpanComponent print, so a log
      // line alone does not tell these types apart.
      return "Component(index=" + this.index + ", area=" + this.area + ", preferredInk=" + this.preferredInk + ", minX=" + this.minX + ", minY=" + this.minY + ", maxX=" + this.maxX + ", maxY=" + this.maxY + ')';
   }

   @Override
   public int hashCode() {
      // Starts from index and, for each following field, multiplies by 31 and adds that field's
      // hash; equal objects hash alike because every field used here is also compared in equals.
      return (((((Integer.hashCode(this.index) * 31 + Integer.hashCode(this.area)) * 31 + Integer.hashCode(this.preferredInk)) * 31 + Integer.hashCode(this.minX)) * 31 + Integer.hashCode(this.minY)) * 31 + Integer.hashCode(this.maxX)) * 31 + Integer.hashCode(this.maxY);
   }

   @Override
   public boolean equals(Object other) {
      // Compares the seven int fields one by one and returns false at the first difference; a null
      // or other-typed argument fails the instanceof check.
      if (this == other) {
         return true;
      } else if (!(other instanceof ComponentCandidate)) {
         return false;
      } else {
         ComponentCandidate that = (ComponentCandidate)other;
         if (this.index != that.index) {
            return false;
         } else if (this.area != that.area) {
            return false;
         } else if (this.preferredInk != that.preferredInk) {
            return false;
         } else if (this.minX != that.minX) {
            return false;
         } else if (this.minY != that.minY) {
            return false;
         } else if (this.maxX != that.maxX) {
            return false;
         } else {
            return this.maxY == that.maxY;
         }
      }
   }

   public final int component1() {
      return this.index;
   }

   public final int component3() {
      return this.preferredInk;
   }

   public final int component4() {
      return this.minX;
   }

   public final ComponentCandidate copy(final int index, final int area, final int preferredInk, final int minX, final int minY, final int maxX, final int maxY) {
      // Takes all seven values explicitly and does no checking; copy$default is what supplies
      // defaults from an existing instance.
      return new ComponentCandidate(index, area, preferredInk, minX, minY, maxX, maxY);
   }
}
