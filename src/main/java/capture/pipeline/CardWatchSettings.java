/*
 * Holds process-wide recognition and overlay settings in static fields and pushes changes to the
 * attached CaptureController. Most switches come as a get/set pair that only stores the flag, plus
 * an is/set pair that also drives the view. The driving setters usually skip unchanged values,
 * copy hostView into a local and post the follow-up work onto the view's capture handler: overlay
 * flags, re-rendering or ROI clearing. A few run that work on the calling thread instead. When no
 * host view is attached, writes still land in the fields and later reads see them, and the aliases
 * at the end forward to the primary accessors.
 */
package capture.pipeline;

import android.util.Log;

import capture.overlay.CaptureOverlayController;
import capture.overlay.OverlayStyle;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.JvmName;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ai.advice.AiPlayAdviceConfig;
import ai.advice.DebugMode;

/**
 * 识别配置、待生效标记与开关读写实现。
 */
public final class CardWatchSettings {

    /**
     * Primitive and String constants with constant initialisers are inlined by the Java compiler
     * into every class that reads them, so changing a value here also requires rebuilding those
     * classes.
     */
    public static final boolean DEBUG_ENABLED_DEFAULT = false;
    public static final long REFRESH_DELAY_MS = 1000L;
    public static final long CARD_DELAY_MS = 1200L;
    public static final long SHORT_DELAY_MS = 1000L;
    public static final long SETTLE_DELAY_MS = 2200L;
    public static final long LONG_DELAY_MS = 3000L;
    public static final long DEFAULT_TIMEOUT_MS = 2000L;
    public static final long DEBOUNCE_MS = 1000L;
    public static final long REFRESH_INTERVAL_MS = 2000L;
    public static final long IDLE_TIMEOUT_MS = 5000L;
    public static final long HISTORY_TIMEOUT_MS = 2000L;
    public static final double SCALE_FACTOR = 0.2d;
    public static final double ROUND_SMOOTHING_RATIO = 0.05d;
    public static final double ROI_SHIFT_RATIO = 0.015d;
    public static final double CONFIDENCE_HIGH = 0.95d;
    public static final double CONFIDENCE_LOW = 0.94d;
    public static final double EDGE_RATIO = 0.35d;
    public static final double MIN_SCORE = 0.01d;
    public static final float MIN_CONFIDENCE_DELTA = 5.0E-4f;
    public static final int HISTORY_LIMIT = 12;
    public static final int FRAME_HISTORY_SIZE = 24;
    public static final int SUIT_SLOT_COUNT = 3;
    public static final int HAND_TRACKING_LIMIT = 4;
    public static final int ROI_INSET = 8;
    public static final int FRAME_BUFFER_SIZE = 24;
    public static final int SAMPLE_COUNT = 4;
    public static final int MAX_RETRY_COUNT = 6;
    public static final int RETRY_DELAY_LEVEL = 2;
    public static final int RECOGNITION_LIMIT = 10;
    public static final int HAND_SIZE = 3;
    public static final int TRIGGER_WIDTH_MIN = 4;
    public static final int TRIGGER_WIDTH_MAX = 2;
    public static final int OVERLAY_DEFAULT_SIZE = 12;
    public static final int ROI_PADDING = 8;
    public static final int OVERLAY_COLOR = 0xFF3D8BFF;
    public static final int HIGHLIGHT_COLOR = 0xFFFFA726;
    public static final int OVERLAY_MARGIN = 12;
    public static final int TOAST_DURATION = 20;
    public static final int TOAST_LEVEL = 3;
    public static final int LOG_LEVEL = 2;
    public static final int DETECTION_LEVEL = 3;
    public static final int DISPLAY_MODE = 1;
    public static final long PRIORITY_LEVEL = 3L;
    public static final int DOUBLE_ROW_COUNT = 3;
    public static final int DOUBLE_ROW_LIMIT = 2;
    public static final int PANEL_WIDTH = 12;
    public static final int PANEL_HEIGHT = 2;
    @NotNull
    public static final String CAPTURE_LOG_TAG = "CardWatchCapture";
    @NotNull
    public static final String AI_LOG_TAG = "CardWatchAI";

