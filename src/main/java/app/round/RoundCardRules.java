/*
 * Compares, merges and repairs lists of recognized cards against per-rank counts for the game in
 * profile, where each card is known by exact suit, by color, or by rank only. Count maps pass
 * through normalizeCounts, and expandToCards pads a card list to its counts with rank-only cards
 * so positions line up. Cost methods score how well a later card fits an earlier one, and greedy
 * lowest-cost pairing over those scores drives mergeCandidates, reconcileCards and
 * reconcileCardSequence. normalizeCards ends those flows by downgrading suit or color claims that
 * occur more often than maxCountFor allows. matchObservedCards and buildSuitLabels work from
 * baseline counts with suit labels instead.
 */
package app.round;

import app.game.GameProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 回合卡牌规则集合
 */
@SourceDebugExtension({"SMAP\nRoundCardRules.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RoundCardRules.kt\ncom/example/card_watch/capture/round/RoundCardRules\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,817:1\n1563#2:818\n1634#2,3:819\n774#2:836\n865#2,2:837\n1563#2:839\n1634#2,3:840\n1761#2,3:843\n360#2,7:846\n1740#2,3:853\n1563#2:856\n1634#2,3:857\n1056#2:860\n1563#2:861\n1634#2,3:862\n360#2,7:865\n1740#2,3:872\n1617#2,9:875\n1869#2:884\n1870#2:886\n1626#2:887\n536#3:822\n521#3,6:823\n536#3:829\n521#3,6:830\n382#3,7:888\n382#3,7:895\n1#4:885\n*S KotlinDebug\n*F\n+ 1 RoundCardRules.kt\ncom/example/card_watch/capture/round/RoundCardRules\n*L\n13#1:818\n13#1:819,3\n125#1:836\n125#1:837,2\n130#1:839\n130#1:840,3\n153#1:843,3\n196#1:846,7\n218#1:853,3\n272#1:856\n272#1:857,3\n275#1:860\n331#1:861\n331#1:862,3\n339#1:865,7\n360#1:872,3\n387#1:875,9\n387#1:884\n387#1:886\n387#1:887\n29#1:822\n29#1:823,6\n73#1:829\n73#1:830,6\n508#1:888,7\n520#1:895,7\n387#1:885\n*E\n"})
public final class RoundCardRules {
    // Supplies display order, per-rank maximums, deck count and a zero-count map; ranks missing
    // from getDisplayOrder are never padded by expandToCards nor labelled by buildSuitLabels.
    @NotNull
    public final GameProfile profile;

    public RoundCardRules(@NotNull GameProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.profile = profile;
    }

    // Takes one card of rank str out of the remaining counts in map, reading a missing or negative
    // entry as zero, and returns false when none is left. With preferLeftover set it also uses up
    // one of that rank's unlabelled baseline slots in linkedHashMap if any remain; the per-suit
    // labelled counters are never touched here.
    public static final boolean consumeLeftover(Map<String, Integer> map, LinkedHashMap<String, Integer> linkedHashMap, String str, boolean preferLeftover) {
        Integer num = map.get(str);
        int iAtLeast = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
        if (iAtLeast <= 0) {
            return false;
        }
        map.put(str, Integer.valueOf(iAtLeast - 1));
        if (preferLeftover) {
            Integer num2 = linkedHashMap.get(str);
            int iAtLeast2 = RangesKt.coerceAtLeast(num2 != null ? num2.intValue() : 0, 0);
            if (iAtLeast2 > 0) {
                linkedHashMap.put(str, Integer.valueOf(iAtLeast2 - 1));
            }
        }
        return true;
    }

    // Picks the unused slot with the lowest matchCost against target; on equal cost the earlier
    // index wins because only a strictly lower cost replaces the choice. Returns null when no
    // unused slot scores, and used must be at least as long as cards. Example: costs [null, 2,
    // used, 2] give index 1.
    public final Integer findNearestIndex(List<CardIdentity> cards, boolean[] used, CardIdentity target) {
        List<CardIdentity> list = cards;
        Integer num = null;
        int i = Integer.MAX_VALUE;
        for (int i2 = 0; i2 < list.size(); i2++) {
            if (!used[i2]) {
                Integer numMatchCost = matchCost(target, cards.get(i2));
                if (numMatchCost != null) {
                    int iIntValue = numMatchCost.intValue();
                    if (iIntValue < i) {
                        i = iIntValue;
                        num = Integer.valueOf(i2);
                    }
                }
            }
        }
        return num;
    }

    // Returns the index of the card with the lowest exactMatchCost against target, or -1 when none
    // scores; ties keep the first index. Only exact cards can score, so reconcileCards never
    // receives a coarser card from here.
    public final int findBestIndex(List<CardIdentity> cards, CardIdentity target) {
        List<CardIdentity> list = cards;
        int i = -1;
        int i2 = Integer.MAX_VALUE;
        for (int i3 = 0; i3 < list.size(); i3++) {
            Integer numExactMatchCost = exactMatchCost(target, cards.get(i3));
            if (numExactMatchCost != null) {
                int iIntValue = numExactMatchCost.intValue();
                if (iIntValue < i2) {
                    i2 = iIntValue;
                    i = i3;
                }
            }
        }
        return i;
    }

