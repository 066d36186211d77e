/*
 * Crops a detected strip out of a camera frame, scales it to a fixed size chosen by the scene, and
 * scores the scaled image. rectify clips the strip to the frame with cropRect and rejects crops
 * narrower than 24 or shorter than 12 pixels. It then uses computeWhiteRatio to sample the scaled
 * bitmap on a 2-pixel grid and get the share of non-ink pixels. The final confidence blends the
 * caller's confidence with how far the ink share lies outside the 0.08 to 0.6 band and how close
 * the crop's aspect is to the output's aspect. Each return builds a StripRectifyResult whose note
 * records the output size and either the scores or a reason, and any failure while building the
 * bitmaps gives zero scores.
 */
package app.dalsania;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.geometry.Scene;

import app.recognition.PixelClassifier;

import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StripRectifier {
  /**
   * Sampling stride along both axes, so a 384x128 output is read at 192x64 = 12288 points, about
   * one pixel in four.
   */
  public static final int SAMPLE_STEP = 2;

  public static final int MIN_STRIP_WIDTH = 24;

  public static final int MIN_STRIP_HEIGHT = 12;

  public static final int HAND_OUTPUT_WIDTH = 384;

  public static final int HAND_OUTPUT_HEIGHT = 128;

  public static final int SIDE_OUTPUT_WIDTH = 256;

  public static final int SIDE_OUTPUT_HEIGHT = 96;

  public static final double MIN_INK_RATIO = 0.08;

  public static final double MAX_INK_RATIO = 0.6;

  /**
   * The three weights sum to 1.0 (0.68 + 0.2 + 0.12), so with each input in [0,1] the blend is
   * already in [0,1] before the final clamp.
   */
  public static final double CONFIDENCE_WEIGHT = 0.68;

  public static final double INK_WEIGHT = 0.2;

  public static final double ASPECT_WEIGHT = 0.12;

  @NotNull
  public static final Companion Companion = new Companion(null);

  @NotNull
  public final StripRectifyResult rectify(@NotNull Bitmap frameBitmap, @Nullable Rect stripRect, @NotNull Scene scene, double analyzerConfidence) {
    Pair<Integer, Integer> output = outputSizeFor(scene);
    if (stripRect == null) {
      return new StripRectifyResult(((Number) output.getFirst()).intValue(), ((Number) output.getSecond()).intValue(), 0.0, 0.0, 0.0, "rectified=" + (Integer) output.getFirst() + "x" + (Integer) output.getSecond() + " reason=strip_missing");
    }

    // The size check applies to the part of the strip inside the frame, because cropRect clamps
    // the rect to the bitmap bounds first.
    Rect crop = cropRect(stripRect, frameBitmap.getWidth(), frameBitmap.getHeight());
    if (crop == null || crop.width() < MIN_STRIP_WIDTH || crop.height() < MIN_STRIP_HEIGHT) {
      return new StripRectifyResult(((Number) output.getFirst()).intValue(), ((Number) output.getSecond()).intValue(), 0.0, 0.0, 0.0, "rectified=" + (Integer) output.getFirst() + "x" + (Integer) output.getSecond() + " reason=strip_too_small strip=" + StripDescriptionKt.describe(crop));
    }

    Bitmap crop2 = null;

    Bitmap rectified = null;

    try {
      // Both bitmaps are built inside the try so that the finally block can recycle whichever of
      // them was created. The finally block skips any bitmap that is the frame itself, so the
      // caller's frame is left usable.
      crop2 = Bitmap.createBitmap(frameBitmap, crop.left, crop.top, crop.width(), crop.height());
      rectified = Bitmap.createScaledBitmap(crop2, ((Number) output.getFirst()).intValue(), ((Number) output.getSecond()).intValue(), true);
      double whiteRatio = computeWhiteRatio(rectified);
      double inkRatio = RangesKt.coerceIn(1.0 - whiteRatio, 0.0, 1.0);
      // Integer width divided by a double gives a double ratio; for example, a 300x100 crop gives
      // 3.0.
      double inputAspect = crop.width() / Math.max(crop.height(), 1.0);
      double expectedAspect = (double)((Number) output.getFirst()).intValue() / Math.max(((Number) output.getSecond()).intValue(), 1.0);
      // The aspect error is measured relative to the expected aspect. With HAND the expected
      // aspect is 384/128 = 3.0, so a crop aspect of 2.4 gives 1 - 0.6/3.0 = 0.8; errors of 3.0 or
      // more are clamped to 0.
      double aspectQuality = RangesKt.coerceIn(1.0 - Math.abs(inputAspect - expectedAspect) / Math.max(expectedAspect, 1.0), 0.0, 1.0);
      double inkQuality = 1.0;
      // Ink inside [0.08, 0.6] keeps quality 1.0; 0.04 gives 0.04/0.08 = 0.5, and 0.8 gives
      // 0.6/0.8 = 0.75.
      if (inkRatio < MIN_INK_RATIO) {
        inkQuality = RangesKt.coerceIn(inkRatio / MIN_INK_RATIO, 0.0, 1.0);
      } else if (inkRatio > MAX_INK_RATIO) {
        inkQuality = RangesKt.coerceIn(MAX_INK_RATIO / inkRatio, 0.0, 1.0);
      }
      // Example: an analyzer confidence of 0.9, an ink quality of 1.0 and an aspect quality of 0.8
      // give 0.612 + 0.2 + 0.096 = 0.908. An analyzer confidence outside [0,1] is clamped before
      // weighting.
      double confidence = RangesKt.coerceIn(RangesKt.coerceIn(analyzerConfidence, 0.0, 1.0) * CONFIDENCE_WEIGHT + inkQuality * INK_WEIGHT + aspectQuality * ASPECT_WEIGHT, 0.0, 1.0);
      return new StripRectifyResult(((Number) output.getFirst()).intValue(), ((Number) output.getSecond()).intValue(), confidence, whiteRatio, inkRatio, "rectified=" + (Integer) output.getFirst() + "x" + (Integer) output.getSecond() + " strip=" + StripDescriptionKt.describe(crop) + " white=" + formatRatio(whiteRatio) + " ink=" + formatRatio(inkRatio) + " aspect=" + formatRatio(inputAspect) + " q_ink=" + formatRatio(inkQuality) + " q_aspect=" + formatRatio(aspectQuality));
    } catch (Throwable error) {
      return new StripRectifyResult(((Number) output.getFirst()).intValue(), ((Number) output.getSecond()).intValue(), 0.0, 0.0, 0.0, "rectified=" + (Integer) output.getFirst() + "x" + (Integer) output.getSecond() + " reason=rectify_error");
    } finally {
      // Runs after the return value has been built, so all scores and the note are computed before
      // the bitmaps are recycled.
      if (rectified != null && rectified != frameBitmap && !rectified.isRecycled()) {
        rectified.recycle();
      }
      if (crop2 != null && crop2 != frameBitmap && !crop2.isRecycled()) {
        crop2.recycle();
      }
    }
  }

  /**
   * HAND and SELF_PLAY give 384x128, and LEFT, TOP and RIGHT give 256x96; any other constant
   * throws. rectify calls this before its null and size checks, so even failed results carry the
   * scene's size.
   */
  public final Pair<Integer, Integer> outputSizeFor(Scene scene) {
    // Output size as (width, height).
    switch (scene) {
    case HAND:
    case SELF_PLAY:
      return TuplesKt.to(HAND_OUTPUT_WIDTH, HAND_OUTPUT_HEIGHT);
    case LEFT:
    case TOP:
    case RIGHT:
      return TuplesKt.to(SIDE_OUTPUT_WIDTH, SIDE_OUTPUT_HEIGHT);
    default:
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Clamps left and top into [0, size-1] and right and bottom into [left+1, size], so for a frame
   * of at least 1x1 the result is at least one pixel wide and high and lies inside the frame. For
   * example, (-10,5,500,50) on a 400x300 frame becomes (0,5,400,50).
   */
  public final Rect cropRect(Rect source, int width, int height) {
    int left = RangesKt.coerceIn(source.left, 0, Math.max(0, width - 1));
    int top = RangesKt.coerceIn(source.top, 0, Math.max(0, height - 1));
    int right = RangesKt.coerceIn(source.right, left + 1, width);
    int bottom = RangesKt.coerceIn(source.bottom, top + 1, height);
    return new Rect(left, top, right, bottom);
  }

  /**
   * Returns the share of sampled pixels that PixelClassifier does not mark as ink, in [0,1]; a
   * bitmap with no width or height returns 0.0.
   */
  public final double computeWhiteRatio(Bitmap bitmap) {
    if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
      return 0.0;
    }
    int total = 0;
    int ink = 0;
    for (int y = 0; y < bitmap.getHeight(); y += SAMPLE_STEP) {
      for (int x = 0; x < bitmap.getWidth(); x += SAMPLE_STEP) {
        if (PixelClassifier.INSTANCE.isInk(bitmap.getPixel(x, y))) {
          ink++;
        }
        total++;
      }
    }
    return total > 0 ? (double)(total - ink) / (double)total : 0.0;
  }

  public final String formatRatio(double value) {
    // Uses the default locale and three decimals, so 0.08 becomes "0.080", or "0,080" in locales
    // that use a decimal comma.
    String format = String.format("%.3f", Arrays.copyOf(new Object[]{value}, 1));
    return format;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}
