/*
 * Arithmetic over rank-count maps (rank string to card count) that combines, compares and diffs
 * hands. addCounts, normalizeCounts and deltaCounts take a GameProfile and return full maps. They
 * start from a copy of the profile's zero counts and fill in the ranks of its display order, so
 * input ranks outside that order are dropped. Most methods read a missing rank as 0 and clamp
 * negative counts to 0, while sameCounts and totalCount use the values as stored. The singleton
 * INSTANCE holds no state.
 */
package app.round;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.game.GameProfile;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.SetsKt;

@SourceDebugExtension({"SMAP\nCardCountMath.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CardCountMath.kt\ncom/example/card_watch/capture/round/CardCountMath\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,106:1\n1740#2,3:107\n1761#2,3:110\n*S KotlinDebug\n*F\n+ 1 CardCountMath.kt\ncom/example/card_watch/capture/round/CardCountMath\n*L\n11#1:107,3\n35#1:110,3\n*E\n"})
public final class CardCountMath {
    // Stateless singleton that the forwarders in CardCountMathKt call for the instance methods.
    @NotNull
    public static final CardCountMath INSTANCE = new CardCountMath();

    @NotNull
    public final Map<String, Integer> addCounts(@NotNull GameProfile profile, @NotNull Map<String, Integer> left, @NotNull Map<String, Integer> right) {

        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        // Copying first keeps every zero-map entry that the loop does not overwrite, and the
        // profile's own map is not written to.
        Map counts = MapsKt.toMutableMap((Map)profile.getZeroRankCounts());
        Iterator iterator = profile.getDisplayOrder().iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String rank = (String)element;
            Integer value = (Integer)left.get(rank);
            int leftRaw = value != null ? value : 0;
            // Clamping before the sum means a negative entry adds nothing: left {A:2} and right
            // {A:-1, K:3} with display order [A, K] give A:2, K:3.
            int leftCount = RangesKt.coerceAtLeast(leftRaw, 0);
            value = (Integer)right.get(rank);
            int rightRaw = value != null ? value : 0;
            int rightCount = RangesKt.coerceAtLeast(rightRaw, 0);
            int sum = leftCount + rightCount;
            counts.put(rank, sum);
        }

