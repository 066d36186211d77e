package advice.plan;

import df.l_2;
import df.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pd.m0_2;
import pd.s1_2;

import qc.h0_2;
import qc.r0_2;

@s1_2("SMAP\nDoudizhuAiPlayHistory.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoudizhuAiPlayHistory.kt\ncom/sampledev/card_watch/capture/ai/DoudizhuAiPlayHistory\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,108:1\n1#2:109\n*E\n")
public final class PlayHistory {
    @l_2
    public static final PlayHistory INSTANCE = new PlayHistory();
    @l_2
    public static final String SELF_SIDE = "self";
    @l_2
    public static final String RIGHT_SIDE = "right";
    @l_2
    public static final String LEFT_SIDE = "left";
    /**
     * The order of this array fixes turn order through nextSide, so reordering it changes every
     * round walk and every role below.
     */
    @l_2
    public static final List<String> SIDE_ORDER = h0_2.Q(new String[]{SELF_SIDE, RIGHT_SIDE, LEFT_SIDE});

    public static final class Action {
        @l_2
        public final String position;
        @l_2
        public final String action;
        @l_2
        public final List<String> cards;

        public Action(@l_2 String position, @l_2 String action, @l_2 List<String> cards) {
            m0_2.p(position, "position");
            m0_2.p(action, "action");
            m0_2.p(cards, "cards");
            this.position = position;
            this.action = action;
            this.cards = cards;
        }

        @l_2
        public final String getPosition() {
            return this.position;
        }

        @l_2
        public final String getAction() {
            return this.action;
        }

        @l_2
        public final List<String> getCards() {
            return this.cards;
        }

        @l_2
        public final String component1() {
            return this.position;
        }

        @l_2
        public final String component2() {
            return this.action;
        }

        @l_2
        public final List<String> component3() {
            return this.cards;
        }

