package app.pridevex;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按分组中配置的游戏名称排序预设分组，缺少名称时改用游戏 ID。
 */
public final class GroupOrderComparator<T> implements Comparator {
    /**
     * This is a raw Comparator, so both arguments must be lists of V3GameProfile or the casts
     * throw ClassCastException. A group with a null name sorts by its catalog game id instead.
     */
    @Override
    public final int compare(Object first, Object second) {
        String str;
        String str2;
        V3GameProfile profile = (V3GameProfile) CollectionsKt.firstOrNull((List) first);
        if (profile == null || (str = profile.getCatalogGameNameValue()) == null) {
            str = ((V3GameProfile) CollectionsKt.first((List) first)).getCatalogGameIdValue();
        }
        String leftKey = str;
        V3GameProfile profile2 = (V3GameProfile) CollectionsKt.firstOrNull((List) second);
        if (profile2 == null || (str2 = profile2.getCatalogGameNameValue()) == null) {
            str2 = ((V3GameProfile) CollectionsKt.first((List) second)).getCatalogGameIdValue();
        }
        String rightKey = str2;
        return ComparisonsKt.compareValues(leftKey, rightKey);
    }
}
