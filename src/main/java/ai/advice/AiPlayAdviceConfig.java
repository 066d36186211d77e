package ai.advice;

import de.p0_2;

import df.l_2;
import df.m_2;
import pd.m0_2;
import pd.x_2;

/**
 * Settings for requesting play advice. enabled alone does not make them complete; isConfigured
 * also requires the three strings.
 */
public final class AiPlayAdviceConfig {
    @l_2
    public static final Companion Companion = new Companion(null);
    public final boolean enabled;

    @l_2
    public final String apiBaseUrl;

    @l_2
    public final String userId;

    @l_2
    public final String accessToken;

    @l_2
    public final DebugMode debugMode;

    public AiPlayAdviceConfig(boolean enabled, @l_2 String apiBaseUrl, @l_2 String userId, @l_2 String accessToken, @l_2 DebugMode debugMode) {
        m0_2.p(apiBaseUrl, "apiBaseUrl");
        m0_2.p(userId, "userId");
        m0_2.p(accessToken, "accessToken");
        m0_2.p(debugMode, "debugMode");
        this.enabled = enabled;
        this.apiBaseUrl = apiBaseUrl;
        this.userId = userId;
        this.accessToken = accessToken;
        this.debugMode = debugMode;
    }

    // Each set bit in mask keeps the value of the given config instead of the passed argument.
    public static AiPlayAdviceConfig copy(AiPlayAdviceConfig aiPlayAdviceConfig, boolean enabled, String apiBaseUrl, String userId, String accessToken, DebugMode debugMode, int mask, Object marker) {
        // Bits 1, 2, 4, 8 and 16 stand for enabled, apiBaseUrl, userId, accessToken and debugMode.
        // Mask 31 keeps all five, and mask 0 takes every argument.
        return aiPlayAdviceConfig.copy((mask & 1) != 0 ? aiPlayAdviceConfig.enabled : enabled, (mask & 2) != 0 ? aiPlayAdviceConfig.apiBaseUrl : apiBaseUrl, (mask & 4) != 0 ? aiPlayAdviceConfig.userId : userId, (mask & 8) != 0 ? aiPlayAdviceConfig.accessToken : accessToken, (mask & 16) != 0 ? aiPlayAdviceConfig.debugMode : debugMode);
    }

    public final boolean component1() {
        return this.enabled;
    }

    @l_2
    public final String component2() {
        return this.apiBaseUrl;
    }

    @l_2
    public final String component3() {
        return this.userId;
    }

    @l_2
    public final String component4() {
        return this.accessToken;
    }

    @l_2
    public final DebugMode component5() {
        return this.debugMode;
    }

    @Override
    public boolean equals(@m_2 Object other) {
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
        if (!m0_2.g(this.apiBaseUrl, adviceConfig.apiBaseUrl)) {
            return false;
        }
        if (!m0_2.g(this.userId, adviceConfig.userId)) {
            return false;
        }
        if (!m0_2.g(this.accessToken, adviceConfig.accessToken)) {
            return false;
        }
        // debugMode is compared by reference with !=, unlike the three strings above.
        if (this.debugMode != adviceConfig.debugMode) {
            return false;
        }
        return true;
    }

    @l_2
    public final AiPlayAdviceConfig copy(boolean enabled, @l_2 String apiBaseUrl, @l_2 String userId, @l_2 String accessToken, @l_2 DebugMode debugMode) {
        m0_2.p(apiBaseUrl, "apiBaseUrl");
        m0_2.p(userId, "userId");
        m0_2.p(accessToken, "accessToken");
        m0_2.p(debugMode, "debugMode");
        return new AiPlayAdviceConfig(enabled, apiBaseUrl, userId, accessToken, debugMode);
    }

    @l_2
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public int hashCode() {
        // All four reference fields are dereferenced directly, so none may be null for hashCode to
        // return.
        return (((((((Boolean.hashCode(this.enabled) * 31) + this.apiBaseUrl.hashCode()) * 31) + this.userId.hashCode()) * 31) + this.accessToken.hashCode()) * 31) + this.debugMode.hashCode();
    }

    @l_2
    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    @l_2
    public final DebugMode getDebugMode() {
        return this.debugMode;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @l_2
    public final String getUserId() {
        return this.userId;
    }

    public final boolean isConfigured() {
        // Requires enabled, plus p0_2.O3 returning false for each of apiBaseUrl, userId and
        // accessToken. The && chain stops at the first failure, so when enabled is false none of
        // the strings is examined.
        return this.enabled && (p0_2.O3(this.apiBaseUrl) ^ true) && (p0_2.O3(this.userId) ^ true) && (p0_2.O3(this.accessToken) ^ true);
    }

    @Override
    @l_2
    public String toString() {
        return "AiPlayAdviceConfig(enabled=" + this.enabled + ", apiBaseUrl=" + this.apiBaseUrl + ", userId=" + this.userId + ", accessToken=" + this.accessToken + ", debugMode=" + this.debugMode + ")";
    }

    public static final class Companion {
        public Companion(x_2 marker) {
            this();
        }

        @l_2
        public final AiPlayAdviceConfig createDisabled() {
            // enabled is false, so isConfigured returns false for this config whatever the strings
            // hold.
            return new AiPlayAdviceConfig(false, "", "", "", DebugMode.OFF);
        }

        public Companion() {
        }
    }
}
