package app.debug;

import java.io.File;
import java.util.List;
import java.util.Map;

import ai.advice.DebugMode;
import df.l_2;
import df.m_2;
import pd.m0_2;

public final class AiAdviceDebugContext {
    public final boolean debugEnabled;
    @l_2
    public final DebugMode mode;
    @m_2
    public final File rootDirectory;
    @l_2
    public final List<String> rankOrder;
    @l_2
    public final Map<String, String> displayLabelsByRank;

    /**
     * rootDirectory is the one reference field that may be null; the other three are checked here
     * and again in copy. The list and map are kept as passed, so later changes by the caller show
     * up in equals, hashCode and toString.
     */
    public AiAdviceDebugContext(boolean debugEnabled, @l_2 DebugMode mode, @m_2 File rootDirectory, @l_2 List<String> rankOrder, @l_2 Map<String, String> displayLabelsByRank) {
        m0_2.p(mode, "mode");
        m0_2.p(rankOrder, "rankOrder");
        m0_2.p(displayLabelsByRank, "displayLabelsByRank");
        this.debugEnabled = debugEnabled;
        this.mode = mode;
        this.rootDirectory = rootDirectory;
        this.rankOrder = rankOrder;
        this.displayLabelsByRank = displayLabelsByRank;
    }

    // Each set bit of the mask keeps the current value of that property instead of the given one.
    public static AiAdviceDebugContext copy$default(AiAdviceDebugContext context, boolean debugEnabled, DebugMode mode, File rootDirectory, List list, Map map, int mask, Object marker) {
        return context.copy((mask & 1) != 0 ? context.debugEnabled : debugEnabled, (mask & 2) != 0 ? context.mode : mode, (mask & 4) != 0 ? context.rootDirectory : rootDirectory,
                (mask & 8) != 0 ? context.rankOrder : list, (mask & 0x10) != 0 ? context.displayLabelsByRank : map);
    }

    public final boolean getDebugEnabled() {
        return this.debugEnabled;
    }

    @l_2
    public final DebugMode getMode() {
        return this.mode;
    }

    @m_2
    public final File getRootDirectory() {
        return this.rootDirectory;
    }

    @l_2
    public final List<String> getRankOrder() {
        return this.rankOrder;
    }

    @l_2
    public final Map<String, String> getDisplayLabelsByRank() {
        return this.displayLabelsByRank;
    }

    /**
     * The componentN accessors follow the constructor's parameter order, one through five.
     */
    public final boolean component1() {
        return this.debugEnabled;
    }

    @l_2
    public final DebugMode component2() {
        return this.mode;
    }

    @m_2
    public final File component3() {
        return this.rootDirectory;
    }

    @l_2
    public final List<String> component4() {
        return this.rankOrder;
    }

    @l_2
    public final Map<String, String> component5() {
        return this.displayLabelsByRank;
    }

    @l_2
    public final AiAdviceDebugContext copy(boolean debugEnabled, @l_2 DebugMode mode, @m_2 File rootDirectory, @l_2 List<String> rankOrder, @l_2 Map<String, String> displayLabelsByRank) {
        m0_2.p(mode, "mode");
        m0_2.p(rankOrder, "rankOrder");
        m0_2.p(displayLabelsByRank, "displayLabelsByRank");
        return new AiAdviceDebugContext(debugEnabled, mode, rootDirectory, rankOrder, displayLabelsByRank);
    }

    @Override // java.lang.Object
    @l_2
    public String toString() {
        boolean debugEnabled = this.debugEnabled;
        DebugMode mode = this.mode;
        File rootDirectory = this.rootDirectory;
        List<String> rankOrder = this.rankOrder;
        Map<String, String> displayLabelsByRank = this.displayLabelsByRank;
        // Fields appear in constructor order.
        return "AiAdviceDebugContext(debugEnabled=" + debugEnabled + ", mode=" + mode + ", rootDirectory=" + rootDirectory + ", rankOrder=" + rankOrder + ", displayLabelsByRank=" + displayLabelsByRank + ")";
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = Boolean.hashCode(this.debugEnabled);
        int result2 = ((result * 31) + this.mode.hashCode()) * 31;
        File file = this.rootDirectory;
        // Each field is folded in with factor 31; a null rootDirectory contributes 0 instead of
        // being dereferenced.
        return ((((result2 + (file == null ? 0 : file.hashCode())) * 31) + this.rankOrder.hashCode()) * 31) + this.displayLabelsByRank.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(@m_2 Object other) {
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
        // mode is compared by reference with != rather than through equals.
        if (this.mode != aiAdviceDebugContext.mode) {
            return false;
        }
        if (!m0_2.g(this.rootDirectory, aiAdviceDebugContext.rootDirectory)) {
            return false;
        }
        if (!m0_2.g(this.rankOrder, aiAdviceDebugContext.rankOrder)) {
            return false;
        }
        if (!m0_2.g(this.displayLabelsByRank, aiAdviceDebugContext.displayLabelsByRank)) {
            return false;
        }
        return true;
    }
}
