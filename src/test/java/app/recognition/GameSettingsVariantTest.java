package app.recognition;

import static org.junit.Assert.assertEquals;

import app.geometry.DetectionMode;

import org.junit.After;
import org.junit.Test;

public class GameSettingsVariantTest {
    @After
    public void restoreDefault() {
        GameSettings.gameVariant = DetectionMode.V3;
    }

    @Test
    public void variantWordSelectsTheModeAndAnUnknownOrMissingWordFallsBackToV3() {
        GameSettings.INSTANCE.setGameVariant(" V3 ");
        assertEquals(DetectionMode.V3, GameSettings.INSTANCE.getDetectionMode());
        assertEquals("v3", GameSettings.INSTANCE.getGameVariant().getWireName());
        GameSettings.INSTANCE.setGameVariant("legacy");
        assertEquals(DetectionMode.V3, GameSettings.INSTANCE.getGameVariant());
        GameSettings.INSTANCE.setGameVariant(null);
        assertEquals(DetectionMode.V3, GameSettings.INSTANCE.getGameVariant());
    }
}
