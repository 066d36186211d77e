/*
 * Three debug levels, each with the lowercase key used in the config and in the session-end tag
 * the coordinator writes. fromKey maps front-end text back to a level, with OFF as the fallback,
 * and isDebugMode is the on/off switch the coordinator checks.
 */
package ai.advice;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * How much AI-advice debugging is on (command setAiPlayAdviceConfig, key debugMode): OFF records
 * nothing, SIMPLE writes the simple session log, COMPLEX also the complex log with request
 * payloads and prompts. Any level other than OFF asks the server for debug output.
 */
public enum DebugMode {
    OFF("off"),
    SIMPLE("simple"),
    COMPLEX("complex");

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Compared exactly in fromKey after the input is trimmed and lowercased, so a key that is not
     * lowercase could never match.
     */
    @NotNull
    private final String key;

    DebugMode(String key) {
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    /**
     * True for every level except OFF.
     */
    public final boolean isDebugMode() {
        return this != OFF;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the key the front end sends, ignoring surrounding blanks and letter case. A null,
         * blank or unknown key gives OFF.
         */
        @NotNull
        public final DebugMode fromKey(@Nullable String key) {
            // Example: " Complex " becomes "complex" and gives COMPLEX. "verbose" matches nothing
            // and gives OFF.
            String normalized = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
            for (DebugMode mode : DebugMode.values()) {
                if (Intrinsics.areEqual(mode.key, normalized)) {
                    return mode;
                }
            }
            return DebugMode.OFF;
        }
    }
}
