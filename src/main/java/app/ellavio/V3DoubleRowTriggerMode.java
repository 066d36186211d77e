package app.ellavio;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The capture session's event sink (callers also knew it as SessionEventLog, RoundLogger,
 * RoundLogEmitter and RecognitionEventLog). It turns frames, detection events (hand_init,
 * opponents, round_state, native_error) and lifecycle states (running, error, stopped) into the
 * screen-capture channel's onFrame, onDetection and onCaptureLifecycle calls, with the payload keys
 * of CardWatchConstants.ExtraKeys, and hands each call to the host's listener on the caller's
 * thread. Without a listener the detection and lifecycle events are only written to the log.
 */
public final class V3DoubleRowTriggerMode {
    @NotNull
    public static final V3DoubleRowTriggerMode INSTANCE = new V3DoubleRowTriggerMode();
    @Nullable
    public static volatile Listener listener;

    /**
     * The host side of the channel: method is one of the onFrame, onDetection and
     * onCaptureLifecycle command names, arguments the payload built for it.
     */
    public interface Listener {
        void onEvent(@NotNull String method, @NotNull Map<String, Object> arguments);
    }

    private V3DoubleRowTriggerMode() {
    }

    public final void setListener(@Nullable Listener value) {
        listener = value;
    }

    /**
     * Sends one captured frame's size and time as onFrame; bytes is the frame payload the caller
     * chose to pass (the capture flow passes an empty array).
     */
    public final void recordFrame(int width, int height, long timestampMs, @NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Map<String, Object> arguments = new LinkedHashMap<>();
        arguments.put(CardWatchConstants.ExtraKeys.widthKey, width);
        arguments.put(CardWatchConstants.ExtraKeys.heightKey, height);
        arguments.put(CardWatchConstants.ExtraKeys.timestampMsKey, timestampMs);
        arguments.put(CardWatchConstants.ExtraKeys.bytesKey, bytes);
        dispatch(CardWatchConstants.CommandNames.onFrameCommand, arguments);
    }

    /**
     * Sends one detection event as onDetection. The event name goes under "phase", each count map
     * that is given under its seat key (as a copy), and fields under "debug"; null values are left
     * out of the payload.
     */
    public final void emitEvent(@NotNull String phase, long timestampMs,
                                @Nullable Map<String, Integer> hand, @Nullable Map<String, Integer> primary,
                                @Nullable Map<String, Integer> left, @Nullable Map<String, Integer> right,
                                @Nullable Map<String, Integer> ellaVio, @Nullable Map<String, Integer> remaining,
                                @Nullable String message, @Nullable Map<String, ?> fields) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        Map<String, Object> arguments = new LinkedHashMap<>();
        arguments.put(CardWatchConstants.ExtraKeys.phaseKey, phase);
        arguments.put(CardWatchConstants.ExtraKeys.timestampMsKey, timestampMs);
        putCopy(arguments, CardWatchConstants.ExtraKeys.handKey, hand);
        putCopy(arguments, CardWatchConstants.ExtraKeys.primaryKey, primary);
        putCopy(arguments, CardWatchConstants.ExtraKeys.leftKey, left);
        putCopy(arguments, CardWatchConstants.ExtraKeys.rightKey, right);
        putCopy(arguments, CardWatchConstants.ExtraKeys.ellaVioKey, ellaVio);
        putCopy(arguments, CardWatchConstants.ExtraKeys.remainingKey, remaining);
        if (message != null) {
            arguments.put(CardWatchConstants.ExtraKeys.messageKey, message);
        }
        putCopy(arguments, CardWatchConstants.ExtraKeys.debugKey, fields);
        Log.i("CardWatchCapture", "Event " + phase + " message=" + message);
        dispatch(CardWatchConstants.CommandNames.onDetectionCommand, arguments);
    }

    /**
     * Default-argument bridge of emitEvent: mask bits 3, 6, 7 and 8 (primary, ellaVio, remaining,
     * message) replace the passed value with null.
     */
    public static void emitEvent$default(V3DoubleRowTriggerMode log, String phase, long timestampMs,
                                         Map hand, Map primary, Map left, Map right, Map ellaVio, Map remaining,
                                         String message, Map fields, int mask, Object marker) {
        log.emitEvent(phase, timestampMs, hand, (mask & 8) != 0 ? null : primary, left, right,
                (mask & 64) != 0 ? null : ellaVio, (mask & 128) != 0 ? null : remaining,
                (mask & 256) != 0 ? null : message, fields);
    }

    /**
     * The detection event without extra fields.
     */
    public final void recordNativeEvent(@NotNull String phase, long timestampMs,
                                        @Nullable Map<String, Integer> hand, @Nullable Map<String, Integer> primary,
                                        @Nullable Map<String, Integer> left, @Nullable Map<String, Integer> right,
                                        @Nullable Map<String, Integer> ellaVio, @Nullable Map<String, Integer> remaining,
                                        @Nullable String message) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        emitEvent(phase, timestampMs, hand, primary, left, right, ellaVio, remaining, message, null);
    }

    /**
     * Sends a lifecycle state (running, error, stopped ...) as onCaptureLifecycle: the state under
     * "state", then the message and the given fields at the top level of the payload.
     */
    public final void logEvent(@NotNull String state, long timestampMs, @Nullable String message,
                               @Nullable Map<String, ?> fields) {
        Intrinsics.checkNotNullParameter(state, "state");
        Map<String, Object> arguments = new LinkedHashMap<>();
        arguments.put(CardWatchConstants.ExtraKeys.stateKey, state);
        arguments.put(CardWatchConstants.ExtraKeys.timestampMsKey, timestampMs);
        if (message != null) {
            arguments.put(CardWatchConstants.ExtraKeys.messageKey, message);
        }
        if (fields != null) {
            arguments.putAll(fields);
        }
        Log.i("CardWatchCapture", "Lifecycle " + state + " message=" + message);
        dispatch(CardWatchConstants.CommandNames.onCaptureLifecycleCommand, arguments);
    }

    public final void recordEvent(@NotNull String state, long timestampMs, @Nullable String message) {
        Intrinsics.checkNotNullParameter(state, "state");
        logEvent(state, timestampMs, message, null);
    }

    private static void putCopy(Map<String, Object> arguments, String key, @Nullable Map<String, ?> value) {
        if (value != null) {
            arguments.put(key, new LinkedHashMap<>(value));
        }
    }

    // listener is read once, so a host that detaches meanwhile still gets this one call.
    private static void dispatch(String method, Map<String, Object> arguments) {
        Listener current = listener;
        if (current != null) {
            current.onEvent(method, arguments);
        }
    }
}
