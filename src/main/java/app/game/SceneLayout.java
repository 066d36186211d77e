/*
 * Groups the layout's screen regions: a hand region, a left region, a right region, and a map of
 * further regions keyed by name. The constructor requires all four to be non-null, keeps them as
 * given and does not check their contents. Equality, hashing and copy cover all four fields, and
 * the marker constructor lets callers leave out extras, which then default to an empty map.
 */
package app.game;

import app.ellavio.NormalizedRegion;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SceneLayout {

    /**
     * Further regions keyed by name; empty in GameProfile.defaultSceneLayout.
     */
    @NotNull
    public final Map<String, NormalizedRegion> extras;

    /**
     * hand, left and right each hold one NormalizedRegion; GameProfile's default layout takes them
     * from the RegionPresets hand, left and right regions.
     */
    @NotNull
    public final NormalizedRegion hand;

    @NotNull
    public final NormalizedRegion left;

    @NotNull
    public final NormalizedRegion right;

    /**
     * Only checks for null; the map is stored by reference, so whoever holds it can still change
     * extras afterwards.
     */
    public SceneLayout(@NotNull NormalizedRegion hand, @NotNull NormalizedRegion left, @NotNull NormalizedRegion right, @NotNull Map<String, NormalizedRegion> extras) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.hand = hand;
        this.left = left;
        this.right = right;
        this.extras = extras;
    }

    @NotNull
    public final NormalizedRegion getHand() {
        return this.hand;
    }

    @NotNull
    public final NormalizedRegion getLeft() {
        return this.left;
    }

    @NotNull
    public final NormalizedRegion getRight() {
        return this.right;
    }

    @NotNull
    public final Map<String, NormalizedRegion> getExtras() {
        return this.extras;
    }

    /**
     * Bit value 8 of i swaps extras for an empty map; GameProfile.defaultSceneLayout passes null
     * with mask 8, so it gets an empty map.
     */
    public SceneLayout(NormalizedRegion hand, NormalizedRegion left, NormalizedRegion right, Map extras, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(hand, left, right, (i & 8) != 0 ? MapsKt.emptyMap() : extras);
    }

    @NotNull
    public final NormalizedRegion component1() {
        return this.hand;
    }

    @NotNull
    public final NormalizedRegion component2() {
        return this.left;
    }

    @NotNull
    public final NormalizedRegion component3() {
        return this.right;
    }

    @NotNull
    public final Map<String, NormalizedRegion> component4() {
        return this.extras;
    }

    @NotNull
    public final SceneLayout copy(@NotNull NormalizedRegion hand, @NotNull NormalizedRegion left, @NotNull NormalizedRegion right, @NotNull Map<String, NormalizedRegion> extras) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return new SceneLayout(hand, left, right, extras);
    }

    /**
     * Bit values 1, 2, 4 and 8 of i keep hand, left, right and extras from sceneLayout; i = 14
     * replaces only hand with the passed region.
     */
    public static /* synthetic */ SceneLayout copy$default(SceneLayout sceneLayout, NormalizedRegion normalizedRegion, NormalizedRegion normalizedRegion2, NormalizedRegion normalizedRegion3, Map map, int i, Object obj) {
        if ((i & 1) != 0) {
            normalizedRegion = sceneLayout.hand;
        }
        if ((i & 2) != 0) {
            normalizedRegion2 = sceneLayout.left;
        }
        if ((i & 4) != 0) {
            normalizedRegion3 = sceneLayout.right;
        }
        if ((i & 8) != 0) {
            map = sceneLayout.extras;
        }
        return sceneLayout.copy(normalizedRegion, normalizedRegion2, normalizedRegion3, map);
    }

    @Override
    @NotNull
    public String toString() {
        return "SceneLayout(hand=" + this.hand + ", left=" + this.left + ", right=" + this.right + ", extras=" + this.extras + ")";
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, with the multiplier 31, so equal
        // layouts get equal hashes.
        return (((((this.hand.hashCode() * 31) + this.left.hashCode()) * 31) + this.right.hashCode()) * 31) + this.extras.hashCode();
    }

    /**
     * Compares regions and extras through their equals, so two layouts built separately from equal
     * regions are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneLayout)) {
            return false;
        }
        SceneLayout sceneLayout = (SceneLayout) other;
        return Intrinsics.areEqual(this.hand, sceneLayout.hand) && Intrinsics.areEqual(this.left, sceneLayout.left) && Intrinsics.areEqual(this.right, sceneLayout.right) && Intrinsics.areEqual(this.extras, sceneLayout.extras);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final NormalizedRegion getHandRegion() {
        // Returns the same object as getHand; getLeftRegion and getRightRegion likewise return
        // left and right.
        return getHand();
    }

    @NotNull
    public final NormalizedRegion getLeftRegion() {
        return getLeft();
    }

    @NotNull
    public final NormalizedRegion getRightRegion() {
        return getRight();
    }
}
