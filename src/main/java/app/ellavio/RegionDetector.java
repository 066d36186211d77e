/*
 * Turns normalized regions from the table's scene layout into pixel rectangles on a captured frame
 * and packages the result as debug info for the hand and for both opponent sides. loadRegions
 * reads the current layout from the shared game settings on every call, and toPixelRect clamps
 * each region into the frame. The debug builders report whether a rectangle exists and its size,
 * with rank counts from the table settings, a zero score for each rank label and fixed values in
 * the remaining fields.
 */
package app.ellavio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.game.SceneLayout;
import app.recognition.GameSettings;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.opencv.android.OpenCVLoader;

public final class RegionDetector {

   /**
    * Construction fails with IllegalStateException when OpenCV cannot be initialized; the context
    * is only null-checked.
    */
   public RegionDetector(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (!OpenCVLoader.initDebug()) {
         throw new IllegalStateException("OpenCV init failed.");
      }
   }

   /**
    * When the region maps to no rectangle, the info reports false with width and height 0. The
    * three count maps come from separate initialCounts calls and the scores from zeroScores.
    */
   public final RegionMatchDebugInfo matchRegion(Bitmap bitmap, NormalizedRegion region) {
      Rect rect = this.toPixelRect(bitmap.getWidth(), bitmap.getHeight(), region);
      return new RegionMatchDebugInfo(rect != null, rect != null ? rect.width() : 0, rect != null ? rect.height() : 0, 0.0, 1.0F, initialCounts(),
            zeroScores(), MapsKt.emptyMap(), 0, 0, initialCounts(), initialCounts(), "none", "none");
   }

   @NotNull
   public final HandRegions loadRegions() {
      SceneLayout layout = GameSettings.INSTANCE.getTableSettings().getSceneLayout();
      return new HandRegions(layout.getHandRegion(), layout.getLeftRegion(), layout.getRightRegion());
   }

   @NotNull
   public final HandMatchDebugInfo debugHand(@NotNull Bitmap frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
      HandRegions regions = this.loadRegions();
      Rect rect = this.toPixelRect(frame.getWidth(), frame.getHeight(), regions.getHand());
      // Same shape as matchRegion but for the hand region, without the extra count maps and
      // labels.
      return new HandMatchDebugInfo(rect != null, rect != null ? rect.width() : 0, rect != null ? rect.height() : 0, 0.0, 1.0F, initialCounts(),
            zeroScores(), MapsKt.emptyMap(), 0, 0);
   }

   @NotNull
   public final OpponentMatchDebugInfo debugOpponents(@NotNull Bitmap frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
      HandRegions regions = this.loadRegions();
      // Each side is measured against the same frame and the same single layout read.
      return new OpponentMatchDebugInfo(this.matchRegion(frame, regions.getLeft()), this.matchRegion(frame, regions.getRight()));
   }

   public final Map<String, Integer> initialCounts() {
      // Read from the current table settings on every call, so a change there appears in the next
      // debug info built.
      return GameSettings.INSTANCE.getTableSettings().getRankMaxCounts();
   }

   public final Map<String, Double> zeroScores() {
      // One entry per label in display order; a repeated label keeps its first position with value
      // 0.0.
      Map<String, Double> scores = new LinkedHashMap<>();
      for (String label : GameSettings.INSTANCE.getTableSettings().getRankSchema().getDisplayOrder()) {
         scores.put(label, 0.0);
      }

      return scores;
   }

   // Maps a normalized region onto pixel bounds; null when the frame or the region is too small.
   public final Rect toPixelRect(int width, int height, NormalizedRegion region) {
      // A frame of 1 pixel or less in either dimension gives null.
      if (width > 1 && height > 1) {
         float widthF = width;
         // Example: width 100 with left edge 0.2 and right edge 0.2 gives left 20 and right raised
         // to 21, a 1-pixel column. Clamping left to width - 1 keeps left + 1 at or below width,
         // so the next range is never empty.
         int left = RangesKt.coerceIn(MathKt.roundToInt(region.getLeftEdge() * widthF), 0, width - 1);
         int right = RangesKt.coerceIn(MathKt.roundToInt(widthF * region.getRightEdge()), left + 1, width);
         float heightF = height;
         int top = RangesKt.coerceIn(MathKt.roundToInt(region.getTopEdge() * heightF), 0, height - 1);
         int bottom = RangesKt.coerceIn(MathKt.roundToInt(heightF * region.getBottomEdge()), top + 1, height);
         if (right > left && bottom > top) {
            return new Rect(left, top, right, bottom);
         }
      }

      return null;
   }

   // Same as loadRegions.
   @NotNull
   public final HandRegions loadSettings() {
      return loadRegions();
   }

   // Under the names the pipeline's recognition and debug flows call.
   @NotNull
   public final HandMatchDebugInfo detectFrame(@NotNull Bitmap frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
      return this.debugHand(frame);
   }

   @NotNull
   public final OpponentMatchDebugInfo detectBothSides(@NotNull Bitmap frame) {
      Intrinsics.checkNotNullParameter(frame, "frame");
      return this.debugOpponents(frame);
   }

   @NotNull
   public final HandRegions getDefaultRegions() {
      return this.loadRegions();
   }
}
