/*
 * Immutable value holding two flags, whether a membership has expired and whether points are
 * sufficient, with value equality, hashing, copy and component accessors over both. The fields are
 * public final, so callers can read them directly or through the getters and the is-style aliases.
 */
package capture.pipeline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MembershipExpiryGateConfig {
    public final boolean expired;
    public final boolean pointsSufficient;

    public MembershipExpiryGateConfig(boolean expired, boolean pointsSufficient) {
        this.expired = expired;
        this.pointsSufficient = pointsSufficient;
    }

    /**
     * Mask bit 1 keeps the source's expired flag and bit 2 keeps its pointsSufficient flag.
     * Example: copy$default(c, true, false, 2, null) gives expired=true with c's pointsSufficient.
     */
    public static /* synthetic */ MembershipExpiryGateConfig copy$default(MembershipExpiryGateConfig membershipExpiryGateConfig, boolean z, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            z = membershipExpiryGateConfig.expired;
        }
        if ((i & 2) != 0) {
            z2 = membershipExpiryGateConfig.pointsSufficient;
        }
        return membershipExpiryGateConfig.copy(z, z2);
    }

    public final boolean component1() {
        return this.expired;
    }

    public final boolean component2() {
        return this.pointsSufficient;
    }

    @NotNull
    public final MembershipExpiryGateConfig copy(boolean expired, boolean pointsSufficient) {
        return new MembershipExpiryGateConfig(expired, pointsSufficient);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipExpiryGateConfig)) {
            return false;
        }
        MembershipExpiryGateConfig membershipExpiryGateConfig = (MembershipExpiryGateConfig) other;
        // Both flags must match for two configs to be equal.
        if (this.expired != membershipExpiryGateConfig.expired) {
            return false;
        }
        return this.pointsSufficient == membershipExpiryGateConfig.pointsSufficient;
    }

    @Override
    public int hashCode() {
        // Combines the two flag hashes with multiplier 31 in field order, consistent with equals
        // comparing both flags.
        return (Boolean.hashCode(this.expired) * 31) + Boolean.hashCode(this.pointsSufficient);
    }

    public final boolean getExpired() {
        return this.expired;
    }

    public final boolean getPointsSufficient() {
        return this.pointsSufficient;
    }

    // The expiry gate reads the two flags under these names.
    public final boolean isExpired() {
        return getExpired();
    }

    public final boolean isPointsSufficient() {
        return getPointsSufficient();
    }

    @Override
    @NotNull
    public String toString() {
        return "MembershipExpiryGateConfig(expired=" + this.expired + ", pointsSufficient=" + this.pointsSufficient + ")";
    }
}
