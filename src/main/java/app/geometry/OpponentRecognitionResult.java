/*
 * Groups four RecognitionResult values: a required left and right, and an optional primary and
 * ellaVio. It only stores and returns them: the plain getters, the componentN methods and the
 * ...Value getters all return the same four fields. copy and copy$default build new instances
 * through the checked constructor. equals and hashCode defer to RecognitionResult's own equality
 * for each field, so two instances match when all four results match or are null on both sides.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * left and right are checked on construction. primary and ellaVio are optional and add 0 to
 * hashCode when null.
 */
public final class OpponentRecognitionResult {
    /**
     * The null checks in the constructor stop construction if either of these is null.
     */
    public final @NotNull RecognitionResult left;
    public final @NotNull RecognitionResult right;
    /**
     * Stored as given; no rule links primary or ellaVio to left or right.
     */
    public final @Nullable RecognitionResult primary;
    public final @Nullable RecognitionResult ellaVio;

    public OpponentRecognitionResult(@NotNull RecognitionResult left, @NotNull RecognitionResult right, @Nullable RecognitionResult primary, @Nullable RecognitionResult ellaVio) {
        // The checks run before any assignment, so a failed check leaves no partly built instance.
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.right = right;
        this.primary = primary;
        this.ellaVio = ellaVio;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public OpponentRecognitionResult(
            RecognitionResult left,
            RecognitionResult right,
            RecognitionResult primary,
            RecognitionResult ellaVio,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // left and right have no default, so bits 1 and 2 are ignored. Example: mask 12 (4 | 8)
        // discards the passed primary and ellaVio and stores null for both.
        this(left, right, (mask & 4) != 0 ? null : primary, (mask & 8) != 0 ? null : ellaVio);
    }

    public final @NotNull RecognitionResult getLeft() {
        return left;
    }

    public final @NotNull RecognitionResult getRight() {
        return right;
    }

    public final @Nullable RecognitionResult getPrimary() {
        return primary;
    }

    public final @Nullable RecognitionResult getEllaVio() {
        return ellaVio;
    }

    public final @NotNull RecognitionResult component1() {
        return left;
    }

    public final @NotNull RecognitionResult component2() {
        return right;
    }

    public final @Nullable RecognitionResult component3() {
        return primary;
    }

    public final @Nullable RecognitionResult component4() {
        return ellaVio;
    }

    public final @NotNull OpponentRecognitionResult copy(
            @NotNull RecognitionResult left,
            @NotNull RecognitionResult right,
            @Nullable RecognitionResult primary,
            @Nullable RecognitionResult ellaVio
    ) {
        // copy checks left and right itself, and the constructor then checks them a second time.
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        return new OpponentRecognitionResult(left, right, primary, ellaVio);
    }

    // Each set bit in mask keeps the current value of that field instead of the passed one.
    public static OpponentRecognitionResult copy$default(
            OpponentRecognitionResult opponentRecognitionResult,
            RecognitionResult left,
            RecognitionResult right,
            RecognitionResult primary,
            RecognitionResult ellaVio,
            int mask,
            Object unused
    ) {
        // Example: mask 3 keeps left and right from the receiver and takes primary and ellaVio as
        // passed, null included.
        return opponentRecognitionResult.copy(
                (mask & 1) != 0 ? opponentRecognitionResult.left : left,
                (mask & 2) != 0 ? opponentRecognitionResult.right : right,
                (mask & 4) != 0 ? opponentRecognitionResult.primary : primary,
                (mask & 8) != 0 ? opponentRecognitionResult.ellaVio : ellaVio
        );
    }

    @Override
    @NotNull
    public String toString() {
        // Nested results print through RecognitionResult.toString, and a missing primary or
        // ellaVio prints as null.
        return "OpponentRecognitionResult(left=" + left + ", right=" + right + ", primary=" + primary + ", ellaVio=" + ellaVio + ")";
    }

    @Override
    public int hashCode() {
        // Example: with both optional results null, the hash is (left.hashCode() * 31 +
        // right.hashCode()) * 961, because each null step multiplies by 31 and adds 0.
        int result = left.hashCode();
        result = (result * 31) + right.hashCode();
        result = (result * 31) + (primary == null ? 0 : primary.hashCode());
        result = (result * 31) + (ellaVio == null ? 0 : ellaVio.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRecognitionResult)) return false;
        OpponentRecognitionResult that = (OpponentRecognitionResult) other;

        // Intrinsics.areEqual makes two null optional results equal, and a null against a non-null
        // result unequal.
        if (!Intrinsics.areEqual(left, that.left)) return false;
        if (!Intrinsics.areEqual(right, that.right)) return false;
        if (!Intrinsics.areEqual(primary, that.primary)) return false;
        if (!Intrinsics.areEqual(ellaVio, that.ellaVio)) return false;
        return true;
    }

    // The frame pipeline reads the four results under these names.
    public final @NotNull RecognitionResult getLeftValue() {
        return left;
    }

    public final @NotNull RecognitionResult getRightValue() {
        return right;
    }

    public final @Nullable RecognitionResult getPrimaryValue() {
        return primary;
    }

    public final @Nullable RecognitionResult getEllaVioValue() {
        return ellaVio;
    }
}
