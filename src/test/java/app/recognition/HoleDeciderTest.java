/*
 * HoleDecider counts closed background regions in a boolean ink mask. When the classifier's top
 * two scores are close, it uses that count to choose between "eight" and "three". The glyph helper
 * scales small ASCII drawings up to 30x30 masks.
 */
package app.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HoleDeciderTest {
    /** Draws a 5-wide glyph, 30x30 cells, from rows of '#' (ink) and '.' (background). */
    private static boolean[] glyph(String... rows) {
        int side = 30;
        boolean[] mask = new boolean[side * side];
        for (int y = 0; y < side; y++) {
            // Nearest-neighbour scaling of rows: with 7 rows, y maps to y*7/30, so y=29 gives 6
            // (the last row) and each row spans 4 or 5 pixels.
            String row = rows[y * rows.length / side];
            for (int x = 0; x < side; x++) {
                // Columns scale the same way: with 5 characters, each covers exactly 6 pixels.
                mask[y * side + x] = row.charAt(x * row.length() / side) == '#';
            }
        }
        return mask;
    }

    /**
     * In EIGHT the ".#.#." rows sit between closed "###" bars, which leaves two enclosed
     * background pockets. THREE is open on its left, so it has none.
     */
    private static final boolean[] EIGHT = glyph(".....", ".###.", ".#.#.", ".###.", ".#.#.", ".###.", ".....");
    private static final boolean[] THREE = glyph(".....", ".###.", "...#.", ".###.", "...#.", ".###.", ".....");

    @Test
    public void twoHolesMakeEightAndNoneMakeThreeWhenScoresAreClose() {
        HoleDecider decider = HoleDecider.INSTANCE;
        assertEquals(2, decider.countHoles(EIGHT, 30, 30, decider.minHoleArea(30, 30)));
        assertEquals(0, decider.countHoles(THREE, 30, 30, decider.minHoleArea(30, 30)));

        // The classifier's top choice is "three" at 0.80, but "eight" at 0.78 is close enough that
        // two holes win the rank for "eight". The next call shows the reverse case.
        EightThreeHoleDecision eight = decider.classifyDecision(EIGHT, 30, 30, "three", 0.80, "eight", 0.78, 0.5, 0.1);
        assertEquals("eight", eight.getRank());
        EightThreeHoleDecision three = decider.classifyDecision(THREE, 30, 30, "eight", 0.80, "three", 0.78, 0.5, 0.1);
        assertEquals("three", three.getRank());
        // A clear score gap leaves the classifier's choice alone: no hole count is taken.
        assertEquals(-1, decider.classifyDecision(EIGHT, 30, 30, "three", 0.9, "eight", 0.5, 0.5, 0.1).getHoleCount());
    }

    @Test
    public void maskOfTheWrongSizeIsRejected() {
        // 10 elements do not fill a 4x4 mask of 16, so the size check throws.
        assertThrows(IllegalArgumentException.class, () -> HoleDecider.INSTANCE.countHoles(new boolean[10], 4, 4, 8));
    }
}
