/*
 * Holds process-wide recognition settings in static volatile fields, which callers read and write
 * through the INSTANCE singleton's getters and setters, so every caller shares one state. Each
 * field is volatile on its own, so a write is visible to other threads at once. A group of setters
 * called in sequence is not applied atomically. Game type input is normalized when written, and
 * table settings are derived afresh from the runtime profile on each read.
 */
package app.recognition;

import app.pridevex.V3GameProfile;
import app.pridevex.V3RuntimeConfig;

import app.game.GameProfile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.geometry.DetectionMode;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameSettings {
    public static volatile boolean debugEnabled = false;

    @NotNull
    public static volatile DetectionMode detectionMode = DetectionMode.V3;

    @NotNull
    public static volatile String gameType = "doudizhu";

    public static volatile boolean verbose = false;

    public static volatile boolean tracing = false;

    @NotNull
    public static final GameSettings INSTANCE = new GameSettings();

    @NotNull
    public final String getGameType() {
        return gameType;
    }

    /**
     * Builds a new GameProfile on every call instead of caching one, so a profile change in
     * V3RuntimeConfig shows up on the next read.
     */
    @NotNull
    public final GameProfile getTableSettings() {
        // Derive per-table settings from the active V3 profile, falling back to the default profile.
        V3GameProfile activeProfile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (activeProfile != null) {
            return GameProfile.Companion.fromPreset(activeProfile);
        }
        return GameProfile.Companion.defaultProfile();
    }

    @NotNull
    public final DetectionMode getDetectionMode() {
        return detectionMode;
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public final boolean isSupported() {
        return true;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final boolean isTracing() {
        return tracing;
    }

    public final void setDebugEnabled(boolean value) {
        debugEnabled = value;
    }

    public final void setReserved(boolean value) {
        // Intentionally a no-op.
    }

    public final void setVerbose(boolean value) {
        verbose = value;
    }

    public final void setTracing(boolean value) {
        tracing = value;
    }

    /**
     * Trims and lowercases with Locale.ROOT so that input such as "  DouDiZhu " is stored as
     * "doudizhu" whatever the device locale; null resets to the default game type.
     */
    public final void setGameType(@Nullable String value) {
        String localized;
        if (value != null) {
            String normalized = StringsKt.trim((CharSequence) value).toString();
            localized = normalized.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(localized, "toLowerCase(...)");
        } else {
            localized = "doudizhu";
        }
        gameType = localized;
    }

    public final void setDetectionMode(@Nullable String value) {
        // Parsing is left entirely to DetectionMode's parser; its result replaces the current mode
        // in a single volatile write.
        detectionMode = DetectionMode.Companion.parse(value);
    }
}
