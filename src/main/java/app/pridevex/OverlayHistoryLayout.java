/*
 * Names the two history layouts the overlay supports and pairs each with the lower-case key the
 * catalog writes. Companion.fromString parses a key back, matching on that key rather than on the
 * constant name, so the key strings must stay as the catalog spells them.
 */
package app.pridevex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * How the overlay lays out the seats' play history (catalog rules.overlayHistoryLayout).
 * four_rows_wide gives each of four players its own wide row and needs playerCount 4.
 */
public enum OverlayHistoryLayout {
    STANDARD("standard"),
    FOUR_ROWS_WIDE("four_rows_wide");

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String key;

    OverlayHistoryLayout(String key) {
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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a catalog key, ignoring surrounding blanks and letter case. A missing, blank or
         * unknown word gives STANDARD.
         */
        @NotNull
        public final OverlayHistoryLayout fromString(@Nullable String value) {
            // Keys are stored in lower case, so the input is lowered under Locale.ROOT before the
            // exact comparison; " FOUR_ROWS_WIDE " becomes "four_rows_wide" and matches, while
            // "four rows wide" with spaces matches nothing and falls back to STANDARD.
            String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
            for (OverlayHistoryLayout layout : OverlayHistoryLayout.values()) {
                if (Intrinsics.areEqual(layout.key, normalized)) {
                    return layout;
                }
            }
            return OverlayHistoryLayout.STANDARD;
        }
    }
}
