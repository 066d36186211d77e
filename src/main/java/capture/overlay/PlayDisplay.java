/*
 * Holds a rank text and a suit text as a value object whose two strings are checked non-null and
 * never reassigned. equals and hashCode compare by content, each string has two getters returning
 * the same reference, and copy and copy$default build a new instance instead of changing this one.
 */
package capture.overlay;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayDisplay {
   @NotNull
   public final String rankText;
   @NotNull
   public final String suitText;

   /**
    * Both checks throw before either field is set, so no instance ever holds a null string.
    */
   public PlayDisplay(@NotNull String rankText, @NotNull String suitText) {
      Intrinsics.checkNotNullParameter(rankText, "rankText");
      Intrinsics.checkNotNullParameter(suitText, "suitText");
      this.rankText = rankText;
      this.suitText = suitText;
   }

   @NotNull
   public final String getRankText() {
      return this.rankText;
   }

   @NotNull
   public final String getSuitText() {
      return this.suitText;
   }

   /**
    * The receiver's fields are not read here; both values come from the caller.
    */
   @NotNull
   public final PlayDisplay copy(@NotNull String rankText, @NotNull String suitText) {
      Intrinsics.checkNotNullParameter(rankText, "rankText");
      Intrinsics.checkNotNullParameter(suitText, "suitText");
      return new PlayDisplay(rankText, suitText);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayDisplay)) {
         return false;
      } else {
         PlayDisplay that = (PlayDisplay)other;
         if (!Intrinsics.areEqual(this.rankText, that.rankText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suitText, that.suitText)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Matches equals, so equal strings give equal hashes. With string hashes 2 and 5 the result
      // is 2*31+5 = 67.
      return this.rankText.hashCode() * 31 + this.suitText.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      // The text starts with OverlayPlayDisplay, not the class name.
      return "OverlayPlayDisplay(rankText=" + this.rankText + ", suitText=" + this.suitText + ")";
   }

   /**
    * Alias of getRankText; getSuit likewise returns the same field as getSuitText.
    */
   @NotNull
   public final String getRank() {
      return this.rankText;
   }

   @NotNull
   public final String getSuit() {
      return this.suitText;
   }

   // Copy that keeps the current value of each field whose bit is set in mask.
   public static PlayDisplay copy$default(PlayDisplay playDisplay, String rankText, String suitText, int mask, Object unused) {
      // Bit 1 keeps rankText and bit 2 keeps suitText; mask 2 takes the new rankText and keeps
      // this suit.
      if ((mask & 1) != 0) rankText = playDisplay.rankText;
      if ((mask & 2) != 0) suitText = playDisplay.suitText;
      return playDisplay.copy(rankText, suitText);
   }
}
