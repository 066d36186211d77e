/*
 * Formats an optional fraction as a labelled whole percent for overlay text. It returns null for a
 * null, NaN or infinite input.
 */
package capture.overlay;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nRoiDebugOverlayView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RoiDebugOverlayView.kt\ncom/example/card_watch/capture/overlay/RoiDebugOverlayViewKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,741:1\n1#2:742\n*E\n"})
public final class OverlayTextKt {
    @Nullable
    public static final String formatWhitePercent(@Nullable Float value) {
        if (value != null) {
            // Non-finite values (NaN, infinity) produce no text
            if (!(Math.abs(value.floatValue()) <= Float.MAX_VALUE)) {
                value = null;
            }
            if (value != null) {
                // Clamps the value to 0..1 before scaling, then rounds: 0.456 gives 46%, 1.7 gives
                // 100% and -0.2 gives 0%.
                return "白色 " + MathKt.roundToInt(RangesKt.coerceIn(value.floatValue(), 0.0f, 1.0f) * 100.0f) + "%";
            }
        }
        return null;
    }
}
