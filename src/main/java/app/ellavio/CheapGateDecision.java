/*
 * Immutable value holding a gate outcome: an exclusion reason plus three flags. It offers
 * component accessors, copy, and mask-driven defaulting helpers; equality and hashing cover all
 * four fields.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of the cheap gate: whether to run full recognition, consume the active
 * window frame and arm the window from activity.
 */
public final class CheapGateDecision {
   @NotNull
   public final ExclusionReason reason;

   public final boolean runFullRecognition;

   public final boolean consumeActiveWindowFrame;

   public final boolean armWindowFromActivity;

   public CheapGateDecision(@NotNull ExclusionReason reason, boolean runFullRecognition, boolean consumeActiveWindowFrame, boolean armWindowFromActivity) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      this.reason = reason;
      this.runFullRecognition = runFullRecognition;
      this.consumeActiveWindowFrame = consumeActiveWindowFrame;
      this.armWindowFromActivity = armWindowFromActivity;
   }

   /**
    * Each set mask bit keeps the decision's current field instead of the argument: 1 for reason, 2
    * for runFullRecognition, 4 for consumeActiveWindowFrame, 8 for armWindowFromActivity. Example:
    * mask 2 replaces everything except runFullRecognition; marker is ignored.
    */
   public static CheapGateDecision copyWithDefaults(CheapGateDecision decision, ExclusionReason reason, boolean runFullRecognition, boolean consumeActiveWindowFrame, boolean armWindowFromActivity, int mask, Object marker) {
      return decision.copy((mask & 1) != 0 ? decision.reason : reason, (mask & 2) != 0 ? decision.runFullRecognition : runFullRecognition,
              (mask & 4) != 0 ? decision.consumeActiveWindowFrame : consumeActiveWindowFrame,
              (mask & 8) != 0 ? decision.armWindowFromActivity : armWindowFromActivity);
   }

   @NotNull
   public final ExclusionReason component1() {
      return this.reason;
   }

   public final boolean component2() {
      return this.runFullRecognition;
   }

   public final boolean component3() {
      return this.consumeActiveWindowFrame;
   }

   public final boolean component4() {
      return this.armWindowFromActivity;
   }

   @NotNull
   public final CheapGateDecision copy(@NotNull ExclusionReason reason, boolean runFullRecognition, boolean consumeActiveWindowFrame, boolean armWindowFromActivity) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      return new CheapGateDecision(reason, runFullRecognition, consumeActiveWindowFrame, armWindowFromActivity);
   }

   @NotNull
   public final ExclusionReason reasonCode() {
      return this.reason;
   }

   public final boolean runsFullRecognitionFlag() {
      return this.runFullRecognition;
   }

   /**
    * Negation of runFullRecognition, so exactly one of the two recognition accessors is true.
    */
   public final boolean skipsFullRecognition() {
      return !this.runFullRecognition;
   }

   public final boolean consumesWindowFrame() {
      return this.consumeActiveWindowFrame;
   }

   public final boolean shouldArmWindow() {
      return this.armWindowFromActivity;
   }

   @Override
   @NotNull
   public String toString() {
      return "EllaVioCheapGateDecision(reason=" + this.reason + ", runFullRecognition=" + this.runFullRecognition + ", consumeActiveWindowFrame=" + this.consumeActiveWindowFrame + ", armWindowFromActivity=" + this.armWindowFromActivity + ')';
   }

   /**
    * Combines all four fields with the multiplier 31, consistent with equals.
    */
   @Override
   public int hashCode() {
      int result = this.reason.hashCode();
      result = result * 31 + Boolean.hashCode(this.runFullRecognition);
      result = result * 31 + Boolean.hashCode(this.consumeActiveWindowFrame);
      return result * 31 + Boolean.hashCode(this.armWindowFromActivity);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other)
         return true;
      if (!(other instanceof CheapGateDecision))
         return false;
      CheapGateDecision ellaVioCheapGateDecision = (CheapGateDecision)other;
      // Reason is compared by reference and the flags by value, so two decisions are equal only if
      // all four match.
      return !(this.reason != ellaVioCheapGateDecision.reason) &&
              !(this.runFullRecognition != ellaVioCheapGateDecision.runFullRecognition) &&
              !(this.consumeActiveWindowFrame != ellaVioCheapGateDecision.consumeActiveWindowFrame) &&
              this.armWindowFromActivity == ellaVioCheapGateDecision.armWindowFromActivity;
   }

   /**
    * Mask bits 4 and 8 force the two trailing flags to false; reason and runFullRecognition always
    * come from the arguments.
    */
   public CheapGateDecision(ExclusionReason reason, boolean runFullRecognition, boolean consumeActiveWindowFrame, boolean armWindowFromActivity, int mask, DefaultConstructorMarker marker) {
      this(reason, runFullRecognition, (mask & 4) != 0 ? false : consumeActiveWindowFrame, (mask & 8) != 0 ? false : armWindowFromActivity);
   }
}
