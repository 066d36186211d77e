package app.geometry;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The recognition mode, written into debug traces as "mode" by its wire name.
 */
public enum DetectionMode {
    V3("v3");

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String wireName;

    DetectionMode(String wireName) {
        this.wireName = wireName;
    }

    @NotNull
    public final String getWireName() {
        return this.wireName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a mode by its wire name or constant name, ignoring surrounding blanks and letter
         * case. A null, blank or unknown word gives V3, the settings' default.
         */
        @NotNull
        public final DetectionMode parse(@Nullable String value) {
            String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
            for (DetectionMode mode : DetectionMode.values()) {
                if (Intrinsics.areEqual(mode.wireName, normalized) || Intrinsics.areEqual(mode.name().toLowerCase(Locale.ROOT), normalized)) {
                    return mode;
                }
            }
            return DetectionMode.V3;
        }
    }
}
