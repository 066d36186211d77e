/*
 * Carries eleven values about a row layout for inspection: the layout, its character bands, the
 * raw contour rectangles and their count, an optional top-band bitmap and its height, a synthetic
 * joker contour count, a stacked-mode flag, two summary strings and a pre-band joker union result.
 * The references are final, but the caller's lists and bitmap are stored as given, so later
 * changes to those objects show through. copy and copy$default derive modified instances. equals,
 * hashCode and toString cover all eleven fields in declaration order.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.geometry.OpponentRowLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.opencv.core.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only topBandBitmap may be null. The constructor checks every other reference parameter and fails
 * before any field is assigned.
 */
public final class RowLayoutDebug {
    @NotNull
    public final OpponentRowLayout rowLayout;

    @NotNull
    public final List<CharacterBand> rowBands;

    @NotNull
    public final List<Rect> rawContourRects;

    @Nullable
    public final Bitmap topBandBitmap;

    /**
     * topBandHeight is stored separately from topBandBitmap, and nothing here checks that it
     * matches the bitmap's height or that the bitmap is present.
     */
    public final int topBandHeight;

    /**
     * rawContourCount is independent of rawContourRects; nothing here ties it to
     * rawContourRects.size(), so the two can differ.
     */
    public final int rawContourCount;

    public final int syntheticJokerContourCount;

    public final boolean opponentStackedMode;

    /**
     * The summary strings are kept as given, and equals compares them by content, so two records
     * that differ only in summary text are unequal.
     */
    @NotNull
    public final String bandSeedRectSummary;

    @NotNull
    public final String candidateContourRectSummary;

    /**
     * preBandJokerUnionResult is required and takes part in equals, hashCode and toString through
     * its own methods.
     */
    @NotNull
    public final OpponentJokerUnionResult preBandJokerUnionResult;

    public RowLayoutDebug(@NotNull OpponentRowLayout rowLayout, @NotNull List<CharacterBand> rowBands, @NotNull List<? extends Rect> rawContourRects, @Nullable Bitmap topBandBitmap, int topBandHeight, int rawContourCount, int syntheticJokerContourCount, boolean opponentStackedMode, @NotNull String bandSeedRectSummary, @NotNull String candidateContourRectSummary, @NotNull OpponentJokerUnionResult preBandJokerUnionResult) {
        super();
        Intrinsics.checkNotNullParameter(rowLayout, "rowLayout");
        Intrinsics.checkNotNullParameter(rowBands, "rowBands");
        Intrinsics.checkNotNullParameter(rawContourRects, "rawContourRects");
        Intrinsics.checkNotNullParameter(bandSeedRectSummary, "bandSeedRectSummary");
        Intrinsics.checkNotNullParameter(candidateContourRectSummary, "candidateContourRectSummary");
        Intrinsics.checkNotNullParameter(preBandJokerUnionResult, "preBandJokerUnionResult");
        this.rowLayout = rowLayout;
        this.rowBands = rowBands;
        // The cast only narrows the static type of the same list object. No copy is made, so
        // rawContourRects is whatever list the caller passed, including any later changes to it.
        this.rawContourRects = (List<Rect>) rawContourRects;
        this.topBandBitmap = topBandBitmap;
        this.topBandHeight = topBandHeight;
        this.rawContourCount = rawContourCount;
        this.syntheticJokerContourCount = syntheticJokerContourCount;
        this.opponentStackedMode = opponentStackedMode;
        this.bandSeedRectSummary = bandSeedRectSummary;
        this.candidateContourRectSummary = candidateContourRectSummary;
        this.preBandJokerUnionResult = preBandJokerUnionResult;
        return;
    }

    /**
     * These getters return the stored references themselves, so a caller holding rowBands or
     * rawContourRects sees the same list objects that equals and hashCode use.
     */
    @NotNull
    public final OpponentRowLayout getLayout() {
        return this.rowLayout;
    }

    @NotNull
    public final List<CharacterBand> getRowBandList() {
        return this.rowBands;
    }

    @NotNull
    public final List<Rect> getRawRects() {
        return this.rawContourRects;
    }

    @Nullable
    public final Bitmap getTopBitmap() {
        return this.topBandBitmap;
    }

    public final int getTopHeight() {
        return this.topBandHeight;
    }

    public final int getRawTotal() {
        return this.rawContourCount;
    }

    public final int getSyntheticJokerTotal() {
        return this.syntheticJokerContourCount;
    }

    public final boolean getStackedMode() {
        return this.opponentStackedMode;
    }

    @NotNull
    public final String getBandSeedSummary() {
        return this.bandSeedRectSummary;
    }

    @NotNull
    public final String getCandidateRectSummary() {
        return this.candidateContourRectSummary;
    }

