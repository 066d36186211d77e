/*
 * Keeps one State and moves it on each dispatched PipelineEvent. Every call returns a Transition
 * that holds the state before, the state after and the event's source. reset sends the machine
 * back to the start without making a Transition.
 */
package capture.pipeline;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The state of the manual flows: WAITING_HAND until a hand is initialized, HAND_READY after it,
 * TRACKING once opponent plays were seen on an initialized hand. Opponent plays before a hand
 * change nothing.
 */
public final class CaptureStateMachine {
    public enum State {
        WAITING_HAND,
        HAND_READY,
        TRACKING
    }

    @NotNull
    public State state = State.WAITING_HAND;

    @NotNull
    public final Transition dispatch(@NotNull PipelineEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        State previous = this.state;
        if (event instanceof PipelineEvent.HandInitialized) {
            this.state = State.HAND_READY;
        } else if (event instanceof PipelineEvent.OpponentsDetected && previous != State.WAITING_HAND) {
            this.state = State.TRACKING;
        }
        // A Transition is returned even when nothing changed. For example, OpponentsDetected while
        // WAITING_HAND gives WAITING_HAND to WAITING_HAND with the event's source.
        return new Transition(previous, this.state, event.getSource());
    }

    public final void reset() {
        this.state = State.WAITING_HAND;
    }

    /**
     * An immutable record of one dispatch. Only the new state has a getter; previous and source
     * are public fields read directly.
     */
    public static final class Transition {
        @NotNull
        public final State previous;
        @NotNull
        public final State state;
        @NotNull
        public final String source;

        public Transition(@NotNull State previous, @NotNull State state, @NotNull String source) {
            Intrinsics.checkNotNullParameter(previous, "previous");
            Intrinsics.checkNotNullParameter(state, "state");
            Intrinsics.checkNotNullParameter(source, "source");
            this.previous = previous;
            this.state = state;
            this.source = source;
        }

        @NotNull
        public final State getState() {
            return this.state;
        }
    }
}
