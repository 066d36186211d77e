/*
 * Checks that a suit match takes its colour from the suit: hearts and diamonds are red, clubs and
 * spades black. It also checks that describe formats the kind, suit, colour and score to three
 * decimals, and that a joker match has no colour.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CardSuitMatchTest {
    @Test
    public void exactMatchTakesTheColourFromTheSuitAndDescribesItForTheSuitLog() {
        // The runner-up suit and the other scores do not change the colour or the description
        // asserted below.
        CardSuitMatch heart = CardSuitMatch.Companion.exactMatch(CardSuit.HEART, 0.91, CardSuit.SPADE, 0.4, 0.8, null, "t");
        assertEquals(CardColor.RED, heart.getColor());
        assertEquals("exact:heart/red@0.910", heart.describe());
        assertEquals(CardColor.BLACK, CardSuitMatch.Companion.exactMatch(CardSuit.CLUB, 0.9, null, 0.0, 0.0, null, "t").getColor());
        assertEquals(CardColor.RED, CardSuit.DIAMOND.getColor());
        assertEquals(CardColor.BLACK, CardSuit.SPADE.getColor());
        assertNull(CardSuitMatch.Companion.jokerMatch("joker_rank").getColor());
    }
}
