/*
 * Pairs a list of OpenCV rects with an OpponentJokerUnionDebug value as one result, in the Kotlin
 * data class layout. Equality, hashing and toString delegate to the list and the debug object, so
 * their own equals, hashCode and toString decide the outcome.
 */
package app.recognition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

public final class OpponentJokerUnionResult {
   @NotNull
   public final List<Rect> rects;
   @NotNull
   public final OpponentJokerUnionDebug debug;

   public OpponentJokerUnionResult(@NotNull List<? extends Rect> rects, @NotNull OpponentJokerUnionDebug debug) {
      super();
      // The unchecked cast keeps the caller's list instance, so later changes to that list alter
      // this result's equals and hashCode.
      this.rects = (List<Rect>) rects;
      this.debug = debug;
   }

   @NotNull
   public final List<Rect> component1() {
      return this.rects;
   }

   @NotNull
   public final OpponentJokerUnionDebug component2() {
      return this.debug;
   }

   @NotNull
   public final OpponentJokerUnionResult copy(@NotNull List<? extends Rect> rects, @NotNull OpponentJokerUnionDebug debug) {
      return new OpponentJokerUnionResult(rects, debug);
   }

   // Copies the result, taking the current value for every field whose bit is set in mask.
   public static OpponentJokerUnionResult copy$default(OpponentJokerUnionResult result, List rects, OpponentJokerUnionDebug debug, int mask, Object unused) {
      // Bit 1 keeps the current rects and bit 2 keeps the current debug; mask 3 reproduces the
      // current pair, and the final Object argument is ignored.
      if ((mask & 1) != 0) {
         rects = result.rects;
      }

      if ((mask & 2) != 0) {
         debug = result.debug;
      }

      return result.copy(rects, debug);
   }

   @Override
   @NotNull
   public String toString() {
      List rects = this.rects;
      OpponentJokerUnionDebug debug = this.debug;
      return "OpponentJokerUnionResult(rects=" + rects + ", debug=" + debug + ")";
   }

   @Override
   public int hashCode() {
      int result = this.rects.hashCode();
      // List.hashCode depends on element order, so the same rects in a different order generally
      // hash differently, and equals also treats them as unequal.
      return result * 31 + this.debug.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpponentJokerUnionResult)) {
         return false;
      } else {
         OpponentJokerUnionResult that = (OpponentJokerUnionResult)other;
         if (!Intrinsics.areEqual(this.rects, that.rects)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.debug, that.debug);
         }
      }
   }

   @NotNull
   public final List<Rect> getRects() {
      return this.rects;
   }

   @NotNull
   public final OpponentJokerUnionDebug getDebug() {
      return this.debug;
   }
}
