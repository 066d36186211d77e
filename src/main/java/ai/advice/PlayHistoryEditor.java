/*
 * Replaces the most recent play made by a given side in a mutable play history.
 */
package ai.advice;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PlayHistoryEditor {
    /**
     * Scans from the end of the list and replaces only the last play whose side matches, in place,
     * then returns true. It returns false and leaves the list unchanged when the list is empty or
     * no side matches. The list must support set.
     */
    public static final boolean replaceLastMatching(@NotNull List<AiObservedPlay> history,
                                                    @NotNull AiObservedPlay replacement) {
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        for (int i = history.size() - 1; i >= 0; i--) {
            if (Intrinsics.areEqual(history.get(i).getSideName(), replacement.getSideName())) {
                history.set(i, replacement);
                return true;
            }
        }
        return false;
    }

}
