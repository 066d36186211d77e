/*
 * Decides whether the candidate boxes found for the left and right sides all lie on the inner side
 * of their region's horizontal midpoint, and returns a decision with a loggable summary.
 * evaluateInnerGeometry applies the global rejects, then runs evaluateSide for each present side
 * with a side-specific test for being outer. The first failing side's decision is returned
 * unchanged. Regions are normalized to frame width and boxes are in pixels, so frameWidth converts
 * one into the other.
 */
package app.capture.recognition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.opencv.core.Rect;
import app.ellavio.NormalizedRegion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class OpeningRevealEmitGeometryGuard {
    /**
     * Half-pixel dead zone: a center within 0.5 of the midpoint counts as inner on either side.
     */
    public static final double EPSILON = 0.5;
    @NotNull
    public static final OpeningRevealEmitGeometryGuard INSTANCE = new OpeningRevealEmitGeometryGuard();

    public static final boolean isClearlyLess(double centerX, double midpointX) {
        // With midpoint 100.0, 99.4 is clearly less and 99.6 is not.
        return centerX < midpointX - EPSILON;
    }

    public static final boolean isClearlyGreater(double centerX, double midpointX) {
        return centerX > midpointX + EPSILON;
    }

    @NotNull
    public final OpeningRevealEmitGeometryDecision evaluateInnerGeometry(int frameWidth, boolean hasLeft, @Nullable NormalizedRegion leftRoi, @NotNull List<Rect> leftCandidates, boolean hasRight, @Nullable NormalizedRegion rightRoi, @NotNull List<Rect> rightCandidates, boolean otherSeatCandidate) {
        ArrayList parts;
        Intrinsics.checkNotNullParameter(leftCandidates, "leftCandidates");
        Intrinsics.checkNotNullParameter(rightCandidates, "rightCandidates");
        // Checks run in this order, so a bad width wins over every other reason.
        if (frameWidth <= 0) {
            return reject("invalid_frame_width");
        }
        if (otherSeatCandidate) {
            return reject("other_seat_candidate");
        }
        if (!hasLeft && !hasRight) {
            return reject("no_left_or_right_candidate");
        }
        parts = new ArrayList(2);
        if (hasLeft) {
            OpeningRevealEmitGeometryGuard openingRevealEmitGeometryGuard = INSTANCE;
            // On the left side, a center clearly left of the midpoint is outer.
            OpeningRevealEmitGeometryDecision left = openingRevealEmitGeometryGuard.evaluateSide("left", frameWidth, leftRoi, leftCandidates, (centerX, midpointX) -> isClearlyLess(centerX, midpointX));
            if (!left.isEligibleFlag()) {
                return left;
            }
            parts.add(left.getSummaryText());
        }
        if (hasRight) {
            OpeningRevealEmitGeometryGuard openingRevealEmitGeometryGuard2 = INSTANCE;
            // On the right side, a center clearly right of the midpoint is outer.
            OpeningRevealEmitGeometryDecision right = openingRevealEmitGeometryGuard2.evaluateSide("right", frameWidth, rightRoi, rightCandidates, (centerX, midpointX) -> isClearlyGreater(centerX, midpointX));
            if (!right.isEligibleFlag()) {
                return right;
            }
            parts.add(right.getSummaryText());
        }
        // Summaries of the passing sides are joined with spaces, with no length limit.
        return new OpeningRevealEmitGeometryDecision(true, "all_inner " + CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null));
    }

    public final OpeningRevealEmitGeometryDecision evaluateSide(String side, int frameWidth, NormalizedRegion roi, List<Rect> candidates, Function2<? super Double, ? super Double, Boolean> isOuter) {
        // A null region, or one with zero or negative width, rejects before the candidates are
        // looked at.
        if (roi != null && !(roi.getRightEdge() <= roi.getLeftEdge())) {
            if (candidates.isEmpty()) {
                return reject(side + "_geometry_missing");
            }
            // Normalized edges are averaged, then scaled: edges 0.2 and 0.4 in a 1000-pixel frame
            // give 300.0.
            double middleX = (roi.getLeftEdge() + roi.getRightEdge()) * 0.5 * frameWidth;
            List centers = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));
            for (Rect candidate : candidates) {
                // Pixel center x: x 280 and width 30 give 295.0.
                centers.add(candidate.x + candidate.width * 0.5);
            }
            if (!centers.isEmpty()) {
                int count = centers.size();
                int index = 0;
                while (index < count) {
                    Object center = centers.get(index);
                    index++;
                    // One outer center rejects the whole side, and the summary then lists every
                    // center.
                    if (isOuter.invoke(((Number) center).doubleValue(), middleX).booleanValue()) {
                        return reject(side + "_outer midpoint=" + format(middleX) + " centers=" + CollectionsKt.joinToString(centers, ",", "", "", -1, "...", value -> format(((Number) value).doubleValue())));
                    }
                }
            }
            return new OpeningRevealEmitGeometryDecision(true, side + "_inner midpoint=" + format(middleX) + " centers=" + CollectionsKt.joinToString(centers, ",", "", "", -1, "...", value -> format(((Number) value).doubleValue())));
        }
        return reject(side + "_roi_missing");
    }

    public final String format(double value) {
        // Locale.US keeps the dot as decimal separator, so summaries read the same whatever the
        // default locale.
        String pattern = "%.1f";
        Object[] args = new Object[1];
        args[0] = Double.valueOf(value);
        String formatted = String.format(Locale.US, pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public final OpeningRevealEmitGeometryDecision reject(String summary) {
        return new OpeningRevealEmitGeometryDecision(false, summary);
    }

    // The emit delay's name for the check.
    @NotNull
    public final OpeningRevealEmitGeometryDecision evaluate(int frameWidth, boolean hasLeft, @Nullable NormalizedRegion leftRoi, @NotNull List<Rect> leftCandidates, boolean hasRight, @Nullable NormalizedRegion rightRoi, @NotNull List<Rect> rightCandidates, boolean otherSeatCandidate) {
        return evaluateInnerGeometry(frameWidth, hasLeft, leftRoi, leftCandidates, hasRight, rightRoi, rightCandidates, otherSeatCandidate);
    }
}
