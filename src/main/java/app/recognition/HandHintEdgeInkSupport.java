/*
 * Bundles a supported flag with four ink figures: totalInk, activeColumns, activeRows and
 * lowerInk. Instances come from the constructor or from copy, and copy$default first fills every
 * mask-flagged argument from an existing instance. Values are read through the get methods,
 * through component1 to component5 in constructor order, or through the isSupported, getInk and
 * getActiveCols aliases, which return the same fields; equals and hashCode cover all five.
 */
package app.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandHintEdgeInkSupport {
   public final boolean supported;
   public final int totalInk;
   public final int activeColumns;
   public final int activeRows;
   public final int lowerInk;

   public HandHintEdgeInkSupport(boolean supported, int totalInk, int activeColumns, int activeRows, int lowerInk) {
      this.supported = supported;
      this.totalInk = totalInk;
      this.activeColumns = activeColumns;
      this.activeRows = activeRows;
      this.lowerInk = lowerInk;
   }

   // Each set bit in mask takes the matching value from base instead of the argument.
   public static HandHintEdgeInkSupport copy$default(HandHintEdgeInkSupport base, boolean supported, int totalInk, int activeColumns, int activeRows, int lowerInk, int mask, Object unused) {
      // Example: mask 17 sets bits 1 and 16, so supported and lowerInk are kept from base while
      // totalInk, activeColumns and activeRows come from the arguments.
      if ((mask & 1) != 0) {
         supported = base.supported;
      }

      if ((mask & 2) != 0) {
         totalInk = base.totalInk;
      }

      if ((mask & 4) != 0) {
         activeColumns = base.activeColumns;
      }

      if ((mask & 8) != 0) {
         activeRows = base.activeRows;
      }

      if ((mask & 16) != 0) {
         lowerInk = base.lowerInk;
      }

      return base.copy(supported, totalInk, activeColumns, activeRows, lowerInk);
   }

   public final boolean getSupported() {
      return this.supported;
   }

   public final int getTotalInk() {
      return this.totalInk;
   }

   public final int getActiveColumns() {
      return this.activeColumns;
   }

   public final int getActiveRows() {
      return this.activeRows;
   }

   public final int getLowerInk() {
      return this.lowerInk;
   }

   @NotNull
   public final HandHintEdgeInkSupport copy(boolean supported, int totalInk, int activeColumns, int activeRows, int lowerInk) {
      return new HandHintEdgeInkSupport(supported, totalInk, activeColumns, activeRows, lowerInk);
   }

   @Override
   @NotNull
   public String toString() {
      // Prints all five fields by name in constructor order.
      return "HandHintEdgeInkSupport(supported=" + this.supported + ", totalInk=" + this.totalInk + ", activeColumns=" + this.activeColumns + ", activeRows=" + this.activeRows + ", lowerInk=" + this.lowerInk + ")";
   }

   @Override
   public int hashCode() {
      // Combines supported first, then the four ints, each step multiplying by 31 before adding
      // the next field's hash.
      return (((Boolean.hashCode(this.supported) * 31 + Integer.hashCode(this.totalInk)) * 31 + Integer.hashCode(this.activeColumns)) * 31 + Integer.hashCode(this.activeRows)) * 31 + Integer.hashCode(this.lowerInk);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Fields are compared in constructor order with the supported flag checked first; all five
      // must match for true.
      if (this == other) {
         return true;
      } else if (!(other instanceof HandHintEdgeInkSupport)) {
         return false;
      } else {
         HandHintEdgeInkSupport that = (HandHintEdgeInkSupport)other;
         if (this.supported != that.supported) {
            return false;
         } else if (this.totalInk != that.totalInk) {
            return false;
         } else if (this.activeColumns != that.activeColumns) {
            return false;
         } else if (this.activeRows != that.activeRows) {
            return false;
         } else {
            return this.lowerInk == that.lowerInk;
         }
      }
   }

   public final boolean component1() {
      return this.supported;
   }

   public final int component2() {
      return this.totalInk;
   }

   public final int component3() {
      return this.activeColumns;
   }

   public final int component4() {
      return this.activeRows;
   }

   public final int component5() {
      return this.lowerInk;
   }

   // HandCandidatePostProcessor reads the fields under these names.
   public final boolean isSupported() {
      return this.supported;
   }

   /**
    * Same value as getTotalInk and component2.
    */
   public final int getInk() {
      return this.totalInk;
   }

   /**
    * Same value as getActiveColumns and component3; there is no matching short alias for
    * activeRows or lowerInk.
    */
   public final int getActiveCols() {
      return this.activeColumns;
   }
}
