/*
 * Groups the fixed string names shared across the program: one channel name at the top level and,
 * in nested holders, setting keys, service states, command names, extra keys and event names. Each
 * holder is a final class of public static String constants plus a static instance of itself. No
 * holder has methods, so code uses these strings only by reading the constants. Several setting
 * keys share a value, so within one map they name the same entry.
 */
package app.ellavio;

import org.jetbrains.annotations.NotNull;

public final class CardWatchConstants {
    /**
     * Slash-separated name; any code matching on it must use this exact string, slash included,
     * which keeping it in one constant ensures.
     */
    @NotNull public static final String screenCaptureChannel = "card_watch/screen_capture";
    /**
     * Single shared instance; since the class holds only constants, the instance carries no state
     * of its own.
     */
    @NotNull public static final CardWatchConstants instance = new CardWatchConstants();

    /**
     * Key names for setting values; what appears as a key is each constant's value, not its field
     * name.
     */
    public static final class SettingKeys {
        @NotNull public static final String activeKey = "active";
        @NotNull public static final String playerCountKey = "playerCount";
        @NotNull public static final String expandedFourPlayerOverlayKey = "expandedFourPlayerOverlay";
        @NotNull public static final String overlayHistoryLayoutKey = "overlayHistoryLayout";
        @NotNull public static final String ranksKey = "ranks";
        @NotNull public static final String rankKey = "rank";
        @NotNull public static final String labelKey = "label";
        @NotNull public static final String maxCountKey = "maxCount";
        @NotNull public static final String playHistoryVisibleKey = "playHistoryVisible";
        @NotNull public static final String disabledKey = "disabled";
        @NotNull public static final String visibleKey = "visible";
        @NotNull public static final String enabledKey = "enabled";
        /**
         * altEnabledKey and altVisibleKey hold the same strings as enabledKey and visibleKey, so
         * either name reads or writes the same entry of a given map.
         */
        @NotNull public static final String altEnabledKey = "enabled";
        @NotNull public static final String altVisibleKey = "visible";
        @NotNull public static final String consumedPointsKey = "consumedPoints";
        @NotNull public static final String remainingPointsKey = "remainingPoints";
        @NotNull public static final String expiredKey = "expired";
        @NotNull public static final String pointsSufficientKey = "pointsSufficient";
        /**
         * These fields and the other ...EnabledKey fields below, up to trueVisualEnabledKey, all
         * hold "enabled"; they differ only in name, so each names a separate setting only when
         * looked up in a separate map.
         */
        @NotNull public static final String overlayEnabledKey = "enabled";
        @NotNull public static final String debugEnabledKey = "enabled";
        @NotNull public static final String captureEnabledKey = "enabled";
        @NotNull public static final String recognitionEnabledKey = "enabled";
        /**
         * Only key names; the URL, user id and token they refer to are not held in this class.
         */
        @NotNull public static final String apiBaseUrlKey = "apiBaseUrl";
        @NotNull public static final String userIdKey = "userId";
        @NotNull public static final String accessTokenKey = "accessToken";
        @NotNull public static final String debugModeKey = "debugMode";
        @NotNull public static final String shadowEnabledKey = "enabled";
        @NotNull public static final String intervalMsKey = "intervalMs";
        @NotNull public static final String v2EnabledKey = "enabled";
        @NotNull public static final String modeKey = "mode";
        @NotNull public static final String autoEnabledKey = "enabled";
        @NotNull public static final String startupEnabledKey = "enabled";
        @NotNull public static final String logEnabledKey = "enabled";
        @NotNull public static final String dumpEnabledKey = "enabled";
        @NotNull public static final String gameIdKey = "gameId";
        @NotNull public static final String roiEnabledKey = "enabled";
        @NotNull public static final String trueVisualEnabledKey = "enabled";
        /**
         * Unlike the plain ...EnabledKey fields above, these five hold distinct values, so they
         * can sit side by side in one map.
         */
        @NotNull public static final String masterEnabledKey = "masterEnabled";
        @NotNull public static final String handEnabledKey = "handEnabled";
        @NotNull public static final String opponentEnabledKey = "opponentEnabled";
        @NotNull public static final String dynamicRoiEnabledKey = "dynamicRoiEnabled";
        @NotNull public static final String handTakeoverEnabledKey = "handTakeoverEnabled";
        /**
         * Equal to gameIdKey, both "gameId"; in a single map the two address one entry.
         */
        @NotNull public static final String profileGameIdKey = "gameId";
        @NotNull public static final String softwareIdKey = "softwareId";
        @NotNull public static final String catalogJsonKey = "catalogJson";
        /**
         * Keys only: the version-code bounds and sha256 name values, and nothing in this class
         * compares versions or hashes.
         */
        @NotNull public static final String catalogVersionKey = "catalogVersion";
        @NotNull public static final String minAndroidVersionCodeKey = "minAndroidVersionCode";
        @NotNull public static final String maxAndroidVersionCodeKey = "maxAndroidVersionCode";
        @NotNull public static final String sha256Key = "sha256";
        /**
         * Key names for top, size, color and opacity values; the opacity key's name carries its
         * unit, percent.
         */
        @NotNull public static final String topKey = "top";
        @NotNull public static final String sizeKey = "size";
        @NotNull public static final String colorKey = "color";
        @NotNull public static final String opacityPercentKey = "opacityPercent";
        @NotNull public static final SettingKeys instance = new SettingKeys();
    }

