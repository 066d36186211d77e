/*
 * A bounded log of string markers. Each recordMarker call also writes the marker to the debug log,
 * so markers show up both in the list and in logcat.
 */
package capture.pipeline;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Markers of what happened to the card state (resets and their reasons), the last 32 kept for the
 * debug logs.
 */
public final class CaptureDiagnostics {
    /**
     * Cap on markers held in the list.
     */
    public static final int MAX_MARKERS = 32;
    @NotNull
    public final List<String> markers = new ArrayList<>();

    public final void recordMarker(@NotNull String marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        // When the list is full, the oldest marker at index 0 goes before the new one is added.
        // Additions through this method keep the list at 32 or fewer, but the list is public and
        // can also be changed directly.
        if (this.markers.size() >= MAX_MARKERS) {
            this.markers.remove(0);
        }
        this.markers.add(marker);
        Log.d("CardWatchCapture", "Diagnostics marker " + marker);
    }
}
