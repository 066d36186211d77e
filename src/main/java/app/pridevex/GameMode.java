/*
 * Lists the four card games a mode can play and turns a catalog word back into one of them through
 * Companion.fromString, which matches the word against the constant names, since this enum carries
 * no separate key.
 */
package app.pridevex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The card game a mode plays (catalog rules.gameMode). The catalog writes the name in lower case,
 * as PresetCatalog.rulesToMap does.
 */
public enum GameMode {
    DOUDIZHU,
    PAODEKUAI,
    A3,
    WAKENG;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a mode name, ignoring surrounding blanks and letter case. A null, blank or unknown
         * word gives DOUDIZHU, the loader's own default for games other than paodekuai.
         */
        @NotNull
        public final GameMode fromString(@Nullable String value) {
            // Upper-casing under Locale.ROOT keeps results the same on every device language, so
            // the i in "paodekuai" cannot turn into a dotted capital that matches nothing; "
            // Wakeng " becomes "WAKENG" and picks WAKENG.
            String normalized = value == null ? "" : value.trim().toUpperCase(Locale.ROOT);
            for (GameMode mode : GameMode.values()) {
                if (mode.name().equals(normalized)) {
                    return mode;
                }
            }
            return GameMode.DOUDIZHU;
        }
    }
}
