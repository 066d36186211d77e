/*
 * Sorts the ranks of a play into buckets by how many copies each holds, while summing the card
 * total. It then settles the shape by testing bucket sizes against the total, in a fixed order:
 * small totals first, then any four of a kind, then triples, then runs of singles or pairs.
 * Consecutive runs are checked with PlayShapeClassifierKt.isConsecutiveRun.
 */
package app.pridevex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Doudizhu play shapes over a rank-count map: single, pair, rocket (both jokers), triple with
 * nothing, one single or one pair, bomb, four with two singles or two pairs, straight of five or
 * more singles, three or more consecutive pairs, and two or more consecutive triples (airplane)
 * with nothing, one single per triple or one pair per triple. Runs never hold a two or a joker.
 * An empty map is accepted, as in PaodekuaiShapeClassifier.
 */
public final class DoudizhuCountRule implements CardCountRule {
    @NotNull
    public static final DoudizhuCountRule INSTANCE = new DoudizhuCountRule();

    private DoudizhuCountRule() {
    }

    @Override
    public boolean matches(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        List<String> singles = new ArrayList<>();
        List<String> pairs = new ArrayList<>();
        List<String> triples = new ArrayList<>();
        List<String> quads = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            int count = entry.getValue().intValue();
            // Zero or negative counts are skipped, so they neither add to the total nor rule out a
            // shape.
            if (count <= 0) {
                continue;
            }
            total += count;
            switch (count) {
                case 1:
                    singles.add(entry.getKey());
                    break;
                case 2:
                    pairs.add(entry.getKey());
                    break;
                case 3:
                    triples.add(entry.getKey());
                    break;
                case 4:
                    quads.add(entry.getKey());
                    break;
                default:
                    // No rank is held more than four times in one play.
                    return false;
            }
        }
        // Covers the empty map and a lone single card.
        if (total <= 1) {
            return true;
        }
        // A joker exists once per deck, so a pair of jokers is only the rocket.
        if (total == 2) {
            // Two different singles pass only as the two jokers, so a 3 with a 4 is rejected.
            return pairs.size() == 1 || singles.contains("big_joker") && singles.contains("little_joker");
        }
        if (quads.size() == 1 && triples.isEmpty()) {
            // Bomb, four with two singles (a pair counts as two), or four with two pairs.
            return total == 4 || total == 6 || total == 8 && pairs.size() == 2;
        }
        // Two fours, or a four together with a triple, is never a play.
        if (!quads.isEmpty()) {
            return false;
        }
        if (triples.size() == 1) {
            // 333+5 passes with total 4, and 333+55 passes with total 5. 333+5+6 also totals 5 but
            // has no pair, so it fails.
            return total == 3 || total == 4 && singles.size() == 1 || total == 5 && pairs.size() == 1;
        }
        if (triples.size() >= 2) {
            int planes = triples.size();
            if (!PlayShapeClassifierKt.isConsecutiveRun(triples)) {
                return false;
            }
            // Counts a pair as two wing cards. So 333444+55 gives 2 wing cards for 2 triples and
            // passes as one single per triple.
            int wingCards = singles.size() + pairs.size() * 2;
            return wingCards == 0 || wingCards == planes || pairs.size() == planes && singles.isEmpty();
        }
        if (pairs.isEmpty()) {
            // Only singles remain here, and at least five are needed for a straight.
            return singles.size() >= 5 && PlayShapeClassifierKt.isConsecutiveRun(singles);
        }
        // No triple or four is left. So every rank must be a pair, and 33+44 fails because only
        // two pairs are held.
        return singles.isEmpty() && pairs.size() >= 3 && PlayShapeClassifierKt.isConsecutiveRun(pairs);
    }
}
