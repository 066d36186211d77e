/*
 * Refines a list of scored card rectangles from a hand image through separate passes.
 * mergeCandidates joins adjacent split halves using mergeHorizontalPair. dropDuplicates and
 * dropOverlapVertical keep one of each pair that isSameCardPair or isNestedDuplicate flags.
 * suppressOverlapped removes boxes covered by synthetic joker unions. appendCandidate adds a
 * missed card to the left of the row: it checks the spot with checkEdgeInk and narrows it with
 * trimLeftEdge, which profiles column ink via findRuns and mergeRuns and reports refusals through
 * rejectTrim. All overlap and median measures come from the six constructor functions, the only
 * state the passes share.
 */
package app.recognition;

import org.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.opencv.core.Mat;

/**
 * Every field is final, and no method adds to or removes from a list it receives. A pass that
 * changes nothing often returns the very list it was given, and one that does change something
 * returns a new list.
 */
public final class HandCandidatePostProcessor {
   /**
    * isSameCardPair reads these limits. The narrower rect may be at most 0.72 of the wider one's
    * width and must be at least 0.78 of its height. Vertical overlap and area overlap must each
    * reach 0.9, and the centres may drift by at most 0.22 of the wider width, with 20 px as the
    * floor.
    */
   public static final int DUPLICATE_CENTER_DRIFT_MIN_PX = 20;
   public static final double DUPLICATE_CENTER_DRIFT_RATIO = 0.22;
   public static final double DUPLICATE_MAX_WIDTH_RATIO = 0.72;
   public static final double DUPLICATE_MIN_AREA_OVERLAP = 0.9;
   public static final double DUPLICATE_MIN_HEIGHT_RATIO = 0.78;
   public static final double DUPLICATE_MIN_VERTICAL_OVERLAP = 0.9;
   public static final int DUPLICATE_TRACE_LIMIT = 12;
   /**
    * A pixel counts as ink when its first channel is at least 128. A null or empty pixel is read
    * as 0, so it never counts.
    */
   public static final double INK_THRESHOLD = 128.0;
   /**
    * These are the checkEdgeInk and appendCandidate limits. Ink in the bottom 65% of the scanned
    * rows counts as lower ink. A rescued rect may overlap an existing candidate by less than 0.2.
    * Neighbour gaps between -0.3 and 0.45 of the median width are treated as typical spacing.
    */
   public static final double EDGE_LOWER_REGION_RATIO = 0.35;
   public static final double EDGE_MAX_EXISTING_OVERLAP = 0.2;
   public static final double EDGE_MAX_GAP_RATIO = 0.45;
   public static final double EDGE_MAX_NEGATIVE_GAP_RATIO = 0.3;
   public static final int EDGE_MIN_ACTIVE_COLS = 4;
   public static final double EDGE_MIN_ACTIVE_COLS_RATIO = 0.07;
   public static final int EDGE_MIN_ACTIVE_ROWS = 6;
   public static final double EDGE_MIN_ACTIVE_ROWS_RATIO = 0.18;
   public static final int EDGE_MIN_COLUMN_INK = 2;
   public static final double EDGE_MIN_COLUMN_INK_RATIO = 0.08;
   public static final int EDGE_MIN_LEFT_X = 26;
   public static final double EDGE_MIN_LEFT_X_RATIO = 0.72;
   public static final int EDGE_MIN_LOWER_INK = 8;
   public static final double EDGE_MIN_LOWER_INK_RATIO = 0.3;
   public static final int EDGE_MIN_CANDIDATES = 3;
   public static final int EDGE_MIN_ROW_INK = 2;
   public static final double EDGE_MIN_ROW_INK_RATIO = 0.04;
   public static final int EDGE_MIN_TOTAL_INK = 24;
   public static final double EDGE_MIN_TOTAL_INK_RATIO = 0.012;
   public static final int EDGE_MIN_WIDTH = 18;
   /**
    * Added to the rescued rect's area to form its score. An 80x120 rescue therefore scores 9600 +
    * 3200 = 12800.
    */
   public static final double EDGE_SCORE_BONUS = 3200.0;
   public static final int EDGE_TOP_PADDING = 2;
   /**
    * These are the limits trimLeftEdge applies. It skips at least 3 top rows (8% of the height)
    * and needs at least 12 analysed rows. The artifact run must start within 6 columns and be 1 to
    * 16 wide. The body must follow after at least 4 empty columns, with a length of 3 and ink of
    * 8. The cut keeps 2 columns of padding, removes 3 px up to 48% of the width, and must leave 18
    * px.
    */
   public static final int TRIM_BODY_PADDING = 2;
   public static final int TRIM_EDGE_MARGIN = 6;
   public static final int TRIM_MAX_ARTIFACT_WIDTH = 16;
   public static final double TRIM_MAX_RATIO = 0.48;
   public static final int TRIM_MIN_ANALYSIS_HEIGHT = 12;
   public static final int TRIM_MIN_ARTIFACT_WIDTH = 1;
   public static final int TRIM_MIN_BODY_INK = 8;
   public static final int TRIM_MIN_BODY_WIDTH = 3;
   public static final int TRIM_MIN_COLUMN_INK = 2;
   public static final double TRIM_MIN_COLUMN_INK_RATIO = 0.08;
   public static final int TRIM_MIN_GAP = 4;
   public static final int TRIM_MIN_REMAIN_WIDTH = 18;
   public static final int TRIM_MIN_PX = 3;
   public static final int TRIM_RUN_MERGE_GAP = 1;
   public static final int TRIM_TOP_SKIP_MIN = 3;
   public static final double TRIM_TOP_SKIP_RATIO = 0.08;
   public static final int TRIM_TRACE_RUN_LIMIT = 8;
   /**
    * In suppressOverlapped, a non-joker candidate is dropped when a joker union covers at least
    * 0.55 of it by area and 0.6 vertically.
    */
   public static final double SUPPRESS_MIN_OVERLAP = 0.55;
   public static final double SUPPRESS_MIN_VERTICAL_OVERLAP = 0.6;
   /**
    * In isNestedDuplicate, two rects are nested when the area overlap is at least 0.8, the
    * vertical overlap is at least 0.9, and the smaller-area rect is at most 0.7 as wide as the
    * larger one.
    */
   public static final double NESTED_MAX_WIDTH_RATIO = 0.7;
   public static final double NESTED_MIN_AREA_OVERLAP = 0.8;
   public static final double NESTED_MIN_VERTICAL_OVERLAP = 0.9;
   public static final int NESTED_TRACE_LIMIT = 12;
   /**
    * These are the mergeHorizontalPair limits. A rect is narrow when its width is under 0.75 of
    * the median width and its width/height is under 0.55. Heights must agree to 0.85 and vertical
    * overlap must reach 0.9. The gap may be up to 0.1 of the median (6 px floor), or an overlap of
    * up to 0.75 of the wider rect. The merged width must fall within 0.7 to 1.4 of the median, or
    * 1.6 for strongly overlapping pairs.
    */
   public static final double MERGE_MAX_ASPECT = 0.55;
   public static final int MERGE_MAX_GAP_PX = 6;
   public static final double MERGE_MAX_GAP_RATIO = 0.1;
   public static final double MERGE_MAX_WIDTH_RATIO = 1.4;
   public static final double MERGE_MAX_OVERLAP_RATIO = 0.75;
   public static final double MERGE_NARROW_WIDTH_RATIO = 0.75;
   public static final double MERGE_MIN_HEIGHT_RATIO = 0.85;
   public static final double MERGE_MIN_WIDTH_RATIO = 0.7;
   public static final double MERGE_MIN_VERTICAL_OVERLAP = 0.9;
   public static final double MERGE_MAX_WIDTH_RATIO_OVERLAPPING = 1.6;
   public static final double MERGE_MIN_OVERLAP = 0.4;
   public static final int MERGE_TRACE_LIMIT = 12;
   public static final HandCandidatePostProcessor.Companion Companion = new HandCandidatePostProcessor.Companion();
   /**
    * Receives the contour width, the contour height and a rect. appendCandidate treats a null
    * result as "no rescue" and leaves the list unchanged.
    */
   public final Function3<Integer, Integer, Rect, Rect> clampRect;
   public final Function1<Double, String> formatDecimal;
   /**
    * Reduces an integer list to one value. appendCandidate uses it for widths, heights, tops,
    * bottoms and gaps, and checks that the gap list is non-empty before calling it.
    */
   public final Function1<List<Integer>, Integer> medianInt;
   /**
    * Returns a ratio that callers compare against fractions such as 0.2, 0.4, 0.55, 0.8 and 0.9.
    * The argument order follows each call site.
    */
   public final Function2<Rect, Rect, Double> overlapOverSmallerArea;
   public final Function2<Rect, Rect, Boolean> rectsExactlyEqual;
   /**
    * Like overlapOverSmallerArea, its result is compared against fractional limits (0.6 and 0.9).
    * It is called with the kept or wider rect first.
    */
   public final Function2<Rect, Rect, Double> verticalOverlapRatio;

