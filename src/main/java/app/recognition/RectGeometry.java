/*
 * Provides stateless helpers for OpenCV rects and Android bitmaps. They map normalized regions and
 * arbitrary rects into bitmap bounds, compute three overlap measures, rescale between the frame
 * width and the 1080-pixel reference, and build compact text descriptions for traces. Instance
 * methods are reached through the shared instance singleton; the static describe helpers call
 * instance.formatRatio for the aspect ratio. No method mutates its rect arguments.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.ellavio.NormalizedRegion;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.opencv.core.Rect;

public final class RectGeometry {
   @NotNull
   public static final RectGeometry instance = new RectGeometry();
   // Frame width the geometry constants are calibrated for.
   public static final int referenceWidth = 1080;

   public static final CharSequence describeBand(CharacterBand band) {
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      builder.append(band.getLeftEdge());
      builder.append(',');
      builder.append(band.getTopEdge());
      builder.append(',');
      // Edges are treated as inclusive, so left 10 and right 19 print a width of 10.
      builder.append(band.getRightEdge() - band.getLeftEdge() + 1);
      builder.append(',');
      builder.append(band.getBottomEdge() - band.getTopEdge() + 1);
      builder.append("]peak=");
      builder.append(band.getPeakYValue());
      builder.append(",mass=");
      builder.append(band.getInkMassValue());
      return builder.toString();
   }

   public static final CharSequence describeRect(Rect rect) {
      // Height is floored at 1, so a zero-height rect prints its width as the aspect instead of
      // dividing by zero; rect (5,6,30,40) prints as [5,6,30,40]a=0.750.
      double aspect = rect.width / RangesKt.coerceAtLeast((double)rect.height, 1.0D);
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      builder.append(rect.x);
      builder.append(',');
      builder.append(rect.y);
      builder.append(',');
      builder.append(rect.width);
      builder.append(',');
      builder.append(rect.height);
      builder.append("]a=");
      builder.append(instance.formatRatio(aspect));
      return builder.toString();
   }

   // Clips the rect to the bitmap bounds; null when nothing of it remains.
   @Nullable
   public final Rect clipToBitmap(int bitmapWidth, int bitmapHeight, @NotNull Rect rect) {
      // Both bitmap sizes must be at least 1, because coerceIn throws on an empty range such as
      // 0..-1.
      int left = RangesKt.coerceIn(rect.x, 0, bitmapWidth - 1);
      int top = RangesKt.coerceIn(rect.y, 0, bitmapHeight - 1);
      // Right is forced to at least left + 1, so the result is never empty; a rect at x 150 with
      // width 20 on a 100-wide bitmap becomes a 1-pixel strip at x 99.
      int right = RangesKt.coerceIn(rect.x + rect.width, left + 1, bitmapWidth);
      int bottom = RangesKt.coerceIn(rect.y + rect.height, top + 1, bitmapHeight);
      Rect clipped;
      if (right > left && bottom > top) {
         clipped = new Rect(left, top, right - left, bottom - top);
      } else {
         clipped = null;
      }

      return clipped;
   }

   @NotNull
   public final String formatRatio(double value) {
      // Locale.US fixes the decimal separator as a dot, so 0.75 formats as 0.750 in any device
      // locale.
      Locale locale = Locale.US;
      Object[] args = new Object[]{value};
      String formatted = String.format(locale, "%.3f", Arrays.copyOf(args, args.length));
      return formatted;
   }

   // Intersection over union of the two rects.
   public final double iou(@NotNull Rect first, @NotNull Rect second) {
      int left = Math.max(first.x, second.x);
      int top = Math.max(first.y, second.y);
      int right = Math.min(first.x + first.width, second.x + second.width);
      int bottom = Math.min(first.y + first.height, second.y + second.height);
      int overlapWidth = right - left;
      int overlapHeight = bottom - top;
      double ratio;
      if (overlapWidth > 0 && overlapHeight > 0) {
         // Areas are computed in double so that width times height cannot overflow int; rects
         // (0,0,10,10) and (5,0,10,10) give 50 / (100 + 100 - 50) = 0.333.
         double intersection = (double)overlapWidth * overlapHeight;
         double union = (double)first.width * first.height + (double)second.width * second.height - intersection;
         if (union <= 0.0D) {
            ratio = 0.0D;
         } else {
            ratio = intersection / union;
         }
      } else {
         ratio = 0.0D;
      }

      return ratio;
   }

   // Maps a normalized region onto pixel coordinates of a bitmap; null when it collapses.
   @Nullable
   public final Rect regionToRect(int bitmapWidth, int bitmapHeight, @NotNull NormalizedRegion region) {
      // Bitmaps with a side of 1 or less return null without mapping.
      if (bitmapWidth > 1 && bitmapHeight > 1) {
         float width = (float)bitmapWidth;
         int left = RangesKt.coerceIn(MathKt.roundToInt(region.getLeftEdge() * width), 0, bitmapWidth - 1);
         // Right is clamped to at least left + 1, so any region yields a rect of at least 1 pixel;
         // on a 1080-wide bitmap, edges 0.25 and 0.5 map to x 270 with width 270.
         int right = RangesKt.coerceIn(MathKt.roundToInt(width * region.getRightEdge()), left + 1, bitmapWidth);
         float height = (float)bitmapHeight;
         int top = RangesKt.coerceIn(MathKt.roundToInt(region.getTopEdge() * height), 0, bitmapHeight - 1);
         int bottom = RangesKt.coerceIn(MathKt.roundToInt(height * region.getBottomEdge()), top + 1, bitmapHeight);
         if (right > left && bottom > top) {
            return new Rect(left, top, right - left, bottom - top);
         }
      }

      return null;
   }

   // Intersection area relative to the smaller of the two rects.
   public final double overlapRatioMin(@NotNull Rect first, @NotNull Rect second) {
      int left = Math.max(first.x, second.x);
      int top = Math.max(first.y, second.y);
      int right = Math.min(first.x + first.width, second.x + second.width);
      int bottom = Math.min(first.y + first.height, second.y + second.height);
      int overlapWidth = right - left;
      int overlapHeight = bottom - top;
      double ratio;
      if (overlapWidth > 0 && overlapHeight > 0) {
         double intersection = (double)overlapWidth * overlapHeight;
         // Dividing by the smaller area makes a rect that lies fully inside the other score 1.0;
         // (0,0,10,10) against (5,0,20,20) overlaps 50 of 100 for a score of 0.5.
         double smallerArea = Math.min((double)first.width * first.height, (double)second.width * second.height);
         if (smallerArea <= 0.0D) {
            ratio = 0.0D;
         } else {
            ratio = intersection / smallerArea;
         }
      } else {
         ratio = 0.0D;
      }

      return ratio;
   }

   @NotNull
   public final Rect scaleRect(@NotNull Rect rect, int frameWidth) {
      Rect scaled;
      if (frameWidth == 1080) {
         scaled = rect;
      } else {
         // Maps reference pixels to frame pixels; at frame width 720 the scale is 0.6667, and
         // (108,54,270,81) becomes (72,36,180,54). Each value is rounded separately, so the right
         // edge can drift by a pixel.
         float scale = (float)frameWidth / 1080.0F;
         scaled = new Rect(MathKt.roundToInt((float)rect.x * scale), MathKt.roundToInt((float)rect.y * scale), MathKt.roundToInt((float)rect.width * scale), MathKt.roundToInt((float)rect.height * scale));
      }

      return scaled;
   }

   @NotNull
   public final Bitmap scaleBitmap(@NotNull Bitmap roiBitmap, int frameWidth) {
      if (frameWidth == 1080) {
         return roiBitmap;
      } else {
         // Scales the other way, from frame pixels to the reference; at frame width 720 a 200x60
         // bitmap becomes 300x90 with filtering, and each side stays at least 1. At 1080, the
         // input bitmap itself is returned.
         float scale = 1080.0F / (float)frameWidth;
         Bitmap scaled = Bitmap.createScaledBitmap(roiBitmap, RangesKt.coerceAtLeast(MathKt.roundToInt(roiBitmap.getWidth() * scale), 1),
               RangesKt.coerceAtLeast(MathKt.roundToInt(roiBitmap.getHeight() * scale), 1), true);
         return scaled;
      }
   }

   @NotNull
   public final String describeBands(@NotNull List<CharacterBand> bands) {
      // An empty list prints as none; a limit of -1 turns off truncation, so the ... marker is
      // never appended.
      return bands.isEmpty() ? "none" : CollectionsKt.joinToString(bands, "|", "", "", -1, "...", (Function1<CharacterBand, CharSequence>) band -> describeBand(band));
   }

   @NotNull
   public final String describeRects(@NotNull List<? extends Rect> rects) {
      return rects.isEmpty() ? "none" : CollectionsKt.joinToString(rects, "|", "", "", -1, "...", (Function1<Rect, CharSequence>) rect -> describeRect(rect));
   }

   // Vertical overlap relative to the shorter of the two rects.
   public final double verticalOverlapRatio(@NotNull Rect first, @NotNull Rect second) {
      int top = Math.max(first.y, second.y);
      // Only y and height are used; the overlap is clamped at 0 and divided by the shorter height,
      // so y 0 height 20 against y 10 height 40 gives 10 / 20 = 0.5.
      int overlap = RangesKt.coerceAtLeast(Math.min(first.y + first.height, second.y + second.height) - top, 0);
      double ratio;
      if (overlap <= 0) {
         ratio = 0.0D;
      } else {
         ratio = overlap / RangesKt.coerceAtLeast((double)Math.min(first.height, second.height), 1.0D);
      }

      return ratio;
   }
}