    @NotNull
    public final OpponentJokerUnionResult getPreBandUnionResult() {
        return this.preBandJokerUnionResult;
    }

    /**
     * Positional accessors follow constructor order, from component1 as rowLayout to component11
     * as preBandJokerUnionResult. Reordering the constructor parameters changes what each one
     * returns.
     */
    @NotNull
    public final OpponentRowLayout component1() {
        return this.rowLayout;
    }

    @NotNull
    public final List<CharacterBand> component2() {
        return this.rowBands;
    }

    @NotNull
    public final List<Rect> component3() {
        return this.rawContourRects;
    }

    @Nullable
    public final Bitmap component4() {
        return this.topBandBitmap;
    }

    public final int component5() {
        return this.topBandHeight;
    }

    public final int component6() {
        return this.rawContourCount;
    }

    public final int component7() {
        return this.syntheticJokerContourCount;
    }

    public final boolean component8() {
        return this.opponentStackedMode;
    }

    @NotNull
    public final String component9() {
        return this.bandSeedRectSummary;
    }

    @NotNull
    public final String component10() {
        return this.candidateContourRectSummary;
    }

    @NotNull
    public final OpponentJokerUnionResult component11() {
        return this.preBandJokerUnionResult;
    }

    /**
     * Runs the same null checks as the constructor, then builds a fresh instance. The lists,
     * bitmap and other objects are shared with the arguments, not duplicated.
     */
    @NotNull
    public final RowLayoutDebug copy(@NotNull OpponentRowLayout rowLayout, @NotNull List<CharacterBand> rowBands, @NotNull List<? extends Rect> rawContourRects, @Nullable Bitmap topBandBitmap, int topBandHeight, int rawContourCount, int syntheticJokerContourCount, boolean opponentStackedMode, @NotNull String bandSeedRectSummary, @NotNull String candidateContourRectSummary, @NotNull OpponentJokerUnionResult preBandJokerUnionResult) {
        Intrinsics.checkNotNullParameter(rowLayout, "rowLayout");
        Intrinsics.checkNotNullParameter(rowBands, "rowBands");
        Intrinsics.checkNotNullParameter(rawContourRects, "rawContourRects");
        Intrinsics.checkNotNullParameter(bandSeedRectSummary, "bandSeedRectSummary");
        Intrinsics.checkNotNullParameter(candidateContourRectSummary, "candidateContourRectSummary");
        Intrinsics.checkNotNullParameter(preBandJokerUnionResult, "preBandJokerUnionResult");
        return new RowLayoutDebug(rowLayout, rowBands, rawContourRects, topBandBitmap, topBandHeight, rawContourCount, syntheticJokerContourCount, opponentStackedMode, bandSeedRectSummary, candidateContourRectSummary, preBandJokerUnionResult);
    }

    // each set bit in flags keeps the current value of the matching field
    public static RowLayoutDebug copy$default(RowLayoutDebug rowLayoutDebug, OpponentRowLayout rowLayout, List rowBands, List rawContourRects, Bitmap topBandBitmap, int topBandHeight, int rawContourCount, int syntheticJokerContourCount, boolean opponentStackedMode, String bandSeedRectSummary, String candidateContourRectSummary, OpponentJokerUnionResult preBandJokerUnionResult, int flags, Object obj) {
        // Eleven flag bits map to the fields in constructor order, from 1 for rowLayout up to 1024
        // for preBandJokerUnionResult. Flags 2047 keeps every field, and flags 8 keeps only the
        // stored topBandBitmap whatever bitmap argument is passed. Passing null for a required
        // field whose bit is clear reaches copy's checks and fails there.
        if ((flags & 1) != 0) {
            rowLayout = rowLayoutDebug.rowLayout;
        }
        if ((flags & 2) != 0) {
            rowBands = rowLayoutDebug.rowBands;
        }
        if ((flags & 4) != 0) {
            rawContourRects = rowLayoutDebug.rawContourRects;
        }
        if ((flags & 8) != 0) {
            topBandBitmap = rowLayoutDebug.topBandBitmap;
        }
        if ((flags & 16) != 0) {
            topBandHeight = rowLayoutDebug.topBandHeight;
        }
        if ((flags & 32) != 0) {
            rawContourCount = rowLayoutDebug.rawContourCount;
        }
        if ((flags & 64) != 0) {
            syntheticJokerContourCount = rowLayoutDebug.syntheticJokerContourCount;
        }
        if ((flags & 128) != 0) {
            opponentStackedMode = rowLayoutDebug.opponentStackedMode;
        }
        if ((flags & 256) != 0) {
            bandSeedRectSummary = rowLayoutDebug.bandSeedRectSummary;
        }
        if ((flags & 512) != 0) {
            candidateContourRectSummary = rowLayoutDebug.candidateContourRectSummary;
        }
        if ((flags & 1024) != 0) {
            preBandJokerUnionResult = rowLayoutDebug.preBandJokerUnionResult;
        }
        return rowLayoutDebug.copy(rowLayout, rowBands, rawContourRects, topBandBitmap, topBandHeight, rawContourCount, syntheticJokerContourCount, opponentStackedMode, bandSeedRectSummary, candidateContourRectSummary, preBandJokerUnionResult);
    }

