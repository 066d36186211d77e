/*
 * Immutable pair of a normalized region and a source string, with equality, hash and text form
 * built from both fields.
 */
package app.debug;

import app.ellavio.NormalizedRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SceneDebugRegionResolution {
   @NotNull
   public final NormalizedRegion region;
   @NotNull
   public final String source;

   /**
    * Both arguments are checked for null, and a null throws before any field is set.
    */
   public SceneDebugRegionResolution(@NotNull NormalizedRegion region, @NotNull String source) {
      Intrinsics.checkNotNullParameter(region, "region");
      Intrinsics.checkNotNullParameter(source, "source");
      this.region = region;
      this.source = source;
   }

   // Default-argument bridge for copy: bit 1 keeps region, bit 2 keeps source.
   public static SceneDebugRegionResolution copy$default(SceneDebugRegionResolution resolution, NormalizedRegion region, String source, int mask, Object marker) {
      // The trailing marker argument is never read; only the mask bits decide which values are
      // kept.
      return resolution.copy((mask & 1) != 0 ? resolution.region : region, (mask & 2) != 0 ? resolution.source : source);
   }

   @NotNull
   public final NormalizedRegion component1() {
      return this.region;
   }

   @NotNull
   public final String component2() {
      return this.source;
   }

   @NotNull
   public final SceneDebugRegionResolution copy(@NotNull NormalizedRegion region, @NotNull String source) {
      Intrinsics.checkNotNullParameter(region, "region");
      Intrinsics.checkNotNullParameter(source, "source");
      return new SceneDebugRegionResolution(region, source);
   }

   @NotNull
   public final NormalizedRegion getRegion() {
      return this.region;
   }

   @Override
   public boolean equals(@Nullable Object obj) {
      // Equality needs the same class and equal region and source. The region comparison relies on
      // NormalizedRegion's own equals.
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SceneDebugRegionResolution)) {
         return false;
      } else {
         SceneDebugRegionResolution other = (SceneDebugRegionResolution)obj;
         if (!Intrinsics.areEqual(this.region, other.region)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, other.source);
         }
      }
   }

   @NotNull
   public final String getSource() {
      return this.source;
   }

   @Override
   public int hashCode() {
      // Combines both fields as region hash times 31 plus source hash, so equal instances always
      // hash alike.
      int result = this.region.hashCode();
      result = result * 31 + this.source.hashCode();
      return result;
   }

   @Override
   @NotNull
   public String toString() {
      return "SceneDebugRegionResolution(region=" + this.region + ", source=" + this.source + ")";
   }
}
