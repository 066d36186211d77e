/*
 * Holds the settings for fetching play advice: an on/off flag, an API base URL, a user id, an
 * access token and a DebugMode. isConfigured decides whether the settings are usable, which needs
 * the flag plus three non-blank strings. Companion.createDisabled builds the off-state value.
 * Instances are replaced through copy rather than edited.
 */
package ai.advice;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AiPlayAdviceConfig {
    /**
     * Single shared Companion instance; its null argument goes to the marker constructor, which
     * calls the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final boolean enabled;

    @NotNull
    public final String apiBaseUrl;

    @NotNull
    public final String userId;

    @NotNull
    public final String accessToken;

    @NotNull
    public final DebugMode debugMode;

    /**
     * Empty or blank strings pass these null checks; only isConfigured looks at blankness.
     */
    public AiPlayAdviceConfig(boolean enabled, @NotNull String apiBaseUrl, @NotNull String userId, @NotNull String accessToken, @NotNull DebugMode debugMode) {
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(debugMode, "debugMode");
        this.enabled = enabled;
        this.apiBaseUrl = apiBaseUrl;
        this.userId = userId;
        this.accessToken = accessToken;
        this.debugMode = debugMode;
    }

    // Each set bit in mask keeps the value of the given config instead of the passed argument.
    public static AiPlayAdviceConfig copy(AiPlayAdviceConfig aiPlayAdviceConfig, boolean enabled, String apiBaseUrl, String userId, String accessToken, DebugMode debugMode, int mask, Object marker) {
        // Bits: 1 enabled, 2 apiBaseUrl, 4 userId, 8 accessToken, 16 debugMode. Mask 30 keeps
        // every field but enabled, so passing false with mask 30 turns a configured value off
        // while keeping its strings and mode.
        return aiPlayAdviceConfig.copy((mask & 1) != 0 ? aiPlayAdviceConfig.enabled : enabled, (mask & 2) != 0 ? aiPlayAdviceConfig.apiBaseUrl : apiBaseUrl, (mask & 4) != 0 ? aiPlayAdviceConfig.userId : userId, (mask & 8) != 0 ? aiPlayAdviceConfig.accessToken : accessToken, (mask & 16) != 0 ? aiPlayAdviceConfig.debugMode : debugMode);
    }

    public final boolean component1() {
        return this.enabled;
    }

    @NotNull
    public final String component2() {
        return this.apiBaseUrl;
    }

    @NotNull
    public final String component3() {
        return this.userId;
    }

    @NotNull
    public final String component4() {
        return this.accessToken;
    }

    @NotNull
    public final DebugMode component5() {
        return this.debugMode;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiPlayAdviceConfig)) {
            return false;
        }
        AiPlayAdviceConfig adviceConfig = (AiPlayAdviceConfig) other;
        if (this.enabled != adviceConfig.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiBaseUrl, adviceConfig.apiBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, adviceConfig.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, adviceConfig.accessToken)) {
            return false;
        }
        // debugMode is compared with != on references, while the string fields use value equality
        // through Intrinsics.areEqual.
        if (this.debugMode != adviceConfig.debugMode) {
            return false;
        }
        return true;
    }

    @NotNull
    public final AiPlayAdviceConfig copy(boolean enabled, @NotNull String apiBaseUrl, @NotNull String userId, @NotNull String accessToken, @NotNull DebugMode debugMode) {
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(debugMode, "debugMode");
        return new AiPlayAdviceConfig(enabled, apiBaseUrl, userId, accessToken, debugMode);
    }

    @NotNull
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public int hashCode() {
        return (((((((Boolean.hashCode(this.enabled) * 31) + this.apiBaseUrl.hashCode()) * 31) + this.userId.hashCode()) * 31) + this.accessToken.hashCode()) * 31) + this.debugMode.hashCode();
    }

    @NotNull
    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    @NotNull
    public final DebugMode getDebugMode() {
        return this.debugMode;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    /**
     * isBlank is true for an empty or whitespace-only string, and ^ true negates it. Example:
     * enabled true, apiBaseUrl and accessToken set, and userId "  " gives isBlank true, negated to
     * false, so the result is false.
     */
    public final boolean isConfigured() {
        // Requires enabled, plus StringsKt.O3 returning false for each of apiBaseUrl, userId and
        // accessToken. The && chain stops at the first failure, so when enabled is false none of
        // the strings is examined.
        return this.enabled && (StringsKt.isBlank(this.apiBaseUrl) ^ true) && (StringsKt.isBlank(this.userId) ^ true) && (StringsKt.isBlank(this.accessToken) ^ true);
    }

    @Override
    @NotNull
    public String toString() {
        return "AiPlayAdviceConfig(enabled=" + this.enabled + ", apiBaseUrl=" + this.apiBaseUrl + ", userId=" + this.userId + ", accessToken=" + this.accessToken + ", debugMode=" + this.debugMode + ")";
    }

    public static final class Companion {
        /**
         * Delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final AiPlayAdviceConfig createDisabled() {
            // Returns a new value on each call with enabled false, three empty strings and
            // DebugMode.OFF; isConfigured on it is false because the && chain fails at enabled.
            return new AiPlayAdviceConfig(false, "", "", "", DebugMode.OFF);
        }

        public Companion() {
        }
    }

    // Accessors under the names their callers use.
    @NotNull
    public final DebugMode getMode() {
        // Same value as getDebugMode and component5.
        return getDebugMode();
    }
}
