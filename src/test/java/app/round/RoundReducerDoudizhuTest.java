/*
 * Drives a RoundReducer through part of a jj doudizhu round. The own hand starts tracking and is
 * debited from the remaining counts. A left-seat play is committed and debited in both the rank
 * counts and the suit ledger. An over-debit is refused and reported, and the round ends once one
 * seat has played its 17. The reducer gets suppliers for its orchestrator, rank counts and a full
 * and an empty suit ledger, all built from the selected mode's rules.
 */
package app.round;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.GameProfile;
import app.orchestration.CardRoundOrchestrator;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RemoteCatalogStore;
import app.pridevex.V3RuntimeConfig;

@RunWith(RobolectricTestRunner.class)
public class RoundReducerDoudizhuTest {

    @After
    public void tearDown() {
        // The test selects a mode in the shared runtime config, so it is reset here for later
        // tests.
        V3RuntimeConfig.INSTANCE.reset();
    }

    private static Map<String, Integer> counts(Object... rankAndCount) {
        // A LinkedHashMap keeps the rank order given, and arguments alternate rank and count; an
        // odd-length list would index past the end.
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < rankAndCount.length; i += 2) {
            map.put((String) rankAndCount[i], (Integer) rankAndCount[i + 1]);
        }
        return map;
    }

    /** A play shown on two frames in a row counts once; an empty table in between clears the seat. */
    private static RoundTransition showRight(RoundReducer reducer, Map<String, Integer> right) {
        Map<String, Integer> none = Collections.emptyMap();
        reducer.dispatch(new RecognitionScene.OpponentsObserved(none, none, right, "test"));
        // The returned transition is the second frame's, the one callers assert on.
        return reducer.dispatch(new RecognitionScene.OpponentsObserved(none, none, right, "test"));
    }

    @Test
    public void doudizhuRoundCountsPlaysCatchesOverplayAndEndsWhenOneSeatPlaysOut() {
        new V3RemoteCatalogStore(RuntimeEnvironment.getApplication()).applyActiveCatalog();
        assertTrue(V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu").getSuccess());
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules rules = profile.getRules();
        GameProfile gameProfile = GameProfile.Companion.fromSession(profile);
        RoundReducer reducer = new RoundReducer(() -> new CardRoundOrchestrator(gameProfile, rules, false),
                () -> new LinkedHashMap<>(rules.getRankCounts()),
                () -> SuitRemainingLedger.Companion.full(rules.getRankCounts()),
                () -> SuitRemainingLedger.Companion.empty());

        // The own hand of 17 starts the round and is taken out of the remaining counts.
        Map<String, Integer> hand = counts("three", 2, "four", 3, "five", 2, "six", 2, "seven", 2, "nine", 2, "jack", 2, "king", 1, "big_joker", 1);
        // The hand adds up to 2+3+2+2+2+2+2+1+1 = 17.
        RoundTransition init = reducer.dispatch(new RecognitionScene.HandObserved(hand, "auto"));
        assertEquals(CardRoundOrchestrator.RoundState.TRACKING, init.getDecision().getState());
        assertTrue(init.getSnapshot().getHandInitialized());
        // HandObserved alone does not lower the remaining counts; this debit does. For example
        // three goes from 4 to 2, and big_joker from 1 to 0.
        reducer.dispatch(new RecognitionScene.RemainingDebited(Side.SELF, hand));
        CardIdentity rankOnlyThree = new CardIdentity("three", CardCandidateKind.RANK, null, null, false);
        // Rank-only identities carry no suit, and debiting two of them reports no excess because
        // two threes still remain at that point.
        assertTrue(reducer.getSuitLedgerEditor().debitCards(Arrays.asList(rankOnlyThree, rankOnlyThree)).isEmpty());
        assertEquals(Integer.valueOf(2), reducer.currentSnapshot().getRankCounts().get("three"));
        assertEquals(Integer.valueOf(0), reducer.currentSnapshot().getRankCounts().get("big_joker"));

        // The left seat plays the last two threes: committed, debited, counted for the upper seat.
        List<CardIdentity> twoThrees = Arrays.asList(new CardIdentity("three", CardCandidateKind.EXACT, "club", null, false),
                new CardIdentity("three", CardCandidateKind.EXACT, "diamond", null, false));
        // Records the left seat's play; the rank debit for it is applied to the ledger separately
        // on the next line.
        reducer.dispatch(new RecognitionScene.OpponentPlayObserved("left", counts("three", 2), twoThrees, 1000L, true));
        // Both requested threes were still there, so the applied counts equal the request.
        RoundTransition debit = reducer.getLedger().apply(new RecognitionScene.RemainingDebited(Side.OPPONENT, counts("three", 2)));
        assertEquals(counts("three", 2), debit.getAppliedCounts());
        assertTrue(reducer.getSuitLedgerEditor().debitCards(twoThrees).isEmpty());
        RoundSnapshot afterLeft = reducer.getSnapshot();
        // The last two threes are gone, and the left seat's cards are counted for the upper seat.
        assertEquals(Integer.valueOf(0), afterLeft.getRankCounts().get("three"));
        assertEquals(2, afterLeft.getUpperPlayedCards());
        assertEquals(counts("three", 2), afterLeft.getLeftCounts());

        // A third three is more than remain: the debit takes none, the suit ledger reports the excess.
        RoundTransition over = reducer.apply(new RecognitionScene.RemainingDebited(Side.OPPONENT, counts("three", 1)));
        assertTrue(over.getAppliedCounts().isEmpty());
        List<SuitLedgerExcess> excess = reducer.getSuitLedgerEditor().debitCards(Collections.singletonList(rankOnlyThree));
        assertEquals(1, excess.size());
        assertEquals("rank", excess.get(0).getTableName());
        // The excess entry names the "rank" table and reports the zero that was left.
        assertEquals(0, excess.get(0).getRemainingCount());

        // jj doudizhu ends the round when one seat (playedCountRoundEndRequiredPlayers) has played
        // its 17 cards: the right seat plays 12, then 5.
        assertEquals(1, rules.getPlayedCountRoundEndRequiredPlayers());
        // 1+4+1+4+2 = 12 cards: not yet the 17 that end the round.
        RoundTransition first = showRight(reducer, counts("five", 1, "six", 4, "seven", 1, "eight", 4, "ten", 2));
        assertFalse(first.getDecision().getRoundEnded());
        assertEquals(CardRoundOrchestrator.RoundState.TRACKING, first.getDecision().getState());
        // An empty table between the two plays clears the right seat, so the next play is counted
        // as a new one rather than the same one shown again.
        showRight(reducer, Collections.emptyMap());
        // 4+1 = 5 more brings the right seat to 12+5 = 17, which with one required player ends the
        // round.
        RoundTransition last = showRight(reducer, counts("queen", 4, "ace", 1));
        assertTrue(last.getDecision().getRoundEnded());
        assertEquals(CardRoundOrchestrator.RoundState.WAITING_ROUND, last.getDecision().getState());
        assertEquals(CardRoundOrchestrator.OrchestratorState.WAITING_ROUND, last.getSnapshot().getOrchestratorState());
        // The turn history holds one entry for each of the right seat's two plays; the left seat's
        // earlier play does not appear in it.
        assertEquals(Arrays.asList("right", "right"), reducer.getOrchestrator().getTurnTracker().getHistory());
    }
}
