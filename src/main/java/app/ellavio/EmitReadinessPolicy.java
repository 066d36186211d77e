/*
 * Emission is ready only when accepted is true and both counts are above zero. An accepted result
 * with zero eligible cards still fails.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;

public final class EmitReadinessPolicy {
   @NotNull
   public static final EmitReadinessPolicy INSTANCE = new EmitReadinessPolicy();

   public final boolean isEmitReady(boolean accepted, int eligibleCount, int exactSuitCount) {
      return accepted && eligibleCount > 0 && exactSuitCount > 0;
   }
}
