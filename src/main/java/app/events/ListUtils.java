package app.events;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Applies the mapper to each item once, in order, and returns the results in a new list; later
     * changes to the given list do not show in it.
     */
    @NotNull
    public static List<Object> map(@NotNull List<?> list, @NotNull Mapper mapper) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        List<Object> result = new ArrayList<>(list.size());
        for (Object item : list) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}
