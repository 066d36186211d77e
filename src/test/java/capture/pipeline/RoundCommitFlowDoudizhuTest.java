/*
 * Drives one doudizhu round on a real CaptureController inside Robolectric. Each test loads the
 * active catalog and selects the doudizhu mode. It then seeds the own hand twice, through initHand
 * and through a HandObserved dispatch, so that both the controller and the reducer hold it.
 * Opponent plays arrive either as direct OpponentsObserved dispatches on the reducer (showRight)
 * or through the pipeline's commitOpponents entry (commitRight). The assertions read remaining
 * counts, per-seat played counts, play history, the round-end decision and the result badge.
 * V3RuntimeConfig is a process-wide singleton, so tearDown resets it after every test to keep one
 * test's selected mode out of the next.
 */
package capture.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.capture.recognition.OpponentRecognitionSnapshot;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.Scene;
import app.orchestration.CardRoundOrchestrator;
import app.pridevex.RowMode;
import app.pridevex.V3RemoteCatalogStore;
import app.pridevex.V3RuntimeConfig;
import app.round.CardCountMathKt;
import app.round.RecognitionScene;
import app.round.RoundSnapshot;
import app.round.RoundTransition;

import capture.overlay.PlayHistoryRoundEndState;

import com.lichenghuang.card_watch.capture.ScreenCaptureService;

/**
 * A doudizhu round through the commit flow the pipeline calls, on the controller's own reducer
 * (built from FramePipelineRoundRulesKt's factories).
 */
@RunWith(RobolectricTestRunner.class)
public class RoundCommitFlowDoudizhuTest {
    /**
     * Used for every seat that shows nothing on a frame; emptyMap is immutable, so a put on it
     * throws.
     */
    private static final Map<String, Integer> NONE = Collections.emptyMap();

    @After
    public void tearDown() {
        V3RuntimeConfig.INSTANCE.reset();
    }

