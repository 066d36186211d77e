/*
 * Immutable pair of a matched flag and a trace string, with equality, hash and copy over both
 * fields, and isMatched as another name for getMatched.
 */
package app.round;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfEmitVerificationMatch {
    public final boolean matched;
    @NotNull
    public final String trace;

    public SelfEmitVerificationMatch(boolean matched, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.matched = matched;
        this.trace = trace;
    }

    // Takes every argument whose mask bit is set from the given match.
    public static SelfEmitVerificationMatch copy$default(SelfEmitVerificationMatch match, boolean matched, String trace, int mask, Object marker) {
        // Bit 1 keeps match.matched and bit 2 keeps match.trace, so mask 1 changes only the trace.
        return match.copy((mask & 1) != 0 ? match.matched : matched, (mask & 2) != 0 ? match.trace : trace);
    }

    public final boolean getMatched() {
        return this.matched;
    }

    @NotNull
    public final String getTrace() {
        return this.trace;
    }

    public final boolean component1() {
        return this.matched;
    }

    @NotNull
    public final String component2() {
        return this.trace;
    }

    @NotNull
    public final SelfEmitVerificationMatch copy(boolean matched, @NotNull String trace) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        return new SelfEmitVerificationMatch(matched, trace);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelfEmitVerificationMatch)) {
            return false;
        } else {
            SelfEmitVerificationMatch that = (SelfEmitVerificationMatch)other;
            // The flags are compared first, then the traces; the same flag with different traces
            // is not equal.
            if (this.matched != that.matched) {
                return false;
            } else {
                return Intrinsics.areEqual(this.trace, that.trace);
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and this is folded with the
        // trace hash by factor 31.
        return Boolean.hashCode(this.matched) * 31 + this.trace.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SelfEmitVerificationMatch(matched=" + this.matched + ", trace=" + this.trace + ")";
    }

    // Accessors under the names their callers use.
    public final boolean isMatched() {
        return getMatched();
    }
}