   /**
    * The casts only narrow the wildcard generic bounds to exact types. They are unchecked, so
    * nothing is verified at runtime.
    */
   @SuppressWarnings("unchecked")
   public HandCandidatePostProcessor(Function3<? super Integer, ? super Integer, ? super Rect, ? extends Rect> clampRect, Function1<? super Double, String> formatDecimal, Function1<? super List<Integer>, Integer> medianInt, Function2<? super Rect, ? super Rect, Double> overlapOverSmallerArea, Function2<? super Rect, ? super Rect, Boolean> rectsExactlyEqual, Function2<? super Rect, ? super Rect, Double> verticalOverlapRatio) {
      this.clampRect = (Function3<Integer, Integer, Rect, Rect>)clampRect;
      this.formatDecimal = (Function1<Double, String>)formatDecimal;
      this.medianInt = (Function1<List<Integer>, Integer>)medianInt;
      this.overlapOverSmallerArea = (Function2<Rect, Rect, Double>)overlapOverSmallerArea;
      this.rectsExactlyEqual = (Function2<Rect, Rect, Boolean>)rectsExactlyEqual;
      this.verticalOverlapRatio = (Function2<Rect, Rect, Double>)verticalOverlapRatio;
   }

   /**
    * Produces start "-" end "w" length "i" ink, for example "3-7w…i20" for a run from column 3 to
    * 7 holding 20 ink pixels.
    */
   public final String formatRun(HandHintColumnRun run) {
      return run.getStartColumn() + "-" + run.getEndColumn() + "w" + run.getLength() + "i" + run.getInkCount();
   }

   public final String formatRuns(List<HandHintColumnRun> runs) {
      // Only the first 8 runs are joined with ";". The limit of -1 disables joinToString's own
      // truncation, and an empty list prints "none".
      return runs.isEmpty() ? "none" : CollectionsKt.joinToString(CollectionsKt.take(runs, 8), ";", "", "", -1, "...", run -> this.formatRun(run));
   }

   // Splits the column ink profile into consecutive runs of columns that reach minInk.
   public final List<HandHintColumnRun> findRuns(int[] columnInk, int minInk) {
      List<HandHintColumnRun> runs = new ArrayList<>();
      int i = 0;
      int length = columnInk.length;

      while(i < length) {
         if (columnInk[i] >= minInk) {
            // start takes the current column and i moves past it, so the inner loop continues from
            // the next column. The loop records the last qualifying column as end. For example,
            // ink [0,3,4,1,5] with minInk 2 gives runs (1,2,7) and (4,4,5). Runs come out in
            // ascending, non-overlapping order, which mergeRuns relies on.
            int start = i++;
            int score = columnInk[start];

            int end;
            for(end = start; i < length && columnInk[i] >= minInk; ++i) {
               score += columnInk[i];
               end = i;
            }

            runs.add(new HandHintColumnRun(start, end, score));
         } else {
            ++i;
         }
      }

      return runs;
   }

