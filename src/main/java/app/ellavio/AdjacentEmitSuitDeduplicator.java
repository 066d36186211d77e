/*
 * Keeps, for each position string, a set of cards and decides whether a newly seen set of
 * candidate cards repeats cards already stored there. startPosition, updateFromFullCounts and
 * restoreSnapshot install a PositionState. findNewCards, decideOnPoint and confirmNewSuits read
 * it, and the last two also change its pending fields. decideOnPoint answers HOLD the first time a
 * point overlaps the stored set and REJECT when the same point and overlap come back, while
 * confirmNewSuits replaces a stable set only after CONFIRM_FRAMES consecutive calls with the same
 * new set. snapshotPosition and restoreSnapshot save and put back a position's full state, and for
 * a position with no state the reading methods report no overlap or false and change nothing.
 */
package app.ellavio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

@SourceDebugExtension("SMAP\nAdjacentEmitSuitDeduplicator.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AdjacentEmitSuitDeduplicator.kt\ncom/example/card_watch/capture/AdjacentEmitSuitDeduplicator\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n*L\n1#1,255:1\n774#2:256\n865#2,2:257\n1869#2,2:259\n1788#2,4:261\n1788#2,4:267\n1788#2,4:271\n1321#3,2:265\n1321#3,2:275\n*S KotlinDebug\n*F\n+ 1 AdjacentEmitSuitDeduplicator.kt\ncom/example/card_watch/capture/AdjacentEmitSuitDeduplicator\n*L\n173#1:256\n173#1:257,2\n177#1:259,2\n181#1:261,4\n183#1:267,4\n188#1:271,4\n182#1:265,2\n189#1:275,2\n*E\n")
public final class AdjacentEmitSuitDeduplicator {
    /**
     * Number of consecutive confirmNewSuits calls with the same differing set that are needed
     * before a stable card set is replaced; with 2, the first differing call only records the set
     * and the second swaps it in.
     */
    public static final int CONFIRM_FRAMES = 2;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Per-position state keyed by the caller's position string, kept in first-insertion order.
     * startPosition, updateFromFullCounts and restoreSnapshot replace entries whole; an entry goes
     * away only through restoreSnapshot with an absent snapshot or through clear.
     */
    @NotNull
    public final LinkedHashMap<String, PositionState> positions = new LinkedHashMap<>();

    /**
     * Filter predicate for the incoming pass of updateFromFullCounts: true when the card has the
     * rank being filled and is not yet in the result set passed as taken. The sequence is lazy, so
     * taken is read as each card is pulled, and a card added earlier in the same pass is already
     * excluded.
     */
    public static final boolean isUnclaimedIncomingCard(String rank, LinkedHashSet taken, Card card) {
        Intrinsics.checkNotNullParameter(card, "it");
        return Intrinsics.areEqual(card.getRank(), rank) && !taken.contains(card);
    }

    /**
     * Same test as isUnclaimedIncomingCard, used for the last pass, which draws on the previously
     * stored cards.
     */
    public static final boolean isUnclaimedPreviousCard(String rank, LinkedHashSet taken, Card card) {
        Intrinsics.checkNotNullParameter(card, "it");
        return Intrinsics.areEqual(card.getRank(), rank) && !taken.contains(card);
    }

    /**
     * Drops the state of every position; until a start, update or restore installs state again,
     * later calls on any position behave as for an unknown one.
     */
    public final void clear() {
        this.positions.clear();
    }

    /**
     * Resets the replacement run that confirmNewSuits keeps, so the next differing set starts
     * again at one frame.
     */
    public final void clearPendingFingerprint(PositionState state) {
        state.setPendingFingerprintCards(SetsKt.emptySet());
        state.setPendingFingerprintFrames(0);
    }

    /**
     * Forgets the point signature and overlap held by decideOnPoint, so an identical next call
     * gets HOLD rather than REJECT.
     */
    public final void clearPendingNewPoint(PositionState state) {
        state.setPendingNewPointSignature(null);
        state.setPendingNewDuplicateCards(SetsKt.emptySet());
    }

