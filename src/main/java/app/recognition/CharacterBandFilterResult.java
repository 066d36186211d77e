/*
 * Immutable result of filtering character-band candidates: the ScoredRect candidates that remain,
 * a count of rejected ones, a map from reason text to count, and a free-form trace string.
 * Construction and copy both reject null references through Kotlin's parameter checks, and
 * equality covers all four fields. getCandidateList, getRejectReasonMap, getRejectTraceText and
 * getRejectedCountValue return the same values as the plain getters.
 */
package app.recognition;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CharacterBandFilterResult {
    @NotNull
    public final List<ScoredRect> candidates;
    /**
     * Stored as given; nothing here checks that it matches the sum of the counts in rejectReasons.
     */
    public final int rejectedCount;
    @NotNull
    public final Map<String, Integer> rejectReasons;
    @NotNull
    public final String rejectTrace;

    public CharacterBandFilterResult(@NotNull List<ScoredRect> candidates, int rejectedCount, @NotNull Map<String, Integer> rejectReasons, @NotNull String rejectTrace) {
        // checkNotNullParameter throws an exception naming the parameter, so a null list, map or
        // trace fails here instead of later in equals, hashCode or toString.
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(rejectReasons, "rejectReasons");
        Intrinsics.checkNotNullParameter(rejectTrace, "rejectTrace");
        this.candidates = candidates;
        this.rejectedCount = rejectedCount;
        this.rejectReasons = rejectReasons;
        this.rejectTrace = rejectTrace;
    }

    /**
     * Default-argument helper: bits 0x1, 0x2, 0x4 and 0x8 keep candidates, rejectedCount,
     * rejectReasons and rejectTrace from the source result; e.g. mask 0xE replaces only the
     * candidate list. The final Object is unused.
     */
    public static CharacterBandFilterResult copy(CharacterBandFilterResult result, List candidates, int rejectedCount, Map rejectReasons, String rejectTrace, int mask, Object unused) {
        return result.copy((mask & 0x1) != 0 ? result.candidates : candidates, (mask & 0x2) != 0 ? result.rejectedCount : rejectedCount, (mask & 0x4) != 0 ? result.rejectReasons : rejectReasons, (mask & 0x8) != 0 ? result.rejectTrace : rejectTrace);
    }

    @NotNull
    public final List<ScoredRect> getCandidates() {
        return this.candidates;
    }

    public final int getRejectedCount() {
        return this.rejectedCount;
    }

    @NotNull
    public final Map<String, Integer> getRejectReasons() {
        return this.rejectReasons;
    }

    @NotNull
    public final String getRejectTrace() {
        return this.rejectTrace;
    }

    @NotNull
    public final CharacterBandFilterResult copy(@NotNull List<ScoredRect> candidates, int rejectedCount, @NotNull Map<String, Integer> rejectReasons, @NotNull String rejectTrace) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        Intrinsics.checkNotNullParameter(rejectReasons, "rejectReasons");
        Intrinsics.checkNotNullParameter(rejectTrace, "rejectTrace");
        return new CharacterBandFilterResult(candidates, rejectedCount, rejectReasons, rejectTrace);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CharacterBandFilterResult)) {
            return false;
        }
        CharacterBandFilterResult other = (CharacterBandFilterResult) o;
        // areEqual defers to the list's and map's own equals, so contents decide, not identity.
        if (!Intrinsics.areEqual(this.candidates, other.candidates)) {
            return false;
        }
        if (this.rejectedCount != other.rejectedCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectReasons, other.rejectReasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rejectTrace, other.rejectTrace)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final List<ScoredRect> getCandidateList() {
        return this.candidates;
    }

    @NotNull
    public final Map<String, Integer> getRejectReasonMap() {
        return this.rejectReasons;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals in the same order; candidates.hashCode depends on
        // each ScoredRect's hashCode, so the cost grows with the list size.
        return ((((this.candidates.hashCode() * 31) + Integer.hashCode(this.rejectedCount)) * 31) + this.rejectReasons.hashCode()) * 31 + this.rejectTrace.hashCode();
    }

    @NotNull
    public final String getRejectTraceText() {
        return this.rejectTrace;
    }

    public final int getRejectedCountValue() {
        return this.rejectedCount;
    }

    @Override
    @NotNull
    public String toString() {
        // The full candidate list and reason map are rendered into the text, so the string can be
        // long for large results.
        List candidates = this.candidates;
        int rejectedCount = this.rejectedCount;
        Map rejectReasons = this.rejectReasons;
        String rejectTrace = this.rejectTrace;
        return "CharacterBandFilterResult(candidates=" + candidates + ", rejectedCount=" + rejectedCount + ", rejectReasons=" + rejectReasons + ", rejectTrace=" + rejectTrace + ")";
    }
}