   // Counts ink inside the rect (rows from the image top down to the rect bottom) to decide whether it holds a card.
   public final HandHintEdgeInkSupport checkEdgeInk(Mat binary, Rect rect) {
      // coerceIn throws when its range is empty, so binary needs at least one column.
      // appendCandidate guarantees this by rejecting an empty Mat before calling. x1 is at least
      // x0 + 1, so width is at least 1. y0 is a row count (the scan's bottom edge) and is at least
      // 1.
      int x0 = RangesKt.coerceIn(rect.x, 0, binary.cols() - 1);
      int x1 = RangesKt.coerceIn(rect.x + rect.width, x0 + 1, binary.cols());
      int y0 = RangesKt.coerceAtLeast(Math.min(binary.rows(), rect.y + rect.height), 1);
      int width = x1 - x0;
      if (width > 0 && y0 > 0) {
         int[] columnInk = new int[width];
         int[] rowInk = new int[y0];
         int ink = 0;
         int lower = 0;
         // Rows from this index down count as lower ink. With 100 scanned rows, rows 35 to 99
         // qualify.
         int lowerStart = MathKt.roundToInt((double)y0 * EDGE_LOWER_REGION_RATIO);

         for(int y = 0; y < y0; ++y) {
            for(int x = x0; x < x1; ++x) {
               double[] pixel = binary.get(y, x);
               double value;
               if (pixel != null) {
                  Double first = ArraysKt.firstOrNull(pixel);
                  value = first != null ? (double)first : 0.0;
               } else {
                  value = 0.0;
               }

               if (!(value < INK_THRESHOLD)) {
                  ++ink;
                  columnInk[x - x0] = columnInk[x - x0] + 1;
                  rowInk[y] = rowInk[y] + 1;
                  if (y >= lowerStart) {
                     ++lower;
                  }
               }
            }
         }

         // Worked example for a 60 px wide, 100-row scan. A column is active at 8 ink pixels and a
         // row at 2. Support needs total ink of at least max(24, round(6000 x 0.012)) = 72, at
         // least 4 active columns, at least 18 active rows, and lower ink of at least max(8,
         // round(72 x 0.3)) = 22.
         int minColumnInk = Math.max(2, MathKt.roundToInt((double)y0 * EDGE_MIN_COLUMN_INK_RATIO));
         int minRowInk = Math.max(2, MathKt.roundToInt((double)width * EDGE_MIN_ROW_INK_RATIO));
         int activeCols = 0;

         for(int col = 0; col < width; ++col) {
            if (columnInk[col] >= minColumnInk) {
               ++activeCols;
            }
         }

         int activeRows = 0;

         for(int row = 0; row < y0; ++row) {
            if (rowInk[row] >= minRowInk) {
               ++activeRows;
            }
         }

         int minInk = Math.max(24, MathKt.roundToInt((double)(width * y0) * EDGE_MIN_TOTAL_INK_RATIO));
         int minCols = Math.max(4, MathKt.roundToInt((double)width * EDGE_MIN_ACTIVE_COLS_RATIO));
         int minRows = Math.max(6, MathKt.roundToInt((double)y0 * 0.18));
         int minLower = Math.max(8, MathKt.roundToInt((double)minInk * EDGE_MIN_LOWER_INK_RATIO));
         boolean supported = ink >= minInk && activeCols >= minCols && activeRows >= minRows && lower >= minLower;
         return new HandHintEdgeInkSupport(supported, ink, activeCols, activeRows, lower);
      } else {
         // Only reached if the clamped width or row count is not positive. The result is an
         // unsupported verdict with all counts zero.
         return new HandHintEdgeInkSupport(false, 0, 0, 0, 0);
      }
   }

   public final List<HandHintColumnRun> mergeRuns(List<HandHintColumnRun> runs, int maxGap) {
      // A list with fewer than two runs, or a negative gap limit, comes back as the same list.
      // Otherwise runs must be ordered by start column, as findRuns yields them.
      if (runs.size() >= 2 && maxGap >= 0) {
         List<HandHintColumnRun> merged = new ArrayList<>(runs.size());
         HandHintColumnRun current = CollectionsKt.first(runs);
         Iterator<HandHintColumnRun> iterator = CollectionsKt.drop(runs, 1).iterator();

         while(iterator.hasNext()) {
            HandHintColumnRun next = iterator.next();
            // Counts the empty columns between the runs. With maxGap 1, runs (0,3,10) and (5,9,20)
            // have gap 5 - 3 - 1 = 1, so they merge into (0,9,30) with summed ink. Merged runs can
            // keep absorbing later ones.
            int gap = next.getStartColumn() - current.getEndColumn() - 1;
            if (gap <= maxGap) {
               current = new HandHintColumnRun(current.getStartColumn(), next.getEndColumn(), current.getInkCount() + next.getInkCount());
            } else {
               merged.add(current);
               current = next;
            }
         }

         merged.add(current);
         return merged;
      } else {
         return runs;
      }
   }

   /**
    * Produces a "no trim" result: the original rect, 0 trimmed px, and a trace of the reason, the
    * rect, up to 8 runs and the stats. Callers tell success from refusal only by a trimmed count
    * above 0.
    */
   public final HandHintLeftTrimResult rejectTrim(Rect rect, String reason, List<HandHintColumnRun> runs, String stats) {
      StringBuilder trace = new StringBuilder();
      trace.append(reason);
      trace.append(" rect=[" + rect.x + "," + rect.y + "," + rect.width + "," + rect.height + "]");
      if (!runs.isEmpty()) {
         trace.append(" runs=");
         trace.append(this.formatRuns(runs));
      }

      if (stats.length() > 0) {
         trace.append(" ");
         trace.append(stats);
      }

      String result = trace.toString();
      return new HandHintLeftTrimResult(rect, 0, result);
   }

