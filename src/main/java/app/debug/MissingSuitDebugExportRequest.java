/*
 * Immutable bundle of the inputs for one missing-suit debug export: a frame bitmap, the
 * recognizer's debug trace, a map of final counts keyed by string, a scene, a device label and an
 * enabled flag. All reference fields are required, and objects are held by reference, not copied.
 * equals checks every field, comparing scene by reference and the rest by value. hashCode folds
 * the same six fields in order.
 */
package app.debug;

import android.graphics.Bitmap;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;

public final class MissingSuitDebugExportRequest {
    @NotNull
    public final Bitmap frameBitmap;
    @NotNull
    public final RecognizerDebugTrace trace;
    /**
     * This is the map object passed in, with no copy. Entries changed later by its owner are
     * visible here and alter the results of equals and hashCode.
     */
    @NotNull
    public final Map<String, Integer> finalCounts;
    @NotNull
    public final Scene scene;
    @NotNull
    public final String deviceLabel;
    /**
     * Carried as data only, since nothing in this class reads it. It takes part in equals,
     * hashCode and toString like the other fields.
     */
    public final boolean enabled;

    public MissingSuitDebugExportRequest(@NotNull Bitmap frameBitmap, @NotNull RecognizerDebugTrace trace, @NotNull Map<String, Integer> finalCounts, @NotNull Scene scene, @NotNull String deviceLabel, boolean enabled) {
        // A null in any reference argument fails here with an exception naming that parameter. The
        // boolean needs no check.
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Intrinsics.checkNotNullParameter(finalCounts, "finalCounts");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        this.frameBitmap = frameBitmap;
        this.trace = trace;
        this.finalCounts = finalCounts;
        this.scene = scene;
        this.deviceLabel = deviceLabel;
        this.enabled = enabled;
    }

    // Each set bit in mask keeps the existing value instead of the given argument.
    public static MissingSuitDebugExportRequest copy$default(MissingSuitDebugExportRequest missingSuitDebugExportRequest, Bitmap frameBitmap, RecognizerDebugTrace trace, Map finalCounts, Scene scene, String deviceLabel, boolean enabled, int mask, Object marker) {
        // Example: mask 31 keeps the first five fields and takes only the new enabled value. A
        // request can then be switched off while still sharing the same frame, trace and counts.
        return missingSuitDebugExportRequest.copy((mask & 1) != 0 ? missingSuitDebugExportRequest.frameBitmap : frameBitmap, (mask & 2) != 0 ? missingSuitDebugExportRequest.trace : trace, (mask & 4) != 0 ? missingSuitDebugExportRequest.finalCounts : finalCounts, (mask & 8) != 0 ? missingSuitDebugExportRequest.scene : scene, (mask & 16) != 0 ? missingSuitDebugExportRequest.deviceLabel : deviceLabel, (mask & 32) != 0 ? missingSuitDebugExportRequest.enabled : enabled);
    }

    @NotNull
    public final Bitmap component1() {
        return this.frameBitmap;
    }

    @NotNull
    public final RecognizerDebugTrace component2() {
        return this.trace;
    }

    @NotNull
    public final Map<String, Integer> component3() {
        return this.finalCounts;
    }

    @NotNull
    public final Scene component4() {
        return this.scene;
    }

    @NotNull
    public final String component5() {
        return this.deviceLabel;
    }

    public final boolean component6() {
        return this.enabled;
    }

    @NotNull
    public final Bitmap getFrameBitmap() {
        return this.frameBitmap;
    }

    @NotNull
    public final RecognizerDebugTrace getTrace() {
        return this.trace;
    }

    @NotNull
    public final Map<String, Integer> getFinalCounts() {
        return this.finalCounts;
    }

    @NotNull
    public final Scene getScene() {
        return this.scene;
    }

    @NotNull
    public final String getDeviceLabel() {
        return this.deviceLabel;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Returns a fresh instance. Fields not replaced are shared with this one, including the same
     * finalCounts map.
     */
    @NotNull
    public final MissingSuitDebugExportRequest copy(@NotNull Bitmap frameBitmap, @NotNull RecognizerDebugTrace trace, @NotNull Map<String, Integer> finalCounts, @NotNull Scene scene, @NotNull String deviceLabel, boolean enabled) {
        Intrinsics.checkNotNullParameter(frameBitmap, "frameBitmap");
        Intrinsics.checkNotNullParameter(trace, "trace");
        Intrinsics.checkNotNullParameter(finalCounts, "finalCounts");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(deviceLabel, "deviceLabel");
        return new MissingSuitDebugExportRequest(frameBitmap, trace, finalCounts, scene, deviceLabel, enabled);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingSuitDebugExportRequest)) {
            return false;
        }
        MissingSuitDebugExportRequest missingSuitDebugExportRequest = (MissingSuitDebugExportRequest)other;
        if (!Intrinsics.areEqual(this.frameBitmap, missingSuitDebugExportRequest.frameBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trace, missingSuitDebugExportRequest.trace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finalCounts, missingSuitDebugExportRequest.finalCounts)) {
            return false;
        }
        // Scene is compared with != (reference identity), unlike the other reference fields. Two
        // requests are equal only when they hold the very same Scene object.
        if (this.scene != missingSuitDebugExportRequest.scene) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceLabel, missingSuitDebugExportRequest.deviceLabel)) {
            return false;
        }
        // The enabled flag is the last field checked, and it must match exactly.
        return this.enabled == missingSuitDebugExportRequest.enabled;
    }

    @Override
    public int hashCode() {
        int result = this.frameBitmap.hashCode();
        result = result * 31 + this.trace.hashCode();
        // Map.hashCode sums its entry hashes, so the order in which counts were inserted does not
        // change this step.
        result = result * 31 + this.finalCounts.hashCode();
        result = result * 31 + this.scene.hashCode();
        result = result * 31 + this.deviceLabel.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false. Toggling enabled alone
        // therefore shifts the final hash by 6.
        result = result * 31 + Boolean.hashCode(this.enabled);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "MissingSuitDebugExportRequest(frameBitmap=" + this.frameBitmap + ", trace=" + this.trace + ", finalCounts=" + this.finalCounts + ", scene=" + this.scene + ", deviceLabel=" + this.deviceLabel + ", enabled=" + this.enabled + ")";
    }
}
