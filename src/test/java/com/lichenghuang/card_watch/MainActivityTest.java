/*
 * Calls MainActivity.handleCommand directly with command names and argument maps. It checks the
 * effects in the process-wide settings singletons, in the intents recorded by ShadowActivity, and
 * in the returned answers. setUp resets V3RuntimeConfig and builds a fresh activity. tearDown
 * restores the listener, the V3 config, the overlay style, the advice config, the membership gate
 * and the V2 flags, because every test writes to these shared objects and the next test would
 * otherwise inherit those values. Commands that are not supported are expected to throw
 * UnsupportedOperationException instead of answering.
 */
package com.lichenghuang.card_watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.Settings;

import app.dalsania.OpponentV2RuntimeConfig;
import app.ellavio.V3DoubleRowTriggerMode;
import app.pridevex.V3RuntimeConfig;

import capture.overlay.OverlaySize;
import capture.pipeline.CardWatchSettings;
import capture.pipeline.MembershipExpiryGateConfig;

import com.lichenghuang.card_watch.capture.ScreenCaptureService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Commands sent through the launcher Activity as the front end sends them, one of each kind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        V3RuntimeConfig.INSTANCE.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        V3DoubleRowTriggerMode.INSTANCE.setListener(null);
        V3RuntimeConfig.INSTANCE.reset();
        CardWatchSettings.updateOverlayStyle(null, null, null);
        CardWatchSettings.updateAiPlayAdviceConfig(false, null, null, null, null);
        CardWatchSettings.updateMembershipExpiryGate(false, false);
        // Only this line resets the V2 flags, since setUp leaves them alone, so a flag that a
        // later command leaves out keeps the value set here.
        OpponentV2RuntimeConfig.INSTANCE.update(false, true, true, true, false);
    }

    /**
     * Values stay Object so one map can carry the strings, numbers, booleans and lists the
     * commands take. A trailing key with no value throws.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void settingsTakeEffectAndAnIncompleteAdviceConfigLeavesTheAdviceOff() {
        // opacityPercent 75 is read back as 70, so the style adjusts the value on the way in
        // instead of storing it as sent.
        activity.handleCommand("setOverlayStyle", args("size", "large", "color", "light", "opacityPercent", 75));
        assertEquals(OverlaySize.LARGE, CardWatchSettings.getOverlayStyle().getSize());
        assertEquals(70, CardWatchSettings.getOverlayStyle().getOpacityPercent());

        // The gate's second flag takes the pointsSufficient value.
        activity.handleCommand("setMembershipExpiryHandInitGate", args("expired", true, "pointsSufficient", true));
        MembershipExpiryGateConfig gate = CardWatchSettings.getMembershipExpiryGateConfig();
        assertTrue(gate.expired);
        assertTrue(gate.pointsSufficient);

        // An empty base URL: the advice config's own check keeps the advice off.
        activity.handleCommand("setAiPlayAdviceConfig", args("enabled", true, "apiBaseUrl", "  ", "userId", "u1", "accessToken", "t1", "debugMode", "off"));
        assertFalse(CardWatchSettings.getAiPlayAdviceConfig().isConfigured());

        // This command is answered with an exception, not silently ignored.
        assertThrows(UnsupportedOperationException.class, () -> activity.handleCommand("setAutoResetEnabled", args("enabled", true)));
    }

    @Test
    public void v2ShadowConfigLeavesALeftOutFlagAndTheOpenCommandsStartTheSystemSettings() {
        // opponentEnabled is left out; describe() shows opponent=true, the value the flag already
        // held.
        activity.handleCommand("setV2ShadowConfig", args("masterEnabled", true, "handEnabled", false,
                "dynamicRoiEnabled", false, "handTakeoverEnabled", true));
        assertEquals("master=true hand=false opponent=true dynamicRoi=false handTakeover=true",
                OpponentV2RuntimeConfig.INSTANCE.describe());

        ShadowActivity shadow = shadowOf(activity);
        // ShadowActivity records the settings intent instead of launching it, so the next started
        // activity can be read back.
        activity.handleCommand("openBackgroundRunSettings", null);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadow.getNextStartedActivity().getAction());
        activity.handleCommand("openOverlaySettings", null);
        Intent overlay = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The package: URI makes the permission page open on this app.
        assertEquals("package:" + activity.getPackageName(), overlay.getDataString());
        // The debug folder is in the app's private storage: no provider hands it to another app.
        assertThrows(UnsupportedOperationException.class, () -> activity.handleCommand("openDebugDirectory", null));
    }

    @Test
    public void capturePermissionThenServiceStartsInTheForegroundAndStops() {
        // Without the grant the service is not started.
        assertEquals(Boolean.FALSE, activity.handleCommand("startCaptureService", null));

        // This starts the capture dialog for a result under REQUEST_CAPTURE_PERMISSION, which the
        // test answers below.
        activity.handleCommand("requestCapturePermission", null);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_CAPTURE_PERMISSION, request.requestCode);
        List<String> states = new ArrayList<>();
        // The listener is set only now, so the events recorded are the ones that follow the grant.
        activity.setEventListener((method, arguments) -> states.add(method + ":" + arguments.get("state")));
        // Returning RESULT_OK plays the user's grant; it produces the ready event, which comes
        // before starting.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());

        assertEquals(Boolean.TRUE, activity.handleCommand("startCaptureService", null));
        // Runs the main looper's pending work before the events are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onCaptureLifecycle:ready", "onCaptureLifecycle:starting"), states);
        // peek leaves the intent in place; the service is built from this same intent, which must
        // carry the capture result data.
        Intent started = shadow.peekNextStartedService();
        assertEquals(ScreenCaptureService.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra(ScreenCaptureService.EXTRA_RESULT_DATA));

        // Robolectric does not run a started service by itself, so the test creates it from the
        // intent and delivers onStartCommand with flags 0 and start id 1.
        ServiceController<ScreenCaptureService> service = Robolectric.buildService(ScreenCaptureService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, service.get().getForegroundServiceType());
        // Identity comparison: the settings must hold the very controller that this service owns.
        assertTrue(CardWatchSettings.getHostView() == service.get().getController());

        assertEquals(Boolean.TRUE, activity.handleCommand("stopCaptureService", null));
        // A stopped service is not destroyed automatically here, so the test destroys it before
        // reading the host view.
        service.destroy();
        assertEquals(null, CardWatchSettings.getHostView());
    }

    @Test
    public void catalogCommandsAnswerAndARefusedInstallKeepsTheBundledCatalog() {
        // The answer is a map with a success flag; the mode id checked next is formed from the
        // softwareId and the gameId.
        Map<String, Object> selected = (Map<String, Object>) activity.handleCommand("setGameProfile", args("gameId", "paodekuai", "softwareId", "jj"));
        assertEquals(Boolean.TRUE, selected.get("success"));
        assertEquals("jj_paodekuai", V3RuntimeConfig.INSTANCE.getModeId());
        // An unknown modeId is refused with success false, not with an exception.
        Map<String, Object> refused = (Map<String, Object>) activity.handleCommand("setV3Config", args("gameId", "doudizhu", "modeId", "no_such_mode"));
        assertEquals(Boolean.FALSE, refused.get("success"));

        Map<String, Object> catalog = (Map<String, Object>) activity.handleCommand("getV3PresetCatalog", null);
        assertFalse(catalog.isEmpty());

        // This install is rejected with IllegalArgumentException, and the status read afterwards
        // still reports the bundled catalog with no remote catalog installed.
        assertThrows(IllegalArgumentException.class, () -> activity.handleCommand("installV3RemoteCatalog",
                args("catalogJson", "{}", "catalogVersion", 2, "minAndroidVersionCode", 1, "sha256", "00")));
        Map<String, Object> status = (Map<String, Object>) activity.handleCommand("getV3CatalogStatus", null);
        assertEquals("bundled", status.get("source"));
        assertEquals(Boolean.FALSE, status.get("remoteInstalled"));
    }

    @Test
    public void overlayPreviewRendersAPng() {
        // Two rank rows, each with its display label and maximum count, for the preview to draw.
        List<Map<String, Object>> ranks = new ArrayList<>();
        ranks.add(args("rank", "big_joker", "label", "大", "maxCount", 1));
        ranks.add(args("rank", "two", "label", "2", "maxCount", 4));
        byte[] png = (byte[]) activity.handleCommand("renderOverlayPreview", args("playerCount", 3,
                "expandedFourPlayerOverlay", false, "overlayHistoryLayout", "standard", "ranks", ranks,
                "playHistoryVisible", true, "size", "medium", "color", "dark", "opacityPercent", 90));

        // The first four bytes must be the PNG signature, checked before any decoding.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // decodeByteArray returns null for data it cannot decode, so an unreadable PNG fails on
        // getWidth.
        Bitmap preview = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);
    }
}
