/*
 * Immutable value holder for everything one hand debug export needs: the source and detection
 * bitmaps, the hand region with a label for where it came from, a millisecond timestamp, two
 * optional strip bitmaps and two strip summary strings. The constructor and copy both reject null
 * for every non-nullable field, so only the two strip bitmaps can be null. equals, hashCode and
 * toString cover all nine fields in declaration order. component1 to component9 follow that same
 * order for destructuring.
 */
package app.debug;

import android.graphics.Bitmap;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandDebugExportRequest {
    @NotNull
    public final Bitmap sourceBitmap;
    @NotNull
    public final Bitmap detectionBitmap;
    @NotNull
    public final NormalizedRegion handRegion;
    @NotNull
    public final String handRegionSource;
    /**
     * The timestamp is stored as given and takes part in equals and hashCode. Two requests that
     * differ only by timestamp are therefore distinct.
     */
    public final long timestampMs;
    @Nullable
    public final Bitmap stripOverlayBitmap;
    @Nullable
    public final Bitmap stripPreprocessBitmap;
    @NotNull
    public final String currentStripSummary;
    @NotNull
    public final String baselineStripSummary;

    /**
     * Fields are stored by reference, with no copying of the bitmaps or the region. Changes made
     * to those objects after construction show through this request.
     */
    public HandDebugExportRequest(@NotNull Bitmap sourceBitmap, @NotNull Bitmap detectionBitmap, @NotNull NormalizedRegion handRegion, @NotNull String handRegionSource, long timestampMs, @Nullable Bitmap stripOverlayBitmap, @Nullable Bitmap stripPreprocessBitmap, @NotNull String currentStripSummary, @NotNull String baselineStripSummary) {
        // Only the two nullable bitmaps and the primitive timestamp go unchecked. Any other null
        // argument fails fast with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(detectionBitmap, "detectionBitmap");
        Intrinsics.checkNotNullParameter(handRegion, "handRegion");
        Intrinsics.checkNotNullParameter(handRegionSource, "handRegionSource");
        Intrinsics.checkNotNullParameter(currentStripSummary, "currentStripSummary");
        Intrinsics.checkNotNullParameter(baselineStripSummary, "baselineStripSummary");
        this.sourceBitmap = sourceBitmap;
        this.detectionBitmap = detectionBitmap;
        this.handRegion = handRegion;
        this.handRegionSource = handRegionSource;
        this.timestampMs = timestampMs;
        this.stripOverlayBitmap = stripOverlayBitmap;
        this.stripPreprocessBitmap = stripPreprocessBitmap;
        this.currentStripSummary = currentStripSummary;
        this.baselineStripSummary = baselineStripSummary;
    }

    // Each set bit in mask keeps the existing value instead of the given argument.
    public static HandDebugExportRequest copy$default(HandDebugExportRequest handDebugExportRequest, Bitmap sourceBitmap, Bitmap detectionBitmap, NormalizedRegion handRegion, String handRegionSource, long timestampMs, Bitmap stripOverlayBitmap, Bitmap stripPreprocessBitmap, String currentStripSummary, String baselineStripSummary, int mask, Object marker) {
        // Example: to change only timestampMs, pass mask 495 (511 minus 16). Bits 1 through 256,
        // except 16, keep the other eight fields. The result goes through copy, so its null checks
        // still apply to any new values.
        return handDebugExportRequest.copy((mask & 1) != 0 ? handDebugExportRequest.sourceBitmap : sourceBitmap, (mask & 2) != 0 ? handDebugExportRequest.detectionBitmap : detectionBitmap, (mask & 4) != 0 ? handDebugExportRequest.handRegion : handRegion, (mask & 8) != 0 ? handDebugExportRequest.handRegionSource : handRegionSource, (mask & 16) != 0 ? handDebugExportRequest.timestampMs : timestampMs, (mask & 32) != 0 ? handDebugExportRequest.stripOverlayBitmap : stripOverlayBitmap, (mask & 64) != 0 ? handDebugExportRequest.stripPreprocessBitmap : stripPreprocessBitmap, (mask & 128) != 0 ? handDebugExportRequest.currentStripSummary : currentStripSummary, (mask & 256) != 0 ? handDebugExportRequest.baselineStripSummary : baselineStripSummary);
    }

    /**
     * The componentN accessors return fields in constructor order, which lets Kotlin callers
     * destructure the request by position. Reordering the constructor parameters changes what each
     * one returns.
     */
    @NotNull
    public final Bitmap component1() {
        return this.sourceBitmap;
    }

    @NotNull
    public final Bitmap component2() {
        return this.detectionBitmap;
    }

    @NotNull
    public final NormalizedRegion component3() {
        return this.handRegion;
    }

    @NotNull
    public final String component4() {
        return this.handRegionSource;
    }

    public final long component5() {
        return this.timestampMs;
    }

    @Nullable
    public final Bitmap component6() {
        return this.stripOverlayBitmap;
    }

    @Nullable
    public final Bitmap component7() {
        return this.stripPreprocessBitmap;
    }

    @NotNull
    public final String component8() {
        return this.currentStripSummary;
    }

    @NotNull
    public final String component9() {
        return this.baselineStripSummary;
    }

    @NotNull
    public final Bitmap getSourceBitmap() {
        return this.sourceBitmap;
    }

    @NotNull
    public final Bitmap getDetectionBitmap() {
        return this.detectionBitmap;
    }

    @NotNull
    public final NormalizedRegion getHandRegion() {
        return this.handRegion;
    }

    @NotNull
    public final String getHandRegionSource() {
        return this.handRegionSource;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    @Nullable
    public final Bitmap getStripOverlayBitmap() {
        return this.stripOverlayBitmap;
    }

    @Nullable
    public final Bitmap getStripPreprocessBitmap() {
        return this.stripPreprocessBitmap;
    }

    @NotNull
    public final String getCurrentStripSummary() {
        return this.currentStripSummary;
    }

    @NotNull
    public final String getBaselineStripSummary() {
        return this.baselineStripSummary;
    }

    /**
     * Builds a new request and never mutates this one. Unchanged fields are shared by reference
     * with the original.
     */
    @NotNull
    public final HandDebugExportRequest copy(@NotNull Bitmap sourceBitmap, @NotNull Bitmap detectionBitmap, @NotNull NormalizedRegion handRegion, @NotNull String handRegionSource, long timestampMs, @Nullable Bitmap stripOverlayBitmap, @Nullable Bitmap stripPreprocessBitmap, @NotNull String currentStripSummary, @NotNull String baselineStripSummary) {
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(detectionBitmap, "detectionBitmap");
        Intrinsics.checkNotNullParameter(handRegion, "handRegion");
        Intrinsics.checkNotNullParameter(handRegionSource, "handRegionSource");
        Intrinsics.checkNotNullParameter(currentStripSummary, "currentStripSummary");
        Intrinsics.checkNotNullParameter(baselineStripSummary, "baselineStripSummary");
        return new HandDebugExportRequest(sourceBitmap, detectionBitmap, handRegion, handRegionSource, timestampMs, stripOverlayBitmap, stripPreprocessBitmap, currentStripSummary, baselineStripSummary);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuit. After it, each field is compared in declaration order, and the
        // first mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandDebugExportRequest)) {
            return false;
        }
        HandDebugExportRequest handDebugExportRequest = (HandDebugExportRequest)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. That lets the
        // nullable strip bitmaps match when both are absent.
        if (!Intrinsics.areEqual(this.sourceBitmap, handDebugExportRequest.sourceBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectionBitmap, handDebugExportRequest.detectionBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handRegion, handDebugExportRequest.handRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handRegionSource, handDebugExportRequest.handRegionSource)) {
            return false;
        }
        // The primitive long is compared directly, with no boxing.
        if (!(this.timestampMs == handDebugExportRequest.timestampMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stripOverlayBitmap, handDebugExportRequest.stripOverlayBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stripPreprocessBitmap, handDebugExportRequest.stripPreprocessBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentStripSummary, handDebugExportRequest.currentStripSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baselineStripSummary, handDebugExportRequest.baselineStripSummary)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all nine field hashes with multiplier 31. For the timestamp step, Long.hashCode(5)
        // is 5 ^ (5 >>> 32) = 5, so that step adds 5 to result * 31. Int overflow simply wraps.
        int result = this.sourceBitmap.hashCode();
        result = result * 31 + this.detectionBitmap.hashCode();
        result = result * 31 + this.handRegion.hashCode();
        result = result * 31 + this.handRegionSource.hashCode();
        result = result * 31 + Long.hashCode(this.timestampMs);
        // An absent strip bitmap adds 0. This keeps hashCode consistent with equals, where two
        // nulls match.
        result = result * 31 + (this.stripOverlayBitmap == null ? 0 : this.stripOverlayBitmap.hashCode());
        result = result * 31 + (this.stripPreprocessBitmap == null ? 0 : this.stripPreprocessBitmap.hashCode());
        result = result * 31 + this.currentStripSummary.hashCode();
        result = result * 31 + this.baselineStripSummary.hashCode();
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists every field in order. Bitmaps and the region appear through their own toString
        // output.
        return "HandDebugExportRequest(sourceBitmap=" + this.sourceBitmap + ", detectionBitmap=" + this.detectionBitmap + ", handRegion=" + this.handRegion + ", handRegionSource=" + this.handRegionSource + ", timestampMs=" + this.timestampMs + ", stripOverlayBitmap=" + this.stripOverlayBitmap + ", stripPreprocessBitmap=" + this.stripPreprocessBitmap + ", currentStripSummary=" + this.currentStripSummary + ", baselineStripSummary=" + this.baselineStripSummary + ")";
    }
}
