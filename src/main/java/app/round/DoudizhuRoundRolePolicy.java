package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

@SourceDebugExtension({"SMAP\nDoudizhuRoundRolePolicy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DoudizhuRoundRolePolicy.kt\ncom/example/card_watch/capture/round/DoudizhuRoundRolePolicy\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,177:1\n1#2:178\n*E\n"})
public final class DoudizhuRoundRolePolicy {

    @NotNull
    public static final String SIDE_SELF = "self";
    @NotNull
    public static final String SIDE_PRIMARY = "primary";
    @NotNull
    public static final String SIDE_LEFT = "left";
    @NotNull
    public static final String SIDE_RIGHT = "right";
    // The 1000 ms window correctOpeningSide allows between the left and right emit times of a
    // near-simultaneous opening.
    public static final long TIME_TOLERANCE = 1000;

    @NotNull
    public static final DoudizhuRoundRolePolicy INSTANCE = new DoudizhuRoundRolePolicy();

    // An absent key counts as 0 before RangesKt.u sees it.
    public static final int countOf(Map<String, Integer> map, String key) {
        Integer num = map.get(key);
        return RangesKt.coerceAtLeast(num != null ? num.intValue() : 0, 0);
    }

    // An empty map totals 0.
    public static final int totalCount(Map<String, Integer> map) {
        int sum = 0;
        for (int i : map.values()) {
            sum += RangesKt.coerceAtLeast(i, 0);
        }
        return sum;
    }

    // Outside 2..3 players, or once self is the landlord, landlordSide is returned as given,
    // null included. Inside, if landlordSide fails the candidate check, side is used only
    // when no other cards have been played and it is a candidate. Otherwise the result is null.
    @Nullable
    public final String resolveOpeningSide(int playerCount, boolean selfIsLandlord, @Nullable String landlordSide, int otherPlayed, @NotNull String side) {
        Intrinsics.checkNotNullParameter(side, "openingSide");
        if (2 <= playerCount && playerCount < 4) {
            if (!selfIsLandlord) {
                // Two players expect the primary seat, three expect one of the side seats.
                Set candidates;
                if (playerCount == 2) {
                    candidates = SetsKt.setOf(SIDE_PRIMARY);
                } else {
                    candidates = SetsKt.setOf(new String[]{SIDE_LEFT, SIDE_RIGHT});
                }
                if (!CollectionsKt.contains(candidates, landlordSide)) {
                    if (otherPlayed != 0) {
                        return null;
                    }
                    if (candidates.contains(side)) {
                        return side;
                    }
                    return null;
                }
            }
            return landlordSide;
        }
        return landlordSide;
    }

    // allowSelfMinimum wins over side. Left puts selfMinimum second and right puts it first. Any
    // other side, null included, uses generalThreshold twice.
    @NotNull
    public final DoudizhuOpponentHandThresholds buildRange(int selfMinimum, int generalThreshold, boolean allowSelfMinimum, @Nullable String side) {
        if (allowSelfMinimum) {
            return new DoudizhuOpponentHandThresholds(selfMinimum, selfMinimum);
        }
        if (Intrinsics.areEqual(side, SIDE_LEFT)) {
            return new DoudizhuOpponentHandThresholds(generalThreshold, selfMinimum);
        }
        if (Intrinsics.areEqual(side, SIDE_RIGHT)) {
            return new DoudizhuOpponentHandThresholds(selfMinimum, generalThreshold);
        }
        return new DoudizhuOpponentHandThresholds(generalThreshold, generalThreshold);
    }

    // Every listed condition must hold, or landlordSide comes back unchanged, possibly null. Both
    // times must be positive and at most 1000 ms apart. Example: 5000 and 5800 give "right"; a gap
    // of 1001 keeps "left".
    @Nullable
    public final String correctOpeningSide(int playerCount, boolean selfIsLandlord, @Nullable String landlordSide, @NotNull String side, int selfHistorySize, int leftHistorySize, int rightHistorySize, long leftEmitMs, long rightEmitMs) {
        Intrinsics.checkNotNullParameter(side, "currentOpeningSide");
        // A single-card left opening played within the tolerance of the right one is treated as the right side.
        if (playerCount != 3 || selfIsLandlord || !Intrinsics.areEqual(landlordSide, SIDE_LEFT) || !Intrinsics.areEqual(side, SIDE_RIGHT) || selfHistorySize != 0 || leftHistorySize != 1 || rightHistorySize != 1 || leftEmitMs <= 0 || rightEmitMs <= 0 || Math.abs(leftEmitMs - rightEmitMs) > TIME_TOLERANCE) {
            return landlordSide;
        }
        return SIDE_RIGHT;
    }

