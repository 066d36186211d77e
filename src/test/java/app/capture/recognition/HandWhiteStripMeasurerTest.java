/*
 * Checks that the white-strip measurer turns a green table frame into one hand strip: a wide white
 * block split by a one-column grey seam still counts as a single strip, a narrow white speck to
 * its left is dropped, and a null hand region yields a measurement with no strip.
 */
package app.capture.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.ellavio.NormalizedRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandWhiteStripMeasurerTest {
    @Test
    public void overlappingCardsMakeOneStripAndSpecksAreIgnored() {
        Bitmap frame = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(20, 110, 60));
        OpeningRevealDetectorTest.fill(frame, 120, 100, 280, 180, Color.WHITE);
        // A 4-pixel-wide white speck, well apart from the card block and inside the hand region;
        // the expected strip leaves it out.
        OpeningRevealDetectorTest.fill(frame, 50, 100, 54, 180, Color.WHITE);
        // A card edge between two overlapping cards splits the white for one column only.
        OpeningRevealDetectorTest.fill(frame, 200, 100, 201, 180, Color.GRAY);
        // On the 400x200 frame this region spans x 40–360 and y 100–180, so the card block, the
        // seam and the speck all lie inside it.
        NormalizedRegion hand = new NormalizedRegion(0.1f, 0.5f, 0.9f, 0.9f);

        HandWhiteStripMeasurement measurement = new HandWhiteStripMeasurer().measureStrip(frame, hand);

        assertEquals("measured", measurement.getReason());
        assertEquals("center", measurement.getSource());
        assertEquals(new HandWhiteStrip(80, 240, 160, 320), measurement.getStrip());
        // A null region still returns a measurement object, but its strip is null.
        assertNull(new HandWhiteStripMeasurer().measureStrip(frame, null).getStrip());
    }
}
