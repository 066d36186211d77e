/*
 * Bundles three non-null strings into an immutable value: a component-rect summary, a group trace
 * and a union-rect summary. It gives field-wise equality, hashing and a text form. Nothing here
 * builds or parses the strings, so their format is set entirely by whoever constructs the object.
 */
package app.recognition;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentJokerUnionDebug {
    @NotNull
    public final String componentRectSummary;

    @NotNull
    public final String groupTrace;

    @NotNull
    public final String unionRectSummary;

    /**
     * Checks every argument for null up front, so a null string fails here with the parameter's
     * name instead of failing later in hashCode or toString.
     */
    public OpponentJokerUnionDebug(@NotNull String componentRectSummary, @NotNull String groupTrace, @NotNull String unionRectSummary) {
        Intrinsics.checkNotNullParameter(componentRectSummary, "componentRectSummary");
        Intrinsics.checkNotNullParameter(groupTrace, "groupTrace");
        Intrinsics.checkNotNullParameter(unionRectSummary, "unionRectSummary");
        this.componentRectSummary = componentRectSummary;
        this.groupTrace = groupTrace;
        this.unionRectSummary = unionRectSummary;
    }

    /**
     * Bits 1, 2 and 4 of the mask keep this instance's componentRectSummary, groupTrace and
     * unionRectSummary respectively. For example, mask 5 keeps the two summaries and replaces only
     * groupTrace.
     */
    public static OpponentJokerUnionDebug copyDefaults(OpponentJokerUnionDebug opponentJokerUnionDebug, String str, String str2, String str3, int i, Object obj) {
        return opponentJokerUnionDebug.copy((i & 1) != 0 ? opponentJokerUnionDebug.componentRectSummary : str, (i & 2) != 0 ? opponentJokerUnionDebug.groupTrace : str2, (i & 4) != 0 ? opponentJokerUnionDebug.unionRectSummary : str3);
    }

    @NotNull
    public final String component1() {
        return this.componentRectSummary;
    }

    @NotNull
    public final String component2() {
        return this.groupTrace;
    }

    @NotNull
    public final String component3() {
        return this.unionRectSummary;
    }

    @NotNull
    public final String getComponentRectSummary() {
        return this.componentRectSummary;
    }

    @NotNull
    public final String getGroupTrace() {
        return this.groupTrace;
    }

    @NotNull
    public final String getUnionRectSummary() {
        return this.unionRectSummary;
    }

    @NotNull
    public final OpponentJokerUnionDebug copy(@NotNull String componentRectSummary, @NotNull String groupTrace, @NotNull String unionRectSummary) {
        Intrinsics.checkNotNullParameter(componentRectSummary, "componentRectSummary");
        Intrinsics.checkNotNullParameter(groupTrace, "groupTrace");
        Intrinsics.checkNotNullParameter(unionRectSummary, "unionRectSummary");
        return new OpponentJokerUnionDebug(componentRectSummary, groupTrace, unionRectSummary);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpponentJokerUnionDebug)) {
            return false;
        }
        OpponentJokerUnionDebug opponentJokerUnionDebug = (OpponentJokerUnionDebug) other;
        // Compares all three strings by content, in the same field order that hashCode mixes them,
        // so equal objects always hash alike.
        return Intrinsics.areEqual(this.componentRectSummary, opponentJokerUnionDebug.componentRectSummary) && Intrinsics.areEqual(this.groupTrace, opponentJokerUnionDebug.groupTrace) && Intrinsics.areEqual(this.unionRectSummary, opponentJokerUnionDebug.unionRectSummary);
    }

    @Override
    public int hashCode() {
        // With field hashes a, b and c this yields (a*31 + b)*31 + c; int overflow wraps silently,
        // which is harmless for hashing.
        return (this.componentRectSummary.hashCode() * 31 + this.groupTrace.hashCode()) * 31 + this.unionRectSummary.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Inserts each string as-is without quoting, so commas or parentheses inside a summary
        // make the output ambiguous to split back into fields.
        return "OpponentJokerUnionDebug(componentRectSummary=" + this.componentRectSummary + ", groupTrace=" + this.groupTrace + ", unionRectSummary=" + this.unionRectSummary + ")";
    }
}
