/*
 * Holds process-wide runtime settings in static volatile fields: the loaded catalog, the selected
 * game and mode ids, the resolved profile and the last error. applyCatalog, selectGameMode and
 * refresh take LOCK and then call resolveProfile. resolveProfile looks the selection up in the
 * catalog and either stores the profile and clears the error, or clears the profile and records an
 * error. reset also takes LOCK. Getters read the fields without the lock, so each value is visible
 * on its own but several reads are not one snapshot.
 */
package app.pridevex;

import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class V3RuntimeConfig {
    @Nullable
    public static volatile PresetCatalog activeCatalog;
    @Nullable
    public static volatile V3GameProfile activeProfile;
    @Nullable
    public static volatile String errorCode;
    @Nullable
    public static volatile String errorMessage;
    @NotNull
    public static final String DEFAULT_GAME_ID = "doudizhu";
    @NotNull
    public static final String DEFAULT_MODE_ID = "jj_doudizhu";
    @NotNull
    public static final String CODE_CONFIG_MISSING = "V3_CONFIG_MISSING";
    @NotNull
    public static final String CODE_PROFILE_INVALID = "V3_PROFILE_INVALID";
    @NotNull
    public static final V3RuntimeConfig INSTANCE = new V3RuntimeConfig();
    @NotNull
    public static final Object LOCK = new Object();
    @NotNull
    public static volatile String gameId = "doudizhu";
    @NotNull
    public static volatile String modeId = "jj_doudizhu";

    public static ConfigResult selectGameMode$default(V3RuntimeConfig config, String gameId, String modeId, int mask, Object marker) {
        // A set mask bit passes null, and selectGameMode treats null as leave unchanged. For
        // example, mask 2 with gameId "x" changes only the game id.
        return config.selectGameMode((mask & 1) != 0 ? null : gameId, (mask & 2) != 0 ? null : modeId);
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final String getModeId() {
        return modeId;
    }

    @Nullable
    public final V3GameProfile getActiveProfile() {
        return activeProfile;
    }

    /**
     * 返回最近一次失败的错误码与错误信息。
     */
    @NotNull
    public final Pair<String, String> getLastError() {
        // After a successful resolve or a reset, the pair is (null, null).
        return TuplesKt.to(errorCode, errorMessage);
    }

    public final boolean isReady() {
        // Returns true whether or not a catalog or profile is loaded.
        return true;
    }

    // Written into candidate debug exports as v3Enabled.
    public final boolean isV3Enabled() {
        return isReady();
    }

    /**
     * 装载目录；当前选择为空白时使用目录的默认选择，然后重新解析配置。
     */
    public final void applyCatalog(@NotNull PresetCatalog catalog) {
        synchronized (LOCK) {
            activeCatalog = catalog;
            // Only blank selections take the catalog default. A non-blank selection missing from
            // the new catalog stays put and resolves to the profile-invalid error.
            if (StringsKt.isBlank(gameId)) {
                gameId = catalog.getDefaultSelection().getGameId();
            }
            if (StringsKt.isBlank(modeId)) {
                modeId = catalog.getDefaultSelection().getModeId();
            }
            // The ConfigResult is discarded here, so callers learn the outcome through
            // getActiveProfile or getLastError.
            INSTANCE.resolveProfile();
        }
    }

    /**
     * 切换游戏与模式；传入 null 的一项保持不变，其余去除首尾空白并转为小写。
     */
    @NotNull
    public final ConfigResult selectGameMode(@Nullable String gameId, @Nullable String modeId) {
        ConfigResult result;
        synchronized (LOCK) {
            if (gameId != null) {
                // A whitespace-only argument trims to an empty string. resolveProfile then
                // replaces both ids with the catalog default. For example, ("  ", "x") discards
                // mode "x" as well.
                String normalizedGameId = StringsKt.trim((CharSequence) gameId).toString().toLowerCase(Locale.ROOT);
                V3RuntimeConfig.gameId = normalizedGameId;
            }
            if (modeId != null) {
                String normalizedModeId = StringsKt.trim((CharSequence) modeId).toString().toLowerCase(Locale.ROOT);
                V3RuntimeConfig.modeId = normalizedModeId;
            }
            // Resolving inside the same lock keeps the id update and the profile lookup atomic
            // with respect to the other locked methods.
            result = INSTANCE.resolveProfile();
        }
        return result;
    }

    @NotNull
    public final ConfigResult refresh() {
        ConfigResult result;
        synchronized (LOCK) {
            result = INSTANCE.resolveProfile();
        }
        return result;
    }

    public final void reset() {
        synchronized (LOCK) {
            // reset goes back to the hard-coded ids, not the catalog default, and drops the
            // catalog. The next resolve fails with the missing-catalog code until applyCatalog is
            // called again.
            gameId = "doudizhu";
            modeId = "jj_doudizhu";
            activeCatalog = null;
            activeProfile = null;
            INSTANCE.clearError();
        }
    }

    public final void clearError() {
        // clearError takes no lock itself. Inside this class it is called only from code already
        // holding LOCK.
        errorCode = null;
        errorMessage = null;
    }

    public final ConfigResult resolveProfile() {
        // resolveProfile takes no lock and writes shared fields, so callers are expected to hold
        // LOCK, as the methods above do.
        PresetCatalog catalog = activeCatalog;
        if (catalog == null) {
            activeProfile = null;
            return fail("V3_CONFIG_MISSING", "V3 catalog is missing");
        }
        // 任一选择为空白时整体回退到目录默认选择
        if (StringsKt.isBlank(gameId) || StringsKt.isBlank(modeId)) {
            gameId = catalog.getDefaultSelection().getGameId();
            modeId = catalog.getDefaultSelection().getModeId();
        }
        V3GameProfile profile = catalog.findSelection(gameId, modeId);
        if (profile == null) {
            activeProfile = null;
            return fail("V3_PROFILE_INVALID", "V3 profile is invalid: " + gameId + "/" + modeId);
        }
        activeProfile = profile;
        clearError();
        // Mask 6 sets bits 2 and 4, so errorCode and errorMessage are both null in a success
        // result.
        return new ConfigResult(true, null, null, 6, null);
    }

    public final ConfigResult fail(String code, String message) {
        // The error is recorded before returning, so getLastError reports the latest failure even
        // when the caller ignores the result.
        errorCode = code;
        errorMessage = message;
        return new ConfigResult(false, code, message);
    }

    public static final class ConfigResult {
        public final boolean success;
        @Nullable
        public final String errorCode;
        @Nullable
        public final String errorMessage;

        public ConfigResult(boolean success, @Nullable String errorCode, @Nullable String errorMessage) {
            this.success = success;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public ConfigResult(boolean success, String errorCode, String errorMessage, int mask, DefaultConstructorMarker marker) {
            // Bit 2 of mask nulls errorCode and bit 4 nulls errorMessage. success is always taken
            // from the argument.
            this(success, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? null : errorMessage);
        }

        public static ConfigResult copy$default(ConfigResult result, boolean success, String errorCode, String errorMessage, int mask, Object marker) {
            return result.copy((mask & 1) != 0 ? result.success : success, (mask & 2) != 0 ? result.errorCode : errorCode, (mask & 4) != 0 ? result.errorMessage : errorMessage);
        }

        public final boolean getSuccess() {
            return success;
        }

        @Nullable
        public final String getErrorCode() {
            return errorCode;
        }

        @Nullable
        public final String getErrorMessage() {
            return errorMessage;
        }

        public final boolean component1() {
            return success;
        }

        @Nullable
        public final String component2() {
            return errorCode;
        }

        @Nullable
        public final String component3() {
            return errorMessage;
        }

        @NotNull
        public final ConfigResult copy(boolean success, @Nullable String errorCode, @Nullable String errorMessage) {
            return new ConfigResult(success, errorCode, errorMessage);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConfigResult)) {
                return false;
            }
            ConfigResult result = (ConfigResult) other;
            if (success != result.success) {
                return false;
            }
            if (!Intrinsics.areEqual(errorCode, result.errorCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(errorMessage, result.errorMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from the Boolean hash times 31, then folds in errorCode and errorMessage. A
            // null field contributes 0.
            int hash = Boolean.hashCode(success) * 31;
            String errorCode = this.errorCode;
            hash = (hash + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
            String errorMessage = this.errorMessage;
            return hash + (errorMessage != null ? errorMessage.hashCode() : 0);
        }

        @NotNull
        @Override
        public String toString() {
            return "V3ConfigResult(success=" + success + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
        }
    }
}
