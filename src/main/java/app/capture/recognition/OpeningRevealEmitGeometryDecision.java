/*
 * Immutable verdict from OpeningRevealEmitGeometryGuard: whether discarding is allowed, plus a
 * summary string giving the reason for logging. Equality, hashing and copy follow value semantics
 * over both fields, and isEligibleFlag, getSummaryText and describe are aliases.
 */
package app.capture.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class OpeningRevealEmitGeometryDecision {
    /**
     * True only when every checked side had all its candidate centers on the inner side of its
     * midpoint.
     */
    public final boolean discardEligible;
    /**
     * Reason code such as other_seat_candidate, or a side label with midpoint and centers; never
     * null.
     */
    @NotNull
    public final String summary;

    public OpeningRevealEmitGeometryDecision(boolean discardEligible, @NotNull String summary) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.discardEligible = discardEligible;
        this.summary = summary;
    }

    // Arguments whose bit is set in mask take the value of the given instance.
    public static OpeningRevealEmitGeometryDecision copyDefaults(OpeningRevealEmitGeometryDecision copy, boolean discardEligible, String summary, int mask, Object marker) {
        // Bit 1 keeps the flag and bit 2 the summary from the given instance.
        if ((mask & 1) != 0) {
            discardEligible = copy.discardEligible;
        }
        if ((mask & 2) != 0) {
            summary = copy.summary;
        }
        return copy.copy(discardEligible, summary);
    }

    public final boolean isDiscardEligible() {
        return this.discardEligible;
    }

    @NotNull
    public final String getSummary() {
        return this.summary;
    }

    @NotNull
    public final OpeningRevealEmitGeometryDecision copy(boolean discardEligible, @NotNull
    String summary) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        return new OpeningRevealEmitGeometryDecision(discardEligible, summary);
    }

    public final boolean isEligibleFlag() {
        return this.discardEligible;
    }

    @Override
    public int hashCode() {
        // Flag hash times 31 plus the summary hash, matching the two fields equals compares.
        return (Boolean.hashCode(this.discardEligible)) * 31 + this.summary.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpeningRevealEmitGeometryDecision)) {
            return false;
        }
        OpeningRevealEmitGeometryDecision that = (OpeningRevealEmitGeometryDecision) other;
        if (this.discardEligible != that.discardEligible) {
            return false;
        }
        // The summary is compared by content, not identity.
        return Intrinsics.areEqual(this.summary, that.summary);
    }

    @NotNull
    public final String getSummaryText() {
        return this.summary;
    }

    @Override
    @NotNull
    public String toString() {
        return "OpeningRevealEmitGeometryDecision(discardEligible=" + this.discardEligible + ", summary=" + this.summary + ")";
    }

    // The hand-strip flow logs the decision under this name.
    @NotNull
    public final String describe() {
        return this.summary;
    }
}
