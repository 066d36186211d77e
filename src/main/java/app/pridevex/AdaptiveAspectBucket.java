/*
 * Holds one layout bucket: an identifier, a minimum and maximum aspect, and optional hand,
 * opponent and offset values, all fixed at construction. Only the id is checked for null; the two
 * aspect limits are primitives and the other five values may be null. Equality and hashing cover
 * all eight values. The getters near the end expose the same fields under other names by
 * delegating to the first set. The constructor stores the two aspect limits as given without
 * comparing them, so keeping minAspect at or below maxAspect is up to the caller.
 */
package app.pridevex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdaptiveAspectBucket {

    @NotNull
    public final String bucketId;

    @Nullable
    public final Float dalsaNiaHeight;

    @Nullable
    public final Float handTopOffset;

    @Nullable
    public final HandPreset hand;

    public final double maxAspect;
    public final double minAspect;

    @Nullable
    public final OpponentPreset opponent;

    @Nullable
    public final Float referenceTop;

    /**
     * Arguments are positional: d becomes minAspect and d2 maxAspect, then hand and opponent, and
     * f, f2 and f3 land in referenceTop, handTopOffset and dalsaNiaHeight in that order.
     */
    public AdaptiveAspectBucket(@NotNull String id, double d, double d2, @Nullable HandPreset handPreset, @Nullable OpponentPreset opponentPreset, @Nullable Float f, @Nullable Float f2, @Nullable Float f3) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.bucketId = id;
        this.minAspect = d;
        this.maxAspect = d2;
        this.hand = handPreset;
        this.opponent = opponentPreset;
        this.referenceTop = f;
        this.handTopOffset = f2;
        this.dalsaNiaHeight = f3;
    }

    /**
     * Bits 1 to 128 keep id, minAspect, maxAspect, hand, opponent, referenceTop, handTopOffset and
     * dalsaNiaHeight in that order. For example, mask 254 keeps everything except the id.
     */
    public static AdaptiveAspectBucket copy$default(AdaptiveAspectBucket adaptiveAspectBucket, String str, double d, double d2, HandPreset handPreset, OpponentPreset opponentPreset, Float f, Float f2, Float f3, int i, Object obj) {
        return adaptiveAspectBucket.copy((i & 1) != 0 ? adaptiveAspectBucket.bucketId : str, (i & 2) != 0 ? adaptiveAspectBucket.minAspect : d, (i & 4) != 0 ? adaptiveAspectBucket.maxAspect : d2, (i & 8) != 0 ? adaptiveAspectBucket.hand : handPreset, (i & 16) != 0 ? adaptiveAspectBucket.opponent : opponentPreset, (i & 32) != 0 ? adaptiveAspectBucket.referenceTop : f, (i & 64) != 0 ? adaptiveAspectBucket.handTopOffset : f2, (i & 128) != 0 ? adaptiveAspectBucket.dalsaNiaHeight : f3);
    }

    @NotNull
    public final String component1() {
        return this.bucketId;
    }

    public final double component2() {
        return this.minAspect;
    }

    public final double component3() {
        return this.maxAspect;
    }

    @Nullable
    public final HandPreset component4() {
        return this.hand;
    }

    @Nullable
    public final OpponentPreset component5() {
        return this.opponent;
    }

    @Nullable
    public final Float component6() {
        return this.referenceTop;
    }

    @Nullable
    public final Float component7() {
        return this.handTopOffset;
    }

    @Nullable
    public final Float component8() {
        return this.dalsaNiaHeight;
    }

    @NotNull
    public final AdaptiveAspectBucket copy(@NotNull String id, double d, double d2, @Nullable HandPreset handPreset, @Nullable OpponentPreset opponentPreset, @Nullable Float f, @Nullable Float f2, @Nullable Float f3) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Only the id is checked here; a null for any of the five nullable fields is stored as
        // given, so a copy can clear them. The source bucket is unchanged because every field is
        // final.
        return new AdaptiveAspectBucket(id, d, d2, handPreset, opponentPreset, f, f2, f3);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptiveAspectBucket)) {
            return false;
        }
        AdaptiveAspectBucket adaptiveAspectBucket = (AdaptiveAspectBucket) obj;
        // Double.compare makes the aspect checks exact: NaN matches NaN, and 0.0 differs from
        // -0.0, unlike plain ==. The nullable fields match when both are null or when their own
        // equals agrees.
        return Intrinsics.areEqual(this.bucketId, adaptiveAspectBucket.bucketId) && Double.compare(this.minAspect, adaptiveAspectBucket.minAspect) == 0 && Double.compare(this.maxAspect, adaptiveAspectBucket.maxAspect) == 0 && Intrinsics.areEqual(this.hand, adaptiveAspectBucket.hand) && Intrinsics.areEqual(this.opponent, adaptiveAspectBucket.opponent) && Intrinsics.areEqual((Object) this.referenceTop, adaptiveAspectBucket.referenceTop) && Intrinsics.areEqual((Object) this.handTopOffset, adaptiveAspectBucket.handTopOffset) && Intrinsics.areEqual((Object) this.dalsaNiaHeight, adaptiveAspectBucket.dalsaNiaHeight);
    }

    @NotNull
    public final String getBucketId() {
        return this.bucketId;
    }

    @Nullable
    public final Float getHandTopOffset() {
        return this.handTopOffset;
    }

    @Nullable
    public final Float getDalsaNiaHeight() {
        return this.dalsaNiaHeight;
    }

    public final double getMaxAspect() {
        return this.maxAspect;
    }

    public final double getMinAspect() {
        return this.minAspect;
    }

    @Nullable
    public final HandPreset getHand() {
        return this.hand;
    }

    @Nullable
    public final OpponentPreset getOpponent() {
        return this.opponent;
    }

    @Nullable
    public final Float getReferenceTop() {
        return this.referenceTop;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order by 31, counting each null as 0, and int overflow
        // simply wraps. For example, with all five nullable fields null the result is ((h(id)*31 +
        // h(min))*31 + h(max)) multiplied by 31 five more times.
        int iHashCode = ((((this.bucketId.hashCode() * 31) + Double.hashCode(this.minAspect)) * 31) + Double.hashCode(this.maxAspect)) * 31;
        HandPreset handPreset = this.hand;
        int iHashCode2 = (iHashCode + (handPreset == null ? 0 : handPreset.hashCode())) * 31;
        OpponentPreset opponentPreset = this.opponent;
        int iHashCode3 = (iHashCode2 + (opponentPreset == null ? 0 : opponentPreset.hashCode())) * 31;
        Float f = this.referenceTop;
        int iHashCode4 = (iHashCode3 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.handTopOffset;
        int iHashCode5 = (iHashCode4 + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.dalsaNiaHeight;
        return iHashCode5 + (f3 != null ? f3.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all eight values under their constructor names, with the bucketId field shown as
        // id.
        return "V3AdaptiveAspectBucket(id=" + this.bucketId + ", minAspect=" + this.minAspect + ", maxAspect=" + this.maxAspect + ", hand=" + this.hand + ", opponent=" + this.opponent + ", referenceTop=" + this.referenceTop + ", handTopOffset=" + this.handTopOffset + ", dalsaNiaHeight=" + this.dalsaNiaHeight + ")";
    }

    /**
     * Bits 8 to 128 replace hand, opponent, referenceTop, handTopOffset and dalsaNiaHeight with
     * null. Bits 1, 2 and 4 have no effect, so the id and both aspect limits always come from the
     * arguments. For example, mask 248 yields a bucket with only the id and the two limits set.
     */
    public AdaptiveAspectBucket(String str, double d, double d2, HandPreset handPreset, OpponentPreset opponentPreset, Float f, Float f2, Float f3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, d, d2, (i & 8) != 0 ? null : handPreset, (i & 16) != 0 ? null : opponentPreset, (i & 32) != 0 ? null : f, (i & 64) != 0 ? null : f2, (i & 128) != 0 ? null : f3);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String getBucketKey() {
        return getBucketId();
    }

    public final double getMinAspectLimit() {
        return getMinAspect();
    }

    public final double getMaxAspectLimit() {
        return getMaxAspect();
    }

    @Nullable
    public final HandPreset getHandSide() {
        return getHand();
    }

    @Nullable
    public final OpponentPreset getOpponentSide() {
        return getOpponent();
    }

    @Nullable
    public final Float getHandOffset() {
        return getHandTopOffset();
    }

    @Nullable
    public final Float getDalsaNia() {
        return getDalsaNiaHeight();
    }
}