    /**
     * Pairs alternating rank and count arguments in argument order. An odd number of arguments
     * makes the last read run past the array and throw. A rank that is not a String, or a count
     * that is not an Integer, throws ClassCastException.
     */
    private static Map<String, Integer> counts(Object... rankAndCount) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < rankAndCount.length; i += 2) {
            map.put((String) rankAndCount[i], (Integer) rankAndCount[i + 1]);
        }
        return map;
    }

    /**
     * Dispatches the same observation twice and returns only the second transition, so callers see
     * the reducer's state after the repeated frame. The other two seat slots always get NONE.
     */
    private static RoundTransition showRight(CaptureController controller, Map<String, Integer> right) {
        controller.getRoundReducer().dispatch(new RecognitionScene.OpponentsObserved(NONE, NONE, right, "test"));
        return controller.getRoundReducer().dispatch(new RecognitionScene.OpponentsObserved(NONE, NONE, right, "test"));
    }

    /** The right seat's play as the pipeline commits it (AutoFramePipelineKt.commitOpponents), on two frames. */
    private static void commitRight(CaptureController controller, Map<String, Integer> right) throws Exception {
        // The RIGHT-scene empty result fills all three result slots of the snapshot, so the right
        // map is the only non-empty content the commit sees.
        RecognitionResult empty = FramePipelineRecognitionFlowKt.buildEmptyResult(controller, Scene.RIGHT, DetectionMode.V3,
                RowMode.SINGLE, "test", "test", "none", "test", "test");
        OpponentRecognitionSnapshot candidate = new OpponentRecognitionSnapshot(NONE, NONE, right, NONE, null, empty, empty,
                empty, FramePipelineRecognitionFlowKt.emptyDualResult(controller));
        // Both calls pass timestamp 0, so the two commits differ only in their order.
        AutoFramePipelineKt.commitOpponents(controller, controller.getRoundOrchestrator(), candidate, 0L);
        AutoFramePipelineKt.commitOpponents(controller, controller.getRoundOrchestrator(), candidate, 0L);
    }

    @Test
    public void handInitAndOpponentPlaysFollowRemainingCountsHistoryAndRoundEnd() {
        // The mode's success is asserted here, so a missing mode fails at once instead of as a
        // wrong count later.
        new V3RemoteCatalogStore(RuntimeEnvironment.getApplication()).applyActiveCatalog();
        assertTrue(V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu").getSuccess());
        // The round reducer used below is the one this controller owns, not a separate instance.
        CaptureController controller = new CaptureController(Robolectric.buildService(ScreenCaptureService.class).get());

        // The own hand of 17 is committed: it leaves the remaining counts (54 - 17).
        Map<String, Integer> hand = counts("three", 2, "four", 3, "five", 2, "six", 2, "seven", 2, "nine", 2, "jack", 2,
                "king", 1, "big_joker", 1);
        // Both steps are needed: remaining counts are read from the reducer, while hand counts are
        // read from the controller.
        FramePipelineRoundCommitFlowKt.initHand(controller, hand, null);
        controller.getRoundReducer().dispatch(new RecognitionScene.HandObserved(hand, "auto"));
        RoundSnapshot afterHand = controller.getRoundReducer().currentSnapshot();
        assertEquals(37, CardCountMathKt.totalCount(afterHand.getRemainingCounts()));
        // The deck's four threes minus the two in hand leave 2.
        assertEquals(Integer.valueOf(2), afterHand.getRemainingCounts().get("three"));
        assertEquals(Integer.valueOf(3), controller.getHandCounts().get("four"));

        // The left seat plays the last two threes: debited, counted for the upper seat, one history line.
        assertTrue(FramePipelineRoundCommitFlowKt.processOpponentCounts(controller, counts("three", 2), NONE, null, null));
        RoundSnapshot afterLeft = controller.getRoundReducer().currentSnapshot();
        assertEquals(Integer.valueOf(0), afterLeft.getRemainingCounts().get("three"));
        assertEquals(35, CardCountMathKt.totalCount(afterLeft.getRemainingCounts()));
        assertEquals(2, controller.getLeftPlayedCount());
        assertEquals(1, controller.getLeftPlayHistory().size());

        // A third three is more than remain: reported as excess, and the debit takes none of it.
        assertEquals("three:1>0", CardLedgerFlowKt.findRemainingExcess(controller, counts("three", 1), null));
        // debitOpponentCounts returns what it actually debited, so an empty result means nothing
        // came off the ledger.
        assertTrue(FramePipelineRoundCommitFlowKt.debitOpponentCounts(controller, counts("three", 1)).isEmpty());
        assertEquals(Integer.valueOf(0), controller.getRoundReducer().currentSnapshot().getRemainingCounts().get("three"));

        // jj doudizhu ends the round once one seat has played its 17 cards.
        RoundTransition first = showRight(controller, counts("five", 1, "six", 2, "seven", 1, "eight", 4, "ten", 4));
        assertFalse(first.getDecision().getRoundEnded());
        // An empty observation between the two plays; its transition is not checked.
        showRight(controller, NONE);
        // 4 + 1 = 5 more cards brings the right seat to 17, which ends the round and returns the
        // orchestrator to waiting for the next one.
        RoundTransition last = showRight(controller, counts("queen", 4, "ace", 1));
        assertTrue(last.getDecision().getRoundEnded());
        assertEquals(CardRoundOrchestrator.RoundState.WAITING_ROUND, last.getDecision().getState());
    }

    @Test
    public void theConfirmedLandlordSeatEndsTheRoundOnlyWithItsRoleHand() {
        new V3RemoteCatalogStore(RuntimeEnvironment.getApplication()).applyActiveCatalog();
        assertTrue(V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu").getSuccess());
        CaptureController controller = new CaptureController(Robolectric.buildService(ScreenCaptureService.class).get());
        // 4 + 4 + 4 + 4 + 1 = 17 cards.
        Map<String, Integer> hand = counts("three", 4, "four", 4, "five", 4, "six", 4, "seven", 1);
        FramePipelineRoundCommitFlowKt.initHand(controller, hand, null);
        controller.getRoundReducer().dispatch(new RecognitionScene.HandObserved(hand, "auto"));
        // Marks the right seat as landlord, which raises the card count at which that seat ends
        // the round.
        controller.setLandlordSide("right");

        // 17 cards end a farmer's hand, not the landlord's 20.
        assertFalse(showRight(controller, counts("eight", 4, "ten", 4, "queen", 4, "ace", 4, "nine", 1)).getDecision().getRoundEnded());
        showRight(controller, NONE);
        // Three twos take the seat from 17 to 20.
        assertTrue(showRight(controller, counts("two", 3)).getDecision().getRoundEnded());
    }

    @Test
    public void theRoundEndingPlayShowsTheLandlordsBadgeAndSettlesTheRound() throws Exception {
        new V3RemoteCatalogStore(RuntimeEnvironment.getApplication()).applyActiveCatalog();
        assertTrue(V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu").getSuccess());
        CaptureController controller = new CaptureController(Robolectric.buildService(ScreenCaptureService.class).get());
        Map<String, Integer> hand = counts("three", 4, "four", 4, "five", 4, "six", 4, "seven", 1);
        FramePipelineRoundCommitFlowKt.initHand(controller, hand, null);
        controller.getRoundReducer().dispatch(new RecognitionScene.HandObserved(hand, "auto"));
        controller.setLandlordSide("right");

        // The same 17 cards as in the previous test, this time through the commit path: no badge
        // and no settlement yet.
        commitRight(controller, counts("eight", 4, "ten", 4, "queen", 4, "ace", 4, "nine", 1));
        assertNull(PipelineOverlayFlowKt.buildResultBadge(controller));
        assertFalse(controller.isRoundSettled());
        commitRight(controller, NONE);
        // 17 + 3 = 20 cards, the landlord threshold.
        commitRight(controller, counts("two", 3));
        // The landlord's 20th card ends the round: its badge, and the round is settled.
        PlayHistoryRoundEndState badge = PipelineOverlayFlowKt.buildResultBadge(controller);
        assertEquals("right", badge.getSide());
        assertEquals(20, badge.getPlayedCards());
        assertEquals(20, badge.getThreshold());
        assertTrue(controller.isRoundSettled());
    }
}
