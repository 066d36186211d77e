/*
 * Sorts TemplateMatch values by height, tallest first, by comparing the second argument's height
 * against the first's. Elements of any other type fail the cast.
 */
package app.pridevex;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按高度降序排列匹配结果。
 */
public final class MatchHeightComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((V3TemplateAnchorDetector.TemplateMatch) second).getHeight(), ((V3TemplateAnchorDetector.TemplateMatch) first).getHeight());
    }
}