   // Skips the top rows of the rect, looks for a narrow ink run at the left edge followed by the card body,
   // and cuts the rect to start just before the body.
   public final HandHintLeftTrimResult trimLeftEdge(Mat binary, Rect rect) {
      // An empty Mat or a non-positive rect size is refused before any coerceIn call, because
      // coerceIn would throw on an empty range.
      if (!binary.empty() && rect.width > 0 && rect.height > 0) {
         int x0 = RangesKt.coerceIn(rect.x, 0, binary.cols() - 1);
         int x1 = RangesKt.coerceIn(rect.x + rect.width, x0 + 1, binary.cols());
         // The top band is skipped. For a 120 px tall rect, max(3, round(9.6)) = 10 rows are
         // ignored, and the scan starts at that row, clamped inside the image.
         int y0 = RangesKt.coerceIn(rect.y + Math.max(3, MathKt.roundToInt((double)rect.height * TRIM_TOP_SKIP_RATIO)), 0, binary.rows() - 1);
         int y1 = Math.min(binary.rows(), rect.y + rect.height);
         int width = x1 - x0;
         int height = y1 - y0;
         // Fewer than 12 analysed rows leaves too little profile to judge, so the method refuses
         // with analysis_size.
         if (width > 0 && height >= 12) {
            int[] columnInk = new int[width];

            for(int y = y0; y < y1; ++y) {
               for(int x = x0; x < x1; ++x) {
                  double[] pixel = binary.get(y, x);
                  double value;
                  if (pixel != null) {
                     Double first = ArraysKt.firstOrNull(pixel);
                     value = first != null ? (double)first : 0.0;
                  } else {
                     value = 0.0;
                  }

                  if (value >= INK_THRESHOLD) {
                     columnInk[x - x0] = columnInk[x - x0] + 1;
                  }
               }
            }

            // A column joins a run at max(2, 8% of the analysed height) ink pixels, which is 9 for
            // 110 rows. Gaps of a single empty column are then bridged.
            int minColumnInk = Math.max(2, MathKt.roundToInt((double)height * TRIM_MIN_COLUMN_INK_RATIO));
            List<HandHintColumnRun> rawRuns = this.findRuns(columnInk, minColumnInk);
            List<HandHintColumnRun> runs = this.mergeRuns(rawRuns, 1);
            // A trim needs at least two runs, an edge artifact and the card body after it.
            if (runs.size() < 2) {
               return this.rejectTrim(rect, "runs_lt_2", runs, "raw=" + this.formatRuns(rawRuns) + ",minCol=" + minColumnInk + ",h=" + height);
            } else {
               HandHintColumnRun artifact = null;
               for (HandHintColumnRun run : runs) {
                  // The artifact is the first run starting within 6 columns of the window's left
                  // side and having a length from 1 to 16. Column indices are relative to the
                  // clamped window x0, not to rect.x.
                  if (run.getStartColumn() <= 6 && 1 <= run.getLength() && run.getLength() < 17) {
                     artifact = run;
                     break;
                  }
               }

               if (artifact == null) {
                  return this.rejectTrim(rect, "artifact_missing", runs, "edgeMargin=6,artifactW=1..16");
               } else {
                  List<HandHintColumnRun> afterList = new ArrayList<>();
                  boolean collect = false;

                  // Collects the artifact and every run after it. The drop(1) below then skips the
                  // artifact itself.
                  for (HandHintColumnRun run : runs) {
                     if (collect) {
                        afterList.add(run);
                     } else if (Intrinsics.areEqual(run, artifact)) {
                        collect = true;
                        afterList.add(run);
                     }
                  }

                  HandHintColumnRun body = null;
                  for (HandHintColumnRun run : CollectionsKt.drop(afterList, 1)) {
                     // The body is the first later run separated from the artifact by at least 4
                     // empty columns, with a length of at least 3 and at least 8 ink pixels.
                     if (run.getStartColumn() - artifact.getEndColumn() - 1 >= 4 && run.getLength() >= 3 && run.getInkCount() >= 8) {
                        body = run;
                        break;
                     }
                  }

                  if (body == null) {
                     return this.rejectTrim(rect, "body_missing", runs, "artifact=" + this.formatRun(artifact) + ",minGap=4,minBodyW=3,minBodyInk=8");
                  } else {
                     // The cut stops 2 columns before the body. Example: a body starting at column
                     // 14 in an 80 px rect gives trimPx 12, within max round(38.4) = 38. That
                     // leaves 68 px (at least 18), so the rect becomes x+12 with width 68.
                     int trimPx = RangesKt.coerceAtLeast(body.getStartColumn() - 2, 0);
                     int maxTrim = MathKt.roundToInt((double)rect.width * TRIM_MAX_RATIO);
                     if (trimPx >= 3 && trimPx <= maxTrim) {
                        int remainWidth = rect.width - trimPx;
                        if (remainWidth < 18) {
                           return this.rejectTrim(rect, "trim_range", runs, "trimPx=" + trimPx + ",max=" + maxTrim + ",remain=" + (rect.width - trimPx) + ",minTrim=3,minRemain=18");
                        } else {
                           // Only x and width change; the vertical extent is kept.
                           Rect trimmed = new Rect(rect.x + trimPx, rect.y, remainWidth, rect.height);
                           String trace = "trimPx=" + trimPx + " artifact=" + artifact.getStartColumn() + "-" + artifact.getEndColumn() + "/" + artifact.getInkCount() + " body=" + body.getStartColumn() + "-" + body.getEndColumn() + "/" + body.getInkCount();
                           return new HandHintLeftTrimResult(trimmed, trimPx, trace);
                        }
                     } else {
                        return this.rejectTrim(rect, "trim_range", runs, "trimPx=" + trimPx + ",max=" + maxTrim + ",remain=" + (rect.width - trimPx) + ",minTrim=3,minRemain=18");
                     }
                  }
               }
            }
         } else {
            // Reached when the analysed window is under 12 rows tall.
            return this.rejectTrim(rect, "analysis_size", CollectionsKt.emptyList(), "w=" + width + ",h=" + height + ",minH=12");
         }
      } else {
         return this.rejectTrim(rect, "invalid_input", CollectionsKt.emptyList(), "");
      }
   }

