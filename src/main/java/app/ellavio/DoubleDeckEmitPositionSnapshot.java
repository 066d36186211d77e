/*
 * Bundles what is recorded for one emit position: two maps, three boolean flags, a self-hand epoch
 * and an optional pending fingerprint. It is a value object whose equals and hashCode consider all
 * seven fields in declaration order. copy and copy$default produce altered instances, and a second
 * set of getters exposes the same fields under the names callers use. Only the two maps are
 * null-checked; pendingFingerprint may be null.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DoubleDeckEmitPositionSnapshot {
    @NotNull
    public final Map<String, Integer> counts;
    /**
     * Keyed by Card, unlike the string-keyed counts map, so equality and hash code here depend on
     * Card's own equals and hashCode.
     */
    @NotNull
    public final Map<Card, Integer> cards;
    public final boolean animationRisk;
    public final boolean verifiedVisualClear;
    public final boolean semanticBoundary;
    public final long selfHandEpoch;
    @Nullable
    public final String pendingFingerprint;

    /**
     * The two maps are checked against null and kept by reference. The flags, epoch and
     * fingerprint are stored unchanged, and a null fingerprint is allowed.
     */
    public DoubleDeckEmitPositionSnapshot(
            @NotNull Map<String, Integer> counts,
            @NotNull Map<Card, Integer> cards,
            boolean animationRisk,
            boolean verifiedVisualClear,
            boolean semanticBoundary,
            long selfHandEpoch,
            @Nullable String pendingFingerprint) {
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
     * Bits of mask pick which fields come from the existing snapshot rather than the arguments, in
     * constructor order from 1 for counts up to 64 for pendingFingerprint. For example, mask 96
     * (32 + 64) keeps the epoch and fingerprint and takes the other five fields from the
     * arguments.
     */
    public static DoubleDeckEmitPositionSnapshot copy$default(DoubleDeckEmitPositionSnapshot snapshot, Map counts, Map cards, boolean animationRisk, boolean verifiedVisualClear, boolean semanticBoundary, long selfHandEpoch, String pendingFingerprint, int mask, Object marker) {
        if ((mask & 1) != 0) {
            counts = snapshot.counts;
        }
        if ((mask & 2) != 0) {
            cards = snapshot.cards;
        }
        if ((mask & 4) != 0) {
            animationRisk = snapshot.animationRisk;
        }
        if ((mask & 8) != 0) {
            verifiedVisualClear = snapshot.verifiedVisualClear;
        }
        if ((mask & 16) != 0) {
            semanticBoundary = snapshot.semanticBoundary;
        }
        if ((mask & 32) != 0) {
            selfHandEpoch = snapshot.selfHandEpoch;
        }
        if ((mask & 64) != 0) {
            pendingFingerprint = snapshot.pendingFingerprint;
        }
        return snapshot.copy(counts, cards, animationRisk, verifiedVisualClear, semanticBoundary, selfHandEpoch, pendingFingerprint);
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
    public final DoubleDeckEmitPositionSnapshot copy(
            @NotNull Map<String, Integer> counts,
            @NotNull Map<Card, Integer> cards,
            boolean animationRisk,
            boolean verifiedVisualClear,
            boolean semanticBoundary,
            long selfHandEpoch,
            @Nullable String pendingFingerprint) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(cards, "cards");
        return new DoubleDeckEmitPositionSnapshot(counts, cards, animationRisk, verifiedVisualClear, semanticBoundary, selfHandEpoch, pendingFingerprint);
    }

    @Override
    @NotNull
    public String toString() {
        // Includes the full contents of both maps, so the string grows with their size.
        return "DoubleDeckEmitPositionSnapshot(counts=" + this.counts + ", cards=" + this.cards + ", animationRisk=" + this.animationRisk + ", verifiedVisualClear=" + this.verifiedVisualClear + ", semanticBoundary=" + this.semanticBoundary + ", selfHandEpoch=" + this.selfHandEpoch + ", pendingFingerprint=" + this.pendingFingerprint + ")"
                ;
    }

    /**
     * Folds each field into the result with a multiply-by-31 step in declaration order. A null
     * fingerprint contributes 0, which keeps the hash consistent with equals, where two null
     * fingerprints compare equal.
     */
    @Override
    public int hashCode() {
        int result = this.counts.hashCode();
        result = result * 31 + this.cards.hashCode();
        result = result * 31 + Boolean.hashCode(this.animationRisk);
        result = result * 31 + Boolean.hashCode(this.verifiedVisualClear);
        result = result * 31 + Boolean.hashCode(this.semanticBoundary);
        result = result * 31 + Long.hashCode(this.selfHandEpoch);
        result = result * 31 + (this.pendingFingerprint == null ? 0 : this.pendingFingerprint.hashCode());
        return result;
    }

    /**
     * Compares the maps with Map equality, so snapshots built from different map instances with
     * the same entries are equal. The booleans and epoch must match exactly, and the fingerprints
     * are compared null-safely.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DoubleDeckEmitPositionSnapshot)) return false;
        DoubleDeckEmitPositionSnapshot that = (DoubleDeckEmitPositionSnapshot) other;
        if (!Intrinsics.areEqual(this.counts, that.counts)) return false;
        if (!Intrinsics.areEqual(this.cards, that.cards)) return false;
        if (this.animationRisk != that.animationRisk) return false;
        if (this.verifiedVisualClear != that.verifiedVisualClear) return false;
        if (this.semanticBoundary != that.semanticBoundary) return false;
        if (this.selfHandEpoch != that.selfHandEpoch) return false;
        return Intrinsics.areEqual(this.pendingFingerprint, that.pendingFingerprint);
    }

    /**
     * component1 through component7 return the fields in constructor order, which positional
     * destructuring relies on.
     */
    @NotNull
    public final Map<String, Integer> component1() {
        return this.counts;
    }

    @NotNull
    public final Map<Card, Integer> component2() {
        return this.cards;
    }

    public final boolean component3() {
        return this.animationRisk;
    }

    public final boolean component4() {
        return this.verifiedVisualClear;
    }

    public final boolean component5() {
        return this.semanticBoundary;
    }

    public final long component6() {
        return this.selfHandEpoch;
    }

    @Nullable
    public final String component7() {
        return this.pendingFingerprint;
    }

    // Accessors under the names their callers use.
    @NotNull
    public final Map<String, Integer> getCountsMap() {
        return getCounts();
    }

    @NotNull
    public final Map<Card, Integer> getCardMap() {
        return getCards();
    }

    /**
     * The Has-prefixed getters forward to the plain flag getters, so both names always return the
     * same value.
     */
    public final boolean getHasAnimationRisk() {
        return getAnimationRisk();
    }

    public final boolean getHasVerifiedVisualClear() {
        return getVerifiedVisualClear();
    }

    public final boolean getHasSemanticBoundary() {
        return getSemanticBoundary();
    }

    public final long getEpoch() {
        return getSelfHandEpoch();
    }

    /**
     * May return null, matching the nullable pendingFingerprint it forwards.
     */
    @Nullable
    public final String getFingerprint() {
        return getPendingFingerprint();
    }
}
