/*
 * Carries two boolean masks, an optional Bitmap, two counts and a summary string as one record,
 * with copy helpers and field-wise equals, hashCode and toString. The arrays are stored by
 * reference, so writes to a mask array after construction show up through this record and change
 * its hashCode. equals, by contrast, keeps comparing the arrays by identity.
 */
package app.recognition;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteBodyMaskResult {
    /**
     * Neither mask carries its width or height, and nothing here checks that the two lengths
     * match. DebugBitmapRenderer.maskToBitmap, for one, needs the dimensions passed beside a mask.
     */
    @NotNull
    public final boolean[] mask;

    @NotNull
    public final boolean[] tightMask;

    @Nullable
    public final Bitmap debugBitmap;

    /**
     * The two counts are stored as given. Nothing here recomputes them from the masks or checks
     * that filteredWhiteCount is at most rawWhiteCount.
     */
    public final int rawWhiteCount;

    public final int filteredWhiteCount;

    @NotNull
    public final String summary;

    public WhiteBodyMaskResult(@NotNull boolean[] mask, @NotNull boolean[] tightMask, @Nullable Bitmap debugBitmap, int rawWhiteCount, int filteredWhiteCount, @NotNull String summary) {
        super();
        Intrinsics.checkNotNullParameter(mask, "mask");
        Intrinsics.checkNotNullParameter(tightMask, "tightMask");
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.mask = mask;
        this.tightMask = tightMask;
        // debugBitmap may be null. equals treats two null bitmaps as matching, and hashCode counts
        // a null bitmap as 0.
        this.debugBitmap = debugBitmap;
        this.rawWhiteCount = rawWhiteCount;
        this.filteredWhiteCount = filteredWhiteCount;
        this.summary = summary;
        return;
    }

    /**
     * These getters hand out the stored arrays themselves, not copies, so a caller that writes
     * into them alters this record.
     */
    @NotNull
    public final boolean[] getMaskArray() {
        return this.mask;
    }

    @NotNull
    public final boolean[] getTightMaskArray() {
        return this.tightMask;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return this.debugBitmap;
    }

    public final int getRawWhiteTotal() {
        return this.rawWhiteCount;
    }

    public final int getFilteredWhiteTotal() {
        return this.filteredWhiteCount;
    }

    @NotNull
    public final String getSummaryText() {
        return this.summary;
    }

    @NotNull
    public final boolean[] component1() {
        return this.mask;
    }

    @NotNull
    public final boolean[] component2() {
        return this.tightMask;
    }

    @Nullable
    public final Bitmap component3() {
        return this.debugBitmap;
    }

    public final int component4() {
        return this.rawWhiteCount;
    }

    public final int component5() {
        return this.filteredWhiteCount;
    }

    @NotNull
    public final String component6() {
        return this.summary;
    }

    @NotNull
    public final WhiteBodyMaskResult copy(@NotNull boolean[] mask, @NotNull boolean[] tightMask, @Nullable Bitmap debugBitmap, int rawWhiteCount, int filteredWhiteCount, @NotNull String summary) {
        Intrinsics.checkNotNullParameter(mask, "mask");
        Intrinsics.checkNotNullParameter(tightMask, "tightMask");
        Intrinsics.checkNotNullParameter(summary, "summary");
        return new WhiteBodyMaskResult(mask, tightMask, debugBitmap, rawWhiteCount, filteredWhiteCount, summary);
    }

    // each set bit in flags keeps the current value of the matching field
    public static WhiteBodyMaskResult copy$default(WhiteBodyMaskResult whiteBodyMaskResult, boolean[] mask, boolean[] tightMask, Bitmap debugBitmap, int rawWhiteCount, int filteredWhiteCount, String str, int flags, Object object) {
        // Six bits follow constructor order, 1 for mask through 32 for summary. Flags 3 keeps both
        // masks and replaces the bitmap, counts and summary.
        if ((flags & 1) != 0) {
            mask = whiteBodyMaskResult.mask;
        }
        if ((flags & 2) != 0) {
            tightMask = whiteBodyMaskResult.tightMask;
        }
        if ((flags & 4) != 0) {
            debugBitmap = whiteBodyMaskResult.debugBitmap;
        }
        if ((flags & 8) != 0) {
            rawWhiteCount = whiteBodyMaskResult.rawWhiteCount;
        }
        if ((flags & 16) != 0) {
            filteredWhiteCount = whiteBodyMaskResult.filteredWhiteCount;
        }
        if ((flags & 32) != 0) {
            str = whiteBodyMaskResult.summary;
        }
        return whiteBodyMaskResult.copy(mask, tightMask, debugBitmap, rawWhiteCount, filteredWhiteCount, str);
    }

    @Override
    public int hashCode() {
        int i;
        // Arrays.hashCode hashes the masks by content, so two results built from separate arrays
        // with equal contents and equal other fields hash alike, even though equals treats them as
        // different.
        int result = Arrays.hashCode(this.mask);
        result = result *31+Arrays.hashCode(this.tightMask);
        final Bitmap debugBitmap = this.debugBitmap;
        if (debugBitmap == null) {
            i = 0;
        } else {
            i = debugBitmap.hashCode();
        }
        result = result *31+i;
        result = result *31+Integer.hashCode(this.rawWhiteCount);
        result = result *31+Integer.hashCode(this.filteredWhiteCount);
        result = result *31+this.summary.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WhiteBodyMaskResult)) {
            return false;
        }
        final WhiteBodyMaskResult whiteBodyMaskResult = (WhiteBodyMaskResult) object;
        // Intrinsics.areEqual falls back to the arrays' own equals, which is identity. Masks
        // therefore match here only when both records hold the very same array objects.
        if (!Intrinsics.areEqual(this.mask, whiteBodyMaskResult.mask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tightMask, whiteBodyMaskResult.tightMask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debugBitmap, whiteBodyMaskResult.debugBitmap)) {
            return false;
        }
        if (this.rawWhiteCount != whiteBodyMaskResult.rawWhiteCount) {
            return false;
        }
        if (this.filteredWhiteCount != whiteBodyMaskResult.filteredWhiteCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, whiteBodyMaskResult.summary)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        // Arrays.toString spells out every element, so a 100 by 100 mask prints 10,000 true/false
        // entries before the remaining fields.
        final String str = Arrays.toString(this.mask);
        final String str2 = Arrays.toString(this.tightMask);
        final Bitmap debugBitmap = this.debugBitmap;
        final int rawWhiteCount = this.rawWhiteCount;
        final int filteredWhiteCount = this.filteredWhiteCount;
        final String summary = this.summary;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WhiteBodyMaskResult(mask=");
        stringBuilder.append(str);
        stringBuilder.append(", tightMask=");
        stringBuilder.append(str2);
        stringBuilder.append(", debugBitmap=");
        stringBuilder.append(debugBitmap);
        stringBuilder.append(", rawWhiteCount=");
        stringBuilder.append(rawWhiteCount);
        stringBuilder.append(", filteredWhiteCount=");
        stringBuilder.append(filteredWhiteCount);
        stringBuilder.append(", summary=");
        stringBuilder.append(summary);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
