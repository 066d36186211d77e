/*
 * Checks that an event emitted through V3DoubleRowTriggerMode reaches a registered listener as a
 * single onDetection call. The phase, timestamp, message and debug fields must appear in the
 * payload, and no hand key may appear. The listener is a process-wide setting, so it is cleared
 * after each test.
 */
package app.ellavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class V3DoubleRowTriggerModeTest {
    @After
    public void detachListener() {
        V3DoubleRowTriggerMode.INSTANCE.setListener(null);
    }

    /** The round_state event as the recognition flow's logRoundState emits it (mask 200). */
    @Test
    public void roundEventReachesTheHostListenerAsOnDetection() {
        List<String> methods = new ArrayList<>();
        List<Map<String, Object>> payloads = new ArrayList<>();
        // Records every call, so the test can check that exactly one arrived and with which method
        // name.
        V3DoubleRowTriggerMode.INSTANCE.setListener((method, arguments) -> {
            methods.add(method);
            payloads.add(arguments);
        });
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("previous_state", "TRACKING");

        // Only the phase, timestamp, message and debug fields are given; the remaining optional
        // fields are passed as null.
        V3DoubleRowTriggerMode.emitEvent$default(V3DoubleRowTriggerMode.INSTANCE, "round_state", 1_000L,
                null, null, null, null, null, null, "round ended", fields, 200, null);

        assertEquals(List.of("onDetection"), methods);
        Map<String, Object> payload = payloads.get(0);
        assertEquals("round_state", payload.get("phase"));
        assertEquals(1_000L, payload.get("timestampMs"));
        assertEquals("round ended", payload.get("message"));
        assertEquals(fields, payload.get("debug"));
        // A hand left unset is left out of the payload altogether, not stored as a null value.
        assertFalse(payload.containsKey("hand"));
    }
}
