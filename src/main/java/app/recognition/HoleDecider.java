/*
 * Counts enclosed holes in a binary glyph mask to break near-ties between an eight and a three.
 * The mask is a row-major boolean array of width side and height side2, true for ink; background
 * connected to the border is flood-filled first, then each remaining background region is filled
 * and counted if it reaches a minimum area. classifyDecision runs the count only for close
 * eight/three score pairs, mapping 0 holes to three and 2 to eight.
 */
package app.recognition;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HoleDecider {
    @NotNull
    public static final String EIGHT_LABEL = "eight";
    @NotNull
    public static final String THREE_LABEL = "three";
    public static final int MIN_AREA_FLOOR = 8;
    public static final double AREA_RATIO = 0.0030;
    @NotNull
    public static final HoleDecider INSTANCE = new HoleDecider();

    /**
     * Default-argument helper: bit 8 in mask means minimumHoleArea was omitted, so it is derived
     * from the mask size through minHoleArea.
     */
    public static int countHoles(HoleDecider holeDecider, boolean[] foreground, int side, int side2, int minimumHoleArea, int mask, Object unused) {
        if ((mask & 8) != 0) {
            minimumHoleArea = holeDecider.minHoleArea(side, side2);
        }
        return holeDecider.countHoles(foreground, side, side2, minimumHoleArea);
    }

    /**
     * Seeds the flood fill: only unvisited background pixels are marked and queued, so border ink
     * is skipped and corners reached by two loops are queued once.
     */
    public static final void markAndEnqueue(boolean[] foreground, boolean[] visited, ArrayDeque<Integer> queue, int start) {
        if (!foreground[start] && !visited[start]) {
            visited[start] = true;
            queue.addLast(start);
        }
    }

    public static final void tryEnqueueNeighbour(int side, int side2, boolean[] foreground, boolean[] visited, ArrayDeque<Integer> queue, int x, int y) {
        if (x < 0 || x >= side || y < 0 || y >= side2) {
            return;
        }
        // Row-major index; marking visited before queueing keeps each pixel in the queue at most
        // once.
        int start = (y * side) + x;
        if (!foreground[start] && !visited[start]) {
            visited[start] = true;
            queue.addLast(start);
        }
    }

    @NotNull
    public final EightThreeHoleDecision classifyDecision(@NotNull boolean[] foreground, int side, int side2, @Nullable String topRank, double topScore, @Nullable String secondRank, double secondScore, double minTopScore, double scoreMargin) {
        Intrinsics.checkNotNullParameter(foreground, "foreground");
        int minimumHoleArea = minHoleArea(side, side2);
        // The order does not matter: eight over three and three over eight both qualify.
        boolean isEightThreePair = ((Intrinsics.areEqual(topRank, EIGHT_LABEL) && Intrinsics.areEqual(secondRank, THREE_LABEL)) || (Intrinsics.areEqual(topRank, THREE_LABEL) && Intrinsics.areEqual(secondRank, EIGHT_LABEL)));
        // Holes only settle an eight/three pair when the score gap is too small to decide
        if (isEightThreePair && !(topScore < minTopScore) && !(topScore - secondScore >= scoreMargin)) {
            int holeCount = countHoles(foreground, side, side2, minimumHoleArea);
            // Exactly 0 holes means three and exactly 2 means eight; 1 or 3 and more holes leave
            // rank null.
            return new EightThreeHoleDecision(holeCount == 0 ? THREE_LABEL : holeCount == 2 ? EIGHT_LABEL : null, holeCount, minimumHoleArea);
        }
        // holeCount -1 records that no count ran, whether because the pair was not eight/three,
        // the top score was below minTopScore or the gap already reached scoreMargin.
        return new EightThreeHoleDecision(null, -1, minimumHoleArea);
    }

    public final int countHoles(@NotNull boolean[] foreground, int side, int side2, int minimumHoleArea) {
        Intrinsics.checkNotNullParameter(foreground, "foreground");
        // Both dimensions must be positive and the array length must equal side * side2, otherwise
        // IllegalArgumentException is thrown.
        if (side <= 0 || side2 <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (foreground.length != side * side2) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        boolean[] visited = new boolean[foreground.length];
        ArrayDeque<Integer> arrayDeque = new ArrayDeque<>();
        // Background reachable from the border is outside the glyph, not a hole
        for (int x = 0; x < side; x++) {
            markAndEnqueue(foreground, visited, arrayDeque, x);
            markAndEnqueue(foreground, visited, arrayDeque, ((side2 - 1) * side) + x);
        }
        // Left and right columns; with side 1 both calls hit the same pixel, which the visited
        // check absorbs.
        for (int y = 0; y < side2; y++) {
            int rowStart = y * side;
            markAndEnqueue(foreground, visited, arrayDeque, rowStart);
            markAndEnqueue(foreground, visited, arrayDeque, (rowStart + side) - 1);
        }
        floodFill(arrayDeque, visited, foreground, side, side2);
        int holes = 0;
        // Each background pixel still unvisited after the border fill starts a new enclosed
        // region; filling it marks the whole region visited so it is counted once.
        for (int index = 0; index < foreground.length; index++) {
            if (!foreground[index] && !visited[index]) {
                visited[index] = true;
                arrayDeque.addLast(Integer.valueOf(index));
                // Regions smaller than the threshold, raised to at least 1, are treated as noise;
                // e.g. with threshold 8 a 5-pixel gap is ignored but still marked visited.
                if (floodFill(arrayDeque, visited, foreground, side, side2) >= RangesKt.coerceAtLeast(minimumHoleArea, 1)) {
                    holes++;
                }
            }
        }
        return holes;
    }

    /**
     * Breadth-first fill over 4-connected background pixels; the count of dequeued pixels is the
     * region size since each pixel is queued once, and the queue is empty on return so it can be
     * reused.
     */
    public final int floodFill(ArrayDeque<Integer> queue, boolean[] visited, boolean[] foreground, int side, int side2) {
        int size = 0;
        while (!queue.isEmpty()) {
            Integer node = queue.removeFirst();
            size++;
            // Recovers column and row from the row-major index; e.g. side 10 and node 37 give x 7,
            // y 3.
            int x = node % side;
            int y = node / side;
            tryEnqueueNeighbour(side, side2, foreground, visited, queue, x - 1, y);
            tryEnqueueNeighbour(side, side2, foreground, visited, queue, x + 1, y);
            tryEnqueueNeighbour(side, side2, foreground, visited, queue, x, y - 1);
            tryEnqueueNeighbour(side, side2, foreground, visited, queue, x, y + 1);
        }
        return size;
    }

    /**
     * The larger of MIN_AREA_FLOOR and AREA_RATIO of the mask area; e.g. 32x32 gives round(3.072)
     * = 3, so the floor 8 applies, while 64x64 gives round(12.288) = 12.
     */
    public final int minHoleArea(int side, int side2) {
        return Math.max(MIN_AREA_FLOOR, MathKt.roundToInt(side * side2 * AREA_RATIO));
    }
}