        return counts;
    }

    // Compares the counts over the keys SetsKt.D gives for both key sets, so a key absent on one
    // side equals an explicit 0: {A:0} matches {}. Unlike the other methods, negative counts are
    // compared as they are, not clamped.
    public final boolean sameCounts(@NotNull Map<String, Integer> left, @NotNull Map<String, Integer> right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        Iterable keys = (Iterable)SetsKt.plus(left.keySet(), right.keySet());
        boolean result;
        // An empty key union means both maps are empty, which counts as equal.
        if(keys instanceof Collection && ((Collection)keys).isEmpty()) {
            result = true;
        } else {
            allEqual: {
                Iterator iterator = keys.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    String key = (String)element;
                    Integer value = (Integer)left.get(key);
                    int leftCount = value != null ? value : 0;
                    value = (Integer)right.get(key);
                    int rightCount = value != null ? value : 0;
                    // The first differing key ends the scan with false, so later keys are not
                    // read.
                    if (!(leftCount == rightCount)) {
                        result = false;
                        break allEqual;
                    }
                }

                result = true;
            }
        }

        return result;
    }

    // True when at least one value is above 0. An empty map, or one holding only zeros and
    // negatives such as {A:0, K:-1}, gives false.
    public static final boolean hasPositiveCount(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        Iterable values = (Iterable)counts.values();
        boolean none;
        if(values instanceof Collection && ((Collection)values).isEmpty()) {
            none = true;
        } else {
            noneMatched: {
                Iterator iterator = values.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    int it = ((Number)element).intValue();
                    if (it > 0) {
                        none = false;
                        break noneMatched;
                    }
                }

                none = true;
            }
        }

        // none ^ true is the negation of none: true once a positive value was found.
        return none ^ true;
    }

    // True only when, over the union of both key sets, no clamped candidate count exceeds the
    // clamped baseline count and the candidate has at least one positive count. Candidate {A:1}
    // against baseline {A:2, K:1} gives true, and {A:3} against {A:2} gives false. An empty or
    // all-zero candidate gives false even though it exceeds nothing.
    public final boolean fitsWithin(@NotNull Map<String, Integer> candidate, @NotNull Map<String, Integer> baseline) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(baseline, "baseline");
        Set keys = SetsKt.plus(candidate.keySet(), baseline.keySet());
        boolean hadPositive = false;
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            Integer value = (Integer)candidate.get(key);
            int candidateRaw = value != null ? value : 0;
            int candidateValue = RangesKt.coerceAtLeast(candidateRaw, 0);
            value = (Integer)baseline.get(key);
            int baseRaw = value != null ? value : 0;
            int baseValue = RangesKt.coerceAtLeast(baseRaw, 0);
            if (candidateValue > 0) {
                hadPositive = true;
            }
            // Returns on the first rank that exceeds its baseline, before any later rank is
            // checked.
            if (candidateValue > baseValue) {
                return false;
            }
        }

        return hadPositive;
    }

    @NotNull
    public final Map<String, Integer> normalizeCounts(@NotNull GameProfile profile, @NotNull Map<String, Integer> raw) {

        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(raw, "raw");
        // Starting from the zero counts makes every rank the profile lists appear in the result,
        // even when raw lacks it.
        Map out = MapsKt.toMutableMap((Map)profile.getZeroRankCounts());
        Iterator iterator = profile.getDisplayOrder().iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String rank = (String)element;
            Integer value = (Integer)raw.get(rank);
            int rawCount = value != null ? value : 0;
            // Example with display order [A, K]: raw {A:-2, K:1, X:5} becomes A:0, K:1, and X is
            // not carried over.
            int count = RangesKt.coerceAtLeast(rawCount, 0);
            out.put(rank, count);
        }

        return out;
    }

    // Returns null as soon as any rank count went down.
    @Nullable
    public final Map<String, Integer> deltaCounts(@NotNull GameProfile profile, @NotNull Map<String, Integer> previous, @NotNull Map<String, Integer> current, boolean zeroIfNone) {

        // Only ranks in the display order are compared, using clamped values with a missing rank
        // read as 0. Example: previous {A:1, K:2} and current {A:3, K:2} give the delta {A:2},
        // returned as a full map with A:2 and K:0. When no count rose, zeroIfNone decides between
        // the profile's zero counts and null.
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        // The delta holds only the ranks whose count rose, in display order.
        Map delta = (Map)(new LinkedHashMap());
        boolean hasIncrease = false;
        Iterator iterator = profile.getDisplayOrder().iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String rank = (String)element;
            Integer value = (Integer)previous.get(rank);
            int beforeRaw = value != null ? value : 0;
            int before = RangesKt.coerceAtLeast(beforeRaw, 0);
            value = (Integer)current.get(rank);
            int afterRaw = value != null ? value : 0;
            int after = RangesKt.coerceAtLeast(afterRaw, 0);
            // A single drop, such as A going from 2 to 1, ends the whole diff even when other
            // ranks rose.
            if (after < before) {
                return null;
            }
            int difference = after - before;
            if (difference > 0) {
                delta.put(rank, difference);
                hasIncrease = true;
            }
        }

        if (hasIncrease && hasPositiveCount(delta)) {
            // normalizeCounts fills in every display-order rank, so ranks that did not change come
            // back as 0.
            return this.normalizeCounts(profile, delta);
        }

        if (zeroIfNone) {
            // With zeroIfNone set, an unchanged hand gives the zero counts, while a drop still
            // gives null.
            return profile.getZeroRankCounts();
        }

        return null;
    }

    // Sums every value as stored, negatives included and with no clamping: {A:2, K:-1} totals 1,
    // and an empty map totals 0.
    public static final int totalCount(@NotNull Map<String, Integer> counts) {
        Intrinsics.checkNotNullParameter(counts, "counts");
        return CollectionsKt.sumOfInt((Iterable)counts.values());
    }
}
