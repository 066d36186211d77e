/*
 * Builds a minimal doudizhu rules object and checks how the catalog loader reads its double-row
 * trigger mode. Values are matched after trimming and regardless of case, and a missing or unknown
 * value falls back to COUNT_THRESHOLD.
 */
package app.pridevex;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleRowTriggerModeTest {
    private static DoubleRowTriggerMode parsed(String mode) throws Exception {
        // A minimal rules object: three players, 17-card hands, and one rank listed with four
        // copies; only the trigger mode varies between calls.
        JSONObject rules = new JSONObject().put("playerCount", 3).put("initialHandCount", 17)
                .put("displayOrder", new JSONArray().put("three")).put("rankCounts", new JSONObject().put("three", 4));
        if (mode != null) {
            rules.put("doubleRowTriggerMode", mode);
        }
        return V3PresetCatalogLoader.Companion.parseRules(rules, "doudizhu").getDoubleRowTriggerMode();
    }

    @Test
    public void catalogRulesReadTheTriggerModeAndFallBackToCountThreshold() throws Exception {
        assertEquals(DoubleRowTriggerMode.ROI_DETECTION, parsed("roi_detection"));
        assertEquals(DoubleRowTriggerMode.DISABLED, parsed(" Disabled "));
        assertEquals(DoubleRowTriggerMode.COUNT_THRESHOLD, parsed(null));
        assertEquals(DoubleRowTriggerMode.COUNT_THRESHOLD, parsed("sometimes"));
        // The enum's key is its lower-case catalog spelling.
        assertEquals("roi_detection", DoubleRowTriggerMode.ROI_DETECTION.getKey());
    }
}
