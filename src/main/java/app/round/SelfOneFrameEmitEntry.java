/*
 * Bundles the counts, cards and remaining delta of one self-seat emit frame with its timestamp and
 * a set of values named as the round state before the frame, all as one immutable value. Every
 * field is final and set once, but maps, lists, ledgers and guard snapshots are stored by
 * reference, so an entry is only as stable as the objects handed to it. equals and hashCode cover
 * all 22 fields, the timestamp included. copy or copyWithDefaults derives a changed entry. Several
 * fields have the same shape as what EllaVioCommitter.applySnapshot overwrites: last hand counts,
 * last hand suit labels, the self-seat played total and the superset-repair baseline side.
 */
package app.round;

import app.ellavio.AdjacentSuitDedup;
import app.ellavio.DoubleDeckAdjacentEmitGuardSnapshot;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 整帧提交条目：保存本方出牌提交前的各项状态快照。
 */
public final class SelfOneFrameEmitEntry {
    /**
     * Per-key counts in the same Map<String, Integer> shape that EllaVioCommitter.commitCounts and
     * withdrawCounts take. equals compares it by content.
     */
    @NotNull
    public final Map<String, Integer> counts;
    /**
     * Card identities held as passed. List equality is order-sensitive, so the same cards in
     * another order make two entries unequal.
     */
    @NotNull
    public final List<CardIdentity> cards;
    /**
     * Non-null per-key map, kept by reference like every other map here.
     */
    @NotNull
    public final Map<String, Integer> remainingDelta;
    /**
     * Same int shape as the RoundTrackingState self-seat played total, which applySnapshot only
     * raises by a clamped, non-negative delta.
     */
    public final int selfPlayedBefore;
    /**
     * Same shape as the hand-count map that applySnapshot replaces through setLastHandCounts.
     */
    @NotNull
    public final Map<String, Integer> lastHandBefore;
    /**
     * The constructor rejects null for this field and for the other eleven non-null reference
     * fields.
     */
    @NotNull
    public final Map<String, Integer> ellaVioConfirmedBefore;
    /**
     * History sizes are plain ints with no range check, so any value, negative included, is stored
     * as given.
     */
    public final int selfHistorySizeBefore;
    public final int aiHistorySizeBefore;
    /**
     * Boolean fields hash through Boolean.hashCode, which gives 1231 for true and 1237 for false.
     */
    public final boolean previousPreOverflowActive;
    /**
     * Nullable. equals treats two nulls as equal, and hashCode adds 0 for null.
     */
    @Nullable
    public final String previousConfirmedLandlordSide;
    public final boolean previousSelfIsLandlord;
    public final int previousCommittedInitialHandTotal;
    /**
     * One of three nullable fields, along with previousConfirmedLandlordSide and
     * previousOpponentSupersetRepairBaselineSide. No null check runs for it, and a null here is
     * kept as null.
     */
    @Nullable
    public final Map<String, Integer> previousInitialHandCounts;
    @NotNull
    public final Map<String, Integer> previousEllaVioInitialHandIdentityCounts;
    /**
     * Typed with List<String> values, although the constructor accepts maps whose values are any
     * List subtype.
     */
    @NotNull
    public final Map<String, List<String>> previousEllaVioDerivedSuitLabels;
    /**
     * Two ledgers of the same type are kept in separate fields. equals compares each against its
     * own counterpart, so swapping them gives a different entry.
     */
    @NotNull
    public final SuitRemainingLedger previousSuitLedger;
    @NotNull
    public final SuitRemainingLedger previousSelfHandLedger;
    /**
     * Same shape as the suit-label map that applySnapshot installs through setLastHandSuitLabels.
     */
    @NotNull
    public final Map<String, List<String>> lastHandSuitLabelsBefore;
    /**
     * Stored as given. Equality and hashing of the entry defer to this object's own equals and
     * hashCode, as for the guard snapshot below.
     */
    @NotNull
    public final AdjacentSuitDedup previousAdjacentSuitDedup;
    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard;
    /**
     * applySnapshot resets the matching state value to null on every snapshot, so null is an
     * ordinary value here.
     */
    @Nullable
    public final String previousOpponentSupersetRepairBaselineSide;
    /**
     * Compared exactly in equals, so entries that differ only by one millisecond are unequal.
     */
    public final long frameTimestampMs;

