/*
 * Decides, per position key, whether a newly seen play is accepted, held once, or rejected as a
 * replay of the play stored for that position. evaluateEmit compares the incoming counts and cards
 * with the stored PositionState through identityOverlap, isStrictSubset and classifyOverlap, and
 * writes only the pending fingerprint back. The stored play changes only through storeState,
 * switchPosition, restore or reset, so a caller must record plays itself; until then every
 * evaluateEmit for that position returns first_emit. switchPosition, markVerifiedClear and
 * advanceEpoch set the boundaries that let similar plays through.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;

@SourceDebugExtension("SMAP\nDoubleDeckAdjacentEmitGuard.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoubleDeckAdjacentEmitGuard.kt\ncom/example/card_watch/capture/DoubleDeckAdjacentEmitGuard\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n+ 5 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,412:1\n463#2:413\n413#2:414\n382#2,7:428\n463#2:438\n413#2:439\n504#2,7:444\n1252#3,4:415\n1491#3:424\n1516#3,3:425\n1519#3,3:435\n1252#3,2:440\n1255#3:443\n1550#3:451\n1761#3,3:452\n216#4,2:419\n168#4,3:421\n1#5:442\n*S KotlinDebug\n*F\n+ 1 DoubleDeckAdjacentEmitGuard.kt\ncom/example/card_watch/capture/DoubleDeckAdjacentEmitGuard\n*L\n266#1:413\n266#1:414\n343#1:428,7\n344#1:438\n344#1:439\n366#1:444,7\n266#1:415,4\n343#1:424\n343#1:425,3\n343#1:435,3\n344#1:440,2\n344#1:443\n373#1:451\n378#1:452,3\n282#1:419,2\n332#1:421,3\n*E\n")
public final class DoubleDeckAdjacentEmitGuard {
    /**
     * Overlap ratio at or above which classifyOverlap reports HIGH_IDENTITY_OVERLAP; for example 3
     * shared cards against a 4-card smaller play (0.75) counts as high, 2 of 4 (0.5) as low.
     */
    public static final double IDENTITY_THRESHOLD = 0.7d;
    /**
     * A single rank appearing this many times or more, after non-positive counts are dropped,
     * makes hasAnimationRisk return true.
     */
    public static final int QUAD_COUNT = 4;

    /**
     * Position key for which evaluateEmit also treats an advanced handEpoch as a semantic
     * boundary.
     */
    @NotNull
    public static final String SELF_POSITION = "self";
    /**
     * Bumped by advanceEpoch and zeroed by reset; each stored state records its value so the self
     * position can tell a later hand from the stored one.
     */
    public long handEpoch;

    @NotNull
    public final LinkedHashMap<String, PositionState> positionStates = new LinkedHashMap<>();

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Builds the replay key as relation name, rank counts and per-card counts joined by '|', for
     * example HIGH_IDENTITY_OVERLAP|king:2,queen:1|<rank>:<suit>:<count>,... . Counts keep the
     * map's own order, so callers pass positiveCounts output, which is sorted; cards are sorted by
     * rank then suit so the same multiset always yields the same text. Including the relation
     * means the same cards classified differently give a different key.
     */
    public final String buildFingerprint(Map<String, Integer> counts, Map<Card, Integer> cards, DeckRelation relation) {
        // Limit -1 disables truncation, so the '...' marker never appears.
        String countText = CollectionsKt.joinToString(counts.entrySet(), ",", "", "", -1, "...",
                (Function1<Map.Entry, CharSequence>) entry -> buildFingerprint$lambda$0(entry));
        Set<Map.Entry<Card, Integer>> cardEntries = cards.entrySet();
        // Rank order first, with suit as tie-breaker through SecondaryKeyComparator.
        PrimaryKeyComparator primary = new PrimaryKeyComparator<>();
        String cardText = CollectionsKt.joinToString(CollectionsKt.sortedWith(cardEntries, new SecondaryKeyComparator<>(primary)), ",", "", "", -1, "...",
                (Function1<Map.Entry, CharSequence>) entry -> buildFingerprint$lambda$1(entry));
        String relName = relation.name();
        return relName + "|" + countText + "|" + cardText;
    }

    /**
     * Counts occurrences of each distinct card, with equal cards (by Card.equals) sharing one
     * entry; two equal cards become one entry with count 2, and empty input gives an empty map.
     */
    public final Map<Card, Integer> groupCards(Collection<Card> cards) {
        return GroupingKt.eachCount(new CardGroupingSource(cards));
    }

    /**
     * Flags a play as risky when, among positive counts, any rank reaches QUAD_COUNT, when
     * big_joker plus little_joker reach 2, or when exactly three cards are present and five, ten
     * and king each appear. Example: {five:1, ten:1, king:1} is risky, {five:2, king:1} is not
     * because ten is missing, {queen:4} is risky.
     */
    public final boolean hasAnimationRisk(Map<String, Integer> counts) {
        boolean isAnimationRisk;
        Map positive = positiveCounts(counts);
        Collection values = positive.values();
        // With no positive counts the quad loop is skipped; the joker and sum checks below then
        // see zeros and return false.
        if (values == null || values.isEmpty()) {
            isAnimationRisk = false;
        } else {
            Iterator it = values.iterator();
            while (true) {
                if (!it.hasNext()) {
                    isAnimationRisk = false;
                    break;
                }
                if (((Number) it.next()).intValue() >= QUAD_COUNT) {
                    isAnimationRisk = true;
                    break;
                }
            }
        }
        if (isAnimationRisk) {
            return true;
        }
        // Absent jokers count as zero, so one big and one little joker (1 + 1 = 2) is enough.
        Integer bigJokers = (Integer) positive.get("big_joker");
        int bigJokerCount = bigJokers != null ? bigJokers.intValue() : 0;
        Integer littleJokers = (Integer) positive.get("little_joker");
        if (bigJokerCount + (littleJokers != null ? littleJokers.intValue() : 0) >= 2) {
            return true;
        }
        // A total of exactly 3 with all three ranks present forces one card of each.
        if (CollectionsKt.sumOfInt(positive.values()) == 3) {
            Integer fives = (Integer) positive.get("five");
            if ((fives != null ? fives.intValue() : 0) > 0) {
                Integer tens = (Integer) positive.get("ten");
                if ((tens != null ? tens.intValue() : 0) > 0) {
                    Integer kings = (Integer) positive.get("king");
                    return (kings != null ? kings.intValue() : 0) > 0;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Checks that rank counts agree with the cards: card counts are summed per rank, sorted, and
     * compared with the positive counts. Example: counts {king:2, queen:0} and two distinct king
     * cards with count 1 each give {king:2} on both sides, so true; a zero or negative rank entry
     * is ignored, but a card whose rank is absent from counts makes it false.
     */
    public final boolean matchesGroupedCounts(Map<String, Integer> counts, Map<Card, Integer> cards) {
        Map<String, List<Map.Entry<Card, Integer>>> cardEntries = new LinkedHashMap<>();
        for (Map.Entry<Card, Integer> entry : cards.entrySet()) {
            String rank = entry.getKey().getRank();
            List<Map.Entry<Card, Integer>> group = cardEntries.get(rank);
            if (group == null) {
                group = new ArrayList<>();
                cardEntries.put(rank, group);
            }
            group.add(entry);
        }
        // Sized for the number of ranks; the per-rank sums become the values compared below.
        Map<String, Integer> rankSums = new LinkedHashMap<>(MapsKt.mapCapacity(cardEntries.size()));
        for (Map.Entry<String, List<Map.Entry<Card, Integer>>> entry : cardEntries.entrySet()) {
            Iterator<Map.Entry<Card, Integer>> it = entry.getValue().iterator();
            int sum = 0;
            while (it.hasNext()) {
                sum += ((Number) it.next().getValue()).intValue();
            }
            rankSums.put(entry.getKey(), sum);
        }
        // Sorted like positiveCounts; Map equality ignores order anyway, so matching entries
        // compare equal either way.
        SortedMap groupedCounts = MapsKt.toSortedMap(rankSums);
        return Intrinsics.areEqual(positiveCounts(counts), groupedCounts);
    }

    /**
     * Returns the multiset intersection divided by the size of the smaller play, in the range 0.0
     * to 1.0. Example: previous {A:2, B:1} (size 3), current {A:1, C:1} (size 2); shared is min(1,
     * 2) = 1 for A and 0 for C, so 1 / 2 = 0.5. If either play is empty the result is 0.0 rather
     * than a division by zero.
     */
    public final double identityOverlap(Map<Card, Integer> previous, Map<Card, Integer> current) {
        int previousSize = CollectionsKt.sumOfInt(previous.values());
        int currentSize = CollectionsKt.sumOfInt(current.values());
        int denom = Math.min(previousSize, currentSize);
        if (denom <= 0) {
            return 0.0d;
        }
        int intersection = 0;
        for (Map.Entry<Card, Integer> entry : current.entrySet()) {
            Card card = entry.getKey();
            int currentCount = entry.getValue().intValue();
            int previousCount = previous.get(card) != null ? previous.get(card).intValue() : 0;
            intersection += Math.min(currentCount, previousCount);
        }
        return (double) intersection / denom;
    }

    /**
     * True when the second pair (previousCounts, previousCards) is a strictly smaller multiset
     * contained in the first pair: its total is positive and below the first's, both pairs pass
     * matchesGroupedCounts, and every card of the second occurs at least as often in the first.
     * evaluateEmit calls it both ways round to detect a current subset and a current superset.
     */
    public final boolean isStrictSubset(Map<String, Integer> currentCounts, Map<Card, Integer> currentCards, Map<String, Integer> previousCounts, Map<Card, Integer> previousCards) {
        int currentSize = CollectionsKt.sumOfInt(currentCounts.values());
        int previousSize = CollectionsKt.sumOfInt(previousCounts.values());
        if (previousSize <= 0 || previousSize >= currentSize || !matchesGroupedCounts(currentCounts, currentCards) || !matchesGroupedCounts(previousCounts, previousCards)) {
            return false;
        }
        if (previousCards.isEmpty()) {
            return true;
        }
        // Equal totals are already excluded above, so containment here makes the subset strict.
        for (Map.Entry<Card, Integer> entry : previousCards.entrySet()) {
            Card card = entry.getKey();
            int count = entry.getValue().intValue();
            if ((currentCards.get(card) != null ? currentCards.get(card).intValue() : 0) < count) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops entries whose count is zero or negative and returns the rest sorted by rank name,
     * giving a stable order for fingerprints; an empty input gives an empty map.
     */
    public final Map<String, Integer> positiveCounts(Map<String, Integer> counts) {
        Map<String, Integer> positive = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (((Number) entry.getValue()).intValue() > 0) {
                positive.put(entry.getKey(), entry.getValue());
            }
        }
        return MapsKt.toSortedMap(positive);
    }

    /**
     * Starts a new hand for the self position: a state stored before this call holds a smaller
     * selfHandEpoch, so its next evaluateEmit treats it as a semantic boundary.
     */
    public final void advanceEpoch() {
        this.handEpoch++;
    }

    /**
     * Marks a stored position as visually cleared and returns true only on the change from false
     * to true; unknown positions and repeated calls return false. Clearing the pending fingerprint
     * means a later similar play starts again at HOLD instead of being rejected against an older
     * key. The flag stays until storeState, switchPosition or restore replaces the state.
     */
    public final boolean markVerifiedClear(@NotNull String position) {
        Intrinsics.checkNotNullParameter(position, "position");
        PositionState state = this.positionStates.get(position);
        if (state == null) {
            return false;
        }
        if (state.isVerifiedVisualClear()) {
            return false;
        }
        state.setVerifiedVisualClear(true);
        state.setPendingFingerprint(null);
        return true;
    }

    /**
     * Classifies the incoming play against the stored one and decides ACCEPT, HOLD or REJECT with
     * a reason string. Plays equal to or strictly inside the stored play are always held once and
     * then rejected when the same fingerprint repeats, whatever boundary applies. Other plays are
     * accepted on a semantic boundary, on a verified visual clear without animation risk, or when
     * overlap is low or zero; a superset or high overlap takes the same hold-then-reject path.
     */
    @NotNull
    public final DoubleDeckAdjacentEmitDecision evaluateEmit(@NotNull String position, @NotNull Map<String, Integer> counts, @NotNull Collection<Card> cards) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Map<String, Integer> currentCounts = positiveCounts(counts);
        Map<Card, Integer> currentCards = groupCards(cards);
        PositionState previous = this.positionStates.get(position);
        // Nothing stored for this position: accept without comparison, reporting overlap 0.0.
        if (previous == null) {
            return new DoubleDeckAdjacentEmitDecision(EmitAction.ACCEPT, DeckRelation.FIRST, 0.0d, BoundaryKind.NONE, hasAnimationRisk(currentCounts), "first_emit");
        }
        double overlap = identityOverlap(previous.getCardsView(), currentCards);
        boolean exactIdentity = false;
        // Exact identity needs equal counts, equal cards and both sides internally consistent;
        // equal maps whose counts disagree with their cards fall through to the other relations.
        if (Intrinsics.areEqual(previous.getCountsView(), currentCounts) && Intrinsics.areEqual(previous.getCardsView(), currentCards) && matchesGroupedCounts(previous.getCountsView(), previous.getCardsView()) && matchesGroupedCounts(currentCounts, currentCards)) {
            exactIdentity = true;
        }
        // Argument order matters: currentSubset means the current play is strictly inside the
        // stored one, previousSubset means the stored play is strictly inside the current one,
        // reported as CURRENT_SUPERSET.
        boolean currentSubset = isStrictSubset(previous.getCountsView(), previous.getCardsView(), currentCounts, currentCards);
        boolean previousSubset = isStrictSubset(currentCounts, currentCards, previous.getCountsView(), previous.getCardsView());
        DeckRelation relation = classifyOverlap(exactIdentity, currentSubset, previousSubset, overlap);
        // The own hand counts as a semantic boundary once its epoch has moved past the stored play.
        boolean semanticBoundary = previous.isSemanticBoundary() || (Intrinsics.areEqual(position, SELF_POSITION) && this.handEpoch > previous.getSelfHandEpochView());
        // Risk is sticky: a risky stored play keeps the flag even when the current play is not
        // risky.
        boolean animationRisk = previous.isAnimationRisk() || hasAnimationRisk(currentCounts);
        BoundaryKind boundaryKind;
        // A semantic boundary takes precedence over a verified visual clear when both are set.
        if (semanticBoundary) {
            boundaryKind = BoundaryKind.SEMANTIC;
        } else {
            boundaryKind = previous.isVerifiedVisualClear() ? BoundaryKind.VERIFIED_VISUAL_CLEAR : BoundaryKind.NONE;
        }
        // A visual clear only unlocks acceptance when neither play shows animation risk.
        boolean verifiedClear = boundaryKind == BoundaryKind.VERIFIED_VISUAL_CLEAR && !animationRisk && !exactIdentity;
        // Branch for plays that are neither identical to nor contained in the stored play.
        if (!currentSubset && !exactIdentity) {
            if (!semanticBoundary && !verifiedClear) {
                // Superset and high overlap are the only relations that reach this hold path.
                if (relation != DeckRelation.DISJOINT && relation != DeckRelation.LOW_IDENTITY_OVERLAP) {
                    // The same fingerprint seen twice in a row is rejected as a replay; the first sighting is held.
                    String fingerprint = buildFingerprint(currentCounts, currentCards, relation);
                    boolean replay = Intrinsics.areEqual(previous.getPendingFingerprintView(), fingerprint);
                    // The key is stored even on REJECT, so further identical plays keep being
                    // rejected until something clears it.
                    previous.setPendingFingerprint(fingerprint);
                    return new DoubleDeckAdjacentEmitDecision(replay ? EmitAction.REJECT : EmitAction.HOLD, relation, overlap, boundaryKind, animationRisk, replay ? "similar_replay_confirmed" : "similar_replay_pending");
                }
                // A dissimilar play breaks any pending replay chain.
                previous.setPendingFingerprint(null);
                return new DoubleDeckAdjacentEmitDecision(EmitAction.ACCEPT, relation, overlap, boundaryKind, animationRisk, "whole_play_dissimilar");
            }
            previous.setPendingFingerprint(null);
            return new DoubleDeckAdjacentEmitDecision(EmitAction.ACCEPT, relation, overlap, boundaryKind, animationRisk, semanticBoundary ? "semantic_boundary" : "verified_visual_clear_low_animation_risk");
        }
        // Example: stored {king:2} with two king cards and current {king:1} using one of them
        // gives CURRENT_SUBSET; the first call returns HOLD with the pending reason, an identical
        // second call REJECT with the confirmed reason.
        String fingerprint2 = buildFingerprint(currentCounts, currentCards, relation);
        boolean replay2 = Intrinsics.areEqual(previous.getPendingFingerprintView(), fingerprint2);
        previous.setPendingFingerprint(fingerprint2);
        return new DoubleDeckAdjacentEmitDecision(replay2 ? EmitAction.REJECT : EmitAction.HOLD, relation, overlap, boundaryKind, animationRisk, replay2 ? "identity_subset_or_equal_confirmed" : "identity_subset_or_equal_pending");
    }

    /**
     * Forgets every position and restarts the epoch at 0, so the next evaluateEmit for any
     * position is first_emit.
     */
    public final void reset() {
        this.positionStates.clear();
        this.handEpoch = 0L;
    }

    /**
     * Captures every position state plus handEpoch; count and card maps are copied with toMap,
     * while flags, epoch and pending fingerprint are taken as values.
     */
    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot snapshot() {
        Map<String, PositionState> states = this.positionStates;
        Map<String, DoubleDeckEmitPositionSnapshot> snapshots = new LinkedHashMap<>(MapsKt.mapCapacity(states.size()));
        for (Map.Entry<String, PositionState> entry : states.entrySet()) {
            PositionState state = entry.getValue();
            DoubleDeckEmitPositionSnapshot positionSnapshot = new DoubleDeckEmitPositionSnapshot(MapsKt.toMap(state.getCountsView()), MapsKt.toMap(state.getCardsView()), state.isAnimationRisk(), state.isVerifiedVisualClear(), state.isSemanticBoundary(), state.getSelfHandEpochView(), state.getPendingFingerprintView());
            snapshots.put(entry.getKey(), positionSnapshot);
        }
        long epoch = this.handEpoch;
        return new DoubleDeckAdjacentEmitGuardSnapshot(snapshots, epoch);
    }

    /**
     * Replaces all current state with the snapshot's: positions not in the snapshot are dropped,
     * maps are copied again with toMap, and handEpoch is restored last.
     */
    public final void restore(@NotNull DoubleDeckAdjacentEmitGuardSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.positionStates.clear();
        for (Map.Entry<String, DoubleDeckEmitPositionSnapshot> entry : snapshot.getPositionMap().entrySet()) {
            DoubleDeckEmitPositionSnapshot state = entry.getValue();
            this.positionStates.put(entry.getKey(), new PositionState(MapsKt.toMap(state.getCountsMap()), MapsKt.toMap(state.getCardMap()), state.getHasAnimationRisk(), state.getHasVerifiedVisualClear(), state.getHasSemanticBoundary(), state.getEpoch(), state.getFingerprint()));
        }
        this.handEpoch = snapshot.getEpoch();
    }

    /**
     * Records the play as the position's reference, stamped with the current handEpoch and with
     * visual clear, semantic boundary and pending fingerprint reset. Mask 88 (0x40 + 0x10 + 0x8)
     * makes the PositionState constructor default exactly those three arguments to null, false and
     * false, matching the values passed. Other positions are left as they are.
     */
    public final void storeState(@NotNull String position, @NotNull Map<String, Integer> counts, @NotNull Collection<Card> cards) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.positionStates.put(position, new PositionState(positiveCounts(counts), groupCards(cards), hasAnimationRisk(counts), false, false, this.handEpoch, null, 88, null));
    }

    /**
     * Like storeState, but first marks every other stored position as crossing a semantic boundary
     * and clears their pending fingerprints, so their next non-subset play is accepted. Any
     * existing state for this position is replaced.
     */
    public final void switchPosition(@NotNull String position, @NotNull Map<String, Integer> counts, @NotNull Collection<Card> cards) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        for (Map.Entry<String, PositionState> entry : this.positionStates.entrySet()) {
            String otherPosition = entry.getKey();
            PositionState state = entry.getValue();
            if (!Intrinsics.areEqual(otherPosition, position)) {
                state.setSemanticBoundary(true);
                state.setPendingFingerprint(null);
            }
        }
        this.positionStates.put(position, new PositionState(positiveCounts(counts), groupCards(cards), hasAnimationRisk(counts), false, false, this.handEpoch, null, 88, null));
    }

    /**
     * Picks the first matching relation in priority order: exact identity, current subset, current
     * superset, then overlap. Example: overlap 0.75 gives HIGH_IDENTITY_OVERLAP, 0.5 gives
     * LOW_IDENTITY_OVERLAP, 0.0 gives DISJOINT.
     */
    public final DeckRelation classifyOverlap(boolean exactIdentity, boolean currentSubset, boolean previousSubset, double overlap) {
        if (exactIdentity) {
            return DeckRelation.EXACT_IDENTITY;
        }
        if (currentSubset) {
            return DeckRelation.CURRENT_SUBSET;
        }
        if (previousSubset) {
            return DeckRelation.CURRENT_SUPERSET;
        }
        if (overlap >= IDENTITY_THRESHOLD) {
            return DeckRelation.HIGH_IDENTITY_OVERLAP;
        }
        return overlap > 0.0d ? DeckRelation.LOW_IDENTITY_OVERLAP : DeckRelation.DISJOINT;
    }

    /**
     * Formats one rank count as rank:count for the fingerprint.
     */
    public static final CharSequence buildFingerprint$lambda$0(Map.Entry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((Object) it.getKey()) + ":" + it.getValue();
    }

    /**
     * Formats one card entry as rank:suit:count for the fingerprint.
     */
    public static final CharSequence buildFingerprint$lambda$1(Map.Entry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ((Card) it.getKey()).getRank() + ":" + ((Card) it.getKey()).getSuit() + ":" + it.getValue();
    }

    /**
     * Has no members besides its constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Mutable record of the last stored play for one position plus the flags evaluateEmit
     * consults; evaluateEmit, markVerifiedClear and switchPosition change it in place.
     */
    public static final class PositionState {
        /**
         * Whether the stored play itself was risky by hasAnimationRisk; evaluateEmit ORs it with
         * the current play's risk.
         */
        public boolean animationRisk;

        /**
         * Distinct card to occurrence count, as produced by groupCards.
         */
        @NotNull
        public Map<Card, Integer> cards;

        /**
         * Positive rank counts sorted by rank, as produced by positiveCounts.
         */
        @NotNull
        public Map<String, Integer> counts;

        /**
         * Fingerprint of the last held or rejected play, or null when no replay chain is open; an
         * equal fingerprint on the next evaluateEmit turns HOLD into REJECT.
         */
        @Nullable
        public String pendingFingerprint;
        /**
         * handEpoch at the time the state was stored; for the self position a larger current
         * handEpoch means a new hand.
         */
        public long selfHandEpoch;
        /**
         * Set by switchPosition when another position is switched to; makes the next non-subset
         * play here acceptable.
         */
        public boolean semanticBoundary;
        /**
         * Set by markVerifiedClear; only honored when no animation risk is present.
         */
        public boolean verifiedVisualClear;

        public PositionState(@NotNull Map<String, Integer> counts, @NotNull Map<Card, Integer> cards, boolean animationRisk, boolean verifiedVisualClear, boolean semanticBoundary, long selfHandEpoch, @Nullable String pendingFingerprint) {
            Intrinsics.checkNotNullParameter(counts, "counts");
            Intrinsics.checkNotNullParameter(cards, "cards");
            this.counts = counts;
            this.cards = cards;
            this.animationRisk = animationRisk;
            this.verifiedVisualClear = verifiedVisualClear;
            this.semanticBoundary = semanticBoundary;
            this.selfHandEpoch = selfHandEpoch;
            this.pendingFingerprint = pendingFingerprint;
        }

        /**
         * Each set mask bit keeps the existing field instead of the passed value: 1 counts, 2
         * cards, 4 animationRisk, 8 verifiedVisualClear, 0x10 semanticBoundary, 0x20
         * selfHandEpoch, 0x40 pendingFingerprint.
         */
        public static PositionState copy$default(PositionState state, Map counts, Map cards, boolean animationRisk, boolean verifiedVisualClear, boolean semanticBoundary, long selfHandEpoch, String pendingFingerprint, int mask, Object marker) {
            return state.copy((mask & 1) != 0 ? state.counts : counts, (mask & 2) != 0 ? state.cards : cards, (mask & 4) != 0 ? state.animationRisk : animationRisk,
                    (mask & 8) != 0 ? state.verifiedVisualClear : verifiedVisualClear, (mask & 0x10) != 0 ? state.semanticBoundary : semanticBoundary, (mask & 0x20) != 0 ? state.selfHandEpoch : selfHandEpoch,
                    (mask & 0x40) != 0 ? state.pendingFingerprint : pendingFingerprint);
        }

        @NotNull
        public final Map<String, Integer> getCounts() {
            return this.counts;
        }

        @NotNull
        public final Map<Card, Integer> getCards() {
            return this.cards;
        }

        public final boolean getAnimationRisk() {
            return this.animationRisk;
        }

        public final boolean getVerifiedVisualClear() {
            return this.verifiedVisualClear;
        }

        public final boolean getSemanticBoundary() {
            return this.semanticBoundary;
        }

        public final long getSelfHandEpoch() {
            return this.selfHandEpoch;
        }

        @Nullable
        public final String getPendingFingerprint() {
            return this.pendingFingerprint;
        }

        @NotNull
        public final PositionState copy(@NotNull Map<String, Integer> counts, @NotNull Map<Card, Integer> cards, boolean animationRisk, boolean verifiedVisualClear, boolean semanticBoundary, long selfHandEpoch, @Nullable String pendingFingerprint) {
            Intrinsics.checkNotNullParameter(counts, "counts");
            Intrinsics.checkNotNullParameter(cards, "cards");
            return new PositionState(counts, cards, animationRisk, verifiedVisualClear, semanticBoundary, selfHandEpoch, pendingFingerprint);
        }

        /**
         * Returns the same field as getCounts; the guard reads state through these View and is
         * getters.
         */
        @NotNull
        public final Map<String, Integer> getCountsView() {
            return this.counts;
        }

        @NotNull
        public final Map<Card, Integer> getCardsView() {
            return this.cards;
        }

        public final boolean isAnimationRisk() {
            return this.animationRisk;
        }

        public final boolean isVerifiedVisualClear() {
            return this.verifiedVisualClear;
        }

        public final boolean isSemanticBoundary() {
            return this.semanticBoundary;
        }

        public final long getSelfHandEpochView() {
            return this.selfHandEpoch;
        }

        @Nullable
        public final String getPendingFingerprintView() {
            return this.pendingFingerprint;
        }

        public final void setCounts(@NotNull Map<String, Integer> counts) {
            Intrinsics.checkNotNullParameter(counts, "<set-?>");
            this.counts = counts;
        }

        public final void setCards(@NotNull Map<Card, Integer> cards) {
            Intrinsics.checkNotNullParameter(cards, "<set-?>");
            this.cards = cards;
        }

        public final void setAnimationRisk(boolean animationRisk) {
            this.animationRisk = animationRisk;
        }

        public final void setVerifiedVisualClear(boolean verifiedVisualClear) {
            this.verifiedVisualClear = verifiedVisualClear;
        }

        public final void setSemanticBoundary(boolean semanticBoundary) {
            this.semanticBoundary = semanticBoundary;
        }

        public final void setSelfHandEpoch(long selfHandEpoch) {
            this.selfHandEpoch = selfHandEpoch;
        }

        public final void setPendingFingerprint(@Nullable String pendingFingerprint) {
            this.pendingFingerprint = pendingFingerprint;
        }

        @Override
        @NotNull
        public String toString() {
            Map<String, Integer> counts = this.counts;
            Map<Card, Integer> cards = this.cards;
            boolean animationRisk = this.animationRisk;
            boolean verifiedVisualClear = this.verifiedVisualClear;
            boolean semanticBoundary = this.semanticBoundary;
            long selfHandEpoch = this.selfHandEpoch;
            String pendingFingerprint = this.pendingFingerprint;
            return "PositionState(counts=" + counts + ", cards=" + cards + ", animationRisk=" + animationRisk + ", verifiedVisualClear=" + verifiedVisualClear + ", semanticBoundary=" + semanticBoundary + ", selfHandEpoch=" + selfHandEpoch + ", pendingFingerprint=" + pendingFingerprint + ")";
        }

        /**
         * Combines all seven fields, consistent with equals; a null fingerprint contributes 0.
         */
        @Override
        public int hashCode() {
            int result = (((((this.counts.hashCode() * 31 + this.cards.hashCode()) * 31 + Boolean.hashCode(this.animationRisk)) * 31 + Boolean.hashCode(this.verifiedVisualClear)) * 31
                    + Boolean.hashCode(this.semanticBoundary)) * 31 + Long.hashCode(this.selfHandEpoch)) * 31;
            String pendingFingerprint = this.pendingFingerprint;
            return result + (pendingFingerprint == null ? 0 : pendingFingerprint.hashCode());
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PositionState)) {
                return false;
            }
            PositionState otherState = (PositionState) other;
            return Intrinsics.areEqual(this.counts, otherState.counts) && Intrinsics.areEqual(this.cards, otherState.cards) && this.animationRisk == otherState.animationRisk && this.verifiedVisualClear == otherState.verifiedVisualClear && this.semanticBoundary == otherState.semanticBoundary && this.selfHandEpoch == otherState.selfHandEpoch && Intrinsics.areEqual(this.pendingFingerprint, otherState.pendingFingerprint);
        }

        /**
         * Mask bits 8, 0x10, 0x20 and 0x40 replace verifiedVisualClear, semanticBoundary,
         * selfHandEpoch and pendingFingerprint with false, false, 0 and null; counts, cards and
         * animationRisk are always taken as passed. storeState passes 88, so selfHandEpoch is
         * kept.
         */
        public PositionState(Map counts, Map cards, boolean animationRisk, boolean verifiedVisualClear, boolean semanticBoundary, long selfHandEpoch, String pendingFingerprint, int mask, DefaultConstructorMarker marker) {
            this(counts, cards, animationRisk, (mask & 8) != 0 ? false : verifiedVisualClear, (mask & 0x10) != 0 ? false : semanticBoundary, (mask & 0x20) != 0 ? 0L : selfHandEpoch,
                    (mask & 0x40) != 0 ? null : pendingFingerprint);
        }
    }
}
