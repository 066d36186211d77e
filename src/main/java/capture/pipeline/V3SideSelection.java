/*
 * Holds one side's row choice as an immutable value: the row mode, where that choice came from,
 * the ROI, the ROI's key and a note. The constructor and copy reject null for all five fields, so
 * every instance has all of them set. Equality, hashing and toString cover all five fields in the
 * same order as the componentN accessors.
 */
package capture.pipeline;

import app.pridevex.RowMode;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

public final class V3SideSelection {
    /**
     * All fields are public and final, so they can be read directly as well as through the getters
     * and componentN methods, and none can change after construction.
     */
    public final RowMode rowState;
    public final String rowSource;
    public final NormalizedRegion roi;
    public final String roiKey;
    public final String rowNote;

    public V3SideSelection(RowMode rowState, String rowSource, NormalizedRegion roi, String roiKey, String rowNote) {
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

    /**
     * Copy with optional fields: each mask bit keeps the current value of one field in declaration
     * order (1 rowState, 2 rowSource, 4 roi, 8 roiKey, 16 rowNote) instead of the passed one.
     * Example: mask 5 keeps rowState and roi and takes rowSource, roiKey and rowNote from the
     * arguments, which copy then checks for null.
     */
    public static V3SideSelection copy$default(V3SideSelection selection, RowMode rowState, String rowSource, NormalizedRegion roi, String roiKey, String rowNote, int mask, Object marker) {
        if ((mask & 1) != 0) {
            rowState = selection.rowState;
        }
        if ((mask & 2) != 0) {
            rowSource = selection.rowSource;
        }
        String resolvedRowSource = rowSource;
        if ((mask & 4) != 0) {
            roi = selection.roi;
        }
        NormalizedRegion resolvedRoi = roi;
        if ((mask & 8) != 0) {
            roiKey = selection.roiKey;
        }
        String resolvedRoiKey = roiKey;
        if ((mask & 16) != 0) {
            rowNote = selection.rowNote;
        }
        return selection.copy(rowState, resolvedRowSource, resolvedRoi, resolvedRoiKey, rowNote);
    }

    public final RowMode component1() {
        return this.rowState;
    }

    public final String component2() {
        return this.rowSource;
    }

    public final NormalizedRegion component3() {
        return this.roi;
    }

    public final String component4() {
        return this.roiKey;
    }

    public final String component5() {
        return this.rowNote;
    }

    public final V3SideSelection copy(RowMode rowState, String rowSource, NormalizedRegion roi, String roiKey, String rowNote) {
        Intrinsics.checkNotNullParameter(rowState, "rowState");
        Intrinsics.checkNotNullParameter(rowSource, "rowSource");
        Intrinsics.checkNotNullParameter(roi, "roi");
        Intrinsics.checkNotNullParameter(roiKey, "roiKey");
        Intrinsics.checkNotNullParameter(rowNote, "rowNote");
        return new V3SideSelection(rowState, rowSource, roi, roiKey, rowNote);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof V3SideSelection)) {
            return false;
        }
        V3SideSelection v3SideSelection = (V3SideSelection) obj;
        // rowState is compared by reference with ==, and the other four fields with
        // Intrinsics.areEqual.
        return this.rowState == v3SideSelection.rowState && Intrinsics.areEqual(this.rowSource, v3SideSelection.rowSource) && Intrinsics.areEqual(this.roi, v3SideSelection.roi) && Intrinsics.areEqual(this.roiKey, v3SideSelection.roiKey) && Intrinsics.areEqual(this.rowNote, v3SideSelection.rowNote);
    }

    public int hashCode() {
        // Each field's hash is folded in with a multiplier of 31 in declaration order; no null
        // handling is needed because the constructor rejects nulls.
        return (((((((this.rowState.hashCode() * 31) + this.rowSource.hashCode()) * 31) + this.roi.hashCode()) * 31) + this.roiKey.hashCode()) * 31) + this.rowNote.hashCode();
    }

    public String toString() {
        RowMode rowState = this.rowState;
        String rowSource = this.rowSource;
        NormalizedRegion roi = this.roi;
        String roiKey = this.roiKey;
        String rowNote = this.rowNote;
        return "V3SideSelection(rowState=" + rowState + ", rowSource=" + rowSource + ", roi=" + roi + ", roiKey=" + roiKey + ", rowNote=" + rowNote + ")";
    }

    /**
     * The getters return the same fields as component1 through component5.
     */
    public final RowMode getRowState() {
        return this.rowState;
    }

    public final String getRowSource() {
        return this.rowSource;
    }

    public final NormalizedRegion getRoi() {
        return this.roi;
    }

    public final String getRoiKey() {
        return this.roiKey;
    }

    public final String getRowNote() {
        return this.rowNote;
    }
}
