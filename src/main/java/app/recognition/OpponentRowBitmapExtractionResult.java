/*
 * Carries the output of one extraction pass as a Kotlin-style data class: a CandidatePatch list,
 * an integer median width in pixels and three trace strings for wide candidates, split wide
 * candidates and the row. All five fields are final and set once in the constructor. copy and
 * copy$default create variants, and equals, hashCode and toString cover every field in declaration
 * order. The class derives nothing itself, so medianWidthPx is whatever the producer computed and
 * is not checked against the candidates.
 */
package app.recognition;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.geometry.CandidatePatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentRowBitmapExtractionResult {
   @NotNull
   public final List<CandidatePatch> candidates;
   public final int medianWidthPx;
   @NotNull
   public final String wideCandidateTrace;
   @NotNull
   public final String splitWideTrace;
   @NotNull
   public final String rowTrace;

   public OpponentRowBitmapExtractionResult(@NotNull List<CandidatePatch> candidates, int medianWidthPx, @NotNull String wideCandidateTrace, @NotNull String splitWideTrace, @NotNull String rowTrace) {
      super();
      // The candidates list is stored by reference, so changes made through another reference show
      // up in equals, hashCode and toString.
      this.candidates = candidates;
      // Any int is accepted here, including zero or negative values.
      this.medianWidthPx = medianWidthPx;
      this.wideCandidateTrace = wideCandidateTrace;
      this.splitWideTrace = splitWideTrace;
      this.rowTrace = rowTrace;
   }

   @NotNull
   public final List<CandidatePatch> component1() {
      return this.candidates;
   }

   public final int component2() {
      return this.medianWidthPx;
   }

   @NotNull
   public final String component3() {
      return this.wideCandidateTrace;
   }

   @NotNull
   public final String component4() {
      return this.splitWideTrace;
   }

   @NotNull
   public final String component5() {
      return this.rowTrace;
   }

   @NotNull
   public final OpponentRowBitmapExtractionResult copy(@NotNull List<CandidatePatch> candidates, int medianWidthPx, @NotNull String wideCandidateTrace, @NotNull String splitWideTrace, @NotNull String rowTrace) {
      return new OpponentRowBitmapExtractionResult(candidates, medianWidthPx, wideCandidateTrace, splitWideTrace, rowTrace);
   }

   // Copies the result, taking the current value for every field whose bit is set in mask.
   public static OpponentRowBitmapExtractionResult copy$default(OpponentRowBitmapExtractionResult result, List candidates, int medianWidthPx, String wideCandidateTrace, String splitWideTrace, String rowTrace, int mask, Object unused) {
      // Mask bits run 1, 2, 4, 8, 16 in field order; for example, mask 6 (2 | 4) keeps the current
      // medianWidthPx and wideCandidateTrace and takes the other three fields from the arguments,
      // and the last Object argument is unused.
      if ((mask & 1) != 0) {
         candidates = result.candidates;
      }

      if ((mask & 2) != 0) {
         medianWidthPx = result.medianWidthPx;
      }

      if ((mask & 4) != 0) {
         wideCandidateTrace = result.wideCandidateTrace;
      }

      if ((mask & 8) != 0) {
         splitWideTrace = result.splitWideTrace;
      }

      if ((mask & 16) != 0) {
         rowTrace = result.rowTrace;
      }

      return result.copy(candidates, medianWidthPx, wideCandidateTrace, splitWideTrace, rowTrace);
   }

   @Override
   @NotNull
   public String toString() {
      List candidates = this.candidates;
      int medianWidthPx = this.medianWidthPx;
      String wideCandidateTrace = this.wideCandidateTrace;
      String splitWideTrace = this.splitWideTrace;
      String rowTrace = this.rowTrace;
      // Lists all five fields in declaration order and expands the candidates list through its own
      // toString, so the text grows with the number of candidates.
      return "OpponentRowBitmapExtractionResult(candidates=" + candidates + ", medianWidthPx=" + medianWidthPx + ", wideCandidateTrace=" + wideCandidateTrace + ", splitWideTrace=" + splitWideTrace + ", rowTrace=" + rowTrace + ")";
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order as h = h * 31 + next, starting from the list hash,
      // so equal results always share a hash.
      int result = this.candidates.hashCode();
      result = result * 31 + Integer.hashCode(this.medianWidthPx);
      result = result * 31 + this.wideCandidateTrace.hashCode();
      result = result * 31 + this.splitWideTrace.hashCode();
      return result * 31 + this.rowTrace.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpponentRowBitmapExtractionResult)) {
         return false;
      } else {
         OpponentRowBitmapExtractionResult that = (OpponentRowBitmapExtractionResult)other;
         // Checks run in field order and stop at the first difference; list equality is
         // element-wise and order-sensitive.
         if (!Intrinsics.areEqual(this.candidates, that.candidates)) {
            return false;
         } else if (this.medianWidthPx != that.medianWidthPx) {
            return false;
         } else if (!Intrinsics.areEqual(this.wideCandidateTrace, that.wideCandidateTrace)) {
            return false;
         } else if (!Intrinsics.areEqual(this.splitWideTrace, that.splitWideTrace)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rowTrace, that.rowTrace);
         }
      }
   }

   @NotNull
   public final List<CandidatePatch> getCandidates() {
      return this.candidates;
   }

   public final int getMedianWidthPx() {
      return this.medianWidthPx;
   }

   @NotNull
   public final String getRowTrace() {
      return this.rowTrace;
   }

   @NotNull
   public final String getSplitWideTrace() {
      return this.splitWideTrace;
   }

   @NotNull
   public final String getWideCandidateTrace() {
      return this.wideCandidateTrace;
   }
}
