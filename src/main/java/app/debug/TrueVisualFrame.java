/*
 * Captures one frame's recognition state, region by region, as immutable values. Companion.create
 * reads the hand, the ellaVio row and the three opponent seats (keyed by HandZone) from a
 * RecognitionFrameResult. It converts each through TrueVisualValue.Companion.fromSnapshot and
 * passes them to the constructor, which null-checks and stores them. Two sets of getters read the
 * same five fields: the *State getters by recognition region, and the lane getters by overlay
 * position. Nothing is mutable or shared between instances.
 */
package app.debug;

import app.capture.recognition.RecognitionFrameResult;
import app.geometry.HandZone;
import app.geometry.RecognitionResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What recognition saw on one frame, region by region, for the true-visual display and its TSV:
 * the own hand, the self-play row (ellaVio) and the three opponent seats. Each value is SEEN with
 * its counts, EMPTY, or SKIPPED.
 */
public final class TrueVisualFrame {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The frame index and timestamp are stored exactly as the caller of create passes them;
     * neither order nor sign is checked.
     */
    public final long frameIndex;
    public final long timestampMs;
    @NotNull
    public final TrueVisualValue hand;
    @NotNull
    public final TrueVisualValue ellaVio;
    @NotNull
    public final TrueVisualValue primary;
    @NotNull
    public final TrueVisualValue left;
    @NotNull
    public final TrueVisualValue right;

    public TrueVisualFrame(long frameIndex, long timestampMs, @NotNull TrueVisualValue hand,
            @NotNull TrueVisualValue ellaVio, @NotNull TrueVisualValue primary, @NotNull TrueVisualValue left,
            @NotNull TrueVisualValue right) {
        // Each of the five values is checked before any field is set, so a null value throws
        // instead of producing a partly filled frame.
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(ellaVio, "ellaVio");
        Intrinsics.checkNotNullParameter(primary, "primary");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.frameIndex = frameIndex;
        this.timestampMs = timestampMs;
        this.hand = hand;
        this.ellaVio = ellaVio;
        this.primary = primary;
        this.left = left;
        this.right = right;
    }

    public final long getFrameIndex() {
        return this.frameIndex;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    @NotNull
    public final TrueVisualValue getHandState() {
        return this.hand;
    }

    @NotNull
    public final TrueVisualValue getEllaVioState() {
        return this.ellaVio;
    }

    @NotNull
    public final TrueVisualValue getPrimaryState() {
        return this.primary;
    }

    @NotNull
    public final TrueVisualValue getLeftState() {
        return this.left;
    }

    @NotNull
    public final TrueVisualValue getRightState() {
        return this.right;
    }

    // The overlay's lanes in RenderModel's order primary, upper, self, lower: the left lane is the
    // primary seat, the right lane the left (upper) seat, the bottom lane the right (lower) seat,
    // and the self lane shows either the hand or the self-play row.
    @NotNull
    public final TrueVisualValue getLeftValue() {
        // Returns the same object as getPrimaryState; the two names differ only in which view,
        // region or lane, the caller is working in.
        return this.primary;
    }

    @NotNull
    public final TrueVisualValue getRightValue() {
        // The right lane shows the left seat. Because every lane getter returns the same type,
        // swapping a mapping here still compiles and silently moves a seat to another lane.
        return this.left;
    }

    @NotNull
    public final TrueVisualValue getBottomValue() {
        // The bottom lane shows the right seat, matching the lower position in the lane order
        // above.
        return this.right;
    }

    @NotNull
    public final TrueVisualValue getSelfHandValue() {
        // Both self-lane getters always return their own field; choosing between the hand and the
        // self-play row is left to the caller.
        return this.hand;
    }

    @NotNull
    public final TrueVisualValue getSelfVisualValue() {
        return this.ellaVio;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null frame result, or a region it has no result for, reads as SKIPPED, the same as a
         * region recognition skipped on purpose.
         */
        @NotNull
        public final TrueVisualFrame create(long frameIndex, long timestampMs,
                @Nullable RecognitionFrameResult frameResult) {
            // A local alias for the TrueVisualValue companion so the five conversions below read
            // compactly.
            TrueVisualValue.Companion values = TrueVisualValue.Companion;
            RecognitionResult hand = frameResult != null ? frameResult.getHand() : null;
            RecognitionResult ellaVio = frameResult != null ? frameResult.getEllaVio() : null;
            // Each lookup repeats the frameResult null test, so a null frame result gives five
            // null snapshots rather than a NullPointerException on getOpponents.
            RecognitionResult primary = frameResult != null ? frameResult.getOpponents().get(HandZone.PRIMARY) : null;
            RecognitionResult left = frameResult != null ? frameResult.getOpponents().get(HandZone.LEFT) : null;
            RecognitionResult right = frameResult != null ? frameResult.getOpponents().get(HandZone.RIGHT) : null;
            // The arguments must follow the constructor's order: hand, ellaVio, primary, left,
            // right. All five are TrueVisualValue, so a swapped pair would compile and mislabel
            // regions in the display and TSV.
            return new TrueVisualFrame(frameIndex, timestampMs, values.fromSnapshot(hand), values.fromSnapshot(ellaVio),
                    values.fromSnapshot(primary), values.fromSnapshot(left), values.fromSnapshot(right));
        }
    }
}
