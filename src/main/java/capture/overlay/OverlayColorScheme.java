/*
 * Maps a free-form scheme name to one of two enum values by comparing it with each value's key
 * after trimming and lower-casing. The lookup lives on the Companion singleton, so callers reach
 * it as OverlayColorScheme.Companion.fromName.
 */
package capture.overlay;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overlay colour scheme as the setOverlayStyle command names it. OverlayStyle gives DARK its dark
 * colours and every other scheme the light ones.
 */
public enum OverlayColorScheme {
    DARK("dark"),
    LIGHT("light");

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String key;

    OverlayColorScheme(String key) {
        this.key = key;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a scheme name, ignoring surrounding blanks and letter case. A missing, blank or
         * unknown name gives DARK, the scheme of OverlayStyle.DEFAULT.
         */
        @NotNull
        public final OverlayColorScheme fromName(@Nullable String name) {
            // Locale.ROOT keeps the lower-casing independent of the device language: " Light "
            // becomes "light" and matches LIGHT. Null becomes the empty string, which no key
            // equals, so it falls through to DARK.
            String normalized = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
            for (OverlayColorScheme scheme : OverlayColorScheme.values()) {
                if (Intrinsics.areEqual(scheme.key, normalized)) {
                    return scheme;
                }
            }
            return OverlayColorScheme.DARK;
        }
    }
}