    /**
     * Five distinct lowercase words, so a state string matches at most one of these constants.
     */
    public static final class ServiceState {
        @NotNull public static final String readyState = "ready";
        @NotNull public static final String startingState = "starting";
        @NotNull public static final String runningState = "running";
        @NotNull public static final String stoppedState = "stopped";
        @NotNull public static final String errorState = "error";
        @NotNull public static final ServiceState instance = new ServiceState();
    }

    /**
     * Every value here equals its field name without the Command suffix; for example,
     * onFrameCommand holds "onFrame", which keeps the names and values easy to match.
     */
    public static final class CommandNames {
        @NotNull public static final String resetV3AdaptiveRoiCommand = "resetV3AdaptiveRoi";
        @NotNull public static final String setOverlayDebugButtonsVisibleCommand = "setOverlayDebugButtonsVisible";
        @NotNull public static final String setVibrationFeedbackEnabledCommand = "setVibrationFeedbackEnabled";
        @NotNull public static final String setShowSuitInHistoryEnabledCommand = "setShowSuitInHistoryEnabled";
        @NotNull public static final String setOverlayPlayHistoryVisibleCommand = "setOverlayPlayHistoryVisible";
        @NotNull public static final String showResetPointDeductionNoticeCommand = "showResetPointDeductionNotice";
        @NotNull public static final String setMembershipExpiryHandInitGateCommand = "setMembershipExpiryHandInitGate";
        @NotNull public static final String setForceDoubleRowRecognitionEnabledCommand = "setForceDoubleRowRecognitionEnabled";
        @NotNull public static final String setMissingSuitAutoDebugDumpEnabledCommand = "setMissingSuitAutoDebugDumpEnabled";
        @NotNull public static final String setTrueVisualDisplayEnabledCommand = "setTrueVisualDisplayEnabled";
        @NotNull public static final String setAiPlayAdviceConfigCommand = "setAiPlayAdviceConfig";
        @NotNull public static final String setRoiOverlayEnabledCommand = "setRoiOverlayEnabled";
        @NotNull public static final String setHandTriggerWidthTriggerEnabledCommand = "setHandTriggerWidthTriggerEnabled";
        @NotNull public static final String setHandTriggerWidthOverlayEnabledCommand = "setHandTriggerWidthOverlayEnabled";
        @NotNull public static final String setAutoResetEnabledCommand = "setAutoResetEnabled";
        /**
         * The three on... names hold the same on-prefixed strings, unlike the set, get, open and
         * other verb-led names around them.
         */
        @NotNull public static final String onFrameCommand = "onFrame";
        @NotNull public static final String onDetectionCommand = "onDetection";
        @NotNull public static final String onCaptureLifecycleCommand = "onCaptureLifecycle";
        @NotNull public static final String canDrawOverlayCommand = "canDrawOverlay";
        @NotNull public static final String openOverlaySettingsCommand = "openOverlaySettings";
        @NotNull public static final String openApplicationSettingsCommand = "openApplicationSettings";
        @NotNull public static final String openBackgroundRunSettingsCommand = "openBackgroundRunSettings";
        @NotNull public static final String openDebugDirectoryCommand = "openDebugDirectory";
        @NotNull public static final String requestCapturePermissionCommand = "requestCapturePermission";
        @NotNull public static final String startCaptureServiceCommand = "startCaptureService";
        @NotNull public static final String stopCaptureServiceCommand = "stopCaptureService";
        @NotNull public static final String setRecognitionModeCommand = "setRecognitionMode";
        @NotNull public static final String setRecognitionDebugCommand = "setRecognitionDebug";
        @NotNull public static final String setExperimentalHogClassifierEnabledCommand = "setExperimentalHogClassifierEnabled";
        @NotNull public static final String setExperimentalOrderedSuitResetFallbackEnabledCommand = "setExperimentalOrderedSuitResetFallbackEnabled";
        @NotNull public static final String setExperimentalRestoreSeatCountdownEnabledCommand = "setExperimentalRestoreSeatCountdownEnabled";
        @NotNull public static final String setGameProfileCommand = "setGameProfile";
        @NotNull public static final String setV2ShadowConfigCommand = "setV2ShadowConfig";
        @NotNull public static final String setV3ConfigCommand = "setV3Config";
        @NotNull public static final String getV3PresetCatalogCommand = "getV3PresetCatalog";
        @NotNull public static final String installV3RemoteCatalogCommand = "installV3RemoteCatalog";
        @NotNull public static final String getV3CatalogStatusCommand = "getV3CatalogStatus";
        @NotNull public static final String clearV3RemoteCatalogCommand = "clearV3RemoteCatalog";
        @NotNull public static final String setOverlayPositionTopCommand = "setOverlayPositionTop";
        @NotNull public static final String setOverlayStyleCommand = "setOverlayStyle";
        @NotNull public static final String setOverlayStyleEditingCommand = "setOverlayStyleEditing";
        @NotNull public static final String renderOverlayPreviewCommand = "renderOverlayPreview";
        @NotNull public static final String setV3AdaptiveRoiDisabledCommand = "setV3AdaptiveRoiDisabled";
        @NotNull public static final CommandNames instance = new CommandNames();
    }

