/*
 * Maps a game mode to the rule that judges a map of card counts, with one shared rule that accepts
 * any map. Callers reach the factory through Companion, which is the same object as
 * Factory.INSTANCE.
 */
package app.pridevex;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public interface CardCountRule {
    @NotNull
    public static final Factory Companion = Factory.INSTANCE;

    boolean matches(@NotNull Map<String, Integer> counts);

    public static final class Factory {
        @NotNull
        public static final CardCountRule ACCEPT_ANY = new CardCountRule() {
            @Override
            public boolean matches(@NotNull Map<String, Integer> counts) {
                Intrinsics.checkNotNullParameter(counts, "counts");
                return true;
            }
        };
        public static final Factory INSTANCE = new Factory();

        @NotNull
        public final CardCountRule forMode(@NotNull GameMode gameMode) {
            Intrinsics.checkNotNullParameter(gameMode, "gameMode");
            // DOUDIZHU and PAODEKUAI each get their own singleton, A3 and WAKENG share ACCEPT_ANY,
            // and any other constant throws NoWhenBranchMatchedException.
            switch (gameMode) {
                case DOUDIZHU:
                    return DoudizhuCountRule.INSTANCE;
                case PAODEKUAI:
                    return PaodekuaiShapeClassifier.INSTANCE;
                case A3:
                case WAKENG:
                    return ACCEPT_ANY;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @NotNull
        public final CardCountRule getAcceptAll() {
            return ACCEPT_ANY;
        }
    }
}
