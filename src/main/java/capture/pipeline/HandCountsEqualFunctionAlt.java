/*
 * Exposes CardCountMathKt.handCountsEqual as a reusable two-argument Kotlin function object
 * through its shared INSTANCE. Both count maps must be non-null, and the untyped invoke casts each
 * argument to Map before comparing.
 */
package capture.pipeline;

import app.round.CardCountMathKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HandCountsEqualFunctionAlt extends FunctionReferenceImpl implements Function2 {
    public static final HandCountsEqualFunctionAlt INSTANCE = new HandCountsEqualFunctionAlt();

    public HandCountsEqualFunctionAlt() {
        super(2, CardCountMathKt.class, "handCountsEqual", "handCountsEqual(Ljava/util/Map;Ljava/util/Map;)Z", 1);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke((Map) first, (Map) second);
    }

    public final Boolean invoke(Map<String, Integer> p0, Map<String, Integer> p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return CardCountMathKt.handCountsEqual(p0, p1);
    }
}
