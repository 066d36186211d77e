/*
 * Immutable value bundling an opponent recognition snapshot, an optional observation and the
 * opening-reveal emit geometry decision, with value equality, hashing, copy and component
 * accessors. Snapshot and geometry are checked for null in both the constructor and copy, so an
 * instance never holds null for them. Observation may be null, and equals and hashCode treat a
 * null observation as a regular value. getCandidate returns the same snapshot as getSnapshot and
 * component1.
 */
package capture.pipeline;

import app.capture.recognition.OpeningRevealEmitGeometryDecision;
import app.capture.recognition.OpponentRecognitionObservation;
import app.capture.recognition.OpponentRecognitionSnapshot;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpeningRevealDeferredRecognition {
    @NotNull
    public final OpeningRevealEmitGeometryDecision geometry;
    @Nullable
    public final OpponentRecognitionObservation observation;
    @NotNull
    public final OpponentRecognitionSnapshot snapshot;

    /**
     * The constructor takes snapshot, observation and geometry in that order, which differs from
     * the field declaration order; component1 to component3 follow the constructor order.
     */
    public OpeningRevealDeferredRecognition(@NotNull OpponentRecognitionSnapshot snapshot, @Nullable OpponentRecognitionObservation observation, @NotNull OpeningRevealEmitGeometryDecision geometry) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.snapshot = snapshot;
        this.observation = observation;
        this.geometry = geometry;
    }

    /**
     * Mask bits 1, 2 and 4 keep the source's snapshot, observation and geometry respectively.
     * Example: mask 6 keeps observation and geometry, and takes only the snapshot argument.
     */
    public static /* synthetic */ OpeningRevealDeferredRecognition copy$default(OpeningRevealDeferredRecognition openingRevealDeferredRecognition, OpponentRecognitionSnapshot opponentRecognitionSnapshot, OpponentRecognitionObservation opponentRecognitionObservation, OpeningRevealEmitGeometryDecision openingRevealEmitGeometryDecision, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            opponentRecognitionSnapshot = openingRevealDeferredRecognition.snapshot;
        }
        if ((i10 & 2) != 0) {
            opponentRecognitionObservation = openingRevealDeferredRecognition.observation;
        }
        if ((i10 & 4) != 0) {
            openingRevealEmitGeometryDecision = openingRevealDeferredRecognition.geometry;
        }
        return openingRevealDeferredRecognition.copy(opponentRecognitionSnapshot, opponentRecognitionObservation, openingRevealEmitGeometryDecision);
    }

    @NotNull
    public final OpponentRecognitionSnapshot component1() {
        return this.snapshot;
    }

    @Nullable
    public final OpponentRecognitionObservation component2() {
        return this.observation;
    }

    @NotNull
    public final OpeningRevealEmitGeometryDecision component3() {
        return this.geometry;
    }

    /**
     * Rejects a null snapshot or geometry in the same way as the constructor.
     */
    @NotNull
    public final OpeningRevealDeferredRecognition copy(@NotNull OpponentRecognitionSnapshot snapshot, @Nullable OpponentRecognitionObservation observation, @NotNull OpeningRevealEmitGeometryDecision geometry) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        return new OpeningRevealDeferredRecognition(snapshot, observation, geometry);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpeningRevealDeferredRecognition)) {
            return false;
        }
        OpeningRevealDeferredRecognition openingRevealDeferredRecognition = (OpeningRevealDeferredRecognition) other;
        if (!Intrinsics.areEqual(this.snapshot, openingRevealDeferredRecognition.snapshot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.observation, openingRevealDeferredRecognition.observation)) {
            return false;
        }
        return Intrinsics.areEqual(this.geometry, openingRevealDeferredRecognition.geometry);
    }

    @NotNull
    public final OpeningRevealEmitGeometryDecision getGeometry() {
        return this.geometry;
    }

    @Nullable
    public final OpponentRecognitionObservation getObservation() {
        return this.observation;
    }

    @NotNull
    public final OpponentRecognitionSnapshot getSnapshot() {
        return this.snapshot;
    }

    // HandStripFlowKt names the held opponent snapshot the candidate.
    @NotNull
    public final OpponentRecognitionSnapshot getCandidate() {
        return this.snapshot;
    }

    @Override
    public int hashCode() {
        // A null observation contributes 0. The fields are combined with 31 in constructor order,
        // so equal instances hash the same.
        int i10 = this.snapshot.hashCode() * 31;
        int hashCode;
        OpponentRecognitionObservation opponentRecognitionObservation = this.observation;
        if (opponentRecognitionObservation == null) {
            hashCode = 0;
        } else {
            hashCode = opponentRecognitionObservation.hashCode();
        }
        return ((i10 + hashCode) * 31) + this.geometry.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "OpeningRevealDeferredRecognition(snapshot=" + this.snapshot + ", observation=" + this.observation + ", geometry=" + this.geometry + ")";
    }
}
