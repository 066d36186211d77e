/*
 * Checks a batch of rank-and-suit observations against card-count limits and returns the tallies,
 * one trace line per observation and a list of violation strings. evaluate tallies everything in a
 * single pass, then runs three checks. Exact rank:suit counts are compared with the deck count.
 * Per-rank totals are compared with the given rank counts and the profile's rank capacity.
 * Rank:color hints are compared with a color cap. Insertion-ordered maps keep tallies and
 * violations in first-seen order.
 */
package app.geometry;

import org.opencv.core.Rect;

import app.game.GameProfile;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

/* compiled from: CardSuit.kt */
public final class CardSuitConstraintRules {

    @NotNull
    public static final CardSuitConstraintRules INSTANCE = new CardSuitConstraintRules();

    // Ranks exempt from the per-rank count and capacity checks.
    @NotNull
    public static final Set<String> JOKER_LABELS = SetsKt.setOf(new String[]{"joker", "big_joker", "little_joker"});

    // Tallies the observations and lists every count that exceeds the rank counts or the profile's capacities.
    @NotNull
    public final ConstraintResult evaluate(@NotNull List<RankSuitObservation> observations, @NotNull Map<String, Integer> rankCounts, @NotNull GameProfile profile) {
        Intrinsics.checkNotNullParameter(observations, "observations");
        Intrinsics.checkNotNullParameter(rankCounts, "rankCounts");
        Intrinsics.checkNotNullParameter(profile, "profile");
        // An empty list returns the empty result at once, with no trace lines and no violations.
        if (observations.isEmpty()) {
            return ConstraintResult.INSTANCE.emptyResult();
        }
        // In order: counts per match-state label, exact counts per "rank:suit", hint counts per
        // "rank:color", all observations per rank, and exact observations per rank.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        ArrayList arrayList = new ArrayList(observations.size());
        for (RankSuitObservation rankSuitObservation : observations) {
            String strK = rankSuitObservation.getSuitMatchState().getLabel();
            Integer num = (Integer) linkedHashMap.get(strK);
            linkedHashMap.put(strK, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
            String rankValue = rankSuitObservation.getRankValue();
            Integer num2 = (Integer) linkedHashMap4.get(rankSuitObservation.getRankValue());
            linkedHashMap4.put(rankValue, Integer.valueOf((num2 != null ? num2.intValue() : 0) + 1));
            // Only EXACT observations that carry a suit detail feed the two exact tallies. An
            // EXACT observation with a null detail still counts in the state and per-rank totals.
            if (rankSuitObservation.getSuitMatchState() == MatchState.EXACT) {
                CardSuit suitMatchDetail = rankSuitObservation.getSuitMatchDetail();
                if (suitMatchDetail != null) {
                    String str = rankSuitObservation.getRankValue() + ":" + suitMatchDetail.getLabel();
                    Integer num3 = (Integer) linkedHashMap2.get(str);
                    linkedHashMap2.put(str, Integer.valueOf((num3 != null ? num3.intValue() : 0) + 1));
                    String rankValue2 = rankSuitObservation.getRankValue();
                    Integer num4 = (Integer) linkedHashMap5.get(rankSuitObservation.getRankValue());
                    linkedHashMap5.put(rankValue2, Integer.valueOf((num4 != null ? num4.intValue() : 0) + 1));
                }
            }
            CardColor suitMatchHint = rankSuitObservation.getSuitMatchHint();
            // Color hints count for every state except JOKER, EXACT included.
            if (suitMatchHint != null && rankSuitObservation.getSuitMatchState() != MatchState.JOKER) {
                String str2 = rankSuitObservation.getRankValue() + ":" + suitMatchHint.getLabel();
                Integer num5 = (Integer) linkedHashMap3.get(str2);
                linkedHashMap3.put(str2, Integer.valueOf((num5 != null ? num5.intValue() : 0) + 1));
            }
            Rect rect2P = rankSuitObservation.getSuitMatchValue().getRect();
            // The rect prints as "[x,y,width,height]", for example "[10,20,30,40]", or as "none"
            // when absent.
            String str3 = rect2P != null ? "[" + rect2P.x + "," + rect2P.y + "," + rect2P.width + "," + rect2P.height + "]" : null;
            if (str3 == null) {
                str3 = "none";
            }
            arrayList.add(rankSuitObservation.getCandidateIdValue() + ":" + rankSuitObservation.getRankValue() + ":" + rankSuitObservation.getSuitMatchValue().describe() + "|rect=" + str3 + "|trace=" + rankSuitObservation.getSuitMatchValue().getTrace());
        }
        ArrayList arrayList2 = new ArrayList();
        // The deck count is floored at 1, so a profile reporting 0 decks still allows one exact
        // copy of each rank:suit. Joker ranks are not excluded from this first check.
        int iMax = Math.max(1, profile.getDeckCount());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            String str4 = (String) entry.getKey();
            int iIntValue = ((Number) entry.getValue()).intValue();
            if (iIntValue > iMax) {
                arrayList2.add("exact_over_capacity(" + str4 + "=" + iIntValue + ">" + iMax + ")");
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap4.entrySet()) {
            String str5 = (String) entry2.getKey();
            int iIntValue2 = ((Number) entry2.getValue()).intValue();
            // Joker ranks skip all three per-rank checks below.
            if (!JOKER_LABELS.contains(str5)) {
                Integer num6 = rankCounts.get(str5);
                // A rank missing from rankCounts counts as 0, so any observation of it is
                // reported. Example: a rank seen 3 times, with count 2 and capacity 4, adds only
                // observed_gt_rank_count(R=3>2).
                int iIntValue3 = num6 != null ? num6.intValue() : 0;
                int iW = profile.getRankCapacity(str5);
                if (iIntValue2 > iIntValue3) {
                    arrayList2.add("observed_gt_rank_count(" + str5 + "=" + iIntValue2 + ">" + iIntValue3 + ")");
                }
                if (iIntValue2 > iW) {
                    arrayList2.add("observed_gt_rank_capacity(" + str5 + "=" + iIntValue2 + ">" + iW + ")");
                }
                Integer num7 = (Integer) linkedHashMap5.get(str5);
                int iIntValue4 = num7 != null ? num7.intValue() : 0;
                if (iIntValue4 > iIntValue3) {
                    arrayList2.add("exact_gt_rank_count(" + str5 + "=" + iIntValue4 + ">" + iIntValue3 + ")");
                }
            }
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
            String str6 = (String) entry3.getKey();
            int iIntValue5 = ((Number) entry3.getValue()).intValue();
            String strT5 = StringsKt.substringBefore(str6, ':', str6);
            if (!JOKER_LABELS.contains(strT5)) {
                // The rank is the text before the first colon. The cap is the smaller of the rank
                // capacity and twice the floored deck count, clamped at 0. Example: capacity 8
                // with one deck gives min(8, 2) = 2, so three hints of one rank:color add
                // color_over_capacity(...=3>2).
                int iU = RangesKt.coerceAtLeast(Math.min(profile.getRankCapacity(strT5), iMax * 2), 0);
                if (iIntValue5 > iU) {
                    arrayList2.add("color_over_capacity(" + str6 + "=" + iIntValue5 + ">" + iU + ")");
                }
            }
        }
        // The result receives three of the five maps plus both lists; the two per-rank maps stay
        // local to this call.
        return new ConstraintResult(linkedHashMap, linkedHashMap2, linkedHashMap3, arrayList, arrayList2);
    }
}
