/*
 * Holds the settings for AI advice debugging as one immutable value: an on/off switch, a mode, an
 * optional output directory, an ordered list of ranks and a label for each rank. The constructor
 * and copy reject null for every property except the directory. copy builds a fresh instance with
 * any subset of properties replaced. equals and hashCode cover all five properties, so two
 * contexts built from equal parts match, and several accessors are aliases that read the same
 * field.
 */
package app.debug;

import java.io.File;
import java.util.List;
import java.util.Map;

import ai.advice.DebugMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AiAdviceDebugContext {
    /**
     * Read by getDebugEnabled, isEnabled and component1 alike, so all three always agree.
     */
    public final boolean debugEnabled;
    @NotNull
    public final DebugMode mode;
    /**
     * Null when no directory is set; equals, hashCode and toString all accept that case without
     * failing.
     */
    @Nullable
    public final File rootDirectory;
    @NotNull
    public final List<String> rankOrder;
    @NotNull
    public final Map<String, String> displayLabelsByRank;

    /**
     * Stores the list and map references as given, so later changes a caller makes to them show
     * through this context and its equality.
     */
    public AiAdviceDebugContext(boolean debugEnabled, @NotNull DebugMode mode, @Nullable File rootDirectory, @NotNull List<String> rankOrder, @NotNull Map<String, String> displayLabelsByRank) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(rankOrder, "rankOrder");
        Intrinsics.checkNotNullParameter(displayLabelsByRank, "displayLabelsByRank");
        this.debugEnabled = debugEnabled;
        this.mode = mode;
        this.rootDirectory = rootDirectory;
        this.rankOrder = rankOrder;
        this.displayLabelsByRank = displayLabelsByRank;
    }

    // Each set bit of the mask keeps the current value of that property instead of the given one.
    public static AiAdviceDebugContext copy$default(AiAdviceDebugContext context, boolean debugEnabled, DebugMode mode, File rootDirectory, List list, Map map, int mask, Object marker) {
        // For example, mask 0x18 keeps this context's rankOrder and displayLabelsByRank and takes
        // the other three values from the arguments, while mask 0 uses every argument.
        return context.copy((mask & 1) != 0 ? context.debugEnabled : debugEnabled, (mask & 2) != 0 ? context.mode : mode, (mask & 4) != 0 ? context.rootDirectory : rootDirectory,
                (mask & 8) != 0 ? context.rankOrder : list, (mask & 0x10) != 0 ? context.displayLabelsByRank : map);
    }

    public final boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    @NotNull
    public final DebugMode getMode() {
        return this.mode;
    }

    @Nullable
    public final File getRootDirectory() {
        return this.rootDirectory;
    }

    @NotNull
    public final List<String> getRankOrder() {
        return this.rankOrder;
    }

    @NotNull
    public final Map<String, String> getDisplayLabelsByRank() {
        return this.displayLabelsByRank;
    }

    public final boolean isEnabled() {
        return this.debugEnabled;
    }

    @Nullable
    public final File getRootDir() {
        return this.rootDirectory;
    }

    @NotNull
    public final Map<String, String> getDisplayLabels() {
        return this.displayLabelsByRank;
    }

    /**
     * The componentN accessors return the properties in constructor order, for positional
     * destructuring.
     */
    public final boolean component1() {
        return this.debugEnabled;
    }

    @NotNull
    public final DebugMode component2() {
        return this.mode;
    }

    @Nullable
    public final File component3() {
        return this.rootDirectory;
    }

    @NotNull
    public final List<String> component4() {
        return this.rankOrder;
    }

    @NotNull
    public final Map<String, String> component5() {
        return this.displayLabelsByRank;
    }

    @NotNull
    public final AiAdviceDebugContext copy(boolean debugEnabled, @NotNull DebugMode mode, @Nullable File rootDirectory, @NotNull List<String> rankOrder, @NotNull Map<String, String> displayLabelsByRank) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(rankOrder, "rankOrder");
        Intrinsics.checkNotNullParameter(displayLabelsByRank, "displayLabelsByRank");
        return new AiAdviceDebugContext(debugEnabled, mode, rootDirectory, rankOrder, displayLabelsByRank);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        boolean debugEnabled = this.debugEnabled;
        DebugMode mode = this.mode;
        File rootDirectory = this.rootDirectory;
        List<String> rankOrder = this.rankOrder;
        Map<String, String> displayLabelsByRank = this.displayLabelsByRank;
        return "AiAdviceDebugContext(debugEnabled=" + debugEnabled + ", mode=" + mode + ", rootDirectory=" + rootDirectory + ", rankOrder=" + rankOrder + ", displayLabelsByRank=" + displayLabelsByRank + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = Boolean.hashCode(this.debugEnabled);
        // Folds the properties in constructor order with the multiplier 31, so contexts that
        // equals reports as equal also get equal hashes.
        int result2 = ((result * 31) + this.mode.hashCode()) * 31;
        // A null directory contributes 0 rather than failing.
        File file = this.rootDirectory;
        return ((((result2 + (file == null ? 0 : file.hashCode())) * 31) + this.rankOrder.hashCode()) * 31) + this.displayLabelsByRank.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiAdviceDebugContext)) {
            return false;
        }
        AiAdviceDebugContext aiAdviceDebugContext = (AiAdviceDebugContext) other;
        if (this.debugEnabled != aiAdviceDebugContext.debugEnabled) {
            return false;
        }
        // Modes are compared by reference, not with equals.
        if (this.mode != aiAdviceDebugContext.mode) {
            return false;
        }
        // areEqual treats two null directories as equal and handles one null side without
        // throwing.
        if (!Intrinsics.areEqual(this.rootDirectory, aiAdviceDebugContext.rootDirectory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rankOrder, aiAdviceDebugContext.rankOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayLabelsByRank, aiAdviceDebugContext.displayLabelsByRank)) {
            return false;
        }
        return true;
    }
}
