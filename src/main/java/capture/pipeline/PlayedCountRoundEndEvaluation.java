package capture.pipeline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension({"SMAP\nFramePipelineRoundCommitFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FramePipelineRoundCommitFlow.kt\ncom/exampledev/card_watch/capture/pipeline/PlayedCountRoundEndEvaluation\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1666:1\n774#2:1667\n865#2,2:1668\n*S KotlinDebug\n*F\n+ 1 FramePipelineRoundCommitFlow.kt\ncom/exampledev/card_watch/capture/pipeline/PlayedCountRoundEndEvaluation\n*L\n1083#1:1667\n1083#1:1668,2\n*E\n"})
public final class PlayedCountRoundEndEvaluation {
   @NotNull
   public final List<PlayedCountSeatCompletion> seats;
   public final int requiredPlayers;

   public PlayedCountRoundEndEvaluation(@NotNull List<PlayedCountSeatCompletion> seats, int requiredPlayers) {
      Intrinsics.checkNotNullParameter(seats, "seats");
      this.seats = seats;
      this.requiredPlayers = requiredPlayers;
   }

   // Mask bit 1 keeps seats and bit 2 keeps requiredPlayers.
   public static PlayedCountRoundEndEvaluation copy$default(PlayedCountRoundEndEvaluation evaluation, List seats, int requiredPlayers, int mask, Object marker) {
      if ((mask & 1) != 0) {
         seats = evaluation.seats;
      }

      if ((mask & 2) != 0) {
         requiredPlayers = evaluation.requiredPlayers;
      }

      return evaluation.copy(seats, requiredPlayers);
   }

   @NotNull
   public final List<PlayedCountSeatCompletion> component1() {
      return this.seats;
   }

   public final int component2() {
      return this.requiredPlayers;
   }

   @NotNull
   public final PlayedCountRoundEndEvaluation copy(@NotNull List<PlayedCountSeatCompletion> seats, int requiredPlayers) {
      Intrinsics.checkNotNullParameter(seats, "seats");
      return new PlayedCountRoundEndEvaluation(seats, requiredPlayers);
   }

   @Override
   @NotNull
   public String toString() {
      return "PlayedCountRoundEndEvaluation(seats=" + this.seats + ", requiredPlayers=" + this.requiredPlayers + ")";
   }

   @Override
   public int hashCode() {
      return this.seats.hashCode() * 31 + Integer.hashCode(this.requiredPlayers);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayedCountRoundEndEvaluation)) {
         return false;
      } else {
         PlayedCountRoundEndEvaluation evaluation = (PlayedCountRoundEndEvaluation)other;
         if (!Intrinsics.areEqual(this.seats, evaluation.seats)) {
            return false;
         } else {
            return this.requiredPlayers == evaluation.requiredPlayers;
         }
      }
   }

   // Builds a new list each call and keeps seat order; decisiveSeat relies on that order.
   @NotNull
   public final List<PlayedCountSeatCompletion> completedSeats() {
      List<PlayedCountSeatCompletion> completed = new ArrayList<>();
      Iterator<PlayedCountSeatCompletion> iterator = this.seats.iterator();

      while(iterator.hasNext()) {
         PlayedCountSeatCompletion seat = iterator.next();
         if (seat.isComplete()) {
            completed.add(seat);
         }
      }

      return completed;
   }

   // A requiredPlayers of 0 or less makes this true even with no seats.
   public final boolean isRoundComplete() {
      boolean complete;
      if (this.completedSeats().size() >= this.requiredPlayers) {
         complete = true;
      } else {
         complete = false;
      }

      return complete;
   }

   // Uses index requiredPlayers - 1 within completed seats in seat order.
   @Nullable
   public final PlayedCountSeatCompletion decisiveSeat() {
      // Falls back to the last completed seat when fewer than required have completed
      PlayedCountSeatCompletion seat = CollectionsKt.getOrNull(this.completedSeats(), this.requiredPlayers - 1);
      if (seat == null) {
         seat = CollectionsKt.lastOrNull(this.completedSeats());
      }

      return seat;
   }

   public final int getRequiredPlayers() {
      return this.requiredPlayers;
   }

   @NotNull
   public final List<PlayedCountSeatCompletion> getSeats() {
      return this.seats;
   }
}
