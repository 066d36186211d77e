package app.geometry;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;

/**
 * left and right are checked on construction. primary and ellaVio are optional and add 0 to
 * hashCode when null.
 */
public final class OpponentRecognitionResult {
    public final @l_2 RecognitionResult left;
    public final @l_2 RecognitionResult right;
    public final @m_2 RecognitionResult primary;
    public final @m_2 RecognitionResult ellaVio;

    public OpponentRecognitionResult(@l_2 RecognitionResult left, @l_2 RecognitionResult right, @m_2 RecognitionResult primary, @m_2 RecognitionResult ellaVio) {
        m0_2.p(left, "left");
        m0_2.p(right, "right");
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
            x_2 marker
    ) {
        // left and right have no default, so bits 1 and 2 are ignored. Example: mask 12 (4 | 8)
        // discards the passed primary and ellaVio and stores null for both.
        this(left, right, (mask & 4) != 0 ? null : primary, (mask & 8) != 0 ? null : ellaVio);
    }

    public final @l_2 RecognitionResult getLeft() {
        return left;
    }

    public final @l_2 RecognitionResult getRight() {
        return right;
    }

    public final @m_2 RecognitionResult getPrimary() {
        return primary;
    }

    public final @m_2 RecognitionResult getEllaVio() {
        return ellaVio;
    }

    public final @l_2 RecognitionResult component1() {
        return left;
    }

    public final @l_2 RecognitionResult component2() {
        return right;
    }

    public final @m_2 RecognitionResult component3() {
        return primary;
    }

    public final @m_2 RecognitionResult component4() {
        return ellaVio;
    }

    public final @l_2 OpponentRecognitionResult copy(
            @l_2 RecognitionResult left,
            @l_2 RecognitionResult right,
            @m_2 RecognitionResult primary,
            @m_2 RecognitionResult ellaVio
    ) {
        m0_2.p(left, "left");
        m0_2.p(right, "right");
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
        // Bits 1, 2, 4 and 8 each keep the receiver's field, so mask 15 returns an equal copy.
        // Here an optional field is cleared by passing null with its bit unset.
        return opponentRecognitionResult.copy(
                (mask & 1) != 0 ? opponentRecognitionResult.left : left,
                (mask & 2) != 0 ? opponentRecognitionResult.right : right,
                (mask & 4) != 0 ? opponentRecognitionResult.primary : primary,
                (mask & 8) != 0 ? opponentRecognitionResult.ellaVio : ellaVio
        );
    }

    @Override
    @l_2
    public String toString() {
        return "OpponentRecognitionResult(left=" + left + ", right=" + right + ", primary=" + primary + ", ellaVio=" + ellaVio + ")";
    }

    @Override
    public int hashCode() {
        int result = left.hashCode();
        result = (result * 31) + right.hashCode();
        // A null field and an object whose hashCode is 0 add the same amount. equals still tells
        // them apart.
        result = (result * 31) + (primary == null ? 0 : primary.hashCode());
        result = (result * 31) + (ellaVio == null ? 0 : ellaVio.hashCode());
        return result;
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) return true;
        if (!(other instanceof OpponentRecognitionResult)) return false;
        OpponentRecognitionResult that = (OpponentRecognitionResult) other;

        if (!m0_2.g(left, that.left)) return false;
        if (!m0_2.g(right, that.right)) return false;
        if (!m0_2.g(primary, that.primary)) return false;
        if (!m0_2.g(ellaVio, that.ellaVio)) return false;
        return true;
    }
}