    /**
     * Stores every argument directly, with no copying and no validation beyond the null checks. A
     * caller that later mutates a passed map or list changes this entry, its hash and its toString
     * output.
     */
    public SelfOneFrameEmitEntry(@NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards, @NotNull Map<String, Integer> remainingDelta, int selfPlayedBefore, @NotNull Map<String, Integer> lastHandBefore, @NotNull Map<String, Integer> ellaVioConfirmedBefore, int selfHistorySizeBefore, int aiHistorySizeBefore, boolean previousPreOverflowActive, @Nullable String previousConfirmedLandlordSide, boolean previousSelfIsLandlord, int previousCommittedInitialHandTotal, @Nullable Map<String, Integer> previousInitialHandCounts, @NotNull Map<String, Integer> previousEllaVioInitialHandIdentityCounts, @NotNull Map<String, ? extends List<String>> previousEllaVioDerivedSuitLabels, @NotNull SuitRemainingLedger previousSuitLedger, @NotNull SuitRemainingLedger previousSelfHandLedger, @NotNull Map<String, ? extends List<String>> lastHandSuitLabelsBefore, @NotNull AdjacentSuitDedup previousAdjacentSuitDedup, @NotNull DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard, @Nullable String previousOpponentSupersetRepairBaselineSide, long frameTimestampMs) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(remainingDelta, "remainingDelta");
        Intrinsics.checkNotNullParameter(lastHandBefore, "lastHandBefore");
        Intrinsics.checkNotNullParameter(ellaVioConfirmedBefore, "ellaVioConfirmedBefore");
        Intrinsics.checkNotNullParameter(previousEllaVioInitialHandIdentityCounts, "previousEllaVioInitialHandIdentityCounts");
        Intrinsics.checkNotNullParameter(previousEllaVioDerivedSuitLabels, "previousEllaVioDerivedSuitLabels");
        Intrinsics.checkNotNullParameter(previousSuitLedger, "previousSuitLedger");
        Intrinsics.checkNotNullParameter(previousSelfHandLedger, "previousSelfHandLedger");
        Intrinsics.checkNotNullParameter(lastHandSuitLabelsBefore, "lastHandSuitLabelsBefore");
        Intrinsics.checkNotNullParameter(previousAdjacentSuitDedup, "previousAdjacentSuitDedup");
        Intrinsics.checkNotNullParameter(previousDoubleDeckAdjacentEmitGuard, "previousDoubleDeckAdjacentEmitGuard");
        // The assignments run only after all null checks pass, so a rejected argument throws
        // before any field is set.
        this.counts = counts;
        this.cards = cards;
        this.remainingDelta = remainingDelta;
        this.selfPlayedBefore = selfPlayedBefore;
        this.lastHandBefore = lastHandBefore;
        this.ellaVioConfirmedBefore = ellaVioConfirmedBefore;
        this.selfHistorySizeBefore = selfHistorySizeBefore;
        this.aiHistorySizeBefore = aiHistorySizeBefore;
        this.previousPreOverflowActive = previousPreOverflowActive;
        this.previousConfirmedLandlordSide = previousConfirmedLandlordSide;
        this.previousSelfIsLandlord = previousSelfIsLandlord;
        this.previousCommittedInitialHandTotal = previousCommittedInitialHandTotal;
        this.previousInitialHandCounts = previousInitialHandCounts;
        this.previousEllaVioInitialHandIdentityCounts = previousEllaVioInitialHandIdentityCounts;
        // The double cast through the raw Map type drops the wildcard with no copy and no runtime
        // check. The field is the very map the caller passed.
        this.previousEllaVioDerivedSuitLabels = (Map<String, List<String>>) (Map) previousEllaVioDerivedSuitLabels;
        this.previousSuitLedger = previousSuitLedger;
        this.previousSelfHandLedger = previousSelfHandLedger;
        // The same rule as previousEllaVioDerivedSuitLabels applies: this map is read-only
        // through this field.
        this.lastHandSuitLabelsBefore = (Map<String, List<String>>) (Map) lastHandSuitLabelsBefore;
        this.previousAdjacentSuitDedup = previousAdjacentSuitDedup;
        this.previousDoubleDeckAdjacentEmitGuard = previousDoubleDeckAdjacentEmitGuard;
        this.previousOpponentSupersetRepairBaselineSide = previousOpponentSupersetRepairBaselineSide;
        this.frameTimestampMs = frameTimestampMs;
    }

    /**
     * Bit n of mask, where bit 0 is the value 1 and bits follow parameter order, keeps the source
     * entry's value for the n-th field instead of the argument. Bits 0 to 21 cover all 22 fields.
     * With mask 1 | 2097152, counts and frameTimestampMs come from the source and every other
     * field comes from the arguments. A null argument for a non-null field whose bit is clear
     * fails in copy's null checks.
     */
    public static /* synthetic */ SelfOneFrameEmitEntry copyWithDefaults(SelfOneFrameEmitEntry selfOneFrameEmitEntry, Map counts, List cards, Map remainingDelta, int selfPlayedBefore, Map lastHandBefore, Map ellaVioConfirmedBefore, int selfHistorySizeBefore, int aiHistorySizeBefore, boolean previousPreOverflowActive, String previousConfirmedLandlordSide, boolean previousSelfIsLandlord, int previousCommittedInitialHandTotal, Map previousInitialHandCounts, Map previousEllaVioInitialHandIdentityCounts, Map previousEllaVioDerivedSuitLabels, SuitRemainingLedger previousSuitLedger, SuitRemainingLedger previousSelfHandLedger, Map lastHandSuitLabelsBefore, AdjacentSuitDedup previousAdjacentSuitDedup, DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard, String previousOpponentSupersetRepairBaselineSide, long frameTimestampMs, int mask, Object marker) {
        // Bit 1 keeps counts, bit 2 keeps cards and bit 4 keeps remainingDelta. Each later field
        // takes the next power of two.
        Map newCounts = (mask & 1) != 0 ? selfOneFrameEmitEntry.counts : counts;
        List newCards = (mask & 2) != 0 ? selfOneFrameEmitEntry.cards : cards;
        Map newRemainingDelta = (mask & 4) != 0 ? selfOneFrameEmitEntry.remainingDelta : remainingDelta;
        int newSelfPlayedBefore = (mask & 8) != 0 ? selfOneFrameEmitEntry.selfPlayedBefore : selfPlayedBefore;
        Map newLastHandBefore = (mask & 16) != 0 ? selfOneFrameEmitEntry.lastHandBefore : lastHandBefore;
        Map newEllaVioConfirmedBefore = (mask & 32) != 0 ? selfOneFrameEmitEntry.ellaVioConfirmedBefore : ellaVioConfirmedBefore;
        int newSelfHistorySizeBefore = (mask & 64) != 0 ? selfOneFrameEmitEntry.selfHistorySizeBefore : selfHistorySizeBefore;
        int newAiHistorySizeBefore = (mask & 128) != 0 ? selfOneFrameEmitEntry.aiHistorySizeBefore : aiHistorySizeBefore;
        boolean newPreOverflowActive = (mask & 256) != 0 ? selfOneFrameEmitEntry.previousPreOverflowActive : previousPreOverflowActive;
        String newConfirmedLandlordSide = (mask & 512) != 0 ? selfOneFrameEmitEntry.previousConfirmedLandlordSide : previousConfirmedLandlordSide;
        boolean newSelfIsLandlord = (mask & 1024) != 0 ? selfOneFrameEmitEntry.previousSelfIsLandlord : previousSelfIsLandlord;
        int newCommittedInitialHandTotal = (mask & 2048) != 0 ? selfOneFrameEmitEntry.previousCommittedInitialHandTotal : previousCommittedInitialHandTotal;
        // A nullable field whose bit is clear takes the argument as is, null included.
        Map newInitialHandCounts = (mask & 4096) != 0 ? selfOneFrameEmitEntry.previousInitialHandCounts : previousInitialHandCounts;
        Map newIdentityCounts = (mask & 8192) != 0 ? selfOneFrameEmitEntry.previousEllaVioInitialHandIdentityCounts : previousEllaVioInitialHandIdentityCounts;
        Map newDerivedSuitLabels = (mask & 16384) != 0 ? selfOneFrameEmitEntry.previousEllaVioDerivedSuitLabels : previousEllaVioDerivedSuitLabels;
        // Bits 32768 and 65536 select the two ledgers separately, so one ledger can be replaced
        // while the other is kept.
        SuitRemainingLedger newSuitLedger = (mask & 32768) != 0 ? selfOneFrameEmitEntry.previousSuitLedger : previousSuitLedger;
        SuitRemainingLedger newSelfHandLedger = (mask & 65536) != 0 ? selfOneFrameEmitEntry.previousSelfHandLedger : previousSelfHandLedger;
        Map newLastHandSuitLabels = (mask & 131072) != 0 ? selfOneFrameEmitEntry.lastHandSuitLabelsBefore : lastHandSuitLabelsBefore;
        AdjacentSuitDedup newAdjacentSuitDedup = (mask & 262144) != 0 ? selfOneFrameEmitEntry.previousAdjacentSuitDedup : previousAdjacentSuitDedup;
        // The last three fields are chosen inline, with bits 524288, 1048576 and 2097152 for the
        // guard snapshot, the baseline side and the timestamp.
        return selfOneFrameEmitEntry.copy(newCounts, newCards, newRemainingDelta, newSelfPlayedBefore, newLastHandBefore, newEllaVioConfirmedBefore, newSelfHistorySizeBefore, newAiHistorySizeBefore, newPreOverflowActive, newConfirmedLandlordSide, newSelfIsLandlord, newCommittedInitialHandTotal, newInitialHandCounts, newIdentityCounts, newDerivedSuitLabels, newSuitLedger, newSelfHandLedger, newLastHandSuitLabels, newAdjacentSuitDedup, (524288 & mask) != 0 ? selfOneFrameEmitEntry.previousDoubleDeckAdjacentEmitGuard : previousDoubleDeckAdjacentEmitGuard, (1048576 & mask) != 0 ? selfOneFrameEmitEntry.previousOpponentSupersetRepairBaselineSide : previousOpponentSupersetRepairBaselineSide, (mask & 2097152) != 0 ? selfOneFrameEmitEntry.frameTimestampMs : frameTimestampMs);
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    @NotNull
    public final Map<String, Integer> getCounts() {
        return this.counts;
    }

    public final long getFrameTimestampMs() {
        return this.frameTimestampMs;
    }

    @NotNull
    public final Map<String, Integer> getLastHandBefore() {
        return this.lastHandBefore;
    }

    @NotNull
    public final Map<String, List<String>> getLastHandSuitLabelsBefore() {
        return this.lastHandSuitLabelsBefore;
    }

    @NotNull
    public final AdjacentSuitDedup getPreviousAdjacentSuitDedup() {
        return this.previousAdjacentSuitDedup;
    }

    public final int getPreviousCommittedInitialHandTotal() {
        return this.previousCommittedInitialHandTotal;
    }

    @Nullable
    public final String getPreviousConfirmedLandlordSide() {
        return this.previousConfirmedLandlordSide;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot getPreviousDoubleDeckAdjacentEmitGuard() {
        return this.previousDoubleDeckAdjacentEmitGuard;
    }

    @Nullable
    public final Map<String, Integer> getPreviousInitialHandCounts() {
        return this.previousInitialHandCounts;
    }

    @Nullable
    public final String getPreviousOpponentSupersetRepairBaselineSide() {
        return this.previousOpponentSupersetRepairBaselineSide;
    }

    public final boolean isPreviousPreOverflowActive() {
        return this.previousPreOverflowActive;
    }

    @NotNull
    public final SuitRemainingLedger getPreviousSelfHandLedger() {
        return this.previousSelfHandLedger;
    }

    public final boolean isPreviousSelfIsLandlord() {
        return this.previousSelfIsLandlord;
    }

    @NotNull
    public final Map<String, List<String>> getPreviousEllaVioDerivedSuitLabels() {
        return this.previousEllaVioDerivedSuitLabels;
    }

    @NotNull
    public final Map<String, Integer> getPreviousEllaVioInitialHandIdentityCounts() {
        return this.previousEllaVioInitialHandIdentityCounts;
    }

    @NotNull
    public final SuitRemainingLedger getPreviousSuitLedger() {
        return this.previousSuitLedger;
    }

    @NotNull
    public final Map<String, Integer> getRemainingDelta() {
        return this.remainingDelta;
    }

    public final int getSelfHistorySizeBefore() {
        return this.selfHistorySizeBefore;
    }

    @NotNull
    public final Map<String, Integer> getEllaVioConfirmedBefore() {
        return this.ellaVioConfirmedBefore;
    }

    public final int getSelfPlayedBefore() {
        return this.selfPlayedBefore;
    }

    /**
     * Each getter ending in Value returns the same field as its plain counterpart. For example,
     * getCountsValue and getCounts both return counts.
     */
    @NotNull
    public final Map<String, Integer> getCountsValue() {
        return this.counts;
    }

    @Nullable
    public final String getPreviousConfirmedLandlordSideValue() {
        return this.previousConfirmedLandlordSide;
    }

    public final boolean isPreviousSelfIsLandlordValue() {
        return this.previousSelfIsLandlord;
    }

    public final int getPreviousCommittedInitialHandTotalValue() {
        return this.previousCommittedInitialHandTotal;
    }

    @Nullable
    public final Map<String, Integer> getPreviousInitialHandCountsValue() {
        return this.previousInitialHandCounts;
    }

    @NotNull
    public final Map<String, Integer> getPreviousEllaVioInitialHandIdentityCountsValue() {
        return this.previousEllaVioInitialHandIdentityCounts;
    }

    @NotNull
    public final Map<String, List<String>> getPreviousEllaVioDerivedSuitLabelsValue() {
        return this.previousEllaVioDerivedSuitLabels;
    }

    @NotNull
    public final SuitRemainingLedger getPreviousSuitLedgerValue() {
        return this.previousSuitLedger;
    }

    @NotNull
    public final SuitRemainingLedger getPreviousSelfHandLedgerValue() {
        return this.previousSelfHandLedger;
    }

    @NotNull
    public final Map<String, List<String>> getLastHandSuitLabelsBeforeValue() {
        return this.lastHandSuitLabelsBefore;
    }

    @NotNull
    public final AdjacentSuitDedup getPreviousAdjacentSuitDedupValue() {
        return this.previousAdjacentSuitDedup;
    }

    @NotNull
    public final List<CardIdentity> getCardsValue() {
        return this.cards;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot getPreviousDoubleDeckAdjacentEmitGuardValue() {
        return this.previousDoubleDeckAdjacentEmitGuard;
    }

    @Nullable
    public final String getPreviousOpponentSupersetRepairBaselineSideValue() {
        return this.previousOpponentSupersetRepairBaselineSide;
    }

    public final long getFrameTimestampMsValue() {
        return this.frameTimestampMs;
    }

    @NotNull
    public final Map<String, Integer> getRemainingDeltaValue() {
        return this.remainingDelta;
    }

    public final int getSelfPlayedBeforeValue() {
        return this.selfPlayedBefore;
    }

    @NotNull
    public final Map<String, Integer> getLastHandBeforeValue() {
        return this.lastHandBefore;
    }

    @NotNull
    public final Map<String, Integer> getEllaVioConfirmedBeforeValue() {
        return this.ellaVioConfirmedBefore;
    }

    public final int getSelfHistorySizeBeforeValue() {
        return this.selfHistorySizeBefore;
    }

    public final int getAiHistorySizeBeforeValue() {
        return this.aiHistorySizeBefore;
    }

    public final boolean isPreviousPreOverflowActiveValue() {
        return this.previousPreOverflowActive;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Reference
     * fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
     * equals.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelfOneFrameEmitEntry)) {
            return false;
        }
        SelfOneFrameEmitEntry selfOneFrameEmitEntry = (SelfOneFrameEmitEntry) other;
        if (!Intrinsics.areEqual(this.counts, selfOneFrameEmitEntry.counts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cards, selfOneFrameEmitEntry.cards)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remainingDelta, selfOneFrameEmitEntry.remainingDelta)) {
            return false;
        }
        if (this.selfPlayedBefore != selfOneFrameEmitEntry.selfPlayedBefore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastHandBefore, selfOneFrameEmitEntry.lastHandBefore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ellaVioConfirmedBefore, selfOneFrameEmitEntry.ellaVioConfirmedBefore)) {
            return false;
        }
        if (this.selfHistorySizeBefore != selfOneFrameEmitEntry.selfHistorySizeBefore) {
            return false;
        }
        if (this.aiHistorySizeBefore != selfOneFrameEmitEntry.aiHistorySizeBefore) {
            return false;
        }
        if (this.previousPreOverflowActive != selfOneFrameEmitEntry.previousPreOverflowActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousConfirmedLandlordSide, selfOneFrameEmitEntry.previousConfirmedLandlordSide)) {
            return false;
        }
        if (this.previousSelfIsLandlord != selfOneFrameEmitEntry.previousSelfIsLandlord) {
            return false;
        }
        if (this.previousCommittedInitialHandTotal != selfOneFrameEmitEntry.previousCommittedInitialHandTotal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousInitialHandCounts, selfOneFrameEmitEntry.previousInitialHandCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousEllaVioInitialHandIdentityCounts, selfOneFrameEmitEntry.previousEllaVioInitialHandIdentityCounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousEllaVioDerivedSuitLabels, selfOneFrameEmitEntry.previousEllaVioDerivedSuitLabels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousSuitLedger, selfOneFrameEmitEntry.previousSuitLedger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousSelfHandLedger, selfOneFrameEmitEntry.previousSelfHandLedger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastHandSuitLabelsBefore, selfOneFrameEmitEntry.lastHandSuitLabelsBefore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousAdjacentSuitDedup, selfOneFrameEmitEntry.previousAdjacentSuitDedup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousDoubleDeckAdjacentEmitGuard, selfOneFrameEmitEntry.previousDoubleDeckAdjacentEmitGuard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousOpponentSupersetRepairBaselineSide, selfOneFrameEmitEntry.previousOpponentSupersetRepairBaselineSide)) {
            return false;
        }
        // Reached only when the other 21 fields all matched.
        return this.frameTimestampMs == selfOneFrameEmitEntry.frameTimestampMs;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31 before
        // each addition. Int overflow simply wraps.
        int result = ((((((((((this.counts.hashCode() * 31) + this.cards.hashCode()) * 31) + this.remainingDelta.hashCode()) * 31) + Integer.hashCode(this.selfPlayedBefore)) * 31) + this.lastHandBefore.hashCode()) * 31) + this.ellaVioConfirmedBefore.hashCode()) * 31;
        int selfHistoryHash = Integer.hashCode(this.selfHistorySizeBefore);
        int aiHistoryHash = Integer.hashCode(this.aiHistorySizeBefore);
        int preOverflowHash = Boolean.hashCode(this.previousPreOverflowActive);
        String landlordSide = this.previousConfirmedLandlordSide;
        int withFlags = (((((result + selfHistoryHash) * 31) + aiHistoryHash) * 31) + preOverflowHash) * 31;
        // A null side adds 0, which agrees with equals treating two nulls as equal.
        int landlordSideHash = landlordSide == null ? 0 : landlordSide.hashCode();
        int selfIsLandlordHash = Boolean.hashCode(this.previousSelfIsLandlord);
        int initialHandTotalHash = Integer.hashCode(this.previousCommittedInitialHandTotal);
        Map<String, Integer> initialHandCounts = this.previousInitialHandCounts;
        // The ledgers, the dedup and the guard snapshot contribute their own hashCode. The entry's
        // hash stays consistent with its equals only as far as theirs do.
        int withLedgers = (((((((((((((((((((((withFlags + landlordSideHash) * 31) + selfIsLandlordHash) * 31) + initialHandTotalHash) * 31) + (initialHandCounts == null ? 0 : initialHandCounts.hashCode())) * 31) + this.previousEllaVioInitialHandIdentityCounts.hashCode()) * 31) + this.previousEllaVioDerivedSuitLabels.hashCode()) * 31) + this.previousSuitLedger.hashCode()) * 31) + this.previousSelfHandLedger.hashCode()) * 31) + this.lastHandSuitLabelsBefore.hashCode()) * 31) + this.previousAdjacentSuitDedup.hashCode()) * 31) + this.previousDoubleDeckAdjacentEmitGuard.hashCode()) * 31;
        String baselineSide = this.previousOpponentSupersetRepairBaselineSide;
        // If a held map or list changes after this entry is placed in a hash set or used as a map
        // key, its hash changes and a lookup can miss it.
        return ((withLedgers + (baselineSide != null ? baselineSide.hashCode() : 0)) * 31) + Long.hashCode(this.frameTimestampMs);
    }

    @Override
    @NotNull
    public String toString() {
        // Reads every field into a local, then appends them in declaration order. Null fields
        // print as the text null.
        Map<String, Integer> counts = this.counts;
        List<CardIdentity> cards = this.cards;
        Map<String, Integer> remainingDelta = this.remainingDelta;
        int selfPlayedBefore = this.selfPlayedBefore;
        Map<String, Integer> lastHandBefore = this.lastHandBefore;
        Map<String, Integer> ellaVioConfirmedBefore = this.ellaVioConfirmedBefore;
        int selfHistorySizeBefore = this.selfHistorySizeBefore;
        int aiHistorySizeBefore = this.aiHistorySizeBefore;
        boolean previousPreOverflowActive = this.previousPreOverflowActive;
        String previousConfirmedLandlordSide = this.previousConfirmedLandlordSide;
        boolean previousSelfIsLandlord = this.previousSelfIsLandlord;
        int previousCommittedInitialHandTotal = this.previousCommittedInitialHandTotal;
        Map<String, Integer> previousInitialHandCounts = this.previousInitialHandCounts;
        Map<String, Integer> previousEllaVioInitialHandIdentityCounts = this.previousEllaVioInitialHandIdentityCounts;
        Map<String, List<String>> previousEllaVioDerivedSuitLabels = this.previousEllaVioDerivedSuitLabels;
        SuitRemainingLedger previousSuitLedger = this.previousSuitLedger;
        SuitRemainingLedger previousSelfHandLedger = this.previousSelfHandLedger;
        Map<String, List<String>> lastHandSuitLabelsBefore = this.lastHandSuitLabelsBefore;
        AdjacentSuitDedup previousAdjacentSuitDedup = this.previousAdjacentSuitDedup;
        DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard = this.previousDoubleDeckAdjacentEmitGuard;
        String previousOpponentSupersetRepairBaselineSide = this.previousOpponentSupersetRepairBaselineSide;
        long frameTimestampMs = this.frameTimestampMs;
        // The output grows with the held maps and lists, since each one prints through its own
        // toString.
        StringBuilder sb = new StringBuilder();
        sb.append("SelfOneFrameEmitEntry(counts=");
        sb.append(counts);
        sb.append(", cards=");
        sb.append(cards);
        sb.append(", remainingDelta=");
        sb.append(remainingDelta);
        sb.append(", selfPlayedBefore=");
        sb.append(selfPlayedBefore);
        sb.append(", lastHandBefore=");
        sb.append(lastHandBefore);
        sb.append(", ellaVioConfirmedBefore=");
        sb.append(ellaVioConfirmedBefore);
        sb.append(", selfHistorySizeBefore=");
        sb.append(selfHistorySizeBefore);
        sb.append(", aiHistorySizeBefore=");
        sb.append(aiHistorySizeBefore);
        sb.append(", previousPreOverflowActive=");
        sb.append(previousPreOverflowActive);
        sb.append(", previousConfirmedLandlordSide=");
        sb.append(previousConfirmedLandlordSide);
        sb.append(", previousSelfIsLandlord=");
        sb.append(previousSelfIsLandlord);
        sb.append(", previousCommittedInitialHandTotal=");
        sb.append(previousCommittedInitialHandTotal);
        sb.append(", previousInitialHandCounts=");
        sb.append(previousInitialHandCounts);
        sb.append(", previousEllaVioInitialHandIdentityCounts=");
        sb.append(previousEllaVioInitialHandIdentityCounts);
        sb.append(", previousEllaVioDerivedSuitLabels=");
        sb.append(previousEllaVioDerivedSuitLabels);
        sb.append(", previousSuitLedger=");
        sb.append(previousSuitLedger);
        sb.append(", previousSelfHandLedger=");
        sb.append(previousSelfHandLedger);
        sb.append(", lastHandSuitLabelsBefore=");
        sb.append(lastHandSuitLabelsBefore);
        sb.append(", previousAdjacentSuitDedup=");
        sb.append(previousAdjacentSuitDedup);
        sb.append(", previousDoubleDeckAdjacentEmitGuard=");
        sb.append(previousDoubleDeckAdjacentEmitGuard);
        sb.append(", previousOpponentSupersetRepairBaselineSide=");
        sb.append(previousOpponentSupersetRepairBaselineSide);
        sb.append(", frameTimestampMs=");
        sb.append(frameTimestampMs);
        sb.append(")");
        return sb.toString();
    }

    public final int getAiHistorySizeBefore() {
        return this.aiHistorySizeBefore;
    }

    /**
     * Runs the same twelve null checks as the constructor and then builds a new entry. The passed
     * objects are stored as given, not copied.
     */
    @NotNull
    public final SelfOneFrameEmitEntry copy(@NotNull Map<String, Integer> counts, @NotNull List<CardIdentity> cards, @NotNull Map<String, Integer> remainingDelta, int selfPlayedBefore, @NotNull Map<String, Integer> lastHandBefore, @NotNull Map<String, Integer> ellaVioConfirmedBefore, int selfHistorySizeBefore, int aiHistorySizeBefore, boolean previousPreOverflowActive, @Nullable String previousConfirmedLandlordSide, boolean previousSelfIsLandlord, int previousCommittedInitialHandTotal, @Nullable Map<String, Integer> previousInitialHandCounts, @NotNull Map<String, Integer> previousEllaVioInitialHandIdentityCounts, @NotNull Map<String, ? extends List<String>> previousEllaVioDerivedSuitLabels, @NotNull SuitRemainingLedger previousSuitLedger, @NotNull SuitRemainingLedger previousSelfHandLedger, @NotNull Map<String, ? extends List<String>> lastHandSuitLabelsBefore, @NotNull AdjacentSuitDedup previousAdjacentSuitDedup, @NotNull DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard, @Nullable String previousOpponentSupersetRepairBaselineSide, long frameTimestampMs) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(remainingDelta, "remainingDelta");
        Intrinsics.checkNotNullParameter(lastHandBefore, "lastHandBefore");
        Intrinsics.checkNotNullParameter(ellaVioConfirmedBefore, "ellaVioConfirmedBefore");
        Intrinsics.checkNotNullParameter(previousEllaVioInitialHandIdentityCounts, "previousEllaVioInitialHandIdentityCounts");
        Intrinsics.checkNotNullParameter(previousEllaVioDerivedSuitLabels, "previousEllaVioDerivedSuitLabels");
        Intrinsics.checkNotNullParameter(previousSuitLedger, "previousSuitLedger");
        Intrinsics.checkNotNullParameter(previousSelfHandLedger, "previousSelfHandLedger");
        Intrinsics.checkNotNullParameter(lastHandSuitLabelsBefore, "lastHandSuitLabelsBefore");
        Intrinsics.checkNotNullParameter(previousAdjacentSuitDedup, "previousAdjacentSuitDedup");
        Intrinsics.checkNotNullParameter(previousDoubleDeckAdjacentEmitGuard, "previousDoubleDeckAdjacentEmitGuard");
        return new SelfOneFrameEmitEntry(counts, cards, remainingDelta, selfPlayedBefore, lastHandBefore, ellaVioConfirmedBefore, selfHistorySizeBefore, aiHistorySizeBefore, previousPreOverflowActive, previousConfirmedLandlordSide, previousSelfIsLandlord, previousCommittedInitialHandTotal, previousInitialHandCounts, previousEllaVioInitialHandIdentityCounts, previousEllaVioDerivedSuitLabels, previousSuitLedger, previousSelfHandLedger, lastHandSuitLabelsBefore, previousAdjacentSuitDedup, previousDoubleDeckAdjacentEmitGuard, previousOpponentSupersetRepairBaselineSide, frameTimestampMs);
    }

    /**
     * Returns the held list itself, the same object that getCardsValue returns.
     */
    @NotNull
    public final List<CardIdentity> getCards() {
        return this.cards;
    }
}
