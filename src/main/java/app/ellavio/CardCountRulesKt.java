/*
 * Returns true only when the condition holds and the count is at least two.
 */
package app.ellavio;

public final class CardCountRulesKt {
    public static final boolean hasMinimumCount(boolean condition, int count) {
        return condition && count >= 2;
    }
}
