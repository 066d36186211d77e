/*
 * Carries a list of CandidatePatch values and a trace string as one result, laid out as a Kotlin
 * data class. Getters, componentN accessors and copy give access to the two fields. equals,
 * hashCode and toString are built from both fields, using List and String equality.
 */
package app.recognition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.geometry.CandidatePatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentJokerWideNoiseFilterResult {
   @NotNull
   public final List<CandidatePatch> candidates;
   @NotNull
   public final String trace;

   public OpponentJokerWideNoiseFilterResult(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
      super();
      // The list is kept by reference rather than copied, so mutating it afterwards changes what
      // this result reports and how it hashes.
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
   public final OpponentJokerWideNoiseFilterResult copy(@NotNull List<CandidatePatch> candidates, @NotNull String trace) {
      return new OpponentJokerWideNoiseFilterResult(candidates, trace);
   }

   // Copies the result, taking the current value for every field whose bit is set in mask.
   public static OpponentJokerWideNoiseFilterResult copy$default(OpponentJokerWideNoiseFilterResult result, List candidates, String trace, int mask, Object unused) {
      // Setting bit 1 reuses the current candidates and bit 2 reuses the current trace; with mask
      // 1, only the trace argument is applied.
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
      return "OpponentJokerWideNoiseFilterResult(candidates=" + candidates + ", trace=" + trace + ")";
   }

   @Override
   public int hashCode() {
      int result = this.candidates.hashCode();
      // Combines candidates and then trace with multiplier 31, in the same field order that equals
      // checks.
      return result * 31 + this.trace.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpponentJokerWideNoiseFilterResult)) {
         return false;
      } else {
         OpponentJokerWideNoiseFilterResult that = (OpponentJokerWideNoiseFilterResult)other;
         // List equality compares CandidatePatch elements pairwise and in order, so the result
         // depends on CandidatePatch's own equals.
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
