/*
 * Immutable description of one catalog on offer: its release channel, its catalog version, a
 * minimum and an optional maximum Android version code, a sha256 string and the catalog's JSON
 * text. Beyond null checks the class validates nothing: it does not parse the JSON, compare the
 * hash with it, or check that the minimum is at most the maximum. Equality, hashing and toString
 * all cover the full JSON text, so two candidates that differ only in JSON whitespace are unequal.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are declared in a different order from the constructor. componentN, copy and copy$default
 * follow the constructor order, with releaseChannel first and catalogJson last.
 */
public final class RemoteCatalogCandidate {
    @NotNull
    public final String catalogJson;
    public final long catalogVersion;
    public final long minAndroidVersionCode;
    /**
     * Boxed Long and the only field allowed to be null; the two other version fields are
     * primitives and always carry a value.
     */
    @Nullable
    public final Long maxAndroidVersionCode;
    @NotNull
    public final String sha256;
    @NotNull
    public final ReleaseChannel releaseChannel;

    public RemoteCatalogCandidate(@NotNull ReleaseChannel releaseChannel, long catalogVersion, long minAndroidVersionCode, @Nullable Long maxAndroidVersionCode, @NotNull String sha256, @NotNull String catalogJson) {
        // catalogVersion and minAndroidVersionCode are primitives and need no check, and
        // maxAndroidVersionCode is accepted as null.
        Intrinsics.checkNotNullParameter(releaseChannel, "releaseChannel");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        Intrinsics.checkNotNullParameter(catalogJson, "catalogJson");
        this.releaseChannel = releaseChannel;
        this.catalogVersion = catalogVersion;
        this.minAndroidVersionCode = minAndroidVersionCode;
        this.maxAndroidVersionCode = maxAndroidVersionCode;
        this.sha256 = sha256;
        this.catalogJson = catalogJson;
    }

    @NotNull
    public final ReleaseChannel getReleaseChannel() {
        return this.releaseChannel;
    }

    public final long getCatalogVersion() {
        return this.catalogVersion;
    }

    public final long getMinAndroidVersionCode() {
        return this.minAndroidVersionCode;
    }

    @Nullable
    public final Long getMaxAndroidVersionCode() {
        return this.maxAndroidVersionCode;
    }

    @NotNull
    public final String getSha256() {
        return this.sha256;
    }

    @NotNull
    public final String getCatalogJson() {
        return this.catalogJson;
    }

    @NotNull
    public final ReleaseChannel component1() {
        return this.releaseChannel;
    }

    public final long component2() {
        return this.catalogVersion;
    }

    public final long component3() {
        return this.minAndroidVersionCode;
    }

    @Nullable
    public final Long component4() {
        return this.maxAndroidVersionCode;
    }

    @NotNull
    public final String component5() {
        return this.sha256;
    }

    @NotNull
    public final String component6() {
        return this.catalogJson;
    }

    @NotNull
    public final RemoteCatalogCandidate copy(@NotNull ReleaseChannel releaseChannel, long catalogVersion, long minAndroidVersionCode, @Nullable Long maxAndroidVersionCode, @NotNull String sha256, @NotNull String catalogJson) {
        Intrinsics.checkNotNullParameter(releaseChannel, "releaseChannel");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        Intrinsics.checkNotNullParameter(catalogJson, "catalogJson");
        // Repeats the constructor's null checks and returns a new candidate built from the
        // arguments as given.
        return new RemoteCatalogCandidate(releaseChannel, catalogVersion, minAndroidVersionCode, maxAndroidVersionCode, sha256, catalogJson);
    }

    // Each bit set in mask takes the value from the given candidate instead of the argument.
    public static RemoteCatalogCandidate copy$default(RemoteCatalogCandidate remoteCatalogCandidate, ReleaseChannel releaseChannel, long catalogVersion, long minAndroidVersionCode, Long maxAndroidVersionCode, String sha256, String catalogJson, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            releaseChannel = remoteCatalogCandidate.releaseChannel;
        }
        if ((mask & 2) != 0) {
            catalogVersion = remoteCatalogCandidate.catalogVersion;
        }
        // Each resolved value is held in a local before the next bit is tested; bits 1, 2, 4, 8,
        // 16 and 32 follow the constructor order. Example: mask 48 keeps this candidate's sha256
        // and catalogJson and takes the other four values from the arguments.
        long version = catalogVersion;
        if ((mask & 4) != 0) {
            minAndroidVersionCode = remoteCatalogCandidate.minAndroidVersionCode;
        }
        long minVersion = minAndroidVersionCode;
        if ((mask & 8) != 0) {
            maxAndroidVersionCode = remoteCatalogCandidate.maxAndroidVersionCode;
        }
        Long maxVersion = maxAndroidVersionCode;
        if ((mask & 16) != 0) {
            sha256 = remoteCatalogCandidate.sha256;
        }
        String hash = sha256;
        if ((mask & 32) != 0) {
            catalogJson = remoteCatalogCandidate.catalogJson;
        }
        return remoteCatalogCandidate.copy(releaseChannel, version, minVersion, maxVersion, hash, catalogJson);
    }

    @Override
    @NotNull
    public String toString() {
        // Includes catalogJson verbatim, so the string is at least as long as the whole catalog
        // text.
        return "V3RemoteCatalogCandidate(releaseChannel=" + this.releaseChannel + ", catalogVersion=" + this.catalogVersion + ", minAndroidVersionCode=" + this.minAndroidVersionCode + ", maxAndroidVersionCode=" + this.maxAndroidVersionCode + ", sha256=" + this.sha256 + ", catalogJson=" + this.catalogJson + ")";
    }

    @Override
    public int hashCode() {
        int hashCode = ((((this.releaseChannel.hashCode() * 31) + Long.hashCode(this.catalogVersion)) * 31) + Long.hashCode(this.minAndroidVersionCode)) * 31;
        Long maxVersion = this.maxAndroidVersionCode;
        // A null maxAndroidVersionCode adds 0 at its step; every other field adds its own
        // hashCode, in constructor order.
        return ((((hashCode + (maxVersion == null ? 0 : maxVersion.hashCode())) * 31) + this.sha256.hashCode()) * 31) + this.catalogJson.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteCatalogCandidate)) {
            return false;
        }
        RemoteCatalogCandidate remoteCatalogCandidate = (RemoteCatalogCandidate) other;
        // releaseChannel is compared by reference with !=, and the versions are compared as
        // primitives. maxAndroidVersionCode goes through areEqual, so null matches only null and
        // boxed values compare by value rather than identity.
        if (this.releaseChannel != remoteCatalogCandidate.releaseChannel || this.catalogVersion != remoteCatalogCandidate.catalogVersion || this.minAndroidVersionCode != remoteCatalogCandidate.minAndroidVersionCode || !Intrinsics.areEqual(this.maxAndroidVersionCode, remoteCatalogCandidate.maxAndroidVersionCode) || !Intrinsics.areEqual(this.sha256, remoteCatalogCandidate.sha256) || !Intrinsics.areEqual(this.catalogJson, remoteCatalogCandidate.catalogJson)) {
            return false;
        }
        return true;
    }
}
