/*
 * Decides whether detected card rectangles form one continuous spread of cards centered in a
 * horizontal region of interest, and proposes a narrower retry window when they do not. evaluate
 * validates the region and the rectangles, then scores all valid rectangles with evaluateCluster.
 * If that is rejected, selectBestCluster splits the rectangles wherever neighbouring centers are
 * far apart, scores each group with evaluateCluster, and keeps the best accepted group. evaluate
 * then widens that group's span by a gap margin to build the retry window. Every median call
 * expects an already sorted list.
 */
package app.ellavio;

import org.opencv.core.Rect;
import org.jetbrains.annotations.NotNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Judges whether card rectangles look like one horizontally spread group of cards
 * around the center of the region of interest.
 */
public final class CenterSpreadGuardPolicy {
   public static final float ANCHOR_TOLERANCE_RATIO = 0.07f;

   public static final float OFF_CENTER_TOLERANCE_RATIO = 0.07f;

   public static final float MAX_GAP_WIDTH_FACTOR = 2.0f;

   public static final float RETRY_GAP_FACTOR = 1.5f;

   public static final float CLUSTER_GAP_FLOOR_FACTOR = 2.0f;

   public static final float CLUSTER_GAP_CEILING_FACTOR = 6.0f;

   public static final float SPLIT_GAP_FACTOR = 1.5f;

   @NotNull
   public static final CenterSpreadGuardPolicy INSTANCE = new CenterSpreadGuardPolicy();

