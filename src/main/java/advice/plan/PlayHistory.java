/*
 * Turns observed card plays into an ordered action list for a three-seat turn cycle. Seats are
 * named self, right and left, and SIDE_ORDER fixes the turn order self → right → left → self,
 * which nextSide walks with wraparound. buildActions starts at a given seat and inserts a PASS for
 * every seat skipped before each non-empty play, then emits that PLAY. It can append assumed
 * trailing passes, returning an empty list whenever the plays cannot be fitted to the turn order.
 * sidesUntilSelf, lastSideInRound and precedesSelf answer turn-order questions from the same
 * nextSide walk, and positionName converts seat names to the position labels stored in actions.
 */
package advice.plan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension("SMAP\nDoudizhuAiPlayHistory.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoudizhuAiPlayHistory.kt\ncom/sampledev/card_watch/capture/ai/DoudizhuAiPlayHistory\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,108:1\n1#2:109\n*E\n")
public final class PlayHistory {
    @NotNull
    public static final PlayHistory INSTANCE = new PlayHistory();
    @NotNull
    public static final String SELF_SIDE = "self";
    @NotNull
    public static final String RIGHT_SIDE = "right";
    @NotNull
    public static final String LEFT_SIDE = "left";
    /**
     * Turn order; an index plus one, modulo the list size, gives the next seat.
     */
    @NotNull
    public static final List<String> SIDE_ORDER = CollectionsKt.listOf(new String[]{SELF_SIDE, RIGHT_SIDE, LEFT_SIDE});

    /**
     * One step in the action list. position is a label from positionName, and action is "PLAY" or
     * "PASS" when built by buildActions. Equality compares all three fields.
     */
    public static final class Action {
        @NotNull
        public final String position;
        @NotNull
        public final String action;
        @NotNull
        public final List<String> cards;

        public Action(@NotNull String position, @NotNull String action, @NotNull List<String> cards) {
            Intrinsics.checkNotNullParameter(position, "position");
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(cards, "cards");
            this.position = position;
            this.action = action;
            this.cards = cards;
        }

        @NotNull
        public final String getPosition() {
            return this.position;
        }

        @NotNull
        public final String getAction() {
            return this.action;
        }

        @NotNull
        public final List<String> getCards() {
            return this.cards;
        }

        // Accessors under the names their callers use.
        @NotNull
        public final String getPositionName() {
            return this.position;
        }

        @NotNull
        public final String getActionName() {
            return this.action;
        }

        @NotNull
        public final List<String> getCardList() {
            return this.cards;
        }

        @NotNull
        public final String component1() {
            return this.position;
        }

        @NotNull
        public final String component2() {
            return this.action;
        }

        @NotNull
        public final List<String> component3() {
            return this.cards;
        }

        @NotNull
        public final Action copy(@NotNull String position, @NotNull String action, @NotNull List<String> cards) {
            Intrinsics.checkNotNullParameter(position, "position");
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(cards, "cards");
            return new Action(position, action, cards);
        }

        /**
         * Mask bits 1, 2 and 4 keep the current position, action and cards in place of the passed
         * arguments.
         */
        public static Action copy$default(Action action, String str, String str2, List list, int i, Object obj) {
            if ((i & 1) != 0) {
                str = action.position;
            }
            if ((i & 2) != 0) {
                str2 = action.action;
            }
            if ((i & 4) != 0) {
                list = action.cards;
            }
            return action.copy(str, str2, list);
        }

        @Override
        @NotNull
        public String toString() {
            String str = this.position;
            String str2 = this.action;
            List<String> list = this.cards;
            return "Action(position=" + str + ", action=" + str2 + ", cards=" + list + ")";
        }

