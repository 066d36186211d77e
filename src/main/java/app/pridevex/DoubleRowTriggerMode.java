/*
 * Turns catalog keys into enum constants. Each constant keeps its lowercase key. The companion's
 * fromString normalizes the input and scans values() in declaration order, returning the first
 * constant whose key matches.
 */
package app.pridevex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * How an opponent's double-row layout is detected (catalog rules.doubleRowTriggerMode):
 * disabled never tries the double row, count_threshold tries it when the single row holds more
 * cards than opponentSingleRowMaxCards, roi_detection when the doubleRowDetectionRoi shows cards.
 */
public enum DoubleRowTriggerMode {
    DISABLED("disabled"),
    COUNT_THRESHOLD("count_threshold"),
    ROI_DETECTION("roi_detection");

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String key;

    DoubleRowTriggerMode(String key) {
        this.key = key;
    }

    /**
     * The key as the catalog writes it.
     */
    @NotNull
    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker that is ignored and only calls the private constructor; the static
         * Companion field above passes null to it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a catalog key, ignoring surrounding blanks and letter case. A null, blank or
         * unknown word gives COUNT_THRESHOLD, the catalog's default.
         */
        @NotNull
        public final DoubleRowTriggerMode fromString(@Nullable String value) {
            // Locale.ROOT keeps the lowercasing the same whatever the default locale is, so "
            // ROI_Detection " becomes "roi_detection" and matches ROI_DETECTION.
            String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
            for (DoubleRowTriggerMode mode : DoubleRowTriggerMode.values()) {
                // normalized is never null here, so this is a plain string equality test.
                if (Intrinsics.areEqual(mode.key, normalized)) {
                    return mode;
                }
            }
            return DoubleRowTriggerMode.COUNT_THRESHOLD;
        }
    }
}
