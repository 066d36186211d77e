/*
 * Helpers that normalise and classify CardIdentity values. Suit and colour strings are trimmed and
 * lower-cased under Locale.US. They are kept only when they are one of the four suit names or
 * red/black; anything else becomes null. simplifyCard uses these helpers to rewrite a card to the
 * most precise form its valid data supports: EXACT with a suit, else COLOR, else RANK. Key
 * builders join a rank with a suit or colour word, and suitFromSymbol turns a suit symbol into a
 * suit name.
 */
package app.round;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nCardIdentity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CardIdentity.kt\ncom/example/card_watch/capture/round/CardIdentityKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,135:1\n1#2:136\n1761#3,3:137\n1563#3:140\n1634#3,3:141\n*S KotlinDebug\n*F\n+ 1 CardIdentity.kt\ncom/example/card_watch/capture/round/CardIdentityKt\n*L\n123#1:137,3\n126#1:140\n126#1:141,3\n*E\n"})
public final class CardIdentityKt {
    @Nullable
    public static final String colorOf(@NotNull CardIdentity card) {
        Intrinsics.checkNotNullParameter(card, "card");
        String result;
        // EXACT takes its colour only from the suit and ignores a stored color; COLOR uses the
        // stored color; RANK has none. An unusable value gives null, e.g. EXACT with suit "star".
        switch (card.getPrecision()) {
            case EXACT: {
                String suit = normalizeSuit(card.getSuit());
                result = suit != null ? colorOfSuit(suit) : null;
                break;
            }
            case COLOR:
                result = normalizeColor(card.getColor());
                break;
            case RANK:
                result = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public static final boolean isAmbiguous(@NotNull CardIdentity card) {
        Intrinsics.checkNotNullParameter(card, "card");
        // Jokers, suit-locked cards and EXACT cards are not ambiguous, while an unlocked COLOR or
        // RANK card is. Only precision is checked, so an EXACT card with an unusable suit still
        // counts as settled.
        return !isJoker(card.getRank()) && !card.getSuitLocked() && card.getPrecision() != CardCandidateKind.EXACT;
    }

    public static final boolean hasAmbiguous(@NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        Iterable items = (Iterable)cards;
        boolean found;
        // An empty list has no ambiguous card, so the result is false.
        if(items instanceof Collection && ((Collection)items).isEmpty()) {
            found = false;
        } else {
            anyMatched: {
                Iterator iterator = items.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    CardIdentity card = (CardIdentity)element;
                    if (isAmbiguous(card)) {
                        found = true;
                        break anyMatched;
                    }
                }

                found = false;
            }
        }

        return found;
    }

    @NotNull
    public static final List<CardIdentity> simplifyCards(@NotNull List<CardIdentity> cards) {

        Intrinsics.checkNotNullParameter(cards, "cards");
        // The output keeps input order and length, one simplified card per source card.
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(cards, 10)));
        Iterator iterator = cards.iterator();

        while(iterator.hasNext()) {
            CardIdentity card = (CardIdentity)iterator.next();
            // Each entry is the simplified form of its source card.
            destination.add(simplifyCard(card));
        }

