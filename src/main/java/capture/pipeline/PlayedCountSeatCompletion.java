package capture.pipeline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One seat's played-card count measured against its completion threshold.
 */
public final class PlayedCountSeatCompletion {
   @NotNull
   public final String side;
   public final int playedCards;
   public final int threshold;

   public PlayedCountSeatCompletion(@NotNull String side, int playedCards, int threshold) {
      Intrinsics.checkNotNullParameter(side, "side");
      this.side = side;
      this.playedCards = playedCards;
      this.threshold = threshold;
   }

   /**
    * Mask bits 1, 2 and 4 keep side, playedCards and threshold.
    */
   public static PlayedCountSeatCompletion copy$default(PlayedCountSeatCompletion completion, String side, int playedCards, int threshold, int mask, Object marker) {
      if ((mask & 1) != 0) {
         side = completion.side;
      }

      if ((mask & 2) != 0) {
         playedCards = completion.playedCards;
      }

      if ((mask & 4) != 0) {
         threshold = completion.threshold;
      }

      return completion.copy(side, playedCards, threshold);
   }

   @NotNull
   public final String getSide() {
      return this.side;
   }

   public final int getPlayedCards() {
      return this.playedCards;
   }

   public final int getThreshold() {
      return this.threshold;
   }

   @NotNull
   public final PlayedCountSeatCompletion copy(@NotNull String side, int playedCards, int threshold) {
      Intrinsics.checkNotNullParameter(side, "side");
      return new PlayedCountSeatCompletion(side, playedCards, threshold);
   }

   @Override
   @NotNull
   public String toString() {
      return "PlayedCountSeatCompletion(side=" + this.side + ", playedCards=" + this.playedCards + ", threshold=" + this.threshold + ")";
   }

   @Override
   public int hashCode() {
      return (this.side.hashCode() * 31 + Integer.hashCode(this.playedCards)) * 31 + Integer.hashCode(this.threshold);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayedCountSeatCompletion)) {
         return false;
      } else {
         PlayedCountSeatCompletion completion = (PlayedCountSeatCompletion)other;
         if (!Intrinsics.areEqual(this.side, completion.side)) {
            return false;
         } else if (this.playedCards != completion.playedCards) {
            return false;
         } else {
            return this.threshold == completion.threshold;
         }
      }
   }

   /**
    * The bound is inclusive: 17 played with threshold 17 is complete. A threshold of 0 or less is
    * complete with nothing played.
    */
   public final boolean isComplete() {
      boolean complete;
      if (this.playedCards >= this.threshold) {
         complete = true;
      } else {
         complete = false;
      }

      return complete;
   }

   /**
    * This and the next two methods return the same fields as the getters.
    */
   public final int playedCount() {
      return this.playedCards;
   }

   @NotNull
   public final String sideName() {
      return this.side;
   }

   public final int requiredCount() {
      return this.threshold;
   }
}
