/*
 * Formats, validates and vertically shifts normalized regions whose edges are fractions of the
 * frame in [0, 1]. formatRegion builds the bracketed text the coordinator puts into recognition
 * contexts and empty-result requests, and shiftRegion checks isValidRegion before moving anything.
 */
package app.capture.recognition;

import java.util.Arrays;
import java.util.Locale;

import app.ellavio.NormalizedRegion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionUtils {
    /**
     * Edges appear in left, top, right, bottom order: edges 0.1, 0.2, 0.9, 0.5 give
     * [0.1000,0.2000,0.9000,0.5000].
     */
    @NotNull
    public static final String formatRegion(@NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(region, "region");
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(formatFloat(region.getLeftEdge()));
        sb.append(",");
        sb.append(formatFloat(region.getTopEdge()));
        sb.append(",");
        sb.append(formatFloat(region.getRightEdge()));
        sb.append(",");
        sb.append(formatFloat(region.getBottomEdge()));
        sb.append("]");
        return sb.toString();
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale, so the text does
     * not vary; four decimals round, e.g. one third gives 0.3333.
     */
    public static final String formatFloat(float value) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Requires every edge inside [0, 1] and a positive width and height; NaN edges fail because
     * every comparison with NaN is false.
     */
    public static final boolean isValidRegion(@NotNull NormalizedRegion region) {
        Intrinsics.checkNotNullParameter(region, "region");
        return region.getLeftEdge() >= 0.0f && region.getTopEdge() >= 0.0f && region.getRightEdge() <= 1.0f && region.getBottomEdge() <= 1.0f && region.getLeftEdge() < region.getRightEdge() && region.getTopEdge() < region.getBottomEdge();
    }

    // Moves the region vertically by shift, keeping its height and staying inside [0, 1].
    @Nullable
    public static final NormalizedRegion shiftRegion(@NotNull NormalizedRegion region, float shift) {
        Intrinsics.checkNotNullParameter(region, "region");
        // Invalid regions give null rather than a clamped copy.
        if (!isValidRegion(region)) {
            return null;
        }
        // A zero shift returns the same instance.
        if (shift == 0.0f) {
            return region;
        }
        float height = region.getBottomEdge() - region.getTopEdge();
        // A valid full-height region, top 0 and bottom 1, still returns null here because it has
        // no room to move.
        if (height <= 0.0f || height >= 1.0f) {
            return null;
        }
        // Clamping the top to [0, 1 - height] keeps the height: top 0.8, bottom 0.9 and shift 0.3
        // give top 0.9 and a bottom of about 1.0.
        float topEdge = RangesKt.coerceIn(region.getTopEdge() + shift, 0.0f, 1.0f - height);
        float bottomEdge = topEdge + height;
        return new NormalizedRegion(region.getLeftEdge(), topEdge, region.getRightEdge(), bottomEdge);
    }

    // The debug flow's names.
    @Nullable
    public static final NormalizedRegion shiftVertically(@NotNull NormalizedRegion region, float shift) {
        return shiftRegion(region, shift);
    }

    public static final boolean isValid(@NotNull NormalizedRegion region) {
        return isValidRegion(region);
    }
}
