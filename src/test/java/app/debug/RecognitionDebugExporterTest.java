/*
 * Drives the real activity, capture service and controller under Robolectric with a stored hand
 * screenshot, then inspects what the debug exporter wrote under the app's files directory.
 * handInitOnHandFrame sets the debug flag through the front-end command and selects doudizhu, then
 * starts capture. It can also let the automatic recognition read the frame first, and then it
 * clicks the overlay's hand button and feeds the frame again. Frames are posted to the capture
 * handler, and both loopers are idled so that all queued work finishes before the assertions run.
 * Because these settings live in singletons, tearDown resets every global setting the tests
 * change.
 */
package app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import app.dalsania.OpponentV2RuntimeConfig;
import app.orchestration.CardRoundOrchestrator;
import app.pridevex.V3RuntimeConfig;
import app.recognition.GameSettings;
import app.round.CardCountMathKt;
import app.screen.CaptureFrame;
import capture.pipeline.CaptureController;
import capture.pipeline.CaptureFlowKt;
import capture.pipeline.CardWatchSettings;

import com.lichenghuang.card_watch.MainActivity;
import com.lichenghuang.card_watch.capture.ScreenCaptureService;

/**
 * The front end's setRecognitionDebug command, then a hand frame (stubs/frames/01-hand.png) into
 * CaptureFlowKt.processFrame on the capture thread, which the automatic recognition counts, then
 * the overlay's hand-init button and the frame again: the pipeline's debug flow
 * (FramePipelineDebugFlowKt.exportHandInitDebug) writes the session; the button alone reads the
 * hand and starts the round with the orchestrator.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionDebugExporterTest {
    /**
     * The exporter's root directory; a session is expected as a direct child of it, and with debug
     * off the directory must not exist at all.
     */
    private final File root = new File(RuntimeEnvironment.getApplication().getFilesDir(),
            RecognitionDebugExporter.ROOT_DIR_NAME);

    @After
    public void tearDown() {
        GameSettings.INSTANCE.setDebugEnabled(false);
        CardWatchSettings.setDebugRecognitionEnabled(false);
        CardWatchSettings.setHostView(null);
        CardWatchSettings.updateMembershipExpiryGate(false, false);
        V3RuntimeConfig.INSTANCE.reset();
        OpponentV2RuntimeConfig.INSTANCE.setMasterEnabled(false);
    }

    /**
     * debug is sent through the setRecognitionDebug command. autoFirst adds a frame before the
     * button click and checks that the automatic read alone initialised the hand with 17 cards.
     */
    private static CaptureController handInitOnHandFrame(boolean debug, boolean autoFirst) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        activity.handleCommand("setRecognitionDebug", Map.of("enabled", debug));
        // The mode selection must report success before any frame is processed.
        assertTrue(V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu").getSuccess());
        GameSettings.INSTANCE.setGameType("doudizhu");
        // Overlay permission is granted before the service is created, since the test later clicks
        // a button in the overlay's panel.
        ShadowSettings.setCanDrawOverlays(true);
        CaptureController controller = Robolectric.buildService(ScreenCaptureService.class).create().get()
                .getController();
        CardWatchSettings.updateMembershipExpiryGate(false, false);
        controller.startCapture(Activity.RESULT_OK, new Intent(), ScreenCaptureService.TICK_MS);
        // Lets start-up work queued on both loopers finish before the first frame arrives.
        idle(controller);
        if (autoFirst) {
            // The automatic recognition counts the hand with debug on as with it off: debug only records.
            show(controller);
            assertTrue(controller.getHandInitialized());
            assertEquals(17, CardCountMathKt.totalCount(controller.getHandCounts()));
        }
        // The click happens on the test thread; the frame that show sends afterwards is the one
        // the hand-init flow reads.
        controller.getOverlayController().panel.handTrigger.performClick();
        show(controller);
        return controller;
    }

    private static void show(CaptureController controller) throws Exception {
        Bitmap screen = image(new File("stubs/frames/01-hand.png"));
        // processFrame runs on the capture handler's thread, and the frame is stamped with the
        // current wall-clock time.
        controller.getCaptureHandler().post(() -> CaptureFlowKt.processFrame(controller,
                new CaptureFrame(screen, screen.getWidth(), screen.getHeight(), System.currentTimeMillis(), 0L)));
        idle(controller);
    }

    private static void idle(CaptureController controller) {
        // Main, then capture, then main again: work on the capture looper can post back to the
        // main looper, and the last idle drains those posts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(controller.getCaptureHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void debugOnWritesFrameHandCropAndCandidateLogNamingTheHand() throws Exception {
        CaptureController controller = handInitOnHandFrame(true, true);

        // Non-null only once a debug session has been opened.
        String sessionPath = controller.getDebugExporter().currentSessionPath();
        assertNotNull(sessionPath);
        File session = new File(sessionPath);
        assertEquals(root, session.getParentFile());
        Bitmap frame = image(one(session, "_hand_source.png"));
        // The stored screenshot is 2340x1080; only the pixel count is compared, so either
        // orientation passes.
        assertEquals(2340 * 1080, frame.getWidth() * frame.getHeight());
        Bitmap handCrop = image(one(session, "_hand_region.png"));
        // The hand crop must be narrower than the frame and shorter than a quarter of its height.
        assertTrue(handCrop.getWidth() < frame.getWidth() && handCrop.getHeight() < frame.getHeight() / 4);
        // One candidate line per card, left to right as stubs/frames/DrawFrames.java draws the hand.
        List<String> ranks = new ArrayList<>();
        String counts = null;
        for (String line : Files.readAllLines(one(session, "_hand_candidates.txt").toPath(), StandardCharsets.UTF_8)) {
            // Each candidate line gives one rank through its rank= field, and the path= line
            // carries the final counts after final=.
            if (line.startsWith("candidate ")) {
                ranks.add(line.replaceAll(".* rank=(\\S+) .*", "$1"));
            } else if (line.startsWith("path=")) {
                counts = line.replaceAll(".* final=", "");
            }
        }
        // Seventeen ranks from high to low, the same 17 cards the automatic read counted.
        assertEquals(Arrays.asList("big_joker", "two", "ace", "king", "queen", "queen", "jack", "ten", "nine", "eight",
                "seven", "seven", "six", "five", "four", "three", "three"), ranks);
        // The final counts follow the same high-to-low order, with repeated ranks merged into one
        // entry.
        assertEquals("big_joker:1,two:1,ace:1,king:1,queen:2,jack:1,ten:1,nine:1,eight:1,seven:2,six:1,five:1,four:1,"
                + "three:2", counts);
        // With the V2 shadow off the trace holds its flag alone.
        List<String> trace = Files.readAllLines(one(session, "_hand_trace.txt").toPath(), StandardCharsets.UTF_8);
        assertTrue(trace.contains("hand_v2_shadow_enabled=false"));
        assertFalse(trace.stream().anyMatch(line -> line.startsWith("hand_v2_roi")));
    }

    @Test
    public void manualHandReadStartsTheRound() throws Exception {
        // With no automatic read first, the button's read alone must initialise the hand and move
        // the orchestrator to TRACKING.
        CaptureController controller = handInitOnHandFrame(true, false);

        assertTrue(controller.getHandInitialized());
        assertEquals(CardRoundOrchestrator.RoundState.TRACKING, controller.getRoundOrchestrator().getRoundState());
    }

    @Test
    public void v2ShadowOnWritesTheHandsV2RoiAndStripAndCountsAsWithItOff() throws Exception {
        // The V2 shadow is switched on through a second front-end command before capture starts;
        // tearDown turns its master flag off again.
        Robolectric.buildActivity(MainActivity.class).create().get().handleCommand("setV2ShadowConfig",
                Map.of("masterEnabled", true, "handEnabled", true, "opponentEnabled", true));
        CaptureController controller = handInitOnHandFrame(true, true);

        List<String> trace = Files.readAllLines(one(new File(controller.getDebugExporter().currentSessionPath()),
                "_hand_trace.txt").toPath(), StandardCharsets.UTF_8);
        // The hand's V2 ROI (the preset's, widened to the frame's foot), its white strip and the rectified strip.
        assertTrue(trace.containsAll(Arrays.asList("hand_v2_shadow_enabled=true", "hand_v2_roi_hand=[29,661,2169,419]",
                "hand_v2_scene_strip=[111,661,2002,218]", "hand_v2_scene_strip_conf=1.000",
                "hand_v2_scene_rectified_size=384x128", "hand_v2_scene_rectified_conf=0.772")));
        // A shadow: the hand's 17 (handInitOnHandFrame) and the 37 left, as with it off.
        assertEquals(37, CardCountMathKt.totalCount(controller.getOverlayController().model.getRankCounts()));
    }

    @Test
    public void debugOffWritesNothing() throws Exception {
        CaptureController controller = handInitOnHandFrame(false, false);

        assertNull(controller.getDebugExporter().currentSessionPath());
        // With debug off, not even the root directory is created.
        assertFalse(root.exists());
    }

    private static Bitmap image(File file) throws Exception {
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        // decodeByteArray returns null for bytes it cannot decode, and the file path then becomes
        // the failure message.
        assertNotNull(file.getPath(), bitmap);
        return bitmap;
    }

    private static File one(File directory, String suffix) {
        // Exactly one file per suffix is expected in a session; listFiles returns null if the
        // directory cannot be listed.
        File[] files = directory.listFiles((dir, name) -> name.endsWith(suffix));
        assertNotNull(files);
        assertEquals(suffix, 1, files.length);
        return files[0];
    }
}
