/*
 * Adds the RandomAccess marker to DoubleRatioSplitCandidateExtractor. It passes all four
 * constructor arguments through unchanged.
 */
package app.events;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessKeyedList extends DoubleRatioSplitCandidateExtractor implements RandomAccess {
    public RandomAccessKeyedList(StripCandidate stripCandidate, Object obj, List list, CharacterBandAnalyzer characterBandAnalyzer) {
        super(stripCandidate, obj, list, characterBandAnalyzer);
    }
}
