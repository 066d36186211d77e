/*
 * Checks that renderBinary turns a single-channel 8-bit mask into a bitmap of the same size, with
 * nonzero pixels white and zero pixels black. An empty Mat gives null instead of a bitmap.
 */
package app.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugBitmapRendererTest {
    @Test
    public void binaryMaskBecomesWhiteOnDarkAndEmptyMatGivesNull() {
        // The OpenCV native library has to load before any Mat can be built.
        assertTrue(OpenCVLoader.initDebug());
        // Mat.zeros takes rows then columns, so this mask is 6 wide and 4 high.
        Mat mask = Mat.zeros(4, 6, CvType.CV_8UC1);
        // Mat.put takes (row, col) but Bitmap.getPixel takes (x, y), so this set pixel is read
        // back below as getPixel(2, 1).
        mask.put(1, 2, new byte[] {(byte) 255});
        mask.put(3, 5, new byte[] {(byte) 255});

        Bitmap bitmap = DebugBitmapRenderer.INSTANCE.renderBinary(mask);

        assertNotNull(bitmap);
        assertEquals(6, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
        assertEquals(Color.WHITE, bitmap.getPixel(2, 1));
        assertEquals(Color.WHITE, bitmap.getPixel(5, 3));
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0));
        assertEquals(Color.BLACK, bitmap.getPixel(3, 1));
        assertNull(DebugBitmapRenderer.INSTANCE.renderBinary(new Mat()));
    }
}