        return (List)destination;
    }

    @NotNull
    public static final Map<String, Integer> countByRank(@NotNull List<CardIdentity> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        // A LinkedHashMap keeps ranks in first-seen order: ["7", "K", "7"] gives {7:2, K:1}, and
        // an empty list gives an empty map.
        Map out = (Map)(new LinkedHashMap());
        Iterator iterator = cards.iterator();

        while(iterator.hasNext()) {
            CardIdentity card = (CardIdentity)iterator.next();
            String key = card.getRank();
            Integer value = (Integer)out.get(card.getRank());
            int count = value != null ? value : 0;
            out.put(key, count + 1);
        }

        return out;
    }

    public static final boolean isJoker(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        // Exact, case-sensitive match, so "Joker" or " joker" is not a joker.
        return Intrinsics.areEqual(rank, "big_joker") || Intrinsics.areEqual(rank, "little_joker") || Intrinsics.areEqual(rank, "joker");
    }

    @NotNull
    public static final CardIdentity simplifyCard(@NotNull CardIdentity card) {
        Intrinsics.checkNotNullParameter(card, "card");
        String rank = card.getRank();
        if (isJoker(rank)) {
            // Jokers lose all suit and colour data and their suitLocked flag, because mask 28
            // defaults suit, color and suitLocked.
            return new CardIdentity(rank, CardCandidateKind.RANK, (String)null, (String)null, false, 28, (DefaultConstructorMarker)null);
        } else {
            boolean suitLocked = card.getSuitLocked();
            String suit;
            String colorValue;
            // A locked card never keeps its suit, and only EXACT precision can supply one.
            if (!suitLocked && card.getPrecision() == CardCandidateKind.EXACT) {
                suit = normalizeSuit(card.getSuit());
            } else {
                suit = null;
            }

            String exactSuit = suit;
            if (suit != null) {
                // Example: an unlocked EXACT "7" with suit " Heart " becomes EXACT "heart" with
                // color "red", and suitLocked is false.
                return new CardIdentity(rank, CardCandidateKind.EXACT, exactSuit, colorOfSuit(exactSuit), false, 16, (DefaultConstructorMarker)null);
            } else {
                switch (card.getPrecision()) {
                    // This branch is reached for an EXACT card whose suit was locked or unusable.
                    // The stored color wins, else a colour is taken from the suit, so a locked
                    // EXACT spade with no color becomes COLOR "black".
                    case EXACT: {
                        colorValue = normalizeColor(card.getColor());
                        if (colorValue == null) {
                            String suitValue = normalizeSuit(card.getSuit());
                            colorValue = suitValue != null ? colorOfSuit(suitValue) : null;
                        }
                        break;
                    }
                    case COLOR:
                        colorValue = normalizeColor(card.getColor());
                        break;
                    case RANK:
                        colorValue = null;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                String color = colorValue;
                // suitLocked survives both fallbacks. Mask 4 clears the suit for COLOR, and mask
                // 12 clears suit and color for RANK.
                return color != null ? new CardIdentity(rank, CardCandidateKind.COLOR, (String)null, color, suitLocked, 4, (DefaultConstructorMarker)null) : new CardIdentity(rank, CardCandidateKind.RANK, (String)null, (String)null, suitLocked, 12, (DefaultConstructorMarker)null);
            }
        }
    }

    @Nullable
    public static final String normalizeColor(@Nullable String color) {
        if (color != null) {
            String trimmed = StringsKt.trim((CharSequence)color).toString();
            if (trimmed != null) {
                // Locale.US keeps lower-casing the same on every device locale, since some locales
                // map "I" to a different lower-case letter.
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowered = trimmed.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
                if (lowered != null) {
                    // Only the two exact words pass: " RED " gives "red", while "crimson" or ""
                    // gives null.
                    if (!Intrinsics.areEqual(lowered, "red") && !Intrinsics.areEqual(lowered, "black")) {
                        return null;
                    }

                    return lowered;
                }
            }
        }

        return null;
    }

    @Nullable
    public static final String normalizeSuit(@Nullable String suit) {
        if (suit != null) {
            String trimmed = StringsKt.trim((CharSequence)suit).toString();
            if (trimmed != null) {
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowered = trimmed.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
                // Singular names only, so "Hearts" gives null; suit symbols are handled by
                // suitFromSymbol instead.
                if (lowered != null && SetsKt.setOf(new String[]{"spade", "heart", "club", "diamond"}).contains(lowered)) {
                    return lowered;
                }
            }
        }

        return null;
    }

    @Nullable
    public static final String colorOfSuit(@Nullable String suit) {
        // Normalising first lets callers pass raw text: " CLUB " gives "black", and an unknown
        // suit gives null.
        String normalized = normalizeSuit(suit);
        if (normalized != null) {
            switch (normalized) {
                case "club":
                    return "black";
                case "heart":
                    return "red";
                case "spade":
                    return "black";
                case "diamond":
                    return "red";
                default:
                    return null;
            }
        }

        return null;
    }

    @NotNull
    public static final String colorKey(@NotNull String rank, @NotNull String color) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(color, "color");
        // Unlike normalizeColor, the colour is not checked against red or black, and the rank is
        // used as is: ("Q", " Red ") gives "Q:red".
        String trimmed = StringsKt.trim((CharSequence)color).toString();
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowered = trimmed.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
        return rank + ":" + lowered;
    }

    @NotNull
    public static final String suitKey(@NotNull String rank, @NotNull String suit) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        Intrinsics.checkNotNullParameter(suit, "suit");
        // Same shape as colorKey and also without validation: ("10", "Spade") gives "10:spade".
        String trimmed = StringsKt.trim((CharSequence)suit).toString();
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowered = trimmed.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
        return rank + ":" + lowered;
    }

    // Maps a suit symbol, with or without variation selectors, to its suit name.
    @Nullable
    public static final String suitFromSymbol(@Nullable String symbol) {
        if (symbol != null) {
            // Removing both variation selectors first lets the text and emoji forms of a symbol
            // reach the same case.
            String withoutText = StringsKt.replace(symbol, "\ufe0e", "", false);
            if (withoutText != null) {
                String withoutEmoji = StringsKt.replace(withoutText, "\ufe0f", "", false);
                if (withoutEmoji != null) {
                    String trimmed = StringsKt.trim((CharSequence)withoutEmoji).toString();
                    if (trimmed != null) {
                        String value = trimmed;
                        // The hash only picks a branch; equals then confirms the exact string, so
                        // any other input, longer text included, falls through to null.
                        switch (value.hashCode()) {
                            case 9824:
                                if (value.equals("\u2660")) {
                                    return "spade";
                                }
                                break;
                            case 9827:
                                if (value.equals("\u2663")) {
                                    return "club";
                                }
                                break;
                            case 9829:
                                if (value.equals("\u2665")) {
                                    return "heart";
                                }
                                break;
                            case 9830:
                                if (value.equals("\u2666")) {
                                    return "diamond";
                                }
                        }

                        return null;
                    }
                }
            }
        }

        return null;
    }

    // Functions under the names their callers use.
    @Nullable
    public static final String cardColor(@NotNull CardIdentity card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return colorOf(card);
    }

    @Nullable
    public static final String suitColor(@Nullable String suit) {
        // Takes raw suit text, which colorOfSuit normalises before mapping.
        return colorOfSuit(suit);
    }

    // The commit flow's countLabels keys a suit label (a suit symbol) by its suit; colour-only
    // and unknown labels give null.
    @Nullable
    public static final String suitOfLabel(@Nullable String label) {
        // Suit names are not accepted here: "heart" gives null, and only a suit symbol gives a
        // name.
        return suitFromSymbol(label);
    }

    // A joker carries no suit, so it is only ever identified by rank.
    public static final boolean isRankOnly(@NotNull String rank) {
        Intrinsics.checkNotNullParameter(rank, "rank");
        return isJoker(rank);
    }
}