    @Override
    public int hashCode() {
        int i;
        // Combines the fields in declaration order with multiplier 31. A null topBandBitmap
        // contributes 0, and the flag goes through Boolean.hashCode, so true and false add
        // different constants.
        int result = this.rowLayout.hashCode();
        result = result *31+this.rowBands.hashCode();
        result = result *31+this.rawContourRects.hashCode();
        final Bitmap topBandBitmap = this.topBandBitmap;
        if (topBandBitmap == null) {
            i = 0;
        } else {
            i = topBandBitmap.hashCode();
        }
        result = result *31+i;
        result = result *31+Integer.hashCode(this.topBandHeight);
        result = result *31+Integer.hashCode(this.rawContourCount);
        result = result *31+Integer.hashCode(this.syntheticJokerContourCount);
        result = result *31+Boolean.hashCode(this.opponentStackedMode);
        result = result *31+this.bandSeedRectSummary.hashCode();
        result = result *31+this.candidateContourRectSummary.hashCode();
        result = result *31+this.preBandJokerUnionResult.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RowLayoutDebug)) {
            return false;
        }
        final RowLayoutDebug rowLayoutDebug = (RowLayoutDebug) object;
        // Fields are compared in declaration order, and the first mismatch returns false. Object
        // fields use their own equals, so list fields compare element by element in order, while
        // the bitmap comparison depends on Bitmap.equals.
        if (!Intrinsics.areEqual(this.rowLayout, rowLayoutDebug.rowLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rowBands, rowLayoutDebug.rowBands)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawContourRects, rowLayoutDebug.rawContourRects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topBandBitmap, rowLayoutDebug.topBandBitmap)) {
            return false;
        }
        if (this.topBandHeight != rowLayoutDebug.topBandHeight) {
            return false;
        }
        if (this.rawContourCount != rowLayoutDebug.rawContourCount) {
            return false;
        }
        if (this.syntheticJokerContourCount != rowLayoutDebug.syntheticJokerContourCount) {
            return false;
        }
        if (this.opponentStackedMode != rowLayoutDebug.opponentStackedMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bandSeedRectSummary, rowLayoutDebug.bandSeedRectSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.candidateContourRectSummary, rowLayoutDebug.candidateContourRectSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preBandJokerUnionResult, rowLayoutDebug.preBandJokerUnionResult)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        // Copies each field into a local, then appends them after literal labels. Lists and the
        // bitmap print through their own toString, so a long band or rect list makes a long line.
        final OpponentRowLayout rowLayout = this.rowLayout;
        final List rowBands = this.rowBands;
        final List rawContourRects = this.rawContourRects;
        final Bitmap topBandBitmap = this.topBandBitmap;
        final int topBandHeight = this.topBandHeight;
        final int rawContourCount = this.rawContourCount;
        final int syntheticJokerContourCount = this.syntheticJokerContourCount;
        final boolean opponentStackedMode = this.opponentStackedMode;
        final String bandSeedRectSummary = this.bandSeedRectSummary;
        final String candidateContourRectSummary = this.candidateContourRectSummary;
        final OpponentJokerUnionResult preBandJokerUnionResult = this.preBandJokerUnionResult;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShadowRowLayoutDebug(rowLayout=");
        stringBuilder.append(rowLayout);
        stringBuilder.append(", rowBands=");
        stringBuilder.append(rowBands);
        stringBuilder.append(", rawContourRects=");
        stringBuilder.append(rawContourRects);
        stringBuilder.append(", topBandBinaryBitmap=");
        stringBuilder.append(topBandBitmap);
        stringBuilder.append(", topBandHeight=");
        stringBuilder.append(topBandHeight);
        stringBuilder.append(", rawContourCount=");
        stringBuilder.append(rawContourCount);
        stringBuilder.append(", syntheticJokerContourCount=");
        stringBuilder.append(syntheticJokerContourCount);
        stringBuilder.append(", opponentStackedMode=");
        stringBuilder.append(opponentStackedMode);
        stringBuilder.append(", bandSeedRectSummary=");
        stringBuilder.append(bandSeedRectSummary);
        stringBuilder.append(", candidateContourRectSummary=");
        stringBuilder.append(candidateContourRectSummary);
        stringBuilder.append(", preBandJokerUnionResult=");
        stringBuilder.append(preBandJokerUnionResult);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
