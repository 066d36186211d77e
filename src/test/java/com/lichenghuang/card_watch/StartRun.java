/*
 * Feeds the launcher Activity a command script and real PNG screens, and prints everything that
 * comes back. run reads the system properties and the command file, builds the activity, and sends
 * the membership command before walking the script. After each script command it plays the
 * system's part: it grants capture, grants the overlay, builds and starts the service, and
 * destroys the service on stop, so the next command finds that state in place. Every send and
 * every frame ends in an idle pass that drains the loopers and prints the overlay text if it
 * changed. The activity, the service controller and the last printed overlay are the state these
 * steps share.
 */
package com.lichenghuang.card_watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.ellavio.CardWatchConstants;
import app.screen.CaptureFrame;

import capture.overlay.RankLabelRowView;
import capture.pipeline.CaptureController;
import capture.pipeline.CaptureFlowKt;

import com.lichenghuang.card_watch.capture.ScreenCaptureService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The README's start command: runs the app under Robolectric (standing for the phone). It creates
 * the launcher Activity, hands it the membership state from the membership server's stand-in, then
 * sends it the front end's commands from a command file (default stubs/run/commands.json: a JSON
 * list of {"method", "arguments"}). When startCaptureService has started the capture service, the
 * PNG frames given in -Dcardwatch.frames (files or folders, comma-separated) stand for the phone's
 * screen: each is handed, -Dcardwatch.ticks times (default 10) at the ticker's 100 ms, to the
 * per-frame entry the capture session's ticker calls (CaptureFlowKt.processFrame, on the capture
 * thread); MediaProjection itself has no stand-in. The commands after startCaptureService run
 * after the frames. It prints every command's answer, every event the app sends back
 * (onFrame / onDetection / onCaptureLifecycle) and the overlay windows' text whenever it changes.
 * -Dcardwatch.log=true also prints the app's log.
 *
 * Without -Dcardwatch.frames it is skipped, so the normal test run passes over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private MainActivity activity;
    /**
     * Null until startService builds the service, and null again after the stop branch destroys
     * it; both idle and the stop branch check it before touching the service.
     */
    private ServiceController<ScreenCaptureService> service;
    /**
     * Starts empty, so an empty first read of the overlay prints nothing.
     */
    private String lastOverlay = "";

    @Test
    public void run() throws Exception {
        // The default is empty, and the assumption below then skips the test instead of failing
        // it.
        String frames = System.getProperty("cardwatch.frames", "");
        Assume.assumeFalse("start run only with -Dcardwatch.frames", frames.isEmpty());
        // Boolean.getBoolean is true only when the property text is true, ignoring case.
        if (Boolean.getBoolean("cardwatch.log")) {
            ShadowLog.stream = System.out;
        }
        List<File> frameFiles = frameFiles(frames);
        // Integer.getInteger falls back to 10 when the property is unset or not a number.
        int ticks = Integer.getInteger("cardwatch.ticks", 10);
        // The file is read whole as UTF-8 and must be one JSON array; a missing file or any other
        // top-level JSON throws and ends the run.
        JSONArray commands = new JSONArray(new String(Files.readAllBytes(new File(System.getProperty("cardwatch.commands", "stubs/run/commands.json")).toPath()), StandardCharsets.UTF_8));

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registered before any command, so events from the very first commands are printed too.
        activity.setEventListener((method, arguments) -> print("event " + method + " " + describe(arguments)));
        // The membership state comes from the front end's server, here its stand-in; the command
        // file can't set it.
        Map<String, Object> membership = MembershipServerStandIn.INSTANCE.fetchMembershipState();
        print("membership server (stand-in): " + membership);
        // Sent ahead of the script, so every later command already runs with this membership
        // state.
        send(CardWatchConstants.CommandNames.setMembershipExpiryHandInitGateCommand, membership);

        boolean framesShown = false;
        for (int i = 0; i < commands.length(); i++) {
            JSONObject command = commands.getJSONObject(i);
            String method = command.getString("method");
            // optJSONObject gives null when arguments is absent or not an object, and toMap turns
            // that null into an empty map.
            Map<String, Object> arguments = toMap(command.optJSONObject("arguments"));
            // A script line with this command is printed and skipped, so the state sent above is
            // never overwritten.
            if (method.equals(CardWatchConstants.CommandNames.setMembershipExpiryHandInitGateCommand)) {
                print("> " + method + " " + arguments + "\n< ignored: the membership state comes from the membership server");
                continue;
            }
            send(method, arguments);
            if (method.equals(CardWatchConstants.CommandNames.requestCapturePermissionCommand)) {
                // The dialog is answered right after the request, so a later startCaptureService
                // in the script finds the grant in place.
                grantCapturePermission();
            } else if (method.equals(CardWatchConstants.CommandNames.openOverlaySettingsCommand)) {
                // The settings page, answered as a user switching the overlay permission on.
                ShadowSettings.setCanDrawOverlays(true);
                print("system: overlay permission granted");
            } else if (method.equals(CardWatchConstants.CommandNames.startCaptureServiceCommand)) {
                // false when the activity started no service, for example because capture was
                // never granted; no frames are shown then.
                if (startService()) {
                    showFrames(frameFiles, ticks);
                    // Each start command that starts a service shows the full frame set again.
                    framesShown = true;
                }
            } else if (method.equals(CardWatchConstants.CommandNames.stopCaptureServiceCommand) && service != null) {
                // The system ends the stopped service.
                service.destroy();
                // Clearing the field keeps idle from draining the destroyed service's capture
                // looper.
                service = null;
                print("system: capture service destroyed");
                idle();
            }
        }
        if (!framesShown) {
            print("no frames shown: the commands did not start the capture service");
        }
        // A last drain and overlay print after the final command.
        idle();
        print("done");
    }

    /**
     * Prints the command, calls handleCommand and prints the answer. A RuntimeException from a
     * refused or unsupported command is printed and answered as null, so the script carries on.
     * Every send ends in idle, so posted work and overlay changes appear before the next command
     * is printed.
     */
    private Object send(String method, Map<String, Object> arguments) {
        print("> " + method + (arguments.isEmpty() ? "" : " " + arguments));
        Object answer;
        try {
            answer = activity.handleCommand(method, arguments);
            print("< " + describe(answer));
        } catch (RuntimeException e) {
            answer = null;
            print("< error: " + e);
        }
        idle();
        return answer;
    }

    /** The system's capture dialog, answered as a user tapping "start now". */
    private void grantCapturePermission() {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // No pending request for a result means the activity did not ask, so nothing is granted.
        if (request == null) {
            return;
        }
        print("system: screen capture permission granted");
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    private boolean startService() {
        // peek leaves the intent recorded; the service is built from that same intent, so it
        // receives the capture extras.
        Intent intent = shadowOf(activity).peekNextStartedService();
        if (intent == null) {
            return false;
        }
        print("system: starting " + intent.getComponent().getShortClassName());
        // create, then onStartCommand with flags 0 and start id 1, which is the path a real start
        // takes.
        service = Robolectric.buildService(ScreenCaptureService.class, intent).create().startCommand(0, 1);
        idle();
        print("system: capture service foreground notification " + (shadowOf(service.get()).getLastForegroundNotification() != null)
                + ", stopped by itself " + shadowOf(service.get()).isStoppedBySelf());
        return true;
    }

    /**
     * For each readable PNG, runs ticks rounds. Each round posts one copy of the screen to the
     * capture handler and drains the capture looper, sleeps one tick of real time, advances the
     * main looper by one tick, drains the capture looper again, and prints the overlay. For
     * example, three files at the default 10 ticks give 30 processFrame calls and at least 3
     * seconds of wall time at 100 ms a tick.
     */
    private void showFrames(List<File> files, int ticks) throws Exception {
        // The controller and handler are read once; they stay valid because no command can run
        // while the frames are shown.
        CaptureController controller = service.get().getController();
        Handler captureHandler = controller.getCaptureHandler();
        print("screen: MediaProjection has no stand-in here (its session can't start and asks the service to stop);"
                + " the frames go where the capture ticker hands them on, CaptureFlowKt.processFrame on the capture thread");
        for (File file : files) {
            byte[] png = Files.readAllBytes(file.toPath());
            Bitmap screen = BitmapFactory.decodeByteArray(png, 0, png.length);
            // decodeByteArray returns null for files it cannot decode; these are reported and
            // skipped, not treated as a failure.
            if (screen == null) {
                print("frame " + file + ": not a readable image");
                continue;
            }
            print("screen shows " + file.getName() + " (" + screen.getWidth() + "x" + screen.getHeight() + ")");
            for (int tick = 0; tick < ticks; tick++) {
                // processFrame takes the bitmap over and recycles it, as it does the ticker's.
                Bitmap bitmap = screen.copy(Bitmap.Config.ARGB_8888, false);
                // The frame timestamp is wall-clock time, and the sleep below makes successive
                // ticks at least TICK_MS apart.
                long now = System.currentTimeMillis();
                // Posting instead of calling directly runs processFrame on the capture thread's
                // looper, where the ticker would run it.
                captureHandler.post(() -> CaptureFlowKt.processFrame(controller,
                        new CaptureFrame(bitmap, bitmap.getWidth(), bitmap.getHeight(), now, 0L)));
                shadowOf(captureHandler.getLooper()).idle();
                // The real sleep moves the wall clock for the next timestamp, idleFor brings
                // delayed main-thread work due, and the second capture drain runs what that
                // main-thread work posted back.
                Thread.sleep(ScreenCaptureService.TICK_MS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScreenCaptureService.TICK_MS));
                shadowOf(captureHandler.getLooper()).idle();
                printOverlay();
            }
        }
    }

    /**
     * Drains main, then capture, then main again, because work on either looper can post to the
     * other. The capture step is skipped while there is no service or its controller is null.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (service != null && service.get().getController() != null) {
            shadowOf(service.get().getController().getCaptureHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        printOverlay();
    }

    /** The text of the overlay windows on screen, printed when it changed. */
    private void printOverlay() {
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Activity.WINDOW_SERVICE);
        StringBuilder text = new StringBuilder();
        // The shadow's view list holds every window added through the window manager, overlays
        // included.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            // Only the overlay windows above the game, not the Activity's own.
            ViewGroup.LayoutParams params = window.getLayoutParams();
            if (!(params instanceof WindowManager.LayoutParams)
                    || ((WindowManager.LayoutParams) params).type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                continue;
            }
            List<String> parts = new ArrayList<>();
            collectText(window, parts);
            // A window with no visible text adds nothing, so an overlay with no visible text
            // prints as nothing shown.
            if (!parts.isEmpty()) {
                text.append("\n  [window] ").append(String.join(" | ", parts));
            }
        }
        String shown = text.toString();
        // Printed only when the text changes, so a run of identical frames prints the overlay
        // once.
        if (!shown.equals(lastOverlay)) {
            lastOverlay = shown;
            print("overlay:" + (shown.isEmpty() ? " (nothing shown)" : shown));
        }
    }

    /**
     * Walks depth-first over visible views, and a hidden view hides its whole subtree. A TextView
     * gives its non-empty text with line breaks turned into spaces, and a RankLabelRowView gives
     * its labels joined by spaces; both are treated as leaves. Any other ViewGroup is walked child
     * by child in order.
     */
    private static void collectText(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                into.add(text.toString().replace('\n', ' '));
            }
        } else if (view instanceof RankLabelRowView) {
            into.add(String.join(" ", ((RankLabelRowView) view).labels));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), into);
            }
        }
    }

    /**
     * Splits on commas and trims each part. A folder contributes its .png files sorted by path,
     * and any other non-empty part is added as given without checking that it exists. For example,
     * "a.png, shots" yields a.png followed by the PNGs in shots in name order. A folder that
     * cannot be listed adds nothing.
     */
    private static List<File> frameFiles(String spec) {
        List<File> files = new ArrayList<>();
        for (String part : spec.split(",")) {
            File file = new File(part.trim());
            if (file.isDirectory()) {
                File[] pngs = file.listFiles((dir, name) -> name.endsWith(".png"));
                if (pngs != null) {
                    Arrays.sort(pngs);
                    files.addAll(Arrays.asList(pngs));
                }
            } else if (!part.trim().isEmpty()) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Converts a JSONObject to a LinkedHashMap, recursing through toValue. A null object gives an
     * empty map, so commands without arguments still get a map.
     */
    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    /**
     * Nested objects become maps, arrays become lists, JSONObject.NULL becomes Java null, and
     * strings, numbers and booleans pass through as org.json parsed them.
     */
    private static Object toValue(Object value) throws Exception {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(toValue(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Byte arrays print as their length only, and maps are described entry by entry, so a PNG
     * inside an answer map is never dumped.
     */
    private static String describe(Object value) {
        if (value instanceof byte[]) {
            return "byte[" + ((byte[]) value).length + "]";
        }
        if (value instanceof Map) {
            Map<String, Object> shown = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                shown.put(String.valueOf(entry.getKey()), describe(entry.getValue()));
            }
            return shown.toString();
        }
        return String.valueOf(value);
    }

    private static void print(String line) {
        // The prefix separates these lines from the app's own log lines when cardwatch.log routes
        // that log to stdout.
        System.out.println("[start] " + line);
    }
}
