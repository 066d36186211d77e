/*
 * Checks the doudizhu count rule against rank-count maps of single plays. A rocket, four with two
 * singles, a five-card straight, three consecutive pairs, and two consecutive triples with two
 * singles must pass. A straight through two, only two consecutive pairs, and one triple with two
 * singles must fail.
 */
package app.pridevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class DoudizhuCountRuleTest {
    /**
     * Arguments alternate rank name and count. A wrong type throws ClassCastException, and an odd
     * number of arguments throws ArrayIndexOutOfBoundsException.
     */
    private static boolean plays(Object... rankCounts) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; i < rankCounts.length; i += 2) {
            counts.put((String) rankCounts[i], (Integer) rankCounts[i + 1]);
        }
        return CardCountRule.Companion.forMode(GameMode.DOUDIZHU).matches(counts);
    }

    @Test
    public void doudizhuModeAcceptsItsPlayShapesOnly() {
        assertTrue(plays("big_joker", 1, "little_joker", 1));
        assertTrue(plays("nine", 4, "three", 1, "king", 1));
        assertTrue(plays("five", 1, "six", 1, "seven", 1, "eight", 1, "nine", 1));
        assertTrue(plays("three", 2, "four", 2, "five", 2));
        assertTrue(plays("jack", 3, "queen", 3, "four", 1, "ace", 1));
        assertFalse(plays("jack", 1, "queen", 1, "king", 1, "ace", 1, "two", 1));
        assertFalse(plays("three", 2, "four", 2));
        assertFalse(plays("seven", 3, "four", 1, "ace", 1));
    }
}