   // Joins two neighbouring rects when one of them looks like a narrow split half, or when they overlap strongly.
   public final Rect mergeHorizontalPair(Rect left, Rect right, int medianWidth, boolean broadEdgeMerge) {
      double medianW = (double)medianWidth;
      // Despite its name, gapMax is the width limit for a narrow rect. With a median of 100 it is
      // 75, so a 50x120 rect (aspect 0.42) is narrow.
      double gapMax = medianW * MERGE_NARROW_WIDTH_RATIO;
      double leftAspect = (double)left.width / RangesKt.coerceAtLeast((double)left.height, 1.0);
      double rightAspect = (double)right.width / RangesKt.coerceAtLeast((double)right.height, 1.0);
      boolean leftNarrow = (double)left.width < gapMax && leftAspect < MERGE_MAX_ASPECT;
      boolean rightNarrow = (double)right.width < gapMax && rightAspect < MERGE_MAX_ASPECT;
      boolean overlapping = false;
      // Strong overlap is tested only when neither rect is narrow. The overlapping flag later
      // widens the allowed merged width from 1.4 to 1.6 of the median.
      if (!leftNarrow && !rightNarrow && ((Number)this.overlapOverSmallerArea.invoke(left, right)).doubleValue() >= MERGE_MIN_OVERLAP) {
         overlapping = true;
      }

      if (!leftNarrow && !rightNarrow && !overlapping) {
         return null;
      }

      double heightRatio = (double)Math.min(left.height, right.height) / RangesKt.coerceAtLeast((double)Math.max(left.height, right.height), 1.0);
      if (heightRatio < 0.85) {
         return null;
      } else {
         // A negative gap means the rects overlap horizontally. Without broadEdgeMerge, only
         // overlapping pairs can merge; touching or separated pairs are refused.
         int gap = right.x - (left.x + left.width);
         if (!broadEdgeMerge && gap >= 0) {
            return null;
         } else {
            // With a median of 100, the gap may be up to 10 px. The pair may overlap by up to 75%
            // of the wider rect's width.
            int maxGap = Math.max(6, MathKt.roundToInt(0.1 * medianW));
            int maxOverlap = MathKt.roundToInt((double)Math.max(left.width, right.width) * MERGE_MAX_OVERLAP_RATIO);
            if (gap >= -maxOverlap && gap <= maxGap) {
               double vOverlap = ((Number)this.verticalOverlapRatio.invoke(left, right)).doubleValue();
               if (vOverlap < 0.9) {
                  return null;
               } else {
                  // Assumes left starts no later than right, which mergeCandidates ensures by
                  // sorting on x. Example: left 50x120 at x=0 and right 45x118 at x=48 with a
                  // median of 100 give a merged width of 93. The ratio 0.93 lies within 0.7..1.4,
                  // so the pair merges if the vertical overlap is at least 0.9.
                  int mergedWidth = right.x + right.width - left.x;
                  double mergeRatio = (double)mergedWidth / medianW;
                  if (!(mergeRatio < MERGE_MIN_WIDTH_RATIO) && !(mergeRatio > (overlapping ? MERGE_MAX_WIDTH_RATIO_OVERLAPPING : MERGE_MAX_WIDTH_RATIO))) {
                     int top = Math.min(left.y, right.y);
                     int bottom = Math.max(left.y + left.height, right.y + right.height);
                     // The merged rect spans from the higher top to the lower bottom of the two.
                     return new Rect(left.x, top, mergedWidth, bottom - top);
                  } else {
                     return null;
                  }
               }
            } else {
               return null;
            }
         }
      }
   }

   public final HandDuplicateFilterResult mergeCandidates(List<ScoredRect> candidates, boolean allowWideMerge) {
      if (candidates.size() < 2) {
         return new HandDuplicateFilterResult(candidates, 0, "none");
      } else {
         List<Integer> widthList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidates, 10));
         Iterator<ScoredRect> iterator = candidates.iterator();

         while(iterator.hasNext()) {
            widthList.add(iterator.next().getRectValue().width);
         }

