/*
 * Each predicate reads the settings on every call and caches nothing here, so a changed switch
 * shows on the next check.
 */
package capture.pipeline;

import app.recognition.GameSettings;

/**
 * The debug switches the capture flows log by: verbose logging follows the game settings' debug
 * flag, diagnostics the host's debug-recognition and hand-trigger-width overlay switches.
 */
public final class CaptureDebugFlags {
    public static final boolean isVerboseLoggingEnabled() {
        return GameSettings.INSTANCE.isDebugEnabled();
    }

    /**
     * Either overlay switch on its own is enough to turn diagnostics on.
     */
    public static final boolean isDiagnosticsEnabled() {
        return CardWatchSettings.isDebugRecognitionEnabled() || CardWatchSettings.isHandTriggerWidthOverlayEnabled();
    }
}
