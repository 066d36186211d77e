/*
 * Assigns game roles to the three seats of PlayHistory's turn cycle and works out which seat an
 * observation came from. roleOf takes the seat holding the landlord role. That seat is LANDLORD,
 * the seat whose turn comes just before it is FARMER_UP, and the seat just after it is
 * FARMER_DOWN. selfRole applies this to self. resolveObservedSide picks a seat from, in order, a
 * self flag, a recorded opponent seat and the first observed play seat.
 */
package advice.plan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class RoleResolver {
    @NotNull
    public static final RoleResolver INSTANCE = new RoleResolver();

    @Nullable
    public final String selfRole(@Nullable String landlordId) {
        return roleOf(PlayHistory.SELF_SIDE, landlordId);
    }

    /**
     * Returns null for a null or unknown landlordId or an unknown side. Example: with landlordId
     * "self", right follows self in turn order and gets FARMER_DOWN, while left precedes self and
     * gets FARMER_UP.
     */
    @Nullable
    public final String roleOf(@NotNull String side, @Nullable String landlordId) {
        String str;
        String str2;
        Intrinsics.checkNotNullParameter(side, "side");
        if (landlordId != null) {
            // Each switch branches on a string's hash and confirms with equals before choosing. A
            // matching hash with different text yields null.
            switch (landlordId.hashCode()) {
                case 3317767:
                    if (landlordId.equals(PlayHistory.LEFT_SIDE)) {
                        switch (side.hashCode()) {
                            case 3317767:
                                if (side.equals(PlayHistory.LEFT_SIDE)) {
                                    str2 = "LANDLORD";
                                    break;
                                }
                                str2 = null;
                                break;
                            case 3526476:
                                if (side.equals(PlayHistory.SELF_SIDE)) {
                                    str2 = "FARMER_DOWN";
                                    break;
                                }
                                str2 = null;
                                break;
                            case 108511772:
                                if (side.equals(PlayHistory.RIGHT_SIDE)) {
                                    str2 = "FARMER_UP";
                                    break;
                                }
                                str2 = null;
                                break;
                            default:
                                str2 = null;
                                break;
                        }
                        return str2;
                    }
                    str2 = null;
                    return str2;
                case 3526476:
                    if (landlordId.equals(PlayHistory.SELF_SIDE)) {
                        switch (side.hashCode()) {
                            case 3317767:
                                if (side.equals(PlayHistory.LEFT_SIDE)) {
                                    str = "FARMER_UP";
                                    break;
                                }
                                str = null;
                                break;
                            case 3526476:
                                if (side.equals(PlayHistory.SELF_SIDE)) {
                                    str = "LANDLORD";
                                    break;
                                }
                                str = null;
                                break;
                            case 108511772:
                                if (side.equals(PlayHistory.RIGHT_SIDE)) {
                                    str = "FARMER_DOWN";
                                    break;
                                }
                                str = null;
                                break;
                            default:
                                str = null;
                                break;
                        }
                        return str;
                    }
                    str2 = null;
                    return str2;
                case 108511772:
                    if (landlordId.equals(PlayHistory.RIGHT_SIDE)) {
                        switch (side.hashCode()) {
                            case 3317767:
                                if (side.equals(PlayHistory.LEFT_SIDE)) {
                                    str2 = "FARMER_DOWN";
                                    break;
                                }
                                str2 = null;
                                break;
                            case 3526476:
                                if (side.equals(PlayHistory.SELF_SIDE)) {
                                    str2 = "FARMER_UP";
                                    break;
                                }
                                str2 = null;
                                break;
                            case 108511772:
                                if (side.equals(PlayHistory.RIGHT_SIDE)) {
                                    str2 = "LANDLORD";
                                    break;
                                }
                                str2 = null;
                                break;
                            default:
                                str2 = null;
                                break;
                        }
                        return str2;
                    }
                    str2 = null;
                    return str2;
            }
        }
        return null;
    }

    @Nullable
    public final String resolveObservedSide(boolean selfObserved, @Nullable String recordedSide, @NotNull List<String> observedPlaySides) {
        Intrinsics.checkNotNullParameter(observedPlaySides, "observedPlaySides");
        if (selfObserved) {
            return PlayHistory.SELF_SIDE;
        }
        // Only an opponent seat is taken from recordedSide. A null or "self" value falls through
        // to the observed sides.
        if (CollectionsKt.contains(SetsKt.setOf(new String[]{PlayHistory.LEFT_SIDE, PlayHistory.RIGHT_SIDE}), recordedSide)) {
            return recordedSide;
        }
        // Only the first observed side is checked. If it is not an opponent seat, the result is
        // null even when later entries are.
        String str = CollectionsKt.firstOrNull(observedPlaySides);
        if (str != null) {
            if (!Intrinsics.areEqual(str, PlayHistory.LEFT_SIDE) && !Intrinsics.areEqual(str, PlayHistory.RIGHT_SIDE)) {
                return null;
            }
            return str;
        }
        return null;
    }
}
