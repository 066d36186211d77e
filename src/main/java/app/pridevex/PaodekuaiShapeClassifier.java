/*
 * Decides whether a map of rank name to card count forms a playable shape. Any joker rejects the
 * hand outright. The remaining ranks are grouped by how many cards each holds. Fixed small shapes
 * are tested first, then straights, consecutive pairs and consecutive-triple airplanes, with the
 * run check delegated to isConsecutiveRun. The classifier keeps no state, so the single INSTANCE
 * can be shared.
 */
package app.pridevex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PaodekuaiShapeClassifier implements CardCountRule {
    public static final int SHAPE_LIMIT = 2;
    @NotNull
    public static final PaodekuaiShapeClassifier INSTANCE = new PaodekuaiShapeClassifier();

    /**
     * 判断给定牌计数是否构成跑得快可接受的牌型。
     */
    @Override
    public boolean matches(@NotNull Map<String, Integer> counts) {
        // The joker checks run before the total is known, so even a map whose only positive entry
        // is a joker returns false.
        Integer bigJoker = counts.get("big_joker");
        if ((bigJoker != null ? bigJoker.intValue() : 0) > 0) {
            return false;
        }
        Integer littleJoker = counts.get("little_joker");
        if ((littleJoker != null ? littleJoker.intValue() : 0) > 0) {
            return false;
        }
        int total = CollectionsKt.sumOfInt(counts.values());
        // A map that is empty or holds only zero counts is accepted.
        if (total == 0) {
            return true;
        }
        // Zero counts are dropped here. LinkedHashMap keeps the input order, so the rank lists
        // later passed to isConsecutiveRun follow the caller's iteration order.
        Map<String, Integer> present = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue().intValue() > 0) {
                present.put(entry.getKey(), entry.getValue());
            }
        }
        // 按张数分组：张数 -> 点数列表
        Map<Integer, List<String>> ranksByCount = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : present.entrySet()) {
            Integer count = entry.getValue();
            List<String> ranks = ranksByCount.get(count);
            if (ranks == null) {
                ranks = new ArrayList<>();
                ranksByCount.put(count, ranks);
            }
            ranks.add(entry.getKey());
        }
        Set<Integer> groupSizes = ranksByCount.keySet();
        boolean hasInvalidSize = false;
        // Any rank held more than four times rejects the hand. For example, {"5":5} gives group
        // size 5, so the result is false.
        for (Integer size : groupSizes) {
            int value = size.intValue();
            if (!(value >= 1 && value <= 4)) {
                hasInvalidSize = true;
                break;
            }
        }
        if (hasInvalidSize) {
            return false;
        }
        List<String> singles = ranksByCount.get(1);
        if (singles == null) {
            singles = CollectionsKt.emptyList();
        }
        List<String> pairs = ranksByCount.get(2);
        if (pairs == null) {
            pairs = CollectionsKt.emptyList();
        }
        List<String> triples = ranksByCount.get(3);
        if (triples == null) {
            triples = CollectionsKt.emptyList();
        }
        List<String> quads = ranksByCount.get(4);
        if (quads == null) {
            quads = CollectionsKt.emptyList();
        }
        if (total == 1) {
            return true;
        }
        if (total == 2 && pairs.size() == 1 && triples.isEmpty() && quads.isEmpty()) {
            return true;
        }
        if (total == 3 && triples.size() == 1 && singles.isEmpty() && pairs.isEmpty() && quads.isEmpty()) {
            return true;
        }
        // Three of a kind plus one single. For example, {"7":3,"9":1} gives total 4 with one
        // triple and one single, so it is accepted.
        if (total == 4 && triples.size() == 1 && singles.size() == 1 && pairs.isEmpty() && quads.isEmpty()) {
            return true;
        }
        if (total == 5 && triples.size() == 1 && pairs.size() == 1 && singles.isEmpty() && quads.isEmpty()) {
            return true;
        }
        // Three of a kind plus two different singles. Two singles of the same rank would form a
        // pair and be caught by the rule above instead.
        if (total == 5 && triples.size() == 1 && singles.size() == 2 && pairs.isEmpty() && quads.isEmpty()) {
            return true;
        }
        // Four of a kind with nothing attached. A four plus any kicker falls through every rule
        // and returns false.
        if (total == 4 && quads.size() == 1 && singles.isEmpty() && pairs.isEmpty() && triples.isEmpty()) {
            return true;
        }
        // 顺子
        if (singles.size() >= 5 && pairs.isEmpty() && triples.isEmpty() && quads.isEmpty()) {
            return PlayShapeClassifierKt.isConsecutiveRun(singles);
        }
        // 连对
        if (pairs.size() >= 2 && singles.isEmpty() && triples.isEmpty() && quads.isEmpty()) {
            return PlayShapeClassifierKt.isConsecutiveRun(pairs);
        }
        // 飞机，可不带或带同数量的对子
        if (triples.size() >= 2 && quads.isEmpty() && PlayShapeClassifierKt.isConsecutiveRun(triples)) {
            if (singles.isEmpty() && pairs.isEmpty()) {
                return true;
            }
            if (pairs.size() == triples.size() && singles.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
