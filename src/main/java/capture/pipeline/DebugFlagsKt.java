/*
 * Both switches must be on, and the && skips the host setting whenever the game setting is off.
 */
package capture.pipeline;

import app.recognition.GameSettings;

/**
 * Whether debug exports write their verbose parts (full traces and candidate lists): only with
 * debug recognition on in both the game settings and the host's settings.
 */
public final class DebugFlagsKt {
    public static final boolean isVerboseExportEnabled() {
        return GameSettings.INSTANCE.isDebugEnabled() && CardWatchSettings.isDebugRecognitionEnabled();
    }
}
