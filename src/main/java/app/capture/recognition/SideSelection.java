/*
 * Immutable record of what was chosen for one side: a row mode, a source string, a region, a key
 * for that region and a note. Every field is required and checked non-null in both the constructor
 * and copy. Equality, hashing and copy cover all five fields, and the *Value getters are aliases
 * of the plain ones.
 */
package app.capture.recognition;

import app.pridevex.RowMode;
import app.ellavio.NormalizedRegion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SideSelection {
    @NotNull
    public final RowMode rowState;
    @NotNull
    public final String rowSource;
    @NotNull
    public final NormalizedRegion roi;
    @NotNull
    public final String roiKey;
    @NotNull
    public final String rowNote;

    public SideSelection(@NotNull RowMode rowState, @NotNull String rowSource, @NotNull NormalizedRegion roi, @NotNull String roiKey, @NotNull String rowNote) {
        // Each argument is checked before any field is set, and a null throws an exception naming
        // the parameter.
        Intrinsics.checkNotNullParameter(rowState, "rowState");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        Intrinsics.checkNotNullParameter(rowNote, "rowNote");
        this.rowState = rowState;
        this.rowSource = rowSource;
        this.roi = roi;
        this.roiKey = roiKey;
        this.rowNote = rowNote;
    }

    // Arguments whose bit is set in mask take the value of the given instance.
    public static SideSelection copyDefaults(SideSelection copy, RowMode rowState, String rowSource, NormalizedRegion roi, String roiKey, String rowNote, int mask, Object marker) {
        // Bits 1, 2, 4, 8 and 16 take rowState, rowSource, roi, roiKey and rowNote from the given
        // instance; mask 31 yields an equal copy.
        if ((mask & 1) != 0) {
            rowState = copy.rowState;
        }
        if ((mask & 2) != 0) {
            rowSource = copy.rowSource;
        }
        if ((mask & 4) != 0) {
            roi = copy.roi;
        }
        if ((mask & 8) != 0) {
            roiKey = copy.roiKey;
        }
        if ((mask & 16) != 0) {
            rowNote = copy.rowNote;
        }
        return copy.copy(rowState, rowSource, roi, roiKey, rowNote);
    }

    @NotNull
    public final RowMode getRowState() {
        return this.rowState;
    }

    @NotNull
    public final String getRowSource() {
        return this.rowSource;
    }

    @NotNull
    public final NormalizedRegion getRoi() {
        return this.roi;
    }

    @NotNull
    public final String getRoiKey() {
        return this.roiKey;
    }

    @NotNull
    public final String getRowNote() {
        return this.rowNote;
    }

    @NotNull
    public final SideSelection copy(@NotNull
    RowMode rowState, @NotNull
    String rowSource, @NotNull
    NormalizedRegion roi, @NotNull
    String roiKey, @NotNull
    String rowNote) {
        Intrinsics.checkNotNullParameter(rowState, "rowState");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        Intrinsics.checkNotNullParameter(rowNote, "rowNote");
        return new SideSelection(rowState, rowSource, roi, roiKey, rowNote);
    }

    /**
     * Alias of getRoi.
     */
    @NotNull
    public final NormalizedRegion getRoiValue() {
        return this.roi;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in declaration order; none can be null, so there is
        // no null guard.
        int result = ((((((((this.rowState.hashCode()) * 31) + (this.rowSource.hashCode())) * 31) + (this.roi.hashCode())) * 31) + (this.roiKey.hashCode())) * 31);
        return result + (this.rowNote.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SideSelection)) {
            return false;
        }
        SideSelection that = (SideSelection) other;
        // Row state is compared by identity; the strings and the region are compared with equals
        // through areEqual.
        if (this.rowState != that.rowState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rowSource, that.rowSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roi, that.roi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roiKey, that.roiKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.rowNote, that.rowNote);
    }

    /**
     * getRoiKeyValue, getRowNoteValue, getRowSourceValue and getRowStateValue return the same
     * fields as their plain getters.
     */
    @NotNull
    public final String getRoiKeyValue() {
        return this.roiKey;
    }

    @NotNull
    public final String getRowNoteValue() {
        return this.rowNote;
    }

    @NotNull
    public final String getRowSourceValue() {
        return this.rowSource;
    }

    @NotNull
    public final RowMode getRowStateValue() {
        return this.rowState;
    }

    @Override
    @NotNull
    public String toString() {
        // The string form is labelled V3SideSelection, not the class name, so log searches need
        // that label.
        return "V3SideSelection(rowState=" + this.rowState + ", rowSource=" + this.rowSource + ", roi=" + this.roi + ", roiKey=" + this.roiKey + ", rowNote=" + this.rowNote + ")";
    }
}
