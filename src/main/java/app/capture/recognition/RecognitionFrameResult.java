/*
 * Bundles one frame's recognition output: optional hand and ellaVio results, a map of opponent
 * results keyed by HandZone, a RecognitionFrameDebug and a timestamp. The constructor and copy
 * reject a null map or debug but accept null results. equals, hashCode and toString cover all five
 * fields.
 */
package app.capture.recognition;

import java.util.Map;

import app.geometry.HandZone;
import app.geometry.RecognitionResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The output of one recognition frame. hand and ellaVio may be null, and opponents holds one
 * result per HandZone key.
 */
public final class RecognitionFrameResult {

    @Nullable
    public final RecognitionResult hand;
    @Nullable
    public final RecognitionResult ellaVio;
    /**
     * Stored as the passed map without copying, so later changes to that map show through this
     * object and change its hashCode.
     */
    @NotNull
    public final Map<HandZone, RecognitionResult> opponents;
    @NotNull
    public final RecognitionFrameDebug debug;
    /**
     * Part of equality, so two frames with identical results but different timestamps are not
     * equal.
     */
    public final long timestampMs;

    public RecognitionFrameResult(@Nullable RecognitionResult hand, @Nullable RecognitionResult ellaVio, @NotNull Map<HandZone, RecognitionResult> opponents, @NotNull RecognitionFrameDebug debug, long timestampMs) {
        Intrinsics.checkNotNullParameter(opponents, "opponents");
        Intrinsics.checkNotNullParameter(debug, "debug");
        this.hand = hand;
        this.ellaVio = ellaVio;
        this.opponents = opponents;
        this.debug = debug;
        this.timestampMs = timestampMs;
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static RecognitionFrameResult copy$default(RecognitionFrameResult result, RecognitionResult hand, RecognitionResult ellaVio, Map opponents, RecognitionFrameDebug debug, long timestampMs, int mask, Object marker) {
        // Bit 0x10 keeps timestampMs; e.g. mask 0x10 takes every other field from the arguments
        // while keeping this frame's time. marker is not read.
        return result.copy((mask & 1) != 0 ? result.hand : hand,
                (mask & 2) != 0 ? result.ellaVio : ellaVio,
                (mask & 4) != 0 ? result.opponents : opponents,
                (mask & 8) != 0 ? result.debug : debug,
                (mask & 0x10) != 0 ? result.timestampMs : timestampMs);
    }

    @Nullable
    public final RecognitionResult getHand() {
        return this.hand;
    }

    @Nullable
    public final RecognitionResult getEllaVio() {
        return this.ellaVio;
    }

    @NotNull
    public final Map<HandZone, RecognitionResult> getOpponents() {
        return this.opponents;
    }

    @NotNull
    public final RecognitionFrameDebug getDebug() {
        return this.debug;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    @NotNull
    public final RecognitionFrameResult copy(@Nullable RecognitionResult hand, @Nullable RecognitionResult ellaVio, @NotNull Map<HandZone, RecognitionResult> opponents, @NotNull RecognitionFrameDebug debug, long timestampMs) {
        Intrinsics.checkNotNullParameter(opponents, "opponents");
        Intrinsics.checkNotNullParameter(debug, "debug");
        return new RecognitionFrameResult(hand, ellaVio, opponents, debug, timestampMs);
    }

    @NotNull
    public final RecognitionFrameDebug peekDebug() {
        return this.debug;
    }

    /**
     * Each peek method returns the same field as its getter.
     */
    @Nullable
    public final RecognitionResult peekHand() {
        return this.hand;
    }

    @NotNull
    public final Map<HandZone, RecognitionResult> peekOpponents() {
        return this.opponents;
    }

    @Nullable
    public final RecognitionResult peekEllaVio() {
        return this.ellaVio;
    }

    public final long peekTimestampMs() {
        return this.timestampMs;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RecognitionFrameResult)) return false;
        RecognitionFrameResult that = (RecognitionFrameResult) other;
        if (!Intrinsics.areEqual(this.hand, that.hand)) return false;
        if (!Intrinsics.areEqual(this.ellaVio, that.ellaVio)) return false;
        // Maps are compared through Map.equals, so two different map instances holding the same
        // entries are equal.
        if (!Intrinsics.areEqual(this.opponents, that.opponents)) return false;
        if (!Intrinsics.areEqual(this.debug, that.debug)) return false;
        return this.timestampMs == that.timestampMs;
    }

    @Override
    public int hashCode() {
        // A null result contributes 0; each later field is added after the running value is
        // multiplied by 31.
        int result = this.hand == null ? 0 : this.hand.hashCode();
        result = result * 31 + (this.ellaVio == null ? 0 : this.ellaVio.hashCode());
        result = result * 31 + this.opponents.hashCode();
        result = result * 31 + this.debug.hashCode();
        // Long.hashCode folds the high 32 bits into the low 32 with XOR, so any timestamp below
        // 2^32, such as 5, hashes to itself.
        result = result * 31 + Long.hashCode(this.timestampMs);
        return result;
    }

    @NotNull
    public String toString() {
        return "RecognitionFrameResult(" +
                "hand=" + this.hand +
                ", ellaVio=" + this.ellaVio +
                ", opponents=" + this.opponents +
                ", debug=" + this.debug +
                ", timestampMs=" + this.timestampMs + ")";
    }
}
