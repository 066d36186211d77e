/*
 * Holds thirteen values as one object with value equality: two String-to-Integer maps, a card
 * list, a string list, a long, two ints, a boolean, a ledger, two further state objects and two
 * nullable side strings. Callers read them back through getters or through the positional
 * componentN accessors, which return the same fields in declaration order. The constructor and
 * copy reject null for the seven non-nullable references before storing anything, and copy$default
 * lets a caller replace only some fields. equals, hashCode and toString all cover every field in
 * that same order.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import app.ellavio.AdjacentSuitDedup;
import app.ellavio.DoubleDeckAdjacentEmitGuardSnapshot;

/**
 * The fields are final and public, but the maps and lists are the very objects passed in. Snapshot
 * equality and hash therefore follow any later change to their contents, so a snapshot used as a
 * map key or set element stays findable only while those contents stay fixed.
 */
public final class OpponentEmitRollbackSnapshot {
    @NotNull
    public final Map<String, Integer> previousPlayCounts;
    @NotNull
    public final List<CardIdentity> previousPlayCards;
    /**
     * Compared with != in equals and hashed with Long.hashCode, which XORs the high and low 32
     * bits; a value from 0 up to 2^31 - 1 hashes to itself.
     */
    public final long previousPlayAtMs;
    @NotNull
    public final Map<String, Integer> previousDetected;
    /**
     * Neither this int nor previousAiHistorySize is range-checked, so zero or negative values are
     * stored as given.
     */
    public final int previousPlayedCards;
    /**
     * Element order matters here too, through List.equals.
     */
    @NotNull
    public final List<String> previousHistory;
    public final int previousAiHistorySize;
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so flipping this flag alone changes
     * the hash.
     */
    public final boolean previousPreOverflowActive;
    /**
     * Nullable and not checked by the constructor; equals treats two nulls as equal and hashCode
     * adds 0 for null.
     */
    @Nullable
    public final String previousConfirmedLandlordSide;
    /**
     * Compared and hashed through this type's own equals and hashCode, so snapshot equality is
     * only as exact as that type's definition; the same holds for the two fields below.
     */
    @NotNull
    public final SuitRemainingLedger previousSuitLedger;
    @NotNull
    public final AdjacentSuitDedup previousAdjacentSuitDedup;
    /**
     * Bit 2048 of the copy$default mask and component12 both refer to this field.
     */
    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard;
    /**
     * Last field everywhere: final hash term, component13, mask bit 4096 and the closing entry of
     * toString; nullable like the landlord side.
     */
    @Nullable
    public final String previousOpponentSupersetRepairBaselineSide;

    /**
     * The seven null checks run before any assignment, so a null non-nullable argument stops
     * construction before any field is set; the four primitives and the two nullable strings pass
     * through unchecked.
     */
    public OpponentEmitRollbackSnapshot(@NotNull Map<String, Integer> previousPlayCounts, @NotNull List<CardIdentity> previousPlayCards, long previousPlayAtMs, @NotNull Map<String, Integer> previousDetected, int previousPlayedCards, @NotNull List<String> previousHistory, int previousAiHistorySize, boolean previousPreOverflowActive, @Nullable String previousConfirmedLandlordSide, @NotNull SuitRemainingLedger previousSuitLedger, @NotNull AdjacentSuitDedup previousAdjacentSuitDedup, @NotNull DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard, @Nullable String previousOpponentSupersetRepairBaselineSide) {
        Intrinsics.checkNotNullParameter(previousPlayCounts, "previousPlayCounts");
        Intrinsics.checkNotNullParameter(previousPlayCards, "previousPlayCards");
        Intrinsics.checkNotNullParameter(previousDetected, "previousDetected");
        Intrinsics.checkNotNullParameter(previousHistory, "previousHistory");
        Intrinsics.checkNotNullParameter(previousSuitLedger, "previousSuitLedger");
        Intrinsics.checkNotNullParameter(previousAdjacentSuitDedup, "previousAdjacentSuitDedup");
        Intrinsics.checkNotNullParameter(previousDoubleDeckAdjacentEmitGuard, "previousDoubleDeckAdjacentEmitGuard");
        this.previousPlayCounts = previousPlayCounts;
        this.previousPlayCards = previousPlayCards;
        this.previousPlayAtMs = previousPlayAtMs;
        this.previousDetected = previousDetected;
        this.previousPlayedCards = previousPlayedCards;
        this.previousHistory = previousHistory;
        this.previousAiHistorySize = previousAiHistorySize;
        this.previousPreOverflowActive = previousPreOverflowActive;
        this.previousConfirmedLandlordSide = previousConfirmedLandlordSide;
        this.previousSuitLedger = previousSuitLedger;
        this.previousAdjacentSuitDedup = previousAdjacentSuitDedup;
        this.previousDoubleDeckAdjacentEmitGuard = previousDoubleDeckAdjacentEmitGuard;
        this.previousOpponentSupersetRepairBaselineSide = previousOpponentSupersetRepairBaselineSide;
    }

