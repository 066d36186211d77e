/*
 * Immutable pair of gameId and softwareId strings. equals and hashCode compare both strings
 * exactly, so case and surrounding whitespace matter. normalize produces the trimmed, lower-cased
 * form, so keys built from differently written input can compare equal.
 */
package app.pridevex;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileKey {
    @NotNull
    public final String gameId;
    @NotNull
    public final String softwareId;

    /**
     * Stores the ids as given: "Poker" and " poker" make two unequal keys until normalize is
     * applied.
     */
    public ProfileKey(@NotNull String gameId, @NotNull String softwareId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(softwareId, "softwareId");
        this.gameId = gameId;
        this.softwareId = softwareId;
    }

    // Each bit set in mask takes the value from the given key instead of the argument.
    public static ProfileKey copy$default(ProfileKey profileKey, String gameId, String softwareId, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            gameId = profileKey.gameId;
        }
        if ((mask & 2) != 0) {
            softwareId = profileKey.softwareId;
        }
        return profileKey.copy(gameId, softwareId);
    }

    @Override
    @NotNull
    public String toString() {
        return "V3ProfileKey(gameId=" + this.gameId + ", softwareId=" + this.softwareId + ")";
    }

    @Override
    public int hashCode() {
        // Hashes gameId and then softwareId with factor 31, in the same order that equals compares
        // them.
        return (this.gameId.hashCode() * 31) + this.softwareId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileKey)) {
            return false;
        }
        ProfileKey profileKey = (ProfileKey) other;
        if (!Intrinsics.areEqual(this.gameId, profileKey.gameId) || !Intrinsics.areEqual(this.softwareId, profileKey.softwareId)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String component1() {
        return this.gameId;
    }

    @NotNull
    public final String component2() {
        return this.softwareId;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getSoftwareId() {
        return this.softwareId;
    }

    // Returns a copy with both ids trimmed and lower-cased.
    @NotNull
    public final ProfileKey normalize() {
        CharSequence trim;
        CharSequence trim2;
        trim = StringsKt.trim(this.gameId);
        // Locale.ROOT keeps the result independent of the device locale; under a Turkish default
        // locale, for instance, "I" would lower-case to a dotless "ı" and break matches. Example:
        // gameId "  PokerX " becomes "pokerx".
        String lowerCase3 = trim.toString().toLowerCase(Locale.ROOT);
        // toLowerCase never returns null here; the check only asserts the non-null result.
        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
        trim2 = StringsKt.trim(this.softwareId);
        String lowerCase4 = trim2.toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
        // A new key is returned and this one is left unchanged, so the caller must use the
        // returned value.
        return new ProfileKey(lowerCase3, lowerCase4);
    }

    @NotNull
    public final ProfileKey copy(@NotNull String gameId, @NotNull String softwareId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(softwareId, "softwareId");
        // copy does not normalize; call normalize on the result if needed.
        return new ProfileKey(gameId, softwareId);
    }

    // Accessors under the names their callers use.
    @NotNull
    public final String getGameIdKey() {
        return getGameId();
    }

    @NotNull
    public final String getSoftwareIdKey() {
        return getSoftwareId();
    }
}
