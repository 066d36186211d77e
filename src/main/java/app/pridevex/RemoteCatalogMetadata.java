/*
 * Holds the descriptive facts about one installed remote catalog as an immutable value with public
 * final fields, getters under two sets of names, and field-by-field equals and hashCode. Two
 * instances are equal only when all seven fields match, installation time included, so installing
 * the same catalog twice yields records that are not equal. The constructor rejects a null channel
 * or hash, which lets equals and hashCode use both without null checks.
 */
package app.pridevex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * What is known about an installed remote catalog besides its JSON: channel, version, schema
 * version, the Android version-code window it applies to (maxAndroidVersionCode may be null), its
 * SHA-256 and when it was installed. getChannel, getVersion, getSchema and getSha are the same
 * values as getReleaseChannel, getCatalogVersion, getSchemaVersion and getSha256.
 */
public final class RemoteCatalogMetadata {
    @NotNull
    public final ReleaseChannel releaseChannel;
    public final long catalogVersion;
    public final int schemaVersion;
    public final long minAndroidVersionCode;
    /**
     * May be null; equals compares it through Intrinsics.areEqual so two nulls match, and hashCode
     * counts a null as 0.
     */
    @Nullable
    public final Long maxAndroidVersionCode;
    @NotNull
    public final String sha256;
    public final long installedAtMs;

    public RemoteCatalogMetadata(@NotNull ReleaseChannel releaseChannel, long catalogVersion, int schemaVersion, long minAndroidVersionCode, @Nullable Long maxAndroidVersionCode, @NotNull String sha256, long installedAtMs) {
        // Checked up front because hashCode calls hashCode on both the channel and the hash
        // without guarding against null.
        Intrinsics.checkNotNullParameter(releaseChannel, "releaseChannel");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        this.releaseChannel = releaseChannel;
        this.catalogVersion = catalogVersion;
        this.schemaVersion = schemaVersion;
        this.minAndroidVersionCode = minAndroidVersionCode;
        this.maxAndroidVersionCode = maxAndroidVersionCode;
        this.sha256 = sha256;
        this.installedAtMs = installedAtMs;
    }

    @NotNull
    public final ReleaseChannel getReleaseChannel() {
        return this.releaseChannel;
    }

    public final long getCatalogVersion() {
        return this.catalogVersion;
    }

    public final int getSchemaVersion() {
        return this.schemaVersion;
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

    public final long getInstalledAtMs() {
        return this.installedAtMs;
    }

    @NotNull
    public final ReleaseChannel getChannel() {
        return this.releaseChannel;
    }

    public final long getVersion() {
        return this.catalogVersion;
    }

    public final int getSchema() {
        return this.schemaVersion;
    }

    @NotNull
    public final String getSha() {
        return this.sha256;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteCatalogMetadata)) {
            return false;
        }
        RemoteCatalogMetadata metadata = (RemoteCatalogMetadata) other;
        // The channel is compared by reference, which is exact for enum constants; the boxed Long
        // and the hash string go through Intrinsics.areEqual, giving null-aware content equality.
        return this.releaseChannel == metadata.releaseChannel && this.catalogVersion == metadata.catalogVersion && this.schemaVersion == metadata.schemaVersion && this.minAndroidVersionCode == metadata.minAndroidVersionCode && Intrinsics.areEqual(this.maxAndroidVersionCode, metadata.maxAndroidVersionCode) && Intrinsics.areEqual(this.sha256, metadata.sha256) && this.installedAtMs == metadata.installedAtMs;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields equals compares, with the usual 31 multiplier, so equal
        // records always hash alike; a null maximum contributes 0.
        int result = this.releaseChannel.hashCode();
        result = result * 31 + Long.hashCode(this.catalogVersion);
        result = result * 31 + Integer.hashCode(this.schemaVersion);
        result = result * 31 + Long.hashCode(this.minAndroidVersionCode);
        result = result * 31 + (this.maxAndroidVersionCode == null ? 0 : this.maxAndroidVersionCode.hashCode());
        result = result * 31 + this.sha256.hashCode();
        return result * 31 + Long.hashCode(this.installedAtMs);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all seven fields in declaration order, printing a null maximum as "null" and the
        // hash in full.
        return "RemoteCatalogMetadata(releaseChannel=" + this.releaseChannel + ", catalogVersion=" + this.catalogVersion + ", schemaVersion=" + this.schemaVersion + ", minAndroidVersionCode=" + this.minAndroidVersionCode + ", maxAndroidVersionCode=" + this.maxAndroidVersionCode + ", sha256=" + this.sha256 + ", installedAtMs=" + this.installedAtMs + ")";
    }
}
