/*
 * Decides whether enough cards in a hand show an exact suit. evaluate keeps only cards that are
 * neither jokers nor expected to have an occluded suit, and counts how many of those report an
 * exact suit. It derives the required count from the eligible count and returns a
 * SuitCompletenessDecision that is accepted when the exact count reaches the requirement.
 */
package app.ellavio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nSuitCompletenessGatePolicy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SuitCompletenessGatePolicy.kt\ncom/example/card_watch/capture/SuitCompletenessGatePolicy\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,44:1\n774#2:45\n865#2,2:46\n1788#2,4:48\n*S KotlinDebug\n*F\n+ 1 SuitCompletenessGatePolicy.kt\ncom/example/card_watch/capture/SuitCompletenessGatePolicy\n*L\n28#1:45\n28#1:46,2\n29#1:48,4\n*E\n"})
public final class SuitCompletenessGatePolicy {
    public static final int MIN_CARDS = 3;
    public static final double MIN_RATIO = 0.6;

    @NotNull
    public static final SuitCompletenessGatePolicy INSTANCE = new SuitCompletenessGatePolicy();

    @NotNull
    public final SuitCompletenessDecision evaluate(@NotNull List<SuitCompletenessCard> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        List<SuitCompletenessCard> eligibleCards = new ArrayList<>();
        Iterator<SuitCompletenessCard> iterator = cards.iterator();

        while (iterator.hasNext()) {
            SuitCompletenessCard card = iterator.next();
            if (!card.isJoker() && !card.isSuitExpectedOccluded()) {
                eligibleCards.add(card);
            }
        }

        int exactSuitCount;
        if (eligibleCards.isEmpty()) {
            exactSuitCount = 0;
        } else {
            int count = 0;
            for (Iterator<SuitCompletenessCard> cardIterator = eligibleCards.iterator(); cardIterator.hasNext(); ) {
                SuitCompletenessCard card = cardIterator.next();
                // The pre-increment runs only for exact-suit cards, and the overflow check throws
                // if the count wraps past Integer.MAX_VALUE.
                if (card.isExactSuit() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            exactSuitCount = count;
        }

        // Small hands need every eligible card to show its exact suit; larger hands need 60% of them.
        int requiredExactSuitCount;
        // With no eligible cards the requirement is 0, so the decision is accepted with all counts
        // at 0.
        if (eligibleCards.isEmpty()) {
            requiredExactSuitCount = 0;
        } else {
            // For example, 3 eligible cards need all 3, 4 need ceil(2.4) = 3, and 7 need ceil(4.2)
            // = 5.
            requiredExactSuitCount = eligibleCards.size() <= MIN_CARDS ? eligibleCards.size() : (int) Math.ceil((double) eligibleCards.size() * MIN_RATIO);
        }

        return new SuitCompletenessDecision(exactSuitCount >= requiredExactSuitCount, eligibleCards.size(), exactSuitCount, requiredExactSuitCount);
    }
}