   /**
    * Entry point: roiLeft and roiRight are the horizontal bounds of the region in the same units
    * as the rectangles. The result is accepted only if the whole valid set passes evaluateCluster.
    * A retry decision is always rejected; it only carries a narrower window around the best
    * sub-cluster.
    */
   @NotNull
   public final EllaVioCenterSpreadDecision evaluate(@NotNull List<Rect> rects, float roiLeft, float roiRight) {
      Intrinsics.checkNotNullParameter(rects, "rects");
      float roiCenter = (roiLeft + roiRight) / 2.0F;
      float roiLength = roiRight - roiLeft;
      // An empty or inverted region is rejected before any rectangle is examined, but the full
      // input count is still reported.
      if (roiLength <= 0.0F) {
         return rejected("invalid_roi", rects.size(), roiCenter);
      }
      if (rects.isEmpty()) {
         return rejected("missing_geometry", 0, roiCenter);
      }
      // Rectangles with zero or negative width or height are dropped; if none are left, the
      // rejection still reports the original count.
      List<Rect> validRects = new ArrayList<>();
      for (Rect rect : rects) {
         if (rect.width > 0 && rect.height > 0) {
            validRects.add(rect);
         }
      }
      if (validRects.isEmpty()) {
         return rejected("invalid_geometry", rects.size(), roiCenter);
      }
      EllaVioCenterSpreadDecision result = evaluateCluster(validRects, roiCenter, roiLength);
      // Cluster search runs only after a rejection, and it needs at least two rectangles whose
      // centers split into two or more groups.
      if (!result.isAccepted()) {
         List<Rect> cluster = selectBestCluster(validRects, roiCenter, roiLength);
         if (cluster != null) {
            Collection widthValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cluster, 10));
            for (Rect rect : cluster) {
               widthValues.add((float) rect.width);
            }
            List widths = CollectionsKt.sorted(widthValues);
            Collection centers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cluster, 10));
            for (Rect rect : cluster) {
               centers.add(rect.x + rect.width / 2.0F);
            }
            // Centers are sorted, so each difference between neighbours is zero or positive; zero
            // gaps come from rectangles sharing a center.
            Iterator centerIterator = CollectionsKt.sorted(centers).iterator();
            Iterable gaps;
            if (!centerIterator.hasNext()) {
               gaps = CollectionsKt.emptyList();
            } else {
               ArrayList differences = new ArrayList<>();
               Object previous = centerIterator.next();
               while (centerIterator.hasNext()) {
                  Object next = centerIterator.next();
                  differences.add(Float.valueOf(((Number) next).floatValue() - ((Number) previous).floatValue()));
                  previous = next;
               }
               gaps = differences;
            }
            List positiveGaps = new ArrayList<>();
            for (Object gap : gaps) {
               if (((Number) gap).floatValue() > 0.0F) {
                  positiveGaps.add(gap);
               }
            }
            // When all centers coincide, the median width stands in for the card spacing.
            float defaultGap = positiveGaps.isEmpty() ? median(widths) : median((List<Float>) CollectionsKt.sorted(positiveGaps));
            // Example: three cards of width 100 with centers 1050, 1150 and 1250 give gaps 100 and
            // 100, so defaultGap is 100 and retryGap is max(150, 100) = 150.
            float retryGap = Math.max(median(widths) * RETRY_GAP_FACTOR, defaultGap);
            // The cluster always holds at least one rectangle, because selectBestCluster starts
            // each group with the rectangle that triggered the split.
            Iterator<Rect> leftIterator = cluster.iterator();
            if (!leftIterator.hasNext()) {
               throw new NoSuchElementException();
            }
            int minLeft = leftIterator.next().x;
            while (leftIterator.hasNext()) {
               int left = leftIterator.next().x;
               minLeft = Math.min(minLeft, left);
            }
            // Continuing the example with lefts starting at 1000 and rights ending at 1300, the
            // window becomes max(roiLeft, 850) to min(roiRight, 1450), so it never leaves the
            // original region.
            float retryLeft = Math.max(roiLeft, minLeft - retryGap);
            Iterator<Rect> rightIterator = cluster.iterator();
            if (!rightIterator.hasNext()) {
               throw new NoSuchElementException();
            }
            Rect firstRect = rightIterator.next();
            int maxRight = firstRect.x + firstRect.width;
            while (rightIterator.hasNext()) {
               Rect rect = rightIterator.next();
               int right = rect.x + rect.width;
               maxRight = Math.max(maxRight, right);
            }
            float retryRight = Math.min(roiRight, maxRight + retryGap);
            // A clamped window that has collapsed to zero or negative width is discarded, and the
            // original rejection is returned.
            if (!(retryRight <= retryLeft)) {
               String retryReason = "center_cluster_retry_from_" + result.getReason();
               // The retry reason names the original rejection, for example
               // center_cluster_retry_from_discontinuous_spread; the widened bounds and the
               // cluster size are passed along with it.
               return EllaVioCenterSpreadDecision.copyWithDefaults(result, false, retryReason, 0, 0.0F, null, null, null, null, null, null, null, null, retryLeft, retryRight, cluster.size(), 4093, null);
            }
         }
      }
      return result;
   }

   /**
    * Needs a non-empty list, because the first and last sorted centers are read unguarded. Checks
    * run in a fixed order: a gap wider than twice the median width rejects first, then a span
    * covering the center accepts, then the nearest center and the group midpoint must each lie
    * within 7% of the region length. Example: region 0 to 1000 gives tolerance 70; width-100 cards
    * centered at 300, 400 and 450 have gaps of at most 100 (limit 200) and do not span 500; the
    * nearest is 50 away, but the midpoint 375 is 125 away, so the result is group_off_center.
    */
   public final EllaVioCenterSpreadDecision evaluateCluster(List<Rect> rects, float roiCenter, float roiLength) {
      Collection centers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rects, 10));
      for (Rect rect : rects) {
         centers.add(rect.x + rect.width / 2.0F);
      }
      List sortedCenters = CollectionsKt.sorted(centers);
      Collection widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rects, 10));
      for (Rect rect : rects) {
         widths.add((float) rect.width);
      }
      List sortedWidths = CollectionsKt.sorted(widths);
      Iterator centerIterator = sortedCenters.iterator();
      Iterable gaps;
      if (!centerIterator.hasNext()) {
         gaps = CollectionsKt.emptyList();
      } else {
         ArrayList differences = new ArrayList<>();
         Object previous = centerIterator.next();
         while (centerIterator.hasNext()) {
            Object next = centerIterator.next();
            differences.add(Float.valueOf(((Number) next).floatValue() - ((Number) previous).floatValue()));
            previous = next;
         }
         gaps = differences;
      }
      Collection positiveGaps = new ArrayList<>();
      for (Object gap : gaps) {
         if (((Number) gap).floatValue() > 0.0F) {
            positiveGaps.add(gap);
         }
      }
      List sortedGaps = CollectionsKt.sorted(positiveGaps);
      float medianWidth = median(sortedWidths);
      float tolerance = roiLength * 0.07F;
      // Group center is the midpoint of the outermost card centers, not their mean, so inner cards
      // do not shift it.
      float groupCenter = (((Number) CollectionsKt.first(sortedCenters)).floatValue() + ((Number) CollectionsKt.last(sortedCenters)).floatValue()) / 2.0F;
      Iterator distanceIterator = sortedCenters.iterator();
      if (!distanceIterator.hasNext()) {
         throw new NoSuchElementException();
      }
      // With a single rectangle, this distance equals groupOffset, so that case ends as either
      // center_not_anchored or accepted.
      float nearestCenterDistance = Math.abs(((Number) distanceIterator.next()).floatValue() - roiCenter);
      while (distanceIterator.hasNext()) {
         float distance = Math.abs(((Number) distanceIterator.next()).floatValue() - roiCenter);
         nearestCenterDistance = Math.min(nearestCenterDistance, distance);
      }
      float groupOffset = Math.abs(groupCenter - roiCenter);
      Float maxGap = CollectionsKt.maxOrNull((Iterable<Float>) sortedGaps);
      // Without any positive gap, a lone or fully stacked group can never be judged discontinuous.
      float maxGapValue = (maxGap == null) ? 0.0F : maxGap.floatValue();
      float maxAllowedGap = medianWidth * MAX_GAP_WIDTH_FACTOR;
      // The group spans the center when its first and last card centers lie on both sides of it.
      boolean containsSpread = ((Number) CollectionsKt.first(sortedCenters)).floatValue() <= roiCenter
            && ((Number) CollectionsKt.last(sortedCenters)).floatValue() >= roiCenter;
      String reason;
      if (!sortedGaps.isEmpty() && maxGapValue > maxAllowedGap) {
         reason = "discontinuous_spread";
      } else if (containsSpread) {
         reason = "accepted_center_spanning";
      } else if (nearestCenterDistance > tolerance) {
         reason = "center_not_anchored";
      } else if (groupOffset > tolerance) {
         reason = "group_off_center";
      } else {
         reason = "accepted";
      }
      // The same 7% tolerance fills both tolerance slots of the decision.
      return new EllaVioCenterSpreadDecision(
         (Intrinsics.areEqual(reason, "accepted") || Intrinsics.areEqual(reason, "accepted_center_spanning")), reason, rects.size(), roiCenter, Float.valueOf(groupCenter),
         Float.valueOf(nearestCenterDistance), Float.valueOf(groupOffset), Float.valueOf(tolerance), Float.valueOf(tolerance),
         Float.valueOf(maxGapValue), Float.valueOf(maxAllowedGap), Boolean.valueOf(containsSpread), null, null, null, 28672, null
      );
   }

   /**
    * Returns null when there are fewer than two rectangles, when all centers coincide, when no
    * split occurs, or when no group is accepted. Otherwise it returns the accepted group with the
    * smallest center offset, and on a tie the larger group.
    */
   public final List<Rect> selectBestCluster(List<Rect> rects, float roiCenter, float roiLength) {
      if (rects.size() < 2) {
         return null;
      }
      // Sorting by center keeps each entry of gaps aligned with the pair of neighbours it
      // separates, which the split loop relies on.
      List rectList = CollectionsKt.sortedWith(rects, new RectCenterComparator<>());
      Collection widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rectList, 10));
      Iterator widthIterator = rectList.iterator();
      while (widthIterator.hasNext()) {
         widths.add((float) ((Rect) widthIterator.next()).width);
      }
      // The median width is floored at 1 so the split thresholds derived from it stay positive.
      float medianWidth = RangesKt.coerceAtLeast(median((List<Float>) CollectionsKt.sorted(widths)), 1.0F);
      Iterator rectIterator = rectList.iterator();
      List gaps;
      if (!rectIterator.hasNext()) {
         gaps = CollectionsKt.emptyList();
      } else {
         ArrayList differences = new ArrayList<>();
         Rect previous = (Rect) rectIterator.next();
         while (rectIterator.hasNext()) {
            Rect next = (Rect) rectIterator.next();
            differences.add(Float.valueOf(next.x + next.width / 2.0F - (previous.x + previous.width / 2.0F)));
            previous = next;
         }
         gaps = differences;
      }
      Collection positive = new ArrayList<>();
      Iterator gapIterator = gaps.iterator();
      while (gapIterator.hasNext()) {
         Object gap = gapIterator.next();
         if (((Number) gap).floatValue() > 0.0F) {
            positive.add(gap);
         }
      }
      List positiveGaps = CollectionsKt.sorted(positive);
      if (positiveGaps.isEmpty()) {
         return null;
      }
      // With two or more positive gaps, the largest one is dropped before taking the median, so a
      // single wide break does not inflate the typical spacing. A lone gap is capped at twice the
      // median width.
      float medianGap = median((List<Float>) ((positiveGaps.size() >= 2) ? CollectionsKt.dropLast(positiveGaps, 1) : CollectionsKt.listOf(Float.valueOf(Math.min(((Number) CollectionsKt.single(positiveGaps)).floatValue(), medianWidth * 2.0F)))));
      // splitGap always lies between 2 and 6 median widths. Example: width 100 and centers 100,
      // 200, 300, 900, 1000 give gaps 100, 100, 600, 100; the median without 600 is 100, so
      // splitGap = max(200, min(150, 600)) = 200, and the 600 gap splits off the last two cards.
      float splitGap = Math.max(medianWidth * CLUSTER_GAP_FLOOR_FACTOR, Math.min(RangesKt.coerceAtLeast(medianGap, medianWidth) * SPLIT_GAP_FACTOR, medianWidth * CLUSTER_GAP_CEILING_FACTOR));
      // Start a new cluster wherever the gap between neighbouring centers exceeds splitGap.
      ArrayList clusters = new ArrayList<>();
      ArrayList current = CollectionsKt.arrayListOf(new Rect[]{(Rect) CollectionsKt.first(rectList)});
      clusters.add(current);
      int count = rectList.size();
      for (int index = 1; index < count; index++) {
         // Uses the unfiltered gaps list; gaps.get(index - 1) is the distance from the previous
         // rectangle to this one.
         if (((Number) gaps.get(index - 1)).floatValue() > splitGap) {
            current = new ArrayList<>();
            clusters.add(current);
         }
         current.add(rectList.get(index));
      }
      // A single group means nothing was separated, so there is no narrower candidate to offer.
      if (clusters.size() <= 1) {
         return null;
      }
      ArrayList evaluated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(clusters, 10));
      for (Object item : clusters) {
         List cluster = (List) item;
         // Each group is scored against its own median width, so its gap limit can differ from the
         // one used for the full set.
         evaluated.add(TuplesKt.to(cluster, INSTANCE.evaluateCluster(cluster, roiCenter, roiLength)));
      }
      Collection accepted = new ArrayList<>();
      for (Object item : evaluated) {
         if (((EllaVioCenterSpreadDecision) ((Pair) item).component2()).isAccepted()) {
            accepted.add(item);
         }
      }
      ResultSpreadComparator offsetComparator = new ResultSpreadComparator<>();
      Pair best = (Pair) CollectionsKt.minWithOrNull(accepted, new SizeTiebreakComparator<>(offsetComparator));
      if (best != null) {
         return (List) best.getFirst();
      }
      return null;
   }

   /**
    * Expects values sorted ascending and returns 0 for an empty list. Example: [1, 2, 3, 4] gives
    * (2 + 3) / 2 = 2.5, and [1, 2, 3] gives 2.
    */
   public final float median(List<Float> values) {
      if (values.isEmpty())
         return 0.0F;
      int middle = values.size() / 2;
      return (values.size() % 2 == 1) ? ((Number)values.get(middle)).floatValue() : ((((Number)values.get(middle - 1)).floatValue() + ((Number)values.get(middle)).floatValue()) / 2.0F);
   }

   /**
    * Early rejections carry only the reason, the count and the region center; every measured value
    * is left null.
    */
   public final EllaVioCenterSpreadDecision rejected(String reason, int candidateCount, float roiCenter) {
      return new EllaVioCenterSpreadDecision(
         false, reason, candidateCount, roiCenter, null,
         null, null, null, null, null, null, null, null, null, null,
         28672, null
      );
   }
}
