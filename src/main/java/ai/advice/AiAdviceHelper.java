package ai.advice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class AiAdviceHelper {
    @NotNull
    public static final AiAdviceHelper INSTANCE = new AiAdviceHelper();

    /**
     * The subtraction is done in long before RangesKt.v receives it, so it can wrap first. For example,
     * Long.MIN_VALUE minus 1 wraps to Long.MAX_VALUE.
     */
    public final long subtractNonNegative(long left, long right) {
        return RangesKt.coerceAtLeast(left - right, 0L);
    }

    public final boolean passThrough(boolean value) {
        return value;
    }

    public final boolean matchesSignature(@Nullable String signature, @NotNull String newSignature) {
        Intrinsics.checkNotNullParameter(newSignature, "newSignature");
        return Intrinsics.areEqual(signature, newSignature);
    }
}