    // Yields the landlord hand count only with 2..3 players, self not yet landlord, no landlord
    // side, nothing else played, side "self", the committed total equal to the farmer hand count,
    // and the landlord hand count above it. Example: 17, 17, 20 gives 20. Otherwise null.
    @Nullable
    public final Integer selfLandlordRescueTotal(int playerCount, boolean selfIsLandlord, @Nullable String landlordSide, int otherPlayed, @NotNull String side, int committedTotal, int farmerHandCount, int landlordHandCount) {
        Intrinsics.checkNotNullParameter(side, "openingSide");
        if (2 > playerCount || playerCount >= 4 || selfIsLandlord || landlordSide != null || otherPlayed != 0 || !Intrinsics.areEqual(side, SIDE_SELF) || committedTotal != farmerHandCount || landlordHandCount <= farmerHandCount) {
            return null;
        }
        return Integer.valueOf(landlordHandCount);
    }

    // Rebuilds per-key initial counts after a retry read a larger hand. It needs retried >
    // original and the original counts summing to original. For each key, full = retried + played
    // and extra = full - original. Any key with full below original gives null. Example: original
    // 17, retried 20, a key with 2 original, 2 retried and 1 played gives full 3 and extra 1.
    @Nullable
    public final DoudizhuSelfLandlordHandRetryRescue buildRetryRescue(@NotNull Map<String, Integer> originalInitialCounts, @NotNull Map<String, Integer> retriedCurrentHandCounts, @NotNull Map<String, Integer> openingPlayCounts, int originalCurrentHandCount, int retriedCurrentHandCount) {
        Map<String, Integer> map = originalInitialCounts;
        Map<String, Integer> map2 = retriedCurrentHandCounts;
        Map<String, Integer> map3 = openingPlayCounts;
        int i = originalCurrentHandCount;
        int i2 = retriedCurrentHandCount;
        Intrinsics.checkNotNullParameter(map, "originalInitialCounts");
        Intrinsics.checkNotNullParameter(map2, "retriedCurrentHandCounts");
        Intrinsics.checkNotNullParameter(map3, "openingPlayCounts");
        if (i2 <= i || totalCount(map) != i) {
            return null;
        }
        Set allKeys = SetsKt.plus(SetsKt.plus(map.keySet(), map2.keySet()), map3.keySet());
        // LinkedHashMap keeps keys in the order the key set yields them, and both maps share that
        // order.
        Map linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap();
        for (String str : (Set<String>) allKeys) {
            int countOf = countOf(map2, str) + countOf(map3, str);
            int countOf2 = countOf(map, str);
            if (countOf < countOf2) {
                return null;
            }
            linkedHashMap.put(str, Integer.valueOf(countOf));
            linkedHashMap2.put(str, Integer.valueOf(countOf - countOf2));
        }
        // Both totals must agree: full sums to the retried count and extras sum to the difference.
        // Example: 20 and 3. Otherwise the maps are rejected.
        if (totalCount(linkedHashMap) != i2 || totalCount(linkedHashMap2) != i2 - i) {
            return null;
        }
        return new DoudizhuSelfLandlordHandRetryRescue(linkedHashMap, linkedHashMap2);
    }

    // The rules under the names the commit flow calls them by.
    @Nullable
    public final Integer rescueSelfLandlord(int playerCount, boolean selfIsLandlord, @Nullable String landlordSide, int otherPlayed, @NotNull String side, int committedTotal, int farmerHandCount, int landlordHandCount) {
        Intrinsics.checkNotNullParameter(side, "side");
        return selfLandlordRescueTotal(playerCount, selfIsLandlord, landlordSide, otherPlayed, side, committedTotal, farmerHandCount, landlordHandCount);
    }

    @Nullable
    public final String resolveSimultaneousOpening(int playerCount, boolean selfIsLandlord, @Nullable String landlordSide, @NotNull String side, int selfHistorySize, int leftHistorySize, int rightHistorySize, long leftEmitMs, long rightEmitMs) {
        Intrinsics.checkNotNullParameter(side, "side");
        return correctOpeningSide(playerCount, selfIsLandlord, landlordSide, side, selfHistorySize, leftHistorySize, rightHistorySize, leftEmitMs, rightEmitMs);
    }

    @Nullable
    public final String resolveOpeningLandlord(int playerCount, boolean selfIsLandlord, @Nullable String landlordSide, int otherPlayed, @NotNull String side) {
        Intrinsics.checkNotNullParameter(side, "side");
        return resolveOpeningSide(playerCount, selfIsLandlord, landlordSide, otherPlayed, side);
    }

    @Nullable
    public final DoudizhuSelfLandlordHandRetryRescue rescueHandRetry(@NotNull Map<String, Integer> originalInitialCounts, @NotNull Map<String, Integer> retriedCurrentHandCounts, @NotNull Map<String, Integer> openingPlayCounts, int originalCurrentHandCount, int retriedCurrentHandCount) {
        return buildRetryRescue(originalInitialCounts, retriedCurrentHandCounts, openingPlayCounts, originalCurrentHandCount, retriedCurrentHandCount);
    }
}
