/*
 * Drives AiAdviceCoordinator against a local AdviceServerStub on Robolectric's main looper through
 * one doudizhu sequence: a first request and its answer, a repeat of the same state that sends
 * nothing, a request to a stopped server that ends in the failure text, and a later play that
 * clears the shown advice. The coordinator is given a main-looper Handler, so each step first
 * idles the shadow looper for REQUEST_DELAY_MS, and awaitAnswer then alternates real sleeps with
 * idling until the thinking state ends.
 */
package ai.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import advice.server.AdviceServerStub;
import app.debug.AiAdviceDebugContext;
import capture.pipeline.CardWatchSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AiAdviceCoordinatorTest {
    private static final List<String> ORDER = Arrays.asList("big_joker", "little_joker", "two", "ace", "king", "queen", "jack",
            "ten", "nine", "eight", "seven", "six", "five", "four", "three");

    @Test
    public void asksOncePerStateShowsTheAnswerAndShowsFailureWhenTheServerIsDown() throws Exception {
        AdviceServerStub server = AdviceServerStub.start();
        // The setAiPlayAdviceConfig command's values, as the front end sends them.
        CardWatchSettings.updateAiPlayAdviceConfig(true, " " + server.baseUrl() + " ", "user-7", "token-7", "off");
        AiAdviceCoordinator coordinator = new AiAdviceCoordinator(new Handler(Looper.getMainLooper()), () -> Unit.INSTANCE);
        coordinator.setConfig(CardWatchSettings.getConfig());

        // Doudizhu, left is the landlord: the hand is dealt, left leads a single four, self's turn.
        Map<String, Integer> hand = counts("king", 1, "five", 2, "three", 1);
        coordinator.setSnapshot(snapshot(hand, 0, 1));
        coordinator.emitHandCounts("hand_init", hand);
        coordinator.setSnapshot(snapshot(hand, 0, 1));
        coordinator.emitSideCounts("left", counts("four", 1), "opponent");
        coordinator.setConfig(CardWatchSettings.getConfig());
        coordinator.emitTriggerWithDetails("opponent_play", snapshot(hand, 0, 1), "left", counts("four", 1), Collections.emptyList(), "AI\u5efa\u8bae");

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(AiAdviceCoordinator.REQUEST_DELAY_MS));
        assertTrue(coordinator.currentPresentation().isThinking());
        AiAdvicePresentation shown = awaitAnswer(coordinator, looper);
        // The stub searches from the weakest rank up for a single above the last play: three is
        // below the four and five beats it, so the answer names 5.
        assertEquals("\u51fa 5", shown.getAdviceText());
        assertEquals("AI\u5efa\u8bae", shown.getLabel());
        assertEquals(new JSONArray(Arrays.asList("K", "5", "5", "3")).toString(), server.lastRequest().getJSONArray("handCards").toString());
        assertEquals("Bearer token-7", server.lastAuthorization());

        // The same state again: nothing is sent.
        coordinator.emitTriggerWithDetails("opponent_play", snapshot(hand, 0, 1), "left", counts("four", 1), Collections.emptyList(), "AI\u5efa\u8bae");
        looper.idleFor(Duration.ofMillis(AiAdviceCoordinator.REQUEST_DELAY_MS));
        // The stub counts only requests it answered, so 1 means the repeated trigger sent nothing.
        assertEquals(1, server.requestCount());

        // Server down: self plays a five, right a seven, left passes; the new state's request fails.
        server.stop();
        Map<String, Integer> after = counts("king", 1, "five", 1, "three", 1);
        coordinator.setSnapshot(snapshot(after, 1, 1));
        coordinator.emitSideCounts("self", counts("five", 1), "self");
        coordinator.emitSideCounts("right", counts("seven", 1), "opponent");
        coordinator.emitTrigger("self_turn", snapshot(after, 1, 1));
        looper.idleFor(Duration.ofMillis(AiAdviceCoordinator.REQUEST_DELAY_MS));
        assertEquals("\u5efa\u8bae\u5931\u8d25", awaitAnswer(coordinator, looper).getAdviceText());

        // The failure stops nothing: the next play is still taken in.
        coordinator.emitSideCounts("self", counts("king", 1), "self");
        assertNull(coordinator.currentPresentation().getAdviceText());
        // Still 1: the stub was stopped, so the failed request never reached its counter.
        assertEquals(1, server.requestCount());
    }

    private static AiAdvicePresentation awaitAnswer(AiAdviceCoordinator coordinator, ShadowLooper looper) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s; if thinking never ends, the still-thinking
        // presentation is returned as is.
        for (int i = 0; i < 1000 && coordinator.currentPresentation().isThinking(); i++) {
            Thread.sleep(10);
            looper.idle();
        }
        return coordinator.currentPresentation();
    }

    /**
     * remaining is the full deck minus the hand only, with jokers counting 1 and other ranks 4:
     * holding king 1, five 2 and three 1 gives king 3, five 2, three 3, every other rank 4 and
     * each joker 1, and played cards are not taken off.
     */
    private static AiAdviceRoundSnapshot snapshot(Map<String, Integer> hand, int selfPlayed, int upperPlayed) {
        Map<String, Integer> remaining = new LinkedHashMap<>();
        for (String rank : ORDER) {
            int full = rank.endsWith("joker") ? 1 : 4;
            Integer held = hand.get(rank);
            remaining.put(rank, full - (held != null ? held : 0));
        }
        AiAdviceDebugContext debug = new AiAdviceDebugContext(false, DebugMode.OFF, null, ORDER, new LinkedHashMap<>());
        return new AiAdviceRoundSnapshot(true, hand, hand, remaining, false, "left", selfPlayed, upperPlayed, 0, 20, 4, 17,
                true, false, 3, 54, false, false, 1, ORDER, debug);
    }

    /**
     * Reads alternating rank and count arguments; an odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and a repeated rank keeps its last count.
     */
    private static Map<String, Integer> counts(Object... pairs) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            counts.put((String) pairs[i], (Integer) pairs[i + 1]);
        }
        return counts;
    }
}