    /**
     * One zero-length array is shared by every caller of getEmptyBytes, and having no elements, it
     * has nothing a caller could alter.
     */
    @NotNull
    public static final byte[] EMPTY_BYTES = new byte[0];
    @NotNull
    public static final List<String> SUITS = CollectionsKt.listOf(new String[]{"spade", "heart", "club", "diamond"});
    @NotNull
    public static final List<String> COLORS = CollectionsKt.listOf(new String[]{"red", "black"});
    @NotNull
    public static final String MARKER_TEXT_FIRST = "[牌局结束]";
    @NotNull
    public static final String MARKER_TEXT_SECOND = "[弃]";
    @NotNull
    public static final String ENTRY_HINT_TEXT = "进入游戏，记牌自动开始";
    @NotNull
    public static final String RECOGNITION_HINT_TEXT = "识别会在下一次发牌后开始";
    @NotNull
    public static final String ROUND_STATE_EVENT = "round_state";
    @NotNull
    public static final String HAND_INIT_EVENT = "hand_init";
    @NotNull
    public static final String NATIVE_ERROR_EVENT = "native_error";
    @NotNull
    public static final String OPPONENTS_EVENT = "opponents";
    @NotNull
    public static final String ADVICE_LABEL = "AI建议";
    /**
     * Volatile and nullable. Each method below copies it into a local before the null check, so a
     * concurrent setHostView(null) cannot turn a passed check into a null dereference, and a
     * posted task keeps the view it was built with.
     */
    @Nullable
    public static volatile CaptureController hostView;
    /**
     * Set to true by markRefreshPending, which setV3AdaptiveRoiDisabled calls. Written either way
     * through setPipelineRefreshPending and its alias setRefreshPending.
     */
    public static volatile boolean refreshPending;
    public static volatile boolean vibrationFeedbackEnabled = true;
    public static volatile boolean trueVisualDisplay;
    public static boolean playHistoryVisible = true;
    public static boolean showSuitInHistory = true;
    public static volatile boolean v3AdaptiveRoiDisabled;
    public static volatile boolean roiOverlayEnabled;
    public static boolean overlayPositionTop;
    public static boolean overlayDebugButtonsVisible;
    public static volatile boolean debugRecognitionEnabled;
    public static volatile boolean forceDoubleRowRecognition;
    public static volatile boolean handTriggerWidthOverlayEnabled;
    public static volatile boolean handTriggerWidthTriggerEnabled;
    public static volatile boolean missingSuitAutoDebugDump;
    @NotNull
    public static volatile OverlayStyle activeProfile = OverlayStyle.Companion.getDefault();
    @NotNull
    public static volatile AiPlayAdviceConfig config = AiPlayAdviceConfig.Companion.createDisabled();
    /**
     * Replaced as a whole object by updateMembershipExpiryGate rather than changed in place, so a
     * reader holding the old instance keeps a consistent pair.
     */
    @NotNull
    public static volatile MembershipExpiryGateConfig pipelineFlags = new MembershipExpiryGateConfig(false, false);

    public static final void markRefreshPending() {
        refreshPending = true;
    }

    /** 共享管线待生效标记读取。 */
    public static final boolean getPipelineRefreshPending() {
        return refreshPending;
    }

    public static final void setPipelineRefreshPending(boolean value) {
        refreshPending = value;
    }

    public static final void setHostView(@Nullable CaptureController view) {
        // Stores the reference only. Nothing is replayed onto the new view, so settings changed
        // earlier are not pushed to it by this class.
        hostView = view;
    }

    /** 共享管线真实显示读取。 */
    @JvmName(name = "getPipelineTrueVisualDisplayEnabled")
    public static final boolean getPipelineTrueVisualDisplayEnabled() {
        // Raw read with no side effect. isTrueVisualDisplayEnabled and isTrueVisualDisplay return
        // the same field.
        return trueVisualDisplay;
    }

    /** 共享管线真实显示写回。 */
    @JvmName(name = "setPipelineTrueVisualDisplayEnabled")
    public static final void setPipelineTrueVisualDisplayEnabled(boolean enabled) {
        // Stores without comparing and without touching the view, unlike
        // setTrueVisualDisplayEnabled, so no overlay suspension or re-render follows.
        trueVisualDisplay = enabled;
    }

