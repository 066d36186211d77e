/*
 * Smooths scene region rects across frames. smooth moves each of the hand, left and right rects
 * from the previous output toward the current one. The current frame's confidence for that region
 * sets how far each rect moves. Each output is kept as the next call's starting point, and the
 * first call passes current through unchanged.
 */
package app.dalsania;

import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionTracker {

    /**
     * The confidence thresholds blend uses to pick the smoothing alpha.
     */
    public static final double THRESHOLD_LOW = 0.15;

    public static final double THRESHOLD_HIGH = 0.35;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Last value returned by smooth; null until the first call.
     */
    @Nullable
    public V2SceneRegions previous;

    public final Rect blend(
            Rect previousRect,
            Rect currentRect,
            Rect fallbackRect,
            double confidence
    ) {
        // The target falls back from the current rect to the previous one, then to the static
        // baseline; all three null gives null.
        Rect target = currentRect != null ? currentRect : previousRect != null ? previousRect : fallbackRect;
        if (target == null) {
            return null;
        }

        // With no previous rect there is nothing to blend from, so the target is used as is.
        if (previousRect == null) {
            return target;
        }

        // Higher confidence moves the previous rect further toward the target.
        double alpha = confidence >= THRESHOLD_HIGH
                ? 0.58
                : confidence >= THRESHOLD_LOW
                ? 0.42
                : 0.24;

        // Example: previous left 100, target left 200 and confidence 0.4 pick alpha 0.58, giving
        // 100 * 0.42 + 200 * 0.58 = 158.
        return new Rect(
                MathKt.roundToInt(previousRect.left * (1.0 - alpha) + target.left * alpha),
                MathKt.roundToInt(previousRect.top * (1.0 - alpha) + target.top * alpha),
                MathKt.roundToInt(previousRect.right * (1.0 - alpha) + target.right * alpha),
                MathKt.roundToInt(previousRect.bottom * (1.0 - alpha) + target.bottom * alpha)
        );
    }

    @NotNull
    public final V2SceneRegions smooth(
            @NotNull V2SceneRegions current,
            @NotNull V2SceneRegions staticBaseline
    ) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(staticBaseline, "staticBaseline");

        V2SceneRegions previousValue = previous;
        // Mask 120 sets bits 8, 16, 32 and 64, flagging the null and the three 0.0 arguments so
        // those fields come from current; only the three rects are replaced.
        V2SceneRegions resultValue = previousValue == null ? current : V2SceneRegions.copy$default(
                current,
                blend(
                        previousValue.getHandRect(),
                        current.getHandRect(),
                        staticBaseline.getHandRect(),
                        current.getHandConfidenceValue()
                ),
                blend(
                        previousValue.getLeftRect(),
                        current.getLeftRect(),
                        staticBaseline.getLeftRect(),
                        current.getLeftConfidenceValue()
                ),
                blend(
                        previousValue.getRightRect(),
                        current.getRightRect(),
                        staticBaseline.getRightRect(),
                        current.getRightConfidenceValue()
                ),
                null,
                0.0,
                0.0,
                0.0,
                120,
                null
        );
        // Storing the blended result rather than the raw input makes each frame smooth from the
        // last smoothed rects.
        previous = resultValue;
        return resultValue;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