    // Checks whether the observed cards are the baseline hand plus exactly three new exact cards,
    // returning null on any mismatch. Observed cards are taken in list order: first against
    // baseline cards holding a matching suit label, then against unlabelled baseline cards of the
    // same rank; an exact card fitting neither counts as new. The result carries the baseline and
    // increment counts added by CardCountMath, the increment counts and the three new cards.
    @Nullable
    public final LandlordExactThreeIncreaseFallback matchObservedCards(@NotNull Map<String, Integer> baselineCounts, @NotNull Map<String, ? extends List<String>> baselineSuitLabels, @NotNull Map<String, Integer> observedCounts, @NotNull List<CardIdentity> observedCards) {
        Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
        Intrinsics.checkNotNullParameter(baselineSuitLabels, "baselineSuitLabels");
        Intrinsics.checkNotNullParameter(observedCounts, "observedCounts");
        Intrinsics.checkNotNullParameter(observedCards, "observedCards");
        Map<String, Integer> mapNormalizeCounts = normalizeCounts(baselineCounts);
        Map<String, Integer> mapNormalizeCounts2 = normalizeCounts(observedCounts);
        // Nothing observed, or a card list whose length differs from the observed total, cannot be
        // matched card by card.
        if (!CardCountMathKt.hasPositiveCount(mapNormalizeCounts2) || observedCards.size() != CardCountMathKt.totalCount(mapNormalizeCounts2)) {
            return null;
        }
        // mutableMap holds the baseline count still available per rank, linkedHashMap3 the
        // labelled baseline cards per suit key and linkedHashMap4 the unlabelled ones per rank.
        Map<String, Integer> mutableMap = MapsKt.toMutableMap(mapNormalizeCounts);
        LinkedHashMap<String, Integer> linkedHashMap3 = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> linkedHashMap4 = new LinkedHashMap<>();
        for (String str : this.profile.getDisplayOrder()) {
            Integer num = mapNormalizeCounts.get(str);
            int iAtLeast = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            if (iAtLeast > 0) {
                List<String> list = baselineSuitLabels.get(str);
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // Only the first iAtLeast labels of a rank count, so labels beyond the baseline
                // count are ignored, and a label suitFromSymbol cannot read leaves its card
                // unlabelled. Example: baseline count 3 with two readable labels gives two
                // suit-key entries and one unlabelled slot.
                List<String> listTake = CollectionsKt.take(list, iAtLeast);
                ArrayList<String> arrayList = new ArrayList<>();
                for (String str2 : listTake) {
                    String strSuitFromSymbol = CardIdentityKt.suitFromSymbol(str2);
                    if (strSuitFromSymbol != null) {
                        arrayList.add(strSuitFromSymbol);
                    }
                }
                Iterator<String> it = arrayList.iterator();
                while (it.hasNext()) {
                    String strSuitKey = CardIdentityKt.suitKey(str, it.next());
                    Integer num2 = linkedHashMap3.get(strSuitKey);
                    linkedHashMap3.put(strSuitKey, Integer.valueOf((num2 != null ? num2.intValue() : 0) + 1));
                }
                // baseline cards of this rank that carry no known suit label
                linkedHashMap4.put(str, Integer.valueOf(RangesKt.coerceAtLeast(iAtLeast - arrayList.size(), 0)));
            }
        }
        ArrayList<CardIdentity> arrayList2 = new ArrayList<>();
        LinkedHashMap<String, Integer> linkedHashMap5 = new LinkedHashMap<>();
        for (CardIdentity cardIdentity : observedCards) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
            // A suit is used only for non-joker cards that are exact after simplifyCard; every
            // other card takes the branch that just consumes a baseline card of its rank.
            String strNormalizeSuit = (CardIdentityKt.isJoker(cardIdentitySimplifyCard.rankName()) || cardIdentitySimplifyCard.precisionLevel() != CardCandidateKind.EXACT) ? null : CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard.suitName());
            if (strNormalizeSuit != null) {
                String strSuitKey2 = CardIdentityKt.suitKey(cardIdentitySimplifyCard.rankName(), strNormalizeSuit);
                Integer num3 = linkedHashMap3.get(strSuitKey2);
                int iAtLeast2 = RangesKt.coerceAtLeast(num3 != null ? num3.intValue() : 0, 0);
                // A labelled baseline card with this rank and suit absorbs the card, and the rank
                // must still have baseline count left or the whole match fails.
                if (iAtLeast2 > 0) {
                    if (!consumeLeftover(mutableMap, linkedHashMap4, cardIdentitySimplifyCard.rankName(), false)) {
                        return null;
                    }
                    linkedHashMap3.put(strSuitKey2, Integer.valueOf(iAtLeast2 - 1));
                } else {
                    // No label fits, so an unlabelled baseline card of the rank is used when one
                    // remains, with preferLeftover true so that slot is consumed too.
                    Integer num4 = linkedHashMap4.get(cardIdentitySimplifyCard.rankName());
                    if (RangesKt.coerceAtLeast(num4 != null ? num4.intValue() : 0, 0) > 0) {
                        if (!consumeLeftover(mutableMap, linkedHashMap4, cardIdentitySimplifyCard.rankName(), true)) {
                            return null;
                        }
                    } else {
                        // Otherwise the card is new; a second new card with the same suit key
                        // returns null, so each suit key appears at most once among the new cards.
                        CardIdentity cardIdentity2 = new CardIdentity(cardIdentitySimplifyCard.rankName(), CardCandidateKind.EXACT, strNormalizeSuit, CardIdentityKt.colorOfSuit(strNormalizeSuit), false, 16, null);
                        Integer num5 = linkedHashMap5.get(strSuitKey2);
                        int iIntValue = (num5 != null ? num5.intValue() : 0) + 1;
                        if (iIntValue > 1) {
                            return null;
                        }
                        linkedHashMap5.put(strSuitKey2, Integer.valueOf(iIntValue));
                        arrayList2.add(cardIdentity2);
                    }
                }
            } else if (!consumeLeftover(mutableMap, linkedHashMap4, cardIdentitySimplifyCard.rankName(), true)) {
                // A card without a usable suit must be absorbed by some baseline card of its rank;
                // with no count left the observation cannot extend the baseline.
                return null;
            }
        }
        if (arrayList2.size() != 3) {
            return null;
        }
        // Starts the increment counts from the profile's zero map and adds one per new card.
        // Example: new cards of ranks r, r and s give r=2 and s=1.
        Map<String, Integer> mutableMap2 = MapsKt.toMutableMap(this.profile.getZeroRankCounts());
        for (CardIdentity cardIdentity3 : arrayList2) {
            String strRankName = cardIdentity3.rankName();
            Integer num6 = mutableMap2.get(cardIdentity3.rankName());
            mutableMap2.put(strRankName, Integer.valueOf((num6 != null ? num6.intValue() : 0) + 1));
        }
        // After adding the increment, any rank in display order above getMaxCountForRank makes the
        // three-card reading impossible.
        Map<String, Integer> mapAddCounts = CardCountMath.INSTANCE.addCounts(this.profile, mapNormalizeCounts, mutableMap2);
        for (String str3 : this.profile.getDisplayOrder()) {
            Integer num7 = mapAddCounts.get(str3);
            if ((num7 != null ? num7.intValue() : 0) > this.profile.getMaxCountForRank(str3)) {
                return null;
            }
        }
        return new LandlordExactThreeIncreaseFallback(mapAddCounts, normalizeCounts(mutableMap2), arrayList2);
    }

    // Compares both cards after simplifyCard on rank, precision, normalized suit, normalized color
    // and lock flag; reconcileCards uses it to detect whether merging or normalizing changed a
    // card.
    public final boolean isSameCard(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
        CardIdentity cardIdentitySimplifyCard2 = CardIdentityKt.simplifyCard(cardIdentity2);
        return Intrinsics.areEqual(cardIdentitySimplifyCard.rankName(), cardIdentitySimplifyCard2.rankName()) && cardIdentitySimplifyCard.precisionLevel() == cardIdentitySimplifyCard2.precisionLevel() && Intrinsics.areEqual(CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard.suitName()), CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard2.suitName())) && Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), CardIdentityKt.normalizeColor(cardIdentitySimplifyCard2.colorValue())) && cardIdentitySimplifyCard.suitLockedFlag() == cardIdentitySimplifyCard2.suitLockedFlag();
    }

    // True only when the cards match the counts in number and per rank and, for a non-empty list,
    // each card is an exact, unlocked, non-joker card whose suit normalizes. Cards are checked as
    // given, without simplifyCard, and an empty list against counts totalling zero is fully
    // matched.
    public final boolean isFullyMatched(@NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Map<String, Integer> mapNormalizeCounts = normalizeCounts(counts);
        if (cards.size() != CardCountMathKt.totalCount(mapNormalizeCounts)) {
            return false;
        }
        if (!CardCountMathKt.sameCounts(countsOf(cards), mapNormalizeCounts)) {
            return false;
        }
        if (cards.isEmpty()) {
            return true;
        }
        // every card must be an unlocked, non-joker card with a known suit
        for (CardIdentity cardIdentity : cards) {
            if (CardIdentityKt.isJoker(cardIdentity.rankName()) || cardIdentity.suitLockedFlag() || cardIdentity.precisionLevel() != CardCandidateKind.EXACT || CardIdentityKt.normalizeSuit(cardIdentity.suitName()) == null) {
                return false;
            }
        }
        return true;
    }

    // Same count checks as isFullyMatched with no requirement on precision, so rank-only cards
    // pass.
    public final boolean matchesCounts(@NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Map<String, Integer> mapNormalizeCounts = normalizeCounts(counts);
        return cards.size() == CardCountMathKt.totalCount(mapNormalizeCounts) && CardCountMathKt.sameCounts(countsOf(cards), mapNormalizeCounts);
    }

    // Scores how closely candidate cardIdentity2, after simplifyCard, fits earlier card
    // cardIdentity; lower is closer and null means the two cannot be paired. Ranks must be equal,
    // and findNearestIndex uses the score to place earlier cards among new candidates.
    public final Integer matchCost(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity2);
        if (!Intrinsics.areEqual(cardIdentity.rankName(), cardIdentitySimplifyCard.rankName())) {
            return null;
        }
        int i = WhenMappings.$EnumSwitchMapping$0[cardIdentity.precisionLevel().ordinal()];
        if (i != 1) {
            if (i != 2) {
                // A rank-only earlier card never scores; mergeCandidates skips such cards before
                // calling.
                if (i == 3) {
                    return null;
                }
                throw new NoWhenBranchMatchedException();
            }
            String strNormalizeColor = CardIdentityKt.normalizeColor(cardIdentity.colorValue());
            if (strNormalizeColor == null) {
                return null;
            }
            // With both cards suit-locked, only a locked color card of the same color (0) or a
            // locked rank-only card (1) fits, and a locked earlier card rejects everything else
            // below.
            if (cardIdentity.suitLockedFlag() && cardIdentitySimplifyCard.suitLockedFlag() && cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.COLOR && Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), strNormalizeColor)) {
                return 0;
            }
            if (cardIdentity.suitLockedFlag() && cardIdentitySimplifyCard.suitLockedFlag() && cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.RANK) {
                return 1;
            }
            if (cardIdentity.suitLockedFlag()) {
                return null;
            }
            // Unlocked: an exact candidate costs 0 in the same color and 1 in another, so even an
            // exact card of the other color beats a same-color color card (2) or a rank-only card
            // (3); a color card of the other color gives null.
            if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.colorOfSuit(cardIdentitySimplifyCard.suitName()), strNormalizeColor)) {
                return 0;
            }
            if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT) {
                return 1;
            }
            if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.COLOR && Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), strNormalizeColor)) {
                return 2;
            }
            return cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.RANK ? 3 : null;
        }
        // Exact earlier card: its suit must normalize. Costs run 0 for the same suit, 1 for an
        // exact card of the same color, 2 for a color card of that color, 3 for an exact card of
        // the other color and 4 for a rank-only card; a color card of the other color gives null.
        String strNormalizeSuit = CardIdentityKt.normalizeSuit(cardIdentity.suitName());
        if (strNormalizeSuit == null) {
            return null;
        }
        String strColorOfSuit = CardIdentityKt.colorOfSuit(strNormalizeSuit);
        if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard.suitName()), strNormalizeSuit)) {
            return 0;
        }
        if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.colorOfSuit(cardIdentitySimplifyCard.suitName()), strColorOfSuit)) {
            return 1;
        }
        if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.COLOR && Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), strColorOfSuit)) {
            return 2;
        }
        if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT) {
            return 3;
        }
        return cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.RANK ? 4 : null;
    }

    // Builds one card per counted card. Given cards are kept after simplifyCard, in order, while
    // their rank still has count left, so surplus cards are dropped, and the remaining counts are
    // then padded in display order. Example: counts K=2, Q=1 with cards [K exact, K color, K rank]
    // keep the first two K cards, drop the third and append one rank-only Q. The result falls
    // short of the count total only when a rank outside display order has count left.
    @NotNull
    public final List<CardIdentity> expandToCards(@NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Map<String, Integer> mutableMap = MapsKt.toMutableMap(normalizeCounts(counts));
        ArrayList<CardIdentity> arrayList = new ArrayList<>();
        for (CardIdentity cardIdentity : cards) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
            Integer num = mutableMap.get(cardIdentitySimplifyCard.rankName());
            int iAtLeast = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            if (iAtLeast > 0) {
                arrayList.add(cardIdentitySimplifyCard);
                mutableMap.put(cardIdentitySimplifyCard.rankName(), Integer.valueOf(iAtLeast - 1));
            }
        }
        // counts not covered by the given cards become rank-only cards
        for (String str : this.profile.getDisplayOrder()) {
            Integer num2 = mutableMap.get(str);
            int iAtLeast2 = RangesKt.coerceAtLeast(num2 != null ? num2.intValue() : 0, 0);
            for (int i = 0; i < iAtLeast2; i++) {
                arrayList.add(new CardIdentity(str, CardCandidateKind.RANK, null, null, false, 28, null));
            }
        }
        return arrayList;
    }

    // Works out which of fullCards are new relative to previousCards, or null when that cannot be
    // done consistently. Every full and previous card needs a normalizable suit; full cards are
    // rewritten with that suit and its color, and each previous card removes the first remaining
    // exact full card with the same rank and suit. The leftovers, in fullCards order, must use up
    // deltaCounts exactly. Example: full [A spade, A heart, K club], previous [A spade] and delta
    // A=1, K=1 give [A heart, K club]; delta A=1 alone gives null.
    @Nullable
    public final List<CardIdentity> computeDeltaCards(@NotNull List<CardIdentity> previousCards, @NotNull List<CardIdentity> fullCards, @NotNull Map<String, Integer> deltaCounts) {
        Intrinsics.checkNotNullParameter(previousCards, "previousCards");
        Intrinsics.checkNotNullParameter(fullCards, "fullCards");
        Intrinsics.checkNotNullParameter(deltaCounts, "deltaCounts");
        Iterable<CardIdentity> iterable = fullCards;
        Collection<CardIdentity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CardIdentity cardIdentity : iterable) {
            String strNormalizeSuit = CardIdentityKt.normalizeSuit(cardIdentity.suitName());
            if (strNormalizeSuit == null) {
                return null;
            }
            arrayList.add(CardIdentity.copy$default(cardIdentity, null, null, strNormalizeSuit, CardIdentityKt.colorOfSuit(strNormalizeSuit), false, 19, null));
        }
        List<CardIdentity> mutableList = CollectionsKt.toMutableList(arrayList);
        for (CardIdentity cardIdentity2 : previousCards) {
            String strNormalizeSuit2 = CardIdentityKt.normalizeSuit(cardIdentity2.suitName());
            if (strNormalizeSuit2 == null) {
                return null;
            }
            Iterator<CardIdentity> it = mutableList.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                CardIdentity cardIdentity3 = it.next();
                // Only exact full cards can absorb a previous card; a full card of any other
                // precision is never matched here and stays in the delta.
                if (Intrinsics.areEqual(cardIdentity3.rankName(), cardIdentity2.rankName()) && cardIdentity3.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.normalizeSuit(cardIdentity3.suitName()), strNormalizeSuit2)) {
                    break;
                }
                i++;
            }
            if (i < 0) {
                return null;
            }
            mutableList.remove(i);
        }
        Map<String, Integer> mapNormalizeCounts = normalizeCounts(deltaCounts);
        Map<String, Integer> mutableMap = MapsKt.toMutableMap(mapNormalizeCounts);
        ArrayList<CardIdentity> arrayList2 = new ArrayList<>();
        Iterator<CardIdentity> it2 = mutableList.iterator();
        while (it2.hasNext()) {
            CardIdentity cardIdentity4 = it2.next();
            String strRankName = cardIdentity4.rankName();
            // Each leftover takes one from its rank's delta count; a rank with none left means the
            // full list holds more than previous plus delta.
            Integer num = mutableMap.get(cardIdentity4.rankName());
            int iAtLeast = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            if (iAtLeast <= 0) {
                return null;
            }
            arrayList2.add(cardIdentity4);
            mutableMap.put(strRankName, Integer.valueOf(iAtLeast - 1));
        }
        // every delta count must have been used up
        Collection<Integer> collectionValues = mutableMap.values();
        if (collectionValues.isEmpty()) {
            return arrayList2;
        }
        for (Integer value : collectionValues) {
            if (value.intValue() > 0) {
                return null;
            }
        }
        return arrayList2;
    }

    // Chooses which of an earlier card and a candidate for the same slot survives, both after
    // simplifyCard. The candidate wins when ranks differ, when the earlier card is rank-only or
    // when the candidate is suit-locked. Otherwise an exact earlier card gives way only to an
    // exact candidate, and a color-level earlier card gives way to an exact candidate unless it is
    // locked itself; a color candidate never replaces a color-level earlier card.
    public final CardIdentity mergeCard(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
        CardIdentity cardIdentitySimplifyCard2 = CardIdentityKt.simplifyCard(cardIdentity2);
        if (!Intrinsics.areEqual(cardIdentitySimplifyCard.rankName(), cardIdentitySimplifyCard2.rankName()) || cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.RANK || cardIdentitySimplifyCard2.suitLockedFlag()) {
            return cardIdentitySimplifyCard2;
        }
        int i = WhenMappings.$EnumSwitchMapping$0[cardIdentitySimplifyCard.precisionLevel().ordinal()];
        if (i == 1) {
            return cardIdentitySimplifyCard2.precisionLevel() == CardCandidateKind.EXACT ? cardIdentitySimplifyCard2 : cardIdentitySimplifyCard;
        }
        if (i == 2) {
            return (cardIdentitySimplifyCard.suitLockedFlag() || cardIdentitySimplifyCard2.precisionLevel() != CardCandidateKind.EXACT) ? cardIdentitySimplifyCard : cardIdentitySimplifyCard2;
        }
        if (i == 3) {
            return cardIdentitySimplifyCard2;
        }
        throw new NoWhenBranchMatchedException();
    }

    // Expands the candidate counts to cards, then lets each earlier card that is neither rank-only
    // nor a joker claim its nearest unused slot by matchCost and merges the pair with mergeCard.
    // Claims go in previousCards order, so an earlier card can take a slot a later one would have
    // fitted better, and earlier cards with no fitting slot are dropped. The result length follows
    // candidateCounts, not previousCards.
    @NotNull
    public final List<CardIdentity> mergeCandidates(@NotNull List<CardIdentity> previousCards, @NotNull Map<String, Integer> candidateCounts, @NotNull List<CardIdentity> candidateCards) {
        Intrinsics.checkNotNullParameter(previousCards, "previousCards");
        Intrinsics.checkNotNullParameter(candidateCounts, "candidateCounts");
        Intrinsics.checkNotNullParameter(candidateCards, "candidateCards");
        List<CardIdentity> mutableList = CollectionsKt.toMutableList(expandToCards(candidateCounts, candidateCards));
        if (previousCards.isEmpty() || mutableList.isEmpty()) {
            return normalizeCards(mutableList);
        }
        // Marks claimed slots so two earlier cards never merge into the same slot.
        boolean[] zArr = new boolean[mutableList.size()];
        for (CardIdentity cardIdentity : previousCards) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
            if (cardIdentitySimplifyCard.precisionLevel() != CardCandidateKind.RANK && !CardIdentityKt.isJoker(cardIdentitySimplifyCard.rankName())) {
                Integer numFindNearestIndex = findNearestIndex(mutableList, zArr, cardIdentitySimplifyCard);
                if (numFindNearestIndex != null) {
                    int iIntValue = numFindNearestIndex.intValue();
                    mutableList.set(iIntValue, mergeCard(cardIdentitySimplifyCard, mutableList.get(iIntValue)));
                    zArr[iIntValue] = true;
                }
            }
        }
        return normalizeCards(mutableList);
    }

    // Produces suit labels per rank for the merged hand: each rank's baseline labels, capped at
    // its baseline count, come first, then one suit symbol per exact, non-joker increment card
    // with a normalizable suit. Because baseline labels lead, the later cut to the merged count
    // drops increment labels first. Example: baseline count 2 with three labels keeps two, one
    // exact increment adds a third, and merged count 2 cuts back to the two baseline labels.
    @NotNull
    public final Map<String, List<String>> buildSuitLabels(@NotNull Map<String, Integer> baselineCounts, @NotNull Map<String, ? extends List<String>> baselineSuitLabels, @NotNull List<CardIdentity> incrementCards, @NotNull Map<String, Integer> mergedCounts) {
        Intrinsics.checkNotNullParameter(baselineCounts, "baselineCounts");
        Intrinsics.checkNotNullParameter(baselineSuitLabels, "baselineSuitLabels");
        Intrinsics.checkNotNullParameter(incrementCards, "incrementCards");
        Intrinsics.checkNotNullParameter(mergedCounts, "mergedCounts");
        Map<String, Integer> mapNormalizeCounts = normalizeCounts(baselineCounts);
        Map<String, Integer> mapNormalizeCounts2 = normalizeCounts(mergedCounts);
        LinkedHashMap<String, List<String>> linkedHashMap = new LinkedHashMap<>();
        for (String str : this.profile.getDisplayOrder()) {
            Integer num = mapNormalizeCounts.get(str);
            int iAtLeast = RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
            if (iAtLeast > 0) {
                List<String> list = baselineSuitLabels.get(str);
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                Collection<String> collectionTake = CollectionsKt.take(list, iAtLeast);
                if (!collectionTake.isEmpty()) {
                    List<String> arrayList = linkedHashMap.get(str);
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                        linkedHashMap.put(str, arrayList);
                    }
                    arrayList.addAll(collectionTake);
                }
            }
        }
        for (CardIdentity cardIdentity : incrementCards) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
            String strNormalizeSuit = cardIdentitySimplifyCard.precisionLevel() != CardCandidateKind.EXACT ? null : CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard.suitName());
            if (strNormalizeSuit != null && !CardIdentityKt.isJoker(cardIdentitySimplifyCard.rankName())) {
                String strRankName = cardIdentitySimplifyCard.rankName();
                List<String> list2 = linkedHashMap.get(strRankName);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    linkedHashMap.put(strRankName, list2);
                }
                list2.add(suitSymbol(strNormalizeSuit));
            }
        }
        Map<String, List<String>> linkedHashMap2 = new LinkedHashMap<>();
        // Ranks absent from mergedCounts get a cap of zero and lose all labels; empty lists are
        // left out and the map follows display order.
        for (String str2 : this.profile.getDisplayOrder()) {
            Integer num2 = mapNormalizeCounts2.get(str2);
            int iAtLeast2 = RangesKt.coerceAtLeast(num2 != null ? num2.intValue() : 0, 0);
            List<String> list3 = linkedHashMap.get(str2);
            if (list3 == null) {
                list3 = CollectionsKt.emptyList();
            }
            Collection<String> collectionTake2 = CollectionsKt.take(list3, iAtLeast2);
            if (!collectionTake2.isEmpty()) {
                linkedHashMap2.put(str2, CollectionsKt.toList(collectionTake2));
            }
        }
        return linkedHashMap2;
    }

    // Decides what a current card becomes once paired with an earlier card. Jokers and rank-only
    // earlier cards yield the current card after simplifyCard, an exact earlier card is kept as it
    // is, and a color-level earlier card is replaced only by an exact current card. Example: an
    // earlier color-level card paired with a current color card stays, but paired with a current
    // exact card yields that card.
    public final CardIdentity refineCard(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity2);
        if (CardIdentityKt.isJoker(cardIdentity.rankName())) {
            return cardIdentitySimplifyCard;
        }
        int i = WhenMappings.$EnumSwitchMapping$0[cardIdentity.precisionLevel().ordinal()];
        if (i == 1) {
            return cardIdentity;
        }
        if (i == 2) {
            return cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT ? cardIdentitySimplifyCard : cardIdentity;
        }
        if (i == 3) {
            return cardIdentitySimplifyCard;
        }
        throw new NoWhenBranchMatchedException();
    }

    // Tries to sharpen earlier cards flagged by hasAmbiguous using new candidates, returning the
    // revised list or null when nothing is ambiguous or nothing changes. Only unlocked exact
    // candidates with a normalizable suit enter the pool; each earlier non-joker card takes its
    // best one by exactMatchCost, which is removed so each candidate serves once, and merges with
    // it. Jokers and unmatched earlier cards are kept, so the result has one card per earlier
    // card.
    @Nullable
    public final List<CardIdentity> reconcileCards(@NotNull List<CardIdentity> previousCards, @NotNull List<CardIdentity> candidateCards) {
        Intrinsics.checkNotNullParameter(previousCards, "previousCards");
        Intrinsics.checkNotNullParameter(candidateCards, "candidateCards");
        if (!CardIdentityKt.hasAmbiguous(previousCards)) {
            return null;
        }
        ArrayList<CardIdentity> arrayList = new ArrayList<>();
        for (CardIdentity cardIdentity : candidateCards) {
            if (!cardIdentity.suitLockedFlag() && cardIdentity.precisionLevel() == CardCandidateKind.EXACT && CardIdentityKt.normalizeSuit(cardIdentity.suitName()) != null) {
                arrayList.add(cardIdentity);
            }
        }
        Collection<CardIdentity> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (CardIdentity cardIdentity : arrayList) {
            arrayList2.add(CardIdentityKt.simplifyCard(cardIdentity));
        }
        List<CardIdentity> mutableList = CollectionsKt.toMutableList(arrayList2);
        ArrayList<CardIdentity> arrayList3 = new ArrayList<>(previousCards.size());
        // changed records whether any merge produced a different card; once set, further
        // comparisons are skipped.
        boolean changed = false;
        for (CardIdentity cardIdentity2 : previousCards) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity2);
            if (CardIdentityKt.isJoker(cardIdentitySimplifyCard.rankName())) {
                arrayList3.add(cardIdentitySimplifyCard);
            } else {
                int iFindBestIndex = findBestIndex(mutableList, cardIdentitySimplifyCard);
                if (iFindBestIndex >= 0) {
                    CardIdentity cardIdentityMergeCard = mergeCard(cardIdentitySimplifyCard, mutableList.remove(iFindBestIndex));
                    arrayList3.add(cardIdentityMergeCard);
                    if (!changed && isSameCard(cardIdentitySimplifyCard, cardIdentityMergeCard)) {
                        continue;
                    }
                    changed = true;
                } else {
                    arrayList3.add(cardIdentitySimplifyCard);
                }
            }
        }
        // Normalization can downgrade cards even when no merge changed anything, so a
        // position-by-position difference also counts as a change.
        List<CardIdentity> listNormalizeCards = normalizeCards(arrayList3);
        boolean normalizedChanged = false;
        if (listNormalizeCards.size() == arrayList3.size()) {
            IntIterator indices = CollectionsKt.getIndices(listNormalizeCards).iterator();
            while (indices.hasNext()) {
                int index = indices.nextInt();
                if (!isSameCard(listNormalizeCards.get(index), arrayList3.get(index))) {
                    normalizedChanged = true;
                    break;
                }
            }
        }
        if (!changed && !normalizedChanged) {
            return null;
        }
        return listNormalizeCards;
    }

    // Delegates count clean-up to CardCountMath for this profile; every count map passed to this
    // class goes through it, directly or via expandToCards.
    public final Map<String, Integer> normalizeCounts(Map<String, Integer> map) {
        return CardCountMath.INSTANCE.normalizeCounts(this.profile, map);
    }

    // Counts cards per rank and normalizes the result so sameCounts compares like with like.
    public final Map<String, Integer> countsOf(List<CardIdentity> list) {
        return normalizeCounts(CardIdentityKt.countByRank(list));
    }

    // Tells whether current card cardIdentity2, after simplifyCard, can stand for earlier card
    // cardIdentity. Ranks must match; an exact earlier card needs an exact current card of the
    // same normalized suit, so a current rank-only card never qualifies. A color-level earlier
    // card accepts an exact card of its color, a color card of its color or any rank-only card,
    // and a rank-only earlier card accepts anything of its rank.
    public final boolean isCardCompatible(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity2);
        if (!Intrinsics.areEqual(cardIdentity.rankName(), cardIdentitySimplifyCard.rankName())) {
            return false;
        }
        int i = WhenMappings.$EnumSwitchMapping$0[cardIdentity.precisionLevel().ordinal()];
        if (i == 1) {
            String strNormalizeSuit = CardIdentityKt.normalizeSuit(cardIdentity.suitName());
            if (strNormalizeSuit == null) {
                return false;
            }
            return cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard.suitName()), strNormalizeSuit);
        }
        if (i != 2) {
            if (i == 3) {
                return true;
            }
            throw new NoWhenBranchMatchedException();
        }
        String strNormalizeColor = CardIdentityKt.normalizeColor(cardIdentity.colorValue());
        if (strNormalizeColor == null) {
            return false;
        }
        int i2 = WhenMappings.$EnumSwitchMapping$0[cardIdentitySimplifyCard.precisionLevel().ordinal()];
        if (i2 == 1) {
            return Intrinsics.areEqual(CardIdentityKt.colorOfSuit(cardIdentitySimplifyCard.suitName()), strNormalizeColor);
        }
        if (i2 == 2) {
            return Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), strNormalizeColor);
        }
        if (i2 == 3) {
            return true;
        }
        throw new NoWhenBranchMatchedException();
    }

    // Checks that each earlier card that is neither rank-only nor a joker still finds a compatible
    // card among the expanded candidates, each candidate serving once. Matching is first fit in
    // previousCards order rather than a best assignment, so the outcome depends on that order.
    public final boolean isSequenceConsistent(@NotNull List<CardIdentity> previousCards, @NotNull Map<String, Integer> candidateCounts, @NotNull List<CardIdentity> candidateCards) {
        Intrinsics.checkNotNullParameter(previousCards, "previousCards");
        Intrinsics.checkNotNullParameter(candidateCounts, "candidateCounts");
        Intrinsics.checkNotNullParameter(candidateCards, "candidateCards");
        if (previousCards.isEmpty()) {
            return true;
        }
        List<CardIdentity> mutableList = CollectionsKt.toMutableList(expandToCards(candidateCounts, candidateCards));
        for (CardIdentity cardIdentity : previousCards) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity);
            if (cardIdentitySimplifyCard.precisionLevel() != CardCandidateKind.RANK && !CardIdentityKt.isJoker(cardIdentitySimplifyCard.rankName())) {
                Iterator<CardIdentity> it = mutableList.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (isCardCompatible(cardIdentitySimplifyCard, it.next())) {
                        break;
                    }
                    i++;
                }
                if (i < 0) {
                    return false;
                }
                mutableList.remove(i);
            }
        }
        return true;
    }

    // Maps a suit name, trimmed and lower-cased with Locale.ROOT so case and surrounding spaces do
    // not matter, to its symbol for heart, spade, club and diamond; any other name gives "?".
    public final String suitSymbol(String suit) {
        String lowerCase = StringsKt.trim((CharSequence) suit).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "heart":
                return "\u2665\ufe0e";
            case "spade":
                return "\u2660\ufe0e";
            case "club":
                return "\u2663\ufe0e";
            case "diamond":
                return "\u2666\ufe0e";
            default:
                return "?";
        }
    }

    // Simplifies every card and downgrades claims the deck cannot support, keeping length and
    // order. Exact cards are counted per rank-and-suit key; above maxCountFor("exact") every such
    // card, not just the extras, drops to color level, or to rank only when the suit has no color.
    // The same is then done per color key with maxCountFor("color"), dropping cards to rank only;
    // the lock flag is kept in both passes.
    @NotNull
    public final List<CardIdentity> normalizeCards(@NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        if (cards.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        Iterable<CardIdentity> iterable = cards;
        Collection<CardIdentity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<CardIdentity> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(CardIdentityKt.simplifyCard(it.next()));
        }
        List<CardIdentity> mutableList = CollectionsKt.toMutableList(arrayList);
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        for (CardIdentity cardIdentity : mutableList) {
            String strNormalizeSuit = cardIdentity.precisionLevel() != CardCandidateKind.EXACT ? null : CardIdentityKt.normalizeSuit(cardIdentity.suitName());
            if (strNormalizeSuit != null) {
                String strSuitKey = CardIdentityKt.suitKey(cardIdentity.rankName(), strNormalizeSuit);
                Integer num = linkedHashMap.get(strSuitKey);
                linkedHashMap.put(strSuitKey, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
            }
        }
        Map<String, Integer> linkedHashMap2 = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : linkedHashMap.entrySet()) {
            // Example with one deck and a rank maximum of 4: two exact cards with the same suit
            // key exceed min(1, 4) = 1, and both become color-level cards.
            if (entry.getValue().intValue() > maxCountFor("exact", entry.getKey())) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        // exact suits seen more often than possible are downgraded to their color
        Set<String> setKeySet = linkedHashMap2.keySet();
        if (!setKeySet.isEmpty()) {
            int size = mutableList.size();
            for (int i = 0; i < size; i++) {
                CardIdentity cardIdentity2 = mutableList.get(i);
                String strNormalizeSuit2 = cardIdentity2.precisionLevel() != CardCandidateKind.EXACT ? null : CardIdentityKt.normalizeSuit(cardIdentity2.suitName());
                if (strNormalizeSuit2 != null && setKeySet.contains(CardIdentityKt.suitKey(cardIdentity2.rankName(), strNormalizeSuit2))) {
                    String strColorOfSuit = CardIdentityKt.colorOfSuit(strNormalizeSuit2);
                    mutableList.set(i, strColorOfSuit != null ? new CardIdentity(cardIdentity2.rankName(), CardCandidateKind.COLOR, null, strColorOfSuit, cardIdentity2.suitLockedFlag(), 4, null) : new CardIdentity(cardIdentity2.rankName(), CardCandidateKind.RANK, null, null, cardIdentity2.suitLockedFlag(), 12, null));
                }
            }
        }
        // Runs after the exact pass so it sees the downgraded cards. Example with one deck and a
        // rank maximum of 4: three cards of one rank and color exceed min(2, 4) = 2, and all three
        // become rank-only.
        LinkedHashMap<String, Integer> linkedHashMap3 = new LinkedHashMap<>();
        Iterator<CardIdentity> it2 = mutableList.iterator();
        while (it2.hasNext()) {
            CardIdentity cardIdentity3 = it2.next();
            String strCardColor = CardIdentityKt.cardColor(cardIdentity3);
            if (strCardColor != null) {
                String strColorKey = CardIdentityKt.colorKey(cardIdentity3.rankName(), strCardColor);
                Integer num2 = linkedHashMap3.get(strColorKey);
                linkedHashMap3.put(strColorKey, Integer.valueOf((num2 != null ? num2.intValue() : 0) + 1));
            }
        }
        Map<String, Integer> linkedHashMap4 = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry2 : linkedHashMap3.entrySet()) {
            if (entry2.getValue().intValue() > maxCountFor("color", entry2.getKey())) {
                linkedHashMap4.put(entry2.getKey(), entry2.getValue());
            }
        }
        // colors seen more often than possible are downgraded to rank only
        Set<String> setKeySet2 = linkedHashMap4.keySet();
        if (!setKeySet2.isEmpty()) {
            int size2 = mutableList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                CardIdentity cardIdentity4 = mutableList.get(i2);
                String strCardColor2 = CardIdentityKt.cardColor(cardIdentity4);
                if (strCardColor2 != null && setKeySet2.contains(CardIdentityKt.colorKey(cardIdentity4.rankName(), strCardColor2))) {
                    mutableList.set(i2, new CardIdentity(cardIdentity4.rankName(), CardCandidateKind.RANK, null, null, cardIdentity4.suitLockedFlag(), 12, null));
                }
            }
        }
        return mutableList;
    }

    // Carries earlier cards into the current observation for a single-deck profile, returning
    // refined current cards or null when the two cannot be reconciled. Both count maps must pass
    // CardCountMath.deltaCounts and expand to exactly their totals. Earlier cards, most precise
    // first, each take the unused current card with the lowest compatibilityCost and refineCard
    // decides what that slot becomes; current cards nobody takes stay as they are. The normalized
    // result must match the current counts and stay consistent with the earlier cards.
    @Nullable
    public final List<CardIdentity> reconcileCardSequence(@NotNull Map<String, Integer> previousCounts, @NotNull List<CardIdentity> previousCards, @NotNull Map<String, Integer> currentCounts, @NotNull List<CardIdentity> currentCards) {
        Intrinsics.checkNotNullParameter(previousCounts, "previousCounts");
        Intrinsics.checkNotNullParameter(previousCards, "previousCards");
        Intrinsics.checkNotNullParameter(currentCounts, "currentCounts");
        Intrinsics.checkNotNullParameter(currentCards, "currentCards");
        if (this.profile.getDeckCount() != 1) {
            return null;
        }
        Map<String, Integer> mapNormalizeCounts = normalizeCounts(previousCounts);
        Map<String, Integer> mapNormalizeCounts2 = normalizeCounts(currentCounts);
        if (CardCountMath.INSTANCE.deltaCounts(this.profile, mapNormalizeCounts, mapNormalizeCounts2, false) == null) {
            return null;
        }
        List<CardIdentity> listExpandToCards = expandToCards(mapNormalizeCounts, previousCards);
        List<CardIdentity> listExpandToCards2 = expandToCards(mapNormalizeCounts2, currentCards);
        // Expansion falls short when a rank outside display order still has count, and such counts
        // cannot be paired card by card.
        if (listExpandToCards.size() != CardCountMathKt.totalCount(mapNormalizeCounts) || listExpandToCards2.size() != CardCountMathKt.totalCount(mapNormalizeCounts2)) {
            return null;
        }
        Iterable<CardIdentity> iterable = listExpandToCards2;
        Collection<CardIdentity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<CardIdentity> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(CardIdentityKt.simplifyCard(it.next()));
        }
        List<CardIdentity> mutableList = CollectionsKt.toMutableList(arrayList);
        boolean[] zArr = new boolean[mutableList.size()];
        // the most precise previous cards pick their counterpart first
        Collection collectionSortedWith = CollectionsKt.sortedWith(listExpandToCards, new MatchKindComparator<>());
        Iterator it2 = collectionSortedWith.iterator();
        while (it2.hasNext()) {
            CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard((CardIdentity) it2.next());
            int size = mutableList.size();
            int i = -1;
            int i2 = Integer.MAX_VALUE;
            // Lowest cost wins and ties keep the earlier slot; an earlier card with no compatible
            // unused slot, as when earlier cards outnumber current ones, aborts the whole
            // reconciliation.
            for (int i3 = 0; i3 < size; i3++) {
                if (!zArr[i3]) {
                    Integer numCompatibilityCost = compatibilityCost(cardIdentitySimplifyCard, mutableList.get(i3));
                    if (numCompatibilityCost != null) {
                        int iIntValue = numCompatibilityCost.intValue();
                        if (iIntValue < i2) {
                            i2 = iIntValue;
                            i = i3;
                        }
                    }
                }
            }
            if (i < 0) {
                return null;
            }
            mutableList.set(i, refineCard(cardIdentitySimplifyCard, mutableList.get(i)));
            zArr[i] = true;
        }
        // Normalization may downgrade refined cards, so the result is checked again against the
        // current counts and against the expanded earlier list.
        List<CardIdentity> listNormalizeCards = normalizeCards(mutableList);
        if (!matchesCounts(mapNormalizeCounts2, listNormalizeCards)) {
            return null;
        }
        return !isSequenceConsistent(listExpandToCards, mapNormalizeCounts2, listNormalizeCards) ? null : listNormalizeCards;
    }

    // Scores a current card, after simplifyCard, against an earlier card of the same rank; lower
    // is better and null means incompatible, and equal-rank jokers cost 0. An exact earlier card
    // scores 0 for the same suit, 1 for a color card of its suit's color and 2 for rank-only; a
    // color-level earlier card scores 0 for an exact card of its color, 1 for a same-color color
    // card and 2 for rank-only. A rank-only earlier card prefers precision: 0 exact, 1 color, 2
    // rank.
    public final Integer compatibilityCost(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard(cardIdentity2);
        if (!Intrinsics.areEqual(cardIdentity.rankName(), cardIdentitySimplifyCard.rankName())) {
            return null;
        }
        if (CardIdentityKt.isJoker(cardIdentity.rankName())) {
            return 0;
        }
        int i = WhenMappings.$EnumSwitchMapping$0[cardIdentity.precisionLevel().ordinal()];
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    int i2 = WhenMappings.$EnumSwitchMapping$0[cardIdentitySimplifyCard.precisionLevel().ordinal()];
                    if (i2 == 1) {
                        return 0;
                    }
                    if (i2 == 2) {
                        return 1;
                    }
                    if (i2 == 3) {
                        return 2;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                throw new NoWhenBranchMatchedException();
            }
            String strNormalizeColor = CardIdentityKt.normalizeColor(cardIdentity.colorValue());
            if (strNormalizeColor == null) {
                return null;
            }
            if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.colorOfSuit(cardIdentitySimplifyCard.suitName()), strNormalizeColor)) {
                return 0;
            }
            if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.COLOR && Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), strNormalizeColor)) {
                return 1;
            }
            return cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.RANK ? 2 : null;
        }
        String strNormalizeSuit = CardIdentityKt.normalizeSuit(cardIdentity.suitName());
        if (strNormalizeSuit == null) {
            return null;
        }
        String strColorOfSuit = CardIdentityKt.colorOfSuit(strNormalizeSuit);
        // An exact current card of a different suit is incompatible here, whereas matchCost only
        // charges more for it.
        if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.EXACT && Intrinsics.areEqual(CardIdentityKt.normalizeSuit(cardIdentitySimplifyCard.suitName()), strNormalizeSuit)) {
            return 0;
        }
        if (cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.COLOR && Intrinsics.areEqual(CardIdentityKt.normalizeColor(cardIdentitySimplifyCard.colorValue()), strColorOfSuit)) {
            return 1;
        }
        return cardIdentitySimplifyCard.precisionLevel() == CardCandidateKind.RANK ? 2 : null;
    }

    // Scores exact candidate cardIdentity2, used as given, against target cardIdentity; a
    // candidate that is not exact, differs in rank or lacks a normalizable suit gives null. An
    // exact target scores 0 for the same suit, 1 for the same color and 2 otherwise, or null if
    // its own suit does not normalize; a color-level target scores 0 when the candidate's suit has
    // its color and 1 otherwise; a rank-only target scores 0.
    public final Integer exactMatchCost(CardIdentity cardIdentity, CardIdentity cardIdentity2) {
        if (!Intrinsics.areEqual(cardIdentity.rankName(), cardIdentity2.rankName()) || cardIdentity2.precisionLevel() != CardCandidateKind.EXACT) {
            return null;
        }
        String strNormalizeSuit = CardIdentityKt.normalizeSuit(cardIdentity2.suitName());
        if (strNormalizeSuit == null) {
            return null;
        }
        String strColorOfSuit = CardIdentityKt.colorOfSuit(strNormalizeSuit);
        int i = WhenMappings.$EnumSwitchMapping$0[cardIdentity.precisionLevel().ordinal()];
        if (i == 1) {
            String strNormalizeSuit2 = CardIdentityKt.normalizeSuit(cardIdentity.suitName());
            if (strNormalizeSuit2 == null) {
                return null;
            }
            return !Intrinsics.areEqual(strNormalizeSuit, strNormalizeSuit2) ? !Intrinsics.areEqual(strColorOfSuit, CardIdentityKt.colorOfSuit(strNormalizeSuit2)) ? 2 : 1 : 0;
        }
        if (i == 2) {
            return !Intrinsics.areEqual(strColorOfSuit, CardIdentityKt.normalizeColor(cardIdentity.colorValue())) ? 1 : 0;
        }
        if (i == 3) {
            return 0;
        }
        throw new NoWhenBranchMatchedException();
    }

    // Returns how many cards a count key may cover. For kinds other than "rank" the text before
    // the first ':' of key is taken as the rank, or the whole key without one. The rank's maximum,
    // floored at 0, is returned as is for other kinds, for jokers and when it is 0; "exact" is
    // capped at the deck count and "color" at twice that, with the deck count taken as at least 1.
    // Example: two decks and a rank maximum of 8 give exact 2, color 4, rank 8.
    public final int maxCountFor(String kind, String key) {
        String strSubstringAfter = !Intrinsics.areEqual(kind, "rank") ? StringsKt.substringBefore(key, ":", key) : key;
        int iAtLeast = RangesKt.coerceAtLeast(this.profile.getMaxCountForRank(strSubstringAfter), 0);
        if (iAtLeast > 0 && !CardIdentityKt.isJoker(strSubstringAfter)) {
            int iAtLeast2 = RangesKt.coerceAtLeast(this.profile.getDeckCount(), 1);
            if (Intrinsics.areEqual(kind, "exact")) {
                return Math.min(iAtLeast2, iAtLeast);
            }
            if (Intrinsics.areEqual(kind, "color")) {
                return Math.min(iAtLeast2 * 2, iAtLeast);
            }
        }
        return iAtLeast;
    }

    // Lookup from CardCandidateKind ordinal to 1, 2 or 3 for EXACT, COLOR and RANK, shared by the
    // switches here and in MatchKindComparator. A constant without an entry keeps 0, which those
    // switches reach as an unmatched case and throw NoWhenBranchMatchedException; a
    // NoSuchFieldError for an absent constant is swallowed so the table still loads.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[CardCandidateKind.values().length];
            try {
                iArr[CardCandidateKind.EXACT.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                iArr[CardCandidateKind.COLOR.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                iArr[CardCandidateKind.RANK.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            $EnumSwitchMapping$0 = iArr;
        }
    }
}
