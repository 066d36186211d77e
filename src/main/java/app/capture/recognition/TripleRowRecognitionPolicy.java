/*
 * Decides whether triple-row recognition applies. buildGeometry derives the row layout from a side
 * preset and the mode rules. countRectsInRow counts detections whose centres fall in that layout's
 * second row. shouldRunTripleRow compares such a count with a minimum under a feature flag. A
 * geometry is needed before counting, and buildGeometry returns null whenever the layout cannot
 * fit.
 */
package app.capture.recognition;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class TripleRowRecognitionPolicy {
    @org.jetbrains.annotations.NotNull()
    public static final app.capture.recognition.TripleRowRecognitionPolicy INSTANCE = new app.capture.recognition.TripleRowRecognitionPolicy();
    
    private TripleRowRecognitionPolicy() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final app.capture.recognition.TripleRowGeometry buildGeometry(@org.jetbrains.annotations.NotNull()
    app.pridevex.OpponentSidePreset sidePreset, @org.jetbrains.annotations.NotNull()
    app.pridevex.V3ModeRules rules) {
        float unitHeight = sidePreset.getCardRegion().getBottom() - sidePreset.getCardRegion().getTop();
        app.ellavio.NormalizedRegion roi = sidePreset.getRoi();
        float roiHeight = roi.getBottom() - roi.getTop();
        if (unitHeight <= 0.0F || roiHeight <= 0.0F) {
            return null;
        }
        // Example: a card region from 0.5 to 0.7 gives unitHeight 0.2. With an ROI from 0.5 to
        // 0.8, a first-row ratio of 0.5 and a gap ratio of 0.1, this gives firstRowHeight 0.1, gap
        // 0.02, secondRowTop 0.62 and secondRowHeight about 0.18. extendedBottom is then min(1.0,
        // 1.0) = 1.0, which passes the final check.
        float firstRowHeight = (float) rules.getFirstRowHeightRatio() * unitHeight;
        float gapHeight = unitHeight * (float) rules.getRowGapRatio();
        float secondRowTop = roi.getTop() + firstRowHeight + gapHeight;
        float secondRowHeight = roi.getBottom() - secondRowTop;
        if (secondRowHeight <= 0.0F) {
            return null;
        }
        // The third row sits one gap below the ROI with the second row's height, clamped to the bottom edge.
        float extendedBottom = RangesKt.coerceAtMost(roi.getBottom() + gapHeight + secondRowHeight, 1.0F);
        // Null when the clamp leaves the third row no height. For example, with ROI bottom 0.99
        // and gap 0.02 the sum 1.01 already exceeds 1.0, so the clamped 1.0 is not below it.
        if (extendedBottom <= roi.getBottom() + gapHeight) {
            return null;
        }
        return new app.capture.recognition.TripleRowGeometry(
                new app.ellavio.NormalizedRegion(roi.getLeft(), roi.getTop(), roi.getRight(), extendedBottom),
                secondRowTop, roi.getBottom(), secondRowHeight, gapHeight);
    }
    
    // Counts rects whose vertical centre lies within the second row, in pixels of the given frame height.
    public final int countRectsInRow(@org.jetbrains.annotations.NotNull()
    java.util.List<org.opencv.core.Rect> rects, int frameHeight, @org.jetbrains.annotations.NotNull()
    app.capture.recognition.TripleRowGeometry geometry) {
        int count = 0;
        // Checked first so that a zero or negative height returns 0 before any scaling.
        if (frameHeight <= 0) {
            return 0;
        }
        float height = frameHeight;
        float rowTop = geometry.getSecondRowTop() * height;
        float rowBottom = height * geometry.getSecondRowBottom();
        if (rects.isEmpty()) {
            return 0;
        }
        for (org.opencv.core.Rect rect : rects) {
            float centerY = rect.y + rect.height / 2.0F;
            // Half-open test: with frameHeight 1000 and a row from 0.62 to 0.8, a rect at y 780
            // with height 40 has its centre at 800 and is excluded, while one at y 700 with height
            // 50 (centre 725) counts. The ++count < 0 test throws only if the count wraps past
            // Integer.MAX_VALUE.
            if (centerY >= rowTop && centerY < rowBottom && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }
    
    /**
     * Requires the feature flag and a non-negative minimum. Example: secondRowCount 3 with
     * minSecondRowCount 3 is allowed, 2 with 3 is not.
     */
    public final boolean shouldRunTripleRow(boolean tripleRowEnabled, int secondRowCount, int minSecondRowCount) {
        // A minimum of 0 lets any count pass, including 0, so the flag alone decides.
        return tripleRowEnabled && minSecondRowCount >= 0 && secondRowCount >= minSecondRowCount;
    }
}
