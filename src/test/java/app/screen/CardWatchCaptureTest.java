/*
 * Checks that CardWatchCapture posts a black-screen warning to its interruption callbacks on the
 * second black frame in a row, and that resetting the black state before that posted work runs
 * shows no warning. The callbacks record each shown type into a list, and the scheduler decides
 * when posted work runs.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardWatchCaptureTest {
    /** Runs posted work at once and drops delayed ticks, so only the first warning is seen. */
    private static final class ImmediateScheduler implements Scheduler {
        @Override public void post(Runnable runnable) { runnable.run(); }
        @Override public void postDelayed(Runnable runnable, long delayMs) { }
        @Override public void cancel(Runnable runnable) { }
    }

    private static ScreenInterruptionCallbacks recording(List<InterruptionType> shown) {
        // Only the first callback, the one that shows an interruption, records anything; the rest
        // are no-ops that return Unit as the Kotlin function types require.
        return new ScreenInterruptionCallbacks(
                (type, message) -> { shown.add(type); return true; },
                text -> Unit.INSTANCE, () -> Unit.INSTANCE, reason -> Unit.INSTANCE,
                elapsed -> Unit.INSTANCE, reason -> Unit.INSTANCE, () -> Unit.INSTANCE,
                elapsed -> Unit.INSTANCE);
    }

    @Test
    public void secondBlackFrameShowsBlackScreenWarning() {
        List<InterruptionType> shown = new ArrayList<>();
        CardWatchCapture guard = new CardWatchCapture(new ImmediateScheduler(), recording(shown));

        // The first black frame is accepted but does not yet interrupt; the second, 100 ms later,
        // does.
        assertTrue(guard.onBlackFrameResult(true, 1_000L));
        assertFalse(guard.isInterrupted());
        assertTrue(guard.onBlackFrameResult(true, 1_100L));

        assertEquals(List.of(InterruptionType.BLACK_SCREEN), shown);
        assertTrue(guard.isInterrupted());
    }

    @Test
    public void aBlackScreenResetBeforeItsWarningIsPostedShowsNoWarning() {
        List<InterruptionType> shown = new ArrayList<>();
        List<Runnable> posted = new ArrayList<>();
        // This scheduler holds posted work instead of running it, so the reset can happen between
        // posting and running.
        CardWatchCapture guard = new CardWatchCapture(new Scheduler() {
            @Override public void post(Runnable runnable) { posted.add(runnable); }
            @Override public void postDelayed(Runnable runnable, long delayMs) { }
            @Override public void cancel(Runnable runnable) { }
        }, recording(shown));

        guard.onBlackFrameResult(true, 1_000L);
        guard.onBlackFrameResult(true, 1_100L);
        guard.resetBlackState("rule_disabled");
        // Running the held work only after the reset shows nothing and leaves the guard
        // uninterrupted.
        posted.forEach(Runnable::run);

        assertEquals(List.of(), shown);
        assertFalse(guard.isInterrupted());
    }
}