    public static final boolean isTrueVisualDisplayEnabled() {
        return trueVisualDisplay;
    }

    public static final void setTrueVisualDisplayEnabled(boolean enabled) {
        // An unchanged value returns early, so repeated calls post nothing. Otherwise the new
        // value is captured in the posted task and applied on the capture handler's thread.
        if (trueVisualDisplay == enabled) {
            return;
        }
        trueVisualDisplay = enabled;
        CaptureController view = hostView;
        if (view == null) return;
        view.getCaptureHandler().post(() -> applyTrueVisualDisplay(view, enabled));
    }

    private static void applyTrueVisualDisplay(CaptureController view, boolean enabled) {
        // Enabling suspends the overlay controller and clears the redeal-pending flag. Disabling
        // calls setSuspended(false) and sets the last hand counts to null. In both cases the
        // overlay is re-rendered last, after the state it draws from has been updated.
        view.getOverlayController().setSuspended(enabled);
        if (enabled) {
            view.setRedealPending(false);
        } else {
            view.setLastHandCounts(null);
        }
        PipelineOverlayFlowKt.renderOverlay(view);
    }

    @JvmName(name = "getPipelineV3AdaptiveRoiDisabled")
    public static final boolean getPipelineV3AdaptiveRoiDisabled() {
        return v3AdaptiveRoiDisabled;
    }

    @JvmName(name = "setPipelineV3AdaptiveRoiDisabled")
    public static final void setPipelineV3AdaptiveRoiDisabled(boolean value) {
        // Bare write. Unlike setV3AdaptiveRoiDisabled, it does not mark a refresh pending, log or
        // update the overlay flags.
        v3AdaptiveRoiDisabled = value;
    }

    public static final boolean isV3AdaptiveRoiDisabled() {
        return v3AdaptiveRoiDisabled;
    }

    public static final void setV3AdaptiveRoiDisabled(boolean value) {
        // Unchanged values are skipped. On a change, the refresh-pending mark and the log line
        // happen before the host-view check, so both occur even with no view attached. Example:
        // switching from false to true logs "V3 adaptive ROI disabled=true resetRequested=true",
        // where resetRequested is always the literal true.
        if (v3AdaptiveRoiDisabled == value) {
            return;
        }
        v3AdaptiveRoiDisabled = value;
        markRefreshPending();
        Log.i(CAPTURE_LOG_TAG, "V3 adaptive ROI disabled=" + value + " resetRequested=true");
        CaptureController view = hostView;
        if (view == null) {
            return;
        }
        view.getCaptureHandler().post(() -> applyV3AdaptiveRoiDisabled(view));
    }

    private static void applyV3AdaptiveRoiDisabled(CaptureController view) {
        // updateOverlayFlags(view, true) is the same step that the ROI overlay, clear-detecting
        // and force-double-row switches post.
        FramePipelineRoiOverlayFlowKt.updateOverlayFlags(view, true);
    }

    public static final boolean isWideHandTriggerEnabled() {
        // Constant false; no field is read.
        return false;
    }

    public static final boolean isFixedTriggerFallbackEnabled() {
        // Also constant false; no field is read.
        return false;
    }

    /** 共享覆盖层出牌记录显示读取。 */
    @JvmName(name = "getPipelineOverlayPlayHistoryVisible")
    public static final boolean getPipelineOverlayPlayHistoryVisible() {
        return playHistoryVisible;
    }

    /** 共享覆盖层出牌记录显示写回。 */
    @JvmName(name = "setPipelineOverlayPlayHistoryVisible")
    public static final void setPipelineOverlayPlayHistoryVisible(boolean value) {
        // Bare write with no call to updatePlayHistory.
        playHistoryVisible = value;
    }

    public static final boolean isPlayHistoryEnabled() {
        return playHistoryVisible;
    }

    public static final void setPlayHistoryEnabled(boolean value) {
        // Unchanged values are skipped. On a change, updatePlayHistory runs directly on the
        // calling thread rather than through the capture handler.
        if (playHistoryVisible == value) {
            return;
        }
        playHistoryVisible = value;
        CaptureController view = hostView;
        if (view == null) return;
        PipelineOverlayFlowKt.updatePlayHistory(view);
    }