        @Override
        public int hashCode() {
            return (((this.position.hashCode() * 31) + this.action.hashCode()) * 31) + this.cards.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Action)) {
                return false;
            }
            Action action = (Action) other;
            if (!Intrinsics.areEqual(this.position, action.position)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.action, action.action)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cards, action.cards)) {
                return false;
            }
            return true;
        }
    }

    /**
     * A raw observed play. side is a seat name such as "left", not a position label, and an empty
     * card list means the play is ignored by buildActions.
     */
    public static final class ObservedPlay {
        @NotNull
        public final String side;
        @NotNull
        public final List<String> cards;

        public ObservedPlay(@NotNull String side, @NotNull List<String> cards) {
            Intrinsics.checkNotNullParameter(side, "side");
            Intrinsics.checkNotNullParameter(cards, "cards");
            this.side = side;
            this.cards = cards;
        }

        @NotNull
        public final String getSide() {
            return this.side;
        }

        @NotNull
        public final List<String> getCards() {
            return this.cards;
        }

        @NotNull
        public final String component1() {
            return this.side;
        }

        @NotNull
        public final List<String> component2() {
            return this.cards;
        }

        @NotNull
        public final ObservedPlay copy(@NotNull String side, @NotNull List<String> cards) {
            Intrinsics.checkNotNullParameter(side, "side");
            Intrinsics.checkNotNullParameter(cards, "cards");
            return new ObservedPlay(side, cards);
        }

        /**
         * Mask bit 1 keeps the current side and bit 2 the current cards.
         */
        public static ObservedPlay copy$default(ObservedPlay observedPlay, String str, List list, int i, Object obj) {
            if ((i & 1) != 0) {
                str = observedPlay.side;
            }
            if ((i & 2) != 0) {
                list = observedPlay.cards;
            }
            return observedPlay.copy(str, list);
        }

        @Override
        @NotNull
        public String toString() {
            String str = this.side;
            List<String> list = this.cards;
            return "ObservedPlay(side=" + str + ", cards=" + list + ")";
        }

        @Override
        public int hashCode() {
            return (this.side.hashCode() * 31) + this.cards.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ObservedPlay)) {
                return false;
            }
            ObservedPlay observedPlay = (ObservedPlay) other;
            if (!Intrinsics.areEqual(this.side, observedPlay.side)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cards, observedPlay.cards)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Mask bit 4 replaces assumedTrailingPassSides with CollectionsKt.emptyList().
     */
    public static List buildActions$default(PlayHistory playHistory, List list, String str, List list2, int i, Object obj) {
        if ((i & 4) != 0) {
            list2 = CollectionsKt.emptyList();
        }
        return playHistory.buildActions(list, str, list2);
    }

    /**
     * Returns the only seat between side and self, or null when there are none or several.
     * Example: "right" gives "left"; "left" gives null from an empty list; "self" gives null from
     * two entries.
     */
    @Nullable
    public final String lastSideInRound(@NotNull String side) {
        Intrinsics.checkNotNullParameter(side, "side");
        return CollectionsKt.singleOrNull(sidesUntilSelf(side));
    }

    /**
     * Lists the sides that act after side and before self. Right gives [left], left gives an empty
     * list, self gives [right, left], and an unknown side gives CollectionsKt.emptyList().
     */
    @NotNull
    public final List<String> sidesUntilSelf(@NotNull String side) {
        List list;
        Intrinsics.checkNotNullParameter(side, "side");
        if (!SIDE_ORDER.contains(side)) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList(SIDE_ORDER.size() - 1);
        String nextSide = nextSide(side);
        // The loop stops on three conditions. It stops on an empty string, which nextSide returns
        // for an unknown seat, and on reaching self. It also stops after at most two steps, so it
        // cannot cycle.
        while (nextSide.length() > 0 && !Intrinsics.areEqual(nextSide, SELF_SIDE) && arrayList.size() < SIDE_ORDER.size() - 1) {
            arrayList.add(nextSide);
            nextSide = nextSide(nextSide);
        }
        // The collected list is used only if the walk ended on self; otherwise the result is
        // empty.
        if (Intrinsics.areEqual(nextSide, SELF_SIDE)) {
            list = arrayList;
        } else {
            list = null;
        }
        return list == null ? CollectionsKt.emptyList() : list;
    }

    /**
     * Example: firstSide "right" with plays [(left, [3,3]), (right, [5])] and trailing [left]. It
     * yields PASS RIGHT_OPPONENT, PLAY LEFT_OPPONENT [3,3], PASS SELF, PLAY RIGHT_OPPONENT [5] and
     * PASS LEFT_OPPONENT. The walk then ends on self, so the list is returned.
     */
    @NotNull
    public final List<Action> buildActions(@NotNull List<ObservedPlay> observedPlays, @Nullable String firstSide, @NotNull List<String> assumedTrailingPassSides) {
        List<Action> list;
        Intrinsics.checkNotNullParameter(observedPlays, "observedPlays");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        // A null or unknown starting seat cannot anchor the turn order, so nothing is built.
        if (firstSide == null) {
            return CollectionsKt.emptyList();
        }
        if (!SIDE_ORDER.contains(firstSide)) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        String str = firstSide;
        for (ObservedPlay observedPlay : observedPlays) {
            // Plays from unknown seats and plays with no cards are skipped outright; the passes
            // are inferred from turn order instead.
            if (SIDE_ORDER.contains(observedPlay.getSide())) {
                if (!observedPlay.getCards().isEmpty()) {
                    int i = 0;
                    // Inserts a PASS for each seat whose turn comes before the player's. At most
                    // two passes are added, one fewer than the seat count.
                    while (!Intrinsics.areEqual(str, observedPlay.getSide()) && i < SIDE_ORDER.size() - 1) {
                        arrayList.add(passAction(str));
                        str = INSTANCE.nextSide(str);
                        i++;
                    }
                    // If the player's seat is not reached within that cap, the plays do not fit
                    // the order and the whole result is discarded.
                    if (!Intrinsics.areEqual(str, observedPlay.getSide())) {
                        return CollectionsKt.emptyList();
                    }
                    // toList stores a new list, so later changes to the observed play's card list
                    // do not reach the action.
                    arrayList.add(new Action(positionName(observedPlay.getSide()), "PLAY", CollectionsKt.toList(observedPlay.getCards())));
                    // The turn moves to the seat after the player, whatever the starting point
                    // was.
                    str = INSTANCE.nextSide(observedPlay.getSide());
                }
            }
        }
        // Each assumed pass must belong to exactly the seat whose turn it is. Any mismatch or
        // unknown seat discards the whole result.
        for (String str2 : assumedTrailingPassSides) {
            if (Intrinsics.areEqual(str, str2) && SIDE_ORDER.contains(str2)) {
                arrayList.add(passAction(str2));
                str = INSTANCE.nextSide(str2);
            } else {
                return CollectionsKt.emptyList();
            }
        }
        // When trailing passes are given, they must bring the turn back to self; with none given,
        // the list is returned wherever the turn stands.
        if (assumedTrailingPassSides.isEmpty() || Intrinsics.areEqual(str, SELF_SIDE)) {
            list = arrayList;
        } else {
            list = null;
        }
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * True only for the seat whose next turn is self. An unknown seat gets an empty string from
     * nextSide and so returns false.
     */
    public final boolean precedesSelf(@NotNull String side) {
        Intrinsics.checkNotNullParameter(side, "side");
        return Intrinsics.areEqual(nextSide(side), SELF_SIDE);
    }

    /**
     * Returns the seat after side, wrapping from the last entry back to the first. Returns an
     * empty string for a seat not in SIDE_ORDER.
     */
    public final String nextSide(String side) {
        List<String> sideOrder = SIDE_ORDER;
        int indexOf = sideOrder.indexOf(side);
        if (indexOf < 0) {
            return "";
        }
        return sideOrder.get((indexOf + 1) % SIDE_ORDER.size());
    }

    /**
     * A pass carries an empty card list.
     */
    public final Action passAction(String side) {
        return new Action(positionName(side), "PASS", CollectionsKt.emptyList());
    }

    /**
     * Maps the three seat names to SELF, RIGHT_OPPONENT and LEFT_OPPONENT.
     */
    public final String positionName(String side) {
        String str;
        int hashCode = side.hashCode();
        // The string's hash picks the branch, and equals confirms it, so an unrelated string with
        // the same hash falls through to the default.
        if (hashCode != 3317767) {
            if (hashCode != 3526476) {
                if (hashCode == 108511772 && side.equals(RIGHT_SIDE)) {
                    str = "RIGHT_OPPONENT";
                    return str;
                }
            } else if (side.equals(SELF_SIDE)) {
                str = "SELF";
                return str;
            }
        } else if (side.equals(LEFT_SIDE)) {
            str = "LEFT_OPPONENT";
            return str;
        }
        // Any other seat name is upper-cased with Locale.ROOT, so the label does not change with
        // the device's locale.
        String upperCase = side.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
