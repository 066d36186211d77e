/*
 * Immutable holder bundling an OpponentRowLayout with an optional mask Bitmap, four summary
 * strings and an optional RowLayoutDebug, with equals, hashCode and toString over all seven
 * fields. Only the Bitmap and the RowLayoutDebug may be null; the constructor and copy reject null
 * for the rest. copy$default fills each field whose mask bit is set from the receiver and then
 * calls copy, and the getters under second names return the same references as the primary ones.
 */
package app.recognition;

import android.graphics.Bitmap;

import app.geometry.OpponentRowLayout;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OpponentRowLayoutProbeResult {

    @NotNull
    public final OpponentRowLayout rowLayout;
    /**
     * May be null; no method here recycles or copies the bitmap, so its lifetime stays with the
     * caller that supplied it.
     */
    @Nullable
    public final Bitmap whiteBodyMaskBitmap;
    @NotNull
    public final String bodyMaskSummary;
    @NotNull
    public final String bodyRowSummary;
    @NotNull
    public final String bodyRectSummary;
    @NotNull
    public final String jokerAnchorTrace;
    /**
     * Optional; a null value contributes 0 to hashCode and compares equal only to another null.
     */
    @Nullable
    public final RowLayoutDebug shadowDebug;

    /**
     * The layout and all four strings are checked before any field is set, so a null among them
     * throws and leaves no partly filled instance; references are stored as given, not copied.
     */
    public OpponentRowLayoutProbeResult(@NotNull OpponentRowLayout rowLayout, @Nullable Bitmap whiteBodyMaskBitmap, @NotNull String bodyMaskSummary, @NotNull String bodyRowSummary, @NotNull String bodyRectSummary, @NotNull String jokerAnchorTrace, @Nullable RowLayoutDebug shadowDebug) {
        Intrinsics.checkNotNullParameter(rowLayout, "rowLayout");
        Intrinsics.checkNotNullParameter(bodyMaskSummary, "bodyMaskSummary");
        Intrinsics.checkNotNullParameter(bodyRowSummary, "bodyRowSummary");
        Intrinsics.checkNotNullParameter(bodyRectSummary, "bodyRectSummary");
        Intrinsics.checkNotNullParameter(jokerAnchorTrace, "jokerAnchorTrace");
        this.rowLayout = rowLayout;
        this.whiteBodyMaskBitmap = whiteBodyMaskBitmap;
        this.bodyMaskSummary = bodyMaskSummary;
        this.bodyRowSummary = bodyRowSummary;
        this.bodyRectSummary = bodyRectSummary;
        this.jokerAnchorTrace = jokerAnchorTrace;
        this.shadowDebug = shadowDebug;
    }

    @NotNull
    public final OpponentRowLayout getRowLayout() {
        return this.rowLayout;
    }

    @Nullable
    public final Bitmap getWhiteBodyMaskBitmap() {
        return this.whiteBodyMaskBitmap;
    }

    @NotNull
    public final String getBodyMaskSummary() {
        return this.bodyMaskSummary;
    }

    @NotNull
    public final String getBodyRowSummary() {
        return this.bodyRowSummary;
    }

    @NotNull
    public final String getBodyRectSummary() {
        return this.bodyRectSummary;
    }

    @NotNull
    public final String getJokerAnchorTrace() {
        return this.jokerAnchorTrace;
    }

    @Nullable
    public final RowLayoutDebug getShadowDebug() {
        return this.shadowDebug;
    }

    /**
     * Repeats the constructor's null checks on the same five arguments, so copy fails at the same
     * point the constructor would.
     */
    @NotNull
    public final OpponentRowLayoutProbeResult copy(@NotNull OpponentRowLayout rowLayout, @Nullable Bitmap whiteBodyMaskBitmap, @NotNull String bodyMaskSummary, @NotNull String bodyRowSummary, @NotNull String bodyRectSummary, @NotNull String jokerAnchorTrace, @Nullable RowLayoutDebug shadowDebug) {
        Intrinsics.checkNotNullParameter(rowLayout, "rowLayout");
        Intrinsics.checkNotNullParameter(bodyMaskSummary, "bodyMaskSummary");
        Intrinsics.checkNotNullParameter(bodyRowSummary, "bodyRowSummary");
        Intrinsics.checkNotNullParameter(bodyRectSummary, "bodyRectSummary");
        Intrinsics.checkNotNullParameter(jokerAnchorTrace, "jokerAnchorTrace");
        return new OpponentRowLayoutProbeResult(rowLayout, whiteBodyMaskBitmap, bodyMaskSummary, bodyRowSummary, bodyRectSummary, jokerAnchorTrace, shadowDebug);
    }

    /**
     * Each set bit in the mask substitutes the receiver's field for the passed value, bit 1 for
     * the layout up through bit 64 for the debug object in parameter order; a mask of 127
     * reproduces the receiver, and a mask of 126 replaces only the layout.
     */
    public static OpponentRowLayoutProbeResult copy$default(OpponentRowLayoutProbeResult opponentRowLayoutProbeResult, OpponentRowLayout opponentRowLayout, Bitmap bitmap, String str, String str2, String str3, String str4, RowLayoutDebug rowLayoutDebug, int i, Object obj) {
        if ((i & 1) != 0) {
            opponentRowLayout = opponentRowLayoutProbeResult.rowLayout;
        }
        if ((i & 2) != 0) {
            bitmap = opponentRowLayoutProbeResult.whiteBodyMaskBitmap;
        }
        if ((i & 4) != 0) {
            str = opponentRowLayoutProbeResult.bodyMaskSummary;
        }
        if ((i & 8) != 0) {
            str2 = opponentRowLayoutProbeResult.bodyRowSummary;
        }
        if ((i & 16) != 0) {
            str3 = opponentRowLayoutProbeResult.bodyRectSummary;
        }
        if ((i & 32) != 0) {
            str4 = opponentRowLayoutProbeResult.jokerAnchorTrace;
        }
        if ((i & 64) != 0) {
            rowLayoutDebug = opponentRowLayoutProbeResult.shadowDebug;
        }
        return opponentRowLayoutProbeResult.copy(opponentRowLayout, bitmap, str, str2, str3, str4, rowLayoutDebug);
    }

    /**
     * getMaskSummary through getLayout return the same references as the primary getters under
     * shorter names; nothing here copies or recomputes them.
     */
    @NotNull
    public final String getMaskSummary() {
        return this.bodyMaskSummary;
    }

    @NotNull
    public final String getRectSummary() {
        return this.bodyRectSummary;
    }

    @NotNull
    public final String getRowSummary() {
        return this.bodyRowSummary;
    }

    @Nullable
    public final Bitmap getMaskBitmap() {
        return this.whiteBodyMaskBitmap;
    }

    @NotNull
    public final String getJokerTrace() {
        return this.jokerAnchorTrace;
    }

    @Nullable
    public final RowLayoutDebug getShadow() {
        return this.shadowDebug;
    }

    @NotNull
    public final OpponentRowLayout getLayout() {
        return this.rowLayout;
    }

    /**
     * Starts from the layout hash and folds in each later field with multiplier 31 in declaration
     * order, using 0 for a null bitmap or debug object, so instances that equals accepts hash
     * alike.
     */
    public int hashCode() {
        int hashCode = this.rowLayout.hashCode() * 31;
        Bitmap bitmap = this.whiteBodyMaskBitmap;
        int hashCode2 = (((((((((hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + this.bodyMaskSummary.hashCode()) * 31) + this.bodyRowSummary.hashCode()) * 31) + this.bodyRectSummary.hashCode()) * 31) + this.jokerAnchorTrace.hashCode()) * 31;
        RowLayoutDebug rowLayoutDebug = this.shadowDebug;
        return hashCode2 + (rowLayoutDebug != null ? rowLayoutDebug.hashCode() : 0);
    }

    /**
     * Compares all seven fields with null-safe equality, the same set hashCode folds.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentRowLayoutProbeResult)) {
            return false;
        }
        OpponentRowLayoutProbeResult opponentRowLayoutProbeResult = (OpponentRowLayoutProbeResult) other;
        return Intrinsics.areEqual(this.rowLayout, opponentRowLayoutProbeResult.rowLayout) && Intrinsics.areEqual(this.whiteBodyMaskBitmap, opponentRowLayoutProbeResult.whiteBodyMaskBitmap) && Intrinsics.areEqual(this.bodyMaskSummary, opponentRowLayoutProbeResult.bodyMaskSummary) && Intrinsics.areEqual(this.bodyRowSummary, opponentRowLayoutProbeResult.bodyRowSummary) && Intrinsics.areEqual(this.bodyRectSummary, opponentRowLayoutProbeResult.bodyRectSummary) && Intrinsics.areEqual(this.jokerAnchorTrace, opponentRowLayoutProbeResult.jokerAnchorTrace) && Intrinsics.areEqual(this.shadowDebug, opponentRowLayoutProbeResult.shadowDebug);
    }

    @NotNull
    public String toString() {
        return "OpponentRowLayoutProbeResult(rowLayout=" + this.rowLayout + ", whiteBodyMaskBitmap=" + this.whiteBodyMaskBitmap + ", bodyMaskSummary=" + this.bodyMaskSummary + ", bodyRowSummary=" + this.bodyRowSummary + ", bodyRectSummary=" + this.bodyRectSummary + ", jokerAnchorTrace=" + this.jokerAnchorTrace + ", shadowDebug=" + this.shadowDebug + ")";
    }
}