    /**
     * Keys for extra values; unlike the setting keys, every value in this holder is distinct.
     */
    public static final class ExtraKeys {
        @NotNull public static final String widthKey = "width";
        @NotNull public static final String heightKey = "height";
        /**
         * The key name carries its unit, milliseconds.
         */
        @NotNull public static final String timestampMsKey = "timestampMs";
        @NotNull public static final String bytesKey = "bytes";
        @NotNull public static final String phaseKey = "phase";
        @NotNull public static final String handKey = "hand";
        @NotNull public static final String ellaVioKey = "ellaVio";
        @NotNull public static final String remainingKey = "remaining";
        @NotNull public static final String primaryKey = "primary";
        @NotNull public static final String leftKey = "left";
        @NotNull public static final String rightKey = "right";
        @NotNull public static final String messageKey = "message";
        @NotNull public static final String debugKey = "debug";
        @NotNull public static final String stateKey = "state";
        @NotNull public static final String deviceTypeKey = "deviceType";
        @NotNull public static final String isEmulatorKey = "isEmulator";
        @NotNull public static final ExtraKeys instance = new ExtraKeys();
    }

    /**
     * Event names are lowercase, with underscores between words, unlike the camelCase command
     * names; none of the four equals a command name.
     */
    public static final class EventNames {
        @NotNull public static final String handInitEvent = "hand_init";
        @NotNull public static final String opponentsEvent = "opponents";
        @NotNull public static final String roundStateEvent = "round_state";
        @NotNull public static final String nativeErrorEvent = "native_error";
        @NotNull public static final EventNames instance = new EventNames();
    }
}