    @NotNull
    public final Map<String, Integer> getPreviousPlayCounts() {
        return this.previousPlayCounts;
    }

    @NotNull
    public final List<CardIdentity> getPreviousPlayCards() {
        return this.previousPlayCards;
    }

    public final long getPreviousPlayAtMs() {
        return this.previousPlayAtMs;
    }

    @NotNull
    public final Map<String, Integer> getPreviousDetected() {
        return this.previousDetected;
    }

    public final int getPreviousPlayedCards() {
        return this.previousPlayedCards;
    }

    @NotNull
    public final List<String> getPreviousHistory() {
        return this.previousHistory;
    }

    public final int getPreviousAiHistorySize() {
        return this.previousAiHistorySize;
    }

    public final boolean getPreviousPreOverflowActive() {
        return this.previousPreOverflowActive;
    }

    @Nullable
    public final String getPreviousConfirmedLandlordSide() {
        return this.previousConfirmedLandlordSide;
    }

    @NotNull
    public final SuitRemainingLedger getPreviousSuitLedger() {
        return this.previousSuitLedger;
    }

    @NotNull
    public final AdjacentSuitDedup getPreviousAdjacentSuitDedup() {
        return this.previousAdjacentSuitDedup;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot getPreviousDoubleDeckAdjacentEmitGuard() {
        return this.previousDoubleDeckAdjacentEmitGuard;
    }

    @Nullable
    public final String getPreviousOpponentSupersetRepairBaselineSide() {
        return this.previousOpponentSupersetRepairBaselineSide;
    }

    /**
     * component1 to component13 mirror the getters one to one in declaration order, so reordering
     * or inserting a field shifts what every later componentN returns.
     */
    @NotNull
    public final Map<String, Integer> component1() {
        return this.previousPlayCounts;
    }

    @NotNull
    public final List<CardIdentity> component2() {
        return this.previousPlayCards;
    }

    public final long component3() {
        return this.previousPlayAtMs;
    }

    @NotNull
    public final Map<String, Integer> component4() {
        return this.previousDetected;
    }

    public final int component5() {
        return this.previousPlayedCards;
    }

    @NotNull
    public final List<String> component6() {
        return this.previousHistory;
    }

    public final int component7() {
        return this.previousAiHistorySize;
    }

    public final boolean component8() {
        return this.previousPreOverflowActive;
    }

    @Nullable
    public final String component9() {
        return this.previousConfirmedLandlordSide;
    }

    @NotNull
    public final SuitRemainingLedger component10() {
        return this.previousSuitLedger;
    }

    @NotNull
    public final AdjacentSuitDedup component11() {
        return this.previousAdjacentSuitDedup;
    }

    @NotNull
    public final DoubleDeckAdjacentEmitGuardSnapshot component12() {
        return this.previousDoubleDeckAdjacentEmitGuard;
    }

    @Nullable
    public final String component13() {
        return this.previousOpponentSupersetRepairBaselineSide;
    }

    /**
     * Builds a new snapshot only from the thirteen arguments and repeats the same null checks; the
     * receiver's fields are not read, so keeping a value means passing it back in or calling
     * copy$default.
     */
    @NotNull
    public final OpponentEmitRollbackSnapshot copy(@NotNull Map<String, Integer> previousPlayCounts, @NotNull List<CardIdentity> previousPlayCards, long previousPlayAtMs, @NotNull Map<String, Integer> previousDetected, int previousPlayedCards, @NotNull List<String> previousHistory, int previousAiHistorySize, boolean previousPreOverflowActive, @Nullable String previousConfirmedLandlordSide, @NotNull SuitRemainingLedger previousSuitLedger, @NotNull AdjacentSuitDedup previousAdjacentSuitDedup, @NotNull DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard, @Nullable String previousOpponentSupersetRepairBaselineSide) {
        Intrinsics.checkNotNullParameter(previousPlayCounts, "previousPlayCounts");
        Intrinsics.checkNotNullParameter(previousPlayCards, "previousPlayCards");
        Intrinsics.checkNotNullParameter(previousDetected, "previousDetected");
        Intrinsics.checkNotNullParameter(previousHistory, "previousHistory");
        Intrinsics.checkNotNullParameter(previousSuitLedger, "previousSuitLedger");
        Intrinsics.checkNotNullParameter(previousAdjacentSuitDedup, "previousAdjacentSuitDedup");
        Intrinsics.checkNotNullParameter(previousDoubleDeckAdjacentEmitGuard, "previousDoubleDeckAdjacentEmitGuard");
        return new OpponentEmitRollbackSnapshot(previousPlayCounts, previousPlayCards, previousPlayAtMs, previousDetected, previousPlayedCards, previousHistory, previousAiHistorySize, previousPreOverflowActive, previousConfirmedLandlordSide, previousSuitLedger, previousAdjacentSuitDedup, previousDoubleDeckAdjacentEmitGuard, previousOpponentSupersetRepairBaselineSide);
    }

    // Each bit of mask that is set takes the snapshot's own value for the matching argument.
    public static OpponentEmitRollbackSnapshot copy$default(OpponentEmitRollbackSnapshot snapshot, Map previousPlayCounts, List previousPlayCards, long previousPlayAtMs, Map previousDetected, int previousPlayedCards, List previousHistory, int previousAiHistorySize, boolean previousPreOverflowActive, String previousConfirmedLandlordSide, SuitRemainingLedger previousSuitLedger, AdjacentSuitDedup previousAdjacentSuitDedup, DoubleDeckAdjacentEmitGuardSnapshot previousDoubleDeckAdjacentEmitGuard, String previousOpponentSupersetRepairBaselineSide, int mask, Object marker) {
        // Example: mask 20 is 4 + 16, so previousPlayAtMs and previousPlayedCards come from
        // snapshot and the other eleven come from the arguments. Mask 8191 sets all thirteen bits
        // and yields a snapshot equal to the original. Because copy still runs its null checks, a
        // cleared bit paired with a null non-nullable argument fails.
        return snapshot.copy((mask & 1) != 0 ? snapshot.previousPlayCounts : previousPlayCounts, (mask & 2) != 0 ? snapshot.previousPlayCards : previousPlayCards, (mask & 4) != 0 ? snapshot.previousPlayAtMs : previousPlayAtMs, (mask & 8) != 0 ? snapshot.previousDetected : previousDetected, (mask & 16) != 0 ? snapshot.previousPlayedCards : previousPlayedCards, (mask & 32) != 0 ? snapshot.previousHistory : previousHistory, (mask & 64) != 0 ? snapshot.previousAiHistorySize : previousAiHistorySize, (mask & 128) != 0 ? snapshot.previousPreOverflowActive : previousPreOverflowActive, (mask & 256) != 0 ? snapshot.previousConfirmedLandlordSide : previousConfirmedLandlordSide, (mask & 512) != 0 ? snapshot.previousSuitLedger : previousSuitLedger, (mask & 1024) != 0 ? snapshot.previousAdjacentSuitDedup : previousAdjacentSuitDedup, (mask & 2048) != 0 ? snapshot.previousDoubleDeckAdjacentEmitGuard : previousDoubleDeckAdjacentEmitGuard, (mask & 4096) != 0 ? snapshot.previousOpponentSupersetRepairBaselineSide : previousOpponentSupersetRepairBaselineSide);
    }

    @Override
    @NotNull
    public String toString() {
        // Concatenation prints each field through its own toString in declaration order, and a
        // null side appears as the word null.
        return "OpponentEmitRollbackSnapshot(previousPlayCounts=" + this.previousPlayCounts + ", previousPlayCards=" + this.previousPlayCards + ", previousPlayAtMs=" + this.previousPlayAtMs + ", previousDetected=" + this.previousDetected + ", previousPlayedCards=" + this.previousPlayedCards + ", previousHistory=" + this.previousHistory + ", previousAiHistorySize=" + this.previousAiHistorySize + ", previousPreOverflowActive=" + this.previousPreOverflowActive + ", previousConfirmedLandlordSide=" + this.previousConfirmedLandlordSide + ", previousSuitLedger=" + this.previousSuitLedger + ", previousAdjacentSuitDedup=" + this.previousAdjacentSuitDedup + ", previousDoubleDeckAdjacentEmitGuard=" + this.previousDoubleDeckAdjacentEmitGuard + ", previousOpponentSupersetRepairBaselineSide=" + this.previousOpponentSupersetRepairBaselineSide + ")";
    }

    @Override
    public int hashCode() {
        // Folds the first eight fields with the usual multiply-by-31 step in int arithmetic, which
        // wraps on overflow; the trailing * 31 readies the slot for the landlord side.
        int hashCode = ((((((((((((((this.previousPlayCounts.hashCode() * 31) + this.previousPlayCards.hashCode()) * 31) + Long.hashCode(this.previousPlayAtMs)) * 31) + this.previousDetected.hashCode()) * 31) + Integer.hashCode(this.previousPlayedCards)) * 31) + this.previousHistory.hashCode()) * 31) + Integer.hashCode(this.previousAiHistorySize)) * 31) + Boolean.hashCode(this.previousPreOverflowActive)) * 31;
        // Read into a local so the null test and the hashCode call use the same value; null adds
        // 0.
        String confirmedLandlordSide = this.previousConfirmedLandlordSide;
        // Continues the fold through the ledger, the dedup and the guard. Because equals compares
        // the same fields, equal snapshots hash alike.
        int extendedHash = (((((((hashCode + (confirmedLandlordSide == null ? 0 : confirmedLandlordSide.hashCode())) * 31) + this.previousSuitLedger.hashCode()) * 31) + this.previousAdjacentSuitDedup.hashCode()) * 31) + this.previousDoubleDeckAdjacentEmitGuard.hashCode()) * 31;
        String baselineSide = this.previousOpponentSupersetRepairBaselineSide;
        // Adds 0 for a null baseline side, in line with equals, where two nulls count as equal.
        return extendedHash + (baselineSide != null ? baselineSide.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof OpponentEmitRollbackSnapshot)) {
            return false;
        }
        OpponentEmitRollbackSnapshot opponentEmitRollbackSnapshot = (OpponentEmitRollbackSnapshot) other;
        // Tests fields in declaration order and stops at the first mismatch; primitives use !=,
        // and the rest use Intrinsics.areEqual, which is null-safe and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.previousPlayCounts, opponentEmitRollbackSnapshot.previousPlayCounts) || !Intrinsics.areEqual(this.previousPlayCards, opponentEmitRollbackSnapshot.previousPlayCards) || this.previousPlayAtMs != opponentEmitRollbackSnapshot.previousPlayAtMs || !Intrinsics.areEqual(this.previousDetected, opponentEmitRollbackSnapshot.previousDetected) || this.previousPlayedCards != opponentEmitRollbackSnapshot.previousPlayedCards || !Intrinsics.areEqual(this.previousHistory, opponentEmitRollbackSnapshot.previousHistory) || this.previousAiHistorySize != opponentEmitRollbackSnapshot.previousAiHistorySize || this.previousPreOverflowActive != opponentEmitRollbackSnapshot.previousPreOverflowActive || !Intrinsics.areEqual(this.previousConfirmedLandlordSide, opponentEmitRollbackSnapshot.previousConfirmedLandlordSide) || !Intrinsics.areEqual(this.previousSuitLedger, opponentEmitRollbackSnapshot.previousSuitLedger) || !Intrinsics.areEqual(this.previousAdjacentSuitDedup, opponentEmitRollbackSnapshot.previousAdjacentSuitDedup) || !Intrinsics.areEqual(this.previousDoubleDeckAdjacentEmitGuard, opponentEmitRollbackSnapshot.previousDoubleDeckAdjacentEmitGuard) || !Intrinsics.areEqual(this.previousOpponentSupersetRepairBaselineSide, opponentEmitRollbackSnapshot.previousOpponentSupersetRepairBaselineSide)) {
            return false;
        }
        return true;
    }
}
