/*
 * Holds three optional lists of marker strings for the play phase, bidding and round end, any of
 * which may be null. The positional order everywhere is playPhase, bidding, roundEnd, which
 * differs from the order in which the fields are declared, so constructor and copy arguments
 * follow that positional order. The no-argument constructor leaves all three lists null.
 */
package app.pridevex;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UiMarkerConfig {
    @Nullable
    public final List<String> bidding;
    @Nullable
    public final List<String> playPhase;
    @Nullable
    public final List<String> roundEnd;

    public static UiMarkerConfig copy$default(UiMarkerConfig uiMarkerConfig, List list, List list2, List list3, int i, Object obj) {
        // Bit 1 keeps playPhase, bit 2 keeps bidding and bit 4 keeps roundEnd. For example, mask 5
        // with a new second list replaces only bidding.
        return uiMarkerConfig.copy((i & 1) != 0 ? uiMarkerConfig.playPhase : list, (i & 2) != 0 ? uiMarkerConfig.bidding : list2, (i & 4) != 0 ? uiMarkerConfig.roundEnd : list3);
    }

    @Nullable
    public final List<String> component1() {
        return this.playPhase;
    }

    @Nullable
    public final List<String> component2() {
        return this.bidding;
    }

    @Nullable
    public final List<String> component3() {
        return this.roundEnd;
    }

    @NotNull
    public final UiMarkerConfig copy(@Nullable List<String> list, @Nullable List<String> list2, @Nullable List<String> list3) {
        return new UiMarkerConfig(list, list2, list3);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiMarkerConfig)) {
            return false;
        }
        UiMarkerConfig uiMarkerConfig = (UiMarkerConfig) obj;
        // Lists compare with their own equals and two nulls match, so an empty list and null count
        // as different.
        return Intrinsics.areEqual(this.playPhase, uiMarkerConfig.playPhase) && Intrinsics.areEqual(this.bidding, uiMarkerConfig.bidding) && Intrinsics.areEqual(this.roundEnd, uiMarkerConfig.roundEnd);
    }

    @Nullable
    public final List<String> getBiddingMarkers() {
        return this.bidding;
    }

    @Nullable
    public final List<String> getPlayPhaseMarkers() {
        return this.playPhase;
    }

    @Nullable
    public final List<String> getRoundEndMarkers() {
        return this.roundEnd;
    }

    @Override
    public int hashCode() {
        List<String> list = this.playPhase;
        // Folds playPhase, bidding and roundEnd by 31 with 0 for null, so an instance with all
        // three lists null hashes to 0.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<String> list2 = this.bidding;
        int iHashCode2 = (iHashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<String> list3 = this.roundEnd;
        return iHashCode2 + (list3 != null ? list3.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "V3UiMarkerConfig(playPhase=" + this.playPhase + ", bidding=" + this.bidding + ", roundEnd=" + this.roundEnd + ")";
    }

    public UiMarkerConfig(@Nullable List<String> list, @Nullable List<String> list2, @Nullable List<String> list3) {
        this.playPhase = list;
        this.bidding = list2;
        this.roundEnd = list3;
    }

    public UiMarkerConfig(List list, List list2, List list3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each of bits 1, 2 and 4 turns the matching argument into null.
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2, (i & 4) != 0 ? null : list3);
    }

    public UiMarkerConfig() {
        // Mask 7 sets bits 1, 2 and 4, so all three lists start as null.
        this(null, null, null, 7, null);
    }
}
