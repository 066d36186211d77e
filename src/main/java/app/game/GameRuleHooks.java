/*
 * Wraps the AutoRoundStrategy of a GameProfile; the GameProfile Companion sets it to
 * GENERAL_ROUND_ORCHESTRATOR or STUB_NO_OP. The strategy must be non-null, copy and copy$default
 * rebuild through the constructor, and three getters return the same stored value.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameRuleHooks {

    /**
     * The only state; hashCode and equals depend on it alone.
     */
    @NotNull
    public final AutoRoundStrategy autoRoundStrategy;

    public GameRuleHooks(@NotNull AutoRoundStrategy autoRoundStrategy) {
        Intrinsics.checkNotNullParameter(autoRoundStrategy, "autoRoundStrategy");
        this.autoRoundStrategy = autoRoundStrategy;
    }

    @NotNull
    public final AutoRoundStrategy component1() {
        return this.autoRoundStrategy;
    }

    @NotNull
    public final GameRuleHooks copy(@NotNull AutoRoundStrategy autoRoundStrategy) {
        Intrinsics.checkNotNullParameter(autoRoundStrategy, "autoRoundStrategy");
        return new GameRuleHooks(autoRoundStrategy);
    }

    /**
     * Bit value 1 of i keeps the strategy of gameRuleHooks in place of the passed one.
     */
    public static /* synthetic */ GameRuleHooks copy$default(GameRuleHooks gameRuleHooks, AutoRoundStrategy autoRoundStrategy, int i, Object obj) {
        if ((i & 1) != 0) {
            autoRoundStrategy = gameRuleHooks.autoRoundStrategy;
        }
        return gameRuleHooks.copy(autoRoundStrategy);
    }

    @Override
    @NotNull
    public String toString() {
        return "GameRuleHooks(autoRoundStrategy=" + this.autoRoundStrategy + ")";
    }

    @Override
    public int hashCode() {
        return this.autoRoundStrategy.hashCode();
    }

    /**
     * Compares strategies with ==, so two hooks are equal only when they hold the identical
     * strategy object.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof GameRuleHooks) && this.autoRoundStrategy == ((GameRuleHooks) other).autoRoundStrategy;
    }

    @NotNull
    public final AutoRoundStrategy getAutoRoundStrategy() {
        return this.autoRoundStrategy;
    }

    // Accessors under the names their callers use.
    @NotNull
    public final AutoRoundStrategy getAutoRoundMode() {
        return getAutoRoundStrategy();
    }

    /**
     * Returns the strategy object, not a boolean, even though V3ModeRules.getAutoRound, which
     * fromSession reads, shares this name.
     */
    @NotNull
    public final AutoRoundStrategy getAutoRound() {
        return getAutoRoundStrategy();
    }
}
