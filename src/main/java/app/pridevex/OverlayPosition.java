/*
 * Pairs the two overlay positions a mode may pin with their catalog keys and parses a key back
 * through Companion.fromString. Unlike the other catalog enums here, an unrecognised key yields
 * null rather than a default constant, so callers can tell a missing pin apart from an explicit
 * choice.
 */
package app.pridevex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Where a game mode pins the overlay (catalog rules.overlayPosition). Without one the user's
 * top-position setting decides.
 */
public enum OverlayPosition {
    TOP("top"),
    BOTTOM("bottom");

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String key;

    OverlayPosition(String key) {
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
         * unknown word gives null: the mode then pins no position.
         */
        @Nullable
        public final OverlayPosition fromString(@Nullable String value) {
            String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
            for (OverlayPosition position : OverlayPosition.values()) {
                if (Intrinsics.areEqual(position.key, normalized)) {
                    return position;
                }
            }
            // Null input reaches this point too, as the empty string that no key equals; returning
            // null rather than TOP keeps a missing key distinct from an explicit "top".
            return null;
        }
    }
}
