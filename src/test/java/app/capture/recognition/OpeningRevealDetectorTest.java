/*
 * Exercises the opening-reveal detector on small green frames with or without a white card. It
 * covers three things: the white ratio measured over a normalized region, the cheap
 * empty-or-active classification of that region, and the timed reveal state, which enters on
 * white, stays active through a debounce, honours a time shift for a pause, and reports its exit
 * once. The fill helper is package-visible and is also used by HandWhiteStripMeasurerTest.
 */
package app.capture.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.ellavio.ActivityState;
import app.ellavio.NormalizedRegion;
import app.pridevex.OpeningCardRevealPreset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpeningRevealDetectorTest {
    /**
     * On the 200x100 table this region is x 50–150, y 25–75, so the card drawn at x 50–100 covers
     * exactly its left half.
     */
    private static final NormalizedRegion REGION = new NormalizedRegion(0.25f, 0.25f, 0.75f, 0.75f);

    // A green table with a white card covering the left half of REGION when withCard is set.
    private static Bitmap table(boolean withCard) {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(20, 110, 60));
        if (withCard) {
            fill(bitmap, 50, 25, 100, 75, Color.WHITE);
        }
        return bitmap;
    }

    /**
     * Paints the half-open rectangle [left, right) x [top, bottom) one row at a time from a single
     * solid row buffer. right must not be less than left, or allocating the row array throws.
     */
    static void fill(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        int[] row = new int[right - left];
        java.util.Arrays.fill(row, color);
        for (int y = top; y < bottom; y++) {
            bitmap.setPixels(row, 0, row.length, left, y, row.length, 1);
        }
    }

    @Test
    public void whiteRatioAndActivityFollowTheCardInTheRegion() {
        OpeningRevealDetector detector = new OpeningRevealDetector();
        // The card fills 50x50 of the 100x50 region, so about half of the sampled pixels are
        // white; the 0.03 tolerance leaves room for the sampling pattern.
        assertEquals(0.5f, detector.measureRegion(table(true), REGION), 0.03f);
        assertEquals(ActivityState.ACTIVE_OR_UNCERTAIN, detector.classifyRoi(table(true), REGION).getActivity());
        EllaVioCheapActivitySample empty = detector.classifyRoi(table(false), REGION);
        assertEquals(ActivityState.CONFIDENT_EMPTY, empty.getActivity());
        // An empty table has no white samples, yet some pixels were sampled, which is what lets it
        // count as confidently empty.
        assertEquals(0, empty.getWhiteCount());
        assertTrue(empty.getTotalCount() > 0);
        // A region outside the frame gives no samples, which is never "confidently empty".
        assertEquals(ActivityState.ACTIVE_OR_UNCERTAIN, detector.classifyRoi(table(false), new NormalizedRegion(1.0f, 0.0f, 1.0f, 0.5f)).getActivity());
    }

    @Test
    public void revealEntersOnWhiteAndEndsAfterTheDebounceSkippingAPause() {
        OpeningRevealDetector detector = new OpeningRevealDetector();
        // The timings below behave as if 500 were the debounce: after the shift the last lit time
        // is 2 000, so 2 400 (400 later) stays active and 2 600 (600 later) exits.
        OpeningCardRevealPreset preset = new OpeningCardRevealPreset(REGION, 0.3, 500L, 10_000L);
        OpeningRevealUpdate entered = detector.update(table(true), preset, 1_000L);
        assertTrue(entered.isActive() && entered.isEntered());
        // An empty frame 200 ms after the last white frame is still within the debounce, so the
        // reveal stays active.
        assertTrue(detector.update(table(false), preset, 1_200L).isActive());
        // A 1 s pause moves the last lit time to 2 000, so 2 400 is still inside the debounce.
        detector.shift(1_000L);
        assertTrue(detector.update(table(false), preset, 2_400L).isActive());
        OpeningRevealUpdate exited = detector.update(table(false), preset, 2_600L);
        assertFalse(exited.isActive());
        assertTrue(exited.isExited());
        assertEquals("cleared", exited.getReason());
        // Once the reveal has exited, another empty frame carries no reason, so the exit is
        // reported only on the frame where the state changes.
        assertNull(detector.update(table(false), preset, 2_700L).getReason());
    }
}
