/*
 * Immutable value holding one hand recognition: the card counts map, the RecognitionResult behind
 * it, match debug info and whether suit recognition was skipped. Equality and hashing cover all
 * four fields. copy and copyDefaults build changed instances, and several alias getters return the
 * same fields under other names, so any of them can be read interchangeably.
 */
package app.capture.recognition;

import java.util.Map;

import app.geometry.RecognitionResult;
import app.ellavio.HandMatchDebugInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandRecognitionSnapshot {

   @NotNull
   public final Map<String, Integer> counts;

   @NotNull
   public final RecognitionResult result;

   @NotNull
   public final HandMatchDebugInfo debug;
   /**
    * Becomes false through the mask constructor when bit 8 is set.
    */
   public final boolean suitRecognitionSkipped;

   public HandRecognitionSnapshot(@NotNull Map<String, Integer> counts, @NotNull RecognitionResult result, @NotNull HandMatchDebugInfo debug, boolean suitRecognitionSkipped) {
      Intrinsics.checkNotNullParameter(counts, "counts");
      Intrinsics.checkNotNullParameter(result, "result");
      Intrinsics.checkNotNullParameter(debug, "debug");
      this.counts = counts;
      this.result = result;
      this.debug = debug;
      this.suitRecognitionSkipped = suitRecognitionSkipped;
   }

   /**
    * Bit 8 of i replaces z with false: i = 8 gives false whatever z is, while i = 0 keeps z. The
    * other three fields pass through unchanged.
    */
   public HandRecognitionSnapshot(Map map, RecognitionResult recognitionResult, HandMatchDebugInfo handMatchDebugInfo, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
      this(map, recognitionResult, handMatchDebugInfo, (i & 8) != 0 ? false : z);
   }

   @NotNull
   public final Map<String, Integer> getCounts() {
      return this.counts;
   }

   @NotNull
   public final RecognitionResult getResult() {
      return this.result;
   }

   @NotNull
   public final HandMatchDebugInfo getDebug() {
      return this.debug;
   }

   public final boolean getSuitRecognitionSkipped() {
      return this.suitRecognitionSkipped;
   }

   @NotNull
   public final Map<String, Integer> component1() {
      return this.counts;
   }

   @NotNull
   public final RecognitionResult component2() {
      return this.result;
   }

   @NotNull
   public final HandMatchDebugInfo component3() {
      return this.debug;
   }

   public final boolean component4() {
      return this.suitRecognitionSkipped;
   }

   /**
    * Requires the three references to be non-null; the map, result and debug info are stored as
    * given, not copied.
    */
   @NotNull
   public final HandRecognitionSnapshot copy(@NotNull Map<String, Integer> counts, @NotNull RecognitionResult result, @NotNull HandMatchDebugInfo debug, boolean suitRecognitionSkipped) {
      Intrinsics.checkNotNullParameter(counts, "counts");
      Intrinsics.checkNotNullParameter(result, "result");
      Intrinsics.checkNotNullParameter(debug, "debug");
      return new HandRecognitionSnapshot(counts, result, debug, suitRecognitionSkipped);
   }

   /**
    * Mask bits keep existing fields: 1 counts, 2 result, 4 debug, 8 suitRecognitionSkipped. For
    * example, i = 6 keeps result and debug and takes the passed counts and flag.
    */
   public static HandRecognitionSnapshot copyDefaults(HandRecognitionSnapshot handRecognitionSnapshot, Map map, RecognitionResult recognitionResult, HandMatchDebugInfo handMatchDebugInfo, boolean z, int i, Object object) {
      Map map1 = map;
      if((i & 1) != 0) {
         map1 = handRecognitionSnapshot.counts;
      }

      RecognitionResult result1 = recognitionResult;
      if((i & 2) != 0) {
         result1 = handRecognitionSnapshot.result;
      }

      HandMatchDebugInfo debug1 = handMatchDebugInfo;
      if((i & 4) != 0) {
         debug1 = handRecognitionSnapshot.debug;
      }

      boolean z1 = z;
      if((i & 8) != 0) {
         z1 = handRecognitionSnapshot.suitRecognitionSkipped;
      }

      return handRecognitionSnapshot.copy(map1, result1, debug1, z1);
   }

   @NotNull
   public String toString() {
      Map map = this.counts;
      RecognitionResult recognitionResult = this.result;
      HandMatchDebugInfo handMatchDebugInfo = this.debug;
      return "HandRecognitionSnapshot(counts=" + map + ", result=" + recognitionResult + ", debug=" + handMatchDebugInfo + ", suitRecognitionSkipped=" + this.suitRecognitionSkipped + ")";
   }

   @Override
   public int hashCode() {
      // Combines the four field hashes in declaration order with factor 31, the same fields that
      // equals compares.
      return ((this.counts.hashCode() * 31 + this.result.hashCode()) * 31 + this.debug.hashCode()) * 31 + Boolean.hashCode(this.suitRecognitionSkipped);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof HandRecognitionSnapshot)) {
         return false;
      } else {
         HandRecognitionSnapshot snapshot = (HandRecognitionSnapshot)other;
         // Counts compare by map equality, so two snapshots whose maps hold the same entries are
         // equal even if the maps are different objects.
         if(!Intrinsics.areEqual(this.counts, snapshot.counts)) {
            return false;
         } else if(!Intrinsics.areEqual(this.result, snapshot.result)) {
            return false;
         } else if(!Intrinsics.areEqual(this.debug, snapshot.debug)) {
            return false;
         } else {
            return this.suitRecognitionSkipped == snapshot.suitRecognitionSkipped;
         }
      }
   }

   // Callers read the fields under these names.
   @NotNull
   public final RecognitionResult getResultValue() {
      return this.result;
   }

   public final boolean isSuitRecognitionSkipped() {
      return this.suitRecognitionSkipped;
   }

   @NotNull
   public final Map<String, Integer> getCountsMap() {
      return this.counts;
   }

   @NotNull
   public final Map<String, Integer> getCardCounts() {
      return this.counts;
   }

   @NotNull
   public final RecognitionResult getRecognition() {
      return this.result;
   }

   @NotNull
   public final HandMatchDebugInfo getDiagnostics() {
      return this.debug;
   }

   /**
    * Follows the same mask rules as copyDefaults.
    */
   public static HandRecognitionSnapshot copy$default(HandRecognitionSnapshot snapshot, Map counts, RecognitionResult result, HandMatchDebugInfo debug, boolean suitRecognitionSkipped, int mask, Object marker) {
      return copyDefaults(snapshot, counts, result, debug, suitRecognitionSkipped, mask, marker);
   }
}
