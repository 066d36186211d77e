/*
 * Checks that DebugMode.Companion.fromKey trims the key and ignores its case when matching a
 * level, that null or an unknown key such as "verbose" gives OFF, and that a disabled config
 * reports debugging off while SIMPLE reports it on.
 */
package ai.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DebugModeTest {
    @Test
    public void commandKeyPicksTheLevelAndAnUnknownOrMissingKeyTurnsDebuggingOff() {
        assertEquals(DebugMode.COMPLEX, DebugMode.Companion.fromKey(" COMPLEX "));
        assertEquals(DebugMode.SIMPLE, DebugMode.Companion.fromKey("simple"));
        assertEquals(DebugMode.OFF, DebugMode.Companion.fromKey(null));
        assertEquals(DebugMode.OFF, DebugMode.Companion.fromKey("verbose"));
        assertFalse(AiPlayAdviceConfig.Companion.createDisabled().getDebugMode().isDebugMode());
        assertTrue(DebugMode.SIMPLE.isDebugMode());
    }
}
