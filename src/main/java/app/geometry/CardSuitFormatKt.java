/*
 * Formats a count map as a compact comma-separated string for traces, skipping zero and negative
 * entries.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/* compiled from: CardSuit.kt */
public final class CardSuitFormatKt {
    /**
     * Delegates straight to joinNonZeroCounts with the same result.
     */
    public static final String access$joinNonZeroCounts(Map map) {
        return joinNonZeroCounts(map);
    }

    // Joins the entries with a positive count as "key:value", or returns "none" when there are none.
    @NotNull
    public static final String joinNonZeroCounts(Map<String, Integer> map) {
        Iterable iterableEntrySet = map.entrySet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterableEntrySet) {
            if (((Number) ((Map.Entry) obj).getValue()).intValue() > 0) {
                arrayList.add(obj);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker never appears, and entries keep
        // the map's iteration order. Example: {a=2, b=0, c=1} gives "a:2,c:1".
        return arrayList.isEmpty() ? "none" : CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", new Function1() {
            @Override
            public final Object invoke(Object it) {
                return CardSuitFormatKt.joinNonZeroCounts$lambda4((Map.Entry) it);
            }
        });
    }

    /**
     * Renders one entry as key:value using the string forms of both.
     */
    @NotNull
    public static final CharSequence joinNonZeroCounts$lambda4(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        Object key = entry.getKey();
        Object value = entry.getValue();
        return key + ":" + value;
    }
}
