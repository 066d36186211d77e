/*
 * Immutable value describing a hand strip: a list of integer runs, an anchor run, a center pixel,
 * a distance from center in pixels and a source label. Besides getters and component accessors it
 * offers copy and the mask-based copyDefaults, with equality and hashing over all five fields.
 */
package app.capture.recognition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandStripEnvelope {

   @NotNull
   public final List<IntRange> runs;

   @NotNull
   public final IntRange anchorRun;
   public final int centerPx;
   public final int centerDistancePx;

   @NotNull
   public final String source;

   /**
    * The list, the anchor run and the source must be non-null. The two ints are taken without
    * range checks, and runs is stored as given.
    */
   public HandStripEnvelope(@NotNull List<IntRange> runs, @NotNull IntRange anchorRun, int centerPx, int centerDistancePx, @NotNull String source) {
      Intrinsics.checkNotNullParameter(runs, "runs");
      Intrinsics.checkNotNullParameter(anchorRun, "anchorRun");
      Intrinsics.checkNotNullParameter(source, "source");
      this.runs = runs;
      this.anchorRun = anchorRun;
      this.centerPx = centerPx;
      this.centerDistancePx = centerDistancePx;
      this.source = source;
   }

   @NotNull
   public final List<IntRange> getRuns() {
      return this.runs;
   }

   @NotNull
   public final IntRange getAnchorRun() {
      return this.anchorRun;
   }

   public final int getCenterPx() {
      return this.centerPx;
   }

   public final int getCenterDistancePx() {
      return this.centerDistancePx;
   }

   @NotNull
   public final String getSource() {
      return this.source;
   }

   @NotNull
   public final List<IntRange> component1() {
      return this.runs;
   }

   @NotNull
   public final IntRange component2() {
      return this.anchorRun;
   }

   public final int component3() {
      return this.centerPx;
   }

   public final int component4() {
      return this.centerDistancePx;
   }

   @NotNull
   public final String component5() {
      return this.source;
   }

   /**
    * Builds a fresh instance with the same null checks as the constructor.
    */
   @NotNull
   public final HandStripEnvelope copy(@NotNull List<IntRange> runs, @NotNull IntRange anchorRun, int centerPx, int centerDistancePx, @NotNull String source) {
      Intrinsics.checkNotNullParameter(runs, "runs");
      Intrinsics.checkNotNullParameter(anchorRun, "anchorRun");
      Intrinsics.checkNotNullParameter(source, "source");
      return new HandStripEnvelope(runs, anchorRun, centerPx, centerDistancePx, source);
   }

   /**
    * Mask bits keep existing fields: 1 runs, 2 anchorRun, 4 centerPx, 8 centerDistancePx, 16
    * source. For example, i1 = 12 keeps both pixel values and takes the new list, run and source.
    */
   public static HandStripEnvelope copyDefaults(HandStripEnvelope handStripEnvelope, List list, IntRange columnRun, int i, int j, String s, int i1, Object object) {
      List list1 = list;
      if((i1 & 1) != 0) {
         list1 = handStripEnvelope.runs;
      }

      IntRange columnRun1 = columnRun;
      if((i1 & 2) != 0) {
         columnRun1 = handStripEnvelope.anchorRun;
      }

      int i2 = i;
      if((i1 & 4) != 0) {
         i2 = handStripEnvelope.centerPx;
      }

      int i3 = j;
      if((i1 & 8) != 0) {
         i3 = handStripEnvelope.centerDistancePx;
      }

      String s1 = s;
      if((i1 & 16) != 0) {
         s1 = handStripEnvelope.source;
      }

      return handStripEnvelope.copy(list1, columnRun1, i2, i3, s1);
   }

   @NotNull
   public String toString() {
      List list = this.runs;
      IntRange columnRun = this.anchorRun;
      int i = this.centerPx;
      int i1 = this.centerDistancePx;
      // centerPx is printed under the label anchorPx, so a search through log output has to use
      // that name.
      return "HandStripEnvelope(runs=" + list + ", anchorRun=" + columnRun + ", anchorPx=" + i + ", centerDistancePx=" + i1 + ", source=" + this.source + ")";
   }

   @Override
   public int hashCode() {
      // Hashes the five fields in declaration order with factor 31.
      return (((this.runs.hashCode() * 31 + this.anchorRun.hashCode()) * 31 + Integer.hashCode(this.centerPx)) * 31 + Integer.hashCode(this.centerDistancePx)) * 31 + this.source.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HandStripEnvelope)) {
         return false;
      } else {
         HandStripEnvelope envelope = (HandStripEnvelope)other;
         // Runs compare with list equality, so the same ranges in a different order make two
         // envelopes unequal.
         if(!Intrinsics.areEqual(this.runs, envelope.runs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.anchorRun, envelope.anchorRun)) {
            return false;
         } else if(this.centerPx != envelope.centerPx) {
            return false;
         } else if(this.centerDistancePx != envelope.centerDistancePx) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, envelope.source);
         }
      }
   }
}