    @JvmName(name = "getPipelineShowSuitInHistoryEnabled")
    public static final boolean getPipelineShowSuitInHistoryEnabled() {
        return showSuitInHistory;
    }

    @JvmName(name = "setPipelineShowSuitInHistoryEnabled")
    public static final void setPipelineShowSuitInHistoryEnabled(boolean value) {
        // Bare write; nothing is posted.
        showSuitInHistory = value;
    }

    public static final boolean isShowSuitInHistoryEnabled() {
        return showSuitInHistory;
    }

    public static final void setShowSuitInHistoryEnabled(boolean value) {
        // No equality check here, so every call posts a refresh, even when the value is unchanged.
        showSuitInHistory = value;
        CaptureController view = hostView;
        if (view == null) return;
        view.getCaptureHandler().post(() -> applyShowSuitInHistory(view));
    }

    private static void applyShowSuitInHistory(CaptureController view) {
        // The played state is refreshed first, so the render and overlay-state pass that follow
        // draw with the new suit setting. The $default call passes null with mask 1, so the Kotlin
        // default-argument bridge substitutes the declared default for that optional argument.
        PipelineOverlayFlowKt.showPlayedState(view);
        PipelineOverlayFlowKt.renderOverlay(view);
        FramePipelineRoiOverlayFlowKt.applyOverlayState$default(view, null, 1, null);
    }

    @JvmName(name = "getPipelineRoiOverlayEnabled")
    public static final boolean getPipelineRoiOverlayEnabled() {
        return roiOverlayEnabled;
    }

    @JvmName(name = "setPipelineRoiOverlayEnabled")
    public static final void setPipelineRoiOverlayEnabled(boolean value) {
        // Bare write. The overlay flags are only recomputed through setRoiOverlayEnabled.
        roiOverlayEnabled = value;
    }

    public static final boolean isRoiOverlayEnabled() {
        return roiOverlayEnabled;
    }

    public static final void setRoiOverlayEnabled(boolean value) {
        // Works on changes only, like the other posted switches; the task recomputes the overlay
        // flags.
        if (roiOverlayEnabled == value) {
            return;
        }
        roiOverlayEnabled = value;
        CaptureController view = hostView;
        if (view == null) return;
        view.getCaptureHandler().post(() -> applyRoiOverlay(view));
    }

    private static void applyRoiOverlay(CaptureController view) {
        FramePipelineRoiOverlayFlowKt.updateOverlayFlags(view, true);
    }

    @JvmName(name = "getPipelineOverlayPositionTop")
    public static final boolean getPipelineOverlayPositionTop() {
        return overlayPositionTop;
    }

    @JvmName(name = "setPipelineOverlayPositionTop")
    public static final void setPipelineOverlayPositionTop(boolean value) {
        // Bare write with no applyOverlayPosition call; setOverlayPositionTop and setFrameFlag do
        // apply it.
        overlayPositionTop = value;
    }

    /**
     * Runs applyOverlayPosition on the calling thread and does not compare against the old value.
     */
    public static final void setOverlayPositionTop(boolean top) {
        overlayPositionTop = top;
        CaptureController view = hostView;
        if (view == null) return;
        PipelineOverlayFlowKt.applyOverlayPosition(view);
    }

    @JvmName(name = "getPipelineOverlayDebugButtonsVisible")
    public static final boolean getPipelineOverlayDebugButtonsVisible() {
        return overlayDebugButtonsVisible;
    }

    @JvmName(name = "setPipelineOverlayDebugButtonsVisible")
    public static final void setPipelineOverlayDebugButtonsVisible(boolean value) {
        overlayDebugButtonsVisible = value;
    }

    public static final void setOverlayDebugButtonsVisible(boolean show) {
        // Writes unconditionally and calls showFlag on the calling thread, without going through
        // the capture handler.
        overlayDebugButtonsVisible = show;
        CaptureController view = hostView;
        if (view == null) return;
        PipelineOverlayFlowKt.showFlag(view);
    }