    /**
     * Returns the candidates that are already in the stored set, together with a flag that is true
     * when there are none. For stored {A, B} and candidates {B, C}, the set is {B} and the flag is
     * false. An unknown position gives true with an empty set, and no pending field is touched.
     */
    @NotNull
    public final DedupResult findNewCards(@NotNull String position, @NotNull Collection<Card> candidateCards) {
        Set cardSet;
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(candidateCards, "candidateCards");
        PositionState state = this.positions.get(position);
        if (state != null && (cardSet = state.getCardSet()) != null) {
            Set newCards = CollectionsKt.intersect(cardSet, CollectionsKt.toSet(candidateCards));
            return new DedupResult(newCards.isEmpty(), newCards);
        }
        return new DedupResult(true, SetsKt.emptySet());
    }

    /**
     * Three-way answer for candidates seen at a point named by pointSignature, based on their
     * overlap with the stored set. No state, or no overlap, gives ACCEPT. A first overlap, or one
     * with another signature or set, is held and gives HOLD; the same signature with the same
     * overlap gives REJECT. Example: stored {A, B}, candidates {B, C}, signature p: first call
     * HOLD {B}, repeat REJECT {B}.
     */
    @NotNull
    public final AdjacentEmitSuitNewDecision decideOnPoint(@NotNull String position, @NotNull String pointSignature, @NotNull Collection<Card> candidateCards) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(pointSignature, "pointSignature");
        Intrinsics.checkNotNullParameter(candidateCards, "candidateCards");
        PositionState state = this.positions.get(position);
        if (state == null) {
            return new AdjacentEmitSuitNewDecision(EmitAction.ACCEPT, SetsKt.emptySet());
        }
        Set newCards = CollectionsKt.intersect(state.getCardSet(), CollectionsKt.toSet(candidateCards));
        if (newCards.isEmpty()) {
            clearPendingNewPoint(state);
            return new AdjacentEmitSuitNewDecision(EmitAction.ACCEPT, SetsKt.emptySet());
        }
        // REJECT leaves the held point in place, so further identical calls keep getting REJECT
        // until an ACCEPT or confirmNewSuits clears it.
        if (Intrinsics.areEqual(state.getPendingSignature(), pointSignature) && Intrinsics.areEqual(state.getPendingNewDuplicateSet(), newCards)) {
            return new AdjacentEmitSuitNewDecision(EmitAction.REJECT, newCards);
        }
        state.setPendingNewPointSignature(pointSignature);
        state.setPendingNewDuplicateCards(newCards);
        return new AdjacentEmitSuitNewDecision(EmitAction.HOLD, newCards);
    }

    /**
     * Makes the candidate set the position's stored set and returns true only when that set
     * changed. An unknown position or empty candidates returns false and changes nothing, not even
     * the held point.
     */
    public final boolean confirmNewSuits(@NotNull String position, @NotNull Collection<Card> candidateCards) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(candidateCards, "candidateCards");
        PositionState state = this.positions.get(position);
        if (state == null) {
            return false;
        }
        Set newCards = CollectionsKt.toSet(candidateCards);
        if (newCards.isEmpty()) {
            return false;
        }
        // Any confirm with a nonempty set ends the point held by decideOnPoint, whichever branch
        // follows.
        clearPendingNewPoint(state);
        // While a position is not yet stable, the first confirm takes the set at once and marks it
        // stable with no frame count; the return reports whether the set differed from the one
        // stored.
        if (!state.isStable()) {
            boolean changed = !Intrinsics.areEqual(state.getCardSet(), newCards);
            state.setCards(newCards);
            state.setFingerprintStable(true);
            clearPendingFingerprint(state);
            return changed;
        }
        // Seeing the stored set again resets any run of a differing set, so a run only counts
        // calls that follow one another directly.
        if (Intrinsics.areEqual(state.getCardSet(), newCards)) {
            clearPendingFingerprint(state);
            return false;
        }
        // A stable fingerprint is only replaced after the same new set is seen on consecutive calls.
        if (Intrinsics.areEqual(state.getPendingFingerprintSet(), newCards)) {
            state.setPendingFingerprintFrames(state.getPendingFingerprintFrameCount() + 1);
        } else {
            state.setPendingFingerprintCards(newCards);
            state.setPendingFingerprintFrames(1);
        }
        if (state.getPendingFingerprintFrameCount() < CONFIRM_FRAMES) {
            return false;
        }
        state.setCards(newCards);
        clearPendingFingerprint(state);
        return true;
    }

    /**
     * Drops only pending state; the stored set and stable flag stay, and an unknown position is a
     * no-op.
     */
    public final void clearPosition(@NotNull String position) {
        Intrinsics.checkNotNullParameter(position, "position");
        PositionState state = this.positions.get(position);
        if (state != null) {
            clearPendingFingerprint(state);
            clearPendingNewPoint(state);
        }
    }

    /**
     * Installs a not-yet-stable state holding the given cards, replacing anything stored for the
     * position. Mask 62 (2+4+8+16+32) makes the defaulting constructor ignore every argument after
     * cards and use false, an empty set, 0, null and an empty set.
     */
    public final void startPosition(@NotNull String position, @NotNull Collection<Card> cards) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.positions.put(position, new PositionState(CollectionsKt.toSet(cards), false, null, 0, null, null, 62, null));
    }

    // For each rank, keeps previously stable cards first, then fills up with incoming and finally with older cards.
    public final void updateFromFullCounts(@NotNull String position, @NotNull Collection<Card> cards, @NotNull Map<String, Integer> fullCounts) {
        // Builds the new set rank by rank from fullCounts, which decides both which ranks survive
        // and how many cards each keeps; ranks that are missing or have a count of 0 or less end
        // with no cards. Each rank ends with at most count cards, and fewer when the sources hold
        // fewer distinct cards of it. Example: K=2, stable stored {K1}, incoming {K1, K2, K3}: K1
        // is kept, K2 is the first untaken incoming card, and the older pass is skipped.
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(fullCounts, "fullCounts");
        PositionState existing = this.positions.get(position);
        Set<Card> incoming = CollectionsKt.toSet(cards);
        LinkedHashSet<Card> result = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> entry : fullCounts.entrySet()) {
            String rank = entry.getKey();
            int count = entry.getValue().intValue();
            if (count > 0) {
                Collection existingCandidates;
                // Stored cards come first only once the position is stable; before that they serve
                // only as the last fallback.
                if (existing != null && existing.isStable()) {
                    existingCandidates = new ArrayList();
                    for (Object element : existing.getCardSet()) {
                        if (Intrinsics.areEqual(((Card) element).getRank(), rank)) {
                            existingCandidates.add(element);
                        }
                    }
                } else {
                    existingCandidates = CollectionsKt.emptyList();
                }
                // Keeps up to count stored cards of this rank, in the stored set's iteration
                // order.
                Iterator keptIterator = CollectionsKt.take(existingCandidates, count).iterator();
                while (keptIterator.hasNext()) {
                    result.add((Card) keptIterator.next());
                }
                Sequence fallbackIncoming = SequencesKt.filter(CollectionsKt.asSequence(incoming), card -> isUnclaimedIncomingCard(rank, result, card));
                // Counts cards of this rank already in result. Each rank is filled in its own
                // pass, so this equals what the previous step added; the negative-count check
                // guards the counter against overflow.
                int existingMatchCount = 0;
                if (!result.isEmpty()) {
                    int matched = 0;
                    for (Object element : result) {
                        Card it = (Card) element;
                        if (Intrinsics.areEqual(it.getRank(), rank)) {
                            matched++;
                            if (matched < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    existingMatchCount = matched;
                }
                // coerceAtLeast keeps the take size from going below zero, although the first step
                // never adds more than count.
                Iterator incomingIterator = SequencesKt.take(fallbackIncoming, RangesKt.coerceAtLeast(count - existingMatchCount, 0)).iterator();
                while (incomingIterator.hasNext()) {
                    Card next = (Card) incomingIterator.next();
                    result.add(next);
                }
                int incomingMatchCount = 0;
                if (!result.isEmpty()) {
                    int matched = 0;
                    for (Object element : result) {
                        Card it = (Card) element;
                        if (Intrinsics.areEqual(it.getRank(), rank)) {
                            matched++;
                            if (matched < 0) {
                                CollectionsKt.throwCountOverflow();
                            }
                        }
                    }
                    incomingMatchCount = matched;
                }
                // Falls back to the previously stored cards whether or not the position is stable,
                // so an unstable position keeps older cards when incoming ones run short. Example:
                // Q=2, unstable stored {Q1, Q2}, incoming {Q3}: Q3 is taken, then Q1 fills the
                // last slot.
                if (incomingMatchCount < count) {
                    // A position with no state gives an empty set, so this pass then adds nothing.
                    Set<Card> cardSet = existing != null ? existing.getCardSet() : null;
                    if (cardSet == null) {
                        cardSet = SetsKt.emptySet();
                    }
                    Sequence previousFallbackIncoming = SequencesKt.filter(CollectionsKt.asSequence(cardSet), card -> isUnclaimedPreviousCard(rank, result, card));
                    int currentMatchCount = 0;
                    if (!result.isEmpty()) {
                        int matched = 0;
                        for (Object element : result) {
                            Card it = (Card) element;
                            if (Intrinsics.areEqual(it.getRank(), rank)) {
                                matched++;
                                if (matched < 0) {
                                    CollectionsKt.throwCountOverflow();
                                }
                            }
                        }
                        currentMatchCount = matched;
                    }
                    // No coercion is needed here: this branch runs only while fewer than count
                    // cards of the rank are present, so the difference is positive.
                    Iterator previousIterator = SequencesKt.take(previousFallbackIncoming, count - currentMatchCount).iterator();
                    while (previousIterator.hasNext()) {
                        Card next = (Card) previousIterator.next();
                        result.add(next);
                    }
                }
            }
        }
        boolean stable;
        // The stable flag carries over from the old state, and a new position starts unstable.
        // Mask 60 (4+8+16+32) keeps the given flag and resets every pending field, so an update
        // discards any held point and replacement run.
        if (existing != null && existing.isStable()) {
            stable = true;
        } else {
            stable = false;
        }
        this.positions.put(position, new PositionState(result, stable, null, 0, null, null, 60, null));
    }

    /**
     * Puts back state taken by snapshotPosition. A present snapshot rebuilds every field, pending
     * ones included; an absent one removes the position, so a round trip also reproduces whether
     * the position existed.
     */
    public final void restoreSnapshot(@NotNull String position, @NotNull AdjacentSuitDedup snapshot) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        if (snapshot.isPresent()) {
            this.positions.put(position, new PositionState(CollectionsKt.toSet(snapshot.getCards()), snapshot.isFingerprintStable(), CollectionsKt.toSet(snapshot.getPendingFingerprintCards()), snapshot.getPendingFingerprintFrames(), snapshot.getPendingNewPointSignature(), CollectionsKt.toSet(snapshot.getPendingNewDuplicateCards())));
        } else {
            this.positions.remove(position);
        }
    }

    /**
     * Captures all six state fields in an AdjacentSuitDedup, with the sets passed through toSet.
     * An unknown position yields present false, empty sets, false, 0 and null, which
     * restoreSnapshot treats as a removal.
     */
    @NotNull
    public final AdjacentSuitDedup snapshotPosition(@NotNull String position) {
        Set pendingNewDuplicateCards;
        Intrinsics.checkNotNullParameter(position, "position");
        PositionState state = this.positions.get(position);
        Set storedCards = state != null ? state.getCardSet() : null;
        if (storedCards == null) {
            storedCards = SetsKt.emptySet();
        }
        Set cards = storedCards;
        boolean fingerprintStable = state != null && state.isStable();
        Set storedPendingFingerprintCards = state != null ? state.getPendingFingerprintSet() : null;
        if (storedPendingFingerprintCards == null) {
            storedPendingFingerprintCards = SetsKt.emptySet();
        }
        Set pendingFingerprintCards = storedPendingFingerprintCards;
        int pendingFingerprintFrames = state != null ? state.getPendingFingerprintFrameCount() : 0;
        String pendingSignature = state != null ? state.getPendingSignature() : null;
        if (state != null) {
            pendingNewDuplicateCards = state.getPendingNewDuplicateSet();
        } else {
            pendingNewDuplicateCards = null;
        }
        if (pendingNewDuplicateCards == null) {
            pendingNewDuplicateCards = SetsKt.emptySet();
        }
        return new AdjacentSuitDedup(state != null, CollectionsKt.toSet(cards), fingerprintStable, CollectionsKt.toSet(pendingFingerprintCards), pendingFingerprintFrames, pendingSignature, CollectionsKt.toSet(pendingNewDuplicateCards));
    }

    /**
     * Has no members; its single instance is exposed as Companion.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Mutable record of one position: the stored cards and whether they are stable, the differing
     * set and frame count used by confirmNewSuits, and the point signature and overlap held by
     * decideOnPoint.
     */
    public static final class PositionState {
        @NotNull
        public Set<Card> cards;
        public boolean fingerprintStable;
        @NotNull
        public Set<Card> pendingFingerprintCards;
        public int pendingFingerprintFrames;
        @Nullable
        public String pendingNewPointSignature;
        @NotNull
        public Set<Card> pendingNewDuplicateCards;

        public PositionState(@NotNull Set<Card> cards, boolean fingerprintStable, @NotNull Set<Card> pendingFingerprintCards, int pendingFingerprintFrames, @Nullable String pendingNewPointSignature, @NotNull Set<Card> pendingNewDuplicateCards) {
            Intrinsics.checkNotNullParameter(cards, "cards");
            Intrinsics.checkNotNullParameter(pendingFingerprintCards, "pendingFingerprintCards");
            Intrinsics.checkNotNullParameter(pendingNewDuplicateCards, "pendingNewDuplicateCards");
            this.cards = cards;
            this.fingerprintStable = fingerprintStable;
            this.pendingFingerprintCards = pendingFingerprintCards;
            this.pendingFingerprintFrames = pendingFingerprintFrames;
            this.pendingNewPointSignature = pendingNewPointSignature;
            this.pendingNewDuplicateCards = pendingNewDuplicateCards;
        }

        /**
         * Defaulting constructor: bit 2 sets the stable flag to false, 4 the pending set to empty,
         * 8 the frame count to 0, 16 the signature to null and 32 the held overlap to empty; cards
         * is always taken as given.
         */
        public PositionState(Set cards, boolean fingerprintStable, Set pendingFingerprintCards, int pendingFingerprintFrames, String pendingNewPointSignature, Set pendingNewDuplicateCards, int mask, DefaultConstructorMarker marker) {
            this(cards, (mask & 2) != 0 ? false : fingerprintStable, (mask & 4) != 0 ? SetsKt.emptySet() : pendingFingerprintCards, (mask & 8) != 0 ? 0 : pendingFingerprintFrames, (mask & 16) != 0 ? null : pendingNewPointSignature, (mask & 32) != 0 ? SetsKt.emptySet() : pendingNewDuplicateCards);
        }

        @NotNull
        public final Set<Card> component1() {
            return this.cards;
        }

        public final boolean component2() {
            return this.fingerprintStable;
        }

        @NotNull
        public final Set<Card> component3() {
            return this.pendingFingerprintCards;
        }

        public final int component4() {
            return this.pendingFingerprintFrames;
        }

        @Nullable
        public final String component5() {
            return this.pendingNewPointSignature;
        }

        @NotNull
        public final Set<Card> component6() {
            return this.pendingNewDuplicateCards;
        }

        @NotNull
        public final PositionState copy(@NotNull Set<Card> cards, boolean fingerprintStable, @NotNull Set<Card> pendingFingerprintCards, int pendingFingerprintFrames, @Nullable String pendingNewPointSignature, @NotNull Set<Card> pendingNewDuplicateCards) {
            Intrinsics.checkNotNullParameter(cards, "cards");
            Intrinsics.checkNotNullParameter(pendingFingerprintCards, "pendingFingerprintCards");
            Intrinsics.checkNotNullParameter(pendingNewDuplicateCards, "pendingNewDuplicateCards");
            return new PositionState(cards, fingerprintStable, pendingFingerprintCards, pendingFingerprintFrames, pendingNewPointSignature, pendingNewDuplicateCards);
        }

        /**
         * Each set bit, from 1 for cards up to 32 for the held overlap, takes that field from the
         * existing state instead of from the argument.
         */
        public static PositionState copy$default(PositionState positionState, Set cards, boolean fingerprintStable, Set pendingFingerprintCards, int pendingFingerprintFrames, String pendingNewPointSignature, Set pendingNewDuplicateCards, int mask, Object unused) {
            if ((mask & 1) != 0) {
                cards = positionState.cards;
            }
            if ((mask & 2) != 0) {
                fingerprintStable = positionState.fingerprintStable;
            }
            if ((mask & 4) != 0) {
                pendingFingerprintCards = positionState.pendingFingerprintCards;
            }
            if ((mask & 8) != 0) {
                pendingFingerprintFrames = positionState.pendingFingerprintFrames;
            }
            if ((mask & 16) != 0) {
                pendingNewPointSignature = positionState.pendingNewPointSignature;
            }
            if ((mask & 32) != 0) {
                pendingNewDuplicateCards = positionState.pendingNewDuplicateCards;
            }
            return positionState.copy(cards, fingerprintStable, pendingFingerprintCards, pendingFingerprintFrames, pendingNewPointSignature, pendingNewDuplicateCards);
        }

        /**
         * Value equality over all six fields, with the sets compared by content and the nullable
         * signature compared through areEqual.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PositionState)) {
                return false;
            }
            PositionState that = (PositionState) obj;
            if (!Intrinsics.areEqual(this.cards, that.cards) || this.fingerprintStable != that.fingerprintStable || !Intrinsics.areEqual(this.pendingFingerprintCards, that.pendingFingerprintCards) || this.pendingFingerprintFrames != that.pendingFingerprintFrames || !Intrinsics.areEqual(this.pendingNewPointSignature, that.pendingNewPointSignature) || !Intrinsics.areEqual(this.pendingNewDuplicateCards, that.pendingNewDuplicateCards)) {
                return false;
            }
            return true;
        }

        @NotNull
        public final Set<Card> getCardSet() {
            return this.cards;
        }

        public final boolean isStable() {
            return this.fingerprintStable;
        }

        @NotNull
        public final Set<Card> getPendingFingerprintSet() {
            return this.pendingFingerprintCards;
        }

        public final int getPendingFingerprintFrameCount() {
            return this.pendingFingerprintFrames;
        }

        @NotNull
        public final Set<Card> getPendingNewDuplicateSet() {
            return this.pendingNewDuplicateCards;
        }

        @Nullable
        public final String getPendingSignature() {
            return this.pendingNewPointSignature;
        }

        public final void setCards(@NotNull Set<Card> cards) {
            Intrinsics.checkNotNullParameter(cards, "<set-?>");
            this.cards = cards;
        }

        public final void setFingerprintStable(boolean fingerprintStable) {
            this.fingerprintStable = fingerprintStable;
        }

        public final void setPendingFingerprintCards(@NotNull Set<Card> pendingFingerprintCards) {
            Intrinsics.checkNotNullParameter(pendingFingerprintCards, "<set-?>");
            this.pendingFingerprintCards = pendingFingerprintCards;
        }

        public final void setPendingFingerprintFrames(int pendingFingerprintFrames) {
            this.pendingFingerprintFrames = pendingFingerprintFrames;
        }

        public final void setPendingNewDuplicateCards(@NotNull Set<Card> pendingNewDuplicateCards) {
            Intrinsics.checkNotNullParameter(pendingNewDuplicateCards, "<set-?>");
            this.pendingNewDuplicateCards = pendingNewDuplicateCards;
        }

        public final void setPendingNewPointSignature(@Nullable String pendingNewPointSignature) {
            this.pendingNewPointSignature = pendingNewPointSignature;
        }

        @Override
        @NotNull
        public String toString() {
            Set<Card> cards = this.cards;
            boolean fingerprintStable = this.fingerprintStable;
            Set<Card> pendingFingerprintCards = this.pendingFingerprintCards;
            int pendingFingerprintFrames = this.pendingFingerprintFrames;
            String pendingNewPointSignature = this.pendingNewPointSignature;
            Set<Card> pendingNewDuplicateCards = this.pendingNewDuplicateCards;
            return "PositionState(cards=" + cards + ", fingerprintStable=" + fingerprintStable + ", pendingFingerprintCards=" + pendingFingerprintCards + ", pendingFingerprintFrames=" + pendingFingerprintFrames + ", pendingNewPointSignature=" + pendingNewPointSignature + ", pendingNewDuplicateCards=" + pendingNewDuplicateCards + ")";
        }

        /**
         * Combines all six field hashes by multiplying by 31, with a null signature counting as 0,
         * so states equal under equals hash alike.
         */
        @Override
        public int hashCode() {
            int result = ((((((((this.cards.hashCode() * 31) + Boolean.hashCode(this.fingerprintStable)) * 31) + this.pendingFingerprintCards.hashCode()) * 31) + Integer.hashCode(this.pendingFingerprintFrames)) * 31) + (this.pendingNewPointSignature == null ? 0 : this.pendingNewPointSignature.hashCode())) * 31;
            return result + this.pendingNewDuplicateCards.hashCode();
        }
    }

}
