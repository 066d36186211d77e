/*
 * Sorts TemplateMatch values by score, highest first, by comparing the second argument's score
 * against the first's. Elements of any other type fail the cast.
 */
package app.pridevex;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按得分降序排列匹配结果。
 */
public final class MatchScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((V3TemplateAnchorDetector.TemplateMatch) second).getScore(), ((V3TemplateAnchorDetector.TemplateMatch) first).getScore());
    }
}
