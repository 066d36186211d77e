package app.geometry;

import df.NotNull;
import java.util.ArrayList;
import java.util.Map;
import od.Function1;
import pd.Intrinsics;
import qc.CollectionsKt;

/* compiled from: CardSuit.kt */
public final class CardSuitFormatKt {
    /**
     * Forwards unchanged to joinNonZeroCounts.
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
            // Zero and negative counts are dropped; a null count fails on unboxing. Example: {a=2,
            // b=0, c=1} gives "a:2,c:1", in the map's iteration order.
            if (((Number) ((Map.Entry) obj).getValue()).intValue() > 0) {
                arrayList.add(obj);
            }
        }
        return arrayList.isEmpty() ? "none" : CollectionsKt.joinToString$default(arrayList, ",", null, null, 0, null, new Function1() {
            @Override
            public final Object invoke(Object it) {
                return CardSuitFormatKt.joinNonZeroCounts$lambda4((Map.Entry) it);
            }
        }, 30, null);
    }

    @NotNull
    public static final CharSequence joinNonZeroCounts$lambda4(Map.Entry entry) {
        Intrinsics.p(entry, "it");
        Object key = entry.getKey();
        Object value = entry.getValue();
        return key + ":" + value;
    }
}
