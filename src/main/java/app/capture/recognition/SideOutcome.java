/*
 * Immutable pairing of one side's recognition result with its row mode and an optional region. The
 * constructor and copy reject a null result or row mode, and equality, hashing and copy cover all
 * three fields.
 */
package app.capture.recognition;

import app.pridevex.RowMode;
import app.geometry.RecognitionResult;
import app.ellavio.NormalizedRegion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SideOutcome {
    @NotNull
    public final RecognitionResult result;
    @NotNull
    public final RowMode rowType;
    @Nullable
    public final NormalizedRegion roi;

    public SideOutcome(@NotNull RecognitionResult result, @NotNull RowMode rowType, @Nullable NormalizedRegion roi) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(rowType, "rowType");
        this.result = result;
        this.rowType = rowType;
        this.roi = roi;
    }

    // Arguments whose bit is set in mask take the value of the given instance.
    public static SideOutcome copyDefaults(SideOutcome copy, RecognitionResult result, RowMode rowType, NormalizedRegion roi, int mask, Object marker) {
        // Bits 1, 2 and 4 take result, rowType and roi from the given instance; copy then
        // re-applies the null checks.
        if ((mask & 1) != 0) {
            result = copy.result;
        }
        if ((mask & 2) != 0) {
            rowType = copy.rowType;
        }
        if ((mask & 4) != 0) {
            roi = copy.roi;
        }
        return copy.copy(result, rowType, roi);
    }

    @NotNull
    public final RecognitionResult getResult() {
        return this.result;
    }

    @NotNull
    public final RowMode getRowType() {
        return this.rowType;
    }

    @Nullable
    public final NormalizedRegion getRoi() {
        return this.roi;
    }

    @NotNull
    public final SideOutcome copy(@NotNull RecognitionResult result, @NotNull RowMode rowType, @Nullable NormalizedRegion roi) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(rowType, "rowType");
        return new SideOutcome(result, rowType, roi);
    }

    /**
     * getResultRef, getResultValue, getRoiRef and getRowTypeRef are aliases of the plain getters.
     */
    @NotNull
    public final RecognitionResult getResultRef() {
        return this.result;
    }

    @NotNull
    public final RecognitionResult getResultValue() {
        return this.result;
    }

    @Nullable
    public final NormalizedRegion getRoiRef() {
        return this.roi;
    }

    @NotNull
    public final RowMode getRowTypeRef() {
        return this.rowType;
    }

    @Override
    public int hashCode() {
        // The result and rowType hashes are folded with 31, then the region hash is added, or 0
        // when the region is absent.
        int result = ((((this.result.hashCode()) * 31) + (this.rowType.hashCode())) * 31);
        return result + (this.roi == null ? 0 : this.roi.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SideOutcome)) {
            return false;
        }
        SideOutcome that = (SideOutcome) other;
        if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
        }
        // Row mode is compared by identity, while result and roi go through areEqual.
        if (this.rowType != that.rowType) {
            return false;
        }
        return Intrinsics.areEqual(this.roi, that.roi);
    }

    @Override
    @NotNull
    public String toString() {
        // The string form is labelled V3SideOutcome, not the class name, so log searches need that
        // label.
        return "V3SideOutcome(result=" + this.result + ", rowType=" + this.rowType + ", roi=" + this.roi + ")";
    }
}
