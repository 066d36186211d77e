/*
 * Holds a rank string, a label string and a maximum count as a value object with final fields.
 * equals and hashCode compare all three by content, each field has two getters returning the same
 * value, and copy and copy$default return new instances rather than changing this one.
 */
package capture.overlay;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankSpec {
   @NotNull
   public final String rank;
   @NotNull
   public final String label;
   /**
    * Stored as given with no range check, so zero or negative counts are kept.
    */
   public final int maxCount;

   /**
    * Rank and label are checked before any assignment; maxCount is a primitive and needs no check.
    */
   public RankSpec(@NotNull String rank, @NotNull String label, int maxCount) {
      Intrinsics.checkNotNullParameter(rank, "rank");
      Intrinsics.checkNotNullParameter(label, "label");
      this.rank = rank;
      this.label = label;
      this.maxCount = maxCount;
   }

   @NotNull
   public final String getRank() {
      return this.rank;
   }

   @NotNull
   public final String getLabel() {
      return this.label;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   @NotNull
   public final RankSpec copy(@NotNull String rank, @NotNull String label, int maxCount) {
      Intrinsics.checkNotNullParameter(rank, "rank");
      Intrinsics.checkNotNullParameter(label, "label");
      return new RankSpec(rank, label, maxCount);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RankSpec)) {
         return false;
      } else {
         RankSpec that = (RankSpec)other;
         if (!Intrinsics.areEqual(this.rank, that.rank)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else if (this.maxCount != that.maxCount) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the int itself. For string hashes 1 and 2 and maxCount 3:
      // (1*31+2)*31+3 = 1026.
      return (this.rank.hashCode() * 31 + this.label.hashCode()) * 31 + Integer.hashCode(this.maxCount);
   }

   @Override
   @NotNull
   public String toString() {
      // The prefix is OverlayRankSpec, not the class name.
      return "OverlayRankSpec(rank=" + this.rank + ", label=" + this.label + ", maxCount=" + this.maxCount + ")";
   }

   /**
    * getLabelText, getCount and getRankText are aliases of getLabel, getMaxCount and getRank.
    */
   @NotNull
   public final String getLabelText() {
      return this.label;
   }

   public final int getCount() {
      return this.maxCount;
   }

   @NotNull
   public final String getRankText() {
      return this.rank;
   }

   // Copy that keeps the current value of each field whose bit is set in mask.
   public static RankSpec copy$default(RankSpec rankSpec, String rank, String label, int maxCount, int mask, Object unused) {
      // Bits 1, 2 and 4 keep rank, label and maxCount; mask 5 keeps rank and maxCount and takes
      // the new label.
      if ((mask & 1) != 0) rank = rankSpec.rank;
      if ((mask & 2) != 0) label = rankSpec.label;
      if ((mask & 4) != 0) maxCount = rankSpec.maxCount;
      return rankSpec.copy(rank, label, maxCount);
   }
}
