/*
 * Holds a count and a trace string as an immutable pair, with copy helpers and field-wise equals,
 * hashCode and toString.
 */
package app.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SplitPairDebug {
    /**
     * count is not range-checked; zero or negative values are stored as given.
     */
    public final int count;

    @NotNull
    public final String trace;

    public SplitPairDebug(int count, @NotNull String trace) {
        super();
        // Only trace is null-checked, because count is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.count = count;
        this.trace = trace;
    }

    public final int getTotalCount() {
        return this.count;
    }

    @NotNull
    public final String getTraceText() {
        return this.trace;
    }

    public final int component1() {
        return this.count;
    }

    @NotNull
    public final String component2() {
        return this.trace;
    }

    @NotNull
    public final SplitPairDebug copy(int count, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new SplitPairDebug(count, trace);
    }

    // each set bit in flags keeps the current value of the matching field
    public static SplitPairDebug copy$default(SplitPairDebug splitPairDebug, int count, String trace, int flags, Object object) {
        // Flags 1 keeps the stored count and takes the new trace; flags 3 returns a copy equal to
        // the source.
        if ((flags & 1) != 0) {
            count = splitPairDebug.count;
        }
        if ((flags & 2) != 0) {
            trace = splitPairDebug.trace;
        }
        return splitPairDebug.copy(count, trace);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(count) equals count itself, so with count 2 the hash is 62 plus the
        // trace's hash.
        return Integer.hashCode(this.count)*31+this.trace.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SplitPairDebug)) {
            return false;
        }
        final SplitPairDebug splitPairDebug = (SplitPairDebug) object;
        // The int comparison runs first, so a differing count returns false without comparing the
        // trace strings.
        if (this.count != splitPairDebug.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trace, splitPairDebug.trace)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        final int count = this.count;
        final String traceText = this.trace;
        final StringBuilder stringBuilder = new StringBuilder();
        // Output looks like SplitPairDebug(count=2, trace=...), with the trace appended verbatim,
        // including any line breaks it contains.
        stringBuilder.append("SplitPairDebug(count=");
        stringBuilder.append(count);
        stringBuilder.append(", trace=");
        stringBuilder.append(traceText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