    @JvmName(name = "getPipelineVibrationFeedbackEnabled")
    public static final boolean getPipelineVibrationFeedbackEnabled() {
        return vibrationFeedbackEnabled;
    }

    @JvmName(name = "setPipelineVibrationFeedbackEnabled")
    public static final void setPipelineVibrationFeedbackEnabled(boolean value) {
        vibrationFeedbackEnabled = value;
    }

    public static final boolean isVibrationFeedbackEnabled() {
        return vibrationFeedbackEnabled;
    }

    public static final void setVibrationFeedbackEnabled(boolean value) {
        // Stores only; nothing is pushed to the view here.
        vibrationFeedbackEnabled = value;
    }

    public static final boolean isRecognitionSupported() {
        // Constant true. isAlwaysEnabled below forwards to it.
        return true;
    }

    public static final void setWideHandTriggerEnabled(boolean value) {
    }

    /** 共享管线调试识别状态读取。 */
    public static final boolean isDebugRecognitionEnabled() {
        return debugRecognitionEnabled;
    }

    /** 共享管线调试识别状态写回。 */
    public static final void setDebugRecognitionEnabled(boolean value) {
        debugRecognitionEnabled = value;
    }

    public static final void setDebugRecognitionActive(boolean active) {
        // Writes the same field as setDebugRecognitionEnabled, but also marks the overlay
        // controller as transitioning on the calling thread. A null overlay controller is
        // tolerated, and the flag is still stored.
        debugRecognitionEnabled = active;
        CaptureController view = hostView;
        if (view == null) return;
        CaptureOverlayController overlayController = view.getOverlayController();
        if (overlayController != null) {
            overlayController.setTransitioning(active);
        }
    }

    /** 共享管线空缓冲区读取。 */
    @NotNull
    public static final byte[] getEmptyBytes() {
        return EMPTY_BYTES;
    }

    public static final void clearDetectingImmediately(boolean clearRoi) {
        // The preview flag is cleared at once, before posting, so readers see it off even while
        // the clearing task is still waiting in the handler queue.
        handTriggerWidthOverlayEnabled = false;
        CaptureController view = hostView;
        if (view == null) return;
        view.getCaptureHandler().post(() -> applyClearDetecting(view));
    }

    private static void applyClearDetecting(CaptureController view) {
        // Overlay flags are recomputed from the now-false preview flag, and then the strip ROI is
        // cleared.
        FramePipelineRoiOverlayFlowKt.updateOverlayFlags(view, true);
        FramePipelineRoundCommitFlowKt.clearStripRoi(view);
    }

    public static final void clearRecognizingImmediately(boolean clearRoi) {
        // The trigger flag is cleared at once, before the reset task is posted, for the same
        // reason as in clearDetectingImmediately.
        handTriggerWidthTriggerEnabled = false;
        CaptureController view = hostView;
        if (view == null) return;
        view.getCaptureHandler().post(() -> applyClearRecognizing(view));
    }

    private static void applyClearRecognizing(CaptureController view) {
        // Resets the trigger timer, then the strip state with false, then the strip ROI.
        // applyClearDetecting also ends with this ROI clearing.
        HandStripFlowKt.resetTriggerTimer(view);
        HandStripFlowKt.resetStripState(view, false);
        FramePipelineRoundCommitFlowKt.clearStripRoi(view);
    }

    /** 共享管线调试双行识别状态读取。 */
    @JvmName(name = "getPipelineForceDoubleRowRecognitionEnabled")
    public static final boolean getPipelineForceDoubleRowRecognitionEnabled() {
        return forceDoubleRowRecognition;
    }

    @JvmName(name = "setPipelineForceDoubleRowRecognitionEnabled")
    public static final void setPipelineForceDoubleRowRecognitionEnabled(boolean value) {
        forceDoubleRowRecognition = value;
    }

    public static final boolean isForceDoubleRowRecognition() {
        return forceDoubleRowRecognition;
    }

    public static final void setForceDoubleRowRecognition(boolean enabled) {
        // Unchanged values are skipped; on a change, the posted task recomputes the overlay flags.
        if (forceDoubleRowRecognition == enabled) {
            return;
        }
        forceDoubleRowRecognition = enabled;
        CaptureController view = hostView;
        if (view == null) return;
        view.getCaptureHandler().post(() -> applyDebugRecognition(view));
    }

