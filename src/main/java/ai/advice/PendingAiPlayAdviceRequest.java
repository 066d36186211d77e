/*
 * Describes one queued advice request. It holds a trigger, a map of hand counts, the side and
 * counts of the last play, the list of assumed trailing pass sides, a display label, a signature
 * string and a ready time in milliseconds. All eight values are public final and fixed at
 * construction, so copy and copy$default build changed variants instead of mutating this one.
 * equals and hashCode cover every field including readyAtMs, so two requests that differ only in
 * ready time are distinct.
 */
package ai.advice;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PendingAiPlayAdviceRequest {
    @NotNull
    public final String trigger;
    /**
     * The map is stored by reference and takes part in equals and hashCode through Map's own
     * equality, so mutating it after construction changes both results.
     */
    @NotNull
    public final Map<String, Integer> handCounts;
    /**
     * lastPlaySide and lastPlayCounts may each be null on their own, because nothing here requires
     * them to be set or left empty together.
     */
    @Nullable
    public final String lastPlaySide;
    @Nullable
    public final Map<String, Integer> lastPlayCounts;
    @NotNull
    public final List<String> assumedTrailingPassSides;
    @NotNull
    public final String displayLabel;
    @NotNull
    public final String signature;
    /**
     * This is a plain millisecond value with no range check, so zero or negative times are
     * accepted.
     */
    public final long readyAtMs;

    /**
     * Five of the eight arguments are checked for null in parameter order, so the first null among
     * them is the one reported. The two last-play arguments are stored unchecked.
     */
    public PendingAiPlayAdviceRequest(@NotNull String trigger, @NotNull Map<String, Integer> handCounts, @Nullable String lastPlaySide, @Nullable Map<String, Integer> lastPlayCounts, @NotNull List<String> assumedTrailingPassSides, @NotNull String displayLabel, @NotNull String signature, long readyAtMs) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.trigger = trigger;
        this.handCounts = handCounts;
        this.lastPlaySide = lastPlaySide;
        this.lastPlayCounts = lastPlayCounts;
        this.assumedTrailingPassSides = assumedTrailingPassSides;
        this.displayLabel = displayLabel;
        this.signature = signature;
        this.readyAtMs = readyAtMs;
    }

    @NotNull
    public final String getTrigger() {
        return this.trigger;
    }

    @NotNull
    public final Map<String, Integer> getHandCounts() {
        return this.handCounts;
    }

    @Nullable
    public final String getLastPlaySide() {
        return this.lastPlaySide;
    }

    @Nullable
    public final Map<String, Integer> getLastPlayCounts() {
        return this.lastPlayCounts;
    }

    @NotNull
    public final List<String> getAssumedTrailingPassSides() {
        return this.assumedTrailingPassSides;
    }

    @NotNull
    public final String getDisplayLabel() {
        return this.displayLabel;
    }

    @NotNull
    public final String getSignature() {
        return this.signature;
    }

    public final long getReadyAtMs() {
        return this.readyAtMs;
    }

    /**
     * The getters from here down are aliases that read the same fields as the ones above, and
     * either set may be used.
     */
    @NotNull
    public final String getTriggerText() {
        return this.trigger;
    }

    @NotNull
    public final Map<String, Integer> getHandCountMap() {
        return this.handCounts;
    }

    @Nullable
    public final String getLastSideName() {
        return this.lastPlaySide;
    }

    @Nullable
    public final Map<String, Integer> getLastCountMap() {
        return this.lastPlayCounts;
    }

    @NotNull
    public final List<String> getPassSideList() {
        return this.assumedTrailingPassSides;
    }

    @NotNull
    public final String getLabelText() {
        return this.displayLabel;
    }

    @NotNull
    public final String getSignatureText() {
        return this.signature;
    }

    public final long getReadyAtMillis() {
        return this.readyAtMs;
    }

    /**
     * Returns a new request built from explicit arguments and repeats the constructor's null
     * checks.
     */
    @NotNull
    public final PendingAiPlayAdviceRequest copy(@NotNull String trigger, @NotNull Map<String, Integer> handCounts, @Nullable String lastPlaySide, @Nullable Map<String, Integer> lastPlayCounts, @NotNull List<String> assumedTrailingPassSides, @NotNull String displayLabel, @NotNull String signature, long readyAtMs) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        Intrinsics.checkNotNullParameter(signature, "signature");
        return new PendingAiPlayAdviceRequest(trigger, handCounts, lastPlaySide, lastPlayCounts, assumedTrailingPassSides, displayLabel, signature, readyAtMs);
    }

    // Each set bit in mask keeps the source's value for that argument.
    public static PendingAiPlayAdviceRequest copy$default(PendingAiPlayAdviceRequest source, String trigger, Map handCounts, String lastPlaySide, Map lastPlayCounts, List passSides, String displayLabel, String signature, long readyAtMs, int mask, Object marker) {
        // Example: mask 128 keeps only the source's readyAtMs, so a caller that passes every other
        // field gets new content at the same ready time. Mask 127 does the reverse and replaces
        // only the time.
        if ((mask & 1) != 0) {
            trigger = source.trigger;
        }
        if ((mask & 2) != 0) {
            handCounts = source.handCounts;
        }
        if ((mask & 4) != 0) {
            lastPlaySide = source.lastPlaySide;
        }
        if ((mask & 8) != 0) {
            lastPlayCounts = source.lastPlayCounts;
        }
        if ((mask & 16) != 0) {
            passSides = source.assumedTrailingPassSides;
        }
        if ((mask & 32) != 0) {
            displayLabel = source.displayLabel;
        }
        if ((mask & 64) != 0) {
            signature = source.signature;
        }
        if ((mask & 128) != 0) {
            readyAtMs = source.readyAtMs;
        }
        // Null checks happen inside copy, so a required argument left null while its bit is clear
        // still fails there.
        return source.copy(trigger, handCounts, lastPlaySide, lastPlayCounts, passSides, displayLabel, signature, readyAtMs);
    }

    @Override
    @NotNull
    public String toString() {
        String trigger = this.trigger;
        Map<String, Integer> handCounts = this.handCounts;
        String lastPlaySide = this.lastPlaySide;
        Map<String, Integer> lastPlayCounts = this.lastPlayCounts;
        List<String> passSides = this.assumedTrailingPassSides;
        String displayLabel = this.displayLabel;
        String signature = this.signature;
        long readyAtMs = this.readyAtMs;
        // Null last-play fields print as null, and the maps and list print through their own
        // toString.
        return "PendingAiPlayAdviceRequest(trigger=" + trigger + ", handCounts=" + handCounts + ", lastPlaySide=" + lastPlaySide + ", lastPlayCounts=" + lastPlayCounts + ", assumedTrailingPassSides=" + passSides + ", displayLabel=" + displayLabel + ", signature=" + signature + ", readyAtMs=" + readyAtMs + ")";
    }

    @Override
    public int hashCode() {
        int sideHash;
        // Follows the usual fold with a multiplier of 31 in declaration order, and a null
        // lastPlaySide or lastPlayCounts adds 0.
        int result = ((this.trigger.hashCode() * 31) + this.handCounts.hashCode()) * 31;
        String lastPlaySide = this.lastPlaySide;
        int countsHash = 0;
        if (lastPlaySide == null) {
            sideHash = 0;
        } else {
            sideHash = lastPlaySide.hashCode();
        }
        int withSide = (result + sideHash) * 31;
        Map<String, Integer> lastPlayCounts = this.lastPlayCounts;
        if (lastPlayCounts != null) {
            countsHash = lastPlayCounts.hashCode();
        }
        // Long.hashCode XORs the high and low 32 bits of readyAtMs. Two different times can
        // therefore hash alike yet still compare unequal in equals.
        return ((((((((withSide + countsHash) * 31) + this.assumedTrailingPassSides.hashCode()) * 31) + this.displayLabel.hashCode()) * 31) + this.signature.hashCode()) * 31) + Long.hashCode(this.readyAtMs);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingAiPlayAdviceRequest)) {
            return false;
        }
        PendingAiPlayAdviceRequest that = (PendingAiPlayAdviceRequest) other;
        // readyAtMs is compared as a primitive with !=, while every other field goes through
        // Intrinsics.areEqual, which treats two nulls as equal. The checks stop at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.trigger, that.trigger) || !Intrinsics.areEqual(this.handCounts, that.handCounts) || !Intrinsics.areEqual(this.lastPlaySide, that.lastPlaySide) || !Intrinsics.areEqual(this.lastPlayCounts, that.lastPlayCounts) || !Intrinsics.areEqual(this.assumedTrailingPassSides, that.assumedTrailingPassSides) || !Intrinsics.areEqual(this.displayLabel, that.displayLabel) || !Intrinsics.areEqual(this.signature, that.signature) || this.readyAtMs != that.readyAtMs) {
            return false;
        }
        return true;
    }
}
