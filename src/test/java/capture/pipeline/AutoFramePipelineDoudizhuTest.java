/*
 * Each test starts capture through startCapture: it applies the catalog, selects jj_doudizhu,
 * grants the overlay permission and sets the membership gate. Each frame is then shown for a
 * number of ticks with advancing timestamps, and both loopers are idled after every tick. The
 * tests assert on the controller's counts, the overlay's RenderModel, and the round_state events
 * caught by a listener on V3DoubleRowTriggerMode. tearDown clears the static settings and the
 * listener, because they outlive a test.
 */
package capture.pipeline;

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
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import advice.server.AdviceServerStub;
import app.ellavio.CardWatchConstants;
import app.ellavio.V3DoubleRowTriggerMode;
import app.pridevex.V3RemoteCatalogStore;
import app.pridevex.V3RuntimeConfig;
import app.recognition.GameSettings;
import app.round.CardCountMathKt;
import app.screen.CaptureFrame;
import capture.overlay.RenderModel;

import com.lichenghuang.card_watch.capture.ScreenCaptureService;

/**
 * Frames of a doudizhu round (the own hand, then an opponent's play; stubs/frames) go into
 * CaptureFlowKt.processFrame on the capture thread, as the capture session's ticker hands them on,
 * to a controller the capture service created and started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoFramePipelineDoudizhuTest {
    /**
     * The default number of ticks per frame; frames that must be held longer pass their own count.
     */
    private static final int TICKS = 6;

    @After
    public void tearDown() {
        // These settings and the listener are static, so they are put back for the next test.
        CardWatchSettings.setHostView(null);
        CardWatchSettings.updateMembershipExpiryGate(false, false);
        CardWatchSettings.updateAiPlayAdviceConfig(false, null, null, null, null);
        V3RuntimeConfig.INSTANCE.reset();
        V3DoubleRowTriggerMode.INSTANCE.setListener(null);
    }

    private CaptureController startCapture(boolean expired, boolean pointsSufficient) {
        // The catalog and mode have to be in place before the service and its controller are
        // built.
        new V3RemoteCatalogStore(RuntimeEnvironment.getApplication()).applyActiveCatalog();
        assertTrue(V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu").getSuccess());
        GameSettings.INSTANCE.setGameType("doudizhu");
        // Grants the overlay permission so the service can add its overlay windows.
        ShadowSettings.setCanDrawOverlays(true);
        ScreenCaptureService service = Robolectric.buildService(ScreenCaptureService.class).create().get();
        CaptureController controller = service.getController();
        // The host's membership flags, pushed in as the front end does; posted to the capture thread.
        CardWatchSettings.updateMembershipExpiryGate(expired, pointsSufficient);
        // Starts capture with a RESULT_OK code, an empty Intent and the service's tick period.
        controller.startCapture(Activity.RESULT_OK, new Intent(), ScreenCaptureService.TICK_MS);
        // Runs the startup work posted to both loopers, including the membership flags pushed just
        // above.
        idle(controller);
        return controller;
    }

    private static void idle(CaptureController controller) {
        // Main, then capture, then main again: the final pass runs whatever the capture thread
        // posted back, such as overlay updates, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(controller.getCaptureHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(CaptureController controller, String frame) throws Exception {
        show(controller, frame, TICKS);
    }

    private static void show(CaptureController controller, String frame, int ticks) throws Exception {
        show(controller, image(frame), ticks);
    }

    private static Bitmap image(String frame) throws Exception {
        // The path is relative to the test's working directory.
        byte[] png = Files.readAllBytes(new File("stubs/frames/" + frame).toPath());
        Bitmap screen = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(screen);
        return screen;
    }

    private static void show(CaptureController controller, Bitmap screen, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            // Every tick gets its own immutable ARGB_8888 copy of the screen.
            Bitmap bitmap = screen.copy(Bitmap.Config.ARGB_8888, false);
            // Timestamps step by TICK_MS per tick, so tick 3 is 3*TICK_MS after the first.
            // Time-based holds therefore see frames spaced as the live ticker would space them.
            long now = System.currentTimeMillis() + tick * (long) ScreenCaptureService.TICK_MS;
            controller.getCaptureHandler().post(() -> CaptureFlowKt.processFrame(controller,
                    new CaptureFrame(bitmap, bitmap.getWidth(), bitmap.getHeight(), now, 0L)));
            idle(controller);
        }
    }

    private static RenderModel model(CaptureController controller) {
        // Reads the model field directly; it is null until something has been rendered.
        RenderModel model = controller.getOverlayController().model;
        assertNotNull(model);
        return model;
    }

    @Test
    public void handThenOpponentPlayShowsHandCountsAndRemainingCounts() throws Exception {
        CaptureController controller = startCapture(false, false);
        List<Map<?, ?>> roundStates = new ArrayList<>();
        V3DoubleRowTriggerMode.INSTANCE.setListener((method, arguments) -> {
            // Keeps only round_state events and stores their debug field map.
            if ("round_state".equals(arguments.get(CardWatchConstants.ExtraKeys.phaseKey))) {
                roundStates.add((Map<?, ?>) arguments.get(CardWatchConstants.ExtraKeys.debugKey));
            }
        });

        show(controller, "01-hand.png");
        assertTrue(controller.getHandInitialized());
        Map<String, Integer> hand = controller.getHandCounts();
        int handTotal = CardCountMathKt.totalCount(hand);
        assertEquals(17, handTotal);
        RenderModel afterHand = model(controller);
        assertTrue(afterHand.handInitialized);
        // The overlay counts what is left outside the own hand: the deck less the hand.
        assertEquals(54 - handTotal, CardCountMathKt.totalCount(afterHand.getRankCounts()));

        show(controller, "02-play.png");
        // The sum over both opponent seats, whichever one played.
        int played = controller.getLeftPlayedCount() + controller.getRightPlayedCount();
        assertTrue(played > 0);
        // A short play stays a single-row read: the mode's trigger tries the second row only at its maximum.
        assertEquals("single", controller.getLastOpponentObservation().getLeftRowTypeValue());
        assertEquals(54 - handTotal - played, CardCountMathKt.totalCount(model(controller).getRankCounts()));
        // The last round_state event carries the seat's play once the orchestrator has counted it.
        assertEquals("2/20", roundStates.get(roundStates.size() - 1).get("played_left"));
    }

    /** The left seat, landlord, plays out its 20 cards; then the next deal shows a new hand of 17. */
    @Test
    public void nextDealAfterTheRoundEndStartsANewRound() throws Exception {
        CaptureController controller = startCapture(false, false);
        List<Object> rounds = roundMessages();
        // The left seat plays its cards across these four frames.
        for (String frame : new String[] {"r02-left1.png", "r03-left2.png", "r04-left3.png", "r05-left4.png"}) {
            show(controller, frame);
        }
        // A result badge exists once the round has ended.
        assertNotNull(PipelineOverlayFlowKt.buildResultBadge(controller));
        assertTrue(rounds.contains("round TRACKING->WAITING_ROUND round_end:left"));

        // Cleared so that only the messages caused by the new hand are checked.
        rounds.clear();
        show(controller, "r07-hand2.png");
        assertTrue(rounds.contains("round WAITING_ROUND->TRACKING hand_init:auto_hand_init"));
        assertNull(PipelineOverlayFlowKt.buildResultBadge(controller));
        // The upper seat's record from the finished round is empty again.
        assertEquals("", model(controller).getUpperSeatRecord().toString());
        // The new hand holds no joker: both are outside it again.
        assertEquals(Integer.valueOf(1), model(controller).getRankCounts().get("big_joker"));
        assertEquals(54 - 17, CardCountMathKt.totalCount(model(controller).getRankCounts()));

        show(controller, "r08-right1.png");
        // The right seat's play of 2 is taken off the 37 that were outside the hand.
        assertEquals(54 - 17 - 2, CardCountMathKt.totalCount(model(controller).getRankCounts()));
    }

    /** Nobody bids: o1's hand is gathered into a strip half and a quarter as wide, then r07's hand is dealt. */
    @Test
    public void aRedealBeforeAnyPlayStartsTheRoundOverFromTheNewHand() throws Exception {
        CaptureController controller = startCapture(false, false);

        // Ten ticks per frame, so each stage of the gathering and redeal is seen long enough.
        for (String frame : new String[] {"o1-hand.png", "x1-shrink.png", "x2-shrink.png", "r07-hand2.png"}) {
            show(controller, frame, 10);
        }
        // r07's hand holds no joker; the overlay counts what it leaves outside.
        assertEquals(Integer.valueOf(0), controller.getHandCounts().get("big_joker"));
        // These remaining counts add up to 37 = 54-17.
        assertEquals("[1, 1, 2, 2, 2, 2, 2, 3, 4, 2, 3, 4, 3, 3, 3]", model(controller).getRankCounts().values().toString());
    }

    @Test
    public void landlordPickupDebitsTheBottomCardsOnceAndMakesTheSelfSeatLandlord() throws Exception {
        CaptureController controller = startCapture(false, false);

        show(controller, "o1-hand.png", 10);
        Map<String, Integer> before = model(controller).getRankCounts();
        // 54-17 = 37 cards outside the first hand.
        assertEquals(37, CardCountMathKt.totalCount(before));
        show(controller, "l2-hand20.png", 20);
        assertEquals(20, CardCountMathKt.totalCount(controller.getHandCounts()));
        Map<String, Integer> after = model(controller).getRankCounts();
        // 37-3 = 34: the three bottom cards moved into the hand, one each of five, eight and king.
        assertEquals(34, CardCountMathKt.totalCount(after));
        for (String rank : new String[]{"five", "eight", "king"}) {
            assertEquals(before.get(rank) - 1, (int) after.get(rank));
        }
        assertTrue(controller.isSelfRole());
        // The self seat's round end is counted against the landlord's 20.
        assertEquals(20, controller.getRoundOrchestrator().seatProgress().get("self")[1]);
    }

    @Test
    public void aHandFirstReadAtTheLandlordsTotalMakesTheSelfSeatLandlord() throws Exception {
        CaptureController controller = startCapture(false, false);

        show(controller, "l2-hand20.png");
        // The hand read at 20 leaves 54-20 = 34 outside it.
        assertEquals(34, CardCountMathKt.totalCount(model(controller).getRankCounts()));
        assertTrue(controller.isSelfRole());
        // The left seat's opening play then makes it a farmer, not a second landlord.
        show(controller, "03-left-single8.png");
        assertEquals(1, controller.getLeftPlayedCount());
        // The left seat's total is 17 after its opening play.
        assertEquals(17, controller.getRoundOrchestrator().seatProgress().get("left")[1]);
    }

    @Test
    public void theAdviceRequestBeatsTheLeftSeatsCommittedPlay() throws Exception {
        // The advice settings must be set before capture starts so the controller picks them up.
        AdviceServerStub server = AdviceServerStub.start();
        CardWatchSettings.updateAiPlayAdviceConfig(true, server.baseUrl(), "user-7", "token-7", "off");
        CaptureController controller = startCapture(false, false);

        show(controller, "01-hand.png");
        show(controller, "03-left-single8.png");
        // The request goes out after the coordinator's settle delay; its answer comes back to the capture thread.
        for (int i = 0; i < 500 && (server.requestCount() == 0 || controller.getAiAdviceCoordinator().currentPresentation().isThinking()); i++) {
            Thread.sleep(10);
            shadowOf(controller.getCaptureHandler().getLooper()).idleFor(Duration.ofMillis(10));
        }
        server.stop();
        assertEquals("\u51fa 9", controller.getAiAdviceCoordinator().currentPresentation().getAdviceText());
        JSONObject request = server.lastRequest();
        // The request lists the single 8 the left seat just played.
        assertEquals("[\"8\"]", request.getJSONArray("lastPlayCards").toString());
        // The left seat opened the round, so the request names it by its role.
        assertEquals("LANDLORD", request.getString("lastPlayPosition"));
    }

    @Test
    public void aPlayWrappedIntoTwoRowsCountsBothRows() throws Exception {
        CaptureController controller = startCapture(false, false);

        show(controller, "o1-hand.png", 10);
        // The left seat's seven pairs: ten cards on the first row, four on the second.
        show(controller, "d2-left-tworow.png", 10);
        // The fourteen cards span two rows, so the left seat is read as a double row.
        assertEquals("double", controller.getLastOpponentObservation().getLeftRowTypeValue());
        assertEquals(14, controller.getLeftPlayedCount());
        // 54-17-14 = 23 cards remain outside the hand and the left seat's play.
        assertEquals(54 - 17 - 14, CardCountMathKt.totalCount(model(controller).getRankCounts()));
    }

    @Test
    public void expiredWithoutPointsLeavesTheHandUncountedAndShowsTheRechargeBubble() throws Exception {
        // An expired membership with insufficient points.
        CaptureController controller = startCapture(true, false);

        show(controller, "01-hand.png");
        show(controller, "02-play.png");
        assertFalse(controller.getHandInitialized());
        assertEquals(MembershipGateState.WAITING_INSUFFICIENT_POINTS, controller.getCaptureState());
        // Nothing was debited, so all 54 cards still count as remaining.
        assertEquals(54, CardCountMathKt.totalCount(model(controller).getRankCounts()));
        assertNotNull(controller.getOverlayController().bubble);
        // The recharge notice is the text of the overlay's bubble.
        assertEquals("会员到期，请及时充值。", controller.getOverlayController().bubble.getText());
    }

    @Test
    public void ownPlayHeldInTheSelfPlayRowIsCountedOnce() throws Exception {
        CaptureController controller = startCapture(false, false);
        List<Map<String, Object>> roundStates = new ArrayList<>();
        V3DoubleRowTriggerMode.INSTANCE.setListener((method, arguments) -> {
            if ("round_state".equals(arguments.get(CardWatchConstants.ExtraKeys.phaseKey))) {
                roundStates.add(arguments);
            }
        });

        show(controller, "o1-hand.png", 10);
        // The player's Q♠ Q♥ stay in the self-play row for 3 s; the hand shows 15.
        show(controller, "p4-self-only.png", 30);
        assertEquals(1, controller.getSelfSeatPlayHistory().size());
        assertEquals(15, CardCountMathKt.totalCount(controller.getHandCounts()));
        // selfSeatCount is a string, here the pair's 2 cards.
        assertEquals("2", model(controller).selfSeatCount);
        // The round_state event of the commit carries the orchestrator's count of the own seat.
        Map<?, ?> fields = (Map<?, ?>) roundStates.get(roundStates.size() - 1).get(CardWatchConstants.ExtraKeys.debugKey);
        assertEquals("2/17", fields.get("played_self"));
        assertFalse(controller.isRoundEnded());
        assertNull(PipelineOverlayFlowKt.buildResultBadge(controller));

        // Once the row has cleared (painted over with the table on the catalog's self-play ROI), the
        // same pair shown again is a new play.
        Bitmap cleared = image("p4-self-only.png").copy(Bitmap.Config.ARGB_8888, true);
        // Paints x 585 to 1755 and y about 464 to 648 (0.25 to 0.75 of 2340, 0.43 to 0.6 of 1080)
        // in the table colour.
        new Canvas(cleared).drawRect(0.25f * 2340, 0.43f * 1080, 0.75f * 2340, 0.6f * 1080, table(cleared));
        // Five ticks of the cleared row, then the pair again: a second play, which makes 4 cards
        // in all.
        show(controller, cleared, 5);
        show(controller, "p4-self-only.png", 15);
        assertEquals(2, controller.getSelfSeatPlayHistory().size());
        assertEquals(4, controller.getSelfSeatPlayedCards());
    }

    /** The player plays the hand of o1-hand.png out in four plays; the last one empties the hand. */
    @Test
    public void theLastOwnPlayEmptiesTheHandAndEndsTheRound() throws Exception {
        CaptureController controller = playDownToTheLastFour();
        List<Object> rounds = roundMessages();
        // The fourth play adds the last 4 to the 13 already played, making 17.
        show(controller, "s4-play.png", 15);
        assertEquals(4, controller.getSelfSeatPlayHistory().size());
        assertPlayedOut(controller, rounds, 1);
    }

    /** s4-both: the hand read empty on one s4-play frame too early, and still shows the last four. */
    @Test
    public void aLastHandTheHandStillShowsIsRolledBackAndCountsOnceTheHandEmpties() throws Exception {
        CaptureController controller = playDownToTheLastFour();
        List<Object> rounds = roundMessages();
        // One s4-play tick reads the hand as empty too early; then 20 ticks of s4-both still show
        // the last four.
        show(controller, "s4-play.png", 1);
        show(controller, "s4-both.png", 20);
        assertEquals(4, CardCountMathKt.totalCount(controller.getHandCounts()));
        assertEquals("13", model(controller).selfSeatCount);
        assertFalse(model(controller).selfSeatRecord.toString().contains("大小22"));
        assertEquals("", model(controller).selfSeatPriorityNotice.toString());
        // The round end that came too early was taken back, and tracking resumed.
        assertEquals("round WAITING_ROUND->TRACKING resume:last_hand_emit_rollback", rounds.get(rounds.size() - 1));
        show(controller, "s4-play.png", 15);
        // Two self round ends in all: the one rolled back and the final one.
        assertPlayedOut(controller, rounds, 2);
    }

    /** o6-emptyhand: the hand is gone before the last four reach the self-play row. */
    @Test
    public void aLastPlayThatReachesTheRowAfterTheHandEmptiedStillCounts() throws Exception {
        CaptureController controller = playDownToTheLastFour();
        List<Object> rounds = roundMessages();
        show(controller, "o6-emptyhand.png", 5);
        show(controller, "s4-play.png", 15);
        assertPlayedOut(controller, rounds, 1);
    }

    /** The hand is played out: all 17 cards counted, the round over, roundEnds round ends sent. */
    private static void assertPlayedOut(CaptureController controller, List<Object> rounds, int roundEnds) {
        assertEquals(0, CardCountMathKt.totalCount(controller.getHandCounts()));
        assertEquals("17", model(controller).selfSeatCount);
        assertEquals("[牌局结束]", model(controller).selfSeatPriorityNotice.toString());
        // Counts exact occurrences of the self round-end message.
        assertEquals(roundEnds, Collections.frequency(rounds, "round TRACKING->WAITING_ROUND round_end:self"));
    }

    /** o1-hand.png played down to its last four cards (both jokers, 2♠ 2♥) in three own plays. */
    private CaptureController playDownToTheLastFour() throws Exception {
        CaptureController controller = startCapture(false, false);
        // A clear frame follows each play, so the next play is counted as a new one.
        for (String frame : new String[] {"o1-hand.png", "s1-play.png", "s1-clear.png", "s2-play.png", "s2-clear.png",
                "s3-play.png", "s3-clear.png"}) {
            show(controller, frame, 15);
        }
        // 13 of the 17 played in three plays, which leaves the last four.
        assertEquals("13", model(controller).selfSeatCount);
        return controller;
    }

    /** The round_state events' messages, as the app sends them on from now. */
    private static List<Object> roundMessages() {
        List<Object> rounds = new ArrayList<>();
        V3DoubleRowTriggerMode.INSTANCE.setListener((method, arguments) -> {
            if ("round_state".equals(arguments.get("phase"))) {
                // Keeps the message text of each round_state event.
                rounds.add(arguments.get("message"));
            }
        });
        return rounds;
    }

    private static Paint table(Bitmap screen) {
        Paint paint = new Paint();
        // The colour at (5, 5), near the top-left corner, is taken as the table colour.
        paint.setColor(screen.getPixel(5, 5));
        return paint;
    }
}
