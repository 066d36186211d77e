/*
 * Bundles a CandidatePatch list with a trace string into one value object that follows the Kotlin
 * data class pattern. Both fields are final and annotated non-null. copy builds a new instance,
 * and copy$default first fills the unchanged fields from an existing result and then delegates to
 * copy. Value equality and hashing cover both fields.
 */
package app.recognition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.geometry.CandidatePatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentLaneAnchorFilterResult {
   @NotNull
   public final List<CandidatePatch> candidates;
   @NotNull
   public final String trace;

   public OpponentLaneAnchorFilterResult(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
      super();
      // No null check happens here despite @NotNull, and a null candidates list or trace later
      // makes hashCode throw NullPointerException.
      this.candidates = candidates;
      this.trace = trace;
   }

   @NotNull
   public final List<CandidatePatch> component1() {
      return this.candidates;
   }

   @NotNull
   public final String component2() {
      return this.trace;
   }

   @NotNull
   public final OpponentLaneAnchorFilterResult copy(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
      return new OpponentLaneAnchorFilterResult(candidates, trace);
   }

   // Copies the result, taking the current value for every field whose bit is set in mask.
   public static OpponentLaneAnchorFilterResult copy$default(OpponentLaneAnchorFilterResult result, List candidates, String trace, int mask, Object unused) {
      // Mask 2 keeps the current trace and takes candidates from the argument; mask 3 returns a
      // copy equal to the source.
      if ((mask & 1) != 0) {
         candidates = result.candidates;
      }

      if ((mask & 2) != 0) {
         trace = result.trace;
      }

      return result.copy(candidates, trace);
   }

   @Override
   @NotNull
   public String toString() {
      List candidates = this.candidates;
      String trace = this.trace;
      return "OpponentLaneAnchorFilterResult(candidates=" + candidates + ", trace=" + trace + ")";
   }

   @Override
   public int hashCode() {
      int result = this.candidates.hashCode();
      // The result is candidates.hashCode() * 31 + trace.hashCode(), so it shifts whenever the
      // held list is mutated.
      return result * 31 + this.trace.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpponentLaneAnchorFilterResult)) {
         return false;
      } else {
         OpponentLaneAnchorFilterResult that = (OpponentLaneAnchorFilterResult)other;
         if (!Intrinsics.areEqual(this.candidates, that.candidates)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.trace, that.trace);
         }
      }
   }

   @NotNull
   public final List<CandidatePatch> getCandidates() {
      return this.candidates;
   }

   @NotNull
   public final String getTrace() {
      return this.trace;
   }
}
