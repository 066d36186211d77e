/*
 * Checks that setDetectionMode accepts " V3 " with its padding and capitals, whose mode has the
 * wire name "v3", and that "legacy" or null leave the mode at V3.
 */
package app.recognition;

import static org.junit.Assert.assertEquals;

import app.geometry.DetectionMode;

import org.junit.After;
import org.junit.Test;

public class GameSettingsVariantTest {
    @After
    public void restoreDefault() {
        // detectionMode is a static field that outlives this test, so it is put back to V3
        // directly.
        GameSettings.detectionMode = DetectionMode.V3;
    }

    @Test
    public void variantWordSelectsTheModeAndAnUnknownOrMissingWordFallsBackToV3() {
        GameSettings.INSTANCE.setDetectionMode(" V3 ");
        assertEquals(DetectionMode.V3, GameSettings.INSTANCE.getDetectionMode());
        assertEquals("v3", GameSettings.INSTANCE.getDetectionMode().getWireName());
        GameSettings.INSTANCE.setDetectionMode("legacy");
        assertEquals(DetectionMode.V3, GameSettings.INSTANCE.getDetectionMode());
        GameSettings.INSTANCE.setDetectionMode(null);
        assertEquals(DetectionMode.V3, GameSettings.INSTANCE.getDetectionMode());
    }
}
