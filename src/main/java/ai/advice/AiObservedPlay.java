package ai.advice;

import java.util.Map;

import df.l_2;
import df.m_2;
import pd.m0_2;

/**
 * A single observed play: the side that played it and its card counts keyed by string.
 */
public final class AiObservedPlay {
    @l_2
    public final String side;

    @l_2
    public final Map<String, Integer> counts;

    public AiObservedPlay(@l_2 String side, @l_2 Map<String, Integer> counts) {
        m0_2.p(side, "side");
        m0_2.p(counts, "counts");
        this.side = side;
        // The map is stored exactly as passed. Map.hashCode depends on content, so changing the
        // map later alters this play's hashCode. A play used as a HashMap or HashSet key can then
        // no longer be found.
        this.counts = counts;
    }

    // Each set bit in mask keeps the value of the given play instead of the passed argument.
    public static AiObservedPlay copy(AiObservedPlay play, String side, Map counts, int mask, Object marker) {
        // Bit 1 keeps side and bit 2 keeps counts. Mask 3 keeps both, and mask 0 takes both
        // arguments.
        return play.copy((mask & 1) != 0 ? play.side : side, (mask & 2) != 0 ? play.counts : counts);
    }

    @l_2
    public final String component1() {
        return this.side;
    }

    @l_2
    public final Map<String, Integer> component2() {
        return this.counts;
    }

    @l_2
    public final AiObservedPlay copy(@l_2 String side, @l_2 Map<String, Integer> counts) {
        m0_2.p(side, "side");
        m0_2.p(counts, "counts");
        return new AiObservedPlay(side, counts);
    }

    @l_2
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiObservedPlay)) {
            return false;
        }
        AiObservedPlay play = (AiObservedPlay) other;
        if (!m0_2.g(this.side, play.side)) {
            return false;
        }
        if (!m0_2.g(this.counts, play.counts)) {
            return false;
        }
        return true;
    }

    @l_2
    public final String getSide() {
        return this.side;
    }

    @Override
    public int hashCode() {
        return (this.side.hashCode() * 31) + this.counts.hashCode();
    }

    @Override
    @l_2
    public String toString() {
        return "AiObservedPlay(side=" + this.side + ", counts=" + this.counts + ")";
    }
}