    private static void applyDebugRecognition(CaptureController view) {
        FramePipelineRoiOverlayFlowKt.updateOverlayFlags(view, true);
    }

    /** 共享管线手宽 ROI 预览状态读取。 */
    @JvmName(name = "getPipelineHandTriggerWidthOverlayEnabled")
    public static final boolean getPipelineHandTriggerWidthOverlayEnabled() {
        return handTriggerWidthOverlayEnabled;
    }

    @JvmName(name = "setPipelineHandTriggerWidthOverlayEnabled")
    public static final void setPipelineHandTriggerWidthOverlayEnabled(boolean value) {
        // Bare write. Unlike clearDetectingImmediately, turning it off posts no ROI clearing.
        handTriggerWidthOverlayEnabled = value;
    }

    /** 共享管线手宽触发状态读取。 */
    @JvmName(name = "getPipelineHandTriggerWidthTriggerEnabled")
    public static final boolean getPipelineHandTriggerWidthTriggerEnabled() {
        return handTriggerWidthTriggerEnabled;
    }

    @JvmName(name = "setPipelineHandTriggerWidthTriggerEnabled")
    public static final void setPipelineHandTriggerWidthTriggerEnabled(boolean value) {
        // Bare write. Unlike clearRecognizingImmediately, turning it off resets no timer or strip
        // state.
        handTriggerWidthTriggerEnabled = value;
    }

    /** 共享管线缺花色自动 dump 状态读取。 */
    @JvmName(name = "getPipelineMissingSuitAutoDebugDumpEnabled")
    public static final boolean getPipelineMissingSuitAutoDebugDumpEnabled() {
        return missingSuitAutoDebugDump;
    }

    @JvmName(name = "setPipelineMissingSuitAutoDebugDumpEnabled")
    public static final void setPipelineMissingSuitAutoDebugDumpEnabled(boolean enabled) {
        // This and setMissingSuitAutoDebugDumpEnabled both only store into the same field.
        missingSuitAutoDebugDump = enabled;
    }

    public static final boolean isMissingSuitAutoDebugDumpEnabled() {
        return missingSuitAutoDebugDump;
    }

    public static final void setMissingSuitAutoDebugDumpEnabled(boolean value) {
        missingSuitAutoDebugDump = value;
    }

    @NotNull
    public static final List<String> getColors() {
        return COLORS;
    }

    @NotNull
    public static final List<String> getSuits() {
        return SUITS;
    }

    /** 扣点提示文本生成。 */
    @NotNull
    public static final String formatDoubleRowHint(int sessionId, int remainingCredits) {
        // Builds the notice text. Example: sessionId 7 and remainingCredits 30 give
        // "[重置扣点-7，剩余点数：30]", with a full-width comma and colon.
        return "[重置扣点-" + sessionId + "，剩余点数：" + remainingCredits + "]";
    }

    public static final void showResetPointDeductionNotice(int sessionId, int remainingCredits) {
        // Example: (0, 5) and (3, -1) are dropped silently, while (3, 0) is shown, because zero
        // credits passes the check.
        if (sessionId <= 0 || remainingCredits < 0) {
            return;
        }
        // The message is built on the calling thread, so the posted task carries a fixed string.
        String message = formatDoubleRowHint(sessionId, remainingCredits);
        CaptureController view = hostView;
        if (view != null) {
            view.getCaptureHandler().post(() -> applyDoubleRowCount(view, message));
        }
    }

    private static void applyDoubleRowCount(CaptureController view, String message) {
        // The notice text is stored before rendering so that this render pass already includes it.
        view.setResetPointDeductionNoticeText(message);
        PipelineOverlayFlowKt.renderOverlay(view);
    }

    /** 共享管线生效样式读取。 */
    @NotNull
    public static final OverlayStyle getOverlayStyle() {
        return activeProfile;
    }

    public static final void setOverlayStyle(@NotNull OverlayStyle style) {
        // Replaces the style without comparing and without refreshing the view; updateOverlayStyle
        // is the path that refreshes.
        activeProfile = style;
    }