        @l_2
        public final Action copy(@l_2 String position, @l_2 String action, @l_2 List<String> cards) {
            m0_2.p(position, "position");
            m0_2.p(action, "action");
            m0_2.p(cards, "cards");
            return new Action(position, action, cards);
        }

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
        @l_2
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
        public boolean equals(@m_2 Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Action)) {
                return false;
            }
            Action action = (Action) other;
            if (!m0_2.g(this.position, action.position)) {
                return false;
            }
            if (!m0_2.g(this.action, action.action)) {
                return false;
            }
            if (!m0_2.g(this.cards, action.cards)) {
                return false;
            }
            return true;
        }
    }

    public static final class ObservedPlay {
        @l_2
        public final String side;
        @l_2
        public final List<String> cards;

        public ObservedPlay(@l_2 String side, @l_2 List<String> cards) {
            m0_2.p(side, "side");
            m0_2.p(cards, "cards");
            this.side = side;
            this.cards = cards;
        }

        @l_2
        public final String getSide() {
            return this.side;
        }

        @l_2
        public final List<String> getCards() {
            return this.cards;
        }

        @l_2
        public final String component1() {
            return this.side;
        }

        @l_2
        public final List<String> component2() {
            return this.cards;
        }

        @l_2
        public final ObservedPlay copy(@l_2 String side, @l_2 List<String> cards) {
            m0_2.p(side, "side");
            m0_2.p(cards, "cards");
            return new ObservedPlay(side, cards);
        }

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
        @l_2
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
        public boolean equals(@m_2 Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ObservedPlay)) {
                return false;
            }
            ObservedPlay observedPlay = (ObservedPlay) other;
            if (!m0_2.g(this.side, observedPlay.side)) {
                return false;
            }
            if (!m0_2.g(this.cards, observedPlay.cards)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Mask bit 4 replaces assumedTrailingPassSides with h0_2.J().
     */
    public static List buildActions$default(PlayHistory playHistory, List list, String str, List list2, int i, Object obj) {
        if ((i & 4) != 0) {
            list2 = h0_2.J();
        }
        return playHistory.buildActions(list, str, list2);
    }

    @m_2
    public final String lastSideInRound(@l_2 String side) {
        m0_2.p(side, "side");
        return r0_2.p5(sidesUntilSelf(side));
    }

    /**
     * Lists the sides that act after side and before self. Right gives [left], left gives an empty
     * list, self gives [right, left], and an unknown side gives h0_2.J().
     */
    @l_2
    public final List<String> sidesUntilSelf(@l_2 String side) {
        List list;
        m0_2.p(side, "side");
        if (!SIDE_ORDER.contains(side)) {
            return h0_2.J();
        }
        ArrayList arrayList = new ArrayList(SIDE_ORDER.size() - 1);
        String nextSide = nextSide(side);
        // The size cap stops the walk after at most two sides, and an empty nextSide from an
        // unknown side also ends it.
        while (nextSide.length() > 0 && !m0_2.g(nextSide, SELF_SIDE) && arrayList.size() < SIDE_ORDER.size() - 1) {
            arrayList.add(nextSide);
            nextSide = nextSide(nextSide);
        }
        // If the walk stopped anywhere but at self, the partial list is discarded.
        if (m0_2.g(nextSide, SELF_SIDE)) {
            list = arrayList;
        } else {
            list = null;
        }
        return list == null ? h0_2.J() : list;
    }

    @l_2
    public final List<Action> buildActions(@l_2 List<ObservedPlay> observedPlays, @m_2 String firstSide, @l_2 List<String> assumedTrailingPassSides) {
        List<Action> list;
        m0_2.p(observedPlays, "observedPlays");
        m0_2.p(assumedTrailingPassSides, "assumedTrailingPassSides");
        if (firstSide == null) {
            return h0_2.J();
        }
        if (!SIDE_ORDER.contains(firstSide)) {
            return h0_2.J();
        }
        ArrayList arrayList = new ArrayList();
        String str = firstSide;
        for (ObservedPlay observedPlay : observedPlays) {
            if (SIDE_ORDER.contains(observedPlay.getSide())) {
                if (!observedPlay.getCards().isEmpty()) {
                    int i = 0;
                    // Adds passes until the play's side is reached, at most two. With firstSide
                    // self and a play by left, self and right pass, then left plays.
                    while (!m0_2.g(str, observedPlay.getSide()) && i < SIDE_ORDER.size() - 1) {
                        arrayList.add(passAction(str));
                        str = INSTANCE.nextSide(str);
                        i++;
                    }
                    if (!m0_2.g(str, observedPlay.getSide())) {
                        return h0_2.J();
                    }
                    arrayList.add(new Action(positionName(observedPlay.getSide()), "PLAY", r0_2.a6(observedPlay.getCards())));
                    str = INSTANCE.nextSide(observedPlay.getSide());
                }
            }
        }
        // Trailing passes must continue exactly from the side after the last play. One side out of
        // turn rejects the whole history.
        for (String str2 : assumedTrailingPassSides) {
            if (m0_2.g(str, str2) && SIDE_ORDER.contains(str2)) {
                arrayList.add(passAction(str2));
                str = INSTANCE.nextSide(str2);
            } else {
                return h0_2.J();
            }
        }
        // When trailing passes are given, they must bring the turn back to self or the result is
        // discarded.
        if (assumedTrailingPassSides.isEmpty() || m0_2.g(str, SELF_SIDE)) {
            list = arrayList;
        } else {
            list = null;
        }
        if (list == null) {
            return h0_2.J();
        }
        return list;
    }

    public final boolean precedesSelf(@l_2 String side) {
        m0_2.p(side, "side");
        // True only for the side directly before self in SIDE_ORDER.
        return m0_2.g(nextSide(side), SELF_SIDE);
    }

    public final String nextSide(String side) {
        List<String> sideOrder = SIDE_ORDER;
        int indexOf = sideOrder.indexOf(side);
        if (indexOf < 0) {
            return "";
        }
        // Wraps around, so with three sides index 2 gives (2 + 1) % 3 = 0 and left is followed by
        // self. An unknown side gives the empty string, which stops the walk in sidesUntilSelf.
        return sideOrder.get((indexOf + 1) % SIDE_ORDER.size());
    }

    public final Action passAction(String side) {
        return new Action(positionName(side), "PASS", h0_2.J());
    }

    public final String positionName(String side) {
        String str;
        // Each hash case is confirmed with equals, since different strings can share a hash code.
        // Unmapped sides fall back to the upper-cased name, and Locale.ROOT keeps that independent
        // of the device locale.
        int hashCode = side.hashCode();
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
        String upperCase = side.toUpperCase(Locale.ROOT);
        m0_2.o(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
