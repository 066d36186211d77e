/*
 * Holds one opponent recognition result together with optional normalized regions for the primary,
 * left, right and ellaVio slots and optional row-type strings for the primary, left and right
 * slots. Only the result is required: the constructor and copy reject a null result, and every
 * other field may be null. All fields are final and set once in the constructor. The field
 * accessors return the stored reference as is. Equality, hashing and the text form each cover all
 * eight fields in constructor order.
 */
package app.capture.recognition;

import app.geometry.OpponentRecognitionResult;
import app.ellavio.NormalizedRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OpponentRecognitionObservation {

    @NotNull
    public final OpponentRecognitionResult result;

    @Nullable
    public final NormalizedRegion primaryRoi;

    @Nullable
    public final NormalizedRegion leftRoi;

    @Nullable
    public final NormalizedRegion rightRoi;

    @Nullable
    public final NormalizedRegion ellaVioRoi;

    @Nullable
    public final String primaryRowType;

    @Nullable
    public final String leftRowType;

    @Nullable
    public final String rightRowType;

    public OpponentRecognitionObservation(@NotNull OpponentRecognitionResult result, @Nullable NormalizedRegion primaryRoi, @Nullable NormalizedRegion leftRoi, @Nullable NormalizedRegion rightRoi, @Nullable NormalizedRegion ellaVioRoi, @Nullable String primaryRowType, @Nullable String leftRowType, @Nullable String rightRowType) {
        // A null result is rejected here with an exception naming the parameter, because hashCode
        // calls result.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.primaryRoi = primaryRoi;
        this.leftRoi = leftRoi;
        this.rightRoi = rightRoi;
        this.ellaVioRoi = ellaVioRoi;
        this.primaryRowType = primaryRowType;
        this.leftRowType = leftRowType;
        this.rightRowType = rightRowType;
    }

    // Each set bit of mask keeps the corresponding value of the given instance.
    public static OpponentRecognitionObservation copy$default(OpponentRecognitionObservation observation, OpponentRecognitionResult result, NormalizedRegion primaryRoi, NormalizedRegion leftRoi, NormalizedRegion rightRoi, NormalizedRegion ellaVioRoi, String primaryRowType, String leftRowType, String rightRowType, int mask, Object marker) {
        // Mask 0x21 keeps result and primaryRowType from observation and takes the other six
        // values from the arguments. Mask 0 takes all eight from the arguments, so a null result
        // argument then fails inside copy.
        return observation.copy((mask & 1) != 0 ? observation.result : result, (mask & 2) != 0 ? observation.primaryRoi : primaryRoi, (mask & 4) != 0 ? observation.leftRoi : leftRoi, (mask & 8) != 0 ? observation.rightRoi : rightRoi, (mask & 0x10) != 0 ? observation.ellaVioRoi : ellaVioRoi, (mask & 0x20) != 0 ? observation.primaryRowType : primaryRowType, (mask & 0x40) != 0 ? observation.leftRowType : leftRowType, (mask & 0x80) != 0 ? observation.rightRowType : rightRowType);
    }

    /**
     * The componentN accessors follow constructor parameter order, so reordering the parameters
     * changes what each one returns.
     */
    @NotNull
    public final OpponentRecognitionResult component1() {
        return this.result;
    }

    @Nullable
    public final NormalizedRegion component2() {
        return this.primaryRoi;
    }

    @Nullable
    public final NormalizedRegion component3() {
        return this.leftRoi;
    }

    @Nullable
    public final NormalizedRegion component4() {
        return this.rightRoi;
    }

    @Nullable
    public final NormalizedRegion component5() {
        return this.ellaVioRoi;
    }

    @Nullable
    public final String component6() {
        return this.primaryRowType;
    }

    @Nullable
    public final String component7() {
        return this.leftRowType;
    }

    @Nullable
    public final String component8() {
        return this.rightRowType;
    }

    @NotNull
    public final OpponentRecognitionObservation copy(@NotNull OpponentRecognitionResult result, @Nullable NormalizedRegion primaryRoi, @Nullable NormalizedRegion leftRoi, @Nullable NormalizedRegion rightRoi, @Nullable NormalizedRegion ellaVioRoi, @Nullable String primaryRowType, @Nullable String leftRowType, @Nullable String rightRowType) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Returns a new instance instead of changing this one, and goes through the constructor so
        // the null check on result runs for every copy.
        return new OpponentRecognitionObservation(result, primaryRoi, leftRoi, rightRoi, ellaVioRoi, primaryRowType, leftRowType, rightRowType);
    }

    @NotNull
    public final OpponentRecognitionResult getResult() {
        return this.result;
    }

    @Nullable
    public final NormalizedRegion getPrimaryRoi() {
        return this.primaryRoi;
    }

    @Nullable
    public final NormalizedRegion getLeftRoi() {
        return this.leftRoi;
    }

    @Nullable
    public final NormalizedRegion getRightRoi() {
        return this.rightRoi;
    }

    @Nullable
    public final NormalizedRegion getEllaVioRoi() {
        return this.ellaVioRoi;
    }

    @Nullable
    public final String getPrimaryRowType() {
        return this.primaryRowType;
    }

    @Nullable
    public final String getLeftRowType() {
        return this.leftRowType;
    }

    @Nullable
    public final String getRightRowType() {
        return this.rightRowType;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right, multiplying by 31 before each add, and a null field adds
        // 0. With all seven nullable fields null the result is result.hashCode() times 31 to the
        // seventh power, wrapping on int overflow.
        return (((((((((((((this.result.hashCode() * 31) + (this.primaryRoi == null ? 0 : this.primaryRoi.hashCode())) * 31) + (this.leftRoi == null ? 0 : this.leftRoi.hashCode())) * 31) + (this.rightRoi == null ? 0 : this.rightRoi.hashCode())) * 31) + (this.ellaVioRoi == null ? 0 : this.ellaVioRoi.hashCode())) * 31) + (this.primaryRowType == null ? 0 : this.primaryRowType.hashCode())) * 31) + (this.leftRowType == null ? 0 : this.leftRowType.hashCode())) * 31) + (this.rightRowType != null ? this.rightRowType.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpponentRecognitionObservation)) {
            return false;
        }
        OpponentRecognitionObservation other = (OpponentRecognitionObservation) obj;
        // Stops at the first unequal field. areEqual counts two nulls as equal, so two
        // observations with the same result and all other fields null are equal.
        return Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.primaryRoi, other.primaryRoi) && Intrinsics.areEqual(this.leftRoi, other.leftRoi) && Intrinsics.areEqual(this.rightRoi, other.rightRoi) && Intrinsics.areEqual(this.ellaVioRoi, other.ellaVioRoi) && Intrinsics.areEqual(this.primaryRowType, other.primaryRowType) && Intrinsics.areEqual(this.leftRowType, other.leftRowType) && Intrinsics.areEqual(this.rightRowType, other.rightRowType);
    }

    @Override
    @NotNull
    public String toString() {
        // String concatenation prints a null region or row type as the text null.
        return "OpponentRecognitionObservation(result=" + this.result + ", primaryRoi=" + this.primaryRoi + ", leftRoi=" + this.leftRoi + ", rightRoi=" + this.rightRoi + ", ellaVioRoi=" + this.ellaVioRoi + ", primaryRowType=" + this.primaryRowType + ", leftRowType=" + this.leftRowType + ", rightRowType=" + this.rightRowType + ')';
    }

    // Callers read the fields under these names.
    @Nullable
    public final String getPrimaryRowTypeValue() {
        return this.primaryRowType;
    }

    @Nullable
    public final String getLeftRowTypeValue() {
        return this.leftRowType;
    }

    @Nullable
    public final String getRightRowTypeValue() {
        return this.rightRowType;
    }

    @NotNull
    public final OpponentRecognitionResult getResultValue() {
        return this.result;
    }

    @Nullable
    public final NormalizedRegion getPrimaryRoiValue() {
        return this.primaryRoi;
    }

    @Nullable
    public final NormalizedRegion getLeftRoiValue() {
        return this.leftRoi;
    }

    @Nullable
    public final NormalizedRegion getRightRoiValue() {
        return this.rightRoi;
    }

    @Nullable
    public final NormalizedRegion getEllaVioRoiValue() {
        return this.ellaVioRoi;
    }

    /**
     * These return the same references as leftRoi and rightRoi; no region is computed here.
     */
    @Nullable
    public final NormalizedRegion getLeftRegion() {
        return this.leftRoi;
    }

    @Nullable
    public final NormalizedRegion getRightRegion() {
        return this.rightRoi;
    }
}
