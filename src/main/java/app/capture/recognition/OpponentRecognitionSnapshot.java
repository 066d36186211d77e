/*
 * Bundles one opponent recognition pass into a single record. It holds four string-to-integer
 * count maps, four recognition results for the primary, left, right and ellaVio slots, and a debug
 * record. Only primaryResult may be null, and the constructor and copy reject null for the other
 * eight parameters. Maps and results are stored as passed. equals, hashCode and toString read all
 * nine fields in declaration order. As a result, a map changed after construction also changes the
 * snapshot's hash and equality.
 */
package app.capture.recognition;

import app.geometry.RecognitionResult;
import app.ellavio.OpponentMatchDebugInfo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OpponentRecognitionSnapshot {

    /**
     * Holds the map the caller passed in. Since Map equality and hashing follow its contents,
     * changing this map while the snapshot sits in a hash-based collection would leave it filed
     * under a stale hash.
     */
    @NotNull
    public final Map<String, Integer> primaryCounts;

    @NotNull
    public final Map<String, Integer> leftCounts;

    @NotNull
    public final Map<String, Integer> rightCounts;

    @NotNull
    public final Map<String, Integer> ellaVioCounts;

    /**
     * The only nullable field. hashCode maps null to 0 and equals treats two nulls as equal, so a
     * snapshot without a primary result still hashes and compares.
     */
    @Nullable
    public final RecognitionResult primaryResult;

    @NotNull
    public final RecognitionResult leftResult;

    @NotNull
    public final RecognitionResult rightResult;

    @NotNull
    public final RecognitionResult ellaVioResult;

    @NotNull
    public final OpponentMatchDebugInfo debug;

    public OpponentRecognitionSnapshot(@NotNull Map<String, Integer> primaryCounts, @NotNull Map<String, Integer> leftCounts, @NotNull Map<String, Integer> rightCounts, @NotNull Map<String, Integer> ellaVioCounts, @Nullable RecognitionResult primaryResult, @NotNull RecognitionResult leftResult, @NotNull RecognitionResult rightResult, @NotNull RecognitionResult ellaVioResult, @NotNull OpponentMatchDebugInfo debug) {
        // One check for each non-null parameter, eight in all. primaryResult is skipped because it
        // alone may be null.
        Intrinsics.checkNotNullParameter(primaryCounts, "primaryCounts");
        Intrinsics.checkNotNullParameter(leftCounts, "leftCounts");
        Intrinsics.checkNotNullParameter(rightCounts, "rightCounts");
        Intrinsics.checkNotNullParameter(ellaVioCounts, "ellaVioCounts");
        Intrinsics.checkNotNullParameter(leftResult, "leftResult");
        Intrinsics.checkNotNullParameter(rightResult, "rightResult");
        Intrinsics.checkNotNullParameter(ellaVioResult, "ellaVioResult");
        Intrinsics.checkNotNullParameter(debug, "debug");
        this.primaryCounts = primaryCounts;
        this.leftCounts = leftCounts;
        this.rightCounts = rightCounts;
        this.ellaVioCounts = ellaVioCounts;
        this.primaryResult = primaryResult;
        this.leftResult = leftResult;
        this.rightResult = rightResult;
        this.ellaVioResult = ellaVioResult;
        this.debug = debug;
    }

    // Each set bit of mask keeps the corresponding value of the given instance.
    public static OpponentRecognitionSnapshot copy$default(OpponentRecognitionSnapshot snapshot, Map primaryCounts, Map leftCounts, Map rightCounts, Map ellaVioCounts, RecognitionResult primaryResult, RecognitionResult leftResult, RecognitionResult rightResult, RecognitionResult ellaVioResult, OpponentMatchDebugInfo debug, int mask, Object marker) {
        // Mask 0x100 keeps only debug from snapshot and takes the rest from the arguments. Mask
        // 0x1FF keeps all nine, giving an instance that is equal to snapshot but distinct from it.
        return snapshot.copy((mask & 1) != 0 ? snapshot.primaryCounts : primaryCounts, (mask & 2) != 0 ? snapshot.leftCounts : leftCounts, (mask & 4) != 0 ? snapshot.rightCounts : rightCounts, (mask & 8) != 0 ? snapshot.ellaVioCounts : ellaVioCounts, (mask & 0x10) != 0 ? snapshot.primaryResult : primaryResult, (mask & 0x20) != 0 ? snapshot.leftResult : leftResult, (mask & 0x40) != 0 ? snapshot.rightResult : rightResult, (mask & 0x80) != 0 ? snapshot.ellaVioResult : ellaVioResult, (mask & 0x100) != 0 ? snapshot.debug : debug);
    }

    /**
     * The componentN accessors run in constructor parameter order, one to nine, with the debug
     * record last.
     */
    @NotNull
    public final Map<String, Integer> component1() {
        return this.primaryCounts;
    }

    @NotNull
    public final Map<String, Integer> component2() {
        return this.leftCounts;
    }

    @NotNull
    public final Map<String, Integer> component3() {
        return this.rightCounts;
    }

    @NotNull
    public final Map<String, Integer> component4() {
        return this.ellaVioCounts;
    }

    @Nullable
    public final RecognitionResult component5() {
        return this.primaryResult;
    }

    @NotNull
    public final RecognitionResult component6() {
        return this.leftResult;
    }

    @NotNull
    public final RecognitionResult component7() {
        return this.rightResult;
    }

    @NotNull
    public final RecognitionResult component8() {
        return this.ellaVioResult;
    }

    @NotNull
    public final OpponentMatchDebugInfo component9() {
        return this.debug;
    }

    @NotNull
    public final OpponentRecognitionSnapshot copy(@NotNull Map<String, Integer> primaryCounts, @NotNull Map<String, Integer> leftCounts, @NotNull Map<String, Integer> rightCounts, @NotNull Map<String, Integer> ellaVioCounts, @Nullable RecognitionResult primaryResult, @NotNull RecognitionResult leftResult, @NotNull RecognitionResult rightResult, @NotNull RecognitionResult ellaVioResult, @NotNull OpponentMatchDebugInfo debug) {
        // Repeats the constructor's eight checks, so a null non-primary argument fails before any
        // instance is built.
        Intrinsics.checkNotNullParameter(primaryCounts, "primaryCounts");
        Intrinsics.checkNotNullParameter(leftCounts, "leftCounts");
        Intrinsics.checkNotNullParameter(rightCounts, "rightCounts");
        Intrinsics.checkNotNullParameter(ellaVioCounts, "ellaVioCounts");
        Intrinsics.checkNotNullParameter(leftResult, "leftResult");
        Intrinsics.checkNotNullParameter(rightResult, "rightResult");
        Intrinsics.checkNotNullParameter(ellaVioResult, "ellaVioResult");
        Intrinsics.checkNotNullParameter(debug, "debug");
        return new OpponentRecognitionSnapshot(primaryCounts, leftCounts, rightCounts, ellaVioCounts, primaryResult, leftResult, rightResult, ellaVioResult, debug);
    }

    @NotNull
    public final Map<String, Integer> getPrimaryCounts() {
        return this.primaryCounts;
    }

    @NotNull
    public final Map<String, Integer> getLeftCounts() {
        return this.leftCounts;
    }

    @NotNull
    public final Map<String, Integer> getRightCounts() {
        return this.rightCounts;
    }

    @NotNull
    public final Map<String, Integer> getEllaVioCounts() {
        return this.ellaVioCounts;
    }

    @Nullable
    public final RecognitionResult getPrimaryResult() {
        return this.primaryResult;
    }

    @NotNull
    public final RecognitionResult getLeftResult() {
        return this.leftResult;
    }

    @NotNull
    public final RecognitionResult getRightResult() {
        return this.rightResult;
    }

    @NotNull
    public final RecognitionResult getEllaVioResult() {
        return this.ellaVioResult;
    }

    @NotNull
    public final OpponentMatchDebugInfo getDebug() {
        return this.debug;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as the field order, with only primaryResult guarded. If every
        // other field hashes to 0 and primaryResult is null, the total is 0. Any non-null field's
        // hash is scaled by 31 once for each field after it, wrapping on int overflow.
        return (((((((((((((((this.primaryCounts.hashCode() * 31) + this.leftCounts.hashCode()) * 31) + this.rightCounts.hashCode()) * 31) + this.ellaVioCounts.hashCode()) * 31) + (this.primaryResult == null ? 0 : this.primaryResult.hashCode())) * 31) + this.leftResult.hashCode()) * 31) + this.rightResult.hashCode()) * 31) + this.ellaVioResult.hashCode()) * 31) + this.debug.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpponentRecognitionSnapshot)) {
            return false;
        }
        OpponentRecognitionSnapshot other = (OpponentRecognitionSnapshot) obj;
        // Compares the four maps by content before the results and debug, and stops at the first
        // difference.
        return Intrinsics.areEqual(this.primaryCounts, other.primaryCounts) && Intrinsics.areEqual(this.leftCounts, other.leftCounts) && Intrinsics.areEqual(this.rightCounts, other.rightCounts) && Intrinsics.areEqual(this.ellaVioCounts, other.ellaVioCounts) && Intrinsics.areEqual(this.primaryResult, other.primaryResult) && Intrinsics.areEqual(this.leftResult, other.leftResult) && Intrinsics.areEqual(this.rightResult, other.rightResult) && Intrinsics.areEqual(this.ellaVioResult, other.ellaVioResult) && Intrinsics.areEqual(this.debug, other.debug);
    }

    @Override
    @NotNull
    public String toString() {
        // Concatenation uses each map's own text form, so the output grows with the number of
        // entries.
        return "OpponentRecognitionSnapshot(primaryCounts=" + this.primaryCounts + ", leftCounts=" + this.leftCounts + ", rightCounts=" + this.rightCounts + ", ellaVioCounts=" + this.ellaVioCounts + ", primaryResult=" + this.primaryResult + ", leftResult=" + this.leftResult + ", rightResult=" + this.rightResult + ", ellaVioResult=" + this.ellaVioResult + ", debug=" + this.debug + ')';
    }

    // Callers read the fields under these names.
    @Nullable
    public final RecognitionResult getPrimaryResultValue() {
        return this.primaryResult;
    }

    @NotNull
    public final RecognitionResult getLeftResultValue() {
        return this.leftResult;
    }

    @NotNull
    public final RecognitionResult getRightResultValue() {
        return this.rightResult;
    }

    @NotNull
    public final RecognitionResult getEllaVioResultValue() {
        return this.ellaVioResult;
    }

    /**
     * getSelfCounts returns ellaVioCounts, and getRegions below returns debug. Renaming or
     * retyping either field therefore also changes what callers of these two accessors receive.
     */
    @NotNull
    public final Map<String, Integer> getSelfCounts() {
        return this.ellaVioCounts;
    }

    @NotNull
    public final OpponentMatchDebugInfo getRegions() {
        return this.debug;
    }
}
