/*
 * Holds one detection record: an enabled flag, a trace string and four stacking measures, namely a
 * hint flag, a match count, a coverage ratio and a column cluster count. It follows the Kotlin
 * data class layout, with componentN accessors in field order, copy and copy$default for modified
 * copies, and value-based equals, hashCode and toString over all six fields. No method checks
 * ranges or relations between the fields, so producers must keep them consistent.
 */
package app.recognition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JokerCueDetection {
   public final boolean enabled;
   @NotNull
   public final String trace;
   public final boolean stackedHint;
   public final int stackedMatchCount;
   public final double stackedCoverageRatio;
   public final int columnClusterCount;

   public JokerCueDetection(boolean enabled, @NotNull String trace, boolean stackedHint, int stackedMatchCount, double stackedCoverageRatio, int columnClusterCount) {
      super();
      this.enabled = enabled;
      this.trace = trace;
      this.stackedHint = stackedHint;
      this.stackedMatchCount = stackedMatchCount;
      this.stackedCoverageRatio = stackedCoverageRatio;
      this.columnClusterCount = columnClusterCount;
   }

   // Falls back to the default value for every optional parameter whose bit is set in mask.
   public JokerCueDetection(boolean enabled, String trace, boolean stackedHint, int stackedMatchCount, double stackedCoverageRatio, int columnClusterCount, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 are never tested, so enabled and trace always come from the caller; mask 40
      // (8 | 32) keeps stackedHint and stackedCoverageRatio but sets stackedMatchCount and
      // columnClusterCount to 0.
      this(enabled, trace, (mask & 4) != 0 ? false : stackedHint, (mask & 8) != 0 ? 0 : stackedMatchCount,
            (mask & 16) != 0 ? 0.0D : stackedCoverageRatio, (mask & 32) != 0 ? 0 : columnClusterCount);
   }

   public final boolean component1() {
      return this.enabled;
   }

   @NotNull
   public final String component2() {
      return this.trace;
   }

   public final boolean component3() {
      return this.stackedHint;
   }

   public final int component4() {
      return this.stackedMatchCount;
   }

   public final double component5() {
      return this.stackedCoverageRatio;
   }

   public final int component6() {
      return this.columnClusterCount;
   }

   @NotNull
   public final JokerCueDetection copy(boolean enabled, @NotNull String trace, boolean stackedHint, int stackedMatchCount, double stackedCoverageRatio, int columnClusterCount) {
      return new JokerCueDetection(enabled, trace, stackedHint, stackedMatchCount, stackedCoverageRatio, columnClusterCount);
   }

   // Copies the detection, taking the current value for every field whose bit is set in mask.
   public static JokerCueDetection copy$default(JokerCueDetection detection, boolean enabled, String trace, boolean stackedHint, int stackedMatchCount, double stackedCoverageRatio, int columnClusterCount, int mask, Object unused) {
      // Mask bits follow parameter order, from 1 for enabled up to 32 for columnClusterCount; mask
      // 63 yields a copy equal to the source, mask 0 uses only the arguments, and the trailing
      // Object is ignored.
      if ((mask & 1) != 0) {
         enabled = detection.enabled;
      }

      if ((mask & 2) != 0) {
         trace = detection.trace;
      }

      if ((mask & 4) != 0) {
         stackedHint = detection.stackedHint;
      }

      if ((mask & 8) != 0) {
         stackedMatchCount = detection.stackedMatchCount;
      }

      if ((mask & 16) != 0) {
         stackedCoverageRatio = detection.stackedCoverageRatio;
      }

      if ((mask & 32) != 0) {
         columnClusterCount = detection.columnClusterCount;
      }

      return detection.copy(enabled, trace, stackedHint, stackedMatchCount, stackedCoverageRatio, columnClusterCount);
   }

   @Override
   @NotNull
   public String toString() {
      return "JokerCueDetection(enabled=" + this.enabled + ", trace=" + this.trace + ", stackedHint=" + this.stackedHint + ", stackedMatchCount=" + this.stackedMatchCount + ", stackedCoverageRatio=" + this.stackedCoverageRatio + ", columnClusterCount=" + this.columnClusterCount + ")";
   }

   @Override
   public int hashCode() {
      // Each field's hash is folded in field order with multiplier 31, so two records that are
      // equal under equals always hash the same.
      return ((((Boolean.hashCode(this.enabled) * 31 + this.trace.hashCode()) * 31 + Boolean.hashCode(this.stackedHint)) * 31 + Integer.hashCode(this.stackedMatchCount)) * 31 + Double.hashCode(this.stackedCoverageRatio)) * 31 + Integer.hashCode(this.columnClusterCount);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JokerCueDetection)) {
         return false;
      } else {
         JokerCueDetection that = (JokerCueDetection)other;
         if (this.enabled != that.enabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.trace, that.trace)) {
            return false;
         } else if (this.stackedHint != that.stackedHint) {
            return false;
         } else if (this.stackedMatchCount != that.stackedMatchCount) {
            return false;
         } else if (Double.compare(this.stackedCoverageRatio, that.stackedCoverageRatio) != 0) {
            return false;
         } else {
            return this.columnClusterCount == that.columnClusterCount;
         }
      }
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   @NotNull
   public final String getTrace() {
      return this.trace;
   }

   public final boolean getStackedHint() {
      return this.stackedHint;
   }

   public final double getStackedCoverageRatio() {
      return this.stackedCoverageRatio;
   }

   public final int getColumnClusterCount() {
      return this.columnClusterCount;
   }

   /**
    * stackedMatchCount has no getStackedMatchCount getter; it is read here or through component4.
    */
   public final int getMatchCount() {
      return this.stackedMatchCount;
   }
}