         List<Integer> widths = CollectionsKt.sorted(widthList);
         // Takes the upper-middle sorted width. For widths [40,60,90,100] that is index 2, i.e.
         // 90.
         int medianWidth = widths.isEmpty() ? 0 : (Integer)widths.get(widths.size() / 2);
         if (medianWidth <= 0) {
            return new HandDuplicateFilterResult(candidates, 0, "none");
         } else {
            // Only neighbours in left-edge order are tested. Each candidate is merged at most
            // once, and a merged rect is not retested against the next one: for A, B, C with A+B
            // merging, the result is [AB, C].
            List<ScoredRect> orderedList = CollectionsKt.sortedWith(candidates, new ByLeftEdgeComparator<ScoredRect>());
            List<ScoredRect> resultList = new ArrayList<>(orderedList.size());
            List<String> inspectList = new ArrayList<>();
            int index = 0;

            while(index < orderedList.size()) {
               int nextIndex = index + 1;
               if (nextIndex >= orderedList.size()) {
                  resultList.add(orderedList.get(index));
                  index = nextIndex;
               } else {
                  ScoredRect left = orderedList.get(index);
                  ScoredRect right = orderedList.get(nextIndex);
                  Rect merged = this.mergeHorizontalPair(left.getRectValue(), right.getRectValue(), medianWidth, allowWideMerge);
                  if (merged != null) {
                     // The merged candidate keeps the higher score and ORs the three flags, so a
                     // joker or trim mark on either half survives.
                     double score = Math.max(left.getScoreValue(), right.getScoreValue());
                     resultList.add(new ScoredRect(merged, score, left.isJokerLikeRawFlag() || right.isJokerLikeRawFlag(), left.isSyntheticJokerUnionFlag() || right.isSyntheticJokerUnionFlag(), left.isHandHintLeftTrimmedFlag() || right.isHandHintLeftTrimmedFlag()));
                     // Every merge counts, but only the first 12 get a trace entry.
                     if (inspectList.size() < 12) {
                        StringBuilder trace = new StringBuilder();
                        trace.append("merge_ten=[");
                        trace.append(left.getRectValue().x + "," + left.getRectValue().y + "," + left.getRectValue().width + "," + left.getRectValue().height);
                        trace.append("]+[");
                        trace.append(right.getRectValue().x + "," + right.getRectValue().y + "," + right.getRectValue().width + "," + right.getRectValue().height);
                        trace.append("]\u2192[");
                        trace.append(merged.x + "," + merged.y + "," + merged.width + "," + merged.height);
                        trace.append("]");
                        inspectList.add(trace.toString());
                     }

                     index = nextIndex + 1;
                  } else {
                     resultList.add(orderedList.get(index));
                     index = nextIndex;
                  }
               }
            }

            // Each merge replaces two entries with one, so this equals the number of merges. For
            // example, 5 inputs with 2 merges give 3 outputs and a count of 2.
            int reorderedCount = orderedList.size() - resultList.size();
            String summary = inspectList.isEmpty() ? "none" : CollectionsKt.joinToString(inspectList, "|", "", "", -1, "...", null);
            return new HandDuplicateFilterResult(resultList, reorderedCount, summary);
         }
      }
   }

   public final boolean isSameCardPair(Rect first, Rect second) {
      // A rect with a zero or negative side never matches. Exactly equal rects always match.
      if (first.width > 0 && second.width > 0 && first.height > 0 && second.height > 0) {
         if (((Boolean)this.rectsExactlyEqual.invoke(first, second)).booleanValue()) {
            return true;
         } else {
            double firstArea = (double)first.width * (double)first.height;
            double secondArea = (double)second.width * (double)second.height;
            // The larger-area rect is "wide"; on equal areas, first is.
            Rect wide = firstArea >= secondArea ? first : second;
            Rect narrow = firstArea >= secondArea ? second : first;
            double widthRatio = (double)narrow.width / RangesKt.coerceAtLeast((double)wide.width, 1.0);
            // Apart from exact equality, a match needs the narrower rect to be at most 0.72 as
            // wide as the wider one. Two near-identical boxes of similar width are therefore never
            // paired here.
            if (widthRatio > DUPLICATE_MAX_WIDTH_RATIO) {
               return false;
            } else {
               double heightRatio = (double)narrow.height / RangesKt.coerceAtLeast((double)wide.height, 1.0);
               if (heightRatio < DUPLICATE_MIN_HEIGHT_RATIO) {
                  return false;
               } else {
                  double vOverlap = ((Number)this.verticalOverlapRatio.invoke(wide, narrow)).doubleValue();
                  if (vOverlap < DUPLICATE_MIN_VERTICAL_OVERLAP) {
                     return false;
                  } else {
                     double overlap = ((Number)this.overlapOverSmallerArea.invoke(wide, narrow)).doubleValue();
                     if (overlap < DUPLICATE_MIN_AREA_OVERLAP) {
                        return false;
                     } else {
                        // Example: wide at x=0 with width 100 has its centre at 50. Narrow at x=30
                        // with width 60 has its centre at 60. The drift of 10 is within max(20,
                        // 22), so the pair counts as the same card if the earlier tests passed.
                        double lastCenterX = (double)wide.x + (double)wide.width / 2.0;
                        double secondCenterX = (double)narrow.x + (double)narrow.width / 2.0;
                        double centerDrift = Math.abs(lastCenterX - secondCenterX);
                        double maxDrift = Math.max(20.0, (double)wide.width * DUPLICATE_CENTER_DRIFT_RATIO);
                        return !(centerDrift > maxDrift);
                     }
                  }
               }
            }
         }
      } else {
         return false;
      }
   }

   public final boolean isNestedDuplicate(Rect first, Rect second) {
      // Unlike isSameCardPair, there is no height-ratio or centre-drift test. Area overlap,
      // vertical overlap and a width ratio of at most 0.7 decide.
      if (first.width > 0 && second.width > 0 && first.height > 0 && second.height > 0) {
         if (((Boolean)this.rectsExactlyEqual.invoke(first, second)).booleanValue()) {
            return true;
         } else {
            double firstArea = (double)first.width * (double)first.height;
            double secondArea = (double)second.width * (double)second.height;
            Rect wide = firstArea >= secondArea ? first : second;
            Rect narrow = firstArea >= secondArea ? second : first;
            double overlap = ((Number)this.overlapOverSmallerArea.invoke(wide, narrow)).doubleValue();
            if (overlap < NESTED_MIN_AREA_OVERLAP) {
               return false;
            } else {
               double vOverlap = ((Number)this.verticalOverlapRatio.invoke(wide, narrow)).doubleValue();
               if (vOverlap < NESTED_MIN_VERTICAL_OVERLAP) {
                  return false;
               } else {
                  double widthRatio = (double)narrow.width / RangesKt.coerceAtLeast((double)wide.width, 1.0);
                  return !(widthRatio > NESTED_MAX_WIDTH_RATIO);
               }
            }
         }
      } else {
         return false;
      }
   }

   public final HandDuplicateFilterResult dropDuplicates(List<ScoredRect> candidates) {
      if (candidates.size() < 2) {
         return new HandDuplicateFilterResult(candidates, 0, "none");
      } else {
         RectAreaDescendingComparator<ScoredRect> byArea = new RectAreaDescendingComparator<>();
         // Candidates are visited in this sorted order, and the first of a matching pair is kept.
         // The output follows the sorted order, not the input order.
         List<ScoredRect> ordered = CollectionsKt.sortedWith(candidates, new ScoreTieComparator<ScoredRect>(byArea));
         List<ScoredRect> resultList = new ArrayList<>(ordered.size());
         List<String> inspectList = new ArrayList<>(12);
         int dropCount = 0;

         for (ScoredRect candidate : ordered) {
            ScoredRect kept = null;
            // Each candidate is compared with every candidate kept so far, and the first match
            // decides which kept one is named in the trace.
            for (ScoredRect it : resultList) {
               if (this.isSameCardPair(it.getRectValue(), candidate.getRectValue())) {
                  kept = it;
                  break;
               }
            }

            if (kept == null) {
               resultList.add(candidate);
            } else {
               ++dropCount;
               if (inspectList.size() < 12) {
                  double overlap = ((Number)this.overlapOverSmallerArea.invoke(kept.getRectValue(), candidate.getRectValue())).doubleValue();
                  // Smaller width over larger width, with the divisor at least 1. This is
                  // recomputed only for the trace.
                  double widthRatio = (double)Math.min(kept.getRectValue().width, candidate.getRectValue().width) / RangesKt.coerceAtLeast((double)Math.max(kept.getRectValue().width, candidate.getRectValue().width), 1.0);
                  StringBuilder trace = new StringBuilder();
                  trace.append("drop=[");
                  trace.append(candidate.getRectValue().x + "," + candidate.getRectValue().y + "," + candidate.getRectValue().width + "," + candidate.getRectValue().height);
                  trace.append("] keep=[");
                  trace.append(kept.getRectValue().x + "," + kept.getRectValue().y + "," + kept.getRectValue().width + "," + kept.getRectValue().height);
                  trace.append("] overlap=");
                  trace.append(this.formatDecimal.invoke(overlap));
                  trace.append(" wRatio=");
                  trace.append(this.formatDecimal.invoke(widthRatio));
                  inspectList.add(trace.toString());
               }
            }
         }

         String summary = inspectList.isEmpty() ? "none" : CollectionsKt.joinToString(inspectList, "|", "", "", -1, "...", null);
         return new HandDuplicateFilterResult(resultList, dropCount, summary);
      }
   }

   public final HandDuplicateFilterResult dropOverlapVertical(List<ScoredRect> candidates) {
      if (candidates.size() < 2) {
         return new HandDuplicateFilterResult(candidates, 0, "none");
      } else {
         AreaDescendingFallbackComparator<ScoredRect> byArea = new AreaDescendingFallbackComparator<>();
         // Larger-area rects come first, and higher scores break area ties. A wide box is
         // therefore kept and nested narrower boxes inside it are dropped.
         List<ScoredRect> ordered = CollectionsKt.sortedWith(candidates, new ScoreFallbackComparator<ScoredRect>(byArea));
         List<ScoredRect> resultList = new ArrayList<>(ordered.size());
         List<String> inspectList = new ArrayList<>(12);
         int dropCount = 0;

         for (ScoredRect candidate : ordered) {
            ScoredRect kept = null;
            for (ScoredRect it : resultList) {
               // The first kept candidate that nests with this one causes the drop. dropCount
               // counts every drop, while the trace holds at most 12.
               if (this.isNestedDuplicate(it.getRectValue(), candidate.getRectValue())) {
                  kept = it;
                  break;
               }
            }

            if (kept == null) {
               resultList.add(candidate);
            } else {
               ++dropCount;
               if (inspectList.size() < 12) {
                  double overlap = ((Number)this.overlapOverSmallerArea.invoke(kept.getRectValue(), candidate.getRectValue())).doubleValue();
                  double vOverlap = ((Number)this.verticalOverlapRatio.invoke(kept.getRectValue(), candidate.getRectValue())).doubleValue();
                  StringBuilder trace = new StringBuilder();
                  trace.append("drop_overlap=[");
                  trace.append(candidate.getRectValue().x + "," + candidate.getRectValue().y + "," + candidate.getRectValue().width + "," + candidate.getRectValue().height);
                  trace.append("] keep=[");
                  trace.append(kept.getRectValue().x + "," + kept.getRectValue().y + "," + kept.getRectValue().width + "," + kept.getRectValue().height);
                  trace.append("] overlap=");
                  trace.append(this.formatDecimal.invoke(overlap));
                  trace.append(" vOverlap=");
                  trace.append(this.formatDecimal.invoke(vOverlap));
                  inspectList.add(trace.toString());
               }
            }
         }

         String summary = inspectList.isEmpty() ? "none" : CollectionsKt.joinToString(inspectList, "|", "", "", -1, "...", null);
         return new HandDuplicateFilterResult(resultList, dropCount, summary);
      }
   }

   // Drops candidates that are mostly covered by a synthetic joker union candidate.
   public final List<ScoredRect> suppressOverlapped(List<ScoredRect> candidates) {
      if (candidates.size() < 2) {
         return candidates;
      } else {
         List<ScoredRect> jokerCandidates = new ArrayList<>();
         Iterator<ScoredRect> iterator = candidates.iterator();

         while(iterator.hasNext()) {
            ScoredRect it = iterator.next();
            if (it.isSyntheticJokerUnionFlag()) {
               jokerCandidates.add(it);
            }
         }

         // With no synthetic joker union present, the input list itself is returned.
         if (jokerCandidates.isEmpty()) {
            return candidates;
         } else {
            List<ScoredRect> resultList = new ArrayList<>(candidates.size());

            candidateLoop:
            for (ScoredRect candidate : candidates) {
               // Joker union candidates are always kept, even when they overlap each other.
               if (candidate.isSyntheticJokerUnionFlag()) {
                  resultList.add(candidate);
               } else {
                  for (ScoredRect joker : jokerCandidates) {
                     double overlap = ((Number)this.overlapOverSmallerArea.invoke(joker.getRectValue(), candidate.getRectValue())).doubleValue();
                     // Matching any one joker drops the candidate through the labelled continue.
                     // Survivors keep their input order.
                     if (overlap >= 0.55 && ((Number)this.verticalOverlapRatio.invoke(joker.getRectValue(), candidate.getRectValue())).doubleValue() >= SUPPRESS_MIN_VERTICAL_OVERLAP) {
                        continue candidateLoop;
                     }
                  }

                  resultList.add(candidate);
               }
            }

            return resultList;
         }
      }
   }

   // Adds a missing card left of the leftmost candidate when the free area there holds enough ink.
   public final HandHintEdgeRescueResult appendCandidate(List<ScoredRect> candidates, Mat supportBinary, Mat trimBinary, int contourW, int contourH) {
      // Needs at least 3 candidates, a positive contour size and a non-empty support Mat.
      // Otherwise the input comes back with count 0.
      if (candidates.size() >= 3 && contourW > 0 && contourH > 0 && !supportBinary.empty()) {
         List<ScoredRect> ordered = CollectionsKt.sortedWith(candidates, new ByLeftEdgeFallbackComparator<ScoredRect>());
         Rect left = CollectionsKt.first(ordered).getRectValue();
         List<Integer> widthList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));

         for (ScoredRect item : ordered) {
            widthList.add(item.getRectValue().width);
         }

         int medianWidth = ((Number)this.medianInt.invoke(widthList)).intValue();
         List<Integer> heightList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));

         for (ScoredRect item : ordered) {
            heightList.add(item.getRectValue().height);
         }

         int medianHeight = ((Number)this.medianInt.invoke(heightList)).intValue();
         if (medianWidth > 0 && medianHeight > 0) {
            // The leftmost card must start at least max(26, 0.72 x median width) px in, for
            // example 58 px for a median of 80. Otherwise there is no room for another card.
            int minLeftX = Math.max(26, MathKt.roundToInt(EDGE_MIN_LEFT_X_RATIO * (double)medianWidth));
            if (left.x < minLeftX) {
               return new HandHintEdgeRescueResult(candidates, 0, "none");
            } else {
               List<Pair<ScoredRect, ScoredRect>> pairs = CollectionsKt.zipWithNext(ordered);
               List<Integer> gapList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));

               for (Pair<ScoredRect, ScoredRect> pair : pairs) {
                  ScoredRect current = pair.getFirst();
                  ScoredRect next = pair.getSecond();
                  gapList.add(next.getRectValue().x - (current.getRectValue().x + current.getRectValue().width));
               }

               List<Integer> avgGapList = new ArrayList<>();

               for (Integer element : gapList) {
                  int g = element.intValue();
                  // Only gaps that look like normal spacing are kept. For a median of 80, the
                  // accepted range is -24 to 36 px.
                  if (g >= -MathKt.roundToInt(EDGE_MAX_NEGATIVE_GAP_RATIO * (double)medianWidth) && g <= MathKt.roundToInt(EDGE_MAX_GAP_RATIO * (double)medianWidth)) {
                     avgGapList.add(element);
                  }
               }

               int avgGap = avgGapList.isEmpty() ? 0 : ((Number)this.medianInt.invoke(avgGapList)).intValue();
               int maxGap = MathKt.roundToInt((double)medianWidth * EDGE_MAX_GAP_RATIO);
               // The median typical gap, or 0 if none qualified, is clamped to 0..round(0.45 x
               // median).
               int gap = RangesKt.coerceIn(avgGap, 0, maxGap);
               // The new rect ends at least 1 px left of the leftmost card and is one median wide,
               // clipped at x=0. For left.x=100, a gap of 8 and a median of 80, it covers 12..92.
               // For left.x=60 it covers 0..52 (width 52).
               int insertRight = RangesKt.coerceAtLeast(left.x - Math.max(1, gap), 1);
               int clampedLeft = RangesKt.coerceAtLeast(insertRight - medianWidth, 0);
               int insertWidth = insertRight - clampedLeft;
               // A clipped width under 18 px is too small to hold a card.
               if (insertWidth < 18) {
                  return new HandHintEdgeRescueResult(candidates, 0, "none");
               } else {
                  List<Integer> topList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));

                  for (ScoredRect item : ordered) {
                     topList.add(item.getRectValue().y);
                  }

                  int referenceTop = ((Number)this.medianInt.invoke(topList)).intValue();
                  List<Integer> bottomList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ordered, 10));

                  for (ScoredRect item : ordered) {
                     bottomList.add(item.getRectValue().y + item.getRectValue().height);
                  }

                  int referenceBottom = ((Number)this.medianInt.invoke(bottomList)).intValue();
                  int top = RangesKt.coerceAtLeast(referenceTop - 2, 0);
                  // The top is the median top minus 2 px. The bottom is at least one median height
                  // below the top, capped at the contour height. The height passed on is never
                  // below the median height, and clampRect then fits the rect to the contour.
                  int bottom = RangesKt.coerceAtMost(Math.max(referenceBottom, top + medianHeight), contourH);
                  Rect addRect = this.clampRect.invoke(contourW, contourH, new Rect(clampedLeft, top, insertWidth, RangesKt.coerceAtLeast(bottom - top, medianHeight)));
                  if (addRect == null) {
                     return new HandHintEdgeRescueResult(candidates, 0, "none");
                  } else {
                     for (ScoredRect it : ordered) {
                        double overlap = ((Number)this.overlapOverSmallerArea.invoke(it.getRectValue(), addRect)).doubleValue();
                        // The new rect may not overlap any existing candidate by 0.2 or more.
                        if (overlap >= EDGE_MAX_EXISTING_OVERLAP) {
                           return new HandHintEdgeRescueResult(candidates, 0, "none");
                        }
                     }

                     HandHintEdgeInkSupport support = this.checkEdgeInk(supportBinary, addRect);
                     if (!support.isSupported()) {
                        return new HandHintEdgeRescueResult(candidates, 0, "none");
                     } else {
                        // Ink support is judged on supportBinary, but trimming uses trimBinary. A
                        // refused trim returns addRect unchanged with 0 px.
                        HandHintLeftTrimResult trimResult = this.trimLeftEdge(trimBinary, addRect);
                        Rect trimmed = trimResult.getRectRaw();
                        // The new candidate is marked as neither joker-like nor a joker union. It
                        // carries the left-trim flag only when pixels were actually cut.
                        ScoredRect rescued = new ScoredRect(trimmed, (double)trimmed.width * (double)trimmed.height + EDGE_SCORE_BONUS, false, false, trimResult.getTrimmedPxRaw() > 0);
                        List<ScoredRect> rescuedList = new ArrayList<>(candidates.size() + 1);
                        rescuedList.addAll(candidates);
                        // The rescued candidate is appended after the untouched inputs rather than
                        // sorted into place.
                        rescuedList.add(rescued);
                        StringBuilder trace = new StringBuilder();
                        trace.append("add=[" + addRect.x + "," + addRect.y + "," + addRect.width + "," + addRect.height + "]");
                        if (trimResult.getTrimmedPxRaw() > 0) {
                           trace.append(" trim=[" + trimmed.x + "," + trimmed.y + "," + trimmed.width + "," + trimmed.height + "] ");
                           trace.append(trimResult.getTraceRaw());
                        } else if (!Intrinsics.areEqual(trimResult.getTraceRaw(), "none")) {
                           trace.append(" trim_skip=" + trimResult.getTraceRaw());
                        }

                        trace.append(" first=[" + left.x + "," + left.y + "," + left.width + "," + left.height + "]");
                        trace.append(" median=" + medianWidth + "x" + medianHeight + " gap=" + gap);
                        trace.append(" ink=" + support.getInk() + ",cols=" + support.getActiveCols() + ",rows=" + support.getActiveRows() + ",lower=" + support.getLowerInk());
                        return new HandHintEdgeRescueResult(rescuedList, 1, trace.toString());
                     }
                  }
               }
            }
         } else {
            return new HandHintEdgeRescueResult(candidates, 0, "none");
         }
      } else {
         return new HandHintEdgeRescueResult(candidates, 0, "none");
      }
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
