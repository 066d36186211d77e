/*
 * Final class that overrides only equals, which accepts a possibly null argument, and hashCode
 * from Object.
 */
package app.events;

import annotation.MaybeNull;

public final class StubEqualityD {
   @Override
   public final boolean equals(@MaybeNull Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
