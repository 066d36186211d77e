/*
 * Turns each card's precision, read after simplifyCard, into a key of 0, 1 or 2 and compares the
 * two keys with compareValues, so cards of equal precision compare as equal and a stable sort
 * keeps their input order. Both arguments are cast to CardIdentity, and a precision the mapping
 * table does not cover throws NoWhenBranchMatchedException.
 */
package app.round;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Orders cards by precision: exact first, then color, then rank only.
 */
@SourceDebugExtension({"SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 RoundCardRules.kt\ncom/example/card_watch/capture/round/RoundCardRules\n*L\n1#1,328:1\n276#2,5:329\n*E\n"})
public final class MatchKindComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        int i;
        int i2;
        CardIdentity cardIdentitySimplifyCard = CardIdentityKt.simplifyCard((CardIdentity) t);
        // WhenMappings yields 1, 2 or 3 for EXACT, COLOR and RANK, and each case subtracts one, so
        // an exact card gets key 0 and a rank-only card key 2.
        switch (RoundCardRules.WhenMappings.$EnumSwitchMapping$0[cardIdentitySimplifyCard.precisionLevel().ordinal()]) {
            case 1:
                i = 0;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Integer numValueOf = Integer.valueOf(i);
        switch (RoundCardRules.WhenMappings.$EnumSwitchMapping$0[CardIdentityKt.simplifyCard((CardIdentity) t2).precisionLevel().ordinal()]) {
            case 1:
                i2 = 0;
                break;
            case 2:
                i2 = 1;
                break;
            case 3:
                i2 = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ComparisonsKt.compareValues(numValueOf, Integer.valueOf(i2));
    }
}