    /**
     * No refresh is queued when Intrinsics.g holds for the active and the new profile. Otherwise the
     * profile is replaced even if no host view is attached.
     */
    public static final void updateOverlayStyle(@Nullable String size, @Nullable String color, @Nullable Integer opacity) {
        // fromNames receives the raw nullable arguments. areEqual is a null-safe equals, so
        // skipping depends on OverlayStyle's own equals.
        OverlayStyle profile = OverlayStyle.Companion.fromNames(size, color, opacity);
        if (Intrinsics.areEqual(activeProfile, profile)) {
            return;
        }
        activeProfile = profile;
        CaptureController view = hostView;
        if (view == null) return;
        // refreshOverlayLater is called on the calling thread; no task is posted here.
        PipelineOverlayFlowKt.refreshOverlayLater(view);
    }

    @NotNull
    public static final AiPlayAdviceConfig currentAiPlayAdviceConfig() {
        // Returns the same field as getAiPlayAdviceConfig, getConfig and getAiAdviceSettings.
        return config;
    }

    @NotNull
    public static final AiPlayAdviceConfig getAiPlayAdviceConfig() {
        return config;
    }

    public static final void setAiPlayAdviceConfig(@NotNull AiPlayAdviceConfig value) {
        // Replaces the config without the log line or the posted applyConfig step that
        // updateAiPlayAdviceConfig performs.
        config = value;
    }

    /** 共享管线档位配置读取。 */
    @NotNull
    public static final MembershipExpiryGateConfig getMembershipExpiryGateConfig() {
        return pipelineFlags;
    }

    /** 共享管线宿主控制器读取。 */
    @Nullable
    public static final CaptureController getHostView() {
        return hostView;
    }

    public static final void refreshOverlayBadge() {
        CaptureController view = hostView;
        if (view == null) {
            return;
        }
        // Re-applies the overlay position on the calling thread without changing
        // overlayPositionTop.
        PipelineOverlayFlowKt.applyOverlayPosition(view);
    }

    /** 共享管线开关和账号配置写回。 */
    public static final void updateAiPlayAdviceConfig(boolean enabled, @Nullable String baseUrl, @Nullable String userKey,
            @Nullable String token, @Nullable String debugMode) {
        // 文本字段去除首尾空白，缺省时记为空串
        config = new AiPlayAdviceConfig(
                enabled,
                baseUrl != null ? StringsKt.trim(baseUrl).toString() : "",
                userKey != null ? StringsKt.trim(userKey).toString() : "",
                token != null ? StringsKt.trim(token).toString() : "",
                DebugMode.Companion.fromKey(debugMode));
        // Logs only the enabled flag, whether the base URL and token are non-blank, the user id
        // passed through maskSecret, and the debug mode key. The raw base URL and token never
        // reach the log.
        Log.i(AI_LOG_TAG, "config_update enabled=" + config.getEnabled()
                + " hasApi=" + !StringsKt.isBlank(config.getApiBaseUrl())
                + " user=" + maskSecret(config.getUserId())
                + " hasSession=" + !StringsKt.isBlank(config.getAccessToken())
                + " debugMode=" + config.getDebugMode().getKey());
        CaptureController view = hostView;
        if (view == null) {
            return;
        }
        // The posted task reads the config field when it runs, not the value built here. If two
        // updates are queued before the handler runs, both tasks see the latest config.
        view.getCaptureHandler().post(() -> applyConfig(view));
    }

    private static void applyConfig(CaptureController view) {
        // An unconfigured config reports "config_disabled" instead of rendering. The debug mode is
        // emitted in both branches.
        if (!config.isConfigured()) {
            AdviceFlowKt.reportReason(view, "config_disabled");
        } else {
            PipelineOverlayFlowKt.renderOverlay(view);
        }
        AdviceFlowKt.emitMode(view, config.getDebugMode());
    }

