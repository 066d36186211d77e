/*
 * Static switches that read the host's settings on every call, with nothing cached here.
 */
package capture.pipeline;

/**
 * Feature switches of the round commit: rank-only counting when suit recognition is not
 * supported, the hand-strip ROI when the host's hand-trigger-width switch is on, and vibration as
 * the host set it.
 */
public final class CaptureFeatureFlags {
    /**
     * Rank-only is the negation of recognition support, so the two can never both be on.
     */
    public static final boolean isRankOnlyMode() {
        return !CardWatchSettings.isRecognitionSupported();
    }

    /**
     * The strip ROI follows the hand-trigger state switch and no other setting.
     */
    public static final boolean isStripRoiEnabled() {
        return CardWatchSettings.isHandTriggerState();
    }

    public static final boolean isVibrationEnabled() {
        return CardWatchSettings.isVibrationFeedbackEnabled();
    }
}
