package app.capture.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.ellavio.NormalizedRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandWhiteStripMeasurerTest {
    @Test
    public void overlappingCardsMakeOneStripAndSpecksAreIgnored() {
        Bitmap frame = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(20, 110, 60));
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(120, 100, 280, 180, paint);
        canvas.drawRect(50, 100, 54, 180, paint);
        // A card edge between two overlapping cards splits the white for one column only.
        paint.setColor(Color.GRAY);
        canvas.drawRect(200, 100, 201, 180, paint);
        NormalizedRegion hand = new NormalizedRegion(0.1f, 0.5f, 0.9f, 0.9f);

        HandWhiteStripMeasurement measurement = new HandWhiteStripMeasurer().measureStrip(frame, hand);

        assertEquals("measured", measurement.getReason());
        assertEquals("center", measurement.getSource());
        assertEquals(new HandWhiteStrip(80, 240, 160, 320), measurement.getStrip());
        assertNull(new HandWhiteStripMeasurer().measureStrip(frame, null).getStrip());
    }
}