    /** 共享管线策略档位写回。 */
    public static final void updateMembershipExpiryGate(boolean expired, boolean noCredit) {
        // The chained assignment keeps this call's flags in a local, so the posted task starts the
        // round with exactly these values even if pipelineFlags is replaced before it runs.
        MembershipExpiryGateConfig flags = pipelineFlags = new MembershipExpiryGateConfig(expired, noCredit);
        CaptureController view = hostView;
        // The flags are stored first, but the task is posted only when the view reports a capture
        // handler. Otherwise the new flags wait in the field.
        if (view == null || !view.hasCaptureHandler()) {
            return;
        }
        view.getCaptureHandler().post(() -> applyFlags(view, flags));
    }

    private static void applyFlags(CaptureController view, MembershipExpiryGateConfig config) {
        MembershipExpiryGateKt.startRound(view, config);
    }

    /** 敏感字段在日志中的脱敏展示。 */
    @NotNull
    public static final String maskSecret(@NotNull String value) {
        // Surrounding whitespace is trimmed first. Examples: "  " gives "", "abcd1234" (8
        // characters) gives "****", "abcdef123456" gives "abcd...3456", and a 9-character value
        // still shows 8 of its characters.
        String normalized = StringsKt.trim(value).toString();
        if (normalized.length() == 0) {
            return "";
        }
        if (normalized.length() <= 8) {
            return "****";
        }
        return StringsKt.take(normalized, 4) + "..." + StringsKt.takeLast(normalized, 4);
    }

    /** 拼接 AI 建议文本。 */
    @NotNull
    public static final String formatAdvice(@NotNull String label, @NotNull String advice) {
        // Both parts are trimmed and joined with a full-width colon. Example: label " AI建议 " and
        // advice "出对子 " give "[AI建议：出对子]".
        return "[" + StringsKt.trim(label).toString() + "：" + StringsKt.trim(advice).toString() + "]";
    }

    // ------------------------------------------------------------------------
    //  The flows read some settings above under other names; these forward to them.
    // ------------------------------------------------------------------------

    @NotNull public static final AiPlayAdviceConfig getConfig() { return getAiPlayAdviceConfig(); }
    /**
     * getConfig and getAiAdviceSettings return the same object as getAiPlayAdviceConfig, so all
     * three names see each replacement.
     */
    @NotNull public static final AiPlayAdviceConfig getAiAdviceSettings() { return getAiPlayAdviceConfig(); }
    @NotNull public static final MembershipExpiryGateConfig getFlags() { return getMembershipExpiryGateConfig(); }
    /**
     * These go through the raw pipeline accessors, so setRefreshPending triggers no view work.
     */
    public static final boolean isRefreshPending() { return getPipelineRefreshPending(); }
    public static final void setRefreshPending(boolean value) { setPipelineRefreshPending(value); }
    public static final boolean isTrueVisualDisplay() { return isTrueVisualDisplayEnabled(); }
    public static final boolean getIsForceDoubleRowRecognition() { return isForceDoubleRowRecognition(); }
    public static final boolean isHandTriggerWidthOverlayEnabled() { return getPipelineHandTriggerWidthOverlayEnabled(); }
    public static final boolean isHandTriggerState() { return getPipelineHandTriggerWidthTriggerEnabled(); }
    @NotNull public static final OverlayStyle getSuitProfile() { return getOverlayStyle(); }
    /**
     * Forwards to setOverlayPositionTop, so it writes without comparing and applies the overlay
     * position on the calling thread.
     */
    public static final void setFrameFlag(boolean top) { setOverlayPositionTop(top); }
    // The recognition coordinator's adaptiveRoiDisabled supplier, and the profile sanitising that
    // drops the adaptive ROI preset, both follow the adaptive-ROI switch.
    public static final boolean isDebugLogging() { return isV3AdaptiveRoiDisabled(); }
    /**
     * Reads the same field as isDebugLogging above, so both change together through either
     * adaptive-ROI setter.
     */
    public static final boolean getIsProfileSanitized() { return isV3AdaptiveRoiDisabled(); }
    // The suit-completeness gate is on whenever recognition is supported.
    public static final boolean isAlwaysEnabled() { return isRecognitionSupported(); }
    /**
     * Reads debugRecognitionEnabled, which setDebugRecognitionEnabled and
     * setDebugRecognitionActive both write.
     */
    public static final boolean isRoiDebugEnabled() { return isDebugRecognitionEnabled(); }
}
